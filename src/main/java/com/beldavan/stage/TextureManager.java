/*
 * Keeps a static list of GL texture names as they are made and deletes them all in one
 * glDeleteTextures call. Both methods lock the class, so an add can't interleave with a delete.
 */
package com.beldavan.stage;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Remembers every texture GraphicUtil.loadTexture made, so they can all be freed at once.
 */
public class TextureManager
{
	private static List<Integer> mTextures = new ArrayList<Integer>();

	public static synchronized void addTexture(int texture)
	{
		mTextures.add(texture);
	}

	public static synchronized void deleteAll(GL10 gl)
	{
		if (mTextures.isEmpty())
		{
			return;
		}
		int[] textures = new int[mTextures.size()];
		for (int i = 0; i < textures.length; i++)
		{
			textures[i] = mTextures.get(i);
		}
		gl.glDeleteTextures(textures.length, textures, 0);
		mTextures.clear();
	}
}
