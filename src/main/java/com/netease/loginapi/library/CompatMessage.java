/*
 * Converts an API call's outcome into an Android Message. The constructor splits the API's code
 * into success and error ids with CodeMerge and keeps the full code as tid; compatTransform must
 * run first to set what, arg1 and the payload, and obtainMessage then packs them, with tid as
 * arg2.
 */
package com.netease.loginapi.library;

import android.os.Handler;
import android.os.Message;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.util.CodeMerge;

public class CompatMessage {
    private int what;
    private int arg1;
    private int tid;
    private int successId;
    private int errorId;
    private Object message;

    public CompatMessage(URSAPI api) {
        super();
        this.tid = api.code;
        this.successId = CodeMerge.getHighCode(api.code);
        this.errorId = CodeMerge.getLowCode(api.code);
    }

    public int getSuccessID() {
        return this.successId;
    }

    public int getErrorID() {
        return this.errorId;
    }

    /**
     * 适应于人机交互模式的转化器
     */
    public void compatTransform(Object realMessage) {

        // A URSException yields an error message: what is the error id, arg1 is the exception code
        // for the three listed types and -1 for any other type, and the payload is the exception's
        // message text.
        if (realMessage instanceof URSException) {
            URSException exception = (URSException) realMessage;
            final int type = exception.getType();
            final int code = exception.getCode();
            what = getErrorID();
            switch (type) {

                case 536870912: {
                    arg1 = code;
                    break;
                }

                case 1073741824: {
                    arg1 = code;
                    break;
                }
                case 1610612736: {
                    arg1 = code;
                    break;
                }
                default: {
                    arg1 = -1;
                    break;
                }
            }

            message = (exception.getMessage());

        } else {
            // Any other object, including null, yields a success message whose payload comes from
            // getExposeMessage; arg1 keeps whatever value it had before.
            what = getSuccessID();
            message = (getExposeMessage(realMessage));
        }
    }

    public Message obtainMessage(Handler handler) {
        return Message.obtain(handler, what, arg1, tid, message);
    }

    /**
     * Returns null here, so success messages carry no payload unless a subclass overrides this.
     */
    protected Object getExposeMessage(Object realMessage) {
        return null;
    }


}
