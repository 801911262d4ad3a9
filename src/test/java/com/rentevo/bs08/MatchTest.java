package com.rentevo.bs08;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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

	GameView gameAt(int s) throws InterruptedException {
		assertTrue("game " + s, phone.waitFor(20000, () -> game() != null && game().iState == s && game().iNextState == -1
				&& GView.iStateCount > 1 && !GView.bLoadingOn));
		return game();
	}

	void keys(int... codes) throws InterruptedException {
		for (int c : codes)
			phone.key(c);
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

	@Test
	public void exhibitionSetUpStartsTheMatch() throws Exception {
		long t = System.currentTimeMillis();
		GameView g = toMatch(false);
		System.out.println("to match " + (System.currentTimeMillis() - t));
		assertArrayEquals(new int[] {0, 1}, Settings.iTeam);
		assertTrue(Settings.bMyAttack);
		phone.key(KeyEvent.KEYCODE_ENTER);
		gameAt(62);
		System.out.println("to 62 " + (System.currentTimeMillis() - t));
	}
}
