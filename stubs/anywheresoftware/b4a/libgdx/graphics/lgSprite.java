/*
 * Stand-in for the libGDX-for-B4A sprite wrapper: hands each call on to a libGDX Sprite.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class lgSprite {
	private Sprite sprite;

	public void InitializeWithRegion(lgTextureAtlasRegion region) {
		sprite = new Sprite(region.region);
	}

	public void Draw(lgSpriteBatch batch) {
		sprite.draw(batch.batch);
	}

	public void SetPosition(float x, float y) {
		sprite.setPosition(x, y);
	}

	public void SetBounds(float x, float y, float width, float height) {
		sprite.setBounds(x, y, width, height);
	}

	public void SetRegion(float u, float v, float u2, float v2) {
		sprite.setRegion(u, v, u2, v2);
	}

	public void Rotate(float degrees) {
		sprite.rotate(degrees);
	}

	public float getWidth() {
		return sprite.getWidth();
	}

	public float getHeight() {
		return sprite.getHeight();
	}

	public void setX(float x) {
		sprite.setX(x);
	}

	public void setY(float y) {
		sprite.setY(y);
	}
}
