/*
 * Binds a MyOrderActivity to a Header, a SlidingTabLayout, a ViewPager and a LinearLayout, and
 * nulls them in unbind.
 */
package com.torneza.shop.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Field names differ from ids here: mHeader is found at header, mTab at tab_layout and
    // mViewPager at tab_viewPager, so renaming an id in the layout means changing it in this
    // lookup, not in the field.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'mViewPager'", ViewPager.class);
    target.tab_head = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'tab_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind fails fast here.
    this.target = null;

    target.mHeader = null;
    target.mTab = null;
    target.mViewPager = null;
    target.tab_head = null;
  }
}
