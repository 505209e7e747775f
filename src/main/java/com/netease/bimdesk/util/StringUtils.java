/*
 * Small string helpers: resource lookup through the application instance, blank and empty checks,
 * joining, MD5 fingerprints and width-aware truncation. Display width counts characters from 1 to
 * 126 as one unit and every other character as two units. ellipsize builds on that width to keep
 * both ends of a long string.
 */
package com.netease.bimdesk.util;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.netease.bimdesk.ui.BimApplication;

import okio.ByteString;

@SuppressLint("DefaultLocale")
public class StringUtils {

    /**
     * Returns null instead of throwing when the application instance is not yet available.
     */
    public static String getString(@StringRes int resId){
        BimApplication application = BimApplication.getInstance();
        if(application != null){
            return application.getResources().getString(resId);
        }
        return null;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The literal text "null" is rejected as well as null and the empty string.
     */
    public static boolean isValid(String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A null array gives "", while a null element is appended as the text "null". For example,
     * join("-", "a", "b") gives "a-b".
     */
    public static String join(String separator, String... items) {
        if (items == null){
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        boolean start = true;
        for (String item : items) {
            if (!start) {
                buffer.append(separator);
            }
            else {
                start = false;
            }
            buffer.append(item);
        }

        return buffer.toString();
    }

    /**
     * Hex MD5 of the parameters joined with "-", so digest("a", "b") hashes the string "a-b".
     */
    public static String digest(String... params) {
        return ByteString.encodeUtf8(StringUtils.join("-", params)).md5().hex();
    }

    /**
     * 忽略签名和过期时间对url进行指纹
     */
    public static String digestUrl(String url) {
        // A signing parameter is removed only when a '&' follows it, so one at the very end of the
        // URL stays in the hashed text.
        return ByteString.encodeUtf8(url.replaceAll("Signature=[a-z\\dA-Z%]+&", "").replaceAll("Expires=\\d+&", "").replaceAll("NOSAccessKeyId=[\\w]+&", "")).md5().hex();
    }


    /**
     * 获取字符串显示的宽度，用ascii标识的字符为1个宽度单位，非ascii为2个单位的宽度
     */
    public static int getDisplayWidth(CharSequence str){
        // For example, "ab中" measures 1 + 1 + 2 = 4.
        int length = 0;
        if(!isEmpty(str)){
            for (int i = 0; i < str.length(); i++) {
                if (isAscii(str.charAt(i)))
                    length += 1;
                else
                    length += 2;
            }
        }
        return length;
    }

    public static int safeLength(CharSequence str){
        return !TextUtils.isEmpty(str) ? str.length() : 0;
    }

    /**
     * 超出显示宽度时保留首尾各一半宽度，中间用省略号连接
     */
    public static String ellipsize(String str, int maxLen){
        int len = getDisplayWidth(str);
        if(len <= maxLen){
            return str;
        }
        StringBuilder sb0 = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        int max = maxLen/2;
        int l = 0;
        for(int i=0; l<max;i++){
            char c = str.charAt(i);
            sb0.append(c);
            if(isAscii(c))
                l += 1;
            else
                l += 2;
        }
        l=0;
        // The tail is collected backwards from the last character and reversed before joining.
        for(int i=str.length()-1; l<max;i--){
            char c = str.charAt(i);
            sb1.append(c);
            if(isAscii(c))
                l += 1;
            else
                l += 2;
        }
        return sb0.toString() + "…" + sb1.reverse().toString();
    }


    /**
     * Characters 0 and 127 fall outside this range and count as two units.
     */
    private static boolean isAscii(char c){
        return c > 0 && c < 127;
    }


}
