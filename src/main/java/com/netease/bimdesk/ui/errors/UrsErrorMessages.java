/*
 * Maps login-SDK error codes to user-facing messages for each API and also holds small session
 * helpers: logout, a logged-in check and a resource-string lookup. getErrorMessage picks one of
 * three private per-API tables. Each table ends in a catch-all message, so an unlisted code still
 * gets text. The same code can map to different messages under different APIs. Localized strings
 * are read through the application singleton, not through a passed-in Context.
 */
package com.netease.bimdesk.ui.errors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;

public class UrsErrorMessages {

    /**
     * Returns null for a null api. It also returns null for any api value other than the three
     * handled ones, unless the code is 2002. Example: MOBILE_LOGIN with 413 gives the
     * login_param_error string, and MOBILE_LOGIN with 2002 gives the fixed network literal
     * instead.
     */
    public static String getErrorMessage(URSAPI api, int errorCode) {
        if (api == null) {
            return null;
        }
        String errorResultMessage = null;
        if (URSAPI.MOBILE_LOGIN == api) {
            errorResultMessage = getLoginErrorMessage(errorCode);
        } else if (URSAPI.AQUIRE_SMS_CODE == api) {
            errorResultMessage = getAcquireSmsErrorMessage(errorCode);
        } else if (URSAPI.VERTIFY_SMS_CODE == api) {
            errorResultMessage = getVerifySmsErrorMessage(errorCode);
        }

        // This check runs after the dispatch, so it replaces whatever the per-API table chose,
        // even for an api with no table.
        if (errorCode == 2002) {
            errorResultMessage = "网络连接失败，请重试";
        }

        return errorResultMessage;
    }

    /**
     * The first matching branch wins. For example, 412 gets the user-not-found literal, 414 gets
     * operate_too_busy, and an unlisted code such as 999 gets the generic login-failure literal.
     */
    private static String getLoginErrorMessage(int errorCode) {
        String errorResultMessage;
        if (errorCode == 401
                || errorCode == 427
                || errorCode == 433
                || errorCode == 500) {
            errorResultMessage = getString(R.string.urs_internet_error);
        } else if (errorCode == 414
                || errorCode == 415
                || errorCode == 416
                || errorCode == 417
                || errorCode == 418
                || errorCode == 419
        ) {
            errorResultMessage = getString(R.string.operate_too_busy);
        } else if (errorCode == 413) {
            errorResultMessage = getString(R.string.login_param_error);
        } else if (errorCode == 602 ||
                errorCode == 635) {
            errorResultMessage = "帐号已被冻结";
        } else if (errorCode == 420 ||
                errorCode == 412) {
            errorResultMessage = "用户不存在";
        } else {    //其他还有一些无法明确是何错误，给出用户登录失败提示
            errorResultMessage = "登录失败！";
        }
        return errorResultMessage;
    }

    /**
     * Unlike the login table, 411 to 413 fall in the too-many-requests group here, so 413 gets
     * get_sms_code_too_much rather than a parameter error.
     */
    private static String getAcquireSmsErrorMessage(int errorCode) {
        String errorResultMessage;
        if (errorCode == 401
                || errorCode == 427
                || errorCode == 433
                || errorCode == 500) {
            errorResultMessage = getString(R.string.urs_internet_error);
        } else if (errorCode == 414
                || errorCode == 415
                || errorCode == 416
                || errorCode == 417
                || errorCode == 418
                || errorCode == 419
                || errorCode == 411
                || errorCode == 412
                || errorCode == 413) {
            errorResultMessage = getString(R.string.get_sms_code_too_much);
        } else if (errorCode == 422) {
            errorResultMessage = "帐号已被锁定";
        } else {    //其他错误都提示获取验证码失败
            errorResultMessage = "获取验证码失败";
        }
        return errorResultMessage;
    }

    /**
     * In this table 420 counts as a network error and 433 does not. 413 means a wrong code, 412
     * and 415 mean too many requests, and 422 gives the locked-account literal.
     */
    private static String getVerifySmsErrorMessage(int errorCode) {
        String errorResultMessage;
        if (errorCode == 401
                || errorCode == 427
                || errorCode == 420
                || errorCode == 500) {
            errorResultMessage = getString(R.string.urs_internet_error);
        } else if (errorCode == 413
        ) {
            errorResultMessage = getString(R.string.wrong_sms_code);
        } else if (errorCode == 415 ||
                errorCode == 412
                ) {
            errorResultMessage = getString(R.string.get_sms_code_too_much);
        } else if (errorCode == 422) {
            errorResultMessage = "帐号已被锁定";
        } else {    //其他错误都提示验证码验证失败
            errorResultMessage = "验证码验证失败";
        }
        return errorResultMessage;
    }


    public static void handleAccount(Context context, BaseView view){

    }

    /**
     * The listener runs before URSdk.quit(), so it sees the state from before the SDK session
     * ends. A null listener skips straight to the quit.
     */
    public static void logout(Context context, UrsErrorMessages.OnQuitListener listener) {
        if (listener != null) {
            listener.onQuit();
        }
        URSdk.quit();
    }

    public interface OnQuitListener {
        void onQuit();
    }

    /**
     * True only when a cached login user exists and its getFinishInfo() flag is false. A missing
     * user or a set flag both give false, so the boxed result is never null.
     */
    public static Boolean isLoggedIn() {
        UserDTO bo = AppInfo.getInstance().getLoginUserBO();
        return !(bo == null || bo.getFinishInfo());
    }

    @NonNull
    private static String getString(@StringRes int stringId) {
        // Looks the string up through the application singleton's Resources, which is why the
        // table methods need no Context parameter.
        return BimApplication.getInstance().getResources().getString(stringId);
    }

}
