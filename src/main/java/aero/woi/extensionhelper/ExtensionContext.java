/*
 * Shared static Context, read by WoiIntegratedAds.initAdsJni; null until assigned.
 */
package aero.woi.extensionhelper;

import android.content.Context;

public class ExtensionContext
  {
    public static Context mContext = null ;
    
    public ExtensionContext()
    {
    }
  }
