/*
 * Lists the user's payment orders page by page and opens PayInfoActivity for a tapped one.
 * loadData sends the token, pageNo and pageSize to PayPresenter. Each reply lands in getPayList,
 * which appends the page, advances pageNo and tells the recycler view whether more pages remain.
 * Pull-to-refresh and every onResume reset pageNo to 1 and empty the list before loading again,
 * while scrolling to the end loads the next page. listDataBeans is the list the adapter shows and
 * the one that item clicks index into.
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
import com.torneza.shop.bean.PayInfoBean;
import com.torneza.shop.bean.PayList;
import com.torneza.shop.diary.adapter.PayListAdapter;
import com.torneza.shop.diary.presenter.PayPresenter;
import com.torneza.shop.diary.view.IPayView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayListActivity extends BaseActivity<PayPresenter> implements IPayView {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.pay_zsl)
    TextView pay_zsl;
    @BindView(R.id.pay_refresh)
    SwipeRefreshLayout pay_refresh;
    @BindView(R.id.pay_list)
    SwipeMenuRecyclerView pay_list;

    /**
     * Shared by the adapter, the click handler and every reset, and filled only in getPayList.
     */
    private List<PayList.ListDataBean> listDataBeans;
    private PayListAdapter adapter;
    /**
     * Next page to request; it starts at 1 and grows by one for each page received.
     */
    private int pageNo =1;
    private int pageSize = 10;

    public static void create(Context context) {
        Intent intent = new Intent(context, PayListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("支付中心");
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarColor(R.color.black).init();

        pay_list.setLayoutManager(new LinearLayoutManager(mContext));

        // Enables the default load-more footer, which calls the LoadMoreListener set below when
        // the list reaches its end.
        pay_list.useDefaultLoadMore();
        // 初始状态：数据不为空，还有更多数据。
        pay_list.loadMoreFinish(false, true);
        listDataBeans = new ArrayList<>();
        adapter = new PayListAdapter(R.layout.sendgoods_layout, mContext);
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
                // pageNo and the list are cleared before loadData, so the reply for page 1
                // replaces the old rows instead of being appended after them.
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
                // position indexes listDataBeans, which is the same list the adapter was given.
                PayInfoActivity.create(mContext,listDataBeans.get(position).getId());
            }
        });

    }

    @Override
    protected void onResume() {
        // Also runs on first start, so the first page is loaded here and not in initData; it
        // reloads again after returning from PayInfoActivity. It relies on initData having already
        // created listDataBeans and the adapter.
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
        mPresenter.getPayList(params);
    }

    @Override
    public void getPayList(BaseModel<PayList> baseModel) {
        // pageNo moves on only when a page arrives, so a failed request is retried with the same
        // page number.
        pageNo++;
        listDataBeans.addAll(baseModel.getData().getListData());
        adapter.setNewData(listDataBeans);

        // Paging stops once the rows held equal the server's count. With count 23 and pageSize 10,
        // the list holds 10, then 20, then 23 rows, so the third reply sets hasMore to false.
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

    @Override
    public void commit() {

    }

    @Override
    public void getPayInfo(BaseModel<PayInfoBean> model) {

    }
}
