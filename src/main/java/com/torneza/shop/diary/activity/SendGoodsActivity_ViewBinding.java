/*
 * Binds the four views of a SendGoodsActivity (header, refresh layout, order list and count text)
 * into its fields, and clears them on unbind. The single-argument constructor searches the
 * window's decor view, so the content view must be set first. Each lookup throws when a view is
 * missing or has another type. unbind nulls the target before the fields, so calling it twice
 * throws.
 */
package com.torneza.shop.diary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SendGoodsActivity_ViewBinding implements Unbinder {
  private SendGoodsActivity target;

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.frag_sendgoods_refresh = Utils.findRequiredViewAsType(source, R.id.frag_sendgoods_refresh, "field 'frag_sendgoods_refresh'", SwipeRefreshLayout.class);
    target.frag_sendgoods_list = Utils.findRequiredViewAsType(source, R.id.frag_sendgoods_list, "field 'frag_sendgoods_list'", SwipeMenuRecyclerView.class);
    target.sendgoods_tv_zsl = Utils.findRequiredViewAsType(source, R.id.sendgoods_tv_zsl, "field 'sendgoods_tv_zsl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.frag_sendgoods_refresh = null;
    target.frag_sendgoods_list = null;
    target.sendgoods_tv_zsl = null;
  }
}
