package com.android.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP下载工具
 */
public class FileDownUtil {
	private static final String tag = "FileDownUtil";

	/**
	 * 取得url的内容, 失败返回null
	 */
	public static String getHttpContent(String url) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (!down(url, bos)) {
			return null;
		}
		return new String(bos.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * 下载url到文件fileName, name为日志里的名字
	 */
	public static void downFile(String url, String fileName, String name) {
		File file = new File(fileName);
		file.getParentFile().mkdirs();
		FileOutputStream fos = null;
		boolean ok = false;
		try {
			fos = new FileOutputStream(file);
			ok = down(url, fos);
		} catch (IOException e) {
			Mylog.e(tag, e.getMessage());
		} finally {
			FileCloseUtil.closeFileOutputStream(fos);
		}
		if (!ok) {
			file.delete();
		}
		Mylog.d(tag, "downFile " + name + " ok=" + ok);
	}

	private static boolean down(String url, OutputStream out) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			is.close();
			return true;
		} catch (IOException e) {
			Mylog.e(tag, url + " " + e.getMessage());
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
