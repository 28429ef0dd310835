/* Stand-in for vivo's union SDK (sign-in): what the game hears of the account. */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
	void onVivoAccountLogin(String openid, String userName, String authToken);

	void onVivoAccountLogout(int code);

	void onVivoAccountLoginCancel();
}
