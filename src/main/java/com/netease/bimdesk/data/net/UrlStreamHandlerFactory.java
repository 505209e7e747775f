package com.netease.bimdesk.data.net;

/**
 * The app's URL stream handler factory, set once with URL.setURLStreamHandlerFactory.
 */
public interface UrlStreamHandlerFactory extends java.net.URLStreamHandlerFactory {
}
