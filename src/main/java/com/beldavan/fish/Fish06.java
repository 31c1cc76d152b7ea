/*
 * Controls a level 1 fish frame by frame. update() switches on mMode and moves the fish by mSpeed
 * along x. When the fish has passed AREA_LEFT or AREA_RIGHT, update() reverses mSpeed and mWidth
 * together and picks a new y. Facing is the sign of mWidth, and the speeds set by init(), ESCAPE
 * and REHUGE follow it. After the constructor sets texture, size, position and stats it calls
 * init(); REGULAR, AXEL and ESCAPE call init() again when they end, while REHUGE instead stops the
 * fish and clears mIsActive.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

/**
 * A level 1 fish. While idle, init() keeps switching it between a timed drift (REGULAR) and an
 * acceleration burst (AXEL).
 */
public class Fish06 extends Fish{

	public static final int TEXTURE_X = 128;
	public static final int TEXTURE_Y = 224;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;
	
	public static final float REGULAR_SPEED = 0.01f;
	public static final long REGULAR_TIME = 3000;
	public static final float AXEL_RATE = 0.01f;
	public static final float AXEL_MAX = 0.03f;
	
	public static final int SCORE_MIN = 30;
	public static final int SCORE_MAX = 35;
	/**
	 * Copied into mLife by the constructor and also kept in mFreeInt[LIFE_MAX].
	 */
	public static final int LIFE = 100;
	public static final int POWER = 1;
	public static final float TIMING_JUST = 0.25f;
	public static final float TIMING_SPEED = 0.01f;
	public static final int HIT_RATE = 600;
	public static final int HIT_TIME = 850;
	public static final int LEVEL = 1;
	
	public static final float AREA_LEFT = -2.0f;
	public static final float AREA_RIGHT = 2.0f;
	
	public float mAxelMax = 0.0f;
	public float mAxelSpeed = 0.0f;
	public long  mRegularCount;
	public long  mRegularInit;
	public long  mRegularTime;
	
	public Fish06(int discover,float x, float y, float w, float h){
		super(discover,x,y,w,h);
		this.mTexture = Global.mMapingTexture2;
		this.mTextureX = TEXTURE_X / 1024f;
		this.mTextureY = TEXTURE_Y / 1024f;
		this.mTextureWidth  = TEXTURE_W / 1024f;
		this.mTextureHeight = TEXTURE_H / 1024f;
		this.mWidth  = (float) (Global.DISPLAY_RATE_W * (TEXTURE_W / 2));
		this.mHeight = (float) (Global.DISPLAY_RATE_H * Math.abs(TEXTURE_H / 2));
		// The start position is x plus Global.randomFloat(w) and y minus Global.randomFloat(h), so
		// the caller's w and h scale the random offsets.
		this.mPosition.mX = x + Global.randomFloat(w);
		this.mPosition.mY = y - Global.randomFloat(h);
		this.mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		this.mLevel = LEVEL;
		this.mLife = LIFE;
		this.mPower = POWER;
		this.mTimingJust = TIMING_JUST;
		this.mTimingSpeed = TIMING_SPEED;
		this.mHitTime = HIT_TIME;
		this.mFreeInt[HIT_BAIT] = HIT_RATE;
		this.mFreeInt[LIFE_MAX] = this.mLife;
		// Taken before init() may negate mWidth.
		this.mFreeFloat[METER_WIDTH_MAX] = this.mWidth;
		this.init();
	}
	
	@Override
	public void update(){
		switch(this.mMode){
		case WAIT:
			if(!this.hitTime())
				this.mMode = ESCAPE;
			break;
		case BATTLE:
			this.battle();
			break;
		case ESCAPE:
			// ESCAPE and REHUGE both swim at 0.05 in the facing's direction, reset every frame.
			// They differ only in what happens at an edge.
			if(this.mWidth < 0.0f)
				this.mSpeed = - 0.05f;
			else
				this.mSpeed = 0.05f;
			if(this.mPosition.mX + this.mWidth * 0.5f <= AREA_LEFT)
				this.init();
			else if(this.mPosition.mX - this.mWidth * 0.5f >= AREA_RIGHT)
				this.init();
			break;
		case REGULAR:
			this.mRegularCount = System.currentTimeMillis() - this.mRegularInit;
			if(this.mRegularCount >= this.mRegularTime)
				this.init();
			break;
		case AXEL:
			this.mSpeed += this.mAxelSpeed;
			if(Math.abs(this.mAxelMax) <= Math.abs(this.mSpeed))
				this.mSpeed *= -1.0f;
			if((this.mWidth > 0 && this.mSpeed <= 0) || (this.mWidth < 0 && this.mSpeed >= 0))
				this.init();
			break;
		case REHUGE:
			if(this.mWidth < 0.0f)
				this.mSpeed = - 0.05f;
			else
				this.mSpeed = 0.05f;
			if(this.mPosition.mX + this.mWidth * 0.5f <= AREA_LEFT){
				this.mSpeed = 0.0f;
				// The speed is zeroed after the 0.05 assignment above, so the fish stops at the
				// edge.
				this.mIsActive = false;
			}
			else if(this.mPosition.mX - this.mWidth * 0.5f >= AREA_RIGHT){
				this.mSpeed = 0.0f;
				this.mIsActive = false;
			}
			break;
		}
		
		this.mPosition.mX += this.mSpeed;
		
		// turn around at the area edges and pick a new depth
		if(this.mPosition.mX + this.mWidth * 0.5f < AREA_LEFT){
			this.mSpeed *= -1.0f;
			this.mWidth *= -1.0f;
			// E.g. width -0.2667 past the left edge flips to 0.2667 and mX becomes -2.1333, so the
			// right edge sits on -2 and ESCAPE and REHUGE react next frame.
			this.mPosition.mX = AREA_LEFT - this.mWidth * 0.5f;
			this.mPosition.mY = this.mY - Global.randomFloat(this.mH);
		}
		else if(this.mPosition.mX - this.mWidth * 0.5f > AREA_RIGHT){
			this.mSpeed *= -1.0f;
			this.mWidth *= -1.0f;
			this.mPosition.mX = AREA_RIGHT + this.mWidth * 0.5f;
			this.mPosition.mY = this.mY - Global.randomFloat(this.mH);
		}
	}
	
	public void init(){
		int coefficient = 1;
		switch(Global.rand.nextInt(2)){
		case 0:
			this.mMode = REGULAR;
			break;
		case 1:
			this.mMode = AXEL;
			break;
		}
		if(Global.rand.nextBoolean())
	    	this.mWidth *= -1.0f;
	    // coefficient is +1 or -1 to match the facing and multiplies each new speed.
	    if(this.mWidth < 0.0f)
	    	coefficient *= -1;
	    	
	    switch(this.mMode){
	    case REGULAR:
	    	this.mRegularInit = System.currentTimeMillis();
			// The drift lasts Global.rand.nextInt(3000) ms, 0 to 2999, at one constant speed.
			this.mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			this.mSpeed = Global.randomFloat(REGULAR_SPEED) * coefficient;
	    	break;
	    case AXEL:
			this.mAxelMax = Global.randomFloat(AXEL_MAX) * coefficient;
			this.mAxelSpeed = this.mAxelMax * Global.randomFloat(AXEL_RATE);
			this.mSpeed = this.mAxelSpeed;
	    }
	}
}
