/*
 * Unchecked wrapper for failures while creating the TLS context in applyConfig.
 */
package com.netease.http;

/**
 * SSL安装异常
 */
public class SslSetupException extends RuntimeException {

	public SslSetupException(Throwable cause) {
		super(cause);
	}
}
