// Stand-in for the B4A runtime's Msgbox: the open modal box, closed when its activity pauses.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	public static AlertDialog current;

	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		if (current != null)
			current.dismiss();
	}
}
