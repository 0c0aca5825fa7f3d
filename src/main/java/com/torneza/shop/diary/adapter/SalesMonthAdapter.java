/*
 * Supplies a plain list of month labels to an AdapterView, building one centred TextView 45dp high
 * for each position. The list is kept by reference, so changes the caller makes to it are seen on
 * the next getCount or getView.
 */
package com.torneza.shop.diary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torneza.shop.utils.UiUtils;

import java.util.List;

public class SalesMonthAdapter extends BaseAdapter {
    private Context context;
    private List<String>  monthList;
    public SalesMonthAdapter(List<String> monthList, Context context) {
        this.monthList=monthList;
        this.context=context;
    }
    @Override
    public int getCount() {
        return monthList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the month string, so callers of getItem get an Integer
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call builds a new TextView instead of reusing the passed view, and UiUtils.dp2px
        // turns the 45dp height into pixels.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(45));
        TextView textView=new TextView(context);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setText(monthList.get(position));
        return textView;
    }
}
