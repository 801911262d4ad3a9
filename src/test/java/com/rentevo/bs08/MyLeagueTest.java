package com.rentevo.bs08;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MyLeagueTest {
	Phone phone;
	long t0 = System.currentTimeMillis();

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

	void at(int s, int p) throws InterruptedException {
		assertTrue("state " + s + " popup " + p, phone.waitFor(20000, () -> menu() != null && menu().iState == s
				&& GView.iStateCount > 1 && !GView.bLoadingOn
				&& (p == 0 ? !menu().bPopupOn : menu().bPopupOn && menu().iPopupKind == p)));
		System.out.println("AT " + s + "/" + p + " " + (System.currentTimeMillis() - t0));
	}

	void press(int code, int s, int p) throws InterruptedException {
		phone.key(code);
		at(s, p);
	}

	void shot(String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("/tmp/season-shots/" + name + ".png")) {
			phone.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void explore() throws Exception {
		phone = new Phone();
		at(202, 0);
		press(KEYCODE_BACK, 203, 0);
		press(KEYCODE_ENTER, 1, 0);
		press(KEYCODE_ENTER, 4, 0);
		phone.key(KEYCODE_DPAD_UP);
		press(KEYCODE_ENTER, 4, 22);
		press(KEYCODE_ENTER, 8, 0);
		phone.key(KEYCODE_ENTER);
		press(KEYCODE_ENTER, 26, 0);
		shot("m26");
		for (int i = 0; i < 6; i++) phone.key(KEYCODE_DEL);
		phone.key(KEYCODE_ENTER);
		phone.key(KEYCODE_DPAD_RIGHT);
		phone.key(KEYCODE_ENTER);
		phone.key(KEYCODE_DPAD_UP);
		phone.key(KEYCODE_ENTER);
		shot("m26b");
		System.out.println("text " + menu().textField.getString() + " cursor " + menu().cursor);
		phone.key(KEYCODE_ENTER);
		System.out.println("mode " + menu().iRaiseRegistMode + " name " + Settings.iRaiseName[0]);
		shot("m26c");
		press(KEYCODE_ENTER, 26, 23);
		press(KEYCODE_ENTER, 25, 0);
		shot("m25");
		System.out.println("idx " + Settings.iRaiseIdx[0] + " abil " + java.util.Arrays.toString(Settings.iRaiseAbil[0]) + " money " + Settings.iRaiseMoney[0] + " fame " + Settings.iRaiseFame[0]);
		for (int i = 0; i < 4; i++) phone.key(KEYCODE_DPAD_RIGHT);
		press(KEYCODE_ENTER, 25, 33);
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(20000, () -> game() != null && game().iState == 83 && !GView.bLoadingOn && GView.iStateCount > 2));
		System.out.println("GAME83 " + (System.currentTimeMillis() - t0));
		shot("g83");
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(60000, () -> game() != null && game().iState == 60 && game().bRaiseMyTurn));
		System.out.println("GAME60 " + (System.currentTimeMillis() - t0) + " inning " + Settings.iInning);
		shot("g60");
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(20000, () -> game() != null && game().iState == 61 && GView.iStateCount > 2));
		phone.key(KEYCODE_DEL);
		System.out.println("popup " + game().bPopupOn + " " + game().iPopupKind);
		phone.key(KEYCODE_DPAD_LEFT);
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(60000, () -> game() != null && game().iState == 80 && GView.iStateCount > 2));
		System.out.println("GAME80 " + (System.currentTimeMillis() - t0) + " score " + Settings.iTotalScore[0] + ":" + Settings.iTotalScore[1]);
		shot("g80");
		phone.key(KEYCODE_ENTER);
		at(30, 0);
		shot("m30");
		System.out.println("games " + Settings.iRaiseGameNb[0] + " fame " + Settings.iRaiseFame[0] + " est " + Settings.iRaiseEstimate);
		phone.sleep(1500);
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(20000, () -> game() != null && game().iState == 83 && !GView.bLoadingOn && GView.iStateCount > 2));
		System.out.println("END " + (System.currentTimeMillis() - t0));
	}
}
