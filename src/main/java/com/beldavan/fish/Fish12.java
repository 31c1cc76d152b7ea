/*
 * Runs one level-2 fish as a per-frame state machine. The constructor sets the sprite region,
 * display size, random spawn point and catch stats, then calls init() to pick REGULAR or AXEL
 * motion and a random facing. Each update() applies the current mode's rule, adds mSpeed to x, and
 * wraps the fish, mirrored, to the far edge of the AREA_LEFT..AREA_RIGHT band. The sign of mWidth
 * is the facing.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

/**
 * Level-2 fish that switches at random between constant-speed movement (REGULAR) and accelerating
 * movement (AXEL).
 */
public class Fish12 extends Fish {
	
	// テクスチャの定数
	public static final int TEXTURE_X = 256;			// テクスチャ切り抜き初期位置X
	public static final int TEXTURE_Y = 352;			// テクスチャ切り抜き初期位置Y
	public static final int TEXTURE_W = 128;			// テクスチャ幅
	public static final int TEXTURE_H = 128;			// テクスチャ高さ
	
	// 初期化の定数
	public static final int SCORE_MIN = 60;				// 最小得点
	public static final int SCORE_MAX = 65;				// 最大得点
	public static final int LEVEL = 2;					// レベル
	public static final int LIFE = 150;					// 体力
	public static final int POWER = 2;					// 攻撃力
	public static final float TIMING_JUST = 0.25f;		// ジャストタイミングの範囲（狭いほど難しい）
	public static final float TIMING_SPEED = 0.02f;		// ゲージの推移速度
	public static final int HIT_TIME = 2500;			// 開始判定の待ち時間
	public static final int HIT_RATE = 200;				// 開始判定の当たる確率（1/この値の確率）
	
	
	// 移動領域の定数
	public static final float AREA_LEFT = -2.0f;		// 存在領域
	public static final float AREA_RIGHT = 2.0f;
	
	// 定速移動モード周りの定数
	public static final float REGULAR_SPEED = 0.01f;	// x軸方向の移動スピード定数
	public static final long REGULAR_TIME = 3000;		// 行動保持時間定数
	public long mRegularInit;							// 行動開始時間初期値
	public long mRegularCount;							// 行動経過時間
	public long mRegularTime;							// 行動保持時間
	
	// 加速度モード周りの定数
	public static final float AXEL_MAX = 0.03f;			// 最大速度（方向は状態から決定）
	public static final float AXEL_RATE = 0.01f;		// 加速度を計算する上での最大速度の割合
	public float mAxelMax = 0.0f;						// 状態での最大速度
	public float mAxelSpeed = 0.0f;						// 1フレームあたりの加速度
	
	//=============================================================================================================
	// コンストラクタ
	//=============================================================================================================
	public Fish12(int _discover, float x, float y, float w, float h){
		super(_discover, x , y , w, h);
		
		// テクスチャのstart座標を設定
		mTexture = Global.mMapingTexture2;
		// These fractions are the TEXTURE_* pixel values divided by 1024 (352 / 1024 = 0.34375,
		// 128 / 1024 = 0.125), so the two sets must be changed together.
		mTextureX = 0.25f;
		mTextureY = 0.34375f;
		mTextureWidth = 0.125f;
		mTextureHeight = 0.125f;
		
		// 画像サイズから表示サイズを算出
		float size = 64.0f;
		mWidth = (float)(Global.DISPLAY_RATE_W * size);
		mHeight = (float)(Global.DISPLAY_RATE_H * Math.abs(size));
		
		// 存在位置座標算出
		mPosition.mX = Global.randomFloat(w) + x;

		mPosition.mY = (y) - (Global.randomFloat(h));
		

		// 得点算出
		mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
		
		// 各定数の設定
		mLevel = LEVEL;
		mLife = LIFE;
		mPower = POWER;
		mTimingJust = TIMING_JUST;
		mTimingSpeed = TIMING_SPEED;
		mHitTime = HIT_TIME;
		
		// 自由変数設定
		mFreeInt[HIT_BAIT] = HIT_RATE;
		mFreeInt[LIFE_MAX] = mLife;
		// Stored before init(), which may negate mWidth; init() must come last because it reads
		// mWidth's sign to set the speed.
		mFreeFloat[METER_WIDTH_MAX] = mWidth;

		// 初期モード設定
		init();
	}
	
	//=============================================================================================================
	// 更新処理
	//=============================================================================================================
	@Override
	public void update() {
		
		// Mode rules run before the move, so their edge tests see last frame's x; the move below
		// applies in every mode, WAIT and BATTLE included, with whatever mSpeed last held.
		switch(mMode) {
		case WAIT:	// 開始判定
			// 開始判定アニメーション中(経過時間が待ち時間以上で判定開始)
			if(!hitTime()) {
				// 移動に変更
				mMode = ESCAPE;
			}
			break;
		case BATTLE:	// 戦闘
			battle();
			break;
		// A fixed 0.05 per frame toward the facing side. The edge tests add the signed half width:
		// with mWidth = -0.2 the left test fires at mX <= -1.9, and with 0.2 at mX <= -2.1; either
		// one hands the fish back to init().
		case ESCAPE:	// 移動
			// 速度設定
			if(mWidth < 0)
				mSpeed = -0.05f;
			else
				mSpeed = 0.05f;
			
			// 画面外時のモード解除
			if(mPosition.mX + (mWidth * 0.5f) <= AREA_LEFT)
				init();
			else if(mPosition.mX - (mWidth * 0.5f) >= AREA_RIGHT)
				init();
			break;
		case REGULAR:	// 定速移動
			// 移動時間算出
			mRegularCount = System.currentTimeMillis() - mRegularInit;
			
			// 保持時間を超えたら再設定
			if(mRegularCount >= mRegularTime) {
				init();
				break;
			}
			break;
		// Example: with mAxelMax 0.02 and mAxelSpeed 0.0001 the speed climbs 0.0002, 0.0003 and so
		// on, reaching 0.02 after about 200 frames; it is then negated to -0.02, now opposes the
		// facing, and init() replaces it before the move, so the backward speed is never applied.
		case AXEL:	// 加速度移動
			// 速度をプラスマイナスする
			mSpeed += mAxelSpeed;
			// 最大値以上なら速度を反転
			if(Math.abs(mAxelMax) <= Math.abs(mSpeed))
				mSpeed *= -1.0f;
			// 速度が向きと逆方向になった場合、再設定
			if((mWidth > 0.0f && mSpeed <= 0.0f) || (mWidth < 0.0f && mSpeed >= 0.0f))
				init();
			break;
		// Unlike ESCAPE, leaving the area here stops the fish and clears mIsActive.
		case REHUGE:	// 脱出
			// 速度設定
			if(mWidth < 0)
				mSpeed = -0.05f;
			else
				mSpeed = 0.05f;
			
			// 画面外時
			if(mPosition.mX + (mWidth * 0.5f) <= AREA_LEFT) {
				mSpeed = 0.0f;
				mIsActive = false;
			}
			else if(mPosition.mX - (mWidth * 0.5f) >= AREA_RIGHT) {
				mSpeed = 0.0f;
				mIsActive = false;
			}
			break;
		default :
			break;
		}
		
		// 移動処理
		mPosition.mX += mSpeed;

		// 範囲外なら逆方向に出現
		if(mPosition.mX + (mWidth * 0.5f) < AREA_LEFT) {

			// Moving left with mWidth -0.2, a step to mX -2.15 gives -2.25 < -2, so speed and
			// width flip and mX becomes -2 - 0.1 = -2.1; next frame -2.1 + 0.1 equals -2, not
			// below it, so the strict test does not fire again.
			mSpeed *= -1.0f;
			mWidth *= -1.0f;
			mPosition.mX = AREA_LEFT - (mWidth * 0.5f);
			mPosition.mY = (mY) - (Global.randomFloat(mH));

		} else if(mPosition.mX - (mWidth * 0.5f) > AREA_RIGHT) {

			mSpeed *= -1.0f;
			mWidth *= -1.0f;
			mPosition.mX = AREA_RIGHT + (mWidth * 0.5f);
			mPosition.mY = (mY) - (Global.randomFloat(mH));

		}
	}

	//=============================================================================================================
	// 初期化処理
	//=============================================================================================================
	public void init() {

		// ランダムモード決定
		switch(Global.rand.nextInt(2)) {
		case 0:
			mMode = REGULAR;	// 定速移動
			break;
		case 1:
			mMode = AXEL;	// 加速度移動
			break;
		default:
			break;
		}
		int direction = 1;
		// 画像を左右どちらにも反転出来るようにする
		if(Global.rand.nextBoolean())
			mWidth *= -1.0f;

		// 向きを判定する変数
		if(mWidth < 0)
			direction *= -1;

		switch(mMode) {
		case REGULAR:
			// 変数設定
			mRegularInit = System.currentTimeMillis();
			mRegularTime = Global.rand.nextInt((int)REGULAR_TIME);
			mSpeed = Global.randomFloat(REGULAR_SPEED) * direction;
			break;
		// mSpeed restarts from one step in the facing direction.
		case AXEL:
			// 最大速度設定
			mAxelMax = Global.randomFloat(AXEL_MAX) * direction;
			// The step is mAxelMax scaled by an AXEL_RATE draw. If the top speed comes out as 0,
			// the step and speed stay 0, and the next update() re-rolls at once.
			mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
			// 向きと加速度によって初期速度決定
			mSpeed = mAxelSpeed;
			break;
		default:
			break;
		}
	}

}
