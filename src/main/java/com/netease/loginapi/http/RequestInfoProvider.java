/*
 * Supplies business-specific custom headers for HTTP requests.
 */
package com.netease.loginapi.http;

import com.netease.http.Header;

import java.util.List;

public interface RequestInfoProvider {

	/**
	 * 获取业务SDK为http请求需要携带的自定义独立header
	 */
	public List<Header> getHeaders();
}
