/*
 * Resets a forgotten password using a verification code sent to a mobile number the user types.
 * LoginActivity opens it with type 1. The send-code button runs sendCode(), which calls
 * IERPwdPresenter.getCode. The getCode() view callback then starts the button's countdown. The
 * commit button runs change(), which validates the form and calls resetPwd, and the commit()
 * callback closes the screen. It shares its layout and presenter with ForgetERPwdActivity, but
 * leaves the mobile field editable and sends the code as "messageCode".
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
import com.torneza.shop.login.presenter.IERPwdPresenter;
import com.torneza.shop.login.view.IERPwdView;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.SendCodeTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<IERPwdPresenter> implements IERPwdView {


    /**
     * The type travels as the "type" extra, and initData reads it back with 0 as the default.
     */
    public static void create(Context context, int type) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @BindView(R.id.header)
    Header header;

    @BindView(R.id.change_pwd_mobile)
    EditText change_pwd_mobile;

    @BindView(R.id.change_pwd_code)
    EditText change_pwd_code;
    @BindView(R.id.change_pwd)
    EditText change_pwd;
    @BindView(R.id.change_pwd2)
    EditText change_pwd2;

    @BindView(R.id.change_pwd_send_code)
    SendCodeTextView change_pwd_send_code;
    @BindView(R.id.change_pwd_commit)
    Button change_pwd_commit;


    /**
     * Requests a code for whatever trimmed number is typed, and only an empty field is rejected.
     * "reset" is always 0. The countdown waits for the getCode() callback.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(change_pwd_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", change_pwd_mobile.getText().toString().trim());
            params.put("reset", 0);
            mPresenter.getCode(params);
        }
    }

    /**
     * Checks run in order: mobile, code, new password, confirmation, equality. Only the first
     * failure is reported, and all values are trimmed, so spaces-only input counts as empty.
     */
    private void change() {
        if (TextUtils.isEmpty(change_pwd_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(change_pwd_code.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入验证码");
        } else if (TextUtils.isEmpty(change_pwd.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入密码");
        } else if (TextUtils.isEmpty(change_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请确认密码");
        } else if (!change_pwd.getText().toString().trim().equals(change_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "两次输入的密码不一致");
        } else {
            Map<String, Object> params = new HashMap<>();
            // The token from SPUtils is included even though this screen is reached from the login
            // screen. It is whatever value SPUtils.getToken returns at that moment.
            String tokenId = SPUtils.getToken();
            params.put("tokenId", tokenId);
            params.put("mobile", change_pwd_mobile.getText().toString().trim());
            // Only the password is passed through GLMD5Util.getStringMD5. The mobile and code go
            // as trimmed text.
            params.put("pwd", GLMD5Util.getStringMD5(change_pwd.getText().toString().trim()));
            // The code's key here is "messageCode", which differs from the "mcode" used by
            // ForgetERPwdActivity.
            params.put("messageCode", change_pwd_code.getText().toString().trim());
            mPresenter.resetPwd(params);
        }
    }

    @Override
    protected IERPwdPresenter createPresenter() {
        return new IERPwdPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Filled from the "type" intent extra in initData, with 0 if the extra is missing.
     */
    private int type;

    @Override
    protected void initData() {
        header.getTitle().setText("忘记密码");
        header.getTitle().setTextColor(getResources().getColor(R.color.white));
        header.getLeftButton().setImageResource(R.mipmap.nav_back_white);
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        type = getIntent().getIntExtra("type", 0);
        change_pwd_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
        // Unlike ForgetERPwdActivity, the mobile field is neither prefilled nor locked, so the
        // user picks which number gets the code.
        change_pwd_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }




    @Override
    public void getCode() {
        // Countdown begins only through this IERPwdView callback, not when the button is tapped.
        change_pwd_send_code.sendCountDownTimer();
    }

    @Override
    public void commit() {
        finish();
    }

    /**
     * Delegates unchanged to BaseActivity.showError.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
    }
}
