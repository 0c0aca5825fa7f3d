/*
 * Binds the add-address screen's views into MyAddAddressActivity fields and sends clicks on
 * btn_save and tv_city1 to its OnClick method; unbind undoes all of this. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails on a
 * missing id. unbind may run only once.
 */
package com.torneza.shop.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class MyAddAddressActivity_ViewBinding implements Unbinder {
  private MyAddAddressActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these two views.
   */
  private View btn_save_view;
  private View tv_city1_view;

  @UiThread
  public MyAddAddressActivity_ViewBinding(MyAddAddressActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddAddressActivity_ViewBinding(final MyAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw instead of leaving the field
    // null.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'OnClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btn_save_view = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the first one, so one quick double tap cannot save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same OnClick, which has to tell them apart by the view
        // passed in.
        target.OnClick(p0);
      }
    });
    target.tv_layout_city1 = Utils.findRequiredViewAsType(source, R.id.tv_layout_city1, "field 'tv_layout_city1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city1, "field 'tv_city1' and method 'OnClick'");
    target.tv_city1 = Utils.castView(view, R.id.tv_city1, "field 'tv_city1'", TextView.class);
    tv_city1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_Mobile = Utils.findRequiredViewAsType(source, R.id.et_Mobile, "field 'et_Mobile'", EditText.class);
    target.et_shouhuoren = Utils.findRequiredViewAsType(source, R.id.et_shouhuoren, "field 'et_shouhuoren'", EditText.class);
    target.et_xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.et_xiangxidizhi, "field 'et_xiangxidizhi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.btn_save = null;
    target.tv_layout_city1 = null;
    target.tv_city1 = null;
    target.et_Mobile = null;
    target.et_shouhuoren = null;
    target.et_xiangxidizhi = null;

    // Removing the listeners stops these views from keeping a reference to the activity after the
    // binding is released.
    btn_save_view.setOnClickListener(null);
    btn_save_view = null;
    tv_city1_view.setOnClickListener(null);
    tv_city1_view = null;
  }
}
