package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class MenuView extends GView {
    int[] MENU_CONST;                   // 그래프 선 색상
    String[] MENU_STR;                  // 팝업 메뉴 문자열

    // -------------------------------------------------------------------
    public int iState;                  // 현재 메뉴 상태
    public int iPopupKind;              // 팝업창 종류
    public int iPopupIndex;             // 팝업에 나타날 메뉴들 중 눌리워지는 버튼의 index값
    public int iRankingBackToMenu;              // 랭킹창을 표시중일 때 이전 창으로 되돌아가기 위한 변수

    public int iPopupMenuNb;
    public boolean bPopupOn;
    public int iRankingTopSlot;
    public int[] iListTopSlot;
    public GVSprite menuSprite;
    public int iSeasonEventNb;

    public int iPlayMenuIndex;    //플레이 선택 메뉴 인덱스
    public int iRankingKind;
    public int iTradeTeam;
    public int iTradeSrcIdx;
    public int iTradeTarIdx;

    public int iHelpIdx;

    int iPopupType;
    int iPopupY;
    int iPopupW;
    int iPopupH;
    int iPopupX;
    int iPopupChangeState;
    int iPopupTextColor;
    int iPopupImg;
    int iPopupAlign;             // 문자열 정렬방식
    int iPopupNextText;
    private int iPuLineNum;
    public int[] iTradeIdx;

    public void popupStringInit() {
        // iPuLineNum and iPopupW must be set before this call. Example: 3 lines give a height of
        // 3*13 + 16 = 55, then the box is centred on screen.
        iPopupH = iPuLineNum * 13 + 18 - 2;
        iPopupX = (GameCanvas.iLCD_WIDTH - iPopupW) / 2;
        iPopupY = (GameCanvas.iLCD_HEIGHT - iPopupH) / 2;

        iPopupImg = 0;
        iPopupType = 0;
        iPopupAlign = 0;
        iPopupTextColor = 0;
        iPopupChangeState = 0;
        iPopupNextText = 0;
    }

    //-----------------------------------------------------------------------
    // 메인 메뉴의 항목 선택에 따라 처리한다.
    //-----------------------------------------------------------------------
    public int menuSelected(int nMenu) {
        switch (nMenu) {
            case 0:
                // The play submenu starts at the first entry only when entered from state 1;
                // otherwise the previous choice is kept.
                iPlayMenuIndex = (iState == 1 ? 0 : iPlayMenuIndex);
                setState(4);
                break;
            case 1:
                iHelpIdx = 0;
                stopSound();
                setState(6);
                break;
            case 2:
                stopSound();
                setState(7);
                break;
            case 3:
                iRankingTopSlot = 0;
                stopSound();
                setPopup(35, 4, 0);
                break;
            case 4:
                iHelpIdx = 0;
                stopSound();
                setState(16);
                break;
            case 5:
                stopSound();
                setPopup(49, 2, 0);
                break;
            case 6:
                stopSound();
                setPopup(48, 2, 1);
                break;
            default:
                break;
        }
        return 0;
    }

    //-----------------------------------------------------------------------
    // 연중이벤트 메뉴의 항목 선택에 따라 처리한다.
    //-----------------------------------------------------------------------
    public void seasonMenuSelected(int nMenu) {
        switch (nMenu) {
            case 0:
                setPopup(11, 2, 0);
                break;

            //!<=== 선수 교체 보기/변경하기 ===!
            case 1:
                // -1 marks no team and no players chosen yet.
                iTradeTeam = -1;
                iTradeTarIdx = iTradeSrcIdx = -1;

                // iListTopSlot and iTradeIdx need at least two entries, one per list.
                iListTopSlot[0] = iListTopSlot[1] = 0;
                iTradeIdx[0] = iTradeIdx[1] = 0;

                // The season team is copied into slot 0 before the trade screen opens.
                Settings.iTeam[0] = Settings.iSeasonTeam;

                setState(20);
                break;

            //!<=== 연중이벤트 ===!
            case 2:
                setPopup(18, 3, 0);
                iSeasonEventNb = -1;
                break;

            case 3:
                setPopup(20, 2, 0);
                break;

            //!<== 팀별랭킹 ===!
            case 4:
                iRankingKind = 1;
                // The ranking screen returns to state 17 when closed.
                iRankingBackToMenu = 17;
                setPopup(36, 2, 0);
                break;

            case 5:
                setState(28);
                break;

            default:
                break;
        }
    }

    //-----------------------------------------------------------------------
    // 생성메뉴의 항목 선택에 따라 처리한다.
    //-----------------------------------------------------------------------
    public void raiseMenuSelected(int nMenu) {
        switch (nMenu) {
            case 0:
                setState(27);
                break;

            case 1:
                setPopup(Settings.iRaiseType == 0 ? 25 : 26,
                        3, 0);
                break;

            case 2:
                setPopup(27, 2, 0);
                break;

            case 3:
                setPopup(31, 4, 0);

                break;

            case 4:
                setPopup(33, 2, 0);
                break;

            //생성랭킹
            case 5:
                // Raise rankings use kinds 2 and up, offset by the raise type; team ranking above
                // uses 1.
                iRankingKind = 2 + Settings.iRaiseType;
                // The ranking screen returns to state 25 when closed.
                iRankingBackToMenu = 25;
                setPopup(36, 2, 0);
                break;

            case 6:
                setState(29);
                break;
        }
    }

    public void setPopup(int kind,
                         int nMenu,
                         int index) {
        // This only records the popup; drawing and input use these fields later.
        iPopupKind = kind;
        iPopupMenuNb = nMenu;
        iPopupIndex = index;
        bPopupOn = true;
    }

    public void drawDemoPopup(String s) {
        int cx = GameCanvas.iLCD_WIDTH / 2;
        int cy = ((int) (GameCanvas.iLCD_HEIGHT / 2)) - 5;
        int w = 160;
        // Kind 53 is 100 pixels tall and kind 52 is 102; the others are 160.
        int h = 160 - (iPopupKind == 53 ? 60 : (iPopupKind == 52 ? 58 : 0));

        GameCanvas.drawMenuBack();
        GODrawer.setCurrentFont(1);

        // 팝업의 테두리 그림 그리기
        GVDrawer.drawFrameRect(102, cx - w / 2, cy - h / 2, w, h);

        if (iPopupKind != 55 && iPopupKind != 54) {
            GODrawer.drawMultiString(s, cx + 1, cy - h / 2 + 5, w - 6, 983040, 0);
        } else {
            GODrawer.drawMultiString(s, cx + 1, cy - h / 2 + 5, w - 6, 983040, 0);
        }

        GODrawer.setCurrentFont(0);

        // Kind 52 shows no YES/NO soft keys.
        if (iPopupKind != 52) {
            GameCanvas.drawSoftKeyLabel("YES", "NO", 3,
                    GameCanvas.iLCD_HEIGHT - 21,
                    GameCanvas.iLCD_WIDTH - 4);
        }
    }

    /*
    // 팝업창을 그린다. nFlag 의 비트에 따라 구성 요소가 정해진다.
    */
    public void drawPopupBB(String czMenuName,
                            int nStartX,
                            int nStartY,
                            int nFlag,
                            int nSelect,
                            int nMenuCount,
                            int nStartMenu,
                            int nTextHeight) {
        int nPopupWidth = 0;
        int nTextX = 0;
        int nTextY = 0;
        int nButtonX = 0;
        int nButtonY = 0;
        int nDrawFrameRectTYpe = 0;
        int nBoxWidth = 0;
        int nSmallWindowWidth = 90;
        int i;
        int nBGColor;

        GODrawer.setCurrentFont(1);

        int nPopupHeight = 3;

        /* 팝업 테두리 종류 */
        if ((nFlag & 0x200) != 0) {
            nDrawFrameRectTYpe = 102;
        } else if ((nFlag & 0x400) != 0) {
            nDrawFrameRectTYpe = 103;
        }

        // Without the icon flag 0x2000, 0x4000 widens the text wrap width from 90 to 94.
        if ((nFlag & 0x4000) != 0 && (nFlag & 0x2000) == 0) {
            nSmallWindowWidth = 94;
        }

        /* 본문 문자열 */
        if ((nFlag & 0x10) != 0) {
            nTextY = 5;
            if (nTextHeight <= 0) {
                // Example: two wrapped lines with a font height of 13 give (2+1)*13 = 39.
                nTextHeight = (GODrawer.getMultiStringLine(czMenuName, nSmallWindowWidth) + 1) * GODrawer.getFontHeight();
            }
            nPopupHeight += nTextHeight + 5;
        }

        // Width precedence is 0x2000, then 0x4000, then 0x10; only when none set it does the 0x80
        // menu width below apply.
        if ((nFlag & 0x2000) != 0) {
            nPopupWidth = 105;
            // Text starts past the icon image 213 drawn at __x + 4.
            nTextX = menuSprite.tongImgW[213] + 7;
        } else if ((nFlag & 0x4000) != 0) {
            nPopupWidth = 105;
            nTextX = 5;
        } else if ((nFlag & 0x10) != 0) {
            nPopupWidth = 97;
            nTextX = 5;
        }

        int nMenuX = 4;
        int nMenuY = nTextY + nTextHeight + 3;

        /* 버튼 */
        if ((nFlag & 0x20) != 0) {
            // The OK button is 17 pixels wide and centred in the popup.
            nButtonX = (nPopupWidth - 17) / 2;
            nButtonY = nMenuY;
            nPopupHeight += 12;
        }
        if ((nFlag & 0x40) != 0) {
            nButtonY = nMenuY + 15 + 3;
            nPopupHeight += 18;
        }
        if ((nFlag & 0x80) != 0) {
            nButtonY = nMenuY + nMenuCount * 18;
            nPopupHeight += nMenuCount * 18;

            //drawMenu
            for (i = 0; i < nMenuCount; i++) {
                nBoxWidth = Math.max(nBoxWidth,
                        GODrawer.charsWidth(MENU_STR[nStartMenu + i].getBytes(), 0, MENU_STR[nStartMenu + i].length()));
            }
            nBoxWidth += 8;
            // The menu only sets the width when no earlier flag has; the box is 8 pixels wider
            // than the widest item and the popup 8 more.
            if (nPopupWidth == 0) {
                nPopupWidth = nBoxWidth + 8;
            }
            nButtonX = (nPopupWidth - 17) / 2;
        }

        // 위치정해주기
        int __x;
        // -1 for either start coordinate centres the popup on that axis.
        if (nStartX != -1) __x = nStartX;
        else __x = (GameCanvas.iLCD_WIDTH - nPopupWidth) / 2;

        int __y;
        if (nStartY != -1) __y = nStartY;
        else __y = (GameCanvas.iLCD_HEIGHT - nPopupHeight) / 2;

        GVDrawer.drawFrameRect(nDrawFrameRectTYpe, __x, __y, nPopupWidth, nPopupHeight);

        //-------------------------------------------------------------------------------------------------
        if ((nFlag & 0x10) != 0 && czMenuName != null) {
            if (iPopupKind == 48) {
                GODrawer.drawMultiString(czMenuName, __x + nTextX + nSmallWindowWidth / 2, __y + nTextY, nSmallWindowWidth, 983040);
            } else {
                GODrawer.drawMultiString(czMenuName, __x + nTextX, __y + nTextY, nSmallWindowWidth, 15);
            }
        }

        if ((nFlag & 0x2000) != 0) {
            GVSpriteManager.drawImg0(menuSprite, __x + 4, __y + 6, 213);
        }
        //-------------------------------------------------------------------------------------------------
        int xPrn = __x + nMenuX;
        int yPrn = __y + nMenuY;

        if ((nFlag & 0x40) != 0) { // 큰버튼 그리기
            // The right button is fixed at 45 pixels and the left one takes the remaining width
            // minus an 8 pixel margin.
            int nButtonWidth = nPopupWidth - 45 - 8;

            GVDrawer.drawFrameRect(nSelect == 0 ? 105 : 107, xPrn, yPrn, nButtonWidth, 15);
            GVDrawer.drawFrameRect(nSelect == 1 ? 106 : 108, xPrn + nButtonWidth, yPrn, 45, 15);

            if (iPopupKind == 38) {
                GODrawer.setCurrentFont(0);
                GODrawer.drawString("YES", xPrn + 5, yPrn + 4, 15);
                GODrawer.drawString("NO", xPrn + nButtonWidth + 5, yPrn + 4, 15);
            } else {
                GODrawer.setCurrentFont(0);
                // MENU_STR must hold at least nStartMenu + 2 entries.
                GODrawer.drawString(MENU_STR[nStartMenu], xPrn + 5, yPrn + 4, 15);
                GODrawer.drawString(MENU_STR[nStartMenu + 1], xPrn + nButtonWidth + 5, yPrn + 4, 15);
            }
        }

        // 선택메뉴 표시하기
        if ((nFlag & 0x80) != 0) {
            xPrn = __x;
            for (i = 0; i < nMenuCount; i++) {
                // Only the row equal to nSelect is highlighted; rows are 18 pixels apart.
                nBGColor = (i == nSelect ? 0xf6ff00 : 0xffffff);
                GVDrawer.drawRectCore3(nBGColor, nBGColor, xPrn + (nPopupWidth - nBoxWidth) / 2, yPrn + i * 18, nBoxWidth, 15, 0x03, true);

                GODrawer.drawString(MENU_STR[nStartMenu + i], (nPopupWidth - nBoxWidth) / 2 + xPrn + 4, i * 18 + yPrn + 4, 15);
            }
        }

        // 확인 버튼 표시하기
        if ((nFlag & 0x20) != 0) {
            xPrn = __x + nButtonX;
            yPrn = __y + nButtonY;

            // The bars fill from the left margin up to the button and from the button's right
            // edge, each nButtonX - 4 long.
            int nBarSize = nButtonX - 4;
            GVDrawer.drawFrameRect(104, xPrn, yPrn, 17, 9);

            GVSpriteManager.drawImg0(menuSprite, xPrn + 4, yPrn + 2, 237);
            // Line
            GVDrawer.drawRectCore(1, 0x2455, 0x2455, 0x2455, 0x2455, __x + 3 /* x */, yPrn + 2 /* y */,
                    nBarSize /* s */, 5 /* d */, 0x01 /* scroll type */, true);

            GVDrawer.drawRectCore(1, 0x2455, 0x2455, 0x2455, 0x2455, xPrn + 17 + 1/* x */, yPrn + 2 /* y */,
                    nBarSize /* s */, 5 /* d */, 0x02 /* scroll type */, true);
        }

        GODrawer.fillRect0(0, GameCanvas.iLCD_HEIGHT - 25 + 2, GameCanvas.iLCD_WIDTH, 25, 0x6daa);
        if ((nFlag & 0x80 | 0x40) != 0) {
            int spsize = menuSprite.tongImgW[264];
            int sphs = menuSprite.tongImgH[264];
            GVSpriteManager.drawImg0(menuSprite,
                    GameCanvas.iLCD_WIDTH - 3 - spsize,
                    GameCanvas.iLCD_HEIGHT - 23,
                    264);
        }
    }

    public void drawRaiseTableData(int x, int y, int raiseType) {
        drawNumber(x + 22, y + 12, 1, Settings.iRaiseFame[raiseType], -1, 0);
        drawUnitNumber(x + 53, y + 12, Settings.iRaiseMoney[raiseType]);
        drawUnitNumber(x + 75, y + 12, Settings.iRaiseSalary[raiseType]);
        drawNumber(x + 89, y + 12, 1, Settings.iRaiseMorale[raiseType], -1, 0);
    }

    void DrawRaiseGraph(int xCenter, int yCenter, int nRadius, int nSideLine, int nRaiseType, int nMax, int nStartAngle) {
        int INTERVAL_ANGLE = 120;
        int GRAPH_SIZE = 3;
        int[] pnDatas = new int[3];
        int[] xDataPos = new int[3];
        int[] yDataPos = new int[3];
        int i;

        // 500까지는 1.4배, 초과분은 0.6배로 환산하고 nMax 로 제한한다.
        for (i = 0; i < GRAPH_SIZE; i++) {
            pnDatas[i] = getRaiseStat(Settings.iRaiseType, i, true, true);
            // Example: a stat of 600 gives 500*7/5 + 100*3/5 = 760, then is capped at nMax; a stat
            // of 300 gives 420.
            pnDatas[i] = Math.min(nMax, Math.min(500, pnDatas[i]) * 7 / 5 + Math.max(0, pnDatas[i] - 500) * 3 / 5);
        }

        // 축 그리기
        for (i = 0; i < GRAPH_SIZE; i++) {
            // The three axes are 120 degrees apart, starting at nStartAngle.
            int xPos = GVUtil.cos(INTERVAL_ANGLE * i + nStartAngle) * nRadius / 100;
            int yPos = GVUtil.sin(INTERVAL_ANGLE * i + nStartAngle) * nRadius / 100;
            GVDrawer.drawLine(xCenter, yCenter, xCenter + xPos, yCenter - yPos, 0xffffff);
        }

        for (i = 0; i < GRAPH_SIZE; i++) {
            // Multiplying before dividing keeps integer precision; the final /100 treats the
            // GVUtil results as hundredths. nMax must be non-zero. Screen y grows downward, so the
            // sine term is subtracted.
            xDataPos[i] = pnDatas[i] * nRadius * GVUtil.cos(INTERVAL_ANGLE * i + nStartAngle) / nMax / 100 + xCenter;
            yDataPos[i] = yCenter - pnDatas[i] * nRadius * GVUtil.sin(INTERVAL_ANGLE * i + nStartAngle) / nMax / 100;
        }

        // 데이터 점들을 잇는다
        for (i = 0; i < GRAPH_SIZE; i++) {
            // Joining each point to the next modulo 3 closes the triangle; MENU_CONST needs at
            // least three colours, one per edge.
            GVDrawer.drawLine(xDataPos[(i + 1) % GRAPH_SIZE], yDataPos[(i + 1) % GRAPH_SIZE], xDataPos[i], yDataPos[i],
                    MENU_CONST[i]);
        }
    }

    String SetMoneyUnit(int nMoney) {
        String str;
        if (nMoney <= 0) {
            str = nMoney + "K";
        } else {
            // Positive amounts are shown in tens: 25 becomes "250K". Zero and negative values keep
            // their digits as they are.
            str = nMoney + "0K";
        }
        return str;
    }

    /*---------------------------------------------------------*/
    int GetPitcherPosition(int pos) {

        // A remainder of 0 to 3 maps to 0, 4 or 5 to 1, and 6 to 2. Example: pos 115 gives 5, so
        // 1. Values below 110 give a negative remainder and map to 0.
        int ppos = (pos - 110) % 7;

        return ppos < 4 ? 0
                : (ppos < 6 ? 1 : 2);
    }

    void DrawRaiseMenuInfoTable(int x, int y, boolean bBatter) {
        // Stored amounts are in tens and shown multiplied by 10.
        int nDrawFamePoint = (Settings.iRaiseMoney[Settings.iRaiseType] * 10);
        int nDrawPlayerSalary = (Settings.iRaiseSalary[Settings.iRaiseType] * 10);

        int iFamePoint = Settings.iRaiseFame[Settings.iRaiseType];
        int iMorale = Settings.iRaiseMorale[Settings.iRaiseType];
        int[] nNumber = {nDrawFamePoint, nDrawPlayerSalary};

        drawNumber(x + 18, y + 15, 1, iFamePoint, -1, 0);
        drawNumber(x + 100, y + 15, 1, iMorale, -1, 0);


        for (int i = 0; i < 2; ++i) {
            int __x = x;

            // Unit image 232 sits 4 pixels right of the number's lowest digit.
            GVSpriteManager.drawImg(menuSprite, __x + DRAM_INFO_TBL_UNIT_X[i] + 4, y + 15, 232);
            drawNumber(__x + DRAM_INFO_TBL_UNIT_X[i], y + 15, 1, nNumber[i], -1, 0);
        }
    }

    void DrawSeasonMenuInfoTable(int x, int y,
                                 int iRank,
                                 int iFamePoint,
                                 int iMorale) {
        int[] iPos = {23, 62, 95};

        int __x = x;

        drawNumber(x + iPos[0], y + 15, 1, iRank, -1, 0);
        // Fame is shown multiplied by 10, with the unit image just right of it.
        drawNumber(__x + iPos[1], y + 15, 1, iFamePoint * 10, -1, 0);
        GVSpriteManager.drawImg(menuSprite, __x + iPos[1] + 4, y + 15, 232);
        drawNumber(x + iPos[2], y + 15, 1, iMorale, -1, 0);

    }

    void DrawRaiseYear() {
        int i = Settings.iRaiseYear[Settings.iRaiseType];
        String str;

        // Only 1, 2 and 3 take st, nd and rd; every other value takes th.
        if (i == 1) {
            str = "st";
        } else if (i == 2) {
            str = "nd";
        } else if (i == 3) {
            str = "rd";
        } else {
            str = "th";
        }
        int __x = GameCanvas.iLCD_WIDTH - menuSprite.tongImgW[125];

        drawNumber0(__x - 16 - 86, GameCanvas.iGAME_OFF_Y + 4 - 2, 0, i, -1, 51);

        GODrawer.setCurrentFont(1);
        GODrawer.drawString(str, __x - 16 - 78, GameCanvas.iGAME_OFF_Y + 4 - 2, 15);
        GVSpriteManager.drawImg0(menuSprite, __x - 8 - 73, GameCanvas.iGAME_OFF_Y + 4, 125);

    }

    public void drawUnitNumber(int x, int y, int num) {
        GVSpriteManager.drawImg(menuSprite, x - 5, y, 137);
        // A digit count of 1 draws only the lowest digit of num, ending 9 pixels left of x.
        drawNumber(x - 9, y, 1, num, 1, 0);
    }

    public void drawClock(int x, int y) {
    }

    public void drawNumber(int x, int y, int gap, int num, int digit, int font) {
        // Coordinates here are relative to the game area; drawNumber0 takes screen coordinates.
        drawNumber0(GameCanvas.iGAME_OFF_X + x, GameCanvas.iGAME_OFF_Y + y, gap, num, digit, font);
    }

    public void drawNumber0(int x, int y, int gap, int num, int digit, int font) {
        int mod = 1;
        int a;
        int width;

        width = GameCanvas.numberSprite.tongImgW[font];
        if (digit == -1) {
            // Digits are drawn right to left, so x is the position of the lowest digit and each
            // step moves one glyph width plus gap leftward. The mod == 1 test makes zero still
            // draw a single "0". Example: num 305, width 6, gap 1 puts 5 at x, 0 at x-7 and 3 at
            // x-14.
            while (num / mod > 0 || mod == 1) {
                a = (num % (mod * 10)) / mod;
                // Sprite frames font..font+9 hold the digits 0 to 9 in order.
                GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, font + a);
                x -= (width + gap);
                mod *= 10;
            }
        } else {
            // A fixed digit count pads with leading zeros and drops higher digits: num 7 with
            // digit 3 draws 7, 0, 0.
            for (int i = 0; i < digit; i++) {
                a = (num % (mod * 10)) / mod;
                GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, font + a);
                x -= (width + gap);
                mod *= 10;
            }
        }
    }
}
