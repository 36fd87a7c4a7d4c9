/*
 * Stand-in for the MoPub SDK's banner view (ad services are not part of this project): an empty
 * view that loads nothing and keeps whether it was destroyed.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {
	private boolean mDestroyed = false;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads nothing, unlike the SDK's view.
	 */
	public void loadAd() {
	}

	public void destroy() {
		mDestroyed = true;
	}

	public boolean isDestroyed() {
		return mDestroyed;
	}
}
