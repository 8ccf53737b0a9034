/*
 * Launches main on a 1000 by 2000 dp screen and checks the size and place the designer script
 * gives log1 and k1, then checks that k1, k2 and k3 each start their screen.
 */
package bridevik.madeh.ir;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class MainTest {
	@Test
	public void launcherStartsMainLaidOutByItsScript() {
		main screen = App.launch();
		View log1 = App.view(screen, "log1"), k1 = App.view(screen, "k1");
		assertEquals(940, log1.getWidth());
		assertEquals(313, log1.getHeight());
		assertEquals(250, k1.getWidth());
		assertEquals(250, k1.getHeight());
		assertEquals(675, k1.getTop());
	}

	@Test
	public void buttonsOpenTheOtherScreens() {
		main screen = App.launch();
		App.open(screen, "k1", p1.class);
		App.open(screen, "k2", p2.class);
		App.open(screen, "k3", p3.class);
	}
}
