package aero.woi.integratedwoiutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import aero.woi.startupproject.StartUpProject;

import android.app.Application;
import android.content.Intent;

import libgame.ShadowWOIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WOIUtilTest {
	@Test
	public void theAssetFoldersReachTheGameOnce() throws Exception {
		ReflectionHelpers.setStaticField(WOIUtil.class, "mUtil", null);
		ShadowWOIUtil.reset();
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		StartUpProject activity = Robolectric.buildActivity(StartUpProject.class, launcher).setup().get();

		WOIUtil.initWoiUtilsJni();
		// The second call must not send the list again.
		WOIUtil.initWoiUtilsJni();

		assertEquals(1, ShadowWOIUtil.assetFolders.size());
		// An empty path lists the root of the app's assets.
		assertArrayEquals(activity.getAssets().list(""), ShadowWOIUtil.assetFolders.get(0));
	}
}
