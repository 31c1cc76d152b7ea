/*
 * Models one fish species that drifts left and right inside AREA_LEFT..AREA_RIGHT. The constructor
 * copies the species constants into the Fish base and calls init() to choose a REGULAR or AXEL
 * idle mode and a facing. update() runs the active mode and then shifts x by mSpeed, turning the
 * fish around when it passes a bound. ESCAPE and AXEL call init() again, so init() is the one
 * place a new idle movement is rolled.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish09 extends Fish{
	public long mRegularInit;
	public long mRegularCount;
	public long mRegularTime;
	
	public float mAxelMax = 0;
	public float mAxelSpeed = 0;
	
	public static final float REGULAR_SPEED = 0.01f;
	public static final float AXEL_MAX = 0.03f;
	public static final float AXEL_RATE = 0.01f;
	public static final long REGULAR_TIME = 3000;
	
	public static final int TEXTURE_X = 128;
	public static final int TEXTURE_Y = 608;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;
	
	public static final float AREA_LEFT = -2.0f;// 消滅範囲
	public static final float AREA_RIGHT = 2.0f;
	
	
	public static final int SCORE_MIN = 45;
	public static final int SCORE_MAX= 50;
	public static final int LEVEL = 4;
	public static final int POWER = 4;
	public static final int LIFE = 250;
	
	public static final int HIT_RATE = 900;
	public static final int HIT_TIME = 600;
	public static final float TIMING_SPEED = 0.04f;
	public static final float TIMING_JUST = 0.25f;
	
	
	public Fish09(int discover, float x, float y, float w, float h){
		super(discover,  x,  y,  w,  h);
		
		mTexture = Global.mMapingTexture2;		
		// 608 / 1024 gives 0.59375, and 128 / 1024 gives 0.125.
		mTextureX = TEXTURE_X / 1024.0f;
		mTextureY = TEXTURE_Y / 1024.0f;
		mTextureWidth = TEXTURE_W / 1024.0f;
		mTextureHeight = TEXTURE_H / 1024.0f;
		float size = 64.0f;
		mWidth = (float)(Global.DISPLAY_RATE_W * size);
		mHeight = (float)(Global.DISPLAY_RATE_H * Math.abs(size));		
		mPosition.mX = Global.randomFloat(w) + x;
		mPosition.mY = y - Global.randomFloat(h);
		
		// Global.randomInt takes the maximum first and the minimum second, here 50 and 45.
		mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		mLevel = LEVEL;
		mLife = LIFE;
		mPower = POWER;
		mTimingJust = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED;
		mHitTime = HIT_TIME;		
				
		mFreeInt[HIT_BAIT] = HIT_RATE;
		mFreeInt[LIFE_MAX] = mLife;
		mFreeFloat[METER_WIDTH_MAX] = mWidth;

		init();
	}
	
	@Override
	public void update() {
		
		switch(mMode){
		case WAIT:
			if(!hitTime()){
				mMode = ESCAPE;
			}
			break;
		case BATTLE:
			battle();
			break;	
		case ESCAPE:
			if(mWidth < 0) mSpeed = -0.05f;
			else mSpeed = 0.05f;
			if( mPosition.getX() + mWidth * 0.5f <= AREA_LEFT)init();
			else if( mPosition.getX() - mWidth * 0.5f >= AREA_RIGHT)init();
			break;			
		case REHUGE:
			if(mWidth < 0) mSpeed = -0.05f;
			else mSpeed = 0.05f;
			if( mPosition.getX() + mWidth * 0.5f <= AREA_LEFT){
				mSpeed = 0;
				// REHUGE ends at a bound: speed drops to 0 and mIsActive goes false, whereas
				// ESCAPE rolls a new idle mode.
				mIsActive = false;
			}
			else if( mPosition.getX() - mWidth * 0.5f >= AREA_RIGHT){
				mSpeed = 0;
				mIsActive = false;
				
			}
			break;
		// 変則的な動作処理
		case REGULAR:// 一定のスピードで押し出され、一定の時間が経過したら動作を選び直す
			// The count is wall-clock milliseconds since init() set mRegularInit, so a REGULAR run
			// lasts real time, not a number of updates.
			mRegularCount = System.currentTimeMillis()  - mRegularInit;
			if (mRegularCount >= mRegularTime) init();
			break;
		case AXEL:// 加速
			mSpeed += mAxelSpeed;
			if (Math.abs(mAxelMax) <= Math.abs(mSpeed)) mSpeed *= -1;
			// This also catches a zero speed, as when mAxelMax and mAxelSpeed are both 0, and
			// rerolls at once.
			if ((mWidth > 0 && mSpeed <= 0) || (mWidth < 0 && mSpeed >= 0)) init();
			break;
		default:
			break;
		}
		
		mPosition.add(mSpeed, 0, 0);		
		if(mPosition.getX() + mWidth * 0.5f < AREA_LEFT){// 左に移動
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_LEFT - (mWidth * 0.5f);
			// A turn also re-rolls height from mY and mH, in the same form the constructor used
			// with y and h.
			mPosition.mY = mY - Global.randomFloat(mH);
		}else if(mPosition.getX() - mWidth * 0.5f > AREA_RIGHT){// 右に移動
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = (mWidth * 0.5f) + AREA_RIGHT;
			mPosition.mY = mY - Global.randomFloat(mH);
			
		}		
	}
	
	public void init(){
		// nextInt(2) yields only 0 or 1, so mMode is always set to REGULAR or AXEL before the
		// second switch.
		switch(Global.rand.nextInt(2)){
		case 0: mMode = REGULAR;
		break;
		case 1: mMode = AXEL;
		break;
		}
		
		int sign = 1;
		// Half the time the facing flips; sign is -1 when facing negative x.
		if (Global.rand.nextBoolean()) {
			mWidth *= -1;
		}
		// sign is read after the optional flip, so the speed chosen below matches the final
		// facing.
		if (mWidth < 0) sign *= -1;
		
		switch(mMode){
		case REGULAR:
			mRegularInit = System.currentTimeMillis();
			mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			mSpeed = Global.randomFloat(REGULAR_SPEED) * sign;
			break;
		case AXEL:
			mAxelMax = Global.randomFloat(AXEL_MAX) * sign;
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			mSpeed = mAxelSpeed;
			break;
		default:
		}
	}
}
