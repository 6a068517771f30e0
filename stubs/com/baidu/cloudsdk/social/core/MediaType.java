// Stand-in for the social-share SDK's platforms; toString gives the name that
// com.share.ane.MediaType holds, which ActionScript sends back to ShareNative.
package com.baidu.cloudsdk.social.core;

public enum MediaType {
	BAIDU("baidu"), SINAWEIBO("sinaweibo"), QQWEIBO("qqweibo"), QZONE("qqdenglu"), RENREN("renren"),
	KAIXIN("kaixin"), DOUBAN("douban"), WEIXIN("weixin"), WEIXIN_TIMELINE("weixin_timeline"),
	EMAIL("email"), SMS("sms"), GOOGLE("google"), FEIXIN("feixin"), TIEBA("tieba"),
	TIANYA("tianya"), QQFRIEND("qqfriend"), YOUDAO_NOTE("youdao_note"), WANGYI("wangyi"),
	SOHUWEIBO("sohuweibo"), ZHIFUBAO("zhifubao"), TAOBAO("taobao");

	private final String name;

	MediaType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
