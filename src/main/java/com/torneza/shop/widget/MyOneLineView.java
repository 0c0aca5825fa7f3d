/*
 * A horizontal settings row, inflated from XML, made of an icon, a title, right-hand text and a
 * trailing arrow. The constructor builds all four children once. The initMine methods then fill
 * the texts and set which children show. The title carries layout weight 1, so it takes the spare
 * width and pushes the right text and arrow to the end.
 */
package com.torneza.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.shop.R;

/**
 * 一行的设置项：图标、标题、右侧文字、箭头
 */
public class MyOneLineView extends LinearLayout {

    private ImageView icon;
    private TextView title;
    private TextView right;
    private ImageView arrow;

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum rather than fixed height lets the row grow if text wraps; the padding is 15dp
        // on the left and 10dp on the right, truncated to whole pixels.
        setMinimumHeight((int) (50 * density));
        setPadding((int) (15 * density), 0, (int) (10 * density), 0);

        icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams((int) (20 * density), (int) (20 * density));
        // The gap between icon and title comes from this margin; hiding the icon with GONE removes
        // the margin along with it.
        iconParams.rightMargin = (int) (10 * density);
        addView(icon, iconParams);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        // A width of 0 with weight 1 hands all leftover width to the title after the icon, right
        // text and arrow are measured.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        right = new TextView(context);
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        right.setTextColor(Color.parseColor("#999999"));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrow = new ImageView(context);
        // The arrow is visible until setTexts runs with showArrow false.
        arrow.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_arrow_drop_right_black_24dp));
        addView(arrow, new LayoutParams((int) (24 * density), (int) (24 * density)));
    }

    /**
     * 带图标
     */
    public void initMine(int iconRes, String titleText, String rightText, boolean showArrow) {
        icon.setVisibility(View.VISIBLE);
        // Also makes the icon visible again after an earlier initMineNoicon call on the same row.
        icon.setImageResource(iconRes);
        setTexts(titleText, rightText, showArrow);
    }

    /**
     * 不带图标
     */
    public void initMineNoicon(int iconRes, String titleText, String rightText, boolean showArrow) {
        // iconRes is not read; GONE, unlike INVISIBLE, frees the icon's 20dp and its margin, so
        // the title starts at the left padding.
        icon.setVisibility(View.GONE);
        setTexts(titleText, rightText, showArrow);
    }

    private void setTexts(String titleText, String rightText, boolean showArrow) {
        title.setText(titleText);
        right.setText(rightText);
        // GONE rather than INVISIBLE, so the right text moves up to the end padding when there is
        // no arrow.
        arrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

}
