/*
 * Wraps one SQLite connection for four tables: tbl_score for results, tbl_player for the name,
 * tbl_stage for stage modes and tbl_fish for which fish were caught. open must run before any
 * other call, since every query and write goes through the database field it sets. Inserts and
 * updates build ContentValues through small private builders. Reads either return raw cursors that
 * the caller must close or pull one value out of column 1 or 2 by position. initDatabase seeds
 * missing rows on first run.
 */
package com.beldavan.sqldatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import static com.beldavan.fisherman.Global.DEFAULT_NAME;
import static com.beldavan.fisherman.Global.mDatabaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * データベースが扱うアダプター
 * 全てのデータベース処理はここへ集約
 */
public class DatabaseAdapter {	
	
	/**
	 * Set by open; null until then.
	 */
	private DatabaseOpenHelper dbHelper;
	private SQLiteDatabase database;
	/**
	 * Kept from the constructor only so open can create the helper later.
	 */
	private Context context;
	
	/**
	 * コンストラクタ
	 * 	初期化処理
	 * @param context コンテキスト
	 */
	public DatabaseAdapter(final Context context) {
		this.context = context;
	}
	
	/**
	 * データベースオープン
	 * @return
	 * @throws SQLException
	 */
	public DatabaseAdapter open() throws SQLException {
		// Creates a new helper on every call and keeps the writable database it returns.
		dbHelper = new DatabaseOpenHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * データベースクローズ
	 */
	public void close() {
		// Closes through the helper; the adapter must be opened again before further use.
		dbHelper.close();
	}
	
	/**
	 * データベースの初期化
	 * 中身が空だったり何か足りなかったら追加
	 */
	public void initDatabase(){
		//データベースをopenにする
		mDatabaseAdapter.open();
		
		// The open and the inserts go through the shared Global instance while the reads below use
		// this object's own connection, so this method is meant to be called on that same
		// instance.
		Cursor cursor;
		int count;
		

        // Playerの初期値を挿入
		cursor = getPlayerParam();
		count = cursor.getCount();
		cursor.close();
		
		// Seeds the player table with DEFAULT_NAME only when it is empty, so a saved name is kept.
		if ( count <= 0 )
		{
			mDatabaseAdapter.insertPlayerParam(DEFAULT_NAME);
		}
		
        // StageParamの初期値を挿入
		cursor = getStageParam();
		count = cursor.getCount();
		cursor.close();
		
		// The stage table is seeded only when empty, with stage "1" in mode 1.
		if ( count <= 0 )
		{
			mDatabaseAdapter.insertStageParam(String.valueOf(1),1);
			for ( int ii = 2 ; ii <= 1 ; ii ++ )
			{
				mDatabaseAdapter.insertStageParam(String.valueOf(ii),0);
			}
		}
		
		// FishParamの初期値を挿入
		cursor = getFishParam();
		// Adds one so the loop starts after the existing rows: with 10 rows it inserts names "11"
		// to "38" in mode 0, and with 38 or more it inserts none. This relies on the existing rows
		// being named 1 up to their count.
		count = cursor.getCount() + 1;
		cursor.close();
		
		// 存在しないデータだけ追加する
		for ( int ii = count ; ii <= 38 ; ii ++ )
		{
			mDatabaseAdapter.insertFishParam(String.valueOf(ii),0);
		}
	}
	
	// ScoreParamを記録するオブジェクトを作成
    private ContentValues createScoreContentValues(
    		final String name,
    		final float point,
    		final int  level,
    		final String date,
    		final String country) {
        ContentValues values = new ContentValues();
        values.put("score_name", name);
        values.put("score_point", point);
        values.put("score_level", level);
        values.put("score_date", date);
        values.put("score_country", country);
        return values;
    }
	
	/**
	 * スコアパラメータテーブルにデータを挿入するメソッド
	 * @param name ネーム
	 * @param point ポイント
	 * @param level レベル
	 * @param date 日付
	 * @param country 国
	 * @return 結果
	 */
	public long insertScore(final String name,
			final float point, final int level, final String date, final String country) {
		String playerName = name;
		// equalsIgnoreCase("") is true only for an empty string; a null name would throw here.
		if(name.equalsIgnoreCase("")){
			playerName = DEFAULT_NAME;
		}
		ContentValues cv = createScoreContentValues(playerName, point, level, date, country);
		
		// Returns the new row ID, or -1 if the insert fails.
		return database.insert("tbl_score", null, cv);
	}
	
	/**
	 * 全スコアデータ取得メソッド(ポイント順の降順)
	 * @return 全スコアデータ
	 */
	public Cursor getAllScore(){
		// Highest score_point first; the caller closes the cursor.
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_score" + " ORDER BY score_point desc ",null);
		return cur;
	}
	
	/**
	 * 新しい取得スコアデータ(日付順の降順)
	 * @return 全スコアデータ
	 */
	public Cursor getNewScoreParam(){
		// score_date is text, so newest-first order holds as long as dates are stored in a form
		// that sorts by time, like the yyyy-MM-dd prefix getTodayScore matches.
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_score" + " ORDER BY score_date desc ",null);
		return cur;
	}
	
	/**
	 * 新しい取得スコアデータ(日付順の降順)
	 * @return 最新スコア
	 */
	public int getNewScore(){
		// Same ordering as getNewScoreParam; column 2 is parsed as an int, so the table must have
		// a row and the stored point must read as a whole number.
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_score" + " ORDER BY score_date desc ",null);
		cur.moveToFirst();
		int newScore = Integer.parseInt( cur.getString(2) );
		cur.close();
		
		return newScore;
	}
	
	/**
	 * 最高スコアデータ取得メソッド
	 * @return 最高int型スコアデータ
	 */
	public int getHighScore(){
		// Returns 0 when the table is empty; otherwise the point of the top row.
		int highScore = 0;
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_score" + " ORDER BY score_point desc ",null);

		cur.moveToNext();
		if ( cur.getCount() > 0 )
		{
			highScore = Integer.parseInt( cur.getString(2) );
		}
		return highScore;
	}
	
	/**
	 * 本日最高スコアデータ取得メソッド
	 * @return 最高スコアデータ
	 */
	public int getTodayScore(){
		int todayScore = 0;
		
	 	// 本日の日付を取得する
	 	Calendar calendar = Calendar.getInstance();
	 	// SimpleDateFormatのインスタンスを生成
	 	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	 	// 本日の日付をLIKE条件の形式に変換
	 	String todayPattern = "'" + sdf.format(calendar.getTime()) + "%'";
		
		
		// The LIKE pattern is today's date in yyyy-MM-dd form, quoted, with % after it, so it
		// matches every score_date that starts with today's date; the highest of those points is
		// read, or 0 when none match.
		String where = " where score_date like ";
		
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_score" + where + todayPattern + " ORDER BY score_point desc ;",null);

		cur.moveToNext();
		if ( cur.getCount() > 0 )
		{
			todayScore = Integer.parseInt( cur.getString(2) );
		}
		return todayScore;
	}

	
	// PlayerParamを記録するオブジェクトを作成
    private ContentValues createPlayerContentValues(final String name) {
        ContentValues values = new ContentValues();
        values.put("player_name", name);
        return values;
    }
	
	/**
	 * プレイヤーパラメータテーブルにデータを挿入するメソッド
	 * @param name プレイヤー名
	 * @return 結果
	 */
	public long insertPlayerParam( String name ) {
		ContentValues cv = createPlayerContentValues(name);
		
		return database.insert("tbl_player", null, cv);
	}
	
	/**
	 * プレイヤーパラメータテーブルのデータを変更するメソッド
	 * @param name プレイヤー名
	 * @return 結果
	 */
	public long updatePlayerParam(String name) {
		Cursor cursor = getPlayerParam();
		cursor.moveToFirst();
		ContentValues cv = createPlayerContentValues(name);
		
		// Changes only the row with player_id 1; update returns the number of rows changed.
		return database.update("tbl_player", cv, "player_id = 1" , null);
	}
	
	/**
	 * 全パラメータ取得メソッド
	 * @return 全パラメータ
	 */
	public Cursor getPlayerParam(){
		// The caller must close the cursor.
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_player",null);
		return cur;
	}
	
	/**
	 * プレイヤー名取得
	 * @return プレイヤー名
	 */
	public String getPlayerName(){
		String name ;
		Cursor cursor = getPlayerParam();
		// Falls back to DEFAULT_NAME when the table is empty; otherwise column 1 of the first row
		// is the name.
		if(cursor.getCount() <= 0){
			name = DEFAULT_NAME;
		}else {
			cursor.moveToFirst();
			name = cursor.getString(1);
		}
		return name;
	}
	
	
	// StageParamを記録するオブジェクトを作成
    private ContentValues createStageContentValues(final String name,final int param) {
        ContentValues values = new ContentValues();
        values.put("stage_name", name);
        values.put("stage_mode", param);
        return values;
    } 

	/**
	 * ステージパラメータテーブルにデータを挿入するメソッド
	 * @param game ゲーム
	 * @param param パラメータ
	 * @return 結果
	 */
	public long insertStageParam( final String game, final int param ) {
		ContentValues cv = createStageContentValues(game,param);
		
		return database.insert("tbl_stage", null, cv);
	}
	
	/**
	 * ステージパラメータテーブルのデータを変更するメソッド
	 * @param game ゲーム
	 * @param param パラメータ
	 * @return 結果
	 */
	public long updateStageParam(final String game,final int param) {
		ContentValues cv = createStageContentValues(game,param);
		// Matches by stage_name through a bound argument, so the name is not pasted into the SQL.
		return database.update("tbl_stage", cv, "stage_name = ?", new String[] { game });
	}
	
	/**
	 * 全パラメータ取得メソッド
	 * @return 全パラメータ
	 */
	public Cursor getStageParam(){
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_stage",null);
		return cur;
	}

	// FishParamを記録するオブジェクトを作成
    private ContentValues createFishContentValues(final String name,final int param) {
        ContentValues values = new ContentValues();
        values.put("fish_name", name);
        values.put("fish_mode", param);
        return values;
    } 
	
	/**
	 * 魚パラメータテーブルにデータを挿入するメソッド
	 * @param name 釣果名前
	 * @param param パラメータ
	 * @return 結果
	 */
	public long insertFishParam( final String name, final int param ) {
		ContentValues cv = createFishContentValues(name,param);
		
		return database.insert("tbl_fish", null, cv);
	}
	
	/**
	 * 釣果テーブルのデータを変更するメソッド
	 * @param name 釣果名前
	 * @param param パラメータ
	 * @return 結果
	 */
	public long updateFishParam(final String name,final int param) {
		Cursor cursor = getFishParam();
		cursor.moveToFirst();
		ContentValues cv = createFishContentValues(name,param);
		
		// Matches by fish_name; returns the number of rows changed, 0 when the name is not stored.
		return database.update("tbl_fish", cv, "fish_name = ?", new String[] { name });
	}
	
	/**
	 * 全パラメータ取得メソッド
	 * @return 全パラメータ
	 */
	public Cursor getFishParam(){
		Cursor cur = database.rawQuery("SELECT * FROM " + "tbl_fish",null);
		return cur;
	}
	
	/**
	 * 魚釣果の取得状況を取得
	 * @return 取得状況
	 */
	public int getFishMode(String fishName){
		// Scans all fish rows for a case-insensitive match on column 1 and parses column 2 as the
		// mode; returns 0 when no name matches or the table is empty. Reads through the shared
		// Global instance.
		int result = 0;
		Cursor cursor = mDatabaseAdapter.getFishParam();
		cursor.moveToFirst();
		for(int i = 0 ; i < cursor.getCount() ; i++)
		{
			if(cursor.getString(1).equalsIgnoreCase( fishName ))
			{
				result = Integer.parseInt( cursor.getString(2) );
				break;
			}
			cursor.moveToNext();
		}
		cursor.close();
		return result;
	}
	
}
