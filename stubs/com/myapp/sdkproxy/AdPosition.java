/* Replacement for the game's SDK proxy: where the banner stands. */
package com.myapp.sdkproxy;

public enum AdPosition {
	TOP, BOTTOM
}
