/*
 * Turns AppLovin MAX interstitial events into ApplovinMaxIntMedAdsAndroid's four native callbacks,
 * passing on neither the ad nor the error; a hidden ad is reported as closed, while display and
 * click events are dropped.
 */
package org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxIntListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        ApplovinMaxIntMedAdsAndroid.onIntLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        ApplovinMaxIntMedAdsAndroid.onIntFailedToLoad();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        ApplovinMaxIntMedAdsAndroid.onIntClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        ApplovinMaxIntMedAdsAndroid.onIntFailedToShow();
    }
}
