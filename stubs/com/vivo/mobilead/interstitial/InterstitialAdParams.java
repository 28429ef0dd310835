/* Stand-in for vivo's ad SDK: the position id that an interstitial ad is asked for. */
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
	final String posId;

	InterstitialAdParams(String posId) {
		this.posId = posId;
	}

	public static class Builder {
		private final String posId;

		public Builder(String posId) {
			this.posId = posId;
		}

		public InterstitialAdParams build() {
			return new InterstitialAdParams(posId);
		}
	}
}
