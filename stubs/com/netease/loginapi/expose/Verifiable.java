// Stands in for the URS login SDK's Verifiable (not served): a response that checks itself.
package com.netease.loginapi.expose;

public interface Verifiable {

    boolean vertify();
}
