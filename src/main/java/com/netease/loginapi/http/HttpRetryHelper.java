/*
 * Decides, after each failed attempt of one request, whether the caller may retry, counting
 * retries separately for each error type. Each type looks up a RetryConfig in a shared static
 * table. When its count reaches the switch threshold, the request's host is swapped for a backup
 * host or a cached IP. When the count reaches the limit, retrying stops. The result, the total
 * retries and the reasons are kept in fields so toString can build a one-line diagnostic summary,
 * and clone gives a helper with fresh counters.
 */
package com.netease.loginapi.http;

import android.text.TextUtils;

import com.netease.http.HttpRequest;
import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.util.Commons;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public class HttpRetryHelper implements Reserved, Cloneable{

    final static String IO_EXCEPTION = "IO_EXCEPTION";
	final static String SSL_ERROR = "SSL";
	
	final static String SO_TIMEOUT = "TIMEOUT";
	final static String UNKNOWNHOST = "UNKNOWNHOST";
    final static String UNKNOWN_HOST_EXCEPTION = "UNKNOWN_HOST_EXCEPTION";

    final static String OTHER = "OTHER";
	
	
	/**
	 * Shared by all instances and refilled with the same four entries by every constructor. Error
	 * types with no entry here are never retried.
	 */
	final static HashMap<String, RetryConfig> RETRY_CONFIGS = new HashMap<String, RetryConfig>();
	
	/**
	 * Retry policy for one error type. The host switches when the count equals invokeSwitchTimes,
	 * and retrying stops once the count reaches maxTimes. For example, SSL with (3, 3) retries at
	 * counts 0 to 2 on the original host, switches at 3, retries at 3 to 5, and stops at 6.
	 */
	private static class RetryConfig implements Reserved{
		public int invokeSwitchTimes;
		public int bgpRetryTimes;
		public int maxTimes;
		public String description;
		RetryConfig(int invokeSwitchTimes, int bgpRetryTimes, String description){
			this.invokeSwitchTimes = invokeSwitchTimes;
			this.bgpRetryTimes = bgpRetryTimes;
			this.maxTimes = invokeSwitchTimes + bgpRetryTimes;
			
			this.description = description == null? "" : description;
		}
		
		/**
		 * Adds the exception's simple class name, for example "SSL[SSLHandshakeException]".
		 */
		public String getDescription(Exception e){
			if (e == null)
				return description;
			return String.format("%s[%s]", description, e.getClass().getSimpleName());
		}
	}
	
	/**
	 * Retries already granted for each error type; a missing key counts as zero.
	 */
	private HashMap<String, Integer> mRetryTimes = new HashMap<String, Integer>();

    private boolean mRetryResult = true;

    private String mRawHost;
    private String mSwitchReason; //切换host的原因
	private int mTotalRetryTimes; //总重试次数
	
	private String mLastRetryReason; 
	
	private String mSecondaryHost;//备份IP
    private String[] mReplaceableHosts;
	
    public HttpRetryHelper(String secondaryHost, String[] replaceableHosts){
		RETRY_CONFIGS.put(SSL_ERROR, new RetryConfig(3, 3, SSL_ERROR));

		RETRY_CONFIGS.put(SO_TIMEOUT, new RetryConfig(0, 1, SO_TIMEOUT));

        RETRY_CONFIGS.put(UNKNOWN_HOST_EXCEPTION, new RetryConfig(0, 1, IO_EXCEPTION));
        RETRY_CONFIGS.put(IO_EXCEPTION, new RetryConfig(0, 1, IO_EXCEPTION));

        this.mSecondaryHost = secondaryHost;
        this.mReplaceableHosts = replaceableHosts;
    }
	
	
	/**
	 * Returns true and increments the counters when another attempt is allowed. Each stop path
	 * throws RetryToLimitException, which is caught here to record a failed result: no config for
	 * the error type, an impossible host switch, or the limit reached. A null request returns
	 * false without touching any state.
	 */
	public boolean canRetry(HttpRequest request, Exception exception){
		
		if (request == null) return false; 
        String retryReason = null;
        RetryConfig config = null;
		try {
			String errorType = OTHER;
			
			String currentHost = mSecondaryHost; //执行切换后的目标host
			
			// The original host is recorded only on the first call, so later calls still see it
			// after the URL has been pointed at another host.
			if (isEmpty(mRawHost)){
				mRawHost = request.getUrl() != null ? request.getUrl().getHost() : UNKNOWNHOST;
			}
			
			//服务器证书无效
			if (exception instanceof SSLProtocolException || exception instanceof SSLHandshakeException) errorType = SSL_ERROR;
			else if (exception instanceof SocketTimeoutException) errorType = SO_TIMEOUT;
            else if (exception instanceof UnknownHostException){
                errorType = UNKNOWN_HOST_EXCEPTION;
                retryReason = errorType;
                // For a DNS failure, the switch target is the cached IP of the original host, or
                // the backup host if no IP is cached. The original name goes in the Host header.
                String ip = UrsSdkDnsCache.getIp(mRawHost);

                if(TextUtils.isEmpty(ip)){
                    ip = mSecondaryHost;
                }
                currentHost = ip;
                request.addHeader("host",mRawHost);
            }
            else if (exception instanceof IOException) errorType = IO_EXCEPTION;
			else errorType = OTHER + "[" + exception.getClass().getSimpleName() + "]";

			// An unmatched exception gives a key such as "OTHER[IllegalStateException]", which has
			// no config, so such errors stop at once.
			config = RETRY_CONFIGS.get(errorType);
			retryReason = errorType;
			
			if (config == null)
				onRetryToLimit();
			
			int retryTimes = getRetryTimes(errorType);
			
			//执行BGP切换
			if (config.invokeSwitchTimes >= 0 && retryTimes == config.invokeSwitchTimes){
				if(replaceHost(request, currentHost)){
					mSwitchReason = config.getDescription(exception);
				}else{
					onRetryToLimit();
				}
			}
			// Timeout example with (0, 1): the first failure at count 0 switches the host and
			// retries. The second failure, at count 1, reaches maxTimes and stops, so there is one
			// retry on the backup host.
			if (retryTimes >= config.maxTimes){
				print("重试次数已到达上限:url[%s], error[%s], 重试次数[%s]", request.getUrl().getHost(), errorType, retryTimes);
				onRetryToLimit();
			}
			
			mRetryTimes.put(errorType, ++retryTimes);
			print("执行重试:url[%s], error[%s], 重试次数[%s]", request.getUrl().getHost(), errorType, retryTimes);
			++mTotalRetryTimes;
			
			return true;
		} catch (RetryToLimitException e) {
            mRetryResult = false;
		}finally{
			// Runs on both the retry path and the stop path, recording the reason with the
			// exception class when a config exists, or the bare error type otherwise.
			mLastRetryReason = config != null ? config.getDescription(exception) : retryReason;
		}
		return false;
	}
	
	public boolean getRetryResult() {
		return mRetryResult;
	}
	
	private void onRetryToLimit() throws RetryToLimitException {
		throw new RetryToLimitException();
	}

	private class RetryToLimitException extends Exception implements Reserved{
		
	}
	
	private int getRetryTimes(String key) {
		Integer times = mRetryTimes.get(key);
		if (times == null) {
			times = 0;
			mRetryTimes.put(key, times);
		}
		 return times;
	}
	
	/**
	 * Rewrites the URL only when its current host is in the replaceable list and the target is
	 * non-empty. Protocol, port, path and query are kept, so only the host part changes.
	 */
	private boolean replaceHost(HttpRequest request, String target){
		URL url = request.getUrl();
		
		if (!inArray(url.getHost(), mReplaceableHosts))
			return false;
		if (isEmpty(target))
			return false;
		
		try {
			request.setUrl(new URL (url.getProtocol(), target, url.getPort(), url.getFile()));
		} catch (MalformedURLException ignore) {
			return false;
		}
		return true;
	}

	public void setResult(boolean result){
		mRetryResult = result;
	}
	
	static void print(String text, Object... args){
		System.out.println(String.format(text, args));
	}
	
	@Override
	public String toString() {
		// No summary is produced until canRetry has recorded a reason.
		if (mLastRetryReason == null || mTotalRetryTimes < 0) {
			return "";
		}
		
		StringBuilder info = new StringBuilder();
		
		String rawHostIP = null;
		String secondaryHostIP = null;
		try {
			// The IP lookups are for the report only. Lookup failures are swallowed and leave
			// "null" inside the parentheses.
			if (!isEmpty(mRawHost) && !UNKNOWNHOST.equals(mRawHost)){
				rawHostIP = Commons.getHostIP(mRawHost, 200);
			}
			if (!isEmpty(mSwitchReason)) {
				secondaryHostIP = Commons.getHostIP(mSecondaryHost, 200);
			}
		} catch (Exception ignore) {
		}
		
		info.append("host:").append(mRawHost).append("(").append(rawHostIP).append(")"); //原始host
		
		if (!isEmpty(mSwitchReason)) {
			info.append(" bgphost:").append(mSecondaryHost).append("(").append(secondaryHostIP).append(")");
		}

		info.append(" sdkversion:").append("1.0.0");
		info.append(" result:").append(mRetryResult ? "SUCCESS" : "FAIL");
		info.append(" retrycount:").append(mTotalRetryTimes);
		
		info.append(" switchreason:").append(mSwitchReason == null ? "NO SWITCH" : mSwitchReason);
		info.append(" retryreason:").append(mLastRetryReason == null ? "NO RETRY" : mLastRetryReason);
				
		return info.toString();
	}
	
	private static boolean isEmpty(String s){
		return TextUtils.isEmpty(s);
	}
	
	private static <T> boolean inArray(T expect, T[] array){
		return Commons.inArray(expect, array);
	}
	
	/**
	 * Builds a new helper from the same hosts instead of copying this one, so counters, result and
	 * reasons start fresh.
	 */
	@Override
	public HttpRetryHelper clone(){
		return new HttpRetryHelper(mSecondaryHost, mReplaceableHosts);
	}
}
