/*
 * Shows a ranked list of fishing scores for one area, trimmed to one period. onCreate wires the
 * three area buttons and the period radio group to this activity. Each change stores the chosen
 * view id in mArea or mPeriod and calls showRanking to rebuild the screen. showRanking takes rows
 * from the local score cursor or from getServerScores, filters them by the bound from periodStart,
 * hands them to RankingAdapter and finds the player's rank. A row is a four-string array indexed
 * by NAME, POINT, COUNTRY and DATE, whichever source built it.
 */
package com.beldavan.ranking;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ランキング画面Activity
 * Lists the scores of one area (this device, this country or the world) for one period, best first.
 */
public class RankingActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	// 一行の列
	private static final int NAME = 0;
	private static final int POINT = 1;
	private static final int COUNTRY = 2;
	private static final int DATE = 3;

	/**
	 * View ids double as state: mArea is the id of the last area button clicked and mPeriod the
	 * checked radio button. The screen starts on the private list over all time.
	 */
	private int mArea = R.id.button_private;
	private int mPeriod = R.id.radioButton_all;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトルバーを消してフルスクリーンに。
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.ranking);

		// 広告の設定とアナリティクスに送信
		Global.setAd(this);
		Global.mTracker.trackPageView("Ranking");

		findViewById(R.id.button_private).setOnClickListener(this);
		findViewById(R.id.button_domestic).setOnClickListener(this);
		findViewById(R.id.button_world).setOnClickListener(this);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		// The default is checked before the listener is attached, so this call doesn't run
		// showRanking; the single first load happens at the end of onCreate.
		radioGroup.check(mPeriod);
		radioGroup.setOnCheckedChangeListener(this);

		showRanking();
	}

	/**
	 * 地域ボタン
	 */
	public void onClick(View v) {
		mArea = v.getId();
		showRanking();
	}

	/**
	 * 期間ボタン
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		mPeriod = checkedId;
		showRanking();
	}

	/**
	 * Reads the area's scores, keeps those of the period and shows them with the player's rank.
	 */
	private void showRanking() {
		TextView area = (TextView) findViewById(R.id.textView_area);
		List<String[]> scores = new ArrayList<String[]>();
		try {
			switch (mArea) {
			case R.id.button_private:
				area.setText("Private");
				// Rows keep the cursor's order. Columns 1, 2, 5 and 4 are score_name, score_point,
				// score_country and score_date in the tbl_score layout, which puts them in NAME,
				// POINT, COUNTRY, DATE order.
				Cursor c = Global.mDatabaseAdapter.getAllScore();
				while (c.moveToNext()) {
					scores.add(new String[] { c.getString(1), c.getString(2), c.getString(5), c.getString(4) });
				}
				break;
			case R.id.button_domestic:
				area.setText("Domestic");
				// The country comes from the current locale, e.g. "US", and must equal a server
				// row's country_code exactly.
				scores = getServerScores(getResources().getConfiguration().locale.getCountry());
				break;
			case R.id.button_world:
				area.setText("World");
				scores = getServerScores(null);
				break;
			}
		} catch (Exception e) {
			// A failed server fetch leaves scores as the empty list made above, so the rebuild
			// below shows no rows; the area label was already set before the call.
			showDialog("Failure", "Transmission failure");
		}

		List<String[]> shown = new ArrayList<String[]>();
		String from = periodStart();
		for (String[] score : scores) {
			// Plain string order works because each bound is a prefix of the stored timestamp
			// form. A daily bound has 10 characters, so a 19-character timestamp starting with
			// those 10 compares greater and is kept, and any earlier day compares lower. The empty
			// bound keeps every row.
			if (score[DATE].compareTo(from) >= 0) {
				shown.add(score);
			}
		}

		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new RankingAdapter(shown));

		String player = Global.mDatabaseAdapter.getPlayerName();
		String rank = "";
		// The rank is the 1-based position of the first filtered row whose name equals the stored
		// player name; with no match the label is cleared.
		for (int i = 0; i < shown.size(); i++) {
			if (shown.get(i)[NAME].equals(player)) {
				rank = "Your rank: " + (i + 1);
				break;
			}
		}
		((TextView) findViewById(R.id.textView_currentRank)).setText(rank);
	}

	/**
	 * The earliest score date the period keeps, in the "yyyy-MM-dd HH:mm:ss" form the scores use.
	 */
	private String periodStart() {
		Calendar calendar = Calendar.getInstance();
		switch (mPeriod) {
		case R.id.radioButton_daily:
			// Daily and monthly bounds are bare day or month prefixes, so they reach back to the
			// start of that day or month. Weekly is the exact time seven days ago.
			return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
		case R.id.radioButton_weekly:
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
		case R.id.radioButton_monthly:
			return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
		default:
			return "";
		}
	}

	/**
	 * ランキングサーバからスコアを取得 (best first). A country keeps only that country's scores.
	 */
	private List<String[]> getServerScores(String country) throws Exception {
		RestWebServiceClient restClient = new RestWebServiceClient(Global.SERVER_URL + "get_ranking.rs");
		// An empty POST fetches the server's whole list. A network error or a reply that isn't a
		// JSON array throws out to showRanking's catch.
		JSONArray array = new JSONArray(restClient.webPost("", new ArrayList<NameValuePair>()));
		List<String[]> scores = new ArrayList<String[]>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			if (country == null || country.equals(o.getString("country_code"))) {
				scores.add(new String[] { o.getString("user_name"), o.getString("user_point"),
						o.getString("country_code"), o.getString("date") });
			}
		}
		return scores;
	}

	/**
	 * アラートダイアログ表示メソッド
	 */
	public void showDialog(final String title, final String message) {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(title);
		ad.setMessage(message);
		ad.setPositiveButton("OK", null);
		ad.show();
	}

	/**
	 * キーイベント
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// The next scene becomes the title before the event goes on to the default
				// handling, which closes this screen.
				Global.mScene = Global.TITLE;
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * One ranking_list row a score, numbered from 1.
	 */
	private class RankingAdapter extends ArrayAdapter<String[]> {
		public RankingAdapter(List<String[]> scores) {
			super(RankingActivity.this, R.layout.ranking_list, scores);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			// Only a null convertView needs inflating, and every field is then overwritten, so a
			// recycled row keeps no stale text.
			if (row == null) {
				row = getLayoutInflater().inflate(R.layout.ranking_list, parent, false);
			}
			String[] score = getItem(position);
			((TextView) row.findViewById(R.id.textView_number)).setText(String.valueOf(position + 1));
			((TextView) row.findViewById(R.id.textView_name)).setText(score[NAME]);
			((TextView) row.findViewById(R.id.textView_score)).setText(score[POINT] + "cm");
			((TextView) row.findViewById(R.id.textView_country)).setText(score[COUNTRY]);
			((TextView) row.findViewById(R.id.textView_date)).setText(score[DATE]);
			return row;
		}
	}
}
