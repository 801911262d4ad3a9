/*
 * Runs Leaderboard.load against a ranking server started as a separate java process once for the
 * class, and checks what it writes into Settings.m_ppszListMsg and its static flags. Kind 101
 * sends the player that player() put in Settings. Kinds 0 to 3 fetch the four lists: wins, season
 * wins, pitcher fame and batter fame. A true channel flag asks for the list of channel EAST, set
 * in setUp.
 */
package com.rentevo.bs08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives Leaderboard as the menu does (states 101 and 85) against the stand-in in stubs/, which
 * the host name from applyJadSettings reaches through src/test/hosts.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
	static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/RankingServer.java")
				.redirectErrorStream(true).start();
		// The first line the server prints must announce it is listening, so no test connects
		// before it is ready.
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		assertTrue(line, line.startsWith("ranking stand-in listening"));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	Leaderboard lb = new Leaderboard();

	@Before
	public void setUp() {
		new GameCanvas(RuntimeEnvironment.getApplication(), null);
		Settings.sChannelName = "EAST";
	}

	boolean load(int kind, boolean channel) {
		Leaderboard.setRankingType(kind, channel);
		lb.load();
		// The connection must be closed after every load, whether it succeeded or failed;
		// isSuccessed then gives the outcome.
		assertTrue(lb.isConnectionClosed);
		return Leaderboard.isSuccessed;
	}

	void player(String name, int win, int lose, int seasonWin, int pitcherFame, int batterFame) {
		Settings.sPhoneNumber = name;
		Settings.iWin = win;
		Settings.iLose = lose;
		// The season win count goes into the slot of the current season team.
		Settings.iTeamRecord[Settings.iSeasonTeam] = seasonWin;
		// Slot 0 feeds the pitcher fame list (kind 2) and slot 1 the batter fame list (kind 3), as
		// the expected rows show.
		Settings.iRaiseFame = new int[]{pitcherFame, batterFame};
	}

	List<String> shown() {
		String[] m = Settings.m_ppszListMsg;
		// Entries 0 to 5 are three name and value rows, and entries 20 and 21 hold the player's
		// rank and his own value.
		return Arrays.asList(m[0], m[1], m[2], m[3], m[4], m[5], m[20], m[21]);
	}

	@Test
	public void listsAndRanksFollowThePuts() {
		player("ALPHA", 5, 2, 3, 40, 70);
		assertTrue(load(101, false));
		for (int kind = 0; kind < 4; kind++)
			assertTrue(load(kind, false));
		player("BRAVO", 8, 1, 2, 90, 10);
		assertTrue(load(101, false));
		String[][] rows = {{"BRAVO", "8 W 1 L", "ALPHA", "5 W 2 L"}, {"ALPHA", "3 W", "BRAVO", "2 W"},
				{"BRAVO", "90", "ALPHA", "40"}, {"ALPHA", "70", "BRAVO", "10"}};
		int[] myRank = {1, 2, 1, 2};
		for (int kind = 0; kind < 4; kind++) {
			String[] r = rows[kind];
			// The player's value is the second column of his row: rank 1 gives r[1], and rank 2
			// gives r[3].
			String mine = r[myRank[kind] * 2 - 1];
			assertTrue(load(kind, false));
			// With only two players, the third row stays empty.
			assertEquals(Arrays.asList(r[0], r[1], r[2], r[3], "", "", "MY RANK " + myRank[kind], mine), shown());
			// Only BRAVO has put to channel EAST.
			assertTrue(load(kind, true));
			assertEquals(Arrays.asList("BRAVO", mine, "", "", "", "", "MY RANK 1", mine), shown());
		}
	}

	@Test
	public void takenNameGivesExists() {
		Settings.sPhoneNumber = "CHARLIE";
		assertTrue(load(101, false));
		// checkNameID is 1 when the name is new. It is 2 when CHARLIE is already there, and that
		// load then fails.
		assertEquals(1, Leaderboard.checkNameID);
		assertFalse(load(101, false));
		assertEquals(2, Leaderboard.checkNameID);
	}
}
