// Stand-in for the 360 game SDK's entry point (a sign-in and billing service that can't be had
// here). It opens the SDK's screen and answers at once by the request's function_code: 14 (login)
// signs in with a new authorization code, 2 (pay) answers unpaid, anything else (9, quit) a plain
// answer. answerNextWith, for tests only, replaces the next answer.
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.UUID;

public class Matrix {
	private static final int LOGIN = 14;
	private static final int PAY = 2;
	private static String nextAnswer;

	public static void init(Activity activity, boolean debug, IDispatcherCallback callback) {
		callback.onFinished("{\"errno\":0}");
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		context.startActivity(intent);
		String answer = nextAnswer;
		nextAnswer = null;
		if (answer == null) {
			int functionCode = intent.getIntExtra("function_code", 0);
			if (functionCode == LOGIN) {
				answer = "{\"errno\":0,\"data\":{\"code\":\"" + UUID.randomUUID() + "\"}}";
			} else if (functionCode == PAY) {
				answer = "{\"error_code\":-1,\"error_msg\":\"unpaid\"}";
			} else {
				answer = "{\"errno\":0}";
			}
		}
		callback.onFinished(answer);
	}

	public static void answerNextWith(String data) {
		nextAnswer = data;
	}
}
