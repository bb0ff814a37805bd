/*
 * Provides static analytics hooks for pausing, resuming, debug mode and events, and every method
 * body is empty, so each call has no effect. The only method with code forwards to another
 * overload.
 */
package com.p2p.core.utils;

import android.content.Context;

import java.util.Map;

public class MobileStatFilterUtil {
	public static final String TAG = "MobileStatFilterUtil";

	public static void enableGoogleAnalytics(Context context, boolean value) {
	}

	public static void setDebugMode(Context context, boolean debug) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
	
	public static void openBaiduStatistics(Context context, boolean open) {
	}

	public static void onEvent(Context context, String identify, String event) {
	}

	public static void onEvent(Context context, String identify, Map<String, String> kv) {
		// Reuses the identifier as the event name, so a call with "login" is passed on as
		// ("login", "login", kv), which reaches the empty four-argument overload.
		onEvent(context, identify, identify, kv);
	}

	public static void onEvent(Context context, String identify, String event, Map<String, String> kv) {
	}

	public static void onEventStart(Context context, String identify, String event) {
	}

	public static void onEventEnd(Context context, String identify, String event) {
	}
}
