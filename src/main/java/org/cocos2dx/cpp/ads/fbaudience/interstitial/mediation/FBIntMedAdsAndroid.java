/*
 * Manages one com.facebook.ads interstitial in a static field and does all SDK work on the UI
 * thread. loadIntAds destroys the previous ad, creates a new one for the unit id, and loads it
 * with an FBIntListener passed through the load config. isIntAdLoaded blocks the caller until the
 * UI thread reports whether the current ad has finished loading. showIntAd shows the ad only when
 * that check passes.
 */
package org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation;

import com.facebook.ads.InterstitialAd;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;

public class FBIntMedAdsAndroid {
	private static final String TAG = FBIntMedAdsAndroid.class.getSimpleName();
	private static InterstitialAd mInterstitialAd;

	static InterstitialAd getInterstitialAd() {
		return mInterstitialAd;
	}

	static void setInterstitialAd(InterstitialAd interstitialAd) {
		mInterstitialAd = interstitialAd;
	}

	public static boolean isIntAdLoaded() {
		final CountDownLatch latch = new CountDownLatch(1);
		final boolean[] ret = new boolean[1];
		AppActivity.getsActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// isAdLoaded stays false while a new request is pending, so a check made right
				// after loadIntAds returns false.
				ret[0] = (getInterstitialAd() != null && getInterstitialAd().isAdLoaded()) ;
				latch.countDown();
			}
		});
		try {
			latch.await();
		} catch (InterruptedException e) {
			latch.countDown();
		}
		return ret[0];
	}

	public static void loadIntAds(final String AD_UNIT_ID) {
		AppActivity.getsActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (getInterstitialAd() != null) {
					// The old ad is destroyed before being replaced, so only the newest instance
					// remains referenced.
					getInterstitialAd().destroy();
				}
				setInterstitialAd(null);
				setInterstitialAd(new InterstitialAd(AppActivity.getsActivity(), AD_UNIT_ID));
				// The listener is supplied in the load config, so each new ad object gets its own
				// listener at load time.
				getInterstitialAd().loadAd(
						getInterstitialAd().buildLoadAdConfig()
								.withAdListener(new FBIntListener())
								.build()
				);

			}
		});
	}

	public static native void onIntLoaded();
	public static native void onIntFailedToLoad();
	public static native void onIntClosed();
	public static native void onIntFailedToShow();

	public static void showIntAd() {
		AppActivity.getsActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isIntAdLoaded()) {
					getInterstitialAd().show();
				}
			}
		});
	}
}
