package com.cylaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.SdkProxy;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	/**
	 * A field rather than a local so the anonymous listener can increment it.
	 */
	private int exits;

	private String providerFor(String policies) {
		SdkProxy.setAppInfo("pay_policies", policies);
		App.init(activity);
		return SdkProxy.getAppInfo(".", "provider");
	}

	/**
	 * Empty policies are expected to give "vivo"; each of the three non-empty texts, JSON or not,
	 * gives "alipay".
	 */
	@Test
	public void payProviderFollowsThePolicies() {
		assertEquals("vivo", providerFor(""));
		assertEquals("alipay", providerFor("{\"ability\":\"alipay\"}"));
		assertEquals("alipay", providerFor("{\"other\":\"wechat\"}"));
		assertEquals("alipay", providerFor("not json"));
	}

	@Test
	public void signInSetsTheOpenidAndTheLifecycleRuns() {
		App.onCreate(activity);
		looper.idle();
		// VivoUnionSDK.login stores a dashless random UUID here: 36 characters minus 4 dashes
		// gives 32.
		String openid = activity.getSharedPreferences("vivo_union", Activity.MODE_PRIVATE).getString("openid", "");
		assertEquals(32, openid.length());
		assertEquals(openid, App.vivo_openid);
		App.onPause(activity);
		App.onResume(activity);
		App.onMoreGame(activity);
		assertTrue(App.isMusicEnable(activity));
		App.onDestroy();
	}

	@Test
	public void exitConfirmReachesTheListener500msLaterAndCancelNever() {
		OnExitListener listener = new OnExitListener() {
			@Override
			public void onExitConfirm() {
				exits++;
			}
		};
		App.onExit(activity, listener);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		looper.idle();
		// After the click and 400 ms nothing has arrived, and at 500 ms exactly one confirmation
		// has, so App is expected to forward it 500 ms late.
		looper.idleFor(400, TimeUnit.MILLISECONDS);
		assertEquals(0, exits);
		looper.idleFor(100, TimeUnit.MILLISECONDS);
		assertEquals(1, exits);

		App.onExit(activity, listener);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		looper.idleFor(1, TimeUnit.SECONDS);
		assertEquals(1, exits);
	}
}
