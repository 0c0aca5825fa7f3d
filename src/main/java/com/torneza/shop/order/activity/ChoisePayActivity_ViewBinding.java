/*
 * Binds ChoisePayActivity's view fields to views in its layout by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root. Each lookup must
 * find a view of the stated type, or it fails with the field name in the message. unbind may run
 * once; a second call throws.
 */
package com.torneza.shop.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class ChoisePayActivity_ViewBinding implements Unbinder {
  private ChoisePayActivity target;

  @UiThread
  public ChoisePayActivity_ViewBinding(ChoisePayActivity target) {
    // The decor view must already hold the inflated layout, so this runs after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoisePayActivity_ViewBinding(ChoisePayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.choise_pay_price = Utils.findRequiredViewAsType(source, R.id.choise_pay_price, "field 'choise_pay_price'", TextView.class);
    target.choise_pay_sum = Utils.findRequiredViewAsType(source, R.id.choise_pay_sum, "field 'choise_pay_sum'", TextView.class);
    target.choise_pay_feight = Utils.findRequiredViewAsType(source, R.id.choise_pay_feight, "field 'choise_pay_feight'", TextView.class);
    target.choise_pay_num = Utils.findRequiredViewAsType(source, R.id.choise_pay_num, "field 'choise_pay_num'", TextView.class);
    target.choise_pay_people = Utils.findRequiredViewAsType(source, R.id.choise_pay_people, "field 'choise_pay_people'", TextView.class);
    target.choise_pay_copy_name = Utils.findRequiredViewAsType(source, R.id.choise_pay_copy_name, "field 'choise_pay_copy_name'", TextView.class);
    target.choise_pay_commit = Utils.findRequiredViewAsType(source, R.id.choise_pay_commit, "field 'choise_pay_commit'", TextView.class);
    target.choise_pay_list = Utils.findRequiredViewAsType(source, R.id.choise_pay_list, "field 'choise_pay_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoisePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.header = null;
    target.choise_pay_price = null;
    target.choise_pay_sum = null;
    target.choise_pay_feight = null;
    target.choise_pay_num = null;
    target.choise_pay_people = null;
    target.choise_pay_copy_name = null;
    target.choise_pay_commit = null;
    target.choise_pay_list = null;
  }
}
