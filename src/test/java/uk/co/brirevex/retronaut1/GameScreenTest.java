/*
 * Drives the running game from the title into its levels and checks play through its state, its
 * sounds and its pixels. Each test starts from the title with start(), and level() jumps straight
 * into a level with the intro skipped and the ship in open sky. Tests then move the ship or its
 * photons by setting fields on the render thread, let frames pass and check the result; sound
 * effects are swapped for CountingSound so their plays can be counted. Pixels are read through
 * hud, which maps the game's fixed view, centred on the window, onto the rendered frame. The game
 * and main's globals live on across tests, so each test sets what it relies on.
 */
package uk.co.brirevex.retronaut1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static uk.co.brirevex.retronaut1.GameDriver.*;

import anywheresoftware.b4a.libgdx.graphics.lgPixmap;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.utils.Array;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameScreenTest {
	/**
	 * Text colours the game draws its level caption and its score in, matched exactly against
	 * frame pixels.
	 */
	static final int CAPTION = 0xd2bca9;
	static final int SCORE = 0xd2d2d2;
	clsgamescreen game;
	clsplayer ship;

	@BeforeEach
	void title() throws Exception {
		// Puts the game back on the title with music, level 1978 and a zero high score, whatever
		// the last test left.
		start();
	}

	/** Starts a level as the level-complete screen does, past its intro, the ship in open sky. */
	void level(int number) throws Exception {
		// All in one render-thread task, so no frame sees a half-made level. The level is set
		// before the screen changes because the game screen reads it on show; intro time 20 is
		// well past the caption.
		run(() -> {
			main._currentlevel = number;
			main._screenmanager.setCurrentScreen(main._gamelgscreen);
			main._clsgame.introActive = false;
			main._clsgame.introElapsed = 20;
			main._clsgame.player._posy = 300;
		});
		// Read only after the task has run, so they are the level just built and not the one from
		// before.
		game = main._clsgame;
		ship = game.player;
	}

	/** The RGB at a point of the game's fixed view, whose origin is the window's centre. */
	static int hud(Pixmap frame, double x, double y) {
		// The fixed view is 1040 by 586 with its origin in the middle, so half of each size is
		// added: hud(f, 0, -272) reads view point (520, 21), near the bottom centre, where the
		// fuel bar is.
		return rgb(frame, 1040, 586, x + 520, y + 293);
	}

	static boolean hudText(Pixmap frame, double x1, double y1, double x2, double y2, int colour) {
		return anyRgb(frame, 1040, 586, x1 + 520, y1 + 293, x2 + 520, y2 + 293, colour);
	}

	CountingSound counting(String file) throws Exception {
		// Built on the render thread; the caller puts it in _soundfx in place of the real effect.
		return gl(() -> new CountingSound("sounds/" + file + ".ogg"));
	}

	@Test
	void startGameStartsLevel1978WithItsInstructionsThenItsCaption() throws Exception {
		// The centre of the Start Game button: the title's view is 576 high and y counts up, so
		// 576 - 200 - 28 = 348.
		tapView(512, 576 - 200 - 28);
		assertSame(main._gamelgscreen, screen());
		game = main._clsgame;
		assertEquals(1978, game.levelNumber);
		assertTrue(game.introActive);
		Pixmap f = frame();
		assertEquals(regionRgb("atlas/Std.pack", "Instructions", -1), hud(f, 0, 188));
		// At the start the fuel is full and the bar is green at its centre.
		assertEquals(0x00ff00, hud(f, 0, -272), "fuel bar");
		assertTrue(hudText(f, -500, -262, -400, -232, SCORE), "score");
		// A tap on the right half ends the intro.
		tap(1000, 360);
		assertFalse(game.introActive);
		f = frame();
		assertTrue(hudText(f, -200, 40, 200, 88, CAPTION), "LEVEL  1978");
		assertTrue(hudText(f, -200, -20, 200, 28, CAPTION), "FROM  SPACE  HOPPERS");
		// By 5.1 s of intro time the caption is no longer drawn.
		run(() -> game.introElapsed = 5.1f);
		assertFalse(hudText(frame(), -200, 40, 200, 88, CAPTION));
	}

	@Test
	void theLeftHalfThrustsAndTheRightHalfFires() throws Exception {
		level(1978);
		float y = ship._posy, fuel = ship._thrusttimeleft;
		// A touch held on the left half thrusts for as long as it lasts, over the ten frames that
		// follow.
		run(() -> Gdx.input.getInputProcessor().touchDown(100, 360, 0, 0));
		frames(10);
		assertTrue(ship._thrusting);
		assertTrue(ship._posy > y);
		assertTrue(ship._thrusttimeleft < fuel);
		run(() -> Gdx.input.getInputProcessor().touchUp(100, 360, 0, 0));
		frames(10);
		assertFalse(ship._thrusting);
		assertTrue(ship._velocityy < 0, "gravity is back");
		run(() -> {
			ship._posy = 300;
			Gdx.input.getInputProcessor().touchDown(100, 360, 0, 0);
			// With one second of thrust left the fuel bar is drawn red.
			ship._thrusttimeleft = 1.0f;
		});
		assertEquals(0xff0000, hud(frame(), -100, -272), "fuel bar turns red");
		// 0.01 s runs out within three frames; thrust stops and the time left stops at 0 rather
		// than going below it.
		run(() -> ship._thrusttimeleft = 0.01f);
		frames(3);
		assertFalse(ship._thrusting);
		assertEquals(0f, ship._thrusttimeleft);
		run(() -> Gdx.input.getInputProcessor().touchUp(100, 360, 0, 0));

		run(() -> ship._posy = 250);
		tap(1000, 360);
		frames(3);
		assertTrue(ship._photons[0]._inflight, "a photon flies through open sky");
		// Moving the photon down to y 10 puts it in the terrain.
		run(() -> ship._photons[0]._posy = 10);
		frames(2);
		assertFalse(ship._photons[0]._inflight, "a photon stops at the terrain");
	}

	@Test
	void aCrashReturnsToTheTitleWithTheBeatenHighScore() throws Exception {
		level(1978);
		run(() -> {
			main._sparecounter = 50;
			// At y 0 the ship is in the ground and crashes on the next frame.
			ship._posy = 0;
		});
		frames(2);
		assertTrue(ship._dead);
		// The score is the ship's tile column, read straight after the crash.
		int score = gl(() -> ship._gettilex());
		// 3.3 s of explosion is past its end, so the game goes back to the title.
		run(() -> ship._explosiontime = 3.3f);
		frames(2);
		assertSame(main._gameoverscreen, screen());
		assertEquals(score, main._highscore);
		assertTrue(logged("Interstitial ad shown"));

		level(1978);
		run(() -> {
			// A high score above the crash score must be kept, not overwritten.
			main._highscore = 100000;
			ship._posy = 0;
		});
		frames(2);
		run(() -> ship._explosiontime = 3.3f);
		frames(2);
		assertSame(main._gameoverscreen, screen());
		assertEquals(100000, main._highscore);
	}

	@Test
	void theShownShipCrashesIntoAnimatedTilesToo() throws Exception {
		level(1978);
		// Tiles are 32 pixels wide, so this is the column 400 pixels ahead of the ship.
		int column = (int) (ship._posx + 400) / 32;
		run(() -> {
			TiledMapTileLayer planet = (TiledMapTileLayer) game.map.getLayers().get("Planet");
			StaticTiledMapTile rock = (StaticTiledMapTile) game.map.getTileSets().getTileSet(0).getTile(1);
			// An animated tile whose only frame is a rock tile, marked with the same "collides"
			// property.
			AnimatedTiledMapTile animated = new AnimatedTiledMapTile(0.5f, new Array<StaticTiledMapTile>(new StaticTiledMapTile[] { rock }));
			animated.getProperties().put("collides", "1");
			TiledMapTileLayer.Cell cell = new TiledMapTileLayer.Cell();
			cell.setTile(animated);
			// The row the ship's y plus 11 falls in, so the tile sits in the photon's path.
			planet.setCell(column, (int) (ship._posy + 11) / 32, cell);
		});
		tap(1000, 360);
		frames(30);
		assertFalse(ship._photons[0]._inflight, "a photon stops at an animated rock");
		run(() -> {
			// Two tiles left of that column at the same height, so the ship flies into it within
			// two frames.
			ship._posx = column * 32 - 64;
			ship._posy = 300;
		});
		frames(2);
		assertTrue(ship._dead, "the ship crashes into it");

		level(1979);
		run(() -> {
			// A 128 by 64 pixmap in place of the vector ship's image, then the ship is dropped to
			// y 0.
			ship._shippixmap = new lgPixmap(new Pixmap(128, 64, Pixmap.Format.RGBA8888));
			ship._posy = 0;
		});
		frames(2);
		assertTrue(ship._dead, "the vector ship's pixels hit the ground");
	}

	@Test
	void fuelDumpsAddThrustAndBurstWhenShot() throws Exception {
		level(1978);
		CountingSound collect = counting("FuelCollect");
		run(() -> main._soundfx._fuelcollect = collect);
		for (int i = 0; i < 2; i++) {
			clsfuel dump = game.fuels[i];
			// The first dump is taken with 2 s of thrust left, the second with 5 s.
			float before = i == 0 ? 2 : 5;
			run(() -> {
				ship._thrusttimeleft = before;
				// 32 pixels left of and 40 above the dump puts the ship on it without a crash.
				ship._posx = dump._posx - 32;
				ship._posy = dump._posy + 40;
			});
			frames(2);
			assertFalse(ship._dead);
			assertFalse(dump._active);
			assertPlays(collect, i + 1);
		}
		assertEquals(7.5f, ship._thrusttimeleft, 0.05f, "5 s + 4 s is capped at 7.5 s");

		clsfuel dump = game.fuels[2];
		// Launched 8 and 20 pixels inside the dump so it hits on the next frame.
		run(() -> ship._photons[0]._launch((int) dump._posx + 8, (int) dump._posy + 20));
		frames(2);
		assertTrue(dump._particleactive, "burst");
		assertFalse(ship._photons[0]._inflight);
	}

	@Test
	void aNukeClearsTheSkyAndIsSetOffByAPhoton() throws Exception {
		level(1978);
		CountingSound boom = counting("NukeExplode");
		clsnuke nuke = game.nukes[0];
		run(() -> {
			main._soundfx._nukeexplode = boom;
			// 600 pixels short of the nuke, far enough along the level for a wave to be in the
			// sky.
			ship._posx = nuke._posx - 600;
		});
		frames(2);
		int alive = 0;
		for (clsenemy e : game.enemies)
			alive += e._active ? 1 : 0;
		assertTrue(alive > 0, "a wave is in the sky");
		run(() -> {
			ship._posx = nuke._posx - 32;
			ship._posy = nuke._posy + 40;
		});
		frames(2);
		for (clsenemy e : game.enemies)
			assertFalse(e._active);
		for (clsfuel dump : game.fuels) {
			// Dumps from 160 pixels behind the ship to 880 ahead of it burst with the nuke; others
			// are left as they were.
			boolean inRange = dump._posx > ship._posx - 160 && dump._posx < ship._posx + 880;
			assertEquals(inRange, dump._particleactive, "fuel dump at " + dump._posx);
		}
		assertFalse(nuke._active);
		assertPlays(boom, 1);
		assertTrue(game.fading);
		// At 1.2 s the fade is near white, so the pixel's red part is at least 229.
		run(() -> game.fadeTime = 1.2f);
		assertTrue((hud(frame(), 0, 100) >> 16) >= 229, "white fade");

		clsnuke other = game.nukes[1];
		run(() -> ship._photons[0]._launch((int) other._posx + 8, (int) other._posy + 20));
		frames(2);
		assertTrue(other._particleactive);
		assertFalse(ship._photons[0]._inflight);
	}

	@Test
	void attackWavesMoveAsTheirKindDoesAndDieToPhotons() throws Exception {
		level(1978);
		CountingSound boing = counting("Boing");
		CountingSound pop = counting("BalloonPop");
		run(() -> {
			// The enemy sound types index _sounds, 1 for the bounce and 0 for the kill.
			main._soundfx._sounds[1] = boing;
			main._soundfx._sounds[0] = pop;
			// 600 is the x at which the 1978 hopper wave starts; its enemies appear 840 pixels
			// ahead of the ship.
			ship._posx = 600;
		});
		frames(2);
		clsenemy hopper = game.enemies[0];
		assertTrue(hopper._active);
		assertTrue(hopper._posx > ship._posx + 800, "appears off the right edge");
		assertEquals(-90f, hopper._velocityx);
		boolean bounced = false;
		// Each gl call waits for a frame; the ship is held at 400 so it cannot crash, and a bounce
		// sets the hopper's upward speed to its amplitude.
		for (int i = 0; i < 300 && !bounced; i++) {
			bounced = gl(() -> {
				ship._posy = 400;
				return hopper._velocityy == hopper._amplitude;
			});
		}
		assertTrue(bounced, "bounces off the terrain");
		assertTrue(boing.plays > 0);

		int score = gl(() -> ship._gettilex());
		// Launched 20 pixels left of and 10 above the hopper so the photon meets it.
		run(() -> ship._photons[0]._launch((int) hopper._posx - 20, (int) hopper._posy + 10));
		frames(2);
		assertFalse(hopper._active);
		assertPlays(pop, 1);
		// The hopper wave is worth 10 points each.
		assertEquals(10, main._sparecounter);
		assertTrue(gl(() -> ship._gettilex()) >= score + 10);

		// 1300 is where the invader wave starts; slot 4 is one its six invaders take whether or
		// not the other hoppers are still active.
		run(() -> ship._posx = 1300);
		frames(2);
		clsenemy invader = game.enemies[4];
		float lowest = 0, highest = 0;
		// Sine movement swings the vertical speed both ways; the loop ends once it has turned
		// upward.
		for (int i = 0; i < 300 && highest <= 0; i++) {
			float vy = gl(() -> {
				ship._posy = 400;
				return invader._velocityy;
			});
			lowest = Math.min(lowest, vy);
			highest = Math.max(highest, vy);
		}
		assertTrue(invader._active);
		assertTrue(lowest < -50 && highest > 0, "sine movement");

		// Invaders destroy what they touch, so placing one on the ship kills it.
		run(() -> {
			invader._posx = ship._posx + 20;
			invader._posy = ship._posy + 10;
		});
		frames(2);
		assertTrue(ship._dead);
	}

	@Test
	void reachingTheEndCompletesTheLevelAndATapStartsTheNext() throws Exception {
		level(1978);
		CountingSound dock = counting("ShipDock");
		run(() -> {
			main._soundfx._shipdock = dock;
			// 100 pixels short of the end of the 176-column 1978 map.
			ship._posx = 176 * 32 - 100;
		});
		frames(2);
		assertSame(main._levelcompletescreen, screen());
		assertPlays(dock, 1);
		assertTrue(main._lastscore > 160);
		assertEquals(main._lastscore, main._highscore);
		assertEquals(1979, main._currentlevel);
		assertEquals(1979, main._highestlevel);
		assertTrue(main._clslvlcomplete._music.IsPlaying());
		assertEquals("COMPLETED  LEVEL  1978", gl(() -> main._clslvlcomplete._message));
		tap(640, 360);
		assertSame(main._gamelgscreen, screen());
		assertEquals(1979, main._clsgame.levelNumber);
		// Level 1979 has its own map, 130 columns wide.
		assertEquals(130, (int) main._clsgame.map.getProperties().get("width", Integer.class));

		run(() -> {
			// With music off the level-complete music must not start.
			main._musicon = false;
			main._clsgame.introElapsed = 5;
			main._clsgame.player._posx = 126 * 32 - 100;
			main._clsgame.player._posy = 300;
		});
		frames(2);
		assertSame(main._levelcompletescreen, screen());
		assertFalse(main._clslvlcomplete._music.IsPlaying());
		assertEquals("COMPLETED  LEVEL  1979", gl(() -> main._clslvlcomplete._message));
	}

	@Test
	void aLevelPickerRowStartsThatLevel() throws Exception {
		// With three levels reached the start button opens the picker; its second row is 1979.
		run(() -> main._highestlevel = 1980);
		tapView(512, 576 - 200 - 28);
		tapView(300, 576 - 400 + 116 + 25);
		assertSame(main._gamelgscreen, screen());
		assertEquals(1979, main._clsgame.levelNumber);
	}

	@Test
	void level1979SwitchesTheShipsLookBetweenColumns104And108() throws Exception {
		// Level 1979 starts with the vector ship look.
		level(1979);
		assertTrue(ship._vectormode);
		CountingSound zap = counting("ElectricShort");
		run(() -> main._soundfx._sounds[0] = zap);
		// The look expected at each column from 104 to 109: vector at 105 and 107 only.
		boolean[] vector = { false, true, false, true, false, false };
		for (int i = 0; i < vector.length; i++) {
			int column = 104 + i;
			run(() -> {
				if (column == 105) {
					// Checked on the next column's turn, since the short sounds on the frame at
					// column 104.
					assertTrue(zap.plays > 0, "electric short at column 104");
					zap.plays = 0;
				}
				// 4 pixels into the column, so the ship is wholly inside it.
				ship._posx = column * 32 + 4;
				ship._posy = 300;
			});
			frames(1);
			assertEquals(vector[i], ship._vectormode, "column " + column);
		}
		// No further shorts after the one at column 104.
		assertPlays(zap, 0);
	}
}
