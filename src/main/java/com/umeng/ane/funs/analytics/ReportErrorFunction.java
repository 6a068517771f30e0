/*
 * Sends an error string from the first ActionScript argument to the analytics agent's error
 * reporting, using the context's activity. If that fails, the stack text goes back as a status
 * event.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class ReportErrorFunction implements FREFunction {

	public static final String TAG = "ReportErrorFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			String error = args[0].getAsString();
			UMGameAgent.reportError(context.getActivity(), error);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;

	}

}
