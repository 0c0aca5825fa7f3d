/*
 * Picker screen that loads a list of logistics entries and returns the tapped one to the activity
 * that started it for a result. initData builds the list, sends one request with the stored token
 * under the key "tokenId", and registers the tap handler. getData appends the server's rows to
 * listDataBeans and hands that list to the adapter. The tapped row goes back under "data" with
 * RESULT_OK, and the screen finishes.
 */
package com.torneza.shop.diary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.LogisticeBean;
import com.torneza.shop.diary.adapter.LogisticeAdapter;
import com.torneza.shop.diary.presenter.LogisticsPresenter;
import com.torneza.shop.diary.view.IlogisticsView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements IlogisticsView {

    @BindView(R.id.logistics_list)
    RecyclerView logistics_list;
    @BindView(R.id.header)
    Header header;
    private LogisticeAdapter adapter;
    /**
     * Rows shown by the adapter. Taps look up their position in this list, so it must stay in the
     * same order as the adapter's data, which is the same list.
     */
    private List<LogisticeBean.ListDataBean> listDataBeans;

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        header.getTitle().setText("选择物流公司");
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initData() {
        listDataBeans=new ArrayList<>();
        logistics_list.setLayoutManager(new LinearLayoutManager(this));
        adapter=new LogisticeAdapter(R.layout.item_logistics);
        logistics_list.setAdapter(adapter);
        // The request carries only the token, and there is no paging or refresh, so the list is
        // fetched once per screen.
        Map<String,Object> params=new HashMap<>();
        String tokenId= SPUtils.getToken();
        params.put("tokenId",tokenId);
        mPresenter.getData(params);
        // Registered after the request is sent, but rows appear only after getData, so the handler
        // is in place before any row can be tapped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the launching intent itself with "data" added, so the caller also gets
                // back its own extras. ListDataBean goes in as a Serializable.
                Intent intent=getIntent();
                intent.putExtra("data",listDataBeans.get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void getData(BaseModel<LogisticeBean> model) {
        LogisticeBean logisticeBean=model.getData();
        // Rows are appended rather than replaced, so each getData call adds to what is already
        // shown.
        listDataBeans.addAll(logisticeBean.getListData());
        adapter.setNewData(listDataBeans);
    }
}
