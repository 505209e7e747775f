package com.netease.bimdesk.data.entity;

import java.io.Serializable;

/**
 * YunXin (NIM) account and token of the signed-in user; accid and account name the same id.
 */
public class YunXinUserDTO implements Serializable {
    private String account;
    private String token;

    public YunXinUserDTO() {
    }

    public YunXinUserDTO(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getAccid() {
        return account;
    }

    public void setAccid(String accid) {
        this.account = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
