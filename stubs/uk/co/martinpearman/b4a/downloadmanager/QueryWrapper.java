// Stand-in for the B4A DownloadManager library's QueryWrapper, over DownloadManager.Query.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;

import anywheresoftware.b4a.AbsObjectWrapper;

public class QueryWrapper extends AbsObjectWrapper<DownloadManager.Query> {
	public void Initialize() {
		setObject(new DownloadManager.Query());
	}

	public void SetFilterById(long id) {
		getObject().setFilterById(id);
	}
}
