package jp.ne.dorratix.ronji.API;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;

/** The ad banner of the free edition, added to the layout it is given when it is made. */
public final class AdMob {
	private final AdView adView;

	public AdMob(Activity activity, LinearLayout layout) {
		adView = new AdView(activity);
		layout.addView(adView);
	}

	/** Shows the banner and asks for an ad. */
	public void on() {
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	public void off() {
		adView.setVisibility(View.GONE);
	}

	/** Asks for a new ad. */
	public void refresh() {
		adView.loadAd();
	}
}
