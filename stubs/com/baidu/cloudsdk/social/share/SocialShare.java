// Stand-in for the social-share SDK's share service (a share service that can't be had here). It
// answers as the service would: a share to one platform completes with {"result":1}, to several
// platforms joined with commas with {"success":"<the platforms>"}; a WeChat share waits until
// WeChat returns to the app through its WXEntryActivity (a WeixinShareActivity). cancelNext, for
// tests only, makes the next share end as the user's cancel.
package com.baidu.cloudsdk.social.share;

import android.content.Context;
import android.util.Log;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.share.handler.WeixinShareActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialShare {
	public static final String TAG = "SocialShare";

	public enum UIWidgetStyle {
		DEFAULT, IOS_LIKE
	}

	private static boolean cancelNext;
	private final String clientId;

	private SocialShare(String clientId) {
		this.clientId = clientId;
	}

	public static SocialShare getInstance(Context context, String clientId) {
		return new SocialShare(clientId);
	}

	public void share(ShareContent content, String mediaType, IBaiduListener listener, boolean flag) {
		Log.i(TAG, clientId + " shares to " + mediaType + ": " + content);
		try {
			if (cancelNext) {
				cancelNext = false;
				listener.onCancel();
			} else if (mediaType.equals(MediaType.WEIXIN.toString())
					|| mediaType.equals(MediaType.WEIXIN_TIMELINE.toString())) {
				WeixinShareActivity.waitFor(listener);
			} else if (mediaType.contains(",")) {
				listener.onComplete(new JSONObject().put("success", mediaType));
			} else {
				listener.onComplete(new JSONObject().put("result", 1));
			}
		} catch (JSONException e) {
			listener.onError(new BaiduException(e.toString()));
		}
	}

	public static void cancelNext() {
		cancelNext = true;
	}
}
