/* Replacement for the game's SDK proxy: told when the player confirms the exit. */
package com.myapp.sdkproxy;

public interface OnExitListener {
	void onExitConfirm();
}
