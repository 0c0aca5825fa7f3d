/*
 * Declares an empty class with no fields or methods; it holds no state or behaviour.
 */
package com.torneza.shop.promptdialog;

public class PromptButton {
}
