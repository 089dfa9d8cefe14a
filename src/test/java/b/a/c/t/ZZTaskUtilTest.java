package b.a.c.t;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class ZZTaskUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void reportsActivation() throws Exception {
		AdServer server = AdServer.startAsProxy(folder.getRoot());
		try {
			ZZTaskUtil.doActiveAppNameEnImei(app);
			String report = server.await("/android/doActiveAppNameEnImei.do", 5000);
			assertNotNull(report);
			assertTrue(report, report.matches(".*\\?appNameEn=fcbgeg10535&marketCode=default&imei=.+&versionCode=1"));
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getName().equals("appOfferOpenActiveSuccRunnable")) {
					thread.join(5000);
					assertFalse(thread.isAlive());
				}
			}
		} finally {
			server.stop();
		}
	}

	@Test
	public void writesBytesReplacingAnExistingFile() throws Exception {
		File file = folder.newFile("f.bin");
		Files.write(file.toPath(), new byte[] { 1, 2, 3, 4 });
		ZZTaskUtil.writeFileBytes(file.getPath(), new byte[] { 5, 6 });
		assertArrayEquals(new byte[] { 5, 6 }, Files.readAllBytes(file.toPath()));

		ZZTaskUtil.writeFileBytes(file.getPath(), null);
		ZZTaskUtil.writeFileBytes(null, new byte[] { 7 });
		ZZTaskUtil.writeFileBytes("  ", new byte[] { 7 });
		assertArrayEquals(new byte[] { 5, 6 }, Files.readAllBytes(file.toPath()));
		assertFalse(new File("  ").exists());
	}

	@Test
	public void loadsDrawableFromAssets() {
		assertNotNull(ZZTaskUtil.getDrawableFromAssets(app, "images/android-logo-mask.png"));
		assertNull(ZZTaskUtil.getDrawableFromAssets(app, "images/no-such.png"));
	}
}
