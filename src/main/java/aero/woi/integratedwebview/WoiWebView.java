/*
 * Shows one embedded web page over the activity's content at a given position and size, and lets
 * native code hide it and page through it. Native calls enter through the static methods
 * initWebView, removeWebView and scrollWebView, which all act on one lazily created shared
 * instance; initWebView must run first, since the other two use that instance without a null
 * check. Every view change is posted to the activity's UI thread. The web view is built once, and
 * each init reports back to native code through OnHelpInitialized.
 */
package aero.woi.integratedwebview;

import aero.woi.extensionhelper.ExtensionContext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WoiWebView 
{
	FrameLayout framelayout;
	
	Activity mActivityInstance;
	WebView mWebView;
	
	/**
	 * Scroll offsets are static so the runnable posted by scrollWebView can read them; they are
	 * reset to 0 for each scroll request.
	 */
	static int scrollx=0, scrolly=0;
	private static WoiWebView mWoiWebView=null;

	final static int DIRECTION_DOWN = 2;
    final static int DIRECTION_LEFT = 3;
    final static int DIRECTION_RIGHT = 4;
    final static int DIRECTION_UP = 1;
	
	private Context mContext;
	private FrameLayout mParentLayout;
    
    public WoiWebView(Context context) 
    {
        mContext = context;
        // The context must be an Activity, since the cast throws ClassCastException otherwise and
        // runOnUiThread needs an Activity.
        mActivityInstance=(Activity) context;
    }
    
    
    @SuppressLint("NewApi")
	public void init(int xPos,int yPos,int width,int height,String URL) 
    {
    	Log.d("Print", "Inside the WoiWebView init function");
    
    	final ViewGroup.LayoutParams framelayout_params =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT); 
        final FrameLayout frameContainer = new FrameLayout(mContext);
    			
    	frameContainer.setLayoutParams(framelayout_params);
    	frameContainer.setId(0);
    	
    	mParentLayout = frameContainer;
    
		// Width and height are in pixels; the page is pinned to the top-left corner and offset by
		// the margins, e.g. xPos 40 and yPos 100 put its corner 40 pixels right of and 100 pixels
		// below the container's origin.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
		params.gravity=Gravity.LEFT | Gravity.TOP;
		params.leftMargin=xPos;
		params.topMargin=yPos;
		params.rightMargin=0;
		params.bottomMargin=0;
		
		// All view work is posted to the UI thread because init can be called from the native side
		// on another thread; the runnable captures the position, size and URL.
		mActivityInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
    
            	// The container is attached only while no web view exists, that is on the first
            	// call.
            	if(mWebView == null)
            		((Activity)mContext).addContentView(frameContainer, framelayout_params); //To add the container to main activity
    			
            	framelayout= new FrameLayout(mContext);
            	framelayout.setLayoutParams(params);
            	
            	if(mWebView == null)
            	{
            		mWebView = new WebView(mContext);
                	mWebView.loadUrl(URL);
                	// Not focusable, so it does not take key focus from the game view.
                	mWebView.setFocusable(false);
            		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            		
            		framelayout.addView(mWebView); 
                	mParentLayout.addView(framelayout); //To add framelayout to main container
            	}
            	else
            	{
            		// On repeat calls the page keeps its first URL, position and size; it is only
            		// scrolled back to the top and shown again after hideView.
            		mWebView.scrollTo(0,0);
            		mWebView.setVisibility(View.VISIBLE);
            	}

            	// Native code is told the view is ready only after the UI thread has built or
            	// reshown it.
            	OnHelpInitialized(true);
            }
		 }
        );
    }
    
    
    public void hideView() 
    {
    	mActivityInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            
            	if(mWebView!=null)
            		mWebView.setVisibility(View.INVISIBLE);
            }
		 }
        );	
    }
    
    public static void initWebView(int xPos,int yPos,int width,int height,String URL)
    {
    	Log.d("Print", "Call for WebView Javas");
    	
    	// The shared instance is created on first use from ExtensionContext.mContext, which must
    	// already hold the activity.
    	if(mWoiWebView==null)
    	{
    		mWoiWebView=new WoiWebView(ExtensionContext.mContext);
    	}
    	mWoiWebView.init(xPos,yPos,width,height,URL);

    }
    
    public static void removeWebView()
    {
       mWoiWebView.hideView();
    }
   
    
    public static void scrollWebView(int direction)
    {
    	Log.d("tag", "Scroll Direction WEbView = "+direction);
    	
    	if(mWoiWebView.mWebView!=null)
    	{
    		// Offsets are reset before the switch so a previous direction does not carry over.
    		scrollx=0; scrolly=0;
    		
    		switch (direction) 
    		{
            	case DIRECTION_DOWN:
            		scrolly=10;
            		break;
            	case DIRECTION_LEFT:
            		scrollx=-10;
            		break;
            	 case DIRECTION_RIGHT:
                     scrollx=10;
                   break;
            	case DIRECTION_UP:
            		scrolly=-10;
            		break;
    		}
    		
    		mWoiWebView.mActivityInstance.runOnUiThread(new Runnable() 
  			{
  	            @Override
  	            public void run() 
  	            {
  	            	// Only scrolly decides the action: a positive value (down) pages down, and
  	            	// anything else, including left, right and unknown codes, pages up; with
  	            	// false, pageUp and pageDown move by half the view height.
  	            	if(mWoiWebView.mWebView!=null)
  	            	{
  	            		if(scrolly>0)
  	            			mWoiWebView.mWebView.pageDown(false);
  	            		else
  	            			mWoiWebView.mWebView.pageUp(false);
  	            	}
  	            }
  			}
  	    );	
    	}	
    }
    
  
    /**
     * Called on the UI thread after each init has finished.
     */
    private static native void OnHelpInitialized(boolean value);
}
