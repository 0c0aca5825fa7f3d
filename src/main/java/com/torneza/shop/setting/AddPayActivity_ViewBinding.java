/*
 * Butter Knife binder that fills AddPayActivity's @BindView fields from the layout and clears them
 * again. The one-argument constructor searches the window's decor view, so the activity's layout
 * must already be set. Each lookup throws if the id is missing or the view has a different type.
 * unbind() nulls every field and may run only once.
 */
package com.torneza.shop.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class AddPayActivity_ViewBinding implements Unbinder {
  private AddPayActivity target;

  @UiThread
  public AddPayActivity_ViewBinding(AddPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayActivity_ViewBinding(AddPayActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.layout_card = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layout_card'", LinearLayout.class);
    target.layout_other = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layout_other'", LinearLayout.class);
    target.pay_card = Utils.findRequiredViewAsType(source, R.id.pay_card, "field 'pay_card'", EditText.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", EditText.class);
    target.pay_count = Utils.findRequiredViewAsType(source, R.id.pay_count, "field 'pay_count'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayActivity target = this.target;
    // A second unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.real_name = null;
    target.layout_card = null;
    target.layout_other = null;
    target.pay_card = null;
    target.pay_name = null;
    target.pay_count = null;
    target.commit = null;
  }
}
