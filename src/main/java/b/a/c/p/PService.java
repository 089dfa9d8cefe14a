package b.a.c.p;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 通知栏点击后启动的Service, 带有"action"和"adId"
 */
public class PService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
