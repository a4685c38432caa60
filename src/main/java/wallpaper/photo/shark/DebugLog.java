/*
 * Sends debug messages to the Android error log under a fixed or caller-given tag. When a second
 * static switch is also on, it appends them to a file on external storage. With both switches
 * false as initialized, every call does nothing.
 */
package wallpaper.photo.shark;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DebugLog {

	private static String tag = "My Name Rain Live Wallpaper";

private static boolean enabled = false;
private static boolean fileLogEnabled = false;

public static void log(String msg)
{		
	if(enabled)
	{
		Log.e(tag, msg);
		writeToFile(msg);
	}
}

public static void logWithTag(String logTag, String msg) {
	if(enabled)
	{
		Log.e(logTag, msg);
		writeToFile(msg);
	}
}

private static void writeToFile(String msg)
{
	if(fileLogEnabled)
	{
		File logFile = new File("/sdcard/debug_MyNameRainLiveWallpaper.txt");
		try
		{
			if(!logFile.exists()) { logFile.createNewFile();}

			// Opens in append mode so earlier entries are kept, and each entry is followed by a
			// dashed separator line.
			FileOutputStream fos = new FileOutputStream(logFile,true);

			String newLine = msg + "\n--------------------------------\n";
			fos.write(newLine.getBytes());

			fos.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
}
