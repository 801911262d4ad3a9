package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {
	public int[] GAME_CONST;
	public int PITCH_END_Y;

	public boolean bDuplicatedRunner, bHomerunEnd, bSacrificeBunt, bSacrificeFly, bDefenseEnd, bErrorFoul, bGroundRuleDouble, b3Bunt, bFoul, bHomerun, bFlyOut, bFlyBall, bBaseError, bDefenseError, bBound, bDefenderHasBall, bDefenderCatchBall, bBallCatched, bNotOut;
	public boolean bBatterSuper, bStunError;
	public boolean bOutLog;
	public boolean bRaiseBatter;

	public int iBatterSpd;
	public int iBattingBallTick;
	public int iBoundTick, iFenceTick, iFirstBoundTick;
	public int iBoundedFence;
	public int iCutOffDefender, iCutOffPos;
	public int iThrowMotionCnt, iDecisionViewCnt, iDecisionDefender;
	public int iDefenseEndCnt;
	public int iDefenseType;
	int iDfBallCnt;
	int iDfCnt;
	public int iDivingCnt, iJumpCnt, iStunDefender, iErrorDefender, iErrorStunCnt, iRundownSubBasecover, iRundownDefender, iRundownRunner;
	public int iErrorViewCnt;
	public int iErrorViewDefender;
	int iFenceOverCnt;
	public int iHomerunCnt;
	public int iVerVelo, iHorAngle, iHorVelo;
	public int iPitckoffThrowTar, iKeyThrowTar, iThrowTar, iThrowBase;
	public int iSubDefender, iMainDefender;
	public int iPickoffBase;
	public int iTotalTick, iPitchTotalTick;
	public int iPreOut, iPreRunnerNb;
	public int iRecentHit;
	public int iReserveScore;
	public int iSBatterType;
	public int iScoreViewCnt;
	public int[] iPreScore;
	public int[][] BALL_POS;
	public int[][] BATTING_BALL_POS;
	public int[] iBaseCover;
	public int[][] defenderInfo;
	public int[] iRunnerJustTurnCnt;
	public int[] iPreBase;
	public final int[][] BASE_POS;
	
	/**
	 * Steps the batted ball from BALL_POS[0] until it rests, setting iTotalTick, iFirstBoundTick
	 * and iFenceOverCnt. Each tick is extrapolated from the last bounce at iBoundTick.
	 * iFirstBoundTick and iFenceOverCnt are compared with -1 but never reset here, so the caller
	 * must set them first.
	 */
	public void setBattedBall() {
		iBoundTick = 0;
		iDfBallCnt = 0;
		int tangle = iHorAngle, fVelo = iVerVelo;
		int velo = iHorVelo;
		int rollingCnt = -1;
		
		for (int i = 1; i < BALL_POS.length; i++) {
			BALL_POS[i][0] = BALL_POS[iBoundTick][0] + (velo * (i - iBoundTick) * GVUtil.cos( tangle) / 100);
			BALL_POS[i][1] = BALL_POS[iBoundTick][1] - (velo * (i - iBoundTick) * GVUtil.sin( tangle) / 100);
			// Height drops by t squared after t ticks: with fVelo 6, tick 3 gives 6*3 - 9 = 9.
			BALL_POS[i][2] = BALL_POS[iBoundTick][2] + ( fVelo * (i - iBoundTick)) + ( (i - iBoundTick) * -2 * (i - iBoundTick) / 2 );
			// Outside the infield: check whether the ball crosses one of the fence segments
			if(!GVUtil.inRect( BALL_POS[i][0], BALL_POS[i][1],  50, 53, 180 + 50, 180 + 56)) {
				// GAME_CONST[74..103] holds 15 fence points as x,y pairs, forming 14 segments.
				for(int j = 0; j < 14; ++j) {
					int x1 = GAME_CONST[74 + j * 2 + 0], x2 = GAME_CONST[74 + (j + 1) * 2 + 0];
					int y1 = GAME_CONST[74 + j * 2 + 1], y2 = GAME_CONST[74 + (j + 1) * 2 + 1];
					// The segment last bounced off is skipped, so the ball cannot hit it again on
					// the next tick.
					if((BALL_POS[i - 1][0] != BALL_POS[i][0] || BALL_POS[i - 1][1] != BALL_POS[i][1]) && iBoundedFence != j
							&& (BALL_POS[i - 1][0] >= Math.min( x1, x2) || BALL_POS[i][0] >= Math.min( x1, x2)) && (BALL_POS[i - 1][0] <= Math.max( x1, x2) || BALL_POS[i][0] <= Math.max( x1, x2))
							&& (BALL_POS[i - 1][1] >= Math.min( y1, y2) || BALL_POS[i][1] >= Math.min( y1, y2)) && (BALL_POS[i - 1][1] <= Math.max( y1, y2) || BALL_POS[i][1] <= Math.max( y1, y2))) {
						// These cross products give the side of the segment for the previous and
						// current point. Only a move from the >= 0 side to the <= 0 side counts as
						// a hit.
						int n1 = (BALL_POS[i - 1][1] - y1) * (x2 - x1) - (y2 - y1) * (BALL_POS[i - 1][0] - x1);
						int n2 = (BALL_POS[i][1] - y1) * (x2 - x1) - (y2 - y1) * (BALL_POS[i][0] - x1);
						if(n1 >= 0 && n2 <= 0) {
							int m1, m2, xCross, yCross;
							m1 = (y2 - y1) * 100 / (x2 - x1);
							if(BALL_POS[i][0] == BALL_POS[iBoundTick][0]) {
								m2 = Integer.MAX_VALUE;
								xCross = BALL_POS[i][0];
							} else {
								m2 = (BALL_POS[i][1] - BALL_POS[iBoundTick][1]) * 100 / (BALL_POS[i][0] - BALL_POS[iBoundTick][0]);
								xCross = (m1 * x1 - y1 * 100 - BALL_POS[i][0] * m2 + BALL_POS[i][1] * 100) / (m1 - m2);
							}
							if(Math.abs(m2) > Math.abs(m1)) {
								yCross = ((xCross - x1) * m1 + y1 * 100) / 100;
							} else {
								yCross = ((xCross - BALL_POS[i][0]) * m2 + BALL_POS[i][1] * 100) / 100;
							}
							int crossT;
							if(Math.abs( BALL_POS[i][1] - BALL_POS[i - 1][1]) > Math.abs( BALL_POS[i][0] - BALL_POS[i - 1][0])) {
								crossT = (yCross - BALL_POS[i - 1][1]) * 100 / (BALL_POS[i][1] - BALL_POS[i - 1][1]);
							} else {
								crossT = (xCross - BALL_POS[i - 1][0]) * 100 / (BALL_POS[i][0] - BALL_POS[i - 1][0]);
							}
							// crossT is the crossing's place along this step in percent.
							int crossZ = BALL_POS[i - 1][2] - (BALL_POS[i - 1][2] - BALL_POS[i][2]) * crossT / 100;
							
							// Higher than the fence: the ball goes over it
							if(crossZ > 15) {
								// The ball flies on past the fence, and its next ground contact
								// stops it.
								iFenceOverCnt = i;
								break;
							}
							// velo never drops below 1 here, so a fence hit alone cannot stop the
							// ball.
							velo = Math.max( velo / 2, 1);
							if(Math.abs( BALL_POS[i][1] - BALL_POS[i - 1][1]) > Math.abs( BALL_POS[i][0] - BALL_POS[i - 1][0])) {
								fVelo = (fVelo + (-2 * (i - iBoundTick)));
							} else {
								fVelo = (fVelo + (-2 * (i - iBoundTick)));
							}
							fVelo = fVelo * 4 / 5;
							// Reflect the horizontal angle off the fence segment
							int reversedAngle = ( GAME_CONST[113 + j] - tangle) * 2 + tangle;
							// This mirrors the angle about the segment angle w as 2*w - t, so w 45
							// and t 90 give 0. Adding 360 first keeps results down to -360 within
							// 0..359.
							reversedAngle += 360;
							reversedAngle %= 360;
							tangle = reversedAngle;
							iFenceTick = i;
							iBoundTick = i;
							iBoundedFence = j;
							BALL_POS[i][0] = xCross;
							BALL_POS[i][1] = yCross;
							BALL_POS[i][2] = crossZ;
							if(iFirstBoundTick == -1) {
								iFirstBoundTick = i;
							}
							break;
						}
					}
				}
			}
			// Bounce on the ground
			if(BALL_POS[i][2] <= 0) {
				BALL_POS[i][2] = 0;
				// Impact speed is kept at two fifths and turned upward. fVelo 6 landing 6 ticks
				// later gives 6 - 12 = -6, then |-12/5| = 2.
				fVelo += (-2 * (i - iBoundTick));
				fVelo = Math.abs(fVelo * 2 / 5);
				if(fVelo == 0 && rollingCnt == -1) {
					rollingCnt = i;
				}
				// Integer decay reaches 0 (5, 4, 3, 2, 1, 0). With fVelo 0 the ball touches ground
				// every tick, so it rolls until velo is 0.
				velo = velo * 5 / 6;
				iBoundTick = i;
				if(iFenceOverCnt != -1) {
					fVelo = velo = 0;
				}
				if(iFirstBoundTick == -1) {
					iFirstBoundTick = i;
				}
			}
			if(velo == 0 && fVelo == 0 && BALL_POS[i][2] == 0) {
				iTotalTick = i;
				break;
			}
		}
	}
	
	/**
	 * Projects up to 7 ticks of BALL_POS from a fixed eye point into screen positions. It needs
	 * iTotalTick from setBattedBall.
	 */
	public void setBattingBall() {
		int[] nViewRatio100 = new int[]{999, 1402, 1927};
		final int EYE_X = 164, EYE_Y = 286, EYE_Z = 20;
		final int EYE_ANGLE_X = 30, EYE_DIST = 10;
		final int BATTED_BALL_START_X = GameCanvas.iLCD_WIDTH / 2, BATTED_BALL_START_Y = PITCH_END_Y;
		
		iBattingBallTick = Math.min(7, iTotalTick);
		for(int i = 0; i < iBattingBallTick; ++i) {
			int battingBallX, battingBallY, battingBallZ;
			battingBallX = (BALL_POS[i][0] - EYE_X);
			battingBallY = (EYE_Y - BALL_POS[i][1]);
			// Ball height is left out here and scaled separately into BATTING_BALL_POS[i][2].
			battingBallZ = (-EYE_Z);

			// Rotate by the eye angle, then project onto the screen
			int projectedBallX, projectedBallY;
			int tempBallX = battingBallX;
			int tempBallY = (battingBallY * GVUtil.cos( EYE_ANGLE_X) - battingBallZ * GVUtil.cos( EYE_ANGLE_X)) / 100;
			int tempBallZ = (battingBallY * GVUtil.sin( EYE_ANGLE_X) + battingBallZ * GVUtil.sin( EYE_ANGLE_X)) / 100;
				
			projectedBallX = tempBallX * 1000 / (EYE_DIST + tempBallY);
			projectedBallY = tempBallZ * 1000 / (EYE_DIST + tempBallY);
			
			BATTING_BALL_POS[i][0] = BATTED_BALL_START_X + projectedBallX * nViewRatio100[0] / 10000;
			BATTING_BALL_POS[i][1] = BATTED_BALL_START_Y - projectedBallY * nViewRatio100[1] / 10000;
			BATTING_BALL_POS[i][2] = (BALL_POS[i][2] * 100) * EYE_DIST / (EYE_DIST + tempBallY) * nViewRatio100[2] / 10000;
		}
		// Shifts the path so its first point lies on PITCH_END_Y: a first y of 250 with 240 moves
		// every point up by 10.
		int nDelta = BATTING_BALL_POS[0][1] - BATTED_BALL_START_Y;
		for(int i = 0; i < iBattingBallTick; ++i)
			BATTING_BALL_POS[i][1] -= nDelta;
	}

	public void initDefense(int iType)
	{
		// 0: Start of batter
		iDfCnt = 0;
		for(int i = 0; i < 4; ++i) {
			iRunnerJustTurnCnt[i] = 0;
		}
		iScoreViewCnt = 0;
		iReserveScore = 0;
		bDuplicatedRunner = false;
		bHomerunEnd = false;
		bSacrificeBunt = bSacrificeFly = false;
		bOutLog = false;
		bDefenseEnd = false;
		bErrorFoul = bGroundRuleDouble = b3Bunt = bFoul = bHomerun = bFlyOut = false;
		bFlyBall = bBaseError = bDefenseError = false;
		bBound = bDefenderHasBall = bDefenderCatchBall = bBallCatched = false;
		iPitckoffThrowTar = iKeyThrowTar = iDefenseEndCnt = iHomerunCnt = iCutOffDefender = iThrowTar = iThrowBase = iDivingCnt = iJumpCnt = -1;
		iStunDefender = iErrorDefender = iErrorStunCnt = -1;
		iRundownSubBasecover = iRundownDefender = iRundownRunner = -1;
		iThrowMotionCnt = iDecisionViewCnt = iDecisionDefender = -1;
		iSubDefender = iMainDefender = 0;
		for(int j = 0; j < 9; ++j) {
			// Each entry packs a 9-bit x in bits 23..31 and a 9-bit y in bits 14..22, and the mask
			// also drops sign bits.
			defenderInfo[j][0] = defenderInfo[j][2] = (GAME_CONST[96 + 8 + j] >> 23) & 511;
			defenderInfo[j][1] = defenderInfo[j][3] = (GAME_CONST[96 + 8 + j] >> 14) & 511;
			defenderInfo[j][8] = -1;
			defenderInfo[j][4] = 0;
			defenderInfo[j][7] = 15;
		}

		for(int i = 0; i < 4; ++i) {
			iBaseCover[i] = -1;
		}
		
		if(0 == iType) {
			initDefender();
			// The low three digits hold the catch tick. A catch no later than the first bounce
			// makes it a fly ball.
			if(defenderInfo[iMainDefender][8] % 1000 <=  iFirstBoundTick ) {
				bFlyBall = true;
			}
		}
		
		for(int i = 0; i < 4; ++i) {
			int iBaseCoverDefender = -1;
			switch(i) {
			case 2:
				if(iHorAngle > 90 && iHorAngle <= 270) {
					iBaseCoverDefender = iMainDefender == 3 ? 5 : 3;
					// This break leaves only the switch, so the cover below is still assigned and
					// only the cutoff is skipped.
					if(defenderInfo[5][7] == 6 || iBaseCoverDefender == 5) {
						break;
					}
					iCutOffDefender = 5;
					iCutOffPos = iHorAngle < 113 ? 2 : 3;
				} else {
					iBaseCoverDefender = iMainDefender == 5 ? 3 : 5;
					if(defenderInfo[3][7] == 6 || iBaseCoverDefender == 3) {
						break;
					}
					iCutOffDefender = 3;
					iCutOffPos = iHorAngle < 68 ? 0 : 1;
				}
				break;
			default:
				// Defender i+1 covers base i unless it is the main defender, in which case
				// defender 0 does. For example, main defender 2 leaves base 1 to defender 0.
				iBaseCoverDefender = i != iMainDefender - 1 ? i + 1 : 0;
			}
			defenderInfo[iBaseCoverDefender][7] = 4;
			defenderInfo[iBaseCoverDefender][2] = BASE_POS[i][0];
			defenderInfo[iBaseCoverDefender][3] = BASE_POS[i][1];
			iBaseCover[i] = iBaseCoverDefender;
		}
		
		if(-1 != iCutOffDefender) {
			defenderInfo[iCutOffDefender][7] = 5;
			defenderInfo[iCutOffDefender][2] = GAME_CONST[66 + 0 + iCutOffPos * 2];
			defenderInfo[iCutOffDefender][3] = GAME_CONST[66 + 1 + iCutOffPos * 2];
		}
		
		if(1 == iType) {
			initBattedBall(164, 266, 0, GVUtil.getRanNb( 230, 310), GVUtil.getRanNb( 6, 8), GVUtil.getRanNb( 3, 4));
			setBattedBall();
			defenderInfo[iMainDefender][7] = 15;
			if(-1 != iSubDefender) {
				defenderInfo[iSubDefender][7] = 15;
			}
			iMainDefender = 1;
			defenderInfo[iMainDefender][7] = 6;
			defenderInfo[iMainDefender][8] = getLeastCatchTick( iMainDefender, 2);
			defenderInfo[iMainDefender][2] = BALL_POS[Math.min(defenderInfo[iMainDefender][8] % 1000, iTotalTick)][0];
			defenderInfo[iMainDefender][3] = BALL_POS[Math.min(defenderInfo[iMainDefender][8] % 1000, iTotalTick)][1];
			iSubDefender = -1;
			// iMainDefender was still 0 during the cover loop, so defender 1 was given base 0. It
			// is now the main defender, so that cover is cleared.
			iBaseCover[0] = -1;
		}
		
		if(4 != Settings.iRunnerNb)
		{
			if(0 != iType && 2 != iType && (1 != iType || !bNotOut))
			{
				if(4 != iType)
				{
					if(3 == iType)
					{
						for(int i = 0; i < Settings.iRunnerNb; ++i) {
							Settings.runnerInfo[i][7] = -1;
							Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~1;
						}
					}
				} else
				{
					for(int i = 0; i < Settings.iRunnerNb; ++i) {
						if(Settings.runnerInfo[i][3]>0) {
							// iPitchTotalTick 20 gives 16/4 + 3 = 7.
							Settings.runnerInfo[i][6] = ((iPitchTotalTick - 1) - 3) / 4 + 3;
							Settings.runnerInfo[i][7] = -1;
						}
						Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~1;	// Flag: Start
					}
				}
			} else
			{
				// Shift the runners and put the batter in front as a new runner
				for(int i = Settings.iRunnerNb; i > 0; --i) {
					// Rows are copied from the end down, so none is overwritten before it moves.
					int j;
					for(j = 0; j < 9; ++j) {
						Settings.runnerInfo[i][j] = Settings.runnerInfo[i - 1][j];
					}
					Settings.runnerInfo[i][7] = 2 != iType ? Settings.runnerInfo[i][2] : -1;
					Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~1;	// Flag: Start
					// iPreBase[k] keeps the base of the runner that was at index k.
					iPreBase[i - 1] = Settings.runnerInfo[i][2];
				}
				Settings.runnerInfo[0][0] = BASE_POS[0][0] * 100;
				Settings.runnerInfo[0][1] = BASE_POS[0][1] * 100;
				if(bRaiseBatter) {
					Settings.runnerInfo[0][5] = getRaiseRunnerSpeed(getRaiseStat( 1, 2, true, true));
				} else {
					// iBatterSpd 0 gives 20 and 2 gives 16, and a super batter with nonzero type
					// gets 4 less.
					Settings.runnerInfo[0][5] = 16 + (2 - iBatterSpd) * 2 + (bBatterSuper && iSBatterType != 0 ? -4 : 0);
				}
				Settings.runnerInfo[0][2] = 0;
				Settings.runnerInfo[0][3] = 1;
				Settings.runnerInfo[0][7] = 1;
				Settings.runnerInfo[0][8] = Settings.runnerInfo[0][8] | 1;	// Flag: Start
				Settings.runnerInfo[0][8] = bBatterSuper ? Settings.runnerInfo[0][8] | 8 : Settings.runnerInfo[0][8] & ~8;
				++Settings.iRunnerNb;
			}
			
			// Forces chain upward: runner i on base i moves up when the runner behind targets that
			// base, or on two outs unless iDefenseType is 2. Because the loop goes upward, a
			// target just raised for i-1 is seen by i. For example, a batter heading to 1 pushes
			// first to 2, which pushes second to 3. A runner on first holds on a fly ball unless
			// there are two outs or iHomerunCnt is set.
			for(int i = 1; i < Settings.iRunnerNb; ++i) {
				if(Settings.runnerInfo[i][2] == i && (Settings.runnerInfo[i][2] == Settings.runnerInfo[i - 1][3] || iDefenseType != 2 && Settings.iOutCnt == 2) && (Settings.runnerInfo[i][2] != 1 || !bFlyBall || iHomerunCnt != -1 || Settings.iOutCnt == 2)) {
					Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;
				}
			}
		
			switch(iType) {
			case 1:
				iErrorViewCnt = 5;
				iErrorViewDefender = 1;
				playSound(35, false);
				break;
			case 3:
				iPitckoffThrowTar = iBaseCover[iPickoffBase];
				for(int i = 0; i < Settings.iRunnerNb; ++i) {
					if(Settings.runnerInfo[i][2] == iPickoffBase) {
						if(GVUtil.getAbsRanNb( 100) < 1) {
							Settings.runnerInfo[i][6] = GVUtil.getRanNb( 5, 6);
						} else {
							Settings.runnerInfo[i][6] = GVUtil.getRanNb( 2, 4);
						}
					} else {
						Settings.runnerInfo[i][6] = GVUtil.getRanNb( 2, 4);
					}
					Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
				}
			// Case 3 has no break and runs on into this shared setup.
			case 2:
			case 4:
				if(3 == iType) {
					iMainDefender = 0;
					++Settings.iPitchingNb[Settings.iDefender];
				}
				else if(2 == iType) {
					iMainDefender = 1;
				} else if(4 == iType) {
					iMainDefender = 1;
				}
				iTotalTick = 0;
				BALL_POS[0][0] = defenderInfo[iMainDefender][0];
				BALL_POS[0][1] = defenderInfo[iMainDefender][1];
				bDefenderHasBall = bDefenderCatchBall = bBallCatched = true;
				// Every entry of iBaseCover is non-negative here, because the cover loop fills all
				// four bases and only type 1, which never reaches this case, clears one.
				for(int i = 0; i < 4; ++i) {
					defenderInfo[iBaseCover[i]][0] = defenderInfo[iBaseCover[i]][2] = BASE_POS[i][0];
					defenderInfo[iBaseCover[i]][1] = defenderInfo[iBaseCover[i]][3] = BASE_POS[i][1];
					defenderInfo[iBaseCover[i]][7] = i;
				}
				break;
			default:
				break;
			}
			
			if(bBatterSuper && (iSBatterType == 1 || iSBatterType == 2)) {
				bStunError = true;
			}
			
			iPreRunnerNb = Settings.iRunnerNb;
			iPreScore[0] = Settings.iTotalScore[0];
			iPreScore[1] = Settings.iTotalScore[1];
			
			iPreOut = Settings.iOutCnt;
			iRecentHit = -1;
		}
	}
}
