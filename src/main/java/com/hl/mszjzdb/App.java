/*
 * Initializes the ad SDK once at process start, using an app key and secret through its shared
 * instance, then turns the SDK's logging off.
 */
package com.hl.mszjzdb;

import android.app.Application;

import com.db.android.api.AdSystem;

public class App extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("app oncreate start");
		AdSystem.getInstance(this).init(
				"YOUR_AD_APP_KEY",
				"YOUR_AD_APP_SECRET");
		AdSystem.setLogState(false);
		System.out.println("app oncreate end");
	}

}
