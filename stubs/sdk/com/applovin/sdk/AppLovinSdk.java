// Stand-in for the AppLovin SDK.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
	private static Context initializedApplication;
	private final Context application;

	private AppLovinSdk(Context application) {
		this.application = application;
	}

	public static AppLovinSdk getInstance(Context context) {
		return new AppLovinSdk(context.getApplicationContext());
	}

	/**
	 * Ignores the provider, whereas AppLovin's SDK stores it for mediation.
	 */
	public void setMediationProvider(String mediationProvider) {
	}

	public void initializeSdk(SdkInitializationListener listener) {
		initializedApplication = application;
		new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
	}

	public boolean isInitialized() {
		return application == initializedApplication;
	}

	public interface SdkInitializationListener {
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}
}
