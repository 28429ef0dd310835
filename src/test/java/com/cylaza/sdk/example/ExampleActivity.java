package com.cylaza.sdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cylaza.sdk.Ads;
import com.cylaza.sdk.App;
import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.SdkProxy;

/**
 * Does the host's part, as the game and its SDK proxy do: fills the app info, calls App and Ads
 * through the Activity's life, and shows the ads from three buttons.
 */
public class ExampleActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "Example";
	/**
	 * Also the buttons' view ids: the loop gives label i the id i + 1, so "Banner" at index 0 gets
	 * 1, which ExampleRun uses to find it.
	 */
	static final int BANNER = 1, INTERSTITIAL = 2, REWARD_VIDEO = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkProxy.setAppInfo("config", "{\"ability\":{\"fee\":{\"vivo\":{"
				+ "\"interstitialad_posid\":\"0f1e2d3c4b5a69788796a5b4c3d2e1f0\","
				+ "\"rewardvideoad_posid\":\"9a8b7c6d5e4f30211203f4e5d6c7b8a9\","
				+ "\"bannerad_posid\":\"aabbccddeeff00112233445566778899\"}}}}");
		LinearLayout buttons = new LinearLayout(this);
		String[] labels = {"Banner", "Interstitial", "Reward video"};
		for (int i = 0; i < labels.length; i++) {
			Button button = new Button(this);
			button.setId(i + 1);
			button.setText(labels[i]);
			button.setOnClickListener(this);
			buttons.addView(button);
		}
		setContentView(buttons);

		// The provider is logged after App.init, which AppTest expects to set it.
		App.init(this);
		Log.i(TAG, "provider " + SdkProxy.getAppInfo(".", "provider"));
		App.onCreate(this);
		Ads.init(this);
		Ads.onCreate(this);
		Ads.loadBannerAd(this, AdPosition.BOTTOM, listener("banner"));
		Ads.loadInterstitialAd(this, listener("interstitial"));
		Ads.loadRewardVideoAd(this, listener("reward video"));
	}

	@Override
	public void onClick(View view) {
		// A click on an ad that has not loaded does nothing.
		if (view.getId() == BANNER && Ads.isBannerAdLoaded(this)) {
			Ads.showBannerAd(this);
		} else if (view.getId() == INTERSTITIAL && Ads.isInterstitialAdLoaded(this)) {
			Ads.showInterstitialAd(this);
		} else if (view.getId() == REWARD_VIDEO && Ads.isRewardVideoAdLoaded(this)) {
			Ads.showRewardVideoAd(this);
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key alone never finishes; only the
		// confirm's finish does.
		App.onExit(this, new OnExitListener() {
			@Override
			public void onExitConfirm() {
				Log.i(TAG, "exit confirmed");
				finish();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		App.onPause(this);
		Ads.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		App.onResume(this);
		Ads.onResume(this);
	}

	@Override
	protected void onDestroy() {
		App.onDestroy(this);
		Ads.onDestroy(this);
		super.onDestroy();
	}

	/**
	 * Prefixes each line with the ad's name, for example "banner loaded"; onAdOpening is logged as
	 * clicked.
	 */
	private static OnAdListener listener(final String ad) {
		return new OnAdListener() {
			@Override
			public void onAdLoaded() {
				Log.i(TAG, ad + " loaded");
			}

			@Override
			public void onAdFailed(String error) {
				Log.i(TAG, ad + " failed: " + error);
			}

			@Override
			public void onAdOpened() {
				Log.i(TAG, ad + " opened");
			}

			@Override
			public void onAdOpening() {
				Log.i(TAG, ad + " clicked");
			}

			@Override
			public void onAdClosed() {
				Log.i(TAG, ad + " closed");
			}

			@Override
			public void onAdRewarded(String name, int amount) {
				Log.i(TAG, ad + " rewarded \"" + name + "\" " + amount);
			}
		};
	}
}
