package com.rentevo.bs08;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An exhibition match as the user reaches and plays it, and the rules the match rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MatchTest {
	Phone phone;

	@After
	public void stop() {
		phone.stop();
	}

	MenuView menu() {
		return phone.view.currentView instanceof MenuView ? (MenuView) phone.view.currentView : null;
	}

	GameView game() {
		return phone.view.currentView instanceof GameView ? (GameView) phone.view.currentView : null;
	}

	void menuAt(int s) throws InterruptedException {
		assertTrue("menu " + s, phone.waitFor(20000, () -> menu() != null && menu().iState == s && !menu().bPopupOn
				&& GView.iStateCount > 1 && !GView.bLoadingOn));
	}

	/** Waits until the match shows state s past its first frames. */
	GameView gameAt(int s) throws InterruptedException {
		assertTrue("game " + s + ", at " + (game() == null ? -1 : game().iState), phone.waitFor(30000,
				() -> game() != null && game().iState == s && game().iNextState == -1 && GView.iStateCount > 1 && !GView.bLoadingOn));
		return game();
	}

	void keys(int... codes) throws InterruptedException {
		for (int c : codes)
			phone.key(c);
	}

	void shot(String name) throws Exception {
		new File("/tmp/match-shots").mkdirs();
		try (FileOutputStream out = new FileOutputStream("/tmp/match-shots/" + name + ".png")) {
			phone.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Main menu to the match view through the exhibition set-up; the user's team pitches first when asked. */
	GameView toMatch(boolean pitchFirst) throws InterruptedException {
		phone = new Phone();
		menuAt(202);
		phone.key(KeyEvent.KEYCODE_BACK);
		menuAt(203);
		phone.key(KeyEvent.KEYCODE_ENTER);
		menuAt(1);
		phone.key(KeyEvent.KEYCODE_ENTER);
		menuAt(4);
		keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
		menuAt(5);
		keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER);
		menuAt(8);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		menuAt(9);
		if (pitchFirst)
			phone.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		menuAt(10);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		menuAt(11);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		return gameAt(60);
	}

	/** The match up to the user's first pitch (62 fielding) or the first pitch to the user (64). */
	GameView toFirstPitch(boolean pitchFirst) throws InterruptedException {
		toMatch(pitchFirst);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		return gameAt(pitchFirst ? 62 : 63);
	}

	/** Runs n frames on this thread as GameCanvas.run does; the caller holds the canvas, so the game's own thread waits. */
	static void frames(GameView g, int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			g.calculateKey(-9999);
			while (GView.bLoadingOn)
				Thread.sleep(10);
		}
	}

	/** Puts a runner on first, standing on the bag, as a walk leaves him. */
	static void runnerOnFirst(GameView g) {
		Settings.runnerInfo[0] = new int[] {g.BASE_POS[1][0] * 100, g.BASE_POS[1][1] * 100, 1, 0, 0, 18, 0, -1, 0};
		Settings.iRunnerNb = 1;
	}

	@Test
	public void exhibitionSetUpStartsTheMatch() throws Exception {
		GameView g = toMatch(false);
		assertEquals(0, Settings.iGameType);
		assertArrayEquals(new int[] {0, 1}, Settings.iTeam);
		assertTrue(Settings.bMyAttack);
		assertEquals(1, Settings.iInning);
		shot("board");
		phone.key(KeyEvent.KEYCODE_ENTER);
		gameAt(61);
		shot("batter");
		assertNotNull(g.sBatterName);
	}

	@Test
	public void pitchIsChosenAimedAndThrownAndAPickoffGoesToFirst() throws Exception {
		GameView g = toFirstPitch(true);
		assertTrue(Settings.bMyDefense);
		int[] keyOf = {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT,
				KeyEvent.KEYCODE_DPAD_DOWN};
		int k = 0;
		while (g.iBallTypeOnKey[k] == -1)
			k++;
		phone.key(keyOf[k]);
		gameAt(63);
		assertEquals(g.iBallTypeOnKey[k], g.iPitchBallType);
		phone.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue("aim drifts right", phone.waitFor(3000, () -> g.iPitchX > g.STRIKE_CENTER_X));
		shot("aim");
		phone.key(KeyEvent.KEYCODE_ENTER);
		assertTrue("pitch reaches the plate", phone.waitFor(10000, () -> g.iState == 66 || g.iState == 71));
		assertEquals(1, Settings.iPitchingNb[0]);
		gameAt(62);
		synchronized (phone.view) {
			runnerOnFirst(g);
		}
		int outs = Settings.iOutCnt;
		phone.key(KeyEvent.KEYCODE_C);
		assertTrue("pickoff", phone.waitFor(3000, () -> g.iState == 72 && g.iDefenseType == 3 && g.iPickoffBase == 1));
		shot("pickoff");
		gameAt(62);
		assertEquals(2, Settings.iPitchingNb[0]);
		assertTrue(Settings.iOutCnt == outs + 1 || Settings.runnerInfo[0][2] == 1);
	}
}
