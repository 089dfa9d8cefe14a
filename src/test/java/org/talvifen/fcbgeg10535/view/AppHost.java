package org.talvifen.fcbgeg10535.view;

import android.view.ViewGroup;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.AdServer;

/**
 * The host's part only: runs MainActivity under Robolectric with the ad server stand-in.
 * Start: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void run() throws Exception {
		AdServer server = AdServer.startAsProxy(Files.createTempDirectory("adserver").toFile());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		System.out.println("AppHost: content view " + content.getChildAt(0));
		server.await("/android/doActiveAppNameEnImei.do", 10000);
		controller.pause().stop().destroy();
		server.stop();
		System.out.println("AppHost: the stand-in received " + server.requests);
	}
}
