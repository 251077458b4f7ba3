/*
 * Stand-in for the libGDX-for-B4A sound wrapper: hands each call on to a libGDX Sound.
 */
package anywheresoftware.b4a.libgdx.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class lgSound {
	private Sound sound;

	public void Initialize(String internalPath) {
		sound = Gdx.audio.newSound(Gdx.files.internal(internalPath));
	}

	public boolean IsInitialized() {
		return sound != null;
	}

	public long Play() {
		return sound.play();
	}

	public long Play2(float volume) {
		return sound.play(volume);
	}

	public long Repeat() {
		return sound.loop();
	}

	public long Repeat2(float volume) {
		return sound.loop(volume);
	}

	public void Stop() {
		sound.stop();
	}

	public void dispose() {
		sound.dispose();
		sound = null;
	}
}
