/*
 * Builds its whole layout in code: a vertical white panel holding a title chosen by isPass, a text
 * field for the opinion and a plain text label that acts as the button. The popup spans the width,
 * takes focus for typing and sits on a translucent dark background.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom popup where the approver enters an opinion to pass or reject. The submit button hands
 * the entered text to the callback and dismisses.
 */
public class ApprovePopupWindow extends BottomPopupWindow {

    public ApprovePopupWindow(Context context, boolean isPass, final Function1<String, Unit> onSubmit) {
        super(context);
        // 16 dp in pixels, for example 32 at a density of 2.0. It is used for the panel padding
        // and for the gap above submit.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(isPass ? "审批通过" : "审批驳回");
        layout.addView(title);

        final EditText advice = new EditText(context);
        advice.setHint("请输入审批意见");
        layout.addView(advice);

        TextView submit = new TextView(context);
        submit.setText("提交");
        submit.setPadding(0, padding, 0, 0);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs. The text is passed exactly as
                // typed, so it may be empty.
                dismiss();
                onSubmit.invoke(advice.getText().toString());
            }
        });
        layout.addView(submit);

        setContentView(layout);
        // Spans the full width and is as tall as its content.
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText can take keyboard input inside the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
