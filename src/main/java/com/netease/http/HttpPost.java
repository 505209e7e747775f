/*
 * POST request with an optional HttpEntity. Setting the entity adds its headers, and applyConfig
 * picks chunked or fixed-length streaming from it before HttpClient writes the body.
 */
package com.netease.http;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;

/**
 * http post请求
 */
public class HttpPost extends HttpRequest {
	private HttpEntity entity;

	public HttpPost() {
		super();
	}

	public HttpPost(String url) throws MalformedURLException {
		super(url);
	}

	/**
	 * Call this before openConnection, because headers are copied onto the connection there.
	 */
	public void setEntity(HttpEntity entity) {
		this.entity = entity;
		if (entity != null) {
			addHeader(entity.getContentEncoding());
			addHeader(entity.getContentType());
			addHeader("Content-Length", "" + entity.getContentLength());
			if (entity.isChunked()) {
				addHeader("Transfer-Encoding", "chunked");
			}
		}
	}

	@Override
	protected void applyConfig(HttpURLConnection conn, HttpConfig config) {
		super.applyConfig(conn, config);
		if (entity != null) {
			conn.setDoOutput(true);
			// A chunk length of 0 lets HttpURLConnection use its default chunk size.
			if (entity.isChunked() || entity.getContentLength() < 0) {
				conn.setChunkedStreamingMode(0);
			}
			// Fixed-length mode applies only to a non-chunked, repeatable entity with a positive
			// length. Otherwise, with no streaming mode set, HttpURLConnection buffers the whole
			// body.
			if (!entity.isChunked() && entity.isRepeatable() && entity.getContentLength() > 0) {
				conn.setFixedLengthStreamingMode((int) entity
						.getContentLength());
			}
		}
	}

	@Override
	public HttpEntity getEntity() {
		return entity;
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.POST;
	}
}
