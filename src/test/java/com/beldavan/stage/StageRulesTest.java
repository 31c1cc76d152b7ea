/*
 * Checks stage rules on a StageManager built directly after Hub.start. Each test edits the shared
 * Obj.mObjects table, PlayerManager's static pull judgement or Global's fields. It then drives the
 * stage through its touch handler, its update or its player, and reads the outcome back from those
 * statics. touchPull maps world places to pixels for the 320 by 480 display set in buildStage, so
 * the two must change together.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.beldavan.fish.Fish;
import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules a stage rests on, on a stage built as the game thread builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class StageRulesTest {
	private StageManager mStage;

	@Before
	public void buildStage() {
		// Hub.start first resets the statics a fresh process has, so that no earlier test's scene
		// or record leaks into this stage; stage number and display size are set before the
		// StageManager is built.
		Hub.start();
		Global.mStage = 1;
		Global.mDisplayWidth = 320;
		Global.mDisplayHeight = 480;
		mStage = new StageManager();
	}

	/** Touches the pull button's centre. */
	private void touchPull(int action) {
		BaseObject button = Obj.mObjects[Obj.BUTTON_PULL];
		// World x -1..1 maps to 0..320 and y 1.5..-1.5 to 0..480; a button at (0.5, -1.2) is
		// touched at pixel (240, 432).
		float x = (button.mPosition.mX + 1f) / 2f * 320;
		float y = (1.5f - button.mPosition.mY) / 3f * 480;
		mStage.mTouch.touch(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Presses and lifts the pull button, with the timing cursor's tip at the given x. */
	private int pullWithTipAt(float tip) {
		BaseObject cursor = Obj.mObjects[Obj.METER_TIMING];
		// With width 0.25 the tip is mX + 0.125, so a tip of 0.75 puts the cursor at 0.625.
		cursor.mWidth = 0.25f;
		cursor.mPosition.mX = tip - 0.125f;
		// Cleared first so the value returned comes from this press alone.
		PlayerManager.mPullJudge = PlayerManager.PULL_NON;
		touchPull(MotionEvent.ACTION_DOWN);
		touchPull(MotionEvent.ACTION_UP);
		return PlayerManager.mPullJudge;
	}

	@Test
	public void aPullSucceedsWithTheTipInsideTheZoneEdgesIncluded() {
		BaseObject zone = Obj.mObjects[Obj.GAUGE_RED_TIMING];
		zone.mPosition.mX = 0.5f;
		zone.mWidth = 0.5f;
		// The timing meter starts inactive, and a pull then gives no judgement at all.
		assertEquals(PlayerManager.PULL_NON, pullWithTipAt(0.5f));
		Obj.mObjects[Obj.METER_TIMING].mIsActive = true;
		assertEquals(PlayerManager.PULL_SUCCESS, pullWithTipAt(0.5f));
		// The zone at 0.5 with width 0.5 spans 0.25..0.75, and both edges count as inside.
		assertEquals(PlayerManager.PULL_SUCCESS, pullWithTipAt(0.25f));
		assertEquals(PlayerManager.PULL_SUCCESS, pullWithTipAt(0.75f));
		assertEquals(PlayerManager.PULL_FAILURE, pullWithTipAt(0.2f));
		assertEquals(PlayerManager.PULL_FAILURE, pullWithTipAt(0.8f));

		// A gesture the system cancels lets the button go, so the next press judges again.
		touchPull(MotionEvent.ACTION_DOWN);
		// After the cancel the button's mode is back to TouchManager.NORMAL, so the press that
		// follows is judged again.
		touchPull(MotionEvent.ACTION_CANCEL);
		assertEquals(TouchManager.NORMAL, Obj.mObjects[Obj.BUTTON_PULL].mMode);
		assertEquals(PlayerManager.PULL_SUCCESS, pullWithTipAt(0.5f));
	}

	@Test
	public void eachFishsLevelShowsInThreeDigitsOverIt() {
		Global.mStage = 10;
		// Building a second StageManager replaces the table with stage 10's, which NumberManager
		// then reads.
		new StageManager();
		NumberManager numbers = new NumberManager();
		numbers.update();
		for (int k = 0; k < Obj.LEVEL_MAX - Obj.LEVEL; k++) {
			// Three parts per fish: k / 3 picks the fish and k % 3 the place (units, tens,
			// hundreds). For level 123 and k = 4 the digit is (int)(12.3) % 10 = 2, drawn W * 1.2
			// left of the fish.
			Fish fish = (Fish) Obj.mObjects[Obj.FISH + k / 3];
			BaseObject part = Obj.mObjects[Obj.LEVEL + k];
			int digit = (int) (fish.mLevel / Math.pow(10, k % 3)) % 10;
			assertEquals(NumberManager.TEXTURE_X + digit * NumberManager.TEXTURE_W, part.mTextureX, 1e-5f);
			assertEquals(fish.mPosition.mX - NumberManager.W * (0.5f + 0.7f * (k % 3)), part.mPosition.mX, 1e-5f);
			assertEquals(fish.mIsActive, part.mIsActive);
		}
	}

	@Test
	public void theBaitMeetsAFishWithinItsWidthAcrossAndItsHeightUpAndDown() {
		// Every other fish is set escaping so only the first can meet the bait; the loop stops at
		// the first empty slot.
		for (int i = Obj.FISH; Obj.mObjects[i] != null; i++) {
			Obj.mObjects[i].mMode = Fish.ESCAPE;
		}
		BaseObject fish = Obj.mObjects[Obj.FISH];
		fish.mMode = Fish.REGULAR;
		fish.mPosition.mX = 0f;
		fish.mPosition.mY = 0f;
		// The negative width, as on a fish facing the other way, still spans 0.4 across.
		fish.mWidth = -0.4f;
		fish.mHeight = 0.2f;
		BaseObject bait = Obj.mObjects[PlayerManager.HIT];
		bait.mPosition.mX = 0f;
		bait.mPosition.mY = 0.15f;
		// 0.15 above the centre is beyond half the height (0.1), so no hit; 0.15 across is within
		// half the width (0.2), so a hit.
		assertFalse(mStage.mPlayer.hitFish());
		bait.mPosition.mX = 0.15f;
		bait.mPosition.mY = 0f;
		assertTrue(mStage.mPlayer.hitFish());
	}

	/** Ends the stage with a catch of the given score and returns its rank. */
	private int clearWith(int score) {
		// Global.mStageActivity is given a created activity before update runs the clear.
		Global.mStageActivity = Robolectric.buildActivity(Activity.class).create().get();
		Global.mScore = score;
		Global.mNewRecord = Global.NORMAL_RECORD;
		Global.mIsGameClear = true;
		mStage.update();
		assertEquals(Global.RESULT, Global.mScene);
		return Global.mNewRecord;
	}

	@Test
	public void aRecordRanksAgainstAllTimeAndToday() {
		// Same format as the stored dates, so the second row counts as today's.
		String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		Global.mDatabaseAdapter.insertScore("Player", 50, 0, "2020-01-01 00:00:00", "US");
		Global.mDatabaseAdapter.insertScore("Player", 30, 0, today, "US");
		// 30 only ties today's best, so normal. 40 beats today's best but not the 50 of all time,
		// so today. 60 beats 50. Each clear saves its score: 2 rows plus 3 clears make 5.
		assertEquals(Global.NORMAL_RECORD, clearWith(30));
		assertEquals(Global.TODAY_RECORD, clearWith(40));
		assertEquals(Global.NEW_RECORD, clearWith(60));
		assertEquals(5, Global.mDatabaseAdapter.getAllScore().getCount());
	}

	@Test
	public void everyFishSwimsTheWayItFacesForItsDrawnMilliseconds() throws Exception {
		for (int n = 1; n <= 40; n++) {
			// Fish01 to Fish40 are loaded by name and built with the same arguments.
			Class<?> kind = Class.forName(String.format("com.beldavan.fish.Fish%02d", n));
			String name = kind.getSimpleName();
			Fish fish = (Fish) kind.getConstructor(int.class, float.class, float.class, float.class, float.class)
					.newInstance(0, 0f, 0f, 1f, 1f);
			Field start = kind.getField("mRegularInit"), time = kind.getField("mRegularTime");
			Method roll = kind.getMethod("init");
			// init is rolled until it picks a regular swim facing with width at most 0, moving,
			// and lasting at least 100 ms.
			do {
				roll.invoke(fish);
			} while (fish.mMode != Fish.REGULAR || fish.mWidth > 0 || fish.mSpeed == 0 || time.getLong(fish) < 100);
			assertTrue(name, fish.mSpeed < 0);
			long began = start.getLong(fish);
			// An update straight after init keeps the mode and the start time, as the swim time
			// has not run out.
			fish.update();
			assertEquals(name, Fish.REGULAR, fish.mMode);
			assertEquals(name, began, start.getLong(fish));
			// With the start 3 s back, the update must either leave the regular mode or restart
			// its time.
			long past = System.currentTimeMillis() - 3000;
			start.setLong(fish, past);
			fish.update();
			assertTrue(name, fish.mMode != Fish.REGULAR || start.getLong(fish) != past);

			// An escaped fish turned round into the accelerating mode starts from one step its own way.
			do {
				// The speed is set to ESCAPE_SPEED before each roll, as for an escaped fish, until
				// init picks the accelerating mode facing the same way.
				fish.mSpeed = Fish.ESCAPE_SPEED;
				roll.invoke(fish);
			} while (fish.mMode != Fish.AXEL || fish.mWidth > 0 || kind.getField("mAxelSpeed").getFloat(fish) == 0);
			assertTrue(name, fish.mSpeed < 0);
		}
	}
}
