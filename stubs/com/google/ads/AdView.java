/*
 * Stand-in for the AdMob SDK's banner view (ad services are not part of this project): an empty
 * view that loads nothing and keeps whether it was destroyed.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private boolean mDestroyed = false;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing, unlike the SDK's view, which requests an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
		mDestroyed = true;
	}

	public boolean isDestroyed() {
		return mDestroyed;
	}
}
