/*
 * Drives the 360 SDK extension through AirHost. Each test gets a fresh AIR activity and the
 * extension's default context, calls one function, and checks the last status event and the
 * intents that call started. Events read as "code : level", and the SDK's answers are sent as both
 * code and level, so each answer appears twice, as in "login:1 : login:1".
 */
package com.lorraria.ane.sdk360;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.lorraria.ane.sdk360.context.NdFREExtension;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AirHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Sdk360ANETest {
	private FREContext context;

	@Before
	public void startApp() throws Exception {
		AirHost.startApp();
		// A null context type is what a calls-file line with "-" gives. AirHost creates the
		// extension once per startApp.
		context = AirHost.context(NdFREExtension.class.getName(), null);
	}

	private String lastEvent(String function, String... args) {
		// All arguments here are strings, so AirHost wraps each as a string FREObject.
		AirHost.call(context, function, (Object[]) args);
		List<String> events = AirHost.events(context);
		// Takes the last event, since one call may send several. If the call sent none, get(-1)
		// throws IndexOutOfBoundsException.
		return events.get(events.size() - 1);
	}

	@Test
	public void initStartsTheSdk() {
		assertTrue(lastEvent("NdInit").startsWith("matrix startup callback,result is {"));
	}

	@Test
	public void loginAnswersWithTheAuthorizationCodeOrAFailure() {
		assertTrue(lastEvent("NdLogin").matches("login:0:[-0-9a-f]{36} : login:0:[-0-9a-f]{36}"));

		// With this errno answer queued, the same login call reports login:1 and no authorization
		// code.
		Matrix.answerNextWith("{\"errno\":4009911,\"error_msg\":\"cancelled\"}");
		assertEquals("login:1 : login:1", lastEvent("NdLogin"));
	}

	@Test
	public void reLoginAnswersWithTheAuthorizationCode() {
		assertTrue(lastEvent("NdReLogin").startsWith("login:0:"));
		// AirHost.started holds only the last call's intents. The re-login intent carries
		// function_code 14, against 9 for exit and 2 for pay.
		assertEquals(14, AirHost.started.get(0).getIntExtra("function_code", 0));
	}

	@Test
	public void payOpensThePayScreenWithTheValuesGiven() {
		String[] values = { "gold60", "60 gold", "Dream Team", "player1", "10001", "600",
				"http://pay-notify.example/360", "order-1", "360-user", "token-1", "ext-1", "ext-2" };
		String unpaid = "data{\"error_code\":-1,\"error_msg\":\"unpaid\"}";
		assertEquals(unpaid + " : " + unpaid, lastEvent("NdPay", values));

		// Index 1 is used because the pay call starts another intent before the pay screen's
		// ContainerActivity intent.
		assertEquals(ContainerActivity.class.getName(), AirHost.started.get(1).getComponent().getClassName());
		Bundle pay = AirHost.started.get(1).getExtras();
		assertEquals(2, pay.getInt("function_code"));
		assertEquals("10", pay.getString("rate"));
		String[] keys = { "product_id", "product_name", "app_name", "app_user_name", "app_user_id", "amount",
				"notify_uri", "app_order_id", "qihoo_user_id", "access_token", "app_ext_1", "app_ext_2" };
		for (int i = 0; i < keys.length; i++) {
			// The twelve values must land one to one, in order, on these extras; the key doubles
			// as the failure message.
			assertEquals(keys[i], values[i], pay.getString(keys[i]));
		}
	}

	@Test
	public void payWithTooFewValuesIsReported() {
		// Only one value is passed where twelve are read, so the out-of-bounds exception comes
		// back in an event that begins "can1".
		assertTrue(lastEvent("NdPay", "gold60").startsWith("can1java.lang.ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void exitOpensTheQuitScreen() {
		assertEquals("exit:{\"errno\":0} : exit:{\"errno\":0}", lastEvent("NdExit"));
		assertEquals(9, AirHost.started.get(0).getIntExtra("function_code", 0));
	}
}
