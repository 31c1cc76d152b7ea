/*
 * Checks that the title's More button opens a page in MoreActivity's WebView with JavaScript
 * turned on.
 */
package com.beldavan.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.R;
import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	@Test
	public void loadsTheMoreAppsPageWithJavaScript() {
		TitleActivity title = Hub.next(Hub.start(), TitleActivity.class).get();
		Hub.withText(title, "More").performClick();
		// Under Robolectric the click only records the started intent, so the test builds
		// MoreActivity from it by hand to inspect the WebView.
		Intent intent = shadowOf(title).getNextStartedActivity();
		WebView page = (WebView) Robolectric.buildActivity(MoreActivity.class, intent).setup().get().findViewById(R.id.webView_more);
		assertEquals("http://more-apps.example", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());
	}
}
