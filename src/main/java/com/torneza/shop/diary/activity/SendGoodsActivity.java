/*
 * Shows a paged list of orders returned by the presenter's findSendGoods call, along with their
 * total count, and opens an order's details when a row is tapped. onResume, pull-to-refresh and
 * load-more all go through loadData using the shared pageNo. onResume and refresh set pageNo to 1
 * first. showResult replaces the rows on page 1, appends them on later pages, advances pageNo and
 * stops load-more once the list size equals the count.
 */
package com.torneza.shop.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.SendGoodsBean;
import com.torneza.shop.bean.SendGoodsInfoBean;
import com.torneza.shop.diary.adapter.SendGoodsAdapter;
import com.torneza.shop.diary.presenter.SendGoodsPresenter;
import com.torneza.shop.diary.view.ISendGoodsView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SendGoodsActivity extends BaseActivity<SendGoodsPresenter> implements ISendGoodsView {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.frag_sendgoods_refresh)
    SwipeRefreshLayout frag_sendgoods_refresh;
    @BindView(R.id.frag_sendgoods_list)
    SwipeMenuRecyclerView frag_sendgoods_list;
    @BindView(R.id.sendgoods_tv_zsl)
    TextView sendgoods_tv_zsl;

    private int pageNo=1;
    private int pageSize=10;
    private SendGoodsAdapter adapter;

    private SendGoodsBean sendGoodsBean;
    /**
     * Holds every row loaded since the last page-1 result. The adapter and the click handler both
     * use this same list, so their positions match.
     */
    private List<SendGoodsBean.SendGoodsDetailBean> list;

    @Override
    protected SendGoodsPresenter createPresenter() {
        return new SendGoodsPresenter(this);
    }

    /**
     * Only builds the intent. The caller is responsible for starting the activity.
     */
    public static Intent create(Context context){
        return new Intent(context,SendGoodsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sendgoods;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        header.getTitle().setText("销售中心");
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
        list=new ArrayList<>();
        adapter=new SendGoodsAdapter(R.layout.sendgoods_layout,mContext);
        frag_sendgoods_list.setLayoutManager(new LinearLayoutManager(mContext));
        frag_sendgoods_list.useDefaultLoadMore();
        // Marks the list as not empty with more to load, so the load-more footer is active from
        // the start.
        frag_sendgoods_list.loadMoreFinish(false,true);
        frag_sendgoods_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        frag_sendgoods_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes showResult clear the old rows before adding the
                // answer.
                pageNo=1;
                loadData();
            }
        });
        frag_sendgoods_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row index maps directly into list because the adapter was given this list.
                SendGoodsInfo.create(mContext,list.get(position).getOrderId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is refreshed both on first start and on
        // returning from the details screen.
        pageNo=1;
        loadData();
    }

    void loadData(){
        String token= SPUtils.getToken();
        // With a null or empty token no request is made, so no result or error callback follows.
        if(!TextUtils.isEmpty(token)){
            mPresenter.findSendGoods(token,"01",pageNo,pageSize);
        }
    }

    @Override
    public void showResult(BaseModel<SendGoodsBean> bean) {
        frag_sendgoods_refresh.setRefreshing(false);
        sendGoodsBean=bean.getData();
        // Shows the total count reported in the result, not the number of rows loaded so far.
        sendgoods_tv_zsl.setText(sendGoodsBean.getCount()+" 单");
        // pageNo is still the number of the page just answered, so 1 means a fresh load whose rows
        // replace the old ones.
        if(pageNo==1){
            list.clear();
            adapter.setNewData(list);
        }
        list.addAll(sendGoodsBean.getListData());
        pageNo++;
        adapter.setNewData(list);
        // For example, with count 12 and pageSize 10, after page 1 the list holds 10 and load-more
        // stays open. After page 2 it holds 12 and load-more stops.
        if(bean.getData().getCount()==list.size()){
            frag_sendgoods_list.loadMoreFinish(false,false);
        }else{
            frag_sendgoods_list.loadMoreFinish(false,true);
        }

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed page ends the refresh and the load-more, so the next load asks for it again.
        frag_sendgoods_refresh.setRefreshing(false);
        frag_sendgoods_list.loadMoreFinish(false,true);
    }

    /**
     * The details, send and loading callbacks of the view interface do nothing on this list
     * screen.
     */
    @Override
    public void getGoodsInfo(BaseModel<SendGoodsInfoBean> model) {

    }

    @Override
    public void sendGoods() {

    }

    @Override
    public void showLoading() {

    }
}
