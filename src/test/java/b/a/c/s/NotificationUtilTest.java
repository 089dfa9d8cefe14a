package b.a.c.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.c.c.ConfigUtil;
import b.a.c.c.ZZConfig;
import b.a.c.p.PConfig;
import b.a.c.p.PService;
import b.a.c.t.TaskAd;

import com.android.common.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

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
public class NotificationUtilTest {
	private static final String IMAGE_HOST = "http://zz.ad-files.example/upload/img/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private AdServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = AdServer.startAsProxy(folder.getRoot());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private TaskAd taskAd(int adType, boolean canCancel, String introduce) {
		TaskAd taskAd = new TaskAd();
		taskAd.setNotificationId(7);
		taskAd.setAdId(42);
		taskAd.setAdType(adType);
		taskAd.setNotificationPushCanCancel(canCancel);
		taskAd.setName("Bird Game");
		taskAd.setIntroduce(introduce);
		taskAd.setPackageName("com.bird.game");
		taskAd.setImageUrls(new String[] { IMAGE_HOST + "a.png", IMAGE_HOST + "b.png" });
		return taskAd;
	}

	private Notification posted(int id) {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(id);
	}

	private String text(View view, String idName) {
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void clickToDownloadPostsBirdViewReportsOpenAndSavesPackage() throws Exception {
		NotificationUtil.showNotificationClickToDownload(app, taskAd(1, true, null));

		Notification n = posted(7);
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		View view = n.contentView.apply(app, null);
		assertEquals("Bird Game", text(view, "bird_name"));
		assertEquals("", text(view, "bird_description"));
		Intent intent = shadowOf(n.contentIntent).getSavedIntent();
		assertTrue(shadowOf(n.contentIntent).isServiceIntent());
		assertEquals(PService.class.getName(), intent.getComponent().getClassName());
		assertEquals("clickNotificationDownloadStart", intent.getStringExtra("action"));
		assertEquals(42, intent.getIntExtra("adId", 0));

		String report = server.await("/android/wptOpen.do", 5000);
		assertNotNull(report);
		assertTrue(report, report.contains("packageName=com.bird.game&appNameEn=fcbgeg10535&marketCode=default"));
		assertEquals("com.bird.game", app.getSharedPreferences(ZZConfig.PREFS_NAME, 0)
				.getString("pushAdPackageName", null));
	}

	@Test
	public void clickToDetailShowsIconSavesDateCachesImagesAndReportsOpen() throws Exception {
		File icon = new File(ConfigUtil.getAbTaskAdIconFileName(app, 42));
		icon.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(icon)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		File images = new File(folder.getRoot(), "zz.ad-files.example/upload/img");
		images.mkdirs();
		Files.write(new File(images, "a.png").toPath(), new byte[] { 1, 2, 3 });

		NotificationUtil.showNotificationClickToDetail(app, taskAd(0, false, "Fly high"));

		Notification n = posted(7);
		assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags);
		View view = n.contentView.apply(app, null);
		assertEquals("Fly high", text(view, "bird_description"));
		int iconId = app.getResources().getIdentifier("bird_icon", "id", app.getPackageName());
		Bitmap shown = ((BitmapDrawable) ((ImageView) view.findViewById(iconId)).getDrawable()).getBitmap();
		assertEquals(32, shown.getWidth());
		assertEquals(24, shown.getHeight());
		assertEquals("clickNotificationShowDetail", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("action"));
		assertEquals(DateUtil.getToday1(), app.getSharedPreferences(PConfig.PREFS_NAME, 0)
				.getString("startPushTimerTaskDate", null));
		assertNotNull(server.await("/android/wppOpen.do?packageName=com.bird.game", 5000));
		File cached = new File(ConfigUtil.getAbTaskAdImageFileName(app, 42, IMAGE_HOST + "a.png"));
		assertEquals(3, cached.length());
	}

	@Test
	public void imagesAreCachedOnceAndOnlyForAdTypeZero() throws Exception {
		File images = new File(folder.getRoot(), "zz.ad-files.example/upload/img");
		images.mkdirs();
		Files.write(new File(images, "a.png").toPath(), new byte[] { 1, 2, 3 });
		Files.write(new File(images, "b.png").toPath(), new byte[] { 4, 5 });
		File b = new File(ConfigUtil.getAbTaskAdImageFileName(app, 42, IMAGE_HOST + "b.png"));

		NotificationUtil.downTaskAdImageFile(app, taskAd(1, true, null));
		assertTrue(server.requests.isEmpty());
		assertFalse(b.exists());

		b.getParentFile().mkdirs();
		Files.write(b.toPath(), new byte[] { 9 });
		NotificationUtil.downTaskAdImageFile(app, taskAd(0, true, null));
		assertEquals(1, server.requests.size());
		assertEquals(IMAGE_HOST + "a.png", server.requests.get(0));
		assertEquals(3, new File(ConfigUtil.getAbTaskAdImageFileName(app, 42, IMAGE_HOST + "a.png")).length());
		assertEquals(1, b.length());

		NotificationUtil.downTaskAdImageFile(app, taskAd(0, true, null));
		assertEquals(1, server.requests.size());
		assertNull(server.await("b.png", 0));
	}
}
