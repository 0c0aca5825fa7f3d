/*
 * Screen for entering one payout account for a payment type that was chosen earlier. create() puts
 * a PayTypeBean.ListDataBean into the Intent under "paytype". initData() reads it back, fills in
 * the real name saved in SPUtils, and shows either the card fields or the single account field
 * depending on the type code. Tapping commit runs pay(), which checks the visible fields, builds
 * the request map and hands it to AddPayPresenter. The presenter's addPay() callback then closes
 * the screen.
 */
package com.torneza.shop.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.bean.PayTypeBean;
import com.torneza.shop.config.Config;
import com.torneza.shop.setting.presenter.AddPayPresenter;
import com.torneza.shop.setting.view.IAddPayView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;

import java.util.HashMap;
import java.util.Map;

public class AddPayActivity extends BaseActivity<AddPayPresenter> implements IAddPayView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.layout_card)
    LinearLayout layout_card;
    @BindView(R.id.layout_other)
    LinearLayout layout_other;
    @BindView(R.id.pay_card)
    EditText pay_card;
    @BindView(R.id.pay_name)
    EditText pay_name;
    @BindView(R.id.pay_count)
    EditText pay_count;
    @BindView(R.id.commit)
    TextView commit;

    private PayTypeBean.ListDataBean paytype;

    /**
     * The bean must be Serializable, since initData() reads it back with getSerializableExtra
     * under the same "paytype" key.
     */
    public static void create(Context context, PayTypeBean.ListDataBean listDataBean) {
        Intent intent = new Intent(context, AddPayActivity.class);
        intent.putExtra("paytype", listDataBean);
        context.startActivity(intent);
    }

    @Override
    protected AddPayPresenter createPresenter() {
        return new AddPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pay;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("添加收款方式");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        real_name.setText(SPUtils.get(mContext, Config.REALNAME, "").toString());
        // The type read here decides which input layout is visible and, later in pay(), which
        // fields are checked and sent.
        paytype = (PayTypeBean.ListDataBean) getIntent().getSerializableExtra("paytype");

        // Code 1 shows the bank card number and bank fields; every other code shows the single
        // account field instead.
        if (paytype.getCode() == 1) {
            layout_card.setVisibility(View.VISIBLE);
            layout_other.setVisibility(View.GONE);
        } else {
            layout_card.setVisibility(View.GONE);
            layout_other.setVisibility(View.VISIBLE);

        }

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });

    }

    private void pay() {

        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        // realName is read again from SPUtils rather than from the TextView, so it matches what
        // initData() showed unless the stored value changed in between.
        params.put("realName", SPUtils.get(mContext, Config.REALNAME, "").toString());
        // Example: code 1 with card "6222" and bank "ABC" sends accountName=ABC and account=6222.
        // With any other code, accountName comes from the type's remark and account comes from
        // pay_count. Any empty required field shows a toast and returns before the presenter is
        // called.
        if (paytype.getCode() == 1) {
            if (TextUtils.isEmpty(pay_card.getText().toString().trim())) {
                ToastUtils.makeText(mContext, "请输入银行卡号");
                return;
            }
            if (TextUtils.isEmpty(pay_name.getText().toString().trim())) {
                ToastUtils.makeText(mContext, "请输入开户行");
                return;
            }
            params.put("accountName", pay_name.getText().toString().trim());
            params.put("account", pay_card.getText().toString().trim());

        } else {
            if (TextUtils.isEmpty(pay_count.getText().toString().trim())) {
                ToastUtils.makeText(mContext, "请输入账号");
                return;
            }


            params.put("accountName", paytype.getRemark());
            params.put("account", pay_count.getText().toString().trim());
        }
        params.put("payType", paytype.getCode());
        mPresenter.addPay(params);
    }

    /**
     * Presenter callback after the add request; closing the screen returns to whatever screen is
     * beneath it.
     */
    @Override
    public void addPay() {
        finish();
    }
}
