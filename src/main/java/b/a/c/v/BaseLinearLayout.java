/*
 * Base view that binds a LinearLayout to its host Activity and Intent and mirrors Activity
 * lifecycle hooks: construction loads the logging level and server config, onDestroy saves the
 * config, and onResume and onPause are empty for subclasses to override.
 */
package b.a.c.v;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import b.a.c.c.ZZServerConfig;

import com.android.common.android.util.AndroidManifestUtil;
import com.android.common.util.Mylog;

/**
 * UI基础类
 *
 */
public abstract class BaseLinearLayout extends LinearLayout {
	private Activity activity;
	private Intent intent;

	/**
	 * Activity必须提供Intent intent = activity.getIntent();
	 * @param activity
	 * @param intent
	 */
	public BaseLinearLayout(Activity activity, Intent intent) {
		// The view is built on the application context, not the Activity, and onCreate runs here,
		// before any subclass field initializers.
		super(activity.getApplicationContext());
		this.activity = activity;
		this.intent = intent;
		onCreate();
	}

	public void onCreate() {
		loadConfig();
	}

	public void onResume() {
		return;
	}

	public void onDestroy() {
		saveConfig();
	}

	public void onPause() {
	}

	protected void loadConfig() {
		if(AndroidManifestUtil.isReleaseMode(getContext())){
			Mylog.init(Log.INFO);
		}else{
			Mylog.init(Log.DEBUG);
		}
		ZZServerConfig.init(getContext());
	}

	protected void saveConfig() {
		ZZServerConfig.save(getContext());
	}

	public Activity getActivity() {
		return activity;
	}

	public Intent getIntent() {
		return intent;
	}
}
