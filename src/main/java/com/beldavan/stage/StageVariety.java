/*
 * Fills the shared fish slots of Obj.mObjects for one of ten stages. select first sets every slot
 * from Obj.FISH through Obj.FISH_MAX to null, then calls the matching stageN method. That method
 * writes groups of fish into consecutive slots starting at Obj.FISH. Each group is one FishNN
 * class built with a mode read from Global.mDatabaseAdapter for its variety id, placed at x 0,
 * width 2, height 0.3 and a y set per group, and its mVariety is set to that same id. Fixed groups
 * are always added, while each extra group is added only when Global.rand.nextInt(GOLD_RATE)
 * returns 0, and it is packed right after whatever came before it.
 */
package com.beldavan.stage;

import com.beldavan.fish.Fish01;
import com.beldavan.fish.Fish02;
import com.beldavan.fish.Fish03;
import com.beldavan.fish.Fish04;
import com.beldavan.fish.Fish05;
import com.beldavan.fish.Fish06;
import com.beldavan.fish.Fish07;
import com.beldavan.fish.Fish08;
import com.beldavan.fish.Fish09;
import com.beldavan.fish.Fish10;
import com.beldavan.fish.Fish11;
import com.beldavan.fish.Fish12;
import com.beldavan.fish.Fish13;
import com.beldavan.fish.Fish14;
import com.beldavan.fish.Fish15;
import com.beldavan.fish.Fish16;
import com.beldavan.fish.Fish17;
import com.beldavan.fish.Fish18;
import com.beldavan.fish.Fish21;
import com.beldavan.fish.Fish22;
import com.beldavan.fish.Fish23;
import com.beldavan.fish.Fish24;
import com.beldavan.fish.Fish25;
import com.beldavan.fish.Fish26;
import com.beldavan.fish.Fish27;
import com.beldavan.fish.Fish28;
import com.beldavan.fish.Fish29;
import com.beldavan.fish.Fish30;
import com.beldavan.fish.Fish31;
import com.beldavan.fish.Fish32;
import com.beldavan.fish.Fish33;
import com.beldavan.fish.Fish34;
import com.beldavan.fish.Fish35;
import com.beldavan.fish.Fish36;
import com.beldavan.fish.Fish37;
import com.beldavan.fish.Fish38;
import com.beldavan.fisherman.Global;

/**
 * Has no instance state: all of its work goes through the static Obj.mObjects array and the shared
 * Global.rand and Global.mDatabaseAdapter.
 */
public class StageVariety {
	/**
	 * Bound passed to nextInt for each extra group, and a group is added only on a draw of 0. With
	 * a uniform draw over 0 to GOLD_RATE-1, each extra group appears about once in GOLD_RATE
	 * calls, here one in ten, so raising this value makes every extra group rarer.
	 */
	public static final int GOLD_RATE = 10;
	
	/**
	 * Rebuilds the fish set for the given stage number. Values outside 1 to 10 match no case
	 * below, so the whole fish range is left null.
	 */
	public static void select(int stage) {
		// Clearing comes first because each stageN writes only as many slots as its groups and
		// draws fill. Without it, fish from an earlier, fuller stage would stay in the higher
		// slots. The bound is inclusive, so Obj.FISH_MAX itself is cleared too.
		for(int i = Obj.FISH; i <= Obj.FISH_MAX; i ++) {
			Obj.mObjects[i]= null;
		}
		
		// There is no default branch: for example, stage 0 or 11 returns here with no fish
		// created.
		switch(stage) {
		case 1:
			stage1();
			break;
		case 2:
			stage2();
			break;
		case 3:
			stage3();
			break;
		case 4:
			stage4();
			break;
		case 5:
			stage5();
			break;
		case 6:
			stage6();
			break;
		case 7:
			stage7();
			break;
		case 8:
			stage8();
			break;
		case 9:
			stage9();
			break;
		case 10:
			stage10();
			break;
		}
	}
	
	/**
	 * Three fixed groups of two (varieties 1, 2, 3 at y 0.7, 0.4, 0.1) fill six slots. Then three
	 * single-fish extra groups (21, 22, 23) are drawn in that order, so this stage uses between 6
	 * and 9 slots.
	 */
	public static void stage1() {
		// ステージ1
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		// The first group always starts at Obj.FISH, and every later start is the previous group's
		// end plus one, which keeps the groups contiguous.
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		// obj_e is inclusive. With num 2 and obj_s equal to Obj.FISH, the group covers Obj.FISH
		// and Obj.FISH+1, and the loop runs while i <= obj_e.
		obj_e = obj_s + num - 1;
		// タイプ設定
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(1));
		// The mode is read once per group, just above, and reused for each fish in it, so both
		// fish of a group get the same mode value.
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish01(mode, x, y, w, h);
			// The id written here matches the key used for getFishMode, so each object carries the
			// variety whose mode it was built with.
			Obj.mObjects[i].mVariety = 1;
		}

		// Second group: it starts right after the first, at Obj.FISH+2, and covers two slots
		// through Obj.FISH+3.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(2));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish02(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 2;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(3));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish03(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 3;
		}

		// Each extra group makes its own draw, so none, some or all three may be added. The draws
		// always happen in this order, one per extra group, whether or not earlier ones hit.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			// obj_s moves only inside the branch, so a skipped group leaves no gap. For example,
			// if only the 21 and 23 draws hit, 21 takes Obj.FISH+6 and 23 takes Obj.FISH+7.
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			// With num 1, the start and end are the same slot, so the loop below runs once.
			obj_e = obj_s + num  - 1;
			// The database is read only when the draw hits, so a missed extra group makes no
			// lookup.
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(21));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish21(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 21;
			}
		}

		// Second extra: it lands at Obj.FISH+7 if 21 hit, or at Obj.FISH+6 if 21 missed.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(22));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish22(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 22;
			}
		}
		
		// Last draw of stage 1. If all three hit, 23 ends up at Obj.FISH+8, the highest slot this
		// stage can reach.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(23));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish23(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 23;
			}
		}
	}

	/**
	 * Fixed groups 2, 3, 4 at y 0.4, 0.1, -0.2 fill Obj.FISH to Obj.FISH+5. Then the single-fish
	 * extras 22, 23 and 24 are drawn, for 6 to 9 slots in total.
	 */
	public static void stage2() {
		// ステージ2
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(2));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish02(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 2;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(3));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish03(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 3;
		}

		// The rows used across all stages are 0.7, 0.4, 0.1, -0.2 and -0.5, stepping by 0.3, equal
		// to h.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(4));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish04(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 4;
		}
		
		// First extra of stage 2. The fixed groups always end at Obj.FISH+5, so a hit here lands
		// at Obj.FISH+6.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(22));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish22(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 22;
			}
		}
		
		// Lands at Obj.FISH+7 if the 22 draw hit, otherwise at Obj.FISH+6.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(23));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish23(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 23;
			}
		}

		// If all three draws hit, 22, 23 and 24 take Obj.FISH+6, +7 and +8 in that order.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(24));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish24(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 24;
			}
		}
	}
	
	/**
	 * Fixed groups 3, 4, 5 at y 0.1, -0.2, -0.5. The extras 23, 24, 25 each add one fish, giving 6
	 * to 9 slots.
	 */
	public static void stage3() {
		// ステージ3
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(3));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish03(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 3;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(4));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish04(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 4;
		}

		// The third fixed group ends at Obj.FISH+5, the last slot this stage always fills.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(5));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish05(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 5;
		}
		
		// Each extra here shares the y of one fixed group in this stage: 23 at 0.1, 24 at -0.2, 25
		// at -0.5.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(23));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish23(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 23;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(24));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish24(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 24;
			}
		}

		// Last draw of the stage. The obj_s and obj_e updates in this branch are not read again
		// before the method returns.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(25));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish25(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 25;
			}
		}
	}

	/**
	 * Fixed groups 6, 4, 5 at y 0.7, -0.2, -0.5, and extras 26, 24, 25 of one fish each, for 6 to
	 * 9 slots. Slot order follows the code, not the variety number, so variety 6 takes the first
	 * two slots.
	 */
	public static void stage4() {
		// ステージ4
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		// Starts again at Obj.FISH, since every stage method builds its own set from the first
		// fish slot.
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(6));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish06(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 6;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(4));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish04(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 4;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num  - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(5));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish05(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 5;
		}

		
		// Extra 26 uses the top row, 0.7, the same as the fixed variety 6 group.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(26));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish26(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 26;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(24));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish24(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 24;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(25));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish25(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 25;
			}
		}
	}

	/**
	 * Five fixed groups of two (6, 7, 8, 4, 5) fill Obj.FISH through Obj.FISH+9. Five extras
	 * follow: 27 and 28 add two fish each and the others one, so the stage uses 10 to 17 slots.
	 */
	public static void stage5() {
		// ステージ5
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(6));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish06(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 6;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(7));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish07(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 7;
		}
		
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(8));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish08(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 8;
		}
		
		// The fourth and fifth fixed groups reuse varieties 4 and 5 on the same rows as in stages
		// 3 and 4, -0.2 and -0.5.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(4));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish04(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 4;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(5));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish05(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 5;
		}
		
		// The fixed groups always end at Obj.FISH+9, so the first extra, if it hits, lands at
		// Obj.FISH+10.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(26));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish26(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 26;
			}
		}

		// Two-fish extra, so obj_e moves by two. If 26 missed and this hits, 27 takes Obj.FISH+10
		// and Obj.FISH+11.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(27));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish27(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 27;
			}
		}
		
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(28));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish28(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 28;
			}
		}
		
		// If every earlier extra hit, 24 goes to Obj.FISH+15 (10 fixed slots, plus 1 + 2 + 2),
		// which leaves Obj.FISH+16 for 25.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(24));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish24(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 24;
			}
		}

		// With all draws hitting, this is the seventeenth fish. Obj.mObjects needs room up to
		// Obj.FISH+16 for that case.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(25));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish25(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 25;
			}
		}
	}
	
	/**
	 * Fixed groups 6, 7, 8, 9, 10 fill the five rows from 0.7 down to -0.5. Extras 26 to 30
	 * follow, with 27 and 28 as pairs, for 10 to 17 slots.
	 */
	public static void stage6() {
		// ステージ6
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(6));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish06(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 6;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(7));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish07(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 7;
		}
		
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(8));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish08(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 8;
		}
		
		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(9));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish09(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 9;
		}

		// The last fixed group takes Obj.FISH+8 and Obj.FISH+9.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(10));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish10(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 10;
		}
		
		// Extras start at Obj.FISH+10 and pack upward in the order written, whichever of them hit.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(26));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish26(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 26;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(27));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish27(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 27;
			}
		}
		
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(28));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish28(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 28;
			}
		}

		// Single fish: if 26, 27 and 28 all hit, 29 lands at Obj.FISH+15.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(29));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish29(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 29;
			}
		}
		
		// Last draw of stage 6. It reaches Obj.FISH+16 only if all four earlier extras hit.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(30));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish30(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 30;
			}
		}
	}
	
	/**
	 * Fixed groups 8, 9, 10, 11, 12, with the top rows 0.7 and 0.4 written last. Extras are 28,
	 * 29, 30, 31 and 32, where 28 and 32 are pairs, for 10 to 17 slots.
	 */
	public static void stage7() {
		// ステージ7
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(8));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish08(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 8;
		}
		
		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(9));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish09(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 9;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(10));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish10(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 10;
		}

		// Variety 11 is written fourth, so it takes Obj.FISH+6 and +7 even though its row is the
		// highest.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(11));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish11(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 11;
		}
		
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(12));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish12(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 12;
		}

		// First extra of stage 7, a pair. A hit fills Obj.FISH+10 and Obj.FISH+11.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(28));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish28(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 28;
			}
		}
		
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(29));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish29(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 29;
			}
		}
		
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(30));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish30(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 30;
			}
		}

		// Lands anywhere from Obj.FISH+10, when every earlier extra missed, to Obj.FISH+14, when
		// all hit.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(31));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish31(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 31;
			}
		}
		
		// The final pair reaches Obj.FISH+15 and +16 only when all four earlier extras hit.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(32));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish32(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 32;
			}
		}
	}

	/**
	 * Fixed groups 10, 11, 12, 13, 14 and extras 30, 31, 32, 33, 34, where 32 and 33 are pairs,
	 * for 10 to 17 slots.
	 */
	public static void stage8() {
		// ステージ8
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		// Variety 10 keeps its bottom row, -0.5, but here it is written first, so it takes
		// Obj.FISH and Obj.FISH+1.
		obj_s = Obj.FISH;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(10));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish10(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 10;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(11));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish11(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 11;
		}
		
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(12));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish12(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 12;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(13));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish13(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 13;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(14));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish14(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 14;
		}

		// Each extra row repeats the y of the fixed group above it that shares the row: 30 at
		// -0.5, 31 at 0.7, and so on.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(30));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish30(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 30;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(31));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish31(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 31;
			}
		}
		
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(32));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish32(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 32;
			}
		}

		// Pair: if only this draw hits, 33 fills Obj.FISH+10 and +11.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(33));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish33(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 33;
			}
		}

		// Last extra of stage 8. Its slot is Obj.FISH+10 plus the number of extra fish already
		// added, from 0 to 6.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(34));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish34(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 34;
			}
		}
	}

	/**
	 * Fixed groups 12, 13, 14, 15, 16 and extras 32, 33, 34, 35, 36, where 32 and 33 are pairs,
	 * for 10 to 17 slots.
	 */
	public static void stage9() {
		// ステージ9
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(12));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish12(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 12;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(13));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish13(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 13;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(14));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish14(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 14;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(15));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish15(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 15;
		}

		// Variety 16 takes the top row but the last fixed slots, Obj.FISH+8 and +9.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(16));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish16(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 16;
		}

		// The two pairs come first here, so if both hit, 32 and 33 take Obj.FISH+10 through +13.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(32));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish32(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 32;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(33));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish33(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 33;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(34));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish34(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 34;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(35));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish35(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 35;
			}
		}

		// If all five draws hit, 36 is the fish at Obj.FISH+16.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(36));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish36(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 36;
			}
		}
	}

	/**
	 * Fixed groups 14, 15, 16, 17, 18 and extras 34 to 38, with 37 and 38 as pairs, for 10 to 17
	 * slots.
	 */
	public static void stage10() {
		// ステージ10
		int obj_s;
		int obj_e;
		float x;
		float y;
		float w;
		float h;
		int num;
		int mode;
		
		obj_s = Obj.FISH;
		x = 0.0f;
		y = -0.2f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(14));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish14(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 14;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = -0.5f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(15));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish15(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 15;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.7f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(16));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish16(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 16;
		}

		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.4f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(17));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish17(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 17;
		}

		// The last fixed group, variety 18 on row 0.1, ends at Obj.FISH+9.
		obj_s = obj_e + 1;
		x = 0.0f;
		y = 0.1f;
		w = 2.0f;
		h = 0.3f;
		num = 2;
		obj_e = obj_s + num   - 1;
		mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(18));
		for(int i = obj_s; i <= obj_e; i ++) {
			Obj.mObjects[i] = new Fish18(mode, x, y, w, h);
			Obj.mObjects[i].mVariety = 18;
		}

		// The single-fish extras come first in this stage. If all three hit, they take
		// Obj.FISH+10, +11 and +12.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.2f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(34));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish34(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 34;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = -0.5f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(35));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish35(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 35;
			}
		}

		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.7f;
			w = 2.0f;
			h = 0.3f;
			num = 1;
			obj_e = obj_s + num  - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(36));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish36(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 36;
			}
		}
		
		// Pair. It starts at Obj.FISH+13 if 34, 35 and 36 all hit.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.4f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(37));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish37(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 37;
			}
		}

		// Final pair of the last stage. When every draw hits, it fills Obj.FISH+15 and +16.
		if(Global.rand.nextInt(GOLD_RATE) == 0) {
			obj_s = obj_e + 1;
			x = 0.0f;
			y = 0.1f;
			w = 2.0f;
			h = 0.3f;
			num = 2;
			obj_e = obj_s + num   - 1;
			mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(38));
			for(int i = obj_s; i <= obj_e; i ++) {
				Obj.mObjects[i] = new Fish38(mode, x, y, w, h);
				Obj.mObjects[i].mVariety = 38;
			}
		}
	}
}
