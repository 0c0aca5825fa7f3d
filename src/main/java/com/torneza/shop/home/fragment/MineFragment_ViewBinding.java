/*
 * Connects MineFragment's annotated fields and its OnClick method to the views of an inflated
 * layout. The constructor looks up each id under source and stores the view in the fragment's
 * field. For the eleven clickable ids, it also keeps the view here and attaches a listener that
 * forwards to MineFragment.OnClick. unbind reverses this: it clears the seventeen fragment fields,
 * detaches the eleven listeners and drops its own references, so the views stop pointing at the
 * fragment. unbind may run only once per binding; a second call throws.
 */
package com.torneza.shop.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.MyOneLineView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * These eleven views are kept only so that unbind can remove the listeners attached to them. The
   * fragment's own fields are cleared separately.
   */
  private View frag_mine_setting_view;
  private View frag_mine_xiaoshou_view;
  private View frag_mine_yingxiao_view;
  private View frag_mine_invitation_view;
  private View frag_mine_order_view;
  private View frag_mine_address_view;
  private View frag_mine_agent_view;
  private View frag_mine_mysale_view;
  private View frag_mine_order_commit_view;
  private View frag_mine_order_withdraw_view;
  private View frag_mine_data_view;

  /**
   * Runs on the UI thread with source as the root to search. Every lookup is required, so a layout
   * missing one of these ids, or holding a view of another type, makes construction throw instead
   * of leaving a field null. The string arguments only name the field and method in that error
   * message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where the view also needs a listener. Fields that
    // need no listener use findRequiredViewAsType, which does the lookup and cast in one call.
    view = Utils.findRequiredView(source, R.id.frag_mine_setting, "field 'frag_mine_setting' and method 'OnClick'");
    target.frag_mine_setting = Utils.castView(view, R.id.frag_mine_setting, "field 'frag_mine_setting'", TextView.class);
    frag_mine_setting_view = view;
    // DebouncingOnClickListener calls doClick only for a click that is not a rapid repeat, so a
    // quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passes itself in as p0, so the switch in OnClick sees this view's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_xiaoshou, "field 'frag_mine_xiaoshou' and method 'OnClick'");
    target.frag_mine_xiaoshou = Utils.castView(view, R.id.frag_mine_xiaoshou, "field 'frag_mine_xiaoshou'", TextView.class);
    frag_mine_xiaoshou_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_yingxiao, "field 'frag_mine_yingxiao' and method 'OnClick'");
    target.frag_mine_yingxiao = Utils.castView(view, R.id.frag_mine_yingxiao, "field 'frag_mine_yingxiao'", TextView.class);
    frag_mine_yingxiao_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The avatar is bound here without a listener; MineFragment sets its click handler after user
    // info arrives.
    target.frag_mine_icon = Utils.findRequiredViewAsType(source, R.id.frag_mine_icon, "field 'frag_mine_icon'", ImageView.class);
    target.frag_mine_name = Utils.findRequiredViewAsType(source, R.id.frag_mine_name, "field 'frag_mine_name'", TextView.class);
    target.frag_mine_renzheng = Utils.findRequiredViewAsType(source, R.id.frag_mine_renzheng, "field 'frag_mine_renzheng'", TextView.class);
    target.frag_mine_vipnum = Utils.findRequiredViewAsType(source, R.id.frag_mine_vipnum, "field 'frag_mine_vipnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_invitation, "field 'frag_mine_invitation' and method 'OnClick'");
    target.frag_mine_invitation = Utils.castView(view, R.id.frag_mine_invitation, "field 'frag_mine_invitation'", TextView.class);
    frag_mine_invitation_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.frag_mine_vip = Utils.findRequiredViewAsType(source, R.id.frag_mine_vip, "field 'frag_mine_vip'", TextView.class);
    // The seven MyOneLineView rows are cast to that widget type, so a plain view with the same id
    // would make castView throw.
    view = Utils.findRequiredView(source, R.id.frag_mine_order, "field 'frag_mine_order' and method 'OnClick'");
    target.frag_mine_order = Utils.castView(view, R.id.frag_mine_order, "field 'frag_mine_order'", MyOneLineView.class);
    frag_mine_order_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_address, "field 'frag_mine_address' and method 'OnClick'");
    target.frag_mine_address = Utils.castView(view, R.id.frag_mine_address, "field 'frag_mine_address'", MyOneLineView.class);
    frag_mine_address_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_agent, "field 'frag_mine_agent' and method 'OnClick'");
    target.frag_mine_agent = Utils.castView(view, R.id.frag_mine_agent, "field 'frag_mine_agent'", MyOneLineView.class);
    frag_mine_agent_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_mysale, "field 'frag_mine_mysale' and method 'OnClick'");
    target.frag_mine_mysale = Utils.castView(view, R.id.frag_mine_mysale, "field 'frag_mine_mysale'", MyOneLineView.class);
    frag_mine_mysale_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_order_commit, "field 'frag_mine_order_commit' and method 'OnClick'");
    target.frag_mine_order_commit = Utils.castView(view, R.id.frag_mine_order_commit, "field 'frag_mine_order_commit'", MyOneLineView.class);
    frag_mine_order_commit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_order_withdraw, "field 'frag_mine_order_withdraw' and method 'OnClick'");
    target.frag_mine_order_withdraw = Utils.castView(view, R.id.frag_mine_order_withdraw, "field 'frag_mine_order_withdraw'", MyOneLineView.class);
    frag_mine_order_withdraw_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_data, "field 'frag_mine_data' and method 'OnClick'");
    target.frag_mine_data = Utils.castView(view, R.id.frag_mine_data, "field 'frag_mine_data'", MyOneLineView.class);
    frag_mine_data_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The refresh layout is bound last and only as a field; the fragment sets its refresh
    // listener.
    target.frag_home_refresh = Utils.findRequiredViewAsType(source, R.id.frag_home_refresh, "field 'frag_home_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later use of a view inside the fragment fails with a null
    // reference instead of touching a released view.
    target.frag_mine_setting = null;
    target.frag_mine_xiaoshou = null;
    target.frag_mine_yingxiao = null;
    target.frag_mine_icon = null;
    target.frag_mine_name = null;
    target.frag_mine_renzheng = null;
    target.frag_mine_vipnum = null;
    target.frag_mine_invitation = null;
    target.frag_mine_vip = null;
    target.frag_mine_order = null;
    target.frag_mine_address = null;
    target.frag_mine_agent = null;
    target.frag_mine_mysale = null;
    target.frag_mine_order_commit = null;
    target.frag_mine_order_withdraw = null;
    target.frag_mine_data = null;
    target.frag_home_refresh = null;

    // Each listener holds the fragment through its captured target. Setting the listener to null
    // before dropping the view reference lets the fragment be freed while the views still exist.
    frag_mine_setting_view.setOnClickListener(null);
    frag_mine_setting_view = null;
    frag_mine_xiaoshou_view.setOnClickListener(null);
    frag_mine_xiaoshou_view = null;
    frag_mine_yingxiao_view.setOnClickListener(null);
    frag_mine_yingxiao_view = null;
    frag_mine_invitation_view.setOnClickListener(null);
    frag_mine_invitation_view = null;
    frag_mine_order_view.setOnClickListener(null);
    frag_mine_order_view = null;
    frag_mine_address_view.setOnClickListener(null);
    frag_mine_address_view = null;
    frag_mine_agent_view.setOnClickListener(null);
    frag_mine_agent_view = null;
    frag_mine_mysale_view.setOnClickListener(null);
    frag_mine_mysale_view = null;
    frag_mine_order_commit_view.setOnClickListener(null);
    frag_mine_order_commit_view = null;
    frag_mine_order_withdraw_view.setOnClickListener(null);
    frag_mine_order_withdraw_view = null;
    frag_mine_data_view.setOnClickListener(null);
    frag_mine_data_view = null;
  }
}
