/*
 * Schedules the game's own activity to start again after a delay given by ActionScript, using a
 * one-shot AlarmManager alarm. It does not stop the running app itself.
 */
package com.pelvaro.apk;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RestartFunction implements FREFunction {

	private String TAG = "RestartFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.e(TAG, "call");
		try {
			// The delay is in milliseconds and is added to the current wall-clock time, so 3000
			// fires about three seconds after the call.
			int delayTime = args[0].getAsInt();

			Activity act = context.getActivity();
			Intent intent = new Intent(act.getBaseContext(), act.getClass());
			PendingIntent pendingIntent = PendingIntent.getActivity(
					act.getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
			AlarmManager alarmManager = (AlarmManager) act
					.getSystemService(Context.ALARM_SERVICE);
			long rebootTime = System.currentTimeMillis() + delayTime;
			// RTC uses wall-clock time and does not wake a sleeping device.
			alarmManager.set(AlarmManager.RTC, rebootTime,
					pendingIntent);

		} catch (Exception e) {
			context.dispatchStatusEventAsync("TryCatchException_Error",
					Util.getStackMsg(e));
		}

		return null;
	}
}
