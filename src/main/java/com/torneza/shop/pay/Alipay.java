/*
 * Runs the Alipay SDK's blocking payV2 call on a new thread, then posts the result to the
 * activity's UI thread, where payResult broadcasts and shows a toast. The work starts from the
 * constructor, so creating an instance is the whole call. The context must be an Activity or the
 * cast throws.
 */
package com.torneza.shop.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.torneza.shop.utils.ToastUtils;

import java.util.Map;

/**
 * Starts an Alipay payment with the server-signed orderInfo and hands the result back like
 * WXPayEntryActivity does: the in-app "wxPay" broadcast on success or cancel, a toast otherwise.
 */
public class Alipay {

    private Activity activity;

    public Alipay(Context context, final String orderInfo, String type) {
        activity = (Activity) context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the pay flow ends, which is why it runs off the main thread;
                // the true argument asks the SDK to show its own loading indicator.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        payResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void payResult(String resultStatus) {
        Intent intent = new Intent();
        intent.setAction("wxPay");
        // setPackage limits the broadcast to this app, so only receivers in this package get it.
        intent.setPackage(activity.getPackageName());
        if ("9000".equals(resultStatus)) {
            activity.sendBroadcast(intent);
            ToastUtils.makeText(activity, "支付成功");
        } else if ("6001".equals(resultStatus)) {
            // Success and cancel send the same action; receivers can tell a cancel apart only by
            // this extra, because the success intent carries no extras.
            intent.putExtra("action", "cancle");
            activity.sendBroadcast(intent);
            ToastUtils.makeText(activity, "用户取消");
        } else {
            // Any other status, including a missing resultStatus (null), only shows the failure
            // toast and sends no broadcast.
            ToastUtils.makeText(activity, "支付失败");
        }
    }
}
