/*
 * Connects OrderInfoActivity's view fields to the views in its layout and later clears them. The
 * constructors look up each id under a root view and store the cast result in the matching field.
 * If an id is missing or has the wrong type, findRequiredViewAsType throws, so a layout change
 * must keep every id and type here in line with the fields. unbind reverses the work by nulling
 * every field.
 */
package com.torneza.shop.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

/**
 * Keeps the activity it filled so that unbind can reach the same fields later.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // With no root given, the window's decor view is used, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error message when the view
    // cannot be found or cast.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.shopping_order_info_type = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_type, "field 'shopping_order_info_type'", TextView.class);
    target.shopping_order_info_type_text = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_type_text, "field 'shopping_order_info_type_text'", TextView.class);
    target.shopping_order_info_price = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_price, "field 'shopping_order_info_price'", TextView.class);
    target.shopping_order_info_icon = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_icon, "field 'shopping_order_info_icon'", ImageView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_defilt = Utils.findRequiredViewAsType(source, R.id.address_defilt, "field 'address_defilt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.shopping_order_info_goods = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_goods, "field 'shopping_order_info_goods'", RecyclerView.class);
    target.shopping_order_info_ordernum = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_ordernum, "field 'shopping_order_info_ordernum'", TextView.class);
    target.shopping_order_info_time = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_time, "field 'shopping_order_info_time'", TextView.class);
    target.shopping_order_info_yunfei = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_yunfei, "field 'shopping_order_info_yunfei'", TextView.class);
    target.shopping_order_info_point = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_point, "field 'shopping_order_info_point'", TextView.class);
    target.shopping_order_action2 = Utils.findRequiredViewAsType(source, R.id.shopping_order_action2, "field 'shopping_order_action2'", TextView.class);
    target.shopping_order_action3 = Utils.findRequiredViewAsType(source, R.id.shopping_order_action3, "field 'shopping_order_action3'", TextView.class);
    target.ly_jifen = Utils.findRequiredViewAsType(source, R.id.ly_jifen, "field 'ly_jifen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and then each view field is set to null so the
    // activity no longer holds its views.
    this.target = null;

    target.header = null;
    target.shopping_order_info_type = null;
    target.shopping_order_info_type_text = null;
    target.shopping_order_info_price = null;
    target.shopping_order_info_icon = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_defilt = null;
    target.address_info = null;
    target.shopping_order_info_goods = null;
    target.shopping_order_info_ordernum = null;
    target.shopping_order_info_time = null;
    target.shopping_order_info_yunfei = null;
    target.shopping_order_info_point = null;
    target.shopping_order_action2 = null;
    target.shopping_order_action3 = null;
    target.ly_jifen = null;
  }
}
