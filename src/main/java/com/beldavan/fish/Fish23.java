/*
 * Defines one fish type whose update() advances a state machine on the inherited mMode, then moves
 * the fish along x by mSpeed and wraps it at the tank edges. The constructor sets stats and an
 * atlas region and calls init(), which randomly picks the REGULAR or AXEL pattern and a facing
 * direction. Facing is the sign of mWidth, and each speed set here takes that same sign.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish23 extends Fish {
	public static final int POWER = 3;
	public static final int LIFE = 200;
	public static final int LEVEL = 3;
	public static final int SCORE_MIN = 115;
	public static final int SCORE_MAX = 120;
	public static final int HIT_RATE = 300;
	public static final int HIT_TIME = 2000;
	
	public static final float TIMING_JUST = 0.25f;
	public static final float TIMING_SPEED = 0.03f;
	
	/**
	 * Atlas region in pixels; division by 1024 gives texture coordinates, so 512 becomes 0.5 and
	 * 480 becomes 0.46875.
	 */
	public static final int TEXTURE_X = 512;
	public static final int TEXTURE_Y = 480;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;
	
	public static final float REGULAR_SPEED = 0.01f;
	public static final long REGULAR_TIME = 3000;
	public static final float AXEL_RATE = 0.01f;
	public static final float AXEL_MAX = 0.03f;
	
	public static final float AREA_RIGHT = 2.0f;
	public static final float AREA_LEFT = -2.0f;
	
	public long mRegularInit = 0;
	public long mRegularCount = 0;
	public long mRegularTime = 0;
	/**
	 * AXEL state: the increment added to mSpeed each update and the signed magnitude at which the
	 * speed reverses.
	 */
	public float mAxelSpeed = 0f;
	public float mAxelMax = 0f;
	
	public Fish23(final int discover, final float x, final float y, final float w, final float h) {
		super(discover, x, y, w, h);
				
		// 表示情報の設定
		mTexture = Global.mMapingTexture2;
		mTextureX = (float)TEXTURE_X / 1024.0f;
		mTextureY = (float)TEXTURE_Y / 1024.0f;
		mTextureWidth = (float)TEXTURE_W / 1024.0f;
		mTextureHeight = (float)TEXTURE_H / 1024.0f;
		// 表示サイズ
		float size = 64.0f;
		mWidth = (float)(Global.DISPLAY_RATE_W * size);
		mHeight = (float)(Global.DISPLAY_RATE_H * Math.abs(size));
		mPosition.mX = x + Global.randomFloat(w);
		mPosition.mY = y - Global.randomFloat(h);
		
		mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		mLevel = LEVEL;
		mLife = LIFE;
		mPower = POWER;
		mTimingJust = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED;
		mHitTime = HIT_TIME;
		mFreeInt[HIT_BAIT] = HIT_RATE;
		mFreeInt[LIFE_MAX] = mLife;
		// Captured before init() may negate mWidth, so it holds the positive width.
		mFreeFloat[METER_WIDTH_MAX] = mWidth;
		
		init();
	}

	@Override
	public void update() {
		// 行動設定
		switch (mMode) {
		case WAIT:
			// 初期状態の場合は、残り時間のチェック
			if(!hitTime())
				mMode = ESCAPE;
			
			break;
		case BATTLE:
			// 戦闘中の場合は、戦闘内処理
			battle();
			break;
		case ESCAPE:
			// 直進モード
			if(mWidth < 0f)
				mSpeed = -0.05f;
			else
				mSpeed = 0.05f;
			
			// Checked before the move, so landing exactly on an edge also triggers init() for a
			// new pattern.
			if(mPosition.mX + mWidth * 0.5f <= AREA_LEFT) {
				
				init();
			} else if(mPosition.mX - mWidth * 0.5f >= AREA_RIGHT) {
				
				init();
			}
			break;
		case REGULAR:
			// 左右の移動速度変更
			mRegularCount = System.currentTimeMillis() - mRegularInit;
			// When the elapsed time reaches the drawn hold time, init() picks a new pattern,
			// direction and speed.
			if(mRegularCount >= mRegularTime)
				init();
				
			break;
		case AXEL:
			// 速度を加算し、上限に達したら反転させる
			mSpeed += mAxelSpeed;
			
			if(Math.abs(mAxelMax) <= Math.abs(mSpeed))
				mSpeed *= -1.0f;
			
			if((mWidth > 0f && mSpeed <= 0f) || (mWidth < 0f && mSpeed >= 0f))
				init();
			
			break;

		case REHUGE:
			// 逃走モード
			if(mWidth < 0f)
				mSpeed = -0.05f;
			else
				mSpeed = 0.05f;
			
			// Unlike ESCAPE, reaching an edge stops the fish and clears mIsActive instead of
			// re-rolling a pattern.
			if(mPosition.mX + mWidth * 0.5f <= AREA_LEFT) {
				
				mSpeed = 0f;
				mIsActive = false;
			} else if(mPosition.mX - mWidth * 0.5f >= AREA_RIGHT) {
				
				mSpeed = 0f;
				mIsActive = false;
			}
			break;
		}
		
		// 魚座標変化
		mPosition.mX += mSpeed;
		
		// 水槽外呼び戻し
		if(mPosition.mX + mWidth * 0.5f < AREA_LEFT) {
			// 向き反転、座標設定
			mSpeed *= -1f;
			// Speed and width flip together so their signs stay matched; with mWidth -0.1 turning
			// to 0.1, x = -2 - 0.05 = -2.05 puts the edge on AREA_LEFT.
			mWidth *= -1f;
			mPosition.mX = AREA_LEFT - mWidth * 0.5f;
			mPosition.mY = mY - Global.randomFloat(mH);
		} else if(mPosition.mX - mWidth * 0.5f > AREA_RIGHT) {
			// 向き反転、座標設定
			mSpeed *= -1f;
			mWidth *= -1f;
			mPosition.mX = AREA_RIGHT + mWidth * 0.5f;
			mPosition.mY = mY - Global.randomFloat(mH);
		}
	}
	
	public void init() {
		// パターンランダム
		switch (Global.rand.nextInt(2)) {
		case 0:
			mMode = REGULAR;
			break;
		case 1:
			mMode = AXEL;
			break;
		}
		
		// 進行方向ランダム
		if(Global.rand.nextBoolean())
			mWidth *= -1;
		
		// direct takes the sign of mWidth after the random flip, so the speed chosen below matches
		// the facing.
		int direct = 1;
		if(mWidth < 0)
			direct = -1;
		
		// パターン準備
		switch (mMode) {
		case REGULAR:
			// その場変速
			mRegularInit = System.currentTimeMillis();
			// Hold time drawn with REGULAR_TIME (3000 ms) as the bound; REGULAR compares it
			// against elapsed milliseconds.
			mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			mSpeed = Global.randomFloat(REGULAR_SPEED) * direct;
			break;
		case AXEL:
			// 加速量の設定
			mAxelMax = Global.randomFloat(AXEL_MAX) * direct;
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			mSpeed = mAxelSpeed;
			break;
		}
	}
}
