/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.torneza.shop.promptdialog;

public interface OnAdClickListener {
    public abstract void onAdClick();
}
