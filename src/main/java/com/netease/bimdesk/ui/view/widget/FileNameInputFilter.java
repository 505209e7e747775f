/*
 * Rejects any text edit whose inserted text contains one of the characters \ / : * ? " < > | by
 * returning an empty replacement from the filter. Both factories build the same character class.
 * With a callback, every edit is reported to it as invalid or valid. Without one, a rejected edit
 * shows a short toast instead.
 */
package com.netease.bimdesk.ui.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.netease.bimdesk.ui.errors.ToastHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileNameInputFilter implements InputFilter {

    FilterCallback callback;
    /**
     * Public and static, so changing it changes the toast text for every instance that has no
     * callback.
     */
    public static String invalidCharMessage = "名称不能包含特殊字符";
    private Pattern pattern;
    private static final String TAG = "s";


    /**
     * The callback replaces the toast, and it is also told about each accepted edit.
     */
    public static FileNameInputFilter create(FilterCallback callback){
        FileNameInputFilter filter =
                new FileNameInputFilter("[\\\\/:*?\"<>|]", callback);
        return filter;
    }

    public static FileNameInputFilter createDefault(){
        FileNameInputFilter filter =
                new FileNameInputFilter("[\\\\/:*?\"<>|]", null);
        return filter;
    }

    private FileNameInputFilter(String mExpression, FilterCallback callback) {
        this(Pattern.compile(mExpression), callback);
    }

    /**
     * A null pattern fails fast with IllegalArgumentException.
     */
    private FileNameInputFilter(Pattern mPattern, FilterCallback callback) {
        if (mPattern == null) {
            throw new IllegalArgumentException(TAG + " requires a regex.");
        }
        this.callback = callback;
        pattern = mPattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // find() looks for any character from the set anywhere in the inserted text. Typing ":"
        // is dropped, and pasting "a:b" is dropped as well.
        Matcher matcher = pattern.matcher(source);
        if(matcher.find()){
            if(callback!=null) {
                // When a callback is present it takes over completely, and no toast is shown.
                callback.onInvalidInput();
            }else{
                showInvalidCharMessage();
            }
            // The empty string cancels the whole insertion, not just the offending characters, so
            // pasting "a:b" inserts nothing.
            return "";
        }else{
            if(callback !=null) {
                // Deletions pass an empty source, which never matches, so they also count as valid
                // input.
                callback.onValidInput();
            }
        }
        return null;
    }

    private void showInvalidCharMessage() {
        ToastHelper.showShortToast(invalidCharMessage);
    }

    public interface FilterCallback {

        void onInvalidInput();

        void onValidInput();
    }

}
