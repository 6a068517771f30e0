/*
 * Records a payment with the analytics agent from three positional ActionScript arguments: a cash
 * amount, a virtual coin amount and a source code. Failures are reported as status events.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class PayFunction implements FREFunction {

	public static final String TAG = "PayFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			double cash = args[0].getAsDouble();
			double coin = args[1].getAsDouble();
			int source = args[2].getAsInt();

			UMGameAgent.pay(cash, coin, source);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

}
