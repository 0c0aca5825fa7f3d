/*
 * Signs a user in with a phone number and password, and links to the password-reset and
 * registration screens. Taps on three views reach one OnClick handler, which dispatches by view
 * id. The commit path checks that both fields are non-empty before LoginPresenter.login. On
 * success, loginSuccess saves the returned user id, token, share code and mobile to SPUtils, then
 * opens HomeActivity and closes this screen. The mobile saved here under Config.MOBILE is what the
 * password-change screens later read.
 */
package com.torneza.shop.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.LoginBean;
import com.torneza.shop.config.Config;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.login.presenter.LoginPresenter;
import com.torneza.shop.login.view.ILoginView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    public static void create(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_et_name)
    EditText login_et_name;
    @BindView(R.id.login_et_pwd)
    EditText login_et_pwd;
    @BindView(R.id.login_tv_forget_pwd)
    TextView login_tv_forget_pwd;
    @BindView(R.id.login_tv_register)
    TextView login_tv_register;
    @BindView(R.id.login_btn_commit)
    Button login_btn_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // titleBarMarginTop(R.id.title) pushes the title below the status bar.
        // statusBarDarkFont(false) keeps light icons over the theme-coloured bar.
        ImmersionBar.with(this).titleBarMarginTop(R.id.title).statusBarDarkFont(false).statusBarColor(R.color.theme).navigationBarColor(R.color.black)
                .init();
    }

    /**
     * ButterKnife routes clicks from all three ids here, and the switch selects the action. An id
     * not listed does nothing.
     */
    @OnClick({R.id.login_tv_forget_pwd, R.id.login_tv_register, R.id.login_btn_commit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn_commit:
                commit();
                break;
            case R.id.login_tv_forget_pwd:
                // Passes type 1 to the reset screen, which stores it in its type field.
                ForgetPwdActivity.create(mContext, 1);
                break;
            case R.id.login_tv_register:
                RegisterActivity.create(mContext);
                break;
        }
    }

    /**
     * Rejects empty or spaces-only input, checking the number first. The presenter receives both
     * values as trimmed plain text, and this screen makes no GLMD5Util call.
     */
    private void commit() {
        if (TextUtils.isEmpty(login_et_name.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(login_et_pwd.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入密码");
        } else {
            mPresenter.login(login_et_name.getText().toString().trim(), login_et_pwd.getText().toString().trim());
        }
    }

    @Override
    public void loginSuccess(BaseModel<LoginBean> model) {
        // All four values are saved before HomeActivity starts, so anything it reads from SPUtils
        // is already in place. finish() then drops the login screen from the back stack.
        LoginBean bean = model.getData();
        SPUtils.put(mContext, Config.USERIDKEY, bean.userId);
        SPUtils.put(mContext, Config.TOKEN, bean.tokenId);
        SPUtils.put(mContext, Config.SHARE, bean.shareCode);
        SPUtils.put(mContext, Config.MOBILE, bean.mobile);
        startActivity(HomeActivity.create(mContext));
        finish();
    }
}
