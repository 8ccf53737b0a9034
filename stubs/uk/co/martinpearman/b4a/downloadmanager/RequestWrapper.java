// Stand-in for the B4A DownloadManager library's RequestWrapper, over DownloadManager.Request.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestWrapper extends AbsObjectWrapper<DownloadManager.Request> {
	public void Initialize(String uri) {
		setObject(new DownloadManager.Request(Uri.parse(uri)));
	}

	public void setDescription(String description) {
		getObject().setDescription(description);
	}

	public void setDestinationUri(String uri) {
		getObject().setDestinationUri(Uri.parse(uri));
	}

	public void setTitle(String title) {
		getObject().setTitle(title);
	}

	public void setVisibleInDownloadsUi(boolean visible) {
		getObject().setVisibleInDownloadsUi(visible);
	}
}
