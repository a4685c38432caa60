/*
 * Drives the start screen through its whole life in one test: with mobile connected it must post
 * one notification titled with the app name, change its background after a second, open the
 * wallpaper picker and the settings from two buttons, go to ExitActivity and finish on back, and
 * leave no background callback posted after destroy. nextStarted is shared with SettingsFlowTest.
 */
package wallpaper.photo.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static String nextStarted(Activity activity) {
		// Takes the next recorded start off the shadow, so successive calls check successive
		// starts in order; with none recorded, getComponent fails on null.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startScreenNotifiesSwapsBackgroundAndRoutes() {
		// Set before setup, since the start screen reads the network while it starts.
		Host.setNetworks(RuntimeEnvironment.getApplication(), NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		List<Notification> posted = shadowOf((NotificationManager) activity
				.getSystemService(Activity.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals(activity.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));

		Drawable before = activity.findViewById(R.id.main_layout).getBackground();
		// Advancing the main looper one second runs the posted background change; assertNotSame
		// compares drawable objects, not their pixels.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotSame(before, activity.findViewById(R.id.main_layout).getBackground());

		activity.findViewById(R.id.button2).performClick();
		assertEquals(SetWallpaperActivity.class.getName(), nextStarted(activity));
		activity.findViewById(R.id.button3).performClick();
		assertEquals(MyWallpaperSettings.class.getName(), nextStarted(activity));
		activity.onBackPressed();
		assertEquals(ExitActivity.class.getName(), nextStarted(activity));
		assertTrue(activity.isFinishing());
		controller.destroy();
		// handler and backgroundRunnable are read straight from the activity, so they must stay
		// visible to this package.
		assertFalse(activity.handler.hasCallbacks(activity.backgroundRunnable));
	}
}
