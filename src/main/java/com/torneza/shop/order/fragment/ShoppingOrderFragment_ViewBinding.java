/*
 * Connects ShoppingOrderFragment to its layout. The constructor finds the refresh layout and the
 * swipe-menu list in the given root view by id and stores them in the fragment's fields. unbind
 * clears them again.
 */
package com.torneza.shop.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingOrderFragment_ViewBinding implements Unbinder {
  private ShoppingOrderFragment target;

  @UiThread
  public ShoppingOrderFragment_ViewBinding(ShoppingOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error names the field given in the message.
    target.frag_order_refresh = Utils.findRequiredViewAsType(source, R.id.frag_order_refresh, "field 'frag_order_refresh'", SwipeRefreshLayout.class);
    target.frag_order_list = Utils.findRequiredViewAsType(source, R.id.frag_order_list, "field 'frag_order_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderFragment target = this.target;
    // The target is cleared on the first unbind, so any further call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_order_refresh = null;
    target.frag_order_list = null;
  }
}
