// Stand-in for the Baidu Mobile Statistics SDK's StatService (not served by any registry):
// there is no analytics service here, so starting it records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void start(Context context) {
    }
}
