/*
 * Stand-in for the libGDX-for-B4A music wrapper: hands each call on to a libGDX Music.
 */
package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class lgMusic {
	private Music music;

	public void Initialize(BA ba, String internalPath, String eventName) {
		music = Gdx.audio.newMusic(Gdx.files.internal(internalPath));
	}

	public void setLooping(boolean looping) {
		music.setLooping(looping);
	}

	public void Play() {
		music.play();
	}

	public void Pause() {
		music.pause();
	}

	public void Stop() {
		music.stop();
	}

	public boolean IsPlaying() {
		return music.isPlaying();
	}

	public void dispose() {
		music.dispose();
	}
}
