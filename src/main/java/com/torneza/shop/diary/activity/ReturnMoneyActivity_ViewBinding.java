/*
 * Binds ReturnMoneyActivity's header, total label, refresh layout and list to their layout views
 * by id, and clears those fields on unbind. A lookup throws when a view is missing or has another
 * type, and unbinding twice throws.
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

public class ReturnMoneyActivity_ViewBinding implements Unbinder {
  private ReturnMoneyActivity target;

  @UiThread
  public ReturnMoneyActivity_ViewBinding(ReturnMoneyActivity target) {
    // The decor view root needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyActivity_ViewBinding(ReturnMoneyActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.pay_zsl = Utils.findRequiredViewAsType(source, R.id.pay_zsl, "field 'pay_zsl'", TextView.class);
    target.pay_refresh = Utils.findRequiredViewAsType(source, R.id.pay_refresh, "field 'pay_refresh'", SwipeRefreshLayout.class);
    target.pay_list = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'pay_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyActivity target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the four view fields so the activity no longer points at its views.
    target.header = null;
    target.pay_zsl = null;
    target.pay_refresh = null;
    target.pay_list = null;
  }
}
