package com.cylaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.SdkProxy;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Exactly 32 hexadecimal characters, the form AdServer.request serves; an id such as "refused"
	 * gets a VivoAdError instead.
	 */
	private static final String SERVED = "0123456789abcdef0123456789ABCDEF";
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private final StringBuilder events = new StringBuilder();
	/**
	 * Each entry starts with a space, so two loads read " loaded loaded"; onAdOpening logs as "
	 * clicked", and onAdRewarded joins name and amount with no separator, which forms the reward
	 * test's " rewarded0".
	 */
	private final OnAdListener listener = new OnAdListener() {
		public void onAdLoaded() {
			events.append(" loaded");
		}

		public void onAdFailed(String error) {
			events.append(" failed");
		}

		public void onAdOpened() {
			events.append(" opened");
		}

		public void onAdOpening() {
			events.append(" clicked");
		}

		public void onAdClosed() {
			events.append(" closed");
		}

		public void onAdRewarded(String name, int amount) {
			events.append(" rewarded" + name + amount);
		}
	};

	/**
	 * The ids go under config at ability.fee.vivo; a later call replaces the whole config, which
	 * lets a test switch to a refused id partway through.
	 */
	private void start(String interstitial, String rewardVideo, String banner) {
		SdkProxy.setAppInfo("config", "{\"ability\":{\"fee\":{\"vivo\":{\"interstitialad_posid\":\"" + interstitial
				+ "\",\"rewardvideoad_posid\":\"" + rewardVideo + "\",\"bannerad_posid\":\"" + banner + "\"}}}}");
		Ads.onCreate(activity);
	}

	private String events() {
		String all = events.toString();
		events.setLength(0);
		return all;
	}

	/**
	 * With two permissions granted first, Ads.onCreate is expected to ask for just the other two,
	 * in this order, with code 100. Empty ids are expected to ask for no ad at all: unlike a
	 * refused id, not even onAdFailed arrives within a minute, and no dialog opens.
	 */
	@Test
	public void startUpAsksForMissingPermissionsAndEmptyIdsLoadNothing() {
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CALENDAR);
		start("", "", "");
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(100, request.requestCode);
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
				request.requestedPermissions);

		Ads.loadBannerAd(activity, AdPosition.TOP, listener);
		Ads.loadInterstitialAd(activity, listener);
		Ads.loadRewardVideoAd(activity, listener);
		looper.idleFor(1, TimeUnit.MINUTES);
		assertEquals("", events());
		assertEquals(null, ShadowDialog.getLatestDialog());
	}

	/**
	 * The banner is expected to load into R.id.banner_ad_container at bottom centre but stay
	 * INVISIBLE until showBannerAd, and hiding makes it INVISIBLE again rather than removing it.
	 */
	@Test
	public void bannerShowsHidesAndLoadsAgainAfterClose() {
		start(SERVED, SERVED, SERVED);
		Ads.loadBannerAd(activity, AdPosition.BOTTOM, listener);
		looper.idle();
		ViewGroup container = activity.findViewById(R.id.banner_ad_container);
		assertEquals(View.INVISIBLE, container.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		assertTrue(Ads.isBannerAdLoaded(activity));

		Ads.showBannerAd(activity);
		looper.idle();
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(" loaded opened", events());
		// Child 1 of the placeholder view is AdServer's "×" button; its click runs the banner's
		// onAdClosed, which is expected to empty the container, report closed and clear the loaded
		// state.
		View ad = container.getChildAt(0);
		Ads.hideBannerAd(activity);
		looper.idle();
		assertEquals(View.INVISIBLE, container.getVisibility());

		((ViewGroup) ad).getChildAt(1).performClick();
		looper.idle();
		assertEquals(0, container.getChildCount());
		assertEquals(" closed", events());
		assertFalse(Ads.isBannerAdLoaded(activity));
		looper.idleFor(30, TimeUnit.SECONDS);
		assertTrue(Ads.isBannerAdLoaded(activity));
		Ads.showBannerAd(activity);
		looper.idle();
		assertNotSame(ad, container.getChildAt(0));

		// After Ads.onDestroy on the old activity and Ads.onCreate on a new one, the banner is
		// expected in the new activity's own container.
		Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
		Ads.onDestroy(activity);
		Ads.onCreate(recreated);
		Ads.loadBannerAd(recreated, AdPosition.BOTTOM, listener);
		Ads.showBannerAd(recreated);
		looper.idle();
		assertEquals(View.VISIBLE, recreated.findViewById(R.id.banner_ad_container).getVisibility());
		Ads.onDestroy(recreated);
	}

	@Test
	public void interstitialShowsUnlessAVideoPlaysAndLoadsAgain() {
		start(SERVED, SERVED, "");
		Ads.destroyRewardVideoAd(activity);
		Ads.loadInterstitialAd(activity, listener);
		Ads.loadRewardVideoAd(activity, listener);
		looper.idle();
		assertTrue(Ads.isInterstitialAdLoaded(activity));
		assertEquals(" loaded loaded", events());

		// The latest dialog stays the video's, so no interstitial may open while the video dialog
		// is up.
		Ads.showRewardVideoAd(activity);
		Dialog video = ShadowDialog.getLatestDialog();
		Ads.showInterstitialAd(activity);
		assertEquals(video, ShadowDialog.getLatestDialog());
		video.dismiss();
		looper.idleFor(1, TimeUnit.MINUTES);
		// On a finishing activity VivoVideoAd.showAd reports onVideoError and opens no dialog; the
		// interstitial below must still open afterwards, and events() drops these steps' callbacks
		// unchecked.
		Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
		closing.finish();
		Ads.showRewardVideoAd(closing);
		looper.idleFor(1, TimeUnit.MINUTES);
		events();

		Ads.showInterstitialAd(activity);
		ShadowDialog.getLatestDialog().dismiss();
		looper.idle();
		assertEquals(" opened closed", events());
		assertFalse(Ads.isInterstitialAdLoaded(activity));
		looper.idleFor(3, TimeUnit.SECONDS);
		assertTrue(Ads.isInterstitialAdLoaded(activity));
		events();

		start("refused", "", "");
		Ads.loadInterstitialAd(activity, listener);
		looper.idle();
		assertEquals(" failed", events());
		// After the clear at the line before, the 30 s wait yields exactly one more " failed", so
		// a failed load is expected to be retried once in that time.
		looper.idleFor(30, TimeUnit.SECONDS);
		assertEquals(" failed", events());
	}

	@Test
	public void rewardVideoRewardsOnlyWhenWatchedToTheEndAndLoadsAgain() {
		start("", SERVED, "");
		Ads.destroyRewardVideoAd(activity);
		Ads.loadRewardVideoAd(activity, listener);
		looper.idle();
		assertTrue(Ads.isRewardVideoAdLoaded(activity));
		for (int seconds : new int[] {15, 5}) {
			// Built before each show so that VideoActivity.me points at a live host for the close
			// to finish.
			Activity host = Robolectric.buildActivity(VideoActivity.class).setup().get();
			Ads.showRewardVideoAd(activity);
			looper.idleFor(seconds, TimeUnit.SECONDS);
			ShadowDialog.getLatestDialog().dismiss();
			looper.idle();
			assertTrue(host.isFinishing());
			assertFalse(Ads.isRewardVideoAdLoaded(activity));
			looper.idleFor(1, TimeUnit.MINUTES);
			assertTrue(Ads.isRewardVideoAdLoaded(activity));
		}
		assertEquals(" loaded rewarded0 closed loaded closed loaded", events());

		start("", "refused", "");
		Ads.destroyRewardVideoAd(activity);
		Ads.loadRewardVideoAd(activity, listener);
		looper.idle();
		assertEquals(" failed", events());
		looper.idleFor(30, TimeUnit.SECONDS);
		assertEquals(" failed", events());
	}
}
