// Stands in for the URS login SDK's UrsStringResponse (not served): a JSON answer that keeps its text.
package com.netease.loginapi.library;

public class UrsStringResponse extends URSJsonResponse {

    private transient String stringResponse;

    public void setStringResponse(String stringResponse) {
        this.stringResponse = stringResponse;
    }
}
