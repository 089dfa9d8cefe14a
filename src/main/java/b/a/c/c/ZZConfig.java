package b.a.c.c;

import android.content.Context;

import b.a.c.t.TaskAd;

public class ZZConfig {
	public static final String PREFS_NAME = "zz_config";

	public static String adUserId;

	public static void savePushAdPackageName(TaskAd taskAd, Context context) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("pushAdPackageName", taskAd.getPackageName()).commit();
	}
}
