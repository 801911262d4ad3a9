/*
 * Checks the gvl helpers on their own. A packet written with GVOutputPacket is read back by
 * GVInputPacket, and by GVInputStream through a stream that yields at most 3 bytes a read. Further
 * tests cover GVector's add, insert and remove, GOSoundPlayerAndroid's player cache and volume,
 * the cos and sin table, and GOFont wrapping. The trig test loads the permanent sprites through
 * MenuView before reading the table.
 */
package com.rentevo.bs08.gvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.rentevo.bs08.GameCanvas;
import com.rentevo.bs08.MenuView;
import com.rentevo.bs08.R;
import com.rentevo.bs08.Settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GvlTest {

	@Test
	public void packetsAndStreamReadBackWhatWasWritten() throws Exception {
		GVOutputPacket out = new GVOutputPacket();
		out.initCommand(0x0104);
		out.writeBoolean(true);
		out.writeByte((byte) -5);
		out.writeShort((short) -2);
		out.writeInt(0x12345678);
		out.writeLong(0x0123456789ABCDEFL);
		out.writeString("ROBIN");
		out.writeString("AB", 4);
		// A big-endian int, as DataOutputStream writes it.
		out.writeData(new byte[]{0x12, 0x34, 0x56, 0x78});
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The PNG's length goes before the first copy, which readImage reads without a length; the
		// second copy is read with its length given.
		out.writeShort((short) png.size());
		out.writeData(png.toByteArray());
		out.writeData(png.toByteArray());
		out.writeData(new byte[]{1, 2, 3, 4});
		byte[] b = out.toByteArray();
		// The command goes out low byte first, 0x0104 as 4, 1, then true as 1.
		assertEquals(Arrays.asList((byte) 4, (byte) 1, (byte) 1), Arrays.asList(b[0], b[1], b[2]));

		GVInputPacket p = new GVInputPacket(b);
		assertEquals(0x0104, p.nextShort());
		assertTrue(p.nextBoolean());
		assertEquals(-5, p.nextByte());
		assertEquals(-2, p.nextShort());
		assertEquals(0x12345678, p.nextInt());
		// readLong at curPosition does not move it: nextLong below reads the same value.
		assertEquals(0x0123456789ABCDEFL, p.readLong(p.curPosition));
		// Offsets count from the packet start: command at 0 to 1, boolean at 2, byte at 3, short
		// at 4, int at 6.
		assertEquals(-2, p.readShort(4));
		assertEquals(0x12345678, p.readInt(6));
		assertEquals(0x0123456789ABCDEFL, p.nextLong());
		assertEquals("ROBIN", p.nextString());
		assertEquals("AB", p.nextString(4));
		assertEquals(0x12345678, p.readBigInt(p.curPosition));

		// A network stream hands over at most 3 bytes a read.
		GVInputStream s = new GVInputStream(new ByteArrayInputStream(b) {
			@Override
			public synchronized int read(byte[] buf, int off, int len) {
				// Each read returns at most 3 bytes, so the int, the long, the strings and the
				// PNGs must be put together over several reads.
				return super.read(buf, off, Math.min(len, 3));
			}
		});
		assertEquals(0x0104, s.readShort());
		assertTrue(s.readBoolean());
		assertEquals(-5, s.readByte());
		assertEquals(-2, s.readShort());
		assertEquals(0x12345678, s.readInt());
		assertEquals(0x0123456789ABCDEFL, s.readLong());
		assertEquals("ROBIN", s.readString());
		assertEquals("AB", s.readString(4));
		assertEquals(0x12345678, s.readBigInt());
		assertEquals(3, s.readImage().getWidth());
		assertEquals(2, s.readImage(png.size()).getHeight());
		assertTrue(Arrays.equals(new byte[]{1, 2, 3, 4}, s.readData(4)));
	}

	@Test
	public void vectorAddInsertRemove() {
		GVector v = new GVector();
		String a = "a", b = "b", c = "c", d = "d", e = "e";
		// The list becomes a, c, d; b at 1 gives a, b, c, d; e at 4 appends; removing index 2
		// drops c, then removing a leaves b, d, e.
		v.addElement(a);
		v.addElement(c);
		v.addElement(d);
		v.insertElementAt(b, 1);
		v.insertElementAt(e, 4);
		v.removeElementAt(2);
		v.removeElement(a);
		List<Object> got = new ArrayList<>();
		for (int i = 0; i < v.size(); i++)
			got.add(v.elementAt(i));
		assertEquals(Arrays.asList(b, d, e), got);

		// Capacity 0 must still take the first add and the first insert.
		GVector empty = new GVector(0);
		empty.addElement(a);
		assertEquals(a, empty.elementAt(0));
		empty = new GVector(0);
		empty.insertElementAt(b, 0);
		assertEquals(1, empty.size());
	}

	@Test
	public void soundPlayerStartsANewSound() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// ShadowMediaPlayer needs media info for each data source; each sound gets 500 ms with no
		// preparation delay.
		for (int res : new int[]{R.raw.snd14_up, R.raw.snd16_ball, R.raw.snd17_bunt, R.raw.snd19_foul})
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
					+ res), new ShadowMediaPlayer.MediaInfo(500, 0));
		List<ShadowMediaPlayer> created = new ArrayList<>();
		// Collects each player's shadow as it is created, in order.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
		GOSoundPlayerAndroid sound = new GOSoundPlayerAndroid(activity, 3);
		sound.play(14, R.raw.snd14_up, false);
		assertEquals(1, created.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, created.get(0).getState());
		assertEquals(14, sound.getPlayingSound());
		// The default volume 100 is full volume.
		assertEquals(1f, created.get(0).getLeftVolume(), 0f);
		sound.setVolumeEx(50);
		// Volume 50 halves the first player's volume.
		assertEquals(0.5f, created.get(0).getRightVolume(), 0f);

		// A fourth sound pushes the first player out of the cache of 3, and it is released.
		sound.play(16, R.raw.snd16_ball, false);
		sound.play(17, R.raw.snd17_bunt, false);
		sound.play(19, R.raw.snd19_foul, false);
		assertEquals(4, created.size());
		assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
		// The second player, no longer the one playing, is paused, not released.
		assertEquals(ShadowMediaPlayer.State.PAUSED, created.get(1).getState());

		// A call on a released player throws, as on a phone.
		created.get(3).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		sound.exitAppUsingSoundBug(19, R.raw.snd19_foul);
		assertEquals(ShadowMediaPlayer.State.END, created.get(3).getState());
	}

	@Test
	public void cosAndSinFromTheShippedTable() {
		// data.dat loaded as at the game's first start: no item worn yet.
		for (int[] items : Settings.iRaiseItem)
			Arrays.fill(items, -1);
		GameCanvas.numberSprite = null;
		new MenuView(new GameCanvas(RuntimeEnvironment.getApplication(), null)).loadPermanetSprite();
		int[] deg = {0, 60, 90, 180, 270};
		// Values are hundredths, rounded: sin 60 is 0.866, read as 87, and cos 60 is 50.
		int[] cos = {100, 50, 0, -100, 0};
		int[] sin = {0, 87, 100, 0, -100};
		for (int i = 0; i < deg.length; i++) {
			assertEquals("cos " + deg[i], cos[i], GVUtil.cos(deg[i]));
			assertEquals("sin " + deg[i], sin[i], GVUtil.sin(deg[i]));
		}
	}

	@Test
	public void fontWrapsAtTheVeryEndOfAText() {
		new GameCanvas(RuntimeEnvironment.getApplication(), null);
		GVDrawer.setGraphics(new Canvas(Bitmap.createBitmap(320, 213, Bitmap.Config.ARGB_8888)), RuntimeEnvironment.getApplication());
		GOFont font = new GOFont("font_5_9.png", 5, 9, 6, 1, 1, 0xfefefe);
		// Letters take 6 pixels and '.' 4: "ABCD." overflows 27 on its last '.', "ABCD " overflows 24 on its last space.
		font.drawMultiString("ABCD.", 0, 0, 27, 0);
		font.drawPage("ABCD ", 0, 0, 24, 2, 0);
		// The space that overflows at the end gives no empty second line: one line, one page.
		assertEquals(1, font.getMultiStringLine("ABCD ", 24));
		assertEquals(1, font.getTotalPage("ABCD ", 24, 2));
	}
}
