/*
 * Stand-in for the libGDX-for-B4A sprite batch wrapper: hands each call on to a libGDX Batch.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

public class lgSpriteBatch {
	Batch batch;

	public lgSpriteBatch() {
	}

	public lgSpriteBatch(Batch batch) {
		this.batch = batch;
	}

	public void Initialize2(int size) {
		batch = new SpriteBatch(size);
	}

	public void Begin() {
		batch.begin();
	}

	public void End() {
		batch.end();
	}

	public void DrawTex(lgTexture texture, float x, float y) {
		batch.draw(texture.texture, x, y);
	}

	public void DrawTex3(lgTexture texture, float x, float y, float width, float height, float u, float v, float u2,
			float v2) {
		batch.draw(texture.texture, x, y, width, height, u, v, u2, v2);
	}

	public void DrawRegion(lgTextureAtlasRegion region, float x, float y) {
		batch.draw(region.region, x, y);
	}

	public void setProjectionMatrix(Matrix4 projection) {
		batch.setProjectionMatrix(projection);
	}

	public Batch getObject() {
		return batch;
	}

	public void dispose() {
		batch.dispose();
	}
}
