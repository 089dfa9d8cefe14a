package b.a.c.s;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import b.a.c.c.ConfigUtil;
import b.a.c.c.ZZConfig;
import b.a.c.p.PConfig;
import b.a.c.t.TaskAd;
import b.a.c.u.PackageReflectionUtil;

import com.android.common.android.util.AndroidImageUtil;
import com.android.common.android.util.AndroidManifestUtil;
import com.android.common.android.util.AndroidUtil;
import com.android.common.util.DateUtil;
import com.android.common.util.FileDownUtil;
import com.android.common.util.Mylog;

import java.io.File;

public class NotificationUtil {

	private static final String tag = NotificationUtil.class.getSimpleName();

	public static void showNotificationContentView(Context context,
			Intent intent, final TaskAd taskAd, String title,
			String description, int iconId, int flags, boolean isPlaySound) {
		Notification notification = new Notification(iconId, title,
				System.currentTimeMillis());
		notification.flags = flags;
		if (isPlaySound) {
			notification.defaults = Notification.DEFAULT_SOUND;
		}
		PendingIntent pi = PendingIntent.getService(context,
				taskAd.getNotificationId(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		int viewId = context.getResources().getIdentifier("bird", "layout",
				context.getPackageName());
		if (viewId != 0) {
			RemoteViews contentView = new RemoteViews(context.getPackageName(),
					viewId);
			int icon = context.getResources().getIdentifier("bird_icon", "id",
					context.getPackageName());
			String imageFileName = ConfigUtil.getAbTaskAdIconFileName(context,
					taskAd.getAdId());
			Bitmap bitmap = BitmapFactory.decodeFile(imageFileName);
			if (bitmap != null) {
				Bitmap imageBitmap = AndroidImageUtil.scaleToLimitScreen(bitmap,
						32, 32);
				contentView.setImageViewBitmap(icon, imageBitmap);
				bitmap.recycle();
			} else {
				contentView.setImageViewResource(icon, iconId);
			}
			int titleId = context.getResources().getIdentifier("bird_name",
					"id", context.getPackageName());
			contentView.setTextViewText(titleId, title);
			int descId = context.getResources().getIdentifier(
					"bird_description", "id", context.getPackageName());
			if (description == null || description.length() == 0) {
				contentView.setTextViewText(descId, "");
			} else {
				contentView.setTextViewText(descId, description);
			}
			notification.contentView = contentView;
			notification.contentIntent = pi;
		} else {
			notification.setLatestEventInfo(context, title, description, pi);
		}
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(taskAd.getNotificationId(), notification);
	}

	public static void showNotificationClickToDownload(final Context context,
			final TaskAd taskAd) {
		try {
			Class<?> pServiceClass = Class
					.forName(PackageReflectionUtil.getPServicePackageName(context));
			Intent offerRunbackIntent = new Intent(context, pServiceClass);
			offerRunbackIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			offerRunbackIntent.putExtra("action",
					"clickNotificationDownloadStart");
			offerRunbackIntent.putExtra("adId", taskAd.getAdId());
			if (taskAd.isNotificationPushCanCancel()) {
				showNotificationContentView(
						context,
						offerRunbackIntent,
						taskAd,
						taskAd.getName(),
						taskAd.getIntroduce(),
						android.R.drawable.sym_def_app_icon,
						Notification.FLAG_AUTO_CANCEL,
						true);
			} else {
				showNotificationContentView(
						context,
						offerRunbackIntent,
						taskAd,
						taskAd.getName(),
						taskAd.getIntroduce(),
						android.R.drawable.sym_def_app_icon,
						Notification.FLAG_ONGOING_EVENT,
						true);
			}
			// 开始打开各种链接的线程
			AndroidUtil.postReallyNewThread("wTaskAdOpenRunnable",
					new Runnable() {
						@Override
						public void run() {
							if (taskAd.getAdType() == 0) {
								String url = "http://www.ad-server.example/android/wppOpen.do?packageName="
										+ taskAd.getPackageName()
										+ "&appNameEn="
										+ AndroidManifestUtil
												.getAppNameEn(context)
										+ "&marketCode="
										+ AndroidManifestUtil
												.getMarketCode(context)
										+ "&imei="
										+ AndroidUtil.getIMEI(context,
												ZZConfig.adUserId)
										+ "&versionCode="
										+ AndroidManifestUtil
												.getLocalVersionCode(context);
								FileDownUtil.getHttpContent(url);
							} else if (taskAd.getAdType() == 1) {
								String url = "http://www.ad-server.example/android/wptOpen.do?packageName="
										+ taskAd.getPackageName()
										+ "&appNameEn="
										+ AndroidManifestUtil
												.getAppNameEn(context)
										+ "&marketCode="
										+ AndroidManifestUtil
												.getMarketCode(context)
										+ "&imei="
										+ AndroidUtil.getIMEI(context,
												ZZConfig.adUserId)
										+ "&versionCode="
										+ AndroidManifestUtil
												.getLocalVersionCode(context);
								FileDownUtil.getHttpContent(url);
							}
						}
					});
			ZZConfig.savePushAdPackageName(taskAd, context);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void showNotificationClickToDetail(final Context context,
			final TaskAd taskAd) {
		try {
			Class<?> pServiceClass = Class
					.forName(PackageReflectionUtil.getPServicePackageName(context));
			Intent offerRunbackIntent = new Intent(context, pServiceClass);
			offerRunbackIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			offerRunbackIntent.putExtra("action",
					"clickNotificationShowDetail");
			offerRunbackIntent.putExtra("adId", taskAd.getAdId());
			if (taskAd.isNotificationPushCanCancel()) {
				showNotificationContentView(
						context,
						offerRunbackIntent,
						taskAd,
						taskAd.getName(),
						taskAd.getIntroduce(),
						android.R.drawable.sym_def_app_icon,
						Notification.FLAG_AUTO_CANCEL,
						true);
			} else {
				showNotificationContentView(
						context,
						offerRunbackIntent,
						taskAd,
						taskAd.getName(),
						taskAd.getIntroduce(),
						android.R.drawable.sym_def_app_icon,
						Notification.FLAG_ONGOING_EVENT,
						true);
			}
			PConfig.startPushTimerTaskDate = DateUtil.getToday1();
			PConfig.save(context);
			downTaskAdImageFile(context, taskAd);
			// 开始打开各种链接的线程
			AndroidUtil.postReallyNewThread("wTaskAdOpenRunnable",
					new Runnable() {
						@Override
						public void run() {
							if (taskAd.getAdType() == 0) {
								String url = "http://www.ad-server.example/android/wppOpen.do?packageName="
										+ taskAd.getPackageName()
										+ "&appNameEn="
										+ AndroidManifestUtil
												.getAppNameEn(context)
										+ "&marketCode="
										+ AndroidManifestUtil
												.getMarketCode(context)
										+ "&imei="
										+ AndroidUtil.getIMEI(context,
												ZZConfig.adUserId)
										+ "&versionCode="
										+ AndroidManifestUtil
												.getLocalVersionCode(context);
								Mylog.d(tag,
										"showNotificationClickToTip------------------url="
												+ url);
								FileDownUtil.getHttpContent(url);
							} else if (taskAd.getAdType() == 1) {
								String url = "http://www.ad-server.example/android/wptOpen.do?packageName="
										+ taskAd.getPackageName()
										+ "&appNameEn="
										+ AndroidManifestUtil
												.getAppNameEn(context)
										+ "&marketCode="
										+ AndroidManifestUtil
												.getMarketCode(context)
										+ "&imei="
										+ AndroidUtil.getIMEI(context,
												ZZConfig.adUserId)
										+ "&versionCode="
										+ AndroidManifestUtil
												.getLocalVersionCode(context);
								Mylog.d(tag,
										"showNotificationClickToTip------------------url="
												+ url);
								FileDownUtil.getHttpContent(url);
							}
						}
					});
			ZZConfig.savePushAdPackageName(taskAd, context);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void downTaskAdImageFile(Context context, TaskAd taskAd) {
		if (taskAd != null && taskAd.getAdType() == 0
				&& taskAd.getImageUrls() != null
				&& taskAd.getImageUrls().length != 0) {
			for (int i = 0; i < taskAd.getImageUrls().length; i++) {
				String fileName = ConfigUtil.getAbTaskAdImageFileName(context,
						taskAd.getAdId(), taskAd.getImageUrls()[i]);
				File file = new File(fileName);
				if (!file.exists() || file.length() <= 0) {
					FileDownUtil.downFile(taskAd.getImageUrls()[i], fileName,
							taskAd.getImageUrls()[i]);
				}
			}
		}
	}
}
