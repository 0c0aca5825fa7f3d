/*
 * Single-method callback handed a PromptButton, called as its click listener.
 */
package com.torneza.shop.promptdialog;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
