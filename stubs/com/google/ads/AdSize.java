/*
 * Stand-in for the AdMob SDK's ad sizes (ad services are not part of this project).
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
