// Stand-in for the B4A runtime's ActivityWrapper: loads a layout, binds and hooks its views, runs its designer script.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
	}

	public void Finish() {
		ba.activity.finish();
	}

	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		Activity activity = ba.activity;
		int first = ba.vg.getChildCount();
		// This stub inflates an Android layout resource of that name and binds views by their
		// tags, while B4A's LoadLayout reads a .bal layout file from the assets.
		LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier(layoutFile, "layout", activity.getPackageName()), ba.vg);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		for (int i = first; i < ba.vg.getChildCount(); i++) {
			View view = ba.vg.getChildAt(i);
			final String name = ((String) view.getTag()).toLowerCase(BA.cul);
			ViewWrapper<View> wrapper;
			try {
				wrapper = (ViewWrapper<View>) activity.getClass().getField("_" + name).get(activity);
			} catch (NoSuchFieldException e) {
				wrapper = new ViewWrapper<View>();
			}
			final ViewWrapper<View> sender = wrapper;
			sender.setObject(view);
			views.put(name, sender);
			if (ba.subExists(name + "_click"))
				view.setOnClickListener(v -> ba.raiseEvent(sender, name + "_click"));
			if (ba.subExists(name + "_itemclick"))
				((ListView) view).setOnItemClickListener((parent, v, position, id) -> ba.raiseEvent(sender, name + "_itemclick", position, parent.getItemAtPosition(position)));
			if (ba.subExists(name + "_checkedchange"))
				((CompoundButton) view).setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(sender, name + "_checkedchange", checked));
			if (ba.subExists(name + "_valuechanged"))
				((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar bar, int value, boolean userChanged) {
						ba.raiseEvent(sender, name + "_valuechanged", value, userChanged);
					}

					public void onStartTrackingTouch(SeekBar bar) {
					}

					public void onStopTrackingTouch(SeekBar bar) {
					}
				});
		}
		Class.forName(activity.getPackageName() + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), BALayout.scale);
	}
}
