/*
 * Supplies the extension's native functions. getFunctions maps each name that ActionScript passes
 * to call() onto a new function object, and dispose only logs.
 */
package com.pelvaro.apk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AndroidANEContext extends FREContext {
	private static final String TAG = "AndroidANEContext";

	private static final String Function_installerApk = "installerApkNative";
	private static final String Function_deleteFile = "deleteFileNative";
	private static final String Function_trimCache = "trimCacheNative";
	private static final String Function_logDeviceInfo = "logDeviceInfoNative";
	private static final String Function_restart = "restartNative";

	public AndroidANEContext() {

	}

	@Override
	public void dispose() {
		Log.d(TAG, "[AndroidANEContext] dispose");
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d(TAG, "[AndroidANEContext] getFunctions");
		// A fresh map with new function instances is built on each call. The five keys come from
		// the constants above, so renaming one changes the name ActionScript must use.
		Map<String, FREFunction> funs = new HashMap<String, FREFunction>();

		funs.put(Function_installerApk, new InstallerApkFunction());
		funs.put(Function_deleteFile, new DeleteFileFunction());
		funs.put(Function_trimCache, new TrimCacheFunction());
		funs.put(Function_logDeviceInfo, new LogDeviceInfoFunction());
		funs.put(Function_restart, new RestartFunction());
		return funs;
	}

}
