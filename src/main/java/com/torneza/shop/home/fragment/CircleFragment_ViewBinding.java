/*
 * Binds a CircleFragment to a swipe-menu RecyclerView and a SwipeRefreshLayout found by id, and
 * clears both in unbind.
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

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.frag_message_list = Utils.findRequiredViewAsType(source, R.id.frag_message_list, "field 'frag_message_list'", SwipeMenuRecyclerView.class);
    target.frag_message_refresh = Utils.findRequiredViewAsType(source, R.id.frag_message_refresh, "field 'frag_message_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a binding that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_message_list = null;
    target.frag_message_refresh = null;
  }
}
