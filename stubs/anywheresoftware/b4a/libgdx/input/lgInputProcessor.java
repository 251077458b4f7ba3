/*
 * Stand-in for the libGDX-for-B4A input processor: once initialized it receives the window's input
 * and raises <Prefix>_TouchDown, _TouchUp, _TouchDragged (ScreenX, ScreenY, Pointer) and
 * _KeyUp (KeyCode) in its module, returning what the sub returns. On the desktop, Escape stands for
 * the device's back key (key code 4): while the back key is not caught, it closes the app.
 */
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

public class lgInputProcessor extends InputAdapter {
	private BA ba;
	private String prefix;

	public void Initialize(BA ba, String prefix) {
		this.ba = ba;
		this.prefix = prefix;
		Gdx.input.setInputProcessor(this);
	}

	private boolean raise(String event, Object... params) {
		return Boolean.TRUE.equals(ba.raiseEvent(this, prefix + event, params));
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return raise("_TouchDown", screenX, screenY, pointer);
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return raise("_TouchUp", screenX, screenY, pointer);
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return raise("_TouchDragged", screenX, screenY, pointer);
	}

	public boolean keyUp(int keycode) {
		if (keycode == Keys.ESCAPE) {
			if (!Gdx.input.isCatchKey(Keys.BACK)) {
				Gdx.app.exit();
				return true;
			}
			keycode = Keys.BACK;
		}
		return raise("_KeyUp", keycode);
	}
}
