/*
 * setNetworks builds each NetworkInfo through network and registers it on the shadow
 * ConnectivityManager under its type constant. Each call replaces both entries, so tests call it
 * before the screen or helper under test reads connectivity.
 */
package wallpaper.photo.shark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets the host's mobile and Wi-Fi networks as a device reports them: Robolectric's own network
 * infos have no type name, which a device always gives and the start screen reads.
 */
final class Host {

	static void setNetworks(Context context, NetworkInfo.State mobile, NetworkInfo.State wifi) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobile));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifi));
	}

	private static NetworkInfo network(int type, String typeName, NetworkInfo.State state) {
		// Arguments are no detailed state, the type, subtype 0, available, and the given state,
		// which is what the connection check reads.
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
		// mTypeName is the private NetworkInfo field that getTypeName returns; it has no setter,
		// so reflection sets it.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}
}
