// Stand-in for the social-share SDK's share content: what a share posts.
package com.baidu.cloudsdk.social.share;

import android.net.Uri;

public class ShareContent {
	private final String title;
	private final String content;
	private final String linkUrl;
	private final Uri imageUri;

	public ShareContent(String title, String content, String linkUrl, Uri imageUri) {
		this.title = title;
		this.content = content;
		this.linkUrl = linkUrl;
		this.imageUri = imageUri;
	}

	@Override
	public String toString() {
		return title + " | " + content + " | " + linkUrl + " | " + imageUri;
	}
}
