/*
 * Turns an HTTP response body, read as UTF-8, into the result the request builder asks for. read
 * either returns the raw text or, for a URSJsonResponse subclass, parses the JSON with SJson,
 * checks the response code against the builder's accepted codes and calls onResponseDecoded before
 * returning it. findBizError reports nothing for this reader.
 */
package com.netease.loginapi.http.reader;

import com.netease.http.HttpResponseMessage;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.library.UrsStringResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Trace;
import com.netease.loginapi.util.json.JsonParseException;
import com.netease.loginapi.util.json.SJson;

public class JSONReader implements ResponseReader {
    private static final String TAG = "[" + JSONReader.class.getSimpleName() + "]";

    @Override
    public Object findBizError(HttpResponseMessage resp) throws URSException {
        return null;
    }

    @Override
    public Object read(final URSHttp.HttpCommsBuilder<?, ?> builder, final HttpResponseMessage resp) throws URSException {
        // A null builder is rejected before the body is read, because the result class and the
        // accepted codes both come from it.
        if (builder == null) {
            throw URSException.ofRuntime(-1, "用于解析的Comms Reader为空");
        }
        try {
            String respJSON = resp.getContentAsString("utf-8");
            Trace.p(getClass(), "Resp:%s", respJSON);
            // Held as Object on purpose: String.class, or any value that is not a Class at all,
            // falls through to returning the raw text below.
            Object result = builder.getResultClass();

            if (result == null) {
                throw new JsonParseException("用于JSON解析的Class为空");
            } else if (result instanceof Class
                    && !String.class.equals(result)) {
                //普通类型
                if (URSJsonResponse.class.isAssignableFrom((Class<?>) result)) {
                    final URSJsonResponse jsonResp = (URSJsonResponse) SJson.fromJson(respJSON, (Class<?>) result);
                    // UrsStringResponse subclasses also receive the unparsed body text next to the
                    // parsed fields.
                    if(jsonResp instanceof UrsStringResponse) {
                        final UrsStringResponse ursStringResponse = (UrsStringResponse) jsonResp;
                        ursStringResponse.setStringResponse(respJSON);
                    }
                    if (jsonResp == null) {
                        throw URSException.ofIO(1023, "解析返回数据失败");
                    }

                    // A code outside the builder's accept list becomes a business error carrying
                    // the parsed code, message and all response headers; onResponseDecoded runs
                    // only for accepted codes.
                    if (!Commons.inArray(jsonResp.getCode(), builder.getAcceptCode())) {
                        throw URSException.ofBusiness(jsonResp.getCode(), jsonResp.getMessage(), resp.getAllHeaders());
                    }
                    jsonResp.onResponseDecoded();
                    return jsonResp;
                } else {
                    throw URSException.ofIO(1020, "定义的返回类型不被支持");
                }
            } else {
                return respJSON;
            }

        } catch (Exception ex) {
            // Every exception from the try, including the URSExceptions thrown above, is handed to
            // URSException.throwError; the final return null is reached only if that call returns.
            URSException.throwError(ex);
        }

        return null;
    }
}
