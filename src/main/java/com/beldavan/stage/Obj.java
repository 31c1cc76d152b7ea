/*
 * A shared static table of every stage sprite, with the slot index for each kind. The managers
 * fill mObjects at these slots and other code reads them back by index, so the array must be
 * allocated before any manager writes to it. MAX is one past the highest slot, MAP_MASK2, which
 * gives 120.
 */
package com.beldavan.stage;

import com.beldavan.fisherman.BaseObject;

public class Obj
{
	public static BaseObject[] mObjects;	// 汎用
	
	public static final int MAX = Obj.MAP_MASK2 + 1;
	
	// 背景
	public static final int BG = 0;
	
	// 釣人
	public static final int CHARA = 1;
	// 航海船
	public static final int SHIP = 2;
	// 糸
	public static final int LINE = 3;
	// 釣竿
	public static final int ROD = 4;
	// 釣針
	public static final int HOOK = 5;
	// 餌
	public static final int BAIT = 6;
	// ヒット中（魚が食いついた時の状態）
	public static final int HIT = 7;

	
	// ユーザーレベル背景バー
	public static final int GAUGE_BACK_PLAYER = 8;
	// ユーザーレベルメーターバー
	public static final int METER_PLAYER = 9;
	public static final int GAUGE_PLAYER = 10;
	public static final int GAUGE_BACK_TIMING = 11;			// 背景
	public static final int METER_TIMING = 12;				// バー
	public static final int GAUGE_RED_TIMING = 13;			// 成功判定ゾーン
	public static final int GAUGE_TIMING = 14;				// メーター
	// 魚
	public static final int FISH = 15;
	/**
	 * FISH_MAX is inclusive: FishManager loops with i <= FISH_MAX, which covers 60 slots from 15
	 * to 74.
	 */
	public static final int FISH_MAX = 74;
	
	public static final int GAUGE_BACK_FISH = 75;	// 紫
	public static final int GAUGE_FISH = 77;			// 黄色
	public static final int METER_FISH = 76;		// 橙

	public static final int FISH_HIT = 78;

	// 数値パーツ
	public static final int LEVEL = 79;
	/**
	 * LEVEL_MAX is both the exclusive end of the digit slots and the Lv sprite's own slot.
	 */
	public static final int LEVEL_MAX = 108;				// Ｌｖパーツ

	// 操作パーツ
	public static final int BUTTON_STICK_BACK = 110;				// 背景
	/**
	 * Each front button takes the slot below its background. ButtonManager's local indices put the
	 * background first.
	 */
	public static final int BUTTON_STICK = 109;						// スティック
	public static final int BUTTON_PULL_MASK = 112;						// 背景
	public static final int BUTTON_PULL = 111;						// 引くボタン

	public static final int BUTTON_SETTING = 113;						// 設定ボタン
	public static final int BUTTON_SETTING_MASK = 114;						// 設定サブメニューバックグラウンド

	// マップ
	public static final int MAP = 115;
	public static final int MAP_FISH = 116;
	public static final int MAP_SHIP = 117;
	public static final int MAP_MASK1 = 118;
	public static final int MAP_MASK2 = 119;


}
