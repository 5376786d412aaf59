/*
 * Passes IronSource interstitial calls to IronSourceManager and sorts incoming ad events by
 * instance id. setInstanceIds stores a comma-separated list of ids. Each String-taking event
 * handler checks the given id against that list. On a match it calls the matching native
 * interstitial method; otherwise it calls a rewarded-ad handler on IronSourceManager. Until
 * setInstanceIds runs the list is null, so every event goes down the rewarded path.
 */
package org.cocos2dx.cpp.ads.ironsource.interstitial.mediation;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.cpp.IronSourceManager;

public class IronSourceIntMedAdsAndroid {
	private static final String TAG = IronSourceIntMedAdsAndroid.class.getSimpleName();
	public static void initIronSourceAds(String _appKey) {
		IronSourceManager.initIronSourceAds(_appKey);
	}

	/**
	 * Null until setInstanceIds is first called; isForIntMed treats null as an empty list.
	 */
	static private List<String> instanceIdsArray = null;
	static private String instanceIdsStr;

	static public void setInstanceIds(String _idsStr) {
		// This empty list is replaced by the split result two lines later. Arrays.asList gives a
		// fixed-size list. For example, "a,b" yields "a" and "b", but "a, b" yields "a" and " b",
		// so spaces are kept and " b" will not match "b".
		IronSourceIntMedAdsAndroid.instanceIdsArray = new ArrayList<>();
		IronSourceIntMedAdsAndroid.instanceIdsStr = _idsStr;
		IronSourceIntMedAdsAndroid.instanceIdsArray = Arrays.asList(_idsStr.split(","));

		for (String str: IronSourceIntMedAdsAndroid.instanceIdsArray) {
			Log.v(TAG, "FPG test instanceIdsArray: " + str);
		}
	}

	/**
	 * Matching uses exact, case-sensitive equals, so a null or unlisted id returns false and takes
	 * the rewarded path.
	 */
	static public boolean isForIntMed(String _instanceId) {
		if (IronSourceIntMedAdsAndroid.instanceIdsArray == null) return false;
		for (String str: IronSourceIntMedAdsAndroid.instanceIdsArray) {
			Log.v(TAG, "FPG test instanceId: " + str);
			if (str.equals(_instanceId)) return true;
		}
		return false;
	}

	public static boolean isIntAdLoaded(String AD_UNIT_ID) {
		return IronSourceManager.isInterstitialAdLoaded(AD_UNIT_ID);
	}

	public static void loadIntAds(String AD_UNIT_ID) {
		IronSourceManager.loadInterstitialAd(AD_UNIT_ID);
	}

	// Events for instance ids not registered for interstitial mediation are forwarded as rewarded events.
	public static native void onIntLoaded();
	static public void onIntLoaded(String _instanceId) {
		if (IronSourceIntMedAdsAndroid.isForIntMed(_instanceId)) {
			Log.v(TAG, "FPG test found _instanceId: " + _instanceId);
			onIntLoaded();
		} else {
			Log.v(TAG, "FPG test not found _instanceId: " + _instanceId);
			IronSourceManager.onRewardedAdLoaded("IronSource");
		}
	}

	public static native void onIntFailedToLoad();
	static public void onIntFailedToLoad(String _instanceId) {
		if (IronSourceIntMedAdsAndroid.isForIntMed(_instanceId)) {
			Log.v(TAG, "FPG test found _instanceId: " + _instanceId);
			onIntFailedToLoad();
		} else {
			Log.v(TAG, "FPG test not found _instanceId: " + _instanceId);
			// The rewarded handler gets fixed name and message strings; no detail from the
			// interstitial event is passed on.
			IronSourceManager.onRewardedError("error name", "error message");
		}
	}

	public static native void onIntClosed();
	static public void onIntClosed(String _instanceId) {
		if (IronSourceIntMedAdsAndroid.isForIntMed(_instanceId)) {
			Log.v(TAG, "FPG test found _instanceId: " + _instanceId);
			onIntClosed();
		} else {
			Log.v(TAG, "FPG test not found _instanceId: " + _instanceId);
			// An unlisted close is reported as a completed reward of 10.0 and then a close, in
			// that order.
			IronSourceManager.onRewardedVideoCompleted(10.0, "IronSource");
			IronSourceManager.onRewardedVideoClosed("IronSource");
		}
	}

	public static native void onIntFailedToShow();
	static public void onIntFailedToShow(String _instanceId) {
		if (IronSourceIntMedAdsAndroid.isForIntMed(_instanceId)) {
			Log.v(TAG, "FPG test found _instanceId: " + _instanceId);
			onIntFailedToShow();
		} else {
			Log.v(TAG, "FPG test not found _instanceId: " + _instanceId);
			// An unlisted show failure is reported only as a close, with no reward call.
			IronSourceManager.onRewardedVideoClosed("IronSource");
		}
	}

	public static void showIntAd(String AD_UNIT_ID) {
		IronSourceManager.showInterstitialAd(AD_UNIT_ID);
	}
}
