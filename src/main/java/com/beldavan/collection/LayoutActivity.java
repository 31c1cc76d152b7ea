/*
 * Draws one page of a nine-slot collection grid. setLayout shows the page label and picks the page
 * method for page numbers 1 to 4. Each page method decodes one shared sprite sheet, cuts a
 * 128-pixel tile for each of its items, and puts the tiles into a fixed 3x3 set of ImageViews.
 * Tiles whose database mode is 0 are shown as black silhouettes. The content view is set in
 * onCreate, so setLayout must come after the activity has been created.
 */
package com.beldavan.collection;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavan.fisherman.Global;
import com.beldavan.fisherman.R;

public class LayoutActivity extends Activity {


	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.collection_layout);

		// アナリティクスの使用
		Global.mTracker.trackPageView("Collection");
	}

	/**
	 * Any other page number sets only the label; the grid keeps whatever the layout defines.
	 */
	public void setLayout(int page) {

		TextView textViewPageNumber = (TextView) findViewById(R.id.textViewPageNumber);
		textViewPageNumber.setText("Page" + page);

		switch (page) {
		case 1:	page1();	break;
		case 2:	page2();	break;
		case 3:	page3();	break;
		case 4:	page4();	break;
		default:			break;
		}
	}

	public void page1() {
		ImageView iv = null;
		// Decoded once per call and reused as the source for all nine tiles.
		Bitmap bp = BitmapFactory.decodeResource(getResources(),
				R.drawable.maping2);
		// コレクション1-9まで取得
		for (int i = 1; i<=9; i++) {
			// The item number is passed as a string; the value returned decides below whether the
			// tile is darkened.
			int mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(i));
			int x=0, y=0, w=0, h=0;
			Bitmap outBp;
			// 切り出し位置と表示先の決定
			switch (i) {
			// The sheet coordinates follow one rule: column = (n-1)/5 and row = (n-1)%5, with x =
			// 128*column and y = 224 + 128*row. Item 6 gives column 1 and row 0, so x=128 and
			// y=224.
			case 1: x=0;	y=224;	w=128;	h=128;
						// The target views are filled in row order, 1_1 through 3_3, whatever item
						// number goes in them.
						iv = (ImageView) findViewById(R.id.imageViewCollection1_1);	break;
			case 2: x=0;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_2);	break;
			case 3: x=0;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_3);	break;
			case 4: x=0;	y=608;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_1);	break;
			case 5: x=0;	y=736;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_2);	break;
			case 6: x=128;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_3);	break;
			case 7: x=128;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_1);	break;
			case 8: x=128;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_2);	break;
			case 9: x=128;	y=608;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_3);	break;
			}
	        // 128*128 = 16384 ints. getPixels reads the w*h block at (x, y) from a mutable
	        // ARGB_8888 copy of the whole sheet, with a stride of w, into this array.
	        int[] pixels = new int[w*h];

	        // bitmapの複写
	        outBp = bp.copy(Bitmap.Config.ARGB_8888, true);
	        // 新しい画像の取得
	        outBp.getPixels(pixels, 0, w, x, y, w, h);
	        // A fresh w*h bitmap receives the block, so the ImageView holds only the tile and not
	        // the whole sheet.
	        outBp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	        outBp.setPixels(pixels, 0, w, 0, 0, w, h);
			iv.setImageBitmap(outBp);

			if (mode == 0) {
				// The single-colour filter uses SRC_ATOP, so opaque pixels turn black and
				// transparent ones stay clear, leaving the item's outline.
				iv.setColorFilter(0xFF000000);
			}
		}
	}

	/**
	 * Same steps as page1, for items 10 to 18.
	 */
	public void page2() {
		ImageView iv = null;
		Bitmap bp = BitmapFactory.decodeResource(getResources(),
				R.drawable.maping2);
		// コレクション10-18まで取得
		for (int i = 10; i <= 18; i++) {
			int mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(i));
			int x=0, y=0, w=0, h=0;
			Bitmap outBp;
			// 切り出し位置と表示先の決定
			switch (i) {
			// Item 10 is the last row of column 1, (128, 736); item 11 starts column 2 at (256,
			// 224).
			case 10:x=128;	y=736;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_1);	break;
			case 11:x=256;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_2);	break;
			case 12:x=256;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_3);	break;
			case 13:x=256;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_1);	break;
			case 14:x=256;	y=608;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_2);	break;
			case 15:x=256;	y=736;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_3);	break;
			case 16:x=384;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_1);	break;
			case 17:x=384;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_2);	break;
			case 18:x=384;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_3);	break;
			}
	        int[] pixels = new int[w*h];

	        // bitmapの複写
	        outBp = bp.copy(Bitmap.Config.ARGB_8888, true);
	        // 新しい画像の取得
	        outBp.getPixels(pixels, 0, w, x, y, w, h);
	        outBp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	        outBp.setPixels(pixels, 0, w, 0, 0, w, h);
			iv.setImageBitmap(outBp);

			if (mode == 0) {
				iv.setColorFilter(0xFF000000);
			}
		}
	}

	/**
	 * Same steps as page1, for items 21 to 29.
	 */
	public void page3() {
		ImageView iv = null;
		Bitmap bp = BitmapFactory.decodeResource(getResources(),
				R.drawable.maping2);
		// コレクション21-29まで取得
		for (int i = 21; i <= 29; i++) {
			int mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(i));
			int x=0, y=0, w=0, h=0;
			Bitmap outBp;
			// 切り出し位置と表示先の決定
			switch (i) {
			// Item 21 gives column 4 and row 0 under the rule in page1, so x=512 and y=224.
			case 21:x=512;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_1);	break;
			case 22:x=512;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_2);	break;
			case 23:x=512;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_3);	break;
			case 24:x=512;	y=608;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_1);	break;
			case 25:x=512;	y=736;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_2);	break;
			case 26:x=640;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_3);	break;
			case 27:x=640;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_1);	break;
			case 28:x=640;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_2);	break;
			case 29:x=640;	y=608;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_3);	break;
			}
	        int[] pixels = new int[w*h];

	        // bitmapの複写
	        outBp = bp.copy(Bitmap.Config.ARGB_8888, true);
	        // 新しい画像の取得
	        outBp.getPixels(pixels, 0, w, x, y, w, h);
	        outBp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	        outBp.setPixels(pixels, 0, w, 0, 0, w, h);
			iv.setImageBitmap(outBp);

			if (mode == 0) {
				iv.setColorFilter(0xFF000000);
			}
		}
	}

	/**
	 * Same steps as page1, for items 30 to 38.
	 */
	public void page4() {
		ImageView iv = null;
		Bitmap bp = BitmapFactory.decodeResource(getResources(),
				R.drawable.maping2);
		// コレクション30-38まで取得
		for (int i = 30; i <= 38; i++) {
			int mode = Global.mDatabaseAdapter.getFishMode(String.valueOf(i));
			int x=0, y=0, w=0, h=0;
			Bitmap outBp;
			// 切り出し位置と表示先の決定
			switch (i) {
			// Item 30 gives column 5 and row 4, so x=640 and y=736, the bottom row.
			case 30:x=640;	y=736;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_1);	break;
			case 31:x=768;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_2);	break;
			case 32:x=768;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection1_3);	break;
			case 33:x=768;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_1);	break;
			case 34:x=768;	y=608;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_2);	break;
			case 35:x=768;	y=736;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection2_3);	break;
			case 36:x=896;	y=224;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_1);	break;
			case 37:x=896;	y=352;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_2);	break;
			// Item 38 gives column 7 and row 2, so x=896 and y=480.
			case 38:x=896;	y=480;	w=128;	h=128;
						iv = (ImageView) findViewById(R.id.imageViewCollection3_3);	break;
			}
	        int[] pixels = new int[w*h];

	        // bitmapの複写
	        outBp = bp.copy(Bitmap.Config.ARGB_8888, true);
	        // 新しい画像の取得
	        outBp.getPixels(pixels, 0, w, x, y, w, h);
	        outBp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	        outBp.setPixels(pixels, 0, w, 0, 0, w, h);
			iv.setImageBitmap(outBp);

			if (mode == 0) {
				iv.setColorFilter(0xFF000000);
			}
		}
	}

}
