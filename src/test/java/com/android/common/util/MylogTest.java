package com.android.common.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MylogTest {

	@Test
	public void debugPrintsOnlyAtDebugLevelAndNullMessagesDoNotThrow() {
		Mylog.init(Log.INFO);
		Mylog.d("T", "hidden");
		Mylog.e("T", null);
		Mylog.init(Log.DEBUG);
		Mylog.d("T", "shown");
		assertEquals(2, ShadowLog.getLogsForTag("T").size());
		assertEquals("shown", ShadowLog.getLogsForTag("T").get(1).msg);
	}
}
