// Stands in for the URS login SDK's AsyncHttpComms (not served): an http call answered through a callback.
package com.netease.loginapi.http;

import com.netease.http.HttpMethod;
import com.netease.http.NameValuePair;
import com.netease.json.serialize.SerializeNullsOption;
import com.netease.loginapi.expose.URSException;

import java.util.List;

public interface AsyncHttpComms {

    void get(String url, List<NameValuePair> params);

    void get(String url, SerializeNullsOption params);

    void post(String url, Object params);

    void request(HttpMethod method, String url, Object params);

    interface AsyncCommsCallback {

        void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int tag, Object extra);

        void onError(URSException e, URSHttp.AsyncCommsBuilder builder, int tag, Object extra);
    }
}
