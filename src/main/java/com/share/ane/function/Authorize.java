/*
 * Starts the SDK's OAuth activity for one media type and relays its outcome as status events. call
 * puts the stored client ID and the type argument into the intent extras, registers a listener and
 * launches the activity. The listener later maps each SDK callback to Authorize_Complete,
 * Authorize_Cancel or Authorize_Error. InitSDK must have run first, since both the client ID and
 * the context the listener dispatches through come from AneConfig.
 */
package com.share.ane.function;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.share.ane.AneConfig;
import com.share.ane.AneEvent;
import com.share.ane.Util;

import org.json.JSONArray;
import org.json.JSONObject;

public class Authorize implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			//授权
			String mt = args[0].getAsString();
			Bundle bundle = new Bundle();
			bundle.putString("client_id", AneConfig.clientID);
			bundle.putString("media_type", mt);
	        final Intent intent = new Intent(context.getActivity(), SocialOAuthActivity.class);
	        intent.putExtras(bundle);
	        // 设置回调监听器
	        SocialOAuthActivity.setListener(this.callBack);
	        context.getActivity().startActivity(intent);
		}
		catch (Exception e)
		{
			context.dispatchStatusEventAsync(AneEvent.TryCatchException_Error, Util.getStackMsg(e));
			Log.w("Authorize:", Util.getStackMsg(e));
		}
		
		return null;
	}
	
	// 内部类： 授权验证，有三种回调类型处理
    private IBaiduListener callBack = new AuthListener();

    private class AuthListener implements IBaiduListener
    {
		/**
		 * The no-argument completion sends an empty payload; the JSON completions send the JSON
		 * text.
		 */
		@Override public void onComplete() { AneConfig.context.dispatchStatusEventAsync(AneEvent.Authorize_Complete, ""); }
        @Override public void onComplete(JSONObject json) { AneConfig.context.dispatchStatusEventAsync(AneEvent.Authorize_Complete, json.toString()); }
        @Override public void onComplete(JSONArray json) { AneConfig.context.dispatchStatusEventAsync(AneEvent.Authorize_Complete, json.toString()); }
        @Override public void onCancel() { AneConfig.context.dispatchStatusEventAsync(AneEvent.Authorize_Cancel, ""); }
		@Override public void onError(BaiduException e) { AneConfig.context.dispatchStatusEventAsync(AneEvent.Authorize_Error, e.toString() + e.getMessage()); }
    }
}
