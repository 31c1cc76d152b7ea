/*
 * Robolectric tests of the collection screen, reached the way the game reaches it. The hub is
 * started, Global.mScene is set to COLLECTION, and Hub.next resumes the hub and builds the screen
 * it starts. The tests check the page layout, the colouring of caught and uncaught fish, how
 * swipes settle on whole pages, and that back returns to the title.
 */
package com.beldavan.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.MainActivity;
import com.beldavan.fisherman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
	/**
	 * The nine picture views of one page, a 3 by 3 grid. Every page reuses these ids, so each
	 * lookup starts from the page view.
	 */
	private static final int[] PICTURES = { R.id.imageViewCollection1_1, R.id.imageViewCollection1_2,
			R.id.imageViewCollection1_3, R.id.imageViewCollection2_1, R.id.imageViewCollection2_2,
			R.id.imageViewCollection2_3, R.id.imageViewCollection3_1, R.id.imageViewCollection3_2,
			R.id.imageViewCollection3_3 };

	private ActivityController<MainActivity> mHub;

	@Before
	public void openHub() {
		mHub = Hub.start();
		// Set after Hub.start, which resets the scene to the title, so that the next resume opens
		// the collection.
		Global.mScene = Global.COLLECTION;
	}

	private CollectionActivity open() {
		return Hub.next(mHub, CollectionActivity.class).get();
	}

	private static ViewGroup page(CollectionActivity collection, int page) {
		// Pages count from 1, so page n is child n - 1 of the scroll's inner layout.
		return (ViewGroup) ((ViewGroup) collection.findViewById(R.id.linearLayoutHorizontalScroll)).getChildAt(page - 1);
	}

	@Test
	public void fourPagesOfNinePictures() {
		CollectionActivity collection = open();
		assertEquals(4, ((ViewGroup) collection.findViewById(R.id.linearLayoutHorizontalScroll)).getChildCount());
		for (int page = 1; page <= 4; page++) {
			assertEquals("Page" + page, ((TextView) page(collection, page).findViewById(R.id.textViewPageNumber)).getText().toString());
			for (int id : PICTURES) {
				ImageView picture = (ImageView) page(collection, page).findViewById(id);
				assertEquals(128, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
			}
		}
	}

	@Test
	public void caughtFishShowInColourTheOthersBlack() {
		// Sets fish 1 and fish 38 to mode 1 before the screen opens. The assertions expect those
		// two pictures without a colour filter and their neighbours with one.
		Global.mDatabaseAdapter.updateFishParam("1", 1);
		Global.mDatabaseAdapter.updateFishParam("38", 1);
		CollectionActivity collection = open();
		assertNull(((ImageView) page(collection, 1).findViewById(R.id.imageViewCollection1_1)).getColorFilter());
		assertNotNull(((ImageView) page(collection, 1).findViewById(R.id.imageViewCollection1_2)).getColorFilter());
		// Fish 37 and 38 are the last two on page 4.
		assertNotNull(((ImageView) page(collection, 4).findViewById(R.id.imageViewCollection3_2)).getColorFilter());
		assertNull(((ImageView) page(collection, 4).findViewById(R.id.imageViewCollection3_3)).getColorFilter());
	}

	/** A swipe from x1 to x2 taking the given time, ending with a pause when it is a drag. */
	private static void swipe(View view, float x1, float x2, long ms, boolean drag) {
		long start = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x1, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + ms / 2, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + ms, MotionEvent.ACTION_MOVE, x2, 100, 0));
		// A fling lifts 10 ms after its last move, while a drag first holds still at x2 for 500
		// ms. For swipe(scroll, 100, 250, 40, false) the down is at 100, the moves are at 175 and
		// 250 after 20 and 40 ms, and the up comes at 50 ms.
		long end = start + ms + (drag ? 500 : 10);
		if (drag) {
			view.dispatchTouchEvent(MotionEvent.obtain(start, end, MotionEvent.ACTION_MOVE, x2, 100, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(start, end, MotionEvent.ACTION_UP, x2, 100, 0));
	}

	@Test
	public void flingsAndLongDragsTurnOnePageWithinTheFour() {
		CollectionActivity collection = open();
		HorizontalScrollView scroll = (HorizontalScrollView) collection.findViewById(R.id.HorizontalScrollViewMain);
		int width = collection.getWindowManager().getDefaultDisplay().getWidth();
		swipe(scroll, 100, 250, 40, false);
		// A rightward fling on the first page has nowhere to go and stays at 0. The leftward fling
		// after it moves exactly one screen width.
		assertEquals(0, scroll.getScrollX());
		swipe(scroll, 250, 100, 40, false);
		assertEquals(width, scroll.getScrollX());
		// A slow drag over six tenths of the width turns the page; a shorter one doesn't.
		swipe(scroll, 300, 300 - width * 0.5f, 1000, true);
		assertEquals(width, scroll.getScrollX());
		swipe(scroll, 300, 300 - width * 0.7f, 1000, true);
		assertEquals(2 * width, scroll.getScrollX());
		// A tap after the drag leaves the page where it is.
		swipe(scroll, 200, 200, 40, false);
		assertEquals(2 * width, scroll.getScrollX());
		// Three more flings from the third page stop at the fourth, so the scroll never passes
		// three widths.
		for (int i = 0; i < 3; i++) {
			swipe(scroll, 250, 100, 40, false);
		}
		assertEquals(3 * width, scroll.getScrollX());
		collection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Global.TITLE, Global.mScene);
	}
}
