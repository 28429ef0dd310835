/*
 * Wraps banner, interstitial and rewarded-video ads from the ad SDK behind static calls that a
 * game layer drives through OnAdListener. onCreate must run first. It stores the activity, builds
 * a Handler on the main looper and reads the three placement ids from the "vivo" object of the app
 * info. Each load call returns early while its id is empty. The load, show, hide and destroy*Ad
 * calls run as tasks posted to that handler or to the UI thread. All state lives in static fields,
 * so one set of ads is shared by the whole process. Failures and closes schedule reloads on the
 * same handler, and isAdShow holds back an interstitial while another ad is on screen.
 */
package com.cylaza.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.OnAdListener;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Ads {
	private static String TAG = "Ads";
	/**
	 * Created in onCreate on the main looper; onCreate must run before any call that posts to it.
	 */
	private static Handler _handler;
	/**
	 * Kept only so the no-argument onDestroy can forward it.
	 */
	private static Activity _activity;
	private static String vivo_openid = "";

	// 标识是否显示广告
	private static boolean isAdShow = false;

	/**
	 * Created lazily in showBannerAd, not in loadBannerAd, and set back to null by destroyBannerAd
	 * and onDestroy.
	 */
	private static VivoBannerAd mBannerAd;
	/**
	 * Set from config in onCreate; loadBannerAd does nothing while it is null or empty.
	 */
	private static String mBannerAd_PosId;
	/**
	 * Set true as soon as loadBannerAd has prepared the container and listener, before any ad
	 * content exists; showBannerAd and hideBannerAd act only while it is true.
	 */
	private static boolean mIsBannerAdLoaded;
	/**
	 * RelativeLayout inside the inflated banner layout; it holds the ad view, and its visibility
	 * is what show and hide toggle.
	 */
	private static RelativeLayout mBannerContainer;
	/**
	 * Built by loadBannerAd and passed to the banner when showBannerAd creates it, so a load must
	 * come before the first show.
	 */
	private static IAdListener mBannerListener;

	// -------------------------- 插屏广告和激励视频广告 --------------------------
	private static final int REQUEST_PERMISSIONS_CODE = 100;

	/**
	 * Rebuilt on each load; showInterstitialAd calls showAd on it only when the loaded flag is
	 * true.
	 */
	private static VivoInterstitialAd mInterstitialAd;
	private static String mInterstitialAd_PosId;
	/**
	 * True from onAdReady until the next load starts or the ad closes.
	 */
	private static boolean mIsInterstitialAdLoaded;

	/**
	 * Created once and reused by later loads until destroyRewardVideoAd clears it; the next load
	 * then builds a new one.
	 */
	private static VivoVideoAd mRewardVideoAd;
	private static String mRewardVideoAd_PosId;
	/**
	 * Set by onAdLoad; cleared at the start of each load and after a close or a video error.
	 */
	private static boolean mIsRewardVideoAdLoaded;

	/**
	 * Reused by checkAndRequestPermissions and cleared at its start, so each call requests only
	 * what is missing at that moment.
	 */
	private static List<String> mNeedRequestPMSList = new ArrayList<String>();

	public static void init(Activity activity) {
	}

    /**
     * Must run before any load, show or hide call, because it creates the handler and reads the
     * placement ids.
     */
    public static void onCreate(Activity activity) {
		_activity = activity;
		// Every later post uses this handler, so the ad objects are created and changed on the
		// main thread.
		_handler = new Handler(activity.getMainLooper());

		try {
			// Runtime permissions exist only from API 23; on earlier versions they are granted at
			// install, so the request is skipped.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				checkAndRequestPermissions(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			//读取广告位ID
			JSONObject obj = new JSONObject(SdkProxy.getAppInfo(".", "config.ability.fee"));
			if (obj != null && obj.getJSONObject("vivo") != null) {
				mInterstitialAd_PosId = obj.getJSONObject("vivo").optString("interstitialad_posid", "");
				mRewardVideoAd_PosId = obj.getJSONObject("vivo").optString("rewardvideoad_posid", "");
				mBannerAd_PosId = obj.getJSONObject("vivo").optString("bannerad_posid", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	/**
	 * Destroys the banner directly rather than posting, so it runs before this call returns, and
	 * drops it with its container, so the next loadBannerAd builds both on the new screen.
	 */
	public static void onDestroy(Activity activity) {
		if (mBannerAd != null) {
			mBannerAd.destroy();
			mBannerAd = null;
		}
		mBannerContainer = null;
		// Clearing the flag makes show and hide do nothing until the next loadBannerAd runs.
		mIsBannerAdLoaded = false;
	}

	/**
	 * Uses the activity saved by onCreate; onDestroy(Activity) never reads its argument, so a null
	 * one has no effect.
	 */
	public static void onDestroy() {
		onDestroy(_activity);
	}


	/**
	 * Asks only for those of the four permissions not yet granted, all in one request under code
	 * 100; when all are granted, no request is made.
	 */
	private static void checkAndRequestPermissions(Activity activity) {
		mNeedRequestPMSList.clear();
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
		}
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (mNeedRequestPMSList.size() != 0) {
			ActivityCompat.requestPermissions(activity,
					mNeedRequestPMSList.toArray(new String[mNeedRequestPMSList.size()]), REQUEST_PERMISSIONS_CODE);
		}
	}

	private static boolean hasNecessaryPMSGranted(Activity activity) {
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

	// --------------------------------- banner ---------------------------------
	public static void loadBannerAd(final Activity activity, final AdPosition position, final OnAdListener listener) {
		// An empty or missing id ends the call with only a log line, so the listener is never
		// told.
		if (TextUtils.isEmpty(mBannerAd_PosId)) {
			Log.e(TAG, "banner pos id is null");
			return;
		}
		// The work is posted, so isBannerAdLoaded keeps its old value until this task runs.
		_handler.post(new Runnable() {
			@Override
			public void run() {
				mIsBannerAdLoaded = false;
				Log.e(TAG, "loadBannerAd");
				// The container is inflated and attached once per screen and reused until onDestroy.
				// The position passed on a screen's first call therefore fixes top or bottom. The layout
				// "vivo_ad_banner" and the id "banner_ad_container" are looked up by name, and the
				// view found must be a RelativeLayout.
				if (mBannerContainer == null) {
					LayoutInflater inflater = LayoutInflater.from(activity);
					View bannerView = inflater.inflate(activity.getResources()
							.getIdentifier("vivo_ad_banner", "layout", activity.getPackageName()), null);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					params.topMargin = 0;
					// Any position other than TOP puts the banner at the bottom; horizontal
					// centring is added on top of the vertical edge.
					params.gravity = position == AdPosition.TOP ? Gravity.TOP : Gravity.BOTTOM;
					params.gravity |= Gravity.CENTER_HORIZONTAL;
					// addContentView stacks the layout over the activity's existing content rather
					// than replacing it.
					activity.addContentView(bannerView, params);
					mBannerContainer = bannerView.findViewById(activity.getResources().getIdentifier("banner_ad_container", "id", activity.getPackageName()));
					// Starts hidden; showBannerAd makes it visible once an ad view is attached.
					mBannerContainer.setVisibility(View.INVISIBLE);

				}
				// A new listener replaces the old one on every load. A banner that already exists
				// keeps the listener it was built with, because showBannerAd builds a banner only
				// while mBannerAd is null.
				mBannerListener = new IAdListener() {

					@Override
					public void onAdShow() {
						Log.e(TAG, "banner onAdShow");
						if (listener != null) {
							listener.onAdOpened();
						}
					}

					@Override
					public void onAdFailed(VivoAdError vivoAdError) {
						// A null error is reported as an empty message.
						Log.e(TAG, "banner onAdFailed:errMsg=" + (vivoAdError != null ? vivoAdError.toString() : ""));
						if (listener != null) {
							listener.onAdFailed(vivoAdError != null ? vivoAdError.toString() : "");
						}
						// 30s后重新拉广告
						_handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// The whole load is retried after 30000 ms. Each failure schedules
								// one more retry, and while the container exists the retry reuses
								// it.
								loadBannerAd(activity, position, listener);
							}
						}, 30000);
					}

					@Override
					public void onAdReady() {
						Log.d(TAG, "banner onAdReady");
						// The flag is usually already true from the end of loadBannerAd, so here
						// readiness mostly just notifies the listener.
						mIsBannerAdLoaded = true;
						if (listener != null) {
							listener.onAdLoaded();
						}
					}

					@Override
					public void onAdClick() {
						Log.d(TAG, "banner onAdClick");
						if(listener != null) {
							// A click is reported to the caller as onAdOpening.
							listener.onAdOpening();
						}
					}

					@Override
					public void onAdClosed() {
						Log.d(TAG, "banner onAdClosed");
						mIsBannerAdLoaded = false;
						// The container is hidden with GONE and emptied. The next showBannerAd,
						// which acts only on a container that is not visible, therefore has to add
						// a newly created ad view.
						mBannerContainer.setVisibility(View.GONE);
						mBannerContainer.removeAllViews();
						// 释放banner广告资源
						destroyBannerAd(activity);
						if (listener != null) {
							listener.onAdClosed();
						}
						// destroyBannerAd is posted, so mBannerAd becomes null only after this
						// callback returns. The reload 30000 ms later rebuilds the listener and
						// sets the flag, and the next show creates a new banner.
						_handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								loadBannerAd(activity, position, listener);
							}
						}, 30000);
					}
				};
				// banner广告在showBannerAd中创建，此处即标记为可展示
				mIsBannerAdLoaded = true;
			}
		});
	}

	/**
	 * Reports the flag set by loadBannerAd, which becomes true before any ad content has arrived.
	 */
	public static boolean isBannerAdLoaded(Activity activity) {
		return mIsBannerAdLoaded;
	}

	/**
	 * Posted to the handler. It acts only after a load has run and while the container is not
	 * visible, so repeated calls while the banner is shown do nothing.
	 */
	public static void showBannerAd(final Activity activity) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "showBannerAd");
				// The container is used only after the flag check, and the flag is true only after
				// loadBannerAd has created the container.
				if (mIsBannerAdLoaded && mBannerContainer.getVisibility() != View.VISIBLE) {
					if (mBannerAd == null) {
						BannerAdParams.Builder builder = new BannerAdParams.Builder(mBannerAd_PosId);
						// banner广告刷新间隔（单位：秒）
						builder.setRefreshIntervalSeconds(30);
						// The banner takes the listener prepared by the latest loadBannerAd. It is
						// built once and kept until destroyBannerAd or onDestroy clears it.
						mBannerAd = new VivoBannerAd(activity, builder.build(), mBannerListener);
						View bannerAdView = mBannerAd.getAdView();
						// If no view is returned, the container stays hidden; mBannerAd is still
						// set, so the next call goes to the else branch.
						if (bannerAdView != null) {
							Log.e(TAG, "add BannerAd view");
							mBannerContainer.setVisibility(View.VISIBLE);
							mBannerContainer.addView(bannerAdView);
						}
					} else {
						// Re-showing after hideBannerAd: the existing ad view is still attached,
						// so only visibility changes.
						mBannerContainer.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	public static void hideBannerAd(final Activity activity) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "hideBannerAd");
				if (mIsBannerAdLoaded) {
					// INVISIBLE keeps the container and its ad view, unlike the GONE-and-empty
					// step on close, so showBannerAd can reveal it again without rebuilding.
					mBannerContainer.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * 释放banner广告
	 */
	public static void destroyBannerAd(final Activity activity) {
		// Posted rather than run directly, so it takes effect after the current task, such as the
		// close callback that calls it.
		_handler.post(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "destroyBannerAd");
				if (mBannerAd != null) {
					mBannerAd.destroy();
					mBannerAd = null;
				}
			}
		});
	}

	// --------------------------------- 插屏广告 ---------------------------------
	public static void loadInterstitialAd(final Activity activity, final OnAdListener listener) {
		// Returns with only a log line when no interstitial id was configured.
		if (TextUtils.isEmpty(mInterstitialAd_PosId)) {
			Log.e(TAG, "interstitial pos id is null");
			return;
		}
		_handler.post(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "loadInterstitialAd");
				// Cleared before the new ad exists, so isInterstitialAdLoaded reports false until
				// this ad's onAdReady.
				mIsInterstitialAdLoaded = false;
				// 已在handler线程上，直接释放旧广告，避免延后执行时清掉新创建的广告
				mInterstitialAd = null;
				InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(mInterstitialAd_PosId);
				// Each load builds a new ad object with its own listener; the previous object is
				// dropped, not destroyed.
				mInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
					@Override
					public void onAdReady() {
						Log.d(TAG, "interstitial onAdReady");
						mIsInterstitialAdLoaded = true;
						if (listener != null) {
							listener.onAdLoaded();
						}
					}

					@Override
					public void onAdShow() {
						Log.d(TAG, "interstitial onAdShow");
						// Set on show and cleared on close, so showInterstitialAd refuses another
						// interstitial while one is on screen.
						isAdShow = true;
						if (listener != null) {
							listener.onAdOpened();
						}
					}

					@Override
					public void onAdFailed(VivoAdError vivoAdError) {
						Log.d(TAG, "interstitial onAdFailed:errMsg=" + (vivoAdError != null ? vivoAdError.toString() : ""));
						if (listener != null) {
							listener.onAdFailed(vivoAdError != null ? vivoAdError.toString() : "");
						}
						// 30s后重新拉广告
						_handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// After a failure the load is retried in 30000 ms, and each retry
								// builds a fresh ad object.
								loadInterstitialAd(activity, listener);
							}
						}, 30000);
					}

					@Override
					public void onAdClosed() {
						Log.d(TAG, "interstitial onAdClose");
						isAdShow = false;
						if (listener != null) {
							listener.onAdClosed();
						}
						// The flag is cleared after the listener is told, so a listener that
						// checks isInterstitialAdLoaded inside onAdClosed still sees true.
						mIsInterstitialAdLoaded = false;
						// 释放插屏广告资源
						destroyInterstitialAd(activity);

						// The release is posted now and the reload 3000 ms later, so the handler
						// drops the old ad before the new load creates one. A close reloads ten
						// times sooner than a failure.
						_handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								loadInterstitialAd(activity, listener);
							}
						}, 3000);
					}

					@Override
					public void onAdClick() {
						// Clicks are only logged; the listener is not told.
						Log.d(TAG, "interstitial onAdClick");
					}
				});
				// Starts the fetch; readiness arrives through onAdReady.
				mInterstitialAd.load();
			}
		});
	}

	/**
	 * Reads the flag without posting, so a load still waiting in the handler queue does not show
	 * up in the result.
	 */
	public static boolean isInterstitialAdLoaded(Activity activity) {
		return mIsInterstitialAdLoaded;
	}

	/**
	 * Runs on the UI thread, not the handler. It shows only when Pay.isIsPaying() is false,
	 * isAdShow is clear and the current ad reported ready; otherwise it does nothing and fires no
	 * callback.
	 */
	public static void showInterstitialAd(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "showInterstitialAd");
				if (!Pay.isIsPaying() && !isAdShow && mIsInterstitialAdLoaded) {
					mInterstitialAd.showAd();
				}
			}
		});
	}

	// 释放插屏
	public static void destroyInterstitialAd(Activity activity) {
		// Only drops the reference on the handler; no SDK release call is made.
		_handler.post(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd = null;
			}
		});
	}

	/**
	 * Wall-clock time of the last onAdLoad, and 0 until the first one; getLoadRewardVideoAdDelay
	 * measures from it.
	 */
	private static long lastLoadRewardVideoAd = 0;

	public static void loadRewardVideoAd(final Activity activity, final OnAdListener listener) {
		// Returns with only a log line when no reward video id was configured.
		if (TextUtils.isEmpty(mRewardVideoAd_PosId)) {
			Log.e(TAG, "reward video pos id is null");
			return;
		}
		_handler.post(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "loadRewardVideoAd");
				// Cleared on every call, even when the existing ad object is reused, so
				// isRewardVideoAdLoaded stays false until that object's next onAdLoad.
				mIsRewardVideoAdLoaded = false;
				// The ad object and its listener are built only when none exists. The activity and
				// listener passed to that first load stay in use until destroyRewardVideoAd clears
				// the object; arguments to later calls matter only once a new object is built.
				if (mRewardVideoAd == null) {
					VideoAdParams.Builder builder = new VideoAdParams.Builder(mRewardVideoAd_PosId);
					mRewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
						/**
						 * 广告加载完成时回调
						 */
						@Override
						public void onAdLoad() {
							Log.e(TAG, "reward video onAdLoad");
							mIsRewardVideoAdLoaded = true;
							// Recorded so that getLoadRewardVideoAdDelay spaces reloads from this
							// moment.
							lastLoadRewardVideoAd = System.currentTimeMillis();
							if (listener != null) {
								listener.onAdLoaded();
							}
						}

						/**
						 * 广告加载失败时回调
						 */
						@Override
						public void onAdFailed(String error) {
							Log.e(TAG, "reward video onAdFailed " + error);
							if (listener != null) {
								listener.onAdFailed(error);
							}
							// 30s后重新拉广告
							_handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// A load failure keeps the ad object and retries in 30000 ms,
									// reusing it through loadAd.
									loadRewardVideoAd(activity, listener);
								}
							}, 30000);
						}

						/**
						 * 广告开始播放时回调
						 */
						@Override
						public void onVideoStart() {
							Log.e(TAG, "reward video onVideoStart");
						}

						/**
						 * 广告播放完成时回调
						 */
						@Override
						public void onVideoCompletion() {
							Log.e(TAG, "reward video onVideoCompletion");
							isAdShow = false;
							if (listener != null) {
								// Completion grants the reward with an empty name and amount 0;
								// reloading is left to the close and error callbacks.
								listener.onAdRewarded("", 0);
							}
						}

						/**
						 * 广告在播放过程中，媒体关闭广告的回调
						 */
						@Override
						public void onVideoClose(int playTime) {
							Log.e(TAG, "reward video onVideoClose " + playTime);
							isAdShow = false;
							// Any activity held in VideoActivity.me is finished along with the ad.
							if (VideoActivity.me != null) {
								VideoActivity.me.finish();
							}
							if (listener != null) {
								listener.onAdClosed();
							}
							mIsRewardVideoAdLoaded = false;
							// 释放激励视频广告资源
							destroyRewardVideoAd(activity);

							// The release is posted before the delayed reload, so the reload finds
							// mRewardVideoAd null and builds a new ad object.
							_handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									loadRewardVideoAd(activity, listener);
								}
							}, getLoadRewardVideoAdDelay());
						}

						/**
						 * 广告播放完成后关闭时回调
						 */
						@Override
						public void onVideoCloseAfterComplete() {
							Log.e(TAG, "reward video onVideoCloseAfterComplete");
							isAdShow = false;
							if (VideoActivity.me != null) {
								VideoActivity.me.finish();
							}
							if (listener != null) {
								listener.onAdClosed();
							}
							mIsRewardVideoAdLoaded = false;
							// 释放激励视频广告资源
							destroyRewardVideoAd(activity);

							_handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									loadRewardVideoAd(activity, listener);
								}
							}, getLoadRewardVideoAdDelay());
						}

						/**
						 * 广告渲染失败or播放失败时回调
						 */
						@Override
						public void onVideoError(String error) {
							Log.e(TAG, "reward video onVideoError" + error);
							isAdShow = false;
							mIsRewardVideoAdLoaded = false;
							// 释放激励视频广告资源
							destroyRewardVideoAd(activity);

							// For reloading, a playback error is treated like a close: the ad
							// object is released and a new one is loaded after the computed delay.
							_handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									loadRewardVideoAd(activity, listener);
								}
							}, getLoadRewardVideoAdDelay());
						}

						/**
						 * 广告点击过于频繁时回调，延迟后再次加载
						 */
						@Override
						public void onFrequency() {
							Log.e(TAG, "reward video onFrequency");
							_handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// Keeps the same ad object and calls loadAd again after the
									// computed delay, instead of rebuilding it through
									// loadRewardVideoAd; the null check covers a destroy that ran
									// in the meantime.
									if (mRewardVideoAd != null) {
										mRewardVideoAd.loadAd();
									}
								}
							}, getLoadRewardVideoAdDelay());
						}

						/**
						 * 网络不好时回调
						 */
						@Override
						public void onNetError(String error) {
							// Network errors and the request limit are only logged; no reload is
							// scheduled from these callbacks.
							Log.e(TAG, "reward video onNetError " + error);
						}

						/**
						 * 广告请求超过限制时回调
						 */
						@Override
						public void onRequestLimit() {
							Log.e(TAG, "reward video onRequestLimit");

						}
					});
				}
				// Starts a fetch on the new or reused object; results arrive through the listener
				// above.
				mRewardVideoAd.loadAd();
			}
		});
	}

	/**
	 * Uses the time since the last successful load as the reload delay while that time is under a
	 * minute, and 3000 ms from a minute on. For example, a load 20 s ago gives 20000 ms and one 90
	 * s ago gives 3000 ms. With no load yet the timestamp is 0, so the difference is far above
	 * 60000 and the result is 3000.
	 */
	private static long getLoadRewardVideoAdDelay() {
		long delay = System.currentTimeMillis() - lastLoadRewardVideoAd;
		if (delay >= 60 * 1000) {
			delay = 3000;
		}
		return delay;
	}

	public static boolean isRewardVideoAdLoaded(Activity activity) {
		return mIsRewardVideoAdLoaded;
	}

	/**
	 * Logs at once, then on the UI thread shows the ad only if the object exists and has reported
	 * onAdLoad; otherwise nothing happens and no callback fires.
	 */
	public static void showRewardVideoAd(final Activity activity) {
		Log.e(TAG, "showRewardVideoAd");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// isAdShow is set before showing so an interstitial is held back. It is cleared on
				// completion, close or a video error.
				if (mIsRewardVideoAdLoaded && mRewardVideoAd != null) {
					isAdShow = true;
					mRewardVideoAd.showAd(activity);
				}
			}
		});
	}

	// 释放激励视频
	public static void destroyRewardVideoAd(Activity activity) {
		// Drops the reference on the handler without an SDK release call, so the next
		// loadRewardVideoAd builds a new object and listener.
		_handler.post(new Runnable() {
			@Override
			public void run() {
				mRewardVideoAd = null;
			}
		});
	}

}
