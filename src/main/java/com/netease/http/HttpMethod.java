/*
 * The request methods supported. value is the exact verb passed to setRequestMethod.
 */
package com.netease.http;

/**
 * http请求方法
 */
public enum HttpMethod {

	POST("POST"), GET("GET");

	public String value;

	private HttpMethod(String value) {
		this.value = value;
	}
}
