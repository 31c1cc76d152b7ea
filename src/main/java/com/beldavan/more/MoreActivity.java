/*
 * Shows a full-screen, always-lit page whose WebView loads a fixed remote address with JavaScript
 * enabled. It reports a "More" page view from both onCreate and onResume, so the first display,
 * where onResume follows onCreate, reports it twice.
 */
package com.beldavan.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.beldavan.fisherman.Analytics;
import com.beldavan.fisherman.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class MoreActivity extends Activity {

	/**
	 * Set in onCreate, which Android always runs before onResume, so the onResume call never sees
	 * it null.
	 */
	Analytics mTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// フルスクリーンに。
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 画面を常時点灯
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// LayOutの設定
		setContentView(R.layout.more);

		WebView myWebView = (WebView) findViewById(R.id.webView_more);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		myWebView.loadUrl("http://more-apps.example");

		// アナリティクスの設定
		mTracker = new Analytics(GoogleAnalyticsTracker.getInstance(), this);
		mTracker.trackPageView("More");
	}

	/**
	 * オンレジュームで呼び出される
	 */
	@Override
	public void onResume() {
		super.onResume();

		// アナリティクスの設定
		mTracker.trackPageView("More");
	}

}
