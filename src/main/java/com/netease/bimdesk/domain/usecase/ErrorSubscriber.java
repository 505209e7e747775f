/*
 * A base RxJava subscriber that ignores values and completion. On error, it tells the optional
 * view to show its loading state, then logs the throwable, code and message under a tag derived
 * from the view's class.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.ui.view.contract.BaseView;

import rx.Subscriber;

public class ErrorSubscriber<T> extends Subscriber<T> {

    private BaseView view;
    private String logTag = "";

    public ErrorSubscriber() {
    }

    /**
     * The view may be null, and every use of it is guarded.
     */
    public ErrorSubscriber(BaseView view) {
        this.view = view;
        if (this.view != null) {
            // With no view the tag stays empty; otherwise it is the view class's full name plus a
            // fixed suffix.
            logTag = this.view.getClass().getName().toString() + "对应的P";
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (null != view) {
            view.showLoadingState();
        }
        DebugLog.verboseWithThrowable(logTag, e);
        String msg = e.getMessage();
        // A ServiceException supplies its own code and message; any other throwable keeps
        // getMessage() and the code -1.
        int errorCode = -1;
        if (e instanceof ServiceException) {
            ServiceException exception = (ServiceException) e;
            msg = exception.getErrorMessage();
            errorCode = exception.getCode();
        }
        // The code and message are logged first, then the message again on its own, both under the
        // same tag.
        logErrorCode(errorCode, msg);
        logDebug(msg);
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * Public helper that writes through DebugLog under this subscriber's tag; logErrorCode below
     * joins the code and message into one line.
     */
    public void logDebug(String msg) {
        DebugLog.verboseWithTag(logTag, msg);
    }

    public void logErrorCode(int code, String msg) {
        DebugLog.verboseWithTag(logTag, "错误码：" + code + "错误信息：" + msg);
    }

}
