/*
 * Runs a word script from the play system property against a Phone, one command at a time. Each
 * command takes its arguments from the words that follow it. Without the property, the script
 * waits 3 s and saves target/start.png.
 */
package com.rentevo.bs08;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: launches the game on a 480x320 landscape screen, plays the
 * -Dplay script ("wait MS", "key NAME" as in KeyEvent.KEYCODE_NAME, "touch X Y", "shot NAME")
 * and draws the screen into target/NAME.png at each shot. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class Play {
	@Test
	public void play() throws Exception {
		Phone phone = new Phone();
		String[] words = System.getProperty("play", "wait 3000 shot start").trim().split("\\s+");
		for (int i = 0; i < words.length; i++) {
			switch (words[i]) {
			case "wait":
				// ++i takes the next word as the argument. A command with its argument missing
				// runs past the array, and an unknown word reaches the IllegalArgumentException
				// below.
				phone.sleep(Long.parseLong(words[++i]));
				break;
			case "key":
				// For example, "key DPAD_UP" sends KEYCODE_DPAD_UP.
				phone.key(KeyEvent.keyCodeFromString("KEYCODE_" + words[++i]));
				break;
			case "touch":
				phone.touch(Float.parseFloat(words[++i]), Float.parseFloat(words[++i]));
				break;
			case "shot":
				File f = new File("target", words[++i] + ".png");
				// target is created if it is missing, and the quality of 100 does not matter for
				// lossless PNG.
				f.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(f)) {
					phone.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("shot " + f);
				break;
			default:
				throw new IllegalArgumentException("play: " + words[i]);
			}
		}
		phone.stop();
	}
}
