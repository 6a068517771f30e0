// The host example: does the Adobe AIR runtime's part, and no more, under Robolectric. It creates
// the AIR app's activity and hands it to the runtime stand-in (stubs/com/adobe/fre), then runs a
// calls file (-Dcalls=example/<file>) whose lines are
//   <FREExtension class> <context type, or -> <function name> <JSON array of arguments>
//   start <Activity class>      (another app, such as WeChat, launches one of ours)
// printing each call's return value and the status events that follow. Run it with
//   mvn -q test -Dtest=AirHost -Dcalls=example/<file>
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AirHost {
	/**
	 * Keyed by class name; one instance per class lives until startApp clears the map.
	 */
	private static final Map<String, FREExtension> extensions = new HashMap<String, FREExtension>();
	/**
	 * Keyed by "class type"; a null type gives the key "class null", the same key as the type
	 * "null".
	 */
	private static final Map<String, FREContext> contexts = new HashMap<String, FREContext>();
	/** Each context's functions, asked for once when the context is created, as AIR does. */
	private static final Map<FREContext, Map<String, FREFunction>> functions = new HashMap<FREContext, Map<String, FREFunction>>();
	/** The intents that the last call or launch started, in order. */
	public static final List<Intent> started = new ArrayList<Intent>();

	/** Creates the AIR app's activity and hands it to the runtime; forgets earlier extensions. */
	public static Activity startApp() {
		Activity airActivity = Robolectric.buildActivity(Activity.class).setup().get();
		// Static in FREContext, so every context, old or new, returns this activity.
		FREContext.setActivity(airActivity);
		extensions.clear();
		contexts.clear();
		functions.clear();
		return airActivity;
	}

	/** The extension's context of this type, creating the extension once as AIR does. */
	public static FREContext context(String extensionClass, String type) throws Exception {
		FREExtension extension = extensions.get(extensionClass);
		if (extension == null) {
			extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
			extension.initialize();
			extensions.put(extensionClass, extension);
		}
		String key = extensionClass + " " + type;
		FREContext context = contexts.get(key);
		// A null context is not cached, so createContext is asked again on the next request.
		if (context == null && (context = extension.createContext(type)) != null) {
			contexts.put(key, context);
			functions.put(context, context.getFunctions());
		}
		return context;
	}

	/** Calls a function by its registered name, then launches the activities it asked to start. */
	public static FREObject call(FREContext context, String function, Object... args) {
		// Integer is tested before the Number fallback, so 5 stays an int while 60.5 or a Long
		// becomes a double; any other type throws ClassCastException.
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			if (arg instanceof String) {
				objects[i] = FREObject.newObject((String) arg);
			} else if (arg instanceof Boolean) {
				objects[i] = FREObject.newObject((Boolean) arg);
			} else if (arg instanceof Integer) {
				objects[i] = FREObject.newObject((Integer) arg);
			} else {
				objects[i] = FREObject.newObject(((Number) arg).doubleValue());
			}
		}
		started.clear();
		// An unregistered function name, or a context not made by context(), throws
		// NullPointerException here.
		FREObject result = functions.get(context).get(function).call(context, objects);
		launchStarted();
		return result;
	}

	/** The status events that the context sent since the last look, each as "code : level". */
	public static List<String> events(FREContext context) {
		List<String> events = new ArrayList<String>();
		for (String[] event : context.takeEvents()) {
			events.add(event[0] + " : " + event[1]);
		}
		return events;
	}

	/** Launches an activity as another app would. */
	public static void launch(Class<? extends Activity> activity) {
		started.clear();
		Robolectric.buildActivity(activity).setup();
		launchStarted();
	}

	/** Launches, as Android would, each activity of this app that the code asked to start. */
	private static void launchStarted() {
		Intent intent;
		// Each call removes the intent it returns, and launching may start more, so this runs
		// until none remain.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			started.add(intent);
			System.out.println("  started " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
			// Intents without a component, such as ACTION_VIEW ones, are recorded but not
			// launched.
			if (intent.getComponent() != null) {
				try {
					Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class);
					Robolectric.buildActivity(activity, intent).setup();
				} catch (ClassNotFoundException e) {
					System.out.println("  (no such activity here)");
				}
			}
		}
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		StandInServer.start();
		startApp();
		try {
			for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
				// Only a "#" in the first column marks a comment; an indented one is parsed as a
				// call.
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				System.out.println("> " + line);
				// A limit of 4 keeps a JSON argument array that holds spaces whole in words[3].
				String[] words = line.trim().split("\\s+", 4);
				if (words[0].equals("start")) {
					launch(Class.forName(words[1]).asSubclass(Activity.class));
				} else {
					FREContext context = context(words[0], words[1].equals("-") ? null : words[1]);
					if (context == null) {
						System.out.println("  no context of type " + words[1]);
						continue;
					}
					JSONArray json = new JSONArray(words.length > 3 ? words[3] : "[]");
					Object[] args = new Object[json.length()];
					for (int i = 0; i < args.length; i++) {
						args[i] = json.get(i);
					}
					System.out.println("  => " + call(context, words[2], args));
				}
				// Waits up to about 5 s (100 × 50 ms) for AsyncTask work, then runs main-looper
				// tasks, so their events are printed under this line.
				Thread.sleep(100);
				ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
				for (int i = 0; i < 100 && background.getActiveCount() > 0; i++) {
					Thread.sleep(50);
				}
				ShadowLooper.idleMainLooper();
				for (FREContext each : contexts.values()) {
					for (String event : events(each)) {
						System.out.println("  event " + event);
					}
				}
			}
		} finally {
			StandInServer.stop();
		}
	}
}
