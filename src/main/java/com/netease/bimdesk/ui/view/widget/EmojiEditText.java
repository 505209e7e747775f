/*
 * Edit text that takes its emoji rendering from the support library's EmojiAppCompatEditText and
 * adds only the constructors needed to build it in code or inflate it from XML.
 */
package com.netease.bimdesk.ui.view.widget;

import android.content.Context;
import android.support.text.emoji.widget.EmojiAppCompatEditText;
import android.util.AttributeSet;

public final class EmojiEditText extends EmojiAppCompatEditText {
    public EmojiEditText(Context ctx) {
        super(ctx);
    }

    public EmojiEditText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public EmojiEditText(Context ctx, AttributeSet attrs, int i) {
        super(ctx, attrs, i);
    }

}
