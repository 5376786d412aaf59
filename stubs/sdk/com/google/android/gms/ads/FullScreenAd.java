// Stand-in for the AdMob SDK.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class FullScreenAd {
	private FullScreenContentCallback callback;

	protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> loadCallback, AdT ad) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Load off the main thread");
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				loadCallback.onAdFailedToLoad(new LoadAdError());
			} else {
				loadCallback.onAdLoaded(ad);
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		FullScreenContentCallback shownCallback = callback;
		// Dismisses at once, whereas AdMob reports dismissal only when the user closes the ad.
		new Handler(Looper.getMainLooper()).post(() -> {
			shownCallback.onAdShowedFullScreenContent();
			shownCallback.onAdDismissedFullScreenContent();
		});
	}
}
