/*
 * Shows a paged list of MessageBean entries with pull-to-refresh and load-more. initData builds
 * the empty list and adapter. onResume and pull-to-refresh both reset to page 1 and clear the
 * rows, then getData sends the stored token, pageNo and pageSize to the presenter. The presenter
 * answers through getMessage, which appends the page, advances pageNo and decides whether
 * load-more stays on, or through showError; both stop the refresh spinner. The list field is the
 * single backing list handed to the adapter, so it is changed in place and passed back with
 * setNewData.
 */
package com.torneza.shop.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseFragment;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.MessageBean;
import com.torneza.shop.home.adapter.MessageAdapter;
import com.torneza.shop.home.presenter.MessagePreenter;
import com.torneza.shop.home.view.IMessageView;
import com.torneza.shop.utils.SPUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleFragment extends BaseFragment<MessagePreenter> implements IMessageView{

    @BindView(R.id.frag_message_list)
    SwipeMenuRecyclerView frag_message_list;

    @BindView(R.id.frag_message_refresh)
    SwipeRefreshLayout frag_message_refresh;

    /**
     * Next page to request, counted from 1. Only getMessage advances it, so a failed request
     * retries the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MessageAdapter adapter;
    private List<MessageBean.ListDataBean> list;

    @Override
    protected MessagePreenter createPresenter() {
        return new MessagePreenter(this);
    }

    @Override
    protected void initView() {
        //加载更多
        frag_message_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                //加载更多数据
                getData();
            }
        });
        frag_message_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Clearing before the fetch makes page 1 replace the old rows instead of being
                // appended after them.
                list.clear();
                adapter.setNewData(list);
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        adapter.setNewData(list);
        pageNo = 1;
        getData();
    }

    private void getData(){
        String tokenId = SPUtils.getToken();
        // Without a stored token nothing is requested, pageNo is left unchanged and the spinner
        // stops.
        if(!TextUtils.isEmpty(tokenId)){
            Map<String,Object> params = new HashMap<>();
            params.put("tokenId",tokenId);
            params.put("pageNo",pageNo);
            params.put("pageSize",pageSize);
            mPresenter.getMessage(params);
        }else{
            frag_message_refresh.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_cricle;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new MessageAdapter(R.layout.item_message);
        frag_message_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts the footer in the has-more state, so the first scroll to the end can trigger
        // onLoadMore.
        frag_message_list.loadMoreFinish(false, true);
        frag_message_list.useDefaultLoadMore();
        frag_message_list.setAdapter(adapter);
    }

    @Override
    public void initImmersionBar() {
        //添加titleBarMarginTop
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBarMarginTop(getView()).statusBarDarkFont(true,0.2f).statusBarColor(R.color.theme).init();
    }

    @Override
    public void getMessage(BaseModel<MessageBean> model) {
        pageNo ++;
        list.addAll(model.getData().getListData());
        adapter.setNewData(list);
        // Load-more turns off once the row count equals the server's total. Example: a total of 23
        // with pageSize 10 gives 10, 20, then 23 rows, and only the third page ends it.
        if(list.size() == model.getData().getCount()){
            frag_message_list.loadMoreFinish(false, false);
        }else{
            frag_message_list.loadMoreFinish(false, true);
        }
        frag_message_refresh.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        frag_message_refresh.setRefreshing(false);
    }
}
