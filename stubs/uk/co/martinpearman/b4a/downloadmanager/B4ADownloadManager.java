// Stand-in for the B4A DownloadManager library, over android.app.DownloadManager.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class B4ADownloadManager {
	public static final String COLUMN_STATUS = DownloadManager.COLUMN_STATUS;
	public static final String COLUMN_REASON = DownloadManager.COLUMN_REASON;
	public static final int STATUS_FAILED = DownloadManager.STATUS_FAILED;
	public static final int STATUS_PAUSED = DownloadManager.STATUS_PAUSED;
	public static final int STATUS_SUCCESSFUL = DownloadManager.STATUS_SUCCESSFUL;
	private BroadcastReceiver receiver;

	private static DownloadManager manager(BA ba) {
		return (DownloadManager) ba.context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public void RegisterReceiver(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_downloadcomplete";
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				ba.raiseEvent(B4ADownloadManager.this, event, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
			}
		};
		ba.context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	public void UnregisterReceiver(BA ba) {
		ba.context.unregisterReceiver(receiver);
	}

	public long Enqueue(BA ba, DownloadManager.Request request) {
		return manager(ba).enqueue(request);
	}

	public SQL.CursorWrapper Query(BA ba, DownloadManager.Query query) {
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		cursor.setObject(manager(ba).query(query));
		return cursor;
	}
}
