/*
 * Handles app-level SDK duties: choosing the payment provider, account login and the exit dialog.
 * init reads the pay-policy JSON and stores its "ability" value, or "vivo" when there is no
 * policy, as the "provider" app info. onCreate registers an account callback that saves the login
 * openid in vivo_openid and then starts login. onExit shows the SDK's exit dialog and, on confirm,
 * calls the caller's listener half a second later. The other hooks only log, return a fixed value
 * or do nothing.
 */
package com.cylaza.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.myapp.sdkproxy.OnExitListener;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class App {
	private static String TAG = "App";
	private static Handler _handler;
	/**
	 * Kept only for the no-argument onDestroy.
	 */
	private static Activity _activity;
	/**
	 * Empty until a login callback sets it; it is public, so it can be read outside this class.
	 */
	public static String vivo_openid = "";

	private static final int REQUEST_PERMISSIONS_CODE = 100;
	private static List<String> mNeedRequestPMSList = new ArrayList<String>();

	/**
	 * A null or empty policy string selects "vivo". A policy without "ability" yields "" and
	 * leaves the provider unset, and a JSON error is caught and logged with the same result.
	 */
	public static void init(Activity activity) {
		// 根据支付策略设置provider，无策略时默认vivo
		try {
			String policies = SdkProxy.getPayPolicies(activity);
			String ability = "";
			if (policies == null || policies.length() == 0) {
				ability = "vivo";
			} else {
				JSONObject obj = new JSONObject(policies);
				ability = obj.optString("ability", "");
			}

			if (ability != null && ability.length() > 0) {
				SdkProxy.setAppInfo("provider", ability);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCreate(Activity activity) {
		_activity = activity;
		_handler = new Handler(activity.getMainLooper());

		// The callback is registered before login() is called. Only a successful login changes
		// state; logout and cancel leave vivo_openid as it was.
		VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String openid, String userName, String authToken) {
				vivo_openid = openid;
			}

			@Override
			public void onVivoAccountLogout(int code) {

			}

			@Override
			public void onVivoAccountLoginCancel() {

			}
		});
		VivoUnionSDK.login(activity);
	}

	public static void onPause(Activity activity) {
		Log.e(TAG, "onPause");
	}

	public static void onResume(Activity activity) {
		Log.e(TAG, "onResume");
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onDestroy() {
		onDestroy(_activity);
	}

	public static boolean isMusicEnable(Activity activity) {
		return true;
	}

	public static void onMoreGame(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});	
	}

	/**
	 * The listener is called without a null check, so it must be non-null whenever the user
	 * confirms; cancel does nothing.
	 */
	public static void onExit(final Activity activity, final OnExitListener listener) {
		Log.e(TAG, "onExit");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VivoUnionSDK.exit(activity, new VivoExitCallback() {
					@Override
					public void onExitConfirm() {
						// The confirm is forwarded after 500 ms on a new main-looper handler
						// rather than _handler, so it does not depend on onCreate having run.
						new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
							public void run() {
								listener.onExitConfirm();
							}
						}, 500);

					}

					@Override
					public void onExitCancel() {

					}
				});
			}
		});
	}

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

}
