/*
 * A live wallpaper whose engine redraws the whole surface on each size change and each time it
 * becomes visible, reading the stored auto value again at every draw to pick a renderer. With auto
 * 0, drawFrame posts itself on the engine's handler after the stored interval, and every draw,
 * hide, surface loss or destroy first removes the pending post, so at most one is queued. The
 * surface size and both renderers belong to the engine, so each engine keeps its own.
 */
package wallpaper.photo.shark;

import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper. With auto 1 the engine draws the chosen image; with auto 0 a random one,
 * drawn again every getAutoNumber() seconds while the wallpaper is visible.
 */
public class MyWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	private final class WallpaperEngine extends Engine {
		/**
		 * Created with no looper argument, so it uses the looper of the thread that creates the
		 * engine, and drawRunnable runs on that thread.
		 */
		private final Handler handler = new Handler();
		private final WallpaperRenderer renderer = new WallpaperRenderer(MyWallpaperService.this);
		private final RandomWallpaperRenderer randomRenderer = new RandomWallpaperRenderer(MyWallpaperService.this);
		private final Runnable drawRunnable = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};
		private boolean visible;
		/**
		 * Stays 0 until onSurfaceChanged reports the real size.
		 */
		private int width;
		private int height;

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(drawRunnable);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.width = width;
			this.height = height;
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRunnable);
		}

		private void drawFrame() {
			// Removed first, so a draw caused by visibility or a resize does not leave an older
			// timer that would draw once more.
			handler.removeCallbacks(drawRunnable);
			int auto = PrefsHelper.getAuto(MyWallpaperService.this);
			SurfaceHolder holder = getSurfaceHolder();
			// lockCanvas gives null when the surface cannot be drawn; nothing is posted then, but
			// the timer below is still set.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					// Any auto value other than 1 uses the random renderer, but only 0 schedules a
					// redraw.
					if (auto == 1) {
						renderer.draw(canvas, width, height);
					} else {
						randomRenderer.draw(canvas, width, height);
					}
				} finally {
					// In finally, so the lock is released and the frame posted even when a
					// renderer throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Redrawing only while visible keeps a hidden wallpaper idle; for example, auto 0 with
			// 5 stored gives a post 5000 ms later.
			if (visible && auto == 0) {
				// The 1000L makes the product a long, so a large stored count cannot overflow int.
				handler.postDelayed(drawRunnable, PrefsHelper.getAutoNumber(MyWallpaperService.this) * 1000L);
			}
		}
	}
}
