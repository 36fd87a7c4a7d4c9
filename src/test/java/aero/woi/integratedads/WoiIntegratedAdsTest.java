/*
 * Drives the ad bridge's static calls as the native game would and checks what they do to views
 * and delegates. Type 0 is expected to give a MoPub banner and interstitial, type 1 an AdMob
 * banner with no interstitial, and type 2 no delegate at all. Each test launches the game screen
 * first, because the tests look for the ad overlay as the last child of its content view.
 */
package aero.woi.integratedads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aero.woi.startupproject.StartUpProject;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.mopub.mobileads.MoPubView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WoiIntegratedAdsTest {
	private ViewGroup content;

	@Before
	public void launchTheGame() {
		// The bridge keeps its instance in this static, and clearing it makes each test's
		// initAdsJni build a new one instead of reusing the previous test's.
		ReflectionHelpers.setStaticField(WoiIntegratedAds.class, "adsObject", null);
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		content = Robolectric.buildActivity(StartUpProject.class, launcher).setup().get().findViewById(android.R.id.content);
	}

	private static WoiIntegratedAds ads() {
		return ReflectionHelpers.getStaticField(WoiIntegratedAds.class, "adsObject");
	}

	/** Shows, moves and removes a banner as the game does, and returns it. */
	private View showMoveAndRemoveBanner(int sdkType) {
		WoiIntegratedAds.initAdsJni(sdkType);
		// After init the overlay is expected as the content view's last child, with the banner as
		// its first child.
		FrameLayout overlay = (FrameLayout) content.getChildAt(content.getChildCount() - 1);

		WoiIntegratedAds.showBannerAdsJni(10, 20, 320, 50, "unit");
		View banner = overlay.getChildAt(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.topMargin);
		// A placed banner starts hidden and only shows after SetAdsVisibilityJni(true).
		assertEquals(View.INVISIBLE, banner.getVisibility());

		WoiIntegratedAds.SetAdsVisibilityJni(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertFalse(WoiIntegratedAds.getAdsFocusJni());

		WoiIntegratedAds.SetAdsPositionJni(30, 40, 320, 50);
		params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(30, params.leftMargin);
		assertEquals(40, params.topMargin);

		WoiIntegratedAds.removeAdsJni();
		assertEquals(0, overlay.getChildCount());

		// The banner is shown again so disableAdsJni has a placed banner to act on, and callers
		// then check that the view first placed ends destroyed.
		WoiIntegratedAds.showBannerAdsJni(10, 20, 320, 50, "unit");
		assertEquals(1, overlay.getChildCount());
		WoiIntegratedAds.disableAdsJni();
		return banner;
	}

	@Test
	public void moPubBannerIsPlacedShownMovedRemovedAndDestroyed() {
		assertTrue(((MoPubView) showMoveAndRemoveBanner(0)).isDestroyed());
	}

	@Test
	public void adMobBannerIsPlacedShownMovedRemovedAndDestroyed() {
		assertTrue(((AdView) showMoveAndRemoveBanner(1)).isDestroyed());
	}

	@Test
	public void moPubInterstitialIsShownOnceReady() {
		WoiIntegratedAds.initAdsJni(0);

		WoiIntegratedAds.showInterstitialAdsJni();
		assertFalse(ads().mMopUbAds.interstitial.wasShown());

		shadowOf(content.getContext().getMainLooper()).idle();
		assertTrue(ads().mMopUbAds.interstitial.wasShown());
	}

	@Test
	public void adMobShowsNoInterstitial() {
		WoiIntegratedAds.initAdsJni(1);

		WoiIntegratedAds.showInterstitialAdsJni();

		// With AdMob there is no MoPub delegate to show an interstitial, and the call must still
		// return without failing.
		assertNull(ads().mMopUbAds);
	}

	@Test
	public void anUnknownSdkTypeCreatesNoDelegateAndTheCallsDoNothing() {
		int children = content.getChildCount();
		WoiIntegratedAds.initAdsJni(2);

		WoiIntegratedAds.showBannerAdsJni(10, 20, 320, 50, "unit");
		WoiIntegratedAds.SetAdsPositionJni(30, 40, 320, 50);
		WoiIntegratedAds.SetAdsVisibilityJni(true);
		WoiIntegratedAds.showInterstitialAdsJni();
		WoiIntegratedAds.removeAdsJni();
		WoiIntegratedAds.disableAdsJni();

		assertFalse(WoiIntegratedAds.getAdsFocusJni());
		assertNull(ads().mMopUbAds);
		assertNull(ads().mAdMobAds);
		// An unchanged child count shows that type 2 adds no overlay.
		assertEquals(children, content.getChildCount());
	}
}
