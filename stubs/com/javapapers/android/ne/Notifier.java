// Small working replacement for the Notifier helper the start screen uses: it posts one
// notification through the NotificationManager.
package com.javapapers.android.ne;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class Notifier {

	private static final int NOTIFICATION_ID = 1;

	private final Context context;

	public Notifier(Context context) {
		this.context = context;
	}

	/** Posts, or replaces, the notification with the given icon, title string resource and text. */
	public void show(int icon, int title, String text) {
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setContentTitle(context.getString(title))
				.setContentText(text)
				.build();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFICATION_ID, notification);
	}
}
