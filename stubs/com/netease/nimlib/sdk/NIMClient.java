// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.NIMClient): records the login in memory and delivers status and custom notifications to the observers.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {

    private static final Services SERVICES = new Services();
    private static volatile LoginInfo loginInfo;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();

    /** With a LoginInfo the SDK logs that account in by itself. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICES;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The account last logged in, or null after a logout. */
    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /** Entry of the service side: a status change (e.g. KICKOUT) reaches every status observer. */
    public static void changeStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : statusObservers) {
            observer.onEvent(code);
        }
    }

    /** Entry of the service side: a custom notification reaches every notification observer. */
    public static void receiveCustomNotification(CustomNotification notification) {
        for (Observer<CustomNotification> observer : notificationObservers) {
            observer.onEvent(notification);
        }
    }

    private static void login(LoginInfo info) {
        changeStatus(StatusCode.LOGINING);
        loginInfo = info;
        changeStatus(StatusCode.LOGINED);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    private static final class Services implements AuthService, AuthServiceObserver, MsgServiceObserve {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            return new AbortableFuture<LoginInfo>() {
                @Override
                public void setCallback(RequestCallback<LoginInfo> callback) {
                    NIMClient.login(info);
                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                }
            };
        }

        @Override
        public void logout() {
            loginInfo = null;
            changeStatus(StatusCode.UNLOGIN);
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(notificationObservers, observer, register);
        }
    }
}
