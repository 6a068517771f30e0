/*
 * Runs an SDK payment from AIR in two stages. call reads twelve string arguments in a fixed order
 * into the static payInfo, then starts this class as a host activity. onCreate turns payInfo into
 * the SDK pay intent and opens it through Matrix.invokeActivity. mPayCallback receives the SDK's
 * JSON result, forwards it to AIR for the listed error codes and finishes the host. The static
 * ctx, payInfo and isFirst carry state from the AIR-side instance to the activity instance, so
 * call must come before onCreate.
 */
package com.lorraria.ane.sdk360.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NdPayFunction extends Activity implements FREFunction  {

    public NdPayFunction() {
        super();
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        ctx = context;

        try{
        	ctx.dispatchStatusEventAsync("in pay", "in pay");

        	// Arguments are positional, from index 0 for productId through 11 for appExt2, in the
        	// order of the setters below; fewer than twelve throws ArrayIndexOutOfBoundsException,
        	// which the catch reports with a "can1" prefix.
        	String productId = args[0].getAsString();
        	String productName = args[1].getAsString();
        	String appName = args[2].getAsString();
        	String appUserName = args[3].getAsString();
        	String appUserId = args[4].getAsString();
        	String moneyAmount = args[5].getAsString();
        	String notifyUri = args[6].getAsString();
        	String appOrderId = args[7].getAsString();
        	String qihooUserId = args[8].getAsString();
        	String accessToken = args[9].getAsString();
        	String appExt1 = args[10].getAsString();
        	String appExt2 = args[11].getAsString();
        	
            payInfo.setProductId(productId);
            payInfo.setProductName(productName);
            payInfo.setAppName(appName);
            payInfo.setAppUserName(appUserName);
            payInfo.setAppUserId(appUserId);
            payInfo.setMoneyAmount(moneyAmount);
            payInfo.setNotifyUri(notifyUri);
            payInfo.setAppOrderId(appOrderId);
            
            payInfo.setQihooUserId(qihooUserId);
            payInfo.setAccessToken(accessToken);
            payInfo.setAppExt1(appExt1);
            payInfo.setAppExt2(appExt2);
            
            // The rate is fixed here rather than taken from AIR; getPayIntent sends it under the
            // "rate" key.
            payInfo.setExchangeRate("10");
            

            ctx.dispatchStatusEventAsync("set ok", "set ok");

            Activity act = ctx.getActivity();
			Intent intent = new Intent();
			intent.setClass(act, NdPayFunction.class);
			act.startActivity(intent);
			
			
        }
        catch (Exception e){
    	  ctx.dispatchStatusEventAsync("can1"+e.toString(), "can1"+e.toString());
        }
        return null;
    }
    
	private List<String> mPayTypeList = new ArrayList<String>();
	private String mDefaultPayType;

	/**
	 * Static so the values set in call on the AIR-side instance are visible to the separate
	 * activity instance that reads them in onCreate; each call overwrites the previous call's
	 * fields.
	 */
	static private QihooPayInfo payInfo = new QihooPayInfo();
	private static FREContext ctx = null;
	/**
	 * Guards onCreate so only one pay screen opens until mPayCallback resets it; a host created
	 * while it is false opens nothing.
	 */
	public static Boolean	isFirst = true;
	
	/**
	 * Copies each payInfo field into the bundle under the key names the SDK reads, e.g.
	 * moneyAmount as "amount" and the exchange rate as "rate".
	 */
	protected Intent getPayIntent(boolean isLandScape, QihooPayInfo payInfo){
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putString("access_token", payInfo.getAccessToken());
        bundle.putString("qihoo_user_id", payInfo.getQihooUserId());
        bundle.putString("amount", payInfo.getMoneyAmount());
        bundle.putString("rate", payInfo.getExchangeRate());
        bundle.putString("product_name", payInfo.getProductName());
        bundle.putString("product_id", payInfo.getProductId());
        bundle.putString("notify_uri", payInfo.getNotifyUri());
        bundle.putString("app_name", payInfo.getAppName());
        bundle.putString("app_user_name", payInfo.getAppUserName());
        bundle.putString("app_user_id", payInfo.getAppUserId());
        bundle.putString("app_ext_1", payInfo.getAppExt1());
        bundle.putString("app_ext_2", payInfo.getAppExt2());
        bundle.putString("app_order_id", payInfo.getAppOrderId());
        
        // 2：支付界面
        bundle.putInt("function_code", 2);
        
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onRestart() {  
    	super.onRestart();  
	    finish();
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ctx must already be set by call; a host started any other way throws
        // NullPointerException here.
        ctx.dispatchStatusEventAsync("in create", "in create");
        if(isFirst){
        	isFirst = false;
	        try {
	            // 生成从SDK 启动支付界面的Intent并设置监听器
	            Intent intent = getPayIntent(true, payInfo);
	            Bundle bundle = new Bundle();
	            // pay_type_definition is added only when mPayTypeList has entries, and
	            // pay_type_default falls back to the empty string when mDefaultPayType is null.
	            int iLen = mPayTypeList.size();
	            if (iLen > 0) {
	                String[] payType = new String[iLen];
	                payType = mPayTypeList.toArray(payType);
	                bundle.putStringArray("pay_type_definition", payType);
	            }
	            bundle.putString("pay_type_default", mDefaultPayType == null ? "" : mDefaultPayType);
	            // putExtras merges this second bundle into the extras getPayIntent already set.
	            intent.putExtras(bundle);
	            Matrix.invokeActivity(ctx.getActivity(), intent, mPayCallback);
	        } catch (Exception e) {}
        }


    }
    
    protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
        	// Reset first, so the next call can open a new pay screen even if parsing below fails.
        	isFirst = true;
            try {
                JSONObject jsonRes = new JSONObject(data);

                int errorCode = jsonRes.getInt("error_code");
                // Codes -2, -1, 0 and 1 forward the raw JSON to AIR prefixed with "data"; any
                // other code sends nothing, though the host is still finished.
                switch (errorCode) {
	                case -2:
	                case -1:
	                case 0:
	                case 1:
	                     ctx.dispatchStatusEventAsync("data" + data, "data" + data);
	                     break;
	                default:
                     break;
                }
            }
            catch (JSONException e) {
            	// Malformed JSON or a missing error_code key is reported with an "exp" prefix.
            	ctx.dispatchStatusEventAsync("exp" + e.toString(), "exp" + e.toString());
            	finish();
            }
            // Closes the host activity for every result, so control returns to the AIR activity.
            finish();
        }
    };

}
