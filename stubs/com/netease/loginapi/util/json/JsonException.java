// Stands in for the URS login SDK's JsonException (not served).
package com.netease.loginapi.util.json;

public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
