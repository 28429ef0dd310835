/* Replacement for the game's SDK proxy: the host's app info, kept as one JSON object in memory. */
package com.myapp.sdkproxy;

import android.content.Context;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkProxy {
	private static final JSONObject appInfo = new JSONObject();

	/** Stores the value under the key; null removes it. */
	public static void setAppInfo(String key, String value) {
		try {
			appInfo.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Walks the path, split on the separator taken literally, from the root, into stored JSON
	 * object text too. Returns the leaf as text, or null where a step is missing.
	 */
	public static String getAppInfo(String separator, String path) {
		Object node = appInfo;
		for (String key : path.split(Pattern.quote(separator))) {
			try {
				node = node instanceof String ? new JSONObject((String) node) : node;
			} catch (JSONException e) {
				return null;
			}
			node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
			if (node == null) {
				return null;
			}
		}
		return node.toString();
	}

	public static String getPayPolicies(Context context) {
		return getAppInfo(".", "pay_policies");
	}
}
