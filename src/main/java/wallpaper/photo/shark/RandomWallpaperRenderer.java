/*
 * Draws one of fifteen bundled background images, picked at random on every draw call, stretched
 * to the canvas size and centered on a black background. Each draw decodes the chosen image again,
 * and nothing is cached between frames.
 */
package wallpaper.photo.shark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

public final class RandomWallpaperRenderer {
	/**
	 * Holds only the image decoded by the latest draw.
	 */
	private Bitmap bitmap;
	private Context context;
	/**
	 * Index chosen on the latest draw, in the range 0..14.
	 */
	int randomIndex;
	protected BitmapFactory.Options decodeOptions;
	private int viewWidth;
	private int viewHeight;
	private int bitmapWidth;
	private int bitmapHeight;
	int[] imageIds = new int[]{R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6,R.drawable.bg7
			,R.drawable.bg8,R.drawable.bg9,R.drawable.bg10,R.drawable.bg11,R.drawable.bg12,R.drawable.bg13,R.drawable.bg14,R.drawable.bg15};
	
	public RandomWallpaperRenderer(Context context) {
		this.context = context;
		decodeOptions = new BitmapFactory.Options();

	}
	public final void draw(Canvas canvas, int width, int height) 
	{
		viewWidth  = width;
		viewHeight = height;
		
		canvas.drawColor(Color.BLACK);		//Background Color   	
		final Random random = new Random();
		// nextInt(length) returns 0..14, so every result is a valid index; a new Random is created
		// on each call.
		randomIndex = random.nextInt(imageIds.length);
		int imageId = imageIds[randomIndex];
		 // The target size comes from the canvas itself, while the width and height arguments
		 // drive the sample size and the centering.
		 bitmap  = loadScaledBitmap(imageId, canvas.getWidth(), canvas.getHeight());  
		 bitmapWidth  = bitmap.getWidth();
		 bitmapHeight = bitmap.getHeight();
        canvas.drawBitmap(bitmap, viewWidth/2 - bitmapWidth/2, viewHeight/2 - bitmapHeight/2, null);		
	}


	/**
	 * Must run after draw has set viewWidth, which the sample-size step below reads.
	 */
	private Bitmap loadScaledBitmap(int idImage,int width, int height)
	{

        decodeOptions.inTargetDensity = 0;
        decodeOptions.inScaled        = false;
        decodeOptions.inSampleSize    = 1; 
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), idImage, decodeOptions);

		// Sample size is the rounded width ratio, e.g. 2160/1080 = 2 halves both sides, while
		// 1500/1080 ≈ 1.39 rounds to 1.
		if(decodeOptions.outWidth > viewWidth)
            decodeOptions.inSampleSize = Math.round((float)decodeOptions.outWidth / (float)viewWidth);

        decodeOptions.inJustDecodeBounds = false;
        Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), idImage, decodeOptions);
        // Stretches to exactly width x height without filtering, ignoring the aspect ratio.
        return Bitmap.createScaledBitmap(bitmapOriginal, width, height, false);
	}		
}
