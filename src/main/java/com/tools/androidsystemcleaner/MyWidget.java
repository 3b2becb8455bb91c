/*
 * Refreshes every instance of this widget on each broadcast it receives. The views show
 * R.drawable.icon, and tapping the image starts MainActivity through a PendingIntent.
 */
package com.tools.androidsystemcleaner;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class MyWidget extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_1);
		views.setImageViewResource(R.id.imageView, R.drawable.icon);
		views.setOnClickPendingIntent(R.id.imageView,
			PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		// Updates all instances of this provider at once through its ComponentName.
		appWidgetManager.updateAppWidget(new ComponentName(context, MyWidget.class), views);


	}
}
