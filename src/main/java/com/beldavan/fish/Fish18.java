/*
 * Moves one fish type sideways between x bounds -2 and 2, driven by the mode field it shares with
 * the base class. The constructor sets texture, size, spawn point and stats, then calls init(),
 * which picks constant-speed REGULAR or accelerating AXEL motion and a random facing. Each
 * update() runs one step of the current mode, adds mSpeed to x, and turns the fish around at
 * whichever bound it crossed. WAIT and BATTLE defer to the base class's hitTime() and battle().
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish18 extends Fish {

	/**
	 * コンストラクタ
	 * 
	 * @param discover
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public Fish18(int discover, float x, float y, float w, float h) {
		super(discover, x, y, w, h);
		mTexture = Global.mMapingTexture2;
		// Pixel offsets over 1024 give texture fractions: TEXTURE_Y 480 becomes 0.46875.
		mTextureX = (float) TEXTURE_X / 1024;
		mTextureY = (float) TEXTURE_Y / 1024;
		mTextureWidth  = (float) TEXTURE_W / 1024;
		mTextureHeight = (float) TEXTURE_H / 1024;
		float size = 64.0F;
		mWidth  = (float) (Global.DISPLAY_RATE_W * size);			// 水槽横幅に対する画像大きさ比
		mHeight = (float) (Global.DISPLAY_RATE_H * Math.abs(size));				// 水槽縦幅に対する画像大きさ比
		mPosition.mX = (Global.randomFloat(w) + x);					// 出現範囲
		mPosition.mY = (y - Global.randomFloat(h));					// 出現範囲
		mScore       = (Global.randomInt(SCORE_MAX, SCORE_MIN));	// スコア
		mLevel       = LEVEL;
		mLife        = LIFE;
		mPower       = POWER;
		mTimingJust  = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED;
		mHitTime     = HIT_TIME;
		mFreeInt[HIT_BAIT]  = HIT_RATE;
		mFreeInt[LIFE_MAX]  = mLife;
		mFreeFloat[METER_WIDTH_MAX]= mWidth;
		// init() must come last because it reads mWidth to give the first speed its sign.
		init();
	}
	

	@Override
	public void update() {
		//floatpoint データ更新
		switch(mMode) {
			case WAIT:		// ヒット待ち
				if (!hitTime()) {
					mMode = ESCAPE;
				}
				break;
			case BATTLE:		// 格闘中
				battle();
				break;
			case ESCAPE:		// 端まで移動して再初期化
				// Escape speed is a fixed 0.05 per update toward the facing; touching an edge (<=)
				// calls init() for a new motion.
				if(mWidth < 0) {
					mSpeed = -0.05F;
				} else {
					mSpeed = 0.05F;
				}
				if (mPosition.mX + (mWidth * 0.5F) <=  AREA_LEFT) {
					init();
				} else if (mPosition.mX - (mWidth * 0.5F) >=  AREA_RIGHT) {
					init();
				}
				break;
			case REGULAR:	// 等速直線運動
				// Elapsed ms since init(); reaching the random mRegularTime starts a new motion.
				mRegularCount = System.currentTimeMillis() - mRegularInit;
				if (mRegularCount >= mRegularTime) {
					init();
				}
				break;
			case AXEL:		// 等加速度直線運動
				// Speed grows each update until it reaches the cap, then is negated, which opposes
				// the facing and triggers init() in the same update. E.g. with cap 0.02 and step
				// 0.0001 the cap is hit on about the 200th update.
				mSpeed += mAxelSpeed;
				if(Math.abs(mAxelMax) <= Math.abs(mSpeed)) {
					mSpeed *= -1;
				}
				if((mWidth > 0 && mSpeed <= 0) || (mWidth < 0 && mSpeed >= 0)) {
					init();
				}
				break;
			case REHUGE:		// 季節魚
				// Same as ESCAPE, except that at the edge the fish is deactivated instead of
				// re-initialised.
				if(mWidth < 0) {
					mSpeed = -0.05F;
				} else {
					mSpeed = 0.05F;
				}
				if (mPosition.mX + (mWidth * 0.5F) <=  AREA_LEFT) {
					mSpeed = 0;
					mIsActive = false;
				} else if (mPosition.mX - (mWidth * 0.5F) >=  AREA_RIGHT) {
					mSpeed = 0;
					mIsActive = false;
				}
			break;
		}
		mPosition.mX += mSpeed;
		//水槽範囲内判定
		if (mPosition.mX + (mWidth * 0.5F) < AREA_LEFT) {
			// With mWidth -0.5 and mX -1.8, -2.05 < -2, so the width becomes 0.5 and mX becomes
			// -2.25; the next check sees -2.0, not below -2, so it does not flip back. mY is
			// redrawn from the base mY and mH.
			mSpeed *= -1;
	        mWidth *= -1;
			mPosition.mX = AREA_LEFT - (mWidth * 0.5F);
			mPosition.mY = mY - Global.randomFloat(mH);
		} else if (mPosition.mX - (mWidth * 0.5F) > AREA_RIGHT) {
			mSpeed *= -1;
	        mWidth *= -1;
			// E.g. mWidth 0.5 flips to -0.5 and mX becomes 1.75, where the next check sees 2.0,
			// not above 2.
			mPosition.mX = (mWidth * 0.5F) + AREA_RIGHT;
			mPosition.mY = mY - Global.randomFloat(mH);
		}
	}

	public void init() {
		
		switch (Global.rand.nextInt(2)) {
			case 0:
				mMode = REGULAR;
				break;
			case 1:
				mMode = AXEL;
				break;
		}
		// Facing flips half the time; the speed sign below follows it.
		if (Global.rand.nextBoolean()) {
			mWidth *= -1;
		}

		int sign = 1;
		if (mWidth < 0) {
			sign = -1;
		}
		switch (mMode) {
			case REGULAR:		// 等速直線
				mRegularInit = System.currentTimeMillis();			// 初期化
				mRegularTime = Global.rand.nextInt((int) REGULAR_TIME);	// 移動時間
				mSpeed = Global.randomFloat(REGULAR_SPEED) * sign;				// 移動速度
				break;
			case AXEL:		// 等加速度直線
				// sign gives the cap and the acceleration the facing sign. mSpeed restarts
				// from one step.
				mAxelMax   = sign * Global.randomFloat(AXEL_MAX);
				// The step is a random fraction of the cap, so it shares the cap's sign.
				mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
				mSpeed = mAxelSpeed;
				break;
		}
	}

	
	/** テクスチャ */
	public static final int TEXTURE_X = 384;
	public static final int TEXTURE_Y = 480;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;
	/** 移動形態 */
	public static final float AREA_LEFT  = -2;
	public static final float AREA_RIGHT =  2;
	/** 等速度移動定数 */
	public static final float REGULAR_SPEED = 0.01f;						// 移動速度
	public static final long  REGULAR_TIME  = 3000;							// 移動時間
	/** 等加速度移動定数 */
	public final static float AXEL_MAX  = 0.03f;
	public final static float AXEL_RATE = 0.01f;
	/** 魚性能定数 */
	public static final int    SCORE_MAX    = 95;
	public static final int    SCORE_MIN    = 90;
	public static final int    LEVEL        = 3;
	public static final int    LIFE         = 200;
	public static final int    POWER        = 3;
	public static final float  TIMING_JUST  = 0.25f;
	public static final float  TIMING_SPEED = 0.03f;
	public static final int    HIT_TIME     = 700;
	/**
	 * The constructor copies HIT_TIME into mHitTime and this into mFreeInt[HIT_BAIT].
	 */
	public static final int    HIT_RATE     = 800;
	
	/** 等速直線移動 */
	public long  mRegularTime  = 0;
	public long  mRegularInit  = 0;
	public long  mRegularCount = 0;

	/** 等加速度移動速度 */
	public float mAxelMax   = 0.0f;
	/**
	 * Added to mSpeed on every AXEL update.
	 */
	public float mAxelSpeed = 0.0f;

}
