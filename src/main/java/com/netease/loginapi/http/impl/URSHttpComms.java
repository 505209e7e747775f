/*
 * Performs synchronous HTTP calls and turns their responses into result objects. read normalizes
 * the caller's parameters into a name/value list or an entity and dispatches to get or post. It
 * then decodes the response with the builder's reader, or JSON by default, checks Verifiable
 * results and passes the headers to URSBaseResponse results. get and post build the request and
 * hand it to execute. execute makes up to ten attempts, retrying whatever HttpRetryHelper accepts,
 * treats non-2xx statuses as failures, and records the host's IP in UrsSdkDnsCache on success.
 * Headers from RequestInfoProvider parameters are split: those with the local prefix are copied
 * onto the response, and the rest are added to the builder to be sent.
 */
package com.netease.loginapi.http.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.network.http.core.entity.CompressibleEntity;
import com.netease.network.http.core.entity.NamedEntity;
import com.netease.network.http.core.entity.ParamsEntity;
import com.netease.network.http.core.response.StatusLine;
import com.netease.http.Header;
import com.netease.http.HttpConfig;
import com.netease.http.HttpEntity;
import com.netease.network.http.core.HttpExecutor;
import com.netease.http.HttpGet;
import com.netease.http.HttpMethod;
import com.netease.http.HttpPost;
import com.netease.http.HttpRequest;
import com.netease.network.http.core.HttpResponse;
import com.netease.network.http.core.NamedContent;
import com.netease.http.NameValuePair;
import com.netease.util.serial.ObjectSerializer;
import com.netease.json.serialize.SerializeNullsOption;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.HttpRetryHelper;
import com.netease.loginapi.http.RequestInfoProvider;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.UrsSdkDnsCache;
import com.netease.loginapi.http.reader.JSONReader;
import com.netease.loginapi.http.tool.HttpUtils;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.SdkLogger;
import com.netease.loginapi.util.Trace;

import java.util.ArrayList;
import java.util.List;

public class URSHttpComms implements HttpComms {

    private static final String TAG_RECONNECT_SUCCEED = "HTTP_RETRY";

    /**
     * Upper bound on attempts in execute, the first attempt included.
     */
    private static final int MAX_RETRY_TIMES = 10;

    private HttpExecutor mHttpExecutor;
    private URSHttp.HttpCommsBuilder mBuilder;

    public URSHttpComms(URSHttp.HttpCommsBuilder builder) {
        this(null, builder);
    }

    public URSHttpComms(HttpConfig httpConfig, URSHttp.HttpCommsBuilder builder) {
        super();
        this.mHttpExecutor = new HttpExecutor(httpConfig);
        this.mBuilder = builder;
    }

    public URSHttpComms() {
        this(null, null);
    }


    @Override
    public HttpResponse get(String url, List<NameValuePair> params) throws URSException {
        try {
            return execute(new HttpGet(HttpUtils.appendGetURL(url, params)));
        } catch (Exception e) {
            URSException.throwError(e);
            return null;
        }
    }

    @Override
    public HttpResponse post(String url, HttpEntity requestEntity) throws URSException {
        try {
            HttpPost post = new HttpPost(url);

            // Compression is set only when the entity supports it and the builder provides a
            // setting; otherwise the entity is sent as given.
            if (requestEntity instanceof CompressibleEntity && mBuilder.getCompress() != null) {
                ((CompressibleEntity) requestEntity).setCompress(mBuilder.getCompress());
            }

            post.setEntity(requestEntity);
            return execute(post);
        } catch (Exception e) {
            URSException.throwError(e);
            return null;
        }
    }

    @Override
    public HttpResponse execute(HttpRequest method) throws URSException {
        HttpResponse res = null;
        URSException lastError = null;
        String hostname = "www.login-host.example";
        // A new helper is built for each call, so its retry decisions and log cover only this
        // request's attempts.
        HttpRetryHelper retryHelper = new HttpRetryHelper(hostname, new String[]{"www.login-host.example", "10.165.124.34"});

        int i = 0;
        // i is incremented before the body runs, so inside the loop it counts attempts from 1.
        // After ten retried failures the loop exits with i at 11.
        while (i++ < MAX_RETRY_TIMES) {
            // an attempt that fails and is retried writes no retry log
            boolean retrying = false;
            try {

                Context context = URSdk.getContext();
                // Connectivity is checked before every attempt. The error it throws reaches the
                // same catch, so the helper decides whether an offline device is retried.
                if (context != null && !Devices.networkValid(context)) {
                    throw URSException.ofRuntime(2002, "网络不可用");
                }

                if (Trace.isLogoutEnabled(Log.WARN, null)) {
                    Trace.p(getClass(), "请求[%s(%s)]",
                            method.getUrl(),
                            Commons.getHostIP(method.getUrl().getHost()));
                }

                // Headers are taken from the builder on each attempt, so headers that read added
                // before the call are sent.
                res = getHttpExecutor().setHeaders(mBuilder.getHeaders()).execute(method.enableHeaderLog());

                StatusLine statusLine = res.getStatusLine();

                // Any status outside 200–299 becomes an IO error tagged with the code, for example
                // "[404]" followed by the reason phrase, and is then handled like a network
                // failure.
                if (statusLine.getStatusCode() < 200 || statusLine.getStatusCode() >= 300) {
                    throw URSException.ofIO(2016, "[" + statusLine.getStatusCode() + "]" + statusLine.getReasonPhrase()).setTag(statusLine.getStatusCode());
                }
                // Only successful requests refresh the DNS cache entry for the request's host.
                UrsSdkDnsCache.recordIp(method.getUrl().getHost());
                return res;

            } catch (Exception e) {
                // The failed response is closed and cleared so that it is released before the next
                // attempt reuses res.
                if (res != null) {
                    res.close();
                    res = null;
                }
                final URSException urse = URSException.from(e);
                if (retryHelper.canRetry(method, e)) {
                    lastError = urse;
                    // Full exception detail is logged only for the first failed attempt; the
                    // shorter API FAIL entry is logged for every retried one.
                    if (i == 1) {
                        SdkLogger.e(URSHttpComms.class, -21, e);
                    }
                    SdkLogger.e("API FAIL", urse);
                    retrying = true;
                } else {
                    // Errors the helper rejects propagate at once, and the finally block still
                    // writes the retry summary.
                    throw urse;
                }
            } finally {
                if (!retrying) {
                    // Runs when an attempt returns or throws without being retried. A positive
                    // helper result after more than one attempt is logged as a recovered request,
                    // and the helper's text, if any, is written as the retry log.
                    if (i > 1 && retryHelper.getRetryResult()) {
                        SdkLogger.e(URSHttpComms.class, -22, "RetrySuccess");
                    }
                    try {
                        String s = retryHelper.toString();
                        if (!TextUtils.isEmpty(s)) {
                            Trace.p(getClass(), "重试日志：%s", s);
                            SdkLogger.e(TAG_RECONNECT_SUCCEED, -20, s);
                        }
                    } catch (Throwable th) {
                        //ignore
                    }
                }
            }
        }

        // every attempt failed
        if (i > 1 && retryHelper.getRetryResult()) {
            // Reached only after the last attempt was retried, so the summary that the finally
            // block skipped is written once here.
            SdkLogger.e(URSHttpComms.class, -22, "RetrySuccess");
        }
        try {
            String s = retryHelper.toString();
            if (!TextUtils.isEmpty(s)) {
                Trace.p(getClass(), "重试日志：%s", s);
                SdkLogger.e(TAG_RECONNECT_SUCCEED, -20, s);
            }
        } catch (Throwable th) {
            //ignore
        }
        // Callers receive the last error when every attempt was retried and failed.
        throw lastError;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T read(HttpMethod method, String url, Object params) throws URSException {
        // Used only to label the trace and failure log entries.
        final URSAPI api = URSAPI.from(mBuilder.getFrom());

        Trace.p(getClass(), "Requesting[%s]", api);
        // Runs before params is reassigned below, while it is still the caller's object.
        List<Header> localHeaders = addHeadersFromParamAndReturnLocalHeaders(params);

        HttpResponse res = null;
        Object result = null;
        try {

            // Null and empty lists become a new empty list, a SerializeNullsOption is serialized,
            // and a NamedContent is wrapped in a NamedEntity. A list is rejected only when its
            // first element is not a NameValuePair; later elements are not checked.
            if (params == null) {
                params = new ArrayList<NameValuePair>(0);
            } else {
                if (params instanceof SerializeNullsOption) {
                    params = ObjectSerializer.serialize((SerializeNullsOption) params);
                } else if (params instanceof List) {
                    List<NameValuePair> pp = (List<NameValuePair>) params;
                    if (pp.size() == 0) {
                        params = new ArrayList<NameValuePair>(0);
                    } else if (!(pp.get(0) instanceof NameValuePair)) {
                        throw URSException.ofIO(1003,
                                "http query parameter must be instanceof List<NameValuePair>");
                    }
                } else if (params instanceof NamedContent) {
                    params = new NamedEntity((NamedContent) params);
                }
            }

            // POST accepts a list, encoded with the executor config's charset, or a ready entity.
            // GET accepts only a list, which is appended to the URL. Any other method leaves res
            // and the result null.
            switch (method) {
                case POST:
                    HttpEntity entity;
                    if (params instanceof List) {
                        entity = new ParamsEntity((List<NameValuePair>) params, mHttpExecutor.getConfig().getCharset());
                    } else if (params instanceof HttpEntity) {
                        entity = (HttpEntity) params;
                    } else {
                        throw URSException.ofIO(1003, "Invalid parameter for POST");
                    }
                    res = post(url, entity);
                    break;
                case GET:
                    if (params instanceof List) {
                        res = get(url, (List<NameValuePair>) params);
                    } else {
                        throw URSException.ofIO(1003, "Invalid parameter for GET");
                    }
                    break;
            }

            if (res != null) //if res is null just use null as the result.
            {
                //convert local headers (Request side) into response
                appendLocalHeadersIntoResponse(localHeaders, res);

                // With no reader on the builder, a new JSONReader is made for each call.
                result = pickReader(res, mBuilder).read(mBuilder, res);

                //verify the response data.
                if (result instanceof Verifiable) {
                    Verifiable v = (Verifiable) result;
                    if (!v.vertify()) {
                        // Raised inside the try, so this error is logged, and the response closed,
                        // like any other failure.
                        throw URSException.ofIO(1023,
                                "解析返回数据失败");
                    }
                }

                //把返回的header交给返回结果
                if (result instanceof URSBaseResponse) {
                    URSBaseResponse u = (URSBaseResponse) result;
                    u.setResponseHeaders(res.getAllHeaders());
                }
            }

            return (T) result;
        } catch (Exception e) {
            final URSException urse = URSException.from(e);
            // Errors of this one type skip the failure log but are still thrown.
            if (urse.getType() != 1610612736) {
                SdkLogger.e("API FAIL", urse.getCode(), api.toString() + ":" + e.getMessage());
            }
            throw urse;
        } finally {
            // Closed on success and failure alike, so the reader must finish with the response
            // before read returns.
            if (res != null) {
                res.close();
            }
        }

    }

    //本地添加的header，key是以#*URS_LHNP*#前缀的，并非是http协议中的header
    //不能随着请求发送出去，要勾走再添加到返回结果中
    private List<Header> addHeadersFromParamAndReturnLocalHeaders(Object params) {
        // The result is empty when there is no builder or when params is not a
        // RequestInfoProvider. Headers with a null name are dropped from both lists.
        List<Header> localHeaders = new ArrayList<Header>(8);
        if (mBuilder != null && params instanceof RequestInfoProvider) {
            List<Header> headers = ((RequestInfoProvider) params).getHeaders();
            for (Header h : headers) {
                if (h.getName() != null) {
                    if (h.getName().startsWith("#*URS_LHNP*#")) {
                        localHeaders.add(h);
                    } else {
                        mBuilder.addHeader(h.getName(), h.getValue());
                    }
                }
            }
        }
        return localHeaders;
    }

    private void appendLocalHeadersIntoResponse(List<Header> localHeads, HttpResponse res) {
        for (Header header : localHeads) {
            // Runs before the reader is called, so the decoded result and URSBaseResponse headers
            // include these local entries.
            res.addHeader(header.getName(), header.getValue());
        }
    }

    private ResponseReader pickReader(HttpResponse res, URSHttp.HttpCommsBuilder builder) {
        if (builder.getReader() == null) {
            //use default
            return new JSONReader();
        } else {
            return builder.getReader();
        }
    }

    @Override
    public HttpExecutor getHttpExecutor() {
        return this.mHttpExecutor;
    }

    @Override
    public void setHttpConfig(HttpConfig config) {
        // Replaces the executor's config. read uses its charset when encoding POST lists.
        mHttpExecutor.setConfig(config);
    }
}
