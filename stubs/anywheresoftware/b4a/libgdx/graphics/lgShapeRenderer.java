/*
 * Stand-in for the libGDX-for-B4A shape renderer wrapper: hands each call on to a libGDX
 * ShapeRenderer, made on first use. Filled shapes are drawn with blending on, so alpha counts.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;

public class lgShapeRenderer {
	public static final ShapeRenderer.ShapeType SHAPETYPE_Filled = ShapeRenderer.ShapeType.Filled;
	private ShapeRenderer renderer;

	private ShapeRenderer renderer() {
		if (renderer == null)
			renderer = new ShapeRenderer();
		return renderer;
	}

	public void setProjectionMatrix(Matrix4 projection) {
		renderer().setProjectionMatrix(projection);
	}

	public void UpdateMatrices() {
		renderer().updateMatrices();
	}

	public void Begin(ShapeRenderer.ShapeType type) {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer().begin(type);
	}

	public void End() {
		renderer().end();
	}

	public void setColor(Color color) {
		renderer().setColor(color);
	}

	public void SetColorRGBA(float r, float g, float b, float a) {
		renderer().setColor(r, g, b, a);
	}

	public void Rect(float x, float y, float width, float height) {
		renderer().rect(x, y, width, height);
	}

	public void dispose() {
		if (renderer != null)
			renderer.dispose();
	}
}
