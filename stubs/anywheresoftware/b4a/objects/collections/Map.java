/*
 * Stand-in for the B4A runtime's Map collection: the members the game calls, kept in insertion
 * order.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		return map.containsKey(key) ? map.get(key) : defaultValue;
	}

	public java.util.Map<Object, Object> getObject() {
		return map;
	}
}
