/* Stand-in for vivo's ad SDK: what a reward video tells of its ad. */
package com.vivo.ad.video;

public interface VideoAdListener {
	void onAdLoad();

	void onAdFailed(String error);

	void onVideoStart();

	void onVideoCompletion();

	void onVideoClose(int playTime);

	void onVideoCloseAfterComplete();

	void onVideoError(String error);

	void onFrequency();

	void onNetError(String error);

	void onRequestLimit();
}
