/*
 * Stand-in for the native game library (libgame.so, not part of this project): implements
 * WoiWebView's native method and keeps what it received.
 */
package libgame;

import aero.woi.integratedwebview.WoiWebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WoiWebView.class)
public class ShadowWoiWebView {
	public static final List<Boolean> helpInitialized = new ArrayList<Boolean>();

	@Implementation
	protected static void OnHelpInitialized(boolean value) {
		helpInitialized.add(value);
	}

	public static void reset() {
		helpInitialized.clear();
	}
}
