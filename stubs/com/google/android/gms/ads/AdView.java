// Stand-in for the Mobile Ads SDK's banner view: a plain view that the layout inflates and
// colours as a solid shape. It shows no ads and records each request in the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs; the SDK fetches a banner.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner requested");
	}
}
