/*
 * Butter Knife binder for EnterpriseActivity. The constructor looks up the header, both text
 * inputs, the licence image and the submit button by id and stores them in the activity's fields;
 * unbind() sets them back to null. The one-argument form searches the window's decor view, so it
 * needs the content view already set.
 */
package com.torneza.shop.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  private EnterpriseActivity target;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterprise_name'", EditText.class);
    target.enterprise_num = Utils.findRequiredViewAsType(source, R.id.enterprise_num, "field 'enterprise_num'", EditText.class);
    target.enterprise_img = Utils.findRequiredViewAsType(source, R.id.enterprise_img, "field 'enterprise_img'", ImageView.class);
    target.enterprise_commit = Utils.findRequiredViewAsType(source, R.id.enterprise_commit, "field 'enterprise_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseActivity target = this.target;
    // Clearing target before touching the fields makes any second unbind() fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.enterprise_name = null;
    target.enterprise_num = null;
    target.enterprise_img = null;
    target.enterprise_commit = null;
  }
}
