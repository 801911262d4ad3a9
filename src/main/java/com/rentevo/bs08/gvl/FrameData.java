/*
 * Holds one frame's sprite data: arrays of image numbers, offsets and bitmaps sized by the
 * constructor, plus two rectangle sets (a and d) that setArea allocates later with one block of
 * rectangles per image.
 */
package com.rentevo.bs08.gvl;

import android.graphics.Bitmap;

public class FrameData
{
	public int frameImgCnt;
	
	public int[] dX, dY, dW, dH;

	public byte dCnt;

	public short[] imgNum;
	public short[] rX;
	public short[] rY;
	public Bitmap[] sprImg;		
	public int[] aX, aY, aW, aH;
	public byte aCnt;
	
	public int imgCnt;
		
	public FrameData(int iNum)
	{
		imgNum			= new short[iNum];
		rX				= new short[iNum];
		rY				= new short[iNum];
		
		// With zero images imgCnt is still 1, so setArea allocates one block rather than empty
		// arrays.
		imgCnt			= (imgNum.length > 0) ? imgNum.length : 1;
		sprImg			= new Bitmap[iNum];
	}
	
	public void setArea(int aNum, int dNum) {
        setArea(aNum);

        // Each array holds dNum entries per image; 3 images and dNum 2 give 6 entries.
        dX = new int[dNum * imgCnt];
        dY = new int[dNum * imgCnt];
        dW = new int[dNum * imgCnt];
        dH = new int[dNum * imgCnt];
    }

    public void setArea(int aNum) {
        aX = new int[aNum * imgCnt];
        aY = new int[aNum * imgCnt];
        aW = new int[aNum * imgCnt];
        aH = new int[aNum * imgCnt];
    }
}
