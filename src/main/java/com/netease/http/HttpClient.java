/*
 * Runs an HttpRequest. It adds the config's default headers and then the client's own headers to
 * the request, opens the connection with the config, writes the body only for POST, and wraps the
 * connection in an HttpResponse for the caller.
 */
package com.netease.http;

import com.netease.common.net.http.impl.HttpResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * HTTP客户端，为http请求提供基本的运行环境，如超时设置、公共报文头等
 */
public class HttpClient {
	private HttpConfig config;

	private List<Header> headers;

	public HttpClient() {
		this(null);
	}

	public HttpClient(HttpConfig config) {
		// A null config becomes a default HttpConfig. If setConfig(null) is called later,
		// openConnection substitutes its own default instead.
		this.config = config == null ? new HttpConfig() : config;
	}

	public HttpResponseMessage execute(HttpRequest request) throws IOException {
		if (config != null && config.getDefaultHeaders() != null) {
			request.addHeaders(config.getDefaultHeaders());
		}
		request.addHeaders(headers);
		HttpURLConnection conn = request.openConnection(config);
		if (request.getMethod() == HttpMethod.POST) {
			request.writeBody(conn.getOutputStream());
		}
		HttpResponseMessage response = new HttpResponse(conn);
		return response;

	}

	public HttpConfig getConfig() {
		return config;
	}

	public void setConfig(HttpConfig config) {
		this.config = config;
	}

	/**
	 * Headers accumulate across calls and a null list is ignored. Returning this allows chained
	 * calls.
	 */
	public HttpClient addHeaders(List<Header> inputHeaders) {
		if (inputHeaders != null) {
			if (headers == null) {
				headers = new ArrayList<Header>(10);
			}
			headers.addAll(inputHeaders);
		}
		return this;
	}
}
