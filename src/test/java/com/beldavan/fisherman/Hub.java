package com.beldavan.fisherman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game as its hub does: MainActivity starts the screen for Global.mScene each time it
 * comes back to the front.
 */
public final class Hub {
	/** Starts the game as the launcher does, with the statics a fresh process has. */
	public static ActivityController<MainActivity> start() {
		Global.mScene = Global.TITLE;
		Global.mNewRecord = Global.NORMAL_RECORD;
		Global.mIsGameClear = false;
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Brings the hub back to the front, as when the screen on top closes, and builds the screen it starts. */
	public static <T extends Activity> ActivityController<T> next(ActivityController<MainActivity> hub, Class<T> screen) {
		shadowOf(hub.get()).clearNextStartedActivities();
		hub.pause().resume();
		Intent intent = shadowOf(hub.get()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The view that shows the text, e.g. a button's word. */
	public static View withText(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
