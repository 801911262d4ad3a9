/*
 * Checks that an unfinished match survives pausing, leaving and restarting the app. Each test
 * writes a match with the game's own Settings.saveGameData, starts a Phone, and drives the game by
 * keys and the bottom-left touch area. match fills the static Settings fields of a live game,
 * saveMatch stores them, and record prints the same fields as one string, so a whole game can be
 * compared before and after. toPlayMenu creates phone for each test, and stop ends its thread.
 * Tests that never start one leave phone null.
 */
package com.rentevo.bs08;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import android.app.Instrumentation;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The pause menu, leaving and resuming a match, the RESUME screen, and the saved game record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ResumeTest {
	Phone phone;

	@After
	public void stop() throws InterruptedException {
		if (phone != null)
			phone.stop();
	}

	/** Waits for the match to settle in one of the states, waiting there for a key. */
	GameView gameAt(int... s) throws InterruptedException {
		// iNextState -1 means no change is pending. iStateCount above 3 with no loading screen
		// means the state has run a few ticks, so keys sent next reach that state.
		assertTrue("game " + Arrays.toString(s), phone.waitFor(30000, () -> phone.game() != null && phone.game().iNextState == -1
				&& Arrays.stream(s).anyMatch(x -> x == phone.game().iState) && GView.iStateCount > 3 && !GView.bLoadingOn));
		return phone.game();
	}

	void keys(int... codes) throws InterruptedException {
		for (int c : codes)
			phone.key(c);
	}

	/** The bottom-left touch area, the in-match menu key. */
	void menuKey() throws InterruptedException {
		// (40, 280) lies in the bottom-left corner of the 480x320 screen.
		phone.touch(40, 280);
	}

	/** Starts the app as a new process would (sound off at the prompt) and opens the play menu. */
	void toPlayMenu() throws InterruptedException {
		phone = new Phone();
		phone.toMainMenu();
		phone.key(KEYCODE_ENTER);
		phone.menuAt(4, 0);
	}

	/**
	 * An unfinished exhibition as its autosave leaves it, k 0: top of the 3rd, the user bats; 1: bottom of the 4th, he
	 * pitches. Side 0 sent its ace batter in for order 3+k and a bench batter for order 7, side 1 one for order 8 (bytes
	 * 0x80 and 0x90 of the change logs). Most fields differ between the two.
	 */
	static void match(int k) {
		// Clearing slot 0's end flag makes the saved game count as unfinished.
		Settings.bGameEnd[0] = false;
		Settings.iTeam = new int[] {2 + k, 5 + k};
		Settings.iCurBatter = new int[] {4 + k, 6 + k};
		Settings.iCurPitcher = new int[] {1 + k, 2 + k};
		// With k 0 the logs are 4 << 16 | 0x80 = 0x40080 and 0x90; with k 1 they are 0x50080 and
		// 0x91.
		Settings.iBatterChangeLog = new int[] {(4 + k) << 16 | 0x80, 0x90 + k};
		// With k 0 this gives 0x82 and 4; with k 1 it gives 0x84 and 8.
		Settings.iPitcherChangeLog = new int[] {0x80 | 2 << k, 4 << k};
		Settings.iPitchingNb = new int[] {31 + k, 27 + k};
		Settings.iSuperBallNb = new int[] {k, 1 + k};
		// Innings 1 and 2 scored in a way that matches iTotalScore: 2 to 1 for k 0, and 3 to 1 for
		// k 1.
		Settings.iScore = new int[9][2];
		Settings.iScore[0][0] = Settings.iScore[1][1] = 1;
		Settings.iScore[1][0] = 1 + k;
		Settings.iTotalScore = new int[] {2 + k, 1};
		Settings.iSplayer = new int[][] {{k, 1 + k}, {1 + k, 2 - k}};
		Settings.iSBatterOrder = new int[] {3 + k, -1};
		Settings.iInning = 3 + k;
		Settings.iInningCnt = k;
		Settings.iAttackInning = 0;
		Settings.iRunnerNb = 0;
		// There are no runners, and 4 rows of 9 cover every index that record reads.
		Settings.runnerInfo = new int[4][9];
		Settings.iStadium = 1 + k;
		Settings.iStrikeCnt = 2 - k;
		Settings.iBallCnt = 1 + k;
		Settings.iOutCnt = 1 - k;
		Settings.iWinningPitcher = Settings.iLosingPitcher = Settings.iStartingPitcher = 1 + k;
		// This gives -1 for k 0 and 2 for k 1.
		Settings.iCPitcherAppearInn = Settings.iCPitcherRegulationInn = 3 * k - 1;
	}

	/** Saves match(k) with the game's own writer and names it the recent game. */
	static void saveMatch(int k) {
		new Settings(RuntimeEnvironment.getApplication());
		match(k);
		// Type 0 is saved and named the recent game, which the play menu's first item opens.
		Settings.iGameType = Settings.iRecentGame = 0;
		Settings.saveGameData(64, 0);
	}

	/** The fields of game type t's live-game record, as text. */
	static String record(int t) {
		int[][] r = Settings.runnerInfo;
		// Only runner fields 5, 2 and 8 of rows 0 to 2 are included, so changes elsewhere in
		// runnerInfo leave the string as it was.
		return Settings.bGameEnd[t] + Arrays.deepToString(new Object[] {Settings.iTeam, Settings.iCurBatter,
				Settings.iCurPitcher, Settings.iBatterChangeLog, Settings.iPitcherChangeLog, Settings.iPitchingNb,
				Settings.iSuperBallNb, Settings.iScore, Settings.iTotalScore, Settings.iSplayer, Settings.iSBatterOrder,
				new int[] {Settings.iInning, Settings.iInningCnt, Settings.iAttackInning, Settings.iRunnerNb, r[0][5], r[0][2],
						r[0][8], r[1][5], r[1][2], r[1][8], r[2][5], r[2][2], r[2][8], Settings.iStadium, Settings.iStrikeCnt,
						Settings.iBallCnt, Settings.iOutCnt, Settings.iWinningPitcher, Settings.iLosingPitcher,
						Settings.iStartingPitcher, Settings.iCPitcherAppearInn, Settings.iCPitcherRegulationInn}});
	}

	/** Job 6: the in-match menu's help, sound and resume, then a pinch hitter. */
	@Test
	public void pauseMenuHelpSoundAndResumeThenAPinchHitter() throws Exception {
		saveMatch(0);
		toPlayMenu();
		phone.key(KEYCODE_ENTER);
		GameView g = gameAt(61);
		menuKey();
		assertTrue(g.bGameMenuOn);
		int count = GView.iStateCount;
		keys(KEYCODE_DPAD_DOWN, KEYCODE_ENTER, KEYCODE_DPAD_RIGHT);
		assertEquals(47, g.iPopupKind);
		assertEquals(1, g.iPopupIndex);
		keys(KEYCODE_ENTER, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		assertFalse(g.bPopupOn);
		// The volume change is written at once into file baseball2008_1 at byte 4.
		assertEquals(1, Settings.iSoundVolume);
		assertEquals(1, Settings.readFile("baseball2008_1")[4]);
		// The match's state count did not move, so the menu and its popups held the match still.
		assertEquals(count, GView.iStateCount);
		keys(KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		assertFalse(g.bGameMenuOn);
		String batter = g.sBatterName;
		// DEL leads to state 69, and enter returns to 61 with a different batter up.
		phone.key(KEYCODE_DEL);
		gameAt(69);
		phone.key(KEYCODE_ENTER);
		gameAt(61);
		assertNotEquals(batter, g.sBatterName);
		// The log's low byte goes from 0x80 to 0x85 with the 4 kept in the high bits. Byte 6 of
		// file baseball2008_7 already holds the new low byte, so the change is saved as it
		// happens.
		assertEquals(4 << 16 | 0x85, Settings.iBatterChangeLog[0]);
		assertEquals((byte) 0x85, Settings.readFile("baseball2008_7")[6]);
	}

	/** Job 7: an unfinished game continues, is played on, left for the main menu, and comes back as the recent game. */
	@Test
	public void aLeftMatchComesBackAsTheRecentGame() throws Exception {
		saveMatch(1);
		String saved = record(0);
		toPlayMenu();
		keys(KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		// Down and enter reach state 5, and the match then opens in 61 equal, field by field, to
		// what was saved.
		phone.menuAt(5, 0);
		phone.key(KEYCODE_ENTER);
		gameAt(61);
		assertEquals(saved, record(0));
		// k 1 is the bottom of the 4th, where the user pitches.
		assertTrue(Settings.bMyDefense);
		keys(KEYCODE_ENTER, KEYCODE_ENTER, KEYCODE_ENTER);
		// State 64 or later shows that play went on before the match settles back in 61 or 62.
		assertTrue(phone.waitFor(5000, () -> phone.game().iState >= 64));
		gameAt(61, 62);
		String played = record(0);
		assertNotEquals(saved, played);
		menuKey();
		// These keys take the menu's item for the main menu, and a later double enter reopens the
		// recent game.
		keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_ENTER, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		phone.menuAt(1, 0);
		keys(KEYCODE_ENTER, KEYCODE_ENTER);
		gameAt(61);
		// The match that reopens is the one left, not the one first saved.
		assertEquals(played, record(0));
	}

	/** Job 14 (and the menu's exit): a match left by Exit is read back by the next start of the app. */
	@Test
	public void aRestartedAppReadsWhatTheLastRunSaved() throws Exception {
		saveMatch(0);
		toPlayMenu();
		phone.key(KEYCODE_ENTER);
		gameAt(61);
		String saved = record(0);
		menuKey();
		keys(KEYCODE_DPAD_UP, KEYCODE_ENTER, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		// Exit brings CIAndOutro, after which the game thread ends and the activity finishes.
		assertTrue(phone.waitFor(5000, () -> phone.view.currentView instanceof CIAndOutro));
		phone.view.myThread.join(10000);
		assertTrue(phone.activity.isFinishing());
		// The statics are overwritten with a finished match and no recent game. Only a read of
		// storage at the next start can bring back recent game 0 and the saved record.
		match(1);
		Settings.bGameEnd[0] = true;
		Settings.iRecentGame = -1;
		toPlayMenu();
		assertEquals(0, Settings.iRecentGame);
		phone.key(KEYCODE_ENTER);
		gameAt(61);
		assertEquals(saved, record(0));
	}

	/** Job 15: leaving the app holds the match behind the RESUME screen; a key brings it back without reaching it. */
	@Test
	public void leavingTheAppShowsResumeAndAKeyBringsTheMatchBack() throws Exception {
		saveMatch(0);
		toPlayMenu();
		phone.key(KEYCODE_ENTER);
		GameView g = gameAt(61);
		int field = phone.shot().getPixel(20, 20);
		// The activity is paused as the system would pause it when the app is left.
		new Instrumentation().callActivityOnPause(phone.activity);
		phone.sleep(300);
		int count = GView.iStateCount;
		// While paused, isCallIn is set and the screen shows the blue backdrop. The count taken
		// just above shows the match stood still until the key.
		assertTrue(phone.view.isCallIn());
		assertEquals(0xff006dac, phone.shot().getPixel(20, 20)); // drawMenuBack's blue
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(5000, () -> !phone.view.isCallIn()));
		phone.sleep(300);
		assertEquals(61, g.iState);
		// The count grows only after the resume, and the pixel at (20, 20) is the field's colour
		// again.
		assertTrue(GView.iStateCount > count);
		assertEquals(field, phone.shot().getPixel(20, 20));
	}

	/** Answering No to the menu's main-menu and exit popups keeps the match, and the menu key closes the menu. */
	@Test
	public void noToThePauseMenusPopupsKeepsTheMatch() throws Exception {
		saveMatch(0);
		toPlayMenu();
		phone.key(KEYCODE_ENTER);
		GameView g = gameAt(61);
		menuKey();
		keys(KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_ENTER);
		// Up twice and enter open popup 51. Enter there and then down and enter open popup 48.
		// Enter on 48 leaves the match with its menu still open.
		assertEquals(51, g.iPopupKind);
		keys(KEYCODE_ENTER, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		assertEquals(48, g.iPopupKind);
		phone.key(KEYCODE_ENTER);
		assertTrue(g.bGameMenuOn && !g.bPopupOn);
		menuKey();
		assertFalse(g.bGameMenuOn);
		phone.key(KEYCODE_ENTER);
		// A state past 61 shows the match plays on once the menu is closed.
		assertTrue(phone.waitFor(5000, () -> g.iState > 61));
	}

	/** With no game played yet, the recent game opens the no-game popup. */
	@Test
	public void noRecentGameOpensTheNoGamePopup() throws Exception {
		Settings.iRecentGame = -1;
		toPlayMenu();
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.menu().bPopupOn);
		assertEquals(39, phone.menu().iPopupKind);
	}

	/** Issue 9 item 4: each game type's record reads back field by field as saved. */
	@Test
	public void aSavedGameRecordReadsBackAsSaved() {
		new Settings(RuntimeEnvironment.getApplication());
		String[] saved = new String[2];
		for (int t = 0; t < 2; t++) {
			match(t);
			// Type 0 is saved as finished and type 1 as unfinished, with runner count and rows
			// differing per type, so a mix-up between the records would show.
			Settings.bGameEnd[t] = t == 0;
			Settings.iRunnerNb = 2 + t;
			Settings.runnerInfo[0] = new int[] {0, 0, 1 + t, 0, 0, 18, 0, 0, 8};
			Settings.runnerInfo[2] = new int[] {0, 0, 3, 0, 0, 14 + t, 0, 0, 9};
			Settings.saveGameData(64, t);
			saved[t] = record(t);
		}
		for (int t = 0; t < 2; t++) {
			// Both records are read back only after both are saved, so the second save must not
			// overwrite the first.
			assertEquals(1, Settings.loadGameData(8, t));
			assertEquals(saved[t], record(t));
		}
	}

	/** continueGame: an unfinished match resumes (84), a My League series goes to its next game (83), else the team wheel (8). */
	@Test
	public void continueGameResumesOnlyAnUnfinishedGame() {
		MenuView m = new MenuView(new GameCanvas(RuntimeEnvironment.getApplication(), null));
		saveMatch(0);
		Settings.saveGameData(0x7f, -1);
		// 84 while slot 0 is unfinished, and 8 once it is saved as ended.
		assertEquals(84, m.continueGame(0));
		Settings.bGameEnd[0] = true;
		Settings.saveGameData(64, 0);
		assertEquals(8, m.continueGame(0));
		// Type 1 resumes while bHasSeasonMode is set. Once it is cleared and saved, the result is
		// 8 and bGameEnd[1] has become true.
		Settings.bHasSeasonMode = true;
		Settings.bGameEnd[1] = false;
		Settings.saveGameData(0x4e, 1);
		assertEquals(84, m.continueGame(1));
		Settings.bHasSeasonMode = false;
		Settings.saveGameData(1, -1);
		assertEquals(8, m.continueGame(1));
		assertTrue(Settings.bGameEnd[1]);
		// Only the first My League slot exists, so type 2 goes on to its next game and type 3 to
		// the team wheel.
		Settings.bHasRaiseMode = new boolean[] {true, false};
		Settings.iRaiseGameNb[0] = 5;
		Settings.saveGameData(0x7f, -1);
		assertEquals(83, m.continueGame(2));
		assertEquals(8, m.continueGame(3));
	}
}
