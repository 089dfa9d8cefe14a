package org.talvifen.fcbgeg10535.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import b.a.c.c.ZZConfig;
import b.a.c.v.BaseLinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startShowsViewReportsActivationAndKeepsUserId() throws Exception {
		AdServer server = AdServer.startAsProxy(folder.getRoot());
		try {
			ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
			Activity activity = first.get();
			ViewGroup content = activity.findViewById(android.R.id.content);
			assertTrue(content.getChildAt(0) instanceof BaseLinearLayout);
			assertNotNull(server.await("/android/doActiveAppNameEnImei.do?appNameEn=fcbgeg10535", 5000));
			String userId = ZZConfig.adUserId;
			first.pause().stop().destroy();
			assertEquals(userId, activity.getSharedPreferences(ZZConfig.PREFS_NAME, 0).getString("adUserId", null));

			ZZConfig.adUserId = null;
			Robolectric.buildActivity(MainActivity.class).setup();
			assertEquals(userId, ZZConfig.adUserId);
		} finally {
			server.stop();
		}
	}
}
