package com.cylaza.sdk;

/**
 * Payment state that Ads reads: an interstitial is held back while a payment is in progress.
 * No payment runs in this adapter, so the flag stays false.
 */
public class Pay {
	private static boolean isPaying = false;

	public static boolean isIsPaying() {
		return isPaying;
	}
}
