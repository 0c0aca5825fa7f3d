/*
 * Binds the four views of a SalesRecordsActivity (header, month spinner, refresh layout and record
 * list) into its fields, and clears them on unbind. The single-argument constructor searches the
 * window's decor view, so the content view must be set first. Each lookup throws when a view is
 * missing or has another type. unbind nulls the target before the fields, so a second call throws.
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

public class SalesRecordsActivity_ViewBinding implements Unbinder {
  private SalesRecordsActivity target;

  @UiThread
  public SalesRecordsActivity_ViewBinding(SalesRecordsActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesRecordsActivity_ViewBinding(SalesRecordsActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.digit = Utils.findRequiredViewAsType(source, R.id.digit, "field 'digit'", Spinner.class);
    target.sales_records_refresh = Utils.findRequiredViewAsType(source, R.id.sales_records_refresh, "field 'sales_records_refresh'", SwipeRefreshLayout.class);
    target.sales_records_list = Utils.findRequiredViewAsType(source, R.id.sales_records_list, "field 'sales_records_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.digit = null;
    target.sales_records_refresh = null;
    target.sales_records_list = null;
  }
}
