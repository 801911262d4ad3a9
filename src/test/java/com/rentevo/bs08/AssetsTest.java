/*
 * Checks that every asset name the game builds actually loads and holds enough data for what it
 * draws. Plain images, one glyph of a font, and each sprite file are loaded. The sprite helper
 * asserts minimum image and frame counts. Palette variants are checked to yield distinct sheets. A
 * third test matches each frame's box count against the gaps between the FDATA_ style offsets in
 * GVStatic, so that the offset passed to drawFrame plus the box index stays within that frame's
 * styles.
 */
package com.rentevo.bs08;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.rentevo.bs08.gvl.GOFont;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVStatic;
import com.rentevo.bs08.gvl.GVUtil;

import java.lang.reflect.Field;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Forms every asset name the code asks for, over the ranges of the values that go into it, and
 * loads each one: the sprites must hold every image and frame the code draws from them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {

	@Before
	public void setUp() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Both loaders read from the assets, so each needs the manager before anything is loaded.
		GVDrawer.setAssetManager(ctx.getAssets());
		GVUtil.setAssetManager(ctx.getAssets());
	}

	/** Loads name with palette pal; it needs images 0..images-1 and frames 0..frames-1. */
	private static GVSprite sprite(String name, int pal, int images, int frames) {
		// The palette applies to this single load only, because loadSprFileB clears it.
		GVSpriteManager.setChangePal(pal);
		GVSprite s = GVSpriteManager.loadSprFileB(name);
		assertNotNull(name, s);
		// At least rather than exactly: the file only has to cover the highest index the code
		// uses.
		assertTrue(name + " images", s.totalImgNum >= images);
		assertTrue(name + " frames", s.totalFrameNum >= frames);
		return s;
	}

	@Test
	public void everyImageFontAndSpriteLoads() throws Exception {
		for (String name : new String[] {"ci", "copyright", "url", "loading", "logo", "vs"})
			assertNotNull(name, GVUtil.createImage(name));
		for (int team = 0; team < 9; team++) {
			assertNotNull(GVUtil.createImage("s" + team));
			assertNotNull(GVUtil.createImage("m" + team));
		}
		// A 20 x 20 screen is enough for one 5 x 9 glyph drawn at the origin.
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		GVDrawer.setGraphics(new Canvas(screen), RuntimeEnvironment.getApplication());
		new GOFont("font_5_9.png", 5, 9, 6, 1, 1, 0xFEFEFE).drawChar((byte) 'W', 0, 0);
		int glyph = 0;
		// Counts pixels in the glyph cell that carry the font colour fully opaque; more than five
		// means a real letter was drawn, not a stray dot.
		for (int y = 0; y < 9; y++)
			for (int x = 0; x < 5; x++)
				if (screen.getPixel(x, y) == 0xFFFEFEFE) glyph++;
		assertTrue(glyph > 5);

		sprite("title.pzx", 0, 0, 1);
		sprite("number.pzx", 0, 62, 0);
		sprite("menu.pzx", 0, 273, 220);
		sprite("subitem.pzx", 0, 10, 0);
		sprite("teamlogo.pzx", 0, 18, 0);
		for (int i = 0; i < 6; i++)
			sprite("itemicon" + i + ".pzx", 0, 8, 0);
		sprite("tile.pzx", 0, 0, 0);
		sprite("ui.pzx", 0, 67, 22);
		// The only sprite here loaded with an alternate palette, number 3.
		sprite("ground.pzx", 3, 47, 1);
		sprite("homerun.pzx", 0, 0, 5);
		sprite("effect.pzx", 0, 0, 12);
		sprite("ball.pzx", 0, 7, 10);
		assertTrue(sprite("result.pzx", 0, 0, 36).fd[13].aCnt >= 2);
		for (int n = 0; n < 4; n++) {   // iStadium = game number % 4, iTimeZone 0..3
			sprite("stadium" + n + ".pzx", 0, 0, 3);
			sprite("stadium_low_" + n + ".pzx", 0, 0, 1);
			sprite("sky" + n + ".pzx", 0, 0, 1);
		}
		for (int n = 0; n < 3; n++) {   // iSplayer: 0..SPLAYER_NB-1
			sprite("sbatter" + n + ".pzx", 0, 0, 8);
			sprite("spitcher" + n + ".pzx", 0, 0, 21);
			sprite("srunner" + n + ".pzx", 0, 0, 11);
			sprite("sdefender" + n + ".pzx", 0, 0, 23);
		}
		// MenuView.loadItemSprite: file MENU_CONST[128 + i], palette MENU_CONST[176 + i] (-1: none)
		byte[] menuData = GVUtil.readFile("menu_data.dat");
		for (int type = 0; type < 2; type++)
			for (int slot = 0; slot < 3; slot++)
				for (int item = 0; item < 8; item++) {
					// i runs 0..47: type 1, slot 2, item 7 gives 24 + 16 + 7 = 47, so the file
					// number is constant 175 and the palette constant 223, and the file is
					// "item5_<n>.pzx".
					int i = type * 24 + slot * 8 + item;
					sprite("item" + (type * 3 + slot) + "_" + menuConst(menuData, 128 + i) + ".pzx",
							Math.max(0, menuConst(menuData, 176 + i)), 0, type == 0 ? 33 : 16);
				}
		assertTrue(sprite("menu.pzx", 0, 0, 0).fd[GVStatic.GTF_MN_RAISE_REGIST_STR_AREA].aCnt >= 6);
	}

	/** Team t + (type % 3) * 9 for bodies, team 0..8 for runners: each value gives its own colours. */
	@Test
	public void teamPalettesDiffer() {
		String[] names = {"batter_big", "batter_small", "pitcher_small", "pitcher_big", "runner", "defender", "m_runner"};
		int[] frames = {16, 16, 33, 33, 24, 23, 4};
		for (int k = 0; k < names.length; k++) {
			Bitmap last = null;
			// Bodies take palettes 0..26 (9 teams times 3) and the rest 0..8. Each sheet only has
			// to differ from the one for the palette before it.
			for (int pal = 0; pal <= (k < 4 ? 26 : 8); pal++) {
				Bitmap sheet = sprite(names[k] + ".pzx", pal, 0, frames[k]).sprImg[0];
				assertFalse(names[k] + " " + pal, last != null && last.sameAs(sheet));
				last = sheet;
			}
		}
	}

	/** Box counts: offset + dCnt reaches the next FDATA offset, so each frame's styles line up. */
	@Test
	public void boxCountsMatchTheFdataOffsets() throws Exception {
		TreeSet<Integer> offsets = new TreeSet<>();
		// 729 is added as one more bound next to the FDATA_ values, so the highest offset tested
		// still has a next offset above it.
		offsets.add(729);
		for (Field f : GVStatic.class.getFields())
			if (f.getName().startsWith("FDATA_")) offsets.add(f.getInt(null));
		GVSprite menu = GVSpriteManager.loadSprFileB("menu.pzx");
		int[] start = new int[221];
		// Running totals of box counts: if frames 0 and 1 have 3 and 2 boxes, start is 0, 3, 5, so
		// start[f] is the number of styles used by the frames before f.
		for (int f = 0; f < 220; f++)
			start[f + 1] = start[f] + menu.fd[f].dCnt;
		for (Field c : GVStatic.class.getFields()) {
			// Pairs each GTF_MN_ frame number with the FDATA_MN_ offset of the same suffix;
			// constants without a partner give null and are skipped.
			Field o = c.getName().startsWith("GTF_MN_") ? field("FDATA_MN_" + c.getName().substring(7)) : null;
			if (o != null) assertEquals(c.getName(), o.getInt(null), start[c.getInt(null)]);
		}
		GVSprite ui = GVSpriteManager.loadSprFileB("ui.pzx");
		// Pairs of {ui.pzx frame, style offset passed when it is drawn}. Frames sharing an offset,
		// like 2 and 3 at 424, must have the same box count.
		int[][] uses = {{0, 394}, {1, 407}, {2, 424}, {3, 424}, {4, 432}, {12, 432}, {5, 436}, {6, 440}, {7, 443},
				{8, 448}, {9, 448}, {10, 454}, {11, 456}, {18, 464}, {19, 464}};
		for (int[] u : uses)
			assertEquals(offsets.higher(u[1]) - u[1], ui.fd[u[0]].dCnt);
		assertEquals(offsets.higher(472) - 472, GVSpriteManager.loadSprFileB("ground.pzx").fd[0].dCnt);
		for (int n = 0; n < 4; n++) {
			int off = new int[] {502, 526, 550, 585}[n];
			assertEquals(offsets.higher(off) - off, GVSpriteManager.loadSprFileB("stadium" + n + ".pzx").fd[2].dCnt);
		}
		GVSprite result = GVSpriteManager.loadSprFileB("result.pzx");
		assertEquals(offsets.higher(717) - 717, result.fd[0].dCnt);
		assertEquals(offsets.higher(722) - 722, result.fd[11].dCnt);
	}

	private static int menuConst(byte[] d, int i) {
		// The first byte keeps its sign while the rest are masked, so stored bytes FF FF FF FF
		// give -1.
		return d[4 * i] << 24 | (d[4 * i + 1] & 0xff) << 16 | (d[4 * i + 2] & 0xff) << 8 | (d[4 * i + 3] & 0xff);
	}

	private static Field field(String name) {
		// Gives null instead of throwing, so that the pairing loop can skip missing names.
		try {
			return GVStatic.class.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
