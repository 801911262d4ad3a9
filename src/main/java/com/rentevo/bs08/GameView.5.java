package com.rentevo.bs08;

import android.graphics.Bitmap;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {

    boolean isStarted = false;
    public boolean isDestroying;

    public final int[][] BASE_POS;

    public String[] STR;
    public String sPitcherName;
    public String sBatterName;
    public String[] STR_SOUND_LEVEL;

    public Bitmap[] mTeamLogo;
    public Bitmap[] sTeamLogo;
    public int iState;


    public int loadCount;
    public int iMenuX;
    public int iMenuY;
    public int iCurBatterOrder;

    public int iATK_X, iATK_Y;
    public int iBatterX;
    public int iBatterY;
    public int iPitchChangeTick;
    public int iPitchBallSpeed;
    public int iPitchBallType;
    public int iPitchX;
    public int iPitchY;
    public int iPitchTotalTick;
    public boolean bBatterSuper;
    public int iBatterMotion;
    public int iBatterHr;
    public int iBatterRbi;
    public int iBatterAvr;
    public int iDecisionViewCnt;
    public int iDecisionDefender;

    // defender =================================================
    public GVSprite defenderSprite;
    public GVSprite sdefenderSprite;
    public int[] iChangeList;
    public int iChangeIdx;
    public int iChangeTop = 0;
    public int iChangeListNb;
    public int PITCHER_X;
    public int PITCHER_Y;
    public int PITCH_START_Y;
    public int PITCH_END_Y;
    public int[][] BALL_POS;
    public int STRIKE_ZONE_X;
    public int STRIKE_ZONE_Y;
    public int STRIKE_ZONE_W;
    public int[] iBallTypeOnKey;

    // runner ===================================================
    public GVSprite runnerSprite;
    public GVSprite srunnerSprite;

    // ==========================================================
    public int iBallZ;
    public int iBallY;
    public int iBallX;
    public int STRIKE_CENTER_X;
    public int STRIKE_CENTER_Y;

    public boolean bRaiseBatter;
    public boolean bRaisePitcher;
    public boolean bPitcherSuper;
    public boolean bGroundRuleDouble;
    public boolean bBound;
    public boolean bDefenderHasBall;
    public boolean b3Bunt;
    public boolean bFoul;
    public boolean bCleanHit;

    public int[][] iHomerunEffectPos;
    public int iHomerunAniCnt;

    public boolean bHitted;
    public boolean bDefenseEnd;
    public boolean bHideBall;
    public boolean bPopupOn;
    public boolean bBatterLeft;
    public boolean bGameHelpOn;

    public int iLastBallX;

    public int iLastBallY;

    public boolean bHomerun;

    public int[][] defenderInfo;

    boolean isLoadingPlayer;

    public int iErrorViewCnt;
    public int iErrorViewDefender;

    public int iGameMenuIdx;
    public boolean bGameMenuOn;
    public int iScoreViewCnt;

    public int iDecision;
    public boolean bShowPitchEnd;
    public int iCameraX;
    public int iCameraY;
    public int iPlayerInfoX;
    public int iPlayerInfoY;
    public int iPopupKind;

    public int iPitcherWin;
    public int iPitcherLost;
    public int iPitcherEra;

    public GVSprite uiSprite;
    public GVSprite ballSprite;
    public GVSprite effectSprite;
    public GVSprite sbatterSprite;
    public GVSprite spitcherSprite;
    public GVSprite homerunSprite;

    public int iPitcherBallTypeNb;

    @Override
    public void draw() {
        // Once teardown starts, nothing is drawn at all, so no sprite or bitmap is touched while
        // it may be going away.
        if (isDestroying) {
            return;
        }
        // The first call after creation only sets the flag and returns, so the first frame is
        // always blank; later calls draw normally.
        if (!isStarted) {
            isStarted = true;
            return;
        }


        // The loading banner is not a separate mode: the method keeps going, so the state switch
        // below can still draw over this frame. loadCount goes up by one on every frame drawn
        // while loading.
        if (isLoadingPlayer) {

            if (iState == 60
                    || iState == 83)
                drawDefenseScreen(true);
            else
                drawAttackScreen(Settings.iStadium);

            GODrawer.fillRect0(0, GameCanvas.iLCD_HEIGHT / 2, GameCanvas.iLCD_WIDTH, 12, 0);
            GODrawer.setCurrentFont(0);
            GODrawer.drawString("Loading Player", GameCanvas.iLCD_WIDTH / 2, GameCanvas.iLCD_HEIGHT / 2 + 2, 0xF0000);
            loadCount++;

        }

        // Everything below, pause menu and popups included, is drawn only once the current state
        // has counted at least one tick, or while the game menu is open.
        if (iStateCount > 0 || bGameMenuOn) {

            switch (iState) {
                case 60: {
                    // With the menu open but iStateCount still 0, this state draws nothing, not
                    // even the menu backdrop.
                    if (iStateCount < 1)
                        return;
                    drawDefenseScreen(true);
                    GVSpriteManager.drawFrame0(uiSprite, iMenuX, iMenuY, 0, 394);
                    GVSpriteManager.drawFrame0(uiSprite, iMenuX, iMenuY, 1, 407);
                    GODrawer.setCurrentFont(0);

                    GVDrawer.drawImage(sTeamLogo[Settings.iAttackInning], iMenuX + 34, iMenuY + 156);
                    GVDrawer.drawImage(sTeamLogo[1 - Settings.iAttackInning], iMenuX + 34, iMenuY + 166);

                    if (!Settings.bGameEnd[Settings.iGameType]) {
                        GVDrawer.drawImage(mTeamLogo[Settings.iAttacker], iMenuX + 35, iMenuY + 25);
                    }

                    int x = 23;
                    int y = 135;
                    int startNb;
                    // The line score shows nine innings at a time. Up to inning 9 it starts at 1;
                    // later the window slides so the current inning is the last column. Example:
                    // iInning 12 gives startNb 4, columns 4 to 12.
                    if (Settings.iInning < 10) {
                        startNb = 1;
                    } else {
                        startNb = Settings.iInning - 8;
                    }

                    if (!Settings.bGameEnd[Settings.iGameType]) {
                        // The marker column is (iInning - startNb), so past inning 9 it always
                        // sits in the ninth column (x + 22 + 80).
                        GVSpriteManager.drawImg(uiSprite, x + 22 + (Settings.iInning - startNb) * 10, y + 6, 66);
                        // The highlight box moves down 8 pixels per step of iInningCnt, picking
                        // the row for the current half of the inning.
                        GVDrawer.drawRect(x + 20 + (Settings.iInning - startNb) * 10, 156
                                + (Settings.iInningCnt * 8), 11, 9, 0xFFE600);
                    }
                    int i;
                    for (i = 0; i < 9; i++) {

                        // Inning labels use three offset sets by digit count so one-, two- and
                        // higher-digit numbers stay centred in their 10-pixel columns.
                        if (startNb + i < 10) {
                            drawNumber(x + 23 + i * 10, y + 13, 1, startNb + i, -1, 20);
                        } else if (startNb + i < 20) {
                            drawNumber(x + 25 + i * 10, y + 13, -1, startNb + i, -1, 20);
                        } else {
                            drawNumber(x + 26 + i * 10, y + 15, 1, startNb + i, -1, 0);
                        }
                        // Scores are drawn only up to the current inning. The second row for the
                        // current inning stays blank while iInningCnt is 0.
                        if (startNb + i <= Settings.iInning) {
                            // Values of 10 or more start 2 pixels further right (26 instead of 24)
                            // so the wider number stays in its cell.
                            drawNumber(x + ((Settings.iScore[i][Settings.iAttackInning] < 10 ? 24 : 26) + i * 10),
                                    y + 23, 1, Settings.iScore[i][Settings.iAttackInning], -1, 0);
                            if ((startNb + i != Settings.iInning) || (Settings.iInningCnt != 0))
                                drawNumber(
                                        x
                                                + ((Settings.iScore[i][1 - Settings.iAttackInning] < 10 ? 24 : 26) + i
                                                * 10), y + 31, 1,
                                        Settings.iScore[i][1 - Settings.iAttackInning], -1, 0);
                        }
                    }
                    drawNumber(x + ((Settings.iTotalScore[Settings.iAttackInning] < 10 ? 24 : 26)) + 90, y + 23, 1,
                            Settings.iTotalScore[Settings.iAttackInning], -1, 0);
                    drawNumber(x + ((Settings.iTotalScore[1 - Settings.iAttackInning] < 10 ? 24 : 26)) + 90, y + 31, 1,
                            Settings.iTotalScore[1 - Settings.iAttackInning], -1, 0);

                    drawClock(iMenuX + 75, iMenuY + 26);

                    if (!Settings.bGameEnd[Settings.iGameType]) {
                        for (i = 0; i < 3; i++) {
                            // The next three batters wrap round the nine-man order: if the current
                            // batter is 7, slots 7, 8 and 0 are listed, shown as 8, 9 and 1.
                            int tNb = (Settings.iCurBatter[Settings.iAttacker] + i) % 9;
                            int tAvr;
                            int tIdx = getBatterIdx(Settings.iAttacker, tNb, false, true);
                            int tSeasonIdx = getBatterIdx(Settings.iAttacker, tNb, true, true);
                            String s;
                            // A batter whose index matches iRaiseIdx[1] always shows iRaiseName[1]
                            // and an average worked out from iRaiseHit and iRaiseAtBat, whatever
                            // the game type.
                            if (tIdx == Settings.iRaiseIdx[1]) {
                                s = Settings.iRaiseName[1];
                                tAvr = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);
                            } else {
                                if (Settings.iGameType == 1 && tSeasonIdx < 104) {
                                    s = GameCanvas.PLAYER_NAME[tSeasonIdx];
                                    if (Settings.iAttacker == 0) {
                                        int teamNb = (Settings.iCurBatter[Settings.iAttacker] + i) % 9;
                                        tAvr = getTeamData(1, getCurBatterOrder(teamNb), 10);
                                    } else {
                                        int iDataBegin = tSeasonIdx * 4;
                                        // Each batter record is 4 bytes, low byte first, at
                                        // tSeasonIdx * 4. Bits 2 to 10 hold the average (0 to
                                        // 511).
                                        int iBatterData = (GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24
                                                | (GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16
                                                | (GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8
                                                | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;
                                        tAvr = iBatterData >> 2 & 0x1ff;
                                    }
                                } else {
                                    // Outside the branch above, the name and average come from
                                    // tIdx, not tSeasonIdx.
                                    int iDataBegin = tIdx * 4;
                                    int iBatterData = (GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24
                                            | (GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16
                                            | (GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8
                                            | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;

                                    s = GameCanvas.PLAYER_NAME[tIdx];
                                    tAvr = iBatterData >> 2 & 0x1ff;
                                }
                            }
                            GODrawer.drawString(((tNb + 1) + ""), GameCanvas.iGAME_OFF_X + 36, GameCanvas.iGAME_OFF_Y + 62 + i
                                    * 17, 0x0F0F);
                            GODrawer.drawString(s, GameCanvas.iGAME_OFF_X + 80, GameCanvas.iGAME_OFF_Y + 62 + i * 17,
                                    0xF0F00);
                            drawAvr(GameCanvas.iGAME_OFF_X + 113, GameCanvas.iGAME_OFF_Y + 62 + i * 17, tAvr, -1,
                                    (Settings.iAttacker == 0 ? 0xffffff : 0xffff00), 0x0F0F);
                        }
                    }
                    break;
                }

                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 71: {
                    drawAttackScreen(Settings.iStadium);
                    drawRunnerWindow();
                    if (iState != 68)
                        drawPitcherFreme();

                    // ball =========================================
                    if (iState == 65 || iState == 71) {
                        int iSuperBallSize = 0;
                        int iBallSize;
                        if (iState == 65) {
                            // Pitch types 9 and up use their own sprites. The comment below means
                            // the pitch path is split into thirds; the frame offset is capped at
                            // 2, so it runs 0, 1, 2.
                            if (iPitchBallType >= 9) {
                                // 부위별로 3등분
                                int eTick = (PITCH_END_Y - PITCH_START_Y) / 3;
                                iSuperBallSize = Math.min(2, (iBallY - PITCH_START_Y) / eTick);
                            }
                            // The ball grows one size per quarter of the pitch path. Example:
                            // PITCH_START_Y 100, PITCH_END_Y 200 gives eTick 25, and iBallY 150
                            // gives size 2 + 2 = 4. The path must be at least 4 pixels long (3 for
                            // the split above), or eTick is 0 and the division throws
                            // ArithmeticException.
                            int eTick = (PITCH_END_Y - PITCH_START_Y) / 4;
                            iBallSize = 2 + (iBallY - PITCH_START_Y) / eTick;
                        } else {
                            iBallSize = 3;
                        }
                        // A ball above PITCH_START_Y would give a negative result; the floor keeps
                        // the tongImgW index from going below 0.
                        iBallSize = Math.max(0, iBallSize);

                        int iBallWidth = ballSprite.tongImgW[iBallSize];

                        if (iState == 65) {
                            // During the contact frame (motion % 8 == 4) of a hit that landed
                            // inside the strike zone, the flying ball is not drawn here; the block
                            // below draws it at a fixed spot instead.
                            if ((iBatterMotion % 8 != 4)
                                    || !bHitted
                                    || !GVUtil.inRect(iLastBallX, iLastBallY, STRIKE_ZONE_X, STRIKE_ZONE_Y,
                                    STRIKE_ZONE_W, STRIKE_ZONE_W)) {
                                // Type 11 shows its extra overlay only for ticks iPitchChangeTick
                                // + 1 to + 7: frame 18 for the first five, 19 for the last two.
                                // Outside that window it is drawn as a plain ball by the last
                                // branch.
                                if (iPitchBallType == 11
                                        && (iStateCount > iPitchChangeTick && iStateCount <= iPitchChangeTick + 5
                                        + 2)) {
                                    // Every ball has a grey ground shadow at (iBallX, iBallY), as
                                    // wide as the sprite rounded down to even and half as tall.
                                    // The sprite is drawn iBallZ pixels above it.
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);

                                    GVSpriteManager.drawFrame0(ballSprite, iBallX, iBallY - iBallZ, iBallSize);
                                    GVSpriteManager.drawFrame0(spitcherSprite, iBallX, iBallY - iBallZ,
                                            (iStateCount <= (iPitchChangeTick + 5)) ? 18 : 19);
                                } else if (iPitchBallType == 10) {
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);
                                    GVSpriteManager.drawFrame0(spitcherSprite, iBallX, iBallY - iBallZ, 16
                                            + iSuperBallSize);
                                } else if (iPitchBallType == 9) {
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);
                                    GVSpriteManager.drawFrame0(spitcherSprite, iBallX, iBallY - iBallZ, 18
                                            + iSuperBallSize);
                                } else {
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);
                                    GVSpriteManager.drawFrame0(ballSprite, iBallX, iBallY - iBallZ, iBallSize);
                                }
                            }
                        } else {
                            GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360, 0x555555);
                            GVSpriteManager.drawFrame0(ballSprite, iBallX, iBallY - iBallZ, iBallSize);
                        }
                    }

                    // batter =======================================
                    if (iState != 67) {
                        // The batter is hidden only in state 67. A super batter always uses its
                        // own sprite and skips the raise-mode frame choice.
                        if (bBatterSuper) {
                            GVSpriteManager.drawFrame0(sbatterSprite, iBatterX, iBatterY, iBatterMotion);
                        } else {
                            if (Settings.bHasRaiseMode[1])
                                drawBatterFrame(iBatterX, iBatterY, iBatterMotion, bRaiseBatter ? 1 : 0, 0);
                            else
                                drawBatterFrame(iBatterX, iBatterY, iBatterMotion, 0, 0);
                        }
                        // Motion frames 4 and 5 of each 8-frame cycle get the clean-hit flash. A
                        // super batter picks a mirrored variant by bBatterLeft.
                        if (bCleanHit) {
                            if (iBatterMotion % 8 == 4) {
                                GVSpriteManager.drawFrame0(effectSprite, iLastBallX, iLastBallY,
                                        bBatterSuper ? (bBatterLeft ? 10 : 2) : 0);
                            } else if (iBatterMotion % 8 == 5) {
                                GVSpriteManager.drawFrame0(effectSprite, iLastBallX, iLastBallY,
                                        bBatterSuper ? (bBatterLeft ? 11 : 3) : 1);
                            }
                        }
                    }

                    if (iBatterMotion % 8 == 4) {
                        if (bHitted) {
                            if (GVUtil.inRect(iLastBallX, iLastBallY, STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W,
                                    STRIKE_ZONE_W)) {
                                // This shadow uses the width of ball frame 6 whatever the ball's
                                // real size.
                                GVDrawer.fillArc(iBallX, iBallY, ballSprite.tongImgW[6] / 2 * 2, ballSprite.tongImgW[6] / 2,
                                        0, 360, 0x555555);
                                GVSpriteManager.drawFrame0(ballSprite, iLastBallX, STRIKE_CENTER_Y - 6, 9);
                            }
                        }
                    }

                    // if decision
                    if ((!Settings.bMyAttack && (iState == 63))
                            || (iState == 66 && bShowPitchEnd)
                    ) {
                        GVDrawer.drawRect0(STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W, STRIKE_ZONE_W, 0xff0000);
                        if (iState == 63) {
                            GVSpriteManager.drawImg0(uiSprite, iPitchX, iPitchY, 48, 0xff0000);
                            GVSpriteManager.drawImg0(uiSprite, STRIKE_CENTER_X,
                                    STRIKE_ZONE_Y - 7, (iPitchBallType >= 9) ? 65
                                            : 5 + iPitchBallType, 0xF0F00);

                        } else {
                            GVSpriteManager.drawImg0(uiSprite, iPitchX, iPitchY, 48, 0xff0000);
                            // BALL_POS rows are x, y and height; subtracting the height lifts the
                            // icon above its ground point. iPitchTotalTick must be a valid row.
                            GVSpriteManager.drawImg0(uiSprite, BALL_POS[iPitchTotalTick][0], BALL_POS[iPitchTotalTick][1]
                                    - BALL_POS[iPitchTotalTick][2], 49, 0xff0000);


                            GVSpriteManager.drawImg0(uiSprite, STRIKE_CENTER_X, STRIKE_ZONE_Y - 10,
                                    iDecision, 0xF0F00);

                            GVSpriteManager.drawImg0(uiSprite, STRIKE_ZONE_X + 15, STRIKE_ZONE_Y - 19, 64);
                            // The shown speed is iPitchBallSpeed scaled by 10/12 with integer
                            // division: 150 is shown as 125, 100 as 83.
                            drawNumber0(STRIKE_ZONE_X + 7, STRIKE_ZONE_Y - 20, -1, (iPitchBallSpeed * 10) / 12, -1,
                                    51);

                            if (iDecision == 60) {
                                GVSpriteManager.drawFrame0(effectSprite, iBatterX, iBatterY, (bBatterLeft ? 1 : 0) + 5);
                            }

                        }

                    }

                    GVSpriteManager.drawFrame0(uiSprite, (bBatterLeft ? 0 : (GameCanvas.iLCD_WIDTH - 39)),
                            GameCanvas.iLCD_HEIGHT - 60, (bBatterLeft ? 12 : 4), 432);

                    // The count panel flips to the left edge when bBatterLeft is set, and the
                    // icons then step left (-8) instead of right. At most three icons per row are
                    // drawn, whatever the counts.
                    int iBallCntStartX = bBatterLeft ? 20 : GameCanvas.iLCD_WIDTH - 27;
                    int iBallCntStartY = GameCanvas.iLCD_HEIGHT - 41;
                    int iGapX = bBatterLeft ? -8 : 8;
                    int i;
                    for (i = 0; i < 3; i++) {
                        if (i < Settings.iBallCnt) {
                            GVSpriteManager.drawImg0(uiSprite, iBallCntStartX + i * iGapX, iBallCntStartY - 15, 40);
                        }
                        if (i < Settings.iStrikeCnt) {
                            GVSpriteManager.drawImg0(uiSprite, iBallCntStartX + i * iGapX, iBallCntStartY + 10 - 15, 39);
                        }
                        if (i < Settings.iOutCnt) {
                            GVSpriteManager.drawImg0(uiSprite, iBallCntStartX + i * iGapX, iBallCntStartY + 20 - 15, 41);
                        }
                    }

                    // pitch selection
                    if (iState == 62 && Settings.bMyDefense) {
                        int tNumber;
                        // One extra menu row is counted for the super pitch only when the pitcher
                        // is super, iSplayer[iDefender][0] is above 3 and super balls remain. A
                        // count of exactly 5 selects the shorter panel (frame 5, rows from y +
                        // 23); any other count uses frame 6 and y + 31.
                        if (bPitcherSuper && Settings.iSplayer[Settings.iDefender][0] > 3
                                && Settings.iSuperBallNb[Settings.iDefender] > 0) {
                            tNumber = iPitcherBallTypeNb + 1;
                        } else {
                            tNumber = iPitcherBallTypeNb;
                        }

                        int cnt = 0;
                        int iY = (tNumber == 5 ? 23 : 31);

                        GVSpriteManager.drawFrame0(uiSprite, PITCHER_X - 60, PITCHER_Y - 64, (tNumber == 5 ? 5 : 6),
                                (tNumber == 5 ? 436 : 440));
                        // ball type
                        for (i = 0; i < 5; i++) {
                            // Slot 4 is also shown when a super ball is available, even if
                            // iBallTypeOnKey[4] is -1. Slots with -1 are skipped, and cnt packs
                            // the rest into rows with no gaps.
                            if (iBallTypeOnKey[i] != -1 || (i == 4 && bPitcherSuper && Settings.iSuperBallNb[Settings.iDefender] > 0)) { // 투수가 가지고 있는 구종
                                GVSpriteManager.drawImg0(uiSprite, PITCHER_X - 60 + 69, PITCHER_Y - 64 + iY + cnt * 8,
                                        i + 0);

                                if (i == 4 && bPitcherSuper && Settings.iSuperBallNb[Settings.iDefender] > 0) {
                                    GVSpriteManager.drawImg0(uiSprite, PITCHER_X - 60 + 91, PITCHER_Y - 64 + iY + 1
                                            + cnt * 8, 65, 0xF0F00);

                                } else {
                                    GVSpriteManager.drawImg0(uiSprite, PITCHER_X - 60 + 91, PITCHER_Y - 64 + iY + 1
                                            + cnt * 8, iBallTypeOnKey[i] + 5, 0xF0F00);
                                }

                                GVSpriteManager.drawFrame0(uiSprite, PITCHER_X - 60, PITCHER_Y - 64, i + 13);

                                cnt++;
                            }
                        }

                    }

                    if (iState == 61) // player info
                    {
                        GODrawer.setCurrentFont(1);
                        GVSpriteManager.drawFrame0(uiSprite, iPlayerInfoX, iPlayerInfoY, ((Settings.bMyAttack) ? 0 : 1) + 2,
                                424);

                        int tPitcherEra = iPitcherEra;
                        int tPitcherWin = iPitcherWin;
                        int tPitcherLost = iPitcherLost;

                        int tBatterHr = iBatterHr;
                        int tBatterRbi = iBatterRbi;
                        int tBatterAvr = iBatterAvr;

                        // Stats default to the stored fields; a raise pitcher's ERA is replaced by
                        // one worked out from iRaiseEr and iRaiseOuts.
                        if (bRaisePitcher) {
                            tPitcherEra = getEra(Settings.iRaiseEr, Settings.iRaiseOuts);
                        }

                        // In game type 1 the side whose player is neither raise nor super shows
                        // team data instead of the stored fields.
                        if (Settings.iGameType == 1) {
                            if (Settings.bMyAttack) {
                                if (!bRaiseBatter && !bBatterSuper) {
                                    tBatterAvr = getTeamData(1, iCurBatterOrder, 10);
                                    tBatterHr = getTeamData(1, iCurBatterOrder, 9);
                                    tBatterRbi = getTeamData(1, iCurBatterOrder, 8);
                                }
                            } else {
                                if (!bRaisePitcher && !bPitcherSuper) {
                                    tPitcherEra = getTeamData(0, Settings.iCurPitcher[0], 5);
                                    tPitcherWin = getTeamData(0, Settings.iCurPitcher[0], 0);
                                    tPitcherLost = getTeamData(0, Settings.iCurPitcher[0], 1);
                                }
                            }
                        }

                        GODrawer.drawString(sPitcherName, iPlayerInfoX + 37, iPlayerInfoY + 25, 0xF0000);
                        GODrawer.drawString(sBatterName, iPlayerInfoX + 37, iPlayerInfoY + 66, 0xF0000);

                        drawEra(iPlayerInfoX + 49, iPlayerInfoY + 9, tPitcherEra, 0, 0xDBFFFF, -1);
                        drawNumber0(iPlayerInfoX + 18, iPlayerInfoY + 16, 1, tPitcherWin, -1, 0);
                        drawNumber0(iPlayerInfoX + 46, iPlayerInfoY + 16, 1, tPitcherLost, -1, 0);

                        drawNumber0(iPlayerInfoX + 5, iPlayerInfoY + 49, 1, Settings.iCurBatter[Settings.iAttacker] + 1,
                                -1, 0);
                        // Averages below 1000 are drawn as a dot and three digits, so 287 becomes
                        // ".287". Values of 1000 or more always draw the same fixed figure: a 1, a
                        // dot and a zero field, whatever the exact value.
                        if (tBatterAvr < 1000) {
                            GVDrawer.fillRect0(iPlayerInfoX + 49, iPlayerInfoY + 53, 1, 1, 0xDBFFFF);
                            drawNumber0(iPlayerInfoX + 59, iPlayerInfoY + 49, 1, tBatterAvr, 3, 0);
                        } else {
                            drawNumber0(iPlayerInfoX + 49, iPlayerInfoY + 49, 1, 1, 1, 0);
                            GVDrawer.fillRect0(iPlayerInfoX + 52, iPlayerInfoY + 53, 1, 1, 0xDBFFFF);
                            drawNumber0(iPlayerInfoX + 59, iPlayerInfoY + 49, 1, 0, 2, 0);
                        }

                        drawNumber0(iPlayerInfoX + 20, iPlayerInfoY + 56, 1, tBatterHr, -1, 0);
                        drawNumber0(iPlayerInfoX + 55, iPlayerInfoY + 56, 1, tBatterRbi, -1, 0);
                    }

                    // Change ==============================================================
                    if (iState == 69) // change
                    {
                        // nameX and nameY are not used by either branch below.
                        int nameX = iATK_X + 59, nameY = iATK_Y + 44;

                        GODrawer.setCurrentFont(1);

                        if (Settings.bMyAttack) {
                            GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 120, PITCHER_Y - 56, 7, 443);

                            // The change list shows a three-row window starting at iChangeTop, cut
                            // short at iChangeListNb. Rows are 22 pixels apart counted from the
                            // window top, so scrolling only needs iChangeTop to move.
                            for (i = iChangeTop; i < Math.min(iChangeTop + 3, iChangeListNb); i++) {

                                // Batter change entries are looked up with an offset of 9 added to
                                // iChangeList[i].
                                int idx = getBatterIdx(0, iChangeList[i] + 9, false, true);
                                int seasonIdx = getBatterIdx(0, iChangeList[i] + 9, true, true);

                                int iDataBegin = idx * 4;
                                int iBatterData = (((int) GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24)
                                        | (((int) GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16)
                                        | (((int) GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8)
                                        | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;

                                // Bit 0 of the record is the super flag, bits 11 to 17 the home
                                // runs (0 to 127), bits 25 and 26 the speed (0 to 3).
                                boolean bsuper = (iBatterData >> 0 & 1) == 1;

                                String s;
                                int avr, hr;
                                // Game type 1 takes name and stats from season data only for
                                // non-super players; super players always use the packed record.
                                if (Settings.iGameType == 1 && !bsuper) {
                                    s = GameCanvas.PLAYER_NAME[seasonIdx];
                                    avr = getTeamData(1, iChangeList[i] + 9, 10);
                                    hr = getTeamData(1, iChangeList[i] + 9, 9);
                                } else {
                                    avr = iBatterData >> 2 & 0x1ff;
                                    hr = iBatterData >> 11 & 0x7f;
                                    s = GameCanvas.PLAYER_NAME[idx];
                                }
                                int speed = iBatterData >> 25 & 3;

                                GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56 + (i - iChangeTop)
                                        * 22, 18, 464);

                                if (i == iChangeIdx) {
                                    if (bsuper) {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 10, 454);
                                    } else {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 8, 448);
                                    }
                                }
                                GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH - 43, PITCHER_Y + 5 + (i - iChangeTop) * 22, 1, 1,
                                        0xDBFFFF);
                                drawNumber0(GameCanvas.iLCD_WIDTH - 47, PITCHER_Y + 1 + (i - iChangeTop) * 22, 1, avr, 3, 0);

                                drawNumber0(GameCanvas.iLCD_WIDTH - 20, PITCHER_Y + 1 + (i - iChangeTop) * 22, 1, hr, -1, 0);
                                // The selected super row uses its own frame and skips the bars.
                                // Otherwise speed + 1 bars are drawn, each 3 pixels right and 2
                                // taller: speed 2 gives bars of height 2, 4 and 6.
                                if ((i != iChangeIdx) || !bsuper) {
                                    for (int j = 0; j <= speed; j++) {
                                        GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH - 76 + j * 3, PITCHER_Y + 17 + (i - iChangeTop)
                                                * 22 - j * 2, 2, 2 + j * 2, 0xFF0012);
                                    }
                                }
                                GODrawer.drawString(s, GameCanvas.iLCD_WIDTH - 32, PITCHER_Y + 11 + (i - iChangeTop) * 22,
                                        0xF0000);
                            }
                        } else {
                            GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 120, PITCHER_Y - 56, 7, 443);

                            for (i = iChangeTop; i < Math.min(iChangeTop + 3, iChangeListNb); i++) {
                                int idx = getPitcherIdx(0, iChangeList[i], false);
                                int seasonIdx = getPitcherIdx(0, iChangeList[i], true);

                                // Pitcher records are 6 bytes each and start at byte 440 for index
                                // 110: index 110 reads from 440, index 111 from 446. Indices below
                                // 110 would read into the batter records.
                                int iDataBegin = (idx - 110) * 6 + 440;
                                int iPitcherData = ((GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24)
                                        | ((GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16)
                                        | ((GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8)
                                        | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;

                                int iSeasonDataBegin = (seasonIdx - 110) * 6
                                        + 440;
                                int iSeasonPitcherData = ((GameCanvas.PLAYER_DATA[iSeasonDataBegin + 3] & 0xff) << 24)
                                        | ((GameCanvas.PLAYER_DATA[iSeasonDataBegin + 2] & 0xff) << 16)
                                        | ((GameCanvas.PLAYER_DATA[iSeasonDataBegin + 1] & 0xff) << 8)
                                        | GameCanvas.PLAYER_DATA[iSeasonDataBegin] & 0xff;

                                // The super flag comes from the current record, not the season
                                // one.
                                boolean bsuper = (iPitcherData >> 0 & 1) == 1;

                                String s;
                                int era, hp;
                                if (idx == Settings.iRaiseIdx[0]) {
                                    era = getEra(Settings.iRaiseEr, Settings.iRaiseOuts);
                                    hp = getRaiseStat(0, 2, true, true);
                                    // Raise stamina is mapped to 0 to 3 bars: (hp - 100) / 130,
                                    // clamped. Example: 400 gives 300 / 130 = 2; anything below
                                    // 230 gives 0.
                                    hp = Math.min(3, Math.max(0, (hp - 100) / 130));
                                    s = Settings.iRaiseName[0];
                                } else if (Settings.iGameType == 1 && !bsuper) {
                                    era = getTeamData(0, iChangeList[i], 5);
                                    hp = iSeasonPitcherData >> 26 & 3;
                                    s = GameCanvas.PLAYER_NAME[seasonIdx];
                                } else {
                                    // The packed pitcher record keeps ERA in bits 3 to 11 (0 to
                                    // 511) and stamina in bits 26 and 27 (0 to 3).
                                    era = iPitcherData >> 3 & 0x1ff;
                                    hp = iPitcherData >> 26 & 3;
                                    s = GameCanvas.PLAYER_NAME[idx];
                                }

                                GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56 + (i - iChangeTop)
                                        * 22, 19, 464);

                                if (i == iChangeIdx) {
                                    if (bsuper) {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 10, 454);
                                    } else {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 9, 448);
                                    }
                                }
                                drawEra(GameCanvas.iLCD_WIDTH - 27, PITCHER_Y + 1 + (i - iChangeTop) * 22, era, 0, 0xDBFFFF,
                                        -1);

                                if ((i != iChangeIdx) || !bsuper) {
                                    for (int j = 0; j <= Math.min(3, hp); j++) {
                                        GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH - 76 + j * 3, PITCHER_Y + 17 + (i - iChangeTop)
                                                * 22 - j * 2, 2, 2 + j * 2, 0xFF0012);
                                    }
                                }
                                GODrawer.drawString(s, GameCanvas.iLCD_WIDTH - 32, PITCHER_Y + 11 + (i - iChangeTop) * 22,
                                        0xF0000);
                            }
                        }
                    }

                    GVSpriteManager.drawImg0(uiSprite, 1, GameCanvas.iLCD_HEIGHT - 15 - 1, 42, 0xF00F);

                    // The right-hand icon is drawn only in states 61 to 63, not in game type 2
                    // with iRaiseType 1 or with iRaiseType 0 and iRaisePosition 1, and not while
                    // the game menu is open.
                    if ((iState != 61 && iState != 62 && iState != 63)
                            || (Settings.iGameType == 2
                            && (Settings.iRaiseType == 1 || (Settings.iRaiseType == 0 && Settings.iRaisePosition == 1)))
                            || bGameMenuOn)
                        break;

                    GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH - 1, GameCanvas.iLCD_HEIGHT - 15 - 1, 43, 0xF0F0);

                    break;
                }
                case 72: {
                    drawDefenseScreen(true);

                    int i;
                    for (i = 0; i < 9; i++) {
                        if (iErrorViewCnt > 0) {
                            // World positions become screen positions by subtracting the camera
                            // offset; the same rule holds for every sprite in this state.
                            GVSpriteManager.drawFrame0(effectSprite, -iCameraX
                                            + defenderInfo[iErrorViewDefender][0],
                                    -iCameraY + defenderInfo[iErrorViewDefender][1], 4);
                        }

                        // Defender 0 uses the super sprite when bPitcherSuper is set; the others
                        // always use the normal one.
                        if (i == 0 && bPitcherSuper) {
                            GVSpriteManager.drawFrame0(sdefenderSprite, -iCameraX
                                            + defenderInfo[i][0],
                                    -iCameraY + defenderInfo[i][1],
                                    defenderInfo[i][4]);
                        } else {
                            GVSpriteManager.drawFrame0(defenderSprite, -iCameraX
                                            + defenderInfo[i][0],
                                    -iCameraY + defenderInfo[i][1],
                                    defenderInfo[i][4]);
                        }

                        // Defenders on frame 13 get a 4 by 4 black marker centred on their
                        // position.
                        if (defenderInfo[i][4] == 13) {
                            GVDrawer.fillRect0(-iCameraX + defenderInfo[i][0] - 2,
                                    -iCameraY + defenderInfo[i][1] - 2, 4, 4, 0);
                        }
                    } // for i

                    // runner
                    for (i = 0; i < Settings.iRunnerNb; i++) {
                        // Runner positions are stored times 100, so 12345 is drawn at pixel 123.
                        // Runners whose field 4 is 7 or more get an extra frame from (field4 - 7)
                        // * 3 + 14, minus field 6, or minus (field5 - field6) when field 6 is
                        // above 3.
                        if (Settings.runnerInfo[i][4] >= 7) {
                            GVSpriteManager.drawFrame0(runnerSprite, -iCameraX + (Settings.runnerInfo[i][0] / 100),
                                    -iCameraY + (Settings.runnerInfo[i][1] / 100),
                                    (Settings.runnerInfo[i][4] - 7) * 3 + 11 + 3
                                            - ((Settings.runnerInfo[i][6] > 3) ? (Settings.runnerInfo[i][5] - Settings.runnerInfo[i][6])
                                            : Settings.runnerInfo[i][6]));
                        }
                        // Bit 3 of runner field 8 picks the alternate runner sprite.
                        if (((Settings.runnerInfo[i][8] >> 3) & 1) == 1) {
                            GVSpriteManager.drawFrame0(srunnerSprite, -iCameraX + (Settings.runnerInfo[i][0] / 100),
                                    -iCameraY + (Settings.runnerInfo[i][1] / 100), Settings.runnerInfo[i][4]);
                        } else {
                            GVSpriteManager.drawFrame0(runnerSprite, -iCameraX + (Settings.runnerInfo[i][0] / 100),
                                    -iCameraY + (Settings.runnerInfo[i][1] / 100), Settings.runnerInfo[i][4]);
                        }
                    }

                    // ball
                    if (!bDefenderHasBall && !bHideBall && !bDefenseEnd
                            && !(bHomerun && bBound)) {
                        int ballSize;
                        if (iBallZ < 10) // 0~9
                            ballSize = 3;
                        else if (iBallZ < 20) // 10~19
                            ballSize = 4;
                        else if (iBallZ < 30) // 20~29
                            ballSize = 5;
                        else if (iBallZ < 40) // 30~39
                            ballSize = 6;
                        else if (iBallZ < 50) // 40~49
                            ballSize = 7;
                        else
                            ballSize = 8;

                        // The 2 by 2 black mark is the ground point; the sprite above it is lifted
                        // by iBallZ.
                        GVDrawer.fillRect0(-iCameraX + iBallX - 1,
                                -iCameraY + iBallY - 1, 2, 2, 0);
                        GVSpriteManager.drawFrame0(ballSprite, -iCameraX + iBallX,
                                -iCameraY + iBallY - iBallZ, ballSize);
                    }

                    // decision action
                    if (iDecisionViewCnt > 0) {
                        GVSpriteManager.drawImg0(uiSprite, -iCameraX + defenderInfo[iDecisionDefender][0],
                                -iCameraY + defenderInfo[iDecisionDefender][1] - 11 - 2, iDecision, 0xFF000);
                    } else {
                        if (b3Bunt) {
                            GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH >> 1, GameCanvas.iLCD_HEIGHT >> 1, 46,
                                    0xFF0000);
                        } else if (bGroundRuleDouble) {
                            GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH >> 1, GameCanvas.iLCD_HEIGHT >> 1, 56,
                                    0xFF0000);
                        } else if (bFoul) {
                            GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH >> 1, GameCanvas.iLCD_HEIGHT >> 1, 61,
                                    0xFF0000);
                        }
                    } // decision string end

                    // The runner status box appears when either of the two corner points built
                    // from BASE_POS falls outside the camera view.
                    if (!GVUtil.inRect(BASE_POS[3][0], BASE_POS[2][1], iCameraX, iCameraY,
                            GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT)
                            || !GVUtil.inRect(BASE_POS[1][0], BASE_POS[0][1], iCameraX, iCameraY,
                            GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT)) {
                        drawRunnerStatus();
                    }

                    if (bHomerun) {
                        int tmp = GameCanvas.iLCD_WIDTH >> 1;
                        GVSpriteManager.drawFrame0(homerunSprite, tmp, 55, 0);
                        // This frame slides 9 pixels per tick over an 8-tick cycle, from 0 to 63
                        // pixels right of centre, then jumps back.
                        GVSpriteManager.drawFrame0(homerunSprite, tmp + ((iStateCount) % 8) * 9, 55, 1);
                        GVSpriteManager.drawFrame0(homerunSprite, tmp, 55, 2);

                        // The four effects blink in pairs: 0 and 1 show frame 3 on even
                        // iHomerunAniCnt, 2 and 3 on odd, and the others show frame 4.
                        for (i = 0; i < 4; i++) {
                            GVSpriteManager.drawFrame0(homerunSprite, iHomerunEffectPos[i][0],
                                    iHomerunEffectPos[i][1],
                                    ((i < 2 && iHomerunAniCnt % 2 == 0) || (i >= 2 && iHomerunAniCnt % 2 == 1)) ? 3
                                            : 4);
                        }
                    }

                    if (iScoreViewCnt > 0) {
                        int x = GameCanvas.iGAME_OFF_CX;
                        // The score boxes sit 30 pixels lower during a home run so they clear the
                        // banner drawn above.
                        int y = iATK_Y + (bHomerun ? 65 : 35);
                        for (i = 0; i < 2; i++) {
                            GVDrawer.drawFrameRect(3, GameCanvas.iGAME_OFF_CX - 26 * 2 + i * 65, y, 36 + 1, 35 + 1);

                            // The left box always shows the iAttackInning side and the right box
                            // the other side; iAttackInning must be 0 or 1.
                            GVDrawer.drawImage(mTeamLogo[i == 0 ? Settings.iAttackInning : 1 - Settings.iAttackInning],
                                    x - 23 - 10 + i * 65, y + 21 - 3, 0xff0000);
                            if (iScoreViewCnt > 4) {
                                drawNumber0(GameCanvas.iGAME_OFF_CX - 23 - 10 + i * 65, y + 35 + 3, 0,
                                        Settings.iTotalScore[i == 0 ? Settings.iAttackInning
                                                : 1 - Settings.iAttackInning], 2, 40);
                            } else {
                                drawNumber0(GameCanvas.iGAME_OFF_CX - 23 - 10 + i * 65, y + 35 + 3, 0,
                                        Settings.iTotalScore[i == 0 ? Settings.iAttackInning
                                                : 1 - Settings.iAttackInning], 2, 40);
                            }
                        }

                        GVSpriteManager.drawImg0(GameCanvas.numberSprite, x - 3, y + 35 + 5, 50);

                    }

                    break;
                }
                case 80:
                    drawDefenseScreen(true);
                    // Only a strictly higher score for index 0 gives result 0; a tie gives 1.
                    drawResult(iStateCount,
                            (Settings.iTotalScore[0] > Settings.iTotalScore[1]) ? 0 // win
                                    : 1, // lost
                            Settings.iTeam, Settings.iTotalScore);
                    break;
                case 81:
                    drawDefenseScreen(true);
                    drawResult(iStateCount, 3, Settings.iTeam,
                            Settings.iTotalScore);
                    break;
                case 82:
                    drawDefenseScreen(true);
                    drawResult(iStateCount, 2, Settings.iTeam,
                            Settings.iTotalScore);
                    break;
                case 83:
                    // This state draws nothing until iStateCount passes 1.
                    if (iStateCount > 1) {
                        drawDefenseScreen(true);
                        drawRaiseVS();
                    }
                    break;
            } // switch iState

            // The pause overlay covers states 60 to 80 inclusive. It is left out while menu item 1
            // is selected with help on.
            if (iState >= 60 && iState <= 80 // pause menu 60~80
                    && bGameMenuOn) {
                if (iGameMenuIdx != 1 || !bGameHelpOn) {

                    GODrawer.fillRect0(0, 0, GameCanvas.iLCD_WIDTH, 12, 0);
                    GODrawer.setCurrentFont(0);
                    GODrawer.drawString("PAUSE", GameCanvas.iLCD_WIDTH / 2, 2, 0xF0000);

                    GVSpriteManager.drawFrame0(uiSprite, 0, PITCHER_Y - 75, 11, 456);
                    // The highlight bar moves 13 pixels per menu index, the same spacing as the
                    // rows below.
                    GVDrawer.fillRect0(15, PITCHER_Y + 7 + iGameMenuIdx * 13 - 15, 74, 13, 0xFF9000);

                    GODrawer.setCurrentFont(0);
                    // STR needs at least five entries. Row 2 also shows the current sound level,
                    // so iSoundVolume must be a valid index into STR_SOUND_LEVEL.
                    for (int j = 0; j < 5; j++) {
                        GODrawer.drawString("" + (j + 1), 6, PITCHER_Y - 73 + 68 + j * 13, 0x0F0F);
                        GODrawer.drawString(STR[j], 16, PITCHER_Y - 73 + 68 + j * 13, 0x0F0F);

                        if (j == 2)
                            GODrawer.drawString(STR_SOUND_LEVEL[Settings.iSoundVolume], 48, PITCHER_Y - 73 + 68 + j * 13, 0x0F0F);
                    }
                }
            }
            // popup
            if (bPopupOn) {

                // Each popup kind gets a box centred on the screen: kind 38 is 120 by 65 from
                // (width/2 - 60, height/2 - 22). Kinds 54 and 55 share the demo popup; any other
                // kind draws nothing.
                switch (iPopupKind) {
                    case 38:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 60, GameCanvas.iLCD_HEIGHT / 2 - 22, 120, 65);
                        break;
                    case 51:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 60, GameCanvas.iLCD_HEIGHT / 2 - 30, 120, 80);
                        break;
                    case 47:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 80, GameCanvas.iLCD_HEIGHT / 2 - 55, 160, 130);
                        break;
                    case 48:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 60, GameCanvas.iLCD_HEIGHT / 2 - 30, 120, 80);
                        break;
                    case 54:
                    case 55:
                        drawDemoPopup(Settings.demoMessage2);
                        break;
                }
            } // popup end
        }
    }

}
