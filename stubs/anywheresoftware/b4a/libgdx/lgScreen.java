/*
 * Stand-in for a libGDX-for-B4A screen object: raises <Prefix>_Show, _Render(Delta),
 * _Resize(Width, Height), _Pause, _Resume and _Hide in the module that made it.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;
import com.badlogic.gdx.Screen;

public class lgScreen implements Screen {
	private BA ba;
	private String prefix;

	public void Initialize(BA ba, String prefix) {
		this.ba = ba;
		this.prefix = prefix;
	}

	public void show() {
		ba.raiseEvent(this, prefix + "_Show");
	}

	public void render(float delta) {
		ba.raiseEvent(this, prefix + "_Render", delta);
	}

	public void resize(int width, int height) {
		ba.raiseEvent(this, prefix + "_Resize", width, height);
	}

	public void pause() {
		ba.raiseEvent(this, prefix + "_Pause");
	}

	public void resume() {
		ba.raiseEvent(this, prefix + "_Resume");
	}

	public void hide() {
		ba.raiseEvent(this, prefix + "_Hide");
	}

	public void dispose() {
	}
}
