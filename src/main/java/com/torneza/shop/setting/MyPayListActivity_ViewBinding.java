/*
 * Binds MyPayListActivity's header, list and add button, and routes taps on the button to the
 * activity's OnClick. The button view is also kept in add_pay_type_view so that unbind can detach
 * its listener. unbind then nulls the activity's fields and may run only once.
 */
package com.torneza.shop.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class MyPayListActivity_ViewBinding implements Unbinder {
  private MyPayListActivity target;

  /**
   * Kept separately from target.add_pay_type because unbind nulls the activity's fields before it
   * removes the listener.
   */
  private View add_pay_type_view;

  @UiThread
  public MyPayListActivity_ViewBinding(MyPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayListActivity_ViewBinding(final MyPayListActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.my_pay_list = Utils.findRequiredViewAsType(source, R.id.my_pay_list, "field 'my_pay_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_pay_type, "field 'add_pay_type' and method 'OnClick'");
    target.add_pay_type = Utils.castView(view, R.id.add_pay_type, "field 'add_pay_type'", TextView.class);
    add_pay_type_view = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.my_pay_list = null;
    target.add_pay_type = null;

    // Removing the listener drops the anonymous listener's hold on the final target captured in
    // the constructor.
    add_pay_type_view.setOnClickListener(null);
    add_pay_type_view = null;
  }
}
