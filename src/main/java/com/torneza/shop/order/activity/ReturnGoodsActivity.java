/*
 * Shows one order's return form and submits it. initData reads the order id from the launching
 * intent, binds an empty goods list to the RecyclerView and asks the presenter for the return
 * record. The presenter answers through returnToSend, which stores the address, order and return
 * parts, fills the list and only then calls initView to fill the text fields and attach the click
 * handlers. Picking a carrier goes out to LogisticsActivity and comes back through
 * onActivityResult, which sets logisticeId. Commit needs both a waybill number and that id, then
 * asks for confirmation before calling the presenter's returnSend, whose success callback closes
 * the screen.
 */
package com.torneza.shop.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.LogisticeBean;
import com.torneza.shop.bean.ReturnGoodsBean;
import com.torneza.shop.diary.activity.LogisticsActivity;
import com.torneza.shop.order.adapter.ReturnGoodsAdapter;
import com.torneza.shop.order.presenter.ReturnGoodsPresenter;
import com.torneza.shop.order.view.IReturnGoodsView;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.utils.Copy;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsPresenter> implements IReturnGoodsView {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_copy)
    TextView address_copy;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.shopping_order_info_goods)
    RecyclerView shopping_order_info_goods;
    @BindView(R.id.shopping_order_info_ordernum)
    TextView shopping_order_info_ordernum;
    @BindView(R.id.shopping_order_info_time)
    TextView shopping_order_info_time;
    @BindView(R.id.shopping_order_info_yunfei)
    TextView shopping_order_info_yunfei;
    @BindView(R.id.shopping_order_info_point)
    TextView shopping_order_info_point;
    @BindView(R.id.expressNumber)
    EditText expressNumber;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.shopping_order_info_express)
    MyOneLineView shopping_order_info_express;
    /**
     * Order id from the launching intent; it is -1 when the extra is missing, and it is sent
     * unchanged in both requests.
     */
    private int orderId;
    private ReturnGoodsAdapter adapter;
    /**
     * Set only by returnToSend; initView and the copy handler read them, so initView must run
     * after that callback.
     */
    private ReturnGoodsBean.AddressBean addressBean;
    private ReturnGoodsBean.OrderBean orderBean;
    private ReturnGoodsBean.OrderReturnBean orderReturnBean;
    private List<ReturnGoodsBean.GoodsBean> goodsBeanList;
    /**
     * Carrier code from the item LogisticsActivity returns; it stays null until a pick comes back,
     * and the commit check tests for that null.
     */
    private String logisticeId;

    /**
     * Starts this screen with the order id under the "orderId" extra that initData reads back with
     * getIntExtra.
     */
    public static void create(Context context, int orderId) {
        Intent intent = new Intent(context, ReturnGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Left empty; the title text is set in initData instead.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods;
    }

    @Override
    protected ReturnGoodsPresenter createPresenter() {
        return new ReturnGoodsPresenter(this);
    }

    @Override
    protected void initData() {
        header.getTitle().setText("退货");
        ImmersionBar.with(this).titleBar(R.id.header)
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .keyboardEnable(true).navigationBarColor(R.color.black)
                .init();
        orderId = getIntent().getIntExtra("orderId", -1);
        // The adapter starts with no data; rows appear only once returnToSend calls setNewData.
        adapter = new ReturnGoodsAdapter(R.layout.layout_shopping_order_info, mContext);
        shopping_order_info_goods.setLayoutManager(new LinearLayoutManager(mContext));
        shopping_order_info_goods.setAdapter(adapter);
        //获取退货单
        Map<String, Object> params = new HashMap<>();
        // The request carries the order id plus the stored token, and its result arrives through
        // returnToSend.
        params.put("orderId", orderId);
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        mPresenter.returnToSend(params);

    }

    /**
     * 提交退货
     */
    @Override
    public void returnSend() {
        // Success callback for the submit request; finishing returns the user to whichever screen
        // launched this one.
        ToastUtils.makeText(mContext, "退货成功");
        finish();
    }

    /**
     * 获取退货单
     *
     * @param model
     */
    @Override
    public void returnToSend(BaseModel<ReturnGoodsBean> model) {
        // Unpacks the four parts of the response into fields so that handlers set up in initView
        // can read them later.
        ReturnGoodsBean returnGoodsBean = model.getData();
        addressBean = returnGoodsBean.getAddress();
        orderBean = returnGoodsBean.getOrder();
        orderReturnBean = returnGoodsBean.getOrderReturn();
        goodsBeanList = returnGoodsBean.getGoods();
        adapter.setNewData(goodsBeanList);
        // initView runs here and not in initData because it reads the beans that exist only after
        // this response.
        initView();
    }

    private void initView() {
        //复制收货地址
        address_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the street part, not the province, city and area that the display
                // line below joins in front of it.
                Copy.copyText(addressBean.getReceiverAddress());
            }
        });

        address_name.setText(addressBean.getReceiverName());
        address_mobile.setText(addressBean.getReceiverMobile());
        // Province, city, area and street are joined with no separators between them.
        address_info.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getReceiverAddress());
        shopping_order_info_ordernum.setText(orderBean.getOrderCode());
        shopping_order_info_time.setText(orderReturnBean.getRtnPayTime());
        shopping_order_info_yunfei.setText(orderReturnBean.getReturnMoney());
        shopping_order_info_point.setText(orderReturnBean.getRtnPayeeInfo());
        //选择物流公司
        shopping_order_info_express.initMineNoicon(0, "选择物流公司", "", true);
        shopping_order_info_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                // Request code 1000; onActivityResult tests the result code and the extra, not
                // this request code.
                startActivityForResult(intent, 1000);
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces counts as empty and is refused with a
                // toast.
                String number = expressNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.makeText(mContext, "请输入运单号");
                    return;
                }
                // Both checks return before any dialog appears; the number is checked first, so
                // with both missing only the waybill toast shows.
                if (logisticeId == null) {
                    ToastUtils.makeText(mContext, "请选择物流公司");
                    return;
                }
                //弹出对话框
                DialogUtils.showDialogForIosStyle(mContext, "提示", "请确认您是否已经向发货方退货，恶意退货将被进行降级或封号处罚！", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.dissmissDialog();
                            }
                        }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //请求退货
                        Map<String, Object> params = new HashMap<>();
                        // The waybill number is read and trimmed again here rather than reused
                        // from the check above.
                        params.put("orderId", orderId);
                        String tokenId = SPUtils.getToken();
                        params.put("tokenId", tokenId);
                        params.put("expressNumber", expressNumber.getText().toString().trim());
                        params.put("expressCode", logisticeId);
                        // The dialog is dismissed right after the request is handed over; success
                        // then arrives through returnSend.
                        mPresenter.returnSend(params);
                        DialogUtils.dissmissDialog();
                    }
                }, false);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled; any other return leaves an earlier pick in place.
        if (resultCode == RESULT_OK && data != null) {
            // The picked item arrives as a Serializable under "data"; its code becomes the
            // expressCode sent on submit and its name is shown on the row.
            LogisticeBean.ListDataBean listData = (LogisticeBean.ListDataBean) data.getSerializableExtra("data");
            logisticeId = listData.getCode();
            shopping_order_info_express.initMineNoicon(0, "选择物流公司", listData.getName(), true);
        }
    }


}
