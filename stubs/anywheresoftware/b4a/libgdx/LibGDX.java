/*
 * Stand-in for the libGDX-for-B4A LibGDX object, on libGDX's desktop backend (LWJGL3): Initialize
 * opens one 1280x720 window, the device's screen, and raises the <EventName>_Create, _Resize,
 * _Render, _Pause, _Resume and _Dispose events in the module that started it. It is a libGDX Game,
 * so the current lgScreen is rendered, resized, paused and resumed with it.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class LibGDX {
	Game game;

	/** Opens the window and runs it until it is closed. */
	public void Initialize(final BA ba, final String eventName) {
		game = new Game() {
			public void create() {
				ba.raiseEvent(this, eventName + "_Create");
			}

			public void resize(int width, int height) {
				ba.raiseEvent(this, eventName + "_Resize", width, height);
				super.resize(width, height);
			}

			public void render() {
				ba.raiseEvent(this, eventName + "_Render");
				super.render();
			}

			public void pause() {
				ba.raiseEvent(this, eventName + "_Pause");
				super.pause();
			}

			public void resume() {
				ba.raiseEvent(this, eventName + "_Resume");
				super.resume();
			}

			public void dispose() {
				super.dispose();
				ba.raiseEvent(this, eventName + "_Dispose");
			}
		};
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		config.setTitle(pkg.substring(pkg.lastIndexOf('.') + 1));
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		new Lwjgl3Application(game, config);
	}

	public Files Files() {
		return Gdx.files;
	}
}
