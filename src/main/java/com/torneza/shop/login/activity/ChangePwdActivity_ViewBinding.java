/*
 * Binds a ChangePwdActivity to its Header, three EditTexts and a commit button by id, then clears
 * all five in unbind. No click listener is attached here, so the activity must set up any handling
 * of the commit button itself.
 */
package com.torneza.shop.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Passes the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so the layout and these fields must change together.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.change_pwd_code = Utils.findRequiredViewAsType(source, R.id.change_pwd_code, "field 'change_pwd_code'", EditText.class);
    target.change_pwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'change_pwd'", EditText.class);
    target.change_pwd2 = Utils.findRequiredViewAsType(source, R.id.change_pwd2, "field 'change_pwd2'", EditText.class);
    target.change_pwd_commit = Utils.findRequiredViewAsType(source, R.id.change_pwd_commit, "field 'change_pwd_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.change_pwd_code = null;
    target.change_pwd = null;
    target.change_pwd2 = null;
    target.change_pwd_commit = null;
  }
}
