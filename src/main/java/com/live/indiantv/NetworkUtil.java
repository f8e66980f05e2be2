/*
 * Reads connectivity from the platform ConnectivityManager, so a device with no active network
 * counts as offline, and so does one whose active network is not yet connected.
 */
package com.live.indiantv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtil {

	/**
	 * True when the active network is connected; false when there is none.
	 */
	static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
