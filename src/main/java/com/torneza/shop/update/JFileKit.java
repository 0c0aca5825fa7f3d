package com.torneza.shop.update;

import android.content.Context;

import java.io.File;

/**
 * 应用的文件目录：外部 files 目录，不可用时用内部 files 目录
 */
public class JFileKit {

    public static String getFilePath(Context context, String sub) {
        File dir = context.getExternalFilesDir(sub);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

}
