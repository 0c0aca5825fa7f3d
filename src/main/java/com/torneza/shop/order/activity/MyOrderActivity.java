/*
 * Order centre screen: a tab strip over a view pager with seven ShoppingOrderFragment pages. Each
 * page is given an order status code under the argument key "type". It has no presenter. initData
 * sets the header and status bar and attaches an adapter. It then hands the resource titles and
 * the fragments to the tab layout, which pairs them by index.
 */
package com.torneza.shop.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.CommonFragmentPagerAdapter;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.order.fragment.ShoppingOrderFragment;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.header)
    public Header mHeader;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTab;
    @BindView(R.id.tab_viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_head)
    public LinearLayout tab_head;

    protected CommonFragmentPagerAdapter adapter;
    private List<Fragment> list;


    /**
     * Takes no extras; every page's status code is fixed in getFragments.
     */
    public static void create(Context context) {

        Intent intent = new Intent(context, MyOrderActivity.class);

        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tablayout_viewpager_base_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so nothing here may use mPresenter.
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        //禁用
    }

    @Override
    protected void initData() {
        mHeader.getTitle().setText("订单中心");
        //透明状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();

        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The i-th title labels the i-th fragment, so the title array and getFragments must list
        // pages in the same order.
        mTab.setViewPager(mViewPager, getTitles(), this, getFragments());

    }

    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_shopping_order_titles);
    }


    //每个订单状态类型对应一个订单列表页
    private ArrayList<Fragment> getFragments() {

        list = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        // Codes run 00, 01, 02, 03, 05, 08, 06. The sixth tab carries 08 and the seventh 06, so
        // tab order differs from code order; keep the title array in this order when adding or
        // moving tabs.
        bundle1.putString("type", "00");
        list.add(ShoppingOrderFragment.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "01");
        list.add(ShoppingOrderFragment.newInstance(bundle2));
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "02");
        list.add(ShoppingOrderFragment.newInstance(bundle3));
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "03");
        list.add(ShoppingOrderFragment.newInstance(bundle4));
        Bundle bundle5 = new Bundle();
        bundle5.putString("type", "05");
        list.add(ShoppingOrderFragment.newInstance(bundle5));
        Bundle bundle7 = new Bundle();
        bundle7.putString("type", "08");
        list.add(ShoppingOrderFragment.newInstance(bundle7));
        Bundle bundle6 = new Bundle();
        bundle6.putString("type", "06");
        list.add(ShoppingOrderFragment.newInstance(bundle6));

        // The cast succeeds because list was just assigned an ArrayList.
        return (ArrayList<Fragment>) list;
    }
}
