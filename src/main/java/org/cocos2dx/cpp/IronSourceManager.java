/*
 * Bridges IronSource demand-only interstitials. initIronSourceAds registers one listener that
 * forwards ready, load-failure, close and show-failure events, keyed by instance id, to
 * IronSourceIntMedAdsAndroid, and then initializes the SDK with the app key for interstitials
 * only. The load, ready check and show methods hand an instance id straight to IronSource, taking
 * the activity from AppActivity where the SDK asks for one. Nothing in this class calls the four
 * native methods; the tests hear them for instance ids not set for interstitials.
 */
package org.cocos2dx.cpp;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;

/** IronSource's demand-only interstitials; IronSourceIntMedAdsAndroid routes their events. */
public class IronSourceManager {
	public static void initIronSourceAds(String _appKey) {
		IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
			@Override
			public void onInterstitialAdReady(String instanceId) {
				IronSourceIntMedAdsAndroid.onIntLoaded(instanceId);
			}

			@Override
			public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
				IronSourceIntMedAdsAndroid.onIntFailedToLoad(instanceId);
			}

			// Opening and clicks are not passed on; the game learns that a show ended only from
			// the close or the show failure.
			@Override
			public void onInterstitialAdOpened(String instanceId) {
			}

			@Override
			public void onInterstitialAdClosed(String instanceId) {
				IronSourceIntMedAdsAndroid.onIntClosed(instanceId);
			}

			@Override
			public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
				IronSourceIntMedAdsAndroid.onIntFailedToShow(instanceId);
			}

			@Override
			public void onInterstitialAdClicked(String instanceId) {
			}
		});
		IronSource.initISDemandOnly(AppActivity.getsActivity(), _appKey, IronSource.AD_UNIT.INTERSTITIAL);
	}

	public static void loadInterstitialAd(String _instanceId) {
		IronSource.loadISDemandOnlyInterstitial(AppActivity.getsActivity(), _instanceId);
	}

	public static boolean isInterstitialAdLoaded(String _instanceId) {
		return IronSource.isISDemandOnlyInterstitialReady(_instanceId);
	}

	public static void showInterstitialAd(String _instanceId) {
		IronSource.showISDemandOnlyInterstitial(_instanceId);
	}

	public static native void onRewardedAdLoaded(String _network);
	public static native void onRewardedError(String _errorName, String _errorMessage);
	public static native void onRewardedVideoCompleted(double _amount, String _network);
	public static native void onRewardedVideoClosed(String _network);
}
