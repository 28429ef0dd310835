/* Stand-in for vivo's ad SDK: the position id that a banner is asked for, and its refresh interval. */
package com.vivo.mobilead.banner;

public class BannerAdParams {
	final String posId;
	final int refreshIntervalSeconds;

	BannerAdParams(String posId, int refreshIntervalSeconds) {
		this.posId = posId;
		this.refreshIntervalSeconds = refreshIntervalSeconds;
	}

	public static class Builder {
		private final String posId;
		private int refreshIntervalSeconds;

		public Builder(String posId) {
			this.posId = posId;
		}

		public Builder setRefreshIntervalSeconds(int seconds) {
			refreshIntervalSeconds = seconds;
			return this;
		}

		public BannerAdParams build() {
			return new BannerAdParams(posId, refreshIntervalSeconds);
		}
	}
}
