/*
 * Tests how p3 handles a recitation whose file is missing: a tap opens a box, a positive answer
 * queues a DownloadManager request, and a toast reports the missing file. download opens p3
 * through k3, queues the answer and taps a row. complete sets the status of p3's current request,
 * creates the target file, broadcasts ACTION_DOWNLOAD_COMPLETE with the given id and runs the main
 * looper so that p3's receiver reacts.
 */
package bridevik.madeh.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * The toast text the tests expect after tapping a row whose file is absent.
	 */
	static final String MISSING = "فایل صدا موجود نیست";
	main home;
	DownloadManager manager;

	@Before
	public void launch() {
		home = App.launch();
		manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
	}

	ActivityController<p3> download(int position) {
		ActivityController<p3> controller = App.open(home, "k3", p3.class);
		// Queued first, because the tap blocks in the box until a button is clicked.
		App.answer(DialogInterface.BUTTON_POSITIVE, "دانلود");
		App.tap(controller.get(), position);
		return controller;
	}

	void complete(long id, int status) throws Exception {
		ShadowDownloadManager downloads = shadowOf(manager);
		// After manager.remove the shadow no longer holds the request, so the status is set only
		// while it still does.
		if (downloads.getRequest(p3._downloadid) != null)
			shadowOf(downloads.getRequest(p3._downloadid)).setStatus(status);
		// The file exists in every case, so only the id and status can keep p3 from playing.
		App.recording(p3._fil);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aMissingRecitationIsOfferedForDownload() {
		download(0);
		File dir = new File(Environment.getExternalStorageDirectory(), "bridevik");
		assertTrue(dir.isDirectory());
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
		// Row 0 maps to this address, and its last segment names the file in the bridevik folder.
		assertEquals("http://media.fotros.ir/Media/Archive/02_Mahe_Safar/01_Shahadat_Hazrat_Roghayieh/1391/01_Chizar/910928/ma91092802.mp3", request.getUri().toString());
		assertEquals(Uri.parse("file://" + dir + "/ma91092802.mp3"), request.getDestination());
		assertEquals("ma91092802.mp3", request.getTitle());
		assertEquals("دانلود مداحی", request.getDescription());
		assertTrue(request.getVisibleInDownloadsUi());
		assertEquals(MISSING, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// Answering no on row 4 queues nothing more, yet the missing-file toast still shows.
		App.answer(DialogInterface.BUTTON_NEGATIVE, "خیر");
		App.tap(p3.mostCurrent, 4);
		assertEquals(1, shadowOf(manager).getRequestCount());
		assertEquals(MISSING, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachFinishedDownloadPlays() throws Exception {
		p3 screen = download(0).get();
		// The first queued request has id 0, the same id that getRequest(0) reads in the test
		// above.
		complete(0, DownloadManager.STATUS_SUCCESSFUL);
		assertTrue(screen._mp.IsPlaying());
		assertTrue(screen._bpl.getChecked());
		screen._bpl.getObject().performClick();
		App.answer(DialogInterface.BUTTON_POSITIVE, "دانلود");
		App.tap(screen, 1);
		complete(1, DownloadManager.STATUS_SUCCESSFUL);
		assertTrue(screen._mp.IsPlaying());
	}

	@Test
	public void otherOutcomesPlayNothing() throws Exception {
		p3 screen = download(0).get();
		// Id 7 matches no request, and a failed request 0 must not play either.
		complete(7, DownloadManager.STATUS_SUCCESSFUL);
		complete(0, DownloadManager.STATUS_FAILED);
		assertFalse(screen._mp.IsPlaying());
		screen = download(1).get();
		complete(1, DownloadManager.STATUS_PAUSED);
		assertFalse(screen._mp.IsPlaying());
		screen = download(2).get();
		// With request 2 removed, the completion can only be logged, as the last assertion checks.
		manager.remove(2);
		complete(2, DownloadManager.STATUS_SUCCESSFUL);
		assertFalse(screen._mp.IsPlaying());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(log -> log.msg.startsWith("The DownloadManager has no trace of our request")));
	}

	@Test
	public void pausingP3ClosesAnOpenBox() {
		ActivityController<p3> controller = App.open(home, "k3", p3.class);
		// Posted so the pause runs while the box is open; the test expects the box to close with
		// no request queued.
		new android.os.Handler(Looper.getMainLooper()).post(controller::pause);
		App.tap(controller.get(), 0);
		assertEquals(0, shadowOf(manager).getRequestCount());
		assertEquals(MISSING, ShadowToast.getTextOfLatestToast());
	}
}
