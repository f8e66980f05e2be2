// Stand-in for the banner ad library's banner view: it takes the banner's size and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		// Only reserves the density-scaled banner size; the library's view also displays ads.
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	/** Loads an ad for the request; the stand-in has none to load. */
	public void loadAd(AdRequest request) {
	}

	/** Destroys the banner; the stand-in holds nothing to free. */
	public void destroy() {
	}
}
