// Stand-in for the game's C++ half: shadows of the bridges' native on* methods log each call.
package org.cocos2dx.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each shadow only appends its call to CALLS, unlike the native methods it replaces, whose bodies
 * are native code reached through JNI; no call here reaches the game's native side.
 */
public class NativeCalls {
	public static final List<String> CALLS = new ArrayList<>();

	/** Logs the calling shadow's method as "Bridge.method[arguments]". */
	static void heard(Object... arguments) {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		String call = caller.getClassName().replaceAll(".*\\$Shadow", "") + "." + caller.getMethodName()
				+ (arguments.length > 0 ? Arrays.toString(arguments) : "");
		System.out.println("native <- " + call);
		CALLS.add(call);
	}

	@Implements(className = "org.cocos2dx.cpp.ads.admob.appopen.AdmobAppOpenAdsAndroid")
	public static class ShadowAdmobAppOpenAdsAndroid {
		@Implementation protected static void onAppOpenAdLoaded() { heard(); }
		@Implementation protected static void onAppOpenAdFailedToLoad() { heard(); }
		@Implementation protected static void onAppOpenAdClosed() { heard(); }
		@Implementation protected static void onAppOpenAdFailedToShow() { heard(); }
		@Implementation protected static void onAppOpenAdShow() { heard(); }
	}

	@Implements(className = "org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid")
	public static class ShadowAdmobIntMedAdsAndroid {
		@Implementation protected static void onIntLoaded() { heard(); }
		@Implementation protected static void onIntFailedToLoad() { heard(); }
		@Implementation protected static void onIntClosed() { heard(); }
		@Implementation protected static void onIntFailedToShow() { heard(); }
	}

	@Implements(className = "org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation.ApplovinMaxIntMedAdsAndroid")
	public static class ShadowApplovinMaxIntMedAdsAndroid {
		@Implementation protected static void onIntLoaded() { heard(); }
		@Implementation protected static void onIntFailedToLoad() { heard(); }
		@Implementation protected static void onIntClosed() { heard(); }
		@Implementation protected static void onIntFailedToShow() { heard(); }
	}

	@Implements(className = "org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation.FBIntMedAdsAndroid")
	public static class ShadowFBIntMedAdsAndroid {
		@Implementation protected static void onIntLoaded() { heard(); }
		@Implementation protected static void onIntFailedToLoad() { heard(); }
		@Implementation protected static void onIntClosed() { heard(); }
		@Implementation protected static void onIntFailedToShow() { heard(); }
	}

	@Implements(className = "org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid")
	public static class ShadowIronSourceIntMedAdsAndroid {
		@Implementation protected static void onIntLoaded() { heard(); }
		@Implementation protected static void onIntFailedToLoad() { heard(); }
		@Implementation protected static void onIntClosed() { heard(); }
		@Implementation protected static void onIntFailedToShow() { heard(); }
	}

	@Implements(className = "org.cocos2dx.cpp.IronSourceManager")
	public static class ShadowIronSourceManager {
		@Implementation protected static void onRewardedAdLoaded(String network) { heard(network); }
		@Implementation protected static void onRewardedError(String errorName, String errorMessage) { heard(errorName, errorMessage); }
		@Implementation protected static void onRewardedVideoCompleted(double amount, String network) { heard(amount, network); }
		@Implementation protected static void onRewardedVideoClosed(String network) { heard(network); }
	}
}
