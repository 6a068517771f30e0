/*
 * Names accepted InitSDK style strings, which valueOf must find among SocialShare.UIWidgetStyle
 * constants.
 */
package com.share.ane;

/**
 * 分享UI类型
 */
public class UIWidgetStyle
{
	public static final String DEFAULT="DEFAULT";
	public static final String IOS_LIKE="IOS_LIKE";
}
