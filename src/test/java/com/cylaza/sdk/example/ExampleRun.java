/*
 * Runs ExampleActivity through setup and plays one session: banner, interstitial closed at once, a
 * reward video left 15 s before closing, then back and Quit. It asserts nothing; the log printed
 * on standard output shows how the session went. Closing with pause, stop and destroy runs the
 * activity's forwarding to App and Ads.
 */
package com.cylaza.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;

import com.cylaza.sdk.App;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the example and plays one session as a player would, with Android's log on standard output. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	private static final String TAG = "ExampleRun";
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

	@Test
	public void session() {
		// Set before the activity is built so the logs from its onCreate are printed too.
		ShadowLog.stream = System.out;
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		ExampleActivity activity = controller.get();
		// Runs the posted loads and the sign-in callback, so the openid is set before it is
		// logged.
		looper.idle();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		Log.i(TAG, "openid " + App.vivo_openid);
		Log.i(TAG, "permissions asked " + Arrays.toString(request.requestedPermissions) + " code " + request.requestCode);

		activity.findViewById(ExampleActivity.BANNER).performClick();
		looper.idle();
		activity.findViewById(ExampleActivity.INTERSTITIAL).performClick();
		looper.idle();
		ShadowDialog.getLatestDialog().dismiss();
		looper.idle();
		activity.findViewById(ExampleActivity.REWARD_VIDEO).performClick();
		looper.idleFor(15, TimeUnit.SECONDS);
		ShadowDialog.getLatestDialog().dismiss();
		looper.idle();

		activity.onBackPressed();
		looper.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Covers the 500 ms that AppTest expects before the confirmation reaches the listener,
		// whose finish is then logged.
		looper.idleFor(500, TimeUnit.MILLISECONDS);
		Log.i(TAG, "finishing " + activity.isFinishing());
		controller.pause().stop().destroy();
	}
}
