/*
 * Checks the title screen by rendering frames and comparing pixels with the centre colours of its
 * atlas regions, and by tapping its buttons in the 1024 by 576 view. It covers the music and
 * effects switches, the logged Achievements and Credits choices, the level picker with the back
 * key, achievements saved and read back, and pausing and resuming the app. Every test starts from
 * start(), which puts the title back with music on.
 */
package uk.co.brirevex.retronaut1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static uk.co.brirevex.retronaut1.GameDriver.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TitleScreenTest {
	static final String PACK = "atlas/RNTitle.pack";
	/**
	 * The colour of the title's own text, such as the BEST line.
	 */
	static final int TEXT = 0xd2d2d2;
	/**
	 * The level picker's row text colour, the same one the game uses for its caption.
	 */
	static final int PICKER_TEXT = 0xd2bca9;

	@BeforeEach
	void title() throws Exception {
		start();
	}

	int titlePixel(double x, double y) throws Exception {
		// Renders a new frame on each call, so it sees the result of the last tap.
		return rgb(frame(), 1024, 576, x, y);
	}

	@Test
	void startOpensTheTitleScreenWithItsMusic() throws Exception {
		assertSame(main._gameoverscreen, screen());
		Pixmap f = frame();
		// The view's y counts up, so 576 - 40 - 60 is a point 100 pixels below the top edge.
		assertEquals(regionRgb(PACK, "Retronaut1", -1), rgb(f, 1024, 576, 512, 576 - 40 - 60));
		assertEquals(regionRgb(PACK, "txtStartGame", 1), rgb(f, 1024, 576, 512, 576 - 200 - 28));
		assertEquals(regionRgb(PACK, "txtAchievements", 1), rgb(f, 1024, 576, 512, 576 - 300 - 28));
		assertEquals(regionRgb(PACK, "txtCredits", 1), rgb(f, 1024, 576, 512, 576 - 400 - 28));
		// Region index 1 is a switch drawn on and index 3 drawn off.
		assertEquals(regionRgb(PACK, "BtnMusic", 1), rgb(f, 1024, 576, 972, 52));
		assertEquals(regionRgb(PACK, "BtnEffects", 1), rgb(f, 1024, 576, 972, 116));
		// The BEST line is looked for as any pixel of the text colour in that box.
		assertTrue(anyRgb(f, 1024, 576, 25, 576 - 457 - 30, 120, 576 - 457, TEXT), "BEST line");
		assertTrue(main._clstitle._bgmusic.IsPlaying());
	}

	@Test
	void musicButtonSwitchesTheMusic() throws Exception {
		tapView(972, 52);
		assertFalse(main._musicon);
		assertFalse(main._clstitle._bgmusic.IsPlaying());
		assertEquals(regionRgb(PACK, "BtnMusic", 3), titlePixel(972, 52));
		tapView(972, 52);
		assertTrue(main._musicon);
		assertTrue(main._clstitle._bgmusic.IsPlaying());
		assertEquals(regionRgb(PACK, "BtnMusic", 1), titlePixel(972, 52));
	}

	@Test
	void effectsButtonSilencesEverySoundEffect() throws Exception {
		CountingSound down = new CountingSound("sounds/ClickDown.ogg");
		CountingSound up = new CountingSound("sounds/ClickUp.ogg");
		CountingSound explode = new CountingSound("sounds/ShipExplode.ogg");
		run(() -> {
			main._soundfx._clickdown = down;
			main._soundfx._clickup = up;
			main._soundfx._shipexplode = explode;
		});
		// The clicks of this tap still play once each, since effects are switched off only by it.
		tapView(972, 116);
		assertFalse(main._sfxon);
		assertEquals(regionRgb(PACK, "BtnEffects", 3), titlePixel(972, 116));
		assertPlays(down, 1);
		assertPlays(up, 1);
		tapView(512, 576 - 300 - 28);
		// With effects off, no tap click or ship explosion plays.
		run(() -> main._soundfx._setshipexplode(true));
		assertPlays(down, 1);
		assertPlays(up, 1);
		assertPlays(explode, 0);
		tapView(972, 116);
		assertTrue(main._sfxon);
		// Switched back on, a tap plays both clicks again.
		tapView(512, 576 - 300 - 28);
		assertPlays(down, 2);
		assertPlays(up, 2);
	}

	@Test
	void achievementsAndCreditsAreLogged() throws Exception {
		tapView(512, 576 - 300 - 28);
		assertTrue(logged("GO! - Achievements"));
		tapView(512, 576 - 400 - 28);
		assertTrue(logged("GO! - Credits"));
		assertSame(main._gameoverscreen, screen());
	}

	@Test
	void levelPickerShowsTheLevelsReachedAndTheBackKeyClosesIt() throws Exception {
		run(() -> main._highestlevel = 1979);
		// With more than one level reached, Start Game opens the picker and stays on the title.
		tapView(512, 576 - 200 - 28);
		assertSame(main._gameoverscreen, screen());
		assertTrue(main._clstitle._backkeyarmed);
		assertTrue(Gdx.input.isCatchKey(Keys.BACK));
		Pixmap f = frame();
		assertEquals(regionRgb(PACK, "dlgGlowBorder", -1), rgb(f, 1024, 576, 300, 110));
		// rows sit 64 apart from 206 above the border's bottom edge (176 + 206 = 382)
		assertTrue(anyRgb(f, 1024, 576, 382, 382 - 40, 480, 382, PICKER_TEXT), "1978 row");
		assertTrue(anyRgb(f, 1024, 576, 382, 318 - 40, 480, 318, PICKER_TEXT), "1979 row");
		// Level 1980 is not reached, so its row is not drawn.
		assertFalse(anyRgb(f, 1024, 576, 382, 254 - 40, 480, 254, PICKER_TEXT), "1980 row");
		// Releasing Escape closes the picker and stops catching the back key.
		run(() -> Gdx.input.getInputProcessor().keyUp(Keys.ESCAPE));
		assertFalse(main._clstitle._backkeyarmed);
		assertFalse(Gdx.input.isCatchKey(Keys.BACK));
		assertSame(main._gameoverscreen, screen());
	}

	@Test
	void achievementsAreStoredAndReadBack() throws Exception {
		// A second object reads back what the first saved, so this checks storage and not memory.
		clsachievements saved = new clsachievements();
		saved._initialize(main.processBA);
		saved._achievements_set_status(2, true);
		saved._achievements_save();
		clsachievements read = new clsachievements();
		read._initialize(main.processBA);
		assertTrue(read._achievements_get_status(2));
		assertFalse(read._achievements_get_status(1));
		assertEquals(read._achievements[2].sPostDesc, read._achievements_get_desc(2));
		assertEquals("Destroy entire Speak & Spell attack wave.", read._achievements_get_detail(2));
		// Index 3 and index -1 both give empty text.
		assertEquals("", read._achievements_get_desc(3));
		assertEquals("", read._achievements_get_detail(-1));
		assertFalse(read._achievements_get_status(3));
	}

	@Test
	void pauseAndResumeOfTheAppPauseAndResumeTheMusic() throws Exception {
		// Pausing the app pauses the title music and resuming starts it again.
		assertFalse(gl(() -> {
			Gdx.app.getApplicationListener().pause();
			return main._clstitle._bgmusic.IsPlaying();
		}));
		assertTrue(gl(() -> {
			Gdx.app.getApplicationListener().resume();
			return main._clstitle._bgmusic.IsPlaying();
		}));
	}
}
