/*
 * Full-screen activity that lets the user page through the fifteen background images, starting at
 * the saved image index. Tapping a page switches between an overlay image and an apply button with
 * fade animations. The button saves the current page as the image index, sets auto to 1, opens
 * MyWallpaperSettings and closes this activity. The adapter's tap handlers use the activity's
 * fields, so onCreate loads those before it sets the adapter.
 */
package wallpaper.photo.shark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Single_view extends Activity
{
	/**
	 * The field initializer runs at construction, so this refers to the activity itself.
	 */
	Context context=this;
	Animation fadeIn,fadeOut;
	/**
	 * Tap state shared by all pages: 0 means the next tap shows the overlay and hides the button,
	 * and 1 means the reverse.
	 */
	int toggled=0;
	/**
	 * Index of the page on screen, kept up to date by the page listener and saved when the button
	 * is pressed.
	 */
	int currentPage;
	ImageView imageView;
	Button button;
	public final class ImagePagerAdapter extends PagerAdapter
	{
		Context context;
		/**
		 * Same fifteen drawables in the same order as the renderers, so a page position equals the
		 * stored image index.
		 */
		private int[] imageIds = new int[]{R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6,R.drawable.bg7
				,R.drawable.bg8,R.drawable.bg9,R.drawable.bg10,R.drawable.bg11,R.drawable.bg12,R.drawable.bg13,R.drawable.bg14,R.drawable.bg15};
		ImagePagerAdapter(Context context)
	    {
	      this.context = context;
	    }
		@Override
		public final boolean isViewFromObject(View view, Object object) {
			
			// The object returned by instantiateItem is the page view itself; the cast assumes the
			// root of single_item is a RelativeLayout.
			return view==((RelativeLayout) object);
		}
		
		@Override
		public final Object instantiateItem(ViewGroup container, int position)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, then added to the pager below.
			View     view   = inflater.inflate(R.layout.single_item,null);
			ImageView itemImageView = (ImageView)view.findViewById(R.id.Image_View_V);
			// Tapping a page toggles the overlay image and the apply button.
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View clicked) {
					
					// The toggle acts on the activity's single overlay and button, not on this
					// page's own views.
					if(toggled==0)
					{
						imageView.startAnimation(fadeIn);
						button.startAnimation(fadeOut);
						imageView.setVisibility(View.VISIBLE);
						button.setVisibility(View.INVISIBLE);
						toggled=1;
					}
					else
					{
						imageView.startAnimation(fadeOut);
						button.startAnimation(fadeIn);
						imageView.setVisibility(View.INVISIBLE);
						button.setVisibility(View.VISIBLE);
						toggled=0;
					}
					
				}
			});
			// position runs from 0 to 14 because getCount returns the array length.
			itemImageView.setImageResource(imageIds[position]);
			((ViewPager)container).addView(view, 0);	  
		    return view; 
		}
		
		 // Removes a page's view from the pager.
		 @Override
		 public final void destroyItem(ViewGroup container, int position, Object object)
		 {
		    ((ViewPager) container).removeView((RelativeLayout) object);
		 }
		 /**
		  * Fifteen pages, one per drawable.
		  */
		 @Override
		 public final int getCount() {
			
			return imageIds.length;
		}
		
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.single);
		fadeIn=AnimationUtils.loadAnimation(this, R.anim.fadein);
		fadeOut=AnimationUtils.loadAnimation(this, R.anim.fadeout);
		ViewPager viewPager   = (ViewPager)findViewById(R.id.view_pager);
		imageView = (ImageView)findViewById(R.id.Image_View);
		button=(Button)findViewById(R.id.button1);
		// The button starts hidden; with toggled at 0, the first tap keeps it hidden and shows the
		// overlay, so the second tap reveals it.
		button.setVisibility(View.INVISIBLE);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(PrefsHelper.getImageNumber(context));
		// Set directly because the listener is attached after setCurrentItem and so does not fire
		// for this first jump.
		currentPage=PrefsHelper.getImageNumber(context);
		// Remembers the page currently shown.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				currentPage=position;
				
				
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This saved index is what WallpaperRenderer reads on its next draw to choose the
				// image.
				PrefsHelper.setImageNumber(context, currentPage);
				PrefsHelper.setAuto(context, 1);
				Intent intent= new Intent(Single_view.this,MyWallpaperSettings.class);
				startActivity(intent);
				// finish removes this activity, so pressing Back does not return to it.
				finish();
			}
		});
		
    }

}
