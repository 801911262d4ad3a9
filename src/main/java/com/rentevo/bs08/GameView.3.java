package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {
	// 게임 스테이트 관련 변수
	public int iState, iNextState, iTotalTick, iBeforeState;

	private boolean bNeedRepaint;
	public boolean bGameMenuOn, bNeedNextBatter;

	public int iMenuAniCnt;

	public int iSpitchFrame;

	// 타자 위치와 모션
	public int iBatterX, iBatterY, BATTER_X, BATTER_Y;
	public int iBatterMotion, iPlayerInfoX, iPlayerInfoY, iCurBatterOrder;

	// 런너 충돌 방지
	public int iDuplicatedBase;
	public boolean bDuplicatedRunner;

	public int iHitLog[];
	public int iRecentHit;
		
	// 베터가 왼손잡이 인가?
	public boolean bBatterLeft;
	
	// 스트라이크 존에 대한 것들
	public int STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W, STRIKE_CENTER_X, STRIKE_CENTER_Y, BALL_POS[][];

	// 홈런 연출
	public int iHomerunAniCnt, iHomerunEffectPos[][];

	public int[] GAME_CONST;

	public int iDecisionViewCnt;

	public int iScoreViewCnt, iErrorViewCnt, iErrorStunCnt, iErrorDefender;

	public boolean bSwinged, bShowPitchEnd, bHitted;
	
	public boolean bBatterSuper, bPitcherSuper;
	
	public int iReserveScore;

	// 안타, 삼진, 실점, 볼넷 기록
	public int iHitCnt, iStrikeOutCnt, iErCnt, i44Cnt;
	
	public boolean bFirstBatter;

	// 디펜스에 대한 변수 define
	public int[][] defenderInfo;

	// 배트 스윙 관련 변수
	public boolean bSwing, bBunt;

	public boolean bFoul;

	public int iDecision;

	// 기본 투구 DB
	public int iPitcherMotion, iBallZ, iBallX, iBallY, iBattingBallTick, iPitcherMotionNb, iPitcherDefMotion, BATTING_BALL_POS[][];

	// 디펜스 애니 카운트
	int iDfCnt, iDfBallCnt;
	public int iThrowCnt;

	// 커브, 슬라이더의 경우에 대한 평행이동 패턴
	public int iPitchBallMoveX, iPitchBallMoveY;

	int iFenceOverCnt;
	public int iFenceTick;

	public int iMainDefender;

	public int iPitcherLimit, iDefenseType, iDefenseEndCnt, iPitchBallType, iDecisionDefender, iPitchTotalTick, iPitchBallSpeed, iPitchX,
	iPitchY, iComBattingTiming;

	// 홈런, 파울, 에러 등에 대한 상태 변수
	public boolean bDefenderHasBall, bGroundRuleDouble, bHomerun, bBallCatched, bHomerunEnd, bBound,  bOutLog, bHideBall, bStrikeOut,
	bNotOut;

	public boolean bErrorFoul, bDefenseEnd;

	public boolean bWildPitch, b3Bunt, bDefenseError;

	public int[] iBaseCover;

	// 교체 관련 리스트
	public int iChangeList[], iChangeTop, iChangeListNb, iChangeIdx;
	public boolean bComChangePlayer, bNormalPitcherChange;

	// 이전 프레임의 공 위치
	public int iPreBallX, iPreBallY, iPreBallZ;

	public int iRaiseStartInn;
	public int iRunnerDisturbCnt;
	public boolean bRaiseMyTurn, bRaiseSeriesHr;
	public int iPreSeasonState;
	
	
	/**
	 * Runs one frame. A pending iNextState is applied before the switch, so a setState call made
	 * during this frame only takes effect on the next call.
	 */
	public void processData() {		
		bNeedRepaint = true;	
		
		if (iNextState != -1){
			changeStats();
		}

		// While the in-game menu is open no state logic runs and iStateCount stays frozen. Every
		// per-state counter below therefore pauses as well.
		if (!bGameMenuOn) {
			switch (iState) {
			case 60:
				// Returning here skips the iStateCount increment at the end, so the tick-0 setup
				// below runs only once loading has finished.
				if (bLoadingOn) {
					return;
				}

				if (iStateCount == 0) {
					setCameraPosition( ((330-GameCanvas.iLCD_WIDTH)>>1),  0);
					
					bRaiseMyTurn = false;
					bFirstBatter =true;
					if (Settings.iGameType == 0 || Settings.iGameType == 1) {
						Settings.saveGameData(Settings.iGameType == 0 ? 64 : 72, Settings.iGameType);
					}
				}
				
				if (iStateCount == 3 && !Settings.bGameEnd[Settings.iGameType]) {
					playSound (9, false);
				}
				
				if (Settings.iGameType == 2 && !Settings.bGameEnd[Settings.iGameType]) {
					if (!bRaiseMyTurn) {
						if (gameSimulate()) {
							Settings.iStrikeCnt = 0;
							bRaiseMyTurn = true;
						}
					}
				}
				
				break;

			case 61:
				if (iStateCount == 0) {
					loadingOff();
					
					if (bNeedNextBatter) {
						// The batting order wraps after nine, e.g. batter 8 is followed by batter
						// 0.
						Settings.iCurBatter[Settings.iAttacker] = (Settings.iCurBatter[Settings.iAttacker] + 1) % 9;
						nextBatter();
					}
					iCurBatterOrder = getCurBatterOrder(Settings.iCurBatter[Settings.iAttacker]);
					iBatterX = bBatterLeft ? GameCanvas.iLCD_WIDTH - BATTER_X : BATTER_X;
					iBatterY = BATTER_Y;

					setBatter(0, iBatterX);

					initPitcherMotion();
					
					iPlayerInfoY = GameCanvas.iLCD_HEIGHT - 103;
					if (!bNormalPitcherChange) {
						if (bBatterSuper || (bPitcherSuper && Settings.iPitchingNb[1-Settings.iAttacker]==0)) {
							playSound (8, false);
						}
						else {
							if (bFirstBatter) {
								if (Settings.iRunnerNb > 1) {
									playSound (10, false);
								}
								else {
									playSound (6, false);
								}
							}
						}
					}
					else {
						bNormalPitcherChange = false;
					}
					
					bRaiseMyTurn = false;
					Settings.iRecentGame = Settings.iGameType < 2 ? Settings.iGameType	: Settings.iGameType + Settings.iRaiseType; 
					if (Settings.iGameType == 0|| Settings.iGameType == 1) {						
						Settings.saveGameData(Settings.iGameType == 0 ? 64 : 72, Settings.iGameType);
					}
					bStrikeOut = false;
				}
				
				if (bBatterLeft) {
					// The argument is capped at 100 from tick 20 on, so the info panel slides in
					// for 20 frames and then stays put. It comes in from the left edge for a
					// left-handed batter and from the right edge otherwise.
					iPlayerInfoX = (100-GVUtil.sin(80)+GVUtil.sin(Math.min(100, iStateCount*5)))*71/100 - 71;		
				}
				else {
					iPlayerInfoX = GameCanvas.iLCD_WIDTH - (100-GVUtil.sin(80)+GVUtil.sin(Math.min(100, iStateCount*5)))*71/100;
				}
				
				break;

			case 62:
				if (iStateCount == 0) {

					setBatter(1, iBatterX);

					iPitchBallType = -1;
					
					initPitcherMotion();

					iRunnerDisturbCnt = -1;
					
					// Coming straight from 61, the game was already saved there, so it is not
					// saved a second time.
					if ((Settings.iGameType == 0 || Settings.iGameType == 1) && iBeforeState != 61) {
						Settings.saveGameData(Settings.iGameType == 0 ? 64 : 72, Settings.iGameType);
					}
				}
				else if (iStateCount == 2 && !bComChangePlayer){	
					// bComChangePlayer is set by state 70 and cleared at the start of state 64.
					// While it is set, the computer does not try another substitution before the
					// next pitch.
					comChangeProess();
				}
				
				if (Settings.bMyAttack) {
					if (iStateCount == 4) {
						setState(63);
					}
				}
				// Starts at -1 on tick 0 and is raised the same frame, so it reads 0 after the
				// first frame.
				iRunnerDisturbCnt++;
				break;

			case 63:
				if (iStateCount == 0) {
					iPitchBallMoveY = 0;
					iPitchBallMoveX = 0;
					iPitchX = STRIKE_CENTER_X;
					iPitchY = STRIKE_CENTER_Y;
					iPitcherMotion++;
				}
				
				if (Settings.bMyAttack) {		
					if (iStateCount == 4) {
						comPitchingProcess();
						setState(64);
					}
				}
				else {
					if (iPitchBallMoveX != 0 || iPitchBallMoveY != 0) {
						// The aim point only moves if the moved point stays inside the strike zone
						// widened by about 7 pixels on each side. Otherwise the step is dropped.
						if (GVUtil.inRect(iPitchX + iPitchBallMoveX, iPitchY + iPitchBallMoveY, STRIKE_ZONE_X - 7, STRIKE_ZONE_Y - 7,
								STRIKE_ZONE_W + 15, STRIKE_ZONE_W + 15)) {
							iPitchX += iPitchBallMoveX;
							iPitchY += iPitchBallMoveY;
						}
					}
				}
				break;

			case 64:

				if (iStateCount == 0) {
					bComChangePlayer = false;
					setPitchBall();
					// The count is forced to 1 so the super-pitch frame test below already uses
					// count 1 on the setup frame.
					iStateCount = 1;
				}

				if (iPitchBallType >= 9) {
					// Super pitches are types 9 and above. Their extra frame count comes from
					// GAME_CONST at offset 226 plus the pitcher's id.
					if (iStateCount < (GAME_CONST[Settings.iSplayer[Settings.iDefender][0]+226])) {
						iSpitchFrame = iPitcherMotionNb + 1 + iStateCount;
					}
					else {
						iSpitchFrame = -1;
						iPitcherMotion++;
					}
				}
				else {
					iPitcherMotion++;
				}
								
				if (iPitcherMotion == iPitcherDefMotion + iPitcherMotionNb - 3) {
					setState(65);
				}
				break;

			case 65:

				if (iStateCount == 0) {
					if (!Settings.bMyAttack) {
						comBattingProcess();
					}

					// The pitch count and super-ball stock are charged once per pitch, on the
					// first frame of the delivery.
					Settings.iPitchingNb[Settings.iDefender]++;
					if (iPitchBallType >= 9) {
						Settings.iSuperBallNb[Settings.iDefender]--;
					}
				}

				if (iStateCount < 2) {
					iPitcherMotion++;
				}
				else if (iStateCount == 3) {
					// iBatterMotion%8 is the pose within the batter's motion set. Pose 2 is
					// re-applied only if the batter is not already in it and is not swinging.
					if (iBatterMotion%8 != 2) {
						if (!bSwing) {
							setBatter(2, iBatterX);
						}
					}
				}
				else if (iStateCount == 4) {
					iPitcherMotion = (iPitcherDefMotion + iPitcherMotionNb);
				}

				if (!Settings.bMyAttack) {
					if (iStateCount == iComBattingTiming) {
						bSwing = true;
						if (bBatterSuper) {
						}
					}
				}

				if (iStateCount >= iPitchTotalTick) {
					setState(66);
				}

				// This reads BALL_POS at iStateCount, which reaches iPitchTotalTick on the frame
				// the move to 66 is requested. BALL_POS must therefore have at least
				// iPitchTotalTick+1 rows.
				iBallX = BALL_POS[iStateCount][0];
				iBallY = BALL_POS[iStateCount][1];
				iBallZ = BALL_POS[iStateCount][2];
				break;

			case 66:
				if (iStateCount == 0) {
					if (!bSwing && !bSwinged) {
						// The final ball is tested at screen height y minus z against the strike
						// zone. Without a swing, a ball outside the zone and within 12 pixels of
						// the batter's x gives decision 60 and clears the count. Any other ball
						// outside the zone is 58, and a ball inside the zone is 57.
						if (!GVUtil.inRect(BALL_POS[iPitchTotalTick][0], BALL_POS[iPitchTotalTick][1] - BALL_POS[iPitchTotalTick][2],
								STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W, STRIKE_ZONE_W)) {
							if (Math.abs(iBatterX - BALL_POS[iPitchTotalTick][0]) <= 12) {
								iDecision = 60;
								Settings.iBallCnt = 0;
								Settings.iStrikeCnt = 0;
								playSound (33, false);
								bShowPitchEnd = true;
							}
							else {
								iDecision = 58;
							}
						}
						else {
							iDecision = 57;
						}
					}
					else {
						iDecision = 57;
					}
					
					// A wild pitch can only happen with fewer than three balls, when
					// getAbsRanNb(100) returns 0.
					if (Settings.iBallCnt < 3 && GVUtil.getAbsRanNb(100) < 1) {
						bWildPitch = true;
						if (iDecision == 57 && Settings.iStrikeCnt == 2) {
							if (Settings.iOutCnt == 2 || Settings.runnerInfo[0][2] != 1) {
								bNotOut = true;
							}
						}
					}

					if (iPitchBallType == 10) {
						// Type 10 gets a fixed base of 170. Other pitches lose 6 per tick beyond
						// 6, e.g. iPitchTotalTick 8 gives 150 - 12 = 138 before the random term.
						iPitchBallSpeed = GVUtil.getRanNb() % 4 + 170;
					}
					else {
						iPitchBallSpeed = 150 - (iPitchTotalTick - 6) * 6 + GVUtil.getRanNb() % 5;
					}
					
					// Once the pitch count reaches iPitcherLimit, every pitch loses 8 more.
					if (Settings.iPitchingNb[Settings.iDefender] >= iPitcherLimit) {
						iPitchBallSpeed -= 8;
					}
				}
				else if (iStateCount == 1) {
					// A swing or a called strike goes through increaseStrikeCnt. A true result is
					// treated as a strikeout: an out is added, the count is cleared and decision
					// 62 is set.
					if (bSwinged || iDecision == 57) {
						if (bWildPitch) {
							// With bNotOut set, the strike count is not raised at all. Play goes
							// straight to defense type 1 with the ball loose.
							if (bNotOut) {
								iDecision = 57;
								iDefenseType = 1;
                                setState(72);
								break;
							}
							else if (increaseStrikeCnt()) {
								if (Settings.iGameType == 2 && Settings.iRaiseType == 0) {
									iStrikeOutCnt++;
								}
								
								if (increaseOutCnt()) {
									playSound (23, false);
								}
								else {
									playSound (23, false);
								}
								Settings.iBallCnt = 0;
								Settings.iStrikeCnt = 0;
								iDecision = 62;
								break;
							}
							else {
								iDecision = 57;
								iDefenseType = 1;
                                setState(72);
								break;
							}
						}
						else if (increaseStrikeCnt()) {
							if (Settings.iGameType == 2 && Settings.iRaiseType == 0) {
								iStrikeOutCnt++;
							}

							if (increaseOutCnt()) {
								playSound (23, false);
							}
							else {
								playSound (23, false);
							}
							Settings.iBallCnt = 0;
							Settings.iStrikeCnt = 0;
							iDecision = 62;
							bShowPitchEnd = true;
							break;
						}
						else {
							playSound (29, false);
						}
						iDecision = 57;
						bShowPitchEnd = true;

					}
					else if (iDecision != 60) {
						playSound (16, false);
						if (increaseBallCnt()) {
							iDecision = 59;
							Settings.iBallCnt = 0;
							Settings.iStrikeCnt = 0;
							bShowPitchEnd = true;
						}
						else if (bWildPitch) {
							iDecision = 58;
							iDefenseType = 1;
                            setState(72);
						}
						else {
							iDecision = 58;
							bShowPitchEnd = true;
						}
					}
				}
				else if (iStateCount == 3) {
					// Column 3 is summed over all four runner slots, whether or not they are in
					// use. Any nonzero value starts a type 4 defense, unless there are three outs
					// or decision 59 or 60 is pending.
					if (Settings.runnerInfo[0][3] + Settings.runnerInfo[1][3] + Settings.runnerInfo[2][3] + Settings.runnerInfo[3][3] != 0) {
						if (Settings.iOutCnt < 3 && iDecision != 59 && iDecision != 60) {
							iDefenseType = 4;
                            setState(72);
						}
					}
				}
				else if (iStateCount > 5) {
					// Decision 62 marks a recorded out. The next batter comes up via 67, or the
					// half-inning ends via 60 after three outs. Raise mode with iRaiseType 1 also
					// ends after every out.
					if (iDecision == 62) {
						if (Settings.iGameType == 1) {
							if (Settings.bMyAttack) {
								int nb = getCurBatterOrder(Settings.iCurBatter[0]);
								setTeamData(1, nb, 6, getTeamData(1, nb, 6)+1);
							}
							else {
								setTeamData(0, Settings.iCurPitcher[0], 3, getTeamData(0, Settings.iCurPitcher[0], 3)+1);
							}
						}
						else if (Settings.iGameType == 2){
							if (Settings.iRaiseType == 0) {
								Settings.iRaiseOuts++;
							}
							else {
								Settings.iRaiseAtBat++;
							}
						}
						
						bNeedNextBatter = true;
						if (Settings.iOutCnt >= 3) {
							setState(60);							
						}
						else {
							if (Settings.iGameType == 2 && Settings.iRaiseType == 1) {
								setState(60);
							}
							else {
								bNeedNextBatter = true;
								setState(67);
							}
						}
					}
					else if (iDecision == 59 || iDecision == 60) {
						if (Settings.iGameType == 2 && Settings.iRaiseType == 0) {
							i44Cnt++;
						}
						iDefenseType = 2;
                        setState(72);
					}
					else {
						setState(62);
					}
				}
				break;

			case 68:
				if (iStateCount == 0) {
					changePitcherType(getCurrentPitcherIndex());
				}
				else if (iStateCount > 2) {
					setState(61);	
				}				
				break;

			case 67:
				if (iStateCount == 0) {
					changeBatterType(getCurrentBatterIndex());
				}
				else if (iStateCount > 2) {
					setState(61);
				}				
				break;

			case 69:
				if (iStateCount == 0) {

					iChangeListNb = 0;
					iChangeTop = 0;
					iChangeIdx = 0;

					if (Settings.bMyAttack) {

						for (int i = 0; i < 5; ++i) {
							// iBatterChangeLog[0] holds a 4-bit field per slot. A slot is listed
							// as available while its field is 0.
							if ((Settings.iBatterChangeLog[0] >> (i * 4) & 15) == 0) {
								iChangeList[iChangeListNb++] = i;
							}
						}
					}
					else {
						for (int i = 0; i < 8; ++i) {
							// iPitcherChangeLog[0] holds one bit per pitcher, 0 to 7. A clear bit
							// means that pitcher is still available.
							if ((Settings.iPitcherChangeLog[0] >> i & 1) == 0) {
								iChangeList[iChangeListNb++] = i;
							}
						}						
					}
					
					playSound (32, false);
				}
				break;

			case 70:
				if (iStateCount == 0) {
					int pos;					
					playSound (32, false);
					
					if (Settings.bMyAttack) {
						// Pitcher 7 is used while the log is below 128. Otherwise the loop keeps
						// drawing from 0 to 6 until it finds a clear bit, so at least one of those
						// bits must be clear.
						if (Settings.iPitcherChangeLog[1] < 128) {
							pos = 7;
						}
						else {
							// 아직 교체되지 않은 투수를 무작위로 고른다
							while (true) {
								pos = GVUtil.getAbsRanNb(7);
								if ((Settings.iPitcherChangeLog[1] >> pos & 1) == 0) {
									break;
								}
							}
						}
						pitcherChange(1, pos);
						setState(68);
					}
					else {
						if ((Settings.iBatterChangeLog[1] >> 16 & 15) == 0) {
							pos = 4;
						}
						else {
							while (true) {
								pos = GVUtil.getAbsRanNb(4);
								if ((Settings.iBatterChangeLog[1] >> (pos * 4) & 255) <= 0) {
									break;
								}
							}
						}
                        batterChange(1, pos);
                        setState(67);
					}
					
					bComChangePlayer = true;

				}
				break;

			case 71:

				if (iStateCount == 0) {
					setBattingBall();
					if (bBunt) {
						playSound (17, false);
					}
					else {
						playSound (22, false);
					}
				}
				else if (iStateCount == iBattingBallTick - 2) {
					setState(72);
				}

				// Reads one row ahead. Because the state changes at iBattingBallTick - 2, the
				// highest row read is iBattingBallTick - 1.
				iBallX = BATTING_BALL_POS[iStateCount + 1][0];
				iBallY = BATTING_BALL_POS[iStateCount + 1][1];
				iBallZ = BATTING_BALL_POS[iStateCount + 1][2];

				break;

			case 72:
				if (iStateCount == 0) {
					initDefense(iDefenseType);
				}
				else {
					iDfBallCnt++;
					iDfCnt++;
					iThrowCnt++;
				}

				// -1 means no stunned fielder. The stun lasts until the count passes 3, then the
				// stunned defender is cleared.
				if (iErrorStunCnt >= 0 && iErrorStunCnt < 3) {
					++iErrorStunCnt;
				}
				else {
					iErrorStunCnt = -1;
					iErrorDefender = -1;
				}

				// The previous position is saved before the ball moves this frame.
				iPreBallX = iBallX;
				iPreBallY = iBallY;
				iPreBallZ = iBallZ;

				if (bDefenderHasBall) {
					iBallX = defenderInfo[iMainDefender][0];
					iBallY = defenderInfo[iMainDefender][1];
					iBallZ = 6;
				}
				else {
					// The index is clamped to iTotalTick, so the ball rests at its last recorded
					// point once the path runs out.
					iBallX = BALL_POS[Math.min(iDfBallCnt, iTotalTick)][0];
					iBallY = BALL_POS[Math.min(iDfBallCnt, iTotalTick)][1];
					iBallZ = BALL_POS[Math.min(iDfBallCnt, iTotalTick)][2];
				}

				if (bHideBall) {
					bHideBall = false;
				}

				for (int i = 0; i < Settings.iRunnerNb; i++) {
					moveRunner(i);
				}

				// 디펜스 처리
				defenseProcess(iDfBallCnt);

				// At the tick the ball crosses the fence, a fair ball that has not yet bounced is
				// a home run. One that has bounced becomes a ground-rule double.
				if (!bBallCatched && iFenceOverCnt != -1 && iDfBallCnt == iFenceOverCnt && !bHomerun) {					
					if (!isFoul(iBallX, iBallY)) {
						if (bBound) {
							bGroundRuleDouble = true;
						}
						else {
							bHomerun = true;
							iHitLog[3]++;
							iRecentHit = 3;
							// Starts at -1 because it is raised below in this same frame, making
							// the first effect frame 0.
							iHomerunAniCnt = -1;
							playSound (2, false);
						}
					}
				}

				if (bHomerun) {
					iHomerunAniCnt++;
					// Even and odd frames refresh alternate pairs of effect positions, so each
					// pair moves every other frame.
					if (iHomerunAniCnt % 2 == 0) {
						iHomerunEffectPos[0][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[0][1] = GVUtil.getRanNb(14, 73);
						iHomerunEffectPos[1][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[1][1] = GVUtil.getRanNb(14, 73);
					}
					else {
						iHomerunEffectPos[2][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[2][1] = GVUtil.getRanNb(14, 73);
						iHomerunEffectPos[3][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[3][1] = GVUtil.getRanNb(14, 73);
					}
				}

				// 공이 처음 바닥에 닿을 때의 처리
				if (!bBound && !bBallCatched) {					
					// The first bounce is when height reaches 0 or the fence tick is reached. Tick
					// 0 is ignored, and each runner's column 7 is reset to -1.
					if (iBallZ == 0 || (iFenceTick != -1 && iDfBallCnt >= iFenceTick)) {											
						if (iDfBallCnt != 0) {
							for (int i = 0; i < Settings.iRunnerNb; i++) {
								Settings.runnerInfo[i][7] = -1;
							}

							bBound = true;

							if (isFoul(iBallX, iBallY) && !bWildPitch && !bHomerun) {

								// A defensive error suppresses the foul call unless bErrorFoul is
								// set. A foul bunt with two strikes sets b3Bunt without the foul
								// sound.
								if ((!bDefenseError) || bErrorFoul) {
									if (bBunt && Settings.iStrikeCnt == 2) {
										b3Bunt = true;
										bFoul = true;
									}
									else {
										bFoul = true;
										playSound (19, false);
									}
								}
							}
						}
					}
				}

				if (iDefenseType != 2) {

					// 아웃체크
					if (outChecker()) {

						playSound (23, false);
						bOutLog = true;

						// An out on a two-strike foul bunt keeps the current decision display and
						// does not credit a defender.
						if (!b3Bunt) {
							if (bDuplicatedRunner) {
								iDecisionDefender = iBaseCover[iDuplicatedBase];
								bDuplicatedRunner = false;
							}
							else {
								iDecisionDefender = iMainDefender;
							}
							iDecisionViewCnt = 10;
							iDecision = 62;
						}

						// A true return from increaseOutCnt ends the defense at once.
						if (increaseOutCnt()) {
                            setState(endDefenseProcess());
						}
					}
				}

				runnerProcess(iBallX, iBallY);
				
				if (iReserveScore > 0 && (bHomerun || (Settings.iOutCnt != 3 && ((Settings.runnerInfo[0][8]&1) != 1 || Settings.runnerInfo[0][2] != 0)))) {
					// Innings 1 to 9 use columns 0 to 8, and every extra inning adds to column 8,
					// e.g. inning 3 uses column 2 and inning 12 uses column 8.
					Settings.iScore[Settings.iInning < 10 ? (Settings.iInning-1)%9 : 8][Settings.iAttacker] += iReserveScore;
					Settings.iTotalScore[Settings.iAttacker] += iReserveScore;
					iScoreViewCnt = 7;
					iReserveScore = 0;	
					playSound(34, false);
				}
				
				// The play is over when no runner has a nonzero column 3 and a fielder holds the
				// caught ball. A home run ends it once there are no runners or bHomerunEnd is set.
				// A ground-rule double ends it once all runners have stopped.
				boolean bTempDefenseEnd = true;
				for (int i = 0; i < Settings.iRunnerNb; i++) {
					if (Settings.runnerInfo[i][3] != 0) {
						bTempDefenseEnd = false;
						break;
					}
				}

				if (!(bBallCatched && bDefenderHasBall)) {
					bTempDefenseEnd = false;
				}

				if ((bHomerun && (Settings.iRunnerNb == 0 || bHomerunEnd)) || (bGroundRuleDouble && (Settings.runnerInfo[0][3] + Settings.runnerInfo[1][3] + Settings.runnerInfo[2][3] + Settings.runnerInfo[3][3] == 0))) {
					bTempDefenseEnd = true;
				}				

				if (!bTempDefenseEnd && !bFoul && !b3Bunt) {
					// The counter restarts from -1 on any frame that does not qualify. The defense
					// therefore ends only on the 11th qualifying frame in a row, when the count
					// reaches 10.
					iDefenseEndCnt = -1;
				}
				
				else {		
					iDefenseEndCnt++;					

					if (iDefenseEndCnt == 10) {
						bDefenseEnd = true;
						setState(endDefenseProcess());
					}
				}
				
				setElasticCameraPosition();
				break;

			case 80:					
				if (iStateCount == 0) {			
					boolean bWin = resultProcess(Settings.iGameType);
					
					if (Settings.iGameType == 0) {
						Settings.saveGameData(64, 0);		
					}
					
					else if (Settings.iGameType == 1) {					
						if (bWin) {
							setTeamData(0, Settings.iWinningPitcher, 0, getTeamData(0, Settings.iWinningPitcher, 0)+1);
							if (Settings.iWinningPitcher != Settings.iCurPitcher[0]) {
								// The relief pitcher gets the column-2 credit only if a regulation
								// is set, -1 meaning none, and the pitcher has pitched at least
								// that much since entering.
								if (Settings.iCPitcherRegulationInn != -1 && (Settings.iInning * 3) - Settings.iCPitcherAppearInn >= Settings.iCPitcherRegulationInn) {
									setTeamData(0, Settings.iCurPitcher[0], 2, getTeamData(0, Settings.iCurPitcher[0], 2)+1);									
								}
							}
						}
						else {
							setTeamData(0, Settings.iLosingPitcher, 1, getTeamData(0, Settings.iLosingPitcher, 1)+1);
						}
						// The snapshot is taken after this game's win and loss credits have been
						// written.
						for (int i=0; i<Settings.TEAM_DATA.length; i++) {
							Settings.PRE_TEAM_DATA[i] = Settings.TEAM_DATA[i]; 
						}
						
						if (Settings.iSeasonState == 5) {
							Settings.iSeasonMoney+=13;
						}
						else if (Settings.iSeasonState == 4) {						
							if (iPreSeasonState == 3) {
								Settings.iSeasonMoney+=6;
							}
							else {
								Settings.iSeasonMoney+=5;
							}
						}
						else if (Settings.iSeasonState == 3) {						
							if (bWin) {
								Settings.iSeasonMoney+=4;
							}
							else {
								Settings.iSeasonMoney+=2;
							}
						}
						else {
							if (Settings.iSeasonState == 1 || Settings.iSeasonState == 2) {
								if (bWin) {
									Settings.iSeasonMoney+=3;
								}
								else {
									Settings.iSeasonMoney++;
								}
							}
							else {
								if (bWin) {
									Settings.iSeasonMoney+=Settings.bRivalMatch ? 3 : 2;
								}
								else {
									Settings.iSeasonMoney++;
								}
							}							
						}
						
						if (bWin) {
							// Morale stays within 0 to 100. A rival match moves it by 20 instead
							// of 10.
							Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + (Settings.bRivalMatch ? 20 : 10));
						}
						else {
							Settings.iSeasonMorale = Math.max(0, Settings.iSeasonMorale - (Settings.bRivalMatch ? 20 : 10));
						}
						
						Settings.bSeasonDidEvent = false;
						if (Settings.bAllStarMatch) {
							Settings.bSeasonDidAllStar = true;
							Settings.bAllStarMatch = false;
						}
						
						Settings.saveGameData(74, 1);							
					}
					
					else if (Settings.iGameType == 2) {
						// 승, 세이브, 패
						if (Settings.iRaiseType == 0) {
							if (Settings.iRaisePosition == 0) {
								if (bWin) {
		                            if (Settings.iWinningPitcher == Settings.iRaiseOrder[Settings.iRaiseType]) {
		                                Settings.iRaiseWin++;
		                            }
		                        }
		                        else if (Settings.iLosingPitcher == Settings.iRaiseOrder[Settings.iRaiseType]){
		                            Settings.iRaiseLose++;
		                        }
							}
							else {
								if (bWin) {
		                            if (Settings.iWinningPitcher == Settings.iRaiseOrder[Settings.iRaiseType]) {
		                                Settings.iRaiseWin++;
		                            }
		                            else {
		                                Settings.iRaiseSave++;
		                            }
		                        }
		                        else if (Settings.iLosingPitcher == Settings.iRaiseOrder[Settings.iRaiseType]){
		                            Settings.iRaiseLose++;
		                        }
							}
		                    
		                }
						
						// 0번 팀이 앞서면 사기 증가, 아니면 감소
		                if (Settings.iTotalScore[0] > Settings.iTotalScore[1]) {
		                    Settings.iRaiseMorale[Settings.iRaiseType] = Math.min(Settings.iRaiseMorale[Settings.iRaiseType] + 5, 100 );
		                }
		                else {
		                    Settings.iRaiseMorale[Settings.iRaiseType] = Math.max(Settings.iRaiseMorale[Settings.iRaiseType] - 5, 0 );
		                }

		                Settings.bRaiseDidEvent[ Settings.iRaiseType ] = false;
		                
						if (Settings.iRaiseType == 0) {

							if (Settings.iRaisePosition == 0) {

								// 선발이 5이닝 이전에 강판된 경우
		                        if ((Settings.iSPitcherDisappearInn<=5) && (Settings.iCurPitcher[0] != Settings.iStartingPitcher)) {

		                        	// 5실점 이상
		                            if (iErCnt >= 5) {
		                            	Settings.iRaiseEstimate = - 4;
		                            }
		                            // 4실점
		                            else if(iErCnt ==4){ 
		                            	Settings.iRaiseEstimate = - 2;
		                            }
		                            // 그렇지 않고 나머지 경우
		        					else {
		                            	Settings.iRaiseEstimate = 0;        					
		        					}
	                            }
		                        
		                        // 선발 완투승, 볼넷과 안타 없음
		        				else if (bWin && Settings.iCurPitcher[0] == Settings.iStartingPitcher && i44Cnt == 0 && iHitLog[0] == 0 && iHitLog[1] == 0 && iHitLog[2] == 0 && iHitLog[3] == 0) {
		                        	Settings.iRaiseEstimate = 20;
		                        }
		        				// 선발 완투승, 0실점, 삼진이 5개이상인 경우
		                        else if (bWin && Settings.iCurPitcher[0] == Settings.iStartingPitcher &&Settings.iTotalScore[1] == 0 && iStrikeOutCnt >= 5) {
		                        	Settings.iRaiseEstimate = 14;
		                        }
		                        // 그냥 선발로써 이긴 상태로 마무리 한 경우
		                        else if (bWin && Settings.iCurPitcher[0] == Settings.iStartingPitcher) {
		                        	Settings.iRaiseEstimate = 9;
		                        }
		                        // 선발이 승리투수이고 실점이 2점 이하인 경우
		                        else if ((bWin && Settings.iWinningPitcher == Settings.iStartingPitcher && iErCnt <= 2)) {
		                        	Settings.iRaiseEstimate = 6;
		                        }
		                        // 5이닝 넘게 던지고 3실점 이하, 또는 선발이 승리투수인 경우
		                        else if ((Settings.iSPitcherDisappearInn > 5 && iErCnt <= 3 )|| (bWin && Settings.iWinningPitcher == Settings.iStartingPitcher)) {
		                        	Settings.iRaiseEstimate = 3;
		                        }
		                        // 나머지의 경우
		                        else  {
		                        	Settings.iRaiseEstimate = 0;        					
		                        }
							}
							
							else {
								// Three per inning pitched, e.g. entering in inning 7 and
								// finishing inning 9 gives (9+1-7)*3 = 9.
								int tempInieasMount = (Settings.iInning+1-iRaiseStartInn)*3;
								
								if (iStrikeOutCnt >= tempInieasMount){
		        					Settings.iRaiseEstimate = 6;
								}
		        				else if (bWin) {
		        					if (iErCnt == 0) {
		        						if (iHitCnt==0&&iStrikeOutCnt >= 2) {
		        							Settings.iRaiseEstimate = 5;
		        						}
		        						else if (iHitCnt<=2) {
		        							Settings.iRaiseEstimate = 3;
		        						}
		        						else {
		        							Settings.iRaiseEstimate = 2;
		        						}
		        					}
		        					else {
		        						Settings.iRaiseEstimate = 1;
		        					}
		        				}
		        				else if (iErCnt<=1) {
		        					Settings.iRaiseEstimate = 0;
		        				}
		        				else if (iErCnt<=2) {
		        					Settings.iRaiseEstimate = -1;
		        				}
		        				else {
		        					Settings.iRaiseEstimate = -2;
		        				}
							}
						}
			            else { // 타자 육성

			                if ((iHitLog[0] != 0) && (iHitLog[1] != 0) && (iHitLog[2] != 0) && (iHitLog[3] != 0)){
			                	Settings.iRaiseEstimate = 6;
			                }
			                else if (bRaiseSeriesHr){
			                	Settings.iRaiseEstimate = 5;
			                }
			                else if (Settings.iRaiseGamePoint >=5){
			                	Settings.iRaiseEstimate = 3;
			                }
			                else if (Settings.iRaiseGamePoint >=4){
			                	Settings.iRaiseEstimate = 2;
			                }
			                else if (Settings.iRaiseGamePoint >=3){
			                	Settings.iRaiseEstimate = 1;
			                }
			                else if (Settings.iRaiseGamePoint >=2){
			                	Settings.iRaiseEstimate = 0;
			                }
			                else if (Settings.iRaiseGamePoint >=1){
			                	Settings.iRaiseEstimate = -1;
			                }
			                else {
			                	Settings.iRaiseEstimate = -2;
			                }
			            }
				
		                 // Fame never drops below 0 and is capped at 999.
		                 Settings.iRaiseFame[ Settings.iRaiseType ] = Math.max(0, Settings.iRaiseFame[ Settings.iRaiseType ] + Settings.iRaiseEstimate );

		                if (Settings.iRaiseFame[ Settings.iRaiseType ] > 999) {
		                    Settings.iRaiseFame[ Settings.iRaiseType ] = 999;
		                }
					}
					
					if (Settings.iTotalScore[0] > Settings.iTotalScore[1]) {
						playSound (15, false);
					}
					else {
				        playSound (1, false);
					}
				}
				break;

			case 81:
				if (iStateCount == 0) {
					playSound (1, false);
				}
				break;

			case 82:
				if (iStateCount == 0) {
					playSound (15, false);
				}
				break;

			case 83:
				if (bLoadingOn) {
					return;
				}

				if (iStateCount == 0) {
					setCameraPosition( ((330-GameCanvas.iLCD_WIDTH)>>1),  0);
				}

				break;

			case 84:
				if (bLoadingOn) {
					return;
				}

				setState(61);
				break;

			case 86:
				if (iStateCount == 0) {
				}
				break;
			}

			// The swing runs after the state logic, so a hit found here switches to 71 on the next
			// frame. A normal swing advances one pose per frame and checks for contact only at
			// pose 4, in states 65 and 66.
			if (bSwing) {
				bSwinged = true;

				if (bBunt) {
					if (iBatterMotion%8 != 7) {
						setBatter(7, iBatterX);
					}

					if (iState == 65) {
						if (battingProcess()) {
							iDefenseType = 0;
							bHitted = true;
							setState(71);
						}
					}
				}
				else {
					if (iBatterMotion%8<6) {
						setBatter((iBatterMotion%8)+1, iBatterX);

						if (iBatterMotion%8 == 4) {
							if (iState == 65 || iState == 66) {
								if (battingProcess()) {
									iDefenseType = 0;
									setState(71);
									bHitted = true;
								}
							}
						}
					}
					if (iBatterMotion%8 > 6) {
						if (iState == 65 || iState == 64) {
							setBatter(2, iBatterX);
							bSwing = false;
						}
					}				
				}
			}

			if (iDecisionViewCnt > 0) {
				iDecisionViewCnt--;
			}

			if (iScoreViewCnt > 0) {
				iScoreViewCnt--;
			}

			if (iErrorViewCnt > 0) {
				iErrorViewCnt--;
			}
		}
		else {
			// Only runs while the menu is open and the game is paused.
			System.gc();			
		}		

		// During loading or while the menu is open, tick counters do not advance, so timed state
		// steps resume where they stopped.
		if (!bLoadingOn && !bGameMenuOn) {
			iStateCount++;
			iMenuAniCnt++;		
		}
	}
}
