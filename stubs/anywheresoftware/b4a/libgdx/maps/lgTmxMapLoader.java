/*
 * Stand-in for the libGDX-for-B4A TMX map loader: loads a Tiled map with libGDX's TmxMapLoader.
 */
package anywheresoftware.b4a.libgdx.maps;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

public class lgTmxMapLoader {
	public TiledMap Initialize2(String internalPath) {
		return new TmxMapLoader().load(internalPath);
	}
}
