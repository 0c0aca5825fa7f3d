/*
 * Connects ReturnMoneyChoiceActivity's annotated view fields to the views in its layout, and
 * clears them again. The constructor looks up each id under a source view, checks the view's type
 * and stores it in the matching field. unbind sets every field back to null and may be called only
 * once.
 */
package com.torneza.shop.diary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class ReturnMoneyChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. It becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private ReturnMoneyChoiceActivity target;

  /**
   * Uses the window's decor view as the root, so every bound view must be somewhere inside the
   * activity's window.
   */
  @UiThread
  public ReturnMoneyChoiceActivity_ViewBinding(ReturnMoneyChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyChoiceActivity_ViewBinding(ReturnMoneyChoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is not found or the view
    // has another type. A layout that drops one of these ids therefore fails at bind time, not
    // later.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.return_money_commit_price = Utils.findRequiredViewAsType(source, R.id.return_money_commit_price, "field 'return_money_commit_price'", TextView.class);
    target.return_money_commit_sum = Utils.findRequiredViewAsType(source, R.id.return_money_commit_sum, "field 'return_money_commit_sum'", TextView.class);
    target.return_money_commit_feight = Utils.findRequiredViewAsType(source, R.id.return_money_commit_feight, "field 'return_money_commit_feight'", TextView.class);
    target.return_money_commit_num = Utils.findRequiredViewAsType(source, R.id.return_money_commit_num, "field 'return_money_commit_num'", TextView.class);
    target.return_money_commit_people = Utils.findRequiredViewAsType(source, R.id.return_money_commit_people, "field 'return_money_commit_people'", TextView.class);
    target.return_money_commit_copy_name = Utils.findRequiredViewAsType(source, R.id.return_money_commit_copy_name, "field 'return_money_commit_copy_name'", TextView.class);
    target.return_money_commit_commit = Utils.findRequiredViewAsType(source, R.id.return_money_commit_commit, "field 'return_money_commit_commit'", TextView.class);
    target.return_money_commit_back = Utils.findRequiredViewAsType(source, R.id.return_money_commit_back, "field 'return_money_commit_back'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.address_defilt = Utils.findRequiredViewAsType(source, R.id.address_defilt, "field 'address_defilt'", TextView.class);
    target.return_money_commit_list = Utils.findRequiredViewAsType(source, R.id.return_money_commit_list, "field 'return_money_commit_list'", RecyclerView.class);
    target.shoppingcar_address = Utils.findRequiredViewAsType(source, R.id.shoppingcar_address, "field 'shoppingcar_address'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyChoiceActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds on to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.header = null;
    target.return_money_commit_price = null;
    target.return_money_commit_sum = null;
    target.return_money_commit_feight = null;
    target.return_money_commit_num = null;
    target.return_money_commit_people = null;
    target.return_money_commit_copy_name = null;
    target.return_money_commit_commit = null;
    target.return_money_commit_back = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_info = null;
    target.address_defilt = null;
    target.return_money_commit_list = null;
    target.shoppingcar_address = null;
  }
}
