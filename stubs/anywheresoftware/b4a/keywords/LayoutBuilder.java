// Stand-in for the B4A runtime's LayoutBuilder: keeps the designer scripts' scale rate.
package anywheresoftware.b4a.keywords;

public class LayoutBuilder {
	public static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
}
