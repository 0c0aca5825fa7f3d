/*
 * Connects PayInfoActivity's view fields to the views of its layout and releases them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. Each field is looked up by its id and checked against its declared type. unbind
 * clears every field it set and can run only once per binding.
 */
package com.torneza.shop.diary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class PayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which keeps it reachable for as long as it is bound.
   */
  private PayInfoActivity target;

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another class, and the quoted field name goes into that message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.shopping_order_pic = Utils.findRequiredViewAsType(source, R.id.shopping_order_pic, "field 'shopping_order_pic'", ImageView.class);
    target.shopping_order_name = Utils.findRequiredViewAsType(source, R.id.shopping_order_name, "field 'shopping_order_name'", TextView.class);
    target.shopping_order_price = Utils.findRequiredViewAsType(source, R.id.shopping_order_price, "field 'shopping_order_price'", TextView.class);
    target.shopping_order_number = Utils.findRequiredViewAsType(source, R.id.shopping_order_number, "field 'shopping_order_number'", TextView.class);
    target.shopping_order_info_ordernum = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_ordernum, "field 'shopping_order_info_ordernum'", TextView.class);
    target.shopping_order_info_time = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_time, "field 'shopping_order_info_time'", TextView.class);
    target.shopping_order_info_sum = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_sum, "field 'shopping_order_info_sum'", TextView.class);
    target.shopping_order_info_yunfei = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_yunfei, "field 'shopping_order_info_yunfei'", TextView.class);
    target.sendgoods_commit = Utils.findRequiredViewAsType(source, R.id.sendgoods_commit, "field 'sendgoods_commit'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.address_copy = Utils.findRequiredViewAsType(source, R.id.address_copy, "field 'address_copy'", TextView.class);
    // expressNumber must exist in the layout even though PayInfoActivity hides it.
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.expressNumber, "field 'expressNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be cleared before the views are nulled
    // through the copy.
    PayInfoActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null drops the activity's references to its view tree.
    target.header = null;
    target.shopping_order_pic = null;
    target.shopping_order_name = null;
    target.shopping_order_price = null;
    target.shopping_order_number = null;
    target.shopping_order_info_ordernum = null;
    target.shopping_order_info_time = null;
    target.shopping_order_info_sum = null;
    target.shopping_order_info_yunfei = null;
    target.sendgoods_commit = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_info = null;
    target.address_copy = null;
    target.expressNumber = null;
  }
}
