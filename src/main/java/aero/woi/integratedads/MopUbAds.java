/*
 * Places MoPub banner views in a full-screen FrameLayout over an Activity's content and also shows
 * MoPub interstitials. The constructor attaches the overlay; showBannerAds builds a hidden banner
 * for a given ad unit, loads it, adds it to the overlay and the list, and makes it the current
 * banner in mAdView. Position, visibility, removal and focus calls act only on that current
 * banner, while disableAds destroys every listed banner. showInterstitialAds works apart from the
 * banners, replacing one shared interstitial per call. View work goes through runOnUiThread, so
 * calls from other threads run later on the UI thread in call order.
 */
package aero.woi.integratedads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.Vector;

public class MopUbAds {

final int ads_BANNER_320x50 = 0 ;
final int ads_BANNER_320x250 = 1 ;
final int ads_BANNER_320x480 = 2 ;
final int ads_BANNER_CUSTOM = 3 ;
	
	
	/**
	 * Current banner, set by each showBannerAds run; null before the first such run has finished.
	 */
	public MoPubView mAdView;
	private Context mContext = null ;
	/**
	 * All banners built, so disableAds can reach ones that mAdView no longer refers to.
	 */
	Vector<MoPubView> mMoPubViews;
	/**
	 * The only interstitial kept; each showInterstitialAds call replaces it.
	 */
	MoPubInterstitial interstitial;
	Activity mActivityInstance;
	private FrameLayout mParentLayout = null;
	public MopUbAds(Context mContext)
	{
		this.mContext = mContext;
		// Requires an Activity; other Context types fail this cast.
		this.mActivityInstance = (Activity)this.mContext ;
		 Log.e("Print", "Inside MopUbs");
		 
		 this.mMoPubViews = new Vector<MoPubView>();
		 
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
						((Activity)MopUbAds.this.mContext).addContentView(frameContainer,framelayout_params);		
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

        // Top-left gravity: margins of 0 and 100 place the banner at the overlay's left edge, 100
        // pixels down.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.rightMargin = 0;
        params.bottomMargin = 0;

        this.mActivityInstance.runOnUiThread(new Runnable() {
            public void run() 
            {
                // A fresh banner per call replaces mAdView; earlier banners remain shown and
                // listed.
                MopUbAds.this.mAdView = new MoPubView(MopUbAds.this.mContext);
                MopUbAds.this.mMoPubViews.add(MopUbAds.this.mAdView);
                Log.e("Print", "Intialized MopUbAdview");				
                MopUbAds.this.mAdView.setAdUnitId(unitId);
                MopUbAds.this.mAdView.loadAd();
                // Hidden until SetAdsVisibility(true).
                MopUbAds.this.mAdView.setVisibility(View.INVISIBLE);
                MopUbAds.this.mAdView.setLayoutParams(params);
                if(mParentLayout != null)
                    MopUbAds.this.mParentLayout.addView(MopUbAds.this.mAdView);
            }
        });
	}
	
	public void SetAdsPosition(int leftMargin,int topMargin,int rWidth,int rheight)
	{
		 Log.e("Print", "Inside show Banner Ads ");
		 FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT,rheight);

	        // Overrides the gravity passed to the constructor above, so placement comes only from
	        // the margins.
	        params.gravity = Gravity.LEFT | Gravity.TOP;
	        params.leftMargin = leftMargin;
	        params.topMargin = topMargin;
	        params.rightMargin = 0;
	        params.bottomMargin = 0;

	        this.mActivityInstance.runOnUiThread(new Runnable() {
	            public void run() 
	            {
	                Log.e("Print", "Intialized MopUbAdview");
	                MopUbAds.this.mAdView.setLayoutParams(params);
	            }});		 
	}
	
	public void SetAdsVisibility(final boolean rVisible)
	{
		 Log.e("Print", "Inside show Banner Ads ");
		 
	        this.mActivityInstance.runOnUiThread(new Runnable() {
	            public void run() 
	            {
	                if(rVisible)
	                 MopUbAds.this.mAdView.setVisibility(View.VISIBLE);
	                else
	                 MopUbAds.this.mAdView.setVisibility(View.INVISIBLE);
	            }});		  
	}
	
	/**
	 * The interstitial's ad unit is fixed here rather than passed in, and the ad shows itself once
	 * loaded.
	 */
	public void showInterstitialAds()
	{
		Log.e("Print", "Inside showInterstitialAds");
		this.mActivityInstance.runOnUiThread(new Runnable() {
		            public void run() {
		            	
		            	// A new interstitial is created on every call, and the previous instance
		            	// is destroyed first.
		            	if(MopUbAds.this.interstitial != null)
		            		MopUbAds.this.interstitial.destroy();
		            	MopUbAds.this.interstitial = new MoPubInterstitial(
								MopUbAds.this.mActivityInstance,
								"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
		            	MopUbAds.this.interstitial.load();
		            	MopUbAds.this.interstitial
								.setListener(new MoPubInterstitial.MoPubInterstitialListener() {

									// Shows the ad as soon as it has loaded, provided the
									// interstitial reports itself ready.
									@Override
									public void OnInterstitialLoaded() {
									Log.e("Print","Interstitial Ad Loaded ");
									if(MopUbAds.this.interstitial.isReady())
										MopUbAds.this.interstitial.show();
									}

									@Override
									public void OnInterstitialFailed() {
									Log.e("Print","Interstitial Ad Failed ");

									}
								});		            	
		            	
		            	
		            }});
	}
	
	/**
	 * Detaches the current banner but keeps mAdView set, so later calls still act on the detached
	 * view.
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
	 * Destroys every listed banner without detaching them or emptying the list.
	 */
	public void disableAds()
	{
		this.mActivityInstance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() 
			{
				for (int i = 0; i < mMoPubViews.size(); i++) 
				{
					if(mMoPubViews.get(i) != null)
					{
						mMoPubViews.get(i).destroy();
					}
				}
			}
		});	
	}
	
	/**
	 * Runs on the calling thread and throws if no banner has been built yet.
	 */
	public boolean getAdsFocus()
	{
		return mAdView.hasFocus();		
	}
}
