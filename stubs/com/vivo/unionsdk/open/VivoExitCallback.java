/* Stand-in for vivo's union SDK: the player's answer to the exit dialog. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
