/*
 * Binds the settings screen: eleven view fields on SettingActivity, eight of which also route taps
 * to its single OnClick method. For each clickable row, the view is found, cast to its field type,
 * remembered in a private *_view field and given a debouncing listener. header, setting_push and
 * setting_edition are bound without listeners. unbind reverses this: it clears the activity
 * fields, then detaches every listener through the remembered views, and it throws if called
 * twice.
 */
package com.torneza.shop.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These eight references let unbind remove click listeners after the activity's own fields are
   * nulled; each is assigned exactly once in the constructor.
   */
  private View setting_aboutus_view;
  private View setting_realname_view;
  private View setting_pay_view;
  private View setting_pwd_view;
  private View setting_pwd2_view;
  private View setting_cash_view;
  private View setting_enterprise_view;
  private View setting_logout_view;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view; its value is copied into the matching
    // *_view field before it is reassigned.
    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // setting_push is only found and cast; no listener is attached to it here.
    target.setting_push = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'setting_push'", CheckBox.class);
    // The description string names both the field and the OnClick method, and findRequiredView
    // uses it in the exception message when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'setting_aboutus' and method 'OnClick'");
    // castView checks the found view against MyOneLineView; of the clickable views, only
    // setting_logout below is cast to TextView.
    target.setting_aboutus = Utils.castView(view, R.id.setting_aboutus, "field 'setting_aboutus'", MyOneLineView.class);
    setting_aboutus_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same OnClick with the tapped view, so the activity must
        // tell the rows apart from the view it is passed.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_realname, "field 'setting_realname' and method 'OnClick'");
    target.setting_realname = Utils.castView(view, R.id.setting_realname, "field 'setting_realname'", MyOneLineView.class);
    setting_realname_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pay, "field 'setting_pay' and method 'OnClick'");
    target.setting_pay = Utils.castView(view, R.id.setting_pay, "field 'setting_pay'", MyOneLineView.class);
    setting_pay_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pwd, "field 'setting_pwd' and method 'OnClick'");
    target.setting_pwd = Utils.castView(view, R.id.setting_pwd, "field 'setting_pwd'", MyOneLineView.class);
    setting_pwd_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pwd2, "field 'setting_pwd2' and method 'OnClick'");
    target.setting_pwd2 = Utils.castView(view, R.id.setting_pwd2, "field 'setting_pwd2'", MyOneLineView.class);
    setting_pwd2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cash, "field 'setting_cash' and method 'OnClick'");
    target.setting_cash = Utils.castView(view, R.id.setting_cash, "field 'setting_cash'", MyOneLineView.class);
    setting_cash_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // setting_edition is bound without a listener, unlike the clickable rows around it.
    target.setting_edition = Utils.findRequiredViewAsType(source, R.id.setting_edition, "field 'setting_edition'", MyOneLineView.class);
    view = Utils.findRequiredView(source, R.id.setting_enterprise, "field 'setting_enterprise' and method 'OnClick'");
    target.setting_enterprise = Utils.castView(view, R.id.setting_enterprise, "field 'setting_enterprise'", MyOneLineView.class);
    setting_enterprise_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'setting_logout' and method 'OnClick'");
    target.setting_logout = Utils.castView(view, R.id.setting_logout, "field 'setting_logout'", TextView.class);
    setting_logout_view = view;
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
    // The local target keeps the activity reachable after this.target is cleared, so its fields
    // can still be nulled below.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.setting_push = null;
    target.setting_aboutus = null;
    target.setting_realname = null;
    target.setting_pay = null;
    target.setting_pwd = null;
    target.setting_pwd2 = null;
    target.setting_cash = null;
    target.setting_edition = null;
    target.setting_enterprise = null;
    target.setting_logout = null;

    // Each anonymous listener captured the final target parameter; detaching it releases that
    // reference along with the view reference.
    setting_aboutus_view.setOnClickListener(null);
    setting_aboutus_view = null;
    setting_realname_view.setOnClickListener(null);
    setting_realname_view = null;
    setting_pay_view.setOnClickListener(null);
    setting_pay_view = null;
    setting_pwd_view.setOnClickListener(null);
    setting_pwd_view = null;
    setting_pwd2_view.setOnClickListener(null);
    setting_pwd2_view = null;
    setting_cash_view.setOnClickListener(null);
    setting_cash_view = null;
    setting_enterprise_view.setOnClickListener(null);
    setting_enterprise_view = null;
    setting_logout_view.setOnClickListener(null);
    setting_logout_view = null;
  }
}
