/*
 * Describes a short link by its id, a type code compared against the TYPE constants, and a nested
 * message that holds project id, resource id and signature strings.
 */
package com.netease.bimdesk.data.entity;

import android.text.TextUtils;

public class ShortUrlDetailDTO {

    public static final int TYPE_INVITE = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_APPROVE = 3;

    private String shortId;
    private int shortType;
    private MessageBean message;

    /**
     * True only when a message exists and its signature is neither null nor empty. The message is
     * checked first, so a missing message never causes a NullPointerException.
     */
    public boolean hasSignature() {
        return getMessage() != null && !TextUtils.isEmpty(getMessage().getSignature());
    }

    public MessageBean getMessage() {
        return message;
    }

    public int getShortType() {
        return shortType;
    }

    public static class MessageBean {

        private String prjId;
        private String resId;
        private String signature;

        public String getSignature() {
            return signature;
        }
    }
}
