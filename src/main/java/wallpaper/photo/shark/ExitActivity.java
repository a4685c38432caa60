/*
 * Has no layout: onCreate runs only the superclass step, which Android requires, and then
 * finishes.
 */
package wallpaper.photo.shark;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started when back is pressed on the start screen: it closes at once, so the app is left.
 */
public class ExitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
