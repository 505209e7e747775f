package com.netease.http;

/**
 * 一个命名数据的抽象接口
 */
public interface Named {

	/**
	 * 数据名称
	 * 
	 * @return 名称
	 */
	String getName();
}
