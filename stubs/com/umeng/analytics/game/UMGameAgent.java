// Stand-in for the game analytics SDK's agent (a remote analytics service that can't be had
// here): each call logs its name and arguments under the tag UMGameAgent and sends nothing.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Each method passes its name and arguments to log, which writes one Info line joined by spaces,
 * with any Context shown as the word context; for example, pay(9.99, 100, 1) logs "pay 9.99 100.0
 * 1".
 */
public class UMGameAgent {
	public static final String TAG = "UMGameAgent";

	private static void log(String name, Object... args) {
		StringBuilder text = new StringBuilder(name);
		for (Object arg : args) {
			text.append(' ').append(arg instanceof Context ? "context" : arg);
		}
		Log.i(TAG, text.toString());
	}

	public static void setDebugMode(boolean debug) {
		log("setDebugMode", debug);
	}

	public static void init(Context context) {
		log("init", context);
	}

	public static void onResume(Context context) {
		log("onResume", context);
	}

	public static void onPause(Context context) {
		log("onPause", context);
	}

	public static void startLevel(String level) {
		log("startLevel", level);
	}

	public static void failLevel(String level) {
		log("failLevel", level);
	}

	public static void finishLevel(String level) {
		log("finishLevel", level);
	}

	public static void pay(double cash, double coin, int source) {
		log("pay", cash, coin, source);
	}

	public static void buy(String item, int number, double price) {
		log("buy", item, number, price);
	}

	public static void use(String item, int number, double price) {
		log("use", item, number, price);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		log("bonus", item, number, price, trigger);
	}

	public static void onEvent(Context context, String eventId, String label) {
		log("onEvent", context, eventId, label);
	}

	public static void onEventBegin(Context context, String eventId, String label) {
		log("onEventBegin", context, eventId, label);
	}

	public static void onEventEnd(Context context, String eventId, String label) {
		log("onEventEnd", context, eventId, label);
	}

	public static void onEventDuration(Context context, String eventId, String label,
			long duration) {
		log("onEventDuration", context, eventId, label, duration);
	}

	public static void reportError(Context context, String error) {
		log("reportError", context, error);
	}

	public static void onKillProcess(Context context) {
		log("onKillProcess", context);
	}
}
