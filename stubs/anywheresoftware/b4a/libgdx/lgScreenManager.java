/*
 * Stand-in for the libGDX-for-B4A screen manager: setCurrentScreen hides the current screen, shows
 * the new one and resizes it to the window (libGDX's Game.setScreen).
 */
package anywheresoftware.b4a.libgdx;

public class lgScreenManager {
	private LibGDX lgdx;

	public void Initialize(LibGDX lgdx) {
		this.lgdx = lgdx;
	}

	public void setCurrentScreen(lgScreen screen) {
		lgdx.game.setScreen(screen);
	}
}
