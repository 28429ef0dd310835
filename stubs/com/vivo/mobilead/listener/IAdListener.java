/* Stand-in for vivo's ad SDK: what a banner or interstitial tells of its ad. */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
	void onAdReady();

	void onAdShow();

	void onAdFailed(VivoAdError error);

	void onAdClosed();

	void onAdClick();
}
