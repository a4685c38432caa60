/*
 * Draws the user's chosen background image, picked by the image index saved through PrefsHelper,
 * centered on a black canvas. Each of the fifteen indices has its own bitmap field, which is
 * decoded and scaled on the first draw that needs it and reused after that. draw runs in two
 * phases, loading and then drawing, and each phase reads the preference again. An index outside
 * 0..14 matches no branch, so the frame stays black.
 */
package wallpaper.photo.shark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

public final class WallpaperRenderer {
	
	/**
	 * One cache slot per image index, with bitmapBg1 holding index 0 and so on up to bitmapBg15
	 * for index 14; each slot stays null until draw first needs it and is never released here.
	 */
	private Bitmap bitmapBg1;
	private Bitmap bitmapBg2;
	private Bitmap bitmapBg3;
	private Bitmap bitmapBg4;
	private Bitmap bitmapBg5;
	private Bitmap bitmapBg6;
	private Bitmap bitmapBg7;
	private Bitmap bitmapBg8;
	private Bitmap bitmapBg9;
	private Bitmap bitmapBg10;
	private Bitmap bitmapBg11;
	private Bitmap bitmapBg12;
	private Bitmap bitmapBg13;
	private Bitmap bitmapBg14;
	private Bitmap bitmapBg15;
	private Context context;
	protected BitmapFactory.Options decodeOptions;
	/**
	 * Size passed to the latest draw call; loadScaledBitmap reads canvasWidth for its sample size,
	 * so draw sets these before any load.
	 */
	private int canvasWidth;
	private int canvasHeight;
	/**
	 * Size of the most recently loaded bitmap, which is not necessarily the one being drawn; since
	 * every load scales to the canvas size, the two agree as long as the canvas size does not
	 * change.
	 */
	private int bitmapWidth;
	private int bitmapHeight;
	int[] imageIds = new int[]{R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6,R.drawable.bg7
			,R.drawable.bg8,R.drawable.bg9,R.drawable.bg10,R.drawable.bg11,R.drawable.bg12,R.drawable.bg13,R.drawable.bg14,R.drawable.bg15};
	
	public WallpaperRenderer(Context context) {
		this.context = context;
		decodeOptions = new BitmapFactory.Options();

	}
	/**
	 * Example: with saved index 3 and a 1080x1920 canvas, the first frame loads bg4 scaled to
	 * 1080x1920, and every later frame skips decoding and draws it at (540-540, 960-960) = (0, 0).
	 */
	public final void draw(Canvas canvas, int width, int height) 
	{
		canvasWidth  = width;
		canvasHeight = height;
		
		// Clearing the frame first leaves plain black when no branch below matches.
		canvas.drawColor(Color.BLACK);		//Background Color   	
		
		// Load phase: only the branch for the saved index runs, and it decodes only while its slot
		// is still null.
		if(PrefsHelper.getImageNumber(context)==0)   //Load Bitmap From Drawable Folder.
		{
			// This null check means each image is decoded once for the renderer's lifetime, at the
			// canvas size of that first frame, even if the size changes later.
			if(bitmapBg1 == null) 
			{
				// The target size is the canvas's own, while centering uses the width and height
				// arguments; if they differ, the image is off-center by half the difference.
				bitmapBg1  = loadScaledBitmap(R.drawable.bg1, canvas.getWidth(), canvas.getHeight());
				bitmapWidth  = bitmapBg1.getWidth();
				bitmapHeight = bitmapBg1.getHeight();
			}
		}	
		else if(PrefsHelper.getImageNumber(context)==1)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg2 == null) 
			{
				// Index 1 maps to bg2, and each later branch keeps the same off-by-one mapping up
				// to index 14 and bg15.
				bitmapBg2  = loadScaledBitmap(R.drawable.bg2, canvas.getWidth(), canvas.getHeight());
				bitmapWidth  = bitmapBg2.getWidth();
				bitmapHeight = bitmapBg2.getHeight();
			}
		}	
		else if(PrefsHelper.getImageNumber(context)==2)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg3 == null) 
			{
				bitmapBg3  = loadScaledBitmap(R.drawable.bg3, canvas.getWidth(), canvas.getHeight());
				bitmapWidth  = bitmapBg3.getWidth();
				bitmapHeight = bitmapBg3.getHeight();
			}
		}	
		else if(PrefsHelper.getImageNumber(context)==3)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg4 == null) 
			{
				bitmapBg4  = loadScaledBitmap(R.drawable.bg4, canvas.getWidth(), canvas.getHeight());
				bitmapWidth  = bitmapBg4.getWidth();
				bitmapHeight = bitmapBg4.getHeight();
			}
		}	
		else if(PrefsHelper.getImageNumber(context)==4)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg5 == null) 
			{
				bitmapBg5  = loadScaledBitmap(R.drawable.bg5, canvas.getWidth(), canvas.getHeight());
				bitmapWidth  = bitmapBg5.getWidth();
				bitmapHeight = bitmapBg5.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==5)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg6 == null) 
			{
				// Loading also updates the shared size fields, which the draw phase uses for every
				// image.
				bitmapBg6  = loadScaledBitmap(R.drawable.bg6, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg6.getWidth();
				bitmapHeight = bitmapBg6.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==6)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg7 == null) 
			{
				bitmapBg7  = loadScaledBitmap(R.drawable.bg7, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg7.getWidth();
				bitmapHeight = bitmapBg7.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==7)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg8 == null) 
			{
				bitmapBg8  = loadScaledBitmap(R.drawable.bg8, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg8.getWidth();
				bitmapHeight = bitmapBg8.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==8)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg9 == null) 
			{
				bitmapBg9  = loadScaledBitmap(R.drawable.bg9, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg9.getWidth();
				bitmapHeight = bitmapBg9.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==9)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg10 == null) 
			{
				bitmapBg10  = loadScaledBitmap(R.drawable.bg10, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg10.getWidth();
				bitmapHeight = bitmapBg10.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==10)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg11 == null) 
			{
				bitmapBg11  = loadScaledBitmap(R.drawable.bg11, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg11.getWidth();
				bitmapHeight = bitmapBg11.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==11)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg12 == null) 
			{
				bitmapBg12  = loadScaledBitmap(R.drawable.bg12, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg12.getWidth();
				bitmapHeight = bitmapBg12.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==12)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg13 == null) 
			{
				bitmapBg13  = loadScaledBitmap(R.drawable.bg13, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg13.getWidth();
				bitmapHeight = bitmapBg13.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==13)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg14 == null) 
			{
				bitmapBg14  = loadScaledBitmap(R.drawable.bg14, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg14.getWidth();
				bitmapHeight = bitmapBg14.getHeight();
			}
		}
		else if(PrefsHelper.getImageNumber(context)==14)   //Load Bitmap From Drawable Folder.
		{
			if(bitmapBg15 == null) 
			{
				// Last branch; an index of 15 or more falls through both chains and nothing is
				// drawn.
				bitmapBg15  = loadScaledBitmap(R.drawable.bg15, canvas.getWidth(), canvas.getHeight());
				
				bitmapWidth  = bitmapBg15.getWidth();
				bitmapHeight = bitmapBg15.getHeight();
			}
		}
				
		
		//Draw on canvas using bitmap. 
		if(PrefsHelper.getImageNumber(context)==0)
		{				
			// Draw phase: repeats the index test to pick the slot the load phase has just filled.
			// The top-left corner is half the canvas minus half the bitmap, using integer
			// division; e.g. a 1080 canvas with a 1000 bitmap gives 540 - 500 = 40.
			canvas.drawBitmap(bitmapBg1, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==1)
		{				
			canvas.drawBitmap(bitmapBg2, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==2)
		{				
			canvas.drawBitmap(bitmapBg3, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==3)
		{				
			canvas.drawBitmap(bitmapBg4, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==4)
		{				
			canvas.drawBitmap(bitmapBg5, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==5)
		{				
			canvas.drawBitmap(bitmapBg6, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==6)
		{				
			canvas.drawBitmap(bitmapBg7, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==7)
		{				
			canvas.drawBitmap(bitmapBg8, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==8)
		{				
			canvas.drawBitmap(bitmapBg9, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==9)
		{				
			canvas.drawBitmap(bitmapBg10, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==10)
		{				
			canvas.drawBitmap(bitmapBg11, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==11)
		{				
			canvas.drawBitmap(bitmapBg12, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==12)
		{				
			canvas.drawBitmap(bitmapBg13, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==13)
		{				
			canvas.drawBitmap(bitmapBg14, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
		else if(PrefsHelper.getImageNumber(context)==14)
		{				
			// Same centering rule as every other branch; all slots share the bitmapWidth and
			// bitmapHeight values.
			canvas.drawBitmap(bitmapBg15, canvasWidth/2 - bitmapWidth/2, canvasHeight/2 - bitmapHeight/2, null);		
		}
	}
	
	// Load and scale bitmap.
	private Bitmap loadScaledBitmap(int idImage,int width, int height)
	{
        // Every option is reset because decodeOptions is shared between calls, and the previous
        // call left inJustDecodeBounds false and a sample size set. inScaled false keeps the
        // file's own pixel size instead of scaling for screen density.
        decodeOptions.inTargetDensity = 0;
        decodeOptions.inScaled        = false;
        decodeOptions.inSampleSize    = 1; 
        decodeOptions.inJustDecodeBounds = true;
        // In this bounds-only pass, decodeResource returns no bitmap but fills outWidth and
        // outHeight without allocating pixels.
        BitmapFactory.decodeResource(context.getResources(), idImage, decodeOptions);

		// The sample size is the rounded width ratio; e.g. 2160/1080 = 2 decodes at half size,
		// 1500/1080 ≈ 1.39 rounds to 1, and images no wider than the canvas keep 1.
		if(decodeOptions.outWidth > canvasWidth)
            decodeOptions.inSampleSize = Math.round((float)decodeOptions.outWidth / (float)canvasWidth);

        decodeOptions.inJustDecodeBounds = false;
        Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), idImage, decodeOptions);
        // Stretches to the exact target size without filtering, ignoring the aspect ratio.
        return Bitmap.createScaledBitmap(bitmapOriginal, width, height, false);
	}		
}
