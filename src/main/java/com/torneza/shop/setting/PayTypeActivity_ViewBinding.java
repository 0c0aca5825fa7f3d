/*
 * Assigns PayTypeActivity's header and pay_type_list from the layout and nulls them on unbind; no
 * click handlers are bound. A lookup throws if either view is missing or has another class, and
 * unbind throws on a second call.
 */
package com.torneza.shop.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    // The decor view is the root that gets searched, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeActivity_ViewBinding(PayTypeActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.pay_type_list = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'pay_type_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.pay_type_list = null;
  }
}
