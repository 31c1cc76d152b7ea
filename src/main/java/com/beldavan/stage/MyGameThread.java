/*
 * Runs the game loop on its own thread with a fixed 18 ms tick. Each pass of run sleeps 10 ms,
 * then calls update once per whole tick elapsed and carries the remainder forward. update creates
 * the StageManager lazily and advances it only while Global.mIsPlay is set. update holds this
 * thread object's monitor, the same lock MyRenderer takes before drawing, so a step and a draw do
 * not interleave. The loop ends when it sees Global.mIsGameOver, and it clears that flag on the
 * way out.
 */
package com.beldavan.stage;

import com.beldavan.fisherman.Global;

public class MyGameThread extends Thread
{
	public int loadingCount = LOADING_COUNT;
	public static final int LOADING_COUNT = 30;

	public StageManager mStage01;

	/**
	 * 時間を進めます
	 */
	private void update()
	{
		synchronized (this)
		{
			if (Global.mIsPlay)
			{
				// シーン
				scene();

				switch (Global.mScene)
				{
					// ゲーム中
				case Global.STAGE:
					// ゲーム初期化
					if (mStage01 == null)
					{
						mStage01 = new StageManager();
					}
					mStage01.update();
					break;
				}
			}
		}
	}
	
	/**
	 * シーン
	 */
	public void scene()
	{
		switch (Global.mScene)
		{
		case Global.END:
			gameOver();
			break;
		}
	}
	
	/**
	 * ゲーム終了処理
	 */
	public void gameOver()
	{
		
	}

	/**
	 * ゲームを動かします
	 */
	@Override
	public void run()
	{
		// 繰り返し処理を実行
		Global.mIsActive = true;
		long lastUpdateTime = System.currentTimeMillis();
		while (true)
		{
			// 一時休止
			try
			{
				Thread.sleep(10L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			
			// active フラグが立っていないなら待機
			if (!Global.mIsActive)
			{
				// A stage is paused before it is destroyed, so its game over is taken here too.
				if (Global.mIsGameOver)
				{
					Global.mIsGameOver = false;
					break;
				}
				// While paused, the reference time is pulled forward so the paused span is not
				// replayed as a burst of ticks on resume.
				lastUpdateTime = System.currentTimeMillis();
				continue;
			}

			// 現在のスレッドが実行された時刻を取得
			long nowTime = System.currentTimeMillis();

			// 1フレーム当たりの時間(18ミリ秒)より更新時間が大きい場合
			long difference = nowTime - lastUpdateTime;
			while (difference >= 18L)
			{
				difference -= 18L;
				update();
				if (Global.mIsGameOver)
				{
					break;
				}
			}
			// Keeps the leftover time. With 40 ms elapsed, two ticks run and 4 ms remain, so
			// lastUpdateTime = now - 4 and the next pass counts those 4 ms.
			lastUpdateTime = nowTime - difference;
			if (Global.mIsGameOver)
			{
				Global.mIsGameOver = false;
				break;
			}
		}
	}
}
