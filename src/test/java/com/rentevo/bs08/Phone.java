/*
 * Hosts the game under Robolectric for the tests and for the Play launcher. The constructor builds
 * BaseballActivity and finds its GameCanvas. key and touch send events to them, while sleep and
 * waitFor let the game's own thread run as the main looper is idled and the view redrawn. menu and
 * game read whichever view the canvas shows at that moment, so callers poll them through waitFor
 * or menuAt. Every Phone needs stop at the end, because the game thread runs until isAlive is
 * cleared.
 */
package com.rentevo.bs08;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part for tests and the launcher: starts the activity, delivers keys and touches, draws the screen. */
public class Phone {
	public final BaseballActivity activity;
	public final GameCanvas view;
	private final Canvas screen;

	public Phone() {
		// Every media file reports a 300 ms length and no preparation delay, so sound playback can
		// start at once.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// Loads the native graphics and the activity classes first, so the game's own activity starts
		// at once and its view is drawn from the game's first frames on, as on a phone.
		new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).drawColor(0);
		Robolectric.buildActivity(android.app.Activity.class).setup().destroy();
		// A new process starts with no transit pending; the test JVM keeps the statics of the last run.
		Settings.transitIState = Settings.transitINextState = 0;
		activity = Robolectric.buildActivity(BaseballActivity.class).setup().get();
		view = (GameCanvas) activity.findViewById(R.id.viewlet);
		// The screen bitmap is sized after setup, by which time the view has its layout width and
		// height.
		screen = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(screen);
	}

	/** Lets the game's own thread run for ms milliseconds, drawing the view as the phone does after each postInvalidate. */
	public void sleep(long ms) throws InterruptedException {
		// Each 20 ms step lets the game thread run, runs the work posted to the main looper (such
		// as invalidations), and then draws. Time thus passes on both threads.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
			view.draw(screen);
		}
	}

	/** Waits up to ms for the condition; returns whether it came true. */
	public boolean waitFor(long ms, BooleanSupplier condition) throws InterruptedException {
		// The condition is checked once more after the time runs out, so one met during the last
		// step still counts.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; sleep(10))
			if (condition.getAsBoolean())
				return true;
		return condition.getAsBoolean();
	}

	public MenuView menu() {
		// This returns null while the canvas shows another view, so callers check for null before
		// reading fields.
		return view.currentView instanceof MenuView ? (MenuView) view.currentView : null;
	}

	public GameView game() {
		return view.currentView instanceof GameView ? (GameView) view.currentView : null;
	}

	/** Waits for the menu in state s past its first ticks, with popup kind p open (0: none). */
	public void menuAt(int s, int p) throws InterruptedException {
		// iStateCount above 1 and no loading screen show the state has run past its first ticks.
		// The popup must then match p exactly, with 0 requiring that none is open.
		boolean there = waitFor(20000, () -> menu() != null && menu().iState == s && GView.iStateCount > 1
				&& !GView.bLoadingOn && (p == 0 ? !menu().bPopupOn : menu().bPopupOn && menu().iPopupKind == p));
		// On failure, the message gives the state and popup kind actually showing.
		assertTrue("state " + s + " popup " + p + ", not " + (menu() == null ? null : menu().iState + " " + menu().iPopupKind), there);
	}

	/** From the sound prompt (sound off) past the title to the main menu. */
	public void toMainMenu() throws InterruptedException {
		// At the sound prompt, back picks sound off; 203 then waits for enter to reach the main
		// menu.
		menuAt(202, 0);
		key(KeyEvent.KEYCODE_BACK);
		menuAt(203, 0);
		key(KeyEvent.KEYCODE_ENTER);
		menuAt(1, 0);
	}

	public void key(int code) throws InterruptedException {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		// The wait lasts until iNextKey reads -9999, taken as no key pending, so one key is not
		// sent on top of the last. A further 100 ms then lets the resulting state begin.
		waitFor(3000, () -> GView.iNextKey == -9999);
		sleep(100);
	}

	public void touch(float x, float y) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, with no matching up, and then 250 ms are let pass.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		sleep(250);
	}

	public Bitmap shot() {
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		return bmp;
	}

	public void stop() {
		GameCanvas.isAlive = false;
		try {
			// This waits at most 5 s for the game thread to end. An interrupt during the wait is
			// kept by setting the thread's flag again.
			view.myThread.join(5000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
