/*
 * Builds alert-style and bottom-sheet dialogs in code, with no layout files, and keeps at most one
 * of them on screen through a single static Dialog. Each public method assembles a vertical
 * LinearLayout of text and 1px dividers from the small factory helpers, then hands it to show().
 * show() first dismisses whatever dialog is current, then creates, sizes and shows the new one. A
 * button's listener runs on tap, and the dialog stays open until some caller invokes
 * dissmissDialog().
 */
package com.torneza.shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS 风格的对话框。同一时间只有一个对话框，按钮不会自动关闭，需在监听里调用 dissmissDialog()
 */
public class DialogUtils {

    /**
     * The one dialog that show() last opened, or null after dissmissDialog(); every public method
     * replaces it, so a new dialog always closes the previous one.
     */
    private static Dialog dialog;

    /**
     * 一个按钮的对话框
     */
    public static void showDialogForIosStyle(Context context, String title, String msg, String btnText,
                                             View.OnClickListener listener, boolean cancelable) {
        LinearLayout content = alertContent(context, title, msg);
        LinearLayout buttons = buttonRow(context);
        // A width of 0 with weight 1 lets the single button take the whole row, 44dp high.
        buttons.addView(button(context, btnText, listener), new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        content.addView(buttons);
        show(context, content, cancelable, false);
    }

    /**
     * 两个按钮的对话框
     */
    public static void showDialogForIosStyle(Context context, String title, String msg, String leftText,
                                             View.OnClickListener leftListener, String rightText,
                                             View.OnClickListener rightListener, boolean cancelable) {
        LinearLayout content = alertContent(context, title, msg);
        LinearLayout buttons = buttonRow(context);
        buttons.addView(button(context, leftText, leftListener), new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        // A 1px-wide divider with MATCH_PARENT height separates the two weight-1 buttons, so each
        // button gets half of the row minus that pixel.
        buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button(context, rightText, rightListener), new LinearLayout.LayoutParams(0, dp(context, 44), 1));
        content.addView(buttons);
        show(context, content, cancelable, false);
    }

    /**
     * 底部弹出的选项，items 与 listeners 按位置对应
     */
    public static void showBottomDialogForIosStyle(Context context, String title, String[] items,
                                                   View.OnClickListener[] listeners, boolean cancelable) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView titleView = text(context, title, 13, Color.parseColor("#999999"));
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        // listeners is indexed with the same i as items, so it must have at least items.length
        // entries or the loop throws ArrayIndexOutOfBoundsException; a 1px divider comes before
        // every 50dp row, including the first one under the title.
        for (int i = 0; i < items.length; i++) {
            content.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            content.addView(button(context, items[i], listeners[i]),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        }
        show(context, content, cancelable, true);
    }

    /**
     * 关闭当前对话框
     */
    public static void dissmissDialog() {
        // The showing check lets this run safely when nothing is open or the dialog was already
        // closed by a back press; the field is cleared in either case.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Context context, View content, boolean cancelable, boolean bottom) {
        // Closes any dialog still open so the static field never loses track of a visible one.
        dissmissDialog();
        dialog = new Dialog(context);
        // Window features must be requested before content is set, so this line has to stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        // The transparent window background lets the content's own 12dp rounded white background
        // show its corners; the bottom variant paints the white itself with no rounding.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (bottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Alerts are a fixed 270dp wide, for example 709px at density 2.625, with the height
            // following the content.
            window.setLayout(dp(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static LinearLayout alertContent(Context context, String title, String msg) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Rounds all four corners; the transparent window set in show() is what makes them
        // visible.
        background.setCornerRadius(dp(context, 12));
        content.setBackground(background);
        TextView titleView = text(context, title, 17, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(context, 16), dp(context, 20), dp(context, 16), 0);
        content.addView(titleView);
        TextView msgView = text(context, msg, 14, Color.parseColor("#333333"));
        msgView.setGravity(Gravity.CENTER);
        msgView.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 20));
        content.addView(msgView);
        // Divider between the message and the button row that each caller appends after this
        // returns.
        content.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return content;
    }

    private static LinearLayout buttonRow(Context context) {
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        return buttons;
    }

    private static TextView button(Context context, String label, View.OnClickListener listener) {
        TextView button = text(context, label, 17, Color.parseColor("#007AFF"));
        button.setGravity(Gravity.CENTER);
        // The listener is attached as given, and the dialog is not closed here.
        button.setOnClickListener(listener);
        return button;
    }

    private static TextView text(Context context, String str, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        return line;
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 270dp at density 2.625 is
        // 708.75, plus 0.5 is 709.25, giving 709.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
