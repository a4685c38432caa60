/*
 * Stores integer settings in a private preferences file named after the package: the chosen image
 * index, the auto flag and number, and a total. It also offers a RenderScript blur. This file is
 * separate from the default preferences used by AdPrefs, so keys in one never collide with the
 * other. Each setter commits synchronously, and each getter reopens the same file, so the index
 * saved by Single_view is what WallpaperRenderer reads.
 */
package wallpaper.photo.shark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class PrefsHelper {
	
	private static String imageNumberKey = "image_number";
	private static String autoKey 		 = "auto";
	private static String autoNumberKey	 = "auto_number";
	private static String totalKey		 = "total"; 
	
	public static void setTotal(Context context, int number) {
		
		 // Every method looks the preferences up by package name, so all of them share one file.
		 SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		 prefs.edit().putInt(totalKey, number).commit();
	}
	
	public static void setImageNumber(Context context, int number) {
		
		 SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		 prefs.edit().putInt(imageNumberKey, number).commit();
	}

	public static int getImageNumber(Context context) {
		
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// Defaults to 0, the first image, when nothing has been saved.
		return (prefs.getInt(imageNumberKey, 0));
	}
	public static void setAuto(Context context,int number) {
		
		 SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		 prefs.edit().putInt(autoKey, number).commit();
	}
	public static int getAuto(Context context) {
		
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// Auto defaults to 1, unlike the other integers, which default to 0.
		return (prefs.getInt(autoKey, 1));
	}
	public static void setAutoNumber(Context context,int number) {
		
		 SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		 prefs.edit().putInt(autoNumberKey, number).commit();
	}
	public static int getAutoNumber(Context context) {
		
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return (prefs.getInt(autoNumberKey, 0));
	}
	/**
	 * Uses an intrinsic Gaussian blur at radius 21; the intrinsic accepts radii above 0 up to 25.
	 */
	@SuppressLint("NewApi")
	public static Bitmap blurBitmap(Bitmap bitmap,Context context) {
			
		try
		{
		// A new RenderScript context is created on each call and destroyed once the result has
		// been copied back.
		RenderScript rs = RenderScript.create(context);
		
		//Create allocation from Bitmap
		Allocation allocation = Allocation.createFromBitmap(rs, bitmap);

		//Create script
		ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		//Set blur radius
		blurScript.setRadius(21.0f);
		//Set input for script
		blurScript.setInput(allocation);
		 // The output is a new ARGB_8888 bitmap of the same size, so the input bitmap itself is
		 // left unblurred.
		 Bitmap outputBitmap = Bitmap.createBitmap(
	                bitmap.getWidth(),
	                bitmap.getHeight(),
	                Bitmap.Config.ARGB_8888);
	        Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap);

	        //perform blurring
	        blurScript.forEach(outAlloc);

	        //copy output bitmap
	        outAlloc.copyTo(outputBitmap);

	        //release resources
	        rs.destroy();
		 return outputBitmap;
		}
		catch(Exception e)
		{
	        // On any exception the caller gets back the very same input bitmap.
	        return bitmap;
			
		}
		
	}
	
}
