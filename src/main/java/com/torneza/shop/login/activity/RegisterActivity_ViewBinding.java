/*
 * Binds a RegisterActivity to its registration form: six EditTexts for mobile, verification code,
 * two passwords, name and recommender, plus eight clickable views. Every clickable view routes to
 * the activity's single OnClick, so the activity must branch on the id of the clicked view. Each
 * clickable view is held in a private field here so that unbind can remove its listener after
 * clearing the activity's fields. unbind may run only once.
 */
package com.torneza.shop.login.activity;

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
import com.torneza.shop.widget.SendCodeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One reference per clickable view; they exist only to detach listeners in unbind and are nulled
   * there.
   */
  private View tvTitleBack_view;
  private View register_address_view;
  private View register_no_recommender_view;
  private View register_default_recommender_view;
  private View register_commit_view;
  private View register_goto_login_view;
  private View register_send_code_view;
  private View imgTitleRight_view;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view of the activity's window, so the layout must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up, type-checked, stored in
    // both places, then given a listener.
    View view;
    // The description string names both the field and OnClick, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'OnClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'", ImageView.class);
    tvTitleBack_view = view;
    // Debounced, so repeated taps that arrive before the listener re-enables are dropped and
    // OnClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The six EditTexts only need a lookup and a type check; they get no listeners and have no
    // private copy here.
    target.register_mobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'register_mobile'", EditText.class);
    target.register_verification_code = Utils.findRequiredViewAsType(source, R.id.register_verification_code, "field 'register_verification_code'", EditText.class);
    target.register_pwd_pwd1 = Utils.findRequiredViewAsType(source, R.id.register_pwd_pwd1, "field 'register_pwd_pwd1'", EditText.class);
    target.register_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.register_pwd_pwd2, "field 'register_pwd_pwd2'", EditText.class);
    target.register_name = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'register_name'", EditText.class);
    // Bound as a TextView that reacts to clicks, unlike the other form inputs, which are
    // EditTexts.
    view = Utils.findRequiredView(source, R.id.register_address, "field 'register_address' and method 'OnClick'");
    target.register_address = Utils.castView(view, R.id.register_address, "field 'register_address'", TextView.class);
    register_address_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two recommender links and the recommender EditText are bound independently, and this
    // binding does not relate them.
    view = Utils.findRequiredView(source, R.id.register_no_recommender, "field 'register_no_recommender' and method 'OnClick'");
    target.register_no_recommender = Utils.castView(view, R.id.register_no_recommender, "field 'register_no_recommender'", TextView.class);
    register_no_recommender_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_default_recommender, "field 'register_default_recommender' and method 'OnClick'");
    target.register_default_recommender = Utils.castView(view, R.id.register_default_recommender, "field 'register_default_recommender'", TextView.class);
    register_default_recommender_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.register_recommender = Utils.findRequiredViewAsType(source, R.id.register_recommender, "field 'register_recommender'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_commit, "field 'register_commit' and method 'OnClick'");
    target.register_commit = Utils.castView(view, R.id.register_commit, "field 'register_commit'", Button.class);
    register_commit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_goto_login, "field 'register_goto_login' and method 'OnClick'");
    target.register_goto_login = Utils.castView(view, R.id.register_goto_login, "field 'register_goto_login'", TextView.class);
    register_goto_login_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Cast to the custom SendCodeTextView, so the view in the layout must be that class or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.register_send_code, "field 'register_send_code' and method 'OnClick'");
    target.register_send_code = Utils.castView(view, R.id.register_send_code, "field 'register_send_code'", SendCodeTextView.class);
    register_send_code_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // imgTitleRight and tvTitleBack are both ImageViews, and both call the same OnClick.
    view = Utils.findRequiredView(source, R.id.imgTitleRight, "field 'imgTitleRight' and method 'OnClick'");
    target.imgTitleRight = Utils.castView(view, R.id.imgTitleRight, "field 'imgTitleRight'", ImageView.class);
    imgTitleRight_view = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields are nulled so that the activity no longer holds its views after
    // unbinding.
    target.tvTitleBack = null;
    target.register_mobile = null;
    target.register_verification_code = null;
    target.register_pwd_pwd1 = null;
    target.register_pwd_pwd2 = null;
    target.register_name = null;
    target.register_address = null;
    target.register_no_recommender = null;
    target.register_default_recommender = null;
    target.register_recommender = null;
    target.register_commit = null;
    target.register_goto_login = null;
    target.register_send_code = null;
    target.imgTitleRight = null;

    // Listeners are removed after the activity fields are nulled; this works because these private
    // copies still point at the views.
    tvTitleBack_view.setOnClickListener(null);
    tvTitleBack_view = null;
    register_address_view.setOnClickListener(null);
    register_address_view = null;
    register_no_recommender_view.setOnClickListener(null);
    register_no_recommender_view = null;
    register_default_recommender_view.setOnClickListener(null);
    register_default_recommender_view = null;
    register_commit_view.setOnClickListener(null);
    register_commit_view = null;
    register_goto_login_view.setOnClickListener(null);
    register_goto_login_view = null;
    register_send_code_view.setOnClickListener(null);
    register_send_code_view = null;
    imgTitleRight_view.setOnClickListener(null);
    imgTitleRight_view = null;
  }
}
