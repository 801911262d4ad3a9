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
public class SeasonTest {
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
		phone.key(KEYCODE_DPAD_DOWN);
		phone.key(KEYCODE_DPAD_DOWN);
		press(KEYCODE_ENTER, 5, 0);
		shot("s5");
		press(KEYCODE_ENTER, 8, 0);
		shot("s8");
		phone.key(KEYCODE_DPAD_RIGHT);
		phone.key(KEYCODE_ENTER);
		press(KEYCODE_ENTER, 17, 0);
		shot("s17");
		System.out.println("team " + Settings.iSeasonTeam + " money " + Settings.iSeasonMoney + " timing " + Settings.iAITradeTiming[0] + "," + Settings.iAITradeTiming[1]);
		press(KEYCODE_ENTER, 17, 11);
		shot("p11");
		press(KEYCODE_ENTER, 18, 0);
		shot("s18");
		System.out.println(java.util.Arrays.toString(Settings.m_ppszListMsg));
		press(KEYCODE_BACK, 17, 0);
		press(KEYCODE_ENTER, 17, 11);
		phone.key(KEYCODE_DPAD_DOWN);
		press(KEYCODE_ENTER, 19, 0);
		shot("s19");
		System.out.println("players " + menu().nPlayerListSize + " " + java.util.Arrays.toString(menu().m_pnListIdx));
		press(KEYCODE_BACK, 17, 0);
		phone.key(KEYCODE_DPAD_RIGHT);
		phone.key(KEYCODE_DPAD_RIGHT);
		phone.key(KEYCODE_DPAD_RIGHT);
		press(KEYCODE_ENTER, 17, 20);
		press(KEYCODE_ENTER, 12, 0);
		shot("s12");
		System.out.println("rank " + java.util.Arrays.toString(Settings.iSeasonRanking));
		press(KEYCODE_ENTER, 13, 0);
		shot("s13");
		System.out.println("teams " + Settings.iTeam[0] + " " + Settings.iTeam[1]);
		press(KEYCODE_ENTER, 10, 0);
		phone.key(KEYCODE_ENTER);
		press(KEYCODE_ENTER, 11, 0);
		shot("s11");
		phone.key(KEYCODE_ENTER);
		phone.key(KEYCODE_ENTER);
		assertTrue(phone.waitFor(20000, () -> game() != null && game().iState == 60 && !GView.bLoadingOn && GView.iStateCount > 2));
		System.out.println("GAME " + (System.currentTimeMillis() - t0));
		shot("g60");
	}
}
