package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {
	public int[] GAME_CONST;
	public boolean bDefenderHasBall, bDefenderCatchBall, bBallCatched,
			bFlyBall, bHideBall, bDefenseError, bBaseError;
	public int[][] BALL_POS;
	public int iPreBallX, iPreBallY;
	public int iBallX, iBallY, iBallZ;
	public int iHorAngle, iHorVelo, iVerVelo;
	// Throw Data
	public int iThrowTar, iThrowBase, iThrowCnt, iThrowTick, iThrowMotionCnt,
			iRundownRunner, iRundownDefender, iRundownSubBasecover;
	public int iTotalTick;
	public boolean bFoul;
	int iFenceOverCnt;
	public int iThrowStartX, iThrowStartY;
	public int iThrowEndX, iThrowEndY;

	public final int[ ][ ] BASE_POS;

	public int iDivingY;
	public int iDivingX;
	public int iDivingHeight;
	public int iDivingCnt, iJumpCnt;
	public int iStunDefender;
	public int iSaveTarX, iSaveTarY;
	int iDfCnt;
	public int[ ][ ] defenderInfo;
	public int iDefenseType;
	public int iCutOffDefender, iCutOffTick1, iCutOffTick2, iCutOffPos;
	public int iBaseTick;
	public int iPitckoffThrowTar;
	public int iMainDefender, iSubDefender;
	public int iDecision, iDecisionDefender, iDecisionViewCnt;
	public boolean bErrorFoul, bStunError;
	public int iErrorStunCnt, iErrorViewDefender, iErrorViewCnt, iErrorDefender;
	public int iKeyThrowTar;
	public int[] iBaseCover;
	int iDfBallCnt;

	// Game Logic
	public boolean defenseProcess(int cnt) {
		int iDfFx;
		int j;
		boolean bJustCatched = false, bJustDefenseError = false, bCantThrow = false, bJustStunError = false, bJustThrowError = false;
		if (cnt == 0)
			return false;
		// Runs from fielder 8 down to 0, so a lower index sees the flags that higher ones set this
		// frame, such as iMainDefender after a catch.
		for (int i = 8; i >= 0; i--) {
			iDfFx = Math.abs(defenderInfo[i][2] - defenderInfo[i][0]);
			iDfFx = Math.abs(defenderInfo[i][3] - defenderInfo[i][1]);

			if (defenderInfo[i][7] == 9)
				; // 다이빙 캐치 시 이동 하지 않는다.
			else if (i == iErrorDefender && iErrorStunCnt <= 3)
				;
			else {
				int[ ] iMove = moveDefender(i, defenderInfo[i][0],
						defenderInfo[i][1]);
				defenderInfo[i][0] += iMove[0];
				defenderInfo[i][1] += iMove[1];
			}

			switch (defenderInfo[i][7]) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 12:
				if (defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3]) {
					defenderInfo[i][4] = 0;
					if (!bDefenderHasBall && defenderInfo[i][0] == iThrowEndX
							&& defenderInfo[i][1] == iThrowEndY
							&& Math.abs(defenderInfo[i][0] - iBallX)
									+ Math.abs(defenderInfo[i][1] - iBallY) < 3) {
						// State 12 never draws a throw error, and no second error is rolled once
						// bDefenseError is set.
						if (defenderInfo[i][7] != 12 && !bDefenseError
								&& isThrowErrorable(iThrowBase, 2))
							bJustThrowError = true;
						else {
							defenderInfo[i][4] = 0;
							bJustCatched = true;
							iMainDefender = i;
							// States 0 to 3 double as the base index the fielder stands on, so
							// this matches runners on that base whose [6] is still 0.
							if (defenderInfo[i][7] < 4) {
								for (j = 0; j < Settings.iRunnerNb; j++)
									if (Settings.runnerInfo[j][2] == defenderInfo[i][7]
											&& Settings.runnerInfo[j][6] == 0) {
										iDecisionDefender = i;
										iDecisionViewCnt = 10;
										iDecision = 63;
									}
							}
						}
					}
				}

				// Only fielders standing, walking or running can start a rundown.
				if (defenderInfo[i][4] == 0 || defenderInfo[i][4] == 2
						|| defenderInfo[i][4] == 3) { // 대기중 || 걸어가
														// || 뛰어가
					int iBase = whichBase(defenderInfo[i][0], defenderInfo[i][1]);
					// whichBase returns 0 for home, which is remapped to 4 so that iBase - 1 is
					// the base a runner left toward it.
					if (iBase == 0)
						// 홈
						iBase = 4;
					for (j = 0; j < Settings.iRunnerNb; j++) {
						if (defenderInfo[i][7] == 0 && j == 1) {
						}

						// 주자가 베이스 사이에서 돌아가려 하면 런다운을 시작한다.
						if (i == iMainDefender
								&& Settings.runnerInfo[j][2] == iBase - 1
								&& Settings.runnerInfo[j][3] < 0
								&& Settings.runnerInfo[j][6] > Settings.runnerInfo[j][5] / 2) {
							// 2루수와 유격수의 커버
							int iSubCover = 0;
							// Away from second base the sub cover is fielder 0. At second it is
							// whichever of 3 and 5 is not already covering.
							if (iBase == 2)
								// 2루
								iSubCover = (iBaseCover[2] == 3 ? 5 : 3);
							defenderInfo[i][7] = 13;
							defenderInfo[i][2] = Settings.runnerInfo[j][0] / 100;
							defenderInfo[i][3] = Settings.runnerInfo[j][1] / 100;
							defenderInfo[iSubCover][7] = 4;
							defenderInfo[iSubCover][2] = BASE_POS[iBase][0];
							defenderInfo[iSubCover][3] = BASE_POS[iBase][1];
							iRundownRunner = j;
							iRundownDefender = i;
							iRundownSubBasecover = iSubCover;
							// A rundown holds the throw for this frame so the chase starts first.
							bCantThrow = true;
						}
					}
				}
				break;
			// 베이스 커버
			case 4:
			case 5: {
				int iBase = whichBase(defenderInfo[i][0], defenderInfo[i][1]);

				if (defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3]) {
					if (defenderInfo[i][7] == 4) {
						int iTempBase = whichBase(defenderInfo[i][0],
								defenderInfo[i][1]);
						// A fielder reaching a base takes it over. The previous cover resets
						// unless it is the rundown fielder or is chasing the ball (state 6).
						if (iBaseCover[iTempBase] != i) {
							// 원본베이스커버가 바뀔 경우
							if (iBaseCover[iTempBase] != -1
									&& iBaseCover[iTempBase] != iRundownDefender
									&& defenderInfo[iBaseCover[iTempBase]][7] != 6) {
								defenderInfo[iBaseCover[iTempBase]][7] = 15;
							}
							iBaseCover[iTempBase] = i;
						}
						// Cover is finished: the state becomes the base index, so this fielder
						// will later be checked for rundowns.
						defenderInfo[i][7] = iBase;
						defenderInfo[i][4] = 0;
					} else {
						defenderInfo[i][7] = 12;
						defenderInfo[i][4] = 0;
					}
				} else {
					iBase = whichBase(defenderInfo[i][2], defenderInfo[i][3]);
					// The rundown sub cover gives up once the base's own cover stands exactly on
					// the base.
					if (i == iRundownSubBasecover
							&& iBase != -1
							&& iBaseCover[iBase] != -1
							&& (defenderInfo[iBaseCover[iBase]][7] == 4 || defenderInfo[iBaseCover[iBase]][7] == iBase)
							&& defenderInfo[iBaseCover[iBase]][0] == BASE_POS[iBase][0]
							&& defenderInfo[iBaseCover[iBase]][1] == BASE_POS[iBase][1]) {
						defenderInfo[i][7] = 15;
						iRundownSubBasecover = -1;
					}
				}
				break;
			}
			case 6:
				// The sub fielder stops within 15 units (Manhattan) of a spot the main fielder is
				// also heading to, so the two do not pile up.
				if (i == iSubDefender
						&& defenderInfo[iMainDefender][2] == defenderInfo[iSubDefender][2]
						&& defenderInfo[iMainDefender][3] == defenderInfo[iSubDefender][3]
						&& Math.abs(defenderInfo[iSubDefender][0]
								- defenderInfo[iSubDefender][2])
								+ Math.abs(defenderInfo[iSubDefender][1]
										- defenderInfo[iSubDefender][3]) < 15) {
					defenderInfo[i][2] = defenderInfo[i][0];
					defenderInfo[i][3] = defenderInfo[i][1];
					defenderInfo[i][7] = 12;
				}

				if (i == iMainDefender && defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3]) {
					defenderInfo[i][4] = 0;
					// 뜬공을 아직 안잡았을경우
					// 캐치모션
					if (defenderInfo[i][8] < 1000 && bFlyBall
							&& !bDefenderHasBall)
						defenderInfo[i][4] = 14;
				}

				// [8] packs the catch type in its thousands and the catch frame in the rest. For
				// example, 2015 switches to a dive (9) at frame 14, 1015 to a jump (8), and 15 to
				// a plain catch (7).
				if (!bJustCatched && !bDefenderCatchBall
						&& cnt == defenderInfo[i][8] % 1000 - 1
						&& i == iMainDefender) {
					if (defenderInfo[i][8] > 2000)
						defenderInfo[i][7] = 9;
					else if (defenderInfo[i][8] > 1000)
						defenderInfo[i][7] = 8;
					else
						defenderInfo[i][7] = 7;
				}
				if (iFenceOverCnt != -1 && iDfBallCnt >= iFenceOverCnt) {
					defenderInfo[i][7] = 15;
				}
				break;
			case 7:
				// At the catch frame a stun is rolled before an error. bStunError raises the stun
				// check argument to 100.
				if (cnt == defenderInfo[i][8] % 1000) {
					if (isStunable(bStunError ? 100 : 0) && !bDefenseError) {
						bJustStunError = true;
						iStunDefender = i;
					}
					else if (isErrorable(2) && !bDefenseError) {
						bJustDefenseError = true;
						iErrorDefender = i;
					}
					else {
						defenderInfo[i][2] = defenderInfo[i][0];
						defenderInfo[i][3] = defenderInfo[i][1];
						defenderInfo[i][4] = 0;
						bJustCatched = true;
						iMainDefender = i;
					}
				}
				break;
			// 점프
			case 8:
				// iJumpCnt must be -1 on the frame the jump starts, so the catch roll happens on
				// the first jump frame. A stun puts it back to -1.
				iJumpCnt++;
				if (iJumpCnt == 0) {
					defenderInfo[i][4] = 13;
					if (isStunable(bStunError ? 100 : 0) && !bDefenseError) {
						bJustStunError = true;
						iStunDefender = i;
						iJumpCnt = -1;
					}
					else if (isErrorable(2) && !bDefenseError) {
						bJustDefenseError = true;
						iErrorDefender = i;
					}
					else {
						bJustCatched = true;
						bCantThrow = true;
						iMainDefender = i;
					}
				}
				else {
					if (bDefenderHasBall)
						defenderInfo[i][4] = 0;
					else {
						defenderInfo[i][4] = 0;
						// Three frames after a jump that did not hold the ball, the fielder
						// returns to the saved ball target.
						if (iJumpCnt == 3) {
							defenderInfo[i][2] = iSaveTarX;
							defenderInfo[i][3] = iSaveTarY;
							if (i != iMainDefender && i != iSubDefender)
								defenderInfo[i][7] = 15;
							else
								defenderInfo[i][7] = 6;
						}
					}
				}
				break;
			// 다이빙
			case 9:
				// iDivingCnt starts at -1. Throwing stays blocked for the first three dive frames.
				iDivingCnt++;
				if (iDivingCnt < 3)
					bCantThrow = true;
				if (iDivingCnt == 0) // 캐치시점. 이때 에러여부 결정
				{
					// Maps the running motion to a dive motion, e.g. motion 4 gives (4-1)/3+19 =
					// 20.
					defenderInfo[i][4] = (defenderInfo[i][4] - 1) / 3 + 19;
					iDivingHeight = iBallZ;
					iDivingX = defenderInfo[i][2] - defenderInfo[i][0];
					iDivingY = defenderInfo[i][3] - defenderInfo[i][1];

					// The dive moves the fielder by the full offset to the target on frame 0 and
					// again on frame 1. Position and target are kept equal so moveDefender adds
					// nothing.
					defenderInfo[i][2] = defenderInfo[i][0] = defenderInfo[i][0]
							+ iDivingX;
					defenderInfo[i][3] = defenderInfo[i][1] = defenderInfo[i][1]
							+ iDivingY;

					if (isStunable(bStunError ? 100 : 0) && !bDefenseError) {
						iDivingCnt = -1;
						bJustStunError = true;
						iStunDefender = i;
					}
					else if (isErrorable(2) && !bDefenseError) {
						bJustDefenseError = true;
						iErrorDefender = i;
					}
					else {
						bJustCatched = true;
						iMainDefender = i;
					}
				}
				else if (iDivingCnt == 1) {
					defenderInfo[i][2] = defenderInfo[i][0] = defenderInfo[i][0] + iDivingX;
					defenderInfo[i][3] = defenderInfo[i][1] = defenderInfo[i][1] + iDivingY;
				}
				else if (iDivingCnt == 3) {
					// At frame 3, iErrorStunCnt of -1 means no error is running, so the diver
					// keeps the ball.
					if (iErrorStunCnt == -1) {
						iMainDefender = i;
						defenderInfo[i][4] = 0;
					}
					else {
						defenderInfo[i][2] = iSaveTarX;
						defenderInfo[i][3] = iSaveTarY;
						if (i != iMainDefender && i != iSubDefender)
							defenderInfo[i][7] = 15;
						else
							defenderInfo[i][7] = 6;
					}
					iDivingCnt = -1;
				}
				break;
			case 10: {
				// A throw tick of 1000 or more is treated as not yet throwable. The thrower keeps
				// running until the throw would take longer than the receiver needs to reach its
				// spot.
				int iTrwTick = getThrowTick(defenderInfo[i][0], defenderInfo[i][1],
						defenderInfo[iThrowTar][2], defenderInfo[iThrowTar][3], i);
				if (iTrwTick < 1000)
					if ((iTrwTick % 1000) > getReachCnt(defenderInfo[iThrowTar][0],
							defenderInfo[iThrowTar][1], defenderInfo[iThrowTar][2],
							defenderInfo[iThrowTar][3], 3, false)) {
						defenderInfo[i][2] = defenderInfo[i][0];
						defenderInfo[i][3] = defenderInfo[i][1];
						defenderInfo[i][7] = 11;
					}
			}
				break;
			case 11: // 던지기 모션
				iThrowMotionCnt++;
				// iThrowMotionCnt is set to -1 on a catch, so the ball is released on the first
				// frame of state 11 and the follow-through runs on the next.
				if (iThrowMotionCnt == 0) {
					setThrow(defenderInfo[iThrowTar][2], defenderInfo[iThrowTar][3]);
					iDfBallCnt = 0;
					iThrowCnt = 1;
					if (iThrowTar == iCutOffDefender)
						iThrowTick = iCutOffTick1 % 1000;
					else
						iThrowTick = iBaseTick % 1000;
					// iTotalTick is also the upper clamp for BALL_POS lookups made after an error.
					iTotalTick = iThrowTick-1;
					bDefenderHasBall = false;
					bHideBall = true;
					defenderInfo[i][4] = 15; // 투구 동작
				}
				else {
					defenderInfo[i][4] = 16;
					defenderInfo[i][7] = i == iRundownDefender ? 13 : 15;
				}
				break;
			case 13:
				{
					int iRunnerBase = Settings.runnerInfo[iRundownRunner][2];

					// A rundown fielder catches only when the ball sits exactly on its position.
					if (i == iThrowTar
							&& Math.abs(defenderInfo[i][0] - iBallX)
									+ Math.abs(defenderInfo[i][1] - iBallY) == 0) {
						defenderInfo[i][4] = 0;
						bJustCatched = true;
						iMainDefender = i;
					}
					if (i == iMainDefender && (bJustCatched || bDefenderHasBall)) {
						// Runner coordinates are stored at 100 times field units.
						defenderInfo[i][2] = Settings.runnerInfo[iRundownRunner][0] / 100;
						defenderInfo[i][3] = Settings.runnerInfo[iRundownRunner][1] / 100;
					}
					else {
						defenderInfo[i][2] = defenderInfo[i][0];
						defenderInfo[i][3] = defenderInfo[i][1];
					}
				}
				break;
			case 14: // 비틀비틀
				// Drives the stunned fielder, not fielder i, alternating motions 17 and 18 each
				// frame.
				defenderInfo[iStunDefender][4] = iDfCnt % 2 + 17;
				break;
			case 15: // 초기화
				if (i == iCutOffDefender) {
					// Cut-off spots are stored as x,y pairs in GAME_CONST from index 66.
					defenderInfo[i][2] = GAME_CONST[iCutOffPos * 2 + 66 + 0];
					defenderInfo[i][3] = GAME_CONST[iCutOffPos * 2 + 66 + 1];
				}
				else {
					// Home spots are packed per fielder at GAME_CONST[104 + i]: x in bits 23-31
					// and y in bits 14-22, each 0 to 511.
					defenderInfo[i][2] = (GAME_CONST[i + 104] >> 23) & 0x1ff;
					defenderInfo[i][3] = (GAME_CONST[i + 104] >> 14) & 0x1ff;
				}
				if (defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3])
					defenderInfo[i][4] = 0;

				// Fielders 1, 2 and 4 always go to cover bases 0, 1 and 3, overriding the home
				// spot just set.
				if (i == 1 || i == 2 || i == 4) {
					defenderInfo[i][7] = 4;
					defenderInfo[i][2] = BASE_POS[i - 1][0];
					defenderInfo[i][3] = BASE_POS[i - 1][1];
					break;
				}

				if (i == 3 || i == 5) {
					if (i == iBaseCover[2]) {
						defenderInfo[i][7] = 4;
						defenderInfo[i][2] = BASE_POS[2][0];
						defenderInfo[i][3] = BASE_POS[2][1];
					}
					break;
				}

				// 비어 있는 베이스 커버
				if (i == 0) {
					// Fielder 0 covers the first uncovered base among 0, 1 and 3, skipping second.
					// If none is free, it idles one frame in state 12.
					for (j = 0; j < 4; j++) {
						if (j == 2)
							continue;
						if (iBaseCover[j] == -1) {
							defenderInfo[i][7] = 4;
							defenderInfo[i][2] = BASE_POS[j][0];
							defenderInfo[i][3] = BASE_POS[j][1];
							iBaseCover[j] = i;
							break;
						}
					}
					if (defenderInfo[i][7] == 15)
						// 한턴 쉬어
						defenderInfo[i][7] = 12;
				}
				break;
			}
		}

		if (bJustCatched) {
			bDefenderCatchBall = true;
			bBallCatched = true;

			bDefenderHasBall = true;

			iThrowMotionCnt = -1;
			// Once the ball is caught, a sub fielder still chasing it (states 6 to 9) stops where
			// it is and resets.
			if (iSubDefender != -1
					&& defenderInfo[iSubDefender][7] >= 6
					&& defenderInfo[iSubDefender][7] <= 9) {
				defenderInfo[iSubDefender][2] = defenderInfo[iSubDefender][0];
				defenderInfo[iSubDefender][3] = defenderInfo[iSubDefender][1];
				defenderInfo[iSubDefender][7] = 15;
			}
		}

		int iTempThrowTar = iThrowTar;
		if (bDefenderHasBall && !bCantThrow) {// 던지기 로직
			// Target priority: a pending pickoff target, then the AI pick when the player is not
			// fielding, then the key target. Defense type 2 or a foul keeps the current target.
			if (iPitckoffThrowTar != -1) {
				iTempThrowTar = iPitckoffThrowTar;
				iPitckoffThrowTar = -1;
			} else if (!Settings.bMyDefense) {
				if (iDefenseType != 2 && !bFoul) {// 상대공격 자동수비
					iTempThrowTar = setThrowAI(Settings.iOutCnt);
				}
			} else if (iDefenseType != 2 && !bFoul) {// 내공격 자동수비
				iTempThrowTar = iKeyThrowTar;
			}

			// 던지기 결정시 다이빙 , 점프 캐치의 경우 이동 방향 초기화 후 다음 판단 로직 시작 하도록 한다.
			if (iTempThrowTar == -1 || iTempThrowTar == iThrowTar) {
				if (defenderInfo[iMainDefender][7] == 9
						|| defenderInfo[iMainDefender][7] == 8)
					defenderInfo[iMainDefender][7] = 12;
			}

			if (iTempThrowTar != iMainDefender
					&& iThrowTar != iTempThrowTar
					&& iTempThrowTar != -1
					&& defenderInfo[iMainDefender][7] != 4
			) {
				int iThrowX = defenderInfo[iTempThrowTar][2];
				int iThrowY = defenderInfo[iTempThrowTar][3];
				iThrowBase = whichBase(iThrowX, iThrowY);
				// The holder covers the target base himself when he can reach it no later than the
				// assigned cover can.
				if (iThrowBase != -1
						&& getReachCnt(defenderInfo[iMainDefender][0],
								defenderInfo[iMainDefender][1], iThrowX,
								iThrowY, 3, false) <= getReachCnt(
								defenderInfo[iBaseCover[iThrowBase]][0],
								defenderInfo[iBaseCover[iThrowBase]][1],
								BASE_POS[iThrowBase][0],
								BASE_POS[iThrowBase][1], 3, false)) {
					defenderInfo[iBaseCover[iThrowBase]][7] = 15;
					if (iBaseCover[iThrowBase] == iKeyThrowTar)
						iKeyThrowTar = -1;
					iBaseCover[iThrowBase] = iMainDefender;
					defenderInfo[iMainDefender][7] = 4;
					defenderInfo[iMainDefender][2] = BASE_POS[iThrowBase][0];
					defenderInfo[iMainDefender][3] = BASE_POS[iThrowBase][1];
					iThrowTar = iMainDefender;
				} else {
					// 컷오프 맨에 대한 던지기 결정
					// 1.컷오프 위치까지 걸린시간
					// 2.그 위치에서 목표까지
					// 3.컷오프를 거치는 쪽이 직접 던지기보다 빠를경우 컷오프맨에게 던진다
					iCutOffTick1 = iCutOffTick2 = 0;
					iBaseTick = getThrowTick(defenderInfo[iMainDefender][0],
							defenderInfo[iMainDefender][1], iThrowX, iThrowY,
							iMainDefender);
					if (iCutOffDefender != -1 && iMainDefender != iCutOffDefender) {
						iCutOffTick1 = getThrowTick(defenderInfo[iMainDefender][0],
								defenderInfo[iMainDefender][1],
								GAME_CONST[iCutOffPos * 2 + 66 + 0],
								GAME_CONST[iCutOffPos * 2 + 66 + 1], iMainDefender);
						iCutOffTick2 = getThrowTick(GAME_CONST[iCutOffPos
								* 2 + 66 + 0], GAME_CONST[iCutOffPos * 2
								+ 66 + 1], iThrowX, iThrowY, iCutOffDefender);
					}
					// Throwing through the cut-off man is chosen only when both legs, each taken
					// modulo 1000, are strictly faster than the direct throw.
					if (iCutOffDefender != -1
							&& iMainDefender != iCutOffDefender
							&& (iCutOffTick1 % 1000 + iCutOffTick2 % 1000 < iBaseTick
									% 1000)) {
						iThrowTar = iCutOffDefender;
						if (iCutOffTick1 <= 1000
								&& (iCutOffTick1 % 1000 >= getReachCnt(
										defenderInfo[iThrowTar][0],
										defenderInfo[iThrowTar][1],
										defenderInfo[iThrowTar][2],
										defenderInfo[iThrowTar][3], 3,false)))
							defenderInfo[iMainDefender][7] = 11;
						else {
							defenderInfo[iMainDefender][7] = 10;
							defenderInfo[iMainDefender][2] = GAME_CONST[iCutOffPos * 2 + 66 + 0];
							defenderInfo[iMainDefender][3] = GAME_CONST[iCutOffPos * 2 + 66 + 1];
						}
						iThrowTick = iCutOffTick1 % 1000;

						defenderInfo[iMainDefender][2] = defenderInfo[iMainDefender][0];
						defenderInfo[iMainDefender][3] = defenderInfo[iMainDefender][1];
					} else {
						iThrowTar = iTempThrowTar;
						if (iBaseTick <= 1000
								&& (iBaseTick % 1000 >= getReachCnt(
										defenderInfo[iThrowTar][0],
										defenderInfo[iThrowTar][1],
										defenderInfo[iThrowTar][2],
										defenderInfo[iThrowTar][3], 3,false))) {
							defenderInfo[iMainDefender][7] = 11;

							defenderInfo[iMainDefender][2] = defenderInfo[iMainDefender][0];
							defenderInfo[iMainDefender][3] = defenderInfo[iMainDefender][1];
						} else {
							defenderInfo[iMainDefender][7] = 10;
							defenderInfo[iMainDefender][2] = iThrowX;
							defenderInfo[iMainDefender][3] = iThrowY;
						}
						iThrowTick = iBaseTick % 1000;
					}
				}
			}
		}

		if (bJustStunError) {
			bDefenseError = true;
			bHideBall = true;
			defenderInfo[iStunDefender][7] = 14;
			defenderInfo[iStunDefender][4] = iDfCnt % 2 + 17;

			// After a stun the sub fielder becomes the main fielder.
			iMainDefender = iSubDefender;
			iSubDefender = -1;
			playSound(35, false);
		}

		if (bJustDefenseError) {
			iErrorViewCnt = 5;
			iErrorViewDefender = iMainDefender;
			bErrorFoul = isFoul(defenderInfo[iMainDefender][0],defenderInfo[iMainDefender][1]);
			bDefenseError = true;
			bHideBall = true;

			// The fumbled ball is relaunched up to 45 degrees off its path, with both speeds
			// divided by 2 or 3.
			initBattedBall(iBallX, iBallY, 11,
					iHorAngle + GVUtil.getRanNb(-45, 45), iHorVelo
							/ GVUtil.getRanNb(2, 3), iVerVelo
							/ GVUtil.getRanNb(2, 3));
			setBattedBall();

			int iLeastTick = Integer.MAX_VALUE, iSecondLeastTick = Integer.MAX_VALUE;
			int iLeastMan = -1, iSecondLeastMan = -1;

			for (int i = 0; i < 9; i++) {
				if (defenderInfo[i][7] >= 5 && defenderInfo[i][7] <= 9 || defenderInfo[i][7]==15) {
					// The current main fielder gets a bias of 3 when the two nearest fielders to
					// the loose ball are ranked by catch frame modulo 1000.
					int iTick = getLeastCatchTick(i, (i == iMainDefender ? 3 : 0));
					if ((iTick % 1000) < (iLeastTick % 1000)) {
						iSecondLeastTick = iLeastTick;
						iSecondLeastMan = iLeastMan;

						iLeastTick = iTick;
						iLeastMan = i;
					} else if ((iTick % 1000) < (iSecondLeastTick % 1000)) {
						iSecondLeastTick = iTick;
						iSecondLeastMan = i;
					}
				}
			}

			if (iMainDefender != iLeastMan)
				defenderInfo[iMainDefender][7] = 15;

			iMainDefender = iLeastMan;

			// 에러시 대쉬로 모션 변환
			if (defenderInfo[iLeastMan][7] != 9 && defenderInfo[iLeastMan][7] != 8)
				defenderInfo[iLeastMan][7] = 6;
			defenderInfo[iLeastMan][8] = iLeastTick;
			// The ball path index is clamped to iTotalTick so a late catch frame falls on the
			// ball's final position.
			iSaveTarX = defenderInfo[iLeastMan][2] = BALL_POS[Math.min(iTotalTick,iLeastTick % 1000)][0];
			iSaveTarY = defenderInfo[iLeastMan][3] = BALL_POS[Math.min(iTotalTick,iLeastTick % 1000)][1];

			if (iSubDefender != -1 && iSubDefender != iMainDefender)
				defenderInfo[iSubDefender][7] = 15;
			if (defenderInfo[iSecondLeastMan][7] != 5) {
				iSubDefender = iSecondLeastMan;
				// 에러시 대쉬로 모션 변환
				if (defenderInfo[iSecondLeastMan][7] != 9)
					defenderInfo[iSecondLeastMan][7] = 6;
				defenderInfo[iSecondLeastMan][8] = iSecondLeastTick;
				defenderInfo[iSecondLeastMan][2] = BALL_POS[Math.min(iTotalTick,iSecondLeastTick % 1000)][0];
				defenderInfo[iSecondLeastMan][3] = BALL_POS[Math.min(iTotalTick,iSecondLeastTick % 1000)][1];
			} else {
				if (iSubDefender != iMainDefender)
					defenderInfo[iSubDefender][7] = 15;
				iSubDefender = -1;
			}

			iErrorStunCnt = 0;
			playSound(35, false);
		}

		if (bJustThrowError) {
			iErrorViewCnt = 5;
			iErrorViewDefender = iThrowTar;
			bBaseError = true;
			bDefenseError = true;
			bHideBall = true;

			bDefenderCatchBall = false;

			// 악송구 이므로 공을 튕겨낸다.
			int iSector = getSector(iThrowStartX, iThrowEndY, iThrowEndX, iThrowStartY);
			int iVelo = GVUtil.getSqrt((iBallX - iPreBallX) * (iBallX - iPreBallX) + (iBallY - iPreBallY) * (iBallY - iPreBallY));
			// Speed is half to two-thirds of the ball's last-frame travel, never below 1. For
			// example, travel 30 gives 15 to 20.
			int initVelo = Math.max(1, GVUtil.getRanNb(iVelo / 2, iVelo * 2 / 3));
			initBattedBall(iBallX, iBallY, 5, iSector * 30+ GVUtil.getRanNb(0, 29), initVelo, Math.max(1, initVelo / 2));
			setBattedBall();

			// At second base the quicker of fielders 3 and 5 chases the ball and the other covers.
			// At other bases the cover chases and fielder 0 takes the base.
			if (iThrowBase == 2) {
				if (getLeastCatchTick(3, iBaseCover[iThrowBase] == 3 ? 3 : 0) > getLeastCatchTick(5, iBaseCover[iThrowBase] == 5 ? 3 : 0)) {
					iMainDefender = 5;
					iBaseCover[iThrowBase] = 3;
				} else {
					iMainDefender = 3;
					iBaseCover[iThrowBase] = 5;
				}
			} else {
				iMainDefender = iBaseCover[iThrowBase];
				iBaseCover[iThrowBase] = 0;
			}

			defenderInfo[iBaseCover[iThrowBase]][7] = 4;
			defenderInfo[iBaseCover[iThrowBase]][2] = BASE_POS[iThrowBase][0];
			defenderInfo[iBaseCover[iThrowBase]][3] = BASE_POS[iThrowBase][1];

			int iTick = getLeastCatchTick(iMainDefender, 3);
			defenderInfo[iMainDefender][7] = 6;
			defenderInfo[iMainDefender][8] = iTick;
			defenderInfo[iMainDefender][2] = BALL_POS[Math.min(iTotalTick, iTick % 1000)][0];
			defenderInfo[iMainDefender][3] = BALL_POS[Math.min(iTotalTick, iTick % 1000)][1];

			iErrorDefender = iMainDefender;

			if (iErrorDefender == iMainDefender)
				iErrorStunCnt = 0;

			iSubDefender = -1;

			playSound(35, false);

		}
		return bJustCatched;
	}
 
}
