package com.zestadz.android;

/**
 * Stand-in for the ZestADZ SDK's AdManager.
 */
public class AdManager {
	public static void setadclientId(String id) {
		if (id == null || id.isEmpty()) {
			throw new IllegalArgumentException("no id");
		}
	}
}
