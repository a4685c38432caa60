/*
 * Reports whether the mobile or Wi-Fi network is in the CONNECTED state, using per-type
 * ConnectivityManager lookups.
 */
package wallpaper.photo.shark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils 
{		
	public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
        // Only mobile and Wi-Fi count, so any other connection type reports false.
        NetworkInfo mobileInfo = connMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo   = connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null for a type the device lacks, hence the null checks;
        // connecting or suspended states count as offline.
        return    (mobileInfo != null && mobileInfo.getState() 	== NetworkInfo.State.CONNECTED)
               || (wifiInfo != null && wifiInfo.getState()  	== NetworkInfo.State.CONNECTED);

     } 
}
