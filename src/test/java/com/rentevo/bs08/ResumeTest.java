package com.rentevo.bs08;

import static org.junit.Assert.*;
import static android.view.KeyEvent.*;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ResumeTest {
	Phone phone;

	@After
	public void stop() {
		phone.stop();
	}

	boolean menu(int s) {
		return phone.view.currentView instanceof MenuView && ((MenuView) phone.view.currentView).iState == s && !GView.bLoadingOn;
	}

	GameView game() {
		return phone.view.currentView instanceof GameView ? (GameView) phone.view.currentView : null;
	}

	boolean game(int s) {
		return game() != null && game().iState == s && !GView.bLoadingOn && GView.iStateCount > 2;
	}

	void press(int code, BooleanSupplier until) throws InterruptedException {
		phone.key(code);
		assertTrue(phone.waitFor(20000, until));
	}

	void shot(String name) throws Exception {
		try (FileOutputStream out = new FileOutputStream("/tmp/resume-shots/" + name + ".png")) {
			phone.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void explore() throws Exception {
		long t = System.currentTimeMillis();
		phone = new Phone();
		assertTrue(phone.waitFor(10000, () -> menu(202)));
		press(KEYCODE_BACK, () -> menu(203));
		press(KEYCODE_ENTER, () -> menu(1));
		press(KEYCODE_ENTER, () -> menu(4));
		press(KEYCODE_DPAD_DOWN, () -> true);
		press(KEYCODE_ENTER, () -> menu(5));
		press(KEYCODE_ENTER, () -> menu(8));
		System.out.println("at 8 " + (System.currentTimeMillis() - t));
		for (int i = 0; i < 12 && !(game() != null); i++) {
			phone.key(KEYCODE_ENTER);
			System.out.println("view " + phone.view.currentView);
		}
		assertTrue(phone.waitFor(20000, () -> game(60)));
		System.out.println("at 60 " + (System.currentTimeMillis() - t));
		shot("g60");
		press(KEYCODE_ENTER, () -> game(61));
		shot("g61");
		System.out.println("at 61 " + (System.currentTimeMillis() - t) + " attack " + Settings.bMyAttack);
		phone.touch(40, 280);
		phone.sleep(300);
		shot("pause");
		System.out.println("menu " + game().bGameMenuOn);
	}
}
