/*
 * Connects the activity's seven @BindView fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup goes through Utils.findRequiredViewAsType, which fails when a view is missing
 * or of another type and names the field in its message.
 */
package com.torneza.shop.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class GoodsOrderPayActivity_ViewBinding implements Unbinder {
  private GoodsOrderPayActivity target;

  @UiThread
  public GoodsOrderPayActivity_ViewBinding(GoodsOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderPayActivity_ViewBinding(GoodsOrderPayActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.radio_pay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radio_pay'", RadioGroup.class);
    target.pay_realpoint = Utils.findRequiredViewAsType(source, R.id.pay_realpoint, "field 'pay_realpoint'", TextView.class);
    target.pay_point = Utils.findRequiredViewAsType(source, R.id.pay_point, "field 'pay_point'", TextView.class);
    target.pay_commit = Utils.findRequiredViewAsType(source, R.id.pay_commit, "field 'pay_commit'", Button.class);
    target.pay_use_point = Utils.findRequiredViewAsType(source, R.id.pay_use_point, "field 'pay_use_point'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderPayActivity target = this.target;
    // Nulling target first means a second unbind throws instead of silently clearing fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.pay_price = null;
    target.radio_pay = null;
    target.pay_realpoint = null;
    target.pay_point = null;
    target.pay_commit = null;
    target.pay_use_point = null;
  }
}
