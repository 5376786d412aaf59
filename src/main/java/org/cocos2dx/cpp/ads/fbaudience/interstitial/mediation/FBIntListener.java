/*
 * Turns Audience Network interstitial events into FBIntMedAdsAndroid's native callbacks: load and
 * dismissal become loaded and closed, every onError is reported as a load failure, and display,
 * click and impression events are dropped.
 */
package org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FBIntListener implements InterstitialAdListener {
	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		FBIntMedAdsAndroid.onIntClosed();
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		FBIntMedAdsAndroid.onIntFailedToLoad();
	}

	@Override
	public void onAdLoaded(Ad ad) {
		FBIntMedAdsAndroid.onIntLoaded();
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
