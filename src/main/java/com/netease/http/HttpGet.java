/*
 * GET request that only fixes the method. It inherits getEntity returning null, so no body is
 * written.
 */
package com.netease.http;

import java.net.MalformedURLException;

/**
 * http get请求
 */
public class HttpGet extends HttpRequest {

	public HttpGet() {
		super();
	}

	public HttpGet(String url) throws MalformedURLException {
		super(url);
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.GET;
	}
}
