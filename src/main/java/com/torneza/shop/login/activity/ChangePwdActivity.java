/*
 * Lets a signed-in user replace their password by typing the current password and the new one
 * twice. initData styles the header and status bar and sends commit-button taps to change().
 * change() validates the fields and, only when all checks pass, builds a parameter map for
 * ChangPwdPresenter.changPwd. The mobile number and token come from SPUtils rather than from the
 * form. The commit() view callback closes the screen.
 */
package com.torneza.shop.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.config.Config;
import com.torneza.shop.login.presenter.ChangPwdPresenter;
import com.torneza.shop.login.view.IChangPwdView;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity<ChangPwdPresenter> implements IChangPwdView {


    /**
     * Starts this screen with no extras; nothing is read from its intent.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.header)
    Header header;

    @BindView(R.id.change_pwd_code)
    EditText change_pwd_code;
    @BindView(R.id.change_pwd)
    EditText change_pwd;
    @BindView(R.id.change_pwd2)
    EditText change_pwd2;
    @BindView(R.id.change_pwd_commit)
    Button change_pwd_commit;

    @Override
    protected ChangPwdPresenter createPresenter() {
        return new ChangPwdPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("修改密码");
        // titleBar(R.id.header) lets ImmersionBar pad the header below the status bar, and
        // statusBarDarkFont(true, ...) asks for dark status-bar icons over it.
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        header.getTitle().setTextColor(getResources().getColor(R.color.white));
        header.getLeftButton().setImageResource(R.mipmap.nav_back_white);
        change_pwd_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
    }


    @Override
    public void commit() {
        finish();
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one toast appears. For
     * example, with every field empty only the current-password prompt shows. Every field is
     * trimmed first, so input of only spaces counts as empty.
     */
    private void change() {
        if (TextUtils.isEmpty(change_pwd_code.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入密码");
        } else if (TextUtils.isEmpty(change_pwd.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入新密码");
        } else if (TextUtils.isEmpty(change_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请确认密码");
        } else if (!change_pwd.getText().toString().trim().equals(change_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "两次输入的密码不一致");
        } else {
            Map<String, Object> params = new HashMap<>();
            String tokenId = SPUtils.getToken();
            // The number comes from preferences under Config.MOBILE, which
            // LoginActivity.loginSuccess writes. It defaults to "" when absent.
            params.put("mobile", SPUtils.get(mContext, Config.MOBILE, "").toString());
            params.put("tokenId", tokenId);
            // Both passwords are sent as the value GLMD5Util.getStringMD5 returns for the trimmed
            // text, not as typed. The old password is taken from the field named change_pwd_code.
            params.put("pwd", GLMD5Util.getStringMD5(change_pwd.getText().toString().trim()));
            params.put("oldPwd", GLMD5Util.getStringMD5(change_pwd_code.getText().toString().trim()));
            mPresenter.changPwd(params);
        }
    }
}
