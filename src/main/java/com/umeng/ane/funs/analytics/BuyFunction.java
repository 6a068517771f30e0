/*
 * Forwards an item purchase paid in virtual currency to the analytics agent, taking item, count
 * and price from three positional ActionScript arguments. Failures come back as status events.
 */
package com.umeng.ane.funs.analytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class BuyFunction implements FREFunction {

	public static final String TAG = "BuyFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Log.d(TAG, "call");

			String item = args[0].getAsString();
			int number = args[1].getAsInt();
			double priceInVirtualCurrency = args[2].getAsDouble();

			// A missing or mistyped argument throws before this call, so nothing is recorded and
			// the catch sends the stack text instead.
			UMGameAgent.buy(item, number, priceInVirtualCurrency);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(
					AneEvent.TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}
}
