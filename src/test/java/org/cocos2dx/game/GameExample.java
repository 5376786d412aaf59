/*
 * Drives each ad bridge under Robolectric with the SDK classes from stubs, which post their
 * callbacks to the main looper, and with the game's native callbacks shadowed to append to
 * NativeCalls.CALLS. Each test calls a bridge, runs idle to deliver the posted callbacks, then
 * checks readiness and the log, which assertHeard compares whole and in order.
 */
package org.cocos2dx.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdError;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ads.admob.appopen.AdmobAppOpenAdsAndroid;
import org.cocos2dx.cpp.ads.admob.appopen.AppOpenFullScreenCallback;
import org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation.ApplovinMaxIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.applovinmax.interstitial.mediation.MaxIntListener;
import org.cocos2dx.cpp.ads.fbaudience.interstitial.mediation.FBIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example and the tests: each plays the game's part in a job or an error path. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	/**
	 * CALLS and appOpenAd are static, so they are reset here; otherwise entries or a loaded ad
	 * left by an earlier test could reach the next.
	 */
	@Before
	public void startApp() {
		NativeCalls.CALLS.clear();
		AdmobAppOpenAdsAndroid.appOpenAd = null;
		// setup runs onCreate, so this confirms getsActivity now returns this activity, which
		// every bridge and SDK call below reads.
		assertSame(Robolectric.buildActivity(AppActivity.class).setup().get(), AppActivity.getsActivity());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Asserts the ad is ready once the load's callbacks have run and no longer ready once the
	 * show's have; the load runnable may be empty when the request was already made.
	 */
	private static void loadAndShow(Runnable load, BooleanSupplier isLoaded, Runnable show) {
		load.run();
		idle();
		assertTrue(isLoaded.getAsBoolean());
		show.run();
		idle();
		assertFalse(isLoaded.getAsBoolean());
	}

	private static void assertHeard(String... calls) {
		assertEquals(Arrays.asList(calls), NativeCalls.CALLS);
	}

	@Test
	public void admobAppOpenAd() throws InterruptedException {
		// The load is made from a separate thread and joined, so the test passes only if
		// loadAppOpenAds moves the SDK load onto the main looper: the stubbed load throws on any
		// other thread, and nothing would then be ready.
		Thread game = new Thread(() -> AdmobAppOpenAdsAndroid.loadAppOpenAds("app-open-unit"));
		game.start();
		game.join();
		loadAndShow(() -> {},
				AdmobAppOpenAdsAndroid::isAppOpenAdLoaded, AdmobAppOpenAdsAndroid::showAppOpenAd);
		assertHeard("AdmobAppOpenAdsAndroid.onAppOpenAdLoaded", "AdmobAppOpenAdsAndroid.onAppOpenAdShow",
				"AdmobAppOpenAdsAndroid.onAppOpenAdClosed");
	}

	@Test
	public void admobInterstitial() {
		loadAndShow(() -> AdmobIntMedAdsAndroid.loadIntAds("interstitial-unit"),
				AdmobIntMedAdsAndroid::isIntAdLoaded, AdmobIntMedAdsAndroid::showIntAd);
		assertHeard("AdmobIntMedAdsAndroid.onIntLoaded", "AdmobIntMedAdsAndroid.onIntClosed");
	}

	@Test
	public void applovinMaxInterstitial() {
		// The MAX stub fails every load until initializeSdk has run for this test's application,
		// so init comes first.
		ApplovinMaxIntMedAdsAndroid.initApplovinMax();
		loadAndShow(() -> ApplovinMaxIntMedAdsAndroid.loadIntAds("max-unit"),
				ApplovinMaxIntMedAdsAndroid::isIntAdLoaded, ApplovinMaxIntMedAdsAndroid::showIntAd);
		assertHeard("ApplovinMaxIntMedAdsAndroid.onIntLoaded", "ApplovinMaxIntMedAdsAndroid.onIntClosed");
	}

	@Test
	public void audienceNetworkInterstitial() {
		loadAndShow(() -> FBIntMedAdsAndroid.loadIntAds("placement"),
				FBIntMedAdsAndroid::isIntAdLoaded, FBIntMedAdsAndroid::showIntAd);
		assertHeard("FBIntMedAdsAndroid.onIntLoaded", "FBIntMedAdsAndroid.onIntClosed");
	}

	@Test
	public void ironSourceInterstitial() {
		IronSourceIntMedAdsAndroid.initIronSourceAds("app-key");
		// The ids are split on commas, so "1" counts as an interstitial instance and its events
		// come through IronSourceIntMedAdsAndroid's own callbacks.
		IronSourceIntMedAdsAndroid.setInstanceIds("0,1");
		loadAndShow(() -> IronSourceIntMedAdsAndroid.loadIntAds("1"),
				() -> IronSourceIntMedAdsAndroid.isIntAdLoaded("1"), () -> IronSourceIntMedAdsAndroid.showIntAd("1"));
		assertHeard("IronSourceIntMedAdsAndroid.onIntLoaded", "IronSourceIntMedAdsAndroid.onIntClosed");
	}

	@Test
	public void ironSourceInstanceNotGivenToSetInstanceIdsTakesTheRewardedPath() {
		IronSourceIntMedAdsAndroid.initIronSourceAds("app-key");
		IronSourceIntMedAdsAndroid.setInstanceIds("0,1");
		// Instance "2" is not among "0,1", so the same load and show are heard through
		// IronSourceManager's rewarded callbacks instead.
		loadAndShow(() -> IronSourceIntMedAdsAndroid.loadIntAds("2"),
				() -> IronSourceIntMedAdsAndroid.isIntAdLoaded("2"), () -> IronSourceIntMedAdsAndroid.showIntAd("2"));
		assertHeard("IronSourceManager.onRewardedAdLoaded[IronSource]",
				"IronSourceManager.onRewardedVideoCompleted[10.0, IronSource]",
				"IronSourceManager.onRewardedVideoClosed[IronSource]");
	}

	@Test
	public void loadsWithAnEmptyIdFail() {
		// Each stubbed SDK fails a load whose id is empty, so after idle the three failures are
		// heard in call order and no ad is loaded.
		AdmobAppOpenAdsAndroid.loadAppOpenAds("");
		AdmobIntMedAdsAndroid.loadIntAds("");
		FBIntMedAdsAndroid.loadIntAds("");
		idle();
		assertHeard("AdmobAppOpenAdsAndroid.onAppOpenAdFailedToLoad", "AdmobIntMedAdsAndroid.onIntFailedToLoad",
				"FBIntMedAdsAndroid.onIntFailedToLoad");
		assertFalse(AdmobAppOpenAdsAndroid.isAppOpenAdLoaded() || AdmobIntMedAdsAndroid.isIntAdLoaded()
				|| FBIntMedAdsAndroid.isIntAdLoaded());
	}

	@Test
	public void admobFailedAppOpenShowClearsTheAdSoTheNextLoadRuns() {
		AdmobAppOpenAdsAndroid.loadAppOpenAds("unit");
		idle();
		// A show failure is raised straight on a new callback, which nulls appOpenAd; the second
		// load is then expected to run and be heard as loaded again.
		new AppOpenFullScreenCallback().onAdFailedToShowFullScreenContent(new AdError());
		AdmobAppOpenAdsAndroid.loadAppOpenAds("unit");
		idle();
		assertHeard("AdmobAppOpenAdsAndroid.onAppOpenAdLoaded", "AdmobAppOpenAdsAndroid.onAppOpenAdFailedToShow",
				"AdmobAppOpenAdsAndroid.onAppOpenAdLoaded");
	}

	@Test
	public void applovinMaxLoadBeforeInitFailsAndDisplayFailureReachesTheGame() {
		// The AppLovin stub treats the SDK as initialized only for the application whose
		// initializeSdk ran, and this test never ran it, so the load is heard as failed.
		ApplovinMaxIntMedAdsAndroid.loadIntAds("unit");
		idle();
		assertFalse(ApplovinMaxIntMedAdsAndroid.isIntAdLoaded());
		new MaxIntListener().onAdDisplayFailed(null, null);
		assertHeard("ApplovinMaxIntMedAdsAndroid.onIntFailedToLoad", "ApplovinMaxIntMedAdsAndroid.onIntFailedToShow");
	}

	@Test
	public void ironSourceWithAnEmptyAppKeyNeitherLoadsNorShows() {
		// An empty app key leaves the IronSource stub uninitialized, so loads and shows of "1"
		// fail through the interstitial callbacks and those of "2" through the rewarded ones,
		// interleaved in call order.
		IronSourceIntMedAdsAndroid.initIronSourceAds("");
		IronSourceIntMedAdsAndroid.setInstanceIds("1");
		IronSourceIntMedAdsAndroid.loadIntAds("1");
		IronSourceIntMedAdsAndroid.loadIntAds("2");
		idle();
		assertFalse(IronSourceIntMedAdsAndroid.isIntAdLoaded("1"));
		IronSourceIntMedAdsAndroid.showIntAd("1");
		IronSourceIntMedAdsAndroid.showIntAd("2");
		idle();
		assertHeard("IronSourceIntMedAdsAndroid.onIntFailedToLoad", "IronSourceManager.onRewardedError[error name, error message]",
				"IronSourceIntMedAdsAndroid.onIntFailedToShow", "IronSourceManager.onRewardedVideoClosed[IronSource]");
	}

	@Test
	public void ironSourceInstanceIdsMatchExactlyAndUntrimmed() {
		// Split on commas only, without trimming or case folding: "a, b" gives "a" and " b", so "
		// b" matches while "b" and "A" do not.
		IronSourceIntMedAdsAndroid.setInstanceIds("a, b");
		assertTrue(IronSourceIntMedAdsAndroid.isForIntMed(" b"));
		assertFalse(IronSourceIntMedAdsAndroid.isForIntMed("b"));
		assertFalse(IronSourceIntMedAdsAndroid.isForIntMed("A"));
	}
}
