/*
 * Wraps WeixinShareActivity's intent handling: whether or not the parent handles the intent, a
 * "Share_Weixin" status event is dispatched through AneConfig.context, and the parent's result is
 * returned.
 */
package air.com.aboilgame.dreamteamandroid5GA176.wxapi;

import com.baidu.cloudsdk.social.share.handler.WeixinShareActivity;
import com.share.ane.AneConfig;

public class WXEntryActivity extends WeixinShareActivity {
	public static final String TAG = "WXEntryActivity";

	@Override
	protected boolean handleIntent() {
		if(super.handleIntent()){
			AneConfig.context.dispatchStatusEventAsync("Share_Weixin", TAG);
			return true;
		}else{
			AneConfig.context.dispatchStatusEventAsync("Share_Weixin", TAG);
			return false;
		}
	}	
}
