// Stand-in for the AppLovin SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
	private final String adUnitId;
	private final Activity activity;
	private final MaxAd ad = new MaxAd() {
	};
	private MaxAdListener listener;
	private boolean ready;

	public MaxInterstitialAd(String adUnitId, Activity activity) {
		this.adUnitId = adUnitId;
		this.activity = activity;
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		boolean fails = TextUtils.isEmpty(adUnitId) || !AppLovinSdk.getInstance(activity).isInitialized();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fails) {
				listener.onAdLoadFailed(adUnitId, new MaxError() {
				});
			} else {
				ready = true;
				listener.onAdLoaded(ad);
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void destroy() {
		ready = false;
	}

	public void showAd() {
		if (!ready) {
			return;
		}
		ready = false;
		// Fires displayed and hidden back to back, whereas AppLovin reports the ad hidden only
		// when the user closes it.
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onAdDisplayed(ad);
			listener.onAdHidden(ad);
		});
	}
}
