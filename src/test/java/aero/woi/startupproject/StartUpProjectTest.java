package aero.woi.startupproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aero.woi.extensionhelper.ExtensionContext;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import libgame.ShadowStartUpProject;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartUpProjectTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void newProcess() {
		// The game's statics outlive one test in the sandbox; a new process starts with them unset.
		StartUpProject.mIsScreenResolutionSet = false;
		StartUpProject.mWidth = 0;
		StartUpProject.mHeight = 0;
		StartUpProject.mScreenOff = false;
		StartUpProject.mScreenUnlocked = true;
		ShadowStartUpProject.reset();
	}

	/**
	 * Builds the activity from the manifest's launcher intent without starting it, so a test can
	 * change its shadow before create runs.
	 */
	private ActivityController<StartUpProject> launcherStart() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(StartUpProject.class, launcher);
	}

	@Test
	public void launchBuildsTheFullScreenGlViewAndReadsTheManifest() {
		StartUpProject activity = launcherStart().setup().get();

		View glView = activity.findViewById(100);
		assertTrue(glView instanceof Cocos2dxGLSurfaceView);
		// With no saved resolution the size comes from the display, which is 470 wide and 320 high
		// in this landscape configuration.
		assertEquals(470, glView.getLayoutParams().width);
		assertEquals(320, glView.getLayoutParams().height);
		assertEquals("1.0", StartUpProject.versionName);
		assertEquals(Environment.getExternalStorageDirectory().getPath(), StartUpProject.SDCardPath);
		assertEquals("Blackjack Casino", StartUpProject.ApplicationName);
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
		assertSame(activity, ExtensionContext.mContext);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aPortraitReadingIsTurnedToLandscapeOrder() {
		// A saved reading of 720 wide by 1280 high is expected to come out as 1280 by 720, with
		// the larger value taken as the width.
		StartUpProject.mIsScreenResolutionSet = true;
		StartUpProject.mWidth = 720;
		StartUpProject.mHeight = 1280;

		View glView = launcherStart().setup().get().findViewById(100);

		assertEquals(1280, glView.getLayoutParams().width);
		assertEquals(720, glView.getLayoutParams().height);
	}

	@Test
	public void aSecondLauncherStartThatIsNotTaskRootFinishes() {
		launcherStart().setup();
		ActivityController<StartUpProject> second = launcherStart();
		// The activity is marked as not the task root before create, so onCreate sees a second
		// instance and is expected to finish it at once.
		shadowOf(second.get()).setIsTaskRoot(false);

		assertTrue(second.create().get().isFinishing());
	}

	@Test
	public void configurationReachesTheGame() {
		launcherStart().setup();

		StartUpProject.GetConfigurationDataJni();

		assertTrue(ShadowStartUpProject.handsetEnabled);
		assertEquals("1.0", ShadowStartUpProject.version);
		assertEquals(Environment.getExternalStorageDirectory().getPath(), ShadowStartUpProject.sdCardPath);
		assertEquals("Blackjack Casino", ShadowStartUpProject.applicationName);
	}

	/**
	 * Sends the broadcast and idles the main looper so the registered receiver has run before the
	 * assertions.
	 */
	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(app.getMainLooper()).idle();
	}

	/**
	 * Fakes the running tasks with the given package on top, since music is expected to resume
	 * only when the game's own package is on top.
	 */
	private void putOnTop(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, "Top");
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
	}

	@Test
	public void screenOffPausesTheMusicAndUnlockingResumesIt() {
		launcherStart().setup();
		putOnTop(app.getPackageName());

		broadcast(Intent.ACTION_SCREEN_OFF);
		assertFalse(Cocos2dxHelper.isBackgroundMusicPlaying());
		assertFalse(ShadowStartUpProject.screenOnAndUnlocked);

		broadcast(Intent.ACTION_USER_PRESENT);
		assertTrue(Cocos2dxHelper.isBackgroundMusicPlaying());
		assertTrue(ShadowStartUpProject.screenOnAndUnlocked);
	}

	@Test
	public void theMusicStaysPausedWhenLockedOrAnotherAppIsOnTop() {
		StartUpProject activity = launcherStart().setup().get();
		putOnTop(app.getPackageName());
		broadcast(Intent.ACTION_SCREEN_OFF);
		// An unrelated broadcast is expected to leave the music paused and the reported state
		// false.
		broadcast(Intent.ACTION_BATTERY_LOW);
		assertFalse(Cocos2dxHelper.isBackgroundMusicPlaying());
		assertFalse(ShadowStartUpProject.screenOnAndUnlocked);

		// Restricted input mode stands for a locked screen, and turning the screen on while locked
		// must not resume the music.
		shadowOf(activity.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
		broadcast(Intent.ACTION_SCREEN_ON);
		assertFalse(Cocos2dxHelper.isBackgroundMusicPlaying());
		assertFalse(ShadowStartUpProject.screenOnAndUnlocked);

		shadowOf(activity.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(false);
		// The screen is unlocked but another app is on top, so the game is told the screen is
		// usable, yet the music stays paused.
		putOnTop("com.other.app");
		broadcast(Intent.ACTION_USER_PRESENT);
		assertFalse(Cocos2dxHelper.isBackgroundMusicPlaying());
		assertTrue(ShadowStartUpProject.screenOnAndUnlocked);
	}

	@Test
	public void laterResumesAndFocusLossAreReportedAndDestroyUnregisters() {
		ActivityController<StartUpProject> controller = launcherStart().setup();
		assertTrue(ShadowStartUpProject.windowFocusChanges.isEmpty());

		// A later resume reports the screen as on and unlocked, and reports a focus value of
		// false.
		controller.pause().resume();
		assertTrue(ShadowStartUpProject.screenOnAndUnlocked);
		assertEquals(Arrays.asList(false), ShadowStartUpProject.windowFocusChanges);

		controller.windowFocusChanged(false);
		assertEquals(Arrays.asList(false, false), ShadowStartUpProject.windowFocusChanges);

		// Destroying the activity is expected to unregister the screen receiver from the
		// application.
		controller.pause().stop().destroy();
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
	}

	@Test
	public void backGivesFocusBackToTheGlView() {
		StartUpProject activity = launcherStart().setup().get();
		EditText field = new EditText(activity);
		activity.addContentView(field, new android.view.ViewGroup.LayoutParams(100, 50));
		field.requestFocus();
		assertFalse(activity.findViewById(100).hasFocus());

		// The key is passed to onKeyDown directly, as a back press would be, and must move focus
		// from the text field back to the GL view.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(activity.findViewById(100).hasFocus());
	}

	@Test
	public void savedNumbersComeBackAndUnknownKeysGiveTheDefault() {
		launcherStart().setup();

		StartUpProject.setInt("chips", 500);

		assertEquals(500, StartUpProject.getInt("chips", 0));
		// Reads the preferences file directly, with mode 0 meaning private, to show the value is
		// stored there.
		assertEquals(500, app.getSharedPreferences("aero.woi.blackjackcasino_pref", 0).getInt("chips", 0));
		assertEquals(7, StartUpProject.getInt("unknown", 7));
	}
}
