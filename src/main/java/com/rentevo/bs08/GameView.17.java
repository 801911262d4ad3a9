package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVUtil;

/**
 * Runner, throw, ball-catch, defender and statistics-drawing logic of the game view.
 */
public class GameView extends GView {

	public int iDefenseType;

	public int[] GAME_CONST;

	// base coordinates, indexed by base number
	public final int[][] BASE_POS;

	public int getRunnerReachCnt(int iRunner, int iTarX, int iTarY) {
		// returns the steps until the runner leaves the target's reach, or -1
		int iRet = -1;
		int iCurBase = Settings.runnerInfo[iRunner][2];
		int iNextBase = iCurBase + 1;

		boolean bReachToDefender = false;

		for(int i = Settings.runnerInfo[iRunner][6]; i <= Settings.runnerInfo[iRunner][5]; i++) {
			// Position is kept in hundredths so the division keeps the fraction: base X 0 to 100,
			// 20 steps, step 5 gives 2500, that is 25.
			int iX = BASE_POS[iCurBase][0] * 100 + i * 100 * (BASE_POS[iNextBase][0] - BASE_POS[iCurBase][0]) / Settings.runnerInfo[iRunner][5];
			int iY = BASE_POS[iCurBase][1] * 100 + i * 100 * (BASE_POS[iNextBase][1] - BASE_POS[iCurBase][1]) / Settings.runnerInfo[iRunner][5];

			if(Math.abs(iX / 100 - iTarX) + Math.abs(iY / 100 - iTarY) <= 10) {
				bReachToDefender = true;
			} else {
				if(bReachToDefender) {
					iRet = i - 1;
					break;
				}
			}
		}
		// Returns the steps from the current one until the runner leaves the 10-unit Manhattan
		// reach, or -1 if it never enters it or is still inside at the end of the leg.
		return iRet == -1 ? iRet : iRet - Settings.runnerInfo[iRunner][6];
	}

	public int getRunnerReachCnt(int iRunner, int iBase) {
		int iCurBase = Settings.runnerInfo[iRunner][2];
		int iStep = Settings.runnerInfo[iRunner][6];
		int iSpeed = Settings.runnerInfo[iRunner][5];
		if(iBase == 0) {
			// Base 0 is read as 4, so home counts as the end of the circuit.
			iBase = 4;
		}
		int iRet;
		if(iBase > Settings.runnerInfo[iRunner][2]) {
			// Steps left to a base ahead are the whole legs minus steps already taken: base 1 to 3
			// at 20 steps per leg, step 5, gives 35.
			iRet = Math.max(0, iBase - iCurBase) * iSpeed - iStep + Math.abs(iRunnerJustTurnCnt[iRunner]);
		} else {
			iRet = Math.max(0, iCurBase - iBase) * iSpeed + iStep + Math.abs(iRunnerJustTurnCnt[iRunner]);
		}

		return iRet;
	}

	public int[] iRunnerJustTurnCnt;

	public void moveRunner(int rid) {
		if(Settings.runnerInfo[rid][3] == 0) {
			if(((Settings.runnerInfo[rid][8] >> 2) & 0x01) == 0x01) {
				if(Settings.runnerInfo[rid][6] < 2) {
					Settings.runnerInfo[rid][6]++;
				}
			} else {
				if(Settings.runnerInfo[rid][6] > 0) {
					Settings.runnerInfo[rid][6]--;
				}
			}
		} else {
			// Advances only at the last step of the leg, for the lead runner, or when the runner
			// ahead is on another base or has covered at least the same share of its leg, so
			// runners on one path never overtake.
			if((Settings.runnerInfo[rid][5] - Settings.runnerInfo[rid][6] == 1) || (rid == 3) || (Settings.iRunnerNb <= rid + 1)
					|| (Settings.runnerInfo[rid + 1][2] != Settings.runnerInfo[rid][2])
					|| (((Settings.runnerInfo[rid + 1][6] + 1) * 100 / Settings.runnerInfo[rid + 1][5]) >= ((Settings.runnerInfo[rid][6] + 1) * 100 / Settings.runnerInfo[rid][5]))) {
				// runner go ahead
				if(((Settings.runnerInfo[rid][3] == 4) && (Settings.runnerInfo[rid][6] + 1 == Settings.runnerInfo[rid][5])) && (Settings.runnerInfo[rid][7] != -1)) {
					// runner scored, stop
				} else {
					if((iRunnerJustTurnCnt[rid] >= 0) && !bFoul && !b3Bunt){
						Settings.runnerInfo[rid][6] += (((Settings.runnerInfo[rid][3] > 0)) ? 1 : -1);
					}

				}
			}
			// otherwise hold position behind the other runner on the same path
		}

		int iCurBase = Settings.runnerInfo[rid][2];
		int iNextBase = Settings.runnerInfo[rid][2] + 1;

		if(iRunnerJustTurnCnt[rid] >= 0) {
			Settings.runnerInfo[rid][0] = BASE_POS[iCurBase][0] * 100 + Settings.runnerInfo[rid][6] * 100 * (BASE_POS[iNextBase][0] - BASE_POS[iCurBase][0]) / Settings.runnerInfo[rid][5];
			Settings.runnerInfo[rid][1] = BASE_POS[iCurBase][1] * 100 + Settings.runnerInfo[rid][6] * 100 * (BASE_POS[iNextBase][1] - BASE_POS[iCurBase][1]) / Settings.runnerInfo[rid][5];
		} else {
			// A negative turn count freezes the runner in place for that many calls.
			iRunnerJustTurnCnt[rid]++;
		}

		// Facing is 4 when moving forward on bases 0-1 or back on bases 2-3, otherwise 1; the
		// added frame cycles 0, 1, 0, 2 with iDfCnt, except for a standing runner at step 0.
		Settings.runnerInfo[rid][4] = ((((Settings.runnerInfo[rid][2] < 2) && (Settings.runnerInfo[rid][3] >= 0)) || ((Settings.runnerInfo[rid][2] >= 2) && (Settings.runnerInfo[rid][3] < 0))) ? 1 : 0) * 3 + 1
				+ ((Settings.runnerInfo[rid][3] == 0) && (Settings.runnerInfo[rid][6] == 0) ? 0 : ((iDfCnt % 2) * (((iDfCnt % 4) + 1) / 2)));

		// close to the target base, take the motion frame from GAME_CONST
		if(! bHomerun && Settings.runnerInfo[rid][3] != 0) {
			int tmp;
			// Steps left to the destination: the leg length minus the step when advancing, the
			// step itself when returning.
			if((((Settings.runnerInfo[rid][3] > 0) ? 1 : 0) * Settings.runnerInfo[rid][5] - getSign(Settings.runnerInfo[rid][3]) * Settings.runnerInfo[rid][6]) < 4) {
				if(!bHomerun && (iDefenseType != 2) && !bFoul) {
					if(Settings.runnerInfo[rid][3] > 0) {
						tmp = Settings.runnerInfo[rid][3] + 3;
					} else {
						tmp = Settings.runnerInfo[rid][3] + 4;
					}
					if((((Settings.runnerInfo[rid][3] > 0) ? 1 : 0) * Settings.runnerInfo[rid][5] - getSign(Settings.runnerInfo[rid][3]) * Settings.runnerInfo[rid][6]) == 3) {
					}
					Settings.runnerInfo[rid][4] = GAME_CONST[tmp + 127];
				}

			}
		}
	}

	public int getSign(int val) {
		return (val < 0) ? -1 : 1;
	}

	public int[][] BALL_POS;

	public int iThrowStartX;
	public int iThrowStartY;
	public int iThrowStartZ;
	public int iThrowEndX;
	public int iThrowEndY;

	public int setThrow(int iEndX, int iEndY) {
		iThrowStartX = defenderInfo[iMainDefender][0];
		iThrowStartY = defenderInfo[iMainDefender][1];
		iThrowStartZ = 6;
		iThrowEndX = iEndX;
		iThrowEndY = iEndY;

		int i = 0;
		int iCnt = 0;
		int THROW_GRAVITY = -100;
		int THROW_POWER;
		if(iMainDefender < 6) {
			THROW_POWER = 14;
		} else {
			THROW_POWER = 8;
		}

		int THROW_MAX_TICK = 14;
		int iStartX = defenderInfo[iMainDefender][0] * 100;
		int iStartY = defenderInfo[iMainDefender][1] * 100;
		int iStartZ = iThrowStartZ * 100;
		int scaledEndX = iEndX * 100;
		int scaledEndY = iEndY * 100;
		int iTotalTick = getReachCnt(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], iThrowEndX, iThrowEndY, THROW_POWER, true);
		int iCurTick = Math.min(iTotalTick, THROW_MAX_TICK - 1);
		int iThrowVeloZ = (THROW_GRAVITY * iCurTick) / -2;

		while(iTotalTick != 0) {
			BALL_POS[i][0] = (((scaledEndX - iStartX) * iCnt / iTotalTick) + iStartX) / 100;
			BALL_POS[i][1] = (((scaledEndY - iStartY) * iCnt / iTotalTick) + iStartY) / 100;
			// Height follows a parabola in hundredths with gravity -100 per tick squared; a launch
			// speed of 50 per tick of flight brings it back near the start height, and anything
			// below the ground is clamped to 0.
			BALL_POS[i][2] = (iThrowVeloZ * iCnt + iStartZ + THROW_GRAVITY * iCnt * iCnt / 2) / 100;
			BALL_POS[i][2] = (BALL_POS[i][2] < 0) ? 0 : BALL_POS[i][2];

			if(BALL_POS[i][2] == 0) {
				if((BALL_POS[i][0] == scaledEndX / 100) && (BALL_POS[i][1] == scaledEndY / 100)) {
					return i;
				}
				// The ball touched down short of the target, so it bounces: power and flight
				// length shrink by two thirds each time (14, 9, 6, 4, 2, 1, 0), and the throw ends
				// where power reaches 0.
				THROW_POWER = THROW_POWER * 2 / 3;
				THROW_MAX_TICK = THROW_MAX_TICK * 2 / 3;
				iStartX += (scaledEndX - iStartX) * iCnt / iTotalTick;
				iStartY += (scaledEndY - iStartY) * iCnt / iTotalTick;
				if(THROW_POWER != 0) {
					iTotalTick = getReachCnt(BALL_POS[i][0], BALL_POS[i][1], scaledEndX / 100, scaledEndY / 100, THROW_POWER, true);
				}
				if(THROW_POWER <= 0) {
					return i;
				}
				iCurTick = Math.min(iTotalTick, THROW_MAX_TICK);
				iStartZ = 0;
				iThrowVeloZ = (THROW_GRAVITY * THROW_MAX_TICK) / -2;
				iCnt = 0;
			}
			i++;
			iCnt++;
		}
		return 0;
	}

	public int getReachCnt(int x1, int y1, int x2, int y2, int devidor, boolean real) {
		int distance;
		if(real) {
			distance = GVUtil.getSqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
		} else {
			distance = Math.abs(x2 - x1) + Math.abs(y2 - y1);
		}
		// Ceiling division, so any leftover distance costs a full tick: 30 at 14 gives 3.
		return distance / devidor + ((distance % devidor == 0) ? 0 : 1);
	}

	public int getThrowTick(int iStartX, int iStartY, int iEndX, int iEndY, int iThrowMan) {
		int iRet = 0;
		int THROW_POWER;
		if(iThrowMan < 6) {
			THROW_POWER = 14;
		} else {
			THROW_POWER = 8;
		}
		int THROW_MAX_TICK = 14;
		int scaledX = iStartX * 100;
		int scaledY = iStartY * 100;
		int scaledEndX = iEndX * 100;
		int scaledEndY = iEndY * 100;

		while(true) {
			int iTmpTick = getReachCnt(scaledX / 100, scaledY / 100, scaledEndX / 100, scaledEndY / 100, THROW_POWER, true);

			if(iTmpTick == 0) {
				iRet = 0;
				break;
			} else if(iTmpTick <= THROW_MAX_TICK) {
				for(int step = 0; step < iTmpTick + 1; step++) {
					int iCurX = scaledX + (scaledEndX - scaledX) * step / iTmpTick;
					int iCurY = scaledY + (scaledEndY - scaledY) * step / iTmpTick;
					if(Math.abs((scaledEndX / 100) - (iCurX / 100)) + Math.abs((scaledEndY / 100) - (iCurY / 100)) < 3) {
						// Counts steps until the ball is within 3 of the target.
						iRet += step;
						break;
					}
				}
				break;
			} else {
				scaledX += (scaledEndX - scaledX) * THROW_MAX_TICK / iTmpTick;
				scaledY += (scaledEndY - scaledY) * THROW_MAX_TICK / iTmpTick;
				iRet += THROW_MAX_TICK;
			}

			THROW_POWER = THROW_POWER * 2 / 3;
			THROW_MAX_TICK = THROW_MAX_TICK * 2 / 3;
			if(THROW_POWER == 0) {
				// Power died before the target, so the rest rolls at 3 per tick; the added 1000
				// marks such a throw.
				iRet += getReachCnt(scaledX / 100, scaledY / 100, scaledEndX / 100, scaledEndY / 100, 3, false) + 1000;
				break;
			}
		}
		if(iRet != 0) {
			iRet += 1;
		}
		return iRet;
	}

	public int getLeastCatchTick(int iDefender, int iStunTick) {
		int iBallDistance = 0;
		int ret = -1;
		if(iStunTick + 1 < iTotalTick) {
			for(int j = iStunTick + 1; j < iTotalTick + 1; j++) {
				iBallDistance = Math.abs(defenderInfo[iDefender][0] - BALL_POS[j][0]) + Math.abs(defenderInfo[iDefender][1] - BALL_POS[j][1]);

				// The defender covers 3 per tick plus a reach of 3; the result is j for a catch at
				// height up to 11, j+1000 for one tick later at up to 19, and j+2000 for a dive of
				// 6 more reach at a fast, low ball.
				if((iBallDistance <= (((j - iStunTick) * 3) + 3)) && (BALL_POS[j][2] <= 11)) {
					ret = j;
					break;
				} else if((iBallDistance <= (((j - iStunTick - 1) * 3) + 3)) && (BALL_POS[j][2] <= 19)) {
					ret = j + 1000;
					break;
				} else if((iBallDistance <= (((j - iStunTick - 1) * 3) + 3 + 6)) && (BALL_POS[j][2] <= 7) && (Math.abs(BALL_POS[j][0] - BALL_POS[j - 1][0]) + Math.abs(BALL_POS[j][1] - BALL_POS[j - 1][1]) > 6)) {
					ret = j + 2000;
					break;
				}
			}
			if(ret == -1) {
				// No frame qualified, so this is the ceiling of the last distance beyond reach
				// over 3 per tick, after the stun.
				ret = ((iBallDistance - 3) / 3) + (((iBallDistance - 3) % 3 != 0) ? 1 : 0) + iStunTick;
			}
		} else {
			ret = iTotalTick;
		}
		return ret;
	}

	public void clearRunner(int runner) {
		int i;
		for(i = 0; i < 9; i++) {
			Settings.runnerInfo[runner][i] = 0;
		}
		// Moves each later runner down one row, reading row i+1, so runnerInfo needs a row at
		// index iRunnerNb.
		for(i = runner + 1; i < Settings.iRunnerNb; i++) {
			if(Settings.runnerInfo[i][5] != 0) {
				for(int j = 0; j < 9; j++) {
					Settings.runnerInfo[i][j] = Settings.runnerInfo[i + 1][j];
				}
			}
		}
	}

	public int[][] defenderInfo;

	public int setDefenderInitMotion(int defender) {
		int ret = 0;

		int distanceX = defenderInfo[defender][2] - defenderInfo[defender][0];
		int distanceY = defenderInfo[defender][3] - defenderInfo[defender][1];

		if((Math.abs(distanceX) + Math.abs(distanceY)) == 0) {
			ret = 0;
		} else if((distanceX > 0) && ((distanceY == 0) || (Math.abs(distanceX) > (Math.abs(distanceY) + 1)))) {
			ret = 10;
		} else if((distanceX < 0) && ((distanceY == 0) || (Math.abs(distanceX) > (Math.abs(distanceY) + 1)))) {
			ret = 7;
		} else if(distanceY > 0) {
			ret = 1;
		} else if(distanceY < 0) {
			ret = 4;
		}
		return ret;
	}

	public boolean isForceRun(int runnerID) {
		return (((runnerID >= Settings.runnerInfo[runnerID][2])
				|| ((runnerID != 0) && (Settings.runnerInfo[runnerID][2] == Settings.runnerInfo[runnerID - 1][3])))
				&& bBound);
	}

	public boolean isNoWayFront(int runnerId) {
		// Blocked when the runner ahead holds the next base without advancing, or shares this base
		// and is advancing; runner 3 has nobody ahead.
		return ((runnerId != 3) && (((Settings.runnerInfo[runnerId + 1][2] == Settings.runnerInfo[runnerId][2] + 1)
			&& (Settings.runnerInfo[runnerId + 1][3] <= 0)) || ((Settings.runnerInfo[runnerId + 1][2] == Settings.runnerInfo[runnerId][2])
			&& (Settings.runnerInfo[runnerId + 1][3] > 0))));
	}

	public boolean isNoWayBack(int runnerId) {
		return (((runnerId == 0) && (Settings.runnerInfo[runnerId][2] == 0))
			|| ((runnerId != 0) && ((Settings.runnerInfo[runnerId][2] == Settings.runnerInfo[runnerId - 1][3]) || ((Settings.runnerInfo[runnerId][2] == Settings.runnerInfo[runnerId - 1][2])))));
	}

	public int iMainDefender;
	public int iSubDefender;

	public int iBallX;
	public int iBallY;
	public int iPreBallX;
	public int iPreBallY;

	public int iTotalTick;

	public int iFenceTick;
	int iDfBallCnt;

	public boolean bBound;
	public boolean bHomerun;

	public boolean bFoul;
	public boolean b3Bunt;

	int iDfCnt;

	public boolean isForceOut(int runnerId) {
		return ((runnerId + 1) == Settings.runnerInfo[runnerId][3]);
	}

	public boolean isErrorable(int perc) {
		// An error can happen only before the ball reaches the fence, with -1 meaning no fence
		// tick.
		return (((iFenceTick == -1) || ((iFenceTick != -1) && (iDfBallCnt < iFenceTick)))
				&& ((Math.abs(iBallX - iPreBallX) + Math.abs(iBallY - iPreBallY)) > 6)
				&& (GVUtil.getRanNb(0, 99) < perc));
	}

	public boolean isStunable(int perc) {
		return (
			((iFenceTick == -1) || ((iFenceTick != -1) && (iDfBallCnt < iFenceTick)))
			&& ((Math.abs(iBallX - iPreBallX) + Math.abs(iBallY - iPreBallY)) > 6)
			&& (iMainDefender >= 6) && (iSubDefender >= 6)
			&& (defenderInfo[iSubDefender][7] == 6)
			&& ((defenderInfo[iSubDefender][8] % 1000 - defenderInfo[iMainDefender][8] % 1000) > 1)
			&& (GVUtil.getRanNb(0, 99) < perc));
	}

	public boolean isBunt(int iEndY, int iHorAngle) {
		boolean iRet = false;
		if((iEndY <= 266) && (iEndY >= BASE_POS[1][1]) && (iHorAngle >= 30) && (iHorAngle <= 150)) {
			iRet = true;
		}
		return iRet;
	}

	public boolean isFoul(int x, int y) {
		// Foul when the point lies past either diagonal through (164, 266).
		return ((y - 266 - x + 164) > 0) || ((y - 266 + x - 164) > 0);
	}

	public boolean isThrowErrorable(int iBase, int iPerc) {
		// Each base only allows an error while the ball travels toward it, and only for a ball
		// moving more than 6 per frame.
		return (!((iBase == 2) && (iBallY >= iPreBallY)) &&
				!((iBase == 1) && (iBallX < iPreBallX)) &&
				!((iBase == 3) && (iBallX > iPreBallX)) &&
				((Math.abs(iBallX - iPreBallX) + Math.abs(iBallY - iPreBallY)) > 6) &&
				(GVUtil.getRanNb(0, 99) < iPerc));
	}

	public int whichBase(int iX, int iY) {
		int iRet = -1;

		for(int i = 0; i < 4; i++) {
			if((iX == BASE_POS[i][0]) && (iY == BASE_POS[i][1])) {
				iRet = i;
				break;
			}
		}
		return iRet;
	}

	public int getSector(int startX, int startY, int endX, int endY) {
		int iW = endX - startX;
		int iH = endY - startY;
		int iTan;
		if(iW == 0) {
			iTan = 0;
		} else {
			// Thresholds 58 and 173 are tan 30 and tan 60 times 100, giving 12 sectors of 30
			// degrees; leftward mirrors to 5-d, upward to 11-d.
			iTan = iH * 100 / iW;
		}
		int iDegree;

		if(iW == 0) {
			iDegree = 3;
		} else if((Math.abs(iTan) >= 0) && (Math.abs(iTan) < 58)) {
			iDegree = 0;
		} else if(Math.abs(iTan) < 173) {
			iDegree = 1;
		} else {
			iDegree = 2;
		}

		if(iW < 0) {
			iDegree = 5 - iDegree;
		}
		if(iH < 0) {
			iDegree = 11 - iDegree;
		}

		return iDegree;
	}

	public int getAvr(int dividend, int divisor) {
		// decimal fourth place
		int iRet = 0;

		if(divisor != 0) {
			// Rate times 1000, rounded on the next digit: 2 of 3 gives 6666, so 667.
			if((dividend * 10000 / divisor) % 10 >= 5) {
				iRet = (dividend * 1000 / divisor) + 1;
			} else {
				iRet = dividend * 1000 / divisor;
			}
		}

		return iRet;
	}

	public int getEra(int dividend, int divisor) {
		// decimal third place
		int iRet = 0;

		if(divisor != 0) {
			// Dividend times 27 over divisor, in hundredths and rounded: 3 of 27 gives 300, shown
			// as 3.00.
			if((dividend * 27000 / divisor) % 10 >= 5) {
				iRet = (dividend * 2700 / divisor) + 1;
			} else {
				iRet = dividend * 2700 / divisor;
			}
		}

		return iRet;
	}

	String MakePitcherERA(int nERA) {
		int divisor = 10;
		String str = "ERA ";
		int order;

		// Values are in hundredths; 100.00 and up shows no decimals, 10.00 and up one, so 1234
		// gives "ERA 12.3".
		if(nERA >= 10000) {
			order = 0;
		} else if(nERA >= 1000) {
			order = 1;
		} else {
			order = 2;
		}

		str += (nERA / 100);
		if(order > 0) {
			str += ".";
			for(int i = 0; i < order; i++) {
				str += (nERA / divisor) % 10;
				divisor /= 10;
			}
		}

		return str;
	}

	public void drawEra(int x, int y, int era, int type, int col, int anchor) {
		int divisor = 10;
		int order;

		if(era >= 10000) {
			order = 0;
		} else if(era >= 1000) {
			order = 1;
		} else {
			order = 2;
		}

		if(type < 0) {
			strBuffer.setLength(0);
			strBuffer.append(era / 100);

			if(order > 0) {
				strBuffer.append(".");
				for(int i = 0; i < order; i++) {
					strBuffer.append((era / divisor) % 10);
					divisor /= 10;
				}
			}
			GODrawer.drawString(strBuffer.toString(), x, y, anchor);
		} else {
			int width, height;
			width = GameCanvas.numberSprite.tongImgW[type];
			height = GameCanvas.numberSprite.tongImgH[type];
			// Right-aligns by shifting one digit width plus a 1-pixel gap for each decimal not
			// shown.
			x += ((3 - order - 1) * 1 + (3 - order - 1) * width);
		 	drawNumber0(x, y, 1, era / 100, -1, type);

		 	if(order > 0) {
 				int pointX = x + width + 1;
 				int pointY = y + height - 1;
 				GVDrawer.fillRect0(pointX, pointY, 1, 1, 0xdbffff);
 				pointX += 1 + 1;
 				for(int i = 0; i < order; i++) {
 					drawNumber0(pointX, y, 1, (era / divisor) % 10, 1, type);
 					pointX += width + 1;
 					divisor /= 10;
 				}
		 	}
		}
	}

	public void drawAvr(int x, int y, int avr, int type, int col, int anchor) {
		int divisor = 100;

		if(type < 0) {
			strBuffer.setLength(0);

			if(avr < 1000) {
				strBuffer.append(".");
				for(int i = 0; i < 3; i++) {
					strBuffer.append((avr / divisor) % 10);
					divisor /= 10;
				}
			} else {
				strBuffer.append("1.00");
			}

			GODrawer.drawString(strBuffer.toString(), x, y, anchor);
		}
	}

	public StringBuffer strBuffer;

	int m_nFrmCollArea;
	int[] m_pnFrmCollArea;

	int SetFrameCollisionArea(GVSprite spr, int nFid) {
		int nBox = spr.fd[nFid].aCnt;

		// At most 10 boxes of 4 values are copied, so the buffer needs 40 entries.
		m_nFrmCollArea = Math.min(10, nBox);
		for(int i = 0; i < m_nFrmCollArea; i++) {
			m_pnFrmCollArea[i * 4] = spr.fd[nFid].aX[i];
			m_pnFrmCollArea[i * 4 + 1] = spr.fd[nFid].aY[i];
			m_pnFrmCollArea[i * 4 + 2] = spr.fd[nFid].aW[i];
			m_pnFrmCollArea[i * 4 + 3] = spr.fd[nFid].aH[i];
		}

		return m_nFrmCollArea;
	}
}
