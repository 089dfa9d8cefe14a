/*
 * Reads app-wide settings from two sources and caches them in static fields: package info and
 * manifest meta-data through PackageManager, and the keys of an apkconfig resource bundle. The
 * getters for bundle values reload the whole bundle whenever their own field is blank, so the
 * first such call fills every bundle field at once. isReleaseMode builds on getDevMode, and the
 * two version getters share one lookup that fills both version fields.
 */
package com.android.common.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.common.util.Mylog;
import com.android.common.util.StringUtil;

import java.util.ResourceBundle;

/**
 * 读取AndroidManifest的静态常量
 */
public class AndroidManifestUtil {
	private final static String tag = "AndroidManifestUtil";

	protected static String apkStatus = null;
	protected static String appNameEn = null;
	protected static int localVersionCode = -1;
	protected static String localVersionName = null;
	protected static String market_code = null;
	protected static String w_id = null;
	protected static String k_id = null;
	protected static String dev_mode = null;
	protected static String oriention = null;

	/**
	 * 取得软件内部名(en)<br>
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppNameEn(Context context) {
		// The name is cached only when a value was found. For example, package com.example.game
		// splits into three parts and yields example, while a two-part name leaves the field null
		// and is split again on the next call.
		if (StringUtil.isBlank(appNameEn)) {
			String[] arrs = context.getPackageName().split("\\.");
			if (arrs != null && arrs.length > 2) {
				appNameEn = arrs[arrs.length - 2];
			}
		}
		return appNameEn;
	}

	/**
	 * 是否正式模式
	 * @param context
	 * @return
	 */
	public static boolean isReleaseMode(Context context){
		String s=AndroidManifestUtil.getDevMode();
		// A blank or missing dev_mode counts as release. Only a non-empty value other than
		// release, such as debug, gives false.
		if(s!=null&&s.length()>0){
			if(s.equals("release")){
				return true;
			}else {
				return false;
			}
		}else {
			return true;
		}
	}

	/**
	 * 取得本地化客户端版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int getLocalVersionCode(Context context) {
		// A code below 1 is treated as unread, so a failed lookup or a versionCode of 0 queries
		// PackageManager again on every call.
		if (localVersionCode < 1) {
			try {
				PackageInfo packageInfo = context
						.getPackageManager().getPackageInfo(
								context.getPackageName(), 0);
				// 当前版本的版本号
				localVersionCode = packageInfo.versionCode;
				// 版本名称
				localVersionName = packageInfo.versionName;
			} catch (Exception e) {
				Mylog.e(tag, e.getMessage());
			}
		}
		return localVersionCode;
	}
	
	/**
	 * 取得本地化客户端版本名称如2.0
	 * @param context
	 * @return
	 */
	public static String getLocalVersionName(Context context) {
		if (StringUtil.isBlank(localVersionName)) {
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				// 当前版本的版本号
				localVersionCode = packageInfo.versionCode;
				// 版本名称
				localVersionName = packageInfo.versionName;
			} catch (Exception e) {
				Mylog.e(tag, e.getMessage());
			}
		}
		return localVersionName;
	}

	/**
	 * 取得AndroidManifest STRING专区的静态常量
	 * 
	 * @param context
	 * @param name
	 *            KEY
	 * @param dvalue
	 *            默认的值
	 * @return
	 */
	public static String getManifestString(Context context, String name,
			String dvalue) {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// If the app has no meta-data, metaData is null and the resulting exception is caught,
			// so the default is returned.
			Object obj = appInfo.metaData.get(name);
			if (obj != null) {
				dvalue = obj.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dvalue;
	}

	/**
	 * 取得AndroidManifest INT专区的静态常量
	 * 
	 * @param context
	 * @param name
	 *            KEY
	 * @param dvalue
	 *            默认的值
	 * @return
	 */
	public static Integer getManifestInt(Context context, String name,
			Integer dvalue) {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Object obj = appInfo.metaData.get(name);
			if (obj != null) {
				// A value that is not a whole number, such as 1.5, throws NumberFormatException,
				// which is caught so the default is returned.
				dvalue = new Integer(obj.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dvalue;
	}

	/**
	 * 取得打包渠道
	 * 
	 * @param context
	 */
	public static String getMarketCode(Context context) {
		if (StringUtil.isBlank(market_code)) {
			loadApkConfig();
		}
		return market_code;
	}
	
	/**
	 * 取得客户标id
	 * 
	 * @param context
	 */
	public static String getKId(Context context) {
		if (StringUtil.isBlank(k_id)) {
			loadApkConfig();
		}
		return k_id;
	}

	/**
	 * 取得服务器id
	 * 
	 * @param context
	 */
	public static String getWId(Context context) {
		if (StringUtil.isBlank(w_id)) {
			loadApkConfig();
		}
		return w_id;
	}

	/**
	 * 取得打包模式
	 * 
	 * @param context
	 */
	public static String getDevMode() {
		if (StringUtil.isBlank(dev_mode)) {
			loadApkConfig();
		}
		return dev_mode;
	}

	protected static void loadApkConfig(){
		try {
			// getBundle and getString throw MissingResourceException for a missing bundle or key.
			// Fields assigned before the failing key keep their new values, and the ones after it
			// stay unchanged.
			ResourceBundle bundle = ResourceBundle.getBundle("apkconfig");
			if (bundle != null) {
				k_id = bundle.getString("k_id");
				w_id = bundle.getString("w_id");
				market_code = bundle.getString("market_code");
				dev_mode = bundle.getString("dev_mode");
				oriention = bundle.getString("oriention");
				Mylog.d(tag, "loadApkConfig()-1------------k_id=" + k_id);
				Mylog.d(tag, "loadApkConfig()-2------------w_id=" + w_id);
				Mylog.d(tag, "loadApkConfig()-3------------market_code=" + market_code);
				Mylog.d(tag, "loadApkConfig()-4------------dev_mode=" + dev_mode);
				Mylog.d(tag, "loadApkConfig()-5------------oriention="+oriention);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This getter does not load the bundle itself, so it returns null until another bundle getter
	 * has run loadApkConfig.
	 */
	public static String getOriention() {
		return oriention;
	}
}
