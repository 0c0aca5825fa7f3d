/*
 * A text view that, once sendCountDownTimer is called, disables itself and shows the seconds left
 * for 60 seconds. It then restores its earlier text and enables itself again. The running timer is
 * cancelled when the view leaves the window.
 */
package com.torneza.shop.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 发送验证码按钮：发送后60秒倒计时，期间不可点击
 */
public class SendCodeTextView extends TextView {

    /**
     * Holds the last started countdown only so onDetachedFromWindow can cancel it.
     */
    private CountDownTimer timer;

    public SendCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendCountDownTimer() {
        // The label is captured before the first tick overwrites it, so onFinish can put it back.
        final CharSequence text = getText();
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,400 ms left shows "59s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Stops further ticks and onFinish once the view is gone, so no text or enabled state
            // is set on a detached view.
            timer.cancel();
        }
    }

}
