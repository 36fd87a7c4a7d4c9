/*
 * Stand-in for the AdMob SDK's ad request (ad services are not part of this project): with no
 * network, nothing is requested.
 */
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
