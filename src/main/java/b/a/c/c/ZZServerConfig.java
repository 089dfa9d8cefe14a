package b.a.c.c;

import android.content.Context;

import com.android.common.android.util.AndroidUtil;
import com.android.common.util.StringUtil;

public class ZZServerConfig {

	/**
	 * 读取adUserId, 没有则生成一个并保存
	 */
	public static void init(Context context) {
		ZZConfig.adUserId = context.getSharedPreferences(ZZConfig.PREFS_NAME,
				Context.MODE_PRIVATE).getString("adUserId", null);
		if (StringUtil.isBlank(ZZConfig.adUserId)) {
			ZZConfig.adUserId = AndroidUtil.generatorApkUserId(context);
			save(context);
		}
	}

	public static void save(Context context) {
		context.getSharedPreferences(ZZConfig.PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putString("adUserId", ZZConfig.adUserId).commit();
	}
}
