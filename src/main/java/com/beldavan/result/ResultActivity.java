/*
 * Shows the outcome of one round from flags held in Global: a record banner chosen by mNewRecord,
 * a fish tile cut from a sprite sheet and doubled in size when mVariety is a catch, and the newest
 * stored score in centimetres. For a new or today's record it shows a spinner and starts a worker
 * thread. That thread waits one second, posts the newest score to the ranking server, then tells a
 * Handler on the UI thread to close the spinner. Navigation buttons log an analytics event, store
 * the next scene in Global.mScene and finish, while the More button opens MoreActivity on top.
 * mNewRecord is reset to NORMAL_RECORD at the end of onCreate, so the banner reflects only the
 * round just finished.
 */
package com.beldavan.result;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;
import com.beldavan.more.MoreActivity;

import static com.beldavan.fisherman.Global.mNewRecord;
import static com.beldavan.fisherman.Global.mVariety;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 結果画面Activity
 *
 */
public class ResultActivity extends Activity implements Runnable{
	
	/**
	 * Static so the Handler, which runs later on the UI thread, can dismiss the dialog that
	 * setWait showed; it is null again after dismissal.
	 */
	private static ProgressDialog waitDialog;
	/**
	 * Worker that runs this activity's run(); at most one is started per onCreate, since only one
	 * switch case reaches setWait.
	 */
	private Thread thread;
	
	/**
	 * onCreateメソッド
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトルバーを消してフルスクリーンに。
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// フルスクリーン設定と画面の常時点灯
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// LayOutの設定
		setContentView(R.layout.result);
		
		// 広告の設定とアナリティクスに送信
		Global.setAd(this);
		Global.mTracker.trackPageView("result");
		
		//レコードの記録に応じたフラグの取得(レコード内容に応じたTextView表示)
		TextView recordMessage = (TextView) findViewById(R.id.textView_recordMessage);
		// mNewRecord is set before this screen opens; each case decides whether the banner shows
		// and whether the score is sent (only NEW_RECORD and TODAY_RECORD call setWait). A value
		// matching no case leaves the banner as the layout defines it.
		switch(mNewRecord){
		case Global.NORMAL_RECORD:
			recordMessage.setVisibility(View.INVISIBLE);
			break;
		case Global.NEW_RECORD:
			recordMessage.setVisibility(View.VISIBLE);
			recordMessage.setText("New record!!");
			
			// Sends the score to the ranking server in the background while a spinner covers the
			// screen.
			setWait();
			break;
		case Global.TODAY_RECORD:
			recordMessage.setVisibility(View.VISIBLE);
			recordMessage.setText("Tday's new record!!");
			
			setWait();
			break;
		case Global.RESULT_FAILURE:
			//スコアが取れなかったときの表示変更
			//(分かりにくくなるので、余計なTextViewはINVISIBLE)
			recordMessage.setText("Failure...");
			recordMessage.setTextColor(Color.GRAY);
			recordMessage.setVisibility(View.VISIBLE);
			// Forcing mVariety to RESULT_FAILURE makes the fish-drawing block below skip, whatever
			// fish value was left from earlier.
			mVariety = Global.RESULT_FAILURE;
			ImageView imageViewSuccess = (ImageView)findViewById( R.id.ImageViewSuccess );
			imageViewSuccess.setVisibility(View.INVISIBLE);
			break;
		}
		
		//魚画像の取得(一旦非表示)
		ImageView imageViewFish = (ImageView)findViewById( R.id.imageViewFish );
		// Hidden first and shown only after a tile has been cut, so a failed round leaves it
		// hidden.
		imageViewFish.setVisibility(View.INVISIBLE);
		
		//釣果ありの描画
		if( mVariety != Global.RESULT_FAILURE)
		{
			// The sprite sheet holds the fish tiles; a non-mutable decode is copied to a mutable
			// ARGB_8888 bitmap.
			Bitmap image  = BitmapFactory.decodeResource(getResources(), R.drawable.maping2 );
			if (!(image.isMutable())) {
				image = image.copy(Bitmap.Config.ARGB_8888, true);
			}
			
			//魚ごとの絵をセット
			int setX = 0;
			int setY = 0;
			int width = 0;
			int height = 0;
			//指定した絵で場合を分岐
			switch(mVariety){
			case 1:
				setX = 0;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 2:
				setX = 0;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 3:
				setX = 0;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 4:
				setX = 0;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 5:
				setX = 0;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 6:
				setX = 128;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 7:
				setX = 128;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 8:
				setX = 128;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 9:
				setX = 128;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 10:
				setX = 128;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 11:
				setX = 256;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 12:
				setX = 256;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 13:
				setX = 256;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 14:
				setX = 256;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 15:
				setX = 256;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 16:
				setX = 384;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 17:
				setX = 384;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 18:
				setX = 384;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 19:
				setX = 384;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 20:
				setX = 384;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 21:
				setX = 512;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 22:
				setX = 512;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 23:
				setX = 512;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 24:
				setX = 512;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 25:
				setX = 512;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 26:
				setX = 640;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 27:
				setX = 640;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 28:
				setX = 640;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 29:
				setX = 640;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 30:
				setX = 640;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 31:
				setX = 768;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 32:
				setX = 768;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 33:
				setX = 768;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 34:
				setX = 768;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 35:
				setX = 768;
				setY = 736;
				width = 128;
				height = 128;
				break;
			case 36:
				setX = 896;
				setY = 224;
				width = 128;
				height = 128;
				break;
			case 37:
				setX = 896;
				setY = 352;
				width = 128;
				height = 128;
				break;
			case 38:
				setX = 896;
				setY = 480;
				width = 128;
				height = 128;
				break;
			case 39:
				setX = 896;
				setY = 608;
				width = 128;
				height = 128;
				break;
			case 40:
				setX = 896;
				setY = 736;
				width = 128;
				height = 128;
				break;
			}
			
			// Copies the tile's pixels row by row into a width*height array with stride width,
			// then writes them into a new bitmap of just the tile's size.
			int[] dots = new int[width*height];	//切り出し範囲のドットを一時保存する
			image.getPixels(dots, 0, width, setX, setY, width, height);   //(setX, setY)を左上として指定サイズを切り出す
			image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); //切り出しサイズのbitmapを作成する
			image.setPixels(dots, 0, width, 0, 0, width, height);//配列dotsのデータを順番に書き込む
			// A 0 degree rotation leaves the image unchanged; the 2x scale turns a 128x128 tile
			// into 256x256 when the matrix is applied, with filtering on.
			Matrix matrix = new Matrix();    
			matrix.postRotate(0); // 0度回転
			matrix.postScale(2, 2); // 2倍に拡大
			//拡大したbitmapを作成
			image = Bitmap.createBitmap(image,0,0, width, height, matrix, true);
			
			imageViewFish.setVisibility(View.VISIBLE);
			imageViewFish.setImageBitmap(image);
		}

		//スコアの記録を取得
		String score = "";
		// Read only when a score exists; on failure score stays empty and the cm text is cleared
		// below anyway.
		if(mNewRecord != Global.RESULT_FAILURE)
		{
			// getNewScore parses column 2 of the row with the latest score_date, so a score row
			// must already be stored.
			score = String.valueOf(Global.mDatabaseAdapter.getNewScore());
		}
		TextView textViewScore = (TextView) findViewById(R.id.textView_score);
		textViewScore.setText(score + "cm");
		
		
		//釣果なしの場合の表示
		if(Global.RESULT_FAILURE == mNewRecord){
			// Clears both the value and its label so a failed round shows only the Failure banner.
			textViewScore.setText("");
			TextView scoreText = (TextView) findViewById(R.id.textView_scoreText);
			scoreText.setText("");
		}
		
		//スコアの記録を取得後、mNewRecordはリセット
		mNewRecord = Global.NORMAL_RECORD;
	}
	
	
	/**
	 * Must be called on the UI thread, since it shows a dialog; the dialog is kept in the static
	 * field so the Handler can later dismiss it.
	 */
	private void setWait(){		
		waitDialog = new ProgressDialog(this);
		waitDialog.setMessage("Loading...");
		// スタイル：スピナー
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// メッセージを表示
		waitDialog.show();
		
		// スレッド開始
		thread = new Thread(this);
		thread.start();
		
	}
	
	/**
	 * Runs on the worker thread: a one-second pause, the network post, then a message that hands
	 * control back to the UI thread. An interrupt during the pause only shortens it.
	 */
	public void run(){
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		
		// ランキングへのスコア送信 (off the UI thread, which may not touch the network)
		insert();
		// The message content is ignored, so any message closes the spinner; it is sent after
		// insert returns, whether the post succeeded or not.
		handler.sendEmptyMessage(0);
	}
	
	/**
	 * Built with the no-argument constructor while the activity is constructed on the main thread,
	 * so messages are handled on the main looper, where touching the dialog is allowed.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			waitDialog.dismiss();
			waitDialog = null;
		}
	};


	
	/**
	 * ランキングサーバへのスコア送信
	 */
	public void insert(){
		
		// Used only for the device ID sent with the score.
		TelephonyManager tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		
		// Posts go to Global.SERVER_URL with "submit_point.rs" appended.
		RestWebServiceClient restClient = new RestWebServiceClient(Global.SERVER_URL + "submit_point.rs");

		//アプリ内データベースから情報を取得
		String user_name = Global.mDatabaseAdapter.getPlayerName();
		// Takes column 2 of the newest row by score_date as text, the same row onCreate displayed;
		// the cursor must have a row, or moveToFirst returns false and getString fails.
		Cursor c = Global.mDatabaseAdapter.getNewScoreParam();
		c.moveToFirst();
		String user_point = c.getString(2);
		c.close();
		
		// An empty stored name is replaced before sending.
		if(user_name.equalsIgnoreCase("")){
			user_name = Global.DEFAULT_NAME;
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_name", user_name));
	    params.add(new BasicNameValuePair("user_point", user_point));
	    // Country comes from the configuration locale, so it is an empty string when the locale
	    // has no country.
	    params.add(new BasicNameValuePair("country_code", getResources().getConfiguration().locale.getCountry()));
	    params.add(new BasicNameValuePair("device_id", tel.getDeviceId()));
	    params.add(new BasicNameValuePair("user_level", "0"));
	    
	    try {
			// Any exception from the post is caught here; the failure dialog is posted to the UI
			// thread because this code runs on the worker thread.
			restClient.webPost("", params);
		} catch (Exception e) {
			runOnUiThread(new Runnable() {
				public void run() {
					showDialog("Failure", "Transmission failure");
				}
			});
		}
	}
	
	/**
	 * アラートダイアログ表示メソッド
	 * @param title
	 * @param message
	 */
	public void showDialog(final String title, final String message) {
		// Needs the UI thread and a live activity window; insert reaches it through runOnUiThread.
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(title);
		ad.setMessage(message);
		ad.setPositiveButton("OK", null);
		ad.show();
	}
	/**
	 * タイトルへボタン
	 * @param view
	 */
	public void buttonTitle(View view) {
		// Each navigation button logs a click, stores the scene to go to in the shared
		// Global.mScene, and closes this screen.
		Global.mTracker.trackEvent("Result", "Click", "Result_Title", 1);
		
		Global.mScene = Global.TITLE;
		finish();
	}

	/**
	 * もう一回ボタン
	 * @param view
	 */
	public void buttonRetry(View view) {
		Global.mTracker.trackEvent("Result", "Click", "Result_Retry", 1);
		
		Global.mScene = Global.STAGE;
		finish();
	}

	/**
	 * 釣果を見るボタン
	 * @param view
	 */
	public void buttonCollection(View view) {
		// Googleアナリティクス計測：ボタン名
		Global.mTracker.trackEvent("Result", "Click", "Result_Collection", 1);
		
		Global.mScene = Global.COLLECTION;
		finish();
	}

	/**
	 * ランキングを見るボタン
	 * @param view
	 */
	public void buttonRanking(View view) {
		// Googleアナリティクス計測：ボタン名
		Global.mTracker.trackEvent("Result", "Click", "Result_Ranking", 1);
		
		Global.mScene = Global.RANKING;
		finish();
	}

	/**
	 * もっとAppsを見る
	 * @param view
	 */
	public void buttonMore(View view) {
		// Googleアナリティクス計測：ボタン名
		Global.mTracker.trackEvent("Result", "Click", "Result_More", 1);
		
		// インテントオブジェクトを作成する
		Intent intent = new Intent(this, MoreActivity.class);
		// インテントオブジェクトを渡してMoreActivityを起動する
		startActivity(intent);
	}
	
	/**
	 * キーイベント
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only the key-down of BACK is watched; the scene is set to TITLE and the event still goes
		// to super, so the default back behaviour still runs.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// Back処理をキャッチ
				Global.mScene = Global.TITLE;
				break;

			default:
				break;
			}
		}

		return super.dispatchKeyEvent(event);
	}

}
