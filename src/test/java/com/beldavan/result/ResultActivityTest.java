/*
 * Tests the result screen after a catch. Each test leaves a 45-point score for Player and fish
 * variety 1 in the globals, sets the record kind in Global.mNewRecord and opens the screen through
 * the hub. New and today's records are sent to a RankingServer on Global.SERVER_URL's port from a
 * thread the screen keeps in its private thread field. The tests join that thread, then read back
 * what the server kept. Other tests cover the failure layout, an unreachable server and the
 * buttons that pick the next scene.
 */
package com.beldavan.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.MainActivity;
import com.beldavan.fisherman.R;
import com.beldavan.more.MoreActivity;

import fishermanweb.RankingServer;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	private ActivityController<MainActivity> mHub;
	private RankingServer mServer;

	@Before
	public void catchAFish() throws Exception {
		mHub = Hub.start();
		// What a stage leaves when fish 1 is caught.
		Global.mDatabaseAdapter.insertScore("Player", 45, 0, "2026-01-02 03:04:05", "US");
		Global.mVariety = 1;
		Global.mScene = Global.RESULT;
	}

	@After
	public void stopServer() {
		if (mServer != null) {
			mServer.stop();
		}
	}

	private ResultActivity open(int record) {
		Global.mNewRecord = record;
		return Hub.next(mHub, ResultActivity.class).get();
	}

	private static String text(ResultActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	/** Waits for the screen's sending thread, if any, without letting the main thread run. */
	private static void afterTheSend(ResultActivity result) throws Exception {
		// The field is private, so it is read by reflection. A null field means no send was
		// started, and the join gives up after 10 seconds.
		Field sender = ResultActivity.class.getDeclaredField("thread");
		sender.setAccessible(true);
		if (sender.get(result) != null) {
			((Thread) sender.get(result)).join(10000);
		}
	}

	private JSONArray kept() throws Exception {
		// The same request the ranking screen makes, listing every score the server kept.
		return new JSONArray(new RestWebServiceClient(Global.SERVER_URL + "get_ranking.rs").webPost("", new ArrayList<NameValuePair>()));
	}

	private void startServer() throws Exception {
		mServer = new RankingServer(new URL(Global.SERVER_URL).getPort());
	}

	@Test
	public void newRecordShowsTheFishAndSendsTheScore() throws Exception {
		startServer();
		// The server must be listening before the screen opens, because opening with a new record
		// starts the send.
		ResultActivity result = open(Global.NEW_RECORD);
		assertEquals("New record!!", text(result, R.id.textView_recordMessage));
		assertEquals("45cm", text(result, R.id.textView_score));
		ImageView fish = (ImageView) result.findViewById(R.id.imageViewFish);
		assertEquals(View.VISIBLE, fish.getVisibility());
		// A 128 x 128 cell of maping2, shown twice as large.
		assertEquals(256, ((BitmapDrawable) fish.getDrawable()).getBitmap().getWidth());
		// Sent by the screen's own thread: the main thread stays free.
		afterTheSend(result);
		JSONArray kept = kept();
		assertEquals(1, kept.length());
		assertEquals("Player", kept.getJSONObject(0).getString("user_name"));
		assertEquals(45, kept.getJSONObject(0).getInt("user_point"));
	}

	@Test
	public void todaysRecordIsSentToo() throws Exception {
		startServer();
		ResultActivity result = open(Global.TODAY_RECORD);
		assertEquals(View.VISIBLE, result.findViewById(R.id.textView_recordMessage).getVisibility());
		assertEquals("Tday's new record!!", text(result, R.id.textView_recordMessage));
		afterTheSend(result);
		assertEquals(1, kept().length());
	}

	@Test
	public void aPlainCatchSendsNothing() throws Exception {
		startServer();
		ResultActivity result = open(Global.NORMAL_RECORD);
		assertEquals(View.INVISIBLE, result.findViewById(R.id.textView_recordMessage).getVisibility());
		assertEquals("45cm", text(result, R.id.textView_score));
		afterTheSend(result);
		// A normal record starts no send, so the server keeps nothing.
		assertEquals(0, kept().length());
	}

	@Test
	public void aFailureShowsNoCatch() {
		// No server is needed, because a failure shows no score text and hides both pictures.
		ResultActivity result = open(Global.RESULT_FAILURE);
		assertEquals("Failure...", text(result, R.id.textView_recordMessage));
		assertEquals("", text(result, R.id.textView_score));
		assertEquals("", text(result, R.id.textView_scoreText));
		assertEquals(View.INVISIBLE, result.findViewById(R.id.imageViewFish).getVisibility());
		assertEquals(View.INVISIBLE, result.findViewById(R.id.ImageViewSuccess).getVisibility());
	}

	@Test
	public void anUnreachableServerIsReported() throws Exception {
		// No server runs, so the send fails. The dialog appears only after the main looper is
		// idled, so the failure is reported on the main thread.
		afterTheSend(open(Global.NEW_RECORD));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Transmission failure", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void buttonsChooseTheNextScene() {
		String[] buttons = { "Title", "Retry", "Collection", "Ranking" };
		int[] scenes = { Global.TITLE, Global.STAGE, Global.COLLECTION, Global.RANKING };
		for (int i = 0; i < buttons.length; i++) {
			// Reset each round, because the previous button changed the scene and Hub.next needs
			// RESULT to get a result screen back.
			Global.mScene = Global.RESULT;
			ResultActivity result = open(Global.NORMAL_RECORD);
			Hub.withText(result, buttons[i]).performClick();
			assertEquals(scenes[i], Global.mScene);
			assertTrue(result.isFinishing());
		}
		Global.mScene = Global.RESULT;
		ResultActivity result = open(Global.NORMAL_RECORD);
		Hub.withText(result, "More").performClick();
		// More starts MoreActivity directly rather than by changing the scene.
		assertEquals(MoreActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back from the result screen also returns to the title.
		assertEquals(Global.TITLE, Global.mScene);
	}
}
