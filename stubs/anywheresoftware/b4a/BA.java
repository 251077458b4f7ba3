/*
 * Stand-in for the B4A runtime's BA (the per-module runtime context). Only the members the game
 * calls: the sub table found by name, raising events and subs by name, and the value conversions.
 */
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Object eventsTarget;
	public final String className;
	public HashMap<String, Method> htSubs;
	private Exception lastException;

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Fills the sub table with the class's subs (methods named _lowercase), keyed by name. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().toLowerCase(), m);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Runs the sub named "_" + event (case-insensitive) with the params; null when there is none. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		Method m = htSubs == null ? null : htSubs.get("_" + event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub not found: " + event + " in " + className);
			return null;
		}
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	/** The position of the first value equal to test, or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test.equals(values[i]))
				return i;
		}
		return -1;
	}

	/** A type's public fields as [name=value, ...]. */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
