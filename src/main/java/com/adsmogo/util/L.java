/*
 * Thin wrappers over android.util.Log; d_developer logs at debug level just as d does.
 */
package com.adsmogo.util;

import android.util.Log;

public class L {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void d_developer(String tag, String msg) {
		Log.d(tag, msg);
	}
}
