/*
 * Lets TLS connections to IPs listed in the SDK's DNS cache pass hostname checking, and otherwise
 * defers to the supplied verifier. A missing delegate passes, and an error reading the cache falls
 * through to the delegate.
 */
package com.netease.loginapi.http;

import com.netease.http.SslVerifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HttpsHostnameVerifierImpl implements SslVerifier {

	@Override
	public boolean verify(HostnameVerifier delegate, String currentHost, SSLSession session){
		try {
			//已知的服务IP跳过主机名校验
			if (UrsSdkDnsCache.allSupportIps().contains(currentHost)) return true;
		} catch (Exception ignore) {
		}		
		
		if (delegate != null && !delegate.verify(currentHost, session))
			return false;
		return true;
	}
}
