// Stands in for the URS login SDK's JsonParseException (not served).
package com.netease.loginapi.util.json;

public class JsonParseException extends JsonException {

    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
