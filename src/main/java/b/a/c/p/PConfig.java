package b.a.c.p;

import android.content.Context;

public class PConfig {
	public static final String PREFS_NAME = "p_config";

	public static String startPushTimerTaskDate;

	public static void save(Context context) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("startPushTimerTaskDate", startPushTimerTaskDate)
				.commit();
	}
}
