/*
 * Shows the fifteen bundled background images in a grid and, on a tap, records the chosen index
 * and opens Single_view. onCreate first sets up one of two ad libraries according to the status
 * string read from AdPrefs. It places a banner into the mainLayout1 container and, in the Google
 * branch, loads an interstitial that shows itself as soon as it is ready. It then binds
 * GridAdapter to the grid view. The adapter's item order gives each position its meaning, because
 * the click handler stores the raw position rather than the resource id.
 */
package wallpaper.photo.shark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

public class Image_Grid extends Activity {

	Context context;
	private StartAppAd startAppAd;
	AdPrefs adConfig;
	InterstitialAd interstitialAd;

	/**
	 * The activity itself is stored in context, which the StartApp banner and the click handler
	 * use later. The StartAppAd built here is replaced when the STARTAPP branch runs.
	 */
	public Image_Grid() {
		context = this;
		startAppAd = new StartAppAd(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.gridview);

		StartAppAd.showSlider(this);

		DebugLog.log("started");

		adConfig = new AdPrefs(getBaseContext());
		// The status string selects the ad setup. For any value other than "ADMOB" or "STARTAPP",
		// no banner or interstitial is created, and only the slider above appears.
		if (adConfig.getAdStatus().equals("ADMOB")) {

			// Any exception thrown while building the Google ads is caught, so the grid below is
			// still set up.
			try {
				AdRequest interstitialRequest = new AdRequest.Builder().build();

				final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
						this);

				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(AdApplication.adUnitIdFirst);
				final RelativeLayout rm = (RelativeLayout) Image_Grid.this
						.findViewById(R.id.mainLayout1);

				rm.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();

				// The container is made visible only once a banner has actually loaded.
				adView.setAdListener(new AdListener() {
					@Override
					public final void onAdLoaded() {
						rm.setVisibility(View.VISIBLE);

					}
				});

				adView.loadAd(adRequest);

				this.interstitialAd = new InterstitialAd(
						Image_Grid.this);
				this.interstitialAd.setAdUnitId(AdApplication.adUnitIdSecond);
				this.interstitialAd.loadAd(interstitialRequest);
				// The listener is attached after loadAd. Because it calls show from onAdLoaded,
				// the interstitial appears as soon as it loads, with no user action.
				this.interstitialAd.setAdListener(new AdListener() {

					@Override
					public final void onAdFailedToLoad(int errorCode) {
					}

					@Override
					public final void onAdLoaded() {
						if (Image_Grid.this.interstitialAd.isLoaded()) {
							Image_Grid.this.interstitialAd.show();
						}
					}

				});

			} catch (Exception e) {

			}
		} else if (adConfig.getAdStatus().equals("STARTAPP")) {
			startAppAd = new StartAppAd(this);
			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

			// A full-screen ad is shown the moment it arrives; a failure is only logged.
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
			final RelativeLayout rm = (RelativeLayout) Image_Grid.this.findViewById(R.id.mainLayout1);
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
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new GridAdapter(this));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// Stores the grid position (0 to 14), not the drawable id. Tapping the third cell
				// stores 2, so the item order in GridAdapter defines what each stored number
				// means.
				PrefsHelper.setImageNumber(context, position);

				startActivity(new Intent(Image_Grid.this, Single_view.class));
			}
		});

	}

	/**
	 * Fixed list adapter over bg1 to bg15 in order, so position i shows drawable bg(i+1).
	 */
	private final class GridAdapter extends BaseAdapter {
		private List<PictureItem> items = new ArrayList<PictureItem>();
		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);

			// Every item carries the same label string; only the drawable differs between cells.
			items.add(new PictureItem("\ufffd", R.drawable.bg1));

			items.add(new PictureItem("\ufffd", R.drawable.bg2));

			items.add(new PictureItem("\ufffd", R.drawable.bg3));

			items.add(new PictureItem("\ufffd", R.drawable.bg4));

			items.add(new PictureItem("\ufffd", R.drawable.bg5));

			items.add(new PictureItem("\ufffd", R.drawable.bg6));

			items.add(new PictureItem("\ufffd", R.drawable.bg7));

			items.add(new PictureItem("\ufffd", R.drawable.bg8));

			items.add(new PictureItem("\ufffd", R.drawable.bg9));

			items.add(new PictureItem("\ufffd", R.drawable.bg10));

			items.add(new PictureItem("\ufffd", R.drawable.bg11));

			items.add(new PictureItem("\ufffd", R.drawable.bg12));

			items.add(new PictureItem("\ufffd", R.drawable.bg13));

			items.add(new PictureItem("\ufffd", R.drawable.bg14));

			items.add(new PictureItem("\ufffd", R.drawable.bg15));

		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The drawable resource id doubles as the row id, and it is unique here because each
			// item uses a different drawable.
			return items.get(i).imageResId;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			View v = view;
			ImageView picture;
			TextView name;

			// A fresh row is inflated only when no recycled view is passed in. The child views are
			// cached as tags keyed by their own ids, so recycled rows skip findViewById.
			if (v == null) {
				v = inflater.inflate(R.layout.gridview_item, viewGroup, false);
				v.setTag(R.id.picture, v.findViewById(R.id.picture));
				v.setTag(R.id.text, v.findViewById(R.id.text));
			}

			picture = (ImageView) v.getTag(R.id.picture);
			name = (TextView) v.getTag(R.id.text);

			PictureItem item = (PictureItem) getItem(i);

			// Both fields are set on every call, whether the row is new or recycled, so a reused
			// row never keeps the previous item's image or label.
			picture.setImageResource(item.imageResId);
			name.setText(item.label);
			return v;
		}

		private final class PictureItem {
			final String label;
			final int imageResId;

			PictureItem(String label, int imageResId) {
				this.label = label;
				this.imageResId = imageResId;
			}
		}

	}

	protected void onDestroy() {
		super.onDestroy();
	}

}
