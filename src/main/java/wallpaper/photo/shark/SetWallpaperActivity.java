/*
 * Builds the ACTION_CHANGE_LIVE_WALLPAPER intent with MyWallpaperService as the component to
 * preview, starts it and finishes in the same onCreate, so this activity never shows anything
 * itself.
 */
package wallpaper.photo.shark;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system's live wallpaper picker on this app's wallpaper service, then closes.
 */
public class SetWallpaperActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, MyWallpaperService.class));
		startActivity(intent);
		finish();
	}
}
