/*
 * Builds the background sprite in the shared object table at slot BG. It copies the static size
 * and position and this instance's texture rectangle onto a new BaseObject that uses the third
 * mapping texture. update does nothing, so the sprite keeps these values.
 */
package com.beldavan.stage;

import com.beldavan.fisherman.BaseObject;
import com.beldavan.fisherman.Global;

public class BackGroundManager
{
	public static float mW = 2.0f;
	public static float mH = 3.0f;
	public static float mX = 0.0f;
	public static float mY = 0.0f;

	// Texture
	public float mTextureX = 0 / 1024f;
	public float mTextureY = 0 / 1024f;
	public float mTextureW = 600 / 1280f;
	public float mTextureH = 1000 / 1280f;
	
	/**
	 * Obj.mObjects must already be allocated, and the texture id is read from Global at this
	 * moment.
	 */
	public BackGroundManager()
	{
		Obj.mObjects[Obj.BG] = new BaseObject();
		Obj.mObjects[Obj.BG].mTexture = Global.mMapingTexture3;
		Obj.mObjects[Obj.BG].mTextureX = mTextureX;
		Obj.mObjects[Obj.BG].mTextureY = mTextureY;
		Obj.mObjects[Obj.BG].mTextureWidth = mTextureW;
		Obj.mObjects[Obj.BG].mTextureHeight = mTextureH;
		
		Obj.mObjects[Obj.BG].mWidth = mW;
		Obj.mObjects[Obj.BG].mHeight = mH;
		
		Obj.mObjects[Obj.BG].mPosition.mX = mX;
		Obj.mObjects[Obj.BG].mPosition.mY = mY;
	}
	

	public void update()
	{
	}
}
