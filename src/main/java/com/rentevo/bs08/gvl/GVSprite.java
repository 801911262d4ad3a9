package com.rentevo.bs08.gvl;

import android.graphics.Bitmap;

public class GVSprite {
	
	public Bitmap sprImg[];	
	public int imageType = 0;		
	//스프라이트 클리핑 정보
	public byte  [] tongImgNum;
	public short []	tongImgX;
	public short []	tongImgY;
	public short []	tongImgW;
	public short []	tongImgH;
	public FrameData[] fd;
	
	public short totalImgNum;    // 스프라이트 이미지 수
	public short totalFrameNum;// 한 애니메이션당 프레임 수
	public short totalAniNum;    // 스프라이트 애니메이션 수
	
	/**
	 * Reallocates all five parallel arrays at the same length, dropping earlier contents. Index i
	 * in each array describes image i.
	 */
	public void setSprImageClipInfo(int totalImgNum)
	{
		tongImgNum = new byte [totalImgNum];
		tongImgX = new short [totalImgNum];
		tongImgY = new short [totalImgNum];
		tongImgW = new short [totalImgNum];
		tongImgH = new short [totalImgNum];
	}
}
