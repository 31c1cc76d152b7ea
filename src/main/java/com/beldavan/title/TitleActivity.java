/*
 * Shows the title screen, keeps the player name in the database adapter, and chooses the next
 * scene. onCreate fills the name field from the stored name and attaches a key listener that saves
 * the field's text on each key event; Enter hides the soft keyboard only when the name is
 * non-empty. Play, Ranking and Collection record the next scene in Global.mScene and finish, while
 * More opens MoreActivity on top and leaves the title in place. Back sets the scene to END.
 */
package com.beldavan.title;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;
import com.beldavan.more.MoreActivity;

public class TitleActivity extends Activity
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
		setContentView(R.layout.title);
		Global.setAd(this);
		Global.mTracker.trackPageView("Title");

		String name = Global.mDatabaseAdapter.getPlayerName();
		final EditText edit  = (EditText)findViewById(R.id.editText_name);
		
		// An empty stored name leaves the field with whatever text the layout gives it.
		if (!name.equalsIgnoreCase(""))
		{
			edit.setText(name);
		}
		edit.setOnKeyListener
		(
				new View.OnKeyListener()
				{
					public boolean onKey(View v, int keyCode, KeyEvent event)
					{
						boolean keyCheck = false;
						
						// The name is saved on every key event that reaches the listener, whether
						// down or up and whatever the key, before the action is even checked.
						String name = edit.getText().toString();
						Global.mDatabaseAdapter.updatePlayerParam(name);

						//入力された時
						if (event.getAction() == KeyEvent.ACTION_DOWN)
						{
							// EnterKeyが押されたら
							switch (keyCode)
							{
								case KeyEvent.KEYCODE_ENTER:
									if (!name.equalsIgnoreCase(""))
									{
										//InputMethodManagerの取得
										InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
										//ソフトキーボードを閉じる
										inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
										// Returning true consumes Enter so the field does not also
										// act on it; Enter with an empty name, and every other
										// key, return false and get normal handling, so the
										// keyboard stays open until a name is typed.
										keyCheck = true;
									}
									else
									{
										keyCheck = false;
									}
									break;
							}
						}
						return keyCheck;
					}
				}
		);
	}
	/**
	 * Shows a one-button dialog asking for a name; the button's handler is empty, so pressing it
	 * only closes the dialog, and the method returns true in every case.
	 */
	public boolean nameless()
	{
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon )
		.setTitle("Look!")
		.setMessage("Input name")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
			}
		} )
		.show();
		return true;
	}
	
	public void buttonPlay(View v)
	{
		Global.mTracker.trackEvent("Title", "Click", "Title_Play", 1);
		// Like the other title buttons, this records the next scene in Global.mScene and closes
		// the title. Ranking uses RANKING and Collection uses COLLECTION.
		Global.mScene = Global.STAGE_SELECT;
		finish();
	}
	
	public void buttonRanking(View v)
	{
		Global.mTracker.trackEvent("Title", "Click", "Title_Ranking", 1);
		Global.mScene = Global.RANKING;
		finish();
	}
	
	public void buttonCollection(View v)
	{
		Global.mTracker.trackEvent("Title", "Click", "Title_Collection", 1);
		Global.mScene = Global.COLLECTION;
		finish();
	}
	
	public void buttonMore(View v)
	{
		Global.mTracker.trackEvent("Title", "Click", "Title_More", 1);
		// More is started on top instead of finishing, so Global.mScene is left as it was and the
		// title remains beneath the new screen.
		Intent intent = new Intent(TitleActivity.this, MoreActivity.class);
		//More画面へ移る
		startActivity(intent);
	}
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		//戻るボタンをクリックした場合のシーン遷移
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			switch (event.getKeyCode())
			{
				case KeyEvent.KEYCODE_BACK:
					// END is set on key down only, and the event still reaches the default
					// handling.
					Global.mScene = Global.END;
					break;
			}
		}

		return super.dispatchKeyEvent(event);
	}
}
