/*
 * Exposes the analytics operations to ActionScript. getFunctions builds a map from each FUNS
 * constant's name to a function object, and the runtime dispatches each call by that name. Every
 * function object is stateless and forwards its positional arguments to the game analytics agent,
 * so the map keys are the contract with the ActionScript side.
 */
package com.umeng.ane.context;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.umeng.ane.funs.analytics.ActiveFunction;
import com.umeng.ane.funs.analytics.BonusFunction;
import com.umeng.ane.funs.analytics.BuyFunction;
import com.umeng.ane.funs.analytics.GetDeviceInfoFunction;
import com.umeng.ane.funs.analytics.InitFunction;
import com.umeng.ane.funs.analytics.LevelFunction;
import com.umeng.ane.funs.analytics.OnEventBeginFunction;
import com.umeng.ane.funs.analytics.OnEventDurationFunction;
import com.umeng.ane.funs.analytics.OnEventEndFunction;
import com.umeng.ane.funs.analytics.OnEventFunction;
import com.umeng.ane.funs.analytics.OnKillProcessFunction;
import com.umeng.ane.funs.analytics.PayFunction;
import com.umeng.ane.funs.analytics.ReportErrorFunction;
import com.umeng.ane.funs.analytics.UseFunction;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsContext extends FREContext {

	public static final String TAG = "AnalyticsContext";

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map and new function instances are built on every call, and nothing is cached or
		// shared between contexts.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(FUNS.Active.toString(), new ActiveFunction());
		functionMap.put(FUNS.Bonus.toString(), new BonusFunction());
		functionMap.put(FUNS.Buy.toString(), new BuyFunction());
		functionMap.put(FUNS.Init.toString(), new InitFunction());
		functionMap.put(FUNS.Level.toString(), new LevelFunction());
		functionMap.put(FUNS.OnEvent.toString(), new OnEventFunction());
		functionMap.put(FUNS.OnEventBegin.toString(),
				new OnEventBeginFunction());
		functionMap.put(FUNS.OnEventEnd.toString(), new OnEventEndFunction());
		functionMap.put(FUNS.OnEventDuration.toString(),
				new OnEventDurationFunction());
		functionMap
				.put(FUNS.OnKillProcess.toString(), new OnKillProcessFunction());
		functionMap.put(FUNS.Pay.toString(), new PayFunction());
		functionMap.put(FUNS.ReportError.toString(), new ReportErrorFunction());
		functionMap.put(FUNS.Use.toString(), new UseFunction());
		functionMap.put(FUNS.GetDeviceInfo.toString(),
				new GetDeviceInfoFunction());
		return functionMap;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "dispose");
	}

	/**
	 * Constant names are the exact strings ActionScript passes when calling, so renaming one
	 * breaks callers. Each constant also needs a matching put in getFunctions, or its name is
	 * never registered.
	 */
	public enum FUNS {
		Active, Bonus, Buy, Init, Level, OnEvent, OnEventBegin, OnEventEnd, OnEventDuration, OnKillProcess, Pay, ReportError, Use, GetDeviceInfo
	}

}
