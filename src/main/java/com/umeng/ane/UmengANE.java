/*
 * Entry point the runtime uses for this native extension. createContext maps a context type string
 * to a FeedbackContext or an AnalyticsContext, while initialize and dispose only log.
 */
package com.umeng.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.umeng.ane.context.AnalyticsContext;
import com.umeng.ane.context.FeedbackContext;

public class UmengANE implements FREExtension {

	public static final String TAG = "UmengANE";

	@Override
	public FREContext createContext(String type) {
		// The type must match an enum constant name exactly, such as "ANALYTICS". Any other
		// string, including null, yields null.
		if (ANEContext.FEEDBACK.toString().equals(type)) {
			return new FeedbackContext();
		} else if (ANEContext.ANALYTICS.toString().equals(type)) {
			return new AnalyticsContext();
		} else {
			return null;
		}
	}

	@Override
	public void dispose() {
		Log.d(TAG, "dispose");
	}

	@Override
	public void initialize() {
		Log.d(TAG, "initialize");

	}

	public enum ANEContext {
		ANALYTICS, FEEDBACK
	}

}
