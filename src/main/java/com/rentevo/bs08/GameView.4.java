package com.rentevo.bs08;

import android.graphics.Bitmap;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {
	int			lock;

	public Bitmap		vsImage;

	int			totalPage;

	// 게임 상태 관련 변수
	public int	iCurScreen;

	public int	iState;
	public int	iNextState;
	public int	iBeforeState;

	public boolean			isDestroying;

	// 공격 화면 관련 변수
	public boolean			bRedrawAttackScreen;
	public boolean			bHomerunEnd;
	public boolean			bHomerun;

	public int[]				iRunnerJustTurnCnt;
	public int[]	iPreBase;

	public int	iSelectedSeasonMenu;

	// 점수 계산용 변수
	public int	iReserveScore;
	public boolean			bGroundRuleDouble;

	public int	iReservePatternType;

	// 팝업용 변수
	public boolean			bPopupOn;
	public int				iPopupIndex;
	public int				iPopupKind;
	public int			iPopupMenuNb;

	// 게임 메뉴 관련 변수
	public boolean			bGameMenuOn;
	public int				iGameMenuIdx;

	// 카메라 관련 변수
	public int				iCameraX, iCameraY;

	// 수비 관련 변수
	public boolean			bPitcherSuper;
	public boolean			bBallCatched;
	public boolean			bBound;
	public int				iDefenseType;
	public int				iPickoffBase;
	public int				iKeyThrowTar;
	public int[]			iBaseCover;

	// 투구 관련 변수
	public int				iPitchBallType;
	public int				iPitchBallMoveX;
	public int				iPitchBallMoveY;
	public int[]			iBallTypeOnKey;

	// 공격 관련 변수
	public boolean			bBatterSuper;
	public boolean			bSwing;
	public boolean			bSwinged;
	public boolean			bBunt;
	public int				iBuntDir;
	public int				iBatterX;

	// 선수 교체 관련 변수
	public int				iChangeIdx;
	public int				iChangeTop;
	public int				iChangeListNb;
	public int[]			iChangeList;

	public boolean			bRaiseMyTurn;

	/**
	 * Order matters: endProcess runs while iState is still the old state and iNextState still
	 * holds the target, and its state 80 case reads iNextState. Only after that are the fields
	 * shifted, so startProcess can read iBeforeState.
	 */
	private void changeStats() {
		/* --- 화면 전환 전 필요한 처리가 있다면 일괄적으로 해주는 부분 --- */
		endProcess();
		iBeforeState = iState;
		iState = iNextState;
		iNextState = -1;
		iStateCount = 0;
		GODrawer.setCurrentFont(0);
		
		/* --- 화면 전환 후 필요한 처리가 있다면 여기서 해주는 부분 --- */
		startProcess();
	}

	/**
	 * Only records the request; the switch happens later in changeStats, so iState keeps its old
	 * value for the rest of the current key handling.
	 */
	public void setState(int state) {
		iNextState = state;
	}

	public void startProcess() {
		switch (iState) {
		case 60:
			// Coming from state 0, 11 or 83 shows the loading screen only outside game type 2; any
			// other previous state always shows it.
			if (iBeforeState != 0
					&& iBeforeState != 11
					&& iBeforeState != 83) {
				loadingOn(0);
			} else if (Settings.iGameType != 2) {
				loadingOn(0);
			}
			break;
		case 61:
		case 62:
			if (bRedrawAttackScreen) {
				iCurScreen = 0x01;
				bRedrawAttackScreen = false;
			}
			break;
		case 72:
			// Centres a 330-wide field horizontally, e.g. a 240-wide screen gives (330 - 240) >> 1
			// = 45. Y aligns the screen bottom with 290, e.g. 290 - 240 = 50.
			iCameraX = (330 - GameCanvas.iLCD_WIDTH) >> 1;
			iCameraY = 290 - GameCanvas.iLCD_HEIGHT;
			break;
		case 80:
			setCameraPosition((330 - GameCanvas.iLCD_WIDTH) >> 1, 0);
			clearPlayerSprite();
			loadResultSprite();
			break;
		case 83:
			loadingOn(0);
			break;
		case 84:
			loadingOn(0);
			break;
		}
	}

	public void endProcess() {
		switch (iState) {
		case 60:
			if (Settings.iGameType != 2) {
				changeBatterType(getCurrentBatterIndex());
				changePitcherType(getCurrentPitcherIndex());
			}
			break;
		case 80:
			// No loading screen when leaving for 81 or 82; those states show it on their own exit.
			if ((iNextState != 81)
					&& (iNextState != 82)) {
				loadingOn(0);
			}
			break;
		case 81:
		case 82:
			loadingOn(0);
			break;
		case 83:
			vsImage = null;
			break;
		}
	}

	public void pause(long delay) {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Busy-waits with yield instead of sleeping, so the thread stays runnable for the whole delay.
	 */
	public void pauseLoop(long delay) {
		long st = System.currentTimeMillis();
		while (System.currentTimeMillis() - st < delay)
			Thread.yield();
	}

	/**
	 * Any exception from Object.wait is swallowed, so this can return before the delay has passed.
	 */
	public void wait(int delay) {
		try {
			super.wait(delay);
		} catch (Exception e) {

		}
	}

	/**
	 * Returns 0 to stay in this view. Any other value is a request for the caller; for 1 the
	 * target is first stored in Settings.transitIState and transitINextState.
	 */
	public int processKey(int keyCode) {
		if (bLoadingOn == true || keyCode == -9999) {
			return 0;
		}
		// 키를 변환시킴.
		if ((iState >= 60)
				&& (iState <= 80)
				&& (iState != 80)
				&& (iState != 60)) {
			if (keyCode == 12)
				keyCode = 23;
			else if (keyCode == 9)
				keyCode = 19;
			else if (keyCode == 11)
				keyCode = 21;
			else if (keyCode == 13)
				keyCode = 22;
			else if (keyCode == 15)
				keyCode = 20;
		}
		if (bPopupOn == true) {
			// 팝업이 활성 상태일때는
			// 팝업 처리를 먼저 해준다.
			if (keyCode == 21 || keyCode == 19) {
				// Wraps upwards without a negative modulo, e.g. index 0 of 3 gives (0 + 3 - 1) % 3
				// = 2. The count check avoids a division by zero.
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + iPopupMenuNb - 1)
							% iPopupMenuNb;
			} else if (keyCode == 22 || keyCode == 20) {
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + 1) % iPopupMenuNb;
			} else if (keyCode == 4 || keyCode == 67) {
				if (iPopupKind == 54) {
					Settings.transitIState = 203;
					Settings.transitINextState = 1;
					return 1;
				} else if (iPopupKind == 55) {
					return 12;
				}
			}

			// Key 23 reaches this block too, so popup kinds 53, 54 and 55 return here. The block
			// below only handles kinds 38, 48 and 51, with the popup already closed.
			if (keyCode == 66 || keyCode == 23) {
				bPopupOn = false;

				switch (iPopupKind) {
				case 53:
				case 54:
					return 15;
				case 55:
					return 12;
				}
			}

			if (keyCode == 23) {
				bPopupOn = false;

				switch (iPopupKind) {
				case 38:
					if (iPopupIndex == 0) {
						pitcherChange(0, GVUtil.getRanNb(4, 6));
						setState(60);
					}
					break;
				case 48:
					if (iPopupIndex == 0) {
						isDestroying = true;
						return 12;
					}
					break;
				case 51:
					if (iPopupIndex == 0) {
						isDestroying = true;
						Settings.transitIState = 203;
						Settings.transitINextState = 1;
						return 1;
					}
					break;
				}
			}
		} else {
			/* 공통 적인 처리 */
			// 게임 메뉴
			if ((iState > 60)
					&& (iState < 80)
					&& iNextState != 60) {
				// While the menu is open it takes every key and returns 0. Opening it with 66 does
				// not return, so 66 still reaches the state switch.
				if (bGameMenuOn) {
					if (keyCode == 66) {
						bGameMenuOn = false;
						Settings.saveGameData(1, -1);
					} else if (keyCode == 19) {
						iGameMenuIdx = (iGameMenuIdx + 5 - 1) % 5;
					} else if (keyCode == 20) {
						iGameMenuIdx = (iGameMenuIdx + 1) % 5;
					} else if (keyCode == 21 || keyCode == 22 || keyCode == 11 || keyCode == 13) {
						if (iGameMenuIdx == 2) {
							// Sound is a 0/1 toggle that maps to volume 0 or 80. It is saved right
							// away.
							Settings.iSoundVolume = (Settings.iSoundVolume + 1) % 2;
							Settings.saveGameData(1, -1);
							GOMedia.setVolume(Settings.iSoundVolume == 0 ? 0
									: 80);
							playSound(14, false);
						}
					}
					if (keyCode == 23) {
						if (iGameMenuIdx == 0) {
							bGameMenuOn = false;
							Settings.saveGameData(1, -1);
						} else if (iGameMenuIdx == 1) {
							setPopup(47, 4, 0);
						} else if (iGameMenuIdx == 2) {
							Settings.iSoundVolume = (Settings.iSoundVolume + 1) % 2;
							Settings.saveGameData(1, -1);
							GOMedia.setVolume(Settings.iSoundVolume == 0 ? 0
									: 80);
							playSound(14, false);
						} else if (iGameMenuIdx == 3) {
							/* 팝업! */
							setPopup(51, 2, 1);
						} else if (iGameMenuIdx == 4) {
							setPopup(48, 2, 1);
						}
					}
					return 0;
				} else if (keyCode == 66) {
					iGameMenuIdx = 0;
					bGameMenuOn = true;
					lock = 1;
				}
			}
			/* 공통 적인 처리 끝 */

			switch (iState) {
			case 60:
				if (keyCode == 23 || keyCode == 12) {
					if (Settings.bGameEnd[Settings.iGameType]) {
						setState(80);
					} else if (Settings.iGameType == 2) {
						if (bRaiseMyTurn) {
							setState(61);
						}
					} else if (Settings.iGameType == 1) {
						// More than 30 pennant games means the season is over; the popup gets the
						// page count of the message at width 160 and line height 17.
						if (Settings.iPennantGameNb > 30) {
							GameCanvas.hasDoneSeason = true;
							totalPage = GODrawer.getTotalPage(Settings.demoMessage2, 160, 17);
							setPopup(
									54,
									totalPage, 0);
						} else {
							setState(61);
						}
					}
					else {
						setState(61);
					}
				}
				return 0;
			case 61:
				if (keyCode == 67) {
					if (Settings.iGameType != 2) {
						setState(69);
					} else {
						if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 0)/* 투수 */
							setPopup(38, 2, 1);
					}
				} else if (keyCode != 18) {
					// Key 18 is ignored here. With the cheat flag, keys 8, 10, 7, 16 and 14 force
					// a result or a pattern; every other key goes straight to 62.
					if (GameCanvas.cheatHomerun) {
						// 홈팀의 스코어
						if (keyCode == 8 && Settings.iGameType != 2) {
							Settings.iTotalScore[0] = 10;
							Settings.iTotalScore[1] = 0;
							iCameraX = (330 - GameCanvas.iLCD_WIDTH) >> 1;
							iCameraY = 290 - GameCanvas.iLCD_HEIGHT;
							Settings.bGameEnd[Settings.iGameType] = true;
							setState(80);
						} else if (keyCode == 10 && Settings.iGameType != 2) {
							Settings.iTotalScore[0] = 0;
							Settings.iTotalScore[1] = 1;
							iCameraX = (330 - GameCanvas.iLCD_WIDTH) >> 1;
							iCameraY = 290 - GameCanvas.iLCD_HEIGHT;
							Settings.bGameEnd[Settings.iGameType] = true;
							setState(80);
						} else if (keyCode == 7) {
							iReservePatternType = -1;
							setState(62);
						} else if (keyCode == 16) {
							// About a 30% chance of pattern 0x0c, otherwise 0x0b.
							if (GVUtil.getAbsRanNb(100) < 0x1e)
								iReservePatternType = 0x0c;
							else
								iReservePatternType = 0x0b;
							setState(62);
						} else if (keyCode == 14) {
							iReservePatternType = 0x0d;

							setState(62);
						} else {
							setState(62);
						}
					} else {
						setState(62);
					}
				}
				return 0;
			case 62:
				/* 수비하기! 교체 및 레이즈 정보 */
				if (keyCode == 67) {
					if (Settings.iGameType != 2) {
						setState(69);
					} else {
						if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 0)/* 투수 */
							setPopup(38, 2, 1);
					}
				}

				/*
				 * 사용자가 공격인 경우엔 키가 다르게 작용한다.
				 */
				if (Settings.bMyAttack == false) {
					if (keyCode == 21) {
						iPitchBallType = iBallTypeOnKey[1];
					} else if (keyCode == 23) {
						iPitchBallType = iBallTypeOnKey[2];
					} else if (keyCode == 22) {
						iPitchBallType = iBallTypeOnKey[3];
					} else if (keyCode == 19) {
						iPitchBallType = iBallTypeOnKey[0];
					} else if (keyCode == 20) {
						// The special pitch needs the super flag and a count left for the current
						// defender; its type is offset by 9 from the player's base value.
						if (bPitcherSuper
								&& Settings.iSuperBallNb[Settings.iDefender] > 0) {
							iPitchBallType = Settings.iSplayer[0][0] + 9;
						} else {
							iPitchBallType = iBallTypeOnKey[4];
						}
					}
					// 견제할 베이스 설정
					else if (keyCode == 14
							&& (Settings.runnerInfo[0][2] == 3
									|| Settings.runnerInfo[1][2] == 3 || Settings.runnerInfo[2][2] == 3)) {
						iPickoffBase = 3;
						iDefenseType = 3;
						setState(72);
					} else if (keyCode == 7
							&& (Settings.runnerInfo[0][2] == 2 || Settings.runnerInfo[1][2] == 2)) {
						iPickoffBase = 2;
						iDefenseType = 3;
						setState(72);
					} else if (keyCode == 16
							&& (Settings.runnerInfo[0][2] == 1)) {
						iPickoffBase = 1;
						iDefenseType = 3;
						setState(72);
					}

					// Moves on whenever a pitch type is set, so the field must be -1 on entry for
					// this state to wait for a choice.
					if (iPitchBallType != -1)
						setState(63);
				} else {
					// 사용자가 공격인경우!
					batterMove(keyCode);
				}
				return 0;
			case 63:
				if (keyCode == 67) {
					if (Settings.iGameType != 2) {
						setState(69);
					} else {
						if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 0)/* 투수 */
							setPopup(38, 2, 0);
					}
				}
				/*
				 * 사용자가 공격인 경우엔 키가 다르게 작용한다.
				 */
				if (Settings.bMyAttack == false) {
					// Each key sets a fixed 2-unit step; diagonal keys set both axes.
					int MOVE_UNIT = 2;
					if (keyCode == 8) {

						iPitchBallMoveX = -MOVE_UNIT;
						iPitchBallMoveY = -MOVE_UNIT;

					} else if (keyCode == 10) {

						iPitchBallMoveX = MOVE_UNIT;
						iPitchBallMoveY = -MOVE_UNIT;

					} else if (keyCode == 14) {
						iPitchBallMoveX = -MOVE_UNIT;
						iPitchBallMoveY = MOVE_UNIT;

					} else if (keyCode == 16) {
						iPitchBallMoveX = MOVE_UNIT;
						iPitchBallMoveY = MOVE_UNIT;

					} else if (keyCode == 21) {
						iPitchBallMoveX = -MOVE_UNIT;
						iPitchBallMoveY = 0;

					} else if (keyCode == 22) {
						iPitchBallMoveX = MOVE_UNIT;
						iPitchBallMoveY = 0;

					} else if (keyCode == 19) {
						iPitchBallMoveX = 0;
						iPitchBallMoveY = -MOVE_UNIT;

					} else if (keyCode == 20) {
						iPitchBallMoveX = 0;
						iPitchBallMoveY = MOVE_UNIT;

					} else if (keyCode == 23) {
						setState(64);
					} else if (keyCode == 4) {
						setState(62);
					}
				} else {
					// 사용자가 공격인경우!
					batterMove(keyCode);
				}
				return 0;
			case 64:
			case 65:
				if (Settings.bMyAttack) {
					// 사용자가 공격인경우!
					if (keyCode == 23) {
						bSwing = true;
					} else if ((keyCode == 7 || keyCode == 14 || keyCode == 16)
							&& (!bSwing || bBunt)) {
						// A second bunt key cancels the bunt and resets the batter. A new bunt is
						// refused for a super batter. Keys 7 and 16 both give direction 2.
						if (bBunt) {
							bBunt = false;
							bSwing = bSwinged = false;
							setBatter(2, iBatterX);
						} else if (bBatterSuper == false) {
							bSwing = bBunt = true;
							if (keyCode == 7) {
								iBuntDir = 2;
							} else if (keyCode == 14) {
								iBuntDir = 1;
							} else {
								iBuntDir = 2;
							}
						}
					}
					// Runner steal input is checked for every key, including those that swung or
					// bunted.
					runnerSteal(keyCode);
				}
				return 0;
			case 69:
				// The list shows three rows, iChangeTop to iChangeTop + 2. The cursor moves inside
				// that window and scrolls it at the edges. E.g. 5 entries, top 0, cursor 2: down
				// gives cursor 3 and top 1.
				if (keyCode == 19) {
					if (iChangeIdx - iChangeTop > 0) {
						iChangeIdx--;
					} else if (iChangeTop > 0) {
						iChangeIdx--;
						iChangeTop--;
					}
				} else if (keyCode == 20) {
					if (iChangeIdx < Math.min(iChangeListNb - 1,
							iChangeTop + 2)) {
						iChangeIdx++;
					} else if (iChangeTop + 3 < iChangeListNb) {
						iChangeIdx++;
						iChangeTop++;
					}
				} else if (keyCode == 23 && iChangeListNb > 0) {
					if (Settings.bMyAttack) {
						batterChange(0, iChangeList[iChangeIdx]);
						setState(67);
					} else {
						pitcherChange(0, iChangeList[iChangeIdx]);
						setState(68);
					}
				} else if (keyCode == 67 || keyCode == 4) {
					setState(62);
				}

				return 0;
			case 72:
				// Runner and throw control only apply in live play; with defense type 2, a
				// ground-rule double or a home run, only the home run confirm below can act.
				if (iDefenseType != 0x02 && !bGroundRuleDouble && !bHomerun) {
					if (Settings.bMyAttack == true) {
						int tarBase = 0;

						if (keyCode == 21 || keyCode == 8) {
							// The sign gives the direction: positive runs forward from base
							// |tarBase|, negative sends back the runner on that base. 5 sends
							// every runner forward and 6 sends every runner back.
							tarBase = (keyCode == 21 ? 1 : -1) * 2;
						} else if (keyCode == 20 || keyCode == 14) {
							tarBase = (keyCode == 20 ? 1 : -1) * 3;
						} else if (keyCode == 19 || keyCode == 10) {
							tarBase = (keyCode == 19 ? 1 : -1) * 1;
						} else if (keyCode == 7) {
							tarBase = 5;
						} else if (keyCode == 4) {
							tarBase = 6;
						}
						for (int i = 0; i < Settings.iRunnerNb; i++) {
							if (tarBase == 5) {// fwd
								Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;
								// front예외처리
								if (i > 0 && bBallCatched == false && bBound == false) {
									if (Settings.runnerInfo[i][7] == -1) {
										Settings.runnerInfo[i][7] = iPreBase[i - 1];
									}
								}
							} else if (tarBase == 6
									&& Settings.runnerInfo[i][3] != 0
									&& Settings.runnerInfo[i][6] != 0) {// back to orig
								// A runner heading for base 1 keeps 1 as target; any other runner
								// targets the negative of its current base, which marks a return.
								if (Settings.runnerInfo[i][3] == 0x01) {
									Settings.runnerInfo[i][3] = 1;
								} else {
									Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
								}
							} else if (tarBase != 0
									&& (Settings.runnerInfo[i][2] == Math.abs(tarBase))) {// change
																					// dir
								if (Settings.runnerInfo[i][3] > 0
										&& Settings.runnerInfo[i][6] > 0
										&& tarBase < 0) {
									if (isNoWayBack(i) == false) {
										Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
										iRunnerJustTurnCnt[i] = -3;
									}
								} else if (Settings.runnerInfo[i][3] <= 0
										&& tarBase > 0
										&& isNoWayFront(i) == false) {
									if (Settings.runnerInfo[i][3] < 0) {
										iRunnerJustTurnCnt[i] = -3;
									}
									Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;

									// front예외처리
									if (i > 0 && bBallCatched == false && bBound == false) {
										if (Settings.runnerInfo[i][7] == -1) {
											Settings.runnerInfo[i][7] = iPreBase[i - 1];
										}
									}
								}
							}
						}
					}

					if (Settings.bMyDefense) {
						int iTempBase = -1;

						if (keyCode == 21)
							iTempBase = 3;
						else if (keyCode == 22)
							iTempBase = 1;
						else if (keyCode == 19)
							iTempBase = 2;
						else if (keyCode == 20)
							iTempBase = 0;
						// A throw target is taken only if someone covers that base; -1 means no
						// cover.
						if (iTempBase != -1 && iBaseCover[iTempBase] != -1)
							iKeyThrowTar = iBaseCover[iTempBase];
					}
					return 0;
				}
				if (bHomerun && keyCode == 23) {
					// Every runner scores at once, then all four runner records of nine fields are
					// cleared.
					iReserveScore += Settings.iRunnerNb;
					Settings.iRunnerNb = 0;
					for (int i = 0; i < 4; i++) {
						for (int j = 0; j < 9; j++) {
							Settings.runnerInfo[i][j] = 0;
						}
					}

					bHomerunEnd = true;
				}
				return 0;
			case 80:
				if (keyCode == 23 || keyCode == 12) {
					if (Settings.iGameType == 0) {
						Settings.transitIState = 80;
						Settings.transitINextState = 1;
						return 1;
					} else if (Settings.iGameType == 1) { 
						if (Settings.iSeasonState == 0) {
							// Every fourth pennant game goes to state 17 instead of 12.
							if (Settings.iPennantGameNb % 4 == 0) {
								iSelectedSeasonMenu = 0;
								Settings.transitIState = 80;
								Settings.transitINextState = 17;
								return 1;
							} else {
								Settings.transitIState = 80;
								Settings.transitINextState = 12;
								return 1;
							}
						} else if (Settings.iSeasonState >= 1 && Settings.iSeasonState <= 3) { 
							if (Settings.iPostGameNb > 0) {
								Settings.transitIState = 80;
								Settings.transitINextState = 13;
								return 1;
							} else {
								Settings.transitIState = 80;
								Settings.transitINextState = 14;
								return 1;
							}
						} else if (Settings.iSeasonState == 4) {
							setState(81);
						} else {
							setState(82);
						}
					} else if (Settings.iGameType == 2) {
						Settings.saveGameData(16, Settings.iRaiseType);
						Settings.transitIState = 80;
						Settings.transitINextState = 30;
						return 1;
					}
				}
				break;
			case 81:
			case 82:
				if (keyCode == 23 || keyCode == 12) {
					Settings.transitIState = 80;
					Settings.transitINextState = 1;
					return 1;
				}
				break;
			case 83:
				if ((keyCode == 23 || keyCode == 12) && Settings.iGameType == 2) {
					if (Settings.iRaiseType == 0) {
						if (Settings.iRaiseYear[Settings.iRaiseType] > 5
								&& Settings.iRaiseGameNb[Settings.iRaiseType] > 4) { 
							totalPage = GODrawer.getTotalPage(Settings.demoMessage2, 160, 17);
							setPopup(54, totalPage, 0);
						} else {
							setState(60);
						}
					} else {
						if (Settings.iRaiseYear[Settings.iRaiseType] > 5
								&& Settings.iRaiseGameNb[Settings.iRaiseType] > 4) {
							totalPage = GODrawer.getTotalPage(Settings.demoMessage2, 160, 17);
							setPopup(54, totalPage, 0);
						} else {
							setState(60);
						}
					}
				}
				if (GameCanvas.cheatHomerun && (keyCode == 18)) {
					if (Settings.iRaiseGameNb[Settings.iRaiseType] != 34)
						Settings.iRaiseGameNb[Settings.iRaiseType] = 34;
					else
						Settings.iRaiseGameNb[Settings.iRaiseType] = 1;
				}
				return 0;
			}
		}
		return 0;
	}
}
