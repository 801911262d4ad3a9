/*
 * Extends GVDrawer with static text and translucent-fill helpers shared by every caller. Fonts
 * live in a static array filled by setFont and a current index chosen by setCurrentFont. Each text
 * method forwards to the GOFont at that index, so both must be set before any text is drawn.
 * setAlphaTile builds a solid-color bitmap once, and fillRectAlpha tiles it over a clipped
 * rectangle, falling back to a grid of lines when no tile exists.
 */
package com.rentevo.bs08.gvl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class GODrawer extends GVDrawer
{
	/**
	 * Sized by the first setFont call and indexed by currentFontID.
	 */
	private static GOFont[] font;
	private static int totalFontNum;
	private static int currentFontID;
	private static Bitmap imgAlphaTile;
	
	/**
	 * 그래픽스 객체와 application context를 설정한다.
	 * @param _srcG		Graphics 객체
	 * @param _context	application context
	 */
	public static void setGraphics(Canvas _srcG, Context _context){
		GVDrawer.setGraphics(_srcG, _context);
	}
	
	/**
	 * Alpha 타일을 설정한다.
	 * @param _width	타일의 가로 길이
	 * @param _height	타일의 세로 길이
	 * @param _color	타일의 색
	 */
	public static void setAlphaTile(int _width, int _height, int _color){
		
		// Every pixel gets _color as ARGB, so an alpha below 0xFF gives a translucent tile. Any
		// exception, such as a non-positive size, leaves imgAlphaTile null, and fillRectAlpha then
		// uses its fallback.
		int _length = _width * _height;
		
		try {
			int[] _imgInt = new int[_length];
			
			for(int _i = 0; _i < _length; _i++){
				_imgInt[_i] = _color;
			}
			
			imgAlphaTile = Bitmap.createBitmap(_imgInt, _width, _height, Bitmap.Config.ARGB_8888);
		} catch (Exception e) {
			imgAlphaTile = null;
		}
	}
	
	/**
	 * 설정한 타일을 이용하여 지정된 영역만큼 alpha 처리한다.
	 * @param x			X좌표
	 * @param y			Y좌표
	 * @param width		이미지의 가로 길이
	 * @param height	이미지의 세로 길이
	 */
	public static void fillRectAlpha(int x, int y, int width, int height){
		
		if(imgAlphaTile != null){
			int _tileWidth	= imgAlphaTile.getWidth();
			int _tileHeight = imgAlphaTile.getHeight();
			
			// One extra tile per axis covers the remainder, and the clip trims the overflow: width
			// 100 with 32-pixel tiles draws 4 tiles (128 px), cut to 100.
			int _xLimit		= width / _tileWidth + 1;
			int _yLimit		= height / _tileHeight + 1;
			
			// Paired with restoreClip below; tiles that run past the rectangle's edge rely on this
			// clip.
			clipRect(x, y, width, height);
			
			for(int _i = 0; _i < _xLimit; _i++){
			
				for(int _j = 0; _j < _yLimit; _j++){
					drawImage(imgAlphaTile, x + _tileWidth * _i, y + _tileHeight * _j, 
						TOP | LEFT);
				}
			}
			
			restoreClip();
		}
		else{			
			// Without a tile, dark gray lines every 16 pixels in both directions mark the area
			// instead.
			for(int _i = 0; _i < width; _i+=16){
				for(int _j = 0; _j < height; _j+=16){
					GODrawer.drawVLine(x + _i, y, height, DARK_GRAY);
					GODrawer.drawHLine(x, y+_j, width, DARK_GRAY);
				}
			}
		}
	}
	
	/**
	 * 특정 인덱스의 폰트를 설정한다.
	 * @param _fo			폰트 객체
	 * @param _fontID		설정 대상 폰트 인덱스
	 * @param _totalFontNum	총 폰트 개수
	 */
	public static void setFont(GOFont _fo, int _fontID, int _totalFontNum){
		
		// The array is sized only on the first call; later _totalFontNum values are ignored, and
		// an _fontID outside that size throws.
		if(font == null){
			font = new GOFont[_totalFontNum];			
		}
		
		font[_fontID] = _fo;
	}
	
	/**
	 * 현재 폰트를 설정한다.
	 * @param _fontID	현재 폰트 인덱스
	 */
	public static void setCurrentFont(int _fontID){
		// No check is made here; the text methods index font with this ID, so it must name a slot
		// that setFont has already filled.
		currentFontID = _fontID;
	}
	
	// ----- 폰트  -----
    /* 문자 출력 */
    public static void drawChar(byte charCode, int iTextX, int iTextY)
    {
        // Drawing before setFont has filled the current slot throws a NullPointerException, on the
        // null array or on the null element.
        font[currentFontID].drawChar(charCode, iTextX, iTextY);
    }

    /* 문자열 출력 */
    public static void drawChars(byte[] text, int off, int len, int x, int y, int anchor)
    {
        font[currentFontID].drawChars(text, off, len, x, y, anchor);
    }

    public static void drawString(String s, int x, int y, int anchor)
    {
        drawChars(s.getBytes(), 0, s.length(), x, y, anchor);
    }

    public static void drawMultiString(String s, int x, int y, int width, int anchor)
    {
        drawMultiString(s, x, y, width, anchor, 2);
    }

    public static void drawMultiString(String s, int x, int y, int width, int anchor, int spacing)
    {
        font[currentFontID].drawMultiString(s, x, y, width, anchor, spacing);
    }
    
    public static void drawPage(String s, int x, int y, int width, int lineNum, int page) {
        drawPage(s, x, y, width, lineNum, page, 2);
    }

    public static void drawPage(String s, int x, int y, int width, int lineNum, int page, int spacing) {
    	font[currentFontID].drawPage(s, x, y, width, lineNum, page, spacing);
    }

    public static int getStringWidth(String _str) {
        return font[currentFontID].stringWidth(_str);
    }
    
    public static int getTotalPage(String _str, int _width, int _lineNum){
    	return font[currentFontID].getTotalPage(_str, _width, _lineNum);
    }
    
    public static int getMultiStringLine(String _s, int _width){
    	return font[currentFontID].getMultiStringLine(_s, _width);
    }

    public static int getFontHeight() {
        return font[currentFontID].getHeight();
    }
    
    public static int getFontWidth(){
    	return font[currentFontID].getWidth();
    }
    
    public static int charsWidth(byte[] text, int off, int len)
    {
        return font[currentFontID].charsWidth(text, off, len);
    }
    
    public static void drawStreamString(String pszMsg, int xCenter, int yPos, int nWidth, int nCount, int col) // 문자열 출력
    {
    	// Scrolls pszMsg right to left through a window nWidth wide, centered on xCenter and
    	// clipped to one text line. nCount is the scroll step, and -1 selects a fixed position.
    	final int xPos = xCenter - nWidth / 2;
    	final int nStrWidth = font[currentFontID].charsWidth(pszMsg.getBytes(), 0, pszMsg.length());
    	final int FONT_HEIGHT = font[currentFontID].getHeight();        
    	
    	int i = ((nCount == -1 ) ? nWidth : nCount);

    	clipRect(xPos, yPos - 2, nWidth, FONT_HEIGHT + 2);        
		// x is the right edge minus nCount % (string width + window width), so the text enters at
		// the right, leaves past the left, then wraps. With xPos 0, window 100 and string 50:
		// count 30 gives x 70, count 160 gives 160 % 150 = 10 and x 90, and count -1 uses 100 and
		// gives x 0.
		drawString(pszMsg, (xPos + nWidth) - (i % (nStrWidth + nWidth)), yPos, TOP | LEFT);
    	restoreClip();        
    }
}
