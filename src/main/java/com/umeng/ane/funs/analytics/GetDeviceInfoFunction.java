/*
 * Builds a JSON string describing the device and hands it to ActionScript. call passes the
 * context's activity to getDeviceInfo and wraps the resulting string in an FREObject. Exceptions
 * reaching call are dispatched as status events.
 */
package com.umeng.ane.funs.analytics;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.ane.AneEvent;
import com.umeng.ane.Util;

public class GetDeviceInfoFunction implements FREFunction {

    public static final String TAG = "GetDeviceInfoFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Stays null if anything below throws, so ActionScript receives null on failure.
        FREObject freObject = null;
        try {
            Log.d(TAG, "call");
            String deviceInfo = getDeviceInfo(context.getActivity());
            Log.d(TAG, deviceInfo);
            freObject = FREObject.newObject(deviceInfo);
        } catch (Exception e) {
            context.dispatchStatusEventAsync(
                    AneEvent.TryCatchException_Error,
                    Util.getStackMsg(e));
        }
        return freObject;
    }

    /**
     * Returns a JSON object with the keys mac and device_id, or null if any step throws.
     * Exceptions are printed rather than rethrown, so callers must handle null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = tm.getDeviceId();
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // device_id falls back in this order: the telephony device id, then the MAC, then the
            // secure ANDROID_ID setting. For example, a device with no telephony id but with a MAC
            // gets the same value under both keys.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
