/*
 * Opens the stage select screen through the hub and checks that a stage button records its stage
 * number and sets the stage scene before closing the screen. It also checks that back returns the
 * game to the title scene.
 */
package com.beldavan.stageselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.MainActivity;
import com.beldavan.fisherman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StageSelectActivityTest {
	@Test
	public void aButtonChoosesItsStage() {
		ActivityController<MainActivity> hub = Hub.start();
		Global.mScene = Global.STAGE_SELECT;
		StageSelectActivity select = Hub.next(hub, StageSelectActivity.class).get();
		// stageButton1_10 sets Global.mStage to 10 and finishes the screen, so the hub starts the
		// stage next.
		select.findViewById(R.id.stageButton1_10).performClick();
		assertEquals(10, Global.mStage);
		assertEquals(Global.STAGE, Global.mScene);
		assertTrue(select.isFinishing());
	}

	@Test
	public void backGoesToTheTitle() {
		ActivityController<MainActivity> hub = Hub.start();
		Global.mScene = Global.STAGE_SELECT;
		// Back only sets the scene; the hub starts the title when it comes to the front.
		Hub.next(hub, StageSelectActivity.class).get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Global.TITLE, Global.mScene);
	}
}
