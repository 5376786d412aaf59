// Stand-in for the IronSource SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
	public enum AD_UNIT { INTERSTITIAL }

	private static final Set<String> readyInstances = new HashSet<>();
	private static ISDemandOnlyInterstitialListener listener;
	private static boolean initialized;

	public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener interstitialListener) {
		listener = interstitialListener;
	}

	public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
		readyInstances.clear();
		// Any non-empty key counts as initialized here, and the context and ad units are ignored,
		// unlike IronSource's own setup.
		initialized = !TextUtils.isEmpty(appKey);
	}

	public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
		boolean fails = !initialized || TextUtils.isEmpty(instanceId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fails) {
				listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError());
			} else {
				readyInstances.add(instanceId);
				listener.onInterstitialAdReady(instanceId);
			}
		});
	}

	public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
		return readyInstances.contains(instanceId);
	}

	public static void showISDemandOnlyInterstitial(String instanceId) {
		boolean wasReady = readyInstances.remove(instanceId);
		// Closes right after opening, whereas IronSource reports the close only once the user
		// dismisses the ad.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (wasReady) {
				listener.onInterstitialAdOpened(instanceId);
				listener.onInterstitialAdClosed(instanceId);
			} else {
				listener.onInterstitialAdShowFailed(instanceId, new IronSourceError());
			}
		});
	}
}
