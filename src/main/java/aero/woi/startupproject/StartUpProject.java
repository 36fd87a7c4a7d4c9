/*
 * Hosts the Cocos2d-x game as its activity and links Android state to native code. onCreate
 * settles the screen size used for the GL view, gathers the version name, external storage path
 * and app label into statics that GetConfigurationDataJni later pushes to native code, opens the
 * shared preferences behind getInt and setInt, and registers a receiver for screen, unlock,
 * configuration and low-battery broadcasts. That receiver, together with onResume and
 * onWindowFocusChanged, pauses or resumes background music and reports screen, lock and focus
 * state through native methods.
 */
package aero.woi.startupproject;

import aero.woi.extensionhelper.ExtensionContext;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class StartUpProject extends Cocos2dxActivity
{
    static Display display;
    /**
     * Reflected handles to Display.getRawWidth and getRawHeight, looked up in SetScreenResolution.
     */
    static Method mGetRawH, mGetRawW;

    protected Cocos2dxGLSurfaceView glSurfaceView;
    protected BroadcastReceiver mReceiver;

    IntentFilter filter;
    /**
     * True until the first onResume has run, so the launch resume is not reported to native code.
     */
    boolean firstTime = true;

    /**
     * Screen state shared by the receiver and onResume; it starts as screen on and unlocked.
     */
    protected static boolean  mScreenOff = false;
    protected static boolean  mScreenUnlocked = true;

    static final int MainLayout=0;
    
    protected static String versionName = "";
	protected static String SDCardPath = "";
	protected static String ApplicationName = "";
    protected static int mWidth = 0;
    protected static int mHeight = 0;
    /**
     * Static, so the size is measured once per process even if the activity is recreated.
     */
    static boolean mIsScreenResolutionSet=false;
    
    /**
     * Set in onCreate; until then getInt and setInt fail inside their try blocks.
     */
    public static SharedPreferences sharedPrefs;
	public static SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // display must be set before SetScreenResolution, which reads it.
        display = getWindowManager().getDefaultDisplay();
        
        if(mIsScreenResolutionSet==false)
        {
        	SetScreenResolution();
        	mIsScreenResolutionSet=true;
        }
        
        // Example: in landscape with a raw size of 1920 x 1080, SetScreenResolution gives mWidth
        // 1080 and mHeight 1920, and this swap makes it 1920 x 1080. The width < height check
        // keeps a later onCreate from swapping it back.
        if ( (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)  && mWidth < mHeight)
        {
        	int tmp = mWidth;
        	mWidth = mHeight;
        	mHeight = tmp;
        }
        
        // onCreateView sizes the GL view from mWidth and mHeight, so they are settled before the
        // superclass setup.
        super.onCreate(savedInstanceState);


        try
        {
        	// On lookup failure versionName keeps its previous value.
        	versionName = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
        }
        catch(PackageManager.NameNotFoundException e)
        {
        	e.printStackTrace();
        }
        SDCardPath = Environment.getExternalStorageDirectory().getPath();
        
        try
        {
	        final PackageManager pm = getPackageManager();
	        ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), 0);
	        ApplicationName = pm.getApplicationLabel(appInfo).toString();
        }
        catch(PackageManager.NameNotFoundException e)
        {
        	e.printStackTrace();
        }

        // The receiver registered here is unregistered in onDestroy.
        register();
        
        // Published for the extension classes, which cast it to Activity and build their helpers
        // from it.
        ExtensionContext.mContext = this;
        
        String appPackageName=getPackageName();
		String prefName=appPackageName + "_pref";
		// The file name is the package name plus "_pref".
		sharedPrefs = this.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
		prefsEditor = sharedPrefs.edit();
		
        if (!isTaskRoot()) 
        {
			// avoid several instances of the app in the foreground
			final Intent intent = getIntent();
			final String intentAction = intent.getAction();
			// Only a launcher MAIN intent reaching an instance that is not the task root finishes
			// it; other intents leave it running.
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals("android.intent.action.MAIN")) 
			{
				finish();
			}
		}

    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        glSurfaceView = new Cocos2dxGLSurfaceView(this);                

        // Request an 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        glSurfaceView.setId(100); //To set ID to glsurface View
        // Pixel size from SetScreenResolution, after the landscape swap in onCreate.
        glSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));//To make glsurface View full screen
        
        //To prevent pointers from changing while escape or back button is pressed
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() 
        {
            @Override
            public boolean onTouch(View v, MotionEvent evt) 
            {
            	glSurfaceView.requestFocus(); 
                // Returning false leaves the touch to normal handling; the listener only pulls
                // focus back to the GL view.
                return false;
            }
        });
        
        return glSurfaceView;
    }
    
    public static void SetScreenResolution()
    {        
        try 
        {
			// If the reflected lookup or call fails, the exception is only printed and the
			// fallback below runs.
			mGetRawW = Display.class.getMethod("getRawWidth");
			mGetRawH = Display.class.getMethod("getRawHeight");
			
			// mWidth takes the raw height and mHeight the raw width; onCreate swaps them when the
			// activity is landscape and width < height.
			mWidth = (Integer) mGetRawH.invoke(display);
	        mHeight = (Integer) mGetRawW.invoke(display);
		} 
        catch (NoSuchMethodException e1) 
        {
			e1.printStackTrace();
		} 
        catch (IllegalArgumentException e) 
        {
			e.printStackTrace();
		} 
        catch (IllegalAccessException e) 
        {
			e.printStackTrace();
		} 
        catch (InvocationTargetException e) 
        {
			e.printStackTrace();
		}
        
        // Either size still 0 means reflection failed, so both come from getWidth and getHeight
        // instead.
        if(mWidth == 0 || mHeight == 0)
        {
        	mWidth = display.getWidth();
            mHeight = display.getHeight();
        }
    }

    public void register() {
        filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        mReceiver = new ScreenReceiver();
        registerReceiver(mReceiver, filter);
    }

    /**
     * SCREEN_OFF, SCREEN_ON and USER_PRESENT set the lock state, a configuration change is treated
     * like SCREEN_ON, and low battery leaves the state unchanged.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Looked up from the activity when the receiver is built and reused for every broadcast.
         */
        KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);

        @Override
        public void onReceive(Context context, Intent intent) 
        {
        	ActivityManager am=(ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        	// Used only to check whether this app is in front before music resumes.
        	List< ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);

        	// Both flags are recomputed from scratch for every broadcast but low battery, which keeps them.
        	boolean wasScreenOff = mScreenOff, wasScreenUnlocked = mScreenUnlocked;
        	mScreenOff = false;
        	mScreenUnlocked = false;
        	// Example: screen off while the keyguard is not yet locked gives off true and unlocked
        	// true, so music pauses and native code gets false.
        	if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) 
        	{
        		mScreenOff = true;
        		if (!keyguardManager.inKeyguardRestrictedInputMode()) 
        		{
        			mScreenUnlocked = true;
        		}
        	} 
        	else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) || intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED) || intent.getAction().equals(Intent.ACTION_USER_PRESENT)) 
        	{
        		// Example: SCREEN_ON with the lock screen showing leaves unlocked false, so music
        		// stays paused until USER_PRESENT sets it true.
        		if (!keyguardManager.inKeyguardRestrictedInputMode()) 
        		{
        			mScreenUnlocked = true;
        		}
        	}
        	else if (intent.getAction().equals(Intent.ACTION_BATTERY_LOW)) 
        	{
              mScreenOff = wasScreenOff;
              mScreenUnlocked = wasScreenUnlocked;
        	}
        	if(mScreenOff || !mScreenUnlocked)
        	{
        		Cocos2dxHelper.pauseBackgroundMusic();
        	}
        	else
        	{
        		// Music resumes only when the top task's top activity belongs to this package, so
        		// an unlock over another app keeps it paused.
        		if (taskInfo.get(0).topActivity.getPackageName().equalsIgnoreCase(getPackageName())) 
        		{
        			Cocos2dxHelper.resumeBackgroundMusic();
        		}
        	}

        	//If the screen is off, it is not being accessed by the user.
        	isScreenOnAndUnlocked(!mScreenOff && mScreenUnlocked);
        }
    }
    
    private boolean detectOpenGLES20() 
    {
        ActivityManager am =
            (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0.
        return (info.reqGlEsVersion >= 0x20000);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onResume() 
    {
    	//To be in gain focus state while OnResume() occurs
        glSurfaceView.requestFocus(); 
        super.onResume();
        // From the second resume on, native code gets the current screen state and a focus-lost
        // report, the same signal onWindowFocusChanged sends when focus goes.
        if (!firstTime) 
        {
            isScreenOnAndUnlocked(!mScreenOff && mScreenUnlocked);
            OnWindowsFocusChanged(false);     
        }
        if (firstTime) 
        	firstTime = false;
    }

    @Override
	public void onWindowFocusChanged(boolean hasFocus) 
    {
    	Log.e("Print", "Windows focus changed ");
    	
    	//MotionEvent.ACTION_CANCEL makes the engine treat touches in progress as canceled
    	MotionEvent touchEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		// Sent on every focus change, gained or lost, before the superclass handles it.
		this.dispatchTouchEvent(touchEvent);

    	super.onWindowFocusChanged(hasFocus);

    	//Report loss of focus to the native side
    	if(!hasFocus)
    	{
    		OnWindowsFocusChanged(hasFocus);
    	}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// A back press first pulls focus back to the GL view, then takes the normal path; the
    	// superclass result is returned unchanged.
    	if (keyCode == KeyEvent.KEYCODE_BACK && !glSurfaceView.hasFocus())
    	{
    		glSurfaceView.requestFocus();
    	}
    	return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
    	if (keyCode == KeyEvent.KEYCODE_BACK && !glSurfaceView.hasFocus())
    	{
    		glSurfaceView.requestFocus();
    	}
    	return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy()
    {
    	// Pairs with register in onCreate.
    	unregisterReceiver(mReceiver);
    	super.onDestroy();
    }

    static {
        // Loads libgame.so, which must provide the native methods below; it runs when the class is
        // first used.
        System.loadLibrary("game");
    }

    public static native void isScreenOnAndUnlocked(boolean option);
    public static native void readVersionNumber(String version);
    public static native void readSDCardPath(String sdCardPath);
    public static native void readApplicationName(String applicationName);
    public static native void SetHandsetEnabled(boolean option);
    public static native void OnWindowsFocusChanged(boolean option);
    
    /**
     * Pushes the values gathered in onCreate to native code; before onCreate they still hold their
     * initial values. Handset mode is always reported as enabled.
     */
    public static void GetConfigurationDataJni()
    {
    	SetHandsetEnabled(true);
    	readVersionNumber(versionName);
    	readSDCardPath(SDCardPath);
    	readApplicationName(ApplicationName);
    }
    
    
	/**<P>Retrieves the int value stored for the key in the shared preferences.</P>
	 * @param key The preference key.
	 * @param defValue Returned if no value has been stored for the key.
	 * @return The stored value, or 0 if reading fails.
	 */
	public static int getInt(String key,int defValue) 
	{
		// Returns 0 rather than defValue when reading throws, for example before onCreate has set
		// sharedPrefs or when the key holds a non-int value.
		int obj = 0;	
		try
		{
			obj = sharedPrefs.getInt(key, defValue);
		}
		catch(Exception e)
		{
		
		}
		return obj;
	}
	
	/**<P>Stores the int value for the key in the shared preferences.</P>
	 * @param key The preference key.
	 * @param objectToCopy The value to store.
	 */
	public static void setInt(String key,int objectToCopy)
	{
		try
		{
			prefsEditor.putInt(key, objectToCopy);
			// commit writes synchronously on the calling thread; its result is ignored and
			// exceptions are caught, so a failed write is silent.
			prefsEditor.commit();
		}
		catch(Exception e)
		{
			
		}
	}   

}
