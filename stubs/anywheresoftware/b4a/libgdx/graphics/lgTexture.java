/*
 * Stand-in for the libGDX-for-B4A texture wrapper: hands each call on to a libGDX Texture.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

public class lgTexture {
	public static final Texture.TextureWrap WRAP_Repeat = Texture.TextureWrap.Repeat;
	Texture texture;

	public lgTexture() {
	}

	lgTexture(Texture texture) {
		this.texture = texture;
	}

	public void Initialize(String internalPath) {
		texture = new Texture(Gdx.files.internal(internalPath));
	}

	public void SetWrap(Texture.TextureWrap u, Texture.TextureWrap v) {
		texture.setWrap(u, v);
	}

	public int getWidth() {
		return texture.getWidth();
	}

	public int getHeight() {
		return texture.getHeight();
	}

	public lgTextureData GetTextureData() {
		return new lgTextureData(texture.getTextureData());
	}

	public void dispose() {
		texture.dispose();
	}

	/** The texture's data, whose pixmap comes wrapped. */
	public static class lgTextureData {
		private final TextureData data;

		lgTextureData(TextureData data) {
			this.data = data;
		}

		public void prepare() {
			data.prepare();
		}

		public lgPixmap consumePixmap() {
			return new lgPixmap(data.consumePixmap());
		}

		public boolean disposePixmap() {
			return data.disposePixmap();
		}
	}
}
