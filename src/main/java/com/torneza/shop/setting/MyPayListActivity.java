/*
 * Lists the user's saved payout accounts and lets each be deleted or a new one added. onResume()
 * empties the list and asks MyPayPresenter for a fresh copy, so coming back from PayTypeActivity
 * and AddPayActivity shows any added account. getMyPay() fills the list from the reply. A child
 * click on a row sends a delete for that row's id, and delect() drops the matching row when the
 * presenter reports back.
 */
package com.torneza.shop.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.MyPayBean;
import com.torneza.shop.setting.adapter.MyPayAdapter;
import com.torneza.shop.setting.presenter.MyPayPresenter;
import com.torneza.shop.setting.view.IMypayView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPayListActivity extends BaseActivity<MyPayPresenter> implements IMypayView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.my_pay_list)
    RecyclerView my_pay_list;
    @BindView(R.id.add_pay_type)
    TextView add_pay_type;
    private MyPayAdapter adapter;
    /**
     * Backing data for the adapter; every update passes this same list to setNewData, so a clicked
     * row position indexes straight into it.
     */
    private List<MyPayBean.ListDataBean> list;
    /**
     * Index of the row last tapped for delete; delect() finds the deleted row by its id instead.
     */
    private int position;

    public static void create(Context context) {
        Intent intent = new Intent(context, MyPayListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyPayPresenter createPresenter() {
        return new MyPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pay;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("我的收款方式");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        list = new ArrayList<>();
        adapter = new MyPayAdapter(R.layout.item_my_pay);
        my_pay_list.setLayoutManager(new LinearLayoutManager(mContext));
        my_pay_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                MyPayListActivity.this.position = position;
                delectPay(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the request so rows from the last visit are neither shown nor doubled,
        // because getMyPay() appends rather than replaces.
        list.clear();
        adapter.setNewData(list);
        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        mPresenter.getMyPayList(params);
    }

    /**
     * Any child click on a row sends a delete for it. position keeps only the latest index; each
     * reply names the payId it deleted, so a second delete sent before the first returns is safe.
     */
    private void delectPay(int position) {
        this.position = position;
        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        // Example: a tap on the third row (position 2) sends the id of list.get(2).
        params.put("payId", list.get(position).getId());
        mPresenter.delectMyPay(params);
    }

    /**
     * Opens payment type selection, which leads on to AddPayActivity; this list reloads in
     * onResume() on return.
     */
    @OnClick({R.id.add_pay_type})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_pay_type:
                PayTypeActivity.create(mContext);
                break;
        }
    }

    /**
     * Needs getData().getListData() to be non-null; the items are appended to the list that
     * onResume() emptied.
     */
    @Override
    public void getMyPay(BaseModel<MyPayBean> model) {
        list.addAll(model.getData().getListData());
        adapter.setNewData(list);
    }

    /**
     * payId is compared with equals() against each row's getId(), so it must be of the same class
     * as the id values to match. When nothing matches, the list is left unchanged and only
     * refreshed.
     */
    @Override
    public void delect(Object payId) {
        // The row is removed locally rather than reloaded, found by the id the request deleted:
        // its index may have moved since the tap.
        for (int i = 0; i < list.size(); i++) {
            if (payId.equals(list.get(i).getId())) {
                list.remove(i);
                break;
            }
        }
        adapter.setNewData(list);
    }
}
