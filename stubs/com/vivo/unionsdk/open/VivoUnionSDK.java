/*
 * Stand-in for vivo's union SDK, not the service: login signs in at once with an openid made once
 * for the install, and exit asks in a plain dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.UUID;

public class VivoUnionSDK {
	private static VivoAccountCallback accountCallback;

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("vivo_union", Activity.MODE_PRIVATE);
		final String openid = prefs.getString("openid", UUID.randomUUID().toString().replace("-", ""));
		prefs.edit().putString("openid", openid).apply();
		final VivoAccountCallback callback = accountCallback;
		new Handler(activity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onVivoAccountLogin(openid, "player_" + openid.substring(0, 8), UUID.randomUUID().toString());
			}
		});
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("Quit the game?")
				.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitConfirm();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitCancel();
					}
				})
				.show();
	}
}
