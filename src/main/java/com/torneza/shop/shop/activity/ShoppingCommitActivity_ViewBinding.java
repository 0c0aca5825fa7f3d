/*
 * Connects the @BindView fields of ShoppingCommitActivity to views found by id under a root view,
 * and clears them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * which fails at bind time when a required id is missing or its view has another type, and uses
 * the description string to name the field.
 */
package com.torneza.shop.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

/**
 * Holds the activity between binding and unbind; a null target marks the bindings as cleared.
 */
public class ShoppingCommitActivity_ViewBinding implements Unbinder {
  private ShoppingCommitActivity target;

  @UiThread
  public ShoppingCommitActivity_ViewBinding(ShoppingCommitActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The layout must already be set, because each lookup needs its view to exist under source.
   */
  @UiThread
  public ShoppingCommitActivity_ViewBinding(ShoppingCommitActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.shoppingcar_address = Utils.findRequiredViewAsType(source, R.id.shoppingcar_address, "field 'shoppingcar_address'", RelativeLayout.class);
    target.shoppingcar_no_address = Utils.findRequiredViewAsType(source, R.id.shoppingcar_no_address, "field 'shoppingcar_no_address'", RelativeLayout.class);
    target.shoppingcar_commit_list = Utils.findRequiredViewAsType(source, R.id.shoppingcar_commit_list, "field 'shoppingcar_commit_list'", RecyclerView.class);
    target.car_commit_goods_num = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_num, "field 'car_commit_goods_num'", TextView.class);
    target.car_commit_goods_price = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_price, "field 'car_commit_goods_price'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", RelativeLayout.class);
    target.car_commit_goods_jifen = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_jifen, "field 'car_commit_goods_jifen'", CheckBox.class);
    target.car_commit_goods_jifennum = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_jifennum, "field 'car_commit_goods_jifennum'", EditText.class);
    target.car_commit_goods_myjifen = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_myjifen, "field 'car_commit_goods_myjifen'", TextView.class);
    target.car_commit_goods_pricejifen = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_pricejifen, "field 'car_commit_goods_pricejifen'", TextView.class);
    target.shoppingcar_freight = Utils.findRequiredViewAsType(source, R.id.shoppingcar_freight, "field 'shoppingcar_freight'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_go_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_defilt = Utils.findRequiredViewAsType(source, R.id.address_defilt, "field 'address_defilt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.shoppingcar_address = null;
    target.shoppingcar_no_address = null;
    target.shoppingcar_commit_list = null;
    target.car_commit_goods_num = null;
    target.car_commit_goods_price = null;
    target.jifen = null;
    target.car_commit_goods_jifen = null;
    target.car_commit_goods_jifennum = null;
    target.car_commit_goods_myjifen = null;
    target.car_commit_goods_pricejifen = null;
    target.shoppingcar_freight = null;
    target.tv_total_price = null;
    target.tv_go_to_pay = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_defilt = null;
    target.address_info = null;
  }
}
