/*
 * Stand-in for the libGDX-for-B4A bitmap font wrapper: hands each call on to a libGDX BitmapFont;
 * text bounds are measured with a GlyphLayout.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class lgBitmapFont {
	public static final Texture.TextureFilter FILTER_Nearest = Texture.TextureFilter.Nearest;
	private BitmapFont font;

	public lgBitmapFont() {
	}

	public lgBitmapFont(BitmapFont font) {
		this.font = font;
	}

	public void SetColorRGBA(float r, float g, float b, float a) {
		font.setColor(r, g, b, a);
	}

	public void Draw(lgSpriteBatch batch, String text, float x, float y) {
		font.draw(batch.batch, text, x, y);
	}

	public TextBounds GetBounds(String text) {
		GlyphLayout layout = new GlyphLayout(font, text);
		return new TextBounds(layout.width);
	}

	public void SetTextureFilter(Texture.TextureFilter min, Texture.TextureFilter mag) {
		for (com.badlogic.gdx.graphics.g2d.TextureRegion region : font.getRegions())
			region.getTexture().setFilter(min, mag);
	}

	/**
	 * Scale sets the font's scale outright in this stub, whereas the library's Scale adds the
	 * amount to the current scale.
	 */
	public void Scale(float scale) {
		font.getData().setScale(scale);
	}

	public void dispose() {
		font.dispose();
	}

	public static class TextBounds {
		public final float Width;

		TextBounds(float width) {
			Width = width;
		}
	}
}
