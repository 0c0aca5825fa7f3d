/*
 * Screen that shows a paged list of agent entries and their total count, sending along the "pwd"
 * extra from the launching intent. initData sets up the list, load-more and pull-to-refresh, then
 * loadData asks the presenter for page pageNo of pageSize rows. The presenter answers through
 * showResult, which appends the page, advances pageNo and decides whether more pages remain, or
 * through showError. A refresh sets pageNo back to 1 and empties the shared listDataBeans before
 * it loads again.
 */
package com.torneza.shop.diary.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AgentBean;
import com.torneza.shop.diary.adapter.AgentAdapter;
import com.torneza.shop.diary.presenter.AgentPresenter;
import com.torneza.shop.diary.view.IAgentView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgentActivity extends BaseActivity<AgentPresenter> implements IAgentView {
    private String pwd=null;
    /**
     * Next page to request, starting at 1; showResult raises it after each page arrives, and a
     * refresh sets it back to 1.
     */
    private int pageNo=1;
    private int pageSize=10;
    private AgentBean agentBean;
    /**
     * All rows loaded so far. The adapter is given this same list each time, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<AgentBean.ListDataBean> listDataBeans;
    @BindView(R.id.agent_tv_zrs)
    TextView agent_tv_zrs;
    @BindView(R.id.frag_agent_list)
    SwipeMenuRecyclerView frag_agent_list;
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.frag_agent_refresh)
    SwipeRefreshLayout frag_agent_refresh;
    private AgentAdapter adapter;
    @Override
    protected AgentPresenter createPresenter() {
        return new AgentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        pwd=getIntent().getStringExtra("pwd");
    }

    @Override
    protected void initData() {
        listDataBeans=new ArrayList<>();
        header.getTitle().setText("管理中心");
        ImmersionBar.with(this).titleBarMarginTop(R.id.header)
                .statusBarDarkFont(true)
                .init();
        adapter=new AgentAdapter(R.layout.agent_layout,mContext);
        frag_agent_list.setLayoutManager(new LinearLayoutManager(mContext));
        frag_agent_list.useDefaultLoadMore();
        // Starts the load-more footer as not empty with more to load, so the first scroll to the
        // end can trigger loadMore; showResult turns this off once every row is held.
        frag_agent_list.loadMoreFinish(false, true);
        frag_agent_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        frag_agent_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Order matters: pageNo returns to 1 and the list empties before loadData, or the
                // refreshed first page would be appended after the old rows.
                pageNo=1;
                listDataBeans.clear();
                adapter.setNewData(listDataBeans);
                frag_agent_list.loadMoreFinish(false, true);
                loadData();
            }
        });
        frag_agent_list.setAdapter(adapter);
        loadData();
    }

    /**
     * 加载获取数据
     */
    void loadData(){
        String token= SPUtils.getToken();
        // With a null or empty token nothing is requested, so neither showResult nor showError
        // runs for this call.
        if(!TextUtils.isEmpty(token)){
            mPresenter.findAgent(token,pwd,pageNo,pageSize);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(BaseModel<AgentBean> bean) {
        // pageNo is raised as soon as a page arrives, so the next load-more asks for the page
        // after this one.
        pageNo++;
        frag_agent_refresh.setRefreshing(false);
        agentBean=bean.getData();
        agent_tv_zrs.setText(agentBean.getCount()+" 人");
        listDataBeans.addAll(agentBean.getListData());
        adapter.setNewData(listDataBeans);
        // Paging stops when the rows held equal the server's total count. For example, count 23
        // with pageSize 10 gives 10, 20 and then 23 rows, and the third page switches load-more
        // off.
        if(listDataBeans.size()==agentBean.getCount()){
            frag_agent_list.loadMoreFinish(false,false);
        }else{
            frag_agent_list.loadMoreFinish(false,true);
        }
    }

    @Override
    public void showError(String msg) {
        // A failed page ends the refresh and the load-more, so the next load asks for it again.
        frag_agent_refresh.setRefreshing(false);
        frag_agent_list.loadMoreFinish(false,true);
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }
}
