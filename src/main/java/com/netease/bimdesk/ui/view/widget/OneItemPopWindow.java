/*
 * A bottom popup that shows one item with caller-supplied text, plus a cancel entry. Both
 * constructors store the text and listeners before initView inflates the layout, binds the views,
 * sets the item text, and attaches one shared ItemClickHandler to the backdrop, item and cancel
 * views. The handler forwards each tap to an optional caller listener and then dismisses the popup
 * for every handled view.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;

public class OneItemPopWindow extends BottomPopupWindow {

    @BindView(com.chuangji.bimdesktop.R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_item)
    TextView mTvItem;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private ItemClickHandler clickListener;

    /**
     * Optional item callback; when it is null the tap still dismisses the popup.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Stays null with the three-argument constructor. It receives both backdrop and cancel taps,
     * and gets the tapped view, so a caller can tell them apart by id.
     */
    private View.OnClickListener cancelListener;

    private Context context;

    private String text;

    public OneItemPopWindow(Context context, String text, View.OnClickListener itemClickListener){
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.text = text;
        initView();
    }

    public OneItemPopWindow(Context context, String text, View.OnClickListener itemClickListener
            , View.OnClickListener cancelListener){
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
        this.text = text;
        // text must be assigned before initView, because initView copies it into mTvItem once;
        // later changes to the field do not update the view.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.one_item_popup_window, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        clickListener = new ItemClickHandler();

        mTvItem.setOnClickListener(clickListener);
        mTvItem.setText(text);
        mRootView.setOnClickListener(clickListener);
        mTvCancel.setOnClickListener(clickListener);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private class ItemClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Every case dismisses after the optional callback, so the callback runs while the
            // window is still showing.
            switch (v.getId()) {
                case com.chuangji.bimdesktop.R.id.root_view:
                    if(cancelListener != null) cancelListener.onClick(v);
                    OneItemPopWindow.this.dismiss();
                    break;
                case R.id.tv_cancel:
                    if(cancelListener != null) cancelListener.onClick(v);
                    OneItemPopWindow.this.dismiss();
                    break;
                case R.id.tv_item:
                    // Passes mTvItem rather than v; they are the same view here because only
                    // tv_item reaches this case.
                    if(itemClickListener != null) itemClickListener.onClick(mTvItem);
                    OneItemPopWindow.this.dismiss();
                    break;
                default:
            }
        }
    }
}
