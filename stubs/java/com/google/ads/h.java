// Stand-in for the banner ad library's banner view: it takes the banner's size and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class h extends View {
	final String publisherId;
	d_2 request;

	public h(Activity activity, g size, String publisherId) {
		super(activity);
		this.publisherId = publisherId;
		float density = activity.getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	/** Loads an ad for the request; the stand-in only keeps it. */
	public void a(d_2 request) {
		this.request = request;
	}

	/** Destroys the banner. */
	public void a() {
		request = null;
	}
}
