/*
 * Checks the two pass-through activities: SetWallpaperActivity must start the live wallpaper
 * picker with MyWallpaperService as its component extra and be finishing, and ExitActivity must be
 * finishing right after setup.
 */
package wallpaper.photo.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperActivityTest {

	@Test
	public void opensPickerOnTheWallpaperServiceAndCloses() {
		SetWallpaperActivity activity = Robolectric.setupActivity(SetWallpaperActivity.class);
		// setupActivity has already run onCreate, so the picker start is recorded by the shadow
		// although the activity has finished.
		Intent picker = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(MyWallpaperService.class.getName(), service.getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitActivityCloses() {
		assertTrue(Robolectric.setupActivity(ExitActivity.class).isFinishing());
	}
}
