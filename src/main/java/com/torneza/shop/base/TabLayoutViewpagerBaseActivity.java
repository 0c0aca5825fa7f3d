/*
 * Abstract screen that pairs a sliding tab strip with a view pager. Subclasses supply the
 * fragments and tab titles. initData styles the status bar with the header as title bar, attaches
 * a pager adapter, and then hands the pager, titles and fragments to the tab strip. The four view
 * fields are filled by the companion binding class.
 */
package com.torneza.shop.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;

public abstract class TabLayoutViewpagerBaseActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTab;
    @BindView(R.id.tab_viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.header)
    public Header mHeader;
    @BindView(R.id.tab_head)
    public LinearLayout tab_head;

    /**
     * Created in initData and null before then, so getCurrentTitle must not run earlier.
     */
    protected CommonFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.tablayout_viewpager_base_activity;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();//状态栏黑色字体
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTab.setViewPager(mViewPager, getTitles(), this, getFragments());
    }

    /**
     * Read once during initData and passed to the tab strip together with getTitles.
     */
    public abstract ArrayList<Fragment> getFragments();

    public abstract String[] getTitles();

    public void setHeaderTitle(String title){
        mHeader.getTitle().setText(title);
    }

    /**
     * Indexes the adapter's title list by the pager's current position.
     */
    public String getCurrentTitle(){
        return adapter.getTitleList().get(mViewPager.getCurrentItem());
    }

}
