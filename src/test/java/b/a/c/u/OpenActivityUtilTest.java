package b.a.c.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class OpenActivityUtilTest {
	private static final List<String> BUILT_IN = Arrays.asList("http://apps.oupeng.com",
			"http://nav.oupeng.com", "http://ezine.oupeng.com", "http://read.oupeng.com",
			"http://shop.oupeng.com");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private AdServer server;
	private Application app;
	private File urlsData;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = AdServer.startAsProxy(folder.getRoot());
		urlsData = new File(folder.getRoot(), "zz.ad-files.example/upload/adapk/urls.data");
		urlsData.getParentFile().mkdirs();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void opensInstalledAppAndReportsIt() throws Exception {
		ComponentName launcher = new ComponentName("com.bird.game", "com.bird.game.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

		OpenActivityUtil.openInstalledPackageName(app, "com.bird.game");

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(launcher, started.getComponent());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		String report = server.await("/android/openInstallPushAdPackageName.do", 0);
		assertTrue(report, report.contains("&packageName=com.bird.game&appNameEn=fcbgeg10535"));

		OpenActivityUtil.openInstalledPackageName(app, "com.no.such");
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNotNull(server.await("&packageName=com.no.such&", 0));
	}

	@Test
	public void opensBrowserWithUrlFromFileHost() throws Exception {
		Files.write(urlsData.toPath(), "[{\"url\":\"http://bird.example/x\"}]".getBytes("UTF-8"));

		OpenActivityUtil.openInstalledPackageName(app, OpenActivityUtil.OP_PACKAGE_NAME);

		Intent started = null;
		for (int i = 0; i < 250 && started == null; i++) {
			Thread.sleep(20);
			started = shadowOf(app).getNextStartedActivity();
		}
		assertNotNull(started);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://bird.example/x", started.getDataString());
		assertEquals("com.opera.mini.android.Browser", started.getComponent().getClassName());
		assertNotNull(server.await("packageName=com.oupeng.mini.android", 0));
	}

	@Test
	public void randomUrlFallsBackToBuiltInList() throws Exception {
		assertTrue(BUILT_IN.contains(OpenActivityUtil.getRandomUrl()));
		for (String content : new String[] { "", "not json", "[]" }) {
			Files.write(urlsData.toPath(), content.getBytes("UTF-8"));
			assertTrue(content, BUILT_IN.contains(OpenActivityUtil.getRandomUrl()));
		}
	}
}
