/*
 * Stand-in for the ad SDK's banner view, which is not served and not rebuilt: a blank view of
 * banner size that counts the ad requests it gets. No ad is fetched or shown.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
	private int requests;

	public AdView(Activity activity) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
	}

	/** Asks for an ad. */
	public void loadAd() {
		requests++;
	}

	public int getRequests() {
		return requests;
	}
}
