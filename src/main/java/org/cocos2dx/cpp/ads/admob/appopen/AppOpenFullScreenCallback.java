/*
 * Relays the app-open ad's full-screen events to AdmobAppOpenAdsAndroid's native callbacks; on
 * dismissal or a show failure it nulls the shared appOpenAd field before notifying, so the field
 * is already empty when the game hears the event.
 */
package org.cocos2dx.cpp.ads.admob.appopen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Reports the app-open ad's show; dismissal or a failure to show clears it for the next load. */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
	@Override
	public void onAdShowedFullScreenContent() {
		AdmobAppOpenAdsAndroid.onAppOpenAdShow();
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		AdmobAppOpenAdsAndroid.appOpenAd = null;
		AdmobAppOpenAdsAndroid.onAppOpenAdClosed();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		AdmobAppOpenAdsAndroid.appOpenAd = null;
		AdmobAppOpenAdsAndroid.onAppOpenAdFailedToShow();
	}
}
