// Stands in for the URS login SDK's URSAPIs (not served): the calls an SDK instance offers.
package com.netease.loginapi.expose;

import android.content.Context;
import android.os.Handler;

import com.netease.loginapi.expose.vo.LoginOptions;

public interface URSAPIs {

    void registerHandler(Handler handler);

    void removeHandler(Handler handler);

    Context getApplicationContext();

    int aquireSmsCode(String mobile);

    int vertifySmsCode(String mobile, String smsCode, LoginOptions options);
}
