/*
 * Stand-in for vivo's ad server, not the service: it serves a position id of 32 hexadecimal
 * characters and refuses any other. What it serves is a placeholder: a solid amber bar with the word
 * "Ad", and a button "×".
 */
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.VivoAdError;

public class AdServer {
	/** Null where an ad is served for the position id, else the refusal. */
	public static VivoAdError request(String posId) {
		return posId != null && posId.matches("[0-9a-fA-F]{32}") ? null
				: new VivoAdError(40218, "no ad for position id " + posId);
	}

	/** The placeholder ad: a click on the bar runs onAd, on "×" onClose. */
	public static View view(Context context, View.OnClickListener onAd, View.OnClickListener onClose) {
		LinearLayout ad = new LinearLayout(context);
		ad.setBackgroundColor(0xFFFFC107);
		TextView word = new TextView(context);
		word.setText("Ad");
		word.setTextColor(Color.BLACK);
		word.setTextSize(20);
		word.setPadding(40, 20, 40, 20);
		word.setOnClickListener(onAd);
		ad.addView(word, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button close = new Button(context);
		close.setText("×");
		close.setOnClickListener(onClose);
		ad.addView(close);
		return ad;
	}

	/** Shows the placeholder ad in a dialog; its dismissal, by "×" or otherwise, runs onClose. */
	public static void show(Activity activity, View.OnClickListener onAd, DialogInterface.OnDismissListener onClose) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(view(activity, onAd, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}));
		dialog.setOnDismissListener(onClose);
		dialog.show();
	}
}
