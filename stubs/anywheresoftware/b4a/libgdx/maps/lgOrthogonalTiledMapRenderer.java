/*
 * Stand-in for the libGDX-for-B4A orthogonal tiled map renderer: hands each call on to a libGDX
 * OrthogonalTiledMapRenderer.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

public class lgOrthogonalTiledMapRenderer {
	private OrthogonalTiledMapRenderer renderer;
	private lgSpriteBatch batch;

	public void Initialize(TiledMap map) {
		renderer = new OrthogonalTiledMapRenderer(map);
		batch = new lgSpriteBatch(renderer.getBatch());
	}

	public void SetCameraView(lgOrthographicCamera camera) {
		renderer.setView(camera.getObject());
	}

	public void Render2(int[] layers) {
		renderer.render(layers);
	}

	public lgSpriteBatch getSpriteBatch() {
		return batch;
	}

	public void dispose() {
		renderer.dispose();
	}
}
