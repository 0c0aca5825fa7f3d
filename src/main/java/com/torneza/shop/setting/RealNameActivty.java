/*
 * Collects a name, ID card number and SMS code for real-name verification and submits them through
 * RealNamePresenter. initData wires two buttons: send-code asks the presenter for a code for the
 * stored mobile number, and commit validates the form and sends it. The presenter answers through
 * the IRealNameView callbacks: getCode starts the button's countdown, and realName returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.torneza.shop.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.config.Config;
import com.torneza.shop.setting.presenter.RealNamePresenter;
import com.torneza.shop.setting.view.IRealNameView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.SendCodeTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */

public class RealNameActivty extends BaseActivity<RealNamePresenter> implements IRealNameView {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.real_name_name)
    EditText real_name_name;
    @BindView(R.id.real_name_card)
    EditText real_name_card;
    @BindView(R.id.real_name_code)
    EditText real_name_code;
    @BindView(R.id.real_name_send_code)
    SendCodeTextView real_name_send_code;
    @BindView(R.id.real_name_commit)
    TextView real_name_commit;


    /**
     * Starts the screen without asking for a result, so a caller launched this way never sees the
     * RESULT_OK set in realName.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, RealNameActivty.class);
        context.startActivity(intent);
    }

    @Override
    protected RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("实名认证");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        real_name_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
        real_name_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is requested for the mobile number saved under Config.MOBILE, not for
                // one typed on this screen, together with the stored user token.
                Map map = new HashMap<String, Object>();
                String tokenId = SPUtils.getToken();
                map.put("tokenId", tokenId);
                map.put("mobile", SPUtils.get(mContext, Config.MOBILE, new String()).toString());
                mPresenter.getCode(map);
            }
        });
    }

    private void commit() {
        // Checks run in the order name, ID card, code, each after trimming; the first empty field
        // shows its own toast and stops the submit, so a blank name with a filled code only
        // reports the name.
        if (TextUtils.isEmpty(real_name_name.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(real_name_card.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(real_name_code.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入验证码");

            return;
        }
        String realName = real_name_name.getText().toString().trim();
        String idCar = real_name_card.getText().toString().trim();


        // The keys tokenId, _realName, idCar and messageCode form the parameter map for the
        // presenter's realName call, and each value is trimmed the same way as in the checks
        // above.
        Map map = new HashMap<String, Object>();
        String tokenId = SPUtils.getToken();
        map.put("tokenId", tokenId);
        map.put("_realName", realName);
        map.put("idCar", idCar);
        map.put("messageCode", real_name_code.getText().toString().trim());
        mPresenter.realName(map);

    }


    @Override
    public void realName() {
        // Returns the launching intent as result data, so a caller that used
        // startActivityForResult gets RESULT_OK with non-null data, which SettingActivity requires
        // before it marks the user as verified.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void getCode() {
            real_name_send_code.sendCountDownTimer();
    }
}
