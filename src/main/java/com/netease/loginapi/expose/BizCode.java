package com.netease.loginapi.expose;

/**
 * 标准业务的返回码
 */
public interface BizCode {
	/**
	 * 请求业务成功
	 */
	int SUCCESS_0 = 200;
	
	/**
	 * 请求业务成功
	 */
	int SUCCESS = 201;
	
	/**
	 * 标准业务执行成功
	 */
	int SUCCESS_Bim = 0;
}
