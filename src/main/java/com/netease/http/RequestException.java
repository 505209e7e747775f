/*
 * Checked IOException for a request that cannot be opened, thrown by openConnection for a missing
 * or malformed URL.
 */
package com.netease.http;

import java.io.IOException;

/**
 * 请求异常，用于描述请求过程中发生的错误
 */
public class RequestException extends IOException {

	public RequestException(String message) {
		super(message);
	}

	public RequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
