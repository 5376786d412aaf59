/*
 * Records each created instance in a static field during onCreate, so getsActivity returns null
 * until the first onCreate and the latest instance afterwards.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/** The game's activity, which the ad bridges reach through getsActivity(). */
public class AppActivity extends Activity {
	private static AppActivity sActivity;

	public static AppActivity getsActivity() {
		return sActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sActivity = this;
	}
}
