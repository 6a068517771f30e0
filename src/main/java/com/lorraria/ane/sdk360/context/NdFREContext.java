/*
 * Builds the map of the 360 SDK extension's five functions under the names ActionScript calls them
 * by, such as NdInit and NdPay, and logs when the context is disposed. AirHost asks for this map
 * once, when it creates the context, and keeps it for every later call.
 */
package com.lorraria.ane.sdk360.context;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.lorraria.ane.sdk360.function.NdExitFunction;
import com.lorraria.ane.sdk360.function.NdInitFunction;
import com.lorraria.ane.sdk360.function.NdLoginFunction;
import com.lorraria.ane.sdk360.function.NdPayFunction;
import com.lorraria.ane.sdk360.function.NdReLoginFunction;

import java.util.HashMap;
import java.util.Map;

public class NdFREContext extends FREContext {
	private static final String TAG = "NdFREContext";

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a new map with new function objects, so two contexts never share
		// function instances.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("NdInit", new NdInitFunction());
		functionMap.put("NdLogin", new NdLoginFunction());
		functionMap.put("NdReLogin", new NdReLoginFunction());
		functionMap.put("NdPay", new NdPayFunction());
		functionMap.put("NdExit", new NdExitFunction());
		return functionMap;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "dispose");
	}
}
