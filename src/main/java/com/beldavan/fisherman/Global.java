/*
 * Holds process-wide state shared by the activities and game objects: the current scene, texture
 * indices, database and tracker handles, and stage and result values. It also keeps the factors
 * that map layout and sheet pixels to world and texture units. Everything is static, so values
 * persist across activities for the life of the process. It also provides a time-seeded random
 * source with helpers, plus the ad banner setup.
 */
package com.beldavan.fisherman;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.beldavan.sqldatabase.DatabaseAdapter;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import jp.Adlantis.Android.AdlantisView;

public class Global {
	public static Activity mMainActivity;
	public static Activity mStageActivity;

	public static Context mContext;

	public static GL10 gl;

	/**
	 * Volatile, so a change made on one thread is seen by the others.
	 */
	public static volatile boolean mIsLoading = true;

	public static int mMapingTexture1 = 0;

	public static int mMapingTexture2 = 1;

	public static int mMapingTexture3 = 2;

	public static final int MAIN = 0;
	public static final int TITLE = 1;
	public static final int STAGE_SELECT = 2;
	public static final int STAGE = 3;
	public static final int RESULT = 4;
	public static final int RANKING = 5;
	public static final int COLLECTION = 6;
	public static final int END = 7;

	/**
	 * MainActivity.onResume starts the activity that matches this value.
	 */
	public static int mScene = TITLE;

	public static float mDisplayWidth;
	public static float mDisplayHeight;

	// DatabaseAdapter
	public static DatabaseAdapter mDatabaseAdapter;

	// GoogleAnalytics
	public static Analytics mTracker;

	// ランキングサーバ: the system property fisherman.server points it elsewhere.
	public static final String SERVER_URL = System.getProperty("fisherman.server",
			"http://203.0.113.13:8080/fishermanweb/");

	// ステージ系
	public static int mStage;

	// リザルト系
	public static int mScore;
	public static int mVariety;
	public static final int RESULT_FAILURE = -1;

	public static int mNewRecord;
	public static final int NORMAL_RECORD = 0;
	public static final int NEW_RECORD = 1;
	public static final int TODAY_RECORD = 2;

	// ボス系
	public static boolean mIsGameOver = false;
	public static boolean mIsGameClear = false;

	// CoundTimer
	public static boolean mIsActive = false;
	public static boolean mIsPlay = false;

	// デフォルト玩家名
	public static final String DEFAULT_NAME = "Player";

	// Display
	public static final double DISPLAY_H = 3.0;
	public static final double DISPLAY_W = 2.0;

	/**
	 * These are world units per pixel of an 800x480 layout.
	 */
	public static final double DISPLAY_RATE_H = DISPLAY_H / 800;
	public static final double DISPLAY_RATE_W = DISPLAY_W / 480;

	public static final double TEXTURE_H = 1024.0;
	public static final double TEXTURE_W = 1024.0;

	/**
	 * Maps sheet pixels to 0..1 texture coordinates on a 1024-pixel sheet.
	 */
	public static final double TEXTURE_RATE = 1.0 / TEXTURE_H;

	// Random
	public static Random rand;

	static {
		rand = new Random(System.currentTimeMillis());
	}

	/**
	 * The activity's layout must contain a LinearLayout with id linearLayoutAd, and the banner
	 * fills it with layout weight 1.
	 */
	public static void setAd(Activity activity) {
		AdlantisView adlantis = new AdlantisView(activity);
		adlantis
				.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT, 1));
		((LinearLayout) activity.findViewById(R.id.linearLayoutAd)).addView(adlantis);
	}

	/**
	 * The result lies in [min, max), and max must exceed min or Random.nextInt throws.
	 */
	public static int randomInt(int max, int min) {
		return rand.nextInt(max - min) + min;
	}

	/**
	 * Returns a multiple of 0.0001 in [0, range): 0.5 gives nextInt(5000), so 0 to 0.4999. A range
	 * under 0.0001 makes nextInt(0) throw.
	 */
	public static float randomFloat(float randomRange) {
		return rand.nextInt((int) (10000 * randomRange)) * 0.0001f;
	}
}
