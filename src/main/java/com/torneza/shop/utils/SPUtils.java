/*
 * Stores integers and strings in one private SharedPreferences file, reads them back and clears
 * them. put and get choose the typed accessor from the runtime type of the value or default.
 * getToken reads the login token through the same path with "" as the default.
 */
package com.torneza.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.shop.App;
import com.torneza.shop.config.Config;

/**
 * SharedPreferences 的封装：整数与字符串
 */
public class SPUtils {

    /**
     * Every method here opens this same file, so clear() also removes the token and any other key
     * kept in it.
     */
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Any value that is not an Integer is cast to String, so callers may pass only Integer or
        // String values; anything else throws ClassCastException.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putString(key, (String) object);
        }
        // apply() writes asynchronously, but the in-memory preferences already hold the value, so
        // a get() right after this sees it.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter, so reading a key stored as a string with an Integer
        // default, or the reverse, throws ClassCastException from SharedPreferences.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else {
            return sp.getString(key, (String) defaultObject);
        }
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 登录的token，未登录时为""
     */
    public static String getToken() {
        // The "" default means a missing token comes back as "" and not null, so toString() cannot
        // throw here.
        return get(App.getContext(), Config.TOKEN, "").toString();
    }

}
