/*
 * Stand-in for the libGDX-for-B4A GL wrapper: hands each call on to libGDX's GL20.
 */
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class lgGL {
	public static final int GL10_COLOR_BUFFER_BIT = GL20.GL_COLOR_BUFFER_BIT;

	public void glClearColor(float r, float g, float b, float a) {
		Gdx.gl.glClearColor(r, g, b, a);
	}

	public void glClear(int mask) {
		Gdx.gl.glClear(mask);
	}
}
