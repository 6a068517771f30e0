/*
 * Records a single analytics event with an id and a label from the first two ActionScript
 * arguments, using the context's activity. Any exception becomes a status event.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class OnEventFunction implements FREFunction {

	public static final String TAG = "OnEventFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			String event_id = args[0].getAsString();
			String label = args[1].getAsString();

			// A missing label argument throws before this call, so no event is sent.
			UMGameAgent.onEvent(context.getActivity(), event_id, label);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

}
