/*
 * Records an event with an explicit duration for the given id and label, reading three positional
 * ActionScript arguments and reporting failures as status events.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class OnEventDurationFunction implements FREFunction {

	public static final String TAG = "OnEventDurationFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			String event_id = args[0].getAsString();
			String label = args[1].getAsString();
			// The value is read as an int and widened to long, so durations above 2147483647
			// cannot be passed through this path.
			long duration = args[2].getAsInt();

			UMGameAgent.onEventDuration(context.getActivity(), event_id,
					label, duration);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}
}
