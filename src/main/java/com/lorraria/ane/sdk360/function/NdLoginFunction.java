/*
 * Runs the SDK login flow from AIR in two steps: call, run by AIR, saves the context in a static
 * field and starts this class as a separate host activity, and onCreate then opens the SDK login
 * screen through Matrix.invokeActivity. The SDK's JSON reply is parsed for an authorization code
 * and sent to AIR as "login:0:<code>" or "login:1". The static ctx and isFirst are shared between
 * the AIR-side instance and the activity instance, so call must run before the activity is
 * created.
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

public class NdLoginFunction extends Activity implements FREFunction, SdkAccountListener {

	public NdLoginFunction() {
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ctx = context;
		logText("login come in");
		
		try{
			Activity act = ctx.getActivity();
			Intent intent = new Intent();
			intent.setClass(act, NdLoginFunction.class);
			act.startActivity(intent);			
		}catch(Exception e){
			// Reports the underlying cause when there is one, otherwise the exception itself.
			String msg = e.getCause() != null ? e.getCause().toString() : e.toString();
			ctx.dispatchStatusEventAsync(msg, msg);
		}
		return null;
	}

	private static final String tag = "logText";
	/**
	 * Static so the activity instance the system creates sees the context set by the AIR-side
	 * instance in call; logText throws NullPointerException while it is still null.
	 */
	private static FREContext ctx = null;

	protected static final String RESPONSE_TYPE_CODE = "code";
	
	public static Boolean	isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isFirst blocks a second login screen while one is pending, and a second host activity
		// finishes at once; it is reset in onGotAuthorizationCode and onGotError.
		if(isFirst){
			isFirst = false;
			logText(" login on create le ");
			try {
				// 生成从SDK 启动登陆界面的Intent并设置监听器
				Intent intent = getLoginIntent(true, false);
	
				try {
					Matrix.invokeActivity(ctx.getActivity(), intent,
							mLoginCallback);
				} catch (Exception e) {
					logText(e.toString());
	
				}
			} catch (Exception e) {
				logText(e.toString());
			}
		} else {
			finish();
		}


	}

	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			logText("login call back " + data);
			// parseAuthorizationCode returns null on any bad reply, which onGotAuthorizationCode
			// reports as "login:1".
			String authorizationCode = parseAuthorizationCode(data);
			onGotAuthorizationCode(authorizationCode);
		}
	};

	// 解析并验证 authorizationCode
	private String parseAuthorizationCode(final String data) {
		// Stays null for empty data, a nonzero errno or malformed JSON; e.g.
		// {"errno":0,"data":{"code":"abc"}} yields "abc", while {"errno":5} yields null.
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

	private Intent getLoginIntent(final boolean isLandScape,
			final boolean isBgTransparent) {
		logText("get Intent");
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				isLandScape);
		bundle.putBoolean(
				"login_bg_transparent",
				isBgTransparent);
		bundle.putString("response_type",
				RESPONSE_TYPE_CODE);
		// 14：登录界面
		bundle.putInt("function_code",
				14);
		Intent intent = new Intent(this, ContainerActivity.class);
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
	    // Finishing on restart closes this host activity, which sets no content view, once the
	    // user comes back to it from the SDK screen.
	    finish();  

	}  
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    // Only logs; the login result arrives through mLoginCallback, not through this method.
	    logText("get onActivityResult ok");
	} 
    
	

	public void logText(String msg) {
		ctx.dispatchStatusEventAsync(msg, msg);
	}

	@Override
	public void onGotAuthorizationCode(String code) {
		// A null or empty code gives "login:1", while code "abc" gives "login:0:abc"; isFirst is
		// reset before dispatching so a later login can start.
		String result = "login:";
		if (TextUtils.isEmpty(code)) {
			result+="1";
		}else{
			result +="0:"+code;
		}
		isFirst = true;
		ctx.dispatchStatusEventAsync(result, result);
		
	    finish();  

	}

	@Override
	public void onGotError(int errCode) {
		// Sends "pay:-1" and resets isFirst, but unlike onGotAuthorizationCode it does not finish
		// the activity.
		String result = "pay:-1";
		isFirst = true;
		ctx.dispatchStatusEventAsync(result, result);
	}

}
