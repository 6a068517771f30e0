// Stand-in for the social-share SDK's WeChat return screen: WeChat launches the app's
// WXEntryActivity, a subclass, when it returns from a share. handleIntent answers the WeChat
// share that waits, if any.
package com.baidu.cloudsdk.social.share.handler;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.cloudsdk.IBaiduListener;

public class WeixinShareActivity extends Activity {
	private static IBaiduListener waiting;

	public static void waitFor(IBaiduListener listener) {
		waiting = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent();
		finish();
	}

	protected boolean handleIntent() {
		IBaiduListener listener = waiting;
		waiting = null;
		if (listener == null) {
			return false;
		}
		listener.onComplete();
		return true;
	}
}
