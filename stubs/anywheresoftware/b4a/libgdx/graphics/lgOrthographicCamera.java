/*
 * Stand-in for the libGDX-for-B4A orthographic camera wrapper: hands each call on to a libGDX
 * OrthographicCamera.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class lgOrthographicCamera {
	OrthographicCamera camera;

	public void Initialize2(float viewportWidth, float viewportHeight) {
		camera = new OrthographicCamera(viewportWidth, viewportHeight);
	}

	public void SetToOrtho2(boolean yDown, float viewportWidth, float viewportHeight) {
		camera.setToOrtho(yDown, viewportWidth, viewportHeight);
	}

	public void Update() {
		camera.update();
	}

	public OrthographicCamera getObject() {
		return camera;
	}

	public Matrix4 getCombined() {
		return camera.combined;
	}

	public Matrix4 getProjection() {
		return camera.projection;
	}

	public Vector3 getPosition() {
		return camera.position;
	}

	public void setViewportWidth(float width) {
		camera.viewportWidth = width;
	}

	public void setViewportHeight(float height) {
		camera.viewportHeight = height;
	}

	public void setZoom(float zoom) {
		camera.zoom = zoom;
	}
}
