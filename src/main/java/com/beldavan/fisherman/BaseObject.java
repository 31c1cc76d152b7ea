/*
 * Holds the shared state of a drawable game object: texture handle and region, position, size,
 * motion values, colour and spare per-object slots. The constructors differ only in how many of
 * these they take, and each one allocates its own position vector and four-entry colour array.
 * update() and normalDraw() do nothing here, so a subclass that moves or draws must override them.
 */
package com.beldavan.fisherman;

import com.beldavan.stage.Vector2D;

import javax.microedition.khronos.opengles.GL10;

public class BaseObject {
	public int mMode;
	/**
	 * No constructor here allocates the mFree arrays, so they stay null until something assigns
	 * them.
	 */
	public boolean[] mFreeBoolean;
	public int[] mFreeInt;
	public float[] mFreeFloat;
	public long[] mFreeLong;
	public Vector2D[] mFreeVector2D;
	public int mVariety;
	public boolean mIsActive;
	/**
	 * Red, green, blue and alpha are each 1.0 (opaque white) unless the RGBA constructor supplies
	 * them.
	 */
	public float[] mColors;
	public int mTexture;
	/**
	 * This is the texture region in 0..1 sheet coordinates, and the constructors without a region
	 * use 0,0,1,1, the whole texture.
	 */
	public float mTextureX, mTextureY, mTextureWidth, mTextureHeight;
	public Vector2D mPosition;
	public float mWidth, mHeight;
	public float mSpeed, mAngle;
	public float mAxisX, mAxisY, mAxisZ;
	public float mTurnAngle;
	public float mRadius;

	/**
	 * Sets only the position, active flag and colour. Texture region, size and motion keep Java's
	 * zero defaults, so the region is empty until assigned.
	 */
	public BaseObject() {
		mPosition = new Vector2D();
		mIsActive = true;
		mColors = new float[4];
		mColors[0] = 1.0f;
		mColors[1] = 1.0f;
		mColors[2] = 1.0f;
		mColors[3] = 1.0f;
	}

	/**
	 * Draws from the whole texture with no motion, so speed, angle and turn angle start at zero.
	 */
	public BaseObject(int texture, float x, float y, float width, float height) {
		mTexture = texture;
		mTextureX = 0.0f;
		mTextureY = 0.0f;
		mTextureWidth = 1.0f;
		mTextureHeight = 1.0f;

		mPosition = new Vector2D();
		mPosition.mX = x;
		mPosition.mY = y;

		mWidth = width;
		mHeight = height;

		mSpeed = 0.0f;
		mAngle = 0.0f;

		mAxisX = 0.0f;
		mAxisY = 0.0f;
		mAxisZ = 0.0f;

		mIsActive = true;
		mTurnAngle = 0.0f;

		mColors = new float[4];
		mColors[0] = 1.0f;
		mColors[1] = 1.0f;
		mColors[2] = 1.0f;
		mColors[3] = 1.0f;
	}

	public BaseObject(int texture, float x, float y, float width, float height, float speed,
						float angle, float turnAngle) {
		mTexture = texture;
		mTextureX = 0.0f;
		mTextureY = 0.0f;
		mTextureWidth = 1.0f;
		mTextureHeight = 1.0f;

		mPosition = new Vector2D();
		mPosition.mX = x;
		mPosition.mY = y;

		mWidth = width;
		mHeight = height;

		mSpeed = speed;
		mAngle = angle;

		mAxisX = 0.0f;
		mAxisY = 0.0f;
		mAxisZ = 0.0f;

		mIsActive = true;
		mTurnAngle = turnAngle;

		mColors = new float[4];
		mColors[0] = 1.0f;
		mColors[1] = 1.0f;
		mColors[2] = 1.0f;
		mColors[3] = 1.0f;
	}

	/**
	 * Takes an explicit texture region but starts with no motion.
	 */
	public BaseObject(int texture, float textureX, float textureY, float textureWidth,
						float textureHeight, float x, float y, float width, float height) {
		mTexture = texture;
		mTextureX = textureX;
		mTextureY = textureY;
		mTextureWidth = textureWidth;
		mTextureHeight = textureHeight;

		mPosition = new Vector2D();
		mPosition.mX = x;
		mPosition.mY = y;

		mWidth = width;
		mHeight = height;

		mSpeed = 0.0f;
		mAngle = 0.0f;

		mAxisX = 0.0f;
		mAxisY = 0.0f;
		mAxisZ = 0.0f;

		mIsActive = true;
		mTurnAngle = 0.0f;

		mColors = new float[4];
		mColors[0] = 1.0f;
		mColors[1] = 1.0f;
		mColors[2] = 1.0f;
		mColors[3] = 1.0f;
	}

	public BaseObject(int texture, float textureX, float textureY, float textureWidth,
						float textureHeight, float x, float y, float width, float height,
						float speed, float angle, float turnAngle) {
		mTexture = texture;
		mTextureX = textureX;
		mTextureY = textureY;
		mTextureWidth = textureWidth;
		mTextureHeight = textureHeight;

		mPosition = new Vector2D();
		mPosition.mX = x;
		mPosition.mY = y;

		mWidth = width;
		mHeight = height;

		mSpeed = speed;
		mAngle = angle;

		mAxisX = 0.0f;
		mAxisY = 0.0f;
		mAxisZ = 0.0f;

		mIsActive = true;
		mTurnAngle = turnAngle;

		mColors = new float[4];
		mColors[0] = 1.0f;
		mColors[1] = 1.0f;
		mColors[2] = 1.0f;
		mColors[3] = 1.0f;
	}

	/**
	 * This is the only constructor that takes a colour, and it stores the values as given, without
	 * clamping.
	 */
	public BaseObject(int texture, float textureX, float textureY, float textureWidth,
						float textureHeight, float x, float y, float width, float height,
						float speed, float angle, float turnAngle,
						float r, float g, float b, float a) {
		mTexture = texture;
		mTextureX = textureX;
		mTextureY = textureY;
		mTextureWidth = textureWidth;
		mTextureHeight = textureHeight;

		mPosition = new Vector2D();
		mPosition.mX = x;
		mPosition.mY = y;

		mWidth = width;
		mHeight = height;

		mSpeed = speed;
		mAngle = angle;

		mAxisX = 0.0f;
		mAxisY = 0.0f;
		mAxisZ = 0.0f;

		mIsActive = true;
		mTurnAngle = turnAngle;

		mColors = new float[4];
		mColors[0] = r;
		mColors[1] = g;
		mColors[2] = b;
		mColors[3] = a;
	}

	/**
	 * Only swaps the stored handle, so the region and size stay as they were.
	 */
	public void loadTexture(int texture) {
		mTexture = texture;
	}

	public void normalDraw(GL10 gl) {
	}

	public void update() {
	}
}
