// Stand-in for the Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
		return new InterstitialAdLoadConfigBuilder();
	}

	public void loadAd(InterstitialLoadAdConfig config) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(placementId)) {
				listener.onError(this, new AdError());
			} else {
				loaded = true;
				listener.onAdLoaded(this);
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void destroy() {
		loaded = false;
	}

	public boolean show() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		// Fires displayed and dismissed back to back, whereas Audience Network reports dismissal
		// only when the user closes the ad.
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		});
		return true;
	}

	public class InterstitialLoadAdConfig {
	}

	public class InterstitialAdLoadConfigBuilder extends InterstitialLoadAdConfig {
		public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
			listener = adListener;
			return this;
		}

		public InterstitialLoadAdConfig build() {
			return this;
		}
	}
}
