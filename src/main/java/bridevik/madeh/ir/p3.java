/*
 * Runs a list-and-player screen on the B4A runtime. onCreate builds the shared processBA on first
 * launch and polls with WaitForLayout until the layout has a width. afterFirstLayout then creates
 * the activity BA, runs the globals and raises activity_create and activity_resume, which
 * processBA routes to the matching underscore-prefixed static handlers. Tapping a row sets _fil,
 * _url1 and _tag and calls _bplay, which plays the mp3 from external storage or offers a download
 * whose completion event calls _bplay again. A one-second timer copies the player position to the
 * seek bar, label and toggle, and every handler reaches views and player through mostCurrent.
 */
package bridevik.madeh.ir;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class p3 extends Activity implements B4AActivity{
	/**
	 * Instance the static handlers act on: set in onCreate and onResume, cleared in onPause, and
	 * compared by ResumeMessage to drop a resume aimed at a replaced instance.
	 */
	public static p3 mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout sets it once the layout has been measured, so
	 * further polls stop.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it decides whether onCreate builds processBA
	 * or finishes a stale instance, and it is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it without keeping a dead activity reachable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answer to whether an activity_keypress handler exists; null means it has not
     * been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Posted by onResume so activity_resume runs after the current call returns; it does nothing if
 * the activity was collected or another instance has become mostCurrent.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(android.app.Activity activity) {
	        this.activity = new WeakReference<Activity>(activity);
	    }
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent !=  activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (p3) Resume **");

		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);

		}
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, from the application context so
        // it outlives this activity, and loads this class's handler methods; later creations reuse
        // it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "bridevik.madeh.ir", "bridevik.madeh.ir.p3");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An earlier instance that was paused but not finished is closed here, so only one
			// copy of the screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (p3).");
				p.finish();
			}
		}
        // This must run before setContentView below, because Android rejects window features once
        // content has been set.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // The shared activity BA stays null until afterFirstLayout fills it with this instance's
        // BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views are not created here because the layout has no size until Android measures it; the
		// 5 ms poll waits for that.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0, then fixes the measured width and
	 * height into the layout params and calls afterFirstLayout once. For example, a first poll
	 * sees width 0 and re-posts, and a later poll sees a real width and proceeds.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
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
	/**
	 * The order matters: both BAs must exist before the wrappers, the globals must create the
	 * wrapper objects before activity_create loads the layout into them, and isFirst is cleared
	 * only after the create event has seen it.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "bridevik.madeh.ir", "bridevik.madeh.ir.p3");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        Common.Log("** Activity (p3) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while the create event ran, this one skips its
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (p3) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection because it does not exist below Honeycomb;
        // it makes onCreateOptionsMenu pick up items added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, and items keep the order in which they were added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when there are no items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // setShowAsAction is also reached by reflection, for the same API-level reason
                    // as invalidateOptionsMenu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item whose event is "Save" raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
			
		return true;
	}   
/**
 * Raises the item's click event with the menu title as the sender and always reports the click as
 * handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;  
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return p3.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // If the handler returns true or null, the key is consumed; if it returns false for Back,
        // the activity is finished here. With this file's _activity_keypress, which returns false
        // for every key, Back reaches that branch and other keys fall through to the default
        // handling.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Works like onKeyDown for activity_keyup, but has no Back special case.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the intent so that getIntent returns the newest one; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		// Open dialogs are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (p3) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // The instance is cleared so that a pending ResumeMessage for it is ignored.
        mostCurrent = null;
        // Only a pause that is not a finish leaves a reference, so that a recreated instance can
        // close this one in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
			// Results are handed to processBA, which routes them to whichever wrapper started the
			// request.
			processBA.onActivityResult(requestCode, resultCode, data);
		}
	/**
	 * Raises the globals event, which runs _globals and gives this instance fresh wrapper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _download_address = "";
public static String _download_filename = "";
/**
 * Id of the last enqueued download. It is static, so it survives recreation of the activity; it is
 * 0 until the first enqueue.
 */
public static long _downloadid = 0L;
/**
 * Base file name without extension, used both for the local path /bridevik/<name>.mp3 and for the
 * download title.
 */
public static String _fil = "";
public static String _tag = "";
/**
 * Download source for the row that was selected last.
 */
public static String _url1 = "";
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.ListViewWrapper _list1 = null;
public uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _downloadmanager1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barposition = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblposition = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _bpl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _tt = null;
public bridevik.madeh.ir.main _main = null;
public bridevik.madeh.ir.p1 _p1 = null;
public bridevik.madeh.ir.p2 _p2 = null;
public bridevik.madeh.ir.end1 _end1 = null;

/**
 * Loads layout "p3" into the wrappers made by _globals and starts a 1000 ms timer. It adds ten
 * rows with values 1 to 10, which _list1_itemclick matches; rows 1–4, 5–7 and 8–10 share a bitmap
 * each.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("p3",mostCurrent.activityBA);
mostCurrent._timer1.Initialize(processBA,"timer1",1000);
mostCurrent._mp.Initialize();
mostCurrent._list1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._list1.getTwoLinesAndBitmap().Label.setLeft(0);
mostCurrent._list1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._list1.AddTwoLinesAndBitmap2("تو آسمونهایی پیشه ، خدایی بابا","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"karimi.jpg").getObject(),1);
mostCurrent._list1.AddTwoLinesAndBitmap2("آسمان دامنم را غرق انجم میکنم","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"karimi.jpg").getObject(),2);
mostCurrent._list1.AddTwoLinesAndBitmap2("شام را ویران کردم با ناله ی بابا بیا","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"karimi.jpg").getObject(),3);
mostCurrent._list1.AddTwoLinesAndBitmap2("ای کشته ی دور از وطن","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"karimi.jpg").getObject(),4);
mostCurrent._list1.AddTwoLinesAndBitmap2("خسته شدی بابا جون","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gholizade1.jpg").getObject(),5);
mostCurrent._list1.AddTwoLinesAndBitmap2("اشک من پیوسته - پایم از ره خسته","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gholizade1.jpg").getObject(),6);
mostCurrent._list1.AddTwoLinesAndBitmap2("پر پریدنم دیگه ، جون نداره پر بگیره","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gholizade1.jpg").getObject(),7);
mostCurrent._list1.AddTwoLinesAndBitmap2("روی نیزه ها بودی و من ","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helali.jpg").getObject(),8);
mostCurrent._list1.AddTwoLinesAndBitmap2("محشر رقیه است","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helali.jpg").getObject(),9);
mostCurrent._list1.AddTwoLinesAndBitmap2("سرت کجاست بابا انگشترت کجاست","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helali.jpg").getObject(),10);
return "";
}
/**
 * Back opens main and finishes this screen; every key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Pause();};
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The receiver is registered again in _activity_resume; a closed screen also releases its player.
mostCurrent._downloadmanager1.UnregisterReceiver(processBA);
if (_userclosed) { 
mostCurrent._mp.Release();};
return "";
}
/**
 * Play continues the paused audio, and the direct tick refreshes the bar and label at once instead
 * of after a second.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._downloadmanager1.RegisterReceiver(processBA,"DownloadManager1");
mostCurrent._mp.Play();
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1_tick();
return "";
}
/**
 * The bar runs 0–100 as a percentage of duration: value 25 with a 200000 ms track seeks to 50000
 * ms. Only user moves are acted on, so the timer's own setValue does not cause a seek.
 */
public static String  _barposition_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
mostCurrent._mp.setPosition((int) ((_value/(double)100)*mostCurrent._mp.getDuration()));
if (!mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Play();};
_timer1_tick();
 };
return "";
}
/**
 * Playback follows the toggle's current state.
 */
public static String  _bpl_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._bpl.getChecked()) { 
mostCurrent._mp.Play();
 }else {
mostCurrent._mp.Pause();
 };
return "";
}
/**
 * Creates the /bridevik folder if needed, then plays the selected file if it exists, or otherwise
 * asks whether to download it.
 */
public static String  _bplay() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/bridevik/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/bridevik");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/bridevik/"+mostCurrent._fil+".mp3")) { 
// The player is paused and the toggle unchecked before the new file loads, then both are set to
// playing.
mostCurrent._mp.Pause();
mostCurrent._bpl.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/bridevik/"+mostCurrent._fil+".mp3");
mostCurrent._mp.Play();
mostCurrent._bpl.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
// file not on storage yet: offer to download it
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2("آیا مایلید فایل مداحی را دانلود نمایید؟"+anywheresoftware.b4a.keywords.Common.CRLF+"با یک بار دانلود فایلهای مداحی ، دیگر نیازی به اینترنت و دانلود نخواهید داشت","نیاز به دانلود ","دانلود","","خیر",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
// Enqueues a download of _url1; playback starts later from the completion event.
_downloadbutton();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow("فایل صدا موجود نیست",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Rounds to whole seconds before splitting, so 125400 ms gives 125 s, which is shown as "2:05",
 * and 59600 ms gives "1:00". Minutes use at least one digit and seconds exactly two.
 */
public static String  _converttotimeformat(int _milli) throws Exception{
int _seconds = 0;
int _minutes = 0;
_seconds = (int) (anywheresoftware.b4a.keywords.Common.Round(_milli/(double)1000));
_minutes = (int) (anywheresoftware.b4a.keywords.Common.Floor(_seconds/(double)60));
_seconds = _seconds%60;
return anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,1,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconds,2,0);
}
public static String  _downloadbutton() throws Exception{
uk.co.martinpearman.b4a.downloadmanager.RequestWrapper _r = null;
_r = new uk.co.martinpearman.b4a.downloadmanager.RequestWrapper();
_r.Initialize(mostCurrent._url1);
_r.setDescription(mostCurrent._tag);
_r.setDestinationUri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/bridevik/"+mostCurrent._fil+".mp3"));
_r.setTitle(mostCurrent._fil+".mp3");
_r.setVisibleInDownloadsUi(anywheresoftware.b4a.keywords.Common.True);
_downloadid = mostCurrent._downloadmanager1.Enqueue(processBA,_r.getObject());
return "";
}
public static String  _downloadmanager1_downloadcomplete(long _id) throws Exception{
uk.co.martinpearman.b4a.downloadmanager.QueryWrapper _q = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _status = 0;
int _reason = 0;
// only react to the download this activity enqueued
if (_id==_downloadid) { 
// The request is looked up by id, and only the first row's status is read.
_q = new uk.co.martinpearman.b4a.downloadmanager.QueryWrapper();
_q.Initialize();
_q.SetFilterById(_downloadid);
_c = mostCurrent._downloadmanager1.Query(processBA,_q.getObject());
if (_c.getRowCount()>0) { 
_c.setPosition(0);
_status = _c.GetInt(mostCurrent._downloadmanager1.COLUMN_STATUS);
if (_status==mostCurrent._downloadmanager1.STATUS_FAILED) { 
_reason = _c.GetInt(mostCurrent._downloadmanager1.COLUMN_REASON);
 }else if (_status==mostCurrent._downloadmanager1.STATUS_PAUSED) { 
_reason = _c.GetInt(mostCurrent._downloadmanager1.COLUMN_REASON);
 };
// On success, _bplay finds the file now present under _fil and plays it.
if (_status==mostCurrent._downloadmanager1.STATUS_SUCCESSFUL) { 
_bplay();
 };
 }else {
anywheresoftware.b4a.keywords.Common.Log("The DownloadManager has no trace of our request, it could have been cancelled by the user using the Android Downloads app or an unknown error has occurred.");
 };
// The cursor is closed only on the path where a query was made.
_c.Close();
 };
return "";
}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Runs on every creation, so _fil, _tag and _url1 reset to "" and the selection does not survive
 * recreation, while the static _downloadid does.
 */
public static String  _globals() throws Exception{
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._fil = "";
mostCurrent._list1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._downloadmanager1 = new uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager();
mostCurrent._tag = "";
mostCurrent._url1 = "";
mostCurrent._barposition = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblposition = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._bpl = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._tt = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Matches the row value from _activity_create: 1–4, 5–7 and 8–10 each use a different server. Each
 * match sets tag, file name and URL, then calls _bplay; any other value does nothing.
 */
public static String  _list1_itemclick(int _position,Object _value) throws Exception{
if (_value.equals(1)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "ma91092802";
mostCurrent._url1 = "http://media.fotros.ir/Media/Archive/02_Mahe_Safar/01_Shahadat_Hazrat_Roghayieh/1391/01_Chizar/910928/ma91092802.mp3";
_bplay();
 };
if (_value.equals(2)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "ma91092803";
mostCurrent._url1 = "http://media.fotros.ir/Media/Archive/02_Mahe_Safar/01_Shahadat_Hazrat_Roghayieh/1391/01_Chizar/910928/ma91092803.mp3";
_bplay();
 };
if (_value.equals(3)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "ma91092804";
mostCurrent._url1 = "http://media.fotros.ir/Media/Archive/02_Mahe_Safar/01_Shahadat_Hazrat_Roghayieh/1391/01_Chizar/910928/ma91092804.mp3";
_bplay();
 };
if (_value.equals(4)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "ma91092806";
mostCurrent._url1 = "http://media.fotros.ir/Media/Archive/02_Mahe_Safar/01_Shahadat_Hazrat_Roghayieh/1391/01_Chizar/910928/ma91092806.mp3";
_bplay();
 };
if (_value.equals(5)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "1";
mostCurrent._url1 = "http://downloads.example/mp3/vahid_gholizade/moharam1392/3/1.mp3";
_bplay();
 };
if (_value.equals(6)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "2";
mostCurrent._url1 = "http://downloads.example/mp3/vahid_gholizade/moharam1392/3/2.mp3";
_bplay();
 };
if (_value.equals(7)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "3";
mostCurrent._url1 = "http://downloads.example/mp3/vahid_gholizade/moharam1392/3/3.mp3";
_bplay();
 };
if (_value.equals(8)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "920815003";
mostCurrent._url1 = "http://files.behesht.info/ceremony/920815003.mp3";
_bplay();
 };
if (_value.equals(9)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "920815004";
mostCurrent._url1 = "http://files.behesht.info/ceremony/920815004.mp3";
_bplay();
 };
if (_value.equals(10)) { 
mostCurrent._tag = "دانلود مداحی";
mostCurrent._fil = "920815001";
mostCurrent._url1 = "http://files.behesht.info/ceremony/920815001.mp3";
_bplay();
 };
return "";
}
/**
 * Resets the static values when the process globals are initialized.
 */
public static String  _process_globals() throws Exception{
_download_address = "";
_download_filename = "";
_downloadid = 0L;
return "";
}
/**
 * While playing, the bar shows position over duration as a percentage: 30000 of 120000 ms gives
 * 25, with the label "0:30 (2:00)". Otherwise the toggle is unchecked.
 */
public static String  _timer1_tick() throws Exception{
if ((mostCurrent._mp.IsPlaying())) { 
mostCurrent._barposition.setValue((int) ((double) mostCurrent._mp.getPosition()/mostCurrent._mp.getDuration()*100.0));
mostCurrent._lblposition.setText(_converttotimeformat(mostCurrent._mp.getPosition())+" ("+_converttotimeformat(mostCurrent._mp.getDuration())+")");
mostCurrent._bpl.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._bpl.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Opens a fixed web address with ACTION_VIEW, so any app that handles that link can show it.
 */
public static String  _tt_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,"http://cafebazaar.ir/app/?id=ayat.madeh.ir");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_intent1.getObject());
return "";
}
}
