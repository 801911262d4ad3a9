package com.rentevo.bs08;

public class GameView extends GView {
    public boolean bPitcherSuper;
    public boolean bNormalPitcherChange;
    public boolean bStrikeOut;

    public int iRaiseMenuFrameNb;
    public int iSelectedRaiseMenu;

    public int iRaiseEndingYear;

    //Game Team - Season mode
    public int iPennantWin;
    public int iPennantLose;

    public int iTeamNb;

    // Pitcher records take 7 bytes each from offset 0, batter records 8 bytes each from offset 49.
    // Two-byte values are stored as two 7-bit halves.
    public int getTeamData(int pitcherNum, int iTeam, int Rkey) {
        int iRet = -1;

        if (pitcherNum == 0 && iTeam >= 0 && iTeam <= 6) //pitcher
        {
            switch (Rkey) {
                case 3: //OUTS PITCHED
                    iRet = ((Settings.TEAM_DATA[iTeam * 7 + 0 + 3] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 7 + 0 + 4] & 0xff);
                    break;
                case 4: //EARNED RUNS
                    iRet = ((Settings.TEAM_DATA[iTeam * 7 + 0 + 5] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 7 + 0 + 6] & 0xff);
                    break;
                case 5: //ERA
                    int iIP = ((Settings.TEAM_DATA[iTeam * 7 + 0 + 3] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 7 + 0 + 4] & 0xff);
                    int iER = ((Settings.TEAM_DATA[iTeam * 7 + 0 + 5] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 7 + 0 + 6] & 0xff);
                    iRet = getEra(iER, iIP);
                    break;
                case 0:
                    iRet = (Settings.TEAM_DATA[iTeam * 7 + 0 + 0] & 0xff);
                    break;
                case 1:
                    iRet = (Settings.TEAM_DATA[iTeam * 7 + 0 + 1] & 0xff);
                    break;
                case 2:
                    iRet = (Settings.TEAM_DATA[iTeam * 7 + 0 + 2] & 0xff);
                    break;
            }
            return iRet;
        } else if (pitcherNum == 1 && iTeam >= 0 && iTeam <= 12) //batter
        {
            switch (Rkey) {
                case 10: //AVR
                    // The batter block starts at 49 because 7 pitcher records of 7 bytes fill
                    // bytes 0..48.
                    int iAB = ((Settings.TEAM_DATA[iTeam * 8 + 49] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 8 + 49 + 1] & 0xff);
                    int iHit = ((Settings.TEAM_DATA[iTeam * 8 + 49 + 2] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 8 + 49 + 3] & 0xff);
                    iRet = getAvr(iHit, iAB);
                    break;
                case 6: //PLATE
                    iRet = ((Settings.TEAM_DATA[iTeam * 8 + 49] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 8 + 49 + 1] & 0xff);
                    break;
                case 7: //ATHIT
                    iRet = ((Settings.TEAM_DATA[iTeam * 8 + 49 + 2] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 8 + 49 + 3] & 0xff);
                    break;
                case 8: //SINGLEHIT
                    iRet = ((Settings.TEAM_DATA[iTeam * 8 + 49 + 4] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 8 + 49 + 5] & 0xff);
                    break;
                case 9: //HOMERUN
                    iRet = ((Settings.TEAM_DATA[iTeam * 8 + 49 + 6] & 0xff) << 7) | (Settings.TEAM_DATA[iTeam * 8 + 49 + 7] & 0xff);
                    break;
            }
            return iRet;
        }


        return -1;
    }

    /**
     * Each half is masked to 7 bits, so two-byte values above 16383 wrap and keys 0..2 keep only
     * 0..127. A bad team or key writes nothing.
     */
    public void setTeamData(int pitcherNum, int iTeam, int Rkey, int value) {
        if (pitcherNum == 0 && iTeam >= 0 && iTeam <= 6) {
            switch (Rkey) {
                case 0:
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 0] = (byte) (value & 0x7f);
                    break;
                case 1:
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 1] = (byte) (value & 0x7f);
                    break;
                case 2:
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 2] = (byte) (value & 0x7f);
                    break;
                case 3: //InningPitched
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 3] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 4] = (byte) (value & 0x7f);
                    break;
                case 4: //EarnedRun
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 5] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iTeam * 7 + 0 + 6] = (byte) (value & 0x7f);
                    break;
            }
        } else if (pitcherNum == 1 && iTeam >= 0 && iTeam <= 12) {
            switch (Rkey) {
                case 6: //PLATE
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 0] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 1] = (byte) (value & 0x7f);
                    break;
                case 7: //ATHIT
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 2] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 3] = (byte) (value & 0x7f);
                    break;
                case 8: //SINGLEHIT
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 4] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 5] = (byte) (value & 0x7f);
                    break;
                case 9: //HOMERUN
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 6] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iTeam * 8 + 49 + 7] = (byte) (value & 0x7f);
                    break;
            }
        }
    }

    /**
     * Any pitcherNum other than 0 clears a batter record. iTeam is not range-checked here, so it
     * must stay within 0..6 or 0..12. The PRE_TEAM_DATA copy is cleared too.
     */
    public void resetTeamData(int pitcherNum, int iTeam) {
        int data_size = 7;
        int offset = 0;
        if (pitcherNum == 0) {
            data_size = 7;
            offset = 0;
        } else {
            data_size = 8;
            offset = 49;
        }

        for (int i = offset + iTeam * data_size; i < offset + iTeam * data_size + data_size; i++) {
            Settings.TEAM_DATA[i] = Settings.PRE_TEAM_DATA[i] = 0;
        }
    }

    /**
     * Converts a real player index to a trade-table index, or -1 when the player is not tradable.
     * Real 0..103 are 8 teams of 13 slots where only slots 0..8 trade, so each earlier team
     * removes 4: 27 (team 2, slot 1) gives 27 - 8 = 19. Real 110..165 (8 teams of 7 pitchers) give
     * 72..127, right after the 72 batter entries.
     */
    public int getTradeIdx(int iIdx) {
        int iRet = -1;

        if (iIdx < 0) {
            iRet = -1;
        } else if (iIdx < 104) {
            if ((iIdx % 13) > 8) {
                iRet = -1;
            } else {
                iRet = iIdx - (iIdx / 13) * 4;
            }
        } else if (iIdx < 110) {
            iRet = -1;
        } else if (iIdx < 110 + 56) {
            iRet = iIdx - 38;
        } else {
            iRet = -1;
        }

        return iRet;
    }

    /**
     * Inverse of getTradeIdx: 19 gives 19 + 2*4 = 27, and 72 gives 110. Anything outside 0..127
     * gives -1.
     */
    public int getRealIdx(int iIdx) {
        int iRet = -1;

        if (iIdx < 0) {
            iRet = -1;
        } else if (iIdx < 72) {
            iRet = iIdx + (iIdx / 9) * 4;
        } else if (iIdx < 72 + 56) {
            iRet = iIdx + 38;
        } else {
            iRet = -1;
        }

        return iRet;
    }

    /**
     * Swaps two trade-table positions, not real indices, and always returns true.
     */
    public boolean tradePlayer(int iSrc, int iDes) {
        boolean iRet = true;

        int tmp;
        tmp = Settings.TRADE_DATA[iSrc];
        Settings.TRADE_DATA[iSrc] = Settings.TRADE_DATA[iDes];
        Settings.TRADE_DATA[iDes] = (byte) tmp;

        return iRet;
    }

    /**
     * Order 7 is checked before the all-star test, so it applies to every team. Teams 8 and above
     * read COMMON_CONST from entry 61. With bChange, the default slot's TRADE_DATA entry gives the
     * trade index of the pitcher now in that slot.
     */
    public int getPitcherIdx(int iAttacker, int iPitcherOrder, boolean bChange) {
        int iRet;
        boolean bIsAllStar = (Settings.iTeam[iAttacker] >= 8 ? true : false);

        if (iPitcherOrder == 7) {
            iRet = 150 + 16 + Settings.iSplayer[iAttacker][0];
        } else if (bIsAllStar) {
            iRet = COMMON_CONST[iPitcherOrder + 61];
        } else {
            if (bChange) {
                iRet = getRealIdx(Settings.TRADE_DATA[getTradeIdx(110 + Settings.iTeam[iAttacker] * 7 + iPitcherOrder)]);
            } else {
                iRet = 110 + Settings.iTeam[iAttacker] * 7 + iPitcherOrder;
            }
        }

        return iRet;
    }

    /**
     * Orders 0..8 are the lineup, 9..12 the bench, and 13 or above the exotic batter. With bSet, a
     * replaced lineup order resolves to whoever took it: bench slot i gives team*13 + 9 + i, and
     * slot 4 gives the exotic batter.
     */
    public int getBatterIdx(int iAttacker, int iBatOrder, boolean bPlayChange, boolean bSet) {
        int iRet;
        boolean bIsAllStar = (Settings.iTeam[iAttacker] >= 8 ? true : false);

        if (iBatOrder < 9) {
            int iBChangeTarget = -1;
            int iBChangeSlot = -1;

            // each 4-bit slot of the change log holds the replaced batting order + 1
            if (bSet) {
                for (int i = 0; i < 5; i++) {
                    iBChangeTarget = ((Settings.iBatterChangeLog[iAttacker] >> i * 4) & 0x0f) - 1;

                    if ((iBChangeTarget >= 0) && (iBChangeTarget <= 8)) {
                        if (iBChangeTarget == iBatOrder) {
                            iBChangeSlot = i;
                            break;
                        }
                    }

                    // Reset unless matched, so the target is -1 after the loop when no nibble
                    // names this order. A zero nibble decodes to -1 and is skipped.
                    iBChangeTarget = -1;
                }
            }

            if ((iBChangeTarget >= 0) && (iBChangeTarget <= 8)) {
                if (iBChangeSlot == 4) {
                    iRet = 104 + 0 + Settings.iSplayer[iAttacker][1];
                }//exotic_batter
                else {
                    if (bIsAllStar) {
                        // All-star bench entries follow the 9 lineup entries, at 48 + 9 = 57.
                        iRet = COMMON_CONST[iBChangeSlot + 12 * 4 + 9];
                    } //for all star
                    else {
                        iRet = 0 + 13 * Settings.iTeam[iAttacker] + 9 + iBChangeSlot;
                    } //bench batter
                }
            } else {
                if (bIsAllStar) {
                    iRet = COMMON_CONST[iBatOrder + 12 * 4]; // for all star
                } else {
                    if (bPlayChange) {
                        iRet = getRealIdx(Settings.TRADE_DATA[getTradeIdx(0 + Settings.iTeam[iAttacker] * 13 + iBatOrder)]);
                    } else {
                        iRet = 0 + Settings.iTeam[iAttacker] * 13 + iBatOrder;
                    }
                }
            }
        } else if (iBatOrder >= 13) { //exotic_batter
            iRet = 104 + 0 + Settings.iSplayer[iAttacker][1];
        } else {
            if (bIsAllStar) {
                iRet = COMMON_CONST[12 * 4 + iBatOrder];
            } //for all star
            else {
                iRet = 0 + Settings.iTeam[iAttacker] * 13 + iBatOrder;
            }
        }

        return iRet;
    }

    /**
     * Slots 0..3 bring in bench batters 9..12, and slot 4 brings in the exotic batter (order 13).
     * iSBatterOrder holds the order the exotic batter took and is cleared when that order is
     * replaced.
     */
    public void batterChange(int iAttacker, int iChaserOrder) {
        int iNextBatterOrder = 9 + iChaserOrder;

        if (iChaserOrder == 4) { //exotic_batter
            Settings.iSBatterOrder[iAttacker] = Settings.iCurBatter[iAttacker];
        } else {
            if (Settings.iCurBatter[iAttacker] == Settings.iSBatterOrder[iAttacker]) {
                Settings.iSBatterOrder[iAttacker] = -1;
            }
        }

        int iBatIdx = getBatterIdx(iAttacker, iNextBatterOrder, (Settings.iGameType == 1), true);
        setPlayer(iBatIdx);
        // Order 2 replaced via slot 1 sets 3 << 4 = 0x30. The OR assumes the nibble is still zero,
        // so each slot is used once.
        Settings.iBatterChangeLog[iAttacker] |= (Settings.iCurBatter[iAttacker] + 1) << (iChaserOrder * 4);
    }

    /**
     * Win and relief bookkeeping runs only when side 0 changes its pitcher.
     */
    public void pitcherChange(int iAttacker, int iChaserOrder) {
        byte SUPER_BALL_NB[] = {8, 9, 9, 7, 9, 8};
        if (iAttacker == 0) {
            if (Settings.iTotalScore[iAttacker] > Settings.iTotalScore[1 - iAttacker]) {
                if (Settings.iCurPitcher[iAttacker] == Settings.iStartingPitcher) {
                    // A starter leaving with the lead gets the win only after inning 5; before
                    // that, the incoming pitcher gets it.
                    if (Settings.iInning > 5) {
                        Settings.iWinningPitcher = Settings.iCurPitcher[iAttacker];
                    } else {
                        Settings.iWinningPitcher = iChaserOrder;
                    }
                }
                // Outs elapsed before this entry: inning 6 with 1 out gives 5*3 + 1 = 16.
                Settings.iCPitcherAppearInn = (Settings.iInning - 1) * 3 + Settings.iOutCnt;
                int iScoreDiff = (Settings.iTotalScore[iAttacker] - Settings.iTotalScore[1 - iAttacker]);
                // Runners on base are taken off the lead. A 5-run lead with 2 runners leaves 3,
                // which gives 9 below, because runners are on.
                iScoreDiff -= Settings.iRunnerNb;

                if (iScoreDiff < 3) {
                    Settings.iCPitcherRegulationInn = 0;
                } else if ((iScoreDiff == 3) && (Settings.iRunnerNb == 0)) {
                    Settings.iCPitcherRegulationInn = 3;
                } else {
                    Settings.iCPitcherRegulationInn = 9;
                }
            } else {
                Settings.iCPitcherRegulationInn = -1;
            }
            if (Settings.iCurPitcher[iAttacker] == Settings.iStartingPitcher) {
                Settings.iSPitcherDisappearInn = Settings.iInning;
            }
        }

        Settings.iCurPitcher[iAttacker] = iChaserOrder;
        Settings.iPitchingNb[iAttacker] = 0;

        int iPitcherIndex = getPitcherIdx(iAttacker, Settings.iCurPitcher[iAttacker], (Settings.iGameType == 1));
        setPlayer(iPitcherIndex);

        if (bPitcherSuper) {
            // iSplayer[iAttacker][0] must be 0..5 to index this table.
            Settings.iSuperBallNb[iAttacker] = SUPER_BALL_NB[Settings.iSplayer[iAttacker][0]];
        } else {
            bNormalPitcherChange = true;
        }

        setPitchBallKey();

        // Entrance Log
        Settings.iPitcherChangeLog[iAttacker] |= (1 << iChaserOrder);
    }

    /**
     * Returns true on the third strike, after resetting the count.
     */
    public boolean increaseStrikeCnt() {
        boolean ret = false;

        if (Settings.iStrikeCnt < 2) {
            ++Settings.iStrikeCnt;
        } else {
            Settings.iStrikeCnt = 0;
            bStrikeOut = true;
            ret = true;
        }

        return ret;
    }

    /**
     * Returns true on the fourth ball, after resetting the count.
     */
    public boolean increaseBallCnt() {
        boolean ret = false;

        if (Settings.iBallCnt < 3) {
            ++Settings.iBallCnt;
        } else {
            Settings.iBallCnt = 0;
            ret = true;
        }

        return ret;
    }

    /**
     * Does not reset the count; returns true once it reaches 3.
     */
    public boolean increaseOutCnt() {
        ++Settings.iOutCnt;

        return (Settings.iOutCnt >= 3);
    }

    /**
     * The result is true if any check holds. Each later check runs only while the result is still
     * false, so their order does not change the outcome. From inning 7, a 10-run lead ends the
     * game: after three outs in half 0 if the fielding side leads, at once in half 1 if the
     * batting side leads, and after three outs in half 1 for either side. From inning 9 the game
     * also ends after three outs in half 0 if the batting side trails, at once in half 1 when the
     * batting side leads, and after three outs in half 1 unless tied.
     */
    public boolean isGameEnd(int iOutCnt) {
        boolean bRet = false;

        if (iOutCnt >= 3) {
            if (Settings.iInning >= 7 && Settings.iInningCnt == 0
                    && Settings.iTotalScore[1 - Settings.iAttacker] - Settings.iTotalScore[Settings.iAttacker] >= 10
                    ) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        if (bRet == false) {
            if ((Settings.iInning >= 7 && Settings.iInningCnt == 1
                    && Settings.iTotalScore[Settings.iAttacker] - Settings.iTotalScore[1 - Settings.iAttacker] >= 10)) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        if (iOutCnt >= 3) {
            if (bRet == false) {
                if ((Settings.iInning >= 7 && Settings.iInningCnt == 1
                        && Math.abs(Settings.iTotalScore[Settings.iAttacker] - Settings.iTotalScore[1 - Settings.iAttacker]) >= 10)) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            }
        }

        if (iOutCnt >= 3) {
            if (bRet == false) {
                if (Settings.iInning >= 9 && Settings.iInningCnt == 0
                        && Settings.iTotalScore[Settings.iAttacker] < Settings.iTotalScore[1 - Settings.iAttacker]) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            }
        }

        if (bRet == false) {
            if (Settings.iInning >= 9 && Settings.iInningCnt == 1
                    && Settings.iTotalScore[Settings.iAttacker] > Settings.iTotalScore[1 - Settings.iAttacker]) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        if (iOutCnt >= 3) {
            if (bRet == false) {
                if (Settings.iInning >= 9 && Settings.iInningCnt == 1
                        && Settings.iTotalScore[Settings.iAttacker] != Settings.iTotalScore[1 - Settings.iAttacker]
                        ) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            }
        }

        return bRet;
    }

    /**
     * ins_raise 0, 1 and 2 select separate tallies, and only 0 and 1 count wins. A tie is not a
     * win, so it is booked as a loss. In the regular season of mode 1, iTeamRecord counts wins for
     * the winning side's team, except in all-star games.
     */
    public boolean resultProcess(int ins_raise) {
        boolean bRet;
        if (ins_raise == 1) {
            if (Settings.iSeasonState == 0) {
                if (!Settings.bAllStarMatch) {
                    Settings.iPennantGameNb++;
                }
            } else if (Settings.iSeasonState > 0) {
                Settings.iPostGameNb++;
            }
        } else if (ins_raise == 2) {
            if ((Settings.iRaiseType == 0) && (Settings.iRaisePosition == 0)) {
                // Type 0 at position 0 counts two games per match.
                Settings.iRaiseGameNb[Settings.iRaiseType] += 2;
            } else {
                Settings.iRaiseGameNb[Settings.iRaiseType]++;
            }
        }

        if (Settings.iTotalScore[0] > Settings.iTotalScore[1]) {
            bRet = true;
            if (ins_raise == 0) {
                Settings.iWin++;
            } else if (ins_raise == 1) {
                if (Settings.iSeasonState == 0) {
                    if (!Settings.bAllStarMatch) {
                        Settings.iTeamRecord[Settings.iTeam[0]]++; //pennant
                    }
                } else {
                    Settings.iPostWin++;
                }
            }
        } else {
            bRet = false;
            if (ins_raise == 0) {
                Settings.iLose++;
            } else if (ins_raise == 1) {
                if (Settings.iSeasonState == 0) {
                    if (!Settings.bAllStarMatch) {
                        Settings.iTeamRecord[Settings.iTeam[1]]++; //pennant
                    }
                } else {
                    Settings.iPostLose++;
                }
            }
        }

        if (ins_raise == 1) {
            if ((Settings.iSeasonState == 0) && !Settings.bAllStarMatch) {
                simulateSeasonPlay();
            }

            // Losses are games minus wins, so ties count as losses: 20 games with 12 wins gives 8.
            // This relies on the game count being raised above first.
            iPennantWin = Settings.iTeamRecord[Settings.iSeasonTeam];
            iPennantLose = Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iSeasonTeam];

            seasonNextProcess();
        }

        return bRet;
    }

    /**
     * Types 0 and 1 are kept; any other type becomes 2. Returns 84 when an unfinished game is
     * stored, 0 when there is nothing to resume, and in type 2 a code for the raise state.
     */
    public int continueGame(int ins_gameType) {
        int iRet = 0;

        if ((ins_gameType == 0) || (ins_gameType == 1)) {
            Settings.iGameType = ins_gameType;
        } else {
            Settings.iGameType = 2;
        }

        if (ins_gameType == 0) {
            iTeamNb = 9;
            Settings.loadGameData(12, Settings.iGameType);

            if (!Settings.bGameEnd[Settings.iGameType]) {
                iRet = 84;
            }
        } else if (ins_gameType == 1) {
            iTeamNb = 8;
            Settings.loadGameData(14, Settings.iGameType);

            // Without stored season data the season is reset and 0 is returned.
            if (!Settings.bHasSeasonMode) {
                resetSeasonData();
            } else {
                if (!Settings.bGameEnd[Settings.iGameType]) {
                    iRet = 84;
                }
            }
        } else {
            iTeamNb = 8;
            Settings.loadGameData(4, Settings.iRaiseType);

            if (Settings.bHasRaiseMode[Settings.iRaiseType]) {
                // Year 11 with fame 500 fails the first test and ends at 13. Fame 900 or more
                // always gives 16.
                if (Settings.iRaiseYear[Settings.iRaiseType] <= 10 && Settings.iRaiseFame[Settings.iRaiseType] < 600) {
                    iRaiseEndingYear = 10;
                } else if (Settings.iRaiseYear[Settings.iRaiseType] <= 13 && Settings.iRaiseFame[Settings.iRaiseType] < 900) {
                    iRaiseEndingYear = 13;
                } else {
                    iRaiseEndingYear = 16;
                }

                // Uses >= 35 because the count can step by 2, from 34 to 36.
                if (Settings.iRaiseYear[Settings.iRaiseType] >= iRaiseEndingYear
                        && Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
                    iRet = 3;
                } else if (Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
                    iRet = 2;
                } else if ((Settings.iRaiseGameNb[Settings.iRaiseType] % 4) == 0) {
                    iRaiseMenuFrameNb = 43;
                    iSelectedRaiseMenu = 0;
                    iRet = 25;
                } else {
                    iRet = 83;
                }
            }
        }

        return iRet;
    }
}
