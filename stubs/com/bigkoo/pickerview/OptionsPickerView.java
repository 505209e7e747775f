// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo:pickerview): a dialog with option wheels that returns the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private Integer textColorCenter;
        private Integer bgColor;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final WheelOptions<T> wheelOptions;
    private final Dialog dialog;

    private OptionsPickerView(Builder builder) {
        Context context = builder.context;
        optionsSelectListener = builder.optionsSelectListener;
        ViewGroup root;
        if (builder.layoutRes != 0) {
            root = (ViewGroup) LayoutInflater.from(context).inflate(builder.layoutRes, null);
            if (builder.customListener != null) {
                builder.customListener.customLayout(root);
            }
        } else {
            root = new LinearLayout(context);
        }
        // The library's own layouts hold the wheels in a view with the id "optionspicker".
        int wheelsId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
        View wheels = wheelsId != 0 ? root.findViewById(wheelsId) : null;
        if (!(wheels instanceof ViewGroup)) {
            wheels = new LinearLayout(context);
            root.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.bgColor != null) {
            wheels.setBackgroundColor(builder.bgColor);
        }
        wheelOptions = new WheelOptions<>(wheels, true);
        if (builder.textColorCenter != null) {
            wheelOptions.setTextColorCenter(builder.textColorCenter);
        }
        // Both kinds of picker are a Dialog here, and a non-dialog one is only pinned to the
        // bottom. The library instead adds a non-dialog picker to the activity's decor view as a
        // sliding overlay.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (!builder.isDialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setPicker(List<T> optionsItems) {
        wheelOptions.setPicker(optionsItems, null, null);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the chosen indexes to the select listener, with the view that confirmed them, then dismisses the picker. */
    public void returnData(View clickView) {
        if (optionsSelectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], clickView);
        }
        dismiss();
    }
}
