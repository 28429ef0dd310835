/*
 * Stand-in for vivo's interstitial ad, not the service: load asks AdServer for its position id,
 * showAd shows the placeholder in a dialog.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
	private final Activity activity;
	private final InterstitialAdParams params;
	private final IAdListener listener;

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void load() {
		new Handler(activity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				VivoAdError error = AdServer.request(params.posId);
				if (error == null) {
					listener.onAdReady();
				} else {
					listener.onAdFailed(error);
				}
			}
		});
	}

	public void showAd() {
		AdServer.show(activity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick();
			}
		}, new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onAdClosed();
			}
		});
		listener.onAdShow();
	}
}
