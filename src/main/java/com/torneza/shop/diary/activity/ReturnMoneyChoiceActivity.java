/*
 * Shows a return request for one order and lets the user agree to it or reject it. initData reads
 * the order id from the launching intent and sends it to the presenter with the stored token.
 * getPayType then fills in the amounts, the return contact name and an address, and stores
 * addressId. Both buttons open a confirm dialog, and its confirm action sends the same token,
 * order id and addressId through returnPay, with result "pass" or "reject"; commit() then toasts
 * and closes the screen. Tapping the address row opens MyAddressActivity, and onActivityResult
 * replaces addressId and the shown address with the one that comes back.
 */
package com.torneza.shop.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.bean.ReturnChoicePay;
import com.torneza.shop.bean.ShoppingOrderInfo;
import com.torneza.shop.diary.adapter.ReturnToPayAdapter;
import com.torneza.shop.diary.presenter.ReturnMoneyChoicePresenter;
import com.torneza.shop.diary.view.IReturnMoneyChoiceView;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.utils.Copy;
import com.torneza.shop.widget.Header;

import java.util.HashMap;
import java.util.Map;

public class ReturnMoneyChoiceActivity extends BaseActivity<ReturnMoneyChoicePresenter> implements IReturnMoneyChoiceView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.return_money_commit_price)
    TextView return_money_commit_price;
    @BindView(R.id.return_money_commit_sum)
    TextView return_money_commit_sum;
    @BindView(R.id.return_money_commit_feight)
    TextView return_money_commit_feight;
    @BindView(R.id.return_money_commit_num)
    TextView return_money_commit_num;
    @BindView(R.id.return_money_commit_people)
    TextView return_money_commit_people;
    @BindView(R.id.return_money_commit_copy_name)
    TextView return_money_commit_copy_name;
    @BindView(R.id.return_money_commit_commit)
    TextView return_money_commit_commit;
    @BindView(R.id.return_money_commit_back)
    TextView return_money_commit_back;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.address_defilt)
    TextView address_defilt;
    @BindView(R.id.return_money_commit_list)
    RecyclerView return_money_commit_list;
    @BindView(R.id.shoppingcar_address)
    RelativeLayout shoppingcar_address;
    private ReturnToPayAdapter adapter;

    /**
     * Order id from the "data" extra. It is -1 when the extra is missing, and that -1 is then sent
     * as orderId.
     */
    private int id;
    private int position = -1;
    ReturnChoicePay.OrderBean orderBean;
    ReturnChoicePay.ReturnOrderBean returnOrderBean;
    /**
     * Address from the last data response; the id actually sent is kept separately in addressId.
     */
    ReturnChoicePay.AddressBean address;
    /**
     * Starts this screen for an order id, which travels as the int extra "data" that initData
     * reads back.
     */
    public static void create(Context context, int id) {
        Intent intent = new Intent(context, ReturnMoneyChoiceActivity.class);
        intent.putExtra("data", id);
        context.startActivity(intent);
    }


    @Override
    protected ReturnMoneyChoicePresenter createPresenter() {
        return new ReturnMoneyChoicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_money_choice;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("退货");
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
        id = getIntent().getIntExtra("data", -1);
        // Sends the stored token and the order id to the presenter. IReturnMoneyChoiceView's
        // getPayType is the callback that fills the screen from an order response.
        String tokenId = SPUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("orderId", id);
        mPresenter.getData(params);
        // Nested scrolling is turned off, so the list does not run nested scrolling of its own
        // with a scrolling parent.
        return_money_commit_list.setLayoutManager(new LinearLayoutManager(mContext));
        return_money_commit_list.setNestedScrollingEnabled(false);
        adapter = new ReturnToPayAdapter(R.layout.item_choise_pay);
        return_money_commit_list.setAdapter(adapter);


        // Agree and reject each open a confirm dialog first; no request is sent until that
        // dialog's confirm button is tapped.
        return_money_commit_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                signPay(id);

            }
        });
        return_money_commit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                signBack(id);

            }
        });
        // Passes type 1 and request code 1000 to MyAddressActivity. The result is read in
        // onActivityResult, which checks neither code.
        shoppingcar_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1000);

            }
        });


    }
    /**
     * Asks for confirmation, then submits result "pass" with the order's id and the current
     * addressId.
     */
    private void signPay(int id) {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "是否同意？", "取消",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                String token = SPUtils.getToken();
                params.put("tokenId", token);
                // The id this screen was opened with, so it holds before the order data loads.
                params.put("orderId", id);
                params.put("addressId", addressId);
                params.put("result","pass");

                mPresenter.returnPay(params);
                DialogUtils.dissmissDialog();
            }
        }, false);
    }
    /**
     * Builds the same request as signPay, but with result "reject"; cancel only closes the dialog.
     */
    private void signBack(int id) {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "是否拒绝？", "取消",new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();
                String token = SPUtils.getToken();
                params.put("tokenId", token);
                params.put("orderId", id);
                params.put("addressId", addressId);
                params.put("result","reject");

                mPresenter.returnPay(params);
                DialogUtils.dissmissDialog();
            }
        }, false);
    }

    /**
     * Runs each time an order response arrives. The order, return order and address are each read
     * without a null check, so all three must be present.
     */
    @Override
    public void getPayType(BaseModel<ReturnChoicePay> model) {
        // Keeps the order, return order and address. addressId set here is what the confirm
        // dialogs send unless the user picks another address.
        orderBean =  model.getData().getOrder();
        returnOrderBean = model.getData().getReturnOrder();
        // Each amount is shown as "￥" followed by the getter's value, so a pay money of 12.5 reads
        // ￥12.5.
        return_money_commit_price.setText("￥" + orderBean.getPayMoney());
        return_money_commit_sum.setText("￥" + orderBean.getSumMoney());
        return_money_commit_feight.setText("￥" + orderBean.getFreight());
        address = model.getData().getAddress();
        addressId = address.getId();
        return_money_commit_people.setText(returnOrderBean.getRtnName());
        address_name.setText(address.getReceiverName());
        address_mobile.setText(address.getReceiverMobile());
        // Province, city, area and street address are joined with no separator between them.
        address_info.setText(address.getProvince() + address.getCity() + address.getArea() + address.getReceiverAddress());

        // The copy listener exists only once data has arrived. It copies whatever the name view
        // shows at the moment of the tap, and each new response installs a new listener in place
        // of the old one.
        return_money_commit_copy_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Copy.copyText(return_money_commit_people.getText().toString());
            }
        });


    }

    /**
     * Shows a success toast and closes this screen.
     */
    @Override
    public void commit() {
        ToastUtils.makeText(mContext, "成功");
        finish();
    }

    /**
     * Left empty: order info responses change nothing on this screen.
     */
    @Override
    public void getOrderInfo(BaseModel<ShoppingOrderInfo> model) {

    }
    /**
     * Sent as addressId by both confirm dialogs. It is 0 until the loaded address or an address
     * picked later sets it.
     */
    private int addressId;
    private AddAddress addAddress;

    /**
     * Any result that carries data is handled, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // The picked address is read from the "address" extra as a Serializable AddAddress;
            // when the extra is absent, nothing on screen changes.
            addAddress = (AddAddress)data.getExtras().getSerializable("address");
            if(addAddress != null){
                addressId = addAddress.getId();

                address_name.setText(addAddress.getReceiverName());
                address_mobile.setText(addAddress.getReceiverMobile());
                address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
                // getIsDefault() is read without a null check. "Y" shows the default label, and
                // any other value hides it as INVISIBLE, so it still takes up its space.
                if (addAddress.getIsDefault().equals("Y")){
                    address_defilt.setVisibility(View.VISIBLE);
                }else {
                    address_defilt.setVisibility(View.INVISIBLE);
                }
                /**
                 *    保存了个地址的id
                 *
                 */
            }
        }
    }
}
