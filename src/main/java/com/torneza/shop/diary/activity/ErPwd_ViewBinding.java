/*
 * Connects an ErPwd screen to its layout by looking up one button, one text field and one title
 * view by id. It stores these views in the screen's fields and routes button clicks to the
 * screen's OnClick. unbind reverses this and may run only once.
 */
package com.torneza.shop.diary.activity;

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

public class ErPwd_ViewBinding implements Unbinder {
  private ErPwd target;

  private View login_btn_commit_view;

  @UiThread
  public ErPwd_ViewBinding(ErPwd target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErPwd_ViewBinding(final ErPwd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btn_commit, "field 'login_btn_commit' and method 'OnClick'");
    target.login_btn_commit = Utils.castView(view, R.id.login_btn_commit, "field 'login_btn_commit'", Button.class);
    login_btn_commit_view = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables, so a double
    // tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.login_et_pwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'login_et_pwd'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErPwd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_btn_commit = null;
    target.login_et_pwd = null;
    target.title = null;

    login_btn_commit_view.setOnClickListener(null);
    login_btn_commit_view = null;
  }
}
