// Stand-in for the Chartboost ad network: keeps the session state that the game starts and the
// activity lifecycle it forwards; shows no ad and reaches no network.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final Chartboost sharedChartboost = new Chartboost();

	private Activity activity;
	private boolean sessionStarted;
	private boolean started;

	public static Chartboost sharedChartboost() {
		return sharedChartboost;
	}

	public void onCreate(final Activity activity, final String appId, final String appSignature, final Object delegate) {
		this.activity = activity;
	}

	public void startSession() {
		this.sessionStarted = this.activity != null;
	}

	public void showInterstitial() {
	}

	public void onStart(final Activity activity) {
		this.activity = activity;
		this.started = true;
	}

	public void onStop(final Activity activity) {
		this.started = false;
	}

	public void onDestroy(final Activity activity) {
		if (this.activity == activity) {
			this.activity = null;
			this.sessionStarted = false;
		}
	}
}
