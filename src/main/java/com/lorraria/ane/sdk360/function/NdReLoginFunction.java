/*
 * Opens the SDK login screen and turns its answer into a status event for ActionScript. The class
 * is both the FREFunction that ActionScript calls and an Activity. call, onCreate and
 * onActivityResult each build the login intent with getLoginIntent and pass it, with
 * mLoginCallback, to Matrix.invokeActivity. The callback parses the JSON reply, and
 * onGotAuthorizationCode sends the result. All logging and the intent's host activity go through
 * the static ctx, so call must run before anything else.
 */
package com.lorraria.ane.sdk360.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class NdReLoginFunction extends Activity  implements FREFunction, SdkAccountListener {
	/**
	 * Static so that the Activity instance the system creates still sees the context stored by
	 * call.
	 */
	private static FREContext ctx = null;
	protected static final String RESPONSE_TYPE_CODE = "code";
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ctx = context;
		logText("login come in");
		try {
			Intent intent = getLoginIntent(true, false);// 此处调用getLoginIntent的服务需要传递“是否为横屏”和“是否设置登录窗口为全透明”两个参数
			// Repeats the function_code 14 that getLoginIntent has already put in the bundle.
			intent.putExtra("function_code", 14);
			try {
				Matrix.invokeActivity(ctx.getActivity(), intent,
						mLoginCallback);
			} catch (Exception e) {
				logText(e.toString());
			}
		} catch (Exception e) {
			String msg = e.getCause() != null ? e.getCause().toString() : e.toString();
			context.dispatchStatusEventAsync(msg, msg);
		}
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logText(" login on create le ");
		try {
			doSdkLogin(true, false);
		} catch (Exception e) {
			logText(e.toString());
		}
	}
	
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			logText("login call back" + data);
			String authorizationCode = parseAuthorizationCode(data);
			onGotAuthorizationCode(authorizationCode);
		}
	};

	/**
	 * Returns "abc" for {"errno":0,"data":{"code":"abc"}}. Empty input, a non-zero errno or a
	 * missing key gives null, and a JSONException is logged.
	 */
	private String parseAuthorizationCode(String data) {
		String authorizationCode = null;
		if (!TextUtils.isEmpty(data)) {
			try {
				JSONObject json = new JSONObject(data);
				int errCode = json.getInt("errno");
				if (errCode == 0) {
					JSONObject content = json.getJSONObject("data");
					if (content != null) {
						authorizationCode = content.getString("code");
					}
				}
			} catch (JSONException e) {
				logText(e.toString());
			}
		}
		return authorizationCode;
	}

	protected void doSdkLogin(boolean isLandScape, boolean isBgTransparent) {
		logText("login api start");
		Intent intent = getLoginIntent(isLandScape, isBgTransparent); // 此处调用getLoginIntent的服务需要传递“是否为横屏”和“是否设置登录窗口为全透明”两个参数
		logText("show login faace");
		try {
			Matrix.invokeActivity(this, intent, mLoginCallback);
		} catch (Exception e) {
			logText(e.toString());
		}
	}

	private Intent getLoginIntent(boolean isLandScape, boolean isBgTransparent) {
		logText("get Intent");
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putBoolean("login_bg_transparent", isBgTransparent);
		bundle.putString(
                "response_type", RESPONSE_TYPE_CODE);

		bundle.putInt("function_code", 14);
		Intent intent = new Intent(ctx.getActivity(), ContainerActivity.class);

		intent.putExtras(bundle);

		return intent;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	/**
	 * Ignores the request code, result code and data, and starts the login again after any result.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		logText("get onActivityResult ok");
		doSdkLogin(true, false);
	}
	
	public void logText(String str) {
		// The text goes out as both the code and the level of an ActionScript status event.
		ctx.dispatchStatusEventAsync(str, str);
	}
	@Override
	public void onGotAuthorizationCode(String code) {
		// A code of "abc" gives "login:0:abc", while a null or empty code gives "login:1".
		String result = "login:";
		 if (TextUtils.isEmpty(code))
		 {
			 result += "1";
		 }
		 else
		 {
			 result += "0:" + code;
		 }
		 ctx.dispatchStatusEventAsync(result, result);
		 this.finish();
	}

	@Override
	public void onGotError(int errCode) {
		// errCode is unused, so every error is sent as "pay:-1".
		String result = "pay:-1";
		 ctx.dispatchStatusEventAsync(result, result);
	}	
}
