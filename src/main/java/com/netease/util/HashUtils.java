/*
 * Helpers for building hash codes and for equality checks that tolerate null; hashWith counts a
 * null value's hash as zero.
 */
package com.netease.util;

public final class HashUtils {

	public static int hashWith(int hash, Object value) {
		return combineHash(hash, value != null ? value.hashCode() : 0);
	}

	public static boolean safeEquals(Object obj1, Object obj2) {
		boolean equal = false;
		if (obj1 == null) {
			if (obj2 == null) {
				equal = true;
			}
		} else {
			equal = obj1.equals(obj2);
		}
		return equal;
	}

	public static int combineHash(int hash, int hashcode) {
		// Example: combineHash(2, 5) = 2*37+5 = 79; int overflow wraps silently.
		return hash * 37 + hashcode;
	}

}
