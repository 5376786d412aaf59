/*
 * Starts AppLovin with the current activity and the max mediation provider; the initialization
 * callback is empty, so completion is never passed on to the game.
 */
package org.cocos2dx.cpp;

import com.applovin.sdk.AppLovinSdk;

/** Starts the AppLovin SDK for MAX mediation. */
public class ApplovinMaxAdsManager {
	public static void initApplovinMax() {
		AppLovinSdk sdk = AppLovinSdk.getInstance(AppActivity.getsActivity());
		sdk.setMediationProvider("max");
		sdk.initializeSdk(configuration -> {
		});
	}
}
