/*
 * Stand-in for the ad SDK's ad size (short name g): a width and height in dp; a width of -1 fills
 * the parent's width.
 */
package com.google.android.gms.ads;

public final class g {
	public static final g a = new g(320, 50);
	public static final g b = new g(468, 60);
	public static final g d = new g(728, 90);
	public static final g g = new g(-1, 50);

	final int width;
	final int height;

	g(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
