package com.rentevo.bs08;

import android.graphics.Bitmap;

import com.rentevo.bs08.gvl.GVDrawer;

public class CIAndOutro extends GView
{
	private Bitmap imgCI;
	private Bitmap copyrightImg;
	private Bitmap urlImg;
	
	public static final int STATE_CI = 0;
	public static final int STATE_OUTRO = 1;
	public static final int STATE_MRC = 2;
	
	private int state;
	
	public CIAndOutro(int _state)
	{
		state = _state;
		// iStateCount is a static shared by every view, so resetting it here restarts the timeout
		// that calculateKey counts.
		iStateCount = 0;
	}
	
	public int calculateKey(int key)
	{
		// The key is ignored. The first 21 calls return TRANSIT_NONE and later calls return
		// TRANSIT_MENU in the CI state or TRANSIT_END otherwise. iStateCount is tested before the
		// increment, so the first nonzero result comes on call 22.
		return (iStateCount++ > 20) ? (state == STATE_CI) ? TRANSIT_MENU:TRANSIT_END : TRANSIT_NONE;
	}
	
	public void draw()
	{
		if(state == STATE_CI)
		{
			GVDrawer.fillRect0(0, 0, GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT, 0xffffff);
			GVDrawer.drawImage(imgCI, GameCanvas.iLCD_WIDTH/2, GameCanvas.iLCD_HEIGHT/2, S_ALIGN_CENTER | S_ALIGN_VCENTER);
		}		
		else
		{
			GVDrawer.fillRect0(0, 0, GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT, 0x0);
			GVDrawer.drawImage(urlImg, GameCanvas.iLCD_WIDTH/2, GameCanvas.iLCD_HEIGHT/2, S_ALIGN_CENTER | S_ALIGN_VCENTER);
			
			GVDrawer.drawImage(copyrightImg, GameCanvas.iLCD_WIDTH/2, GameCanvas.iLCD_HEIGHT-3, S_ALIGN_CENTER | S_ALIGN_BOTTOM);
		}
		
	}
	
	void load(){}
	public void releaseRes()
	{
		if(imgCI != null)
			imgCI = null;
		if(copyrightImg != null)
			copyrightImg = null;
		if(urlImg != null)
			urlImg = null;
		
	}
	
	void setTouchInfo(int _x, int _y){}
	
	/**
	 * Only the images this state draws are loaded. A failed load leaves its field null.
	 */
	public void loadRes()
	{
		try
		{
			if(state == STATE_CI)
				imgCI = GVDrawer.createImage("ci");
			else
			{
				copyrightImg = GVDrawer.createImage("copyright");
				urlImg = GVDrawer.createImage("url");			
			}
		}
		catch(Exception e)
		{
			e.toString();
		}
	}
}
