/*
 * Device and network helpers: a one-shot background thread runner, checks for an active network
 * and a connected Wi-Fi link, two ways to build a device identifier from the device ID, MAC
 * address and line number, and a package-installed test. Both identifier builders fall back step
 * by step. The one-argument variant ends with generatorApkUserId, which uses isConnectWifi to
 * decide whether to include the Wi-Fi IP.
 */
package com.android.common.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;

import com.android.common.util.Mylog;
import com.android.common.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设备、网络相关工具
 *
 */
public class AndroidUtil {
	private final static String tag="AndroidUtil";
	
	private static final String VIRTUAL_IMEI = "virtual";
	
	/**
	 * 发送一个新的线程
	 * @param handlerName
	 * @param runnable
	 */
	public static void postReallyNewThread(String handlerName,Runnable runnable) {
		final HandlerThread handlerThread = new HandlerThread(handlerName);
		handlerThread.start();
		handlerThread.getLooper();
		// getLooper() blocks until the new thread has prepared its looper, so the Handler never
		// gets a null looper. Each call starts its own thread, which quits once the runnable has run.
		Handler handler = new Handler(handlerThread.getLooper());
		handler.post(runnable);
		handler.post(new Runnable() {
			@Override
			public void run() {
				handlerThread.quit();
			}
		});
	}
	
	/**
	 * 测试是否联网
	 * @param context
	 * @return
	 */
	public static boolean isConnectInternet(Context context){
		ConnectivityManager conManager = (ConnectivityManager) context.
		getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network yields null and therefore false. Otherwise the result depends on
		// availability, not on an established connection.
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		if (networkInfo!=null) {
			return networkInfo.isAvailable();
		}
		return false;
	}
	
	/**
	 * 测试是否连接WiFi
	 * @param context
	 * @return
	 */
	public static boolean isConnectWifi(Context context){
		WifiManager mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if(mWifi == null) {
			return false;
		}
		// Requires the radio to be enabled and connected to an access point.
		NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// All three conditions must hold: the radio is switched on, its state is fully enabled
		// rather than still enabling, and the Wi-Fi network is reported as connected.
		if(mWifi.isWifiEnabled()&&mWifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED&&wifiInfo!=null&&wifiInfo.isConnected()){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * 取得独立的用户ID<br>
	 * 
	 * 取得IMEI。如果为空，则取得MAC地址，再不行则取手机号，都没有则返回传入的uid
	 * @param context
	 * @return
	 */
	public static String getIMEI(Context context, String uid) {
 		// A null TelephonyManager returns the caller's uid unchanged, skipping the MAC and
 		// phone-number fallbacks.
 		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
 		if(null==tm)
            return uid;

        /*
         * 取设别码优先级 IMEI>MAC(WIFI)>手机号
         */
        String IMEI = tm.getDeviceId();

        if (StringUtil.isBlank(IMEI)) {// IMEI
            String Mac_Address = null;
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                String macAddress = info.getMacAddress();
                // Colons are stripped and a prefix is added, so aa:bb:cc:dd:ee:ff becomes
                // macaabbccddeeff. A null MAC throws here and leaves Mac_Address null, which moves
                // on to the phone number.
                Mac_Address = "mac" + macAddress.replaceAll(":", "");
            } catch (Exception e) {
                Mylog.d(tag,"获取不到网卡mac地址.");
            }
            if (StringUtil.isNotBlank(Mac_Address)) {
                uid = Mac_Address;
            } else {
                // 取手机号
                String phone_number = tm.getLine1Number();
                if (!StringUtil.isBlank(phone_number)) {
                    uid = phone_number;
                }
            }
        } else {
            uid = IMEI;
        }

        // The passed uid is returned only when the device ID, MAC and line number are all blank or
        // unavailable.
        return uid;
 	}
	
	/**
	 * 取得独立的用户ID<br>
	 * 
	 * 取得IMEI。如果为空，则取手机号，再不行则取MAC地址，都失败则自动生成一个
	 * @param context
	 * @return
	 */
	public static String getIMEI(Context context) {
			// Unlike the two-argument overload, this one tries the phone number before the MAC
			// address.
			String cellphone = null;
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if(tm!=null){
					cellphone = tm.getDeviceId();
					if (StringUtil.isNotBlank(cellphone)) {
						return cellphone;
					} else {
						// 取手机号
						cellphone = tm.getLine1Number();
						if(StringUtil.isNotBlank(cellphone)) {
							return cellphone;
						}
					}
				}
			} catch (Exception e) {
				Mylog.d(tag, "获取不到手机信息.");
			}
			
			// 取不到IMEI和手机号时取mac地址，失败则自动生成一个
			if (StringUtil.isBlank(cellphone)) {
				try {
					WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo info = wifiManager.getConnectionInfo();
					String macAddress = info.getMacAddress();
					cellphone = "mac" + macAddress.replaceAll(":", "");
				} catch (Exception e) {
					Mylog.d(tag, "获取不到网卡mac地址.");
					// Only an exception in the MAC lookup, including one caused by a null MAC
					// address, leads to a generated ID.
					cellphone = generatorApkUserId(context);
				}
			}

	    return cellphone;
	}
	
	/**
	 * 生成一个归属的IMEI,以处理各种特殊情况的机型异常<br>
	 * IP+年月日时分秒+随机数<br>
	 * 
	 * @param context
	 * @return
	 */
	public static String generatorApkUserId(Context context) {
		// 取得IPAddress
		String ip="virtualIp";
        WifiManager mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if(isConnectWifi(context)){
        	WifiInfo wifiinfo = mWifi.getConnectionInfo();
	        //取得IP
	        ip=String.valueOf(wifiinfo.getIpAddress());
        }
        
		// 取得当前的年月日
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");    
		// 获取当前时间     
		String strDate = formatter.format(new Date());
		int rnd=(int)(Math.random()*1000);
		
		// The result takes forms such as virtualIp-<14-digit timestamp>-42, where the random part
		// runs from 0 to 999 without zero padding.
		return ip+"-"+strDate+"-"+rnd;
	}
	
	/**
     * 判断某应用程序是否安装在手机上.
     * @param packagename	包名
     * @return
     */
	public static boolean haveInstalledPackage(Context context, String packagename) {
        try {
        	// getPackageInfo throws NameNotFoundException for a package that is not installed. The
        	// exception is caught, printed and reported as false.
        	PackageInfo p = context.getPackageManager().getPackageInfo(packagename, 0);
            return p != null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }
	
	/**
	 * 判断某应用程序是否安装在手机上.
	 * @param packagename
	 * @return
	 */
	public static boolean packageInstalled(Context context,String packagename) {
		// This delegates to haveInstalledPackage, so both methods give the same result.
		return AndroidUtil.haveInstalledPackage(context, packagename);
	}
}
