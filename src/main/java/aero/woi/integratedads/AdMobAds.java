/*
 * Places AdMob banner views in a full-screen FrameLayout laid over an Activity's content. The
 * constructor attaches that overlay; showBannerAds then builds, loads and adds a hidden banner,
 * records it in a list and makes it the current banner. Position, visibility, removal and focus
 * calls act only on that current banner, while disableAds destroys every banner in the list. View
 * work is passed to runOnUiThread, so calls made from other threads run later on the UI thread, in
 * the order they were made.
 */
package aero.woi.integratedads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Vector;

public class AdMobAds 
{
	final int ads_BANNER_320x50 = 0 ;
	final int ads_BANNER_320x250 = 1 ;
	final int ads_BANNER_320x480 = 2 ;
	final int ads_BANNER_CUSTOM = 3 ;
	
	
	/**
	 * Current banner, the last one built by showBannerAds; it is null until that method's
	 * UI-thread work has run, so SetAdsPosition, SetAdsVisibility and getAdsFocus need it first.
	 */
	private AdView mAdView;
	private FrameLayout mParentLayout = null;
	private Context mContext = null ;
	/**
	 * Every banner built so far, so disableAds can also destroy earlier ones that mAdView no
	 * longer points to.
	 */
	Vector<AdView> mAdmobViews;
	Activity mActivityInstance;
	public AdMobAds(Context mContext)
	{
		this.mContext = mContext;
		// The context must be an Activity; any other Context fails this cast.
		this.mActivityInstance = (Activity)this.mContext ;
		this.mAdmobViews = new Vector<AdView>();
		
		if(this.mParentLayout == null)
		{
			final ViewGroup.LayoutParams framelayout_params =
	                new ViewGroup.LayoutParams(
	                        ViewGroup.LayoutParams.MATCH_PARENT,
	                        ViewGroup.LayoutParams.MATCH_PARENT);
			// Full-screen overlay that holds the banner views on top of the activity content.
			final FrameLayout frameContainer  =new FrameLayout(this.mContext);
			this.mParentLayout = frameContainer;
			this.mActivityInstance.runOnUiThread(new Runnable(){
				
				@Override
				public void run() 
				{
					((Activity)AdMobAds.this.mContext).addContentView(frameContainer,framelayout_params);		
				}
			});
			
		}
	}
	public void showBannerAds(int leftMargin,int topMargin,int rWidth,int rheight,final String unitId)
	{

        Log.e("Print", "Inside show Banner Ads ");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // Top-left gravity makes the margins offsets from the overlay's top-left corner:
        // leftMargin 10 and topMargin 50 put the banner's corner at 10, 50 pixels.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.rightMargin = 0;
        params.bottomMargin = 0;

        this.mActivityInstance.runOnUiThread(new Runnable() {
            public void run()
            {
            	// Each call builds a new banner and replaces mAdView; the previous banner stays in
            	// the overlay and in the list.
            	AdMobAds.this.mAdView = new AdView(AdMobAds.this.mActivityInstance, AdSize.BANNER,unitId);
            	 AdMobAds.this.mAdmobViews.add(AdMobAds.this.mAdView );
                 
                 AdRequest adRequest = new AdRequest();
                 adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
                 AdMobAds.this.mAdView.loadAd(adRequest);
                 // Banners start hidden and appear only after SetAdsVisibility(true).
                 AdMobAds.this.mAdView.setVisibility(View.INVISIBLE);
                  AdMobAds.this.mAdView.setLayoutParams(params);
                  
                  if(mParentLayout != null)
                      mParentLayout.addView(AdMobAds.this.mAdView);


            }
        });
	}
	
	/**
	 * Moves only the current banner to new top-left margins.
	 */
	public void SetAdsPosition(int leftMargin,int topMargin,int rWidth,int rheight)
	{
		 Log.e("Print", "Inside show Banner Ads ");
		 FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT);

	        params.gravity = Gravity.LEFT | Gravity.TOP;
	        params.leftMargin = leftMargin;
	        params.topMargin = topMargin;
	        params.rightMargin = 0;
	        params.bottomMargin = 0;

	        this.mActivityInstance.runOnUiThread(new Runnable() {
	            public void run() 
	            {
	                Log.e("Print", "Intialized MopUbAdview");
	                AdMobAds.this.mAdView.setLayoutParams(params);
	            }});		 
	}
	
	public void SetAdsVisibility(final boolean rVisible)
	{
		 Log.e("Print", "Inside show Banner Ads ");
		 
	        this.mActivityInstance.runOnUiThread(new Runnable() {
	            public void run() 
	            {
	                if(rVisible)
	                 AdMobAds.this.mAdView.setVisibility(View.VISIBLE);
	                else
	                 AdMobAds.this.mAdView.setVisibility(View.INVISIBLE);
	            }});		  
	}
	
	/**
	 * Detaches the current banner but leaves mAdView pointing at it, so later visibility or
	 * position calls act on a view that is no longer shown.
	 */
	public void removeAds()
	{
		this.mActivityInstance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() 
			{
				Log.e("Print", "Remove Banner Ads ");
				if(mAdView != null)
				{
					mAdView.setVisibility(View.GONE);
					mParentLayout.removeView(mAdView);
				}	
			}
		});
	}
	/**
	 * Destroys each banner in the list; it neither detaches them from the overlay nor clears the
	 * list.
	 */
	public void disableAds()
	{
		this.mActivityInstance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() 
			{
				for (int i = 0; i < mAdmobViews.size(); i++) 
				{
					if(mAdmobViews.get(i) != null)
					{
						mAdmobViews.get(i).destroy();
					}
				}
			}
		});	
	}
	
	/**
	 * Reads focus directly on the calling thread rather than through runOnUiThread.
	 */
	public boolean getAdsFocus()
	{
		return mAdView.hasFocus();		
	}
}
