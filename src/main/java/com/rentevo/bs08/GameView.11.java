package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {

	public int STRIKE_CENTER_X;
	public int STRIKE_CENTER_Y;
	public int STRIKE_ZONE_W;
	public int STRIKE_ZONE_X;
	public int STRIKE_ZONE_Y;
	public boolean b3Bunt;
	public boolean bBatterSuper;
	public boolean bBunt;
	public boolean bFlyOut;
	public boolean bFoul;
	public boolean bNeedNextBatter;
	public boolean bNotOut;
	public boolean bPitcherSuper;
	public boolean bRaiseSeriesHr;
	public boolean bSacrificeBunt;
	public boolean bSacrificeFly;
	public boolean bStrikeOut;
	public boolean bStunError;
	public boolean bSwing;
	public boolean bSwinged;
	public boolean bWildPitch;
	public int iBuntDir;
	public int iComBattingTiming;
	public int iCurBatterOrder;
	public int iDefenseType;
	public int iErCnt;
	public int iHitCnt;
	public int iPitchBallType;
	public int iPitchTotalTick;
	public int iPitchX;
	public int iPitchY;
	public int iPitcherBallType;
	public int iPitcherLimit;
	public int iPreOut;
	public int iPreRunnerNb;
	public int iRaiseAtBatCnt;
	public int iRaiseHrAtBat;
	public int iRecentHit;
	public int[] iHitLog;
	public int[] iPreScore;
	public int[][] BALL_POS;
	public int[] iPreBase;
	
	
	/** 투구가 끝난 후 결과처리 */
	public int endDefenseProcess() {
		int y, i;
		int iRet = 62;

		if (bFoul) {
			if (b3Bunt) {
				for (y = 0; y < Settings.iRunnerNb; y++) {
					Settings.runnerInfo[y][2] = y == 3 ? 0 : iPreBase[y];
					Settings.runnerInfo[y][6] = Settings.runnerInfo[y][3] = 0;
					Settings.runnerInfo[y][7] = -1;
				}

				bNeedNextBatter = true;
				if (Settings.iOutCnt >= 3) {
					iRet = 60;
				} else {
					Settings.iBallCnt = Settings.iStrikeCnt = 0;
					iRet = 61;
				}
			} else {
				for (y = 0; y < Settings.iRunnerNb; y++) {
					Settings.runnerInfo[y][2] = y == 3 ? 0 : iPreBase[y];
					// Slot 3 takes 0 instead of reading runnerInfo[y + 1], so it never reads a
					// fifth row.
					Settings.runnerInfo[y][5] = y == 3 ? 0
							: Settings.runnerInfo[y + 1][5];
					Settings.runnerInfo[y][6] = Settings.runnerInfo[y][3] = 0;
					Settings.runnerInfo[y][7] = -1;
					Settings.runnerInfo[y][8] = y == 3 ? 0
							: Settings.runnerInfo[y + 1][8];
				}

				// If the batter's row is flagged, it is cleared and rows 1 to 3 move down one
				// slot, so that runnerInfo[0] always holds the lead runner after a foul.
				if ((Settings.runnerInfo[0][8] & 0x01) == 0x01) {
					for (int n = 0; n < 9; n++) {
						Settings.runnerInfo[0][n] = 0;
					}

					for (y = 0; y < 3; y++) {
						for (int n = 0; n < 9; n++) {
							Settings.runnerInfo[y][n] = Settings.runnerInfo[y + 1][n];
						}
					}
				}

				Settings.iRunnerNb -= 1;

				// A foul never makes the third strike; the count stays at 2.
				if (Settings.iStrikeCnt < 2) {
					Settings.iStrikeCnt += 1;
				}

				iRet = 62;
			}
		} else {
			if (iDefenseType == 4 || iDefenseType == 3 || iDefenseType == 1) {
				if (Settings.iOutCnt >= 3) {
					iRet = 60;
				} else if (bNotOut == true || this.bStrikeOut == true) {
					Settings.iBallCnt = Settings.iStrikeCnt = 0;
					bNeedNextBatter = true;
					iRet = 61;
				}
			} else {
				bNeedNextBatter = true;
				if (Settings.iOutCnt >= 3) {
					iRet = 60;
				} else {
					Settings.iBallCnt = Settings.iStrikeCnt = 0;
					iRet = 61;
				}
			}
		}

		if (isGameEnd(Settings.iOutCnt)) {
			iRet = 60;
		}

		/***********************************
		 *   레이스모드 경기 종료 체크
		 ***********************************/
		if (Settings.iGameType == 2
				&& Settings.iRaiseType == 1 && bNeedNextBatter) {
			iRet = 60;
		}

		/**************************************
		 *    연습경기일 때 마지막 타자에 따른
		 *  레이스 타자 정보 업데이트
		 **************************************/
		if ((!bFoul || b3Bunt)) {

			/* 안타 경기에 추가 */
			if (iRecentHit == -1
					&& ((Settings.runnerInfo[0][8] & 0x01) == 0x01)
					&& iDefenseType != 2) {
				int iRunnerBase = Settings.runnerInfo[0][2];

				if (iRunnerBase != 0) {
					iHitLog[iRunnerBase - 1] += 1;
					iRecentHit = iRunnerBase - 1;
				}
			}

			/* Check Sacrifice hit */
			if (bFlyOut == true
					&& Settings.iTotalScore[Settings.iAttacker] > iPreScore[Settings.iAttacker]) {
				bSacrificeFly = true;
			}

			/* Check bunt */
			if (this.bBunt == true && (Settings.runnerInfo[0][8] & 0x1) == 0
					&& iPreOut < 2 && Settings.iOutCnt - iPreOut == 1) {
				for (int i0 = 0; i0 < iPreRunnerNb - 1; i0++) {
					if (iPreBase[i0] != Settings.runnerInfo[i0][2]) {
						bSacrificeBunt = true;
					}
				}
			}

			/* 승, 패 투수 정보 업데이트 */
			if (iPreScore[Settings.iAttacker] <= iPreScore[Settings.iDefender]
					&& Settings.iTotalScore[Settings.iAttacker] > Settings.iTotalScore[Settings.iDefender]) {

				if (Settings.iAttacker == 0) {
					Settings.iWinningPitcher = Settings.iCurPitcher[0];
				} else {
					Settings.iLosingPitcher = Settings.iCurPitcher[0];
				}
			}

			/***********************************
			 *   선수 기록 업데이트
			 ***********************************/
			if (Settings.iGameType == 1) {
				if (Settings.bMyAttack == true) {
					iCurBatterOrder = this.getCurBatterOrder(Settings.iCurBatter[0]);

					/* 타수 */
					if (iDefenseType == 0 || bNotOut == true) {
						if (!bSacrificeFly && !bSacrificeBunt) {
							setTeamData(1,
									iCurBatterOrder, 6,
									getTeamData(1,
											iCurBatterOrder,
											6) + 1);
						}
					}

					/* 안타 */
					if (iDefenseType == 0 && iRecentHit != -1) {
						setTeamData(1,
								iCurBatterOrder, 7,
								getTeamData(1,
										iCurBatterOrder, 7) + 1);
					}

					/* 타점 */
					if (iDefenseType == 0 || iDefenseType == 2) {
						if (Settings.iTotalScore[0] - iPreScore[0] > 0) {
							setTeamData(
									1,
									iCurBatterOrder,
									8,
									getTeamData(1,
											iCurBatterOrder, 8)
											+ Settings.iTotalScore[0]
											- iPreScore[0]);
						}
					}

					/* 홈런 */
					if (iDefenseType == 0 && iRecentHit == 3) {
						setTeamData(1,
								iCurBatterOrder, 9,
								getTeamData(1,
										iCurBatterOrder, 9) + 1);
					}

				} else {
					/* 아웃 */
					if (Settings.iOutCnt - iPreOut > 0) {
						setTeamData(0,
								Settings.iCurPitcher[0], 3,
								getTeamData(0,
										Settings.iCurPitcher[0],
										3)
										+ Settings.iOutCnt - iPreOut);
					}

					/* 실점 */
					if (Settings.iTotalScore[1] - iPreScore[1] > 0) {
						setTeamData(
								0,
								Settings.iCurPitcher[0],
								4,
								getTeamData(0,
										Settings.iCurPitcher[0],
										4)
										+ Settings.iTotalScore[1]
										- iPreScore[1]);
					}
				}
			} else if (Settings.iGameType == 2) {
				if (Settings.iRaiseType == 0) {
					if (Settings.iOutCnt - iPreOut > 0) {
						Settings.iRaiseOuts += 1;
					}
					if (Settings.iTotalScore[1] - iPreScore[1] > 0) {
						Settings.iRaiseEr += (Settings.iTotalScore[1] - iPreScore[1]);
					}
				} else {
					if (iDefenseType == 0 || bNotOut == true) {
						if (!bSacrificeFly && !bSacrificeBunt) {
							Settings.iRaiseAtBat += 1;
						}
					}

					if (iDefenseType == 0 && iRecentHit != -1) {
						Settings.iRaiseHit += 1;
					}

					if (iDefenseType == 0 || iDefenseType == 2) {
						if (Settings.iTotalScore[0] - iPreScore[0] > 0) {
							Settings.iRaiseRBI += (Settings.iTotalScore[0] - iPreScore[0]);
						}
					}

					if (iDefenseType == 0 && iRecentHit == 3) {
						Settings.iRaiseHr += 1;
					}
				}

				/* Calculate RaiseMode game point  */
				if (Settings.iRaiseType == 0) {
					iErCnt += Settings.iTotalScore[1] - iPreScore[1];
					iHitCnt += iRecentHit == -1 ? 0 : 1;
				} else {
					// Home run points: 5 when iPreRunnerNb was 4, 4 when more than 1, else 3. A
					// homer in the at-bat right after the last one sets bRaiseSeriesHr.
					if (iRecentHit == 3) {
						if (iPreRunnerNb == 4) {
							Settings.iRaiseGamePoint += 5;
						} else if (iPreRunnerNb > 1) {
							Settings.iRaiseGamePoint += 4;
						} else {
							Settings.iRaiseGamePoint += 3;
						}
						if (iRaiseHrAtBat == iRaiseAtBatCnt - 1) {
							bRaiseSeriesHr = true;
						}
						iRaiseHrAtBat = iRaiseAtBatCnt;
						
					} else {
						if (Settings.iTotalScore[0] - iPreScore[0] >= 2) {
							Settings.iRaiseGamePoint += 3;
						} else if (Settings.iTotalScore[0] - iPreScore[0] >= 1
								|| iRecentHit == 2) {
							Settings.iRaiseGamePoint += 2;
						} else if (iRecentHit == 0 || iRecentHit == 1) {
							Settings.iRaiseGamePoint += 1;
						}
					}

					// Two or more outs on one play cost a point, so a 2-run double play nets 3 - 1
					// = 2.
					if (Settings.iOutCnt - iPreOut >= 2) {
						Settings.iRaiseGamePoint -= 1;
					}
				}
			}
		}

		// Bit 0x01 of column 8 and the flags below hold for one pitch only, so they are cleared
		// before the next one.
		for (i = 0; i < Settings.iRunnerNb; i++) {
			Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & (~0x01);
		}
		bStrikeOut = false;
		bStunError = false;
		bNotOut = false;
		bWildPitch = false;
		bSwinged = false;
		bSwing = false;
		bBunt = false;
		iDefenseType = -1;
		return iRet;
	}

	/**
	 * 컴퓨터가 타격할 순간 설정한다.
	 */
	public void comBattingProcess() {
		int pb = 80;

		/*
		 * 볼을 공략할 확률 및 시간 결정
		 */
		if (!GVUtil.inRect(BALL_POS[iPitchTotalTick][0], BALL_POS[iPitchTotalTick][1]
				- BALL_POS[iPitchTotalTick][2], STRIKE_ZONE_X, STRIKE_ZONE_Y,
				STRIKE_ZONE_W, STRIKE_ZONE_W)) {
			// Swing chance is 80%, 40% outside the zone, 90% with two strikes in the zone.
			pb /= 2;
		} else {
			if (Settings.iStrikeCnt == 2) {
				pb += 10;
			}
		}

		if (GVUtil.getRanNb(0, 100) < pb) {
			iComBattingTiming = iPitchTotalTick - 1;
		} else {
			// -1 means the computer does not swing.
			iComBattingTiming = -1;
		}

		/*
		 * 컴퓨터가 번트를 할 시기 결정
		 */
		if (Math.abs(Settings.iTotalScore[0]
				- Settings.iTotalScore[1]) < 3
				&& !this.bBatterSuper
				&& Settings.iRunnerNb > 0
				&& Settings.iOutCnt < 2
				&& Settings.iStrikeCnt < 2
				&& GVUtil.getRanNb(0, 100) < 5) {

			// The bunt direction follows the last runner's base; only bases 1 and 2 set a bunt.
			if (Settings.runnerInfo[Settings.iRunnerNb - 1][2] == 1) {
				this.iBuntDir = 1;
				this.bBunt = true;
			} else if (Settings.runnerInfo[Settings.iRunnerNb - 1][2] == 2) {
				this.iBuntDir = 2;
				this.bBunt = true;
			}
		}

		if (Settings.iRunnerNb > 0) {
			if (Settings.runnerInfo[0][2] == 1
					&& !isNoWayFront(0)) {
				// Steal chance is 2%, plus 2 for a pitch of 10 or more ticks, plus 10 while
				// bunting, so at most 14%.
				if (GVUtil.getRanNb(0, 100) < 2
						+ (iPitchTotalTick >= 10 ? 1 : 0) * 2
						+ (this.bBunt ? 1 : 0) * 10) {
					Settings.runnerInfo[0][3] = Settings.runnerInfo[0][2] + 1;
					Settings.runnerInfo[0][6] = Settings.runnerInfo[0][5] / 2
							+ GVUtil.getRanNb(0, 0
									+ (iPitchTotalTick >= 10 ? 1 : 0)
									+ 2)
							- 1;
				}
			}
		}
	}

	/**
	 * 컴퓨터가 교체 작업을 한다.
	 */
	public void comChangeProess() {
		int i;

		// Each runner adds 5 per base number: runners on first and third give 1 + 20 = 21, roughly
		// a 21% chance on the roll below.
		int tRunnerScore = 1;
		for (i = 0; i < Settings.iRunnerNb; i++) {
			tRunnerScore += Settings.runnerInfo[i][2]
					* 5;
		}

		int tRanNb = GVUtil.getAbsRanNb(100);

		/*
		 * 사용자가 공격 중이면 투수 교체를, 아니면 타자 교체를 검토한다.
		 */
		if (Settings.bMyAttack) {
			if (GVUtil.getAbsRanNb(100) < 30
					&& Settings.iPitchingNb[1] > this.iPitcherLimit
					&& Settings.iPitcherChangeLog[1] < 0xff) {
				setState(70);
			} else if (Settings.iPitchingNb[1] > this.iPitcherLimit / 3
					&& Settings.iPitcherChangeLog[1] < 0x80
					&& tRanNb < tRunnerScore) {
				setState(70);
			}
		} else {

			if (this.bBatterSuper) {
				return;
			}
		
			else if (tRanNb < tRunnerScore
					&& ((Settings.iBatterChangeLog[1] >> 16) & 0x0f) == 0
					&& Settings.iStrikeCnt < 2
					&& Settings.iInning >= 3) {
				setState(70);
			} else if (tRanNb == 47) {
				for (i = 0; i < 4; i++) {
					if (((Settings.iBatterChangeLog[1] >> (i * 4)) & 0x0f) == 0) {
						setState(70);
						break;
					}
				}
			}
		}
	}

	/** 수비팀의 투구 결정 */
	public void comPitchingProcess() {
		// Re-rolls until the type's bit is set in iPitcherBallType. If no bit from 0 to 8 is set,
		// this never ends.
		do {
			iPitchBallType = GVUtil.getAbsRanNb(9);
		} while ((iPitcherBallType & (1 << iPitchBallType)) == 0);

		if (bPitcherSuper && Settings.iSuperBallNb[Settings.iDefender] > 0
				&& GVUtil.getRanNb(0, 100) < 50) {
			// Types 9 and up are special pitches, chosen on a 50% roll while any remain.
			iPitchBallType = Settings.iSplayer[1][0] + 9;
		}

		if (iPitchBallType < 9) {
			/* 일반 구종일 경우 분포 영역이 작음 */
			int ranX = 14;

			iPitchX = GVUtil.getRanNb(STRIKE_CENTER_X - ranX, STRIKE_CENTER_X
					+ ranX);
			iPitchY = GVUtil.getRanNb(STRIKE_CENTER_Y - ranX, STRIKE_CENTER_Y
					+ ranX);
		} else {
			// Special pitches spread over half the zone width each way, e.g. width 60 gives ±30,
			// against ±14 for normal pitches.
			int ranX = STRIKE_ZONE_W >> 1;
			int ranY = STRIKE_ZONE_W >> 1;

			iPitchX = GVUtil.getRanNb(STRIKE_CENTER_X - ranX, STRIKE_CENTER_X
					+ ranX);
			iPitchY = GVUtil.getRanNb(STRIKE_CENTER_Y - ranY, STRIKE_CENTER_Y
					+ ranY);

		}
	}
}
