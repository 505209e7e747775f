/*
 * Base for the bottom-sheet dialogs here: once the activity exists it sets the window animation
 * and installs a show listener that opens the sheet at its full height, and on API 21 and later it
 * makes the window wrap its content. The "transparent_show" argument, false when absent, clears
 * the sheet background on show.
 */
package com.netease.bimdesk.ui.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.netease.bimdesk.R;

/**
 * 自底部向上升起的对话框基类.
 */
public class BottomSheetBaseDialog extends BottomSheetDialogFragment {

    private boolean transparentShow;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments to be set, as each factory in this package does; with none this throws a
        // NullPointerException.
        transparentShow = getArguments().getBoolean("transparent_show", false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        setupShowListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 21) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    protected final void setupShowListener() {
        // set behavior
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; the
                // frame with id design_bottom_sheet holds the content.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                if (transparentShow) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                }
                CoordinatorLayout coordinator = (CoordinatorLayout) bottomSheet.getParent();
                // onShow runs after layout, so getHeight() is the measured sheet height; making it
                // the peek height means the collapsed state already shows the whole sheet.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheet.getHeight());
                coordinator.getParent().requestLayout();
            }
        });
    }
}
