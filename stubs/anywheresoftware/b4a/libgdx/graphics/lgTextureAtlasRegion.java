/*
 * Stand-in for the libGDX-for-B4A atlas region wrapper: hands each call on to a libGDX AtlasRegion.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class lgTextureAtlasRegion {
	AtlasRegion region;

	public lgTextureAtlasRegion() {
	}

	lgTextureAtlasRegion(AtlasRegion region) {
		this.region = region;
	}

	public int getRegionWidth() {
		return region.getRegionWidth();
	}

	public int getRegionHeight() {
		return region.getRegionHeight();
	}

	public int getRegionX() {
		return region.getRegionX();
	}

	public int getRegionY() {
		return region.getRegionY();
	}

	public float getU() {
		return region.getU();
	}

	public float getV() {
		return region.getV();
	}

	public float getU2() {
		return region.getU2();
	}

	public float getV2() {
		return region.getV2();
	}

	public lgTexture getTexture() {
		return new lgTexture(region.getTexture());
	}
}
