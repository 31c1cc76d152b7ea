/*
 * Defines a roaming fish with the same movement as the other numbered fish types but tougher
 * stats: life 150, a 2500 ms bite window and a score of 10 to 15. The constructor sets sprite and
 * stats and calls init(), which picks REGULAR drifting or AXEL speeding up along with a facing.
 * update() runs each step, applies the mode, moves by mSpeed and turns the fish at x = -2 or 2.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish02 extends Fish{

	public static final int TEXTURE_X = 0;
	public static final int TEXTURE_Y = 352;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;
	
	public static final float AREA_LEFT = -2.0f;
	public static final float AREA_RIGHT = 2.0f; 
	
	public static final float REGULAR_SPEED = 0.01f;
	public static final long REGULAR_TIME = (long)3000;
	public long mRegularInit; //通常移動開始時間
	public long mRegularCount;
	public long mRegularTime;
	
	public static final float AXEL_MAX = 0.03f;
	public static final float AXEL_RATE = 0.01f;
	public float mAxelMax = 0.0f;
	public float mAxelSpeed = 0.0f;
	
	public static final int SCORE_MIN = 10;
	public static final int SCORE_MAX = 15;
	public static final int LEVEL = 2;
	public static final int LIFE = 150;
	public static final int POWER = 2;
	public static final float TIMING_JUST = 0.25f;
	public static final float TIMING_SPEED = 0.02f;
	public static final int HIT_TIME = 2500;
	public static final int HIT_RATE = 200;
	
	
	public Fish02(int discover, float x, float y, float w, float h)
	{
		super(discover, x, y, w, h);

		//テクスチャは1024x1024
		mTexture = Global.mMapingTexture2;
		// The texture offsets are divided by 1024 into 0..1 units: y is 352/1024 = 0.34375 and the
		// size is 128/1024 = 0.125.
		mTextureX = TEXTURE_X / 1024.0f;
		mTextureY = TEXTURE_Y / 1024.0f;
		mTextureWidth = TEXTURE_W / 1024.0f;
		mTextureHeight =TEXTURE_H / 1024.0f;
		
		float size = 64.0f;
		mWidth = (float)(Global.DISPLAY_RATE_W * size);
		mHeight = (float)(Global.DISPLAY_RATE_H * Math.abs(size));
		
		mPosition.mX = Global.randomFloat(w) + x;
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
		// Stored while mWidth is still unflipped, because init() below may negate it.
		mFreeFloat[METER_WIDTH_MAX] = mWidth;
		
		init();
	}
	

	public void init()
	{
		// Each roaming mode has an even chance; the facing is then re-rolled, and sign carries it
		// into the new speed.
		switch (Global.rand.nextInt(2)) {
			case 0: 
				mMode = REGULAR;
				break;
			case 1:
				mMode = AXEL;
				break;
		}
		int sign = 1;
		if(Global.rand.nextBoolean()){
			mWidth *= -1.0f;
		}
		if(0.0f > mWidth){
			sign *= -1;
		}
		switch(mMode)
		{
			case REGULAR:
				mRegularInit = System.currentTimeMillis();
				// update() compares this with the elapsed time in milliseconds.
				mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
				mSpeed = Global.randomFloat(REGULAR_SPEED) * sign;
				break;
			case AXEL:
				// In AXEL the step is mAxelMax times a small random factor; a max of 0.03 with a
				// step of 0.0003 reaches the cap in about 99 steps.
				mAxelMax = Global.randomFloat(AXEL_MAX) * sign;
				mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
				mSpeed = mAxelSpeed;
				break;
		}
	}

	@Override
	public void update()
	{
		switch(mMode)
		{
			case WAIT:
				// When hitTime() reports the window closed, the fish flees in ESCAPE.
				if(!hitTime()){
					mMode = ESCAPE;
				}
				break;
			case BATTLE:
				battle();
				break;
			case ESCAPE:
				// Flees at ESCAPE_SPEED in the direction it faces, and init() resumes roaming when
				// an edge test holds.
				if(0 > mWidth){
					mSpeed = - ESCAPE_SPEED;
				}
				else{
					mSpeed = ESCAPE_SPEED;
				}
				if(mPosition.mX + (mWidth * 0.5f) <= AREA_LEFT){
					init();
				}
				else if(mPosition.mX - (mWidth  * 0.5f) >= AREA_RIGHT){
					init();
				}
				break;
			case REGULAR:
				mRegularCount = System.currentTimeMillis() - mRegularInit;
				if(mRegularCount >= mRegularTime){
					init();
				}
				break;
			case AXEL:
				mSpeed += mAxelSpeed;
				// The speed flips at the cap and so opposes the facing, which makes the next check
				// call init() in the same step.
				if(Math.abs(mAxelMax) <= Math.abs(mSpeed)){
					mSpeed *= -1.0f;
				}
				if((0 < mWidth && 0.0 >= mSpeed) || (0 > mWidth && 0.0 <= mSpeed)){
					init();
				}
				break;
			case REHUGE:
				// Leaves like ESCAPE, but at an edge it stops and clears mIsActive rather than
				// roaming on.
				if(0 > mWidth){
					mSpeed = - ESCAPE_SPEED;
				}
				else{
					mSpeed = ESCAPE_SPEED;
				}
				if(mPosition.mX + (mWidth * 0.5f) <= AREA_LEFT){
					mSpeed = 0.0f;
					mIsActive = false;
				}
				else if(mPosition.mX - (mWidth  * 0.5f) >= AREA_RIGHT){
					mSpeed = 0.0f;
					mIsActive = false;
				}
				break;
		}

		mPosition.mX += mSpeed;

		// A fish that passes an edge reverses, flips its facing and is placed back at that edge:
		// with mWidth 0.2 at x 2.15, 2.05 > 2, so width becomes -0.2 and x becomes 2 - 0.1 = 1.9.
		if(mPosition.mX + (mWidth *  0.5f) < AREA_LEFT){
			mSpeed *= -1.0f;
			mWidth *= -1.0f;
			mPosition.mX = AREA_LEFT - (mWidth * 0.5f);
			mPosition.mY	= mY - Global.randomFloat(mH);
		}
		else if(mPosition.mX - (mWidth *  0.5f) > AREA_RIGHT){
			mSpeed *= -1.0f;
			mWidth *= -1.0f;
			mPosition.mX = AREA_RIGHT +(mWidth * 0.5f);
			mPosition.mY	= mY - Global.randomFloat(mH);
		}
	}

}
