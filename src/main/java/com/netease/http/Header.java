package com.netease.http;

/**
 * HTTP报文头
 */
public interface Header {

	/**
	 * 名称
	 * 
	 * @return 报文头的名称
	 */
	String getName();

	/**
	 * 值
	 * 
	 * @return 报文头的值
	 */
	String getValue();
}
