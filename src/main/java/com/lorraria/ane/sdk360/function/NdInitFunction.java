/*
 * AIR-callable function that starts the SDK with Matrix.init on the context's activity and relays
 * the startup result back to AIR as a status event whose code and level both carry the result
 * text.
 */
package com.lorraria.ane.sdk360.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.matrix.Matrix;

public class NdInitFunction implements FREFunction {
    public final String ND_INIT_COMPLETE = "ND_INIT_COMPLETE";
    public final String ND_ERROR = "ND_ERROR";
    	
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
    	
    	try{
    		Matrix.init(context.getActivity(), false, new IDispatcherCallback(){
    			@Override
    			public void onFinished(String data) {
    				String log = "matrix startup callback,result is " + data;
    				context.dispatchStatusEventAsync(log, log);
    			}
    		});
    	}   	
    	catch (Exception e){
    		// An exception from init is turned into a status event with its text; call returns
    		// null in every case.
    		context.dispatchStatusEventAsync(e.toString(), e.toString());
    	}

    	return null;
    }
}
