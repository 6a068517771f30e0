/*
 * Gathers device details (build, screen, telephony, network, MAC, RAM, storage and CPU) together
 * with a user id and game zone from ActionScript. It posts them as a URL-encoded form to logUrl.
 * call collects every field on the calling thread and then sends the request from an AsyncTask, so
 * it returns null before the post is done. The helper methods use the context stored by call, to
 * reach system services or to report failures as status events, so call must set it first.
 */
package com.pelvaro.apk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class LogDeviceInfoFunction implements FREFunction {

	private static final String TAG = "LogDeviceInfo";
	private static final String TryCatchException_Error = "TryCatchException_Error";
	/**
	 * Holds the context from the latest call. getLocalMacAddress reads the Wi-Fi service through
	 * it, and the other helpers send their error events through it.
	 */
	private FREContext context = null;
	private static final String logUrl = "http://stats.example/gameinfo/";
	/**
	 * Placeholder sent for any field whose source object is not available.
	 */
	private static final String Not_Available = "N/A";

	public FREObject call(FREContext context, FREObject[] args) {
		try {
			this.context = context;

			// The argument order is fixed: first the user id, then the game zone. Fewer arguments
			// throw, and the outer catch reports the error.
			String userid = args[0].getAsString();
			String gameZone = args[1].getAsString();

			final HttpPost httpRequest = new HttpPost(logUrl);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("userid", userid));
			params.add(new BasicNameValuePair("gameZone", gameZone));

			// phone info

			params.add(new BasicNameValuePair("phone", Build.MODEL));
			params.add(new BasicNameValuePair("romId", Build.VERSION.INCREMENTAL));
			params.add(new BasicNameValuePair("verId", Build.ID));
			params.add(new BasicNameValuePair("ver", Build.VERSION.RELEASE));
			params.add(new BasicNameValuePair("sdk", Build.VERSION.SDK_INT
					+ ""));
			// DPI Width Height
			DisplayMetrics dm = context.getActivity().getResources()
					.getDisplayMetrics();
			// When the source object is null, every field of its group is sent as N/A, so the
			// group's keys are present either way.
			if (dm != null) {
				params.add(new BasicNameValuePair("dpi", dm.densityDpi + ""));
				params.add(new BasicNameValuePair("width", dm.widthPixels + ""));
				params.add(new BasicNameValuePair("height", dm.heightPixels
						+ ""));
			} else {
				params.add(new BasicNameValuePair("dpi", Not_Available));
				params.add(new BasicNameValuePair("width", Not_Available));
				params.add(new BasicNameValuePair("height", Not_Available));
			}

			// deviceId network
			TelephonyManager tm = (TelephonyManager) context.getActivity()
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				params.add(new BasicNameValuePair("deviceId", tm.getDeviceId()));
				params.add(new BasicNameValuePair("network", tm
						.getNetworkOperatorName()));
			} else {
				params.add(new BasicNameValuePair("deviceId", Not_Available));
				params.add(new BasicNameValuePair("network", Not_Available));
			}

			// connectionType connectionSubType connectExtraInfo
			ConnectivityManager cm = (ConnectivityManager) context.getActivity()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null) {
				params.add(new BasicNameValuePair("connectType", activeNetwork
						.getTypeName()));
				params.add(new BasicNameValuePair("connectSubType",
						activeNetwork.getSubtypeName()));
				params.add(new BasicNameValuePair("connectExtraInfo",
						activeNetwork.getExtraInfo()));
			} else {
				params.add(new BasicNameValuePair("connectType", Not_Available));
				params.add(new BasicNameValuePair("connectSubType",
						Not_Available));
				params.add(new BasicNameValuePair("connectExtraInfo",
						Not_Available));
			}

			// mac
			params.add(new BasicNameValuePair("mac", getLocalMacAddress()));
			// ram
			params.add(new BasicNameValuePair("ram",
					formatSize(getTotalMemory())));
			// rom
			params.add(new BasicNameValuePair("rom",
					formatSize(getTotalInternalStorageSize())));

			// cpu
			params.add(new BasicNameValuePair("cpu", Build.HARDWARE));
			params.add(new BasicNameValuePair("coreNum", getCpuCoreNum() + ""));
			params.add(new BasicNameValuePair("processor", getCpuName()));

			// Every pair is logged at warning level before the post is built.
			for (NameValuePair obj : params) {
				Log.w(TAG, obj.getName() + " : " + obj.getValue());
			}
			// Encodes the pairs as a form body in UTF-8.
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			// Lifts all StrictMode checks for the calling thread from here on.
			StrictMode.setThreadPolicy(policy);
			// The post runs on a background thread. A 200 status is only logged, and any other
			// status or any exception is dropped without an event, so ActionScript never learns
			// whether it arrived.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						HttpResponse httpResponse = new DefaultHttpClient()
								.execute(httpRequest);
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							Log.w(TAG, "LogDeviceInfo Success");
						}
					} catch (Exception e) {
					}
					return null;
				}
			}.execute();
		} catch (Exception e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		}
		return null;
	}

	public String getLocalMacAddress() {
		// Stays N/A when the Wi-Fi service or its connection info is missing.
		String macAddress = Not_Available;
		WifiManager wifi = (WifiManager) context.getActivity()
				.getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null) { // 对于已关联的wifi热点，此处返回mac地址，可能因为权限问题返回null
				macAddress = info.getMacAddress();
			}
		}
		return macAddress;
	}

	/**
	 * Scales by 1024 at most twice with integer division. For example, 12,288,000,000 becomes
	 * 12,000,000 KiB and then "11718MiB", and 1536 gives "1KiB". Values below 1024 get no suffix,
	 * so a 0 from a failed reader gives "0".
	 */
	public String formatSize(long size) {
		String suffix = null;
		if (size >= 1024) {
			suffix = "KiB";
			size /= 1024;
			if (size >= 1024) {
				suffix = "MiB";
				size /= 1024;
			}
		}
		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}

	public String getCpuName() {
		try {
			String name = Not_Available;
			BufferedReader reader = new BufferedReader(new FileReader(
					"/proc/cpuinfo"));
			for (String str = reader.readLine(); str != null; str = reader
					.readLine()) {
				// Current kernels start each core's block with "processor : <core index>";
				// that line holds no name, so the search goes on past it.
				if (str.toLowerCase().indexOf("processor") >= 0
						&& !str.split(":\\s")[1].trim().matches("\\d+")) {
					// For a line such as "Processor\t: ARMv7 Processor rev 0 (v7l)", the text
					// after ": " becomes the name.
					name = str.split(":\\s")[1].trim();
					break;
				}
			}
			reader.close();
			// Returns N/A when no line qualifies; any exception while reading or splitting returns
			// null instead.
			return name;
		} catch (Exception e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
			return null;
		}
	}

	/**
	 * Static and independent of the context, so it never sends events. Counts entries of
	 * /sys/devices/system/cpu whose whole name is "cpu" plus digits: cpu0 to cpu3 give 4, while
	 * cpufreq or cpuidle do not match.
	 */
	public static int getCpuCoreNum() {
		int cpuCoreCount = 1;
		try {
			File dir;
			dir = new File("/sys/devices/system/cpu/");

			class CpuFilter implements FileFilter {
				@Override
				public boolean accept(File pathname) {
					if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
						return true;
					}
					return false;
				}
			}
			File[] files = dir.listFiles(new CpuFilter());
			// If the directory cannot be listed, the exception is swallowed and the default of 1
			// is returned.
			cpuCoreCount = files.length;
		} catch (Exception e) {
		}
		return cpuCoreCount;
	}

	/**
	 * Reads only the first line of /proc/meminfo, such as "MemTotal:        1882064 kB". The
	 * pattern takes the number between the non-digit runs, 1882064, and multiplies it by 1024 to
	 * give 1,927,233,536 bytes. A line that does not match, or an IOException, gives 0.
	 */
	private long getTotalMemory() throws IOException {

		try {
			FileReader fr = new FileReader("/proc/meminfo");
			BufferedReader bf = new BufferedReader(fr, 8192);
			String info = bf.readLine();
			bf.close();
			fr.close();

			Pattern p = Pattern.compile("\\D+(\\d+)\\D+");
			Matcher m = p.matcher(info);
			if (m.matches()) {
				return (Integer.valueOf(m.group(1)).longValue() * 1024);
			}
		} catch (IOException e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
		}

		return 0;

	}

	public long getTotalInternalStorageSize() {

		try {

			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			// Both factors are long, so the product is computed in 64 bits: 3,000,000 blocks of
			// 4096 bytes give 12,288,000,000 bytes.
			return totalBlocks * blockSize;
		} catch (Exception e) {
			context.dispatchStatusEventAsync(TryCatchException_Error,
					Util.getStackMsg(e));
			// A 0 here marks failure, and formatSize then reports it as "0".
			return 0;
		}

	}

}
