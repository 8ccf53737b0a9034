// Stand-in for the B4A runtime's ListViewWrapper: rows of two lines and a bitmap, each with its value.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;

	/**
	 * In this stub one Label styles both text lines, the second moved down half the image height;
	 * B4A's layout also has SecondLabel and ImageView for styling them apart.
	 */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper();
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		if (twoLinesAndBitmap == null) {
			twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
			TextView label = new TextView(getObject().getContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
			params.leftMargin = (int) (65 * BALayout.scale);
			label.setLayoutParams(params);
			twoLinesAndBitmap.Label.setObject(label);
		}
		return twoLinesAndBitmap;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] {text1, text2, bitmap, value});
		if (getObject().getAdapter() == null)
			getObject().setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[3];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			TextView template = getTwoLinesAndBitmap().Label.getObject();
			FrameLayout row = new FrameLayout(parent.getContext());
			ImageView image = new ImageView(parent.getContext());
			image.setImageBitmap((Bitmap) item[2]);
			int size = (int) (60 * BALayout.scale);
			row.addView(image, new FrameLayout.LayoutParams(size, size));
			for (int line = 0; line < 2; line++) {
				TextView label = new TextView(parent.getContext());
				label.setText((CharSequence) item[line]);
				label.setTextColor(template.getTextColors());
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) template.getLayoutParams());
				params.topMargin += line * size / 2;
				row.addView(label, params);
			}
			return row;
		}
	};
}
