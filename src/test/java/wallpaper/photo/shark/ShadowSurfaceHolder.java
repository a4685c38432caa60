/*
 * Replaces BaseSurfaceHolder's canvas locking for tests, matched by class name since that class is
 * not in the public SDK. reset must run before the first lockCanvas; the static fields let a test
 * read sizes, counts and the last frame without reaching the shadow instance.
 */
package wallpaper.photo.shark;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side stand-in for the wallpaper surface, which Robolectric lacks: each locked canvas draws
 * on a fresh bitmap of the set size, and each posted one is kept as the last frame.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
	static int width;
	static int height;
	static int frames;
	static Bitmap frame;
	private Bitmap locked;

	static void reset(int surfaceWidth, int surfaceHeight) {
		width = surfaceWidth;
		height = surfaceHeight;
		frames = 0;
		frame = null;
	}

	@Implementation
	protected Canvas lockCanvas() {
		// createBitmap throws on a width or height of 0, which is why reset must come first.
		locked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		return new Canvas(locked);
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
		// The canvas argument is ignored; the bitmap from the last lock becomes the frame.
		frame = locked;
		frames++;
	}
}
