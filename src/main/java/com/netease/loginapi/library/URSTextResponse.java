/*
 * Response model for text replies, adding a description line to the code and message held by
 * URSBaseResponse; URSTextReader builds it through the no-argument constructor and then the
 * setters.
 */
package com.netease.loginapi.library;

public class URSTextResponse extends URSBaseResponse {
    private String description;

    public URSTextResponse(int code, String description, String message) {
        super();
        this.setCode(code);
        this.setMsg(message);
        this.description = description;
    }

    public URSTextResponse() {
        super();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
