/*
 * Shows one order's details and lets the user confirm that its payment has arrived. create starts
 * the screen with the order id as an Intent extra. initData reads that id and asks PayPresenter
 * for the order, and the presenter answers through getPayInfo, which fills the views and wires the
 * copy and confirm buttons. Confirming goes through a dialog before getPayCommit is sent with the
 * same token and id, and the presenter's commit callback shows a toast and closes the screen. The
 * id field is the only state that the load and the confirm request share.
 */
package com.torneza.shop.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.PayInfoBean;
import com.torneza.shop.bean.PayList;
import com.torneza.shop.diary.presenter.PayPresenter;
import com.torneza.shop.diary.view.IPayView;
import com.torneza.shop.glide.GlideImageUtils;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.utils.Copy;
import com.torneza.shop.widget.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * IPayView also requires getPayList, which stays empty here because this class never asks the
 * presenter for a list.
 */
public class PayInfoActivity extends BaseActivity<PayPresenter> implements IPayView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.shopping_order_pic)
    ImageView shopping_order_pic;
    @BindView(R.id.shopping_order_name)
    TextView shopping_order_name;
    @BindView(R.id.shopping_order_price)
    TextView shopping_order_price;
    @BindView(R.id.shopping_order_number)
    TextView shopping_order_number;
    @BindView(R.id.shopping_order_info_ordernum)
    TextView shopping_order_info_ordernum;
    @BindView(R.id.shopping_order_info_time)
    TextView shopping_order_info_time;
    @BindView(R.id.shopping_order_info_sum)
    TextView shopping_order_info_sum;
    @BindView(R.id.shopping_order_info_yunfei)
    TextView shopping_order_info_yunfei;
    @BindView(R.id.sendgoods_commit)
    TextView sendgoods_commit;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.address_copy)
    TextView address_copy;
    @BindView(R.id.expressNumber)
    EditText expressNumber;
    /**
     * Order id taken from the launching Intent in initData and sent again when the user confirms;
     * it is -1 if the extra was absent.
     */
    private int id;


    /**
     * The id is stored under the key "id", which initData reads back with getIntExtra.
     */
    public static void create(Context context,int id) {
        Intent intent = new Intent(context, PayInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_goods_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Sets the title to "订单明细" (order details) and the button text to a statement that the
        // payment was received.
        header.getTitle().setText("订单明细");
        sendgoods_commit.setText("我已确认收到货款");
        // The express number field comes from the shared send-goods layout and is hidden with
        // INVISIBLE, so it still takes its space in that layout.
        expressNumber.setVisibility(View.INVISIBLE);
        ImmersionBar.with(this).titleBar(R.id.header).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
        // Without the extra, id becomes -1 and that value is sent as orderId in both requests.
        id = getIntent().getIntExtra("id", -1);
        Map<String,Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId",tokenId);
        params.put("orderId",id);
        // The reply arrives in getPayInfo, which is where the buttons get their listeners.
        mPresenter.getPayInfo(params);
    }

    @Override
    public void getPayInfo(BaseModel<PayInfoBean> baseModel) {
        GlideImageUtils.Display(mContext,baseModel.getData().getGoods().get(0).getSmallPic(),shopping_order_pic);
        shopping_order_name.setText(baseModel.getData().getGoods().get(0).getGoodsName());
        shopping_order_price.setText("￥"+baseModel.getData().getGoods().get(0).getVipPrice());
        // Prefixing "" makes the argument a String, so setText never takes its int resource-id
        // overload.
        shopping_order_number.setText(""+baseModel.getData().getGoods().get(0).getGoodsNum());
        shopping_order_info_ordernum.setText(baseModel.getData().getOrder().getOrderCode());
        shopping_order_info_time.setText(baseModel.getData().getOrder().getPayTime());
        shopping_order_info_sum.setText("￥"+baseModel.getData().getOrder().getPayMoney());
        shopping_order_info_yunfei.setText("￥"+baseModel.getData().getOrder().getFreight());
        address_name.setText(baseModel.getData().getOrder().getReceiverName());
        address_mobile.setText(baseModel.getData().getOrder().getReceiverMobile());
        address_info.setText(baseModel.getData().getOrder().getProvince()+baseModel.getData().getOrder().getCity()+baseModel.getData().getOrder().getArea()+baseModel.getData().getOrder().getReceiverAddress());
        address_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the address text exactly as it is shown on screen, which is the joined
                // string built above.
                Copy.copyText(address_info.getText().toString());
            }
        });
        sendgoods_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "取消" (cancel) only closes the dialog, while "确定" (OK) sends the commit request
                // and then closes it.
                DialogUtils.showDialogForIosStyle(mContext, "提示", "您是否已经收到货款？如未收到请点击“取消”按钮！以免造成您的资产损失！", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dissmissDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the same token and order id pair as initData, reading the saved
                        // token again at click time.
                        Map<String,Object> params = new HashMap<>();
                        String tokenId = SPUtils.getToken();
                        params.put("tokenId",tokenId);
                        params.put("orderId",id);
                        mPresenter.getPayCommit(params);
                        DialogUtils.dissmissDialog();
                    }
                },  false);
            }
        });

    }

    @Override
    public void getPayList(BaseModel<PayList> baseModel) {

    }

    @Override
    public void commit() {
        ToastUtils.makeText(mContext,"确认成功");
        finish();
    }
}
