/*
 * Builds and animates the level labels drawn above the fish. The constructor fills slots LEVEL to
 * LEVEL_MAX-1 with 29 digit sprites, and fills LEVEL_MAX with one more sprite whose texture y is
 * shifted by one cell. Each update advances a 100 ms counter and copies each fish's active flag
 * onto its parts. It then places three parts per fish just above the fish's top edge and left of
 * its left edge, and sets each part's texture x to one decimal digit of that fish's mLevel. update
 * reads each fish's position, height, active flag and mLevel, so those slots must be filled first.
 */
package com.beldavan.stage;

import com.beldavan.fish.Fish;
import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

public class NumberManager
{
	public static final float X = 0.93333334f;
	public static final float Y = 1.440f;
	public static final float W = 0.06666667f;
	public static final float H = 0.06f;

	public static final float TEXTURE_X = 0.0f;
	public static final float TEXTURE_Y = 0.375f;
	/**
	 * Each digit cell is 8/256 = 0.03125 of the texture, so digit d starts at TEXTURE_X + d *
	 * 0.03125.
	 */
	public static final float TEXTURE_W = 8.0f / 256.0f;
	public static final float TEXTURE_H = 8.0f / 256.0f;
	
	public static final float COUNTER_SPEED = 0.1f;		// コンマ数秒
	/**
	 * The field is static, and the constructor overwrites it with 28, giving mTotalWidth = 0.0667
	 * * 28 = 1.8667.
	 */
	public static int mFigures = 3;	// 数値パーツの桁数
	
	public float mX = X;
	public float mY = Y;
	public float mW = W;
	public float mH = H;

	public float mTextureX = TEXTURE_X;
	public float mTextureY = TEXTURE_Y;
	public float mTextureW = TEXTURE_W;
	public float mTextureH = TEXTURE_H;

	public int mTexture;
	public long mCounterCount;
	public long mCounterInit;
	public boolean mIsInit = true;
	public int mNumber = 0;
	public float mTotalWidth;
	
	public NumberManager()
	{
		mFigures = 7 * 4;
		mTotalWidth = mW * mFigures;
		int figure = 1;

		// レベルパーツ
		for (int i = Obj.LEVEL; i < Obj.LEVEL_MAX; i++)
		{
			Obj.mObjects[i] = new BaseObject();
			Obj.mObjects[i].mTexture = Global.mMapingTexture1;
			Obj.mObjects[i].mTextureX = mTextureX;
			Obj.mObjects[i].mTextureY = mTextureY;
			Obj.mObjects[i].mTextureWidth = mTextureW;
			Obj.mObjects[i].mTextureHeight = mTextureH;
			Obj.mObjects[i].mPosition.mX = mX;
			Obj.mObjects[i].mPosition.mY = mY;
			Obj.mObjects[i].mWidth = mW;
			Obj.mObjects[i].mHeight = mH;

			// With mNumber 0, the string is "0" of length 1, so only the first part starts active.
			// update then overrides these flags from the fish.
			if (String.valueOf(mNumber).length() < figure)
			{
				Obj.mObjects[i].mIsActive = false;
			}
			figure++;
		}
		
		// Ｌｖパーツ
		Obj.mObjects[Obj.LEVEL_MAX] = new BaseObject();
		Obj.mObjects[Obj.LEVEL_MAX].mTexture = Global.mMapingTexture1;
		Obj.mObjects[Obj.LEVEL_MAX].mTextureX = mTextureX;
		// The Lv sprite's texture y is offset by mTextureW, which equals one cell height here.
		Obj.mObjects[Obj.LEVEL_MAX].mTextureY = mTextureY + mTextureW;
		Obj.mObjects[Obj.LEVEL_MAX].mTextureWidth = mTextureW;
		Obj.mObjects[Obj.LEVEL_MAX].mTextureHeight = mTextureH;
		Obj.mObjects[Obj.LEVEL_MAX].mPosition.mX = mX;
		Obj.mObjects[Obj.LEVEL_MAX].mPosition.mY = mY;
		Obj.mObjects[Obj.LEVEL_MAX].mWidth = mW;
		Obj.mObjects[Obj.LEVEL_MAX].mHeight = mH;
	}
	
	public void update()
	{
		// 最初だけ初期化
		if (mIsInit)
		{
			mIsInit = false;
			mCounterInit = System.currentTimeMillis();				// 初期化時刻をミリ秒で取得
			mCounterCount = 0;
		}
		
		// カウントアップ
		mCounterCount = (System.currentTimeMillis() - mCounterInit);// 経過時間（ミリ秒）取得
		// 100 ms or more must have elapsed. The start is then reset to now, so any time beyond 100
		// ms is dropped and mNumber rises about once per interval.
		if ((mCounterCount * 0.001) >= COUNTER_SPEED)
		{
			mCounterInit = System.currentTimeMillis();				// 計測開始時刻をミリ秒で取得
			mNumber++;
		}
		
		// レベルパーツのON/OFF
		int figure = 1;
		for (int i = Obj.LEVEL; i < Obj.LEVEL_MAX; i++)
		{
			// A part shows while the fish it labels, three parts to a fish, is active.
			Obj.mObjects[i].mIsActive = Obj.mObjects[Obj.FISH + (figure - 1) / 3].mIsActive;
			
			figure++;
		}
		
		int digit = 0;			// 計算結果
		figure = 0;				// 補助数値
		float number = 0;
		
		// 各魚のレベルを3桁ずつ魚の上に表示
		int parts;
		
		// Requires slots FISH..FISH+9 to hold Fish objects. The 29 parts move to the next fish at
		// figures 3, 6 … 27, which is 9 steps.
		int fish = Obj.FISH;
		for (parts = Obj.LEVEL; parts < Obj.LEVEL_MAX; parts++)
		{
			float fishLeftX = ((Obj.mObjects[fish].mPosition.mX) - (mW * 0.5f));
			// Part k lands at its fish's x - 0.5W - 0.7W*(k % 3), with spacing 0.0467.
			float digitOffsetX = (mW * 0.7f) * (figure % 3);
			Obj.mObjects[parts].mPosition.mX = fishLeftX - digitOffsetX;
			// Sets the part's centre y so that its bottom edge rests on the fish's top edge: fish
			// y + half the fish's height + half the part's height.
			Obj.mObjects[parts].mPosition.mY = Obj.mObjects[fish].mPosition.mY + Obj.mObjects[fish].mHeight * 0.5f + (Obj.mObjects[parts].mHeight * 0.5f);
			
			figure++;
			
			// The next fish's level is read at its own first part, after this fish's third digit.
			if (figure % 3 == 0)
			{
				fish++;
			}
			else if (figure % 3 == 1)
			{
				// figure % 3 == 1 follows the first increment, so the first fish's level is also
				// read here. Figures ending at % 3 == 2 or 0 keep dividing the same number.
				number = ((Fish)Obj.mObjects[fish]).mLevel;
			}
			
			// Units come first and sit rightmost at offset 0. Level 47 gives digits 7, 4 and then
			// 0, as number goes 47, 4.7, 0.47.
			digit = (int)(number % 10);
			number /= 10;
			
			// Selects the digit glyph: digit 7 gives x = 0 + 7 * 0.03125 = 0.21875.
			Obj.mObjects[parts].mTextureX = mTextureX + digit * mTextureW;
			Obj.mObjects[parts].mTextureY = mTextureY;
		}
	}
}
