/*
 * Drives one fish species (level 1, life 100) that swims back and forth between x = -2 and x = 2.
 * The constructor sets the texture, size, start position and battle stats, then calls init(),
 * which randomly picks a constant-speed or an accelerating mode and a facing. Each update() runs
 * the branch for mMode, which may set mSpeed, re-run init() or clear mIsActive. It then adds
 * mSpeed to X and turns the fish around at the edges. The sign of mWidth is the facing, and init()
 * gives mSpeed the same sign.
 */
package com.beldavan.fish;

import com.beldavan.fisherman.Global;

public class Fish31 extends Fish {
    /** 移動エリア(左端) */
    public static final float AREA_LEFT = -2.0F;
    /** 移動エリア(右端) */
    public static final float AREA_RIGHT = 2.0F;

    /** 画像サイズ（横1） */
    public static final int TEXTURE_W = 128;
    /** 画像サイズ（縦1） */
    public static final int TEXTURE_H = 128;
    /** 画像の先頭座標(x方向) */
    public static final int TEXTURE_X = 768;
    /** 画像の先頭座標(y方向) */
    public static final int TEXTURE_Y = 224;

    /** 基本段階の時間 */
    public static final long REGULAR_TIME = 3000L;
    /** 基本段階の基本スピード */
    public static final float REGULAR_SPEED = 0.01f;
    /** 加速度スピード */
    public static final float AXEL_RATE = 0.01F;
    /** 加速度の最大値 */
    public static final float AXEL_MAX = 0.03f;
    /** 開始時間 */
    public long mRegularInit;
    /** 開始からの経過時間 */
    public long mRegularCount;
    /** 等速モードを続ける時間 */
    public long mRegularTime;
    /** 加速度 */
    public float mAxelSpeed;
    /** 最大の加速度 */
    public float mAxelMax;
    /** スコア(最低) */
    public static final int SCORE_MIN = 160;
    /** スコア(最高) */
    public static final int SCORE_MAX = 165;
    /** 魚レベル */
    public static final int LEVEL = 1;
    /** 体力 */
    public static final int LIFE = 100;
    /** パワー */
    public static final int POWER = 1;
    /** タイミングの掛け声領域 */
    public static final float TIMING_JUST = 0.25F;
    /** タイミングのスピード */
    public static final float TIMING_SPEED = 0.01F;
    /** ヒット後、逃走までの時間 */
    public static final int HIT_TIME = 3000;
    /** ヒット率 */
    public static final int HIT_RATE = 100;

    /**
     * コンストラクタ.
     * 
     * @param discover
     *            - スーパークラスに渡す値
     * @param x
     *            - X座標
     * @param y
     *            - y座標
     * @param w
     *            - 幅
     * @param h
     *            - 高さ
     */
    public Fish31(int discover, float x, float y, float w, float h) {
        super(discover, x, y, w, h);

        mAxelMax = 0.0F;
        mAxelSpeed = 0.0F;

        mTexture = Global.mMapingTexture2;
        // Each value equals the pixel constant over 1024: 768/1024 = 0.75, 224/1024 = 0.21875, and
        // 128/1024 = 0.125 for both sizes.
        mTextureX = 0.75F;
        mTextureY = 0.21875F;
        mTextureWidth = 0.125F;
        mTextureHeight = 0.125F;

        float size = 64.0F;
        mWidth = (float) (Global.DISPLAY_RATE_W * size);
        mHeight = (float) (Global.DISPLAY_RATE_H * Math.abs(size));

        mPosition.mX = x + Global.randomFloat(w);
        mPosition.mY = y - Global.randomFloat(h);

        mScore = Global.randomInt(SCORE_MAX, SCORE_MIN);
        mLevel = LEVEL;
        mLife = LIFE;
        mPower = POWER;
        mTimingJust = TIMING_JUST;
        mTimingSpeed = TIMING_SPEED;
        mHitTime = HIT_TIME;

        // This is stored before init() can negate mWidth, so METER_WIDTH_MAX keeps the unflipped
        // width.
        mFreeInt[HIT_BAIT] = HIT_RATE;
        mFreeInt[LIFE_MAX] = mLife;
        mFreeFloat[METER_WIDTH_MAX] = mWidth;

        // This must follow the mWidth assignment, since init() reads the sign of mWidth to set the
        // direction of mSpeed.
        init();

    }

    // モードごとの行動と移動
    @Override
    public void update() {

        switch (mMode) {

        // ヒット判定
        case WAIT: {

            // A false result from hitTime() turns the fish to ESCAPE; a true result leaves mMode
            // as it is.
            boolean flag_hit = hitTime();
            if (flag_hit == false) {
                mMode = ESCAPE;
            }

        }
            break;

        // バトル
        case BATTLE: {

            battle();

        }
            break;

        // 一定速度で直進するモード
        case ESCAPE: {

            // A negative mWidth means moving toward AREA_LEFT.
            if (mWidth < 0.0f)
                mSpeed = -0.05f;
            else
                mSpeed = 0.05f;

            // Reaching an edge ends the escape with a new init() draw. These edge tests are
            // inclusive, unlike the strict ones in the move step.
            if (mPosition.mX + (mWidth * 0.5f) <= AREA_LEFT) {
                init();
            }
            else if (mPosition.mX - (mWidth * 0.5f) >= AREA_RIGHT) {
                init();
            }

        }
            break;

        // 等速モード
        case REGULAR: {

            // ある程度時間経過したら次の魚の行動へ
            mRegularCount = System.currentTimeMillis() - mRegularInit;
            // mRegularCount and mRegularTime are both in milliseconds.
            if (mRegularCount >= mRegularTime) {
                // Until the drawn time passes, mSpeed stays as init() set it, since this branch
                // never changes it.
                init();
                break;
            }

        }
            break;

        // 加速度モード
        case AXEL: {

            // Example: with mAxelMax 0.02 and a step of 0.0002, the speed reaches 0.02 after about
            // 100 calls. It is then negated to -0.02, which the next test treats as a reversal.
            mSpeed += mAxelSpeed;
            if (Math.abs(mAxelMax) <= Math.abs(mSpeed)) {
                mSpeed *= -1;
            }

            // A speed that points against the facing, or is zero, calls init().
            if (((mWidth > 0.0F) && (mSpeed <= 0.0F)) || ((mWidth < 0.0F) && (mSpeed >= 0.0F))) {
                init();
            }

        }
            break;

        // 逃亡モード
        case REHUGE: {

            if (mWidth < 0.0f) {
                mSpeed = -0.05f;
            }
            else {
                mSpeed = 0.05f;
            }

            // Unlike ESCAPE, reaching an edge here stops the fish and clears mIsActive.
            if (mPosition.mX + (mWidth * 0.5f) <= AREA_LEFT) {
                mSpeed = 0.0F;
                mIsActive = false;
            }
            else if (mPosition.mX - (mWidth * 0.5f) >= AREA_RIGHT) {
                mSpeed = 0.0F;
                mIsActive = false;
            }

        }
            break;

        }

        // 移動
        mPosition.mX += mSpeed;
        if (mPosition.mX + (mWidth * 0.5f) < AREA_LEFT) {
            mSpeed *= -1;
            mWidth *= -1;
            mPosition.mX = AREA_LEFT - (mWidth * 0.5f);
            // This draws a new depth below mY, in the same form the constructor uses for the start
            // Y.
            mPosition.mY = mY - Global.randomFloat(mH);
        }
        else if (mPosition.mX - (mWidth * 0.5f) > AREA_RIGHT) {
            // With mWidth 0.2 at mX 2.15: 2.15 - 0.1 = 2.05 > AREA_RIGHT, so speed and width flip
            // and mX = 2.0 + (-0.1) = 1.9, just inside the area.
            mSpeed *= -1;
            mWidth *= -1;
            mPosition.mX = AREA_RIGHT + (mWidth * 0.5f);
            mPosition.mY = mY - Global.randomFloat(mH);
        }

    }

    // 次の行動モードと向きをランダムに決める
    public void init() {

        // nextInt(2) yields 0 or 1, mapped to REGULAR or AXEL.
        mMode = Global.rand.nextInt(2);
        switch (mMode) {

        case 0:
            mMode = REGULAR;
            break;
        case 1:
            mMode = AXEL;
            break;

        }

        int forward = 1;

        // On a coin flip, each init() may turn the fish around.
        if (Global.rand.nextBoolean()) {
            mWidth *= -1.0F;
        }

        // forward is +1 or -1, matching the facing.
        if (mWidth < 0.0F) {
            forward *= -1;
        }

        // モードごとの初期値を設定
        switch (mMode) {

        // 等速モード
        case REGULAR:
            mRegularInit = System.currentTimeMillis();
            // The duration is under 3000 ms, and update() compares it with the time elapsed since
            // mRegularInit.
            mRegularTime = Global.rand.nextInt((int) REGULAR_TIME);
            mSpeed = Global.randomFloat(REGULAR_SPEED) * forward;
            break;

        // 加速度モード
        case AXEL:
            mAxelMax = Global.randomFloat(AXEL_MAX) * forward;
            // The step is derived from the signed mAxelMax. mSpeed starts at one step and grows by
            // it on each AXEL call.
            mAxelSpeed = mAxelMax * Global.randomFloat(AXEL_RATE);
            mSpeed = mAxelSpeed;
            break;

        }

    }

}
