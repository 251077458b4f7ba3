package uk.co.brirevex.retronaut1;

import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.libgdx.audio.lgSound;
import anywheresoftware.b4a.libgdx.lgScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Starts the game once, as the device does, and drives it from the tests on its render thread. */
final class GameDriver {
	static final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private static boolean started;

	interface GlRunnable {
		void run() throws Exception;
	}

	static synchronized void start() throws Exception {
		if (!started) {
			started = true;
			System.setProperty("b4a.internal.dir", Files.createTempDirectory("internal").toString());
			final PrintStream out = System.out;
			System.setOut(new PrintStream(new OutputStream() {
				public void write(int b) {
					out.write(b);
					synchronized (log) {
						log.write(b);
					}
				}
			}, true));
			Thread game = new Thread(() -> {
				try {
					main.main(new String[0]);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			game.setDaemon(true);
			game.start();
			for (int i = 0; i < 600 && (Gdx.app == null || screen() != main._gameoverscreen); i++)
				Thread.sleep(50);
		}
		run(() -> {
			main._musicon = true;
			main._sfxon = true;
			main._highestlevel = 1978;
			main._currentlevel = 1978;
			main._highscore = 0;
			if (((Game) Gdx.app.getApplicationListener()).getScreen() != main._gameoverscreen)
				main._screenmanager.setCurrentScreen(main._gameoverscreen);
			if (!main._clstitle._bgmusic.IsPlaying())
				main._clstitle._bgmusic.Play();
		});
		frames(2);
	}

	static Screen screen() throws Exception {
		return gl(() -> ((Game) Gdx.app.getApplicationListener()).getScreen());
	}

	static <T> T gl(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		return task.get(30, TimeUnit.SECONDS);
	}

	static void run(GlRunnable r) throws Exception {
		gl(() -> {
			r.run();
			return null;
		});
	}

	/** Waits until n more frames have been rendered. */
	static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++)
			gl(() -> null);
	}

	static void show(lgScreen screen) throws Exception {
		run(() -> main._screenmanager.setCurrentScreen(screen));
	}

	/** A tap at a point of the window, in pixels from its top left. */
	static void tap(int x, int y) throws Exception {
		run(() -> {
			InputProcessor p = Gdx.input.getInputProcessor();
			p.touchDown(x, y, 0, 0);
			p.touchUp(x, y, 0, 0);
		});
	}

	/** A tap at a point of the title's 1024-wide view, whose y counts up from the bottom. */
	static void tapView(double x, double y) throws Exception {
		tap((int) (x * main._screenwidth / main._view_width),
				(int) (main._screenheight - y * main._screenheight / main._view_height));
	}

	static boolean logged(String line) {
		synchronized (log) {
			return log.toString().contains(line);
		}
	}

	/** Renders one more frame and returns it, row 0 at the bottom of the window. */
	static Pixmap frame() throws Exception {
		return gl(() -> {
			Gdx.app.getApplicationListener().render();
			return Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		});
	}

	/** The RGB of the frame's pixel at a point of a view of the given size centred on the window. */
	static int rgb(Pixmap frame, double viewWidth, double viewHeight, double x, double y) {
		return frame.getPixel((int) (x * frame.getWidth() / viewWidth), (int) (y * frame.getHeight() / viewHeight)) >>> 8;
	}

	/** Whether any pixel in the box of the view has the colour. */
	static boolean anyRgb(Pixmap frame, double viewWidth, double viewHeight, double x1, double y1, double x2, double y2,
			int rgb) {
		for (double x = x1; x < x2; x += 0.5)
			for (double y = y1; y < y2; y += 0.5)
				if (rgb(frame, viewWidth, viewHeight, x, y) == rgb)
					return true;
		return false;
	}

	/** The RGB of the centre of an atlas region, read from its page. */
	static int regionRgb(String pack, String name, int index) throws Exception {
		return gl(() -> {
			TextureAtlasData data = new TextureAtlasData(Gdx.files.internal(pack), Gdx.files.internal(pack).parent(), false);
			for (TextureAtlasData.Region r : data.getRegions()) {
				if (r.name.equals(name) && r.index == index) {
					Pixmap page = new Pixmap(r.page.textureFile);
					int rgb = page.getPixel(r.left + r.width / 2, r.top + r.height / 2) >>> 8;
					page.dispose();
					return rgb;
				}
			}
			throw new AssertionError("no region " + name);
		});
	}

	/** A sound effect that counts how often it is started. */
	static class CountingSound extends lgSound {
		int plays;

		CountingSound(String path) {
			Initialize(path);
		}

		public long Play() {
			plays++;
			return super.Play();
		}

		public long Play2(float volume) {
			plays++;
			return super.Play2(volume);
		}

		public long Repeat() {
			plays++;
			return super.Repeat();
		}

		public long Repeat2(float volume) {
			plays++;
			return super.Repeat2(volume);
		}
	}

	static void assertPlays(CountingSound sound, int plays) {
		assertTrue(sound.plays == plays, "played " + sound.plays + " times, expected " + plays);
	}
}
