// Stands in for the NetEase network library's form entity (not served): name=value pairs, url-encoded.
package com.netease.network.http.core.entity;

import com.netease.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ParamsEntity extends CompressibleEntity {

    public ParamsEntity(List<NameValuePair> params, String charset) throws UnsupportedEncodingException {
        super(encode(params, charset).getBytes(charset), "application/x-www-form-urlencoded; charset=" + charset);
    }

    private static String encode(List<NameValuePair> params, String charset) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(pair.getName(), charset)).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), charset));
        }
        return sb.toString();
    }
}
