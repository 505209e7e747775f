// Stand-in for support-emoji-appcompat's EmojiAppCompatEditText: the platform font draws emoji.
package android.support.text.emoji.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Unlike the library class, no emoji handling is attached to input, so this acts as a plain
 * AppCompatEditText.
 */
public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context) { super(context); }
    public EmojiAppCompatEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public EmojiAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
