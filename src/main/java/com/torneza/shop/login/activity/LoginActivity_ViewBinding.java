/*
 * Binds a LoginActivity to a title, two input fields, two text links and a login button. The two
 * links and the button all call the same OnClick, so the activity tells them apart by the clicked
 * view. Each clickable view is also kept in a private field, so unbind can detach its listener
 * even after the activity's own fields are cleared.
 */
package com.torneza.shop.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held apart from the activity's fields so that unbind can still reach these views to remove
   * their listeners.
   */
  private View login_tv_forget_pwd_view;
  private View login_tv_register_view;
  private View login_btn_commit_view;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view of the activity's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, castView checks its type, and
    // then the listener is attached.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.login_et_name = Utils.findRequiredViewAsType(source, R.id.login_et_name, "field 'login_et_name'", EditText.class);
    target.login_et_pwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'login_et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwd, "field 'login_tv_forget_pwd' and method 'OnClick'");
    target.login_tv_forget_pwd = Utils.castView(view, R.id.login_tv_forget_pwd, "field 'login_tv_forget_pwd'", TextView.class);
    login_tv_forget_pwd_view = view;
    // Debounced, so a quick double tap produces one OnClick rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'login_tv_register' and method 'OnClick'");
    target.login_tv_register = Utils.castView(view, R.id.login_tv_register, "field 'login_tv_register'", TextView.class);
    login_tv_register_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_commit, "field 'login_btn_commit' and method 'OnClick'");
    target.login_btn_commit = Utils.castView(view, R.id.login_btn_commit, "field 'login_btn_commit'", Button.class);
    login_btn_commit_view = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws here rather than calling
    // setOnClickListener on view fields that are already null.
    this.target = null;

    target.title = null;
    target.login_et_name = null;
    target.login_et_pwd = null;
    target.login_tv_forget_pwd = null;
    target.login_tv_register = null;
    target.login_btn_commit = null;

    login_tv_forget_pwd_view.setOnClickListener(null);
    login_tv_forget_pwd_view = null;
    login_tv_register_view.setOnClickListener(null);
    login_tv_register_view = null;
    login_btn_commit_view.setOnClickListener(null);
    login_btn_commit_view = null;
  }
}
