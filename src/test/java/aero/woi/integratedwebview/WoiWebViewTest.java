/*
 * Checks the help web view bridge in one scenario. initWebView places a frame at the given margins
 * and size, loads the URL and tells the native game the help is ready, and scrollWebView pages the
 * view. removeWebView only hides the view, and a second init reuses the same WebView, shown again
 * and back at the top. A custom shadow records paging, which Robolectric's own WebView shadow does
 * not do.
 */
package aero.woi.integratedwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import aero.woi.startupproject.StartUpProject;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import libgame.ShadowWoiWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WoiWebViewTest.PagingWebView.class)
public class WoiWebViewTest {
	/** Robolectric's WebView does not page; this one keeps which way it was paged. */
	@Implements(WebView.class)
	public static class PagingWebView extends ShadowWebView {
		final List<String> pages = new ArrayList<String>();

		@Implementation
		protected boolean pageDown(boolean bottom) {
			// ArrayList.add returns true here, so each page call reports that the page moved.
			return pages.add("down");
		}

		@Implementation
		protected boolean pageUp(boolean top) {
			return pages.add("up");
		}
	}

	private ViewGroup content;

	@Before
	public void launchTheGame() {
		ReflectionHelpers.setStaticField(WoiWebView.class, "mWoiWebView", null);
		ShadowWoiWebView.reset();
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		content = Robolectric.buildActivity(StartUpProject.class, launcher).setup().get().findViewById(android.R.id.content);
	}

	@Test
	public void helpPageIsPlacedLoadedPagedHiddenAndShownAgain() {
		WoiWebView.initWebView(10, 20, 300, 200, "file:///android_asset/help.html");

		ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		FrameLayout frame = (FrameLayout) container.getChildAt(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
		// The values are compared as one list in left, top, width, height order.
		assertEquals(Arrays.asList(10, 20, 300, 200), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
		WebView webView = (WebView) frame.getChildAt(0);
		assertEquals("file:///android_asset/help.html", shadowOf(webView).getLastLoadedUrl());
		assertEquals(Arrays.asList(true), ShadowWoiWebView.helpInitialized);

		// A value of 2 is expected to page down and 1 to page up, as the recorded order shows.
		WoiWebView.scrollWebView(2);
		WoiWebView.scrollWebView(1);
		assertEquals(Arrays.asList("down", "up"), ((PagingWebView) Shadow.extract(webView)).pages);

		WoiWebView.removeWebView();
		assertEquals(View.INVISIBLE, webView.getVisibility());

		// The view is scrolled away from the top so the next init can be seen to reset the scroll
		// to 0.
		webView.scrollTo(0, 50);
		WoiWebView.initWebView(10, 20, 300, 200, "file:///android_asset/help.html");
		assertEquals(View.VISIBLE, webView.getVisibility());
		assertEquals(0, webView.getScrollY());
		// The static instance still holds the first WebView, so the second init made no new one.
		assertSame(webView, ReflectionHelpers.getField(ReflectionHelpers.getStaticField(WoiWebView.class, "mWoiWebView"), "mWebView"));
		// The native callback receives true once per init.
		assertEquals(Arrays.asList(true, true), ShadowWoiWebView.helpInitialized);
	}
}
