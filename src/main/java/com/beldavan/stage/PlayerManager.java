/*
 * Builds and drives the player's side of a fishing stage: ship, character, rod, hook, line, bait,
 * bite marker, and the life and timing gauges. The constructor creates each sprite and places it
 * from the ones built before it. It registers the sprites in the shared Obj.mObjects table, which
 * must already hold the pull button. Each update() call runs one step. While the bait is active,
 * the stick steers the boat and hook and hitFish() looks for bites. Otherwise update() runs the
 * battle against a BATTLE fish, reading the static mPullJudge and draining life on a one-second
 * timer.
 */
package com.beldavan.stage;

import com.beldavan.fish.Fish;
import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

/**
 * Keeps its sprites in mPlayer by slot index and also stores each one in Obj.mObjects at that
 * index plus one, so both tables point at the same object and an edit through either reaches it.
 */
public class PlayerManager {
	/**
	 * Slot indexes into mPlayer; MAX is the array length and must stay one past the highest slot.
	 */
	public static final int CHARA = 0;
	public static final int SHIP = 1;
	public static final int LINE = 2;
	public static final int ROD = 3;
	public static final int HOOK = 4;
	public static final int BAIT = 5;
	public static final int HIT = 6;
	public static final int GAUGE_BACK_PLAYER = 7;
	public static final int METER_PLAYER = 8;
	public static final int GAUGE_PLAYER = 9;
	public static final int MAX = 10;
	public static final int RIGHT = 0;
	public static final int LEFT = 1;
	public static final int LINE_4 = 3;
	public static final int LINE_3 = 2;
	public static final int LINE_2 = 1;
	/**
	 * Corner indexes into the line's mFreeVector2D array; LINE_VECTOR2D_MAX is that array's size.
	 */
	public static final int LINE_1 = 0;
	public static final int LINE_VECTOR2D_MAX = 4;
	/**
	 * Pull outcomes. mPullJudge is static, so all instances share it, and update() resets it to
	 * PULL_NON after acting on it once.
	 */
	public static final int PULL_NON = 0;
	public static final int PULL_SUCCESS = 1;
	public static final int PULL_FAILURE = 2;
	public static int mPullJudge = PULL_NON;
	public int mDirection = RIGHT;
	/**
	 * Player life starts here, and the player meter width is mWidthMax * mLife / LIFE_MAX.
	 */
	public static final int LIFE_MAX = 100;
	/**
	 * Starting value of mPower: the fish life that one successful pull removes.
	 */
	public static final int PULL_SPEED = 30;
	/**
	 * A failed pull costs the player the fish's mPower times this factor.
	 */
	public static final int FAILURE_ADD = 3;
	public int mLife = LIFE_MAX;
	public int mPower = PULL_SPEED;
	/**
	 * Full width of the player meter, copied from METER_PLAYER in the constructor.
	 */
	public float mWidthMax = 0;
	public Fish mActiveFish;
	/**
	 * The value 1e9 means "not yet recorded"; the first successful pull stores the fish's y here
	 * as the start of its upward travel.
	 */
	public float mOldFishY = 1000000000.0f;

	/**
	 * Seconds between the automatic life losses during a battle.
	 */
	public static final float LIFE_DOWN_SPEED = 1.0f;
	/**
	 * Start time in milliseconds of the current life-down interval; mLifeDownCount holds the
	 * milliseconds elapsed since then.
	 */
	public long mLifeDownInit;
	public long mLifeDownCount;
	

	BaseObject[] mPlayer = new BaseObject[MAX];
	public float mTimingJust=0.0f;
	public float mTimingSpeed=0.0f;

	/**
	 * Order matters: character, rod, hook, line and bait each take their position from sprites
	 * created earlier in this constructor.
	 */
	public PlayerManager() {

		// 船用意
		{
			mPlayer[SHIP] = new BaseObject();

			// Texture values are fractions of a 512-pixel atlas: here a 32x16 pixel cell that
			// starts 48 pixels down.
			mPlayer[SHIP].mTexture = Global.mMapingTexture2;
			mPlayer[SHIP].mTextureX = 0;
			mPlayer[SHIP].mTextureY = 48.0f / 512.0f;
			mPlayer[SHIP].mTextureWidth = 32.0f / 512.0f;
			mPlayer[SHIP].mTextureHeight = 16.0f / 512.0f;

			mPlayer[SHIP].mWidth = 0.26666668f;
			mPlayer[SHIP].mHeight = 0.12f;

			// The ship's left edge is at x 0 and its bottom at y 0.75, giving a center of (0.1333,
			// 0.81).
			mPlayer[SHIP].mPosition.mX = (float) (0 * mPlayer[SHIP].mWidth + mPlayer[SHIP].mWidth * 0.5);
			mPlayer[SHIP].mPosition.mY = (float) (0 + 0.75 + mPlayer[SHIP].mHeight * 0.5);

			// Slot numbers in Obj.mObjects are the mPlayer index plus one, so the ship goes to
			// slot 2.
			Obj.mObjects[SHIP + 1] = mPlayer[SHIP];

		}
		// キャラクタ用意
		{
			mPlayer[CHARA] = new BaseObject();

			mPlayer[CHARA].mTexture = Global.mMapingTexture2;
			mPlayer[CHARA].mTextureX = 0;
			mPlayer[CHARA].mTextureY = 16.0f / 512.0f;
			mPlayer[CHARA].mTextureWidth = 16.0f / 512.0f;
			mPlayer[CHARA].mTextureHeight = 16.0f / 512.0f;

			mPlayer[CHARA].mWidth = 0.13333334f;
			mPlayer[CHARA].mHeight = 0.12f;

			// The character stands on the ship's top edge: 0.81 + 0.06 + 0.06 = 0.93, centered on
			// the ship in x.
			float y = (float) (mPlayer[SHIP].mPosition.mY + mPlayer[SHIP].mHeight * 0.5f + mPlayer[CHARA].mHeight * 0.5);
			float xstart = mPlayer[SHIP].mPosition.mX;

			mPlayer[CHARA].mPosition.mX = xstart;
			mPlayer[CHARA].mPosition.mY = y;

			Obj.mObjects[CHARA + 1] = mPlayer[CHARA];
		}

		// 釣り竿
		{
			mPlayer[ROD] = new BaseObject();

			mPlayer[ROD].mTexture = Global.mMapingTexture2;
			mPlayer[ROD].mTextureX = 0;
			mPlayer[ROD].mTextureY = 80.0f / 512.0f;
			mPlayer[ROD].mTextureWidth = 32.0f / 512.0f;
			mPlayer[ROD].mTextureHeight = 32.0f / 512.0f;

			mPlayer[ROD].mWidth = 0.26666668f;
			mPlayer[ROD].mHeight = 0.24f;

			// The rod sits to the right of the character, with its bottom at the character's
			// middle: x 0.1333 + 0.0667 + 0.1333 = 0.3333, y 0.99.
			float xstart = mPlayer[CHARA].mPosition.mX + mPlayer[CHARA].mWidth * 0.5f + mPlayer[ROD].mWidth * 0.5f;
			float y = mPlayer[CHARA].mPosition.mY + mPlayer[CHARA].mHeight * 0.5f;

			mPlayer[ROD].mPosition.mX = xstart;
			mPlayer[ROD].mPosition.mY = y;

			Obj.mObjects[ROD + 1] = mPlayer[ROD];
		}

		// 釣り針
		{
			mPlayer[HOOK] = new BaseObject();

			mPlayer[HOOK].mTexture = Global.mMapingTexture2;
			mPlayer[HOOK].mTextureX = 0;
			mPlayer[HOOK].mTextureY = 0;
			mPlayer[HOOK].mTextureWidth = 16.0f / 512.0f;
			mPlayer[HOOK].mTextureHeight = 16.0f / 512.0f;

			mPlayer[HOOK].mWidth = 0.13333334f;
			mPlayer[HOOK].mHeight = 0.12f;

			// The hook hangs at the rod's right edge with its top level with the rod's top: x
			// 0.4667, y 0.99 + 0.12 - 0.06 = 1.05.
			float xstart = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5);
			float y = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5 - mPlayer[HOOK].mHeight * 0.5);

			mPlayer[HOOK].mPosition.mX = xstart;
			mPlayer[HOOK].mPosition.mY = y;

			Obj.mObjects[HOOK + 1] = mPlayer[HOOK];
		}

		// 釣り糸
		{
			mPlayer[LINE] = new BaseObject();

			mPlayer[LINE].mTexture = Global.mMapingTexture2;
			// Samples a single 1/1024 texel at the atlas's right edge.
			mPlayer[LINE].mTextureX = 1023.0f / 1024.0f;
			mPlayer[LINE].mTextureY = 0;
			mPlayer[LINE].mTextureWidth = 1.0f / 1024.0f;
			mPlayer[LINE].mTextureHeight = 1.0f / 1024.0f;

			mPlayer[LINE].mWidth = 0.008333334f;
			mPlayer[LINE].mHeight = 0.0f;

			mPlayer[LINE].mPosition.mX = 0.0f;
			mPlayer[LINE].mPosition.mY = 0.0f;
			mPlayer[LINE].mColors = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };

			// Top corners sit at the rod's top edge and bottom corners at the hook's top, each
			// offset by half the line width. With the default sizes both pairs start at y 1.11, so
			// the line starts with zero height.
			mPlayer[LINE].mFreeVector2D = new Vector2D[LINE_VECTOR2D_MAX];
			mPlayer[LINE].mFreeVector2D[LINE_1] = new Vector2D();// 左上
			mPlayer[LINE].mFreeVector2D[LINE_1].mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5 - mPlayer[LINE].mWidth * 0.5f);
			mPlayer[LINE].mFreeVector2D[LINE_1].mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5);

			mPlayer[LINE].mFreeVector2D[LINE_2] = new Vector2D();// 右上
			mPlayer[LINE].mFreeVector2D[LINE_2].mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5 + mPlayer[LINE].mWidth * 0.5f);
			mPlayer[LINE].mFreeVector2D[LINE_2].mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5);

			mPlayer[LINE].mFreeVector2D[LINE_3] = new Vector2D();// 左下
			mPlayer[LINE].mFreeVector2D[LINE_3].mX = mPlayer[HOOK].mPosition.mX - mPlayer[LINE].mWidth * 0.5f;
			mPlayer[LINE].mFreeVector2D[LINE_3].mY = (float) (mPlayer[HOOK].mPosition.mY + mPlayer[HOOK].mHeight * 0.5);

			mPlayer[LINE].mFreeVector2D[LINE_4] = new Vector2D();// 右下
			mPlayer[LINE].mFreeVector2D[LINE_4].mX = mPlayer[HOOK].mPosition.mX + mPlayer[LINE].mWidth * 0.5f;
			mPlayer[LINE].mFreeVector2D[LINE_4].mY = (float) (mPlayer[HOOK].mPosition.mY + mPlayer[HOOK].mHeight * 0.5);

			Obj.mObjects[LINE + 1] = mPlayer[LINE];
		}

		// 餌
		{
			mPlayer[BAIT] = new BaseObject();

			mPlayer[BAIT].mTexture = Global.mMapingTexture2;
			mPlayer[BAIT].mTextureX = 0;
			mPlayer[BAIT].mTextureY = 32.0f / 512.0f;
			mPlayer[BAIT].mTextureWidth = 16.0f / 512.0f;
			mPlayer[BAIT].mTextureHeight = 16.0f / 512.0f;

			mPlayer[BAIT].mWidth = 0.13333334f;
			mPlayer[BAIT].mHeight = 0.12f;

			// The bait starts on the hook's center, and the casting phase of update() keeps it
			// there.
			mPlayer[BAIT].mPosition.mX = mPlayer[HOOK].mPosition.mX;
			mPlayer[BAIT].mPosition.mY = mPlayer[HOOK].mPosition.mY;

			Obj.mObjects[BAIT + 1] = mPlayer[BAIT];
		}

		// 魚陰影
		{
			mPlayer[HIT] = new BaseObject();

			mPlayer[HIT].mTexture = Global.mMapingTexture1;
			mPlayer[HIT].mTextureX = 0;
			mPlayer[HIT].mTextureY = 0.25f;
			mPlayer[HIT].mTextureWidth = 0.125f;
			mPlayer[HIT].mTextureHeight = 0.125f;

			mPlayer[HIT].mWidth = 0.4f;
			mPlayer[HIT].mHeight = 0.36f;

			mPlayer[HIT].mPosition.mX = mPlayer[HOOK].mPosition.mX;
			mPlayer[HIT].mPosition.mY = mPlayer[HOOK].mPosition.mY;
			// Hidden until hitFish() records a bite; while it is active, hitFish() skips every
			// fish.
			mPlayer[HIT].mIsActive=false;

			Obj.mObjects[HIT + 1] = mPlayer[HIT];

		}

		// 背景
		{
			mPlayer[GAUGE_BACK_PLAYER] = new BaseObject();

			mPlayer[GAUGE_BACK_PLAYER].mTexture = Global.mMapingTexture1;
			mPlayer[GAUGE_BACK_PLAYER].mTextureX = 0.1875f;
			mPlayer[GAUGE_BACK_PLAYER].mTextureY = 0.25f;
			mPlayer[GAUGE_BACK_PLAYER].mTextureWidth = 1.0f / 16.0f;
			mPlayer[GAUGE_BACK_PLAYER].mTextureHeight = 1.0f / 16.0f;

			
			// Anchored to the left and top edges: center x -1 + 0.5333 = -0.4667, y 1.5 - 0.09 =
			// 1.41.
			mPlayer[GAUGE_BACK_PLAYER].mWidth = 1.0666667f;
			mPlayer[GAUGE_BACK_PLAYER].mHeight = 0.18f;

			mPlayer[GAUGE_BACK_PLAYER].mPosition.mX = -1.0f + mPlayer[GAUGE_BACK_PLAYER].mWidth * 0.5f;
			mPlayer[GAUGE_BACK_PLAYER].mPosition.mY =1.5f-mPlayer[GAUGE_BACK_PLAYER].mHeight * 0.5f ;

			// The player gauges stay hidden until the first battle update in update().
			mPlayer[GAUGE_BACK_PLAYER].mIsActive = false;

			Obj.mObjects[GAUGE_BACK_PLAYER + 1] = mPlayer[GAUGE_BACK_PLAYER];

		}
		
	
		// 陰影
		{
			mPlayer[METER_PLAYER] = new BaseObject();

			mPlayer[METER_PLAYER].mTexture = Global.mMapingTexture1;
			mPlayer[METER_PLAYER].mTextureX = 0.1875f;
			mPlayer[METER_PLAYER].mTextureY = 0.3125f;
			mPlayer[METER_PLAYER].mTextureWidth = 1.0f / 16.0f;
			mPlayer[METER_PLAYER].mTextureHeight = 1.0f / 16.0f;

			mPlayer[METER_PLAYER].mWidth = 1.0666667f;
			mPlayer[METER_PLAYER].mHeight = 0.18f;
		
			mPlayer[METER_PLAYER].mPosition.mX =  mPlayer[GAUGE_BACK_PLAYER].mPosition.mX ;
			mPlayer[METER_PLAYER].mPosition.mY =   mPlayer[GAUGE_BACK_PLAYER].mPosition.mY;

			mPlayer[METER_PLAYER].mIsActive = false;
			
			Obj.mObjects[METER_PLAYER + 1] = mPlayer[METER_PLAYER];
			// The full meter width is kept so that later fills can be scaled from it.
			mWidthMax = mPlayer[METER_PLAYER].mWidth;

		}
		// ゲージ
		{
			mPlayer[GAUGE_PLAYER] = new BaseObject();

			mPlayer[GAUGE_PLAYER].mTexture = Global.mMapingTexture1;
			mPlayer[GAUGE_PLAYER].mTextureX = 1.0f / 8.0f;
			mPlayer[GAUGE_PLAYER].mTextureY = 0.25f;
			mPlayer[GAUGE_PLAYER].mTextureWidth = 1.0f / 16.0f;
			mPlayer[GAUGE_PLAYER].mTextureHeight = 1.0f / 16.0f;

			mPlayer[GAUGE_PLAYER].mWidth = 1.0666667f;
			mPlayer[GAUGE_PLAYER].mHeight = 0.18f;

			mPlayer[GAUGE_PLAYER].mPosition.mX = mPlayer[METER_PLAYER].mPosition.mX;
			mPlayer[GAUGE_PLAYER].mPosition.mY =  mPlayer[METER_PLAYER].mPosition.mY;

			mPlayer[GAUGE_PLAYER].mIsActive = false;
			
			Obj.mObjects[GAUGE_PLAYER + 1] = mPlayer[GAUGE_PLAYER];

		}
		
		//アドバイス背景
		{
			// The timing objects live only in Obj.mObjects, not in mPlayer.
			Obj.mObjects[Obj.GAUGE_BACK_TIMING] = new BaseObject();

			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mTexture = Global.mMapingTexture1;
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mTextureX = 0.1875f;
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mTextureY = 0.25f;
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mTextureWidth =  1.0f / 16.0f;
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mTextureHeight =  1.0f / 16.0f;

			
			// The pull button's slot must already hold an object when this runs; the advice bar
			// takes the rest of the 2.0 screen width, starting from the left edge at -1.
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mWidth = (float) (2.0 - Obj.mObjects[Obj.BUTTON_PULL].mWidth);
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mHeight = 0.24f;
		
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mPosition.mX =  -1.0f + Obj.mObjects[Obj.GAUGE_BACK_TIMING].mWidth * 0.5f;
			// y = -1.5 + 0.3 + 0.12 = -1.08, so the bar's bottom sits 0.3 above the -1.5 floor.
			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mPosition.mY =  -1.5f+0.3f + Obj.mObjects[Obj.GAUGE_BACK_TIMING].mHeight * 0.5f ;

			Obj.mObjects[Obj.GAUGE_BACK_TIMING].mIsActive = false;
			
		}
		
		
		//アドバイス
		{
			Obj.mObjects[Obj.METER_TIMING] = new BaseObject();

			Obj.mObjects[Obj.METER_TIMING].mTexture = Global.mMapingTexture1;
			Obj.mObjects[Obj.METER_TIMING].mTextureX = 0.125f ;
			Obj.mObjects[Obj.METER_TIMING].mTextureY = 0.3125f;
			Obj.mObjects[Obj.METER_TIMING].mTextureWidth =  1.0f / 16.0f;
			Obj.mObjects[Obj.METER_TIMING].mTextureHeight =  1.0f / 16.0f;

			
			// The timing cursor starts empty; update() grows it each step of the battle.
			Obj.mObjects[Obj.METER_TIMING].mWidth =0;
			Obj.mObjects[Obj.METER_TIMING].mHeight = 0.24f;
		
			Obj.mObjects[Obj.METER_TIMING].mPosition.mX =  Obj.mObjects[Obj.GAUGE_BACK_TIMING].mPosition.mX ;
			Obj.mObjects[Obj.METER_TIMING].mPosition.mY =  Obj.mObjects[Obj.GAUGE_BACK_TIMING].mPosition.mY;

			Obj.mObjects[Obj.METER_TIMING].mIsActive = false;
			
		}
		
		
		//アドバイスジャスト部分
		{
			Obj.mObjects[Obj.GAUGE_RED_TIMING] = new BaseObject();

			Obj.mObjects[Obj.GAUGE_RED_TIMING].mTexture = Global.mMapingTexture1;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mTextureX = 0.25f ;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mTextureY = 0.3125f;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mTextureWidth =  1.0f / 16.0f;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mTextureHeight =  1.0f / 16.0f;

			
			// The red zone starts as wide as the whole bar; the first battle update scales it by
			// the fish's mTimingJust.
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth =Obj.mObjects[Obj.GAUGE_BACK_TIMING].mWidth;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mHeight = 0.24f;
		
			// Right-aligned to the bar; at full width this works out to the bar's own center.
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mPosition.mX =  Obj.mObjects[Obj.GAUGE_BACK_TIMING].mPosition.mX+Obj.mObjects[Obj.GAUGE_BACK_TIMING].mWidth * 0.5f - Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth * 0.5f;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mPosition.mY =  Obj.mObjects[Obj.METER_TIMING].mPosition.mY;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mIsActive = false;
			Obj.mObjects[Obj.GAUGE_RED_TIMING].mColors = new float[]{1.0f, 1.0f, 1.0f ,0.7f};
		}
		
		
		
		//アドバイスヒット部分
				{
					Obj.mObjects[Obj.GAUGE_TIMING] = new BaseObject();

					Obj.mObjects[Obj.GAUGE_TIMING].mTexture = Global.mMapingTexture1;
					Obj.mObjects[Obj.GAUGE_TIMING].mTextureX = 0.125f ;
					Obj.mObjects[Obj.GAUGE_TIMING].mTextureY = 0.25f;
					Obj.mObjects[Obj.GAUGE_TIMING].mTextureWidth =  1.0f / 16.0f;
					Obj.mObjects[Obj.GAUGE_TIMING].mTextureHeight =  1.0f / 16.0f;

					
					// Full-width frame; update() measures the timing cursor's left edge from this
					// gauge.
					Obj.mObjects[Obj.GAUGE_TIMING].mWidth =Obj.mObjects[Obj.GAUGE_BACK_TIMING].mWidth;
					Obj.mObjects[Obj.GAUGE_TIMING].mHeight = 0.24f;
				
					Obj.mObjects[Obj.GAUGE_TIMING].mPosition.mX =  Obj.mObjects[Obj.METER_TIMING].mPosition.mX ;
					Obj.mObjects[Obj.GAUGE_TIMING].mPosition.mY =  Obj.mObjects[Obj.METER_TIMING].mPosition.mY;
					Obj.mObjects[Obj.GAUGE_TIMING].mIsActive = false;
				}
	}

	/**
	 * The bait's mIsActive flag chooses between the casting phase, which steers and detects bites,
	 * and the battle phase.
	 */
	public void update() {

		if (mPlayer[BAIT].mIsActive) {
			// 釣り糸
			{

				if ((float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5) >= mPlayer[HOOK].mPosition.mY) {
					// The stick's vertical value moves the hook 0.05 per unit per call. The hook
					// is then clamped between the rod's top (y 1.05 with the default sizes) and
					// -1.5 + 0.06 = -1.44.
					mPlayer[HOOK].mPosition.mY += Obj.mObjects[Obj.BUTTON_STICK].mFreeFloat[ButtonManager.MOVE_Y] * 0.05;

					// Upper clamp: the hook's top may not rise above the rod's top edge.
					if ((float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5 - mPlayer[HOOK].mHeight * 0.5) < mPlayer[HOOK].mPosition.mY) {
						mPlayer[HOOK].mPosition.mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5 - mPlayer[HOOK].mHeight * 0.5);
					}

					// Lower clamp: the hook's bottom may not pass the -1.5 floor.
					if ((float) (-1.5 + mPlayer[HOOK].mHeight * 0.5) > mPlayer[HOOK].mPosition.mY) {
						mPlayer[HOOK].mPosition.mY = (float) (-1.5 + mPlayer[HOOK].mHeight * 0.5);
					}

				}

				// The ship follows the stick only while the hook's x lies between -1 - w/2 and 1 -
				// w/2, where w is the hook's signed width. Facing right (w 0.1333) the range is
				// -1.0667..0.9333; facing left it is -0.9333..1.0667.
				if (1.0f + mPlayer[HOOK].mWidth * -0.5f >= mPlayer[HOOK].mPosition.mX
						&& -1.0f + mPlayer[HOOK].mWidth * -0.5f <= mPlayer[HOOK].mPosition.mX) {
					mPlayer[SHIP].mPosition.mX += Obj.mObjects[Obj.BUTTON_STICK].mFreeFloat[ButtonManager.MOVE_X] * 0.05;
					mPlayer[CHARA].mPosition.mX = mPlayer[SHIP].mPosition.mX;
				}
				
				// Set again outside the test so the character tracks the ship even in a step where
				// the ship did not move.
				mPlayer[CHARA].mPosition.mX = mPlayer[SHIP].mPosition.mX;
				
				// Facing follows the stick's sign: a negative width mirrors the sprites and,
				// through the placement below, puts the rod and hook on the left. A zero stick
				// keeps the current facing. Only the character's sign is checked, so the four
				// widths must keep the same sign.
				if( Obj.mObjects[Obj.BUTTON_STICK].mFreeFloat[ButtonManager.MOVE_X]>0)
				{
					if(mPlayer[CHARA].mWidth<0)
						{
						mPlayer[CHARA].mWidth=mPlayer[CHARA].mWidth*-1;
						
						mPlayer[ROD].mWidth=mPlayer[ROD].mWidth*-1;
						mPlayer[HOOK].mWidth=mPlayer[HOOK].mWidth*-1;
						mPlayer[BAIT].mWidth=mPlayer[BAIT].mWidth*-1;
						}
					
				}else if(Obj.mObjects[Obj.BUTTON_STICK].mFreeFloat[ButtonManager.MOVE_X]<0)
				{
					if(mPlayer[CHARA].mWidth>0)
					{
						mPlayer[CHARA].mWidth=mPlayer[CHARA].mWidth*-1;
						
						mPlayer[ROD].mWidth=mPlayer[ROD].mWidth*-1;
						mPlayer[HOOK].mWidth=mPlayer[HOOK].mWidth*-1;
						mPlayer[BAIT].mWidth=mPlayer[BAIT].mWidth*-1;
					}
				}
				// Signed widths decide the side: a character at x 0 facing right gives a rod at
				// 0.2 and a hook at 0.3333; facing left gives -0.2 and -0.3333.
				mPlayer[ROD].mPosition.mX = mPlayer[CHARA].mPosition.mX + mPlayer[CHARA].mWidth * 0.5f + mPlayer[ROD].mWidth * 0.5f;
				mPlayer[HOOK].mPosition.mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5);

				// LINE_1 to LINE_4 are the top-left, top-right, bottom-left and bottom-right
				// corners set in the constructor.
				mPlayer[LINE].mFreeVector2D[LINE_1].mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5 - mPlayer[LINE].mWidth * 0.5f);
				mPlayer[LINE].mFreeVector2D[LINE_1].mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5);

				mPlayer[LINE].mFreeVector2D[LINE_2].mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5 + mPlayer[LINE].mWidth * 0.5f);
				mPlayer[LINE].mFreeVector2D[LINE_2].mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5);

				mPlayer[LINE].mFreeVector2D[LINE_3].mX = mPlayer[HOOK].mPosition.mX - mPlayer[LINE].mWidth * 0.5f;
				mPlayer[LINE].mFreeVector2D[LINE_3].mY = (float) (mPlayer[HOOK].mPosition.mY + mPlayer[HOOK].mHeight * 0.5);

				mPlayer[LINE].mFreeVector2D[LINE_4].mX = mPlayer[HOOK].mPosition.mX + mPlayer[LINE].mWidth * 0.5f;
				mPlayer[LINE].mFreeVector2D[LINE_4].mY = (float) (mPlayer[HOOK].mPosition.mY + mPlayer[HOOK].mHeight * 0.5);

				// The bait copies the hook's final position for this step.
				mPlayer[BAIT].mPosition.mX = mPlayer[HOOK].mPosition.mX;
				mPlayer[BAIT].mPosition.mY = mPlayer[HOOK].mPosition.mY;

				

				// The bite marker floats over the character, its center 0.18 above the character's
				// center with the default heights.
				mPlayer[HIT].mPosition.mX = mPlayer[CHARA].mPosition.mX;
				mPlayer[HIT].mPosition.mY = mPlayer[CHARA].mPosition.mY
						+ mPlayer[HIT].mHeight * 0.5f;

				// Called after every position is updated, so the bite test sees this step's
				// layout; its return value is not used here.
				hitFish();
			}
		} else {
			// First battle update only: picks the fish, builds its gauges, shows all battle gauges
			// and starts the life timer.
			if(mActiveFish==null)
			{
				
				// The last active BATTLE fish before the first empty slot becomes the battle
				// target; this block runs once per battle because mActiveFish is not cleared here.
				for( int i=Obj.FISH;i<=Obj.FISH_MAX;i++)
				{
					// The first null slot is treated as the end of the fish list.
					if(Obj.mObjects[i]==null)
					{
						break;
					}
					
					if(Obj.mObjects[i].mIsActive)
					{
						if(Obj.mObjects[i].mMode==Fish.BATTLE )
						{
							mActiveFish=(Fish) Obj.mObjects[i];
						}
					}
				}

				
				
				// GAUGE_BACK_FISH to GAUGE_FISH are rebuilt as the fish's own bar: the back and gauge
				// span the fish width, METER_FISH is the fill, all 0.06 high at the fish's bottom edge.
				Obj.mObjects[Obj.GAUGE_BACK_FISH] = new BaseObject();

				Obj.mObjects[Obj.GAUGE_BACK_FISH].mTexture = Global.mMapingTexture1;
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mTextureX = 0.1875f ;
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mTextureY = 0.25f;
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mTextureWidth =  1.0f / 16.0f;
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mTextureHeight =  1.0f / 16.0f;

				
				// Uses the fish's signed width; the later placement of the fill takes Math.abs of
				// it.
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mWidth = mActiveFish.mWidth;
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mHeight = 0.06f;
			
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX =  mActiveFish.mPosition.mX;
				Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY =   mActiveFish.mPosition.mY-mActiveFish.mHeight*0.5f;

				Obj.mObjects[Obj.GAUGE_BACK_FISH].mIsActive = true;
				


				Obj.mObjects[Obj.METER_FISH] = new BaseObject();

				Obj.mObjects[Obj.METER_FISH].mTexture = Global.mMapingTexture1;
				Obj.mObjects[Obj.METER_FISH].mTextureX = 0.1875f ;
				Obj.mObjects[Obj.METER_FISH].mTextureY = 0.3125f;
				Obj.mObjects[Obj.METER_FISH].mTextureWidth =  1.0f / 16.0f;
				Obj.mObjects[Obj.METER_FISH].mTextureHeight =  1.0f / 16.0f;

				
				Obj.mObjects[Obj.METER_FISH].mWidth =Obj.mObjects[Obj.GAUGE_BACK_FISH].mWidth;
				Obj.mObjects[Obj.METER_FISH].mHeight = Obj.mObjects[Obj.GAUGE_BACK_FISH].mHeight;
			
				Obj.mObjects[Obj.METER_FISH].mPosition.mX =  Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX ;
				Obj.mObjects[Obj.METER_FISH].mPosition.mY =  Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY;
				Obj.mObjects[Obj.METER_FISH].mIsActive = true;
				
				 Obj.mObjects[Obj.GAUGE_FISH] = new BaseObject();

				 Obj.mObjects[Obj.GAUGE_FISH].mTexture = Global.mMapingTexture1;
				 Obj.mObjects[Obj.GAUGE_FISH].mTextureX = 0.125f ;
				 Obj.mObjects[Obj.GAUGE_FISH].mTextureY = 0.25f;
				 Obj.mObjects[Obj.GAUGE_FISH].mTextureWidth =  1.0f / 16.0f;
				 Obj.mObjects[Obj.GAUGE_FISH].mTextureHeight =  1.0f / 16.0f;

				
				 Obj.mObjects[Obj.GAUGE_FISH].mWidth =Obj.mObjects[Obj.GAUGE_BACK_FISH].mWidth;
				 Obj.mObjects[Obj.GAUGE_FISH].mHeight = Obj.mObjects[Obj.GAUGE_BACK_FISH].mHeight;
			
				 Obj.mObjects[Obj.GAUGE_FISH].mPosition.mX =  Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX ;
				 Obj.mObjects[Obj.GAUGE_FISH].mPosition.mY =  Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY;
				 Obj.mObjects[Obj.GAUGE_FISH].mIsActive = true;
				
				 
					mPlayer[GAUGE_BACK_PLAYER].mIsActive = true;
					
					
					mPlayer[METER_PLAYER].mIsActive = true;
					
					mPlayer[GAUGE_PLAYER].mIsActive = true;
					
					
					Obj.mObjects[Obj.GAUGE_BACK_TIMING].mIsActive = true;
					Obj.mObjects[Obj.METER_TIMING].mIsActive = true;
					Obj.mObjects[Obj.GAUGE_RED_TIMING].mIsActive = true;
					Obj.mObjects[Obj.GAUGE_TIMING].mIsActive = true;
					
					
					// The red zone is scaled from its current full-bar width by mTimingJust and
					// stays right-aligned. A 1.6 bar centered at -0.2 with mTimingJust 0.25 gives
					// a 0.4 zone centered at 0.4, covering 0.2..0.6.
					Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth=Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth*mActiveFish.mTimingJust;
					Obj.mObjects[Obj.GAUGE_RED_TIMING].mPosition.mX =  Obj.mObjects[Obj.GAUGE_BACK_TIMING].mPosition.mX+Obj.mObjects[Obj.GAUGE_BACK_TIMING].mWidth * 0.5f - Obj.mObjects[Obj.GAUGE_RED_TIMING].mWidth * 0.5f;
					// Starts the first one-second life interval.
					mLifeDownInit=System.currentTimeMillis();
					mLifeDownCount=0;
					
			}
			// Timing, pull judgement, life drain and the loss check run only while battle mode is
			// not PULL; the position updates after this block run on every call.
			if(mActiveFish.mBattleMode!=Fish.PULL){
				
				// The timing cursor grows by mTimingSpeed per update from the left edge of
				// GAUGE_TIMING and restarts at zero once it reaches full width.
				Obj.mObjects[Obj.METER_TIMING].mWidth+=mActiveFish.mTimingSpeed;
				Obj.mObjects[Obj.METER_TIMING].mPosition.mX =  Obj.mObjects[Obj.GAUGE_TIMING].mPosition.mX-Obj.mObjects[Obj.GAUGE_TIMING].mWidth*0.5f+Obj.mObjects[Obj.METER_TIMING].mWidth*0.5f;

				// Wrap-around: with mTimingSpeed 0.02 and a 1.6 bar, the cursor fills in 80
				// updates and then restarts from zero.
				if(Obj.mObjects[Obj.GAUGE_TIMING].mWidth<=Obj.mObjects[Obj.METER_TIMING].mWidth)
				{
					Obj.mObjects[Obj.METER_TIMING].mWidth=0;
					Obj.mObjects[Obj.METER_TIMING].mPosition.mX =  Obj.mObjects[Obj.GAUGE_TIMING].mPosition.mX-Obj.mObjects[Obj.GAUGE_TIMING].mWidth*0.5f+Obj.mObjects[Obj.METER_TIMING].mWidth*0.5f;

				}
				
				if( mPullJudge==PULL_SUCCESS){
					// Battle mode PULL stops this whole block on later updates, so only the first
					// success is applied.
					mActiveFish.mBattleMode=Fish.PULL;
				
					// Stores the fish's y only on the first success, while the value is still the
					// 1e9 marker.
					if(mOldFishY==1000000000.0f)
					{
						mOldFishY=mActiveFish.mPosition.mY;
					}
					
					// Speed is the gap divided by mFreeInt[LIFE_MAX]/mPower pulls of 30 updates each;
					// with 300 and 30, a 0.6 gap gives 0.6/10/30 = 0.002 per update. The float
					// cast keeps the division from truncating.
					mActiveFish.mXSpeed=(float) (mPlayer[ROD].mPosition.mX+mPlayer[ROD].mWidth*0.5-mActiveFish.mPosition.mX)
							/((float)mActiveFish.mFreeInt[Fish.LIFE_MAX]/mPower)/30.0f;
					
					
					// The vertical target is the ship's top minus half the fish's height, measured
					// from mOldFishY rather than from the fish's current y.
					mActiveFish.mYSpeed=(float)(mPlayer[SHIP].mPosition.mY+mPlayer[SHIP].mHeight*0.5-mActiveFish.mHeight*0.5f-mOldFishY)
							/((float)mActiveFish.mFreeInt[Fish.LIFE_MAX]/mPower)/30.0f;
					
					
					// Fish life drops by mPower once per success; the fill below is rescaled from
					// the new value.
					mActiveFish.mLife-=mPower;
					
					// Fill width is mFreeFloat[METER_WIDTH_MAX] scaled by remaining life over mFreeInt[LIFE_MAX]; 0.4
					// at 150 of 300 gives 0.2, and it never goes below zero.
					Obj.mObjects[Obj.METER_FISH].mWidth=mActiveFish.mFreeFloat[Fish.METER_WIDTH_MAX]*mActiveFish.mLife/mActiveFish.mFreeInt[Fish.LIFE_MAX];
					
					if(Obj.mObjects[Obj.METER_FISH].mWidth<0)
					{
						Obj.mObjects[Obj.METER_FISH].mWidth=0;
					}
					// Left-aligned to the fish gauge; Math.abs gives the left edge even when the
					// gauge width is negative.
					Obj.mObjects[Obj.METER_FISH].mPosition.mX =  Obj.mObjects[Obj.GAUGE_FISH].mPosition.mX-Math.abs(Obj.mObjects[Obj.GAUGE_FISH].mWidth)*0.5f+Obj.mObjects[Obj.METER_FISH].mWidth*0.5f;

				}else if( mPullJudge==PULL_FAILURE)
				{
					// A miss costs three times the fish's power: power 5 takes 15, leaving 85 life
					// and a meter width of 1.0667 * 85 / 100 = 0.9067.
					mLife +=  - mActiveFish.mPower*FAILURE_ADD;
					
									
					// mWidthMax is a float, so the whole expression is float, and 85/100 is not
					// truncated to 0.
					mPlayer[METER_PLAYER].mWidth = mWidthMax * mLife/LIFE_MAX;
					
					// Life can go below zero, so the width is floored at zero.
					if(mPlayer[METER_PLAYER].mWidth<0)
					{
						mPlayer[METER_PLAYER].mWidth=0;
					}
					
					// The meter stays left-aligned to the player gauge as it shrinks.
					mPlayer[METER_PLAYER].mPosition.mX = mPlayer[GAUGE_PLAYER].mPosition.mX
							-Math.abs(mPlayer[GAUGE_PLAYER].mWidth)*0.5f+mPlayer[METER_PLAYER].mWidth*0.5f;
					

				}
				
				// Any judgement, hit or miss, empties the timing cursor and clears mPullJudge, so
				// one press counts once.
				if(mPullJudge!=PULL_NON)
				{
					Obj.mObjects[Obj.METER_TIMING].mWidth=0;
					mPullJudge=PULL_NON;
					
				}
				
				
				mLifeDownCount=System.currentTimeMillis()-mLifeDownInit;
				
				// Elapsed milliseconds times 0.001 gives seconds. After one full second the fish's
				// mPower is taken from the player. The timer restarts from the current time, so
				// leftover milliseconds are dropped, and a slow update causes one loss, not
				// several.
				if(mLifeDownCount*0.001>=LIFE_DOWN_SPEED)
				{
					mLifeDownInit=System.currentTimeMillis();
						mLife +=  - mActiveFish.mPower;
										
						// Same rescale, floor and left alignment as for a missed pull.
						mPlayer[METER_PLAYER].mWidth = mWidthMax * mLife/LIFE_MAX;
						if(mPlayer[METER_PLAYER].mWidth<0)
						{
							mPlayer[METER_PLAYER].mWidth=0;
						}
						mPlayer[METER_PLAYER].mPosition.mX = mPlayer[GAUGE_PLAYER].mPosition.mX
								-mPlayer[GAUGE_PLAYER].mWidth*0.5f+mPlayer[METER_PLAYER].mWidth*0.5f;
					
				}
				
					// Life at or below zero raises the end flags; this is only checked while
					// battle mode is not PULL.
					if(mLife<=0)
					{
						Global.mIsGameClear=true;
						Global.mNewRecord=Global.RESULT_FAILURE;

					}
				
				}
			
			
			
			// The hook and the lower line corners follow the fish every update, battle mode PULL
			// included.
			mPlayer[HOOK].mPosition.mX=mActiveFish.mPosition.mX;
			
			// The top corners stay at the rod's top edge, as in the casting phase.
			mPlayer[LINE].mFreeVector2D[LINE_1].mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5 - mPlayer[LINE].mWidth * 0.5f);
			mPlayer[LINE].mFreeVector2D[LINE_1].mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5);
			
			mPlayer[LINE].mFreeVector2D[LINE_2].mX = (float) (mPlayer[ROD].mPosition.mX + mPlayer[ROD].mWidth * 0.5 + mPlayer[LINE].mWidth * 0.5f);
			mPlayer[LINE].mFreeVector2D[LINE_2].mY = (float) (mPlayer[ROD].mPosition.mY + mPlayer[ROD].mHeight * 0.5);
			
			// The bottom corners hang from the fish's right edge at its center height; with a
			// negative fish width this is its left edge.
			mPlayer[LINE].mFreeVector2D[LINE_3].mX = mActiveFish.mPosition.mX+mActiveFish.mWidth*0.5f - mPlayer[LINE].mWidth * 0.5f;
			mPlayer[LINE].mFreeVector2D[LINE_3].mY = mActiveFish.mPosition.mY;

			mPlayer[LINE].mFreeVector2D[LINE_4].mX = mActiveFish.mPosition.mX+mActiveFish.mWidth*0.5f + mPlayer[LINE].mWidth * 0.5f;
			mPlayer[LINE].mFreeVector2D[LINE_4].mY = mActiveFish.mPosition.mY;
			
			// The fish gauges follow the fish: the back bar sits centered under its bottom edge,
			// and the fill is left-aligned inside it.
			Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX =  mActiveFish.mPosition.mX ;
			Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY =   mActiveFish.mPosition.mY-mActiveFish.mHeight*0.5f;
			
			
			Obj.mObjects[Obj.METER_FISH].mPosition.mX =  Obj.mObjects[Obj.GAUGE_FISH].mPosition.mX -Math.abs(Obj.mObjects[Obj.GAUGE_FISH].mWidth)*0.5f+Math.abs(Obj.mObjects[Obj.METER_FISH].mWidth)*0.5f;
			Obj.mObjects[Obj.METER_FISH].mPosition.mY =  Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY  ;
			Obj.mObjects[Obj.GAUGE_FISH].mPosition.mX=Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mX  ;
			Obj.mObjects[Obj.GAUGE_FISH].mPosition.mY=Obj.mObjects[Obj.GAUGE_BACK_FISH].mPosition.mY  ;
		}
	}

	/**
	 * Tests the bait's center against each fish in slot order and handles only the first fish it
	 * overlaps. Returns true when any overlap was found, including an overlap with a BATTLE fish.
	 */
	public boolean hitFish() {
		
		boolean ishit = false;
		
		
		
		
		for( int i=Obj.FISH;i<=Obj.FISH_MAX;i++)
		{
			if(Obj.mObjects[i]==null)
			{
				break;
			}
			
			// Fish in WAIT, REHUGE or ESCAPE mode cannot bite. While HIT is active every fish is
			// skipped, so at most one bite is pending and the method returns false.
			if(Obj.mObjects[i].mMode==Fish.WAIT||Obj.mObjects[i].mMode==Fish.REHUGE||Obj.mObjects[i].mMode==Fish.ESCAPE||mPlayer[HIT].mIsActive)
			{
				continue;
			}
			
			// The fish box takes its x extent from half the absolute width and its y extent from
			// half the height; a fish 0.4 wide and 0.2 high at (0,0) covers x -0.2..0.2 and y
			// -0.1..0.1.
			float fishRight = Obj.mObjects[i].mPosition.mX + Math.abs(Obj.mObjects[i].mWidth) * 0.5f;
			float fishLeft = Obj.mObjects[i].mPosition.mX + Math.abs(Obj.mObjects[i].mWidth) * -0.5f;
			float fishBottom = Obj.mObjects[i].mPosition.mY + Obj.mObjects[i].mHeight * -0.5f;
			float fishTop = Obj.mObjects[i].mPosition.mY + Obj.mObjects[i].mHeight * 0.5f;

			float baitRight = Obj.mObjects[Obj.BAIT].mPosition.mX;
			float baitLeft = Obj.mObjects[Obj.BAIT].mPosition.mX;
			// The bait's center is tested as a single point (left equals right, top equals
			// bottom).
			float baitBottom = Obj.mObjects[Obj.BAIT].mPosition.mY;
			float baitTop = Obj.mObjects[Obj.BAIT].mPosition.mY;

			if ((fishBottom <= baitTop && fishTop >= baitBottom && fishLeft <= baitRight && fishRight >= baitLeft)) 
			{
				ishit=true;

				// An overlap with the fish already in battle ends the scan with no other change.
				if( Obj.mObjects[i].mMode==Fish.BATTLE)
				{
					break;
				}
				
				// A touch while overlapping scares the fish off (ESCAPE) and clears the pending bite.
				if(TouchManager.touch)
				{
					
					Obj.mObjects[i].mMode=Fish.ESCAPE;
					mPlayer[HIT].mIsActive=false;
				}else{
					
					// A bite happens only when the draw is 0, so a larger mFreeInt[HIT_BAIT] makes
					// bites rarer; the draw repeats on each update while the overlap lasts.
					int rand= Global.rand.nextInt(Obj.mObjects[i].mFreeInt[Fish.HIT_BAIT]);
					
					if(rand==0)
					{
						// Bite: the marker is shown, the fish stops in WAIT mode and the bite time
						// is stored in mHitInit.
						mPlayer[HIT].mIsActive=true;
					
						Obj.mObjects[i].mMode=Fish.WAIT;
						Obj.mObjects[i].mSpeed=0;
						
						((Fish)Obj.mObjects[i]).mHitInit=System.currentTimeMillis();


					}
				}
				
					

				
				// Only the first overlapping fish is handled per call.
				break;
			}

		}
		return ishit;
	}

}
