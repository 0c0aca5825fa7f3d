/*
 * A WebView that asks to be as tall as its content, so an outer ScrollView does the scrolling.
 */
package com.torneza.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 不滚动的WebView：按内容的全部高度测量，放在ScrollView里使用
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is a size that fits in
        // the remaining bits; with AT_MOST the view takes its full content height up to that
        // bound, and width is measured as given.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
