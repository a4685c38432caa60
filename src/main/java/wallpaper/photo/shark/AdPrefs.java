/*
 * Wraps the app's default shared preferences to read and write an ad status string and a
 * send-email flag. Each setter commits synchronously before returning.
 */
package wallpaper.photo.shark;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AdPrefs {
	private String firstRunKey = "isFirst";
	private String secondRunKey = "isSecond";
	String sendEmailKey= "sendemail";
	private String adStatusKey="adStatus";
	SharedPreferences preferences;

	public AdPrefs(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public final String getAdStatus() 
	{
		// Returns the empty string when no status has been stored yet.
		return (preferences.getString(adStatusKey, ""));
		
	}
	
	public final void setSendEmail(Boolean isSent) 
	{
		// commit() writes to disk on the calling thread and blocks until the write finishes.
		preferences.edit().putBoolean(sendEmailKey, isSent).commit();
	}
	
	public final void setAdStatus(String status)
	{
		preferences.edit().putString(adStatusKey, status).commit();
	}

	

}
