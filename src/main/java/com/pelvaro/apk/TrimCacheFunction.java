/*
 * Empties the AIR activity's cache directory, deleting each entry depth first but keeping the
 * directory itself. It answers true only if every top-level entry was removed. Any exception
 * becomes a TryCatchException_Error event and a null result.
 */
package com.pelvaro.apk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class TrimCacheFunction implements FREFunction {

	public static final String TAG = "TrimCacheFunction";
	public static final String TryCatchException_Error = "TryCatchException_Error";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "[TrimCacheFunction] call");

		try {
			boolean deleted = true;
			for (File file : context.getActivity().getCacheDir().listFiles()) {
				// The &= keeps looping after a failure, so one entry that can't be removed still
				// lets the rest be tried.
				deleted &= deleteAll(file);
			}
			return FREObject.newObject(deleted);
		} catch (Exception e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));

			return null;
		}

	}

	private boolean deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// A child's result is ignored here. A child that stays makes its parent's delete()
				// return false, because a non-empty directory can't be deleted.
				deleteAll(child);
			}
		}
		return file.delete();
	}

}
