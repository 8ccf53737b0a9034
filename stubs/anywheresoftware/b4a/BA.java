// Stand-in for the B4A runtime's BA (event bus and context of a module), written from this project's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		boolean isActivityPaused;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	/**
	 * Empty in this stub; B4A's BA passes each result on to the object registered for that request
	 * code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method sub = sharedProcessBA.htSubs.get(event.toLowerCase(cul));
		if (sub == null && throwErrorIfMissing)
			throw new RuntimeException("Sub " + event + " was not found.");
		if (sub == null || (sharedProcessBA.isActivityPaused && !allowDuringPause))
			return null;
		try {
			return sub.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}
}
