/*
 * Shows a bottom pop-up with a single confirm button whose clicks are passed to the listener given
 * in the constructor. It never dismisses itself, so the caller must close it. It is neither
 * focusable nor outside-touchable, so touches outside it go to the window below instead of closing
 * it. mRootView is bound but has no click listener.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;

public class ChoosePopWindow extends BottomPopupWindow {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.btn_confirm)
    Button mButton;


    private Context context;
    private View.OnClickListener clickListener;

    public ChoosePopWindow(Context context, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.clickListener = clickListener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.choose_pop_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the click has no effect and the pop-up stays open.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });


        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        // An empty BitmapDrawable gives the window a background that draws nothing visible.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
    }

}
