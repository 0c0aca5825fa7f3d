/*
 * Returns the absolute path of the app's external files directory for the given subfolder name,
 * passing sub straight to getExternalFilesDir.
 */
package com.torneza.shop.update;

import android.content.Context;

/**
 * 应用的文件目录：外部 files 目录
 */
public class JFileKit {

    public static String getFilePath(Context context, String sub) {
        return context.getExternalFilesDir(sub).getAbsolutePath();
    }

}
