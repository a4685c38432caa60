/*
 * Holds app-wide static strings: two ad unit identifiers and the app's display name, read as plain
 * static fields.
 */
package wallpaper.photo.shark;

import android.app.Application;

public final class AdApplication extends Application {

public static String adUnitIdFirst 				= "YOUR_FIRST_AD_UNIT_ID";
public static String adUnitIdSecond	 			= "YOUR_SECOND_AD_UNIT_ID";

public static String appName					= "Wallpaper Photo";

}
