package org.talvifen.fcbgeg10535.view;

import android.app.Activity;
import android.os.Bundle;

import b.a.c.t.ZZTaskUtil;
import b.a.c.v.BaseLinearLayout;

/**
 * 启动的Activity
 */
public class MainActivity extends Activity {
	private BaseLinearLayout view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new BaseLinearLayout(this, getIntent()) {
		};
		setContentView(view);
		ZZTaskUtil.doActiveAppNameEnImei(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	@Override
	protected void onPause() {
		view.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		view.onDestroy();
		super.onDestroy();
	}
}
