/*
 * Binds AgentActivity's four annotated view fields by looking up each id in a source view, by
 * default the activity window's decor view, and clears them again in unbind. Each lookup is
 * required, so a missing id or a view of another type throws while binding, with the field name in
 * the message. unbind may run only once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.torneza.shop.diary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // Uses the decor view so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.frag_agent_refresh = Utils.findRequiredViewAsType(source, R.id.frag_agent_refresh, "field 'frag_agent_refresh'", SwipeRefreshLayout.class);
    target.frag_agent_list = Utils.findRequiredViewAsType(source, R.id.frag_agent_list, "field 'frag_agent_list'", SwipeMenuRecyclerView.class);
    target.agent_tv_zrs = Utils.findRequiredViewAsType(source, R.id.agent_tv_zrs, "field 'agent_tv_zrs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.frag_agent_refresh = null;
    target.frag_agent_list = null;
    target.agent_tv_zrs = null;
  }
}
