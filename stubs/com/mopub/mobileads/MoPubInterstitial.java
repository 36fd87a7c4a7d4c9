/*
 * Stand-in for the MoPub SDK's interstitial (ad services are not part of this project): without a
 * network, a load is answered later on the main thread as loaded, show() keeps that it was shown, and
 * destroy() drops the listener.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
	public interface MoPubInterstitialListener {
		void OnInterstitialLoaded();

		void OnInterstitialFailed();
	}

	private MoPubInterstitialListener mListener;
	private boolean mReady = false;
	private boolean mShown = false;

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void load() {
		// Always reports loaded without any request, unlike the SDK, which can report failure.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mReady = true;
				if (mListener != null)
					mListener.OnInterstitialLoaded();
			}
		});
	}

	public void setListener(MoPubInterstitialListener listener) {
		mListener = listener;
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		mShown = true;
	}

	public void destroy() {
		mListener = null;
		mReady = false;
	}

	public boolean wasShown() {
		return mShown;
	}
}
