package com.beldavan.fish;

import com.beldavan.fisherman.Global;

/**
 * Modes: 0 sleeps, 1 battles, 2 swims at fixed speed, 3 and 4 are the patterns init() picks, 5
 * escapes. The sign of mWidth is the facing.
 */
public class Fish33 extends Fish {

	public static final int TEXTURE_X = 768;	//ƒeƒNƒXƒ`ƒƒê‚Ìİ’è
	public static final int TEXTURE_Y = 480;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;

	public static final int LEVEL = 3;			// “·‚ÌŠK‘w@‘å‚«‚¢‚Ù‚Ç’á‚¢

	public static final int LIFE = 200;			// “·‚Ì‘Ì—Ê
	public static final int HIT_RATE = 300;		// ’e‚ÌŠ„‡
	public static final int POWER = 3;			// ’e‚ÌˆĞ—Í
	public static final int SCORE_MAX = 175;		// w“_\‘Ì—Ê‚É‚Â‚«
	public static final int SCORE_MIN = 170;		// æ

	
	public static final float TIMING_JUST = 0.25f;	// J‚è‚M‚èB^ñ’†‚Ìƒ^[ƒQƒbƒg‚ÌŠp“x‚Ì” ˆÊ @
	public static final float TIMING_SPEED = 0.03f;	// J‚è‚Ì‘¬“x

	public static final int HIT_TIME = 2000;		// ’e‚ğŒ‚‚Â•p“x
	
	public static final float AREA_LEFT = -2.0f;		// “®‚­”ÍˆÍ
	public static final float AREA_RIGHT = 2.0f;

	public static final float REGULAR_SPEED = 0.01F;	// ’Êí“®s‚Ì‘¬“x
	public static final long REGULAR_TIME = 3000;	// ’Êí“®s‚ÌŠÔ

	public static final float AXEL_MAX = 0.03F;		// ‰Á‘¬“xˆÚ“®‚Ì…•½‘¬“xMAX
	public static final float AXEL_RATE = 0.01F;		// ‰Á‘¬“xˆÚ“®‚Ì•Ï‰»—¦
	
	
	public float mAxelMax = 0;
	public float mAxelSpeed = 0;
	public long mRegularInit;
	public long mRegularCount;
	public long mRegularTime;						// ’Êí“®s‚ÌŠÔi’PˆÊ‚‚q‚j’PˆÊ‚ªˆá‚¤j


	/**
	 * ƒRƒ“ƒXƒgƒ‰ƒNƒ^
	 * 
	 * @param areaX
	 *            “GˆÚ“®‚Ì‰¡•
	 * @param areaY
	 *            “GˆÚ“®‚Ìc•
	 */
	public Fish33(int discover, float x, float y, float areaX, float areaY) {
		super(discover, x, y, areaX, areaY);

		mTexture = Global.mMapingTexture2;
		// Values are fractions of 1024: 768 gives 0.75, 480 gives 0.46875, 128 gives 0.125.
		mTextureX = (float) TEXTURE_X / 1024;
		mTextureY = (float) TEXTURE_Y / 1024;
		mTextureWidth = (float) TEXTURE_W / 1024;
		mTextureHeight = (float) TEXTURE_H / 1024;

		// 128 / 2 = 64, so mWidth is about 0.2667 and mHeight 0.24.
		float size = TEXTURE_W / 2;
		mWidth = (float) (Global.DISPLAY_RATE_W * size);
		mHeight = (float) (Global.DISPLAY_RATE_H * Math.abs(size));
		mPosition.mX = x + Global.randomFloat(areaX);
		mPosition.mY = y - Global.randomFloat(areaY);
		mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		mLevel = LEVEL;

		mLife = LIFE;
		mPower = POWER;
		mTimingJust = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED;
		mHitTime = HIT_TIME;
		// Taken before init(), so mFreeFloat[METER_WIDTH_MAX] keeps the positive width even if
		// init() mirrors the fish.
		mFreeInt[HIT_BAIT] = HIT_RATE;
		mFreeInt[LIFE_MAX] = mLife;
		mFreeFloat[METER_WIDTH_MAX] = mWidth;

		//‰Šú‰»
		init();
	}
	
	/**
	 * @see com.beldavan.fish.Fish#update()	
	 */
	public void update() {

		switch(mMode){
		
		case WAIT:	// sleep

			if (!hitTime()) {
				mMode = ESCAPE;
			}
			break;
		
		case BATTLE:	// battle
			battle();
			break;
			
		case ESCAPE:	// regular

			//’Êí“®s‚Ì‚Ù‚¤‚ªˆ«‚¢
			if(mWidth < 0){
				mSpeed = -0.05f;
			}else{
				mSpeed = 0.05f;
			}

			//À•W‚ÅˆÊ’u‚ğ”»’ècüŠE
			if(mPosition.mX + mWidth * .5f <= AREA_LEFT){
				//‰ºu‚¢‚ÄŠO‚ÉoØ‚èÀ•W
				//‰Šú‰»
				init();
				
				
			} else if(mPosition.mX - mWidth * .5f >= AREA_RIGHT){
				//©“®‚Ì‚½‚ß‰æ–ÊŠOˆÚ“®‚¢‚¦‹Íß‚è‚Í‚³‚³‚ê‚È‚¢
				//‰Šú‰»
				init();
			}
			break;
			

		case REGULAR:	// timed regular movement

			//’Êí“®s‚Ì‚Ù‚¤‚ªˆ«‚¢
			mRegularCount = System.currentTimeMillis() - mRegularInit;
			// Both are milliseconds; mRegularTime comes from nextInt(3000), 0 to 2999.
			if(mRegularCount >= mRegularTime){
				init();
			}

			break;
			
			
		case AXEL:	// accelerated movement

			//‰Á‘¬“x“®ì
			mSpeed += mAxelSpeed;
			// Reaching the cap reverses speed; once it opposes the facing or is zero, init() picks
			// anew.
			if(Math.abs(mAxelMax) <= Math.abs(mSpeed)){
				//ã‚ğ’´‚¦‚Ä‚¢‚½‚ç’x“®‡
				mSpeed *= -1;
			}
			if((mWidth > 0 && mSpeed <=0 )||(mWidth <0 && mSpeed >= 0) ){
				//‰Šú‰»‚ğs‚¤Bs‚«·‚·
				init();
			}
			
			break;
			
		case REHUGE:	// escape

			//“¦‚°‚é
			if(mWidth < 0){
				mSpeed = -0.05f;
			}else{
				mSpeed = 0.05f;
			}
			
			//‰æ–Ê‚©‚ço‚½‚çIroºÁ´¸boÔ‚X
			if(mPosition.mX + mWidth * .5f <= AREA_LEFT){
				// Zero speed keeps the move below from carrying the fish on.
				mSpeed = 0;
				mIsActive = false;
			} else if(mPosition.mX - mWidth * .5f >= AREA_RIGHT){
				mSpeed = 0;
				mIsActive = false;
			}

			break;
			
		}
		
		
		///////////////////////////
		// “®‚©‚·
		mPosition.mX += mSpeed;

		
		///////////////////////////
		//§ŒÀ

		//‰æ–Ê‚Ì¶[‚©‚くo‚½‚ç„®Iroºİş´Êo
		if(mPosition.mX + mWidth * .5f < AREA_LEFT){
			// Flip speed and width together, then set the edge on the bound: a flipped width of
			// 0.2667 puts x at -2.1333.
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_LEFT - (mWidth * .5f);
			mPosition.mY = mY - Global.randomFloat(mH);
			
		} else if(mPosition.mX - mWidth * .5f > AREA_RIGHT){
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_RIGHT + (mWidth * .5f);
			mPosition.mY = mY - Global.randomFloat(mH);
		}
		
		return;
	}

	public void init(){
		//‰Á‘¬“x‚©•½’Ê‚©
		switch(Global.rand.nextInt(2)){
		// nextInt(2) is 0 or 1, so init() always sets REGULAR or AXEL.
		case 0:
			mMode = REGULAR;
			break;
		case 1:
			mMode = AXEL;
			break;
		}
		
		//¶‰E
		if(Global.rand.nextBoolean()){
			//‰E‚É‚¢‚­
			mWidth *= -1;
		}
		// sign is +1 or -1 after the random mirror, so mAxelMax points the way the fish faces.
		int sign =1;
		if(mWidth <0){
			sign *=-1;
		}
			
		switch(mMode){
		case REGULAR:
			
			mRegularInit = System.currentTimeMillis();
			mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			//“®‚­—Ê‚ğŒˆ‚ß‚é
			mSpeed = Global.randomFloat(REGULAR_SPEED ) * sign;
			break;
		case AXEL:
			//‰Á‘¬“xİ’è
			mAxelMax = Global.randomFloat(AXEL_MAX) * sign;
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			//‰Á‘¬“x
			//“®‚­—Ê‚ğŒˆ‚ß‚é
			mSpeed = mAxelSpeed;
			break;
		}
		return ;

	}

}
