/*
 * Plays season mode as a user would: each test starts the game on a new Phone, reaches menu states
 * and popups by sending key codes and waiting, and checks Settings fields, menu fields and single
 * bytes of the save files. The helpers share the static phone, so start or newSeason comes first
 * in every test. To set up a season, tests change Settings fields, write them with save and enter
 * season mode again, so the menus read that record.
 */
package com.rentevo.bs08;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Method;
import java.util.Arrays;

import com.rentevo.bs08.gvl.GVSprite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Season mode through the started game, keys as the activity delivers them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SeasonTest {
	/**
	 * Set by start and read by every helper; it is static because the helpers are.
	 */
	static Phone phone;

	@After
	public void stop() throws InterruptedException {
		phone.stop();
	}

	/** Starts the game on the main menu, sound off. */
	static void start() throws InterruptedException {
		// A new process starts with these; the first start saves them, and earlier tests change them.
		Settings.isContinueGame = Settings.bHasSeasonMode = Settings.bAllStarMatch = false;
		Settings.bGameEnd = new boolean[]{true, true, true};
		Settings.iRecentGame = -1;
		phone = new Phone();
		phone.toMainMenu();
	}

	/** Presses the keys, then waits for menu state s with popup p open (0: none). */
	static void to(int s, int p, int... keys) throws InterruptedException {
		// Every key is sent before any waiting, so screens passed on the way are not checked.
		for (int k : keys)
			phone.key(k);
		phone.menuAt(s, p);
	}

	/** Waits for game state s past its loading. */
	static void inGame(int s) throws InterruptedException {
		// Besides iState it waits for GView.bLoadingOn to clear and GView.iStateCount to pass 2,
		// so a state still loading does not count.
		assertTrue("game state " + s, phone.waitFor(30000, () -> phone.game() != null && phone.game().iState == s
				&& !GView.bLoadingOn && GView.iStateCount > 2));
	}

	/** The edition's buy-now popup is open and stays: OK leaves for the market and ends the game. */
	static void buyNow() throws InterruptedException {
		// Expects the game view's popup to be open already; ENTER must then start an activity
		// whose data URI has the market scheme and leave the activity finishing.
		assertTrue(phone.game().bPopupOn && phone.game().iPopupKind == 54);
		phone.key(KEYCODE_ENTER);
		Intent market = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals("market", market.getData().getScheme());
		assertTrue(phone.activity.isFinishing());
	}

	/** From the main menu: season mode, then CONTINUE (0) or NEW GAME (1). */
	void season(int kind) throws InterruptedException {
		// ENTER, DOWN, DOWN, ENTER from the main menu reach state 5; the loop then only moves the
		// cursor and leaves the confirming ENTER to the caller.
		to(5, 0, KEYCODE_ENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		while (phone.menu().iPlayKindIndex != kind)
			phone.key(KEYCODE_DPAD_DOWN);
	}

	/** Starts the game and makes a new season with team 1 through the wheel; ends on the season menu. */
	void newSeason() throws InterruptedException {
		start();
		season(0);
		to(8, 0, KEYCODE_ENTER);
		to(17, 0, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER, KEYCODE_ENTER);
	}

	/** Rewrites every season record, as the game saves them, with no game left unfinished. */
	void save(int games, int state) {
		Settings.iPennantGameNb = games;
		Settings.iSeasonState = state;
		Settings.bGameEnd[1] = true;
		// Fields not set here, such as iTeamRecord, iPostTeam or iSeasonMoney, are written as the
		// test last left them, so tests set those first.
		Settings.saveGameData(0x4f, 1);
	}

	/** From the standings or the VS screen: aces, line-ups, then the game's score board. */
	void play() throws InterruptedException {
		if (phone.menu().iState == 12)
			to(13, 0, KEYCODE_ENTER);
		to(10, 0, KEYCODE_ENTER);
		to(11, 0, KEYCODE_ENTER, KEYCODE_ENTER);
		phone.key(KEYCODE_ENTER);
		phone.key(KEYCODE_ENTER);
		inGame(60);
	}

	static byte[] saved(int file) {
		return Settings.readFile("baseball2008_" + file);
	}

	@Test
	public void newSeasonShowsInfoPlayersStandingsAndStartsTheNextGame() throws Exception {
		start();
		season(1);
		// Even on a fresh start NEW GAME opens popup 46; LEFT then ENTER goes on to state 8.
		to(5, 46, KEYCODE_ENTER);
		to(8, 0, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		to(17, 0, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER, KEYCODE_ENTER);
		// The new season is already written to files 1 and 2 when the season menu opens.
		assertEquals(1, saved(1)[10]);
		assertEquals(1, saved(2)[1]);

		to(18, 0, KEYCODE_ENTER, KEYCODE_ENTER);
		assertEquals("0 W 0 L", Settings.m_ppszListMsg[1]);
		assertEquals("$0K", Settings.m_ppszListMsg[3]);
		to(19, 0, KEYCODE_BACK, KEYCODE_ENTER, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		assertEquals(20, phone.menu().nPlayerListSize);
		assertEquals(GameCanvas.PLAYER_NAME[13], Settings.m_ppszListMsg[35]);
		assertEquals(117, phone.menu().m_pnListIdx[13]);
		// No game played: averages read in three digits, in the list and in the player's info.
		assertEquals("AVR 0.000, HR 0, RBI 0", Settings.m_ppszListMsg[0]);
		phone.key(KEYCODE_ENTER);
		assertEquals("avg.000", phone.menu().m_ppszMsg[1]);

		to(17, 0, KEYCODE_BACK, KEYCODE_BACK);
		to(17, 20, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		to(12, 0, KEYCODE_ENTER);
		// The cursor starts on your team's row: team logo 78 + team.
		assertEquals(79, phone.menu().m_pnListIdx[phone.menu().nCommonListIdx]);
		to(13, 0, KEYCODE_ENTER);
		assertEquals("RANK 2", Settings.m_ppszListMsg[2]);
		GVSprite[] icons = phone.menu().itemiconSprite;
		play();
		// Leaving the menu released its item icon sprites.
		assertNull(icons[5].sprImg);
		assertArrayEquals(new int[]{1, 2}, Arrays.copyOf(Settings.iTeam, 2));
		assertEquals(1, Settings.iGameType);
		phone.key(KEYCODE_ENTER);
		inGame(61);
	}

	@Test
	public void continueOpensWhereTheSavedSeasonStands() throws Exception {
		newSeason();
		to(1, 0, KEYCODE_BACK);
		// Mid-block: the standings, by wins with ties in team order, then the all-star game.
		Settings.iTeamRecord = new int[]{3, 7, 7, 0, 5, 1, 7, 2};
		save(17, 0);
		season(0);
		to(12, 0, KEYCODE_ENTER);
		// Wins sort down with ties by team number: 7 at teams 1, 2 and 6, then 5 (team 4), 3 (team
		// 0), 2 (team 7), 1 (team 5) and 0 (team 3).
		assertArrayEquals(new int[]{1, 2, 6, 4, 0, 7, 5, 3}, Settings.iSeasonRanking);
		// Team 1's row: 7 wins in 17 games leave 10 losses, and 7 / 17 is about 0.41.
		assertEquals(Arrays.asList("7 W", "10 L", "41%"), Arrays.asList(Settings.m_ppszListMsg).subList(0, 3));
		// The cursor is on row 0 because team 1, the player's team, ranks first.
		assertEquals(0, phone.menu().nCommonListIdx);
		to(13, 0, KEYCODE_ENTER);
		assertEquals(8, Settings.iTeam[1]);
		assertEquals("ALL STARS", Settings.m_ppszListMsg[4]);
		to(1, 0, KEYCODE_BACK, KEYCODE_BACK);

		// A lost post-season rolls over to a new year, saved before the season menu opens.
		save(35, 4);
		season(0);
		to(17, 0, KEYCODE_ENTER);
		assertEquals(0, Settings.iPennantGameNb);
		assertArrayEquals(new byte[]{0, 0, 0}, new byte[]{saved(2)[2], saved(2)[5], saved(2)[10]});

		// NEW GAME on a saved season: NO stays, YES takes up the same season again.
		save(9, 0);
		to(1, 0, KEYCODE_BACK);
		season(1);
		to(5, 46, KEYCODE_ENTER);
		to(5, 0, KEYCODE_ENTER);
		to(5, 46, KEYCODE_ENTER);
		to(12, 0, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		// Team 1 and the 9 games come from the save, not from a new choice on the wheel.
		assertEquals(1, Settings.iSeasonTeam);
		assertEquals(9, Settings.iPennantGameNb);
	}

	@Test
	public void postSeasonAndGamesPastThirtyStopAtBuyNow() throws Exception {
		newSeason();
		to(1, 0, KEYCODE_BACK);
		save(31, 0);
		season(0);
		to(12, 0, KEYCODE_ENTER);
		play();
		// The first ENTER in the match brings the buy-now popup; BACK closes it and the game
		// returns to the main menu, unlike OK in buyNow.
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.game().bPopupOn && phone.game().iPopupKind == 54);
		phone.key(KEYCODE_BACK);
		to(1, 0);

		// Playoff, seed 1 against the one of seeds 2 and 3 still in: blocked the same way.
		Settings.iPostTeam = new int[][]{{4, 0}, {1, 0}, {2, 0}, {6, 1}};
		Settings.iPostGameNb = 0;
		save(35, 2);
		season(0);
		to(14, 0, KEYCODE_ENTER);
		// The playoff list shows the four teams in seed order, as in iPostTeam's first column.
		assertArrayEquals(new int[]{4, 1, 2, 6}, Arrays.copyOf(phone.menu().m_pnListIdx, 4));
		assertEquals(2, Settings.iTeam[1]);
		to(13, 0, KEYCODE_ENTER);
		assertEquals("0 W 0 L", Settings.m_ppszListMsg[0]);
		play();
		phone.key(KEYCODE_ENTER);
		buyNow();
	}

	@Test
	public void tradeChecksKindAndMoneyThenSwapsTheRosters() throws Exception {
		newSeason();
		// Your first batter for team 2's first pitcher, then for its first batter with no money.
		to(21, 0, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER, KEYCODE_ENTER, KEYCODE_ENTER);
		to(22, 0, KEYCODE_ENTER, KEYCODE_ENTER);
		for (int i = 0; i < 9; i++)
			phone.key(KEYCODE_DPAD_DOWN);
		to(22, 16, KEYCODE_ENTER);
		to(22, 0, KEYCODE_ENTER);
		for (int i = 0; i < 9; i++)
			phone.key(KEYCODE_DPAD_UP);
		// Nine UPs go back to the first row; with no money the batter-for-batter trade stops at
		// popup 15.
		to(22, 15, KEYCODE_ENTER, KEYCODE_ENTER);
		to(17, 0, KEYCODE_ENTER, KEYCODE_BACK, KEYCODE_BACK, KEYCODE_BACK, KEYCODE_BACK);

		// Money 100, saved at game 0 from the season menu, lets the trade go through.
		Settings.iSeasonMoney = 100;
		save(0, 0);
		to(22, 0, KEYCODE_ENTER, KEYCODE_ENTER, KEYCODE_ENTER, KEYCODE_ENTER, KEYCODE_ENTER);
		to(22, 12, KEYCODE_ENTER, KEYCODE_ENTER);
		int salary = phone.menu().iTradeSal;
		// The salary is shown with 0K after it: a salary of 5 reads 50K.
		assertEquals(salary + "0K", phone.menu().sPopupAdd);
		to(22, 13, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		to(22, 14, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		to(17, 0, KEYCODE_ENTER);
		// Trade slots pack 9 batters a team: team 1's first is 9, team 2's is 18.
		assertArrayEquals(new byte[]{18, 9}, new byte[]{saved(3)[9], saved(3)[18]});
		assertEquals(100 - salary, Settings.iSeasonMoney);
		to(19, 0, KEYCODE_ENTER, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		assertEquals(26, phone.menu().m_pnListIdx[0]);
		// A trade uses up the turn's trade and event: the cursor skips them.
		to(17, 0, KEYCODE_BACK, KEYCODE_DPAD_RIGHT);
		assertEquals(3, phone.menu().iSelectedSeasonMenu);
	}

	@Test
	public void computerOfferAfterItsGameKeepsEarlierTradesAndComesOnce() throws Exception {
		newSeason();
		to(1, 0, KEYCODE_BACK);
		// A trade made before the save, which must survive the computer's offer.
		phone.menu().tradePlayer(9, 18);
		// Offers come at games 12 and 16; saving at 12 puts the season at the first.
		Settings.iAITradeTiming = new int[]{12, 16};
		save(12, 0);
		byte[] trades = saved(3);
		// Game 12 over: the match's result screen hands over to the season menu (transit 1, 80 -> 17).
		Method change = GameCanvas.class.getDeclaredMethod("changeView", int.class);
		change.setAccessible(true);
		// Holding the view's lock keeps code that locks the view from running between setting the
		// two fields and the call.
		synchronized (phone.view) {
			Settings.transitIState = 80;
			Settings.transitINextState = 17;
			change.invoke(phone.view, 1);
		}
		to(17, 40);
		int from = phone.menu().getTradeIdx(phone.menu().iTradeSrcIdx), to = phone.menu().getTradeIdx(phone.menu().iTradeTarIdx);
		int salary = phone.menu().iTradeSal;
		to(17, 41, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		to(17, 14, KEYCODE_DPAD_LEFT, KEYCODE_ENTER);
		to(17, 0, KEYCODE_ENTER);
		// Expected file 3: the earlier trade kept, with only the offer's two slots swapped.
		byte t = trades[from];
		trades[from] = trades[to];
		trades[to] = t;
		assertArrayEquals(trades, saved(3));
		// A new season starts at $0K, so money equal to the salary means the salary was paid in.
		assertEquals(salary, Settings.iSeasonMoney);
		// Byte 30 of file 2 is set for the first timing; byte 31 below is set for the second.
		assertEquals(1, saved(2)[30]);

		to(1, 0, KEYCODE_BACK);
		season(0);
		to(17, 0, KEYCODE_ENTER);
		// On entering again at game 12, no popup comes within half a second.
		phone.sleep(500);
		assertFalse(phone.menu().bPopupOn);

		// Turned down at the second timing: the rosters stay and the offer is spent.
		to(1, 0, KEYCODE_BACK);
		save(16, 0);
		season(0);
		// ENTER on popup 40 without LEFT turns the offer down.
		to(17, 40, KEYCODE_ENTER);
		to(17, 0, KEYCODE_ENTER);
		assertArrayEquals(trades, saved(3));
		assertEquals(1, saved(2)[31]);
	}

	@Test
	public void seasonEventNeedsMoneyThenChangesMoneyAndMorale() throws Exception {
		newSeason();
		to(17, 18, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_ENTER);
		// With money 0 the event stops at popup 15; two ENTERs bring popup 18 back.
		to(17, 15, KEYCODE_ENTER);
		to(17, 18, KEYCODE_ENTER, KEYCODE_ENTER);
		to(45, 0, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_ENTER);
		to(45, 19);
		// As with salaries, +50K is 5 in money, so 0 becomes 5; morale 100 less 20 gives 80.
		assertEquals("$+50K |MORALE -20", phone.menu().sPopupAdd);
		assertArrayEquals(new int[]{5, 80}, new int[]{Settings.iSeasonMoney, Settings.iSeasonMorale});
		assertEquals(1, saved(2)[0]);
		// The cursor now skips the used items: LEFT lands on 5, and two RIGHTs from there land on
		// 3.
		to(17, 0, KEYCODE_ENTER, KEYCODE_DPAD_LEFT);
		assertEquals(5, phone.menu().iSelectedSeasonMenu);
		to(17, 0, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT);
		assertEquals(3, phone.menu().iSelectedSeasonMenu);
	}
}
