/*
 * Shows an order's amounts and its payment methods, lets the user pick one and copy account
 * details, then marks the order as paid after a confirmation dialog. create() puts the order id in
 * the intent, and initData reads it and asks the presenter for payment types. The presenter
 * answers through getPayType, which fills the labels and the list. A check box tap goes to choise,
 * which records the selected row. The commit button goes to signPay, whose confirm button calls
 * makePay. The presenter's commit callback then shows a toast and closes the screen. listDataBeans
 * and position are the state these callbacks share.
 */
package com.torneza.shop.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.GetPayType;
import com.torneza.shop.bean.ShoppingOrderInfo;
import com.torneza.shop.order.adapter.ChoisePayAdapter;
import com.torneza.shop.order.presenter.ChoisePayTypePresenter;
import com.torneza.shop.order.view.IChosePayTypeView;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.utils.Copy;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoisePayActivity extends BaseActivity<ChoisePayTypePresenter> implements IChosePayTypeView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.choise_pay_price)
    TextView choise_pay_price;
    @BindView(R.id.choise_pay_sum)
    TextView choise_pay_sum;
    @BindView(R.id.choise_pay_feight)
    TextView choise_pay_feight;
    @BindView(R.id.choise_pay_num)
    TextView choise_pay_num;
    @BindView(R.id.choise_pay_people)
    TextView choise_pay_people;
    @BindView(R.id.choise_pay_copy_name)
    TextView choise_pay_copy_name;
    @BindView(R.id.choise_pay_commit)
    TextView choise_pay_commit;
    @BindView(R.id.choise_pay_list)
    RecyclerView choise_pay_list;
    private ChoisePayAdapter adapter;
    /**
     * Order id read from the intent extra in initData; -1 when the extra is absent.
     */
    private int id;
    /**
     * Set only by getPayType, so it stays null until the first response arrives; the adapter
     * displays this same list.
     */
    private List<GetPayType.ListDataBean> listDataBeans;
    /**
     * Index into listDataBeans of the chosen payment method; -1 means nothing has been chosen yet,
     * and the commit button checks for that.
     */
    private int position = -1;


    /**
     * @param context mContext
     * @param id  订单Id
     */
    public static void create(Context context, int id) {
        Intent intent = new Intent(context, ChoisePayActivity.class);
        // The key "data" must match the one read by getIntExtra in initData.
        intent.putExtra("data", id);
        context.startActivity(intent);
    }


    @Override
    protected ChoisePayTypePresenter createPresenter() {
        return new ChoisePayTypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choise_pay_type;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        //禁用
    }

    @Override
    protected void initData() {
        header.getTitle().setText("支付");
        //透明状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
        // If the extra is missing, -1 is still sent below as orderId.
        id = getIntent().getIntExtra("data", -1);

        String tokenId = SPUtils.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("orderId", id);
        //获取支付方式列表
        mPresenter.getData(params);

        choise_pay_list.setLayoutManager(new LinearLayoutManager(mContext));
        choise_pay_list.setNestedScrollingEnabled(false);
        adapter = new ChoisePayAdapter(R.layout.item_choise_pay);
        choise_pay_list.setAdapter(adapter);

        // Row positions given here index listDataBeans directly, because the adapter is given that
        // same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_box:
                        choise(position);
                        break;
                    case R.id.choise_pay_copy_num:
                        // Copies the account of the tapped row, not the selected one.
                        Copy.copyText(listDataBeans.get(position).getAccount());
                        break;
                }

            }
        });

        //复制账户名
        choise_pay_copy_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before data arrives or with an empty list; it copies the
                // first entry's real name, the same name getPayType shows in choise_pay_people.
                if (listDataBeans != null && listDataBeans.size() > 0) {
                    Copy.copyText(listDataBeans.get(0).getRealName());
                }
            }
        });
        //立即标记
        choise_pay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position stays -1 until a check box has been tapped, so marking is refused until
                // then.
                if (position == -1) {
                    ToastUtils.makeText(mContext, "请选择支付方式");
                }else{
                    signPay(id);
                }
            }
        });
    }

    /**
     * 标记支付
     * @param id
     */
    private void signPay(int id) {
        // Only the confirm button sends the request; both buttons close the dialog themselves.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "请确认您是否已经向发货方支付货款，恶意支付将被进行降级或封号处罚！", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消弹窗
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //标记支付
                Map<String, Object> params = new HashMap<>();
                String token = SPUtils.getToken();
                params.put("tokenId", token);
                params.put("orderId", id);
                // payId is read from the row selected when confirm is pressed.
                params.put("payId", listDataBeans.get(position).getId());
                // On success the presenter reports back through commit().
                mPresenter.makePay(params);
                //取消弹窗
                DialogUtils.dissmissDialog();
            }
        }, false);


    }

    //选择切换支付方式
    private void choise(int position) {
        // Single selection: every entry is cleared, then only the tapped one is checked. Example:
        // with three methods, tapping row 2 leaves only index 2 checked and position = 2.
        this.position = position;
        for (int i = 0; i < listDataBeans.size(); i++) {
            listDataBeans.get(i).setCheck(false);
        }
        listDataBeans.get(position).setCheck(true);
        // The list is handed back to the adapter so the changed check states are redrawn.
        adapter.setNewData(listDataBeans);
    }

    //获取支付方式
    @Override
    public void getPayType(BaseModel<GetPayType> getPayTypeBaseModel) {
        // A fresh list for each response, so a reload replaces the previous methods instead of
        // appending to them.
        listDataBeans = new ArrayList<>();

        GetPayType.OrderBean orderBean = getPayTypeBaseModel.getData().getOrder();
        // The three amounts are shown with a ￥ prefix; the goods count below is concatenated onto
        // an empty string, so a String is passed to setText rather than a number.
        choise_pay_price.setText("￥" + orderBean.getPayMoney());
        choise_pay_sum.setText("￥" + orderBean.getSumMoney());
        choise_pay_feight.setText("￥" + orderBean.getFreight());
        choise_pay_num.setText("" + orderBean.getGoodsNum());

        listDataBeans.addAll(getPayTypeBaseModel.getData().getListData());
        adapter.setNewData(listDataBeans);

        // The payee name shown is taken from the first method only.
        if (listDataBeans.size() > 0) {
            choise_pay_people.setText(listDataBeans.get(0).getRealName());
        }

    }

    //确认支付
    @Override
    public void commit() {
        // Reached after makePay succeeds; closing the screen returns the user to the previous
        // screen.
        ToastUtils.makeText(mContext, "标记成功");
        finish();
    }

    @Override
    public void getOrderInfo(BaseModel<ShoppingOrderInfo> baseModel) {

    }

}
