package com.android.common.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

	private void setMac(String mac) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(mac);
		shadowOf(wifi).setConnectionInfo(info);
	}

	@Test
	public void imeiOverloadsTryIdsInTheirOwnOrder() {
		shadowOf(tm).setDeviceId("860000000000001");
		assertEquals("860000000000001", AndroidUtil.getIMEI(app, "uid"));
		assertEquals("860000000000001", AndroidUtil.getIMEI(app));

		shadowOf(tm).setDeviceId(null);
		shadowOf(tm).setLine1Number("5550100");
		setMac("aa:bb:cc:dd:ee:ff");
		assertEquals("macaabbccddeeff", AndroidUtil.getIMEI(app, "uid"));
		assertEquals("5550100", AndroidUtil.getIMEI(app));

		setMac(null);
		assertEquals("5550100", AndroidUtil.getIMEI(app, "uid"));
		shadowOf(tm).setLine1Number(null);
		assertEquals("uid", AndroidUtil.getIMEI(app, "uid"));
		wifi.setWifiEnabled(false);
		assertTrue(AndroidUtil.getIMEI(app).matches("virtualIp-\\d{14}-\\d{1,3}"));
	}

	@Test
	public void networkState() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(AndroidUtil.isConnectInternet(app));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(AndroidUtil.isConnectWifi(app));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(AndroidUtil.isConnectWifi(app));
		shadowOf(cm).setActiveNetworkInfo(null);
		wifi.setWifiEnabled(false);
		assertFalse(AndroidUtil.isConnectInternet(app));
		assertFalse(AndroidUtil.isConnectWifi(app));
	}

	@Test
	public void installedPackages() {
		assertTrue(AndroidUtil.haveInstalledPackage(app, app.getPackageName()));
		assertFalse(AndroidUtil.packageInstalled(app, "com.no.such"));
	}
}
