/*
 * Opens the title screen through the hub and checks its name field, its scene buttons and its back
 * key. The field's text is saved to the database adapter as keys come, and a title built later
 * shows the saved name. Each scene button sets Global.mScene and finishes the title, so the hub
 * starts that scene next; More instead opens over it.
 */
package com.beldavan.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.MainActivity;
import com.beldavan.fisherman.R;
import com.beldavan.more.MoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
	private ActivityController<MainActivity> mHub;
	private TitleActivity mTitle;

	@Before
	public void openTitle() {
		mHub = Hub.start();
		mTitle = Hub.next(mHub, TitleActivity.class).get();
	}

	@Test
	public void showsAndKeepsThePlayersName() {
		EditText name = (EditText) mTitle.findViewById(R.id.editText_name);
		assertEquals("Player", name.getText().toString());
		name.setText("Ann");
		// A key release saves the field's text, so "Ann" is read back from the database.
		name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_N));
		assertEquals("Ann", Global.mDatabaseAdapter.getPlayerName());
		assertEquals("Ann", ((EditText) Hub.next(mHub, TitleActivity.class).get().findViewById(R.id.editText_name)).getText().toString());
	}

	@Test
	public void enterIsTakenOnlyWithAName() {
		EditText name = (EditText) mTitle.findViewById(R.id.editText_name);
		// The key listener is read from the view's listener info by reflection so that it can be
		// called with Enter directly.
		View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(name, "getListenerInfo"), "mOnKeyListener");
		KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
		assertTrue(listener.onKey(name, KeyEvent.KEYCODE_ENTER, enter));
		name.setText("");
		// An empty name makes Enter go untaken, yet the empty text is still what the adapter
		// keeps.
		assertFalse(listener.onKey(name, KeyEvent.KEYCODE_ENTER, enter));
		assertEquals("", Global.mDatabaseAdapter.getPlayerName());
	}

	@Test
	public void buttonsChooseTheNextScene() {
		String[] buttons = { "Play", "Ranking", "Collection" };
		int[] scenes = { Global.STAGE_SELECT, Global.RANKING, Global.COLLECTION };
		for (int i = 0; i < buttons.length; i++) {
			// The scene is reset each round so the hub starts a new title for the next button.
			Global.mScene = Global.TITLE;
			TitleActivity title = Hub.next(mHub, TitleActivity.class).get();
			Hub.withText(title, buttons[i]).performClick();
			assertEquals(scenes[i], Global.mScene);
			assertTrue(title.isFinishing());
		}
	}

	@Test
	public void moreOpensOverTheTitleAndBackEnds() {
		Hub.withText(mTitle, "More").performClick();
		// More starts MoreActivity without finishing the title, and back then sets the end scene.
		assertEquals(MoreActivity.class.getName(), shadowOf(mTitle).getNextStartedActivity().getComponent().getClassName());
		assertFalse(mTitle.isFinishing());
		mTitle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Global.END, Global.mScene);
	}
}
