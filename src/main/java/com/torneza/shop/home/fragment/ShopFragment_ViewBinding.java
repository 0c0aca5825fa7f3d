/*
 * Binds a ShopFragment to its SwipeRefreshLayout and its swipe-menu RecyclerView, and clears both
 * references in unbind.
 */
package com.torneza.shop.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.frag_home_refresh = Utils.findRequiredViewAsType(source, R.id.frag_home_refresh, "field 'frag_home_refresh'", SwipeRefreshLayout.class);
    target.frag_home_list = Utils.findRequiredViewAsType(source, R.id.frag_home_list, "field 'frag_home_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on; any use
    // of them after this point meets a null reference.
    target.frag_home_refresh = null;
    target.frag_home_list = null;
  }
}
