/*
 * AIR-callable function that opens the SDK's quit screen. call stores the context, builds an
 * intent for ContainerActivity and launches it through Matrix.invokeActivity. The SDK's answer
 * later comes back to AIR as a status event prefixed with "exit:".
 */
package com.lorraria.ane.sdk360.function;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

public class NdExitFunction implements FREFunction {
    public final String ND_INIT_COMPLETE = "ND_INIT_COMPLETE";
    public final String ND_ERROR = "ND_ERROR";
	public FREContext ctx = null;
	
	/**
	 * Reads ctx when the SDK answers, so it relies on call having set ctx first; the same string
	 * is sent as both event code and level.
	 */
	private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			String rs = "exit:"+data;
			ctx.dispatchStatusEventAsync(rs, rs);
		}
	};

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
    	ctx = context;
    	
    	try {
			// The screen_orientation flag is always passed as true from here.
			Intent intent = getQuitIntent(true);
			Matrix.invokeActivity(ctx.getActivity(), intent, mQuitCallback);
		} catch (Exception e) {
			// Launch failures become a status event carrying the exception text rather than an
			// exception thrown back to AIR.
			context.dispatchStatusEventAsync(e.toString(), e.toString());
		}
    	return null;
	}
	
	private Intent getQuitIntent(boolean isLandScape){
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		// 9：退出界面
		bundle.putInt("function_code", 9);
		Intent intent = new Intent(ctx.getActivity(), ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
}
