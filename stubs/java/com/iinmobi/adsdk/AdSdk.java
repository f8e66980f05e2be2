// Stand-in for the ad SDK: it hears of activity starts and stops and consumes no touch.
package com.iinmobi.adsdk;

import android.app.Activity;
import android.view.MotionEvent;

public class AdSdk {
	private static final AdSdk instance = new AdSdk();

	Activity current;

	public static AdSdk getInstance() {
		return instance;
	}

	public void activityStart(Activity activity) {
		current = activity;
	}

	public void activityStop(Activity activity) {
		if (current == activity) {
			current = null;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
