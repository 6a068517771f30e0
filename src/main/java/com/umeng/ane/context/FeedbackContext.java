/*
 * Feedback counterpart of the analytics context: getFunctions registers a FeedbackFunction and a
 * SyncFunction under the names of the two FUNS constants, and dispose only logs.
 */
package com.umeng.ane.context;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.umeng.ane.funs.feedback.FeedbackFunction;
import com.umeng.ane.funs.feedback.SyncFunction;

import java.util.HashMap;
import java.util.Map;

public class FeedbackContext extends FREContext {

	public static final String TAG = "FeedbackContext";

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(FUNS.Feedback.toString(), new FeedbackFunction());
		functionMap.put(FUNS.Sync.toString(), new SyncFunction());
		return functionMap;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "dispose");
	}

	/**
	 * Constant names are the lookup keys ActionScript uses, so they must stay in step with
	 * getFunctions.
	 */
	public enum FUNS {
		Feedback, Sync
	}

}
