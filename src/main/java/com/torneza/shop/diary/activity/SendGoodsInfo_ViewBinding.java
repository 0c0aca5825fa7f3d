/*
 * Looks up each view of SendGoodsInfo by id, stores it in the matching field, and clears those
 * fields again. The one-argument constructor searches the activity's window; the two-argument one
 * searches any root view it is given. Each lookup uses findRequiredViewAsType, which throws when
 * an id is missing or the view is not of the expected class. unbind sets every bound field back to
 * null and works only once.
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
import com.torneza.shop.widget.MyOneLineView;

public class SendGoodsInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private SendGoodsInfo target;

  @UiThread
  public SendGoodsInfo_ViewBinding(SendGoodsInfo target) {
    // The decor view is the root of the whole window, so every id in the layout set by the
    // activity can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsInfo_ViewBinding(SendGoodsInfo target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when this id is missing or the view is
    // not a Header.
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
    target.expressNumber = Utils.findRequiredViewAsType(source, R.id.expressNumber, "field 'expressNumber'", EditText.class);
    target.shopping_order_info_express = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_express, "field 'shopping_order_info_express'", MyOneLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsInfo target = this.target;
    // Makes unbind single use: a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference first, so this binding no longer holds the activity.
    this.target = null;

    // After this point the activity no longer references any of its bound views.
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
    target.shopping_order_info_express = null;
  }
}
