package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class MenuView extends GView
{
    String[] HELP_STR;
    String[] MENU_STR;
	
	public int iMenuAniCnt;
    public int iState;
    public int iHelpIdx;
    
    public GVSprite menuSprite;
    public GVSprite teamlogoSprite;
    
    public int iCurScreen;
    
    public int nHelpPageNum;
    
    int m_pnHelpStartLine[];
    int m_pnHelpIndex[];
    
    int m_nTeamSltAniCount;
    int m_nTeamSltAngle;
    
    //=======================================================
    // DRAW THE MENU BACKGROUND
    //=======================================================
    void drawMenuBack(int bVert)
    {
        int nWidth = GameCanvas.iLCD_WIDTH;
        int nHeight = GameCanvas.iLCD_HEIGHT;
        
        //	draw background screen
        GVDrawer.drawRect0(0, 0, nWidth, nHeight, 0x0000);
        GVDrawer.fillRect0(1, 1, nWidth - (1 << 1), 2, 0x6DAA);
        // The bottom band is 25 pixels high, and its top meets the inner area at nHeight - 26.
        GVDrawer.fillRect0(1, nHeight - 26, nWidth - (1 << 1), 25, 0x6DAA);
        GVDrawer.fillRect0(1, 3, 2, nHeight - 29, 0x6DAA);
        GVDrawer.fillRect0(nWidth - 3, 3, 2, nHeight - 29, 0x6DAA);
        
        GVDrawer.drawRect0(3, 3, nWidth - 3 - 3, nHeight - 29, 0x000000);
        GVDrawer.fillRect0(3 + 1, 3 + 1, nWidth - 3 - 3 - 2, nHeight - 29 - 2, 0xBFECFF);
        GVDrawer.drawRect0(3 + 2, 3 + 2, nWidth - 3 - 3 - 4, nHeight - 29 - 4, 0x6DAA);
        
        int nImgWidth = 0;
        short nImgHeight = 0;
        int xPrn;
        
        //	draw window button
        if ((bVert & 0x4) != 0)
        {
            nImgWidth = menuSprite.tongImgW[264];
            GVSpriteManager.drawImg0(menuSprite, nWidth - 3 - nImgWidth, nHeight - 23,
                    264);
        }
        
        if ((bVert & 0x8) != 0)
        {
            nImgWidth = menuSprite.tongImgW[75];
            nImgHeight = menuSprite.tongImgH[75];
            GVSpriteManager.drawImg0(menuSprite, 3, nHeight - 23,
                    75);
        }
        
        xPrn = GameCanvas.iLCD_WIDTH / 2;
        
        if ((bVert & 0x1) != 0)
        {
            nImgWidth = menuSprite.tongImgW[86];
            nImgHeight = menuSprite.tongImgH[86];
            // (h + 25) / 2 above the bottom centres the image roughly in the 25-pixel bar.
            GVSpriteManager.drawImg0(menuSprite, xPrn - 6, nHeight - ((nImgHeight + 25) / 2),
                86);
            xPrn += nImgWidth + 4;
        }
        
        if ((bVert & 0x2) != 0)
        {
            nImgWidth = menuSprite.tongImgW[87];
            nImgHeight = menuSprite.tongImgH[87];
            GVSpriteManager.drawImg0(menuSprite, xPrn - 8, nHeight - ((nImgHeight + 25) / 2),
                    87);
            xPrn += nImgWidth + 2;
            
            nImgWidth = menuSprite.tongImgW[88];
            GVSpriteManager.drawImg0(menuSprite, xPrn - 8, nHeight - ((nImgHeight + 25) / 2),
                    88);
            xPrn += nImgWidth + 4;
        }
        
        iCurScreen = 0;
    }
    
    //==========================================================
    // DRAW THE ANIMATION IN THE MENU
    //==========================================================
    void drawMenuBackAni()
    {
    	final int BLOCK_SIZE = GameCanvas.loadingImg.getWidth();    
        final int DOUBLE_BLOCK_SIZE = BLOCK_SIZE * 2;
        
        // Tiles shift one pixel per tick and wrap every BLOCK_SIZE ticks, so the scroll loops with
        // no jump. The image width must not be 0, or the modulo throws.
        int nCount = iMenuAniCnt % BLOCK_SIZE;
        
        GVDrawer.clipRect(6, 6, GameCanvas.iLCD_WIDTH - 12, GameCanvas.iLCD_HEIGHT - 35);
        
        // Two tiles per double-size cell form a checkerboard. The loops run one double block past
        // the screen edge so the shifted tiles still cover it.
        for (int i = 0; i <= GameCanvas.iLCD_HEIGHT + DOUBLE_BLOCK_SIZE; i += DOUBLE_BLOCK_SIZE)
        {
            for (int j = 0; j <= GameCanvas.iLCD_WIDTH + DOUBLE_BLOCK_SIZE; j += DOUBLE_BLOCK_SIZE)
            {
            	GVDrawer.drawImage(GameCanvas.loadingImg, j - BLOCK_SIZE - nCount, i - BLOCK_SIZE + nCount);
            	GVDrawer.drawImage(GameCanvas.loadingImg, j - nCount, i + nCount);
            }
        }
        
        GVDrawer.restoreClip();
    }

    //=================================================================================================
    // DRAW THE MENU ANIMATION
    //=================================================================================================
    void drawMenuAni()
    {
    	final int TOTAL_FRAMES = 20;
    	
        GVSprite menuSprite = this.menuSprite;
        int i, j;

        j = iMenuAniCnt % TOTAL_FRAMES;  // TOTAL_FRAMES
        // Frames 0 to 5 play, then frame 0 is held for the other 14 ticks of each 20-tick cycle.
        j = j < 6 ? j : 0;

        i = 0;
        
        GVSpriteManager.drawFrame0(menuSprite, 15, 6, i + j);
    }
    
    //=================================================================================================
    // DRAW THE TITLE'S KIND AND NAME
    // @prarmeter
    // int[] pnImgList : indexes of the title images
    // int nSize : number of title images
    // int nImgSpace : the distance between two images
    //=================================================================================================
     void DrawMenuTitleBar(int[] pnImgList, int nSize, int nImgSpace)
    {
        int xPrn;
        int yPrn;

        // Get the fill length
        int nImgTotalWidth = GetImageAccumWidth(menuSprite, pnImgList, nSize, nImgSpace);
        // The inner box is at least 60 wide with 5 pixels of padding per side. For images 40 wide,
        // the inner box is 60, the box is 68 and the images start 10 after the circle.
        int nInnerBoxWidth = Math.max(60, nImgTotalWidth + 10);
        int nBoxWidth = nInnerBoxWidth + 8;
        // The left circle's width and height
        int nCircleImgWidth = menuSprite.tongImgW[6];
        int nCircleImgHeight = menuSprite.tongImgH[6];

        xPrn = 15 + nCircleImgWidth + (nInnerBoxWidth - nImgTotalWidth) / 2;
        yPrn = 6 + nCircleImgHeight / 2; // 对齐中点

        // pnImgList must hold at least one index. Title image 7 gets a box one pixel taller and
        // higher.
        if (pnImgList[0] == 7)
            GVDrawer.drawFrameRect(0, 15 - 4 + nCircleImgWidth, 13, nBoxWidth, 21);
        else
            GVDrawer.drawFrameRect(0, 15 - 4 + nCircleImgWidth, 14, nBoxWidth, 20);

        GVSpriteManager.drawImg0(menuSprite, 15, 6, 6);

        for (int i = 0; i < nSize; i++)
        {
            int nHeight = menuSprite.tongImgH[pnImgList[i]];
            GVSpriteManager.drawImg0(menuSprite, xPrn, yPrn - nHeight / 2, pnImgList[i]);
            // Move x position
            xPrn += menuSprite.tongImgW[pnImgList[i]] + nImgSpace;
        }
    }
    
   void DrawMenuTitleBar1(int nImgNum)
   {
	   int[] nImgNumArr = {nImgNum};
	   
	   DrawMenuTitleBar(nImgNumArr, 1, 0);
   }
    
   void DrawMenuTitleBar2(int nImgNum1, int nImgNum2, int nImgSpace)
   {
	   int[] pnImgNum = {nImgNum1, nImgNum2};
	   
	   DrawMenuTitleBar(pnImgNum, 2, nImgSpace);
   }
   
   //=============================================================
   // DRAW THE SELECT MENU OF THE GIVEN TYPE, CENTERED
   // @parameter
   // int nType : kind of menu
   // int nCurFocus : index of focus segment
   //=============================================================
    void DrawSelectMenuFacade(int nType, int nCurFocus)
    {
        // Each item count must not exceed its image lists. Any other type draws nothing.
        switch (nType)
        {
        case 0:
        	DrawSelectMenu(32768, 32768, SMA_MAIN_MENU, SMA_FOCUS_MAIN_MENU, nCurFocus, 7, 2);
            break;
        case 1:
        	DrawSelectMenu(32768, 32768, SMA_START_GAME, SMA_FOCUS_START_GAME, nCurFocus, 4, 2);
            break;
        case 2:
        	DrawSelectMenu(32768, 32768, SMA_START_GAME_NO, SMA_FOCUS_START_GAME_NO, nCurFocus, 3, 2);
            break;
        case 3:
        	DrawSelectMenu(32768, 32768, SMA_CONTINUE, SMA_FOCUS_CONTINUE, nCurFocus, 2, 2);
            break;
        case 4:
        	DrawSelectMenu(32768, 32768, SMA_SS_CONTINUE, SMA_FOCUS_SS_CONTINUE, nCurFocus, 2, 2);
            break;
        default:
            break;
        }
    }
    
    // xPos / yPos of 32768 mean the menu is centered on that axis
    void DrawSelectMenu(int xPos, int yPos, int[] pnImgList, int[] pnFocusImgList, int nCurFocus, int nSize, int nLineSpace)
    {
        int nBoxWidth = GetSelectMenuWidth(pnImgList, nSize);
        int nBoxHeight = GetSelectMenuHeight(pnImgList, nSize, nLineSpace);
        int nBallSize = menuSprite.tongImgW[77];
        GetImageMaxWidth(menuSprite, pnImgList, nSize);

        int i, nImgIdx, nFocusImgIdx, nDrawImgIdx;
        int xPrn, yPrn;
        int nNumW = 0;


        if (pnImgList != null && pnFocusImgList != null)
        {
        	if (xPos == 32768)
        	{
        		xPos = (GameCanvas.iLCD_WIDTH - nBoxWidth) >> 1;
        	}
        	
        	if (yPos == 32768)
            {
                int nTop = 6 + (menuSprite.tongImgH[6] + 20) / 2;
                int nBottom = 25;
                // Centres the box between the title bar and the 25-pixel bottom bar. The 5 pulled
                // up here is added back after the frame is drawn.
                yPos = ((GameCanvas.iLCD_HEIGHT - (nTop + nBottom) - nBoxHeight) / 2) + nTop - 5;
            }

            // Draw a frame to all menu content
            GVDrawer.drawFrameRect(1, xPos, yPos, nBoxWidth, nBoxHeight);
            yPos += 5;

            // Get print y position
            yPrn = yPos + 4;
            // Draw the menu segment one by one
            for (i = 0; i < nSize; i++)
            {
                nImgIdx = pnImgList[i];
                nFocusImgIdx = pnFocusImgList[i];
                if (i == nCurFocus)
                    nDrawImgIdx = nFocusImgIdx;
                else
                    nDrawImgIdx = nImgIdx;

                int nImgWidth = menuSprite.tongImgW[nDrawImgIdx]  + nNumW; // Get image width and add the pointer's width
                xPrn = xPos + ((nBoxWidth - nImgWidth) / 2);// Align center

                if (i == nCurFocus)
                {
                    // The highlight bar is 14 narrower than the box. The balls sit one pixel
                    // outside each side of the focused image.
                    int nLineBoxWidth = nBoxWidth - 14;
                    int nBallImgOffsetY = (menuSprite.tongImgH[nImgIdx] - nBallSize) >> 1;

                    GVDrawer.drawFrameRect(2, xPos + (nBoxWidth - nLineBoxWidth) / 2, yPrn + nBallImgOffsetY - 1, nLineBoxWidth , nBallSize + 2);

                    GVSpriteManager.drawImg0(menuSprite, xPrn - (nBallSize + 1), yPrn + nBallImgOffsetY, 77);
                    GVSpriteManager.drawImg0(menuSprite, xPrn + nImgWidth + 1, 		   yPrn + nBallImgOffsetY, 77);

                    GVSpriteManager.drawImg0(menuSprite, xPrn + nNumW, yPrn - 1, nDrawImgIdx);
                }
                else
                {
                	GVSpriteManager.drawImg0(menuSprite, xPrn + nNumW, yPrn, nDrawImgIdx);
                }
                // Rows advance by the unfocused image's height, so moving the focus never shifts
                // the rows.
                yPrn += menuSprite.tongImgH[nImgIdx] + nLineSpace;
            }

        }
    }
    
    /**
     * Builds a flat page table with one entry per help page. It holds the HELP_STR index and the
     * page number within that string. Both arrays must hold at least the total page count. The
     * count is stored in nHelpPageNum and returned.
     */
    int SetHelpPageIndex(int nStartIdx, int nSize, int nLineSize)
    {
        int nAccumIdx = 0;
        int nPageNum;
        int nAccumLine;

        for (int i = 0; i < nSize; i++)
        {
            nAccumLine = 0;
            // The wrap width 130 and 7 lines per page must match the drawPage call in drawHelp, or
            // the page table and the drawn pages disagree.
            nPageNum = GODrawer.getTotalPage(HELP_STR[i + nStartIdx], 130, 7);

            while (nPageNum > 0)
            {
                m_pnHelpIndex[nAccumIdx] = i + nStartIdx;
                m_pnHelpStartLine[nAccumIdx++] = nAccumLine++;
                nPageNum--;
            }
        }

        return nHelpPageNum = nAccumIdx;
    }
    
    
    void drawHelp()
    {
        int nPage;

        // In state 6 the first 4 help pages are the key help pages, so the page table starts at
        // iHelpIdx 4.
        if (iState == 6)
            nPage = iHelpIdx - 4;
        else
            nPage = iHelpIdx;

        GVSpriteManager.drawFrame(menuSprite, 0, 0, 56, 160);

        drawFrameStringArr(menuSprite, 1, 2, 57, HELP_STR, null,
                m_pnHelpIndex[nPage] + 8, 0xFFFFFF, 15728655);

        GODrawer.drawPage(HELP_STR[m_pnHelpIndex[nPage]], GameCanvas.iGAME_OFF_X + 25, GameCanvas.iGAME_OFF_Y + 61,
        		130, 7, m_pnHelpStartLine[nPage], 7);
    }
    
    void drawHelpFrame()
    {
        drawMenuBackAni();

        GODrawer.setCurrentFont(0);

        // Page order: 4 key help pages, then nHelpPageNum table pages, then the info page. The
        // "n/total" counter counts only the first two groups.
        if (iHelpIdx < 4)
        {
        	DrawMenuTitleBar1(12);

            GVSpriteManager.drawFrame(menuSprite, 0, 0, 56, 160);
            
            GODrawer.drawString(Settings.keyHelpTitle[iHelpIdx], GameCanvas.iGAME_OFF_X + 25 - 3,
                    GameCanvas.iGAME_OFF_Y + 61 - 7 - 9, 15);

            GODrawer.drawPage(Settings.keyHelp, GameCanvas.iGAME_OFF_X + 25 - 1, GameCanvas.iGAME_OFF_Y + 61 - 7 + 5,
            		130, 7, iHelpIdx, 7);

            GODrawer.drawString((iHelpIdx + 1) + "/" + (nHelpPageNum + 4), GameCanvas.iGAME_OFF_X + GameCanvas.iGAME_WIDTH - 10,
                    GameCanvas.iGAME_OFF_Y + 61 - 7 - 9, 240);
        }
        else if (iHelpIdx < nHelpPageNum + 4)
        {
        	DrawMenuTitleBar1(12);

            drawHelp();

            GODrawer.drawString((iHelpIdx + 1) + "/" + (nHelpPageNum + 4), GameCanvas.iGAME_OFF_X + GameCanvas.iGAME_WIDTH - 10,
                    GameCanvas.iGAME_OFF_Y + 61 - 7 - 9, 240);
        }
        else
        {
        	DrawMenuTitleBar1(16);
        			
            // Only the first page past the help pages draws content. Later indexes draw only the
            // title bar.
            switch (iHelpIdx - (nHelpPageNum + 4))
            {
            case 0:
            	
                GODrawer.setCurrentFont(0);
                GVDrawer.drawFrameRect(1, GameCanvas.iLCD_WIDTH / 2 - ((GameCanvas.iGAME_WIDTH - 20) / 2), GameCanvas.iLCD_HEIGHT / 2 - 70, GameCanvas.iGAME_WIDTH - 20, 140);
                GODrawer.drawMultiString("BASEBALL|SUPERSTARS 2008|V" + GameCanvas.version + "| | |(c)2008 SAMPLE STUDIO INC.|WWW.SAMPLESTUDIO.EXAMPLE|CONTACT@SAMPLESTUDIO.EXAMPLE",
                		GameCanvas.iLCD_WIDTH / 2, GameCanvas.iLCD_HEIGHT / 2 - 50, 120, 983040, 3);
                break;

            default:
            	break;
            }
        }
    }
    
    void DrawTeamSelectMenu(int nTeamA, int nTeamB, int nViewIdx, boolean bDrawVS, boolean bRivalAni, boolean bSeason, boolean bPlayCom)
    {
        int nSize = bSeason ? 8 : 9;
        // Slot spacing in hundredths of a degree. Eight season slots give 27000 / 6 = 4500 (45
        // degrees); nine give 27000 / 7 = 3857 (about 38 degrees).
        int nInterval100 = (270 * 100) / (nSize - 2);

        int nViewIdxAngle = (nViewIdx % nSize) * nInterval100 / 100 % 360;
        int nDeltaAngle = nViewIdxAngle - m_nTeamSltAngle;
        // Wrapping the gap into -180..180 makes the wheel turn the short way round. A target of
        // 350 seen from 10 gives -20, not 340.
        if (nDeltaAngle > 180)
            nDeltaAngle -= 360;
        else if (nDeltaAngle < -180)
            nDeltaAngle += 360;

        // Each frame the wheel turns half of the remaining gap, so it eases in: 0 toward 135 goes
        // 67, 101, 118 and so on. Integer division makes a gap of 1 or -1 move 0, so the wheel can
        // rest one degree short of its target.
        int nMoveAngle = (nDeltaAngle * 50) / 100;

        // Adding 360 keeps the sum positive before the modulo, because Java's % keeps the sign of
        // the left side. The move is at most 90 either way and the angle starts in 0..359.
        m_nTeamSltAngle = (m_nTeamSltAngle + nMoveAngle + 360) % 360;

        int xPos, yPos;

        int nRadius = 80;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x24B6AA);
        GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x000000);

        nRadius -= 2;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x2492AA);
        nRadius -= 4;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x246DAA);
        nRadius -= 1;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0xD5FFFF);
        GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x000000);

        int nAngle;
        int nImgIdx;
        int nWidth;
        int nHeight;
        for (int i = 0; i < nSize; i++)
        {
            nAngle = i * nInterval100 / 100 - m_nTeamSltAngle;
            nAngle -= 90;

            // Logos after the focused slot are pushed forward and earlier ones pushed back by 45
            // minus the spacing, which opens a gap around the focused logo. With 8 slots the push
            // is 0; with 9 it is 7 degrees.
            if (i > nViewIdx)
                nAngle += 45 - nInterval100 / 100;

            if (i < nViewIdx && nViewIdx != 0)
                nAngle -= 45 - nInterval100 / 100;

            xPos = GVUtil.cos(nAngle) * 53 / 100;
            xPos += 88;

            yPos = GVUtil.sin(nAngle) * 53 / 100;
            // Screen y grows downward, so the sine term is subtracted from the centre.
            yPos = 102 - yPos;

            nImgIdx = i;

            if (i == nViewIdx)
            {
                GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 44, 44, 0, 360, 0xFFFFFF);
                GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 44, 44, 0, 360, 0x002455);

                GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 40, 40, 0, 360, 0xFF9000);

                // The focused logo comes from the second set of logo images, which starts at index
                // 9 after the nine normal ones.
                nImgIdx += 9;
            }
            else
            {
                GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 36, 36, 0, 360, 0x002455);
                GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 32, 32, 0, 360, 0x24B6FF);

                nImgIdx += 0;
            }

            nWidth = teamlogoSprite.tongImgW[nImgIdx];
            nHeight = teamlogoSprite.tongImgH[nImgIdx];

            GVSpriteManager.drawImg(teamlogoSprite, xPos - nWidth / 2, yPos - nHeight / 2, nImgIdx);
        }

        if (bPlayCom)
        {
            if (bSeason)
                GVSpriteManager.drawFrame(menuSprite, 0, 0, 8);
            else
            	GVSpriteManager.drawFrame(menuSprite, 0, 0, 7);
        }

        if (bSeason)
        {
            if (nTeamA != -1)
            {
                nWidth = teamlogoSprite.tongImgW[nTeamA + 9];
                nHeight = teamlogoSprite.tongImgH[nTeamA + 9];
                GVSpriteManager.drawImg(teamlogoSprite, 88 - nWidth / 2, 102 - nHeight / 2, nTeamA + 9);
            }
        }
        else
        {
            if (nTeamA != -1) GVSpriteManager.drawImg(teamlogoSprite, 65, 84, nTeamA + 0);
            if (nTeamB != -1) GVSpriteManager.drawImg(teamlogoSprite, 93, 84, nTeamB + 0);
        }

        if (bDrawVS)
            GVSpriteManager.drawFrame(menuSprite, 0, 0, 9);

        if (bRivalAni)
        {
            int xBattle = menuSprite.tongImgW[68] + GVUtil.sin(m_nTeamSltAniCount) * 53 / 100;

            GVSpriteManager.drawImg(menuSprite, GVUtil.sin(m_nTeamSltAniCount) * 59 / 100, 116, 67);
            GVSpriteManager.drawImg(menuSprite, GameCanvas.iGAME_WIDTH - xBattle, 116, 68);

            // The rival slide-in moves 10 per frame up to 110, and it restarts from 0 whenever
            // bRivalAni is off.
            m_nTeamSltAniCount = Math.min(110, m_nTeamSltAniCount + 10);
        }
        else
            m_nTeamSltAniCount = 0;
    }
    
    void drawEventGage(int nCount)
    {
        int nColor = 0xFFB600;

        final int X = 77;
        final int Y = 73;
        final int H = 2;

        // At most 10 segments. Segments 0-3 are yellow, 4-6 orange and 7-9 red.
        nCount = Math.min(10, nCount);

        for (int i = 0; i < nCount; i++)
        {
            if (i >= 7)
                nColor = 0xDB0000;
            else if (i >= 4)
                nColor = 0xFF6D00;

            // Segments are 4 high but step 3 upward, so neighbouring outlines share a row.
            GVDrawer.drawRect(X, Y - 3 * i, 7, 4, 0x002455);

            GVDrawer.fillRect(X + 1, Y - 3 * i + 1, 5, H, nColor);
        }
    }

    void drawEventText(int iState, int nIdx)
    {
        GODrawer.drawMultiString(MENU_STR[nIdx + 125], GameCanvas.iGAME_OFF_X + 52 - 20, GameCanvas.iGAME_OFF_Y + 50,
                60, 15);
    }
}
