// Stands in for the URS login SDK's TaskResultApplicable (not served): params that take a pretask's result.
package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;

public interface TaskResultApplicable {

    void applyTaskResult(URSAPI api, Object response);
}
