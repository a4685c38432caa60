/*
 * Walks the settings path: the settings screen opens the image grid and the interval list, a grid
 * tap stores the tapped position and opens Single_view, Single_view stores the page shown when
 * applied, and an interval tap stores its seconds. Results are read back through PrefsHelper from
 * the test application's preferences, and each screen with a background runnable must leave it
 * unposted after destroy.
 */
package wallpaper.photo.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wallpaper.photo.shark.MainActivityTest.nextStarted;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void settingsButtonsOpenGridAndIntervals() {
		ActivityController<MyWallpaperSettings> controller = Robolectric.buildActivity(MyWallpaperSettings.class).setup();
		MyWallpaperSettings settings = controller.get();
		settings.findViewById(R.id.Image_Select).performClick();
		assertEquals(Image_Grid.class.getName(), nextStarted(settings));
		settings.findViewById(R.id.Select_Second).performClick();
		assertEquals(Second_Selection_Activity.class.getName(), nextStarted(settings));
		controller.destroy();
		// The handler field is checked after destroy, so a runnable still queued would fail here.
		assertFalse(settings.handler.hasCallbacks(settings.backgroundRunnable));
	}

	@Test
	public void gridTapStoresPositionAndOpensSingleView() {
		Image_Grid grid = Robolectric.setupActivity(Image_Grid.class);
		GridView gridView = (GridView) grid.findViewById(R.id.gridview);
		assertEquals(15, gridView.getAdapter().getCount());
		View cell = gridView.getAdapter().getView(4, null, gridView);
		// Measured at exactly 120 wide with free height, the cell's picture must come out 120
		// high, so cells are square.
		cell.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		assertEquals(120, cell.findViewById(R.id.picture).getMeasuredHeight());

		gridView.performItemClick(cell, 4, 4);
		// The tapped position is stored as it is: tap 4, store 4.
		assertEquals(4, PrefsHelper.getImageNumber(context));
		assertEquals(Single_view.class.getName(), nextStarted(grid));
	}

	@Test
	public void swipeTapsAndApplyStoreShownPage() {
		PrefsHelper.setImageNumber(context, 2);
		// auto starts at 0 so that apply switching it to 1 can be seen.
		PrefsHelper.setAuto(context, 0);
		Single_view single = Robolectric.setupActivity(Single_view.class);
		ViewPager pager = (ViewPager) single.findViewById(R.id.view_pager);
		// Stored number 2 opens the pager on page 2; moving to page 3 then leaves the store
		// unchanged until apply.
		assertEquals(2, pager.getCurrentItem());
		pager.setCurrentItem(3);

		View apply = single.findViewById(R.id.button1);
		View overlay = single.findViewById(R.id.Image_View);
		// The first tap on a page shows the overlay and hides the apply button; the second tap
		// restores both.
		pager.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(View.INVISIBLE, apply.getVisibility());
		pager.getChildAt(0).performClick();
		assertEquals(View.INVISIBLE, overlay.getVisibility());
		assertEquals(View.VISIBLE, apply.getVisibility());

		apply.performClick();
		// Apply stores the shown page, 3, not the opened 2, and sets auto to 1 so the wallpaper
		// keeps that one image.
		assertEquals(3, PrefsHelper.getImageNumber(context));
		assertEquals(1, PrefsHelper.getAuto(context));
		assertEquals(MyWallpaperSettings.class.getName(), nextStarted(single));
		assertTrue(single.isFinishing());
	}

	@Test
	public void intervalTapStoresSecondsAndCloses() {
		ActivityController<Second_Selection_Activity> controller = Robolectric.buildActivity(Second_Selection_Activity.class).setup();
		Second_Selection_Activity intervals = controller.get();
		ListView list = (ListView) intervals.findViewById(R.id.gridView1);
		// Five intervals are listed; row 3 stores 30 seconds and sets auto to 0, so the wallpaper
		// rotates.
		assertEquals(5, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		assertEquals(0, PrefsHelper.getAuto(context));
		assertEquals(30, PrefsHelper.getAutoNumber(context));
		assertTrue(intervals.isFinishing());
		controller.destroy();
		assertFalse(intervals.handler.hasCallbacks(intervals.backgroundRunnable));
	}
}
