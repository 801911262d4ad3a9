package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;
import com.rentevo.bs08.gvl.XTextField;

public class MenuView extends GView {
    public XTextField textField;
    int[] m_pnEntryPS;
    int m_nStreamCount;
    final String[] PITCHING_TYPE = { "OVERHAND", "SIDEARM" };
    /**
     * Positions 1 and 2 both display as RELIEF.
     */
    final String[] PITCHER_POSITION_NAME = { "STARTER", "RELIEF", "RELIEF" };
    String[] MENU_STR;
    String[] m_ppszMsg;
    public StringBuffer strBuffer;
    public int iState;
    public boolean bBatterLeft;
    public int iBatterRbi;
    public int iBatterAvr;
    public int iBatterHr;
    public int iBatterSal;
    public int iBatterSpd;
    public int iPitcherHp;
    public int iPitcherWin;
    public int iPitcherLost;
    public int iPitcherEra;
    public int iPitcherSave;
    public int iPitcherCtr;
    public int iPitcherSpd;
    public int iPitcherSal;
    public boolean bPitcherLeft;
    public boolean bPitcherUnder;
    public GVSprite menuSprite;
    int nCommonListIdx;

    void DrawPlayerList(int nPos, int nScrPos) {
        GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 41, 66);
        if (this.iState == 11) {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 42, 72);
        } else {
            // The cursor highlight frame is chosen by the selected row's offset from the scroll
            // top. Row 5 with scroll 3 uses frame 76. State 11 always uses frame 72.
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 42, 78 - (nPos - nScrPos));
        }
        if (this.iState == 11 && nScrPos < 2) {
            // State 11 adds frame 43 or 44 only while the scroll position is 0 or 1.
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, nScrPos + 43);
        }
        GODrawer.setCurrentFont(0);
        this.drawFrameStringArr(this.menuSprite, 0, 0, 47, this.MENU_STR, this.m_pnEntryPS, nScrPos, 16777215,
                16711680);
        this.drawFrameStringArr(this.menuSprite, 0, 0, 45, Settings.m_ppszListMsg, null, nScrPos + 35, 16777215,
                15728655);
        // nStreamIdx is -1, so every visible list row scrolls by m_nStreamCount.
        this.drawFrameStreamStringArr(this.menuSprite, 0, 0, 46, Settings.m_ppszListMsg, nScrPos, 16777215,
                this.m_nStreamCount, (-1));
    }

    void DrawWinLostRate(int xPos, int yPos, int nWin, int nLost) {
        int nRate = Math.min(100, (nWin + nLost > 0) ? (nWin * 100 / (nWin + nLost)) : 0);
    }

    void drawPlayerInfo(final int iIdx) {
        // Indices below 110 take the batter layout, and all others take the pitcher layout.
        if (iIdx < 110) {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 203, 341);
            int nAVR;
            int nHR;
            int nRBI;
            int nSalary;
            int nSPD;
            boolean bLeft;
            // The raised player is identified by index. Its numbers come from Settings rather than
            // from setPlayer.
            if (iIdx == Settings.iRaiseIdx[1]) {
                bLeft = Settings.bRaiseLeft[1];
                nAVR = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);
                nHR = Settings.iRaiseHr;
                nRBI = Settings.iRaiseRBI;
                nSalary = Settings.iRaiseSalary[1];
                final int k = Settings.iRaiseAbil[1][2];
                nSPD = Math.min(5, this.getRaiseStat(1, 2, true, true) / 150);
            } else {
                this.setPlayer(iIdx);
                bLeft = bBatterLeft;
                // In states 19 and 20 the season stats come from team data by list row. Salary and
                // speed still come from the player fields.
                if (iState == 20 || iState == 19) {
                    final int idx = this.nCommonListIdx;
                    nAVR = this.getTeamData(1, idx, 10);
                    nHR = this.getTeamData(1, idx, 9);
                    nRBI = this.getTeamData(1, idx, 8);
                } else {
                    nAVR = this.iBatterAvr;
                    nHR = this.iBatterHr;
                    nRBI = this.iBatterRbi;
                }
                nSalary = this.iBatterSal;
                nSPD = this.iBatterSpd;
            }
            this.m_ppszMsg[0] = (bLeft ? "LEFT" : "RIGHT");
            // nAVR is in thousandths, so 312 shows as "avg.312". 1000 or more shows as "avg 1.00".
            if (nAVR < 1000) {
                this.m_ppszMsg[1] = "avg." + nAVR;
            } else {
                this.m_ppszMsg[1] = "avg 1.00";
            }
            this.m_ppszMsg[2] = "hr " + nHR;
            this.m_ppszMsg[3] = "RBI " + nRBI;
            this.m_ppszMsg[4] = "running";
            this.m_ppszMsg[5] = "$" + this.SetMoneyUnit(nSalary);
            this.drawFrameStringArr(this.menuSprite, 0, 2, 204, this.m_ppszMsg, null, 0, 16777215, 986880);
            this.drawGageInfo(135, 101, nSPD);
        } else {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 205, 355);
            int nPitType;
            int nPos;
            int nERA;
            int nWin;
            int nLost;
            int nSave;
            int nSalary;
            int nHP;
            int nSPD;
            int nCTRL;
            boolean bLeft;
            if (iIdx == Settings.iRaiseIdx[0]) {
                if (Settings.bRaiseUnder) {
                    nPitType = 1;
                } else {
                    nPitType = 0;
                }
                bLeft = Settings.bRaiseLeft[0];
                nPos = Settings.iRaisePosition;
                nERA = getEra(Settings.iRaiseEr, Settings.iRaiseOuts);
                nWin = Settings.iRaiseWin;
                nLost = Settings.iRaiseLose;
                nSave = Settings.iRaiseSave;
                nSalary = Settings.iRaiseSalary[0];
                // Stamina level is (stat - 100) / 130, clamped to 0..3. A stat of 360 gives 2, and
                // anything below 230 gives 0.
                nHP = Math.min(3, Math.max(0, (getRaiseStat(0, 2, true, true) - 100) / 130));
                // Speed and control levels are stat / 150, capped at 5. A stat of 450 gives 3.
                // drawGageInfo shows at most 3 bars.
                nSPD = Math.min(5, this.getRaiseStat(0, 1, true, true) / 150);
                nCTRL = Math.min(5, this.getRaiseStat(0, 0, true, true) / 150);
            } else {
                this.setPlayer(iIdx);
                if (bPitcherUnder) {
                    nPitType = 1;
                } else {
                    nPitType = 0;
                }
                bLeft = bPitcherLeft;
                nPos = this.GetPitcherPosition(iIdx);
                nSalary = this.iPitcherSal;
                nHP = this.iPitcherHp;
                nSPD = this.iPitcherSpd;
                nCTRL = this.iPitcherCtr;
                if (this.iState == 20 || this.iState == 19) {
                    // In state 19 the list rows are offset by 13, and in state 20 by 9. Rows
                    // before the offset clamp to team entry 0.
                    final int idx = Math.max(0,
                            (this.iState == 19) ? (this.nCommonListIdx - 13) : (this.nCommonListIdx - 9));
                    nERA = this.getTeamData(0, idx, 5);
                    nWin = this.getTeamData(0, idx, 0);
                    nLost = this.getTeamData(0, idx, 1);
                    nSave = this.getTeamData(0, idx, 2);
                } else {
                    nERA = this.iPitcherEra;
                    nWin = this.iPitcherWin;
                    nLost = this.iPitcherLost;
                    nSave = this.iPitcherSave;
                }
            }
            // nPitType is always 0 or 1. nPos must be 0 to 2 to index PITCHER_POSITION_NAME.
            this.m_ppszMsg[0] = this.PITCHING_TYPE[nPitType];
            this.m_ppszMsg[1] = (bLeft ? "L" : "R");
            this.m_ppszMsg[2] = this.PITCHER_POSITION_NAME[nPos];
            // number of decimal digits shown for the ERA, fewer for larger values
            int order;
            if (nERA >= 10000) {
                order = 0;
            } else if (nERA >= 1000) {
                order = 1;
            } else {
                order = 2;
            }
            int divisor = 10;
            this.strBuffer.setLength(0);
            // nERA is in hundredths. For example 345 prints "ERA3.45", 1234 prints "ERA12.3" and
            // 12345 prints "ERA123". Each loop pass takes one digit, tenths first, then
            // hundredths.
            this.strBuffer.append("ERA").append(nERA / 100);
            if (order > 0) {
                this.strBuffer.append(".");
                for (int i = 0; i < order; ++i) {
                    this.strBuffer.append(nERA / divisor % 10);
                    divisor /= 10;
                }
            }
            this.m_ppszMsg[3] = this.strBuffer.toString();
            this.m_ppszMsg[4] = "Stamina";
            this.m_ppszMsg[5] = "Speed";
            this.m_ppszMsg[6] = "Control";
            this.m_ppszMsg[7] = nWin + "W" + nLost + "L";
            this.m_ppszMsg[8] = nSave + "S";
            this.m_ppszMsg[9] = "$" + this.SetMoneyUnit(nSalary);
            this.drawFrameStringArr(this.menuSprite, 0, 2, 206, this.m_ppszMsg, null, 0, 16777215, 986880);
            this.drawGageInfo(133, 87, nHP);
            this.drawGageInfo(133, 101, nSPD);
            this.drawGageInfo(133, 115, nCTRL);
        }
    }

    void drawGageInfo(final int iX, final int iY, final int iGno) {
        // cases fall through to draw every bar up to the given level
        switch (Math.min(3, iGno)) {
            case 3:
                GVDrawer.fillRect(iX + 9, iY - 6, 2, 8, 16711680);
            case 2:
                GVDrawer.fillRect(iX + 6, iY - 4, 2, 6, 16711680);
            case 1:
                GVDrawer.fillRect(iX + 3, iY - 2, 2, 4, 16711680);
            case 0:
                GVDrawer.fillRect(iX, iY, 2, 2, 16711680);
                break;
            default:
                break;
        }
    }

    void drawFrameString(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStrIdx,
            final int nRRGGBB, final int ffAlign) {
        this.drawFrameString0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, nStrIdx, nRRGGBB,
                ffAlign);
    }

    void drawFrameString0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStrIdx,
            final int nRRGGBB, final int ffAlign) {
        this.drawFrameStringArr0(spr, xPos, yPos, nFid, this.MENU_STR, null, nStrIdx, nRRGGBB, ffAlign);
    }

    void drawFrameStringStr(final GVSprite spr, final int xPos, final int yPos, final int nFid, final String pszMsg,
            final int nRRGGBB, final int ffAlign) {
        this.drawFrameStringStr0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, pszMsg,
                nRRGGBB, ffAlign);
    }

    void drawFrameStringStr0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final String pszMsg,
            final int nRRGGBB, final int ffAlign) {
        final String[] ppszMsgArr = { pszMsg };
        this.drawFrameStringArr0(spr, xPos, yPos, nFid, ppszMsgArr, null, 0, nRRGGBB, ffAlign);
    }

    void drawFrameStringArr(final GVSprite spr, final int xPos, final int yPos, final int nFid, final String[] ppszMsgs,
            final int[] pnListIdx, final int nStrIdx, final int nRRGGBB, final int ffAlign) {
        this.drawFrameStringArr0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, ppszMsgs,
                pnListIdx, nStrIdx, nRRGGBB, ffAlign);
    }

    /**
     * Draws one string per box of frame nFid. Box i shows pnListIdx[nStrIdx + i], or nStrIdx + i
     * when there is no map, so the indices must stay within ppszMsgs. Offsets are already
     * screen-absolute here.
     */
    void drawFrameStringArr0(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final String[] ppszMsgs, final int[] pnListIdx, final int nStrIdx, final int nRRGGBB, final int ffAlign) {
        final int nBox = spr.fd[nFid].aCnt;
        final int nFontHeight = FONT_HEIGHT - 1;
        final int[] pnRect = new int[4];
        if (nBox > 0) {
            for (int i = 0; i < nBox; ++i) {
                pnRect[0] = spr.fd[nFid].aX[i];
                pnRect[1] = spr.fd[nFid].aY[i];
                pnRect[2] = spr.fd[nFid].aW[i];
                pnRect[3] = spr.fd[nFid].aH[i];
                int nIdx;
                if (pnListIdx != null) {
                    nIdx = pnListIdx[nStrIdx + i];
                } else {
                    nIdx = nStrIdx + i;
                }
                // A null entry gets a dummy width of 1 and is skipped when drawing.
                final int nWidth = (ppszMsgs[nIdx] != null) ? GODrawer.getStringWidth(ppszMsgs[nIdx]) : 1;
                // Horizontal flags: 0xF0000 centres and 0xF0 right-aligns, with the centre flag
                // taking priority. With neither set, text sits at the box's left edge.
                if ((ffAlign & 0xF0000) != 0x0) {
                    // The shift binds looser than the subtraction, so this is (box width - text
                    // width) / 2. A 60-wide box with 20-wide text moves right by 20. If the text
                    // is wider than the box, the offset goes negative.
                    pnRect[0] += pnRect[2] - nWidth >> 1;
                } else if ((ffAlign & 0xF0) != 0x0) {
                    pnRect[0] += pnRect[2] - nWidth;
                }
                // Vertical flags: 0xF00000 centres and 0xF000 bottom-aligns, using a font height
                // one less than FONT_HEIGHT.
                if ((ffAlign & 0xF00000) != 0x0) {
                    pnRect[1] += pnRect[3] - nFontHeight >> 1;
                } else if ((ffAlign & 0xF000) != 0x0) {
                    pnRect[1] += pnRect[3] - nFontHeight;
                }
                if (ppszMsgs[nIdx] != null) {
                    // In states 42 and 26, box 0 of frames 111 or 90 shows the editable text field
                    // instead of a string. It is still drawn only when that entry is non-null.
                    if ((this.iState != 42 && this.iState != 26) || (nFid != 111 && nFid != 90) || nIdx != 0) {
                        // State 2 wraps the string at 80 pixels. Every other state draws it on a
                        // single line.
                        if (iState != 2) {
                            GODrawer.drawString(ppszMsgs[nIdx], pnRect[0] + xPos, pnRect[1] + yPos, 15);
                        } else {
                            GODrawer.drawMultiString(ppszMsgs[nIdx], pnRect[0] + xPos, pnRect[1] + yPos, 80, 15);
                        }
                    } else {
                        this.textField.draw(pnRect[0] + xPos, pnRect[1] + yPos - 2, GODrawer.getFontWidth(),
                                GODrawer.getFontHeight(), 15);
                    }
                }
            }
        }
        GVSpriteManager.drawFrame(spr, xPos, yPos, nFid);
    }

    void drawFrameStreamString(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStartIdx,
            final int nRRGGBB, final int nCount, final int nStreamIdx) {
        this.drawFrameStreamStringArr(spr, xPos, yPos, nFid, this.MENU_STR, nStartIdx, nRRGGBB, nCount, nStreamIdx);
    }

    void drawFrameStreamString0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStartIdx,
            final int nRRGGBB, final int nCount, final int nStreamIdx) {
        this.drawFrameStreamStringArr0(spr, xPos, yPos, nFid, this.MENU_STR, nStartIdx, nRRGGBB, nCount, nStreamIdx);
    }

    void drawFrameStreamStringArr(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final String[] ppszMsg, final int nStartIdx, final int nRRGGBB, final int nCount, final int nStreamIdx) {
        this.drawFrameStreamStringArr0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, ppszMsg,
                nStartIdx, nRRGGBB, nCount, nStreamIdx);
    }

    /**
     * Each box scrolls ppszMsg[nStartIdx + i], anchored at the box's horizontal centre. With
     * nStreamIdx set to -1, every box uses nCount. Otherwise only box nStreamIdx uses nCount and
     * the rest use their full box width.
     */
    void drawFrameStreamStringArr0(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final String[] ppszMsg, final int nStartIdx, final int nRRGGBB, final int nCount, final int nStreamIdx) {
        final int nBox = spr.fd[nFid].aCnt;
        final int nFontHeight = FONT_HEIGHT;
        final int[] pnRect = new int[4];
        if (nBox > 0) {
            for (int i = 0; i < nBox; ++i) {
                pnRect[0] = spr.fd[nFid].aX[i];
                pnRect[1] = spr.fd[nFid].aY[i];
                pnRect[2] = spr.fd[nFid].aW[i];
                pnRect[3] = spr.fd[nFid].aH[i];
                int nStreamCount;
                if (nStreamIdx != -1 && i != nStreamIdx) {
                    nStreamCount = pnRect[2];
                } else {
                    nStreamCount = nCount;
                }
                // An nCount of -1 overrides the above and gives every box its full width.
                if (nCount == -1) {
                    nStreamCount = pnRect[2];
                }
                GODrawer.drawStreamString(ppszMsg[nStartIdx + i], pnRect[0] + xPos + pnRect[2] / 2,
                        pnRect[1] + yPos + (pnRect[3] - nFontHeight) / 2, pnRect[2], nStreamCount, nRRGGBB);
            }
        }
        GVSpriteManager.drawFrame0(spr, xPos, yPos, nFid);
    }

    void drawFrameImage(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final GVSprite ppImgs, int[] pnImgIdx, final int nStartIdx, final int nSize) {
        this.drawFrameImage0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, ppImgs, pnImgIdx,
                nStartIdx, nSize);
    }

    /**
     * An index of -1 leaves its box empty. Otherwise the image is centred in the box, so a 30-wide
     * image in a 40-wide box moves right by 5.
     */
    void drawFrameImage0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final GVSprite ppImgs,
            final int[] pnImgIdx, final int nStartIdx, final int nSize) {
        final int nBox = spr.fd[nFid].aCnt;
        final int[] pnRect = new int[4];
        int nOffset = 0;
        if (nBox > 0) {
            for (int i = 0; i < nBox; ++i) {
                int nImgIdx;
                if (pnImgIdx != null) {
                    nImgIdx = pnImgIdx[nStartIdx + i];
                } else {
                    nImgIdx = nStartIdx + i;
                }
                if (nImgIdx == -1) {
                    ++nOffset;
                } else {
                    pnRect[0] = spr.fd[nFid].aX[i];
                    pnRect[1] = spr.fd[nFid].aY[i];
                    pnRect[2] = spr.fd[nFid].aW[i];
                    pnRect[3] = spr.fd[nFid].aH[i];
                    ++nOffset;
                    final int nImgWidth = ppImgs.tongImgW[nImgIdx];
                    final int nImgHeight = ppImgs.tongImgH[nImgIdx];
                    GVSpriteManager.drawImg0(ppImgs, pnRect[0] + xPos + (pnRect[2] - nImgWidth) / 2,
                            pnRect[1] + yPos + (pnRect[3] - nImgHeight) / 2, nImgIdx);
                }
            }
        }
        GVSpriteManager.drawFrame0(spr, xPos, yPos, nFid);
    }

    int GetSelectMenuWidth(final int[] pnImgList, final int nSize) {
        final int nImg = this.GetImageMaxWidth(this.menuSprite, pnImgList, nSize);
        // The shift binds looser than the additions, so this is (width + 2) * 2. A ball image 10
        // wide gives 24.
        final int nBall = this.menuSprite.tongImgW[77] + 1 + 1 << 1;
        final int nFrame = 14;
        // The result is the widest item, plus the doubled ball width, plus 27 for the frame and
        // margins.
        return nImg + nBall + nFrame + 14 - 1;
    }

    int GetSelectMenuHeight(final int[] pnImgList, final int nSize, final int nLineSpace) {
        // The stacked item heights plus a fixed 18 pixels of vertical padding.
        return this.GetImageAccumHeight(this.menuSprite, pnImgList, nSize, nLineSpace) + 4 + 4 + 5 + 5;
    }

    int GetImageMinWidth(final GVSprite pImg, final int[] pnImgList, final int nSize) {
        // The first entry is read before the loop, so the list must hold at least one index. The
        // loop compares entries 1 up to nSize - 1.
        int nImgMinWidth = pImg.tongImgW[pnImgList[0]];
        if (pImg != null && pnImgList != null) {
            for (int i = 1; i < nSize; ++i) {
                nImgMinWidth = Math.min(nImgMinWidth, pImg.tongImgW[pnImgList[i]]);
            }
        } else {
            nImgMinWidth = -1;
        }
        return nImgMinWidth;
    }

    int GetImageMaxWidth(final GVSprite pImg, final int[] pnImgList, final int nSize) {
        int nImgMaxWidth = pImg.tongImgW[pnImgList[0]];
        if (pImg != null && pnImgList != null) {
            for (int i = 1; i < nSize; ++i) {
                nImgMaxWidth = Math.max(nImgMaxWidth, pImg.tongImgW[pnImgList[i]]);
            }
        } else {
            nImgMaxWidth = -1;
        }
        return nImgMaxWidth;
    }

    /**
     * Line spacing is added after every entry, including the last. The method returns -1 for a
     * null sprite or list.
     */
    int GetImageAccumHeight(final GVSprite pImg, final int[] pnImgList, final int nSize, final int nLineSpace) {
        int nHeight = 0;
        if (pImg != null && pnImgList != null) {
            for (int i = 0; i < nSize; ++i) {
                nHeight += pImg.tongImgH[pnImgList[i]] + nLineSpace;
            }
        } else {
            nHeight = -1;
        }
        return nHeight;
    }

    /**
     * Returns 0 when nSize is 0, and -1 for a null sprite or list.
     */
    int GetImageMaxHeight(final GVSprite pImg, final int[] pnImgList, final int nSize) {
        int nHeight = 0;
        if (pImg != null && pnImgList != null) {
            for (int i = 0; i < nSize; ++i) {
                nHeight = Math.max(nHeight, pImg.tongImgH[pnImgList[i]]);
            }
        } else {
            nHeight = -1;
        }
        return nHeight;
    }

    int GetImageAccumWidth(final GVSprite pImg, final int[] pnImgList, final int nSize, final int nImgSpace) {
        int nWidth = 0;
        if (pImg != null && pnImgList != null) {
            for (int i = 0; i < nSize; ++i) {
                nWidth += pImg.tongImgW[pnImgList[i]] + nImgSpace;
            }
        } else {
            nWidth = -1;
        }
        return nWidth;
    }

    public void loadCommonFileData() {
    }

    public void loadPermanetSprite() {
        // A null numberSprite marks that the permanent data is not loaded yet, so everything below
        // runs only once.
        if (GameCanvas.numberSprite == null) {
            GameCanvas.PLAYER_DATA = GVUtil.readFile("playerdata.bbp");
            final byte[] fileBuffer = GVUtil.readFile("data.dat");
            // player names are stored as fixed 10-byte records
            for (int i = 0; i < 172; ++i) {
                // new String(bytes, off, len) decodes with the platform default charset. trim()
                // strips padding, and 172 records of 10 bytes end at offset 1720.
                GameCanvas.PLAYER_NAME[i] = new String(fileBuffer, i * 10, 10).trim();
            }
            int idx = 1720;
            // setArray returns the offset just past what it read. The constant bytes and the menu
            // UI data follow it back to back.
            idx = this.setArray(COMMON_CONST, fileBuffer, idx, 72);
            System.arraycopy(fileBuffer, idx, COMMON_CONST_BYTE, 0, 161);
            idx += 161;
            System.arraycopy(fileBuffer, idx, GameCanvas.MENU_UI_DATA, 0, 729);
            System.gc();
            GameCanvas.numberSprite = GVSpriteManager.loadSprFileB("number.pzx");
            GameCanvas.loadingImg = GVUtil.createImage("loading");
            System.gc();
            for (int i = 0; i < 3; ++i) {
                this.loadItemSprite(0, i);
            }
            for (int i = 0; i < 3; ++i) {
                this.loadItemSprite(1, i);
            }
        }
    }
}
