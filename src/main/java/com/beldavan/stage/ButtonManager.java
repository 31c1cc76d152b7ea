/*
 * Creates the on-screen stick and pull buttons: four BaseObjects kept in a private array and also
 * registered in the shared Obj.mObjects table, where other code reads them by slot. The stick and
 * its back share a centre near the bottom-left, and the pull button and its mask share a centre
 * near the bottom-right, all lifted by adHeight. Each update reads the modes written elsewhere,
 * resets some of them to NORMAL, stores the stick's offset from its back in mFreeFloat, and shows
 * the pull mask only while the pull button is DOWN.
 */
package com.beldavan.stage;

import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

public class ButtonManager
{
	/**
	 * These BUTTON_ values index the private array only. They differ from the Obj slot constants
	 * of the same names, where the order of back and front is swapped.
	 */
	public static final int MAX = 4;
	
	public static final int BUTTON_STICK_BACK = 0;
	public static final int BUTTON_STICK = 1;
	public static final int BUTTON_PULL_MASK = 2;
	public static final int BUTTON_PULL = 3;
	
	/**
	 * FLOAT_MAX is the length of the stick's mFreeFloat, indexed by MOVE_X and MOVE_Y.
	 */
	public static final int FLOAT_MAX = 2;
	
	public static final int MOVE_X = 0;
	public static final int MOVE_Y = 1;
	
	BaseObject[] mButton;
	
	public ButtonManager()
	{
		// Raises every button by 0.3 above the bottom edge.
		float adHeight = 0.3f;
		
		mButton = new BaseObject[MAX];

		mButton[BUTTON_STICK_BACK] = new BaseObject();
		mButton[BUTTON_STICK_BACK].mTexture = Global.mMapingTexture1;
		mButton[BUTTON_STICK_BACK].mTextureX = 256/1024f;
		mButton[BUTTON_STICK_BACK].mTextureY = 64/1024f;
		mButton[BUTTON_STICK_BACK].mTextureWidth = 128/1024f;
		mButton[BUTTON_STICK_BACK].mTextureHeight = 128/1024f;
		mButton[BUTTON_STICK_BACK].mWidth = 0.53333336f;
		mButton[BUTTON_STICK_BACK].mHeight = 0.48f;
		// Left-aligns the back against x = -1: -1.0 + 0.5333/2 = -0.7333. Its y is -1.5 + 0.48/2 +
		// 0.3 = -0.96. These edges match the -1..1 by -1.5..1.5 view set by MyRenderer.
		mButton[BUTTON_STICK_BACK].mPosition.mX = (float)(-1.0 + (mButton[BUTTON_STICK_BACK].mWidth * 0.5f));
		mButton[BUTTON_STICK_BACK].mPosition.mY = (float)(-1.5 + (mButton[BUTTON_STICK_BACK].mHeight * 0.5f)) + adHeight;
		Obj.mObjects[Obj.BUTTON_STICK_BACK] = mButton[BUTTON_STICK_BACK];
		
		mButton[BUTTON_STICK] = new BaseObject();
		mButton[BUTTON_STICK].mTexture = Global.mMapingTexture1;
		mButton[BUTTON_STICK].mTextureX = 256/1024f;
		mButton[BUTTON_STICK].mTextureY = 192/1024f;
		mButton[BUTTON_STICK].mTextureWidth = 64/1024f;
		mButton[BUTTON_STICK].mTextureHeight = 64/1024f;
		mButton[BUTTON_STICK].mWidth = 0.26666668f;
		mButton[BUTTON_STICK].mHeight = 0.24f;
		// The stick starts centred on its back, so the offset update computes is zero until
		// something moves the stick.
		mButton[BUTTON_STICK].mPosition.mX = mButton[BUTTON_STICK_BACK].mPosition.mX;
		mButton[BUTTON_STICK].mPosition.mY = mButton[BUTTON_STICK_BACK].mPosition.mY;
		
		// Only the stick gets mFreeFloat here, and update writes MOVE_X and MOVE_Y into it on
		// every call.
		mButton[BUTTON_STICK].mFreeFloat = new float[FLOAT_MAX];
		Obj.mObjects[Obj.BUTTON_STICK] = mButton[BUTTON_STICK];

		mButton[BUTTON_PULL_MASK] = new BaseObject();
		mButton[BUTTON_PULL_MASK].mTexture = Global.mMapingTexture1;
		mButton[BUTTON_PULL_MASK].mTextureX = 128/1024f;
		mButton[BUTTON_PULL_MASK].mTextureY = 128/1024f;
		mButton[BUTTON_PULL_MASK].mTextureWidth = 128/1024f;
		mButton[BUTTON_PULL_MASK].mTextureHeight = 128/1024f;
		mButton[BUTTON_PULL_MASK].mWidth = 0.53333336f;
		mButton[BUTTON_PULL_MASK].mHeight = 0.48f;
		// Right-aligns the mask: 1.0 - 0.5333/2 = 0.7333. It keeps the same y of -0.96 as the
		// stick back.
		mButton[BUTTON_PULL_MASK].mPosition.mX = 1.0f - (mButton[BUTTON_PULL_MASK].mWidth * 0.5f);
		mButton[BUTTON_PULL_MASK].mPosition.mY = (float)(-1.5 + (mButton[BUTTON_PULL_MASK].mHeight * 0.5f)) + adHeight;
		// Hidden until the pull button is DOWN.
		mButton[BUTTON_PULL_MASK].mIsActive = false;
		Obj.mObjects[Obj.BUTTON_PULL_MASK] = mButton[BUTTON_PULL_MASK];
		
		mButton[BUTTON_PULL] = new BaseObject();
		mButton[BUTTON_PULL].mTexture = Global.mMapingTexture1;
		mButton[BUTTON_PULL].mTextureX = 0/1024f;
		mButton[BUTTON_PULL].mTextureY = 128/1024f;
		mButton[BUTTON_PULL].mTextureWidth = 128/1024f;
		mButton[BUTTON_PULL].mTextureHeight = 128/1024f;
		mButton[BUTTON_PULL].mWidth = 0.53333336f;
		mButton[BUTTON_PULL].mHeight = 0.48f;
		// The pull button sits exactly over its mask.
		mButton[BUTTON_PULL].mPosition.mX = mButton[BUTTON_PULL_MASK].mPosition.mX;
		mButton[BUTTON_PULL].mPosition.mY = mButton[BUTTON_PULL_MASK].mPosition.mY;
		Obj.mObjects[Obj.BUTTON_PULL] = mButton[BUTTON_PULL];
	}
	
	/**
	 * Only UP of the stick is reset, to NORMAL. NORMAL and DOWN are left as they are.
	 */
	public void update()
	{
		// スティック
		if (Obj.mObjects[Obj.BUTTON_STICK].mMode == TouchManager.DOWN)
		{
		}
		else
		{
			if (Obj.mObjects[Obj.BUTTON_STICK].mMode == TouchManager.UP)
			{
				Obj.mObjects[Obj.BUTTON_STICK].mMode = TouchManager.NORMAL;
			}
			else
			{
				if (Obj.mObjects[Obj.BUTTON_STICK].mMode == TouchManager.NORMAL)
				{
				}
			}
		}
		// The offset is written on every call, whatever the mode. For example, a stick at (-0.6,
		// -0.96) over a back at (-0.7333, -0.96) gives MOVE_X 0.1333 and MOVE_Y 0.
		Obj.mObjects[Obj.BUTTON_STICK].mFreeFloat[MOVE_X] = Obj.mObjects[Obj.BUTTON_STICK].mPosition.mX - Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mX;
		Obj.mObjects[Obj.BUTTON_STICK].mFreeFloat[MOVE_Y] = Obj.mObjects[Obj.BUTTON_STICK].mPosition.mY - Obj.mObjects[Obj.BUTTON_STICK_BACK].mPosition.mY;
		
		// 引くボタン
		if (Obj.mObjects[Obj.BUTTON_PULL].mMode == TouchManager.DOWN)				// この状態で糸を巻き続ける
		{
			// The mask is shown only while the pull button is DOWN.
			Obj.mObjects[Obj.BUTTON_PULL_MASK].mIsActive = true;
		}
		else if (Obj.mObjects[Obj.BUTTON_PULL].mMode == TouchManager.UP)			// この状態で糸は巻かない
		{
			// UP is left as UP, so the mask stays hidden on later frames until the mode changes.
			Obj.mObjects[Obj.BUTTON_PULL_MASK].mIsActive = false;
		}
		else if (Obj.mObjects[Obj.BUTTON_PULL].mMode == TouchManager.MOVE)		// 押されたまま動いた
		{
			// MOVE lasts a single update here: it becomes NORMAL at once and the mask is hidden.
			Obj.mObjects[Obj.BUTTON_PULL].mMode = TouchManager.NORMAL;					// 動いた後は、初期状態に戻す
			Obj.mObjects[Obj.BUTTON_PULL_MASK].mIsActive = false;
		}
		else																			// 状態が不明のときも初期状態
		{
			// NORMAL also lands in this branch, so it is rewritten to NORMAL and the mask is
			// hidden.
			Obj.mObjects[Obj.BUTTON_PULL].mMode = TouchManager.NORMAL;
			Obj.mObjects[Obj.BUTTON_PULL_MASK].mIsActive = false;
		}
	}
}
