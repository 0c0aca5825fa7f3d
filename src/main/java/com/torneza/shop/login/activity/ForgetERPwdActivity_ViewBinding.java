/*
 * Connects ForgetERPwdActivity's @BindView fields to views in its content and releases them again.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * form assigns each field through Utils.findRequiredViewAsType, which throws when an id is missing
 * or has the wrong type. unbind() nulls every field and the stored target so the views can be
 * released.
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
import com.torneza.shop.widget.SendCodeTextView;

public class ForgetERPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the bindings as cleared.
   */
  private ForgetERPwdActivity target;

  @UiThread
  public ForgetERPwdActivity_ViewBinding(ForgetERPwdActivity target) {
    // Binding must run after the content view is set, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetERPwdActivity_ViewBinding(ForgetERPwdActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when lookup fails.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.change_pwd_mobile = Utils.findRequiredViewAsType(source, R.id.change_pwd_mobile, "field 'change_pwd_mobile'", EditText.class);
    target.change_pwd_code = Utils.findRequiredViewAsType(source, R.id.change_pwd_code, "field 'change_pwd_code'", EditText.class);
    target.change_pwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'change_pwd'", EditText.class);
    target.change_pwd2 = Utils.findRequiredViewAsType(source, R.id.change_pwd2, "field 'change_pwd2'", EditText.class);
    target.change_pwd_send_code = Utils.findRequiredViewAsType(source, R.id.change_pwd_send_code, "field 'change_pwd_send_code'", SendCodeTextView.class);
    target.change_pwd_commit = Utils.findRequiredViewAsType(source, R.id.change_pwd_commit, "field 'change_pwd_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetERPwdActivity target = this.target;
    // A second unbind() finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.change_pwd_mobile = null;
    target.change_pwd_code = null;
    target.change_pwd = null;
    target.change_pwd2 = null;
    target.change_pwd_send_code = null;
    target.change_pwd_commit = null;
  }
}
