/*
 * Starts the app's first screen in two phases: onCreate shows an empty BALayout and posts
 * WaitForLayout, which retries every 5 ms until that layout has a width, and afterFirstLayout then
 * builds the activity's BA over the process-wide processBA, runs p3's process globals once and
 * raises activity_create, which loads the "main" layout. The static fields mostCurrent, isFirst
 * and afterFirstLayout carry state across these steps. Clicks on k1, k2 and k3 reach the matching
 * click methods and each starts p1, p2 or p3.
 */
package bridevik.madeh.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			// Runs only on the first creation in the process; later creations reuse this processBA
			// and the subs it loaded.
			processBA = new BA(this.getApplicationContext(), null, null, "bridevik.madeh.ir", "bridevik.madeh.ir.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        // Requested before setContentView, because Android refuses window features once content is
        // set.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// Width stays 0 until the first layout pass, so the check is posted again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "bridevik.madeh.ir", "bridevik.madeh.ir.main");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Runs even while paused; isFirst becomes _activity_create's argument before it is
        // cleared.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    public static Class<?> getObject() {
		return main.class;
	}
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		    p3._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public bridevik.madeh.ir.p1 _p1 = null;
public bridevik.madeh.ir.p2 _p2 = null;
public bridevik.madeh.ir.p3 _p3 = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _k1_click() throws Exception{
// _p1 is never assigned, but getObject is static, so the null reference is not dereferenced.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._p1.getObject());
return "";
}
public static String  _k2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._p2.getObject());
return "";
}
public static String  _k3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._p3.getObject());
return "";
}
}
