package com.cylaza.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The reward video's host screen. Ads finishes it through me when the video closes; me is null
 * once the screen is gone.
 */
public class VideoActivity extends Activity {
	public static VideoActivity me;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
	}

	@Override
	protected void onDestroy() {
		me = null;
		super.onDestroy();
	}
}
