/*
 * Must be called first: it relaxes the thread policy and fills AneConfig with the context, client
 * ID, share instance and UI style the other functions read.
 */
package com.share.ane.function;

import android.os.StrictMode;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.share.ane.AneConfig;
import com.share.ane.AneEvent;
import com.share.ane.Util;

public class InitSDK implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			// android 网络访问配置
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			
			// UI 分享相关						
			String uiType = args[0].getAsString();
			// valueOf throws for unknown names, leaving AneConfig unset and sending
			// TryCatchException_Error.
			SocialShare.UIWidgetStyle ui = SocialShare.UIWidgetStyle.valueOf(uiType);
			AneConfig.init(context, ui);
		}
		catch (Exception e)
		{
			context.dispatchStatusEventAsync(AneEvent.TryCatchException_Error, Util.getStackMsg(e));
			Log.w("InitSDK:", Util.getStackMsg(e));
		}

		return null;
	}
}
