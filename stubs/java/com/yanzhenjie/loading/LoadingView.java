// Stand-in for the yanzhenjie Loading library's LoadingView (its artifact is not served by any registry):
// recyclerview-swipe 1.1.4's load-more footer (DefaultLoadMoreView) declares it in its layout with
// android:id/loading_view and calls setCircleColors(int, int, int). Three dots in those colours turn
// round a circle while the view is shown.
package com.yanzhenjie.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {0xFFFF4081, 0xFF3F51B5, 0xFF4CAF50};

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColors(int color1, int color2, int color3) {
        colors = new int[]{color1, color2, color3};
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.6f;
        float dot = Math.min(cx, cy) * 0.2f;
        double start = (SystemClock.uptimeMillis() % 1200) / 1200.0 * 2 * Math.PI;
        for (int i = 0; i < colors.length; i++) {
            double angle = start + i * 2 * Math.PI / colors.length;
            paint.setColor(colors[i]);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dot, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(50);
        }
    }
}
