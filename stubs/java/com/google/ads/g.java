// Stand-in for the banner ad library's ad size; b is the standard 320 x 50 banner.
package com.google.ads;

public final class g {
	public static final g b = new g(320, 50);

	final int width;
	final int height;

	private g(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
