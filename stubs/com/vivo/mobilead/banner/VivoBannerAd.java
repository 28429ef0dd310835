/*
 * Stand-in for vivo's banner ad, not the service: once built it asks AdServer for its position id,
 * then tells onAdReady and onAdShow, again each refresh interval, or the failure.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
	private final Handler handler;
	private final View adView;

	public VivoBannerAd(Activity activity, final BannerAdParams params, final IAdListener listener) {
		handler = new Handler(activity.getMainLooper());
		adView = AdServer.view(activity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClosed();
			}
		});
		handler.post(new Runnable() {
			@Override
			public void run() {
				VivoAdError error = AdServer.request(params.posId);
				if (error != null) {
					listener.onAdFailed(error);
					return;
				}
				listener.onAdReady();
				listener.onAdShow();
				if (params.refreshIntervalSeconds > 0) {
					handler.postDelayed(this, params.refreshIntervalSeconds * 1000L);
				}
			}
		});
	}

	public View getAdView() {
		return adView;
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
