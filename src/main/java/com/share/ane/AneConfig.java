/*
 * Keeps static state that the native functions share: the address GetInfo posts to, plus the
 * client ID, share instance, UI style and context, which stay empty or null until init runs.
 */
package com.share.ane;

import com.adobe.fre.FREContext;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.SocialShare;

public class AneConfig
{
	public static final String getInfoUrl = "http://share-server.example/share/check"; // 请求数据的服务器地址
	
	public static String clientID = ""; // 百度首席云ID
	public static SocialShare share = null;
	public static SocialShare.UIWidgetStyle uiType = null;
	public static FREContext context = null;
	
	public static void init(FREContext context, SocialShare.UIWidgetStyle type)
	{
		AneConfig.context = context;
		AneConfig.clientID = SocialConfig.getInstance(context.getActivity()).getClientId(com.baidu.cloudsdk.social.core.MediaType.BAIDU);
		// Built after clientID is read, because the share instance is created for that ID.
		AneConfig.share = SocialShare.getInstance(context.getActivity(), AneConfig.clientID);
		AneConfig.uiType = type;
	}
}
