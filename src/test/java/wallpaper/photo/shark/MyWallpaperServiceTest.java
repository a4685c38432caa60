/*
 * Tests the wallpaper engine against ShadowSurfaceHolder, which counts posted frames and keeps the
 * last one as a bitmap. bind resets that shadow to 108 by 192 before each test and creates a fresh
 * engine, so frame counts start at 0. One test reads the manifest entry through WallpaperInfo; the
 * others call the engine callbacks directly as the system would and check pixels and timing.
 */
package wallpaper.photo.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperServiceTest {
	private static final int WIDTH = 108;
	private static final int HEIGHT = 192;
	private final Context context = RuntimeEnvironment.getApplication();
	private WallpaperService.Engine engine;

	@Before
	public void bind() {
		// Reset first because the shadow's fields are static and lockCanvas needs a size.
		ShadowSurfaceHolder.reset(WIDTH, HEIGHT);
		engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
	}

	@Test
	public void manifestDeclaresTheWallpaperWithItsSettings() throws Exception {
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, services.size());
		// WallpaperInfo parses the service's wallpaper meta-data and throws when it is missing or
		// malformed, hence throws Exception.
		WallpaperInfo info = new WallpaperInfo(context, services.get(0));
		assertEquals(MyWallpaperService.class.getName(), info.getServiceName());
		assertEquals(MyWallpaperSettings.class.getName(), info.getSettingsActivity());
	}

	@Test
	public void drawsStoredImageFillingTheSurface() {
		PrefsHelper.setAuto(context, 1);
		// Stored number 14 must draw bg15, one above it.
		PrefsHelper.setImageNumber(context, 14);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, WIDTH, HEIGHT);

		int bg15 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg15).getPixel(0, 0);
		assertEquals(1, ShadowSurfaceHolder.frames);
		assertEquals(bg15, ShadowSurfaceHolder.frame.getPixel(0, 0));
		// Matching opposite corners shows the image is scaled to cover the whole 108 by 192
		// surface, not drawn at its own size.
		assertEquals(bg15, ShadowSurfaceHolder.frame.getPixel(WIDTH - 1, HEIGHT - 1));
	}

	@Test
	public void autoDrawsRandomImageAgainEveryStoredSecondsWhileVisible() {
		PrefsHelper.setAuto(context, 0);
		PrefsHelper.setAutoNumber(context, 5);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
		// Two frames: onSurfaceChanged drew while not yet visible, so it scheduled nothing, and
		// becoming visible drew again and set the only timer.
		assertEquals(2, ShadowSurfaceHolder.frames);
		int corner = ShadowSurfaceHolder.frame.getPixel(0, 0);
		// A fresh ARGB_8888 bitmap is all 0, so a nonzero corner proves something was drawn.
		assertNotEquals(0, corner);
		assertEquals(corner, ShadowSurfaceHolder.frame.getPixel(WIDTH - 1, HEIGHT - 1));

		// With 5 stored seconds the next draw is due 5000 ms after the visible draw: none at 4900
		// ms, the third frame at 5000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(2, ShadowSurfaceHolder.frames);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(3, ShadowSurfaceHolder.frames);

		// Hiding removes the pending draw, so 30 more seconds add no frame.
		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(3, ShadowSurfaceHolder.frames);
	}
}
