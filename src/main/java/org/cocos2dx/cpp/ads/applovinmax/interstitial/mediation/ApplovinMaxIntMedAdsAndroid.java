/*
 * Manages one AppLovin MAX interstitial in a static field and makes every SDK call on the UI
 * thread. loadIntAds destroys any previous ad object, creates a new one for the given unit id,
 * attaches a MaxIntListener and starts the load. Load and display events go to that listener, not
 * to code here. isIntAdLoaded asks whether the current object is ready, and showIntAd shows it
 * only when that check passes.
 */
package org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.CountDownLatch;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ApplovinMaxAdsManager;

public class ApplovinMaxIntMedAdsAndroid {
    private static final String TAG = ApplovinMaxIntMedAdsAndroid.class.getSimpleName();
    private static MaxInterstitialAd mInterstitialAd;

    static MaxInterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    public static void initApplovinMax() {
        ApplovinMaxAdsManager.initApplovinMax();
    }

    /**
     * Blocks the caller until the UI thread has read the state, as in the other interstitial
     * wrappers. If interrupted, it returns false when the check has not yet run.
     */
    public static boolean isIntAdLoaded() {
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] ret = new boolean[1];
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-null object alone is not enough: a freshly created object that is still
                // loading answers false through isReady().
                ret[0] = (getInterstitialAd() != null && getInterstitialAd().isReady());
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
                if (getInterstitialAd() != null) {
                    // Releases the previous SDK object before the field is overwritten, so
                    // repeated loads do not leave old instances alive.
                    getInterstitialAd().destroy();
                }
                setInterstitialAd(null);
                setInterstitialAd(new MaxInterstitialAd(AD_UNIT_ID, AppActivity.getsActivity()));
                // The listener must be set before loadAd so that load events from this request
                // reach it.
                getInterstitialAd().setListener(new MaxIntListener());
                getInterstitialAd().loadAd();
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
                if (isIntAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }
}
