/*
 * Checks, on a 1000 by 2000 dp screen, how the designer scripts place the views of p1, p2 and p3
 * relative to each other. It also checks that p3's list shows ten rows, each holding an image of a
 * set colour and a yellow title.
 */
package bridevik.madeh.ir;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class ScreensTest {
	@Test
	public void p1AndP2AreLaidOutByTheirScripts() {
		main screen = App.launch();
		// p1 and p2 carry the same tags and the same expected layout, so one loop checks both.
		for (Activity page : new Activity[] {App.open(screen, "k1", p1.class).get(), App.open(screen, "k2", p2.class).get()}) {
			View tt = App.view(page, "tt"), list1 = App.view(page, "list1"), panel2 = App.view(page, "panel2");
			assertEquals(940, tt.getWidth());
			assertEquals(161, tt.getHeight());
			assertEquals(1980, tt.getBottom());
			assertEquals(App.view(page, "imageview1").getBottom(), panel2.getTop());
			// list1 starts 2 below panel2 and ends 10 above tt, and panel1 and label1 line up with
			// it.
			assertEquals(panel2.getBottom() + 2, list1.getTop());
			assertEquals(tt.getTop() - 10, list1.getBottom());
			assertEquals(list1.getTop(), App.view(page, "panel1").getTop());
			assertEquals(list1.getBottom(), App.view(page, "panel1").getBottom());
			assertEquals(list1.getTop(), App.view(page, "label1").getBottom());
			assertEquals(App.view(page, "imageview2").getLeft() - 10, App.view(page, "ser").getRight());
		}
	}

	@Test
	public void p3IsLaidOutAndListsTheTenRecitations() {
		p3 page = App.open(App.launch(), "k3", p3.class).get();
		ListView list1 = App.view(page, "list1");
		View tt = App.view(page, "tt"), panel1 = App.view(page, "panel1");
		assertEquals(1980, tt.getBottom());
		assertEquals(App.view(page, "imageview1").getBottom(), panel1.getTop());
		assertEquals(panel1.getBottom() + 10, list1.getTop());
		assertEquals(tt.getTop() - 10, list1.getBottom());
		// The seek bar's centre lies at x = 600.
		assertEquals(600, App.view(page, "barposition").getLeft() + App.view(page, "barposition").getWidth() / 2);
		assertEquals(10, list1.getAdapter().getCount());
		// Rows 0 to 3, 4 to 6 and 7 to 9 each share one RGB colour.
		int[] colours = {0xC62828, 0xC62828, 0xC62828, 0xC62828, 0x1565C0, 0x1565C0, 0x1565C0, 0x2E7D32, 0x2E7D32, 0x2E7D32};
		for (int i = 0; i < 10; i++) {
			// Items are the numbers 1 to 10, one more than their position.
			assertEquals(i + 1, list1.getAdapter().getItem(i));
			ViewGroup row = (ViewGroup) list1.getAdapter().getView(i, null, list1);
			TextView title = (TextView) row.getChildAt(1);
			assertEquals(Color.YELLOW, title.getCurrentTextColor());
			assertEquals(0, ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).leftMargin);
			Bitmap bitmap = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
			// Alpha is masked off; the ints widen to double, so 0x080808 is a tolerance on the
			// packed RGB number as a whole.
			assertEquals(colours[i], bitmap.getPixel(30, 30) & 0xFFFFFF, 0x080808);
		}
		// Row 0's title must match this exact text.
		assertEquals("تو آسمونهایی پیشه ، خدایی بابا", ((TextView) ((ViewGroup) list1.getAdapter().getView(0, null, list1)).getChildAt(1)).getText().toString());
	}
}
