/*
 * Reads a sprite file from the assets into a GVSprite and draws its images and frames. The file is
 * read in one pass: first the PNG sheets, then the image rectangles, then the frames with their
 * box lists. A sheet may carry alternate palettes. The palette chosen with setChangePal is copied
 * into the sheet's PLTE chunk before it is decoded, so one file gives differently coloured
 * bitmaps. The draw calls come in two forms: the 0 forms draw at screen coordinates, and the
 * others first add the game offset from GameCanvas.
 */
package com.rentevo.bs08.gvl;

import android.graphics.Bitmap;

import com.rentevo.bs08.GameCanvas;

/**
 * .pzx layout, little-endian (u8/u16 unsigned, s16/s32 signed):
 * u8 sheets; per sheet: s32 pngLen, PNG (8-bit indexed, PLTE and tRNS, index 0 transparent),
 *   u8 palCount, palCount alternate palettes as long as the PLTE data.
 * u16 images; per image: u8 sheet, s16 x, y, w, h.
 * u16 frames; per frame: u8 n, n x {s16 img, rX, rY}; u8 aCnt, aCnt x {s16 x, y, w, h};
 *   u8 dCnt, dCnt x {s16 x, y, w, h}.
 * u16 animations (0, nothing reads them).
 */
public class GVSpriteManager {

	public static String errorLog;

	/**
	 * Shared between setChangePal and the next loadSprFileB, which reads it and clears it.
	 */
	private static int changePal;

	/**
	 * Only the next loadSprFileB uses n: 0 is the file's palette, n in 1..palCount alternate
	 * palette n-1, a larger n the file's palette again.
	 */
	public static void setChangePal(int n) {
		changePal = n;
	}

	/**
	 * Returns null when the asset is missing or a sheet does not decode.
	 */
	public static GVSprite loadSprFileB(String name) {
		int pal = changePal;
		// Cleared before anything can fail, so a chosen palette never carries over to a later
		// load, even when this one returns null.
		changePal = 0;
		try {
			GVInputPacket in = new GVInputPacket(GVUtil.readFile(name));
			GVSprite spr = new GVSprite();
			// The count is masked to 0..255, so a stored byte of 0xC8 gives 200 sheets, not -56.
			spr.sprImg = new Bitmap[in.nextByte() & 0xff];
			for (int i = 0; i < spr.sprImg.length; i++) {
				byte[] png = in.nextData(in.nextInt());
				int palCount = in.nextByte() & 0xff;
				if (palCount > 0) {
					// Chunks after the 8-byte signature: BE32 length, type, data, CRC.
					GVInputPacket chunk = new GVInputPacket(png);
					// The 8 skipped bytes are the PNG signature; p always points at a chunk's
					// length field.
					int p = 8;
					while (!"PLTE".equals(new String(png, p + 4, 4, "US-ASCII"))) p += 12 + chunk.readBigInt(p);
					int len = chunk.readBigInt(p);
					if (pal > 0 && pal <= palCount) {
						// The alternate palettes follow one another in the stream, each len bytes
						// long, so palette pal sits at (pal - 1) * len past the current position
						// and overwrites the PLTE data in place.
						System.arraycopy(in.data, in.curPosition + (pal - 1) * len, png, p + 8, len);
						// The CRC covers the type and the data, len + 4 bytes from p + 4. It is
						// written big-endian right after the data, so the decoder accepts the
						// changed chunk.
						long crc = GVDrawer.calc_crc(png, p + 4, len + 4);
						for (int k = 0; k < 4; k++) png[p + 8 + len + k] = (byte)(crc >> (24 - 8 * k));
					}
					// All palettes are skipped whether or not one was used, which keeps the stream
					// aligned for the next sheet.
					in.curPosition += palCount * len;
				}
				// One sheet that fails to decode discards the whole sprite.
				if ((spr.sprImg[i] = GVDrawer.createImage(png, 0, png.length)) == null) return null;
			}
			spr.totalImgNum = in.nextShort();
			// Called with the count before the per-image fields are filled in.
			spr.setSprImageClipInfo(spr.totalImgNum);
			for (int i = 0; i < spr.totalImgNum; i++) {
				spr.tongImgNum[i] = in.nextByte();
				spr.tongImgX[i] = in.nextShort();
				spr.tongImgY[i] = in.nextShort();
				spr.tongImgW[i] = in.nextShort();
				spr.tongImgH[i] = in.nextShort();
			}
			spr.totalFrameNum = in.nextShort();
			spr.fd = new FrameData[spr.totalFrameNum];
			for (int f = 0; f < spr.totalFrameNum; f++) {
				FrameData fd = spr.fd[f] = new FrameData(in.nextByte() & 0xff);
				for (int j = 0; j < fd.imgNum.length; j++) {
					fd.imgNum[j] = in.nextShort();
					fd.rX[j] = in.nextShort();
					fd.rY[j] = in.nextShort();
				}
				fd.aCnt = in.nextByte();
				// The box count is read ahead: it sits after aCnt boxes of four s16 values (8
				// bytes each). With aCnt 2 it is 16 bytes on, so both counts are known before
				// setArea.
				fd.dCnt = in.readByte(in.curPosition + 8 * fd.aCnt);
				fd.setArea(fd.aCnt, fd.dCnt);
				for (int k = 0; k < fd.aCnt; k++) {
					fd.aX[k] = in.nextShort();
					fd.aY[k] = in.nextShort();
					fd.aW[k] = in.nextShort();
					fd.aH[k] = in.nextShort();
				}
				// Steps over the dCnt byte that was already peeked.
				in.curPosition++;
				for (int k = 0; k < fd.dCnt; k++) {
					fd.dX[k] = in.nextShort();
					fd.dY[k] = in.nextShort();
					fd.dW[k] = in.nextShort();
					fd.dH[k] = in.nextShort();
				}
			}
			// The count is stored, but no animation data is read.
			spr.totalAniNum = in.nextShort();
			return spr;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Drops the references only; a bitmap may still be on screen, so none is recycled.
	 */
	public static void releaseSprite(GVSprite s) {
		if (s != null) s.sprImg = null;
	}

	public static void drawImg0(GVSprite spr, int x, int y, int img, int anchor) {
		// tongImgNum picks the sheet, and the source rectangle at tongImgX/Y with size tongImgW/H
		// is drawn at x, y by the anchor.
		GVDrawer.drawClipImage(spr.sprImg[spr.tongImgNum[img]], x, y, spr.tongImgW[img], spr.tongImgH[img],
				spr.tongImgX[img], spr.tongImgY[img], anchor);
	}

	public static void drawImg0(GVSprite spr, int x, int y, int img) {
		drawImg0(spr, x, y, img, 0);
	}

	public static void drawImg(GVSprite spr, int x, int y, int img) {
		drawImg0(spr, x + GameCanvas.iGAME_OFF_X, y + GameCanvas.iGAME_OFF_Y, img);
	}

	/**
	 * Boxes first, in style MENU_UI_DATA[off + i] (none when off < 0), then the images.
	 */
	public static void drawFrame0(GVSprite spr, int x, int y, int frame, int off) {
		FrameData fd = spr.fd[frame];
		// Box i takes style MENU_UI_DATA[off + i], so off 394 with dCnt 3 uses styles 394 to 396.
		// The images come after, so they are drawn over the boxes.
		for (int i = 0; off >= 0 && i < fd.dCnt; i++)
			GVDrawer.drawFrameRect(GVStatic.MENU_UI_DATA[off + i], x + fd.dX[i], y + fd.dY[i], fd.dW[i], fd.dH[i]);
		for (int j = 0; j < fd.imgNum.length; j++)
			drawImg0(spr, x + fd.rX[j], y + fd.rY[j], fd.imgNum[j]);
	}

	public static void drawFrame0(GVSprite spr, int x, int y, int frame) {
		drawFrame0(spr, x, y, frame, -1);
	}

	public static void drawFrame(GVSprite spr, int x, int y, int frame, int off) {
		drawFrame0(spr, x + GameCanvas.iGAME_OFF_X, y + GameCanvas.iGAME_OFF_Y, frame, off);
	}

	public static void drawFrame(GVSprite spr, int x, int y, int frame) {
		drawFrame(spr, x, y, frame, -1);
	}
}
