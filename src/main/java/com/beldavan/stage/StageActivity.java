/*
 * Hosts the stage. onCreate sets up a full-screen window with ads, creates one MyGameThread shared
 * by the renderer and the GL view, and starts it. It then shows a loading dialog that a background
 * Runnable closes once MyRenderer clears Global.mIsLoading, after which the Runnable sets
 * Global.mIsPlay so the thread starts updating. onResume and onPause toggle Global.mIsActive,
 * which the game thread waits on, and onPause also deletes the textures. onDestroy sets
 * Global.mIsGameOver so the thread's loop ends.
 */
package com.beldavan.stage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;

public class StageActivity extends Activity
{
	private MyRenderer mRenderer;
	private MyGameThread mGameThread;
	private ProgressDialog mLoadingDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// タイトルバーをなしにして、フルスクリーンにします
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 音量調整
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        // スクリーンタイムを継続
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.stage);
		
		
		Global.mStageActivity = this;
		Global.setAd(this);			// そのアクティビティにおける広告を表示
		
		// ゲームスレッド作成
		mGameThread = new MyGameThread();
		// サーフェイスレンダラ設定
		mRenderer = new MyRenderer(this, mGameThread);
		
		MyGLSurfaceView myGLSurfaceView = new MyGLSurfaceView(this, mGameThread);
        myGLSurfaceView.setRenderer(mRenderer);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout_GlView);
        linearLayout.addView(myGLSurfaceView);
        
        mGameThread.start();
        
        // A zero texture id makes MyRenderer's onSurfaceChanged load the textures.
        Global.mMapingTexture1 = 0;
        Global.mIsPlay = false;
		// This starts MyRenderer's frames-per-second count, which Loading waits on.
		Global.mIsLoading = true;
		mLoadingDialog = new ProgressDialog(this);
		mLoadingDialog.setTitle("Please wait");
		mLoadingDialog.setMessage("Now Loading...");
		mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mLoadingDialog.show();
		Thread loadingThread = new Thread(new Loading());
		loadingThread.start();
	}
	
    @Override
    public void onResume()
    {
        super.onResume();
        Global.mIsActive = true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The game thread drops into its waiting branch while this flag is false.
        Global.mIsActive = false;
        TextureManager.deleteAll(Global.gl);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    }
    
    @Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
    	if(event.getAction() == KeyEvent.ACTION_DOWN)
    	{
	        switch(event.getKeyCode())
	        {
				case KeyEvent.KEYCODE_BACK:
			        TextureManager.deleteAll(Global.gl);
			        // STAGE_SELECT stops touch routing, stage updates and drawing, which all act only
			        // in STAGE. The event still goes on to the default back handling.
			        Global.mScene = Global.STAGE_SELECT;
					break;
			}
    	}

		return super.dispatchKeyEvent(event);
	}
    
	@Override
	public void onDestroy()
	{
		super.onDestroy();
        // The game thread checks this flag both while paused and while running, so it exits from
        // either branch.
        Global.mIsGameOver = true;	// ゲームスレッドを終了させる
	}
	
	// ローディング
	private class Loading implements Runnable
	{
		@Override
		public void run()
		{
			// Spins without sleeping until the renderer clears mIsLoading.
			while (Global.mIsLoading)
			{
				
			}
			mLoadingDialog.dismiss();
			// mIsPlay is set only after the dialog closes, so the game thread creates its
			// StageManager only after loading ends.
			Global.mIsPlay = true;
		}
	}
}
