// Stand-in for the Adobe AIR runtime's FREContext: an extension's context names its functions
// and sends status events back to ActionScript. The host hands in the AIR app's activity with
// setActivity and reads the events, in the order they were sent from any thread, with takeEvents.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private static Activity activity;
	private final List<String[]> events = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity airActivity) {
		activity = airActivity;
	}

	/**
	 * Only queues it for takeEvents; AIR delivers it to ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		synchronized (events) {
			events.add(new String[] { code, level });
		}
	}

	/** The events sent since the last call, each as { code, level }, oldest first. */
	public List<String[]> takeEvents() {
		synchronized (events) {
			List<String[]> sent = new ArrayList<String[]>(events);
			events.clear();
			return sent;
		}
	}
}
