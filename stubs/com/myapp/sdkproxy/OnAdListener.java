/* Replacement for the game's SDK proxy: what the game hears of an ad. */
package com.myapp.sdkproxy;

public interface OnAdListener {
	void onAdLoaded();

	void onAdFailed(String error);

	void onAdOpened();

	void onAdOpening();

	void onAdClosed();

	void onAdRewarded(String name, int amount);
}
