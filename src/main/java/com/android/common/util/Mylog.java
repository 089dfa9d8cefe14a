package com.android.common.util;

import android.util.Log;

/**
 * 日志工具, 级别同android.util.Log
 */
public class Mylog {
	private static int level = Log.DEBUG;

	public static void init(int logLevel) {
		level = logLevel;
	}

	public static void d(String tag, String msg) {
		if (level <= Log.DEBUG) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (level <= Log.ERROR) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
