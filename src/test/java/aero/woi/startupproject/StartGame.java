package aero.woi.startupproject;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import libgame.ShadowStartUpProject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start, not part of the test suite: launches the game screen from the manifest's launcher
 * intent as Android does, lets the game ask for its configuration, and prints what the native
 * game's stand-in received. Run with: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartGame {
	@Test
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		StartUpProject activity = Robolectric.buildActivity(StartUpProject.class, launcher).setup().get();
		// Called after setup, because the values it passes on are the ones the launch read from
		// the manifest.
		StartUpProject.GetConfigurationDataJni();

		// 100 is the id the GL view is found by.
		View glView = activity.findViewById(100);
		System.out.println("GL view: " + glView.getLayoutParams().width + "x" + glView.getLayoutParams().height);
		// A field prints null when its native method was never called.
		System.out.println("native game received: handset enabled " + ShadowStartUpProject.handsetEnabled
				+ ", version " + ShadowStartUpProject.version
				+ ", SD card path " + ShadowStartUpProject.sdCardPath
				+ ", application name " + ShadowStartUpProject.applicationName);
	}
}
