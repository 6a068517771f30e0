// Stand-in for the social-share SDK's configuration (a share and sign-in service that can't be
// had here): the stand-in's client id is the app's package name, the same for every platform.
package com.baidu.cloudsdk.social.oauth;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

public class SocialConfig {
	private final Context context;

	private SocialConfig(Context context) {
		this.context = context;
	}

	public static SocialConfig getInstance(Context context) {
		return new SocialConfig(context);
	}

	public String getClientId(MediaType mediaType) {
		return context.getPackageName();
	}
}
