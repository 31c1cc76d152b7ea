/*
 * Runs one fish sprite through a per-update state machine. The constructor sets its sprite region,
 * size, score and fight stats, then init() randomly chooses the REGULAR or AXEL swim pattern and
 * flips the facing. Each update() handles the current mode, adds mSpeed to mPosition.mX and
 * reverses the fish at AREA_LEFT or AREA_RIGHT, with the sign of mWidth as the shared facing.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish26 extends Fish{

	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;
	public static final int TEXTURE_X = 640;
	public static final int TEXTURE_Y = 224;
	
	public static final float REGULAR_SPEED = 0.01f;
	public static final float AXEL_MAX = 0.03f;
	public static final float AXEL_RATE = 0.01f;
	
	public static final float AREA_LEFT = -2.0f;
	public static final float AREA_RIGHT = 2.0f;
	
    /**
     * REGULAR timer: init() sets the start and the duration in milliseconds, and update() stores
     * the elapsed time in mRegularCount.
     */
    public long mRegularCount;
    public long mRegularInit;
    public long mRegularTime;
    public float mAxelMax = 0; 
    public float mAxelSpeed = 0;
	
	public static final int SCORE_MAX = 140;
	public static final int SCORE_MIN = 135;
	public static final int LEVEL = 1;
	public static final int LIFE = 100;
	public static final int POWER = 1;
	public static final float TIMING_JUST = 0.25f;
	public static final float TIMING_SPEED = 0.01f;
	public static final int HIT_TIME = 850;
	public static final int HIT_RATE = 600;
	
	public static final long REGULAR_TIME = 3000;
	
	
	public Fish26(int discover, float x, float y ,float width ,float depth) 
	{
		super(discover, x, y ,width ,depth);
		mTexture = Global.mMapingTexture2;
		// These are TEXTURE_X and TEXTURE_Y over 1024, 640/1024 = 0.625 and 224/1024 = 0.21875,
		// while 128/1024 = 0.125 gives the size.
		mTextureX = 0.625f;
		mTextureY = 0.21875f;
		mTextureWidth = 0.125f;
		mTextureHeight = 0.125f;
		float size = 64.0f;
		mWidth = (float)(Global.DISPLAY_RATE_W * size);
		mHeight = (float)(Global.DISPLAY_RATE_H * Math.abs(size));
		mPosition.mX = x + Global.randomFloat(width);
		mPosition.mY = y - Global.randomFloat(depth);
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
	public void update() 
	{
		switch(mMode)
		{
		case WAIT://ヒット
			if(!hitTime())
			{
				mMode = ESCAPE;
			}
			break;
		case BATTLE://バトル
			battle();
			break;
		case ESCAPE://一定運動
			if(mWidth < 0.0f)
			{
				mSpeed = -0.05f;
			}
			else
			{
				mSpeed = 0.05f;
			}
			if(mPosition.mX + mWidth * 0.5f <= AREA_LEFT)
			{	
				// Once an edge of the sprite reaches a bound, ESCAPE ends and init() re-rolls a
				// swim pattern.
				init();
			}
			else
			if(mPosition.mX - mWidth * 0.5f >= AREA_RIGHT)
			{
				init();
			}
			break;
		case REGULAR://時間
			mRegularCount = System.currentTimeMillis() - mRegularInit;
			// Example: a drawn duration of 2500 keeps the same speed for 2.5 s of wall-clock time,
			// then re-rolls.
			if(mRegularCount >= mRegularTime)
			{
				init();
			}
			break;
		case AXEL://加速
			mSpeed += mAxelSpeed;
			if(Math.abs(mAxelMax) <= Math.abs(mSpeed))
			{
				mSpeed *= -1;
			}
			// True once the speed no longer points the way mWidth faces, as right after the flip
			// above; a zero step also passes, so init() runs on the next update.
			if(((mWidth > 0.0f && mSpeed <= 0.0f) || (mWidth < 0.0f && mSpeed >= 0.0f)))
			{
				init();
			}
			break;
		case REHUGE://逃走
			if(mWidth < 0.0f)
			{
				mSpeed = -0.05f;
			}
			else
			{
				mSpeed = 0.05f;
			}
			if(mPosition.mX + mWidth * 0.5f <= AREA_LEFT)
			{	
				mSpeed = 0.0f;
				// Unlike ESCAPE, this mode stops the fish and marks it inactive instead of
				// re-rolling once it is past a bound.
				mIsActive = false;
			}
			else
			if(mPosition.mX - mWidth * 0.5f >= AREA_RIGHT)
			{
				mSpeed = 0.0f;
				mIsActive = false;
			}
			break;

		}
		mPosition.mX += mSpeed;
		
		if(mPosition.mX + mWidth * 0.5f < AREA_LEFT)
		{//画面端で反転
			mSpeed *= -1;
			mWidth *= -1;
			// Uses the already-negated width: width -0.2 becomes 0.2, so the centre goes to -2.0 -
			// 0.1 = -2.1 with the right edge on the bound.
			mPosition.mX = AREA_LEFT - mWidth * 0.5f;
			mPosition.mY = mY - Global.randomFloat(mH);
		}
		else
		if(mPosition.mX - mWidth * 0.5f > AREA_RIGHT)
		{//画面端で反転
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_RIGHT + mWidth * 0.5f;
			mPosition.mY = mY - Global.randomFloat(mH);
		}
		

	}

	public void init() 
	{
		switch(Global.rand.nextInt(2))
		{
		case 0:
			mMode = REGULAR;
			break;
		case 1:
			mMode = AXEL;
			break;
		}
		
		int dir = 1;
		if(Global.rand.nextBoolean())
		{
			mWidth *= -1;
		}
		
		if(mWidth < 0.0f)
		{
			dir *= -1;
		}
		
		switch(mMode)
		{
		case REGULAR:
			mRegularInit = System.currentTimeMillis();
			mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			mSpeed = Global.randomFloat(REGULAR_SPEED) * dir;
			
			break;
		case AXEL:
			// mSpeed restarts from one step in the facing direction.
			mAxelMax = Global.randomFloat(AXEL_MAX) * dir;
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			mSpeed = mAxelSpeed;	
			break;
		}		
	}
}
