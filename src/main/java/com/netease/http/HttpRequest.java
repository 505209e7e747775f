/*
 * Base for GET and POST. It holds the target URL, opens an HTTP or HTTPS connection, applies
 * HttpConfig settings, copies the request's headers onto the connection, and writes any entity
 * through writeBody. Subclasses supply the method and may add an entity and extra connection setup
 * by overriding applyConfig. The opened connection is kept in a field, so header logging works
 * only after openConnection. Headers must be added before openConnection, and writeBody takes the
 * opened connection's output stream.
 */
package com.netease.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import com.netease.common.net.http.impl.AbstractHttpMessage;

/**
 * http请求抽象实现
 */
public abstract class HttpRequest extends AbstractHttpMessage {

	// http请求地址
	private URL url;

	/**
	 * The last connection opened, replaced on every openConnection call.
	 */
	private HttpURLConnection connection;

	/**
	 * Starts true, and enableHeaderLog only sets it true again, so printing depends on the
	 * config's debugLog flag.
	 */
	private boolean logHeaders = true;

	public HttpRequest() {
	}

	public HttpRequest(String url) throws MalformedURLException {
		this.url = new URL(url);
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	/**
	 * 打开连接
	 * 
	 * @param config
	 *            配置
	 * @return 打开的Http连接
	 * @throws IOException
	 *             IO异常
	 */
	public HttpURLConnection openConnection(HttpConfig config)
			throws IOException {
		// RequestException is an IOException, so callers handle a missing URL like any other I/O
		// failure.
		if (url == null) {
			throw new RequestException("url is empty");
		}
		if (config == null) {
			config = new HttpConfig();
		}

		String scheme;
		// toURI rejects URLs that are not valid URIs, for example ones containing an unescaped
		// space.
		try {
			URI uri = url.toURI();
			scheme = uri.getScheme();
		} catch (URISyntaxException e) {
			throw new RequestException("url is invalid:" + url, e);
		}
		// The scheme check ignores case. Any other scheme, such as ftp, throws an unchecked
		// UnsupportedOperationException.
		if ("https".equalsIgnoreCase(scheme)) {
			connection = (HttpsURLConnection) url.openConnection();
		} else if ("http".equalsIgnoreCase(scheme)) {
			connection = (HttpURLConnection) url.openConnection();
		} else {
			throw new UnsupportedOperationException("Unsupported http scheme:"
					+ url);
		}
		connection.setRequestMethod(getMethod().value);
		// applyConfig runs before the header loop. setRequestProperty replaces by name, so a
		// request header named Connection overrides the keep-alive value, and only the last of two
		// same-named headers survives.
		applyConfig(connection, config);
		List<Header> all = getAllHeaders();
		if (all != null) {
			for (Header header : all) {
				connection.setRequestProperty(header.getName(),
						header.getValue());
			}
		}
		if (config.isDebugLog()) {
			logRequestHeaders();
		}
		return connection;
	}

	/**
	 * 允许打印头日志
	 * 
	 * @return http请求
	 */
	public HttpRequest enableHeaderLog() {
		this.logHeaders = true;
		return this;
	}

	void logRequestHeaders() {
		if (!logHeaders)
			return;
		Map<String, List<String>> maps = connection.getRequestProperties();
		if (maps == null) {
			System.out.println("No Request Headers");
			return;
		}
		Set<Map.Entry<String, List<String>>> headers = maps.entrySet();
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, List<String>> entry : headers) {
			sb.append(entry.getKey()).append("=")
					.append(entry.getValue() == null ? "" : entry.getValue())
					.append("\n");
		}
		System.out.println(sb.toString());
	}

	/**
	 * 用config应用于连接
	 * 
	 * @param conn
	 *            http连接
	 * @param config
	 *            配置
	 */
	protected void applyConfig(HttpURLConnection conn, HttpConfig config) {
		if (config == null)
			return;
		// setFollowRedirects is static, so it affects every HttpURLConnection created afterwards
		// in the process, not only this one.
		HttpURLConnection.setFollowRedirects(config.isFollowRedirects());
		conn.setConnectTimeout(config.getConnectTimeout());
		conn.setReadTimeout(config.getReadTimeout());
		conn.setUseCaches(config.isUseCaches());
		if (conn instanceof HttpsURLConnection) {
			// Custom TLS is set up only when a trust manager is configured, with a new SSLContext
			// built for each connection.
			if (config.getTrustManager() != null) {
				HttpsURLConnection sslConn = (HttpsURLConnection) conn;
				try {
					SSLContext sc = SSLContext.getInstance("TLS");
					// Null key managers mean no client certificate is offered, and a null
					// SecureRandom uses the default source.
					sc.init(null, new TrustManager[] { config.getTrustManager() }, null);
					sslConn.setSSLSocketFactory(sc.getSocketFactory());

					// The connection's original verifier is captured before replacement and passed
					// to the SslVerifier, which can delegate to it.
					final HostnameVerifier defaultVerifier = sslConn
							.getHostnameVerifier();
					final SslVerifier verifier = config.getHostnameVerifier();
					if (verifier != null) {
						sslConn.setHostnameVerifier(new HostnameVerifier() {

							@Override
							public boolean verify(String hostname,
									SSLSession session) {
								return verifier.verify(defaultVerifier,
										hostname, session);
							}
						});
					}
				} catch (NoSuchAlgorithmException e) {
					// These checked failures are wrapped in an unchecked SslSetupException, so
					// they leave openConnection outside its IOException signature.
					throw new SslSetupException(e);
				} catch (KeyManagementException e) {
					throw new SslSetupException(e);
				}
			}
		}
		if (config.isKeepAlive()) {
			conn.addRequestProperty("Connection", "keep-alive");
		}
	}

	/**
	 * 添加报文头
	 * 
	 * @param inputHeaders
	 *            待添加的一组报文头
	 */
	public void addHeaders(List<Header> inputHeaders) {
		if (inputHeaders != null) {
			for (Header header : inputHeaders) {
				addHeader(header);
			}
		}
	}

	/**
	 * 写入请求体
	 * 
	 * @param outputStream
	 *            输出流
	 * @throws IOException
	 *             IO异常
	 */
	public void writeBody(OutputStream outputStream) throws IOException {
		// Writes nothing when there is no entity, and does not close the stream.
		if (getEntity() != null) {
			getEntity().writeTo(outputStream);
		}
	}

	@Override
	public String toString() {
		return "[" + getMethod() + "]" + url;
	}

	public abstract HttpMethod getMethod();

	/**
	 * Null by default. HttpPost overrides it to return its entity.
	 */
	public HttpEntity getEntity() {
		return null;
	}
}
