// Stand-in for the 360 game SDK's callback (a sign-in and billing service that can't be had
// here): the SDK answers each request with one JSON string.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
