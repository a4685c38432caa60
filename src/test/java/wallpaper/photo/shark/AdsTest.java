/*
 * Checks that the grid screen puts one banner into its mainLayout1 container, of the kind named by
 * the stored ad status, or none when no status is stored. Each test writes the status before the
 * grid is started, since the banner is already in place once setup returns.
 */
package wallpaper.photo.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private static ViewGroup adContainerWith(String status) {
		if (status != null) {
			// A null status writes nothing, so the grid sees the empty preferences of the fresh
			// test application.
			new AdPrefs(RuntimeEnvironment.getApplication()).setAdStatus(status);
		}
		Image_Grid grid = Robolectric.setupActivity(Image_Grid.class);
		// Confirms the grid filled its 15 images, so a missing banner cannot be a screen that
		// failed to set up.
		assertEquals(15, ((GridView) grid.findViewById(R.id.gridview)).getAdapter().getCount());
		return (ViewGroup) grid.findViewById(R.id.mainLayout1);
	}

	@Test
	public void admobStatusAddsBanner() {
		ViewGroup container = adContainerWith("ADMOB");
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);
	}

	@Test
	public void startappStatusAddsBanner() {
		ViewGroup container = adContainerWith("STARTAPP");
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof Banner);
	}

	@Test
	public void noStatusAddsNoAd() {
		assertEquals(0, adContainerWith(null).getChildCount());
	}
}
