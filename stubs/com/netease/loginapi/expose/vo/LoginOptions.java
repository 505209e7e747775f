// Stands in for the URS login SDK's LoginOptions (not served): the kind of account a login is for.
package com.netease.loginapi.expose.vo;

public class LoginOptions {

    public enum AccountType {
        MOBILE
    }

    public final AccountType accountType;

    public LoginOptions(AccountType accountType) {
        this.accountType = accountType;
    }
}
