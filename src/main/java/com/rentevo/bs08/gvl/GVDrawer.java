/*
 * Static Android drawing toolkit that loads bitmaps from assets or byte arrays and draws lines,
 * rectangles, arcs and anchored or cropped bitmaps onto one shared Canvas and Paint. It also
 * builds horizontally mirrored images by re-encoding a PNG in memory. setAssetManager, which
 * creates the Paint, and setGraphics, which installs the Canvas, must both run before any drawing.
 * Framed panels flow from drawFrameRect, which stores colors in the static c1..c5 slots, through
 * drawRectUI to drawRectCore and drawRectCoreBasic, which draw banded edges and corner dots with
 * the color-less primitives. Mirroring parses a PNG in createMirrorImage and reassembles it in the
 * shared data buffer through create, writeInt, writeHeader and calc_crc.
 */
package com.rentevo.bs08.gvl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.rentevo.bs08.GameCanvas;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Every member is static, so the canvas, paint, clip record, color slots and PNG build buffer are
 * shared by all callers.
 */
public class GVDrawer implements GVStatic {
	
	/**
	 * Colors are 24-bit RGB ints; setColor adds the opaque alpha byte, so RED reaches the paint as
	 * 0xffff0000.
	 */
	public static final int RED = 0xff<<16;
	public static final int WHITE = 0xffffff;
	public static final int BLACK = 0;
	public static final int LIGHT_GRAY = 0xaaaaaa;
	public static final int DARK_GRAY = 0x555555;
	
	/**
	 * Each anchor flag occupies its own nibble (LEFT lowest, then RIGHT, TOP, BOTTOM, HCENTER,
	 * VCENTER), so flags can be ORed together; LEFT and TOP are never tested and simply mean a
	 * zero offset.
	 */
	public static final int RIGHT = 0xf0;
	public static final int VCENTER = 0xf0<<16;
	public static final int HCENTER = 0xf<<16;
	public static final int LEFT = 0xf;
	public static final int BOTTOM = 0xf<<12;
	public static final int TOP = 0xf<<8;

	
	/**
	 * Created by setAssetManager; draw calls change its color and style, so any call that sets
	 * neither inherits whatever the previous call left.
	 */
	private static Paint paint;
	/**
	 * Installed by setGraphics; every drawing method dereferences it, so setGraphics must run
	 * first.
	 */
	private static Canvas g;
	private static Context context;
	private static AssetManager assetManager;
	private static Bitmap maskImg;

	/**
	 * Written by drawFrameRect just before it calls drawRectUI, which reads them; values persist
	 * between calls, so a shape reads stale values from any slot its style case did not set.
	 */
	public static int c1, c2, c3, c4, c5;

	/**
	 * Clip rectangle most recently applied by clipRect or setClip, kept as origin plus size.
	 */
	private static int nowClipW;
	private static int nowClipH;
	private static int nowClipX;
	private static int nowClipY;

	/**
	 * Single saved clip: clipRect copies the current clip here and restoreClip reapplies it, so
	 * nesting is one level deep and a second clipRect before restoreClip overwrites the saved
	 * rectangle. Until clipRect has run these stay 0.
	 */
	private static int m_clipW;
	private static int m_clipH;
	private static int m_clipX;
	private static int m_clipY; 

	/**
	 * Must run before any drawing or asset loading: it stores the asset source used by createImage
	 * and creates the shared paint that every draw method uses.
	 */
	public static void setAssetManager (AssetManager _assetManager){
		assetManager = _assetManager;
		paint = new Paint();
	}

	/**
	 * Opens imgName plus the .png suffix from the assets and decodes it; any failure, including a
	 * missing asset, is printed and yields null, and BitmapFactory itself returns null for data it
	 * cannot decode.
	 */
	public static Bitmap createImage(String imgName, boolean isPNG){
		Bitmap im = null;
		try{
			InputStream stream = assetManager.open(imgName+".png");
			im = BitmapFactory.decodeStream(stream);
			stream.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return im;
	}

	public static Bitmap createImage(String imgName) {
		return createImage(imgName, true);
	}

	/**
	 * Loads imgName.png through GVUtil.readFile and rebuilds it horizontally flipped (imgKind 1);
	 * every exception is swallowed and null is returned.
	 */
	public static Bitmap createMirrorImage(String imgName) {
		Bitmap im = null;

		try{ 
			im = createMirrorImage(GVUtil.readFile(imgName+".png"), 0, 1);
		}catch(Exception e){ }

		
		return im;
	}

	/**
	 * imgName is read as given, with no suffix added. An index of 0 or less decodes the file
	 * untouched; a larger index first swaps in an alternate palette stored in the same file.
	 */
	public static Bitmap createPalImage( String imgName, int index ) 
	{ 
		Bitmap img = null; 
		try{
			byte[] fileData = GVUtil.readFile(imgName);

			if( index > 0 )
			{
				// Two little-endian 16-bit fields: the palette byte length at bytes 45-46 and the
				// file offset of the active palette at bytes 47-48.
				int iPalLength = ( (fileData[ 46 ] & 0xFF) << 8 ) |	( fileData[ 45 ] & 0xFF );
				int iPalOffset = ( (fileData[ 48 ] & 0xFF) << 8 ) |	( fileData[ 47 ] & 0xFF );
				// Alternate palettes are packed back to back from byte 49, so palette n starts at
				// 49 + (n-1)*length; with length 48 and index 2, bytes 97..144 are copied over the
				// active palette, changing fileData in place before decoding.
				System.arraycopy( fileData, ( index - 1 ) * iPalLength + 49, fileData, iPalOffset, iPalLength );
			}

			ByteArrayInputStream stream = new ByteArrayInputStream(fileData);
			img = BitmapFactory.decodeStream(stream);
			System.gc();
		}catch(Exception e){
			img = null;
		}
		return img;
	}

	/**
	 * Copies the slice [_off, _off+_length) into its own array before decoding; a range outside
	 * _data throws instead of returning null.
	 */
	public static Bitmap createImage(byte[] _data, int _off, int _length) {
		byte[] _buf = new byte[_length];
		System.arraycopy(_data, _off, _buf, 0, _length);
		ByteArrayInputStream stream = new ByteArrayInputStream(_buf);
		return BitmapFactory.decodeStream(stream);
	}

	/**
	 * Must be called with the frame's canvas before drawing; the context is only stored.
	 */
	public static void setGraphics(Canvas _srcG, Context _context) {
		g = _srcG;
		context = _context;
	}

	/**
	 * Saves the current clip into the m_ fields, then replaces the canvas clip (REPLACE, not
	 * intersect) with the new rectangle given as origin plus size.
	 */
	public static void clipRect(int x,int y, int width, int height){

		m_clipX = nowClipX;
		m_clipY = nowClipY;
		m_clipW = nowClipW;
		m_clipH = nowClipH;

		nowClipX = x;
		nowClipY = y;
		nowClipW = width;
		nowClipH = height;

		g.clipRect(x, y, x+width, y+height, Region.Op.REPLACE);
	}

	/**
	 * Reapplies the rectangle saved by the last clipRect and makes it current again; the saved
	 * copy is kept, so repeated calls restore the same rectangle.
	 */
	public static void restoreClip(){

		nowClipX = m_clipX;
		nowClipY = m_clipY;
		nowClipW = m_clipW;
		nowClipH = m_clipH;

		g.clipRect(m_clipX, m_clipY, m_clipX+m_clipW, m_clipY+m_clipH, Region.Op.REPLACE);
	}

	/**
	 * Replaces the clip without saving the previous one, so a later restoreClip returns to
	 * whatever the last clipRect saved.
	 */
	public static void setClip(int x, int y, int width, int height) {
		nowClipX = x;
		nowClipY = y;
		nowClipW = width;
		nowClipH = height;
		g.clipRect(x, y, x+width, y+height, Region.Op.REPLACE);	
	}

	public static void translate(int x, int y) {
		g.translate(x, y);
	}

	/**
	 * Places the top-left corner at (x, y) in raw canvas coordinates; no game offset is added.
	 */
	public static void drawImage(Bitmap image, int x, int y) {

		g.drawBitmap(image, x, y, paint);
	}

	/**
	 * Converts the anchor into a shift of the top-left corner, with centering taking precedence
	 * over RIGHT or BOTTOM. A 40x20 image drawn with HCENTER|BOTTOM at (100, 50) lands at (80,
	 * 30).
	 */
	public static void drawImage(Bitmap image, int x, int y, int anchor){
		int offx = 0, offy = 0;
		if((anchor & HCENTER)!=0)
			offx = image.getWidth()/2;
		else if((anchor & RIGHT)!=0)
			offx = image.getWidth();

		if((anchor & VCENTER)!=0)
			offy = image.getHeight()/2;
		else if((anchor & BOTTOM)!=0)
			offy = image.getHeight();

		g.drawBitmap(image, x-offx, y-offy, paint);

	}

	/**
	 * Copies the width x height region starting at (offsetX, offsetY) in the bitmap to a rectangle
	 * of the same size at (x, y), so nothing is scaled.
	 */
	public static void drawClipImage(Bitmap image, int x, int y, int width, int height, int offsetX, int offsetY) {
		Rect _src = new Rect(offsetX, offsetY, offsetX+width, offsetY+height);
		Rect _dst = new Rect(x, y, x+width, y+height);
		g.drawBitmap(image, _src, _dst, paint);
	}

	/**
	 * Applies the anchor to the cut region's size instead of the bitmap's; width>>1 halves it, so
	 * a 15-wide region centered at x starts at x-7.
	 */
	public static void drawClipImage(Bitmap image,
			int x, int y, int width, int height, 
			int offsetX, int offsetY, int anchor) {

		int anchorX = 0, anchorY = 0;

		if((anchor & HCENTER)!=0)		anchorX = -(width>>1);
		else if((anchor & RIGHT)!=0)		anchorX = -width;

		if((anchor & VCENTER)!=0)		anchorY = -(height>>1);
		else if((anchor & BOTTOM)!=0)	anchorY = -height;

		drawClipImage(image, x+anchorX, y+anchorY, width, height, offsetX, offsetY);
	}


	public static void drawImageAlpha(Bitmap image, int x, int y){
	}

	/**
	 * Nothing is drawn when len is zero or negative, which is how drawRoundRect drops an edge when
	 * twice the radius covers the whole side.
	 */
	public static void drawHLine(int x, int y, int len, int color){
		if(len > 0){
			setColor(color);
			g.drawLine(x, y, x+len, y, paint);			
		}
	}

	public static void drawVLine(int x, int y, int len, int color){
		if(len > 0){
			setColor(color);
			g.drawLine(x, y, x, y+len, paint);
		}
	}

	/**
	 * (x, y) is the center of the bounding oval, and angles are in degrees clockwise from the
	 * positive x axis, as Canvas.drawArc takes them. Because useCenter is false, the filled shape
	 * is the chord segment rather than a pie wedge.
	 */
	public static void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle, int color){
		RectF rect = new RectF(x-width/2, y-height/2, x-width/2+width, y-height/2+height);
		setColor(color);
		paint.setStyle(Paint.Style.FILL);
		g.drawArc(rect, startAngle, arcAngle, false, paint);
	}

	public static void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle, int color){
		RectF rect = new RectF(x-width/2, y-height/2, x-width/2+width, y-height/2+height);				
		setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		g.drawArc(rect, startAngle, arcAngle, false, paint);		
	}

	/**
	 * The overloads that take a color add GameCanvas.iGAME_OFF_X/Y; the matching 0 variants and
	 * the color-less overloads draw at raw canvas coordinates.
	 */
	public static void drawRect(int x, int y, int width, int height, int color){
		drawRect0(x+GameCanvas.iGAME_OFF_X, y+GameCanvas.iGAME_OFF_Y, width, height, color);
	}
	/**
	 * Strokes an outline covering exactly width x height pixels, with the right and bottom edges
	 * at x+width-1 and y+height-1.
	 */
	public static void drawRect0(int x, int y, int width, int height, int color){
		setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x+width-1, y+height-1, paint);						
	}

	/**
	 * Uses the paint's current color and raw coordinates.
	 */
	public static void drawRect(int x, int y, int width, int height){
		paint.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x+width-1, y+height-1, paint);						
	}



	public static void fillRect(int x, int y, int width, int height, int color){
		fillRect0(x+GameCanvas.iGAME_OFF_X, y+GameCanvas.iGAME_OFF_Y, width, height, color);
	}
	
	/**
	 * Uses the current paint color and raw coordinates; the right and bottom bounds are exclusive,
	 * so a width of 1 fills a single column. fillRectPort and drawRectCoreBasic draw through this
	 * overload.
	 */
	public static void fillRect(int x, int y, int width, int height){
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x+width, y+height, paint);
	}
	public static void fillRect0(int x, int y, int width, int height, int color){
		setColor(color);
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x+width, y+height, paint);
	}

	public static void fillRect0(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x+width, y+height, paint);
	}

	/**
	 * Draws the outline in c2 first, then overdraws the top and left edges in c1; these parameters
	 * shadow the static c1 and c2 slots.
	 */
	public static void draw3DRect(int x, int y, int width, int height, int c1, int c2){
		setColor(c2);
		paint.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x+width-1, y+height-1, paint);

		drawHLine(x, y, width, c1);
		drawVLine(x, y, height-1, c1);
	}
	
	/**
	 * Draws four straight edges, each shortened by r at both ends; only r == 2 adds the single
	 * diagonal corner pixels, while other radii leave the corners open.
	 */
	public static void drawRoundRect(int x, int y, int width, int height, int r, int color){

		drawHLine(x+r, y, width-r*2, color);
		drawHLine(x+r, y+height-1, width-r*2, color);
		drawVLine(x, y+r, height-r*2, color);
		drawVLine(x+width-1, y+r, height-r*2, color);
		if(r==2){
			fillRect(x+1, y+1, 1, 1, color);
			fillRect(x+width-2, y+1, 1, 1, color);
			fillRect(x+1, y+height-2, 1, 1, color);
			fillRect(x+width-2, y+height-2, 1, 1, color);
		}
	}

	/**
	 * Draws bottom and right in c2, then top and left in c1; each edge stops short of its corner
	 * pixels.
	 */
	public static void draw3DRoundRect(int x, int y, int width, int height, int c1, int c2){
		drawVLine(x+width-1, y+1, height-2, c2);
		drawHLine(x+1, y+height-1, width-2, c2);

		drawHLine(x+1, y, width-2, c1);
		drawVLine(x, y+1, height-2, c1);
	}
	
	public static void fillRectXOR(int x, int y, int width, int height, int color){
	}

	/**
	 * Fills the interior inset by one pixel, then draws the rounded border over it.
	 */
	public static void fillRoundRect(int x, int y, int width, int height, int r, int color){
		fillRect(x+1, y+1, width-2, height-2, color);
		drawRoundRect(x, y, width, height, r, color);
	}

	/**
	 * Uses the current paint color and raw coordinates.
	 */
	public static void drawLine(int x, int y, int x2, int y2){
		g.drawLine(x, y, x2, y2, paint);
	}
	
	public static void drawLine(int x, int y, int x2, int y2, int color) {
		drawLine0(x+GameCanvas.iGAME_OFF_X, y+GameCanvas.iGAME_OFF_Y, x2+GameCanvas.iGAME_OFF_X, y2+GameCanvas.iGAME_OFF_Y, color);
	}
	
	public static void drawLine0(int x, int y, int x2, int y2, int color){
		setColor(color);
		g.drawLine(x, y, x2, y2, paint);
	}

	/**
	 * CRC lookup table, built on first use by calc_crc.
	 */
	static int[] 	crc_table;
	/**
	 * Position of the current chunk's type field; each chunk CRC covers the bytes from here to the
	 * write cursor.
	 */
	static int 	crcfrom;
	/**
	 * Buffer for the PNG being assembled by create; each call allocates a new one.
	 */
	static byte[] 	data;
	/**
	 * Write cursor into data, advanced by writeInt, writeHeader and the direct writes in create.
	 */
	static int 	dataptr;
	static int 	pngsize;

	/**
	 * Forces the alpha byte to 0xff, so callers pass plain RGB and any alpha they include is
	 * overridden.
	 */
	public static void setColor(int col){
		int _argb= col | (0xff << 24);
		paint.setColor(_argb);
	}


	/**
	 * Corner dot tables for drawRectCoreBasic. Each row begins with its own length, counting that
	 * first element, followed by (dx, dy) pairs measured outward from a corner anchor; row j is
	 * painted in the j-th dot color, so {9, 3,1, 3,2, 1,3, 2,3} holds four pairs.
	 */
	static final byte[][] CORE6_PPNDOTS = 
	{	{ 9, 3,1, 3,2, 1,3, 2,3 }, 
		{ 7, 1,2, 2,1, 2,2 },
		{ 3, 1,1 }
	};

	/**
	 * Pixel thickness of the three bands drawn outward from the interior, innermost first: 2, 1
	 * and 1, four pixels in total.
	 */
	static final byte CORE6_PNLINETICK[] = { 2,1,1 };

	static final byte[][] CORE8_PPNDOTS = 
	{	{ 5, 1,2, 2,1 }, 
		{ 3, 1,1 } 
	};

	static final byte CORE8_PNLINETICK[] = { 0,1,1 };



	static final byte[][] CORE9_PPNDOTS =
	{	{ 7, 1,2, 2,1, 2,2 }, 
		{ 3, 1,1 }
	};

	static final byte CORE9_PNLINETICK[] = { 0,1,1 };




	static final byte[][] CORE1_PPNDOTS =
	{	{ 5, 2,1, 1,2 }, 
		{ 3, 1,1 }
	};

	static final byte CORE1_PNLINETICK[] = { 0,1,1 };




	/**
	 * The {0} row yields no dots, because the pair loop starts at index 1 and the row length is 0.
	 */
	static final byte[][] CORE2_PPNDOTS = 
	{	{ 3,1,1 }, { 0 } 
	};



	static final byte CORE2_PNLINETICK[] =
	{ 0,1,1 };


	/**
	 * Core 3 has no dot table: drawRectCore passes null, and only the outermost 1-pixel band has
	 * any thickness.
	 */
	static final byte CORE3_PNLINETICK[] = { 0,0,1 };
	static final byte[][] CORE4_PPNDOTS =
		{	{ 5, 2,1, 1,2 }, 
			{ 3, 1,1 } 
		};


		static final byte CORE4_PNLINETICK[] = { 2,0,1 };


		static final byte[][] CORE5_PPNDOTS = 
		{	{ 5, 2,1, 1,2 }, 
			{ 3, 1,1 }
		};

		static final byte  CORE5_PNLINETICK[] = 
		{ 1,1,1 };





		static final byte[][] CORE7_PPNDOTS = 
		{	{ 11, 4,1, 4,2, 3,3, 2,4, 1,4 }, 
			{ 15, 2,1, 3,1, 1,2, 2,2, 3,2, 1,3, 2,3 }, 
			{ 3, 1,1 } 
		};

		static final byte CORE7_PNLINETICK[] = 
		{ 2,2,1 };



		/**
		 * Maps bands to colors, four entries per half. Left and top edges use pnColor[3], [1] and
		 * [0] from inner to outer band; right and bottom use [3], [2] and [0], so differing c2 and
		 * c3 give a two-tone bevel.
		 */
		static final byte MAP_CORE_LINE_CLR[] = {  3,1,0,2, 3,2,0,1 };
		/**
		 * Color index per dot row: left corners use pnColor[0], [1] and [3]; right corners use
		 * [0], [2] and [3].
		 */
		static final byte MAP_CORE_DOT_CLR[][] = {
			{0,1,3},
			{0,2,3},
		};
		/**
		 * Outward step per band pixel for the left, top, right and bottom edges: (-1,0), (0,-1),
		 * (1,0) and (0,1).
		 */
		static final byte CORE_LINE_INC[] = {  -1,0, 0,-1, 1,0, 0,1 }; 
		/**
		 * Outward diagonal for dots at the bottom-left, top-left, top-right and bottom-right
		 * anchors.
		 */
		static final byte CORE_DOT_INC[] = {  -1,1, -1,-1, 1,-1, 1,1 };


//------------------------------------------------------------------------------------------------
//						MIRROR
//------------------------------------------------------------------------------------------------

	/* PNG header data */
	static byte[] PNG_header = new byte[] { -119,80,78,71,13,10,26,10,0,0,0,13,73,72,68,82,0,0,0,0,0,0,0,0,8,3,0,0,0 };
	/**
	 * Twelve bytes appended after the image data chunk to close the stream; create counts them in
	 * its 80-byte fixed allowance.
	 */
	static byte[] PNG_End = new byte[] { 0,0,0,0,73,69,78,68,-82,66,96,-126 };

//------------------------------------------------------------------------------------------------

	static String[] str_subMenu = {
		"\ud0c0\uaca9\ud5a5\uc0c1", "\ud30c\uc6cc\ud5a5\uc0c1", "\uc8fc\ub825\ud5a5\uc0c1",
		"\uc2a4\ud53c\ub4dc\ud5a5\uc0c1", "\uc81c\uad6c\ud5a5\uc0c1", "\uccb4\ub825\ud5a5\uc0c1",
		"\uc7a5\ucc29\uc544\uc774\ud15c", "\uc11c\ube0c\uc544\uc774\ud15c", "\ub370\uc774\ud2b8",
		"\uc778\ud130\ubdf0", "CF", "\ubd09\uc0ac\ud65c\ub3d9", "\ud300\uc815\ubcf4", "\ud300\uc6d0\uc815\ubcf4",
		"\ud68c\uc2dd", "\ud32c\ubbf8\ud305", "\uc774\ubca4\ud2b8\uc804", "1", "2", "3", "4"
	};


	/**
	 * Maps a style index to colors and a base shape. Most cases store colors in the shared c1..c5
	 * slots and then call drawRectUI, so those assignments must come before the call; other cases
	 * call drawRectCore or the port helpers directly. Unlisted indices draw nothing.
	 */
	public static void drawFrameRect(int rect_idx, int x, int y, int w, int h) 
	{
		switch (rect_idx) {
		// Indices -54..-1 are all solid fills (drawRectUI shape 9) that differ only in c1.
		case -54:
			c1 = 7512524;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -53:
			c1 = 1516595;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -52:
			c1 = 12749597;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -51:
			c1 = 14590764;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -50:
			c1 = 15709503;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -49:
			c1 = 16762450;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -48:
			c1 = 10507325;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -47:
			c1 = 11427912;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -46:
			c1 = 12282963;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -45:
			c1 = 13468010;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -44:
			c1 = 10380843;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -43:
			c1 = 11169842;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -42:
			c1 = 11959616;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -41:
			c1 = 13207360;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -40:
			c1 = 16769959;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -39:
			c1 = 14661215;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -38:
			c1 = 8479011;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -37:
			c1 = 7356444;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -36:
			c1 = 4539717;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -35:
			c1 = 8026746;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -34:
			c1 = 4013373;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -33:
			c1 = 5789784;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -32:
			c1 = 3355443;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -31:
			c1 = 4079166;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -30:
			c1 = 5329233;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -29:
			c1 = 2894892;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -28:
			c1 = 4737096;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -27:
			c1 = 4874880;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -26:
			c1 = 0;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -25:
			c1 = 3031642;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -24:
			c1 = 2702160;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -23:
			c1 = 2372936;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -22:
			c1 = 6059926;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -21:
			c1 = 5270153;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -20:
			c1 = 4612480;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -19:
			c1 = 5134693;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -18:
			c1 = 4805212;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -17:
			c1 = 2307905;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -16:
			c1 = 4409941;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -15:
			c1 = 3949386;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -14:
			c1 = 3423817;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -13:
			c1 = 3028801;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -12:
			c1 = 2502198;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -11:
			c1 = 3819090;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -10:
			c1 = 3954274;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -9:
			c1 = 6389150;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -8:
			c1 = 1518900;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -7:
			c1 = 1778212;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -6:
			c1 = 922388;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -5:
			c1 = 2770512;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -4:
			c1 = 3759208;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -3:
			c1 = 3954274;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -2:
			c1 = 3230034;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case -1:
			c1 = 2834504;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 0:
			c1 = 0;
			c2 = 2406143;
			c3 = 18773;
			drawRectUI(0, x, y, w, h, 0);
			break;
		case 1:
			c1 = 0;
			c2 = 46847;
			c3 = 18858;
			c4 = 14024703;
			c5 = 28074;
			drawRectUI(1, x, y, w, h, 0);
			break;
		case 2:
			c1 = 8045823;
			c2 = 8045823;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 3:
			c1 = 0;
			c2 = 18858;
			c3 = 9301;
			c4 = 2406143;
			c5 = 9301;
			drawRectUI(2, x, y, w, h, 0);
			break;
		case 4:
			c1 = 0;
			c2 = 46847;
			c3 = 9301;
			c4 = 16777215;
			c5 = 28074;
			drawRectUI(2, x, y, w, h, 0);
			break;
		case 5:
			c1 = 0;
			c2 = 46847;
			c3 = 9301;
			c4 = 16777215;
			c5 = 28074;
			drawRectUI(2, x, y, w, h, 1);
			break;
		case 6:
			// Filled core-6 frame with edges and corner dots on both sides (ffDirect 3).
			drawRectCore(6, 0, 46847, 18858, 28074, x, y, w, h, 3, true);
			break;
		case 7:
			c1 = 0;
			c2 = 46847;
			c3 = 18858;
			c4 = 28074;
			drawRectUI(3, x, y, w, h, 1);
			break;
		case 8:
			c1 = 0;
			c2 = 2424831;
			c3 = 4812287;
			c4 = 4821759;
			drawRectUI(3, x, y, w, h, 1);
			break;
		case 9:
			c1 = 9301;
			c2 = 9301;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 10:
			drawRectCore(1, 0, 18858, 9301, 9301, x, y, w, h, 3, true);
			break;
		case 11:
			c1 = 0;
			c2 = 16777215;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 12:
			c1 = 9301;
			c2 = 9301;
			c3 = 28074;
			drawRectUI(4, x, y, w, h, 1);
			break;
		case 13:
			c1 = 9301;
			c2 = 16777215;
			drawRectUI(4, x, y, w, h, 2);
			break;
		case 14:
			c1 = 0;
			c2 = 545203;
			c3 = 9301;
			c4 = 9301;
			drawRectUI(5, x, y, w, h, 0);
			break;
		case 15:
			c1 = 0;
			c2 = 16777215;
			c3 = 9596160;
			c4 = 16748544;
			drawRectUI(5, x, y, w, h, 0);
			break;
		case 16:
			c1 = 0;
			c2 = 46847;
			c3 = 18858;
			c4 = 28074;
			drawRectUI(5, x, y, w, h, 1);
			break;
		case 17:
			c1 = 16777215;
			drawRectUI(6, x, y, w, h, 0);
			break;
		case 18:
			c1 = 9301;
			drawRectUI(6, x, y, w, h, 1);
			break;
		case 19:
			c1 = 0;
			c2 = 9301;
			c3 = 28074;
			drawRectUI(7, x, y, w, h, 0);
			break;
		case 20:
			c1 = 16777215;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 21:
			c1 = 9301;
			drawRectUI(10, x, y, w, h, 0);
			break;
		case 22:
			c1 = 0;
			drawRectUI(10, x, y, w, h, 0);
			break;
		case 23:
			c1 = 0;
			c2 = 14417919;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 24:
			c1 = 0;
			c2 = 16777215;
			c3 = 9596160;
			c4 = 16777215;
			c5 = 16748544;
			drawRectUI(2, x, y, w, h, 0);
			break;
		case 25:
			c1 = 16748544;
			drawRectUI(10, x, y, w, h, 0);

			// Shape 10 left c1 on the paint, so this fills the upper half inside the border in the
			// same color; with h = 20 it covers rows y+1..y+10.
			fillRectPort(x + 1, y + 1, x + w - 2, y + h / 2);
			break;
		case 26:
			drawRectCore(6, 9301, 7199743, 7199743, 7199743, x, y, w, h, 3, true);
			break;
		case 27:
			c1 = 9301;
			c2 = 14417919;
			c3 = 14417919;
			c4 = 14417919;
			drawRectUI(3, x, y, w, h, 1);
			break;
		case 28:
			// The unfilled core-7 frame draws only its outermost band; the filled core-6 frame is
			// then drawn inset by 2 on every side.
			drawRectCore(7, 2396842, 0, 0, 0, x, y, w, h, 3, false);
			drawRectCore(6, 0, 18858, 9301, 9301, x + 2, y + 2, w - 4, h - 4, 3, true);
			break;
		case 29:
			setColor(9301);
			// Fixed divider positions (a row at y+11, columns at x+27, x+58 and x+87) split the
			// box into a header row and four columns, regardless of w.
			fillRectPort(x + 1, y + 1, x + w - 2, y + h - 2);
			setColor(16777215);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			drawLine(x + 1, y + 11, x + w - 2, y + 11);
			drawLine(x + 27, y + 1, x + 27, y + h - 2);
			drawLine(x + 58, y + 1, x + 58, y + h - 2);
			drawLine(x + 87, y + 1, x + 87, y + h - 2);
			break;
		case 30:
			setColor(28074);
			fillRectPort(x + 1, y + 1, x + w - 2, y + h - 2);
			setColor(9301);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			break;
		case 31:
			c1 = 9301;
			c2 = 46847;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 32:
			c1 = 0;
			c2 = 46847;
			c3 = 18858;
			c4 = 28074;
			drawRectUI(11, x, y, w, h, 0);
			break;
		case 33:
			c1 = 0;
			c2 = 46847;
			c3 = 18858;
			c4 = 28074;
			drawRectUI(11, x, y, w, h, 1);
			break;
		case 34:
			c1 = 16777215;
			c2 = 9301;
			c3 = 9301;
			c4 = 9301;
			drawRectUI(3, x, y, w, h, 1);
			break;
		case 35:
			c1 = 16777215;
			c2 = 9301;
			drawRectUI(12, x, y, w, h, 0);
			break;
		case 36:
			c1 = 7199743;
			c2 = 7199743;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 37:
			c1 = 16748544;
			c2 = 16748544;
			drawRectUI(4, x, y, w, h, 0);
			c1 = 16760355;
			c2 = 16760355;
			drawRectUI(4, x + 2, y + 2, w - 2 * 2, h - 2 * 2, 0);
			break;
		case 38:
			c1 = 0;
			c2 = 28074;
			c3 = 12451839;
			drawRectUI(4, x, y, w, h, 1);
			break;
		case 39:
			c1 = 9301;
			c2 = 28074;
			drawRectUI(12, x, y, w, h, 0);
			break;
		case 40:
			c1 = 9301;
			c2 = 28074;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 41:
			setColor(9301);
			fillRectPort(x + 1, y + 1, x + w - 2, y + h - 2);
			setColor(16777215);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			drawLine(x, y + 12, x + w - 2, y + 12);
			drawLine(x + 36, y, x + 36, y + h - 1);
			drawLine(x + 78, y, x + 78, y + h - 1);
			break;
		case 42:
			c1 = 28074;
			c2 = 28074;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 43:
			c1 = 16748544;
			c2 = 16748544;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 44:
			c1 = 9301;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 45:
			c1 = 16767914;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 46:
			c1 = 2406143;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 47:
			c1 = 4840447;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 48:
			c1 = 7208959;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 49:
			c1 = 3394621;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 50:
			c1 = 7070541;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 51:
			c1 = 2461182;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 52:
			c1 = 4037106;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 53:
			c1 = 5613310;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 54:
			c1 = 6467070;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 55:
			c1 = 7189246;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 56:
			c1 = 7977471;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 57:
			c1 = 8765439;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 58:
			c1 = 2834504;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 59:
			c1 = 3230034;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 60:
			c1 = 3954274;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 61:
			c1 = 3759208;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 62:
			c1 = 2770512;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 63:
			c1 = 922388;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 64:
			c1 = 1518900;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 65:
			c1 = 1778212;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 66:
			c1 = 6781854;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 67:
			c1 = 16301123;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 68:
			c1 = 15643192;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 69:
			c1 = 14590764;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 70:
			c1 = 13867300;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 71:
			c1 = 3818318;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 72:
			c1 = 5265763;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 73:
			c1 = 2040875;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 74:
			c1 = 16767914;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 75:
			c1 = 4821674;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 76:
			c1 = 2443350;
			c2 = 37546;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 77:
			c1 = 9301;
			drawRectUI(13, x, y, w, h, 0);
			break;
		case 78:
			c1 = 9301;
			drawRectUI(14, x, y, w, h, 0);
			break;
		case 79:
			c1 = 85;
			c2 = 85;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 80:
			c1 = 37546;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 81:
			c1 = 0;
			c2 = 16767914;
			c3 = 7162282;
			c4 = 7162282;
			drawRectUI(3, x, y, w, h, 0);
			break;
		case 82:
			c1 = 9301;
			c2 = 16777215;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 83:
			c1 = 16777215;
			c2 = 16777215;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 84:
			drawRectCore(1, 9301, 46847, 18858, 28074, x, y, w, h, 3, true);
			drawRect0(x + 4, y + 4, w - 4 * 2, h - 4 * 2, 14417919);
			break;
		case 85:
			c1 = 9216;
			c2 = 28074;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 86:
			c1 = 28074;
			c2 = 28074;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 87:
			setColor(28074);
			drawLine(x, y, x + w - 2, y);
			drawLine(x, y + h - 1, x + w - 2, y + h - 1);

			drawLine(x, y + 1, x, y + h - 2);
			drawLine(x + w - 1, y + 1, x + w - 1, y + h - 2);
			break;
		case 88:
			drawRectCore(6, 9301, 46847, 18858, 2396842, x, y, w, h, 3, true);
			drawRectCore3(9301, 0, x + 4, y + 4, w - 8, h - 8, 3, false);
			break;
		case 89:
			c1 = 28074;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 90:
			c1 = 9301;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 91:
			c1 = 2443350;
			c2 = 2452906;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 92:
			c1 = 16777215;
			c2 = 16777215;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 93:
			c1 = 1778476;
			c2 = 65450;
			c3 = 28074;
			c4 = 46762;
			drawRectUI(3, x, y, w, h, 0);
			break;
		case 94:
			c1 = 37546;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 95:
			c1 = 9301;
			c2 = 37546;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 96:
			c1 = 85;
			drawRectUI(15, x, y, w, h, 0);
			break;
		case 97:
			c1 = 2452906;
			drawRectUI(16, x, y, w, h, 0);
			break;
		case 98:
			c1 = 16776960;
			drawRectUI(17, x, y, w, h, 0);
			break;
		case 99:
			c1 = 16777215;
			drawRectUI(18, x, y, w, h, 0);
			break;
		case 100:
			c1 = 2443350;
			c2 = 2452906;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 101:
			c1 = 85;
			drawRectUI(9, x, y, w, h, 0);
			break;
		case 102:
			// The core-9 frame is grown by 2 pixels on each side so its bands sit outside the
			// rectangle; a raw-coordinate outline then marks the original bounds.
			drawRectCore(9, 0, 5018876, 5018876, 5018876, x - 2, y - 2, w + 4, h + 4, 3, true);
			drawRect0(x, y, w, h, 28074);
			break;
		case 103:
			drawRectCore(1, 0, 16767914, 7162282, 14371242, x, y, w, h, 3, true);
			break;
		case 104:
			drawRectCore3(9301, 16777215, x, y, w, h, 3, true);
			break;
		case 105:
			// x-1 with w+1 extends the frame one pixel to the left while keeping the right edge;
			// case 106 keeps x and extends it to the right instead.
			drawRectCore(1, 271444, 271444, 271444, 271444, x - 1, y - 1, w + 1, h + 2, 3, true);
			break;
		case 106:
			drawRectCore(1, 271444, 271444, 271444, 271444, x, y - 1, w + 1, h + 2, 3, true);
			break;
		case 107:
			drawRectCore(1, 5018876, 5018876, 5018876, 5018876, x, y, w, h, 3, true);
			break;
		case 108:
			drawRectCore(1, 5018876, 5018876, 5018876, 5018876, x, y, w, h, 3, true);
			break;
		case 109:
			drawRectCore(1, 9216, 46847, 18858, 28074, x, y, w, h, 3, true);
			break;
		case 110:
			drawRectCore(1, 0, 18858, 9301, 9301, x, y, w, h, 3, true);
			break;
		case 111:
			setColor(0);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			setColor(14417919);
			fillRectPort(x + 1, y + 1, x + w - 2, y + h - 2);
			break;
		case 112:
			drawRectCore3(0, 16777215, x, y, w, h, 3, true);
			break;
		case 113:
			drawRectCore3(0, 16748544, x, y, w, h, 3, true);
			break;
		case 114:
			setColor(16711680);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			break;
		case 115:
			c1 = 9301;
			drawRectUI(10, x, y, w, h, 0);

			fillRectPort(x + 1, y + 1, x + w - 2, y + h / 2);
			break;
		case 116:
			setColor(28074);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			break;
		case 117:
			setColor(0);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			setColor(14417919);
			fillRectPort(x + 1, y + 1, x + w - 2, y + h - 2);
			break;
		case 118:
			setColor(14024703);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			break;
		case 119:
			setColor(9301);
			drawRectPort(x, y, x + w - 1, y + h - 1);
			break;
		case 120:
			setColor(9301);
			fillRectPort(x, y + 1, x + w - 1, y + h - 2);
			drawLine(x + 1, y, x + w - 2, y);
			break;
		case 121:
			setColor(16777215);
			drawLine(x + 1, y - 1, x + w - 2, y - 1);
			drawLine(x, y, x + w - 1, y);
			drawLine(x - 1, y, x - 1, y + h - 1);
			drawLine(x + w, y, x + w, y + h - 1);
			setColor(9301);
			fillRectPort(x, y + 1, x + w - 1, y + h);
			drawLine(x + 1, y, x + w - 2, y);
			break;
		case 122:
			drawRectCore(7, 28074, 0, 0, 0, x, y, w, h, 3, false);
			drawRectCore(6, 0, 46847, 18858, 28074, x + 2, y + 2, w - 4, h - 4, 3, true);
			break;
		case 123:
			drawRectCore(6, 0, 46847, 18858, 28074, x, y, w, h, 3, true);
			break;
		case 124:
			drawRectCore(7, 2396842, 0, 0, 0, x, y, w, h, 3, false);
			drawRectCore(6, 9301, 2406058, 2387370, 2396842, x + 2, y + 2, w - 4, h - 4, 3, true);
			break;
		case 125:
			c1 = 2443350;
			c2 = 37546;
			drawRectUI(4, x, y, w, h, 0);
			break;
		case 126:
			// Five horizontal bands of 4, 8, 16, 8 and 4 pixels, 40 in total from y, independent
			// of h; these go through the offset-adding fillRect.
			fillRect(x, y, w, 4, 10277887);
			fillRect(x, y + 4, w, 8, 12444415);
			fillRect(x, y + 4 + 8, w, 16, 16777215);
			fillRect(x, y + 4 + 8 + 16, w, 8, 12444415);
			fillRect(x, y + 4 + 8 + 16 + 8, w, 4, 10277887);
			break;
		default:
			break;
		}
	}

	/**
	 * Draws one base shape from the static c1..c5 slots; type picks a variant within a shape, such
	 * as which side is rounded or which inset is used. Unknown shapes draw nothing.
	 */
	public static void drawRectUI(int rect_idx, int x, int y, int width, int height, int type) {
		switch (rect_idx) {
		case 0: 
			// Shape 0 is a panel open on the left: filled in c3 with an inner c2 line, then a c1
			// outline on the top, bottom and right whose right-hand corners step inward pixel by
			// pixel.
			setColor(c3);
			fillRectPort(x, y + 2, x + width - 2 - 1, y + height - 2 - 1);
			drawLine(x, y + 1, x + width - 2 - 2, y + 1);
			drawLine(x, y + height - 2, x + width - 2 - 2, y + height - 2);

			drawLine(x + width - 2, y + 2 + 2, x + width - 2, y + height - 2 - 3);

			setColor(c2);
			drawLine(x, y + 2, x + width - 2 - 3, y + 2);
			drawLine(x, y + height - 2 - 1, x + width - 2 - 3, y + height - 2 - 1);
			drawLine(x + width - 2 - 1, y + 2 + 2, x + width - 2 - 1, y + height - 2 - 3);
			
			drawLine(x + width - 2 - 2, y + 2 + 1, x + width - 2 - 2, y + 2 + 1);
			drawLine(x + width - 2 - 2, y + height - 2 - 2, x + width - 2 - 2, y + height - 2 - 2);
			
			setColor(c1);
			drawLine(x, y, x + width - 2 - 2, y);
			drawLine(x, y + height - 1, x + width - 2 - 2, y + height - 1);
			drawLine(x + width - 2 - 2, y + 1, x + width - 2 - 2 + 1, y + 1);
			drawLine(x + width - 2 - 2, y + height - 2, x + width - 2 - 2 + 1, y + height - 2);
			drawLine(x + width - 2, y + 2, x + width - 2, y + 2 + 1);
			drawLine(x + width - 2, y + height - 2 - 2, x + width - 2, y + height - 2 - 1);
			drawLine(x + width - 2 + 1, y + 2 + 2, x + width - 2 + 1, y + height - 2 - 3);
			break;

		case 1:
			// Draws a filled core-6 frame, then a c4 outline inset 4 pixels with its corner pixels
			// left out.
			drawRectCore(6, c1, c2, c3, c5, x, y, width, height, 3, true);
			setColor(c4);
			drawLine(x + 4 + 1, y + 4, x + width - 4 - 2, y + 4);
			drawLine(x + 4 + 1, y + height - 4 - 1, x + width - 4 - 2, y + height - 4 - 1);
			drawLine(x + 4, y + 4 + 1, x + 4, y + height - 4 - 2);
			drawLine(x + width - 4 - 1, y + 4 + 1, x + width - 4 - 1, y + height - 4 - 2);
			break;
		case 2:
			drawRectCore(6, c1, c2, c3, c5, x, y, width, height, 3, true);

			int bx, by, bw, bh;
			// The inner core-2 frame is unfilled, so only its outermost band is drawn, in c4; it
			// sits 4 in and 3 down for type 0, or 5 in and 4 down otherwise.
			if (type == 0) {
				bx = x + 4;
				by = y + 3;
				bw = width - 8;
				bh = height - 6;
			} else {
				bx = x + 5;
				by = y + 4;
				bw = width - 10;
				bh = height - 8;
			}

			drawRectCore(2, c4, 0, 0, 0, bx, by, bw, bh, 3, false);
			break;
		case 3:
			// Type 0 uses core 1 and any other type uses core 2; both are filled and dotted on
			// both sides.
			if (type == 0)
				drawRectCore(1, c1, c2, c3, c4, x, y, width, height, 3, true);
			else
				drawRectCore(2, c1, c2, c3, c4, x, y, width, height, 3, true);
			break;
		case 4:
			// Core 3 draws no dots. Type 1 adds a c3 outline one pixel inside; any other nonzero
			// type switches to core 4, which also uses c2 for the fill.
			if (type == 0) {
				drawRectCore3(c1, c2, x, y, width, height, 3, true);
			} else if (type == 1) {
				drawRectCore3(c1, c2, x, y, width, height, 3, true);
				setColor(c3);
				drawLine(x + 1, y + 1, x + width - 2, y + 1);
				drawLine(x + 1, y + height - 2, x + width - 2, y + height - 2);
				drawLine(x + 1, y + 1, x + 1, y + height - 2);
				drawLine(x + width - 2, y + 1, x + width - 2, y + height - 2);
			} else {
				drawRectCore(4, c1, c2, 0, 0, x, y, width, height, 3, true);
			}
			break;
		case 5:
			// Splits the width into two halves drawn with different cores. ffDirect 1 gives the
			// left half only its left edge and ffDirect 2 gives the right half only its right
			// edge, so the halves meet without edges between them; width 51 gives halves of 25 and
			// 26.
			if (type == 0) {
				drawRectCore(1, c1, c2, c3, c4, x, y, (width / 2), height, 1,
						true);
				drawRectCore(9, c1, c2, c3, c4, x + (width / 2), y,
						width - (width / 2), height, 2, true);
			} else {
				drawRectCore(9, c1, c2, c3, c4, x, y, (width / 2), height, 1,
						true);
				drawRectCore(6, c1, c2, c3, c4, x + (width / 2), y,
						width - (width / 2), height, 2, true);
			}
			break;
		case 6:
			setColor(c1);
			// Rounded on one side only: type 0 leaves the left corner pixels uncovered, other
			// types leave the right ones.
			if (type == 0) {
				fillRectPort(x + 1, y, x + width - 1, y + height - 1);

				drawLine(x, y + 1, x, y + height - 2);
			} else {
				fillRectPort(x, y, x + width - 2, y + height - 1);

				drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
			}

			break;
		case 7:
			drawRectCore3(c1, c2, x, y, width, height, 3, true);

			setColor(c3);
			// stripes 16 pixels high, one every 32 pixels
			int base_height_width = 16;

			// Counts whole 32-pixel periods: height 100 gives 100/16 = 6, halved to 3 stripes
			// covering rows y+17..y+32, y+49..y+64 and y+81..y+96; a remainder under 32 gets no
			// stripe.
			int cnt_base_height = height / base_height_width;
			cnt_base_height /= 2;
			for (int i = 0; i < cnt_base_height; i++) {
				fillRectPort(x + 1, y + base_height_width + 1 + i * base_height_width * 2, x + width - 2, y
						+ (i + 1) * base_height_width * 2);
			}
			break;
		case 8:
			setColor(c1);
			drawRectPort(x, y, x + width - 1, y + height - 1);
			break;
		case 9:
			setColor(c1);
			fillRectPort(x, y, x + width - 1, y + height - 1);
			break;
		case 10:
			setColor(c1);
			// Outline with its four corner pixels left out.
			drawLine(x + 1, y, x + width - 2, y);
			drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
			drawLine(x, y + 1, x, y + height - 2);
			drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
			break;

		case 11:
			// Type 0 draws only the left side of the core-5 frame, other types only its right
			// side.
			drawRectCore(5, c1, c2, c3, c4, x, y, width, height, type == 0 ? 1
					: 2, true);
			break;

		case 12:
			// Shape 12 draws the top and both sides in c1, with diagonal pixels at the top
			// corners; c2 covers the fill, the bottom edge and the lower corners.
			setColor(c1);
			drawLine(x + 2, y, x + width - 2 - 1, y);
			drawLine(x, y + 2, x, y + height - 3);
			drawLine(x + width - 1, y + 2, x + width - 1, y + height - 3);

			drawLine(x + 1, y + 1, x + 1, y + 1);
			drawLine(x + width - 2, y + 1, x + width - 2, y + 1);

			setColor(c2);
			fillRectPort(x + 2, y + 2, x + width - 3, y + height - 3);
			drawLine(x + 2, y + height - 1, x + width - 3, y + height - 1);

			drawLine(x + 1, y + height - 2, x + 1, y + height - 2);
			drawLine(x + width - 2, y + height - 2, x + width - 2, y + height
					- 2);

			drawLine(x + 2, y + 1, x + width - 3, y + 1);
			drawLine(x + 1, y + 2, x + 1, y + height - 3);

			drawLine(x + 2, y + height - 2, x + width - 3, y + height - 2);

			drawLine(x + width - 2, y + 2, x + width - 2, y + height - 3);
			break;

		case 13:
			setColor(c1);
			// Shapes 13 to 18 are fills with some corner pixels left out: 13 the left pair, 14 the
			// right pair, 15 the top pair, 16 the bottom pair, 17 bottom-left only and 18
			// bottom-right only.
			fillRectPort(x + 1, y, x + width - 1, y + height - 1);

			drawLine(x, y + 1, x, y + height - 2);
			break;

		case 14:
			setColor(c1);
			fillRectPort(x, y, x + width - 2, y + height - 1);

			drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
			break;

		case 15:
			setColor(c1);
			fillRectPort(x, y + 1, x + width - 1, y + height - 1);

			drawLine(x + 1, y, x + width - 2, y);
			break;

		case 16:
			setColor(c1);
			fillRectPort(x, y, x + width - 1, y + height - 2);

			drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
			break;

		case 17:
			setColor(c1);
			fillRectPort(x, y, x + width - 1, y + height - 2);

			drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
			break;

		case 18:
			setColor(c1);
			fillRectPort(x, y, x + width - 1, y + height - 2);

			drawLine(x, y + height - 1, x + width - 2, y + height - 1);
			break;

		default:
			break;
		}
	}

	/**
	 * Packs the colors into pnColor in this order: outer band, top/left middle band, bottom/right
	 * middle band, then inner band and fill. It hands the nCore tables to drawRectCoreBasic; an
	 * nCore outside 1..9 draws nothing.
	 */
	public static void drawRectCore(int nCore, int c1, int c2, int c3, int c4, int x,
			int y, int width, int height, int ffDirect, boolean bFillMode) {
		// ffDirect: bit 0 = left side, bit 1 = right side
		int[] pnColor = new int[4];

		pnColor[0] = c1;
		pnColor[1] = c2;
		pnColor[2] = c3;
		pnColor[3] = c4;

		// Cores 3 and 4 replace c3 and c4 with c2, so the fill, the inner band and both middle
		// bands use c2; drawRectCore3 can therefore pass zeros for them.
		if (nCore == 3 || nCore == 4) {
			pnColor[2] = c2;
			pnColor[3] = c2;
		}

		switch (nCore) {
		case 1:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE1_PPNDOTS, 2,
					CORE1_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 2:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE2_PPNDOTS, 2,
					CORE2_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 3:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, null, 0,
					CORE3_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 4:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE4_PPNDOTS, 2,
					CORE4_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 5:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE5_PPNDOTS, 2,
					CORE5_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 6:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE6_PPNDOTS, 3,
					CORE6_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 7:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE7_PPNDOTS, 3,
					CORE7_PNLINETICK, 3, ffDirect, bFillMode);
			break;

		case 8:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE8_PPNDOTS, 2,
					CORE8_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		case 9:
			drawRectCoreBasic(x, y, width, height, pnColor, 4, CORE9_PPNDOTS, 2,
					CORE9_PNLINETICK, 3, ffDirect, bFillMode);
			break;
		}
	}

	/**
	 * Two-color shortcut: c1 colors the outer band and c2 everything else, through the core-3
	 * replacement.
	 */
	public static void drawRectCore3(int c1, int c2, int x, int y, int width, int height,
			int ffDirect, boolean bFillMode) {
		drawRectCore(3, c1, c2, 0, 0, x, y, width, height, ffDirect, bFillMode);
	}

	/**
	 * Draws three concentric bands with thicknesses from pnLinesTick, innermost first, around an
	 * interior; optionally fills the interior, then paints the corner dots. Coordinates are raw
	 * canvas coordinates, because drawing goes through the color-less fillRect and drawLine.
	 */
	public static void drawRectCoreBasic(int xPos, int yPos, int nWidth, int nHeight,
			int[] pnColor, int nColorSize, byte[][] ppnDots, int nDotSize,
			byte[] pnLinesTick, int nLineSize, int ffDirect, boolean bFillMode) {
		int nAccum, nColor, nSize, nDeltaY, _addX, _addY, _addX2, _addY2;

		// Bit 0 of ffDirect enables the left edge and left corners, bit 1 the right ones; the top
		// and bottom edges are drawn in every case.
		boolean bLeft = ((ffDirect & 1) != 0);
		boolean bRight = ((ffDirect & 2) != 0);

		// Total band thickness T, for example 4 for core 6's {2,1,1}.
		int nLineTotalThick = 0;

		int[] pnColorSet = new int[4];
		
		int[][] nLinePos = new int[4][2]; // start corner of the left, top, right and bottom edge [x,y]
		
		for (int i = 0; i < nLineSize; i++) {
			nLineTotalThick += pnLinesTick[i];
		}

		// Corner anchors sit T pixels inside the outer bounds; x is inset only on enabled sides, y
		// always. Example: core 1 (T = 2) at x = 0, y = 0, size 20x10, ffDirect 3 gives left x 2,
		// right x 17, top y 2 and bottom y 7.
		nLinePos[0][0] = xPos + (bLeft ? (nLineTotalThick) : 0);
		nLinePos[1][0] = xPos + (bLeft ? (nLineTotalThick) : 0);
		nLinePos[2][0] = (xPos + nWidth - 1)
				- (bRight ? ((nLineTotalThick)) : 0);
		nLinePos[3][0] = (xPos + nWidth - 1)
				- (bRight ? ((nLineTotalThick)) : 0);
		nLinePos[1][1] = yPos + nLineTotalThick;
		nLinePos[2][1] = yPos + nLineTotalThick;
		nLinePos[0][1] = (yPos + nHeight - 1) - (nLineTotalThick);
		nLinePos[3][1] = (yPos + nHeight - 1) - (nLineTotalThick);

		// Fill inside rectangle
		if (bFillMode) {
			// The interior spans the top-left to bottom-right anchors inclusive, filled in
			// pnColor[3]; in the example that is columns 2..17 and rows 2..7.
			setColor(pnColor[3]);
			fillRectPort(nLinePos[1][0], nLinePos[1][1], nLinePos[3][0],
					nLinePos[3][1]);
		}

		// Line Draw
		for (int i = 0; i < 4; i++) {
			// A disabled side skips its vertical edge.
			if ((i == 0 && !bLeft) || (i == 2 && !bRight)) {
				continue;
			}
			nAccum = 0;
			for (int l = 0; l < 4; l++) {
				// Left and top edges (i 0 and 1) read the first half of the color map; right and
				// bottom edges (i 2 and 3) read the second.
				pnColorSet[l] = pnColor[MAP_CORE_LINE_CLR[i / 2 * 4 + l]];
			}
			for (int j = 0; j < nLineSize; j++) {
				setColor(pnColorSet[j]);
				for (int k = 0; k < pnLinesTick[j]; k++) {
					nAccum++;
					// Without fill mode, only the outermost band is drawn.
					if (bFillMode || j >= nLineSize - 1) {
						_addX = 0;
						_addY = 0;
						_addX2 = 0;
						_addY2 = 0;
						// nAccum counts pixels outward from the anchor across all bands, so each
						// band starts beyond the thickness of the bands before it; in the example
						// the top edge's two pixels land on rows 1 and 0.
						int nDeltaX = (nAccum * CORE_LINE_INC[(i * 2)]);
						nDeltaY = (nAccum * CORE_LINE_INC[(i * 2) + 1]);
						// Each edge runs from its anchor to the next anchor clockwise
						// (bottom-left, top-left, top-right, bottom-right). These one-pixel nudges
						// move the left edge's start one row down, the top edge's end one column
						// right, the right edge's end one row down and the bottom edge's start one
						// column right.
						if (i == 0)
							_addY = 1;
						if (i == 1)
							_addX = 1;
						if (i == 2)
							_addY2 = 1;
						if (i == 3)
							_addX2 = 1;
						int startX = _addX2 + (nLinePos[i][0] + nDeltaX);
						int startY = _addY + (nLinePos[i][1] + nDeltaY);
						nDeltaX += nLinePos[(i + 1) % 4][0];
						_addY2 += (nLinePos[(i + 1) % 4][1] + nDeltaY);
						drawLine(startX, startY, _addX + nDeltaX, _addY2);
					}
				}
			}
		}

		// Dot Draw
		if (ppnDots == null) {
			// Core 3 passes no dot table, so its frame ends with the edges.
			return;
		}

		for (int i = 0; i < 4; i++) {
			// Dots at i 0 and 1 (bottom-left and top-left) need the left side enabled; i 2 and 3
			// need the right side.
			if ((i < 2 && !bLeft) || (i >= 2 && !bRight))
				continue;

			for (int j = 0; j < nDotSize; j++) {
				// Without fill mode, only dot row 0, in the outer-band color, is painted.
				if (bFillMode || j <= 0) {
					nColor = pnColor[MAP_CORE_DOT_CLR[i / 2][j]];
					nSize = ppnDots[j][0];
					setColor(nColor);
					// Pairs start at index 1 because the first element is the row length; {5, 2,1,
					// 1,2} at the example's top-left anchor (2,2) yields pixels (0,1) and (1,0).
					for (int k = 1; k < nSize; k += 2) {
						fillRect(
								nLinePos[i][0]
										+ (ppnDots[j][k] * CORE_DOT_INC[i * 2]),
								nLinePos[i][1]
										+ ppnDots[j][k + 1]
										* CORE_DOT_INC[i * 2 + 1], 1, 1);
					}
				}
			}
		}
	}

	/**
	 * Converts inclusive corner coordinates into a width and height, so (2,2)-(17,7) becomes a
	 * 16x6 fill.
	 */
	public static void fillRectPort(int x1, int y1, int x2, int y2) {
		fillRect(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
	}

	/**
	 * Takes inclusive corners; drawRect subtracts 1 again, so the outline falls exactly on x1..x2
	 * and y1..y2.
	 */
	public static void drawRectPort(int x1, int y1, int x2, int y2) {
		drawRect(x1, y1, x2 - x1 + 1, y2 - y1 + 1);
	}
	
	/**
	 * Draws j = y1 - y0 horizontal lines from row y1 upward, stopping before y0. The left end
	 * moves linearly from Lx1 toward Lx0 and the right end from Rx1 toward Rx0; with Lx0 10, Lx1
	 * 0, y0 0 and y1 10, row 5 starts at x 5. If y1 <= y0 nothing is drawn; division truncates.
	 */
	public static void fillEchelonH(int Lx0, int Lx1,
			int Rx0, int Rx1,
			int y0, int y1, int col) {
		int j = y1 - y0;
		int L0 = Lx0 - Lx1;
		int R0 = Rx0 - Rx1;
		setColor(col);
		
		for(int i = 0; i < j; i++){
			int Lx = Lx1 + (L0 * i / j);
			int Rx = Rx1 + (R0 * i / j);			
			drawLine(Lx, y1-i, Rx, y1-i);
		}
	}

	public static void fillEchelonH(int Lx0, int Lx1,
			int Rx0, int Rx1,
			int y0, int y1) {
		// paint.getColor returns the current ARGB color, and setColor only forces the alpha back
		// to opaque.
		fillEchelonH(Lx0, Lx1, Rx0, Rx1, y0, y1, paint.getColor());
	}
	
	/**
	 * Draws columns x0..x1-1, each a vertical line whose top moves from Uy0 toward Uy1 and whose
	 * bottom moves from Dy0 toward Dy1; if x1 <= x0 nothing is drawn.
	 */
	public static void fillEchelonV(int Uy0, int Uy1,
										int Dy0, int Dy1,
										int x0, int x1, int col) {	
		int j = x1 - x0;
		int U0 = Uy1 - Uy0;
		int D0 = Dy1 - Dy0;
		setColor(col);
		
		for(int i = 0; i < j; i++){
			int Uy = Uy0 + (U0 * i / j);
			int Dy = Dy0 + (D0 * i / j);			
			drawLine(x0 + i, Uy, x0 + i, Dy);
		}
	}
	/**
	 * Returns the character code at nIdx, or 0 when nIdx is past the end of the string.
	 */
	public static int GetUInt8FromArray(String pszMsg, int nIdx)
	{
		int nData;

		if (nIdx >= pszMsg.length()) {
			nData = 0;
		} else {
			nData = pszMsg.charAt(nIdx);
			if (nData < 0)
				nData += 256;
		}
		return nData;
	}

	/**
	 * Parses two hex digits starting at nIdx, high nibble first, so "3F" gives 3*16 + 15 = 63; the
	 * string must reach index nIdx+1.
	 */
	public static int bbStr16x2Int(String pszMsg, int nIdx)
	{
		return ((bbAsc2Int(pszMsg.charAt(nIdx)) * 16) + bbAsc2Int(pszMsg
				.charAt(nIdx + 1)));
	}

	/**
	 * Lowercase letters are shifted to uppercase by subtracting 32; letters then map by -55 ('A'
	 * 65 becomes 10) and digits by -48. For example, 'f' (102) becomes 70 and then 15. Characters
	 * that are not hex digits are not rejected.
	 */
	public static int bbAsc2Int(int ch)
	{
		if (ch >= 'a')
			ch -= 32;
		return (ch > '9') ? (ch - 55) : (ch - 48);
	}

	/**
	 * Assembles a PNG in the static data buffer and decodes it. idata holds uncompressed scanlines
	 * of one filter byte plus width palette indices, (width+1)*height bytes; pal holds palette*3
	 * color bytes plus 4 trailing CRC bytes copied as they are. flips 0 copies idata, 1 reverses
	 * each row, and other values write no pixel data. Any exception yields null.
	 */
	static Bitmap create(int width, int height, int palette, byte [] idata, byte [] pal, int trans, int flips, 
			int palOffset, int imgOffset) throws Exception
	{
		
		int palBytes = palette * 3;
		int rawSize = (width + 1) * height;
		int compsize;

        Bitmap bitmap = null;

        try {
			// 80 fixed bytes: the 29-byte header, IHDR CRC 4, PLTE length, type and CRC 12, IDAT
			// length and type 8, zlib header 2, block header 5, checksum 4, IDAT CRC 4 and the 12
			// end bytes. A transparency chunk adds its length, type, CRC and trans+1 data bytes,
			// trans + 13 in all.
			pngsize = palBytes + rawSize + 80;
			if (trans > -1) pngsize += trans + 13;

             
			data = new byte[pngsize];
			// The copied header ends at byte 29 with the IHDR fields; width and height are then
			// written into its size slots.
			System.arraycopy(PNG_header, 0, data, 0, PNG_header.length);

			/* set size to header */
			data[19] = (byte)width;
			data[23] = (byte)height;


			/* write palette size */
			dataptr = PNG_header.length;
			// The CRC of the 17 bytes from offset 12 (chunk type plus 13 data bytes) closes IHDR,
			// then the PLTE length follows.
			writeInt(calc_crc(data, 12, 17));
			writeInt(palette * 3);

			/* write pallete data */
			crcfrom = dataptr; writeHeader("PLTE");	

			// Copies the palette bytes together with the 4 CRC bytes carried in pal, then skips
			// past both; pal must be palette*3+4 long for that CRC to line up.
			System.arraycopy(pal, 0, data, dataptr, pal.length);
			dataptr += palette * 3 + 4;

			/* write transparent setting */
			if (trans > -1) {
				// The transparency chunk holds trans bytes of 0xff followed by one 0.
				writeInt(trans + 1);
				crcfrom = dataptr; writeHeader("tRNS");	
				
				for (int k = 0; k < trans; k++) data[dataptr++] = (byte)0xff;
				data[dataptr++] = 0;
				writeInt(calc_crc(data, crcfrom, dataptr - crcfrom));
			}

			/* write image data */
			compsize = (width + 1) * height;	
			// Chunk length is the stored data plus 11: zlib header (2), block header (5) and
			// checksum (4).
			writeInt(compsize + 11);
			crcfrom = dataptr; writeHeader("IDAT");	

			/* deflate header */
			data[dataptr++] = 0x78; 
			data[dataptr++] = (byte)0xda;
			data[dataptr++] = 0x01;
			data[dataptr++] = (byte)(compsize & 0xff);
			data[dataptr++] = (byte)((compsize >>> 8) & 0xff);
			// data[dataptr-2] is the length byte written two positions earlier, so these two lines
			// store the complement of each length byte.
			data[dataptr] = (byte)~data[dataptr - 2]; dataptr++;
			data[dataptr] = (byte)~data[dataptr - 2]; dataptr++;
			int adlerstart = dataptr;

			/* write datas */
			switch (flips) {
			case 0:
				/* normal flip */
				System.arraycopy(idata, 0, data, dataptr, idata.length);
				dataptr += idata.length;
				break;
			case 1:
				/* H flip: each row starts with a filter byte, so rows are width + 1 long */
				int jpos = 0;
				for (int j = 0; j < height; j++) {
					// jpos equals j, so dpos is (j+1)*(width+1)-1+imgOffset, the last pixel of row
					// j; reading width bytes backwards stops just before that row's filter byte.
					// With width 4, row 0 reads idata[4..1] and row 1 reads idata[9..6].
					int dpos = (j + 1) * width + imgOffset + jpos;
					// Each output row gets filter byte 0.
					data[dataptr++] = 0;

					for (int k = 0; k < width; k++) {
						data[dataptr++] = idata[dpos--];
					}
					jpos++;
				}
				break;
			default:
				break;
			}

			/* write CRC */
			int adler1 = 1;
			int adler2 = 0;

			// Computes the Adler-32 checksum of the stored payload, which zlib places after the
			// data; it is written big-endian, adler2 then adler1.
			for (int k = 0; k < compsize; k++) {
				adler1 += data[adlerstart + k] & 0xff;
				adler2 += adler1;
				adler1 %= 65521;
				adler2 %= 65521;
			}

			data[dataptr++] = (byte)((adler2 >> 8) & 0xff);
			data[dataptr++] = (byte)(adler2 & 0xff);
			data[dataptr++] = (byte)((adler1 >> 8) & 0xff);
			data[dataptr++] = (byte)(adler1 & 0xff);
			// The IDAT CRC covers the type field through the checksum.
			writeInt(calc_crc(data, crcfrom, dataptr - crcfrom));

			/* write end mark */
			System.arraycopy(PNG_End, 0, data, dataptr, PNG_End.length);
			dataptr += PNG_End.length;
			

			// Decodes only the dataptr bytes actually written.
			bitmap = GVDrawer.createImage(data, 0, dataptr);
		} catch (Exception e) {
		}

		return bitmap;
	}

	/**
	 * Writes the low 32 bits in big-endian order, the byte order PNG uses for lengths and CRCs.
	 */
	static void writeInt(long crc) {
		data[dataptr++] = (byte)((crc >>> 24) & 0xff);
		data[dataptr++] = (byte)((crc >>> 16) & 0xff);
		data[dataptr++] = (byte)((crc >>> 8) & 0xff);
		data[dataptr++] = (byte)(crc & 0xff);
	}

	/**
	 * Writes a four-character chunk type, keeping the low byte of each character.
	 */
	static void writeHeader(String t) {
		for (int i = 0; i < 4; i++) data[dataptr++] = (byte)t.charAt(i);
	}

	/**
	 * Standard reflected CRC-32 table (polynomial 0xedb88320), the CRC that PNG chunks use.
	 */
	static void make_crc_table() {
		crc_table = new int[256];

		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 8; --k >= 0; )
				if ((c & 1) != 0)
					c = 0xedb88320 ^ (c >>> 1);
				else
					c = c >>> 1;
			crc_table[n] = c;
		}
	}

	static long calc_crc(byte[] buf, int off, int len) {
		if (crc_table == null) make_crc_table();

		// Starts from all ones and inverts at the end; the mask returns the 32-bit result as a
		// non-negative long.
		int c = ~0;
		while (--len >= 0) c = crc_table[(c ^ buf[off++]) & 0xff] ^ (c >>> 8);

		return ~c & 0xffffffffL;
	}
	/**
	 * Expects a PNG laid out as IHDR, PLTE, a chunk with a single data byte, then IDAT holding one
	 * stored block, and rebuilds it through create with imgKind as the flip mode. A parse
	 * exception returns null. When the zlib bytes do not match, imgKind 0 decodes buf untouched
	 * and other kinds return null.
	 */
	public static Bitmap createMirrorImage(byte[] buf, int offset, int imgKind) throws Exception {

		/* read image data from packed file */
		GVInputPacket dip = new GVInputPacket(buf);
		// Offset 16 skips the 8-byte signature and the IHDR length and type to land on the width;
		// each readBigInt is followed by a 4-byte advance.
		int pos = 16;
		int size;

		try
		{
			int wid = dip.readBigInt(pos); pos += 4;
			int hei = dip.readBigInt(pos); pos += 4;
			// Skips the remaining 5 IHDR bytes and its 4-byte CRC to reach the PLTE length.
			pos += 9;
			size = dip.readBigInt(pos); pos += 4;
			dip.readString(pos, 4); pos += 4;
	
			// Palette bytes plus the PLTE CRC, the layout create expects in pal; a size of 48
			// means 16 colors.
			byte[] pal = new byte[size + 4];
	
			for (int i = 0; i < pal.length; i++) pal[i] = dip.readByte(pos++);
			// pos now points at the next chunk's length, so pos + 8 is that chunk's first data
			// byte, which create receives as trans.
			int tRNS = dip.readByte(pos + 8);
	
			// 13 skips that chunk's length, type, single data byte and CRC, landing on the IDAT
			// length.
			pos += 13;
			byte[] idata  = new byte[dip.readBigInt(pos) - 11];
	
			/* check the raw data header */
			if (dip.readByte(pos + 8) == 0x78 && dip.readByte(pos + 9) == -38 && dip.readByte(pos + 10) == 0x01) {
				// 15 skips the IDAT length and type (8), the zlib header (2) and the 5-byte block
				// header, landing on the first scanline byte.
				pos += 15;
				for (int i = 0; i < idata.length; i++) idata[i] = dip.readByte(pos++);				
			
				return create(wid, hei, size / 3, idata, pal, tRNS, imgKind, 0, 0); 
			}
		}
		catch(Exception e) {
			// Appends the exception text to the shared error log string.
			GVSpriteManager.errorLog += "111 createMirrorBitmap e:"+e;
			return null;
		}

		try {
			// Only the unflipped kind falls back to decoding the original bytes.
			if(imgKind == 0)
				return createImage(buf, 0, buf.length);
		}catch(Exception e2) { }
		
		return null;
	}
}
