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

	private MenuView menuIn(int state) throws InterruptedException {
		assertTrue("menu state " + state, phone.waitFor(8000, () -> phone.view.currentView instanceof MenuView
				&& ((MenuView) phone.view.currentView).iState == state && !GView.bLoadingOn));
		return (MenuView) phone.view.currentView;
	}

	@Test
	public void companyScreenThenSoundPromptTitleAndMainMenu() throws Exception {
		phone = new Phone();
		assertTrue(phone.waitFor(3000, () -> phone.view.currentView instanceof CIAndOutro));
		int company = phone.shot().getPixel(240, 160);
		menuIn(202);
		phone.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, Settings.iSoundVolume);
		menuIn(203);
		int title = phone.shot().getPixel(240, 160);
		phone.key(KeyEvent.KEYCODE_ENTER);
		menuIn(1);
		assertNotEquals(company, title);
	}

	@Test
	public void backAtTheSoundPromptTurnsSoundOff() throws Exception {
		phone = new Phone();
		menuIn(202);
		phone.key(KeyEvent.KEYCODE_BACK);
		menuIn(203);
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
