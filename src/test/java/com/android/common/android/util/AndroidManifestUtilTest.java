package com.android.common.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidManifestUtilTest {

	@Test
	public void readsIdentityManifestAndApkConfig() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("fcbgeg10535", AndroidManifestUtil.getAppNameEn(app));
		assertEquals(1, AndroidManifestUtil.getLocalVersionCode(app));
		assertEquals("1.0", AndroidManifestUtil.getLocalVersionName(app));
		assertEquals("dflt", AndroidManifestUtil.getManifestString(app, "UMENG_CHANNEL", "dflt"));
		assertEquals(Integer.valueOf(5), AndroidManifestUtil.getManifestInt(app, "APP_ID", 5));
		assertEquals("default", AndroidManifestUtil.getMarketCode(app));
		assertEquals("1", AndroidManifestUtil.getKId(app));
		assertEquals("1", AndroidManifestUtil.getWId(app));
		assertEquals("portrait", AndroidManifestUtil.getOriention());
		assertTrue(AndroidManifestUtil.isReleaseMode(app));
	}
}
