// Stands in for the URS login SDK's ResponseReader (not served): turns a response into a result.
package com.netease.loginapi.http;

import com.netease.http.HttpResponseMessage;
import com.netease.loginapi.expose.URSException;

public interface ResponseReader {

    Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponseMessage resp) throws URSException;

    Object findBizError(HttpResponseMessage resp) throws URSException;
}
