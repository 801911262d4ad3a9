/*
 * Loads .pzx sprites from the app's assets, draws them onto a 320 by 213 bitmap that setUp gives
 * GVDrawer as its canvas, and compares screen pixels with the clip's pixels in its sheet. setUp
 * also fixes the game offset at (72, 5): drawImg and drawFrame add it, while drawImg0 and
 * drawFrame0 do not.
 */
package com.rentevo.bs08.gvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.rentevo.bs08.GameCanvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GVSpriteManagerTest {

	private Bitmap screen;

	@Before
	public void setUp() {
		Context ctx = RuntimeEnvironment.getApplication();
		GVDrawer.setAssetManager(ctx.getAssets());
		GVUtil.setAssetManager(ctx.getAssets());
		screen = Bitmap.createBitmap(320, 213, Bitmap.Config.ARGB_8888);
		GVDrawer.setGraphics(new Canvas(screen), ctx);
		GameCanvas.iGAME_OFF_X = 72;
		GameCanvas.iGAME_OFF_Y = 5;
	}

	/** The clip's pixels sit with their top-left at (x, y), and the pixel left of it is untouched. */
	private void assertClipAt(GVSprite spr, int img, int x, int y) {
		// Clip img lies in sheet tongImgNum[img] at (tongImgX, tongImgY), tongImgW by tongImgH in
		// size.
		Bitmap sheet = spr.sprImg[spr.tongImgNum[img]];
		int opaque = 0;
		for (int j = 0; j < spr.tongImgH[img]; j++)
			for (int i = 0; i < spr.tongImgW[img]; i++) {
				int c = sheet.getPixel(spr.tongImgX[img] + i, spr.tongImgY[img] + j);
				assertEquals(c, screen.getPixel(x + i, y + j));
				if (c >>> 24 == 0xff) opaque++;
			}
		// At least one opaque pixel is needed, so a fully transparent clip on the empty screen
		// cannot pass.
		assertNotEquals(0, opaque);
		// The bitmap starts all zero, so a clip drawn too far left would change this pixel.
		assertEquals(0, screen.getPixel(x - 1, y + spr.tongImgH[img] / 2));
	}

	@Test
	public void drawsClipsAndFramesWhereTheTablesSay() {
		GVSprite spr = GVSpriteManager.loadSprFileB("ball.pzx");
		assertNotNull(spr);
		assertEquals(spr.totalFrameNum, spr.fd.length);

		GVSpriteManager.drawImg0(spr, 10, 20, 9);
		assertClipAt(spr, 9, 10, 20);
		GVSpriteManager.drawImg(spr, 10, 50, 8);
		// (10, 50) plus the offset (72, 5) gives (82, 55).
		assertClipAt(spr, 8, 82, 55);
		GVSpriteManager.drawImg0(spr, 200, 20, 7, GVDrawer.HCENTER | GVDrawer.BOTTOM);
		assertClipAt(spr, 7, 200 - (spr.tongImgW[7] >> 1), 20 - spr.tongImgH[7]);

		FrameData fd = spr.fd[6];
		GVSpriteManager.drawFrame0(spr, 40, 100, 6);
		// A frame draws its first part at the frame point plus that part's rX, rY.
		assertClipAt(spr, fd.imgNum[0], 40 + fd.rX[0], 100 + fd.rY[0]);
		GVSpriteManager.drawFrame(spr, 40, 150, 6);
		assertClipAt(spr, fd.imgNum[0], 112 + fd.rX[0], 155 + fd.rY[0]);
	}

	@Test
	public void changePalAppliesToTheNextLoadOnly() {
		Bitmap own = GVSpriteManager.loadSprFileB("runner.pzx").sprImg[0];
		GVSpriteManager.setChangePal(3);
		// Only the next load gets palette change 3; the load after it matches the first.
		assertFalse(own.sameAs(GVSpriteManager.loadSprFileB("runner.pzx").sprImg[0]));
		assertTrue(own.sameAs(GVSpriteManager.loadSprFileB("runner.pzx").sprImg[0]));
	}

	@Test
	public void missingFileGivesNull() {
		assertNull(GVSpriteManager.loadSprFileB("nothing.pzx"));
	}
}
