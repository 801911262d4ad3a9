/*
 * Plays an exhibition match through the started game and then checks the rules beneath it by
 * changing the statics directly. The helpers wait on the polled view state, where -1 as iNextState
 * means no change is pending and iStateCount counts frames within a state. Tests that change the
 * match hold the view's lock and run frames themselves through framesTo, so that the game's own
 * thread cannot run a frame between a change and its check. Settings is static and outlives each
 * test, which is why transitINextState is cleared both before a match and after every test.
 */
package com.rentevo.bs08;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * An exhibition match as the user reaches and plays it, keys as the activity delivers them; then the
 * rules it rests on, with the match's own view driven frame by frame while the game's thread waits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MatchTest {
	/**
	 * Created fresh in toMatch for every test and stopped in stop.
	 */
	Phone phone;

	@After
	public void stop() {
		phone.stop();
		Settings.transitINextState = 0;
	}

	/** Waits until the match shows state s past its first frames. */
	GameView gameAt(int s) throws InterruptedException {
		// Up to 40 seconds. Besides the state itself, no change may be pending, at least two
		// frames must have run in the state, and no loading may be shown, so a key sent next goes
		// to the state that is fully set up.
		assertTrue("game " + s, phone.waitFor(40000, () -> phone.game() != null && phone.game().iState == s && phone.game().iNextState == -1
				&& GView.iStateCount > 1 && !GView.bLoadingOn));
		return phone.game();
	}

	void keys(int... codes) throws InterruptedException {
		for (int c : codes)
			phone.key(c);
	}

	/**
	 * Start to the match view through the exhibition set-up: teams 0 and 1, the second stadium, the second ace
	 * pitcher; the user's team pitches first when asked.
	 */
	GameView toMatch(boolean pitchFirst) throws InterruptedException {
		// A fresh process has no transit pending; an earlier test's match leaves one in the statics.
		Settings.transitINextState = 0;
		phone = new Phone();
		// The keys for each step go out only after menuAt has seen that step's menu state.
		phone.toMainMenu();
		phone.key(KeyEvent.KEYCODE_ENTER);
		phone.menuAt(4, 0);
		keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
		phone.menuAt(5, 0);
		keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER);
		phone.menuAt(8, 0);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		phone.menuAt(9, 0);
		if (pitchFirst)
			phone.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER);
		phone.menuAt(10, 0);
		keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		phone.menuAt(11, 0);
		keys(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_ENTER);
		// State 60 is the board shown before play, from which the other helpers go on.
		return gameAt(60);
	}

	/** The match up to the first pitch: the pitch menu (62) when the user fields, else as soon as 62 shows. */
	GameView toFirstPitch(boolean pitchFirst) throws InterruptedException {
		GameView g = toMatch(pitchFirst);
		// The first OK passes the board (60) to the batter's panel (61), and the second goes on
		// towards the pitch state 62.
		phone.key(KeyEvent.KEYCODE_ENTER);
		gameAt(61);
		phone.key(KeyEvent.KEYCODE_ENTER);
		assertTrue(phone.waitFor(5000, () -> g.iState == 62 && g.iNextState == -1));
		return g;
	}

	/**
	 * Runs frames on this thread as GameCanvas.run does (the caller holds the canvas, so the game's thread waits)
	 * until state s is asked for.
	 */
	static void framesTo(GameView g, int s) throws InterruptedException {
		// At most 300 frames, each passed -9999 as its key. The loop stops as soon as s is asked
		// for, and the assertion then reports when it never was.
		for (int i = 0; i < 300 && g.iNextState != s; i++) {
			g.calculateKey(-9999);
			// Loading runs apart from the frame, so the next frame waits until it ends.
			while (GView.bLoadingOn)
				Thread.sleep(10);
		}
		assertEquals(s, g.iNextState);
	}

	/** A runner standing on first, as a walk leaves him, and no other. */
	static void runnerOnFirst(GameView g) {
		// Runner positions are kept at 100 times the base coordinates, and field 2 is the base,
		// here 1. The other three rows stay empty, with iRunnerNb naming how many rows are in use.
		Settings.runnerInfo = new int[][] {{g.BASE_POS[1][0] * 100, g.BASE_POS[1][1] * 100, 1, 0, 0, 18, 0, -1, 0}, new int[9],
				new int[9], new int[9]};
		Settings.iRunnerNb = 1;
	}

	/** Goes on (OK on the batter's panel) to the next pitch: the user's pitch menu, or the pitch to the user's batter. */
	void nextPitch(GameView g) throws InterruptedException {
		// The user's side at bat waits for 63 and the fielding side for 62; OK is pressed only in
		// 61 after its first frame and with nothing pending, and the whole wait fails after 40
		// seconds.
		for (long end = System.currentTimeMillis() + 40000; g.iState != (Settings.bMyAttack ? 63 : 62) || g.iNextState != -1;
				phone.sleep(50)) {
			assertTrue("next pitch", System.currentTimeMillis() < end);
			if (g.iState == 61 && GView.iStateCount > 1 && g.iNextState == -1)
				phone.key(KeyEvent.KEYCODE_ENTER);
		}
	}

	@Test
	public void exhibitionSetUpStartsTheMatch() throws Exception {
		GameView g = toMatch(false);
		assertEquals(0, Settings.iGameType);
		assertArrayEquals(new int[] {0, 1}, Settings.iTeam);
		assertTrue(Settings.bMyAttack);
		assertEquals(1, Settings.iStadium);
		assertEquals(1, Settings.iSplayer[0][0]);
		assertEquals(1, Settings.iInning);
		// A pixel of the board is sampled before and after OK to show that the screen changed with
		// the state.
		int board = phone.shot().getPixel(240, 100);
		phone.key(KeyEvent.KEYCODE_ENTER);
		gameAt(61);
		assertNotEquals(board, phone.shot().getPixel(240, 100));
		assertNotNull(g.sBatterName);
	}

	@Test
	public void pitchIsChosenAimedAndThrownAndAPickoffGoesToFirst() throws Exception {
		GameView g = toFirstPitch(true);
		assertTrue(Settings.bMyDefense);
		// Maps the slots of iBallTypeOnKey to keys; the first slot that is not -1 holds a pitch
		// the pitcher has.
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
		phone.key(KeyEvent.KEYCODE_ENTER);
		// 66 or 71 depending on whether the batter let the pitch go or hit it.
		assertTrue("pitch reaches the plate", phone.waitFor(10000, () -> g.iState == 66 || g.iState == 71));
		assertEquals(1, Settings.iPitchingNb[0]);
		nextPitch(g);
		// The lock keeps the game's thread from running a frame while the runner is put on first.
		synchronized (phone.view) {
			runnerOnFirst(g);
		}
		int outs = Settings.iOutCnt;
		phone.key(KeyEvent.KEYCODE_C);
		// Key C starts a pickoff: state 72 with defence type 3 aimed at base 1.
		assertTrue("pickoff", phone.waitFor(3000, () -> g.iState == 72 && g.iDefenseType == 3 && g.iPickoffBase == 1));
		gameAt(62);
		assertEquals(2, Settings.iPitchingNb[0]);
		// Either the runner was put out or he is still on first.
		assertTrue(Settings.iOutCnt == outs + 1 || Settings.runnerInfo[0][2] == 1);
	}

	@Test
	public void batterMovesSwingsBuntsAndSteals() throws Exception {
		GameView g = toFirstPitch(false);
		int x = g.iBatterX;
		phone.key(KeyEvent.KEYCODE_DPAD_LEFT);
		// One left press moves the batter 2 along.
		assertEquals(x - 2, g.iBatterX);
		// Waits until the pitch is within four frames of reaching the plate, so the swing is timed
		// to it.
		assertTrue(phone.waitFor(5000, () -> g.iState == 65 && GView.iStateCount >= g.iPitchTotalTick - 4));
		phone.key(KeyEvent.KEYCODE_ENTER);
		assertTrue(g.bSwinged);
		assertTrue(phone.waitFor(5000, () -> g.iState == 71 || g.iState == 66 && GView.iStateCount > 1));
		// With no hit, decision 57 must have taken the count to one strike.
		assertTrue("hit or a swinging strike", g.iState == 71 || g.iDecision == 57 && Settings.iStrikeCnt == 1);
		// Whatever came of the swing, the batter stands in the box again for the next pitch.
		nextPitch(g);
		// Motion 1, taken modulo 8, is the stance the next pitch starts from; 7 is the bunt stance
		// asserted below.
		assertEquals(1, g.iBatterMotion % 8);
		assertFalse(g.bSwing);

		assertTrue(phone.waitFor(5000, () -> g.iState == 64));
		// Space starts a bunt while the pitch is coming (state 64).
		phone.key(KeyEvent.KEYCODE_SPACE);
		assertTrue(g.bBunt);
		assertEquals(7, g.iBatterMotion % 8);

		// A wild pitch, a hit batter or a strikeout can come before the steal's play: then it is tried again.
		for (int i = 0; ; i++) {
			nextPitch(g);
			synchronized (phone.view) {
				runnerOnFirst(g);
				// Outs are cleared each try, so a strikeout earlier in the loop cannot end the
				// half before the steal.
				Settings.iOutCnt = 0;
			}
			assertTrue(phone.waitFor(5000, () -> g.iState == 64));
			// Key E sends the runner, which marks field 3 of his row with 2.
			phone.key(KeyEvent.KEYCODE_E);
			assertEquals(2, Settings.runnerInfo[0][3]);
			assertTrue(phone.waitFor(10000, () -> g.iState == 72 || g.iState == 67));
			if (g.iState == 72 && g.iDefenseType == 4 || i == 3) {
				assertEquals("steal", 4, g.iDefenseType);
				assertTrue(phone.waitFor(20000, () -> g.iState != 72));
				// A throwing error at second can carry the runner on to third or home.
				assertTrue("safe at second or beyond, or caught",
						Settings.runnerInfo[0][2] >= 2 || Settings.iRunnerNb == 0 || Settings.iOutCnt != 0);
				break;
			}
		}
	}

	@Test
	public void thirdOutEndsTheGameOnTheMercyRuleAndTheWinIsSaved() throws Exception {
		GameView g = toFirstPitch(true);
		int won = Settings.iWin;
		synchronized (phone.view) {
			// Top of the 7th, two out, the user's home side ahead 20-0: the visitors can't come within ten.
			Settings.iInning = 7;
			Settings.iScore[0][0] = Settings.iTotalScore[0] = 20;
			Settings.iOutCnt = 2;
		}
		// Pitch on, throwing to first on a ball in play, until the third out ends the game.
		for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end && !Settings.bGameEnd[0];
				phone.sleep(50)) {
			if (GView.bLoadingOn || g.iNextState != -1)
				continue;
			if (g.iState == 61 || g.iState == 62 || g.iState == 63)
				phone.key(KeyEvent.KEYCODE_ENTER);
			else if (g.iState == 72 && GView.iStateCount > 0 && g.iKeyThrowTar == -1 && !g.bFoul)
				phone.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		gameAt(60);
		assertTrue(Settings.bGameEnd[0]);
		// Decision 62 is the third out; the game end that follows leads back to the board (60).
		assertEquals(62, g.iDecision);
		Bitmap board = phone.shot();
		phone.key(KeyEvent.KEYCODE_ENTER);
		// State 80 comes after the board and must look different from it.
		gameAt(80);
		assertFalse(board.sameAs(phone.shot()));
		phone.key(KeyEvent.KEYCODE_ENTER);
		phone.menuAt(1, 0);
		byte[] options = Settings.readFile("baseball2008_1");
		// The win count is saved in two bytes of seven bits each: 130 wins is stored as 1 and 2,
		// and 1 << 7 | 2 gives 130.
		assertEquals(won + 1, options[0] << 7 | options[1]);
	}

	@Test
	public void gameEndsOnTheMercyRuleOrFromTheNinthElseExtraInningsFollow() throws Exception {
		GameView g = toMatch(false);
		synchronized (phone.view) {
			// inning, half (0 top, 1 bottom), outs, batting side's score, fielding side's score, ends
			int[][] cases = {{7, 0, 3, 0, 10, 1}, {7, 0, 3, 1, 10, 0}, {6, 1, 1, 10, 0, 0}, {7, 1, 1, 10, 0, 1},
					{9, 0, 3, 1, 2, 1}, {9, 0, 2, 1, 2, 0}, {9, 1, 1, 3, 2, 1}, {9, 1, 3, 2, 2, 0}, {12, 1, 3, 1, 2, 1}};
			// Compared in pairs, the cases show what changes the answer: ten runs ends the top of
			// the 7th and nine does not, and the same ten-run lead in the bottom of the 6th does
			// not end it.
			for (int[] c : cases) {
				Settings.iInning = c[0];
				Settings.iInningCnt = c[1];
				// iAttacker picks the batting side's entry, so the cases hold whichever side bats.
				Settings.iTotalScore[Settings.iAttacker] = c[3];
				Settings.iTotalScore[1 - Settings.iAttacker] = c[4];
				assertEquals(Arrays.toString(c), c[5] == 1, g.isGameEnd(c[2]));
			}
			// A tie after nine: the board gives the 10th inning the last column, and the visitors bat again.
			Settings.iInning = 9;
			Settings.iInningCnt = 1;
			Settings.iAttacker = 1;
			Settings.iOutCnt = 3;
			Settings.iTotalScore[0] = Settings.iTotalScore[1] = 2;
			// The 9th inning's row of the board holds one run for each side, which must move to
			// row 7 when the 10th begins.
			Settings.iScore[8][0] = Settings.iScore[8][1] = 1;
			g.setState(60);
			// -1 means frames run until no change is pending, after the 60 state has moved the
			// match on.
			framesTo(g, -1);
			assertFalse(Settings.bGameEnd[0]);
			assertEquals(10, Settings.iInning);
			assertEquals(0, Settings.iInningCnt);
			assertEquals(0, Settings.iOutCnt);
			assertTrue(Settings.bMyAttack);
			// The 9th's runs moved up one row and the last row was cleared for the 10th.
			assertArrayEquals(new int[] {1, 1}, Settings.iScore[7]);
			assertEquals(0, Settings.iScore[8][0]);
		}
	}

	@Test
	public void countWalksOnFourBallsAndStrikesOutOnThreeAndAFoulWithTwoStrikesIsNoThirdStrike() throws Exception {
		GameView g = toMatch(false);
		synchronized (phone.view) {
			// With the pitch lasting 10 ticks, BALL_POS[10] is where the ball ends, so setting its
			// first two values places the pitch.
			g.iPitchTotalTick = 10;
			int[] ball = g.BALL_POS[10];
			// A full count each time, so no wild pitch is rolled: strike three called, hit by the pitch, ball four.
			int[][] pitches = {{g.STRIKE_CENTER_X, g.STRIKE_CENTER_Y, 62, 67}, {g.iBatterX, g.STRIKE_CENTER_Y, 60, 72},
					{g.STRIKE_CENTER_X + 30, g.STRIKE_CENTER_Y, 59, 72}};
			for (int[] p : pitches) {
				Settings.iBallCnt = 3;
				Settings.iStrikeCnt = 2;
				Settings.iOutCnt = 0;
				ball[0] = p[0];
				ball[1] = p[1];
				ball[2] = 0;
				g.setState(66);
				framesTo(g, p[3]);
				assertEquals(p[2], g.iDecision);
				// Every one of the three outcomes ends the at-bat and clears the count.
				assertEquals(0, Settings.iBallCnt + Settings.iStrikeCnt);
				// Only the called third strike, decision 62, adds an out.
				assertEquals(p[2] == 62 ? 1 : 0, Settings.iOutCnt);
			}
			// The walk puts the batter on first.
			assertEquals(2, g.iDefenseType);
			framesTo(g, 61);
			assertEquals(1, Settings.iRunnerNb);
			assertEquals(1, Settings.runnerInfo[0][2]);

			// A two-strike foul leaves the count at two strikes; a two-strike foul bunt is out.
			for (boolean bunt : new boolean[] {false, true}) {
				Settings.iRunnerNb = 0;
				Settings.iStrikeCnt = 2;
				Settings.iOutCnt = 0;
				g.bBunt = bunt;
				g.iDefenseType = 0;
				// The same batted ball both times, one that comes down foul, as bFoul asserts
				// below.
				g.initBattedBall(164, 266, 0, 10, 8, 1);
				g.setBattedBall();
				g.setState(72);
				// A foul goes straight back to the pitch (62), while the foul bunt's out goes to
				// the batter's panel (61).
				framesTo(g, bunt ? 61 : 62);
				assertTrue(g.bFoul);
				assertEquals(bunt ? 0 : 2, Settings.iStrikeCnt);
				assertEquals(bunt ? 1 : 0, Settings.iOutCnt);
				assertEquals(0, Settings.iRunnerNb);
			}
		}
	}

	@Test
	public void ballThatStopsAtOnceEndsTheBattersViewAndForceOutsNeedNoTag() throws Exception {
		GameView g = toMatch(false);
		synchronized (phone.view) {
			g.initBattedBall(164, 266, 0, 90, 1, 0);
			g.setBattedBall();
			// The ball's whole flight lasts a single tick.
			assertEquals(1, g.iTotalTick);
			g.setState(71);
			framesTo(g, 72);
			// The fielding view starts: the catcher, who can't field a ball that stops at once, is sent to
			// where it starts.
			g.initDefense(0);
			assertEquals(0, g.defenderInfo[1][8]);

			g.bDefenderHasBall = true;
			g.bBound = true;
			g.b3Bunt = false;
			g.iRundownRunner = -1;
			// The batter-runner halfway to first; the first baseman holds the ball on the bag. A runner is
			// caught between second and third.
			Settings.runnerInfo[0] = new int[] {18500, 24300, 0, 1, 0, 18, 0, -1, 1};
			Settings.runnerInfo[1] = new int[] {14450, 19950, 2, -2, 0, 18, 9, -1, 0};
			Settings.iRunnerNb = 2;
			g.iRundownRunner = 1;
			g.iRundownDefender = 4;
			g.iMainDefender = g.iBaseCover[1] = 2;
			g.defenderInfo[2][0] = g.BASE_POS[1][0];
			g.defenderInfo[2][1] = g.BASE_POS[1][1];
			// The batter-runner is out, so his row goes and the runner caught in the rundown moves
			// from row 1 to row 0; iRundownRunner has to follow him, and he is still the runner on
			// base 2.
			assertTrue("force out at first", g.outChecker());
			assertEquals(1, Settings.iRunnerNb);
			assertEquals("the rundown follows its runner", 0, g.iRundownRunner);
			assertEquals(2, Settings.runnerInfo[g.iRundownRunner][2]);
			g.iRundownRunner = -1;
			// A runner from first halfway to second is not forced when the batter is out: a fielder on second
			// must tag him.
			Settings.runnerInfo[0] = new int[] {18500, 20000, 1, 2, 0, 18, 0, -1, 0};
			Settings.iRunnerNb = 1;
			g.iMainDefender = g.iBaseCover[2] = 3;
			g.defenderInfo[3][0] = g.BASE_POS[2][0];
			g.defenderInfo[3][1] = g.BASE_POS[2][1];
			assertFalse("no force at second", g.outChecker());
			// The fielder is put at 185, 200, the runner's own spot (18500, 20000 divided by 100),
			// which counts as a tag.
			g.defenderInfo[3][0] = 185;
			g.defenderInfo[3][1] = 200;
			assertTrue("tag", g.outChecker());
		}
	}

	@Test
	public void computerPinchHitsInTheLastFreeSlotAndPlayerSpritesLoadOnce() throws Exception {
		GameView g = toMatch(true);
		int type = Settings.iGameType, raise = Settings.iRaiseType;
		synchronized (phone.view) {
			// Bench slots 0, 1, 2 and the exotic slot 4 used: the computer's pinch hitter takes slot 3.
			Settings.iBatterChangeLog[1] = 0x10321;
			g.setState(70);
			// The frame runs on a daemon thread that is joined for at most 10 seconds, so a hang
			// fails the test instead of blocking it and never keeps the JVM alive.
			Thread frame = new Thread(() -> g.calculateKey(-9999));
			frame.setDaemon(true);
			frame.start();
			frame.join(10000);
			assertFalse("substitution hangs", frame.isAlive());
			// 67 is the state the substitution moves on to.
			assertEquals(67, g.iNextState);
			assertNotEquals(0, Settings.iBatterChangeLog[1] >> 12 & 15);

			// My League as the pitcher loads no exotic fielder; loading again keeps the sprites loaded.
			Settings.iGameType = 2;
			Settings.iRaiseType = 0;
			// The game type and raise type are restored even when an assertion fails, so the stop
			// after the test still sees the match's own values.
			try {
				g.clearPlayerSprite();
				g.loadPlayerSprite();
				Object defenders = g.defenderSprite;
				g.loadPlayerSprite();
				// The second load must keep the same defender sprite object.
				assertSame(defenders, g.defenderSprite);
			} finally {
				Settings.iGameType = type;
				Settings.iRaiseType = raise;
			}
		}
	}

	@Test
	public void pitchesScatterBothWaysAndThrowsEndOnTheirTargetWhenTheyBeatTheRunner() throws Exception {
		GameView g = toMatch(false);
		synchronized (phone.view) {
			// A pitch at the centre misses to the left and to the right of it.
			g.iPitchBallType = 0;
			g.iPitcherCtr = 0;
			g.iPitchX = g.STRIKE_CENTER_X;
			g.iPitchY = g.STRIKE_CENTER_Y;
			int left = 0, right = 0;
			// A hundred pitches at the centre with control 0; only an end point more than one
			// pixel to either side counts as a miss.
			for (int i = 0; i < 100; i++) {
				g.setPitchBall();
				int x = g.BALL_POS[g.iPitchTotalTick][0];
				left += x < g.STRIKE_CENTER_X - 1 ? 1 : 0;
				right += x > g.STRIKE_CENTER_X + 1 ? 1 : 0;
			}
			assertTrue(left + " left, " + right + " right", left > 0 && right > 0);

			// A throw home from 110 away carries past the plate and bounces back on to it.
			g.iMainDefender = 3;
			g.defenderInfo[3][0] = 165;
			g.defenderInfo[3][1] = 156;
			// setThrow returns the tick at which the throw ends, and that tick's ball position
			// must be the target.
			int end = g.setThrow(165, 266);
			assertArrayEquals(new int[] {165, 266}, Arrays.copyOf(g.BALL_POS[end], 2));

			// A runner caught between first and second runs back to first; the second baseman chasing him
			// throws to first while the throw beats him, and holds the ball once it can't.
			Settings.runnerInfo = new int[][] {{17833, 19267, 1, -1, 0, 18, 12, -1, 0}, new int[9], new int[9], new int[9]};
			Settings.iRunnerNb = 1;
			// Base b is covered by fielder iBaseCover[b], and each of them is placed on his base;
			// first is covered by fielder 2.
			g.iBaseCover = new int[] {1, 2, 5, 4};
			for (int b = 0; b < 4; b++) {
				g.defenderInfo[g.iBaseCover[b]][0] = g.BASE_POS[b][0];
				g.defenderInfo[g.iBaseCover[b]][1] = g.BASE_POS[b][1];
			}
			g.iMainDefender = g.iRundownDefender = 3;
			g.iRundownRunner = 0;
			g.defenderInfo[3][0] = 172;
			g.defenderInfo[3][1] = 186;
			g.bDefenderHasBall = true;
			// 2 is the fielder covering first, so the throw goes there; changing only field 6 of
			// the runner from 12 to 2 makes the same call hold the ball (-1).
			assertEquals(2, g.setThrowAI(0));
			Settings.runnerInfo[0][6] = 2;
			assertEquals(-1, g.setThrowAI(0));
		}
	}
}
