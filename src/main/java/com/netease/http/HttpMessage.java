package com.netease.http;

import java.util.List;

/**
 * 基本的Http报文，定义了报文头的一些操作
 */
public interface HttpMessage {

	/**
	 * 添加报文头
	 * 
	 * @param name
	 *            报文头名称
	 * @param value
	 *            报文头的值
	 */
	void addHeader(String name, String value);

	/**
	 * 根据报文头名获取第一个报文头
	 * 
	 * @param name
	 *            报文头名称
	 * @return 具有指定名称的第一个报文头
	 */
	Header getFirstHeader(String name);
	
	/**
	 * 获取所有报文头
	 * 
	 * @return 所有报文头
	 */
	List<Header> getAllHeaders();
}
