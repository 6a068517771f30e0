/*
 * Notifies the analytics agent, through the context's activity, that the process is about to end.
 * It takes no arguments, always returns null and reports failures as status events.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class OnKillProcessFunction implements FREFunction {

	public static final String TAG = "OnKillProcessFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			UMGameAgent.onKillProcess(context.getActivity());
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

}
