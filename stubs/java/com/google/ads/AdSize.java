// Stand-in for the banner ad library's ad size; BANNER is the standard 320 x 50 banner.
package com.google.ads;

/**
 * The library's class also has other sizes and getWidth/getHeight.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
