// Stand-in for the Alipay SDK's PayTask (not served by any registry):
// there is no Alipay here, so every payment answers as cancelled by the user (resultStatus "6001"); nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus "6001"; orderInfo is not sent anywhere. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
