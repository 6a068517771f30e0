/*
 * Entry point the runtime uses to obtain the extension's context; initialize and dispose only log.
 */
package com.pelvaro.apk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidANEExtension implements FREExtension {
	private static final String TAG = "AndroidANEExtension";

	private FREContext context;

	public AndroidANEExtension() {
	}

	@Override
	public FREContext createContext(String type) {
		Log.d(TAG, "[AndroidANEExtension] createContext");
		// The first context is cached and returned for every later request, whatever type is asked
		// for.
		if (this.context == null) {
			this.context = new AndroidANEContext();
		}
		return context;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "[AndroidANEExtension] dispose");
	}

	@Override
	public void initialize() {
		Log.d(TAG, "[AndroidANEExtension] initialize");

	}

}
