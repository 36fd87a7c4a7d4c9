/*
 * Hands the names of the app's top-level asset entries to native code once, when initWoiUtilsJni
 * first creates the shared instance from ExtensionContext.mContext.
 */
package aero.woi.integratedwoiutils;

import aero.woi.extensionhelper.ExtensionContext;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

public class WOIUtil {
	private static WOIUtil mUtil = null;
	private Context mContext;
	Activity mActivityInstance;
	
	public WOIUtil(Context context) 
	{
		mContext = context;
		mActivityInstance = (Activity) context;
		
		String[] list=null;
		try {
			list=mContext.getAssets().list("");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// If listing fails, list stays null and native code receives null.
		nativeGetAssetFolders(list);
	}
	
	public static void initWoiUtilsJni() 
	{
		if (mUtil == null) 
		{
			mUtil = new WOIUtil(ExtensionContext.mContext);
		}
	}
	
	private static native void nativeGetAssetFolders(String[] list);
}
