/*
 * Names the status event codes the extension dispatches to the ActionScript side; each value
 * equals its constant name, and the level string carries the payload, such as JSON text, a stack
 * message or a pipe-joined record.
 */
package com.share.ane;

/**
 * ANE 事件管理类
 */
public class AneEvent
{
	public static final String TryCatchException_Error = "TryCatchException_Error"; // 全局异常
	public static final String GetInfo_Http_Error = "GetInfo_Http_Error"; // 根据userid和gameZone获取加速讯息时,网络异常
	public static final String GetInfo_Json = "GetInfo_Json"; // 根据userid和gameZone获取加速讯息时,响应数据
	public static final String GetInfo_Failed = "GetInfo_Failed"; // 根据userid和gameZone获取加速讯息时,请求数据异常
	public static final String GetInfo_Success = "GetInfo_Success"; // 根据userid和gameZone获取加速讯息时,请求数据成功
	public static final String Authorize_Cancel = "Authorize_Cancel"; // 授权取消
	public static final String Authorize_Complete = "Authorize_Complete"; // 授权完成
	public static final String Authorize_Error = "Authorize_Error"; // 授权异常
	public static final String GetSupportType_Complete = "GetSupportType_Complete"; // 获取支持的分享类型完成
	public static final String Share_Complete = "Share_Complete"; // 分享完成
	public static final String Share_Weixin = "Share_Weixin"; // 分享微信限定
	public static final String Share_Cancel = "Share_Cancel"; // 分享取消
	public static final String Share_Error = "Share_Error"; // 分享异常
	/**
	 * Its payload is sharePlatform|userid|gameZone|actId, sent by Share once for each platform
	 * that earns the reward.
	 */
	public static final String Gift_Get = "Gift_Get"; // 获得加速
}
