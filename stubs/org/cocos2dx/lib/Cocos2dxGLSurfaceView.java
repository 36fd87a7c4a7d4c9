/*
 * Stand-in for the Cocos2d-x engine's GL view: a GLSurfaceView that takes focus. No renderer
 * thread is started; the engine's drawing is not part of this project.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setFocusableInTouchMode(true);
	}
}
