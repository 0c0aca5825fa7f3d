/*
 * Shows the home shop tab: a pull-to-refresh list of goods with an image carousel as its list
 * header. initData builds the adapter and an empty list, initView wires the list, header and
 * listeners and asks for the banner, and onResume loads the first page. Requests go out through
 * ShopFragmentPresenter, which answers via showBanner and showGoods. pageNo is shared state:
 * loadData sends it, showGoods clears the list on page 1 and then moves it forward, and refresh or
 * resume set it back to 1.
 */
package com.torneza.shop.home.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseFragment;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.HomeShopBean;
import com.torneza.shop.home.adapter.HomeShopAdapter;
import com.torneza.shop.home.presenter.ShopFragmentPresenter;
import com.torneza.shop.home.view.IShopFragmentView;
import com.torneza.shop.shop.activity.ShopActivity;
import com.torneza.shop.utils.GlideImageLoader;
import com.torneza.shop.utils.SPUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment<ShopFragmentPresenter> implements IShopFragmentView{

    @BindView(R.id.frag_home_refresh)
    SwipeRefreshLayout frag_home_refresh;

    @BindView(R.id.frag_home_list)
    SwipeMenuRecyclerView frag_home_list;

    private int pageNo = 1; //监听的当前页码
    private int pageSize = 10; //每页数据量

    private View headerView; //头布局
    private Banner banner;

    private HomeShopAdapter adapter; //首页商品详情显示的适配器
    private List<HomeShopBean.ListBean> listBeans; //首页商品列表数据集合

    @Override
    protected ShopFragmentPresenter createPresenter() {
        // The fragment passes itself as the view, so presenter replies land in showBanner,
        // showGoods and showError here.
        return new ShopFragmentPresenter(this);
    }

    @Override
    protected void initView() {

        // Inflated without a parent; the banner is looked up inside it, and the whole view is
        // attached later as the adapter's header.
        headerView = View.inflate(mContext, R.layout.header_home_shop, null);
        banner = (Banner) headerView.findViewById(R.id.hBanner);

        frag_home_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with the list not marked empty and more pages assumed, so scrolling to the end
        // calls loadData for the next page.
        frag_home_list.loadMoreFinish(false, true);
        frag_home_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        frag_home_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loading so showGoods treats the reply as page 1 and drops the old
                // items.
                pageNo = 1;
                loadBanner();
                loadData();
            }
        });

        // adapter is only built in initData, so that must have run before this point or this call
        // fails on a null reference.
        adapter.setHeaderView(headerView);
        frag_home_list.setAdapter(adapter);
        loadBanner();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳商品详情
                ShopActivity.create(mContext, listBeans.get(position).getId());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads from page 1, which replaces any pages loaded before.
        pageNo = 1 ;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // The token is optional: it is added only when stored and non-empty, so a request without
        // a sign-in still goes out.
        String tokenId = SPUtils.getToken();
        if (!TextUtils.isEmpty(tokenId)){
            params.put("tokenId", tokenId);
        }
        // pageNo is the page being asked for; showGoods advances it only after a reply arrives.
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);

        // A fixed value sent with every list request.
        params.put("marketingType", "01");
        mPresenter.getShopList(params);

    }

    private void loadBanner() {
        mPresenter.getBanner();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_shop;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }


    @Override
    protected void initData() {
        adapter = new HomeShopAdapter(R.layout.item_home_shop, mContext);
        listBeans = new ArrayList<>();
    }

    @Override
    public void showBanner(BaseModel<com.torneza.shop.bean.Banner[]> banners) {
        // Arrays.asList gives a fixed-size list view over the returned array; no array gives null,
        // which setBannerOneDatas answers with the local icon.
        setBannerOneDatas(banners.getData() == null ? null : Arrays.asList(banners.getData()));
    }


    @Override
    public void showGoods(BaseModel<HomeShopBean> model) {
        // On page 1 the old items are dropped first, so refresh and resume replace the list rather
        // than append to it.
        if (pageNo == 1) {
            listBeans.clear();
            adapter.setNewData(listBeans);
        }
        // Advanced on each successful reply, so the next loadData asks for the following page.
        pageNo ++;
        frag_home_refresh.setRefreshing(false); //刷新完成状态
        listBeans.addAll(model.getData().getList()); //获取listbean
        adapter.setNewData(listBeans); //给适配器设置数据
        // With pageSize 10 and a total of 25, pages 1 and 2 leave 20 items, so loading more stays
        // on; page 3 brings the count to 25, equal to the total, and the second argument turns
        // further loading off.
        if (model.getData().getTotal() == listBeans.size()) { //如果全部数据总量等于当前拥有数据量
            frag_home_list.loadMoreFinish(false, false);
        } else {
            frag_home_list.loadMoreFinish(false, true);
        }
    }

    /**
     * banner设置图片
     *
     * @param advertList
     */
    private void setBannerOneDatas(List<com.torneza.shop.bean.Banner> advertList) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        if (advertList == null || advertList.size() ==0) {
            // Missing or empty banner data leaves the app's own launcher icon as the only slide.
            List<Integer> images = new ArrayList<>();
            images.add(R.mipmap.ic_launcher_round);
            banner.setImages(images);
        } else {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < advertList.size(); i++) {
                // A blank picture keeps its slot with a fixed fallback image, so slide positions
                // still match advertList.
                if (TextUtils.isEmpty(advertList.get(i).bannerPic)) {
                    images.add("http://img.shop.example/rainbow/400927212376418c9596d5399fac98d4");
                } else {
                    images.add(advertList.get(i).bannerPic);
                }
            }
            banner.setImages(images);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        }
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    @Override
    public void initImmersionBar() {
        //初始化沉浸式
        mImmersionBar = ImmersionBar.with(this);
        // Pushes the fragment's root view below the status bar and switches to dark status bar
        // text on the theme colour.
        mImmersionBar
                .titleBarMarginTop(getView()) //view
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认白色
                .statusBarColor(R.color.theme)
                .init();
    }
}
