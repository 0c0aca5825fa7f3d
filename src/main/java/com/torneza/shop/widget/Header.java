/*
 * A title bar inflated from XML: a 48dp back icon sits at the left, vertically centred, and a
 * single-line title is centred over the whole bar. Tapping the icon finishes the Activity that
 * hosts the view. getTitle and getLeftButton hand callers the two child views so they can set the
 * text, change the icon or replace the click handler.
 */
package com.torneza.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.shop.R;

/**
 * 标题栏：左边返回按钮（关闭所在的Activity），中间标题
 */
public class Header extends RelativeLayout {

    private ImageView leftButton;
    private TextView title;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The (int) casts below truncate rather than round: 48dp at density 2.625 is 126.0, which
        // gives 126px.
        float density = getResources().getDisplayMetrics().density;

        leftButton = new ImageView(context);
        leftButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        // No horizontal rule is added, so the button stays at the RelativeLayout's default left
        // edge.
        LayoutParams leftParams = new LayoutParams((int) (48 * density), (int) (48 * density));
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context c = getContext();
                // A view's context may be a ContextWrapper, such as a themed wrapper, around the
                // Activity, so the chain of base contexts is unwrapped until an Activity turns up;
                // a context that is neither ends the loop.
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                // If no Activity is found, the tap does nothing.
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        // CENTER_IN_PARENT centres the title on the whole bar, not in the space right of the
        // button, so a long title can run under the button; single-line mode keeps it to one row.
        title.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getLeftButton() {
        return leftButton;
    }

}
