// Stand-in for the ad SDK: it is told of activity starts and stops, acts on neither, and consumes
// no touch.
package com.iinmobi.adsdk;

import android.app.Activity;
import android.view.MotionEvent;

public class AdSdk {
	private static final AdSdk instance = new AdSdk();

	public static AdSdk getInstance() {
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
