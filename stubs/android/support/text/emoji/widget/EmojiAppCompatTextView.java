// Stand-in for support-emoji-appcompat's EmojiAppCompatTextView: the platform font draws emoji.
package android.support.text.emoji.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Unlike the library class, no emoji filter is attached, so text is shown exactly as
 * AppCompatTextView shows it.
 */
public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(Context context) { super(context); }
    public EmojiAppCompatTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public EmojiAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
