/*
 * Shows the p1 screen in two phases: onCreate creates processBA on the first creation, shows an
 * empty BALayout and posts WaitForLayout, which polls every 5 ms until the layout has a width,
 * pins its size and calls afterFirstLayout. That method builds the activity's BA over processBA
 * and raises activity_create with isFirst, so _activity_create loads the "p1" layout.
 */
package bridevik.madeh.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class p1 extends Activity {
	public static p1 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Separate from main's processBA, so the sub table it shares holds only p1's static methods.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bridevik.madeh.ir", "bridevik.madeh.ir.p1");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared on every creation, so a recreated activity waits for its own first layout before
		// loading.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the params with the measured pixels, the same width and height LoadLayout
			// later passes to the designer script.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "bridevik.madeh.ir", "bridevik.madeh.ir.p1");
        _activity = new ActivityWrapper(activityBA, "activity");
        Common.Log("** Activity (p1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    public static Class<?> getObject() {
		return p1.class;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("p1",mostCurrent.activityBA);
return "";
}
}
