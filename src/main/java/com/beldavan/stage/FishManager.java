/*
 * Selects the stage variety at construction, then each update advances every non-null object in
 * slots FISH through FISH_MAX inclusive.
 */
package com.beldavan.stage;

// 進行
public class FishManager
{
	public FishManager(int stage)
	{
		StageVariety.select(stage);
	}
	
	public void update()
	{
		// 魚の更新
		for (int i = Obj.FISH; i <= Obj.FISH_MAX; i++)
		{
			if (Obj.mObjects[i] != null)
			{
				Obj.mObjects[i].update();
			}
		}
	}
}
