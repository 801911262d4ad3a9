package com.rentevo.bs08;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StartTest {
	private Phone phone;

	@After
	public void stop() {
		phone.stop();
	}

	@Test
	public void companyScreenThenSoundPromptTitleAndMainMenu() throws Exception {
		phone = new Phone();
		assertTrue(phone.waitFor(3000, () -> phone.view.currentView instanceof CIAndOutro));
		int company = phone.shot().getPixel(240, 160);
		phone.menuAt(202, 0);
		phone.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, Settings.iSoundVolume);
		phone.menuAt(203, 0);
		int title = phone.shot().getPixel(240, 160);
		phone.key(KeyEvent.KEYCODE_ENTER);
		phone.menuAt(1, 0);
		assertNotEquals(company, title);
	}

	@Test
	public void backAtTheSoundPromptTurnsSoundOff() throws Exception {
		phone = new Phone();
		phone.menuAt(202, 0);
		phone.key(KeyEvent.KEYCODE_BACK);
		phone.menuAt(203, 0);
		assertEquals(0, Settings.iSoundVolume);
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-port-mdpi")
	public void portraitScreenShowsTheLandscapeWarningAndWaits() throws Exception {
		phone = new Phone();
		phone.sleep(300);
		phone.shot();
		assertTrue(phone.view.isPortraitMode);
		phone.sleep(3000);
		assertTrue(phone.view.currentView instanceof CIAndOutro);
	}
}
