package com.rentevo.bs08;

import android.graphics.Bitmap;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;

public class GameView extends GView {
	public int[] GAME_CONST;

	public GVSprite groundSprite;
	
	public GVSprite skySprite;
	
	public GVSprite uiSprite;
	
	public GVSprite stadiumSprite;
	public GVSprite stadiumLowSprite;
	
	public GVSprite resultSprite;
	
	public GVSprite teamlogoSprite;
	
	public GVSprite runnerSprite;
	public GVSprite srunnerSprite;
	
	public int				iCurScreen;

	public Bitmap[]		mTeamLogo;												

	public int PITCHER_X;
	public int PITCHER_Y;
	
	/* 화면 카메라 좌표 */
	public int 			iCameraX, iCameraY;
	
	public int				iRunnerDisturbCnt;
	
	public int				iPreCameraX;	/* 이전 화면 카메라 좌표 */
	public int				iPreCameraY;
	
	public boolean			bPopupOn;
	public int				iPopupKind;
	public int				iPopupMenuNb;
	public int				iPopupIndex;
	
	public Bitmap			vsImage;
	
	private void drawPopup(int _x, int _y, int _width, int _height){

		int _halfW = _width / 2;
		int _barW = _halfW - 15;
		
		GVDrawer.drawFrameRect(102, _x, _y, _width, _height);
		GODrawer.fillRect0(_x + 10, _y + _height - 15, _width - 20, 5, 0x55);
		GODrawer.fillRect0(_width / 2 + _x - 7, _y + _height - 16, 15, 7, 0xffffff);
		GVSpriteManager.drawImg(uiSprite, _x+_halfW, _y + _height - 15, 55, 0xf0000);
		
		GODrawer.setCurrentFont(0);
		
		
		switch(iPopupKind){
		case 38:
		case 48:
		case 51:
			// The highlight bar is placed from the screen centre, not _x, so the popup has to be
			// horizontally centred. Index 0 covers the left "Yes" half and index 1 the right "No"
			// half. With a width of 160, _barW is 65 and the bars start at centre - 64 and centre
			// + 1.
			GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH/2 - _barW + iPopupIndex * _barW + 1, _y + _height - 35, _barW - 2, 14, 0x42454);
			
			if(iPopupKind == 48){
				GODrawer.drawMultiString("DO YOU REALLY WANT TO EXIT THE GAME?", _x + 10, _y + 10, _width - 15, 15, 0);
			}else if(iPopupKind == 51){
				GODrawer.drawMultiString("DO YOU REALLY WANT TO GO TO THE MAIN MENU?", _x + 10, _y + 10, _width - 15, 15, 0);
			}else{
				GODrawer.drawMultiString("DO YOU WANT TO STOP PITCHING?", _x + 10, _y + 10, _width - 15, 15, 0);
			}
			GODrawer.setCurrentFont(0);
			GODrawer.drawString("Yes",  GameCanvas.iLCD_WIDTH/2 - _barW/2, _y + _height - 30, 0xf0000);
			GODrawer.drawString("No",  GameCanvas.iLCD_WIDTH/2 - _barW/2 + _barW, _y + _height - 30, 0xf0000);
			break;
			
		case 47:
			
			GODrawer.drawString("== HOW TO PLAY ==", _x + _halfW, _y + 10, 0xf0000);
			// iPopupIndex here is the help page, used both as the title index and as the page
			// index. The counter shows it 1-based.
			GODrawer.drawString(Settings.keyHelpTitle[iPopupIndex], _x + 12, _y + 25, 15);

			GODrawer.drawPage(Settings.keyHelp, _x + 12, _y + 37, _width - 25, 7,  iPopupIndex, 2);
			GODrawer.drawString("< " + (iPopupIndex + 1)  + "/" + iPopupMenuNb + " >",  _x + _width - 10  , _y + 25, 240);
			break;

		}
		
	}

	public void drawDemoPopup(String pszMsg){
		
		int _cx = GameCanvas.iLCD_WIDTH/2;
		int _cy = GameCanvas.iLCD_HEIGHT/2  - 5;
		int _width, _height;
		
		
		_width = 160;
		_height = 160;
		
		GameCanvas.drawMenuBack();
		
		GODrawer.setCurrentFont(1);
		
		GVDrawer.drawFrameRect(102, _cx - _width/2, _cy - _height/2, _width, _height);
		
		
		// Kinds 54 and 55 show the message a page at a time, selected by iPopupIndex. Kind 52
		// shows no CONTINUE label.
		if(iPopupKind == 55 || iPopupKind == 54){
			GODrawer. drawPage(pszMsg, _cx - _width/2 + 3, _cy - _height/2 + 4,  _width - 6, 17, iPopupIndex, 0);
		}else{
			GODrawer.drawMultiString(pszMsg, _cx + 1 , _cy - _height/2 + 5, _width - 6, 0xf0000, 0);
		}
		
		GODrawer.setCurrentFont(0);
		
		if(iPopupKind != 52){
			GameCanvas.drawSoftKeyLabel("CONTINUE", null, 3, GameCanvas.iLCD_HEIGHT - 11, GameCanvas.iLCD_WIDTH  - 4);
		}
		
		
	}
	
	public void setPopup(int popupKind, int popupNb, int popupIdx){
		iPopupKind = popupKind;
		iPopupMenuNb = popupNb;
		iPopupIndex = popupIdx;
		// The kind, count and index are stored as given, without range checks.
		bPopupOn = true;
		
	}
	
	public void drawRaiseVS(){
		
		
		GVDrawer.drawFrameRect(3, GameCanvas.iGAME_OFF_X + 11, GameCanvas.iGAME_OFF_Y + 42, 60, 60);
		GVDrawer.drawFrameRect(3, GameCanvas.iGAME_OFF_X + 105, GameCanvas.iGAME_OFF_Y + 42, 60, 60);
		GVDrawer.drawImage(mTeamLogo[0], GameCanvas.iGAME_OFF_X + 41, GameCanvas.iGAME_OFF_Y + 72, 0xff0000);
		GVDrawer.drawImage(mTeamLogo[1], GameCanvas.iGAME_OFF_X + 135, GameCanvas.iGAME_OFF_Y + 72, 0xff0000);		
		GVDrawer.drawImage(vsImage, GameCanvas.iGAME_OFF_X + 72, GameCanvas.iGAME_OFF_Y + 57);
		
		GVDrawer.drawRectCore(6, 0x2455, 0xb6ff, 0xb6ff, 0x2492aa, GameCanvas.iGAME_OFF_X + 15, GameCanvas.iGAME_OFF_Y + 135, 146, 46, 3, true);
		GVDrawer.drawRectCore3(0x2455, 0x2455, GameCanvas.iGAME_OFF_X + 20, GameCanvas.iGAME_OFF_Y + 139, 136, 38, 3, false);
		
		
		GVSpriteManager.drawFrame(uiSprite, 10, 0, 21);  
		
		

		int _year = Settings.iRaiseYear[Settings.iRaiseType];
		String _strYear;
		
		// Only the exact values 1, 2 and 3 get "st", "nd" and "rd". Every other value, including
		// 21, gets "th".
		if(_year == 1)
			_strYear = "st";
		else if(_year == 2)
			_strYear = "nd";
		else if(_year == 3)
			_strYear = "rd";
		else
			_strYear = "th";
		
		drawNumber(46, 154, 1,	 _year, -1, 51);
		GODrawer.setCurrentFont(0);
		// The number is drawn leftward from x 46, so the suffix starts just right of its last
		// digit.
		GODrawer.drawString(_strYear, GameCanvas.iGAME_OFF_X + 51+3, GameCanvas.iGAME_OFF_Y + 154+1, 0x00f);		
		
		
		// The stored game number is 0-based and is shown 1-based.
		drawNumber(104, 154, 1, Settings.iRaiseGameNb[Settings.iRaiseType] +1, -1, 51);		
		drawNumber(129, 154, 1, 35, -1, 51);
		
		
		int okW = uiSprite.tongImgW[55];
		int okH = uiSprite.tongImgH[55];
		
		int boxW = okW + 4;
		int boxH = okH + 4;
		
		int box2W = okW + 16;
		int box2H = okH + 6;
		
		
		/* OK BUTTON */
		GVDrawer.drawFrameRect(7, (GameCanvas.iLCD_WIDTH - box2W) / 2, GameCanvas.iLCD_HEIGHT - box2H - 1, box2W, box2H);
		GVDrawer.fillRect0((GameCanvas.iLCD_WIDTH - boxW) / 2, GameCanvas.iLCD_HEIGHT - boxH - 2, boxW, boxH, 0xffffff);
		GVSpriteManager.drawImg0(uiSprite, (GameCanvas.iLCD_WIDTH - okW) / 2, GameCanvas.iLCD_HEIGHT - okH - 4, 55);	
			
		
	}
	
	public void drawClock(int x, int y){
		
		// Seconds of the day come from time/1000 % 86400, so 3723 seconds into the day reads as
		// hour 1, minute 2, second 3 before the hour shift. Each field is padded to two digits.
		long time = System.currentTimeMillis();
	
		
		// hour is shifted by 16 hours from UTC
		drawNumber0(x + 4, y, 1, (int)((time/1000%86400 /3600+16) % 24), 2, 0);
		drawNumber0(x + 14, y, 1,(int) (time/1000%3600/60), 2, 0);
		drawNumber0(x + 24, y, 1,(int) (time/1000%60), 2, 0);
		
		// These are the two dots of each colon, drawn between the digit pairs.
		GVDrawer.fillRect0(x + 8, y + 1, 1, 1, 0xffffff);
		GVDrawer.fillRect0(x + 8, y + 3, 1, 1, 0xffffff);

		GVDrawer.fillRect0(x + 18, y + 1, 1, 1, 0xffffff);
		GVDrawer.fillRect0(x + 18, y + 3, 1, 1, 0xffffff);
		
	}
	
	
	
	/******************************************************************
	 * Draw Start
	 *****************************************************************/
	/**
	 * 경기 결과창을 그려준다.
	 * @param nType 경기 결과창의 종류 0:승리 / 1:패배 / 2:시즌 승리 / 3:시즌 패배
	 * @param pTeamIdx 	// 팀 인덱스 <인덱스:Home or Away>
	 * @param pTeamScore// 팀 점수
	 */
	public void drawResult(int nCount, int nType, int[] pTeamIdx, int[] pTeamScore)
	{
		int nXPos = 0;
		int nYPos = 0;
		boolean bWin = true;
		boolean bIsSeason = false;
		boolean bIsHome = true;
		// Toggles between 0 and 1 every two ticks and is used as a one-pixel shake.
		int nAniCnt = iStateCount/2 % 2;
		
		// Even types are wins and types 2 and up are season results.
		bWin = (nType%2 == 0)? true:false;
		bIsSeason = (nType>=2)? true:false;
		bIsHome = (pTeamIdx[0]<pTeamIdx[1])? true:false;
		
		int[] pnTeam = {pTeamIdx[0]+9, pTeamIdx[1]+9};
		
		
		GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 0, 717);		
		
		if(!bIsSeason)
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 11, 722);

		if(bWin)
		{
		    GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 1);
			// Win animations cycle on iStateCount: frames 2..8 here, and frames 15..25 below. The
			// inner pair runs 5 steps out of phase with the outer pair.
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 2+iStateCount%7);
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 9);
		}
		else
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 10);
			
		
		if(bIsSeason)
		{
			drawFrameImage(resultSprite, nXPos, nYPos, 14, teamlogoSprite, pnTeam, 0, 2);			
		}
		else // NORMAL GAME
		{
			/* 팀 로고를 그린다. */
			drawFrameImage(resultSprite, nXPos, nYPos, 13, teamlogoSprite, pnTeam, 0, 2);
		}
		
		if(bWin)
		{
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 - 61, 77, 15+iStateCount%11);
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 + 61, 77, 15+iStateCount%11);
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 - 27, 57, 15+ (iStateCount+5)%11);
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 + 27, 57, 15+ (iStateCount+5)%11);
			if(bIsSeason)
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 31);
				GVSpriteManager.drawFrame(resultSprite, nAniCnt, nYPos, 30);
			}
			else // win
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 27);
				GVSpriteManager.drawFrame(resultSprite, nAniCnt, nYPos, 26);
			}
		}
		else // lose
		{
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 28+nAniCnt);
			GVSpriteManager.drawFrame(resultSprite, nXPos, nAniCnt, 35);
			
		}	
				
		if(bIsSeason)
		{
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 32);

			if(bWin)
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 33);
			}
			else
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 34);
			}
		}
		if(!bIsSeason)
		{
			int tmp = pTeamScore[0];
			// Digits grow leftward from x, so a two-digit score shifts 6 pixels right to stay
			// centred. A score of 12 is drawn from x 50 instead of 44.
			drawNumber(nXPos+44+((tmp>9)?6:0), 138, 1, pTeamScore[0], -1, 40);
			tmp = pTeamScore[1];			
			drawNumber(nXPos+121+((tmp>9)?6:0), 138, 1, pTeamScore[1], -1, 40);			
		}
	}

	
		
	public void drawRunnerWindow()
	{
		byte[] bOffset = {0, 1, 2, 1};
	
		for(int i=0;i<Settings.iRunnerNb;i++)
		{
			// Only runners whose index [3] is 0 are drawn. Bases other than 1, 2 or 3 leave the
			// default position.
			if(Settings.runnerInfo[i][3]==0)
			{
				int nX=0;
				int nY=GameCanvas.iGAME_OFF_Y;			
				
				switch(Settings.runnerInfo[i][2])
				{			
				case 2:
					// bOffset gives a 0,1,2,1 jitter. Each base reads it at a different phase so
					// the runners do not move in step.
					nX = PITCHER_X - 1 - bOffset[(iRunnerDisturbCnt+1)%4]; 
					nY = PITCHER_Y - 17;
					break;
				case 3:
					nX = bOffset[(iRunnerDisturbCnt+3)%4] + 15;
					nY = PITCHER_Y + 13;
					break;
				case 1:
					nX = GameCanvas.iLCD_WIDTH - 15 - bOffset[iRunnerDisturbCnt%4];
					nY = PITCHER_Y + 13;
					break;
				}
				
				 // Bit 3 of runner index [8] selects the alternate runner sprite.
				 if( ( (Settings.runnerInfo[i][8] >> 3) & 0x01)==0x01 ) {
					GVSpriteManager.drawFrame0(srunnerSprite, nX, nY, iRunnerDisturbCnt%2);
				}else GVSpriteManager.drawFrame0(runnerSprite, nX, nY, iRunnerDisturbCnt%2);
			}
		}
	}
	
	public void drawRunnerStatus()
	{
		int nBoxWidth = uiSprite.tongImgW[33];
		int nBoxHeight = uiSprite.tongImgH[33];
		int x = GameCanvas.iLCD_WIDTH - nBoxWidth, y;

		y = (GameCanvas.iLCD_HEIGHT - nBoxHeight)>>1;
		GVDrawer.drawRect0(x, y, nBoxWidth, nBoxHeight, 0xffffff);
		GVSpriteManager.drawImg0(uiSprite, x, y, 33);

		for (int i = 0; i < Settings.iRunnerNb; i++) 
		{
			int standBase = Settings.runnerInfo[i][2];
			// GAME_CONST from index 216 holds (x, y) pairs, one per base. Reading standBase + 1
			// means the table needs an entry one past the last base a runner can stand on.
			int ax = GAME_CONST[(2 * standBase) + 216 + 0];
			int ay = GAME_CONST[(2 * standBase) + 216 + 1];
			int bx = GAME_CONST[(2 * (standBase + 1)) + 216 + 0];
			int by = GAME_CONST[(2 * (standBase + 1)) + 216 + 1];
			int runnerPosX = x+ax;
			int runnerPosY = y+ay;
			if (Settings.runnerInfo[i][6] > 0) 
			{
				// Runner index [6] is progress toward the next base out of [5] steps. Multiplying
				// before dividing keeps integer precision: ax 10, bx 30, progress 1 of 4 gives 10
				// + 20 * 1 / 4 = 15.
				runnerPosX += (bx-ax)*Settings.runnerInfo[i][6]/Settings.runnerInfo[i][5];
				runnerPosY += (by-ay)*Settings.runnerInfo[i][6]/Settings.runnerInfo[i][5];
			}
			GVSpriteManager.drawImg0(uiSprite, runnerPosX, runnerPosY, 34);
		}
	}	
	
	
	/**
	 * Digits are drawn right to left, so x is the position of the ones digit. A nDigitNum of -1
	 * draws only as many digits as needed; any other value pads with leading zeros or drops the
	 * higher digits, so 7 with 2 digits shows "07" and 123 with 2 digits shows "23".
	 */
	public void drawNumber0(int x, int y, int nInterval, int nNumber, int nDigitNum, int iOffImgIdx)
	{
		int nDivisor = 1;					//숫자의자리수(1,10,(100))
		
		int nIterator = 0;
		int nBitPos;
		int nWidth;
		
		nWidth = GameCanvas.numberSprite.tongImgW[iOffImgIdx];
	
		// digits are drawn from right to left
		if(nDigitNum==-1)
		{
			// The nDivisor == 1 test makes a zero still draw one "0" digit.
			while(nNumber/nDivisor > 0 || nDivisor == 1)
			{
				nBitPos = (nNumber%(nDivisor*10))/nDivisor;
				GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, iOffImgIdx+nBitPos);
				x = x - nWidth - nInterval;
				nDivisor = nDivisor * 10;
			}
		}
		else
		{
			while(nIterator<nDigitNum)
			{
				nBitPos = (nNumber%(nDivisor*10))/nDivisor;
				GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, iOffImgIdx+nBitPos);
				x = x - nWidth - nInterval;
				nDivisor = nDivisor * 10;
				
				nIterator++;
			}
		}
	}
	
	public void drawNumber(int x, int y, int nInterval, int nNumber, int nDigitNum, int iOffImgIdx)
	{
		drawNumber0(GameCanvas.iGAME_OFF_X + x, GameCanvas.iGAME_OFF_Y + y, nInterval, nNumber, nDigitNum, iOffImgIdx);
	}
	
	public void drawDefenseScreen(boolean bForceDraw) {
		// Redraws only when forced or when the camera moved. The stored camera position below
		// makes the next unchanged call skip all drawing.
		if(bForceDraw || iCameraX != iPreCameraX || iCameraY != iPreCameraY)
		{		
			int c1 = 0, c2 = 0;
			int[][] GROUND_W_C = {
					{ 0xEAA035, 0xF8BC43 , },
					{ 0x9C6529, 0xCE8642 , },
					{ 0xA55539, 0xCE826B , }
			}; 
			
			// Stadiums 0 and 3 share ground colours. Any other stadium value leaves c1 at 0.
			if (Settings.iStadium == 0 || Settings.iStadium == 3) {
				c1 = GROUND_W_C[0][0];
				c2 = GROUND_W_C[0][1];
			} else if (Settings.iStadium == 1) {
				c1 = GROUND_W_C[1][0];
				c2 = GROUND_W_C[1][1];
			}else if(Settings.iStadium == 2)
			{
				c1 = GROUND_W_C[2][0];
				c2 = GROUND_W_C[2][1];
				
			}
			
			int iTileW = groundSprite.tongImgW[46];
			int iTileH = groundSprite.tongImgH[46];
			
			// The ground is tiled over a 330 x 290 area, and only tiles overlapping the visible
			// window are drawn.
			for(int i = 0; i < 290; i+=iTileH)
			{
				for(int j = 0; j < 330; j+=iTileW)
				{
					if(i + iTileH > iCameraY && i <= iCameraY + GameCanvas.iLCD_HEIGHT)
					{
						if(j + iTileW > iCameraX && j <= iCameraX + GameCanvas.iLCD_WIDTH)
						{
							GVSpriteManager.drawImg0(groundSprite, j - iCameraX, i - iCameraY, 46); // DRAW BACKGROUND GROUND
						}
					}
				}
			}

			GVDrawer.fillEchelonV(-iCameraY + 105,-iCameraY + 228,-iCameraY + 120,-iCameraY + 243,-iCameraX + 6,-iCameraX + 130,c1);	//DRAW 1B SIDE GROUND
			GVDrawer.fillEchelonV(-iCameraY + 228,-iCameraY + 105,-iCameraY + 243,-iCameraY + 120,-iCameraX + 199,-iCameraX + 323,c1);	//DRAW 3B SIDE GROUND
			GVDrawer.fillEchelonV(-iCameraY + 228,-iCameraY + 245,-iCameraY + 243,-iCameraY + 260,-iCameraX + 130,-iCameraX + 147,c1);	//DRAW PITCH GROUND
			GVDrawer.fillEchelonV(-iCameraY + 245,-iCameraY + 228,-iCameraY + 260,-iCameraY + 243,-iCameraX + 182,-iCameraX + 199,c1);	//DRAW PITCH GROUND

			GVDrawer.setColor(0xffffff);	// DRAW PITCH LINE
			GVDrawer.drawLine(-iCameraX + 130, -iCameraY + 232, -iCameraX + 148, -iCameraY + 250);
			GVDrawer.drawLine(-iCameraX + 199, -iCameraY + 232, -iCameraX + 181, -iCameraY + 250);
			
			GVSpriteManager.drawFrame0(groundSprite, -iCameraX, -iCameraY,  0, 472);	// DRAW HOMEPLATE
		
			iPreCameraX = iCameraX;
			iPreCameraY = iCameraY;
			iCurScreen = 1;	// defence screen
		}		
	}
	
	public void drawAttackScreen(int iIdx) {
		// draw attack screen
		int PLAY_GROUND_X = (176 - GameCanvas.iLCD_WIDTH) / 2;
		int PLAY_GROUND_Y = 220 - GameCanvas.iLCD_HEIGHT;
		int i = -PLAY_GROUND_X;
		int i1 = -PLAY_GROUND_Y;
		
		if(iIdx == 3)
		{
			GVDrawer.fillRect0(-PLAY_GROUND_X-72,-PLAY_GROUND_Y - 20,GameCanvas.iLCD_WIDTH,100,0xA88239);
			GVSpriteManager.drawFrame0(skySprite, -1,5, 0);
		}
		else 
		{
			if (Settings.iTimeZone == 1) 
			{
				GVDrawer.fillArc(GameCanvas.iGAME_OFF_CX,-PLAY_GROUND_Y + 70,30,30,0,360,0xFFFF96);
			}				
			GVSpriteManager.drawFrame0(skySprite, -1,-PLAY_GROUND_Y, 0);
		}
		GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 0);	//CROWD POSITION
		GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 1);	//CROWD POSITION
		
		// An iIdx outside 0..3 draws no stadium frame or score, but still marks the attack screen
		// as current.
		switch (iIdx) {  
			case 0: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 502);	//STADIUM POSITION
				drawScreenScore(-3, 0);				
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);				
				break;
			case 1: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 526);	//STADIUM POSITION 
				drawScreenScore(-4, -1);
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);
				break;
			case 2: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 550);	//STADIUM POSITION
				drawScreenScore(-4, 12);
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);
				break;
			case 3: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 585);	//STADIUM POSITION
				drawScreenScore(-4, -2);
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);
				break;
		}
		iCurScreen = 2;	// attack screen
	}
	
	
	public void drawSkyBack(int iX, int iY, int iType)
	{
		int c = 0;
		int iH = c;
		// GAME_CONST[0..8] are the heights of nine bands. Each time zone owns nine colours
		// starting at 9 + iTimeZone * 9, so zone 1 uses indices 18 to 26. This first fill covers
		// the top iY rows with the zone's first colour, and the bands are stacked below it.
		GVDrawer.fillRect0(iX, iH, GameCanvas.iLCD_WIDTH, iY, GAME_CONST[(Settings.iTimeZone*9)+9]);
		for(int i = 0; i<9; i++)
		{
			GVDrawer.fillRect0(iX, iY + iH, GameCanvas.iLCD_WIDTH, GAME_CONST[i], GAME_CONST[((Settings.iTimeZone*9)+9)+i]);
			iH+=GAME_CONST[i];
		}
	}
}
