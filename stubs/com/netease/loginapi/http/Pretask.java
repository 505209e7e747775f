// Stands in for the URS login SDK's Pretask (not served): a call run before a request.
package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;

public interface Pretask {

    URSAPI getAPI();

    Object execute() throws URSException;
}
