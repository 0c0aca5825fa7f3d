/*
 * Binds the order-success screen's header and its two text buttons, share_order_success_back and
 * share_order_success_go, and sends taps on either one to the activity's lowercase onClick. Both
 * button views are kept in private fields so that unbind can remove their listeners after clearing
 * the activity's fields. A second unbind throws.
 */
package com.torneza.shop.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class ShoppingOrderSuccessActivity_ViewBinding implements Unbinder {
  private ShoppingOrderSuccessActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs these
   * views to detach the listeners.
   */
  private View share_order_success_back_view;
  private View share_order_success_go_view;

  @UiThread
  public ShoppingOrderSuccessActivity_ViewBinding(ShoppingOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderSuccessActivity_ViewBinding(final ShoppingOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // If either id is absent from the layout, the constructor throws, using the quoted description
    // in the message.
    view = Utils.findRequiredView(source, R.id.share_order_success_back, "field 'share_order_success_back' and method 'onClick'");
    target.share_order_success_back = Utils.castView(view, R.id.share_order_success_back, "field 'share_order_success_back'", TextView.class);
    share_order_success_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the tapped view to one handler, which has to branch on that view
        // to tell back from go.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_order_success_go, "field 'share_order_success_go' and method 'onClick'");
    target.share_order_success_go = Utils.castView(view, R.id.share_order_success_go, "field 'share_order_success_go'", TextView.class);
    share_order_success_go_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.share_order_success_back = null;
    target.share_order_success_go = null;

    // Detaching both listeners drops their captured reference to the activity before the view
    // references are cleared.
    share_order_success_back_view.setOnClickListener(null);
    share_order_success_back_view = null;
    share_order_success_go_view.setOnClickListener(null);
    share_order_success_go_view = null;
  }
}
