/*
 * Controls a fish kind with LIFE 200, POWER 3 and TIMING_SPEED 0.03 as it swims sideways within
 * the band from AREA_LEFT to AREA_RIGHT. The constructor sets its stats, texture and a random
 * start, then calls init() to pick its movement. On each update(), WAIT turns into ESCAPE once
 * hitTime() returns false, and BATTLE defers to battle(). The moving modes end in init(), or for
 * REHUGE in deactivation. Every branch then falls through to the shared step and edge handling.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish38 extends Fish {
	// 錨擊力レベル
	public static final int LEVEL = 3;
	// 體⼒
	public static final int LIFE = 200;
	// 錨擊⼒
	public static final int POWER = 3;

	// 移動可能範囲
	public static final float AREA_LEFT = -2f;
	public static final float AREA_RIGHT = 2f;
	// レギュラー移動速度
	public static final float REGULAR_SPEED = 0.01f;
	// レギュラー移動休み時間
	public static final long REGULAR_TIME = 3000;
	// 往復加速度
	public static final float AXEL_RATE = 0.01f;
	public static final float AXEL_MAX = 0.03f;
	// 釣ポイントのランダム幅
	public static final int SCORE_MIN = 195;
	public static final int SCORE_MAX = 200;
	// 錨擊判定幅
	public static final float TIMING_JUST = 0.25f;
	// 判定増加速度
	public static final float TIMING_SPEED = 0.03f;
	// 敵魚hp時の釣成功速度
	public static final int HIT_RATE = 800;
	// 魚hp時のの時間
	public static final int HIT_TIME = 700;

	// Textureの⾒始まり座標
	public static final int TEXTURE_X = 896;
	public static final int TEXTURE_Y = 480;
	// Textureの範囲
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;

	// レギュラー移動休み時間カウント
	public long mRegularCount;
	// レギュラー移動休み時間初期値
	public long mRegularInit;
	// レギュラー移動休み時間種類
	public long mRegularTime;
	// 往復移動最高速度
	public float mAxelMax = 0;
	// 往復移動增減速度
	public float mAxelSpeed = 0;

	// 　コンストラクタ
	public Fish38(int discover, float x, float y, float w, float h) {
		super(discover, x, y, w, h);
		// texure
		mTexture = Global.mMapingTexture2;
		// 896/1024 = 0.875 and 480/1024 = 0.46875 place the 128-pixel cell, which is 0.125 of the
		// texture on each side.
		mTextureX = TEXTURE_X / 1024f;
		mTextureY = TEXTURE_Y / 1024f;
		mTextureWidth = TEXTURE_W / 1024f;
		mTextureHeight = TEXTURE_H / 1024f;

		// Size
		float size = 64f;
		mWidth = (float) (Global.DISPLAY_RATE_W * size);
		mHeight = (float) (Global.DISPLAY_RATE_H * Math.abs(size));

		// Position
		mPosition.mX = Global.randomFloat(w) + x;
		mPosition.mY = y - Global.randomFloat(h);
		// Score
		mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		// 錨擊⼒レベル
		mLevel = LEVEL;
		// 體⼒
		mLife = LIFE;
		// 錨擊⼒
		mPower = POWER;
		// 錨擊時の必要タイミング
		mTimingJust = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED; 
		// 錨攻撃中の時間
		mHitTime = HIT_TIME;

		// 錨攻撃中のダメージ速度
		mFreeInt[HIT_BAIT] = HIT_RATE;
		// These are recorded before init(), so a later flip of mWidth does not change the stored
		// meter maximum.
		mFreeInt[LIFE_MAX] = mLife;
		mFreeFloat[METER_WIDTH_MAX] = mWidth;

		init();
	}

	// 敵魚用移動初期化メソッド
	public void init() {
		switch (Global.rand.nextInt(2)) {
		case 0:
			mMode = REGULAR;
			break;
		case 1:
			mMode = AXEL;
			break;
		}

		int dir = 1;
		// The facing flip happens before the mode's speed is set, so dir matches the final facing.
		if (Global.rand.nextBoolean()) {
			mWidth *= -1;
		}
		if (mWidth < 0) {
			dir *= -1;
		}

		switch (mMode) {
		case REGULAR:
			mRegularInit = System.currentTimeMillis();
			mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			mSpeed = Global.randomFloat(REGULAR_SPEED) * dir;
			break;
		case AXEL:
			mAxelMax = Global.randomFloat(AXEL_MAX) * dir;
			// For example, a peak of -0.02 with a factor of 0.01 gives a step of -0.0002, so the
			// leftward speed grows by that much each update, for about 100 updates.
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			mSpeed = mAxelSpeed;
			break;
		}
	}

	// update
	@Override
	public void update() {
		switch (mMode) {
		case WAIT: // 進入魚の時
			if (!hitTime()) {
				// 次のmodeへ
				mMode = ESCAPE;
			}
			break;
		case BATTLE: // battle
			battle();
			break;
		case ESCAPE: // 敵一般移動
			// The escape speed is a fixed 0.05 in the facing direction, five times REGULAR_SPEED.
			if (mWidth < 0){
				mSpeed = -0.05f;
			} else {
				mSpeed = 0.05f;
			}
			
			if (mPosition.mX + mWidth * 0.5f <= AREA_LEFT) {
				// 座標初期化
				init();
			} else if (mPosition.mX - mWidth * 0.5f >= AREA_RIGHT) {
				// 座標初期化
				init();
			}
			break;
		case REGULAR: // レギュラー移動
			mRegularCount = System.currentTimeMillis() - mRegularInit;

			// milliseconds計算
			if (mRegularCount >= mRegularTime) {
				// モード変更
				init();
			}
			break;
		case AXEL: // 往復移動
			// 左右移動
			mSpeed += mAxelSpeed;
			if (Math.abs(mAxelMax) <= Math.abs(mSpeed)) {
				mSpeed *= -1;
			}

			// モード変更
			if ((mWidth > 0 && mSpeed <= 0) || (mWidth < 0 && mSpeed >= 0)) {
				// This is reached once the sign flip above makes the speed oppose the facing, so
				// one swing lasts a single acceleration run.
				init();
			}

			break;
		case REHUGE:
			if (mWidth < 0){
				mSpeed = -0.05f;
			} else {
				mSpeed = 0.05f;
			}
			
			if (mPosition.mX + mWidth * 0.5f <= AREA_LEFT) {
				mSpeed = 0;
				mIsActive = false;
			} else if (mPosition.mX - mWidth * 0.5f >= AREA_RIGHT) {
				mSpeed = 0;
				mIsActive = false;
			}

			break;
		}

		// X座標移動
		mPosition.mX += mSpeed;

		// 左限界値
		if (mPosition.mX + mWidth * 0.5f < AREA_LEFT) {
			mSpeed *= -1;
			mWidth *= -1;
			// For example, with mWidth 0.4 after the flip, mX becomes -2.2, so the right edge sits
			// on AREA_LEFT; a new Y is also drawn.
			mPosition.mX = AREA_LEFT - mWidth * 0.5f;
			// Y座標初期化
			mPosition.mY = mY - Global.randomFloat(mH);
			// 右限界値
		} else if (mPosition.mX - mWidth * 0.5f > AREA_RIGHT) {
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_RIGHT + mWidth * 0.5f;
			// Y座標初期化
			mPosition.mY = mY - Global.randomFloat(mH);
		}
	}
}
