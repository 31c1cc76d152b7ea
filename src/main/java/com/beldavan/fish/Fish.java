/*
 * Holds the state every fish shares and the fight step its subclasses run from update(). The int
 * constants serve as species ids, as mode values kept in mMode, and as slot indices into the
 * mFreeInt and mFreeFloat arrays built here. A subclass constructor runs this one first, then
 * overwrites sprite, size, stats and free slots. In a fight, battle() either jitters the fish
 * inside x in [-1, 1] or applies a pull, then drags the gauge objects after the fish.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;
import com.beldavan.stage.Obj;
import com.beldavan.stage.Vector2D;

public abstract class Fish extends BaseObject {

	public static final int FISH01 = 0;
	public static final int FISH02 = 1;
	public static final int FISH03 = 2;
	public static final int FISH04 = 3;
	public static final int FISH05 = 4;
	public static final int FISH_MAX = 5;
	
	//魚の状態
	public static final int REGULAR = 3;
	public static final int AXEL = 4;
	public static final int WAIT = 0;
	public static final int BATTLE = 1;
	public static final int ESCAPE = 2;
	public static final int REHUGE = 5;
	
	/**
	 * LIFE_MAX and HIT_BAIT index mFreeInt (size INT_MAX), while METER_WIDTH_MAX indexes
	 * mFreeFloat (size FLOAT_MAX), so equal values here name different slots.
	 */
	public static final int METER_WIDTH_MAX = 0;
	public static final int LIFE_MAX = 1;
	public static final int INT_MAX = 3;
	public static final int FLOAT_MAX = 1;
	
	public static final int HIT_BAIT = 0;
	
	public int mDiscover = 0;
	public float mX = 0.0f;
	public float mY = 0.0f;
	public float mW = 0.0f;
	public float mH = 0.0f;
	
	public int mScore = 0; //獲得スコア
	public int mLevel = 0; //魚の難易度
	public int mLife = 0; //魚の体力
	public int mPower = 0; //魚の攻撃力
	public float mTimingJust = 0.0f;
	public float mTimingSpeed = 0.0f; //トライ時スピード
	
	public long mHitCount; //当たりからの経過時間
	public long mHitInit; //当たり初期時間
	public long mHitTime; //ヒット待ち時間
	
	///////////////////////
	//戦闘時パラメータ
	///////////////////////
	public float mXSpeed = 0.0f;
	public float mYSpeed = 0.0f;
	public static final int PULL = 1;
	public static final int STRUGGLE = 0;
	public static final int PULL_COUNT = 2;
	public int mBattleMode = 0; //戦闘時モード
	public static final int STRUGGLE_COUNT = 300;
	/**
	 * Starting at STRUGGLE_COUNT makes the first STRUGGLE call pick a speed at once, because the
	 * increment reaches 301.
	 */
	public int StruggleCount = STRUGGLE_COUNT;
	public static final float STRUGGLE_SPEED = 0.05f;
	public static final float ESCAPE_SPEED = 0.05f;
	
	public Fish(int discover, float x, float y, float w, float h)
	{
		mDiscover = discover;
		mX = x;
		mY = y;
		mW = w;
		mH = h;
		
		mTexture = Global.mMapingTexture2;
		mTextureX = 0.0f;
		mTextureY = 0.0f;
		mTextureWidth = 1.0f;
		mTextureHeight = 1.0f;
		mPosition = new Vector2D();
		mPosition.mX = 0.0f;
		mPosition.mY = 0.0f;
		mWidth = 0.0f;
		mHeight = 0.0f;
		mSpeed = 0.0f;
		mAngle = 0.0f;
		mAxisX = 0.0f;
		mAxisY = 0.0f;
		mAxisZ = 0.0f;
		mIsActive = true;
		mTurnAngle = 0.0f;
		
		// Only discover values 0 and 1 set a colour, black or white; for any other value this
		// constructor leaves mColors alone.
		if(0 == mDiscover)
		{
			mColors = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
		}
		else if(1 == mDiscover)
		{
			mColors = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
		}
		
		mFreeInt = new int[INT_MAX];
		mFreeInt[HIT_BAIT] = 9999999;
		mFreeInt[LIFE_MAX] = 0;
		mFreeFloat = new float[FLOAT_MAX];
		mFreeFloat[METER_WIDTH_MAX] = 0.0f;
	}
	
	/**
	 * Returns true while the bite window is open. Once mHitTime ms have passed since mHitInit, it
	 * restarts the timer, hides the HIT marker and returns false. mHitInit must be set when waiting
	 * starts; if it is left at 0, the first call expires at once.
	 */
	public boolean hitTime()
	{
		boolean state = true;
		mHitCount = System.currentTimeMillis() - mHitInit;
		if(mHitCount >= mHitTime){
			mHitInit = System.currentTimeMillis() ;
			Obj.mObjects[Obj.HIT].mIsActive = false;
			state = false;
		}
		return state;
	}
	
	public void battle()
	{
		switch (mBattleMode) {
		case STRUGGLE:
			// On reaching 300 the counter restarts at a random value below 300, so the next speed
			// pick comes 1 to 300 calls later; a restart at 280 gives 20 calls.
			++StruggleCount;
			if(STRUGGLE_COUNT <= StruggleCount){
				StruggleCount = Global.rand.nextInt(STRUGGLE_COUNT);
				mSpeed = Global.randomFloat(STRUGGLE_SPEED);
				// The sign of mWidth follows the new speed so the sprite faces the way it moves; a
				// zero speed keeps the old facing.
				if(Global.rand.nextBoolean()){
					mSpeed *= -1.0f;
				}
				if(0.0f > mSpeed){
					mWidth = Math.abs(mWidth) * -1.0f;
				}
				else if(0.0f < mSpeed){
					mWidth = Math.abs(mWidth);
				}
			}
			// The clamps keep the half-width inside x in [-1, 1] and count the mSpeed that a
			// subclass update() adds afterwards: width 0.2, x 0.85 and speed 0.06 give 1.01 > 1,
			// so x becomes 0.9 and speed becomes 0.
			if(1.0 < mPosition.mX + Math.abs(mWidth) * 0.5f + mSpeed){
				mPosition.mX = (float)(1.0 - Math.abs(mWidth) * 0.5f);
				mSpeed = 0.0f;
			}
			if((-1.0) > mPosition.mX - Math.abs(mWidth) * 0.5f + mSpeed){
				mPosition.mX = (float)((-1.0)+ Math.abs(mWidth) * 0.5f);
				mSpeed = 0.0f;
			}
			if(1.0 < mPosition.mX + Math.abs(mWidth) * 0.5f){
				mPosition.mX = (float)(1.0 - Math.abs(mWidth) * 0.5f);
			}
			if((-1.0) > mPosition.mX - Math.abs(mWidth) * 0.5f){
				mPosition.mX = (float)((-1.0)+ Math.abs(mWidth) * 0.5f);
				mSpeed = 0.0f;
			}
			break;
		case PULL:
			// Each pull call moves the fish by mXSpeed and mYSpeed; after 30 calls it returns to
			// STRUGGLE with a fresh speed pick.
			mFreeInt[PULL_COUNT]++;
			mPosition.mX += mXSpeed;
			mPosition.mY += mYSpeed;
			if(30 <= mFreeInt[PULL_COUNT]){
				mBattleMode = STRUGGLE;
				StruggleCount = STRUGGLE_COUNT;
				mFreeInt[PULL_COUNT] = 0;
				// Life is checked only when a pull ends; at zero or below, the score and mVariety
				// go to Global, the database entry for that variety is updated and the clear flag
				// is set.
				if(0 >= mLife){
					Global.mScore = mScore;
					Global.mIsGameClear = true;
					Global.mDatabaseAdapter.updateFishParam(String.valueOf(mVariety), 1);
					Global.mVariety = mVariety;
				}
			}
			break;
		}

		//体力ゲージを魚に追従させる
		Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX = mPosition.mX;
		Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY = mPosition.mY  - mHeight * 0.5f;
		// METER_FISH is aligned to GAUGE_FISH's left edge using GAUGE_FISH's position from before
		// it moves below, so it trails GAUGE_FISH by one frame.
		Obj.mObjects[Obj.METER_FISH].mPosition.mX = Obj.mObjects[Obj.GAUGE_FISH].mPosition.mX  - Math.abs(Obj.mObjects[Obj.GAUGE_FISH].mWidth) * 0.5f  + Math.abs(Obj.mObjects[Obj.METER_FISH].mWidth) * 0.5f;
		Obj.mObjects[Obj.METER_FISH].mPosition.mY = Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY ;
		Obj.mObjects[Obj.GAUGE_FISH].mPosition.mX = Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX;
		Obj.mObjects[Obj.GAUGE_FISH].mPosition.mY = Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY;
	}


	@Override
	public abstract void update();
}
