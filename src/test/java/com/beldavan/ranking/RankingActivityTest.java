/*
 * Tests the ranking screen against both sources. Scores are either inserted straight into the
 * local database or posted to a RankingServer on the port of Global.SERVER_URL through the same
 * submit_point.rs call the game makes. Each test starts the hub with the scene set to RANKING and
 * opens the screen through Hub.next; any server started is stopped afterwards. Rows are read back
 * as text through the list's adapter.
 */
package com.beldavan.ranking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.Hub;
import com.beldavan.fisherman.MainActivity;
import com.beldavan.fisherman.R;

import fishermanweb.RankingServer;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {
	private ActivityController<MainActivity> mHub;
	private RankingServer mServer;

	@Before
	public void openHub() {
		mHub = Hub.start();
		Global.mScene = Global.RANKING;
	}

	@After
	public void stopServer() {
		if (mServer != null) {
			mServer.stop();
		}
	}

	private RankingActivity open() {
		return Hub.next(mHub, RankingActivity.class).get();
	}

	/** Each row shown, as "number name score country". */
	private static List<String> rows(RankingActivity ranking) {
		ListView list = (ListView) ranking.findViewById(R.id.listView);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes getView inflate a fresh row each time. The date column is
			// left out of the text.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.textView_number) + " " + text(row, R.id.textView_name) + " "
					+ text(row, R.id.textView_score) + " " + text(row, R.id.textView_country));
		}
		return rows;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String daysAgo(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		// This is the same format the screen compares against, so these dates pass through the
		// period filter as real scores would.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
	}

	private void submit(String name, int point, String country) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_name", name));
		params.add(new BasicNameValuePair("user_point", String.valueOf(point)));
		params.add(new BasicNameValuePair("country_code", country));
		params.add(new BasicNameValuePair("user_level", "0"));
		new RestWebServiceClient(Global.SERVER_URL + "submit_point.rs").webPost("", params);
	}

	@Test
	public void privateRankingListsTheDevicesScoresBestFirst() {
		// Inserted worst to best, so the expected best-first list doesn't just repeat insertion
		// order. Player is second, which the rank line shows.
		Global.mDatabaseAdapter.insertScore("Ann", 30, 0, daysAgo(0), "JP");
		Global.mDatabaseAdapter.insertScore("Player", 45, 0, daysAgo(0), "JP");
		Global.mDatabaseAdapter.insertScore("Bob", 50, 0, daysAgo(0), "JP");
		RankingActivity ranking = open();
		assertEquals("Private", text(ranking.getWindow().getDecorView(), R.id.textView_area));
		assertEquals(List.of("1 Bob 50cm JP", "2 Player 45cm JP", "3 Ann 30cm JP"), rows(ranking));
		assertEquals("Your rank: 2", text(ranking.getWindow().getDecorView(), R.id.textView_currentRank));
	}

	@Test
	public void worldAndDomesticListTheServersScores() throws Exception {
		mServer = new RankingServer(new URL(Global.SERVER_URL).getPort());
		submit("Ann", 30, "US");
		submit("Eve", 60, "FR");
		submit("Bob", 40, "US");
		RankingActivity ranking = open();
		ranking.findViewById(R.id.button_world).performClick();
		assertEquals("World", text(ranking.getWindow().getDecorView(), R.id.textView_area));
		assertEquals(List.of("1 Eve 60cm FR", "2 Bob 40cm US", "3 Ann 30cm US"), rows(ranking));
		// The device's country is the locale's.
		ranking.findViewById(R.id.button_domestic).performClick();
		// Only the US rows remain, so the test expects the locale country to be US. No row is
		// named Player, so the rank line is empty.
		assertEquals(List.of("1 Bob 40cm US", "2 Ann 30cm US"), rows(ranking));
		assertEquals("", text(ranking.getWindow().getDecorView(), R.id.textView_currentRank));
	}

	@Test
	public void eachPeriodKeepsOnlyItsScores() {
		Global.mDatabaseAdapter.insertScore("Today", 10, 0, daysAgo(0), "US");
		Global.mDatabaseAdapter.insertScore("ThreeDaysAgo", 20, 0, daysAgo(3), "US");
		Global.mDatabaseAdapter.insertScore("FortyDaysAgo", 30, 0, daysAgo(40), "US");
		RankingActivity ranking = open();
		RadioGroup period = (RadioGroup) ranking.findViewById(R.id.radioGroup);
		assertEquals(R.id.radioButton_all, period.getCheckedRadioButtonId());
		assertEquals(3, rows(ranking).size());
		period.check(R.id.radioButton_daily);
		assertEquals(List.of("1 Today 10cm US"), rows(ranking));
		period.check(R.id.radioButton_weekly);
		// Weekly keeps the rows from three days ago and today but drops the one from forty days
		// ago. The two rows still come in point order, 20 above 10.
		assertEquals(List.of("1 ThreeDaysAgo 20cm US", "2 Today 10cm US"), rows(ranking));
		period.check(R.id.radioButton_monthly);
		// Monthly depends on the calendar: the row from three days ago counts only when its
		// yyyy-MM prefix matches today's. Forty days back always falls in an earlier month.
		boolean sameMonth = daysAgo(3).substring(0, 7).equals(daysAgo(0).substring(0, 7));
		assertEquals(sameMonth ? 2 : 1, rows(ranking).size());
	}

	@Test
	public void anUnreachableServerIsReportedAndBackEnds() {
		RankingActivity ranking = open();
		// No server was started here, so the world fetch fails, the failure dialog appears and the
		// list stays empty.
		ranking.findViewById(R.id.button_world).performClick();
		assertEquals("Transmission failure", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(0, rows(ranking).size());
		ranking.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Global.TITLE, Global.mScene);
	}
}
