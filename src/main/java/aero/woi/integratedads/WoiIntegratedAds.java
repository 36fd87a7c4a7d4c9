package aero.woi.integratedads;

import aero.woi.extensionhelper.ExtensionContext;

import android.content.Context;
import android.util.Log;

/*
 * This class provides the functionality for the WoiIntegratedAds.
 */
public class WoiIntegratedAds {
	// Static Fields
	/** Static instance of the adsObject; */
	private static WoiIntegratedAds adsObject = null;

	/**
	 * Constants used for SDK selection. Constant used for MoPub ads.
	 */
	final int sdk_MOPUB = 0;
	/** Constant used for Admob ads. */
	final int sdk_ADMOB = 1;
	/** Constant used for WoiSdkAds */
	final int sdk_WOISDK = 2;
	/**
	 * Nothing in this class reads or writes this flag.
	 */
	public boolean isAdsDisplayed = false;

	// Members
	/** The context provided to Woi Integrated Ads Object. */
	private Context mContext = null;
	/**
	 * Chooses which delegate handles every later call. The delegate that was not chosen stays
	 * null.
	 */
	private int mSdkType;

	public MopUbAds mMopUbAds;
	public AdMobAds mAdMobAds;

	/**
	 * WoiIntegratedAds constructor used for storing the context of this
	 * activity into member varaible.
	 * 
	 * @param context
	 *            the context of the activity.
	 */

	public WoiIntegratedAds(Context context) {
		this.mContext = context;
	}

	/**
	 * 
	 * Entry point for SDK selection. SDK selection is done according to the
	 * constants used for each SDK (MopUb, admob).
	 * 
	 * @param sdkType
	 *            provider type such as MopUb, admob
	 */
	public void initAds(int sdkType) {
		this.mSdkType = sdkType;
		// An unknown sdkType creates no delegate, so later calls fall through to their default
		// branches and do nothing. sdk_WOISDK is one such value.
		switch (sdkType) {

		case sdk_MOPUB:
			mMopUbAds = new MopUbAds(mContext);
			Log.e("Print", "Inside initAdsCalled MoupbClass");
			break;
		case sdk_ADMOB:
			mAdMobAds = new AdMobAds(mContext);
			Log.e("Print", "Inside initAdsCalled AdMobAds");
			break;

		default:
			break;
		}
	}

	/**
	 * Used for showing Banner Ads.
	 * 
	 * @param rAdUnit
	 *            the ad unit id
	 */
	public void showBannerAds(int leftMargin, int topMargin, int rWidth,
			int rheight, final String rAdUnit) {
		// This uses whichever delegate initAds created, so initAds must have been called first.
		switch (mSdkType) {
		case sdk_MOPUB:
			mMopUbAds.showBannerAds(leftMargin, topMargin, rWidth, rheight,
					rAdUnit);
			Log.e("Print", "showBannerAds sdk_MOPUB");
			break;
		case sdk_ADMOB:
			mAdMobAds.showBannerAds(leftMargin, topMargin, rWidth, rheight,
					rAdUnit);
			Log.e("Print", "showBannerAds sdk_ADMOB");
			break;

		default:
			break;
		}
	}

	/**
	 * Set the Position of Ads according to the Margins.
	 */

	public void SetAdsPosition(int leftMargin, int topMargin, int rWidth,
			int rheight) {
		switch (mSdkType) {
		case sdk_MOPUB:
			mMopUbAds.SetAdsPosition(leftMargin, topMargin, rWidth, rheight);
			Log.e("Print", "SetAdsPosition sdk_MOPUB");
			break;
		case sdk_ADMOB:
			mAdMobAds.SetAdsPosition(leftMargin, topMargin, rWidth, rheight);
			Log.e("Print", "SetAdsPosition sdk_ADMOB");
			break;

		default:
			break;
		}
	}

	/**
	 * Controlling the behavior of Showing and Hiding Ads.
	 */

	public void SetAdsVisibility(final boolean rVisible) {
		switch (mSdkType) {
		case sdk_MOPUB:
			mMopUbAds.SetAdsVisibility(rVisible);
			break;
		case sdk_ADMOB:
			mAdMobAds.SetAdsVisibility(rVisible);
			break;

		default:
			break;
		}
	}

	/**
	 * Used for showing Interstitial Ads.
	 */
	public void showInterstitialAds() {
		// Only MoPub supports interstitials, so with AdMob this call does nothing.
		switch (mSdkType) {
		case sdk_MOPUB:
			mMopUbAds.showInterstitialAds();
			Log.e("Print", "showInterstitialAds");
			break;

		default:
			break;
		}
	}

	/**
	 * Used for removing the BannerAds View.
	 */

	public void removeAds() {
		switch (mSdkType) {
		case sdk_MOPUB:
			mMopUbAds.removeAds();
			Log.e("Print", "Remove Ads");
			break;
		case sdk_ADMOB:
			mAdMobAds.removeAds();
			break;
		default:
			break;
		}
	}

	/** Used for Cleaning up all the created BannerAds. */

	public void disableAds() {
		switch (mSdkType) {
		case sdk_MOPUB:
			mMopUbAds.disableAds();
			break;
		case sdk_ADMOB:
			mAdMobAds.disableAds();
			break;
		default:
			break;
		}
	}

	/** Used for getting the focus of Ads. */

	public boolean getFocus() {
		// Returns false when no supported SDK was selected.
		boolean getFocus = false;
		switch (mSdkType) {
		case sdk_MOPUB:
			getFocus = mMopUbAds.getAdsFocus();
			break;
		case sdk_ADMOB:
			getFocus = mAdMobAds.getAdsFocus();
			break;
		default:
			break;
		}
		return getFocus;
	}

	public static void initAdsJni(int sdkType) {
		// The singleton is built once from ExtensionContext.mContext. Calling again reuses it, but
		// initAds still creates a new delegate and a new overlay each time.
		if (adsObject == null) {
			adsObject = new WoiIntegratedAds(ExtensionContext.mContext);
		}
		adsObject.initAds(sdkType);
	}

	/**
	 * Like every other Jni entry point, this needs initAdsJni to have run, or adsObject is null.
	 */
	public static void showBannerAdsJni(int leftMargin, int topMargin,
			int rWidth, int rheight, final String adsUnitId) {
		adsObject.showBannerAds(leftMargin, topMargin, rWidth, rheight,
				adsUnitId);
	}

	public static void SetAdsPositionJni(int leftMargin, int topMargin,
			int rWidth, int rheight) {
		adsObject.SetAdsPosition(leftMargin, topMargin, rWidth, rheight);
	}

	public static void SetAdsVisibilityJni(boolean rVisible) {
		adsObject.SetAdsVisibility(rVisible);
	}

	public static void removeAdsJni() {
		adsObject.removeAds();
	}

	public static void disableAdsJni() {
		adsObject.disableAds();
	}

	public static void showInterstitialAdsJni() {
		adsObject.showInterstitialAds();
	}

	public static boolean getAdsFocusJni() {
		return adsObject.getFocus();
	}
}
