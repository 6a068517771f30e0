/*
 * Has a new FeedbackAgent built on the AIR activity fetch replies and always returns null. A
 * thrown exception is sent as a TryCatchException_Error event with its stack trace and is not
 * rethrown.
 */
package com.umeng.ane.funs.feedback;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;
import com.umeng.fb.FeedbackAgent;

/**
 * Asks the feedback SDK to fetch the replies to the player's feedback.
 */
public class SyncFunction implements FREFunction {

	public static final String TAG = "SyncFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			// Each call builds a fresh agent, so no state is kept between calls.
			new FeedbackAgent(context.getActivity()).sync();
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

}
