/*
 * Exercises the share extension through AirHost. Each test starts a fresh activity and context and
 * runs InitSDK with the default UI style, which must send no event. The tests check the events
 * sent by the platform list, team lookups on StandInServer, sign-in and sharing. They include a
 * Weixin share whose result arrives only when WXEntryActivity is launched the way another app
 * would launch it.
 */
package com.share.ane;

import com.adobe.fre.FREContext;
import com.baidu.cloudsdk.social.share.SocialShare;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import air.com.aboilgame.dreamteamphone.wxapi.WXEntryActivity;
import host.AirHost;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareANETest {
	private FREContext context;

	@Before
	public void initSdk() throws Exception {
		AirHost.startApp();
		context = AirHost.context(AneExtension.class.getName(), null);
		AirHost.call(context, AneFunc.InitSDK, UIWidgetStyle.DEFAULT);
		// Init must send nothing, so every test begins with an empty event queue.
		assertEquals(Arrays.asList(), AirHost.events(context));
	}

	/**
	 * Shares the same content each time; only mediaType, the platform list, varies. It returns the
	 * events this share sent.
	 */
	private List<String> share(String mediaType) {
		AirHost.call(context, AneFunc.Share, "10001", "1", "act7", "Dream Team", "Join my team!",
				"http://game.example/join", "http://game.example/team.png", mediaType);
		return AirHost.events(context);
	}

	@Test
	public void getSupportTypeListsThePlatformsJoinedWithBars() {
		AirHost.call(context, AneFunc.GetSupportType);

		String event = AirHost.events(context).get(0);
		// The platforms come joined with "|". Only the two ends are checked, so the list in
		// between may change.
		assertTrue(event, event.startsWith("GetSupportType_Complete : baidu|sinaweibo|qqweibo|qqdenglu|"));
		assertTrue(event, event.endsWith("|taobao"));
	}

	@Test
	public void getInfoAnswersByTheShareServersTeamList() throws Exception {
		StandInServer.start();
		try {
			// The server's JSON comes first as GetInfo_Json, then GetInfo_Success or
			// GetInfo_Failed with the reason.
			AirHost.call(context, AneFunc.GetInfo, "10001", "1", "act7");
			List<String> events = AirHost.events(context);
			assertTrue(events.get(0), events.get(0).startsWith("GetInfo_Json : {\"ret\":0,"));
			assertTrue(events.get(1), events.get(1).startsWith("GetInfo_Success : ")
					&& events.get(1).contains("Harbour Hawks"));

			// An unknown first argument gets ret 2, "team not exist". Further down, an empty
			// second argument gets ret 1, "lack of params".
			AirHost.call(context, AneFunc.GetInfo, "10009", "1", "act7");
			assertEquals(Arrays.asList("GetInfo_Json : {\"ret\":2}", "GetInfo_Failed : team not exist"),
					AirHost.events(context));

			AirHost.call(context, AneFunc.GetInfo, "10001", "", "act7");
			assertEquals(Arrays.asList("GetInfo_Json : {\"ret\":1}", "GetInfo_Failed : lack of params"),
					AirHost.events(context));
		} finally {
			StandInServer.stop();
		}
	}

	@Test
	public void authorizeSignsInToThePlatform() {
		AirHost.call(context, AneFunc.Authorize, MediaType.SINAWEIBO);

		assertEquals(Arrays.asList("Authorize_Complete : {\"media_type\":\"sinaweibo\"}"),
				AirHost.events(context));
	}

	@Test
	public void shareGivesOneGiftPerPlatformSharedTo() {
		// One Gift_Get is sent per platform, in the order listed, each joining platform, 10001,
		// "1" and act7 with "|".
		assertEquals(Arrays.asList("Share_Complete : JSONObject: {\"result\":1}",
				"Gift_Get : sinaweibo|10001|1|act7"), share(MediaType.SINAWEIBO));

		assertEquals(Arrays.asList("Share_Complete : JSONObject: {\"success\":\"sinaweibo,qqweibo\"}",
				"Gift_Get : sinaweibo|10001|1|act7", "Gift_Get : qqweibo|10001|1|act7"),
				share("sinaweibo,qqweibo"));

		// a cancelled share and one with no platform leave nothing queued for the next share
		SocialShare.cancelNext();
		assertEquals(Arrays.asList("Share_Cancel : Share"), share(MediaType.SINAWEIBO));
		// An empty platform list sends no event at all, not even a cancel.
		assertEquals(Arrays.asList(), share(""));

		// an empty actId stays the gift's last field
		AirHost.call(context, AneFunc.Share, "10002", "1", "", "Cup", "We won", "http://game.example/cup",
				"http://game.example/cup.png", MediaType.SINAWEIBO);
		assertEquals(Arrays.asList("Share_Complete : JSONObject: {\"result\":1}", "Gift_Get : sinaweibo|10002|1|"),
				AirHost.events(context));
	}

	@Test
	public void aWeixinShareGivesItsGiftOnceWeixinReturnsToTheApp() {
		// A Weixin share sends nothing at first; its result waits until Weixin comes back to the
		// app.
		assertEquals(Arrays.asList(), share(MediaType.WEIXIN_TIMELINE));

		// Launching WXEntryActivity the way another app would brings Share_Complete, the gift, and
		// a Share_Weixin event naming the activity.
		AirHost.launch(WXEntryActivity.class);
		assertEquals(Arrays.asList("Share_Complete : Share", "Gift_Get : weixin_timeline|10001|1|act7",
				"Share_Weixin : WXEntryActivity"), AirHost.events(context));
	}

	@Test
	public void anUnknownUiStyleIsReportedAsAnError() {
		// An unknown style name raises IllegalArgumentException, which is caught and sent as an
		// error event rather than thrown.
		AirHost.call(context, AneFunc.InitSDK, "FANCY");

		String event = AirHost.events(context).get(0);
		assertTrue(event, event.startsWith("TryCatchException_Error : java.lang.IllegalArgumentException"));
	}
}
