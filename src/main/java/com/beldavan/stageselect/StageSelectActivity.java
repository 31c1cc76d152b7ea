/*
 * Lets the player pick one of ten stages and reports the choice through shared fields in Global
 * rather than by starting the next screen itself. onCreate wires all ten buttons to one click
 * handler and tags each with its stage number as a string. onClick reads that tag back, stores the
 * stage and the next scene, then finishes. The back key sets the next scene to the title instead.
 */
package com.beldavan.stageselect;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;

public class StageSelectActivity extends Activity implements OnClickListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// タイトルバーを非表示に
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//ステータスバーを非表示に
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//画面表示固定化
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The layout is set only after requestWindowFeature, because Android requires window
		// features to be requested before any content is added and throws otherwise.
		setContentView(R.layout.stage_select_1);
		Global.setAd(this);
		Global.mTracker.trackPageView("StageSelect");
	
		((Button)findViewById(R.id.stageButton1_1)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_2)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_3)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_4)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_5)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_6)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_7)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_8)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_9)).setOnClickListener(this);
		((Button)findViewById(R.id.stageButton1_10)).setOnClickListener(this);
		
		((Button)findViewById(R.id.stageButton1_1)).setTag("1");
		((Button)findViewById(R.id.stageButton1_2)).setTag("2");
		((Button)findViewById(R.id.stageButton1_3)).setTag("3");
		((Button)findViewById(R.id.stageButton1_4)).setTag("4");
		((Button)findViewById(R.id.stageButton1_5)).setTag("5");
		((Button)findViewById(R.id.stageButton1_6)).setTag("6");
		((Button)findViewById(R.id.stageButton1_7)).setTag("7");
		((Button)findViewById(R.id.stageButton1_8)).setTag("8");
		((Button)findViewById(R.id.stageButton1_9)).setTag("9");
		((Button)findViewById(R.id.stageButton1_10)).setTag("10");
	}

	//押されたボタンのタグに設定したステージ番号を選択ステージにします。
	public void onClick(View v){

		// The tag is the string set in onCreate, so stageButton1_7 gives "7" and stage 7; the cast
		// and parse work only because every button wired to this handler carries such a numeric
		// string.
		int stage = Integer.parseInt((String)v.getTag());
		// The stage and the scene are both written before finish(), so whatever reads Global once
		// this activity closes sees them together.
		Global.mStage = stage;
		Global.mScene = Global.STAGE; //stage_selectからgameへ遷移
		finish();	
	}

	/**
	 * Receives every key event before the views do; only the back key changes state here.
	 */
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		//戻るボタンをクリックした場合、タイトル画面へ遷移
		if (event.getAction() == KeyEvent.ACTION_DOWN){
			switch (event.getKeyCode()){
				case KeyEvent.KEYCODE_BACK:
					Global.mScene = Global.TITLE;
					break;
			}
		}

		// TITLE is set on key down only, and the event still goes on to the default handling.
		return super.dispatchKeyEvent(event);
	}

}
