/*
 * Base for pretasks: two pretasks are equal when both report the same non-null API.
 */
package com.netease.loginapi.http;

import com.netease.loginapi.URSUrl;

public abstract class AbstractPretask implements URSUrl, Pretask {

	@Override
	public boolean equals(Object o) {
		if (o instanceof Pretask) {
			Pretask page = (Pretask) o;
			return getAPI() != null && getAPI().equals(page.getAPI());
		} else {
			return super.equals(o);
		}
	}
}
