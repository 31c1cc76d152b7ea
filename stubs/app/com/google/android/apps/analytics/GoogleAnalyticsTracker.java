package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service's tracker, which can't be had here: it keeps each hit until
 * dispatch and then writes it to the log instead of sending it.
 */
public class GoogleAnalyticsTracker {
	private static final String TAG = "Analytics";
	private static GoogleAnalyticsTracker sInstance = new GoogleAnalyticsTracker();

	private String mAccountId;
	private List<String> mPending = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return sInstance;
	}

	public void start(String accountId, Context context) {
		mAccountId = accountId;
	}

	public synchronized void trackPageView(String pagePath) {
		mPending.add("page " + pagePath);
	}

	public synchronized void trackEvent(String category, String action, String label, int value) {
		mPending.add("event " + category + "/" + action + "/" + label + "/" + value);
	}

	public synchronized boolean dispatch() {
		for (String hit : mPending) {
			Log.i(TAG, mAccountId + " " + hit);
		}
		mPending.clear();
		return true;
	}
}
