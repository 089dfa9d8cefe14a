package com.android.common.android.util;

import android.graphics.Bitmap;

public class AndroidImageUtil {

	/**
	 * 按比例缩小到限制的宽高之内, 返回新的Bitmap
	 */
	public static Bitmap scaleToLimitScreen(Bitmap bitmap, int maxWidth,
			int maxHeight) {
		float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
				(float) maxHeight / bitmap.getHeight()));
		int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
		Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
		return result == bitmap ? bitmap.copy(bitmap.getConfig(), false) : result;
	}
}
