package b.a.c.c;

import android.content.Context;

import java.io.File;

/**
 * 广告文件的存放路径, 每个广告一个目录
 */
public class ConfigUtil {

	public static String getAbTaskAdIconFileName(Context context, int adId) {
		return new File(getAdDir(context, adId), "icon").getAbsolutePath();
	}

	public static String getAbTaskAdImageFileName(Context context, int adId,
			String imageUrl) {
		String name = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
		return new File(getAdDir(context, adId), name).getAbsolutePath();
	}

	private static File getAdDir(Context context, int adId) {
		return new File(context.getFilesDir(), "ad/" + adId);
	}
}
