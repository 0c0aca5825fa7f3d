/*
 * Wires InvitationUserActivity's fields to the views in its layout and routes clicks on the save
 * button to the activity's onClick. The constructor looks up each view by ID, checks its type and
 * assigns it to the matching field on the target. unbind reverses this by clearing those fields
 * and detaching the click listener. It must be created once per activity instance and unbound
 * exactly once.
 */
package com.torneza.shop.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;

public class InvitationUserActivity_ViewBinding implements Unbinder {
  private InvitationUserActivity target;

  private View invitationUserSaveView;


  @UiThread
  public InvitationUserActivity_ViewBinding(InvitationUserActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationUserActivity_ViewBinding(final InvitationUserActivity target, View source) {
    this.target = target;

    target.invitation_user_ercode = Utils.findRequiredViewAsType(source, R.id.invitation_user_ercode, "field 'invitation_user_ercode'", ImageView.class);
    target.invitation_web = Utils.findRequiredViewAsType(source, R.id.invitation_web, "field 'invitation_web'", WebView.class);
    View view;
    // The description string is only used in the error thrown when the ID is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.invitation_user_save, "field 'invitation_user_save' and method 'onClick'");
    target.invitation_user_save = Utils.castView(view, R.id.invitation_user_save, "field 'invitation_user_save'", TextView.class);
    // Keeps the raw view so unbind can remove its listener after the target's field has been set
    // to null.
    invitationUserSaveView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before passing a
    // click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.invitation_user_list = Utils.findRequiredViewAsType(source, R.id.invitation_user_list, "field 'invitation_user_list'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationUserActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitation_user_ercode = null;
    target.invitation_web = null;
    target.invitation_user_save = null;
    target.invitation_user_list = null;
    target.mHeader = null;

    invitationUserSaveView.setOnClickListener(null);
    invitationUserSaveView = null;
  }
}
