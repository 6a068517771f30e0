// Stand-in for the social-share SDK's listener: how a sign-in or share request ends.
package com.baidu.cloudsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaiduListener {
	void onComplete();

	void onComplete(JSONObject json);

	void onComplete(JSONArray json);

	void onCancel();

	void onError(BaiduException e);
}
