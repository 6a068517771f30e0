/*
 * Records level progress with the analytics agent. The first argument picks start, fail or finish,
 * and the second names the level.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class LevelFunction implements FREFunction {

	public static final String TAG = "LevelFunction";
	public static final int start = 0;
	public static final int fail = 1;
	public static final int finish = 2;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			int type = args[0].getAsInt();
			String level = args[1].getAsString();

			// The checks are independent ifs on distinct values, so at most one fires. For
			// example, type 2 with "w1" calls finishLevel("w1"), while type 3 calls nothing.
			if (type == start) {
				UMGameAgent.startLevel(level);
			}
			if (type == fail) {
				UMGameAgent.failLevel(level);
			}

			if (type == finish) {
				UMGameAgent.finishLevel(level);
			}
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}
}
