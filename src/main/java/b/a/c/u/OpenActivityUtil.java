package b.a.c.u;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import b.a.c.c.ZZConfig;

import com.android.common.android.util.AndroidManifestUtil;
import com.android.common.android.util.AndroidUtil;
import com.android.common.util.FileDownUtil;
import com.android.common.util.Mylog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//专门 打开不同的Activity
public class OpenActivityUtil {
	public static final String tag = OpenActivityUtil.class.getSimpleName();
	public static final String OP_PACKAGE_NAME = "com.oupeng.mini.android";

	public static void openInstalledPackageName(Context context,
			String packageName) {
		Mylog.d(tag,
				"openInstalledPackageName----------packageName=" + packageName);
		if (packageName.equals(OP_PACKAGE_NAME)) {
			openOuPeng(context);
		} else {
			// 打开其他的app的 代码
			Intent mIntent = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			if (mIntent != null) {
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mIntent);
			}
		}
		// 将打开的 packageName 传递到后台
		String url = "http://www.ad-server.example/android/openInstallPushAdPackageName.do?imei="
				+ AndroidUtil.getIMEI(context, ZZConfig.adUserId)
				+ "&packageName=" + packageName
				+ "&appNameEn="
				+ AndroidManifestUtil.getAppNameEn(context)
				+ "&marketCode="
				+ AndroidManifestUtil.getMarketCode(context)
				+ "&versionCode="
				+ AndroidManifestUtil.getLocalVersionCode(context);
		FileDownUtil.getHttpContent(url);
	}

	public static String getRandomUrl() {
		String result = FileDownUtil
				.getHttpContent("http://zz.ad-files.example/upload/adapk/urls.data");
		List<String> list = null;
		if (result != null && result.length() > 0) {
			JSONArray array;
			try {
				array = new JSONArray(result);
				if (array.length() > 0) {
					list = new ArrayList<String>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject job = array.getJSONObject(i);
						String url = job.getString("url");
						list.add(url);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (list == null || list.isEmpty()) {
			list = new ArrayList<String>();
			list.add("http://apps.oupeng.com");
			list.add("http://nav.oupeng.com");
			list.add("http://ezine.oupeng.com");
			list.add("http://read.oupeng.com");
			list.add("http://shop.oupeng.com");
		}
		int s = list.size();
		int r = (int) (Math.random() * s);
		if (r >= s) {
			r = r - s;
		}
		return list.get(r);
	}

	public static void openOuPeng(final Context context) {
		AndroidUtil.postReallyNewThread("openOuPengRunnable", new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				String url = getRandomUrl();
				intent.setData(Uri.parse(url));
				intent.setClassName(OP_PACKAGE_NAME,
						"com.opera.mini.android.Browser");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
	}
}
