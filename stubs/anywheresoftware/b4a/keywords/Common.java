/*
 * Stand-in for the B4A runtime's Common keywords (True, False, Null, Log, CallSubNew, File, ...):
 * only those that the game calls.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Bit Bit = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static void Log(String message) {
		System.out.println(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	/** The number with at least minimumIntegers digits and at most maximumFractions decimals. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = new DecimalFormat();
		f.setGroupingUsed(false);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** Nothing waits in a message queue on the desktop: the render thread is the only one. */
	public static void DoEvents() {
	}

	/**
	 * Calls the sub of a module. A module named by a string is the class of that name (in lower case)
	 * in the caller's package; its subs are static.
	 */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		Object target = component;
		Class<?> cls = component.getClass();
		if (component instanceof String) {
			String pkg = ba.className.substring(0, ba.className.lastIndexOf('.') + 1);
			cls = Class.forName(pkg + ((String) component).toLowerCase());
			target = null;
		}
		Method m = cls.getMethod("_" + sub.toLowerCase());
		return m.invoke(target);
	}
}
