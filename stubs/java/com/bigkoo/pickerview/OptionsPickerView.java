// Stand-in for the Android-PickerView library's OptionsPickerView (not served by any registry):
// a dialog with a title, three linked NumberPicker columns (the second lists the options under the first's
// choice, the third those under the first two) and 取消/确定 buttons; 确定 reports the three chosen indices.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean filling;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // The picker always sits in a centred Dialog here, whereas the library by default attaches
        // it to the bottom of the activity's window and uses a dialog only when asked to.
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            columns[i] = new NumberPicker(context) {
                @Override
                public void setValue(int value) {
                    super.setValue(value);
                    linkFrom(level);
                }
            };
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    linkFrom(level);
                }
            });
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker gained setTextColor and setTextSize in API 29, so below that level the
            // builder's centre colour and content size are ignored here, while the library's
            // wheels use them at every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                columns[i].setTextColor(builder.textColorCenter);
                columns[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OptionsPickerView.this.builder.listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(),
                        columns[2].getValue(), v);
            }
        });
    }

    /**
     * Options for the three columns: options2.get(i) lists the choices under options1's i-th, and
     * options3.get(i).get(j) those under options2.get(i)'s j-th. The first of each is chosen.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        fill(columns[0], options1);
        linkFrom(0);
    }

    /**
     * After a column's choice changes (by the user or by setValue), the columns right of it list
     * the options under the new choice, from their first.
     */
    private void linkFrom(int level) {
        if (filling || options2 == null) {
            return;
        }
        if (level == 0) {
            fill(columns[1], options2.get(columns[0].getValue()));
        }
        if (level <= 1) {
            fill(columns[2], options3.get(columns[0].getValue()).get(columns[1].getValue()));
        }
    }

    public void show() {
        dialog.show();
    }

    private void fill(NumberPicker picker, List<?> items) {
        filling = true;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(texts.length - 1, 0));
        picker.setValue(0);
        picker.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        picker.setWrapSelectorWheel(false);
        filling = false;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * This builder offers only title, divider colour, centre text colour and content size, while
     * the library's Builder also sets button texts, initial selections, cyclic wheels and more.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
