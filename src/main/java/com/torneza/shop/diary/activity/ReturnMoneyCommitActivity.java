/*
 * Shows a refund for one order and lets the user mark it as paid through a chosen payment account.
 * initData sends the token and the order id from the intent to the presenter. getPayType stores
 * the order, fills in the amounts and loads the payment accounts into the list, where tapping an
 * item's check box selects it through choise. The commit button needs a selection; then a confirm
 * dialog sends the order's id, addressId and the selected account's id through returnPay, and
 * commit() toasts and closes. The address row lets the user pick the address that is sent, and the
 * logistics button opens a web page for the order.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.bean.ReturnToPayBean;
import com.torneza.shop.bean.ShoppingOrderInfo;
import com.torneza.shop.diary.adapter.ReturnToPayAdapter;
import com.torneza.shop.diary.presenter.ReturnMoneyCommitPresenter;
import com.torneza.shop.diary.view.IReturnMoneyCommitView;
import com.torneza.shop.setting.HtmlActivity;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.utils.Copy;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnMoneyCommitActivity extends BaseActivity<ReturnMoneyCommitPresenter> implements IReturnMoneyCommitView {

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
    @BindView(R.id.return_money_commit_wuliu)
    TextView return_money_commit_wuliu;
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

    private int id;
    /**
     * Payment accounts from the last response, also handed to the adapter for display; null until
     * getPayType runs.
     */
    private List<ReturnToPayBean.ListDataBean> listDataBeans;
    /**
     * Index of the selected account in listDataBeans, or -1 while none is chosen; only choise
     * changes it.
     */
    private int position = -1;
    ReturnToPayBean.OrderBean orderBean;
    /**
     * Starts this screen for an order id, carried in the "data" int extra.
     */
    public static void create(Context context, int id) {
        Intent intent = new Intent(context, ReturnMoneyCommitActivity.class);
        intent.putExtra("data", id);
        context.startActivity(intent);
    }


    @Override
    protected ReturnMoneyCommitPresenter createPresenter() {
        return new ReturnMoneyCommitPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_money_commit;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("退款");
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
        // Is -1 when the extra is missing, and that value is then sent as orderId in the first
        // request.
        id = getIntent().getIntExtra("data", -1);
        String tokenId = SPUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("orderId", id);
        mPresenter.getData(params);
        return_money_commit_list.setLayoutManager(new LinearLayoutManager(mContext));
        return_money_commit_list.setNestedScrollingEnabled(false);
        adapter = new ReturnToPayAdapter(R.layout.item_choise_pay);
        return_money_commit_list.setAdapter(adapter);
        // Child clicks inside a list item: the check box selects that account, and the copy button
        // passes that item's getAccount() to Copy.copyText.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_box:
                        choise(position);
                        break;
                    case R.id.choise_pay_copy_num:
                        Copy.copyText(listDataBeans.get(position).getAccount());
                        break;
                    default:
                        break;
                }
            }
        });

        return_money_commit_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here until an account is selected. position only leaves -1 through choise,
                // which is reached from list items that exist only after getPayType, so orderBean
                // and listDataBeans are set by the time signPay runs.
                if (position == -1) {
                    ToastUtils.makeText(mContext, "请选择支付方式");
                    return;
                }
                signPay(id);

            }
        });
        // Opens MyAddressActivity with type 1 and request code 1000; the picked address comes back
        // through onActivityResult.
        shoppingcar_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1000);

            }
        });


    }
    private void signPay(int id) {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "请确认您是否已经向客户方支付退款，恶意退款将被进行降级或封号处罚！", "取消",new View.OnClickListener() {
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
                // orderId comes from the loaded order and payId from the account at position, both
                // read at the moment confirm is tapped.
                params.put("orderId", orderBean.getId());
                params.put("addressId", addressId);
                params.put("payId",listDataBeans.get(position).getId());

                mPresenter.returnPay(params);
                DialogUtils.dissmissDialog();
            }
        }, false);
    }
    /**
     * Keeps a single selection: it clears every item's check flag, sets only the tapped one, and
     * gives the list back to the adapter so the rows redraw. For example, tapping index 2 of three
     * items leaves the flags false, false, true and sets position to 2.
     */
    private void choise(int position) {
        this.position = position;
        for (int i = 0; i < listDataBeans.size(); i++) {
            listDataBeans.get(i).setCheck(false);
        }
        listDataBeans.get(position).setCheck(true);
        adapter.setNewData(listDataBeans);
    }

    @Override
    public void getPayType(BaseModel<ReturnToPayBean> model) {
        // Builds a new list for each response, so accounts from an earlier response are not kept;
        // position is left as it was.
        listDataBeans = new ArrayList<>();
        orderBean =  model.getData().getOrder();
        return_money_commit_price.setText("￥" + orderBean.getPayMoney());
        return_money_commit_sum.setText("￥" + orderBean.getSumMoney());
        return_money_commit_feight.setText("￥" + orderBean.getFreight());
        listDataBeans.addAll(model.getData().getListData());
        // The shown payee name is the first account's real name; with no accounts, the name view
        // is left unchanged.
        if (listDataBeans.size() > 0) {
            return_money_commit_people.setText(listDataBeans.get(0).getRealName());
        }
        adapter.setNewData(listDataBeans);

        return_money_commit_copy_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Copy.copyText(return_money_commit_people.getText().toString());
            }
        });

        // Builds the logistics page URL from baseUrlHtml, with the order id, token and type=TH as
        // query parameters, and opens it in HtmlActivity. For example, order 42 gives
        // ...queryExpress.htm?orderId=42&tokenId=<token>&type=TH.
        return_money_commit_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SPUtils.getToken();
                String url = BaseContent.baseUrlHtml+"app/2/queryExpress.htm?orderId="+orderBean.getId()+"&tokenId="+token+"&type=TH";
                HtmlActivity.create(mContext, url);
            }
        });

    }

    /**
     * Shows a success toast and closes this screen.
     */
    @Override
    public void commit() {
        ToastUtils.makeText(mContext, "标记成功");
        finish();
    }

    /**
     * Left empty: order info responses change nothing here.
     */
    @Override
    public void getOrderInfo(BaseModel<ShoppingOrderInfo> model) {

    }
    /**
     * Sent as addressId. This screen never sets it from the loaded data, so it stays 0 until an
     * address is picked.
     */
    private int addressId;
    private AddAddress addAddress;

    /**
     * Handles any result that carries data, regardless of the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A returned address replaces addressId, which the confirm dialog sends.
        if (data != null) {
            addAddress = (AddAddress)data.getExtras().getSerializable("address");
            if(addAddress != null){
                addressId = addAddress.getId();

                address_name.setText(addAddress.getReceiverName());
                address_mobile.setText(addAddress.getReceiverMobile());
                address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
                // "Y" shows the default label; any other value hides it, but it keeps its space.
                if (addAddress.getIsDefault().equals("Y")){
                    address_defilt.setVisibility(View.VISIBLE);
                }else {
                    address_defilt.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
