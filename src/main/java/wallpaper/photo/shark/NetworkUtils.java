package wallpaper.photo.shark;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils 
{		
	public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
        // 0 and 1 are the mobile and Wi-Fi type constants. Only these two count, so any other
        // connection type reports false.
        NetworkInfo mobileInfo = connMan.getNetworkInfo(0);
        NetworkInfo wifiInfo   = connMan.getNetworkInfo(1);
        return    (mobileInfo != null && mobileInfo.getState() 	== NetworkInfo.State.CONNECTED)
               || (wifiInfo != null && wifiInfo.getState()  	== NetworkInfo.State.CONNECTED);

     } 
}
