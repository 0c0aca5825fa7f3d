/*
 * Fills the activity's @BindView fields by looking up each view id in a view tree, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that tree, so it
 * must be called after the content layout is set. unbind nulls the same fields and drops its
 * reference to the activity; a second unbind throws.
 */
package com.torneza.shop.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torneza.shop.R;
import com.torneza.shop.widget.Header;
import com.torneza.shop.widget.MyOneLineView;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
    private ReturnGoodsActivity target;

    @UiThread
    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
        // Uses the decor view, so the activity's layout must already be in place or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
        target.address_copy = Utils.findRequiredViewAsType(source, R.id.address_copy, "field 'address_copy'", TextView.class);
        target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
        target.shopping_order_info_goods = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_goods, "field 'shopping_order_info_goods'", RecyclerView.class);
        target.shopping_order_info_ordernum = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_ordernum, "field 'shopping_order_info_ordernum'", TextView.class);
        target.shopping_order_info_time = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_time, "field 'shopping_order_info_time'", TextView.class);
        target.shopping_order_info_yunfei = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_yunfei, "field 'shopping_order_info_yunfei'", TextView.class);
        target.shopping_order_info_point = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_point, "field 'shopping_order_info_point'", TextView.class);
        target.expressNumber = Utils.findRequiredViewAsType(source, R.id.expressNumber, "field 'expressNumber'", EditText.class);
        target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
        // Each @BindView field in the activity has one line here and a matching line in unbind; a
        // new field needs both.
        target.shopping_order_info_express = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_express, "field 'shopping_order_info_express'", MyOneLineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnGoodsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        // After these assignments any activity code that touches the views sees null.
        target.header = null;
        target.address_name = null;
        target.address_mobile = null;
        target.address_copy = null;
        target.address_info = null;
        target.shopping_order_info_goods = null;
        target.shopping_order_info_ordernum = null;
        target.shopping_order_info_time = null;
        target.shopping_order_info_yunfei = null;
        target.shopping_order_info_point = null;
        target.expressNumber = null;
        target.commit = null;
        target.shopping_order_info_express = null;
    }
}
