/*
 * Follows start-up on a new Phone per test: a CIAndOutro screen, the sound prompt at menu state
 * 202 whose answer sets Settings.iSoundVolume, the title at 203 and the main menu at 1, plus a
 * portrait configuration that does not move on. stop closes each test's phone.
 */
package com.rentevo.bs08;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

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
		// The screen's centre pixel, compared with the title's to show the picture changed.
		int company = phone.shot().getPixel(240, 160);
		phone.menuAt(202, 0);
		phone.key(KeyEvent.KEYCODE_ENTER);
		assertEquals(1, Settings.iSoundVolume);
		phone.menuAt(203, 0);
		int title = phone.shot().getPixel(240, 160);
		assertTrue(phone.waitFor(3000, () -> GOMedia.player != null));
		MediaPlayer titleSound = GOMedia.player;
		phone.key(KeyEvent.KEYCODE_ENTER);
		phone.menuAt(1, 0);
		assertNotEquals(company, title);
		// The menu's music replaces the title's sound, whose player is released.
		assertTrue(phone.waitFor(3000, () -> GOMedia.player != titleSound));
		// END is the shadow's state for a released player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(titleSound).getState());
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
		// After 3.3 seconds in portrait the first screen is still shown.
		phone.sleep(3000);
		assertTrue(phone.view.currentView instanceof CIAndOutro);
	}
}
