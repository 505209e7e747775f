/*
 * Bottom popup with two caller-labelled actions and a cancel entry. The constructor stores the two
 * texts and listeners; initView then inflates the layout, binds the views with ButterKnife, sets
 * the labels and routes all four views to one ItemClickListener. Each tap dismisses the window
 * first. For an item tap, the caller's listener is then called with that item's TextView. A null
 * listener makes its item simply close the popup.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;

public class TwoItemPopWindow extends BottomPopupWindow {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_item2)
    TextView mTvItem2;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_item1)
    TextView mTvItem1;

    private Context context;
    private String item1Text;
    private String item2Text;
    private View.OnClickListener item1Listener;
    private View.OnClickListener item2Listener;

    public TwoItemPopWindow(Context context, String item1Text, View.OnClickListener item1Listener, String item2Text, View.OnClickListener item2Listener) {
        super(context);
        this.context = context;
        this.item1Listener = item1Listener;
        this.item1Text = item1Text;
        this.item2Text = item2Text;
        this.item2Listener = item2Listener;
        // initView reads the stored texts, so the fields must be assigned before this call.
        initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.two_item_popup_window, null);
        setContentView(mView);
        // The bound fields are null before this line; the setText and setOnClickListener calls
        // below depend on it.
        ButterKnife.bind(this, mView);
        ItemClickListener mItemClickListener = new ItemClickListener();
        mTvItem1.setOnClickListener(mItemClickListener);
        mTvItem1.setText(item1Text);
        // Taps on tv_item2 go through ItemClickListener, so they dismiss the window.
        mTvItem2.setOnClickListener(mItemClickListener);
        mTvItem2.setText(item2Text);
        mRootView.setOnClickListener(mItemClickListener);
        mTvCancel.setOnClickListener(mItemClickListener);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // ARGB with alpha 0xB0, a darker dim than 0x7F.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
    }


    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.chuangji.bimdesktop.R.id.root_view:
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_item1:
                    // dismiss runs before the caller's listener, so that handler runs with this
                    // popup already closing.
                    dismiss();
                    if (item1Listener != null)
                        item1Listener.onClick(mTvItem1);
                    break;
                case R.id.tv_item2:
                    dismiss();
                    if (item2Listener != null)
                        item2Listener.onClick(mTvItem2);
                    break;
            }
        }
    }
}
