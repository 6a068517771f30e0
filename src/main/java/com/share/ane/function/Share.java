/*
 * Shares a title, content, link and image to one media type and turns the SDK's result into share
 * events plus reward events. call records each request in a queue before handing the content to
 * the shared SocialShare with a listener. A plain completion rewards WEIXIN_TIMELINE; a JSONObject
 * completion rewards the requested type when result is 1 and every platform listed in success. The
 * context field is replaced on every call and read by the listener.
 */
package com.share.ane.function;

import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.share.ane.AneConfig;
import com.share.ane.AneEvent;
import com.share.ane.MediaType;
import com.share.ane.Util;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call that shares queues one entry, and each completion, cancel or error pops the oldest,
 * so results are matched to calls in order.
 */
public class Share implements FREFunction 
{
	public static final String TAG = "Share";
	private FREContext context = null;
	/**
	 * One entry per share in flight; only the listener removes entries, except when share itself
	 * throws.
	 */
	private LinkedList<String> queue = new LinkedList<String>();
	private IBaiduListener callback = new ShareContentListener();

    private class ShareContentListener implements IBaiduListener 
    { 
    	/**
    	 * The argumentless completion is the only path that rewards WEIXIN_TIMELINE, whatever type
    	 * was queued.
    	 */
    	@Override public void onComplete() { context.dispatchStatusEventAsync(AneEvent.Share_Complete, TAG); parseShareResult(true, ""); }
		@Override public void onComplete(JSONObject json) { context.dispatchStatusEventAsync(AneEvent.Share_Complete, "JSONObject: " + json.toString()); parseShareResult(false, json.toString()); }
		/**
		 * A JSONArray completion, cancel or error drops the oldest entry with poll, which returns
		 * null on an empty queue instead of throwing, and grants nothing.
		 */
		@Override public void onComplete(JSONArray json) { context.dispatchStatusEventAsync(AneEvent.Share_Complete, "JSONArray: " + json.toString()); queue.poll(); }
		@Override public void onCancel() { context.dispatchStatusEventAsync(AneEvent.Share_Cancel, TAG); queue.poll(); }
		@Override public void onError(BaiduException e) { context.dispatchStatusEventAsync(AneEvent.Share_Error, e.toString() + e.getMessage()); queue.poll(); }
    
    	private void parseShareResult(boolean shareWeixin, String data)
    	{
    		Log.w("parseShareResult:", data);
    		
    		// Unlike poll, removeFirst throws NoSuchElementException when the queue is empty.
    		String shareData = queue.removeFirst();
    		Log.w("shareData:", shareData);
			// Entry layout is "mediaType|userid|gameZone|actId"; fields must not contain '|', and
			// the limit -1 keeps a trailing empty actId as the fourth element.
			String[] array = shareData.split("\\|", -1);
			
			String mediaType = array[0];
			String userid = array[1];
			String gameZone = array[2];
			String actId = array[3];
			Log.w("mediaType:", mediaType);
			Log.w("userid:", userid);
			Log.w("gameZone:", gameZone);
			Log.w("actId:", actId);
			
			if (shareWeixin)
			{
				getGift(MediaType.WEIXIN_TIMELINE, userid, gameZone, actId);
			}
			else
			{
				try
				{
					JSONObject obj = new JSONObject(data);
					
					// 单个平台分享
					if(obj.has("result"))
					{
						// Example: {"result":1} with entry "sinaweibo|u1|z2|a3" sends Gift_Get
						// "sinaweibo|u1|z2|a3".
						if (obj.getInt("result") == 1)
						{
							Log.w("Gift:", "single");
							getGift(mediaType, userid, gameZone, actId);
						}
					}
					
					// 多个平台同时分享
					if(obj.has("success"))
					{
						// Example: success "qqweibo,renren" sends two Gift_Get events with the
						// queued userid, gameZone and actId; one response can trigger both this
						// block and the one above.
						String platforms = obj.getString("success");
						String[] platformArr = platforms.split(",");
						for (int i = 0 ; i < platformArr.length ; i++)
						{
							Log.w("Gift:", "complex");
							getGift(platformArr[i], userid, gameZone, actId);
						}
					}
				}
				catch (JSONException e)
				{
					context.dispatchStatusEventAsync(AneEvent.TryCatchException_Error, Util.getStackMsg(e));
				}
			}
    	}
    
    	private void getGift(String sharePlatform, String userid, String gameZone, String actId)
    	{
			// Empty names, such as the single element split from an empty success string, send no
			// event.
			if (!sharePlatform.equals(""))
			{
				context.dispatchStatusEventAsync(AneEvent.Gift_Get, sharePlatform + "|" + userid + "|" + gameZone + "|" + actId);
			}
    	}
    }
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Saved for the listener, which dispatches through the most recent call's context.
		this.context = context;
		
		try
		{
			// 参数
			String userid = args[0].getAsString(); // 用户id
			String gameZone = args[1].getAsString(); // 游戏
			String actId = args[2].getAsString(); // 活动
			String title = args[3].getAsString(); // 标题
			String content = args[4].getAsString(); // 内容
			String redirectUri = args[5].getAsString(); // 跳转url
			String imgUri = args[6].getAsString(); // 图片url
			String mediaType = args[7].getAsString(); // 分享类型
			
			// 组装分享内容
			ShareContent sharecontent = new ShareContent(title, content, redirectUri, Uri.parse(imgUri));
			Log.w("Share:", mediaType + "|" + userid + "|" + gameZone + "|" + actId + "|" + title + "|" + content + "|" + redirectUri);
			// An empty mediaType queues nothing and shares nothing.
			if (!mediaType.equals(""))
			{
				queue.addLast(mediaType + "|" + userid + "|" + gameZone + "|" + actId);
				try
				{
					AneConfig.share.share(sharecontent, mediaType, this.callback, false);
				}
				catch (RuntimeException e)
				{
					// no result comes for a share that threw
					queue.removeLast();
					throw e;
				}
			}
		}
		catch (Exception e)
		{
			context.dispatchStatusEventAsync(AneEvent.TryCatchException_Error, Util.getStackMsg(e));
			Log.w("Share:", Util.getStackMsg(e));
		}

		return null;
	}
}
