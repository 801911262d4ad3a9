/*
 * Walks the main menu from the start of the game and captures the screen at each step, asserting
 * that no picture repeats an earlier one. Between the screens it checks a money number drawn onto
 * a blank bitmap.
 */
package com.rentevo.bs08;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import com.rentevo.bs08.gvl.GVDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The started game, keys as the activity delivers them: each main-menu entry's screen is drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuDrawTest {
	Phone phone;
	/**
	 * Every capture so far, so each new one is compared with all of them.
	 */
	List<Bitmap> shots = new ArrayList<>();

	/** Draws the view and checks the picture differs from every one before it. */
	void shot() {
		Bitmap b = phone.shot();
		for (Bitmap o : shots)
			assertFalse("screen " + shots.size() + " repeats one before", o.sameAs(b));
		shots.add(b);
	}

	/** My League's money table number, drawn by the menu onto a blank screen. */
	Bitmap unitNumber(int n) {
		// The number is drawn on a fresh bitmap while the view is locked, so the game thread
		// cannot draw at the same time.
		Bitmap b = Bitmap.createBitmap(GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT, Bitmap.Config.ARGB_8888);
		synchronized (phone.view) {
			GVDrawer.setGraphics(new Canvas(b), phone.activity);
			phone.menu().drawUnitNumber(100, 100, n);
		}
		return b;
	}

	@Test
	public void mainMenuEntriesDrawTheirScreens() throws Exception {
		phone = new Phone();
		try {
			// The two screens before the main menu: the back key passes the first and OK the
			// second.
			phone.menuAt(202, 0);
			shot();
			phone.key(KeyEvent.KEYCODE_BACK);
			phone.menuAt(203, 0);
			shot();
			phone.key(KeyEvent.KEYCODE_ENTER);
			phone.menuAt(1, 0);
			// Money of two digits shows both.
			assertFalse(unitNumber(10).sameAs(unitNumber(0)));
			// Entry i opens state {i}[0] or popup -{i}[0]; {i}[1] leaves it (help and version take DEL only).
			int[][] entries = {{4, KeyEvent.KEYCODE_BACK}, {6, KeyEvent.KEYCODE_DEL}, {7, KeyEvent.KEYCODE_BACK},
					{-35, KeyEvent.KEYCODE_BACK}, {16, KeyEvent.KEYCODE_DEL}, {-49, KeyEvent.KEYCODE_BACK},
					{-48, KeyEvent.KEYCODE_BACK}};
			for (int i = 0; i < entries.length; i++) {
				phone.menuAt(1, 0);
				shot();
				phone.key(KeyEvent.KEYCODE_ENTER);
				// A positive value waits for that state with no popup, and a negative one waits
				// for main menu state 1 with that popup, so -35 waits for state 1, popup 35.
				phone.menuAt(Math.max(1, entries[i][0]), Math.max(0, -entries[i][0]));
				shot();
				phone.key(entries[i][1]);
				phone.menuAt(1, 0);
				// Down moves the selection to the next entry for the next round.
				phone.key(KeyEvent.KEYCODE_DPAD_DOWN);
			}
		} finally {
			phone.stop();
		}
	}
}
