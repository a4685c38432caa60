/*
 * Settings screen with two choices: one button opens Image_Grid to pick a single image, the other
 * opens Second_Selection_Activity to pick a duration. Ads are set up from the AdPrefs status just
 * as on the start screen. The layout's background is swapped for a blurred random image every
 * second through a self-reposting Runnable on handler, which onDestroy cancels.
 */
package wallpaper.photo.shark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.BannerListener;

import java.util.Random;

@SuppressLint("NewApi")
public class MyWallpaperSettings extends Activity {

	Runnable backgroundRunnable;
	Handler handler;
	private Context context;

	Button imageSelectButton;
	AdPrefs adConfig;
	InterstitialAd interstitialAd;
	Button secondSelectButton;

	private StartAppAd startAppAd;

	int backgroundImages[] = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7,
			R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11,
			R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15 };

	LinearLayout mainLayout;

	/**
	 * The activity serves as its own context; the Runnable below uses it to load resources and to
	 * blur bitmaps.
	 */
	public MyWallpaperSettings() {
		context = this;
		startAppAd = new StartAppAd(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		// The slider is shown whatever the ad status is, before the status is even read.
		StartAppAd.showSlider(this);

		DebugLog.log("started");

		adConfig = new AdPrefs(getBaseContext());
		// The status selects the ad library; with neither value, no banner is added.
		if (adConfig.getAdStatus().equals("ADMOB")) {

			// Exceptions while building the Google ads are swallowed, so the background and
			// buttons still get wired.
			try {
				AdRequest interstitialRequest = new AdRequest.Builder().build();

				final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
						this);

				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(AdApplication.adUnitIdFirst);
				final RelativeLayout rm = (RelativeLayout) MyWallpaperSettings.this
						.findViewById(R.id.mainLayout1);

				rm.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();

				adView.setAdListener(new AdListener() {
					@Override
					public final void onAdLoaded() {
						rm.setVisibility(View.VISIBLE);

					}
				});

				adView.loadAd(adRequest);

				this.interstitialAd = new InterstitialAd(
						MyWallpaperSettings.this);
				this.interstitialAd.setAdUnitId(AdApplication.adUnitIdSecond);
				this.interstitialAd.loadAd(interstitialRequest);
				this.interstitialAd.setAdListener(new AdListener() {

					@Override
					public final void onAdFailedToLoad(int errorCode) {
					}

					@Override
					public final void onAdLoaded() {
						// The isLoaded check guards show, which is called only once the
						// interstitial reports it has loaded.
						if (MyWallpaperSettings.this.interstitialAd.isLoaded()) {
							MyWallpaperSettings.this.interstitialAd.show();
						}
					}

				});

			} catch (Exception e) {

			}
		} else if (adConfig.getAdStatus().equals("STARTAPP")) {
			// A new StartAppAd replaces the one made in the constructor; this is the instance that
			// loads and shows the full-screen ad.
			startAppAd = new StartAppAd(this);
			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

			startAppAd.loadAd(new AdEventListener() {

				public void onReceiveAd(Ad ad) {
					DebugLog.logWithTag("Ad received", "Ad received");
					startAppAd.showAd(); // show the ad
				}

				@Override
				public void onFailedToReceiveAd(Ad ad) {
					DebugLog.logWithTag("Not Loaded", "Not Loaded");
				}
			});
			// Get the reference of RelativeLayout
			final RelativeLayout rm = (RelativeLayout) MyWallpaperSettings.this.findViewById(R.id.mainLayout1);
			final com.startapp.android.publish.banner.Banner banner = new com.startapp.android.publish.banner.Banner(
					context, new BannerListener() {
						@Override
						public void onReceiveAd(View view) {
							rm.setVisibility(View.VISIBLE);
						}

						@Override
						public void onFailedToReceiveAd(View view) {

						}

						@Override
						public void onClick(View view) {

						}
					});

			// Add banner to layout
			rm.addView(banner);

		}
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		handler = new Handler();
		// Every second, show a random blurred background image
		backgroundRunnable = new Runnable() {
			@Override
			public void run() {
				// Scheduling the next run first means every tick queues another one a second
				// later.
				handler.postDelayed(this, 1000);

				// The index (0 to 14) is chosen afresh each tick, so the same image can repeat.
				int p = new Random().nextInt(backgroundImages.length);

				Bitmap bitmap = BitmapFactory.decodeResource(context
						.getResources(), backgroundImages[p]);
				BitmapDrawable background = new BitmapDrawable(
						PrefsHelper.blurBitmap(bitmap, context));

				// setBackgroundDrawable replaces the previous drawable; each tick's bitmap is
				// freshly decoded and blurred.
				mainLayout.setBackgroundDrawable(background);

			}
		};

		handler.postDelayed(backgroundRunnable, 1000);
		imageSelectButton = (Button) findViewById(R.id.Image_Select);
		secondSelectButton = (Button) findViewById(R.id.Select_Second);
		// Each button starts its screen on top of this one without finishing it, so the settings
		// screen stays in the back stack.
		imageSelectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyWallpaperSettings.this,
						Image_Grid.class));
			}
		});

		secondSelectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyWallpaperSettings.this,
						Second_Selection_Activity.class));

			}
		});

	}

	protected void onDestroy() {
		super.onDestroy();
		// Removing the callback ends the one-second chain; otherwise it would keep posting after
		// the activity is destroyed.
		handler.removeCallbacks(backgroundRunnable);
	}
}
