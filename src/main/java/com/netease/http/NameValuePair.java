package com.netease.http;

/**
 * key-value结构
 */
public interface NameValuePair {

	/**
	 * 获取key
	 * 
	 * @return 名称
	 */
	String getName();

	/**
	 * 获取值
	 * 
	 * @return 值
	 */
	String getValue();
}
