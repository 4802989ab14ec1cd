// Stand-in for com.shawnlin.numberpicker.NumberPicker: an android.widget.NumberPicker whose range and value come from app:np_min/np_max/np_value.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

public class NumberPicker extends FrameLayout {
    private final android.widget.NumberPicker picker;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new android.widget.NumberPicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The attrs are the app's (res/values/attrs_number_picker.xml), found by name since a library has no R of its own here.
        int min = attrId("np_min");
        int max = attrId("np_max");
        int value = attrId("np_value");
        // obtainStyledAttributes wants the ids in ascending order.
        int[] ids = {min, max, value};
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        setMinValue(a.getInt(Arrays.binarySearch(ids, min), 1));
        setMaxValue(a.getInt(Arrays.binarySearch(ids, max), 100));
        setValue(a.getInt(Arrays.binarySearch(ids, value), 1));
        a.recycle();
    }

    private int attrId(String name) {
        return getResources().getIdentifier(name, "attr", getContext().getPackageName());
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setValue(int value) {
        picker.setValue(value);
    }

    public void setMinValue(int minValue) {
        picker.setMinValue(minValue);
    }

    public void setMaxValue(int maxValue) {
        picker.setMaxValue(maxValue);
    }
}
