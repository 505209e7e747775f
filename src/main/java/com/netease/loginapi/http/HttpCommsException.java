/*
 * Wraps low-level network, JSON and crypto failures in an unchecked exception that carries a
 * numeric code from a fixed table, a message and an optional tag. The static from method picks the
 * code from the Throwable's type, and throwError throws that mapped exception. toString joins
 * code, message and tag into one line for logs.
 */
package com.netease.loginapi.http;

import com.netease.http.RequestException;
import com.netease.http.SslSetupException;
import com.netease.loginapi.library.exception.DecryptionException;
import com.netease.loginapi.library.exception.EncryptionException;
import com.netease.loginapi.util.json.JsonException;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

@Deprecated
public class HttpCommsException extends RuntimeException {
	private final static int BASE = 1000;
	public final static int UNKNOWN_ERROR = 1000;
	public final static int URL_INVALID = 1001;
	public final static int CHARSET_INVALID = 1002;
	public final static int INVALID_PARAMS = 1003;
	public final static int JSON_EXCEPTION = 1004;
	public final static int HTTPS_CERTIFICATE_ERROR = 1005;
	
	public final static int ENCRYPTION_ERROR = 1006;    //数据加密失败错误
	public final static int DECRYPTION_ERROR = 1007;    //数据解密失败错误
	
	public final static int CONNECT_TIMEOUT = 1010;
	public final static int CONNECT_REFUSED = 1011;
	public final static int NETWORK_INVALID = 1012;
	public final static int CONNECT_ABORT = 1019;
	public final static int STATUS_CODE_INVALID = 1020;
	public final static int INVALID_RESPONSE_TYPE = 1021;
	public final static int EMPTY_RESPONSE = 1022;
	public final static int INVALID_RESPONSE = 1023;
	private static final long serialVersionUID = -3473070155529137010L;
	private int code;
	private String errorMsg;
	private Object tag;

	public HttpCommsException(int code, String errorMsg) {
		super(errorMsg);
		this.code = code;
		this.errorMsg = errorMsg;
	}

	/**
	 * The message is taken from the cause, so a cause whose getMessage returns null leaves
	 * errorMsg null, and toString then prints "null".
	 */
	public HttpCommsException(int code, Throwable e) {
		super(e);
		this.code = code;
		errorMsg = e.getMessage();
	}

	public int getCode() {
		return code;
	}

	@Deprecated
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Returns this so a tag can be attached inline while throwing, for example throw
	 * from(e).setTag(request).
	 */
	public HttpCommsException setTag(Object tag){
		this.tag = tag;
		return this;
	}
	
	public Object getTag(){
		return tag;
	}
	
	/**
	 * The checks run in order and the first match wins. ConnectException is a SocketException, so
	 * it is tested inside that branch to get CONNECT_REFUSED instead of CONNECT_ABORT.
	 * SocketTimeoutException is not a SocketException, so it reaches its own branch. JSON errors
	 * keep only the message and drop the cause.
	 */
	public static HttpCommsException from(Throwable e){
		
		if (e instanceof MalformedURLException || e instanceof RequestException){
			return new HttpCommsException(URL_INVALID, e);
		}else if (e instanceof UnsupportedEncodingException){
			return new HttpCommsException(CHARSET_INVALID, e);
		}else if (e instanceof SocketException){
			if (e instanceof ConnectException){
				return new HttpCommsException(CONNECT_REFUSED, e);
			}else{
				return new HttpCommsException(CONNECT_ABORT, e);
			}
		}else if (e instanceof SocketTimeoutException){
			return new HttpCommsException(CONNECT_TIMEOUT, e);
		}else if (e instanceof JsonException){
			return new HttpCommsException(JSON_EXCEPTION, e.getMessage());
		}else if (e instanceof SslSetupException){
			return new HttpCommsException(HTTPS_CERTIFICATE_ERROR, e);
		}else if (e instanceof EncryptionException){
			return new HttpCommsException(ENCRYPTION_ERROR, e);
		}else if (e instanceof DecryptionException){
			return new HttpCommsException(DECRYPTION_ERROR, e);
		}
		// An existing HttpCommsException is returned unchanged, so its own code is kept instead of
		// being wrapped as UNKNOWN_ERROR.
		if (e instanceof HttpCommsException) return (HttpCommsException)e;
			
		return new HttpCommsException(UNKNOWN_ERROR, e);
	}

	public static void throwError(Throwable e) throws HttpCommsException {
		throw from(e);
	}

	/**
	 * Example: code 1011 with message "Connection refused" and tag "login" gives
	 * "[1011]:Connection refused Tag:login". When there is no tag, the suffix is left out.
	 */
	public String toString(){
		String msg = "[" + getCode() + "]:" + errorMsg;
		if (tag != null){
			msg += " Tag:" + tag;
		}
		return msg;
	}
}
