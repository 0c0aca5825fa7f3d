/*
 * Binds the views of RealNameActivty to its annotated fields and clears them again. The
 * one-argument constructor searches the activity's decor view, the two-argument one searches any
 * given root, and unbind releases every reference.
 */
package com.torneza.shop.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.SendCodeTextView;

public class RealNameActivty_ViewBinding implements Unbinder {
  private RealNameActivty target;

  @UiThread
  public RealNameActivty_ViewBinding(RealNameActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivty_ViewBinding(RealNameActivty target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the description string
    // names the field in the error raised when the view is absent or has another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.real_name_name = Utils.findRequiredViewAsType(source, R.id.real_name_name, "field 'real_name_name'", EditText.class);
    target.real_name_card = Utils.findRequiredViewAsType(source, R.id.real_name_card, "field 'real_name_card'", EditText.class);
    target.real_name_code = Utils.findRequiredViewAsType(source, R.id.real_name_code, "field 'real_name_code'", EditText.class);
    target.real_name_send_code = Utils.findRequiredViewAsType(source, R.id.real_name_send_code, "field 'real_name_send_code'", SendCodeTextView.class);
    target.real_name_commit = Utils.findRequiredViewAsType(source, R.id.real_name_commit, "field 'real_name_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivty target = this.target;
    // A second unbind throws, because the first call nulls the stored target before it clears the
    // six fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.real_name_name = null;
    target.real_name_card = null;
    target.real_name_code = null;
    target.real_name_send_code = null;
    target.real_name_commit = null;
  }
}
