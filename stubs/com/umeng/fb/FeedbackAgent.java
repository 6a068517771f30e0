// Stand-in for the feedback SDK's agent (a remote feedback service that can't be had here): it
// logs what it was asked under the tag FeedbackAgent and opens no screen.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	public static final String TAG = "FeedbackAgent";
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		Log.i(TAG, "startFeedbackActivity for " + context.getPackageName());
	}

	public void sync() {
		Log.i(TAG, "sync for " + context.getPackageName());
	}
}
