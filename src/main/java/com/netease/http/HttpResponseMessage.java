/*
 * Response side of an exchange: the status, lookup of a header value, the body decoded with a
 * caller-given charset, and close. HttpClient.execute returns one built from the opened
 * connection.
 */
package com.netease.http;

import java.io.IOException;

import com.netease.http.status.NamedOffset;

/**
 * Http的响应抽象接口
 */
public interface HttpResponseMessage extends HttpMessage {

	NamedOffset getStatusLine();
	String getHeaderValue(String name) throws IOException;
	String getContentAsString(String charset) throws IOException;
	void close();
}
