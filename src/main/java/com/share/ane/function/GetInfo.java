/*
 * Posts userid, gameZone and actId as a UTF-8 form to the configured address and turns the answer
 * into status events. The request blocks the calling thread until the answer arrives. A 200 answer
 * is first forwarded raw as GetInfo_Json, then its ret field chooses success or a failure reason.
 * Any other status yields GetInfo_Http_Error, and network or parse exceptions yield
 * TryCatchException_Error.
 */
package com.share.ane.function;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.share.ane.AneConfig;
import com.share.ane.AneEvent;
import com.share.ane.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class GetInfo implements FREFunction
{	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// A new client for each call, shut down in finally, so no connection outlives the request.
		DefaultHttpClient client = new DefaultHttpClient();
		try
		{
			// request
			String userid = args[0].getAsString();
			String gameZone = args[1].getAsString();
			String actId = args[2].getAsString();
			HttpPost httpRequest = new HttpPost(AneConfig.getInfoUrl);

			// parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("userid", userid));
			params.add(new BasicNameValuePair("gameZone", gameZone));
			params.add(new BasicNameValuePair("actId", actId));
			Log.w("GetInfo_Req:", userid + "|" + gameZone + "|" + actId);
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			// response
			HttpResponse httpResponse = client.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				// synchro data information
				String json = EntityUtils.toString(httpResponse.getEntity());
				context.dispatchStatusEventAsync(AneEvent.GetInfo_Json, json);
				Log.w("GetInfo_Json", json);
				
				// parse data
				JSONObject jsonObject = new JSONObject(json); 
				// getInt throws when ret is missing or not numeric, which lands in the catch; a
				// ret other than 0, 1 or 2 sends nothing beyond the raw GetInfo_Json event.
				int ret = jsonObject.getInt("ret");
				if (ret == 0)
				{
					// success
					context.dispatchStatusEventAsync(AneEvent.GetInfo_Success, json);
				}
				else if (ret == 1)
				{
					// no params
					context.dispatchStatusEventAsync(AneEvent.GetInfo_Failed, "lack of params");
				}
				else if (ret == 2)
				{
					// team not exists
					context.dispatchStatusEventAsync(AneEvent.GetInfo_Failed, "team not exist");
				}
			}
			else
			{
				// The payload is the whole status line: protocol, code and reason phrase.
				context.dispatchStatusEventAsync(AneEvent.GetInfo_Http_Error, httpResponse.getStatusLine().toString());
			}
		}
		catch (Exception e)
		{
			context.dispatchStatusEventAsync(AneEvent.TryCatchException_Error, Util.getStackMsg(e));
			Log.w("GetInfo:", Util.getStackMsg(e));
		}
		finally
		{
			// closes the connection, also one whose answer was not read
			client.getConnectionManager().shutdown();
		}
		
		return null;
	}
}
