/*
 * Wraps one GoogleAnalyticsTracker, which starts with the account ID on construction. Each page
 * view or event is recorded and then dispatched at once rather than left pending.
 */
package com.beldavan.fisherman;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Analytics {
	public final static String ID = "UA-XXXXXXXX-X";

	private GoogleAnalyticsTracker mTracker;

	public Analytics(GoogleAnalyticsTracker tracker, Context context) {
		mTracker = tracker;
		mTracker.start(ID, context);
	}

	public void trackPageView(String pagePath) {
		mTracker.trackPageView(pagePath);
		mTracker.dispatch(); // ペンディング中のヒットを送信
	}

	public void trackEvent(String category, String action, String label, int value) {
		mTracker.trackEvent(category, action, label, value);
		mTracker.dispatch(); // ペンディング中のヒットを送信
	}
}
