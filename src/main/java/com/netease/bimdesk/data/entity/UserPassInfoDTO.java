/*
 * Carries whether the user has a password set, plus a nested SecuEmail holding an address and an
 * active flag.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;

public class UserPassInfoDTO implements Serializable {
	private boolean passSet;
	private SecuEmail secuEmail;
	public boolean isPassSet() {
		return passSet;
	}

	public static class SecuEmail {
		private boolean active;
		private String email;
	}
}
