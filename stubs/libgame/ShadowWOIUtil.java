/*
 * Stand-in for the native game library (libgame.so, not part of this project): implements
 * WOIUtil's native method and keeps what it received.
 */
package libgame;

import aero.woi.integratedwoiutils.WOIUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WOIUtil.class)
public class ShadowWOIUtil {
	public static final List<String[]> assetFolders = new ArrayList<String[]>();

	@Implementation
	protected static void nativeGetAssetFolders(String[] list) {
		assetFolders.add(list);
	}

	public static void reset() {
		assetFolders.clear();
	}
}
