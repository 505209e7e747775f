/*
 * Hostname check for https that receives the connection's original verifier, so it can delegate to
 * it or decide on its own.
 */
package com.netease.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * SSL校验
 */
public interface SslVerifier {

    boolean verify(HostnameVerifier defaultVerifier, String hostname, SSLSession session);
}
