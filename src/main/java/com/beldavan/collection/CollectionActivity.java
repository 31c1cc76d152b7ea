/*
 * Builds a full-screen collection screen that pages sideways through four child screens. onCreate
 * starts each LayoutActivity inside this ActivityGroup, puts its window view into one horizontal
 * row, and tells it which page to draw. setViewSize then sizes every child to the display. Swipes
 * reach the GestureDetector through the scroll view's touch listener: onScroll records whether a
 * drag went past 60% of the screen width, onFling handles quick flicks, and the ACTION_UP branch
 * turns a long drag into a page step. Every move snaps to page * displayWidth.
 */
package com.beldavan.collection;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;

public class CollectionActivity extends ActivityGroup implements GestureDetector.OnGestureListener {
	/**
	 * Number of child pages started; setLayout only draws content for pages 1 to PAGE.
	 */
	public static final int PAGE = 4;

	private HorizontalScrollView horizontalScrollView;

	/**
	 * Zero-based index of the page on screen, kept between 0 and pageCount by setPage.
	 */
	private int page = 0;
	private int pageCount = 0;
	private int displayWidth;
	private int displayHeight;
	/**
	 * Set by onScroll and cleared by onDown, so ACTION_UP only snaps after a real drag.
	 */
	private boolean scrollFlg = false;
	private GestureDetector gestureDetector;
	/**
	 * One of the SCROLL_ constants, chosen by onScroll from how far the current drag has moved.
	 */
	private int slideLimitFlg = 0;
	private static final int SCROLL_NONE = 0;
	private static final int SCROLL_RIGHT = 1;
	private static final int SCROLL_LEFT = 2;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.collection);
	    Global.setAd(this);

		// アナリティクスの使用
		Global.mTracker.trackPageView("Collection");

		// 各ページのレイアウトの貼り付け
		LocalActivityManager localActivityManager = getLocalActivityManager();

		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayoutHorizontalScroll);
		for (int i = 0; i < PAGE; i++) {
			Intent intent = new Intent(this, LayoutActivity.class);
			// The child's onCreate runs here and sets its content view, so setLayout below can
			// find its views; the id must match the getActivity key.
			View view = localActivityManager.startActivity(
					"Collection" + (i + 1), intent).getDecorView();
			layout.addView(view);
			((LayoutActivity) localActivityManager.getActivity("Collection"
					+ (i + 1))).setLayout(i + 1);
		}
		// Has to run after the loop, because it counts the children that were just added.
		setViewSize();

		gestureDetector = new GestureDetector(getApplicationContext(), this);

		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.HorizontalScrollViewMain);

		horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The detector is fed first, so onScroll and onFling have already updated the
				// flags and page before the ACTION_UP check.
				boolean result = gestureDetector.onTouchEvent(event);
				// A drag that passed the threshold moves one page; a shorter drag just snaps back
				// to the current page.
				if ((event.getAction() == MotionEvent.ACTION_UP) && scrollFlg) {
					switch (slideLimitFlg) {
					// スライド量が一定以上の場合、領域の移動を行う
					case SCROLL_RIGHT:
						setPage(false);
						break;
					case SCROLL_LEFT:
						setPage(true);
						break;
					case SCROLL_NONE:
					default:
						break;
					}
					// 移動する領域の座標取得
					horizontalScrollView.scrollTo(page * displayWidth,
							displayHeight);
				}
				return result;
			}
		});
	}

	// ページ番号を前後に移動（範囲外には移動しない）
	private void setPage(boolean check) {
		// Example with four pages: pageCount is 3, so page stays between 0 and 3.
		if (check) {
			if (page < pageCount) {
				page++;
			}
		} else {
			if (page > 0) {
				page--;
			}
		}
	}

	// 画面サイズの取得とViewの配置
	private void setViewSize() {
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				displayWidth, displayHeight);
		ViewGroup layout = (ViewGroup) findViewById(R.id.linearLayoutHorizontalScroll);
		// Holds the last child index, not the count: four children give 3.
		pageCount = layout.getChildCount() - 1;
		// Viewの配置
		for (int i = 0; i <= pageCount; i++) {
			layout.getChildAt(i).setLayoutParams(layoutParam);
		}
	}

	// フリック
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX,
			float velocityY) {
		// Skipped when a long drag already set a direction, so the ACTION_UP handler steps the
		// page once instead of twice.
		if (slideLimitFlg == SCROLL_NONE) {
			if (velocityX < 0) {
				// xの速度がマイナスなら次へ
				setPage(true);
			} else if (velocityX > 0) {
				// xの速度がプラスなら前へ
				setPage(false);
			}
			horizontalScrollView.scrollTo(page * displayWidth, displayHeight);

		}
		return true;
	}

	public boolean onDown(MotionEvent event) {
		// Each gesture starts undragged, so a later tap doesn't repeat an earlier drag's move.
		scrollFlg = false;
		slideLimitFlg = SCROLL_NONE;
		return false;
	}

	public void onLongPress(MotionEvent event) {

	}

	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
			float distanceY) {
		scrollFlg = true;
		// Start x minus current x: a drag from 400 to 100 gives +300, and a drag to the right
		// gives a negative value.
		int delta = (int) (event1.getRawX() - event2.getRawX());
		// With a 480-pixel display the threshold is 288, so the +300 drag above sets SCROLL_LEFT
		// and moves to the next page.
		if (delta < -displayWidth * 0.6) {
			// マイナス方向に画面幅の６割以上移動時
			slideLimitFlg = SCROLL_RIGHT;
		} else if (delta > displayWidth * 0.6) {
			// プラス方向に画面幅の６割以上移動時
			slideLimitFlg = SCROLL_LEFT;
		} else {
			// それ以外では無視
			slideLimitFlg = SCROLL_NONE;
		}
		return false;
	}

	public void onShowPress(MotionEvent event) {

	}

	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent event) {

		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN: // キーが押された
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK: // バックキー
					// Sets the shared scene to the title before the key is passed on to the
					// default handling.
					Global.mScene = Global.TITLE;
					break;
			}
			break;
	
		}
	
		return super.dispatchKeyEvent(event);
	}
}
