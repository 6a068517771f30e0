/*
 * Deletes the file whose path is the first argument and returns whether it was removed.
 */
package com.pelvaro.apk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class DeleteFileFunction implements FREFunction {

	public static final String TAG = "DeleteFileFunction";
	public static final String TryCatchException_Error = "TryCatchException_Error";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "[DeleteFileFunction] call");

		try {
			File file = new File(args[0].getAsString());
			// The Boolean comes from File.delete, so it is false when the path does not exist or
			// cannot be deleted.
			return FREObject.newObject(file.delete());
		} catch (Exception e) {
			// Any failure, such as a missing or non-string argument, is reported as an event, and
			// the call returns null.
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));

			return null;
		}

	}

}
