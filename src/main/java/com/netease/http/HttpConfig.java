/*
 * Holds the settings that HttpRequest copies onto each HttpURLConnection: timeouts, redirects,
 * caching, keep-alive, debug header logging, and the TLS trust manager and hostname check. It also
 * holds default headers that HttpClient adds to every request. Setters return this so calls can be
 * chained. Fields without setters keep the values they are initialized with.
 */
package com.netease.http;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;

/**
 * HTTP请求与会话相关的配置信息
 */
public class HttpConfig {
	/**
	 * Used only for https connections. When it is null, applyConfig leaves the connection's
	 * default socket factory and hostname verifier in place.
	 */
	private TrustManager trustManager;
	/**
	 * Consulted only when a trust manager is also set, because applyConfig reads it inside that
	 * branch.
	 */
	private SslVerifier hostnameVerifier;
	// 调试开关
	private boolean debugLog = false;

	// 读超时
	private int readTimeout = (int) TimeUnit.SECONDS.toMillis(5);

	// 连接超时
	private int connectTimeout = (int) TimeUnit.SECONDS.toMillis(3);

	// 编码
	private String charset = "utf-8";

	// 重定向
	private boolean followRedirects = true;

	// 长连接
	private boolean keepAlive = true;

	// 缓存
	private boolean useCaches = false;

	/**
	 * Null by default, and HttpClient.execute skips it when null.
	 */
	private List<Header> defaultHeaders;

	/**
	 * Timeouts are in milliseconds: the read default is 5 s, or 5000, and the connect default is
	 * 3000.
	 */
	public int getReadTimeout() {
		return readTimeout;
	}

	public HttpConfig setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
		return this;
	}

	public boolean isFollowRedirects() {
		return followRedirects;
	}

	public SslVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}

	public HttpConfig setHostnameVerifier(SslVerifier hostnameVerifier) {
		this.hostnameVerifier = hostnameVerifier;
		return this;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public HttpConfig setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public String getCharset() {
		return charset;
	}

	public HttpConfig setCharset(String charset) {
		this.charset = charset;
		return this;
	}

	public boolean isKeepAlive() {
		return keepAlive;
	}

	public boolean isUseCaches() {
		return useCaches;
	}

	public boolean isDebugLog() {
		return debugLog;
	}

	public List<Header> getDefaultHeaders() {
		return defaultHeaders;
	}

	public TrustManager getTrustManager() {
		return trustManager;
	}

	public HttpConfig setTrustManager(TrustManager trustManager) {
		this.trustManager = trustManager;
		return this;
	}
}
