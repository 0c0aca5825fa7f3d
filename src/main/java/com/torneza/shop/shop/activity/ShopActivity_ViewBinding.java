/*
 * Connects ShopActivity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * The two-argument constructor finds each view by id under the given root, checks its type and
 * assigns it to the field. unbind nulls every field and the stored target, so a second unbind call
 * fails.
 */
package com.torneza.shop.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.NoScrollWebView;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type. The quoted field
    // name appears in that error message.
    target.commodity_details_back = Utils.findRequiredViewAsType(source, R.id.commodity_details_back, "field 'commodity_details_back'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_pager, "field 'viewPager'", ViewPager.class);
    target.pagernum = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_pagernum, "field 'pagernum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_scroll, "field 'scrollView'", ScrollView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_web, "field 'webView'", NoScrollWebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_name, "field 'name'", TextView.class);
    target.vipprice = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_vipprice, "field 'vipprice'", TextView.class);
    target.realprice = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_realprice, "field 'realprice'", TextView.class);
    target.frag_commodity_details_spec = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_spec, "field 'frag_commodity_details_spec'", RecyclerView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_buy, "field 'buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeat call stops at the check above.
    this.target = null;

    target.commodity_details_back = null;
    target.viewPager = null;
    target.pagernum = null;
    target.scrollView = null;
    target.webView = null;
    target.name = null;
    target.vipprice = null;
    target.realprice = null;
    target.frag_commodity_details_spec = null;
    target.buy = null;
  }
}
