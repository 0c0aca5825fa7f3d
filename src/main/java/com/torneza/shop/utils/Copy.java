/*
 * Puts plain text on the system clipboard through the application context and confirms the copy
 * with a toast.
 */
package com.torneza.shop.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torneza.shop.App;

public class Copy { //粘贴复制的封装

    /**
     * 复制文本
     */
    public static void copyText(String text){
        // Uses the application-wide context, so callers need no Context of their own.
        ClipboardManager clipboard = (ClipboardManager)App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
        ToastUtils.makeText(App.getContext(),"复制成功");
    }

}
