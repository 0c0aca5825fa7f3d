/*
 * Checks whether a string has the shape of a mainland mobile number.
 */
package com.torneza.shop.utils;

import android.content.Context;

public class PhoneUtils {

    /**
     * 是否为手机号：1开头，第二位3-9，共11位
     */
    public static boolean isPhone(Context context, String phone) {
        // String.matches needs the whole string to fit: "13800000000" passes, "12800000000" fails
        // on the second digit, a 12-digit string fails on length, and null throws.
        return phone.matches("1[3-9]\\d{9}");
    }

}
