package com.rentevo.bs08;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Main-menu jobs from the started game, keys as the activity delivers them: ranking, options, help, more games, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuJobsTest {
	static final int UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN, LEFT = KeyEvent.KEYCODE_DPAD_LEFT,
			RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, OK = KeyEvent.KEYCODE_ENTER, BACK = KeyEvent.KEYCODE_BACK, DEL = KeyEvent.KEYCODE_DEL;
	/**
	 * Shared by every test in the class; started once and destroyed once.
	 */
	static Process server;
	Phone phone;

	/** The ranking stand-in of stubs/; a run of RankingTest just before may still hold the port a moment. */
	@BeforeClass
	public static void startServer() throws Exception {
		// Up to 20 tries a second apart; a process is kept only when its first line of output is
		// the listening banner.
		for (int i = 0; i < 20 && server == null; i++) {
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/RankingServer.java")
					.redirectErrorStream(true).start();
			if (new BufferedReader(new InputStreamReader(p.getInputStream())).readLine().startsWith("ranking stand-in listening"))
				server = p;
			else
				Thread.sleep(1000);
		}
		assertNotNull(server);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.destroy();
		server.waitFor();
	}

	@After
	public void stop() throws Exception {
		if (phone != null) {
			phone.stop();
			// Waits up to three seconds for the game's thread, so the next test does not start
			// beside it.
			phone.view.myThread.join(3000);
		}
	}

	/** Starts the game as the launcher does, with no ranking ID, and passes the sound prompt (off) and the title. */
	void start() throws Exception {
		// An empty ID, so the first ranking visit asks for one on the letter grid.
		Settings.sPhoneNumber = "";
		phone = new Phone();
		phone.toMainMenu();
	}


	/** Main-menu entry n: 1 help, 2 options, 3 ranking, 4 version, 5 more games, 6 exit. */
	void entry(int n) throws InterruptedException {
		phone.menuAt(1, 0);
		while (phone.menu().iSelectedMenu != n)
			phone.key(DOWN);
		phone.key(OK);
	}

	/** Confirms item i of the open popup. */
	void choose(int i) throws InterruptedException {
		while (phone.menu().iPopupIndex != i)
			phone.key(DOWN);
		phone.key(OK);
	}

	/** Types text on the letter grid (12 cells a row; up and down move a row), then takes its CONFIRM row. */
	void type(String text) throws InterruptedException {
		letters(text);
		// The letters fill cells 0..35 in rows of 12, so any cursor of 36 or more is on the
		// CONFIRM row.
		while (phone.menu().cursor < 36)
			phone.key(DOWN);
		phone.key(OK);
	}

	void letters(String text) throws InterruptedException {
		for (char ch : text.toCharArray()) {
			// The cell is the letter's offset from 'A': 'C' is cell 2 in row 0 and 'M' cell 12 in
			// row 1. Down finds the row first, then left or right finds the cell.
			int cell = ch - 'A';
			while (phone.menu().cursor / 12 != cell / 12)
				phone.key(DOWN);
			while (phone.menu().cursor != cell)
				phone.key(phone.menu().cursor < cell ? RIGHT : LEFT);
			phone.key(OK);
		}
	}

	/** Ranking kind (0 normal, 1 season, 2 and 3 My League), total or channel, connect: YES. */
	void ranking(int kind, boolean channel) throws InterruptedException {
		entry(3);
		// Popup 35 asks for the kind, popup 36 for total or channel, and popup 3 for the
		// connection, where item 0 is YES.
		phone.menuAt(1, 35);
		choose(kind);
		phone.menuAt(1, 36);
		choose(channel ? 1 : 0);
		phone.menuAt(1, 3);
		choose(0);
	}

	@Test
	public void rankingIdOnTheLetterGridThenAListOfEachKindTotalAndChannel() throws Exception {
		start();
		// A visit to the exhibition team wheel (new game) leaves no team picked.
		entry(0);
		phone.menuAt(4, 0);
		phone.key(DOWN);
		phone.key(OK);
		phone.menuAt(5, 0);
		phone.key(DOWN);
		phone.key(OK);
		phone.menuAt(5, 46);
		choose(0);
		phone.menuAt(8, 0);
		phone.key(BACK);
		for (int kind = 0; kind < 4; kind++) {
			boolean channel = kind % 2 == 1;
			ranking(kind, channel);
			// Only the first visit asks for the ID, because the one typed there is kept for the
			// kinds after it.
			if (kind == 0) {
				phone.menuAt(100, 0);
				type("AC");
			}
			if (channel) {
				// The channel name is confirmed with the left soft key.
				phone.menuAt(42, 0);
				letters("E");
				phone.touch(40, 280);
			}
			phone.menuAt(15, 0);
			assertEquals("AC", Settings.sPhoneNumber);
			// The list shown is 121 plus the kind.
			assertEquals(121 + kind, Settings.m_pnListIdx[2]);
			assertEquals("AC", Settings.m_ppszListMsg[0]);
			assertEquals("MY RANK 1", Settings.m_ppszListMsg[20]);
			assertEquals(channel, Leaderboard.bChannelRanking);
			phone.key(BACK);
		}
		phone.menuAt(1, 0);
		assertEquals("E", Settings.sChannelName);
		// The ID is saved in the options file at byte 15, padded to 8 bytes, hence the trim.
		assertEquals("AC", new String(Settings.readFile("baseball2008_1"), 15, 8).trim());
	}

	@Test
	public void takenIdCancelledIdAndChannelAndNoNetworkGoBackToTheMenu() throws Exception {
		start();
		// Another phone has registered AB.
		GVRanking other = new GVRanking();
		// The second client registers AB directly, so the game's check finds it taken.
		assertTrue(other.connectRanking("AB", 14228, 100, Leaderboard.URL, 29303));
		assertEquals(1, other.checkUserName("AB"));
		other.close();
		ranking(0, false);
		phone.menuAt(100, 0);
		type("AB");
		// Popup 50 reports the taken ID, and OK returns to the grid.
		phone.menuAt(101, 50);
		phone.key(OK);
		phone.menuAt(100, 0);
		// Delete on an empty ID cancels it.
		phone.key(DEL);
		phone.menuAt(1, 0);
		assertEquals("", Settings.sPhoneNumber);
		ranking(1, true);
		phone.menuAt(42, 0);
		phone.key(BACK);
		phone.menuAt(1, 0);
		// No network: the ranking host does not resolve. The ID check fails as an error, not as "exists".
		Leaderboard.URL = "down.invalid";
		ranking(2, false);
		phone.menuAt(100, 0);
		type("AD");
		// Popup 45 is the error that the failed check shows.
		phone.menuAt(1, 45);
		phone.key(OK);
		phone.menuAt(1, 0);
	}

	@Test
	public void optionsKeptAfterLeavingAndResetOfSeasonAndMyLeague() throws Exception {
		new Settings(RuntimeEnvironment.getApplication());
		Settings.bHasSeasonMode = true;
		Settings.iPennantGameNb = 12;
		Settings.bHasRaiseMode[0] = Settings.bHasRaiseMode[1] = true;
		Settings.iRaiseFame[0] = 300;
		Settings.iRaiseFame[1] = 400;
		// Saves a season and both My League slots as the starting state.
		Settings.saveGameData(0x7f, -1);
		start();
		// One right press is expected to add one, wrapping at 3 for difficulty and at 5 for speed,
		// so speed 4 becomes 0.
		int difficulty = (Settings.iDifficulty + 1) % 3, speed = (Settings.iGameSpeed + 1) % 5;
		entry(2);
		phone.menuAt(7, 0);
		// One right press on each of the first three rows: difficulty, sound volume and game
		// speed.
		for (int row = 0; row < 3; row++) {
			phone.key(RIGHT);
			phone.key(DOWN);
		}
		phone.key(BACK);
		phone.menuAt(1, 0);
		entry(2);
		phone.menuAt(7, 0);
		phone.key(UP);
		phone.key(OK);
		phone.menuAt(24, 0);
		phone.key(DOWN);
		phone.key(OK);
		// The first reset item asks for confirmation twice (popups 4 and 5); the second (popup 43)
		// picks one My League slot, item 1, before popups 6 and 7.
		phone.menuAt(24, 4);
		choose(0);
		phone.menuAt(24, 5);
		phone.key(OK);
		phone.menuAt(24, 0);
		phone.key(DOWN);
		phone.key(OK);
		phone.menuAt(24, 43);
		choose(1);
		phone.menuAt(24, 6);
		choose(0);
		phone.menuAt(24, 7);
		phone.key(OK);
		phone.menuAt(24, 0);
		phone.key(BACK);
		phone.menuAt(7, 0);
		phone.key(BACK);
		phone.menuAt(1, 0);
		// The statics are set to values no load gives, so every assertion below shows what
		// loadGameData read back.
		stop();
		Settings.iDifficulty = Settings.iGameSpeed = Settings.iPennantGameNb = Settings.iRaiseFame[0] = Settings.iRaiseFame[1] = -1;
		Settings.iSoundVolume = 0;
		assertEquals(1, Settings.loadGameData(0x07, -1));
		assertEquals(difficulty, Settings.iDifficulty);
		assertEquals(1, Settings.iSoundVolume);
		assertEquals(speed, Settings.iGameSpeed);
		assertFalse(Settings.bHasSeasonMode);
		assertEquals(0, Settings.iPennantGameNb);
		assertTrue(Settings.bHasRaiseMode[0]);
		assertEquals(300, Settings.iRaiseFame[0]);
		assertFalse(Settings.bHasRaiseMode[1]);
		assertEquals(0, Settings.iRaiseFame[1]);
	}

	/** The dark (text) pixels right of the options popup, where the values stand; the scrolling background has none. */
	String optionValues() {
		Bitmap b = phone.shot();
		StringBuilder dark = new StringBuilder();
		// Scans the middle three fifths of the height and the right-hand part of the width; a
		// pixel is dark when each colour channel is below 0x40, since the 0xc0 mask keeps only the
		// top two bits of each.
		for (int y = b.getHeight() / 5; y < b.getHeight() * 4 / 5; y++)
			for (int x = b.getWidth() * 5 / 8; x < b.getWidth() * 15 / 16; x++)
				if ((b.getPixel(x, y) & 0xc0c0c0) == 0)
					dark.append(x).append(',').append(y).append(' ');
		assertTrue(dark.length() > 0);
		return dark.toString();
	}

	@Test
	public void optionValuesWrapAndResetAnsweredNoKeepsTheSeason() throws Exception {
		new Settings(RuntimeEnvironment.getApplication());
		Settings.bHasSeasonMode = true;
		Settings.iPennantGameNb = 12;
		Settings.saveGameData(0x0f, -1);
		start();
		entry(2);
		phone.menuAt(7, 0);
		// Left from 0 wraps round to 2.
		while (Settings.iDifficulty != 0)
			phone.key(LEFT);
		String shown = optionValues();
		phone.key(LEFT);
		assertEquals(2, Settings.iDifficulty);
		assertNotEquals(shown, optionValues());
		phone.key(DOWN);
		phone.key(DOWN);
		while (Settings.iGameSpeed != 4)
			phone.key(RIGHT);
		shown = optionValues();
		phone.key(RIGHT);
		assertEquals(0, Settings.iGameSpeed);
		assertNotEquals(shown, optionValues());
		// On the reset row, right opens the reset menu as OK does.
		phone.key(DOWN);
		// The reset row is index 3, the value asserted once back in the options.
		phone.key(RIGHT);
		phone.menuAt(24, 0);
		phone.key(DOWN);
		phone.key(OK);
		phone.menuAt(24, 4);
		phone.key(OK);
		phone.menuAt(24, 0);
		assertTrue(Settings.bHasSeasonMode);
		assertEquals(12, Settings.iPennantGameNb);
		phone.key(BACK);
		phone.menuAt(7, 0);
		assertEquals(3, phone.menu().g_nOptionMenuIdx);
	}

	@Test
	public void helpPagesThenTheVersionPage() throws Exception {
		start();
		entry(1);
		phone.menuAt(6, 0);
		// The help pages number nHelpPageNum + 4, and right wraps modulo that count, so the last
		// press returns to page 0.
		int pages = phone.menu().nHelpPageNum + 4;
		assertTrue(pages > 4);
		for (int page = 1; page <= pages; page++) {
			phone.key(RIGHT);
			assertEquals(page % pages, phone.menu().iHelpIdx);
		}
		phone.key(OK);
		entry(4);
		phone.menuAt(16, 0);
		// The version page is the one after the help pages; left and right stay on it.
		assertEquals(pages, phone.menu().iHelpIdx);
		phone.key(LEFT);
		phone.key(RIGHT);
		assertEquals(pages, phone.menu().iHelpIdx);
		assertEquals(16, phone.menu().iState);
		phone.key(OK);
		phone.menuAt(1, 0);
	}

	@Test
	public void helpIgnoresAndroidBackAndWrapsBackwards() throws Exception {
		start();
		entry(1);
		phone.menuAt(6, 0);
		phone.key(BACK);
		phone.key(LEFT);
		assertEquals(6, phone.menu().iState);
		// Left from page 0 wraps to the last page, nHelpPageNum + 3, which shows that the back key
		// left the help page where it was.
		assertEquals(phone.menu().nHelpPageNum + 3, phone.menu().iHelpIdx);
		phone.key(DEL);
		phone.menuAt(1, 0);
	}

	@Test
	public void moreGamesOpensTheMarketAndEndsTheGame() throws Exception {
		start();
		entry(5);
		phone.menuAt(1, 49);
		phone.key(OK);
		assertTrue(phone.waitFor(5000, phone.activity::isFinishing));
		Intent market = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
	}

	@Test
	public void moreGamesWithNoMarketEndsTheGameWithoutACrash() throws Exception {
		// With activity checking on, starting an activity that nothing resolves throws, as it
		// would on a device with no market.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		start();
		Throwable[] crash = new Throwable[1];
		// Any exception thrown on the game's thread is kept, so the test can assert that none
		// came.
		phone.view.myThread.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
		entry(5);
		phone.menuAt(1, 49);
		phone.key(OK);
		assertTrue(phone.waitFor(5000, phone.activity::isFinishing));
		phone.view.myThread.join(3000);
		assertNull(crash[0]);
	}

	@Test
	public void exitShowsTheOutroThenFinishes() throws Exception {
		start();
		entry(6);
		phone.menuAt(1, 48);
		// NO is selected first, so left moves to YES.
		phone.key(LEFT);
		phone.key(OK);
		assertTrue(phone.waitFor(3000, () -> phone.view.currentView instanceof CIAndOutro));
		// The outro is shown on a black screen before the activity finishes.
		assertEquals(Color.BLACK, phone.shot().getPixel(2, 2));
		assertFalse(phone.activity.isFinishing());
		assertTrue(phone.waitFor(5000, phone.activity::isFinishing));
		assertNull(shadowOf(phone.activity).getNextStartedActivity());
	}

	@Test
	public void noToExitOrMoreGamesKeepsTheMenu() throws Exception {
		start();
		// Back on the main menu asks to exit, with NO first.
		phone.key(BACK);
		phone.menuAt(1, 48);
		phone.key(OK);
		phone.menuAt(1, 0);
		entry(5);
		phone.menuAt(1, 49);
		choose(1);
		phone.menuAt(1, 0);
		// Half a second more, to show that the menu stays and the activity does not finish late.
		phone.sleep(500);
		assertTrue(phone.menu() != null && !phone.activity.isFinishing());
	}
}
