/*
 * Checks the pelvaro extension's native functions through AirHost against Robolectric's shadows.
 * Each test starts a fresh AIR activity and default context. The tests cover the installer intent,
 * file deletion, cache trimming, the stats post that StandInServer receives, the restart alarm,
 * and the error event for a missing argument.
 */
package com.pelvaro.apk;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.adobe.fre.FREContext;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import host.AirHost;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidANETest {
	private Activity activity;
	private FREContext context;

	@Before
	public void startApp() throws Exception {
		activity = AirHost.startApp();
		context = AirHost.context(AndroidANEExtension.class.getName(), null);
	}

	@Test
	public void installerOpensTheSystemInstallerWithTheApk() {
		AirHost.call(context, "installerApkNative", "/sdcard/Download/game.apk");

		// AirHost.started is cleared before each call, so index 0 is the installer's intent.
		Intent intent = AirHost.started.get(0);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(new File("/sdcard/Download/game.apk")), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void deleteAnswersTrueThenFalseOnceTheFileIsGone() throws Exception {
		File file = new File(activity.getFilesDir(), "old.apk");
		assertTrue(file.createNewFile());

		// The first delete removes the file and answers true. The second finds nothing and answers
		// false rather than failing or sending an event.
		assertTrue(AirHost.call(context, "deleteFileNative", file.getPath()).getAsBool());
		assertFalse(file.exists());
		assertFalse(AirHost.call(context, "deleteFileNative", file.getPath()).getAsBool());
	}

	@Test
	public void trimEmptiesTheCacheDirectoryAndKeepsIt() throws Exception {
		File folder = new File(activity.getCacheDir(), "images");
		// A folder holding a file checks that trimming recurses, and the loose file checks a plain
		// top-level entry.
		assertTrue(folder.mkdirs() && new File(folder, "team.png").createNewFile());
		assertTrue(new File(activity.getCacheDir(), "update.tmp").createNewFile());

		assertTrue(AirHost.call(context, "trimCacheNative").getAsBool());
		// The cache directory itself must still exist; list() would return null and this line
		// would throw if it had been deleted.
		assertEquals(0, activity.getCacheDir().list().length);
	}

	@Test
	public void logDeviceInfoPostsThePlayerAndDeviceFactsToTheStatsServer() throws Exception {
		StandInServer.start();
		try {
			AirHost.call(context, "logDeviceInfoNative", "10001", "2");
			// The post may arrive after call returns. This polls at most 200 times, 50 ms apart,
			// about 10 s in all, before reading what the server got.
			for (int i = 0; i < 200 && StandInServer.statsReceived().isEmpty(); i++) {
				Thread.sleep(50);
			}
		} finally {
			StandInServer.stop();
		}
		Map<String, String> fields = StandInServer.statsReceived().get(0);
		assertEquals("10001", fields.get("userid"));
		assertEquals("2", fields.get("gameZone"));
		assertEquals(Build.MODEL, fields.get("phone"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), fields.get("sdk"));
		// The emulated device gives this fixed address, and the Umeng test expects the same one.
		assertEquals("02:00:00:00:00:00", fields.get("mac"));
		assertTrue(fields.get("ram").endsWith("MiB"));
		// The processor field must be a name, not a bare number such as "3".
		assertFalse("not a core index", fields.get("processor").matches("\\d+"));
	}

	@Test
	public void restartSchedulesTheGameActivityAfterTheDelay() {
		// The two times bracket the call. The alarm set for now + 5000 ms must therefore fall
		// between before + 5000 and after + 5000.
		long before = System.currentTimeMillis();
		AirHost.call(context, "restartNative", 5000);
		long after = System.currentTimeMillis();

		ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertTrue(alarm.getTriggerAtMs() >= before + 5000 && alarm.getTriggerAtMs() <= after + 5000);
		// The alarm's PendingIntent must reopen the AIR activity's own class, so the game comes
		// back after the delay.
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(activity.getClass().getName(), intent.getComponent().getClassName());
	}

	@Test
	public void aMissingArgumentIsReportedAsAnError() {
		// AirHost.events drains the queue, so index 0 in each pass is that function's own event.
		// Each function here needs an argument and is called with none.
		for (String function : new String[] { "installerApkNative", "deleteFileNative", "logDeviceInfoNative" }) {
			AirHost.call(context, function);
			assertTrue(function, AirHost.events(context).get(0).startsWith("TryCatchException_Error : "));
		}
	}
}
