package jp.Adlantis.Android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, which can't be had here: a plain grey bar where the
 * ad would show.
 */
public class AdlantisView extends View {
	public AdlantisView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}
}
