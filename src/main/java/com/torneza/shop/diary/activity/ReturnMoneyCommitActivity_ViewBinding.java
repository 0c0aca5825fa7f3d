/*
 * Connects the fields of a ReturnMoneyCommitActivity to the views in its layout and later
 * disconnects them. A constructor looks up each view by id inside a root view and stores it in the
 * activity field of the same name. unbind then nulls those same fields and drops the activity
 * reference. The required order is to construct once and then unbind once.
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

public class ReturnMoneyCommitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value marks the bindings as
   * already cleared.
   */
  private ReturnMoneyCommitActivity target;

  @UiThread
  public ReturnMoneyCommitActivity_ViewBinding(ReturnMoneyCommitActivity target) {
    // Searches the window's decor view, so every bound view must already be in the activity's
    // content when this runs, which means after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyCommitActivity_ViewBinding(ReturnMoneyCommitActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another class. A layout change that drops or retypes any of these fifteen views
    // therefore fails at bind time rather than later.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.return_money_commit_price = Utils.findRequiredViewAsType(source, R.id.return_money_commit_price, "field 'return_money_commit_price'", TextView.class);
    target.return_money_commit_sum = Utils.findRequiredViewAsType(source, R.id.return_money_commit_sum, "field 'return_money_commit_sum'", TextView.class);
    target.return_money_commit_feight = Utils.findRequiredViewAsType(source, R.id.return_money_commit_feight, "field 'return_money_commit_feight'", TextView.class);
    target.return_money_commit_num = Utils.findRequiredViewAsType(source, R.id.return_money_commit_num, "field 'return_money_commit_num'", TextView.class);
    target.return_money_commit_people = Utils.findRequiredViewAsType(source, R.id.return_money_commit_people, "field 'return_money_commit_people'", TextView.class);
    target.return_money_commit_copy_name = Utils.findRequiredViewAsType(source, R.id.return_money_commit_copy_name, "field 'return_money_commit_copy_name'", TextView.class);
    target.return_money_commit_commit = Utils.findRequiredViewAsType(source, R.id.return_money_commit_commit, "field 'return_money_commit_commit'", TextView.class);
    target.return_money_commit_wuliu = Utils.findRequiredViewAsType(source, R.id.return_money_commit_wuliu, "field 'return_money_commit_wuliu'", TextView.class);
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
    // The target is copied and nulled before the fields are touched. A second call therefore finds
    // null and throws instead of clearing the activity again.
    ReturnMoneyCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity. Any activity code that reads these
    // fields after unbind sees null.
    target.header = null;
    target.return_money_commit_price = null;
    target.return_money_commit_sum = null;
    target.return_money_commit_feight = null;
    target.return_money_commit_num = null;
    target.return_money_commit_people = null;
    target.return_money_commit_copy_name = null;
    target.return_money_commit_commit = null;
    target.return_money_commit_wuliu = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_info = null;
    target.address_defilt = null;
    target.return_money_commit_list = null;
    target.shoppingcar_address = null;
  }
}
