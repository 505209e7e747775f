// Stands in for the URS login SDK's HttpComms (not served): a blocking http call.
package com.netease.loginapi.http;

import com.netease.http.HttpConfig;
import com.netease.http.HttpEntity;
import com.netease.http.HttpMethod;
import com.netease.http.HttpRequest;
import com.netease.http.NameValuePair;
import com.netease.loginapi.expose.URSException;
import com.netease.network.http.core.HttpExecutor;
import com.netease.network.http.core.HttpResponse;

import java.util.List;

public interface HttpComms {

    HttpResponse get(String url, List<NameValuePair> params) throws URSException;

    HttpResponse post(String url, HttpEntity requestEntity) throws URSException;

    HttpResponse execute(HttpRequest method) throws URSException;

    <T> T read(HttpMethod method, String url, Object params) throws URSException;

    HttpExecutor getHttpExecutor();

    void setHttpConfig(HttpConfig config);
}
