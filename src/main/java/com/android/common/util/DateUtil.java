package com.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 今天的日期, 如2014-05-20
	 */
	public static String getToday1() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
