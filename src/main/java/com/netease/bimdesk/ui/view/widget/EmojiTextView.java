/*
 * Text view that takes its emoji rendering from the support library's EmojiAppCompatTextView and
 * adds only the constructors needed to build it in code or inflate it from XML.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.text.emoji.widget.EmojiAppCompatTextView;
import android.util.AttributeSet;

public final class EmojiTextView extends EmojiAppCompatTextView {

    public EmojiTextView(Context ctx) {
        super(ctx);
    }

    public EmojiTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public EmojiTextView(Context ctx, AttributeSet attrs, int i) {
        super(ctx, attrs, i);
    }


}
