/*
 * Shows the screen that follows a paid order and sends the user onward. create puts the order id
 * into the launching Intent, and initData titles the header, styles the system bars and reads that
 * id back. The two buttons either return to HomeActivity or open OrderInfoActivity for the stored
 * id. Both buttons finish this screen after starting the next one, so pressing back does not
 * return here.
 */
package com.torneza.shop.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.order.activity.OrderInfoActivity;
import com.torneza.shop.widget.Header;

public class ShoppingOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.share_order_success_back)
    TextView share_order_success_back;
    @BindView(R.id.share_order_success_go)
    TextView share_order_success_go;
    private int orderId;

    /**
     * Callers should start this screen only through here, because an Intent without the "orderId"
     * extra leaves orderId at 0, and the details button would then pass 0 on.
     */
    public static void create(Context mContext, int orderId) {
        Intent intent = new Intent(mContext, ShoppingOrderSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("支付成功");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter because it makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_order_success;
    }

    @OnClick({R.id.share_order_success_back, R.id.share_order_success_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_order_success_back:
                startActivity(HomeActivity.create(mContext));
                finish();
                break;
            case R.id.share_order_success_go:
                OrderInfoActivity.create(mContext, orderId);
                finish();
                break;
        }
    }
}
