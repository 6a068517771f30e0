/*
 * Checks that the Umeng extension's calls reach its analytics and feedback agents by reading what
 * those agents log through Robolectric's ShadowLog. Each test starts a fresh AIR activity with an
 * ANALYTICS context. told() collects the UMGameAgent and FeedbackAgent lines and clears the log,
 * so each check sees only the calls made since the previous one. Failures come back as status
 * events, not log lines.
 */
package com.umeng.ane;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import host.AirHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UmengANETest {
	private Activity activity;
	private FREContext analytics;

	@Before
	public void startApp() throws Exception {
		activity = AirHost.startApp();
		// Context types are picked by string. ANALYTICS and FEEDBACK give contexts, and an unknown
		// type such as SOCIAL gives null.
		analytics = AirHost.context(UmengANE.class.getName(), "ANALYTICS");
	}

	/** What the agents were told since the last look. */
	private static List<String> told() {
		List<String> told = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only the two agents' tags count, so lines such as the functions' own "call" logs are
			// left out.
			if (item.tag.equals("UMGameAgent") || item.tag.equals("FeedbackAgent")) {
				told.add(item.msg);
			}
		}
		// Without the clear, lines from earlier calls in the same test would be returned again.
		ShadowLog.clear();
		return told;
	}

	@Test
	public void sessionCallsReachTheAgent() {
		// Active 0 resumes the session and Active 1 pauses it, as the logged onResume and then
		// onPause show.
		AirHost.call(analytics, "Init", true);
		AirHost.call(analytics, "Active", 0);
		AirHost.call(analytics, "Active", 1);
		AirHost.call(analytics, "OnKillProcess");

		assertEquals(Arrays.asList("setDebugMode true", "init context", "onResume context", "onPause context",
				"onKillProcess context"), told());
	}

	@Test
	public void levelTypesReachStartFailAndFinish() {
		// The level type picks the agent call: 0 is start, 1 is fail and 2 is finish.
		AirHost.call(analytics, "Level", 0, "level-1");
		AirHost.call(analytics, "Level", 1, "level-1");
		AirHost.call(analytics, "Level", 2, "level-2");

		assertEquals(Arrays.asList("startLevel level-1", "failLevel level-1", "finishLevel level-2"), told());
	}

	@Test
	public void economyCallsReachTheAgentWithTheirNumbers() {
		// AirHost wraps whole numbers as ints and others as doubles. The logs show which arguments
		// the extension reads back as doubles and which stay whole: Pay's 6 becomes 6.0 while its
		// 1 stays 1, and Buy's 30 becomes 30.0.
		AirHost.call(analytics, "Pay", 6, 60.5, 1);
		AirHost.call(analytics, "Buy", "sword", 1, 30);
		AirHost.call(analytics, "Use", "potion", 2, 5.5);
		AirHost.call(analytics, "Bonus", "gem", 3, 10, 2);

		assertEquals(Arrays.asList("pay 6.0 60.5 1", "buy sword 1 30.0", "use potion 2 5.5", "bonus gem 3 10.0 2"),
				told());
	}

	@Test
	public void eventsAndErrorsReachTheAgent() {
		AirHost.call(analytics, "OnEvent", "match_start", "ranked");
		AirHost.call(analytics, "OnEventBegin", "loading", "level-1");
		AirHost.call(analytics, "OnEventEnd", "loading", "level-1");
		// The duration 1500 reaches the agent as a whole number.
		AirHost.call(analytics, "OnEventDuration", "loading", "level-1", 1500);
		AirHost.call(analytics, "ReportError", "TeamView: no players");

		assertEquals(Arrays.asList("onEvent context match_start ranked", "onEventBegin context loading level-1",
				"onEventEnd context loading level-1", "onEventDuration context loading level-1 1500",
				"reportError context TeamView: no players"), told());
	}

	@Test
	public void deviceIdFallsBackToTheMacAddress() throws Exception {
		// With no telephony device id available, device_id falls back to the MAC address.
		JSONObject info = new JSONObject(AirHost.call(analytics, "GetDeviceInfo").getAsString());
		assertEquals("02:00:00:00:00:00", info.getString("mac"));
		assertEquals("02:00:00:00:00:00", info.getString("device_id"));

		// Once the shadowed TelephonyManager has an id, that id replaces the MAC as device_id.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
		info = new JSONObject(AirHost.call(analytics, "GetDeviceInfo").getAsString());
		assertEquals("358240051111110", info.getString("device_id"));
	}

	@Test
	public void feedbackOpensTheScreenAndSyncFetchesReplies() throws Exception {
		// AirHost keys contexts by extension and type, so this is a second, separate context with
		// its own functions.
		FREContext feedback = AirHost.context(UmengANE.class.getName(), "FEEDBACK");
		AirHost.call(feedback, "Feedback");
		AirHost.call(feedback, "Sync");

		// Both agent lines carry the app's package name.
		assertEquals(Arrays.asList("startFeedbackActivity for air.com.aboilgame.dreamteamphone",
				"sync for air.com.aboilgame.dreamteamphone"), told());
	}

	@Test
	public void anUnknownContextTypeGivesNull() throws Exception {
		// An unknown type gives no context rather than throwing.
		assertNull(new UmengANE().createContext("SOCIAL"));
	}

	@Test
	public void aMissingOrMistypedArgumentIsReportedAndNothingReachesTheAgent() {
		// A string where Level reads an int raises FRETypeMismatchException, and Pay with two
		// arguments reads past the array. Both are caught and sent as events, and neither reaches
		// the agent.
		AirHost.call(analytics, "Level", "start", "level-1");
		AirHost.call(analytics, "Pay", 6, 60);

		List<String> events = AirHost.events(analytics);
		assertEquals(2, events.size());
		assertTrue(events.get(0), events.get(0).startsWith("TryCatchException_Error : com.adobe.fre.FRETypeMismatchException"));
		assertTrue(events.get(1), events.get(1).startsWith("TryCatchException_Error : java.lang.ArrayIndexOutOfBoundsException"));
		assertEquals(Arrays.asList(), told());
	}
}
