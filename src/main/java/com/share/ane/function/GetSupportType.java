/*
 * Reads the media types the SDK's share config supports and dispatches them as one pipe-separated
 * string in GetSupportType_Complete.
 */
package com.share.ane.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.share.SocialShareConfig;
import com.share.ane.AneEvent;
import com.share.ane.Util;

import java.util.List;

public class GetSupportType implements FREFunction
{
	// 支持的类型
	private List<MediaType> mShareMediaTypes;

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			//获取支持的分享类型
			mShareMediaTypes = SocialShareConfig.getInstance(context.getActivity()).getSupportedMediaTypes();
			String msg = "";
			for (int i = 0; i < mShareMediaTypes.size(); i++)
			{
				MediaType mt = mShareMediaTypes.get(i);
				msg = msg + mt.toString() + "|";
			}
			
			// Each type is appended with a trailing '|', so the last character is cut: for types a
			// and b, msg is "a|b|" and the payload "a|b". With no types, substring(0, -1) throws
			// and the catch sends TryCatchException_Error instead.
			context.dispatchStatusEventAsync(AneEvent.GetSupportType_Complete, msg.substring(0, msg.length() - 1));
			Log.w("GetSupportType.call:", msg);
		}
		catch (Exception e)
		{
			context.dispatchStatusEventAsync(AneEvent.TryCatchException_Error, Util.getStackMsg(e));
			Log.w("GetSupportType:", Util.getStackMsg(e));
		}

		return null;
	}
}
