/*
 * Converts dp to pixels using the application context's display density.
 */
package com.torneza.shop.utils;

import com.torneza.shop.App;

public class UiUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(int dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5, plus 0.5 is 28.0, which
        // becomes 28.
        return (int) (dp * density + 0.5f);
    }

}
