/*
 * Registers the share extension's five functions, each under the name held by the matching AneFunc
 * constant. ActionScript and ShareANETest call the functions by those constants, so changing a
 * constant's value renames the function for every caller.
 */
package com.share.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.share.ane.function.Authorize;
import com.share.ane.function.GetInfo;
import com.share.ane.function.GetSupportType;
import com.share.ane.function.InitSDK;
import com.share.ane.function.Share;

import java.util.HashMap;
import java.util.Map;

/**
 * ANE 上下文类: names each function by its AneFunc name
 */
public class AneContext extends FREContext
{
	public static final String TAG = "AneContext";

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// The map is rebuilt on each call. If two AneFunc constants held the same text, the later
		// put would silently replace the earlier function.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(AneFunc.InitSDK, new InitSDK());
		functionMap.put(AneFunc.GetInfo, new GetInfo());
		functionMap.put(AneFunc.Authorize, new Authorize());
		functionMap.put(AneFunc.GetSupportType, new GetSupportType());
		functionMap.put(AneFunc.Share, new Share());
		return functionMap;
	}

	@Override
	public void dispose()
	{
		Log.d(TAG, "dispose");
	}
}
