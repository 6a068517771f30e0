/*
 * Initializes the analytics agent for the context's activity, with debug mode taken from the first
 * ActionScript argument. Failures are reported as status events.
 */
package com.umeng.ane.funs.analytics;

import android.os.StrictMode;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class InitFunction implements FREFunction {

	public static final String TAG = "InitFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");
			// Relaxes StrictMode for the calling thread, so disk or network work done on it is not
			// flagged.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);

			boolean isDebug = args[0].getAsBool();
			// setDebugMode runs before init, so the flag is already in place when init runs.
			UMGameAgent.setDebugMode(isDebug);
			UMGameAgent.init(context.getActivity());
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;

	}
}
