/*
 * Looks up the header, month Spinner, refresh layout and record list of XSRecordsActivity by id
 * and stores them in its fields. Each lookup throws if the id is missing or the view has the wrong
 * type. unbind nulls those fields and throws if it is called a second time.
 */
package com.torneza.shop.diary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class XSRecordsActivity_ViewBinding implements Unbinder {
  private XSRecordsActivity target;

  @UiThread
  public XSRecordsActivity_ViewBinding(XSRecordsActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XSRecordsActivity_ViewBinding(XSRecordsActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.digit = Utils.findRequiredViewAsType(source, R.id.digit, "field 'digit'", Spinner.class);
    target.sales_records_refresh = Utils.findRequiredViewAsType(source, R.id.sales_records_refresh, "field 'sales_records_refresh'", SwipeRefreshLayout.class);
    target.sales_records_list = Utils.findRequiredViewAsType(source, R.id.sales_records_list, "field 'sales_records_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XSRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.header = null;
    target.digit = null;
    target.sales_records_refresh = null;
    target.sales_records_list = null;
  }
}
