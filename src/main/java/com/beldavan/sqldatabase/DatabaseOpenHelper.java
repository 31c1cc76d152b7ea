package com.beldavan.sqldatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * データベースの作成
 * DatabaseAdapter reads the columns by index, so each table keeps this order.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "fisherman.db";
	private static final int DB_VERSION = 1;

	public DatabaseOpenHelper(final Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tbl_player (player_id INTEGER PRIMARY KEY AUTOINCREMENT, player_name TEXT)");
		db.execSQL("CREATE TABLE tbl_stage (stage_id INTEGER PRIMARY KEY AUTOINCREMENT, stage_name TEXT, stage_mode INTEGER)");
		db.execSQL("CREATE TABLE tbl_fish (fish_id INTEGER PRIMARY KEY AUTOINCREMENT, fish_name TEXT, fish_mode INTEGER)");
		// score_point is INTEGER, so the float insertScore writes reads back as a whole number.
		db.execSQL("CREATE TABLE tbl_score (score_id INTEGER PRIMARY KEY AUTOINCREMENT, score_name TEXT, "
				+ "score_point INTEGER, score_level INTEGER, score_date TEXT, score_country TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
