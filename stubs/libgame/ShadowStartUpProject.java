/*
 * Stand-in for the native game library (libgame.so, the game's C++, which is not part of this
 * project): implements StartUpProject's native methods and keeps what each received.
 */
package libgame;

import aero.woi.startupproject.StartUpProject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(StartUpProject.class)
public class ShadowStartUpProject extends ShadowActivity {
	public static Boolean screenOnAndUnlocked;
	public static String version;
	public static String sdCardPath;
	public static String applicationName;
	public static Boolean handsetEnabled;
	public static final List<Boolean> windowFocusChanges = new ArrayList<Boolean>();

	@Implementation
	protected static void isScreenOnAndUnlocked(boolean option) {
		screenOnAndUnlocked = option;
	}

	@Implementation
	protected static void readVersionNumber(String version) {
		ShadowStartUpProject.version = version;
	}

	@Implementation
	protected static void readSDCardPath(String sdCardPath) {
		ShadowStartUpProject.sdCardPath = sdCardPath;
	}

	@Implementation
	protected static void readApplicationName(String applicationName) {
		ShadowStartUpProject.applicationName = applicationName;
	}

	@Implementation
	protected static void SetHandsetEnabled(boolean option) {
		handsetEnabled = option;
	}

	@Implementation
	protected static void OnWindowsFocusChanged(boolean option) {
		windowFocusChanges.add(option);
	}

	public static void reset() {
		screenOnAndUnlocked = null;
		version = null;
		sdCardPath = null;
		applicationName = null;
		handsetEnabled = null;
		windowFocusChanges.clear();
	}
}
