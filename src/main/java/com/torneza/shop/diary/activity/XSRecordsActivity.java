/*
 * Lists sales records for one month at a time, loaded page by page. initData sets up the list,
 * pull-to-refresh and load-more, then asks the presenter for the available months. getMonth fills
 * the Spinner, and choosing a month loads its first page. getRecords appends each page, moves
 * pageNo forward, and turns load-more off once the list holds as many rows as the count in the
 * reply. Refresh, load-more and month selection all go through getRecord, which reads the shared
 * pageNo and the remembered position positon.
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
import com.torneza.shop.bean.XSRecordsBean;
import com.torneza.shop.diary.adapter.SalesMonthAdapter;
import com.torneza.shop.diary.adapter.XSRecordsAdapter;
import com.torneza.shop.diary.presenter.SubsidyPresenter;
import com.torneza.shop.diary.view.ISubsidyView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XSRecordsActivity extends BaseActivity<SubsidyPresenter> implements ISubsidyView {

    @BindView(R.id.digit)
    Spinner digit;
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.sales_records_list)
    SwipeMenuRecyclerView sales_records_list;
    @BindView(R.id.sales_records_refresh)
    SwipeRefreshLayout sales_records_refresh;
    private XSRecordsAdapter adapter;
    /**
     * All rows loaded so far for the current month. The same list object is handed to the adapter
     * after every change.
     */
    private List<XSRecordsBean.ListDataBean> listDataBeans;
    /**
     * Number of rows asked for in each request.
     */
    private int pageSize = 10;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh or a new month, and grows
     * only when a page arrives.
     */
    private int pageNo = 1;
    /**
     * Empty until getMonth replaces it with the server's months; the refresh listener checks this.
     */
    private List<String> monthList = new ArrayList<>();
    private SalesMonthAdapter salesMonthAdapter;
    /**
     * Index into monthList of the selected month, reused by refresh and load-more.
     */
    private int positon = 0;

    public static void create(Context context) {
        Intent intent = new Intent(context, XSRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SubsidyPresenter createPresenter() {
        return new SubsidyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_records;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("月度明细");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarColor(R.color.black).init();
        listDataBeans = new ArrayList<>();
        adapter = new XSRecordsAdapter(R.layout.item_sales_records);
        sales_records_list.useDefaultLoadMore();
        // Arguments mean (data empty, has more): the list is not empty and more can load.
        sales_records_list.loadMoreFinish(false, true);
        sales_records_list.setLayoutManager(new LinearLayoutManager(mContext));
        sales_records_list.setAdapter(adapter);

        sales_records_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before the months arrive there is no month to reload; their arrival loads page 1.
                if (monthList.isEmpty()) {
                    sales_records_refresh.setRefreshing(false);
                    return;
                }
                // Clears the rows, resets the page and re-enables load-more before asking for page
                // 1 again.
                listDataBeans.clear();
                adapter.setNewData(listDataBeans);
                pageNo = 1;
                sales_records_list.loadMoreFinish(false, true);
                getRecord(positon);
            }
        });

        sales_records_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecord(positon);
            }
        });


        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        // The months come back through getMonth.
        mPresenter.getMonth(params);
    }

    @Override
    public void getMonth(BaseModel<String[]> model) {
        // Replaces the initial empty list, so the refresh guard passes from now on.
        monthList = Arrays.asList(model.getData());

        salesMonthAdapter = new SalesMonthAdapter(monthList, mContext);
        digit.setAdapter(salesMonthAdapter);
        // The Spinner reports its initial selection after the adapter is set, so the first page
        // normally comes from here with position 0.
        digit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                listDataBeans.clear();
                adapter.setNewData(listDataBeans);
                pageNo = 1;
                sales_records_list.loadMoreFinish(false, true);
                // Stored before the request so later refreshes and load-mores ask for this same
                // month.
                positon = position;
                getRecord(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void getRecords(BaseModel<XSRecordsBean> model) {
        // Moved forward only on success. For example, once page 1 arrives pageNo becomes 2, so the
        // next load-more asks for page 2.
        pageNo += 1;
        sales_records_refresh.setRefreshing(false);
        listDataBeans.addAll(model.getData().getListData());
        adapter.setNewData(listDataBeans);
        // Example: with a count of 23 and 10 rows per page, the list grows to 10, 20 and then 23.
        // At 23 the sizes match and load-more is switched off.
        if (listDataBeans.size() == model.getData().getCount()) {
            sales_records_list.loadMoreFinish(false, false);
        } else {
            sales_records_list.loadMoreFinish(false, true);

        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed page ends the refresh and the load-more, so the next load asks for it again.
        sales_records_refresh.setRefreshing(false);
        sales_records_list.loadMoreFinish(false, true);
    }

    private void getRecord(int position) {
        Map<String, Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        // position must be a valid index into monthList.
        params.put("date", monthList.get(position));
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        mPresenter.getMonthRecords(params);
    }


}
