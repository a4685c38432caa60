/*
 * Lets the user pick one of five durations and stores it through PrefsHelper before closing.
 * durationLabels and durationSeconds are parallel arrays, so a list position maps to both the
 * label shown and the seconds saved. DurationAdapter builds each row with its label and an
 * animated icon chosen by position. Ads and the once-a-second blurred random background follow the
 * same setup as the other screens.
 */
package wallpaper.photo.shark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
public class Second_Selection_Activity extends Activity {

	AdPrefs adConfig;
	InterstitialAd interstitialAd;

	private StartAppAd startAppAd;

	ListView durationList;
	Context context;

	Runnable backgroundRunnable;
	Handler handler;
	int backgroundImages[] = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7,
			R.drawable.bg8, R.drawable.bg9, R.drawable.bg10, R.drawable.bg11,
			R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15 };

	RelativeLayout mainLayout;
	/**
	 * Must stay aligned with durationSeconds: index 2 shows "10 Second" and saves 10.
	 */
	String[] durationLabels = { "3 Second", "5 Second", "10 Second",
			"30 Second", "60 Second", };
	/**
	 * Values in seconds handed to PrefsHelper.setAutoNumber. The list has five rows, so only
	 * positions 0 to 4 are ever indexed.
	 */
	int[] durationSeconds = { 3, 5, 10, 30, 60, };
	int[] thumbnailImages = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, };

	public Second_Selection_Activity() {
		context = this;
		startAppAd = new StartAppAd(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.second_grid);

		StartAppAd.showSlider(this);

		DebugLog.log("started");
		adConfig = new AdPrefs(getBaseContext());
		// As on the other screens, only the "ADMOB" and "STARTAPP" statuses set up ads.
		if (adConfig.getAdStatus().equals("ADMOB")) {

			try {
				AdRequest interstitialRequest = new AdRequest.Builder().build();

				final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
						this);

				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(AdApplication.adUnitIdFirst);
				final RelativeLayout rm = (RelativeLayout) Second_Selection_Activity.this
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
						Second_Selection_Activity.this);
				this.interstitialAd.setAdUnitId(AdApplication.adUnitIdSecond);
				this.interstitialAd.loadAd(interstitialRequest);
				// The interstitial is shown from onAdLoaded, so it appears as soon as it loads; a
				// load failure does nothing.
				this.interstitialAd.setAdListener(new AdListener() {

					@Override
					public final void onAdFailedToLoad(int errorCode) {
					}

					@Override
					public final void onAdLoaded() {
						if (Second_Selection_Activity.this.interstitialAd
								.isLoaded()) {
							Second_Selection_Activity.this.interstitialAd
									.show();
						}
					}

				});

			} catch (Exception e) {

			}
		} else if (adConfig.getAdStatus().equals("STARTAPP")) {
			startAppAd = new StartAppAd(this);
			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

			// A received full-screen ad is shown at once; a failure is only logged.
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
			final RelativeLayout rm = (RelativeLayout) Second_Selection_Activity.this
					.findViewById(R.id.mainLayout1);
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

		// Here main_layout is cast to RelativeLayout, unlike the LinearLayout used on the other
		// screens, so the layout file must declare that type or the cast fails.
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		handler = new Handler();
		// Every second, show a random blurred background image
		backgroundRunnable = new Runnable() {
			@Override
			public void run() {
				// Reposts itself first, so the background keeps changing every second until
				// onDestroy removes the callback.
				handler.postDelayed(this, 1000);

				int p = new Random().nextInt(backgroundImages.length);

				Bitmap bitmap = BitmapFactory.decodeResource(context
						.getResources(), backgroundImages[p]);
				BitmapDrawable background = new BitmapDrawable(
						PrefsHelper.blurBitmap(bitmap, context));

				mainLayout.setBackgroundDrawable(background);

			}
		};

		handler.postDelayed(backgroundRunnable, 1000);

		durationList = (ListView) findViewById(R.id.gridView1);
		// The adapter receives the same durationLabels array that buildView reads from, so row
		// text and adapter count agree.
		durationList.setAdapter(new DurationAdapter(Second_Selection_Activity.this,
				durationLabels));
		durationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Sets the auto value to 0 and saves the chosen seconds, then finishes to return
				// to the screen that opened this one. Tapping "30 Second" at position 3 saves 30.
				PrefsHelper.setAuto(context, 0);
				PrefsHelper.setAutoNumber(context, durationSeconds[position]);
				finish();
			}
		});
	}

	/**
	 * Adapter over the duration labels that builds every row itself instead of using
	 * ArrayAdapter's default text view.
	 */
	public final class DurationAdapter extends ArrayAdapter<String> {

		public DurationAdapter(Context context, String[] labels) {
			super(context, R.layout.grid_single, labels);
		}

		/**
		 * Inflates a new row on every call and ignores convertView, so no recycled row can carry
		 * over another position's icon or running animation.
		 */
		private View buildView(int position, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.grid_single, parent, false);

			TextView label = (TextView) row.findViewById(R.id.grid_text);
			// The text comes from the outer durationLabels array by position rather than from
			// getItem.
			label.setText(durationLabels[position]);
			Log.e("ggghh", "" + position);

			ImageView icon = (ImageView) row.findViewById(R.id.grid_image);

			// Each of the five positions gets its own animation resource. The drawable is cast to
			// AnimationDrawable and started right after setImageResource, so the icon animates as
			// soon as the row is built. Positions above 4 would leave the icon unchanged.
			if (position == 0) {
				icon.setImageResource(R.anim.anim_android1);
				AnimationDrawable aniImage = (AnimationDrawable) icon
						.getDrawable();
				aniImage.start();
			} else if (position == 1) {
				icon.setImageResource(R.anim.anim_android2);
				AnimationDrawable aniImage = (AnimationDrawable) icon
						.getDrawable();
				aniImage.start();
			} else if (position == 2) {
				icon.setImageResource(R.anim.anim_android3);
				AnimationDrawable aniImage = (AnimationDrawable) icon
						.getDrawable();
				aniImage.start();
			} else if (position == 3) {
				icon.setImageResource(R.anim.anim_android4);
				AnimationDrawable aniImage = (AnimationDrawable) icon
						.getDrawable();
				aniImage.start();
			} else if (position == 4) {
				icon.setImageResource(R.anim.anim_android5);
				AnimationDrawable aniImage = (AnimationDrawable) icon
						.getDrawable();
				aniImage.start();
			}

			return row;
		}

		/**
		 * Drop-down rows and normal rows are built the same way.
		 */
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return buildView(position, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return buildView(position, parent);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending background change so the chain stops with the activity.
		handler.removeCallbacks(backgroundRunnable);
	}

}
