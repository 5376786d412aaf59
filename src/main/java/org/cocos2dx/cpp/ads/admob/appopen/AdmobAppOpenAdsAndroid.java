/*
 * Loads and shows one AdMob app-open ad held in a static field, and reports load results to native
 * code. loadAppOpenAds returns early when an ad is already held. Otherwise it builds a callback
 * that stores the ad, or clears the field on failure, and then fires the matching native method.
 * It then posts a landscape load to the UI thread. showAppOpenAd, also on the UI thread, attaches
 * a full-screen callback and shows the held ad only when the field is non-null.
 */
package org.cocos2dx.cpp.ads.admob.appopen;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;

public class AdmobAppOpenAdsAndroid {
	private final static String TAG = AdmobAppOpenAdsAndroid.class.getSimpleName();

	/**
	 * Shared between load, check and show; it becomes non-null in onAdLoaded and is set to null in
	 * onAdFailedToLoad.
	 */
	public static AppOpenAd appOpenAd = null;
	private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

	private static AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	public static boolean isAppOpenAdLoaded() {
		final CountDownLatch latch = new CountDownLatch(1);
		// The null check is made directly on the calling thread, and the latch reaches zero before
		// await, so await returns at once.
		final boolean[] ret = new boolean[]{ appOpenAd != null };
		latch.countDown();
		try {
			latch.await();
		} catch (InterruptedException e) {
			latch.countDown();
		}
		return ret[0];
	}

	public static void loadAppOpenAds(String AD_UNIT_ID) {
		Log.v(TAG, "AppOpen Ad loadAppOpenAds");
		// A call made while an ad is held issues no new request.
		if(isAppOpenAdLoaded()) {
			return;
		}
		Log.v(TAG, "AppOpen 2");
		AdRequest request = getAdRequest();
		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull AppOpenAd ad) {
				super.onAdLoaded(ad);
				AdmobAppOpenAdsAndroid.appOpenAd = ad;
				onAppOpenAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				AdmobAppOpenAdsAndroid.appOpenAd = null;
				onAppOpenAdFailedToLoad();
			}
		};
		// The method returns, and logs "AppOpen 3", before the load finishes; the outcome arrives
		// later through loadCallback on the UI thread.
		AppActivity.getsActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppOpenAd.load(AppActivity.getsActivity(), AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);
			}
		});
		Log.v(TAG, "AppOpen 3");
	}

	public static native void onAppOpenAdLoaded();
	public static native void onAppOpenAdFailedToLoad();
	public static native void onAppOpenAdClosed();
	public static native void onAppOpenAdFailedToShow();
	public static native void onAppOpenAdShow();

	public static void showAppOpenAd() {
		Log.v(TAG, "AppOpen Ad showAppOpenAd");
		AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback();
		AppActivity.getsActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The check and show run in the same UI-thread step, so the field is read right
				// before it is used.
				if(isAppOpenAdLoaded()) {
					appOpenAd.setFullScreenContentCallback(callback);
					appOpenAd.show(AppActivity.getsActivity());
				}
			}
		});
	}
}
