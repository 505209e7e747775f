// Stands in for the URS login SDK's SDKInitException (not served).
package com.netease.loginapi.expose;

public class SDKInitException extends Exception {

    public SDKInitException(String message) {
        super(message);
    }

    public SDKInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
