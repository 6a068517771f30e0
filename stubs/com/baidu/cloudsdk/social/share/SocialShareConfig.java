// Stand-in for the social-share SDK's share configuration: every platform it knows is supported.
package com.baidu.cloudsdk.social.share;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

import java.util.Arrays;
import java.util.List;

public class SocialShareConfig {
	public static SocialShareConfig getInstance(Context context) {
		return new SocialShareConfig();
	}

	public List<MediaType> getSupportedMediaTypes() {
		return Arrays.asList(MediaType.values());
	}
}
