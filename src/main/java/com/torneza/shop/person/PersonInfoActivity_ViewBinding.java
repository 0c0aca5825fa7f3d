/*
 * Wires PersonInfoActivity's view fields to their layout views and clears them again. The
 * one-argument constructor looks up views under the window's decor view, so the content view must
 * already be set. Each lookup throws if an id is missing or the view has the wrong type. unbind
 * nulls the fields and may run only once.
 */
package com.torneza.shop.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the view is absent or not
    // of the given class, so the layout and the field types must agree.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.person_info_img = Utils.findRequiredViewAsType(source, R.id.person_info_img, "field 'person_info_img'", ImageView.class);
    target.person_info_nikename = Utils.findRequiredViewAsType(source, R.id.person_info_nikename, "field 'person_info_nikename'", MyOneLineView.class);
    target.person_main_realname = Utils.findRequiredViewAsType(source, R.id.person_main_realname, "field 'person_main_realname'", MyOneLineView.class);
    target.person_main_card = Utils.findRequiredViewAsType(source, R.id.person_main_card, "field 'person_main_card'", MyOneLineView.class);
    target.person_main_phone = Utils.findRequiredViewAsType(source, R.id.person_main_phone, "field 'person_main_phone'", MyOneLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.person_info_img = null;
    target.person_info_nikename = null;
    target.person_main_realname = null;
    target.person_main_card = null;
    target.person_main_phone = null;
  }
}
