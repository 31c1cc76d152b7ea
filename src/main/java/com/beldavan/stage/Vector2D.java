package com.beldavan.stage;

/**
 * A point or offset in the stage's world units.
 */
public class Vector2D
{
	public float mX;
	public float mY;

	public float getX()
	{
		return mX;
	}

	/**
	 * Moves by x and y. z is ignored, as the stage is flat.
	 */
	public void add(float x, float y, float z)
	{
		mX += x;
		mY += y;
	}
}
