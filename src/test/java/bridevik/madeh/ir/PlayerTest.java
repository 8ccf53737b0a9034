/*
 * Tests p3's player: before each test main starts and k3 opens p3, and the test keeps its
 * controller, the activity and its bpl toggle. Tapping a row plays its recording once
 * App.recording has created the file, and every player reports the 125600 ms duration that
 * App.launch set. idle steps the paused main looper by virtual time, which runs p3's timed updates
 * of the seek bar, the position label and bpl.
 */
package bridevik.madeh.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	main home;
	ActivityController<p3> controller;
	p3 screen;
	ToggleButton bpl;

	@Before
	public void openP3() {
		home = App.launch();
		controller = App.open(home, "k3", p3.class);
		screen = controller.get();
		bpl = App.view(screen, "bpl");
	}

	MediaPlayer player() {
		return screen._mp.getObject();
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void tappingAStoredRecitationPlaysIt() throws Exception {
		// Row 1 plays ma91092803, the file after row 0's ma91092802.
		String path = App.recording("ma91092803").getPath();
		App.tap(screen, 1);
		assertEquals(DataSource.toDataSource(path), shadowOf(player()).getDataSource());
		assertTrue(player().isPlaying());
		assertTrue(bpl.isChecked());
	}

	@Test
	public void toggleBplPlaysAndPauses() throws Exception {
		App.recording("ma91092802");
		App.tap(screen, 0);
		bpl.performClick();
		assertFalse(player().isPlaying());
		bpl.performClick();
		assertTrue(player().isPlaying());
	}

	@Test
	public void onlyAUsersMoveOfTheBarSeeks() throws Exception {
		App.recording("ma91092802");
		App.tap(screen, 0);
		bpl.performClick();
		SeekBar bar = App.view(screen, "barposition");
		// A change the user did not make must not seek, so the position stays 0.
		bar.setProgress(80);
		idle(0);
		assertEquals(0, player().getCurrentPosition());
		// With userChanged true, 50 on the bar seeks to 50% of 125600 ms, which is 62800 ms, and
		// playback starts again.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		assertTrue(player().isPlaying());
		assertTrue(bpl.isChecked());
		idle(0);
		assertEquals(62800, player().getCurrentPosition());
	}

	@Test
	public void eachTickShowsProgressWhilePlayingAndClearsBplOtherwise() throws Exception {
		App.recording("ma91092802");
		App.tap(screen, 0);
		// 32000 of 125600 ms is 25.48%, shown as 25; the label gives 0:32, then the duration,
		// 125.6 s, rounded to 2:06.
		idle(32000);
		assertEquals(25, ((SeekBar) App.view(screen, "barposition")).getProgress());
		assertEquals("0:32 (2:06)", ((TextView) App.view(screen, "lblposition")).getText().toString());
		assertTrue(bpl.isChecked());
		player().pause();
		// A tick while the player is paused clears bpl.
		idle(1000);
		assertFalse(bpl.isChecked());
		// Rounding to whole seconds carries: 59500 ms becomes 60 s, shown as 1:00, and 604999 ms
		// becomes 605 s, shown as 10:05.
		assertEquals("1:00", p3._converttotimeformat(59500));
		assertEquals("10:05", p3._converttotimeformat(604999));
	}

	@Test
	public void ttOpensTheStorePage() {
		App.view(screen, "tt").performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://cafebazaar.ir/app/?id=ayat.madeh.ir", started.getDataString());
	}

	@Test
	public void backOpensMainAndFinishesP3() {
		MediaPlayer player = player();
		// Back starts main and finishes p3; the pause that follows must release the player to the
		// END state and unregister the download receiver.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
	}

	@Test
	public void pauseAndResumeStopAndRestartPlayback() throws Exception {
		App.recording("ma91092802");
		App.tap(screen, 0);
		controller.pause();
		assertFalse(player().isPlaying());
		// No message is left in the main looper, so the position updates stopped with the pause.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		controller.resume();
		// After resume, playback starts from the beginning: the label reads 0:00, then 0:02 two
		// seconds later.
		idle(0);
		assertTrue(player().isPlaying());
		assertEquals("0:00 (2:06)", ((TextView) App.view(screen, "lblposition")).getText().toString());
		idle(2000);
		assertEquals("0:02 (2:06)", ((TextView) App.view(screen, "lblposition")).getText().toString());
		controller.pause();
		// Opening p3 again after a pause finishes the old instance and keeps the new one.
		p3 next = App.open(home, "k3", p3.class).get();
		assertTrue(screen.isFinishing());
		assertFalse(next.isFinishing());
	}
}
