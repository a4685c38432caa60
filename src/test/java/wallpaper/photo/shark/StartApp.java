/*
 * Renders the app once for viewing: it finds the launcher activity and the wallpaper service
 * through the manifest instead of naming classes, draws the activity's decor view into a bitmap,
 * drives the engine to its first visible frame, and saves both through write. Native graphics mode
 * makes the drawing produce real pixels. Mobile is set connected first so the start screen starts
 * as on a device with data.
 */
package wallpaper.photo.shark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.NetworkInfo;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test (the default test run skips it): launches the manifest's launcher activity
 * and binds the manifest's wallpaper service in Robolectric, as the system would, and writes what
 * each shows as a PNG under target/. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Host.setNetworks(context, NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
		PackageManager pm = context.getPackageManager();
		// getLaunchIntentForPackage gives null when no activity has the launcher category, and the
		// next line would then fail.
		Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
		// The launch intent is passed so the activity receives the same intent the system would
		// give it.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		View screen = activity.getWindow().getDecorView();
		// setup has laid the decor view out, so its size is the simulated screen's.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		write(bitmap, "start-screen.png");

		// Takes the first service answering the wallpaper interface; MyWallpaperServiceTest checks
		// there is exactly one.
		ResolveInfo info = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0).get(0);
		WallpaperService service = Robolectric.setupService(
				Class.forName(info.serviceInfo.name).asSubclass(WallpaperService.class));
		WallpaperService.Engine engine = service.onCreateEngine();
		// The surface gets the screen's size so the frame lines up with the screenshot; reset also
		// clears older frames.
		ShadowSurfaceHolder.reset(screen.getWidth(), screen.getHeight());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
		// onSurfaceChanged drew once while hidden and becoming visible draws again; frame holds
		// the last of the two.
		engine.onVisibilityChanged(true);
		write(ShadowSurfaceHolder.frame, "wallpaper-frame.png");
	}

	private static void write(Bitmap bitmap, String name) throws Exception {
		// Resolved against the working directory, the project root under Maven; target must
		// already exist or FileOutputStream throws.
		File file = new File("target", name).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
