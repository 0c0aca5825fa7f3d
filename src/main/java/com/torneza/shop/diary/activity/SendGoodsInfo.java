/*
 * Shows one order so the seller can enter a tracking number, pick a carrier and mark the order
 * shipped. create passes the order id in the "id" extra, and initData reads it back and asks the
 * presenter for the order. The presenter's getGoodsInfo callback fills the views and sets the
 * click handlers. The carrier row opens LogisticsActivity for a result, and onActivityResult keeps
 * the chosen code in logisticeId and shows its name. Submit checks both inputs and asks for
 * confirmation before sending them with the order id; sendGoods then shows a toast and closes the
 * screen.
 */
package com.torneza.shop.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.LogisticeBean;
import com.torneza.shop.bean.SendGoodsBean;
import com.torneza.shop.bean.SendGoodsInfoBean;
import com.torneza.shop.diary.presenter.SendGoodsPresenter;
import com.torneza.shop.diary.view.ISendGoodsView;
import com.torneza.shop.glide.GlideImageUtils;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.utils.Copy;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;

import java.util.HashMap;
import java.util.Map;

public class SendGoodsInfo extends BaseActivity<SendGoodsPresenter> implements ISendGoodsView {


    @BindView(R.id.address_copy)
    TextView address_copy;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.address_mobile)
    TextView address_mobile;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.expressNumber)
    EditText expressNumber;
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.sendgoods_commit)
    TextView sendgoods_commit;
    @BindView(R.id.shopping_order_info_express)
    MyOneLineView shopping_order_info_express;
    @BindView(R.id.shopping_order_info_ordernum)
    TextView shopping_order_info_ordernum;
    @BindView(R.id.shopping_order_info_sum)
    TextView shopping_order_info_sum;
    @BindView(R.id.shopping_order_info_time)
    TextView shopping_order_info_time;
    @BindView(R.id.shopping_order_info_yunfei)
    TextView shopping_order_info_yunfei;
    @BindView(R.id.shopping_order_name)
    TextView shopping_order_name;
    @BindView(R.id.shopping_order_number)
    TextView shopping_order_number;
    @BindView(R.id.shopping_order_pic)
    ImageView shopping_order_pic;
    @BindView(R.id.shopping_order_price)
    TextView shopping_order_price;
    /**
     * Order id from the launching intent, or -1 when the extra is absent; it is sent as orderId
     * both when loading and when shipping.
     */
    private int id;
    /**
     * Code of the chosen carrier. It stays null until LogisticsActivity returns a result, and
     * submit is refused while it is null.
     */
    private String logisticeId;

    public static void create(Context context, int id) {

        Intent intent = new Intent(context, SendGoodsInfo.class);
        // Key "id" must match the one initData reads with getIntExtra.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected SendGoodsPresenter createPresenter() {
        return new SendGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_goods_info;
    }

    /**
     * Left empty; the header title is set in initData instead.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("订单明细");
        // titleBar(R.id.header) pads the header below the status bar, and keyboardEnable(true)
        // lets the library adjust the layout when the tracking-number field opens the soft
        // keyboard.
        ImmersionBar.with(this).titleBar(R.id.header).statusBarColor(R.color.white).statusBarDarkFont(true).
                keyboardEnable(true).navigationBarColor(R.color.black).init();
        id = getIntent().getIntExtra("id", -1);
        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        params.put("orderId", id);
        // The reply comes back through getGoodsInfo, not showResult.
        mPresenter.getData(params);
    }

    /**
     * Left empty: this screen gets the order through getGoodsInfo and the shipping reply through
     * sendGoods.
     */
    @Override
    public void showResult(BaseModel<SendGoodsBean> model) {

    }

    /**
     * Only the first entry of the goods list is shown. The click listeners are attached here, so
     * the carrier row and submit button do nothing until the order has loaded.
     */
    @Override
    public void getGoodsInfo(BaseModel<SendGoodsInfoBean> model) {
        GlideImageUtils.Display(mContext, model.getData().getGoods().get(0).getSmallPic(), shopping_order_pic);
        shopping_order_name.setText(model.getData().getGoods().get(0).getGoodsName());

        shopping_order_price.setText("￥" + model.getData().getGoods().get(0).getVipPrice());
        // Appending "" makes the count a String, so setText(CharSequence) is called instead of the
        // int overload that would treat it as a resource id.
        shopping_order_number.setText(model.getData().getGoods().get(0).getGoodsNum() + "");

        shopping_order_info_ordernum.setText(model.getData().getOrder().getOrderCode());
        shopping_order_info_time.setText(model.getData().getOrder().getPayTime());
        shopping_order_info_sum.setText("￥" + model.getData().getOrder().getPayMoney());
        shopping_order_info_yunfei.setText("￥" + model.getData().getOrder().getFreight());

        address_name.setText(model.getData().getOrder().getReceiverName());
        address_mobile.setText(model.getData().getOrder().getReceiverMobile());
        // The four parts are joined with no separator between them.
        address_info.setText(model.getData().getOrder().getProvince()
                + model.getData().getOrder().getCity() + model.getData().getOrder().getArea() + model.getData().getOrder().getReceiverAddress());

        address_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the displayed text, which is the full joined address.
                Copy.copyText(address_info.getText().toString());
            }
        });

        // Draws the row with an empty value until a carrier is picked; onActivityResult redraws it
        // with the carrier's name.
        shopping_order_info_express.initMineNoicon(0, "选择物流公司", "", true);

        shopping_order_info_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, LogisticsActivity.class);
                // Request code 1000. onActivityResult checks only resultCode, not this code.
                startActivityForResult(intent, 1000);
            }
        });

        sendgoods_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order: tracking number first, then carrier. The number is
                // trimmed, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(expressNumber.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入运单号");
                } else if (logisticeId == null) {
                    ToastUtils.makeText(mContext, "请选择物流公司");
                } else {
                    // Only the confirm button sends the request; cancel just closes the dialog.
                    DialogUtils.showDialogForIosStyle(mContext, "提示", "请确认您是否已经向客户方发货，恶意发货将被进行降级或封号处罚！", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.dissmissDialog();
                        }
                    }, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> params = new HashMap<>();
                            String tokenId = SPUtils.getToken();
                            params.put("tokenId", tokenId);
                            params.put("orderId", id);
                            // Trimmed again so the value sent matches the one that was checked.
                            params.put("expressNumber", expressNumber.getText().toString().trim());
                            params.put("expressCode", logisticeId);
                            mPresenter.sendGoods(params);
                            // The dialog closes as soon as the request is issued, without waiting
                            // for the reply.
                            DialogUtils.dissmissDialog();
                        }
                    }, false);


                }

            }
        });

    }

    /**
     * Called by the presenter after shipping succeeds; finish returns to the previous screen.
     */
    @Override
    public void sendGoods() {
        ToastUtils.makeText(mContext, "发货成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick is not RESULT_OK, so any earlier carrier choice stays in place.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the chosen entry under "data". Its code becomes the
                // expressCode parameter and its name is shown in the row.
                LogisticeBean.ListDataBean listDataBean = (LogisticeBean.ListDataBean) data.getSerializableExtra("data");
                logisticeId = listDataBean.getCode();
                shopping_order_info_express.initMineNoicon(0, "选择物流公司", listDataBean.getName(), true);
            }
        }

    }
}
