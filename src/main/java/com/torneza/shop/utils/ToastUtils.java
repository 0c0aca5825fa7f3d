/*
 * Shows short toasts from a given context or from the application context.
 */
package com.torneza.shop.utils;

import android.content.Context;
import android.widget.Toast;

import com.torneza.shop.App;

public class ToastUtils {

    public static void makeText(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        // Uses the application context, so it can be called where no Activity is at hand.
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
