/*
 * Plays My League end to end on a simulated phone by pressing keys, then checks the menu state,
 * the Settings fields and the bytes the game saved. The shared phone and the helpers start, to,
 * inGame, saved and buyNow come from SeasonTest. The helpers here build on them: pitcher writes a
 * save slot, league enters the mode from the main menu, and playAGame plays one match from the My
 * League menu. Most tests therefore call start, then pitcher, then league, so the mode opens on
 * the pitcher just written.
 */
package com.rentevo.bs08;

import static android.view.KeyEvent.*;
import static com.rentevo.bs08.SeasonTest.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My League (the game's raise mode) through the started game; helpers from SeasonTest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MyLeagueTest {
	/**
	 * The game runs on its own thread, so it has to be ended after each test before the next
	 * test's start builds a new phone.
	 */
	@After
	public void stop() throws InterruptedException {
		phone.stop();
	}

	/** From the main menu: My League, the pitcher's slot, continued to state s. */
	static void league(int s) throws InterruptedException {
		// Callers name the state to expect because it depends on the saved pitcher: 25 for one in
		// mid-season, 2 or 3 when his saved games close the season, as in the season-end test.
		to(4, 22, KEYCODE_ENTER, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		to(s, 0, KEYCODE_ENTER);
	}

	/** Writes a starting pitcher of team 1 named ACE, as the game saves him, with the given changes. */
	static void pitcher(int year, int games, int fame, int money) {
		// This runs before the assignments below, so the fields set here override whatever
		// resetRaiseData leaves in slot 0.
		phone.menu().resetRaiseData(0);
		Settings.bHasRaiseMode[0] = true;
		Settings.iRaiseTeam[0] = 1;
		// The registration test finds this same index 117 after a starter is chosen, so a written
		// pitcher matches a registered one.
		Settings.iRaiseIdx[0] = 117;
		Settings.sRaiseName[0] = "ACE";
		Settings.iRaiseYear[0] = year;
		Settings.iRaiseGameNb[0] = games;
		Settings.iRaiseFame[0] = fame;
		Settings.iRaiseMoney[0] = money;
		// The slot is stored through the game's own Settings.saveGameData, so the bytes are
		// written the way the game writes them.
		Settings.saveGameData(16, 0);
	}

	/** From the My League menu: the next game; the starter steps down at his first turn and the game plays out the rest. */
	static void playAGame() throws InterruptedException {
		// The cursor is moved until it reaches index 4 rather than by a fixed count, because
		// locked items are skipped. After training, one right press goes from 2 straight to 4.
		// menu() must be the menu view here, or the loop throws.
		while (phone.menu().iRaise_Midx != 4)
			phone.key(KEYCODE_DPAD_RIGHT);
		to(25, 33, KEYCODE_ENTER);
		phone.key(KEYCODE_ENTER);
		inGame(83);
		phone.key(KEYCODE_ENTER);
		// The game thread plays on by itself for up to 30 s until state 60 with bRaiseMyTurn set.
		// Only then is the starter's turn open to keys.
		assertTrue(phone.waitFor(30000, () -> phone.game().iState == 60 && phone.game().bRaiseMyTurn));
		phone.key(KEYCODE_ENTER);
		inGame(61);
		// DEL, left and enter take the starter out, and the game then plays the rest of the match
		// without keys until the result screen.
		phone.key(KEYCODE_DEL);
		phone.key(KEYCODE_DPAD_LEFT);
		phone.key(KEYCODE_ENTER);
		inGame(80);
		phone.key(KEYCODE_ENTER);
		// This returns only once the menu is back in state 30 after the match.
		to(30, 0);
	}

	@Test
	public void registerSeeStatsAndPlayUpToTheEvaluation() throws Exception {
		start();
		to(4, 22, KEYCODE_ENTER, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		to(26, 0, KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER, KEYCODE_ENTER);
		// "PLAYER" out, A C E from the letter grid, then up from E, which wraps to the confirm row.
		for (int k : new int[]{KEYCODE_DEL, KEYCODE_DEL, KEYCODE_DEL, KEYCODE_DEL, KEYCODE_DEL, KEYCODE_DEL,
				KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER, KEYCODE_DPAD_RIGHT,
				KEYCODE_DPAD_RIGHT, KEYCODE_ENTER, KEYCODE_DPAD_UP, KEYCODE_ENTER})
			phone.key(k);
		// iRaiseRegistMode 1 shows the name was accepted and the next step, the choice of role and
		// hand, is open.
		assertEquals(1, phone.menu().iRaiseRegistMode);
		// Starter, left hand, overhand.
		to(26, 23, KEYCODE_ENTER, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		to(25, 0, KEYCODE_ENTER);
		assertEquals(117, Settings.iRaiseIdx[0]);
		assertTrue(Settings.bRaiseLeft[0]);
		// A new pitcher's abilities are the three MENU_CONST entries 100, 101 and 102, because
		// copyOfRange stops before 103.
		assertArrayEquals(Arrays.copyOfRange(phone.menu().MENU_CONST, 100, 103), Settings.iRaiseAbil[0]);
		// Bytes 15 to 17 of saved record 5 spell the name, and byte 11 of record 1 is 1 once the
		// mode exists.
		assertEquals("ACE", new String(saved(5), 15, 3));
		assertEquals(1, saved(1)[11]);

		to(27, 0, KEYCODE_ENTER);
		// The stats list shows the name in row 6, the first pitching type in row 7 and a 0W 0L
		// record in row 9 for a pitcher with no games.
		String[] shown = Settings.m_ppszListMsg;
		assertEquals(Arrays.asList("ACE", phone.menu().PITCHING_TYPE[0], "0W 0L"), Arrays.asList(shown[6], shown[7], shown[9]));
		to(25, 0, KEYCODE_BACK);
		playAGame();
		// A starter's game counts two; the evaluation is saved as it opens.
		assertEquals(2, saved(5)[2]);
		// The test waits until the evaluation screen has run more than 10 ticks before sending the
		// key that leaves it.
		assertTrue(phone.waitFor(3000, () -> GView.iStateCount > 10));
		phone.key(KEYCODE_ENTER);
		inGame(83);
	}

	@Test
	public void trainingRaisesOneAbilityThenLocksTrainingAndEvent() throws Exception {
		start();
		pitcher(1, 0, 0, 50);
		league(25);
		to(25, 25, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		to(40, 32, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		// Morale and speed come out random within a range, so the expected popup is built from the
		// values the game kept. For example, morale 88 and speed 7 give "MORALE -12|SPEED +7",
		// since 88 - 100 = -12.
		int morale = Settings.iRaiseMorale[0], speed = Settings.iRaiseAbil[0][1];
		assertEquals("MORALE " + (morale - 100) + "|SPEED +" + speed, phone.menu().sPopupAdd);
		assertTrue(morale >= 85 && morale <= 90 && speed >= 5 && speed <= 10);
		// After one training, the first byte of saved record 5 is 1.
		assertEquals(1, saved(5)[0]);
		to(25, 0, KEYCODE_ENTER, KEYCODE_DPAD_RIGHT);
		// With training locked, right from the first item lands on 2, and the next right skips 3
		// to reach 4, the next-game item.
		assertEquals(2, phone.menu().iRaise_Midx);
		phone.key(KEYCODE_DPAD_RIGHT);
		assertEquals(4, phone.menu().iRaise_Midx);
	}

	@Test
	public void eventsAskForFameThenPayAndCostMorale() throws Exception {
		start();
		pitcher(1, 0, 450, 0);
		league(25);
		to(25, 31, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		to(25, 37, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		assertEquals("550.", phone.menu().sPopupAdd);
		to(25, 31, KEYCODE_ENTER, KEYCODE_ENTER);
		to(41, 32, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		// The pay is random from 4 to 6, and the popup shows it in tens of K, so 5 reads "$ +50K".
		// Morale 85 is 100 less the 15 the popup shows.
		assertTrue(Settings.iRaiseMoney[0] >= 4 && Settings.iRaiseMoney[0] <= 6);
		assertEquals(85, Settings.iRaiseMorale[0]);
		assertEquals("$ +" + Settings.iRaiseMoney[0] + "0K |MORALE -15|*", phone.menu().sPopupAdd);
	}

	@Test
	public void shopChecksMoneyAndTheWornItem() throws Exception {
		start();
		pitcher(1, 0, 0, 35);
		league(25);
		to(25, 27, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		to(31, 0, KEYCODE_ENTER, KEYCODE_ENTER);
		// Caps of the starter's shop cost 10, 20, 30, 45 ...: the fourth is past 35.
		to(31, 30, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		to(31, 28, KEYCODE_ENTER, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		to(31, 29, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		// MENU_CONST[19] is the price of the cap just bought, taken off the 35 the pitcher was
		// written with.
		assertEquals(35 - phone.menu().MENU_CONST[19], Settings.iRaiseMoney[0]);
		// Byte 25 of saved record 5 turns to 1 once the cap is owned.
		assertEquals(1, saved(5)[25]);
		to(31, 44, KEYCODE_ENTER, KEYCODE_ENTER);
		// A cheaper cap than the one worn asks with its own popup.
		to(31, 42, KEYCODE_ENTER, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
	}

	@Test
	public void seasonEndPaysTheSalaryAndTheLastYearShowsTheEnding() throws Exception {
		start();
		pitcher(1, 35, 450, 50);
		league(2);
		// With 35 games in year 1, entering the mode goes to state 2 and pays the salary
		// MENU_CONST[116], shown in tens of K.
		assertEquals("WELL DONE.. YOUR SALARY IS $" + phone.menu().MENU_CONST[116] + "0K.", phone.menu().sPopupAdd);
		byte[] b = saved(5);
		// Money is kept in two bytes of seven bits each, b[5] << 7 | b[6]. For example, 50 plus a
		// salary of 100 is 150, stored as 1 and 22. The year moves to 2 and the game count back to
		// 0.
		assertArrayEquals(new int[]{2, 0, 50 + phone.menu().MENU_CONST[116]}, new int[]{b[1], b[2], b[5] << 7 | b[6]});
		to(25, 0, KEYCODE_ENTER);
		to(1, 0, KEYCODE_BACK);
		// A finished season in year 10 leads to state 3 instead, with ending index 0 and byte 14
		// of saved record 1 set to 1.
		pitcher(10, 35, 100, 50);
		league(3);
		assertEquals(0, phone.menu().iRaiseEndingIdx);
		assertEquals(1, saved(1)[14]);
		to(1, 0, KEYCODE_ENTER);
	}

	@Test
	public void pastTheFifthYearTheNextGameStopsAtBuyNow() throws Exception {
		start();
		// In year 6, after the game is played, the next one opens popup 54 instead of starting.
		pitcher(6, 4, 0, 50);
		league(25);
		playAGame();
		assertTrue(phone.waitFor(3000, () -> GView.iStateCount > 10));
		phone.key(KEYCODE_ENTER);
		inGame(83);
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.game().bPopupOn && phone.game().iPopupKind == 54);
		// Back closes the popup and returns to the main menu. Entering My League again reaches the
		// same stop, which buyNow then gets past.
		phone.key(KEYCODE_BACK);
		to(1, 0);
		to(4, 22, KEYCODE_ENTER, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		phone.key(KEYCODE_ENTER);
		inGame(83);
		phone.key(KEYCODE_ENTER);
		buyNow();
	}
}
