/*
 * A length-limiting input filter that also calls a listener whenever the limit makes the parent
 * filter cut or reject input.
 */
package com.netease.bimdesk.ui.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthFilter extends InputFilter.LengthFilter{
    public interface MaxLengthListener {
        void onMaxLengthReached();
    }

    MaxLengthListener listener;
    public static MaxLengthFilter create(int len, MaxLengthListener listener) {
        return new MaxLengthFilter(len, listener);
    }

    private MaxLengthFilter(int max, MaxLengthListener listener) {
        super(max);
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // The parent returns null when it accepts input unchanged, so a non-null result means text
        // was cut or dropped. An empty source, as on deletions, is not reported. The listener must
        // be non-null whenever input gets cut.
        if (result != null && source != null && source.length() != 0) {
            listener.onMaxLengthReached();
        }
        return result;
    }
}
