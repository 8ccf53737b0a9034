// Stand-in for the B4A runtime's MediaPlayerWrapper over android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	/**
	 * Only the joined path is used; B4A also opens DirAssets files through the asset manager.
	 */
	public void Load(String dir, String fileName) throws IOException {
		getObject().reset();
		getObject().setDataSource(Common.File.Combine(dir, fileName));
		getObject().prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public void Release() {
		getObject().release();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int position) {
		getObject().seekTo(position);
	}

	public int getDuration() {
		return getObject().getDuration();
	}
}
