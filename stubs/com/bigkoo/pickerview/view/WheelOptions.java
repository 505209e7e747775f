// Stand-in for Android-PickerView's WheelOptions: up to three linked wheels (NumberPickers) in the given view.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class WheelOptions<T> {
    private final ViewGroup view;
    private final boolean linkage;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    /** linkage: the second and third lists follow the choice in the one before (the lists here are always nested that way). */
    public WheelOptions(View view, boolean linkage) {
        this.view = (ViewGroup) view;
        this.linkage = linkage;
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(view.getContext());
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            this.view.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (WheelOptions.this.linkage) {
                    refreshSecond();
                }
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (WheelOptions.this.linkage) {
                    refreshThird();
                }
            }
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheels[0], options1);
        refreshSecond();
    }

    private void refreshSecond() {
        int i1 = wheels[0].getValue();
        fill(wheels[1], options2 != null && i1 < options2.size() ? options2.get(i1) : null);
        refreshThird();
    }

    private void refreshThird() {
        int i1 = wheels[0].getValue();
        int i2 = wheels[1].getValue();
        List<List<T>> group = options3 != null && i1 < options3.size() ? options3.get(i1) : null;
        fill(wheels[2], group != null && i2 < group.size() ? group.get(i2) : null);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }

    public void setTextContentSize(int textSize) {
        for (NumberPicker wheel : wheels) {
            // Below API 29 the size is ignored, because NumberPicker.setTextSize only exists from
            // 29 on. The library's wheels take it on every version.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(textSize * view.getResources().getDisplayMetrics().scaledDensity);
            }
        }
    }

    public void setTextColorCenter(int color) {
        for (NumberPicker wheel : wheels) {
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                // NumberPicker.setTextColor colours every row, not just the centre one as the
                // library does, and below API 29 the colour is ignored.
                wheel.setTextColor(color);
            }
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    /** NumberPicker spaces its rows itself. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    /** The chosen index in each wheel; 0 for a wheel that is not shown. */
    public int[] getCurrentItems() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }
}
