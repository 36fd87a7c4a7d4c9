/*
 * Stand-in for the Cocos2d-x engine's helper: it keeps whether the background music plays; the
 * engine's audio is not part of this project.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	private static boolean sBackgroundMusicPlaying = false;

	public static void pauseBackgroundMusic() {
		sBackgroundMusicPlaying = false;
	}

	public static void resumeBackgroundMusic() {
		sBackgroundMusicPlaying = true;
	}

	public static boolean isBackgroundMusicPlaying() {
		return sBackgroundMusicPlaying;
	}
}
