/*
 * Wraps a URSException raised while a pretask runs, keeping its type, code and cause, and records
 * the pretask's API.
 */
package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;

/**
 * PretaskException是在Pretask执行时出现异常是被抛出的，它包含了具体是Pretask的具体信息{@link Pretask}
 */
public class PretaskException extends URSException {

	private URSAPI api;
	
	public PretaskException(Pretask task, URSException e) {
		super(e.getType(), e.getCode(), e);
		this.api = task.getAPI();
	}
	
	public URSAPI getAPI(){
		return api;
	}
}
