/*
 * Forwards a session resume or pause from ActionScript to the analytics agent for the context's
 * activity. Any failure is reported back as a status event instead of being thrown.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class ActiveFunction implements FREFunction {

	public static final String TAG = "ActiveFunction";
	public static final int ONRESUME = 0;
	public static final int ONPAUSE = 1;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			// Codes other than 0 and 1 fall through both branches and do nothing. A missing
			// argument throws and lands in the catch.
			if (args[0].getAsInt() == ONRESUME) {
				UMGameAgent.onResume(context.getActivity());
			} else if (args[0].getAsInt() == ONPAUSE) {
				UMGameAgent.onPause(context.getActivity());
			}
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

}
