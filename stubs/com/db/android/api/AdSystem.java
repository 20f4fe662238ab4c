// Stand-in for the ad SDK, which can't be had here: it keeps what it is given and shows no ad.
package com.db.android.api;

import android.content.Context;

public class AdSystem {
	private static AdSystem instance;
	public static boolean logState;
	public Context context;
	public String appKey;
	public String appSecret;

	public static AdSystem getInstance(Context context) {
		if (instance == null) {
			instance = new AdSystem();
		}
		instance.context = context;
		return instance;
	}

	public void init(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public static void setLogState(boolean state) {
		logState = state;
	}
}
