/*
 * Wraps one AdMob interstitial in a static field, doing load, check and show on the UI thread and
 * reporting each outcome through native methods. loadIntAds clears the field and requests a new
 * ad; its callback stores the ad on success or leaves the field null on failure. showIntAd
 * attaches a full-screen callback that clears the field on dismissal or show failure. After either
 * event, isIntAdLoaded returns false until another load succeeds.
 */
package org.cocos2dx.cpp.ads.admob.interstitial.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;

public class AdmobIntMedAdsAndroid {
	private static final String TAG = AdmobIntMedAdsAndroid.class.getSimpleName();
	private static InterstitialAd mInterstitialAd;

	static InterstitialAd getInterstitialAd() {
		return mInterstitialAd;
	}

	static void setInterstitialAd(InterstitialAd interstitialAd) {
		mInterstitialAd = interstitialAd;
	}

	/**
	 * Posts the null check to the UI thread and blocks the caller on the latch until it runs, so
	 * the answer reflects the field as the UI thread sees it. When called on the UI thread,
	 * runOnUiThread runs the runnable immediately, so the latch is already zero at await. If the
	 * wait is interrupted, ret[0] is returned as it stands, which is false if the runnable has not
	 * yet run.
	 */
	public static boolean isIntAdLoaded() {
		final CountDownLatch latch = new CountDownLatch(1);
		final boolean[] ret = new boolean[1];
		AppActivity.getsActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ret[0] = (getInterstitialAd() != null) ;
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
				// Clearing first makes isIntAdLoaded report false while the request is in flight,
				// even if an earlier ad was held.
				setInterstitialAd(null);
				AdRequest adRequest = new AdRequest.Builder().build();
				InterstitialAd.load(
						AppActivity.getsActivity(),
						AD_UNIT_ID,
						adRequest,
						new InterstitialAdLoadCallback() {
							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								super.onAdFailedToLoad(loadAdError);
								setInterstitialAd(null);
								onIntFailedToLoad();
							}

							@Override
							public void onAdLoaded(InterstitialAd interstitialAd) {
								super.onAdLoaded(interstitialAd);

								setInterstitialAd(interstitialAd);
								onIntLoaded();
							}
						});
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
				// This already runs on the UI thread, so the nested check runs inline and the
				// latch never really waits.
				if (isIntAdLoaded()) {
					getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							super.onAdDismissedFullScreenContent();
							// The field is cleared before onIntClosed fires, so native code that
							// checks load state in response sees false.
							setInterstitialAd(null);
							onIntClosed();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							super.onAdFailedToShowFullScreenContent(adError);
							setInterstitialAd(null);
							onIntFailedToShow();
						}

						@Override
						public void onAdImpression() {
							super.onAdImpression();
						}

						@Override
						public void onAdShowedFullScreenContent() {
							super.onAdShowedFullScreenContent();
						}
					});
					getInterstitialAd().show(AppActivity.getsActivity());
				}
			}
		});
	}
}
