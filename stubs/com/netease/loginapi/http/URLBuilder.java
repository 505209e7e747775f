// Stands in for the URS login SDK's URLBuilder (not served): the address of an action.
package com.netease.loginapi.http;

public interface URLBuilder {

    String getURL(String action);

    String getHttpsURL(String action);
}
