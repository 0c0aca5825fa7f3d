/*
 * Shows a paged list of sales records for one month chosen from a spinner. initData sets up the
 * list with its refresh and load-more listeners, then asks the presenter for the available months.
 * getMonth fills the spinner, and each selection resets to page 1 and requests that month through
 * getRecord. getRecords appends each returned page, advances pageNo and ends load-more once the
 * list holds as many rows as the reported count. pageNo, positon, monthList and listDataBeans are
 * shared by all these callbacks, so every reload clears the list and resets pageNo first.
 */
package com.torneza.shop.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.SalesRecordsBean;
import com.torneza.shop.diary.adapter.SalesMonthAdapter;
import com.torneza.shop.diary.adapter.SalesRecordsAdapter;
import com.torneza.shop.diary.presenter.SalesRecordsPresenter;
import com.torneza.shop.diary.view.ISalesRecordsView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesRecordsActivity extends BaseActivity<SalesRecordsPresenter> implements ISalesRecordsView {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.digit)
    Spinner digit;
    @BindView(R.id.sales_records_refresh)
    SwipeRefreshLayout sales_records_refresh;
    @BindView(R.id.sales_records_list)
    SwipeMenuRecyclerView sales_records_list;

    private SalesRecordsAdapter adapter;

    /**
     * Accumulates every page loaded for the current month. The adapter is handed this same list on
     * each update.
     */
    private List<SalesRecordsBean.ListDataBean> listDataBeans;

    private SalesMonthAdapter salesMonthAdapter;
    private int pageSize=10;//每页记录数
    private int pageNo=1;//当前页数
    /**
     * Stays empty until getMonth arrives, and getRecord indexes into it. Refresh therefore checks
     * it before reloading.
     */
    private List<String> monthList=new ArrayList<>();
    /**
     * Written only by spinner selection. Refresh and load-more read it so that both reload the
     * month currently shown.
     */
    private int positon=0;//记录当前选中月的角标

    public static void create(Context context) {
        Intent intent=new Intent(context,SalesRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SalesRecordsPresenter createPresenter() {
        return new SalesRecordsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_records;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("拓展补贴");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarColor(R.color.black).init();
        listDataBeans=new ArrayList<>();
        adapter=new SalesRecordsAdapter(R.layout.item_sales_records);
        sales_records_list.useDefaultLoadMore();
        // loadMoreFinish(false, true) reports the list as not empty with more to load, which keeps
        // the load-more footer active before the first page arrives.
        sales_records_list.loadMoreFinish(false,true);
        sales_records_list.setLayoutManager(new LinearLayoutManager(mContext));
        sales_records_list.setAdapter(adapter);
        sales_records_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before the months arrive there is no month to reload; their arrival loads page 1.
                if(monthList.isEmpty()){
                    sales_records_refresh.setRefreshing(false);
                    return;
                }
                // Clears the shown rows and restarts at page 1 before asking again, so the
                // reloaded month replaces the list rather than extending it.
                listDataBeans.clear();
                adapter.setNewData(listDataBeans);
                pageNo=1;
                sales_records_list.loadMoreFinish(false,true);
                getRecord(positon);
            }
        });
        sales_records_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecord(positon);
            }
        });
        // The months request carries only the stored token. Records are requested only after the
        // answer fills the spinner.
        Map<String,Object> params=new HashMap<>();
        String tokenId= SPUtils.getToken();
        params.put("tokenId",tokenId);
        mPresenter.getMonth(params);
    }

    @Override
    public void getMonth(BaseModel<String[]> model) {
        // Arrays.asList returns a fixed-size list backed by the returned array. It is only read
        // afterwards, by the spinner adapter and getRecord.
        monthList= Arrays.asList(model.getData());
        salesMonthAdapter=new SalesMonthAdapter(monthList,mContext);
        digit.setAdapter(salesMonthAdapter);
        // The spinner reports its initial selection, position 0, to this listener, and that report
        // issues the first records request.
        digit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int positon, long id) {
                listDataBeans.clear();
                adapter.setNewData(listDataBeans);
                pageNo=1;
                sales_records_list.loadMoreFinish(false,true);
                // The parameter has the same name as the field and hides it here, so the qualified
                // name is needed. Storing the index lets refresh and load-more reuse this month.
                SalesRecordsActivity.this.positon=positon;
                getRecord(positon);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds one page request for the month at positon, using the current pageNo. pageNo advances
     * only when a page arrives, so a failed request is repeated with the same number. For example,
     * pageNo 3 with pageSize 10 asks for the third page of ten.
     */
    private void getRecord(int positon){
        Map<String,Object> params=new HashMap<>();
        String tokenId=SPUtils.getToken();
        params.put("tokenId",tokenId);
        params.put("date",monthList.get(positon));
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        mPresenter.getMonthRecords(params);
    }

    @Override
    public void getRecords(BaseModel<SalesRecordsBean> model) {
        // Advances the page before handling the rows, so the next load-more asks for the following
        // page.
        pageNo++;
        sales_records_refresh.setRefreshing(false);
        listDataBeans.addAll(model.getData().getListData());
        adapter.setNewData(listDataBeans);
        // Ends load-more when the accumulated rows equal the reported count. For example, count 23
        // ends after the third page, when 10+10+3 rows are held. Otherwise the footer stays ready
        // for another page.
        if(listDataBeans.size()==model.getData().getCount()){
            sales_records_list.loadMoreFinish(false,false);
        }else{
            sales_records_list.loadMoreFinish(false,true);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed page ends the refresh and the load-more, so the next load asks for it again.
        sales_records_refresh.setRefreshing(false);
        sales_records_list.loadMoreFinish(false,true);
    }
}
