/*
 * Screen that asks for a second password, checks it through the presenter and, once the check
 * succeeds, opens AgentActivity with the value the server returns. commit rejects blank input with
 * a toast; otherwise it sends the stored token and an MD5 digest of the trimmed input. showResult
 * passes model.getData().getPwd() as the "pwd" extra and closes this screen, so going back from
 * the agent list does not return here.
 */
package com.torneza.shop.diary.activity;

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
import com.torneza.shop.bean.CheckPwdBean;
import com.torneza.shop.diary.presenter.CheckPwdPresenter;
import com.torneza.shop.diary.view.ICheckPwdView;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;

public class ErPwd extends BaseActivity<CheckPwdPresenter> implements ICheckPwdView {
    @BindView(R.id.login_btn_commit)
    Button login_btn_commit;
    @BindView(R.id.login_et_pwd)
    EditText login_et_pwd;
    @BindView(R.id.title)
    TextView title;

    /**
     * Convenience launcher with no extras, since the screen needs no input from its caller.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, ErPwd.class);
        context.startActivity(intent);
    }

    @Override
    protected CheckPwdPresenter createPresenter() {
        return new CheckPwdPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_er_pwd;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.title)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.theme)
                .navigationBarColor(R.color.black)
                .init();
        // Tapping the title closes the screen without sending anything.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.login_btn_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交二级密码校验
     */
    private void commit() {
        // Input of only spaces counts as empty after trimming, and the trimmed text is what gets
        // hashed, so leading or trailing spaces never change the digest.
        if (TextUtils.isEmpty(login_et_pwd.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入二级密码");
        } else {
            String tokenId = SPUtils.getToken();
            mPresenter.checkPwd(tokenId, GLMD5Util.getStringMD5(login_et_pwd.getText().toString().trim()));
        }
    }

    @Override
    public void showResult(BaseModel<CheckPwdBean> model) {
        Intent it=new Intent(mContext, AgentActivity.class);
        Bundle bundle=new Bundle();
        // The key "pwd" must match what AgentActivity reads in initToolbar; it carries the
        // server's value, not the typed password.
        bundle.putString("pwd",model.getData().getPwd());
        it.putExtras(bundle);
        startActivity(it);
        finish();
    }
}
