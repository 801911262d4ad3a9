package com.rentevo.bs08;

import android.graphics.Bitmap;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {
    public GVSprite skySprite;
    public GVSprite groundSprite;
    public GVSprite stadiumLowSprite;
    public GVSprite stadiumSprite;
    public GVSprite ballSprite;
    public GVSprite batterSprite;
    public GVSprite pitcherSprite;
    public GVSprite runnerSprite;
    public GVSprite defenderSprite;
    public GVSprite sbatterSprite;
    public GVSprite spitcherSprite;
    public GVSprite srunnerSprite;
    public GVSprite sdefenderSprite;
    public GVSprite uiSprite;
    public GVSprite resultSprite;
    public GVSprite teamlogoSprite;
    public GVSprite homerunSprite;
    public GVSprite effectSprite;
    public GVSprite tileSprite;
    public GVSprite cheerSprite;

    public int[] GAME_CONST;
    public String[] STR;

    public Bitmap[] sTeamLogo;
    public Bitmap[] mTeamLogo;

    public int PITCHER_X;
    public int PITCHER_Y;

    public byte[] PATTERN;

    public int iCurScreen;

    public int iPitcherMotion;
    public int iPitcherDefMotion;
    public boolean bSwing;
    public boolean bSwinged;
    public boolean bHitted;
    public boolean bCleanHit;
    public boolean bBunt;
    public boolean bPitchError;
    public boolean bShowPitchEnd;
    public boolean bPitcherUnder;
    public boolean bPitcherSuper;
    public boolean bPitcherLeft;
    public boolean bBatterSuper;
    public boolean bBatterLeft;

    public int iBatterMotion;
    public int iCameraX, iCameraY;
    public int iPitcherMotionNb;
    public int iComBattingTiming;

    public int iBallX, iBallY, iBallZ;
    public int iBatterX;

    public int iSpitchFrame;

    public int setCameraPosition(int ballPos, int nCameraNow, int camW, int stage, int offset_x) {
        int iRet = nCameraNow;
        // When the ball comes within offset_x of either view edge, the camera jumps so the ball
        // sits 80 pixels in from that edge. It is then clamped to the stage. For example, with
        // ballPos 100, camera 90 and offset 20, 10 < 20 gives a new camera of 20.
        if (ballPos - nCameraNow < offset_x) {
            iRet = ballPos - 80;
            if (iRet < 0) {
                iRet = 0;
            }
        } else if (ballPos - nCameraNow > camW - offset_x) {
            iRet = ballPos + 80 - camW;
            if (iRet + camW > stage) {
                iRet = stage - camW;
            }
        }
        return iRet;
    }

    // The ground is 330 x 290.
    public void setCameraPosition() {
        int iCamDestX, iCamDestY;
        // Whenever one axis moves, the other is recomputed with the wider 40 margin. A move on one
        // axis therefore also recentres the other sooner.
        iCamDestX = setCameraPosition(iBallX, iCameraX, GameCanvas.iLCD_WIDTH, 330, 20);
        if (iCameraX != iCamDestX) {
            iCameraX = iCamDestX;
            // The ball's height lifts it on screen by half of iBallZ.
            iCameraY = setCameraPosition(iBallY - iBallZ / 2, iCameraY, GameCanvas.iLCD_HEIGHT, 290, 40);
        }
        iCamDestY = setCameraPosition(iBallY - iBallZ / 2, iCameraY, GameCanvas.iLCD_HEIGHT, 290, 20);
        if (iCameraY != iCamDestY) {
            iCameraY = iCamDestY;
            iCameraX = setCameraPosition(iBallX, iCameraX, GameCanvas.iLCD_WIDTH, 330, 40);
        }
    }

    public void setElasticCameraPosition() {
        int[] nMoveRect = {115, 163, 100, 110};
        int[] nStopPoint = {165, 210};
        int nScreenX = GameCanvas.iLCD_WIDTH;
        int nScreenY = GameCanvas.iLCD_HEIGHT;
        int xPos = iBallX;
        int yPos = iBallY - iBallZ / 2;
        // The easing works on the view centre and converts back to the top-left corner afterwards.
        int nX = iCameraX + nScreenX / 2;
        int nY = iCameraY + nScreenY / 2;
        int nRemX, nRemY;

        // While the ball is in this rectangle, the camera aims at the fixed point (165, 210) and
        // does not follow the ball.
        if (GVUtil.inRect(xPos, yPos, nMoveRect[0], nMoveRect[1], nMoveRect[2], nMoveRect[3])) {
            xPos = nStopPoint[0];
            yPos = nStopPoint[1];
        }

        // Move 15% of the way towards the target each step
        int nDivX = 15;
        // Integer division truncates, so the camera never closes the last 6 pixels. An offset of 6
        // gives 6*15/100 = 0, while 7 gives 1. For a centre at 100 and a target at 200, one step
        // moves 15.
        int nResX = (xPos - nX) * nDivX / 100;
        int nDivY = 15;
        int nResY = (yPos - nY) * nDivY / 100;

        nRemX = nX + nResX;
        nRemY = nY + nResY;

        int nCamX = nRemX - nScreenX / 2;
        int nCamY = nRemY - nScreenY / 2;

        nCamX = Math.min(Math.max(0, nCamX), 330 - GameCanvas.iLCD_WIDTH);
        nCamY = Math.min(Math.max(0, nCamY), 290 - GameCanvas.iLCD_HEIGHT);

        if (iCameraX != nCamX || iCameraY != nCamY) {
            iCameraX = nCamX;
            iCameraY = nCamY;
        }
    }

    public void setCameraPosition(int x, int y) {
        iCameraX = x;
        iCameraY = y;
    }

    public void loadCommonFileData() {
    }

    // Reads big-endian 32-bit values
    public int setArray(int[] ar, byte[] src, int iPos, int length) {
        for (int i = 0; i < length; i++) {
            // The & 0xff stops a sign-extended byte such as 0x80 from setting the upper bits.
            // Bytes 00 00 01 02 give 258. Each value takes 4 bytes, so src needs iPos + 4*length
            // bytes.
            ar[i] = (src[iPos++] & 0xff) << 24;
            ar[i] |= (src[iPos++] & 0xff) << 16;
            ar[i] |= (src[iPos++] & 0xff) << 8;
            ar[i] |= (src[iPos++] & 0xff);
        }
        return iPos;
    }

    public void loadGameData() {
        // This loads only once, until clearGameSprite nulls GAME_CONST.
        if (GAME_CONST == null) {
            int i = 0;
            GAME_CONST = new int[232];
            STR = new String[7];

            // The file layout is 7 newline-terminated strings followed by 232 big-endian ints.
            byte[] pData = GVUtil.readFile("game_data.dat");
            i = loadStringData(pData, STR, i, 7);
            setArray(GAME_CONST, pData, i, 232);
            System.gc();
        }
    }

    // Reads nCount newline-terminated strings and returns the position after them
    public int loadStringData(byte[] pData, String[] pArr, int i, int nCount) {
        int iRet = i;

        int iLen = 0;
        int iStrCnt = 0;
        int iStartPos = i;
        for (int iPos = i; ; iPos++) {
            if ((char) pData[iPos] == '\n') {
                pArr[iStrCnt++] = new String(pData, iStartPos, iLen);
                iStartPos = iPos + 1;
                iRet += iLen + 1;
                iLen = 0;
                if (iStrCnt == nCount) {
                    return iRet;
                }
            } else {
                iLen++;
            }
        }
    }

    public void loadGameSprite() {
        loadGameData();

        // groundSprite is the sentinel for this whole group, and clearGameSprite checks the same
        // field.
        if (groundSprite == null) {
            GVSpriteManager.setChangePal(Settings.iStadium);
            groundSprite = GVSpriteManager.loadSprFileB("ground.pzx");
            stadiumLowSprite = GVSpriteManager.loadSprFileB("stadium_low_" + Settings.iStadium + ".pzx");
            stadiumSprite = GVSpriteManager.loadSprFileB("stadium" + Settings.iStadium + ".pzx");
            skySprite = GVSpriteManager.loadSprFileB("sky" + Settings.iTimeZone + ".pzx");
            uiSprite = GVSpriteManager.loadSprFileB("ui.pzx");
            homerunSprite = GVSpriteManager.loadSprFileB("homerun.pzx");

            effectSprite = GVSpriteManager.loadSprFileB("effect.pzx");
            ballSprite = GVSpriteManager.loadSprFileB("ball.pzx");
            tileSprite = GVSpriteManager.loadSprFileB("tile.pzx");
            sTeamLogo = new Bitmap[2];
            mTeamLogo = new Bitmap[2];

            sTeamLogo[0] = GVUtil.createImage("s" + Settings.iTeam[0]);
            sTeamLogo[1] = GVUtil.createImage("s" + Settings.iTeam[1]);

            mTeamLogo[0] = GVUtil.createImage("m" + Settings.iTeam[0]);
            mTeamLogo[1] = GVUtil.createImage("m" + Settings.iTeam[1]);
            System.gc();
        }
    }

    public void clearGameSprite() {
        if (GAME_CONST != null) {
            GAME_CONST = null;
            STR = null;
        }

        if (groundSprite != null) {
            GVSpriteManager.releaseSprite(groundSprite);
            GVSpriteManager.releaseSprite(stadiumLowSprite);
            GVSpriteManager.releaseSprite(stadiumSprite);
            GVSpriteManager.releaseSprite(skySprite);
            GVSpriteManager.releaseSprite(ballSprite);
            GVSpriteManager.releaseSprite(tileSprite);
            GVSpriteManager.releaseSprite(uiSprite);
            GVSpriteManager.releaseSprite(homerunSprite);
            GVSpriteManager.releaseSprite(effectSprite);

            tileSprite = null;
            ballSprite = null;
            effectSprite = null;
            homerunSprite = null;
            uiSprite = null;
            skySprite = null;
            stadiumSprite = null;
            stadiumLowSprite = null;
            groundSprite = null;
            mTeamLogo = null;
            sTeamLogo = null;

            System.gc();
        }
    }

    public void loadPlayerSprite() {
        if (sdefenderSprite == null) {
            int iAttacker, iDefender;

            // In game type 2, iRaiseType decides the sides: 0 makes team index 1 attack, and any
            // other value makes index 0 attack.
            if (Settings.iGameType == 2) {
                if (Settings.iRaiseType == 0) {
                    iAttacker = 1;
                    iDefender = 0;
                } else {
                    iAttacker = 0;
                    iDefender = 1;
                }
            } else {
                iAttacker = Settings.iAttacker;
                iDefender = Settings.iDefender;
            }

            int nAttackTeam = Settings.iTeam[iAttacker];
            int nDefenderTeam = Settings.iTeam[iDefender];

            drawLoading(40);

            // The palette is switched to the attacking or defending team before each group of
            // loads that follow it.
            GVSpriteManager.setChangePal(nAttackTeam);
            batterSprite = GVSpriteManager.loadSprFileB("batter_big.pzx");
            // The sprite was just reloaded, so the tracked batter type returns to 0. The same
            // applies to the pitcher type below.
            Settings.currentBatterType = 0;

            // In game type 2 with raise type 1, the sbatter and srunner sprites are not loaded.
            // With raise type 0, the spitcher and sdefender sprites are skipped instead.
            if (Settings.iGameType != 2 || Settings.iRaiseType != 1)
                sbatterSprite = GVSpriteManager.loadSprFileB("sbatter" + Settings.iSplayer[iAttacker][1] + ".pzx");

            drawLoading(50);

            GVSpriteManager.setChangePal(nDefenderTeam);
            pitcherSprite = GVSpriteManager.loadSprFileB("pitcher_small.pzx");
            Settings.currentPitcherType = 0;

            if (Settings.iGameType != 2 || Settings.iRaiseType != 0)
                spitcherSprite = GVSpriteManager.loadSprFileB("spitcher" + Settings.iSplayer[iDefender][0] + ".pzx");

            drawLoading(60);
            GVSpriteManager.setChangePal(nAttackTeam);
            runnerSprite = GVSpriteManager.loadSprFileB("runner.pzx");

            drawLoading(65);
            GVSpriteManager.setChangePal(nDefenderTeam);
            defenderSprite = GVSpriteManager.loadSprFileB("defender.pzx");

            drawLoading(70);

            if (Settings.iGameType != 2 || Settings.iRaiseType != 0)
                sdefenderSprite = GVSpriteManager.loadSprFileB("sdefender" + Settings.iSplayer[iDefender][0] + ".pzx");

            drawLoading(75);
            if (Settings.iGameType != 2 || Settings.iRaiseType != 1)
                srunnerSprite = GVSpriteManager.loadSprFileB("srunner" + Settings.iSplayer[iAttacker][1] + ".pzx");

            System.gc();
        }
    }

    public void clearPlayerSprite() {
        // defenderSprite is loaded in every case, so it marks whether the player sprites are
        // present.
        if (defenderSprite != null) {
            GVSpriteManager.releaseSprite(batterSprite);
            GVSpriteManager.releaseSprite(pitcherSprite);
            GVSpriteManager.releaseSprite(sbatterSprite);
            GVSpriteManager.releaseSprite(spitcherSprite);
            GVSpriteManager.releaseSprite(defenderSprite);
            GVSpriteManager.releaseSprite(runnerSprite);
            GVSpriteManager.releaseSprite(sdefenderSprite);
            GVSpriteManager.releaseSprite(srunnerSprite);

            pitcherSprite = null;
            batterSprite = null;
            spitcherSprite = null;
            sbatterSprite = null;
            runnerSprite = null;
            defenderSprite = null;
            srunnerSprite = null;
            sdefenderSprite = null;

            System.gc();
        }
    }

    public void loadResultSprite() {
        if (resultSprite == null) {
            resultSprite = GVSpriteManager.loadSprFileB("result.pzx");
            teamlogoSprite = GVSpriteManager.loadSprFileB("teamlogo.pzx");
            System.gc();
        }
    }

    public void clearResultSprite() {
        if (resultSprite != null) {
            GVSpriteManager.releaseSprite(resultSprite);
            GVSpriteManager.releaseSprite(teamlogoSprite);

            cheerSprite = null;
            resultSprite = null;
            teamlogoSprite = null;

            System.gc();
        }
    }

    public void loadGameFileData() {
        if (PATTERN == null) {
            PATTERN = GVUtil.readFile("pattern.dat");
            System.gc();
        }
    }

    public void clearGameData() {
        if (PATTERN != null) {
            PATTERN = null;
            System.gc();
        }
    }

    public void setBatter(int nMotion, int x) {
        iBatterMotion = nMotion;
        // Left-handed batters that are not super use the motion set 8 entries further on.
        iBatterMotion += (bBatterLeft && !bBatterSuper) ? 8 : 0;
        iBatterX = x;
    }

    public void initPitcherMotion() {
        if (bPitcherUnder) {
            // Super pitchers always start at motion 0. Otherwise, underhand adds 8 and left-handed
            // adds 17, so a left underhand pitcher starts at 25.
            iPitcherDefMotion = bPitcherSuper ? 0 : 8 + (bPitcherLeft ? 17 : 0);
            iPitcherMotion = iPitcherDefMotion;
            iPitcherMotionNb = 7;
        } else {
            iPitcherDefMotion = bPitcherSuper ? 0 : (bPitcherLeft ? 17 : 0);
            iPitcherMotion = iPitcherDefMotion;
            iPitcherMotionNb = 7;
        }
        // -1 marks these as not yet set for the new pitch.
        iSpitchFrame = -1;
        iComBattingTiming = -1;
        bShowPitchEnd = false;
        bHitted = false;
        bPitchError = false;
        bCleanHit = false;
        bSwinged = false;
        bSwing = false;
        bBunt = false;
    }

    void drawScreenScore(int x, int y) {
        // All score elements are placed relative to the pitcher position.
        int iX = PITCHER_X - 57;
        int iY = PITCHER_Y - 64;
        GVDrawer.drawHLine(x + iX + 34, y + iY + 5, 13, 6389150);
        GVDrawer.drawHLine(x + iX + 71, y + iY + 5, 13, 6389150);
        GVSpriteManager.drawImg0(GameCanvas.numberSprite, x + iX + 58, y + iY + 4, 61);
        drawNumber0(x + iX + 52, y + iY + 3, 1, Settings.iInning, -1, 0);
        // iAttackInning indexes the attacking team, which is drawn on the left. 1 - iAttackInning
        // gives the other team.
        GVDrawer.drawImage(sTeamLogo[Settings.iAttackInning], x + iX + 33, y + iY + 9);
        GVDrawer.drawImage(sTeamLogo[1 - Settings.iAttackInning], x + iX + 82, y + iY + 9);
        // A two-digit score is drawn 3 pixels further right.
        drawNumber0(x + iX + (Settings.iTotalScore[Settings.iAttackInning] < 10 ? 44 : 47), y + iY + 9, 1, Settings.iTotalScore[Settings.iAttackInning], -1, 10);
        drawNumber0(x + iX + (Settings.iTotalScore[1 - Settings.iAttackInning] < 10 ? 73 : 76), y + iY + 9, 1, Settings.iTotalScore[1 - Settings.iAttackInning], -1, 10);
        // The white marker moves 29 pixels right for each step of iInningCnt.
        GVDrawer.drawHLine(x + iX + 41 + Settings.iInningCnt * 29, y + iY + 17, 11, (255 << 16) | (255 << 8) | 255);
        this.iCurScreen = 2;
    }

    void drawFrameImage(GVSprite spr, int x, int y, int nFrame, GVSprite arr, int[] Mode, int nStart, int nSize) {
        // The game offset is added here, so drawFrameImage0 takes screen coordinates.
        drawFrameImage0(spr, x + GameCanvas.iGAME_OFF_X, y + GameCanvas.iGAME_OFF_Y, nFrame, arr, Mode, nStart, nSize);
    }

    // Draws an image centred in each attach box of the frame (index -1 skips the box), then the frame itself
    void drawFrameImage0(GVSprite spr, int x, int y, int nFrame, GVSprite arr, int[] Mode, int nStart, int nSize) {
        int nAttachCount = spr.fd[nFrame].aCnt;
        int[] rectBuf = new int[4];
        if (nAttachCount > 0) {
            for (int j = 0; j < nAttachCount; j++) {
                // Mode maps an attach box to an image index. Without Mode, the index is nStart +
                // j.
                int nMapOrg = (Mode != null) ? Mode[nStart + j] : (nStart + j);

                if (nMapOrg != -1) {
                    rectBuf[0] = spr.fd[nFrame].aX[j];
                    rectBuf[1] = spr.fd[nFrame].aY[j];
                    rectBuf[2] = spr.fd[nFrame].aW[j];
                    rectBuf[3] = spr.fd[nFrame].aH[j];

                    int nImgOrg = nMapOrg;
                    int w = arr.tongImgW[nImgOrg], h = arr.tongImgH[nImgOrg];
                    // Centring example: a box 20 wide with an image 10 wide draws the image 5
                    // pixels in.
                    GVSpriteManager.drawImg0(arr, x + rectBuf[0] + (rectBuf[2] - w) / 2, y + rectBuf[1] + (rectBuf[3] - h) / 2, nImgOrg);
                }
            }
        }
        // The frame is drawn last, so it covers the attached images.
        GVSpriteManager.drawFrame0(spr, x, y, nFrame);
    }

}
