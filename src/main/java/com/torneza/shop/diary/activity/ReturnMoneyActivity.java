/*
 * Lists the user's return orders page by page and sends a tapped row to one of two follow-up
 * screens. loadData sends the token, pageNo and pageSize to ReturnMoneyPresenter.getData, and
 * getReturnMoneyList appends each page, advances pageNo and decides whether paging goes on.
 * Refreshing and each onResume start again from page 1 with an empty list. It reuses the payment
 * list's view ids and row layout, with its own title and adapter.
 */
package com.torneza.shop.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.ReturnMoneyListBaean;
import com.torneza.shop.diary.adapter.ReturnMoneyListAdapter;
import com.torneza.shop.diary.presenter.ReturnMoneyPresenter;
import com.torneza.shop.diary.view.IReturnMoneyView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnMoneyActivity extends BaseActivity<ReturnMoneyPresenter> implements IReturnMoneyView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.pay_zsl)
    TextView pay_zsl;
    @BindView(R.id.pay_refresh)
    SwipeRefreshLayout pay_refresh;
    @BindView(R.id.pay_list)
    SwipeMenuRecyclerView pay_list;

    /**
     * Rows shown by the adapter and read by the click handler; filled only in getReturnMoneyList.
     */
    private List<ReturnMoneyListBaean.ListDataBean> listDataBeans;
    private ReturnMoneyListAdapter adapter;
    /**
     * Next page to request; it starts at 1 and grows by one for each page received.
     */
    private int pageNo =1;
    private int pageSize = 10;
    public static void create(Context context) {
        Intent intent = new Intent(context, ReturnMoneyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected ReturnMoneyPresenter createPresenter() {
        return new ReturnMoneyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_money;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Sets the title to "退货管理" (return management).
        header.getTitle().setText("退货管理");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarColor(R.color.black).init();
        pay_list.setLayoutManager(new LinearLayoutManager(mContext));

        pay_list.useDefaultLoadMore();
        // 初始状态：数据不为空，还有更多数据。
        pay_list.loadMoreFinish(false, true);
        listDataBeans = new ArrayList<>();
        adapter = new ReturnMoneyListAdapter(R.layout.sendgoods_layout, mContext);
        pay_list.setAdapter(adapter);
        pay_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        pay_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets before loading, so page 1 replaces the old rows instead of being appended
                // after them.
                pageNo = 1;
                listDataBeans.clear();
                adapter.setNewData(listDataBeans);
                loadData();
                pay_list.loadMoreFinish(false, true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // secondState picks the screen: 0 opens ReturnMoneyChoiceActivity and 2 opens
                // ReturnMoneyCommitActivity, both with the row's orderId. Any other value ignores
                // the tap.
                if(listDataBeans.get(position).getSecondState() ==0){
                    ReturnMoneyChoiceActivity.create(mContext,listDataBeans.get(position).getOrderId());
                }else if(listDataBeans.get(position).getSecondState() ==2){
                    ReturnMoneyCommitActivity.create(mContext,listDataBeans.get(position).getOrderId());
                }

            }
        });
    }


    @Override
    protected void onResume() {
        // Also runs on first start, so the first page is loaded here. It refetches the list after
        // returning from either follow-up screen, so changed states show. It needs initData to
        // have created the list and the adapter.
        super.onResume();
        pageNo = 1;
        listDataBeans.clear();
        adapter.setNewData(listDataBeans);
        loadData();
        pay_list.loadMoreFinish(false, true);
    }

    private void loadData(){
        Map<String,Object> params = new HashMap<>();
        String tokenId = SPUtils.getToken();
        params.put("tokenId",tokenId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        mPresenter.getData(params);
    }

    @Override
    public void getReturnMoneyList(BaseModel<ReturnMoneyListBaean> baseModel) {
        // pageNo advances only when a page arrives, so a failed request asks for the same page
        // again.
        pageNo++;
        listDataBeans.addAll(baseModel.getData().getListData());
        adapter.setNewData(listDataBeans);

        // With count 5, a single reply of 5 rows matches and hides the footer. A count of 0 with
        // an empty page also matches at once, so paging stops.
        if (listDataBeans.size() == baseModel.getData().getCount()) {
            pay_list.loadMoreFinish(false, false);
        } else {
            pay_list.loadMoreFinish(false, true);
        }
        pay_refresh.setRefreshing(false);
        // Shows the total count followed by "单", the unit for orders.
        pay_zsl.setText(baseModel.getData().getCount()+"单");
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed page ends the refresh and the load-more, so the next load asks for it again.
        pay_refresh.setRefreshing(false);
        pay_list.loadMoreFinish(false, true);
    }
}
