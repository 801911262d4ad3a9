package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GVStatic;

/**
 * This is the base for screens. A key press is latched in the static iNextKey and consumed at most
 * once per calculate call.
 */
public abstract class GView implements GVStatic
{
	abstract void load();
	abstract void releaseRes();
	abstract void setTouchInfo(int _x, int _y);
	
	public void keyPressed(int _key)
	{
		iNextKey = _key;
	}
	
	public void keyReleased(int _key)
	{
		// A release leaves the latch alone: calculate consumes the press, so a key pressed and
		// released between two frames is still handled.
	}
	
	public int calculate()
	{
		// Clearing the latch before dispatch keeps one press from being handled on several frames.
		int tempKey = iNextKey;
		iNextKey = GVKEY_null;
		
		return calculateKey(tempKey);
	}
	
	public int calculateKey(int _key){return 0;}
	abstract void draw();	
	abstract void loadRes();
	
	//현재 눌러진 키
	public static int iNextKey = GVKEY_null;
	
	/**
	 * This is shared by all views. CIAndOutro resets it and uses it as a frame counter.
	 */
	public static int iStateCount;
	
	public static final int TRANSIT_NONE	= 	0;
	public static final int TRANSIT_MENU	= 	1;
	public static final int TRANSIT_GAME	= 	2;	
	public static final int TRANSIT_OUTRO   =  12;
	public static final int TRANSIT_END		=  13;
	public static final int TRANSIT_MOREGAMES	= 14;
	public static final int TRANSIT_BUY_NOW	= 15;
	
	public static String sLoadingStr;
	public static boolean bLoadingOn;
	public static int iLoadingPerc;
	public static int iLoadingBarW;
	
	public static int FONT_HEIGHT;
}
