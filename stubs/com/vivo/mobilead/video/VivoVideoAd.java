/*
 * Stand-in for vivo's reward video ad, not the service: loadAd asks AdServer for its position id;
 * showAd shows the placeholder in a dialog as the video, which ends 15 s later, or tells
 * onVideoError when the screen is closing.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdServer;
import com.vivo.mobilead.model.VivoAdError;

public class VivoVideoAd {
	private static final long VIDEO_LENGTH_MS = 15000;

	private final Handler handler;
	private final VideoAdParams params;
	private final VideoAdListener listener;
	private boolean completed;

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
		this.handler = new Handler(activity.getMainLooper());
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				VivoAdError error = AdServer.request(params.posId);
				if (error == null) {
					listener.onAdLoad();
				} else {
					listener.onAdFailed(error.toString());
				}
			}
		});
	}

	public void showAd(Activity activity) {
		if (activity.isFinishing() || activity.isDestroyed()) {
			listener.onVideoError("cannot play on a closing screen");
			return;
		}
		final long start = SystemClock.uptimeMillis();
		final Runnable end = new Runnable() {
			@Override
			public void run() {
				completed = true;
				listener.onVideoCompletion();
			}
		};
		completed = false;
		AdServer.show(activity, null, new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				handler.removeCallbacks(end);
				if (completed) {
					listener.onVideoCloseAfterComplete();
				} else {
					listener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
				}
			}
		});
		listener.onVideoStart();
		handler.postDelayed(end, VIDEO_LENGTH_MS);
	}
}
