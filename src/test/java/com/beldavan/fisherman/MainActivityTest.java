/*
 * Tests the hub activity. Starting it sets the tracker and opens the title, each scene value makes
 * a resume start that scene's screen, and the end scene or back finishes it.
 */
package com.beldavan.fisherman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.beldavan.collection.CollectionActivity;
import com.beldavan.ranking.RankingActivity;
import com.beldavan.result.ResultActivity;
import com.beldavan.stage.StageActivity;
import com.beldavan.stageselect.StageSelectActivity;
import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void seedsTheDatabaseOnceAndOpensTheTitle() {
		ActivityController<MainActivity> hub = Hub.start();
		assertNotNull(Global.mTracker);
		assertEquals(TitleActivity.class.getName(), shadowOf(hub.get()).getNextStartedActivity().getComponent().getClassName());
		// A second start runs the setup again on the same database. The counts of one player, one
		// stage and 38 fish show the seed rows aren't added twice.
		Hub.start();
		assertEquals("Player", Global.mDatabaseAdapter.getPlayerName());
		assertEquals(1, Global.mDatabaseAdapter.getPlayerParam().getCount());
		assertEquals(1, Global.mDatabaseAdapter.getStageParam().getCount());
		// The fish are keyed by their numbers, up to 38.
		assertEquals(38, Global.mDatabaseAdapter.getFishParam().getCount());
		assertEquals(0, Global.mDatabaseAdapter.getFishMode("38"));
	}

	@Test
	public void opensTheScreenOfEachScene() {
		ActivityController<MainActivity> hub = Hub.start();
		Class<?>[] screens = { TitleActivity.class, StageSelectActivity.class, StageActivity.class,
				ResultActivity.class, RankingActivity.class, CollectionActivity.class };
		// screens[scene - 1] relies on the scenes running consecutively from TITLE as 1 up to
		// COLLECTION, in the array's order.
		for (int scene = Global.TITLE; scene <= Global.COLLECTION; scene++) {
			Global.mScene = scene;
			// Clearing first makes the checked intent the one started by this resume, not an
			// earlier one.
			shadowOf(hub.get()).clearNextStartedActivities();
			hub.pause().resume();
			assertEquals(screens[scene - 1].getName(), shadowOf(hub.get()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void endSceneAndBackFinish() {
		ActivityController<MainActivity> hub = Hub.start();
		Global.mScene = Global.END;
		hub.pause().resume();
		assertTrue(hub.get().isFinishing());

		hub = Hub.start();
		// Back on the hub itself sets the scene to END and closes it.
		hub.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Global.END, Global.mScene);
		assertTrue(hub.get().isFinishing());
	}
}
