/*
 * Records use of an item with the analytics agent, taking name, count and unit price from three
 * positional ActionScript arguments. Any failure, such as a missing argument, becomes a status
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

public class UseFunction implements FREFunction {

	public static final String TAG = "UseFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			String item = args[0].getAsString();
			int number = args[1].getAsInt();
			double price = args[2].getAsDouble();

			UMGameAgent.use(item, number, price);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

}
