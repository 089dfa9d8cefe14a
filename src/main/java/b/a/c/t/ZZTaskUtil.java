package b.a.c.t;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import b.a.c.c.ZZConfig;

import com.android.common.android.util.AndroidManifestUtil;
import com.android.common.android.util.AndroidUtil;
import com.android.common.util.FileCloseUtil;
import com.android.common.util.FileDownUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZZTaskUtil {
	private static final String tag = ZZTaskUtil.class.getSimpleName();

	public static void doActiveAppNameEnImei(final Context context) {
		AndroidUtil.postReallyNewThread("appOfferOpenActiveSuccRunnable",
				new Runnable() {
					@Override
					public void run() {
						String url = "http://www.ad-server.example/android/doActiveAppNameEnImei.do?appNameEn="
								+ AndroidManifestUtil.getAppNameEn(context)
								+ "&marketCode="
								+ AndroidManifestUtil.getMarketCode(context)
								+ "&imei="
								+ AndroidUtil.getIMEI(context, ZZConfig.adUserId)
								+ "&versionCode="
								+ AndroidManifestUtil.getLocalVersionCode(context);
						FileDownUtil.getHttpContent(url);
					}
				});
	}

	public static void writeFileBytes(String fileNamePath, byte[] fileBytes) {
		if (fileNamePath == null || fileBytes == null
				|| "".equals(fileNamePath.trim())) {
			return;
		}
		File file = new File(fileNamePath);
		FileOutputStream fos = null;
		try {
			// 如果存在 删除
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream(file);
			fos.write(fileBytes);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			FileCloseUtil.closeFileOutputStream(fos);
		}
	}

	public static Drawable getDrawableFromAssets(Context context, String fileName) {
		Drawable dr = null;
		AssetManager am = context.getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName);
			dr = Drawable.createFromStream(is, null);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dr;
	}

}
