/*
 * Drives the app under Robolectric for the tests. launch starts main from the package's launch
 * intent, open clicks a tagged view and builds the activity that click started, and view finds a
 * view by its tag. The box p3 shows blocks a tap inside Msgbox2's nested message loop, so answer
 * queues its click beforehand and tap guards against a box that never closes.
 */
package bridevik.madeh.ir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/** Starts the app as Android would, in a fresh process, and reaches its screens through main. */
class App {
	static main launch() {
		// Back to true, so each screen's next onCreate builds its processBA again, as on a fresh
		// process.
		main.isFirst = p1.isFirst = p2.isFirst = p3.isFirst = true;
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
		// Every player reports 125600 ms, which PlayerTest shows as 2:06.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125600, 0));
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("bridevik.madeh.ir");
		assertEquals(main.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(main.class, launcher).setup().get();
	}

	static <T extends Activity> ActivityController<T> open(Activity from, String button, Class<T> screen) {
		view(from, button).performClick();
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup();
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(Activity activity, String tag) {
		return (T) activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	static File recording(String fil) throws IOException {
		// The folder and .mp3 name under which the tests expect p3 to find a recording; the file
		// is left empty.
		File file = new File(Environment.getExternalStorageDirectory(), "bridevik/" + fil + ".mp3");
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}

	/** Answers the box that the next tap opens by pressing the button with that text. */
	static void answer(int which, String text) {
		// Posted rather than run now: the box exists only once the tap opens it, and Msgbox2's
		// loop then dispatches this message.
		new Handler(Looper.getMainLooper()).post(() -> {
			Button button = ShadowAlertDialog.getLatestAlertDialog().getButton(which);
			assertEquals(text, button.getText().toString());
			button.performClick();
		});
	}

	/** Taps a row of p3's list; a box that never returns fails the test instead of hanging it. */
	static void tap(p3 screen, int position) {
		// After 20 s the guard posts an error; the main thread throws it inside Msgbox2's loop,
		// which ends the blocked tap.
		Thread guard = new Thread(() -> {
			try {
				Thread.sleep(20000);
			} catch (InterruptedException e) {
				return;
			}
			new Handler(Looper.getMainLooper()).post(() -> {
				throw new AssertionError("the box never returned");
			});
		});
		guard.start();
		try {
			shadowOf((ListView) view(screen, "list1")).performItemClick(position);
		} finally {
			// Stops the guard once the tap returns, so no late error reaches a later test.
			guard.interrupt();
		}
	}
}
