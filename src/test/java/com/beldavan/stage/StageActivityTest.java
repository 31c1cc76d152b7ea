package com.beldavan.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.beldavan.fish.Fish;
import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.MainActivity;
import com.beldavan.fisherman.R;
import com.beldavan.fisherman.host.ShadowGLSurfaceView;
import com.beldavan.result.ResultActivity;
import com.beldavan.stageselect.StageSelectActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays stage 1 as a player does: touches on the GL view at the controls' places.
 */
@RunWith(RobolectricTestRunner.class)
public class StageActivityTest {
	private ActivityController<MainActivity> mHub;
	private ActivityController<StageActivity> mStage;
	private MyGLSurfaceView mView;
	private ShadowGLSurfaceView mGpu;

	@Before
	public void openStage() {
		BaseObject[] before = Obj.mObjects;
		mHub = Hub.start();
		Global.mScene = Global.STAGE_SELECT;
		Hub.next(mHub, StageSelectActivity.class).get().findViewById(R.id.stageButton1_1).performClick();
		mStage = Hub.next(mHub, StageActivity.class);
		mView = (MyGLSurfaceView) ((ViewGroup) mStage.get().findViewById(R.id.linearLayout_GlView)).getChildAt(0);
		mGpu = Shadow.extract(mView);
		// The new stage plays once its own table is made and filled, and the game thread holds it:
		// the first frame is drawn from the thread's stage, which also takes the touches.
		waitFor(() -> {
			BaseObject[] table = Obj.mObjects;
			return Global.mIsPlay && table != null && table != before && table[Obj.FISH] != null && mGpu.getDrawnVertices() > 0;
		});
	}

	@After
	public void closeStage() {
		if (!mStage.get().isDestroyed()) {
			mStage.pause().stop().destroy();
		}
		// The destroyed stage's game thread takes its game over.
		waitFor(() -> !Global.mIsGameOver);
	}

	@Test
	public void loadsAndFishSwim() {
		assertEquals(3, mGpu.getTextureCount());
		shadowOf(Looper.getMainLooper()).idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertFalse(loading.isShowing());
		float x = Obj.mObjects[Obj.FISH].mPosition.mX;
		long drawn = mGpu.getDrawnVertices();
		waitFor(() -> Obj.mObjects[Obj.FISH].mPosition.mX != x && mGpu.getDrawnVertices() > drawn + 6 * 6);
		assertTrue(Obj.mObjects[Obj.FISH] instanceof Fish);
	}

	@Test
	public void stickMovesHookDownAndShipSideways() {
		BaseObject back = Obj.mObjects[Obj.BUTTON_STICK_BACK];
		float hookY = Obj.mObjects[Obj.HOOK].mPosition.mY;
		float shipX = Obj.mObjects[Obj.SHIP].mPosition.mX;
		touch(MotionEvent.ACTION_DOWN, back.mPosition.mX, back.mPosition.mY);
		touch(MotionEvent.ACTION_MOVE, back.mPosition.mX + 0.2f, back.mPosition.mY - 0.2f);
		waitFor(() -> Obj.mObjects[Obj.HOOK].mPosition.mY < hookY - 0.1f && Obj.mObjects[Obj.SHIP].mPosition.mX > shipX + 0.1f);
		touch(MotionEvent.ACTION_UP, back.mPosition.mX + 0.2f, back.mPosition.mY - 0.2f);
	}

	@Test
	public void catchesABitingFish() {
		Fish fish = bite();
		pull();
		assertEquals(Fish.BATTLE, fish.mMode);
		battle(true);
		assertTrue(fish.mLife <= 0);
		assertEquals(Global.RESULT, Global.mScene);
		// The first score beats the all-time record of an empty table.
		assertEquals(Global.NEW_RECORD, Global.mNewRecord);
		assertEquals(1, Global.mDatabaseAdapter.getAllScore().getCount());
		assertEquals(1, Global.mDatabaseAdapter.getFishMode(String.valueOf(fish.mVariety)));
		mStage.pause().stop().destroy();
		Hub.next(mHub, ResultActivity.class);
	}

	@Test
	public void missedPullsAndTimeLoseTheFish() {
		bite();
		pull();
		battle(false);
		assertEquals(Global.RESULT, Global.mScene);
		assertEquals(Global.RESULT_FAILURE, Global.mNewRecord);
		assertEquals(0, Global.mDatabaseAdapter.getAllScore().getCount());
	}

	@Test
	public void backLeavesForStageSelectEndsTheStageAndEntersAgain() {
		mStage.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Global.STAGE_SELECT, Global.mScene);
		assertEquals(0, mGpu.getTextureCount());
		mStage.pause().stop().destroy();
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof MyGameThread && t.isAlive()));
		openStage();
	}

	/**
	 * Pulls while the timing cursor is inside the zone, or only while it is outside it, until the
	 * stage closes.
	 */
	private void battle(boolean inZone) {
		long end = System.currentTimeMillis() + 120000;
		while (!mStage.get().isFinishing()) {
			BaseObject cursor = Obj.mObjects[Obj.METER_TIMING];
			BaseObject zone = Obj.mObjects[Obj.GAUGE_RED_TIMING];
			float tip = cursor.mPosition.mX + cursor.mWidth * 0.5f;
			float left = zone.mPosition.mX - zone.mWidth * 0.5f;
			float right = zone.mPosition.mX + zone.mWidth * 0.5f;
			// The last judgement must have been taken, and the tip kept clear of the zone's edges.
			if (PlayerManager.mPullJudge == PlayerManager.PULL_NON
					&& (left + 0.05f < tip && tip < right - 0.05f) == inZone && (inZone || tip < left - 0.05f)) {
				pull();
			}
			assertTrue("the stage never ended", System.currentTimeMillis() < end);
			sleep(5);
		}
	}

	/** Taps the pull button. */
	private void pull() {
		BaseObject button = Obj.mObjects[Obj.BUTTON_PULL];
		touch(MotionEvent.ACTION_DOWN, button.mPosition.mX, button.mPosition.mY);
		touch(MotionEvent.ACTION_UP, button.mPosition.mX, button.mPosition.mY);
	}

	/**
	 * Fishes as a player does: picks a fish that swims steadily, steers the bait a little ahead of
	 * it at its depth, and waits there for it to swim onto the bait, overtaking it again with the
	 * bait raised when it has passed, until one bites (the hit marker shows). A touch while the
	 * bait is on a fish scares it, so the stick is left alone while any fish is at the bait.
	 */
	private Fish bite() {
		BaseObject back = Obj.mObjects[Obj.BUTTON_STICK_BACK];
		float cx = back.mPosition.mX;
		float cy = back.mPosition.mY;
		touch(MotionEvent.ACTION_DOWN, cx, cy);
		Fish fish = null;
		boolean waiting = false;
		long end = System.currentTimeMillis() + 240000;
		while (System.currentTimeMillis() < end) {
			if (Obj.mObjects[Obj.HIT].mIsActive) {
				touch(MotionEvent.ACTION_UP, cx, cy);
				for (int i = Obj.FISH; i <= Obj.FISH_MAX; i++) {
					if (Obj.mObjects[i] != null && Obj.mObjects[i].mMode == Fish.WAIT) {
						return (Fish) Obj.mObjects[i];
					}
				}
			}
			BaseObject bait = Obj.mObjects[Obj.BAIT];
			if (fish == null || fish.mMode != Fish.REGULAR || Math.abs(fish.mPosition.mX) > 1.1f) {
				fish = null;
				for (int i = Obj.FISH; i <= Obj.FISH_MAX; i++) {
					BaseObject o = Obj.mObjects[i];
					if (o != null && o.mMode == Fish.REGULAR && Math.abs(o.mPosition.mX) < 0.9f && Math.abs(o.mSpeed) > 0.003f
							&& o.mPosition.mX * Math.signum(o.mSpeed) < 0f) {
						fish = (Fish) o;
						waiting = false;
					}
				}
			}
			if (fish != null && !atBait(bait)) {
				float way = fish.mSpeed < 0 ? -1f : 1f;
				float ahead = way * (bait.mPosition.mX - fish.mPosition.mX);
				// From 0.2 ahead of the fish the boat goes a little slower than the fish, so that
				// the fish comes onto the bait slowly and stays on it long, until it has passed.
				waiting = ahead > 0.2f || (waiting && ahead > -0.15f);
				float pace = way * fish.mSpeed / 0.05f;
				float x = Math.max(0.001f, pace + (waiting ? -0.04f - 2f * Math.max(0f, ahead - 0.2f) : 2f * (0.3f - ahead)));
				float y = (!waiting && Math.abs(ahead) < 0.2f ? fish.mPosition.mY + 0.3f : fish.mPosition.mY) - bait.mPosition.mY;
				touch(MotionEvent.ACTION_MOVE, cx + clamp(way * x, 0.25f), cy + clamp(2f * y, 0.22f));
			}
			sleep(15);
		}
		fail("no fish bit");
		return null;
	}

	/** Is a swimming fish at the bait, or about to be? */
	private static boolean atBait(BaseObject bait) {
		for (int i = Obj.FISH; i <= Obj.FISH_MAX; i++) {
			BaseObject o = Obj.mObjects[i];
			if (o != null && (o.mMode == Fish.REGULAR || o.mMode == Fish.AXEL)
					&& Math.abs(o.mPosition.mX - bait.mPosition.mX) < o.mHeight * 0.5f + 0.05f
					&& Math.abs(o.mPosition.mY - bait.mPosition.mY) < Math.abs(o.mWidth) * 0.5f + 0.05f) {
				return true;
			}
		}
		return false;
	}

	private static float clamp(float v, float max) {
		return Math.max(-max, Math.min(max, v));
	}

	/** A touch at a place of the stage's world (x -1..1, y -1.5..1.5). */
	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, (x + 1f) / 2f * Global.mDisplayWidth,
				(1.5f - y) / 3f * Global.mDisplayHeight, 0);
		mView.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			sleep(10);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
