/*
 * Acts as the hub the app returns to between scenes. onCreate sets a full-screen window that keeps
 * the screen on, and it stores this activity, the analytics tracker and an initialised database in
 * Global. Each onResume then starts the activity named by Global.mScene, or finishes on END. The
 * back key and onDestroy set mScene so the hub knows whether to exit or restart at the title.
 */
package com.beldavan.fisherman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.collection.CollectionActivity;
import com.beldavan.ranking.RankingActivity;
import com.beldavan.result.ResultActivity;
import com.beldavan.sqldatabase.DatabaseAdapter;
import com.beldavan.stage.StageActivity;
import com.beldavan.stageselect.StageSelectActivity;
import com.beldavan.title.TitleActivity;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class MainActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before any content is added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Global.mMainActivity = this;
		Global.mTracker = new Analytics(GoogleAnalyticsTracker.getInstance(), this);
		Global.mDatabaseAdapter = new DatabaseAdapter(this);
		Global.mDatabaseAdapter.initDatabase();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every return to this activity, so the scene set last decides what opens next,
		// and MAIN or an unknown value opens nothing.
		switch (Global.mScene) {
		case Global.TITLE:
			Intent intentTitle = new Intent(this, TitleActivity.class);
			startActivity(intentTitle);
			break;
		case Global.STAGE_SELECT:
			Intent intentStageCategory = new Intent(this, StageSelectActivity.class);
			startActivity(intentStageCategory);
			break;
		case Global.STAGE:
			Intent intentBattle = new Intent(this, StageActivity.class);
			startActivity(intentBattle);
			break;
		case Global.RESULT:
			Intent intentResult = new Intent(this, ResultActivity.class);
			startActivity(intentResult);
			break;
		case Global.RANKING:
			Intent intentRanking = new Intent(this, RankingActivity.class);
			startActivity(intentRanking);
			break;
		case Global.COLLECTION:
			Intent intentCollection = new Intent(this, CollectionActivity.class);
			startActivity(intentCollection);
			break;
		case Global.END:
			finish();
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			// END is stored before finishing, and the event still passes to the superclass below.
			case KeyEvent.KEYCODE_BACK:
				Global.mScene = Global.END;
				finish();
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Global outlives this activity in the same process. Without this reset, a relaunch would
		// read END in onResume and finish at once.
		Global.mScene = Global.TITLE;
	}
}
