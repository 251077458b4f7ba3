/*
 * Stand-in for the libGDX-for-B4A texture atlas wrapper: hands each call on to a libGDX
 * TextureAtlas. A region that the atlas lacks is null.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class lgTextureAtlas {
	private TextureAtlas atlas;

	public void InitializeWithFile(String internalPath) {
		atlas = new TextureAtlas(Gdx.files.internal(internalPath));
	}

	public lgTextureAtlasRegion FindRegion(String name) {
		return wrap(atlas.findRegion(name));
	}

	public lgTextureAtlasRegion FindRegion2(String name, int index) {
		return wrap(atlas.findRegion(name, index));
	}

	private static lgTextureAtlasRegion wrap(AtlasRegion region) {
		return region == null ? null : new lgTextureAtlasRegion(region);
	}

	public void dispose() {
		atlas.dispose();
	}
}
