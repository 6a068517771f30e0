// Stand-in for the social-share SDK's sign-in screen (a sign-in service that can't be had here):
// launched with the client_id and media_type extras, it answers the listener as a signed-in
// platform, or with onError when either is missing or empty, and finishes.
package com.baidu.cloudsdk.social.oauth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialOAuthActivity extends Activity {
	private static IBaiduListener listener;

	public static void setListener(IBaiduListener authListener) {
		listener = authListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String clientId = getIntent().getStringExtra("client_id");
		String mediaType = getIntent().getStringExtra("media_type");
		if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mediaType)) {
			listener.onError(new BaiduException("client_id and media_type are needed"));
		} else {
			try {
				listener.onComplete(new JSONObject().put("media_type", mediaType));
			} catch (JSONException e) {
				listener.onError(new BaiduException(e.toString()));
			}
		}
		finish();
	}
}
