/*
 * Hands an APK path from ActionScript to the system package installer by starting a VIEW intent
 * with the package-archive MIME type, and reports the outcome through status events.
 */
package com.pelvaro.apk;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.File;

public class InstallerApkFunction implements FREFunction {
	private static final String TAG = "InstallerApkFunction";
	public static final String TryCatchException_Error = "TryCatchException_Error";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "[InstallerApkFunction] call");
		try {
			String apkPath = args[0].getAsString();

			File file = new File(apkPath);
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 在非Activity环境下启动新的界面，需添加此flag
			intent.setAction("android.intent.action.VIEW");
			// Uri.fromFile builds a file URI from the path as given; whether the file exists is
			// not checked here.
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");

			context.getActivity().startActivity(intent);

			// Sent once startActivity returns, which only means the installer screen was launched,
			// not that installation finished.
			context.dispatchStatusEventAsync("InstallerApkFunction",
					"InstallerApkFunction call end");

		} catch (IllegalStateException e) {
			// Every exception type is reported the same way, as TryCatchException_Error with the
			// stack text; the function always returns null.
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		} catch (FRETypeMismatchException e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		} catch (FREInvalidObjectException e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		} catch (FREWrongThreadException e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		} catch (Exception e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		}

		return null;
	}

}
