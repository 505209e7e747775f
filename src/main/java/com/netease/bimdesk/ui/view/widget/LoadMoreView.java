/*
 * Footer row holding a spinner and a text side by side, centred. showLoading shows only the
 * spinner, showNoMore shows only the text with the stored message, and hide turns both children
 * off. The constructor ends in hide, so a new footer shows neither child.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List footer: a spinner while the next page loads, a text when there is nothing more.
 */
public class LoadMoreView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * Message used by showNoMore. setNoMoreText replaces it and also writes it into the text view
     * at once.
     */
    private CharSequence noMoreText = "没有更多了";

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hide();
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

    public void showNoMore() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(noMoreText);
    }

    /**
     * Only the two children are set to GONE; the footer's own visibility is left as it was.
     */
    public void hide() {
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    public void setNoMoreText(CharSequence text) {
        noMoreText = text;
        textView.setText(text);
    }
}
