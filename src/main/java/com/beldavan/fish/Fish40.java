/*
 * Sets up one kind of fish with fixed texture, score, life and timing values, then moves it
 * through its swim modes. The constructor places it at random in the given box and calls init().
 * init() picks REGULAR or AXEL swimming, a random facing and a speed. Each update() runs the
 * current mode's step, adds mSpeed to x, and turns the fish round at AREA_LEFT or AREA_RIGHT. The
 * sign of mWidth is the facing and always flips together with mSpeed.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish40 extends Fish {
	public static final int POWER = 5;
	public static final int LEVEL = 5;
	public static final int LIFE = 300;

	public static final int SCORE_MIN = 205;
	public static final int SCORE_MAX = 210;

	public static final float TIMING_JUST = 0.25f;
	public static final float TIMING_SPEED = 0.05f;
	public static final int HIT_TIME = 500;
	public static final int HIT_RATE = 1000;

	public static final float AREA_LEFT = -2.0f;
	public static final float AREA_RIGHT = 2.0f;

	public static final float AXEL_MAX = 0.03f;
	public static final float AXEL_RATE = 0.01f;

	public static final float REGULAR_SPEED = 0.01f;
	public static final long REGULAR_TIME = 3000;

	public static final int TEXTURE_X = 896;
	public static final int TEXTURE_Y = 736;
	public static final int TEXTURE_W = 128;
	public static final int TEXTURE_H = 128;

	public long mRegularInit;
	public long mRegularCount;
	public long mRegularTime;

	public float mAxelMax = 0;
	public float mAxelSpeed = 0;

	public Fish40(int discover, float x, float y, float w, float h) {
		super(discover, x, y, w, h);

		// 描画
		mTexture = Global.mMapingTexture2;
		// Sheet pixels become 0..1 texture coordinates: 896 * (1/1024) = 0.875, and the 128-pixel
		// cell is 0.125 wide.
		mTextureX = TEXTURE_X * (float) Global.TEXTURE_RATE;
		mTextureY = TEXTURE_Y * (float) Global.TEXTURE_RATE;
		mTextureWidth = TEXTURE_W * (float) Global.TEXTURE_RATE;
		mTextureHeight = TEXTURE_H * (float) Global.TEXTURE_RATE;

		float size = 64.0f;
		// A 64-pixel sprite in world units is 64 * 2/480 ≈ 0.267 wide and 64 * 3/800 = 0.24 high,
		// and the width starts positive.
		mWidth = (float) (Global.DISPLAY_RATE_W * size);
		mHeight = (float) (Global.DISPLAY_RATE_H * Math.abs(size));

		// 位置
		mPosition.mX = Global.randomFloat(w) + x;
		mPosition.mY = y - Global.randomFloat(h);

		// 必須項目の設定
		mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		mLevel = LEVEL;
		mLife = LIFE;
		mPower = POWER;

		// 必須項目の設定
		mTimingJust = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED;
		mHitTime = HIT_TIME;
		mFreeInt[HIT_BAIT] = HIT_RATE;
		mFreeInt[LIFE_MAX] = mLife;
		// This is stored before init() may flip mWidth, so the meter width is always positive.
		mFreeFloat[METER_WIDTH_MAX] = mWidth;

		init();
	}

	@Override
	public void update() {
		switch (mMode) {
		case WAIT:
			if (!hitTime()) {
				mMode = ESCAPE;
			}
			break;
		case BATTLE:
			battle();
			break;
		case ESCAPE:
			// Swims at 0.05 toward its facing, and once x plus or minus half the width reaches an
			// area edge, init() restarts normal swimming.
			if (mWidth < 0.0f) {
				mSpeed = -0.05f;
			} else {
				mSpeed = 0.05f;
			}
			if (mPosition.mX + mWidth * 0.5f <= AREA_LEFT) {
				init();
			} else if (mPosition.mX - mWidth * 0.5f >= AREA_RIGHT) {
				init();
			}
			break;
		case REGULAR:
			mRegularCount = System.currentTimeMillis() - mRegularInit;
			// Elapsed milliseconds are compared with mRegularTime, also in milliseconds.
			if (mRegularCount >= mRegularTime) {
				init();
			}
			break;
		case AXEL:
			// Speed grows by mAxelSpeed each update until its size reaches |mAxelMax|. The sign
			// flip then makes it oppose mWidth, so the check below calls init(), which replaces
			// mSpeed before it moves the fish. For example, 0.02 and 0.0001 take about 200
			// updates.
			mSpeed += mAxelSpeed;
			if (Math.abs(mAxelMax) <= Math.abs(mSpeed)) {
				mSpeed *= -1;
			}

			if (mWidth > 0.0f && mSpeed <= 0) {
				init();
			} else if (mWidth < 0.0f && mSpeed >= 0) {
				init();
			}
			break;
		case REHUGE:
			// Uses the same exit run and edge test as ESCAPE, but here the fish stops and clears
			// mIsActive instead of calling init().
			if (mWidth < 0.0f) {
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

		mPosition.mX += mSpeed;

		// Speed and facing flip, x is pinned to the crossed edge offset by half the new width, and
		// y is redrawn up to mH below mY. On the right side, width 0.267 and x 2.14 give 2.007 >
		// 2, so the width becomes -0.267 and x becomes 1.867.
		if (mPosition.mX + mWidth * 0.5f < AREA_LEFT) {
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_LEFT - mWidth * 0.5f;
			mPosition.mY = mY - Global.randomFloat(mH);
		} else if (mPosition.mX - mWidth * 0.5f > AREA_RIGHT) {
			mSpeed *= -1;
			mWidth *= -1;
			mPosition.mX = AREA_RIGHT + mWidth * 0.5f;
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

		int direction = 1;

		if (Global.rand.nextBoolean()) {
			mWidth *= -1;
		}

		if (mWidth < 0) {
			direction *= -1;
		}

		switch (mMode) {
		case REGULAR:
			mRegularInit = System.currentTimeMillis();
			mRegularTime = Global.rand.nextInt((int) REGULAR_TIME);
			mSpeed = Global.randomFloat(REGULAR_SPEED) * direction;
			break;
		case AXEL:
			// Both values share direction's sign, so AXEL accelerates the fish the way it faces. A
			// zero draw leaves speed 0, which the AXEL check turns into another init() on the next
			// update.
			mAxelMax = Global.randomFloat(AXEL_MAX) * direction;
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			// The speed restarts from one step.
			mSpeed = mAxelSpeed;
			break;
		}
	}
}
