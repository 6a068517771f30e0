// Working replacement for the game's two HTTP servers, which can't be had here, on 127.0.0.1
// port 80 (stubs/hosts maps their names there):
// - the stats server (http://stats.example/gameinfo/): prints and keeps the posted form fields;
// - the share server (http://share-server.example/share/check): answers {"ret":1} when userid,
//   gameZone or actId is missing or empty, {"ret":2} when userid and gameZone are not a team in
//   teams.json, and {"ret":0,"data":<the team>} otherwise.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {
	private static HttpServer server;
	private static final List<Map<String, String>> statsReceived =
			Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/gameinfo/", exchange -> {
			Map<String, String> fields = readForm(exchange);
			System.out.println("stats server received " + fields);
			statsReceived.add(fields);
			answer(exchange, "{}");
		});
		server.createContext("/share/check", exchange -> answer(exchange, checkShare(readForm(exchange))));
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The forms the stats server received, oldest first. */
	public static List<Map<String, String>> statsReceived() {
		synchronized (statsReceived) {
			return new ArrayList<Map<String, String>>(statsReceived);
		}
	}

	private static String checkShare(Map<String, String> fields) throws IOException {
		for (String name : new String[] { "userid", "gameZone", "actId" }) {
			if (fields.get(name) == null || fields.get(name).isEmpty()) {
				return "{\"ret\":1}";
			}
		}
		try (InputStream in = StandInServer.class.getResourceAsStream("teams.json")) {
			JSONArray teams = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			for (int i = 0; i < teams.length(); i++) {
				JSONObject team = teams.getJSONObject(i);
				if (team.getString("userid").equals(fields.get("userid"))
						&& team.getString("gameZone").equals(fields.get("gameZone"))) {
					return new JSONObject().put("ret", 0).put("data", team).toString();
				}
			}
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		return "{\"ret\":2}";
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				String[] nameValue = pair.split("=", 2);
				fields.put(URLDecoder.decode(nameValue[0], "UTF-8"),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
			}
		}
		return fields;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
