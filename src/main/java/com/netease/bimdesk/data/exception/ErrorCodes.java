/*
 * Classifies numeric error codes into auth, session, forbidden and connection groups by fixed
 * membership. 20403 is in both the auth and forbidden groups. The connection group's -10000 and -2
 * are the codes that ServiceException.fromMessage and fromCode assign.
 */
package com.netease.bimdesk.data.exception;

public abstract class ErrorCodes {

    public static boolean isAuthError(final int errorCode) {
        return errorCode == 20403 ||
                errorCode == 20404 ||
                errorCode == 20425 ||
                errorCode == 20426;
    }

    public static boolean isSessionError(final int errorCode) {
        return errorCode == 20601 ||
                errorCode == 20604 ||
                errorCode == 20608 ||
                errorCode == 20612 ||
                errorCode == 20626;
    }

    public static boolean isForbidden(final int errorCode) {
        return errorCode == 20403;
    }

    public static boolean isConnectionError(final int errorCode) {
        return errorCode == -10000 ||
                errorCode == -2;
    }
}
