package com.share.ane;

/**
 * ANE 函数管理类
 */
public class AneFunc
{
	// 初始化
	public static final String InitSDK = "InitSDKNative";
	
	// 获取信息
	public static final String GetInfo = "GetInfoNative";
	
	// 授权
	public static final String Authorize = "AuthorizeNative";
	
	// 获取支持的类型
	public static final String GetSupportType = "GetSupportTypeNative";
	
	// 分享
	public static final String Share = "ShareNative";
}
