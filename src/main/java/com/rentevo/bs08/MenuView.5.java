package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVUtil;
import com.rentevo.bs08.gvl.XTextField;

public class MenuView extends GView {
	int[]	MENU_CONST;
	String[]	MENU_STR;
	public boolean	bBackToGame;
	public boolean	bChannelRanking;
	public boolean	bFirstAttackSelected;
	public boolean	bPopupOn;
	int	cursor;
	public int	iBatterSal;
	public int	iHelpIdx;
	public int	iListTeam;
	public int	iPitcherSal;
	public int	iPlayKindIndex;
	public int	iPlayMenuIndex;
	public int	iPlayMenuNb;
	public int	iPopupIndex;
	public int	iPopupKind;
	public int	iPopupMenuNb;
	public int	iRaiseComment;
	public int	iRaiseEndingIdx;
	public int	iRaiseEndingYear;
	public int	iRaiseEventNb;
	public int	iRaiseItemIndex;
	public int	iRaiseItemPrice;
	public int	iRaiseMenuFrameNb;
	public int	iRaiseTrainNb;
	public int	iRaise_Midx;
	public int	iRaise_RMidx;
	public int	iRankingBackToMenu;
	public int	iRankingKind;
	public int	iRankingTopSlot;
	public int	iSPlayerType;
	public int	iSeasonEventNb;
	public int	iSelectedMenu;
	public int	iSelectedRaiseMenu;
	public int	iSelectedSeasonMenu;
	public int	iSelectedTeam;
	public int	iTeamNb;
	public int	iTradeOrder;
	public int	iTradeSal;
	public int	iTradeSrcIdx;
	public int	iTradeTarIdx;
	public int	iTradeTeam;
	boolean	m_bCanLeft;
	boolean	m_bCanRight;
	boolean	m_bEventShop;
	boolean	m_bParam1;
	boolean	m_bParam2;
	boolean	m_bRefresh;
	public int	m_nRaiseResetType;
	int	m_nStreamCount;
	int	m_nSubMenuIdx;
	int	m_nSubMenuRsvViewIdx;
	int	m_nSubMenuViewIdx;
	int	nCommonListIdx;
	int	nCommonListViewIdx;
	public int	nHelpPageNum;
	int	nPlayerListSize;
	public String	sPopupAdd;
	public StringBuffer	strBuffer;
	int	str_len;
	public XTextField	textField;
	public int	iState;
	public int[]	iSuperTopSlot;
	public int[]	iListTopSlot;
	int[]	m_pnListIdx;
	int	m_nTeamSltAniCount;
	int	m_nTeamSltAngle;
	public int[]	SPLAYER_NB;
	int	g_nOptionMenuIdx;
	int	g_nOptionMenuIconMove;
	public int[]	iTradeIdx;

	public int	iItem_Step;
	public int	iItem_Midx;

	public int	 iRaiseRegistMode;
	
	/**
	 * Returns 0 when the key is handled here. Values 2, 12, 14 and 15 are for the caller; 2 is
	 * returned only after the transit fields in Settings are set.
	 */
	public int processKey(int keyCode) {
		if (bLoadingOn || keyCode == -9999) {
			return 0;
		}

		/** Keypad remapping, skipped while a text field takes input */
		if (bPopupOn || (iState != 26 && iState != 100 && iState != 42)) {
			// Keys 12, 9, 11, 13 and 15 are remapped to 23, 19, 21, 22 and 20, so they act as
			// select and arrows. The text states 26, 100 and 42 skip this so the raw codes reach
			// the text field. State 26 also relies on seeing 11 and 13 unchanged.
			if (keyCode == 12) keyCode = 23;
			else if (keyCode == 9) keyCode = 19;
			else if (keyCode == 11) keyCode = 21;
			else if (keyCode == 13) keyCode = 22;
			else if (keyCode == 15) keyCode = 20;
		}
		
		/** In Case of Popup */
		if (bPopupOn) {
			// Adding iPopupMenuNb before the modulo keeps the index non-negative, e.g. 0 with 3
			// items gives 2. The count check avoids a modulo by zero.
			if (keyCode == 21 || keyCode == 19) {
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + iPopupMenuNb - 1) % iPopupMenuNb;
			} else if (keyCode == 22 || keyCode == 20) {
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + 1) % iPopupMenuNb;
			} else if (keyCode == 4 || keyCode == 67) {
				bPopupOn = false;

				switch (iPopupKind) {
				case 14:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 19:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 22:
					iPlayMenuIndex = 3;
					iPopupMenuNb = 4;
					break;
				case 32:
					if (Settings.bRaiseDidEvent[Settings.iRaiseType]) {
						iRaise_RMidx = iRaise_Midx = 0;
					}
					setState(25);
					break;
				case 45:
					setState(iRankingBackToMenu);
					break;
				case 50:
					setState(100);
					break;
				case 55:
					return 12;
				}
			}

			// Kind 52 closes on any key, after the back handling above. For kinds 53 to 55, select
			// or 66 returns 15 before the select switch below is reached.
			if (iPopupKind == 52) {
				bPopupOn = false;
			} else if (keyCode == 66 || keyCode == 23) {
				switch (iPopupKind) {
				case 53:
				case 54:
				case 55:
					bPopupOn = false;					
					return 15;
				}
			}

			// The popup is closed before this switch, so a case that calls setPopup opens a
			// follow-up popup. This is how confirmations chain, for example 12 to 13 to 14.
			if (keyCode == 23) {
				bPopupOn = false;

				switch (iPopupKind) {
				case 3:
					if (iPopupIndex == 0) {
						if (bChannelRanking) {
							setState(42);
						} else {
							setState(85);
						}
					}					
					break;
				case 4:
					if (iPopupIndex == 0) {
						resetSeasonData();
						Settings.saveGameData(78, 1);
						setPopup(5, 1, 0);
					}					
					break;
				case 6:
					if (iPopupIndex == 0) {
						if (m_nRaiseResetType == 1) {
							resetRaiseData(1);
							Settings.saveGameData(16, 1);
						} else {
							resetRaiseData(0);
							Settings.saveGameData(16, 0);
						}

						setPopup(7, 0, 0);
					}					
					break;
				case 11:
					if (iPopupIndex == 0) {
						setState(18);
					} else {
						setState(19);
					}
					break;
				case 12:
					if (iPopupIndex == 0) {
						setPopup(13, 2, 1);
					}					
					break;
				case 13:
					if (iPopupIndex == 0) {
						tradePlayer(iTradeSrcIdx, iTradeTarIdx);
						// Order values below 9 are batter slots and 9 and up are pitcher slots, so
						// the pitcher slot is iTradeOrder - 9.
						resetTeamData((iTradeOrder < 9) ? 1 : 0,
								(iTradeOrder < 9) ? iTradeOrder : iTradeOrder - 9);
						// Money is taken only after the trade and team rebuild have run, and the
						// result is saved at once.
						Settings.iSeasonMoney -= iTradeSal;
						Settings.bSeasonDidEvent = true;
						Settings.saveGameData(14, -1);
						setPopup(14, 2, 1);

					}					
					break;
				case 14:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 18:
					if (iPopupIndex == 0 && Settings.iSeasonMoney < 2) {
						setPopup(15, 0, 0);
					} else {
						initAni();
						iSeasonEventNb = iPopupIndex;
						setState(45);
					}
					break;
				case 19:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 20:
					if (iPopupIndex == 0) {
						if (Settings.iSeasonState == 0) {
							setState(12);
						} else {
							setState(13);
						}					
					}						
					break;	
				case 22:
					// Raise slots are stored as recent game 2 + type. If continueGame returns 83
					// or 84, the caller takes over through return value 2 using the transit
					// fields; any other result is a menu state.
					Settings.iRaiseType = iPopupIndex;
					Settings.iRecentGame = Settings.iRaiseType + 2;
					Settings.saveGameData(1, -1);
										
					int _tState = continueGame(Settings.iRecentGame);
					if (_tState == 83 || _tState == 84) {
						Settings.transitIState = iState;
						Settings.transitINextState = Settings.iRecentGame;
						Settings.isContinueGame = true;
						return 2;
					} else {
						setState(_tState);
					}
					break;
				case 23:
					textField = null;
					Settings.bHasRaiseMode[Settings.iRaiseType] = true;
					Settings.bRaiseUnder = (iPopupIndex == 1);
					for (int i = 0; i < 3; i++) {
						// MENU_CONST[100..102] seed the three abilities for position 0 and
						// [103..105] for the other position. The batter type below uses
						// [106..108], or [109..111] for slugger.
						Settings.iRaiseAbil[Settings.iRaiseType][i] = MENU_CONST[100 + ((Settings.iRaisePosition == 0) ? 0 : 3) + i];
					}

					Settings.saveGameData(16,
							Settings.iRaiseType);
					iRaiseMenuFrameNb = 43;
					iSelectedRaiseMenu = 0;
					setState(25);
					break;
				case 24:
					textField = null;
					Settings.bHasRaiseMode[Settings.iRaiseType] = true;
					Settings.bRaiseSlugger = (iPopupIndex == 1);
					for (int i = 0; i < 3; i++) {
						Settings.iRaiseAbil[Settings.iRaiseType][i] = MENU_CONST[100 + ((Settings.bRaiseSlugger) ? 9
								: 6)
								+ i];
					}
					Settings.saveGameData(16, Settings.iRaiseType);
					iRaiseMenuFrameNb = 43;
					iSelectedRaiseMenu = 0;
					setState(25);
					break;
				case 25:
				case 26:
					iRaiseTrainNb = iPopupIndex;
					setState(40);
					break;
				case 27:					
					m_bEventShop = (iPopupIndex == 1);					
					setState(31);
					break;
				case 28:
				case 42:
					if (iPopupIndex == 0) {
						// Kinds 28 and 42 buy the same way. The normal shop replaces the worn item
						// in slot iItem_Midx and reloads its sprite; the event shop sets a
						// sub-item flag.
						Settings.iRaiseMoney[Settings.iRaiseType] -= iRaiseItemPrice;
						
						if (!m_bEventShop) {
							Settings.iRaiseItem[Settings.iRaiseType][iItem_Midx] = iRaiseItemIndex;
							loadItemSprite(Settings.iRaiseType, iItem_Midx);
						} else {
							Settings.bRaiseSubItem[Settings.iRaiseType][iRaiseItemIndex] = true;
						}

						Settings.saveGameData(16,
								Settings.iRaiseType);
						setPopup(29, 0, 0);
					}					
					break;
				case 31:
					// Options 1 to 3 need fame of at least 200, 400 and 550 respectively. The fame
					// check comes first, so option 3 with too little fame never reaches the money
					// check.
					if (iPopupIndex == 1 && Settings.iRaiseFame[Settings.iRaiseType] < 200) {
						sPopupAdd = "200.";
						setPopup(37, 0, 0);
					} else if (iPopupIndex == 2 && Settings.iRaiseFame[Settings.iRaiseType] < 400) {
						sPopupAdd = "400.";
						setPopup(37, 0, 0);
					} else if (iPopupIndex == 3 && Settings.iRaiseFame[Settings.iRaiseType] < 550) {
						sPopupAdd = "550.";
						setPopup(37, 0, 0);
					} else if (iPopupIndex == 3 && Settings.iRaiseMoney[Settings.iRaiseType] < 1) {
						setPopup(30, 0, 0);
					} else {	
						// Option 0 succeeds when getAbsRanNb(100) is below 70, or below 90 if
						// sub-item 0 is owned. It gives event 0 on success and 1 on failure;
						// options 1 to 3 give events 2 to 4.
						int dateSuccessPb = 70 + ((Settings.bRaiseSubItem[Settings.iRaiseType][0])? 20: 0);
						iRaiseEventNb = (iPopupIndex == 0) ? ((GVUtil.getAbsRanNb(100) < dateSuccessPb) ? 0 : 1) : iPopupIndex + 1;
						setState(41);
					}										
					break;
				case 32:
					if (Settings.bRaiseDidEvent[Settings.iRaiseType]) {
						iRaise_RMidx = iRaise_Midx = 0;
					}
					
					setState(25);
					break;
				case 33:
					if (iPopupIndex == 0) {
						Settings.transitIState = 25;
						Settings.transitINextState = 83;
						return 2;
					}
					break;
				case 35:
					iRankingBackToMenu = 1;
					iRankingKind = iPopupIndex;
					setPopup(36, 2, 0);
					break;
				case 36:
					bChannelRanking = (iPopupIndex == 1);
					Leaderboard.setRankingType(iRankingKind, bChannelRanking);												
					
					setPopup(3, 2, 0);
					break;
				case 40:
					if (iPopupIndex == 0) {
						setPopup(41, 2, 1);	
					}					
					break;
				case 41:
					if (iPopupIndex == 0) {
						// This is the reverse trade path. It maps both indices through getTradeIdx
						// and adds iTradeSal to season money instead of subtracting it.
						tradePlayer(getTradeIdx(iTradeSrcIdx), getTradeIdx(iTradeTarIdx));
						resetTeamData((iTradeSrcIdx < 110) ? 1 : 0, iTradeOrder);
						Settings.iSeasonMoney += iTradeSal;
						Settings.saveGameData(14, -1);
						setPopup(14, 2, 1);						
					}	
					break;
				case 43:
					m_nRaiseResetType = (iPopupIndex == 0) ? 0 : 1;
					setPopup(6, 2, 1);
					break;
				case 45:
					setState(iRankingBackToMenu);
					break;
				case 46:
					if (iPopupIndex == 0) {
						if (Settings.iGameType == 0) {
							Settings.loadGameData(4, Settings.iGameType);
							setState(8);
						} else {
							if (Settings.bHasSeasonMode) {
								Settings.loadGameData(6, Settings.iGameType);
								if (Settings.iSeasonState == 0) {
									// A saved season resumes on the season menu after every 4th
									// pennant game and on the ranking screen otherwise. States 4
									// and 5 start a new year first.
									if (Settings.iPennantGameNb % 4 == 0) {
										iSelectedSeasonMenu = 0;
										setState(17);
									} else {
										setState(12);
									}
								} else if (Settings.iSeasonState == 3 && Settings.iPostGameNb == 0) {
									iSelectedSeasonMenu = 0;
									setState(17);
								} else if (Settings.iSeasonState == 5 || Settings.iSeasonState == 4) {
									resetSeasonYear();
									iSelectedSeasonMenu = 0;
									setState(17);
								} else {
									setState(14);
								}
							} else {
								Settings.loadGameData(4, -1);
								resetSeasonData();
								setState(8);
							}
						}
					}					
					break;
				case 48:
					if (iPopupIndex == 0) {						
						return 12;
					}
					break;
				case 49:
					if (iPopupIndex == 0) {						
						return 14;
					}						
					break;
				case 50:
					setState(100);
					break;
				}
			}
			return 0;
		}

		/** In Case of Normal */
		int result;
		switch (iState) {
		
		case 1:
			if (keyCode == 19) {
				iSelectedMenu = (iSelectedMenu + 7 - 1)
						% 7;
			} else if (keyCode == 20) {
				iSelectedMenu = (iSelectedMenu + 1) % 7;
			} else if (keyCode == 23 || keyCode == 66) {
				return menuSelected(iSelectedMenu);
			} else if (keyCode == 4) {
				stopSound();
				// Back on the main menu opens popup 48; selecting its first entry returns 12 to
				// the caller.
				setPopup(48, 2, 1);
			}
			break;
		case 2:
			if (keyCode == 23 || keyCode == 12
					|| keyCode == 66) {
				iRaiseMenuFrameNb = 43;
				iSelectedRaiseMenu = 0;
				setState(25);
			}
			break;
		case 3:
			if (GameCanvas.cheatHomerun) {
				// cheat keys to preview each ending
				if (keyCode == 8) {
					iRaiseEndingIdx = 0;
					iStateCount = 1;
				} else if (keyCode == 19) {
					iRaiseEndingIdx = 1;
					iStateCount = 1;
				} else if (keyCode == 10) {
					iRaiseEndingIdx = 2;
					iStateCount = 1;
				}
			}
			
			if (keyCode == 23 || keyCode == 12
					|| keyCode == 66) {
				setState(1);
			}
			break;
		case 4:
			if (keyCode == 19) {
				iPlayMenuIndex = (iPlayMenuIndex + iPlayMenuNb - 1) % iPlayMenuNb;
			} else if (keyCode == 20) {
				iPlayMenuIndex = (iPlayMenuIndex + 1) % iPlayMenuNb;
			} else if (keyCode == 67 || keyCode == 4) {
				setState(1);
			} else if (keyCode == 23 || keyCode == 66) {
				if (iPlayMenuIndex == 0) { // 게임 이어하기 
					// A recent game of -1 means nothing to continue, so popup 39 is shown.
					if (Settings.iRecentGame == -1) {
						setPopup(39, 0, 0);
					} else {
						int _t11State = continueGame(Settings.iRecentGame);
						if (_t11State == 83 || _t11State == 84) {
							Settings.transitIState = iState;
							Settings.transitINextState = Settings.iRecentGame;
							Settings.isContinueGame = true;
							return 2;
						} else {
							setState(_t11State);
						}
					}
				} else if (iPlayMenuIndex == 1) {
					Settings.iRecentGame = 0;
					Settings.iGameType = 0;
					iTeamNb = 9;
					Settings.saveGameData(1, -1);
					setState(5);
				} else if (iPlayMenuIndex == 2) {
					Settings.iRecentGame = 1;
					Settings.iGameType = 1;
					iTeamNb = 8;
					Settings.saveGameData(1, -1);
					setState(5);
				} else if (iPlayMenuIndex == 3) {
					Settings.iGameType = 2;																		
					iTeamNb = 8;
					setPopup(22, 2, 0);
				}

				// These resets run after every play-menu selection, including the popup branch.
				iSelectedTeam = 0;
				m_bParam1 = false;
				m_nTeamSltAniCount = m_nTeamSltAngle = 0;
			}
			break;
		case 5:
			if (keyCode == 19) {
				iPlayKindIndex = (iPlayKindIndex + iPlayMenuNb - 1)
						% iPlayMenuNb;
			} else if (keyCode == 20) {
				iPlayKindIndex = (iPlayKindIndex + 1) % iPlayMenuNb;
			} else if (keyCode == 67 || keyCode == 4) {
				setState(4);
			} else if (keyCode == 23 || keyCode == 66) {
				if (iPlayKindIndex == 0) {
					int _t12State = continueGame(Settings.iGameType);
					if (_t12State == 83 || _t12State == 84) {
						Settings.transitIState = iState;
						Settings.transitINextState = Settings.iGameType;
						Settings.isContinueGame = true;
						return 2;
					} else {
						setState(_t12State);
					}
					
				} else if (iPlayKindIndex == 1) {
					setPopup(46, 2, 1);
				}
			}
			break;
		case 6:
		case 28:
		case 29:
			if (keyCode == 21) {
				// State 6 has nHelpPageNum + 4 pages; states 28 and 29 have nHelpPageNum. With 5
				// help pages, state 6 wraps over 9.
				iHelpIdx = (iHelpIdx + (nHelpPageNum + ((iState == 6) ? 4 : 0)) - 1)
						% (nHelpPageNum + ((iState == 6) ? 4 : 0));
			} else if (keyCode == 22) {
				iHelpIdx = (iHelpIdx + 1)
						% (nHelpPageNum + ((iState == 6) ? 4 : 0));
			} else if (keyCode == 23 || keyCode == 67) {
				// A pending return to the game takes priority over the state-specific exits and is
				// cleared once used.
				if (bBackToGame) {
					bBackToGame = false;
					setState(86);
				} else if (iState == 28) {
					setState(17);
				} else if (iState == 29) {
					setState(25);
				} else {
					setState(1);
				}
			}
			break;
		case 7:
			if (keyCode == 19) {
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 4 - 1) % 4;
			} else if (keyCode == 20) {
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 1) % 4;
			}

			if (keyCode == 21) {
				g_nOptionMenuIconMove = -1;
			} else if (keyCode == 22 || keyCode == 66 || (keyCode == 23 && g_nOptionMenuIdx != 3)) {
				g_nOptionMenuIconMove = 1;
			} else {
				g_nOptionMenuIconMove = 0;
			}
			
			if (g_nOptionMenuIdx == 3 && (keyCode == 23 || keyCode == 66
					|| keyCode == 21 || keyCode == 22)) {
				setState(24);
			} else if (g_nOptionMenuIconMove != 0) {
				switch (g_nOptionMenuIdx) {
				case 0:
					// Adding the modulus keeps -1 from going negative: difficulty 0 minus 1 gives
					// (0 - 1 + 3) % 3 = 2. Volume has 2 values and speed has 5.
					Settings.iDifficulty = (Settings.iDifficulty
							+ g_nOptionMenuIconMove + 3) % 3;
					break;
				case 1:
					Settings.iSoundVolume = (Settings.iSoundVolume
							+ g_nOptionMenuIconMove + 2) % 2;
					GOMedia.setVolume((Settings.iSoundVolume != 0) ? 80 : 0);
					if (Settings.iSoundVolume != 0) {
						playSound(14, false);
					} else {
						stopSound();
					}
					break;
				case 2:
					Settings.iGameSpeed = (Settings.iGameSpeed
							+ g_nOptionMenuIconMove + 5) % 5;
					break;
				}
			} else if (keyCode == 67 || keyCode == 4) {
				// Option changes are saved only when leaving with back.
				Settings.saveGameData(1, -1);
				setState(1);
			}
			break;
		case 8:
			if (keyCode == 21) {
				// The cursor moves only while a pick is open: both teams in game type 0, only the
				// first otherwise.
				if (Settings.iTeam[0] == -1 || (Settings.iGameType == 0 && Settings.iTeam[1] == -1))
					iSelectedTeam = (iSelectedTeam + iTeamNb - 1) % iTeamNb;
			} else if (keyCode == 22) {
				if (Settings.iTeam[0] == -1 || (Settings.iGameType == 0 && Settings.iTeam[1] == -1))
					iSelectedTeam = (iSelectedTeam + 1) % iTeamNb;
			} else if (keyCode == 67 || keyCode == 4) {
				// Back undoes the picks in reverse order before leaving the screen.
				if (Settings.iTeam[0] == -1) {
					setState(1);
				} else if (Settings.iTeam[1] == -1) {
					Settings.iTeam[0] = -1;
				} else {
					Settings.iTeam[1] = -1;
				}
			} else if (keyCode == 23 || keyCode == 66) {
				if (Settings.iTeam[0] == -1) {
					Settings.iTeam[0] = iSelectedTeam;
				} else if (Settings.iTeam[1] == -1) {
					// The second pick means different things per game type. Season saves the team
					// after building abilities and ranking, raise goes to registration in state
					// 26, and versus stores the opponent.
					if (Settings.iGameType == 1) {
						Settings.iSeasonTeam = iSelectedTeam;
						createTeamAbility();
						Settings.setTeamAbility();
						setTeamRanking();
						Settings.bHasSeasonMode = true;
						Settings.saveGameData(2, Settings.iGameType);
						iSelectedSeasonMenu = 0;
						setState(17);
					} else if (Settings.iGameType == 2) {
						Settings.iRaiseTeam[Settings.iRaiseType] = iSelectedTeam;
						setState(26);
					} else {
						Settings.iTeam[1] = iSelectedTeam;
					}
				} else {
					Settings.iAttackInning = 0;
					Settings.iStadium = 0;
					bFirstAttackSelected = false;
					setState(9);
				}
			}
			break;
		case 9:
			if (!bFirstAttackSelected) {
				if (keyCode == 21 || keyCode == 22) {
					Settings.iAttackInning = 1 - Settings.iAttackInning;
				} else if (keyCode == 4 || keyCode == 67) {
					setState(8);
				} else if (keyCode == 23 || keyCode == 66) {
					// str_len and m_nStreamCount are both set from the stadium name width plus
					// 0x44. They are redone on every key below so they follow the stadium shown.
					str_len = GODrawer.charsWidth(MENU_STR[16 + Settings.iStadium].getBytes(), 0,
							MENU_STR[16 + Settings.iStadium].length())
							+ 0x44;
					m_nStreamCount = 68;
					bFirstAttackSelected = true;
				}
				break;
			} else {
				if (keyCode == 21) {
					m_nStreamCount = 0;
					Settings.iStadium = (Settings.iStadium - 1 + 4) % 4;
				} else if (keyCode == 22) {
					m_nStreamCount = 0;
					Settings.iStadium = (Settings.iStadium + 1) % 4;
				} else if (keyCode == 67 || keyCode == 4) {
					bFirstAttackSelected = false;
				} else if (keyCode == 23 || keyCode == 66) {
					iSuperTopSlot[0] = iSuperTopSlot[1] = Settings.iSplayer[0][0] = Settings.iSplayer[0][1] = iSPlayerType = 0;
					setState(10);
				}
			}
			str_len = GODrawer.charsWidth(MENU_STR[16 + Settings.iStadium].getBytes(), 0,
					MENU_STR[16 + Settings.iStadium].length())
					+ 0x44;
			m_nStreamCount = 68;
			break;
		case 10:
			if (keyCode == 19) {
				// A three-row window over SPLAYER_NB entries: the cursor moves inside the window
				// and the window shifts at its edges. With 5 entries the top slot reaches at most
				// 2, since 2 + 3 is not below 5.
				if (Settings.iSplayer[0][iSPlayerType] - iSuperTopSlot[iSPlayerType] > 0) {
					Settings.iSplayer[0][iSPlayerType]--;
				} else if (iSuperTopSlot[iSPlayerType] > 0) {
					iSuperTopSlot[iSPlayerType] = (iSuperTopSlot[iSPlayerType] + SPLAYER_NB[iSPlayerType] - 1) % SPLAYER_NB[iSPlayerType];
					Settings.iSplayer[0][iSPlayerType] = iSuperTopSlot[iSPlayerType];
				}
			} else if (keyCode == 20) {
				if (Settings.iSplayer[0][iSPlayerType] - iSuperTopSlot[iSPlayerType] < 2) {
					Settings.iSplayer[0][iSPlayerType]++;
				} else if (iSuperTopSlot[iSPlayerType] + 3 < SPLAYER_NB[iSPlayerType]) {
					iSuperTopSlot[iSPlayerType] = (iSuperTopSlot[iSPlayerType] + 1) % SPLAYER_NB[iSPlayerType];
					Settings.iSplayer[0][iSPlayerType] = iSuperTopSlot[iSPlayerType] + 3 - 1;
				}
			} else if (keyCode == 67 || keyCode == 4) {
				if (iSPlayerType == 0) {
					if (Settings.iGameType == 0) {
						setState(9);
					} else if (Settings.iGameType == 1) {
						setState(13);
					}
				} else {
					iSPlayerType = 0;
				}
			} else if (keyCode == 23 || keyCode == 66) {
				if (iSPlayerType == 0) {
					iSPlayerType = 1;
				} else {
					iListTeam = 0;
					iListTopSlot[0] = iListTopSlot[1] = 0;

					gameInitialize();
					setState(11);
				}
			}

			if (Settings.iSplayer[0][iSPlayerType] == 0) {
				m_bCanLeft = false;
			} else if (Settings.iSplayer[0][iSPlayerType] == SPLAYER_NB[iSPlayerType] - 1) {
				m_bCanRight = false;
			} else {
				m_bCanLeft = true;
				m_bCanRight = true;
			}
			
			m_nStreamCount = 29;
			break;
		case 11:
			if (keyCode == 19) {
				iListTopSlot[iListTeam] = Math.max(iListTopSlot[iListTeam] - 1, 0);
			} else if (keyCode == 20) {
				// The list top slot is kept between 0 and 11, and the ranking top slot below
				// between 0 and 3.
				iListTopSlot[iListTeam] = Math.min(iListTopSlot[iListTeam] + 1, 11);
			} else if (keyCode == 67 || keyCode == 4) {
				if (iListTeam == 0)
					setState(10);
				else
					iListTeam = 0;
				m_bRefresh = true;
			} else if (keyCode == 23 || keyCode == 66) {
				if (iListTeam == 0) {
					iListTeam = 1;
					m_bRefresh = true;
				} else {
					Settings.transitIState = 11;
					Settings.transitINextState = 60;
					return 2;
				}
			}
			if (iListTopSlot[iListTeam] == 0) {
				m_bCanLeft = false;
			} else if (iListTopSlot[iListTeam] == 11) {
				m_bCanRight = false;
			} else {
				m_bCanLeft = true;
				m_bCanRight = true;
			}
			break;
		case 12:
			if (keyCode == 19) {
				iRankingTopSlot = Math.max(iRankingTopSlot - 1, 0);
			} else if (keyCode == 20) {
				iRankingTopSlot = Math.min(iRankingTopSlot + 1, 3);
			} else if (keyCode == 67 || keyCode == 4) {
				if ((Settings.iSeasonState == 0 && Settings.iPennantGameNb % 4 == 0) || (Settings.iSeasonState == 3 && Settings.iPostGameNb == 0)) {
					setState(17);
				} else {
					setState(1);
				}
			} else if (keyCode == 23 || keyCode == 66) {
				setState(13);
			}

			if (iRankingTopSlot == 0) {
				m_bCanLeft = false;
			} else if (iRankingTopSlot == 3) {
				m_bCanRight = false;
			} else {
				m_bCanRight = true;
				m_bCanLeft = true;
			}
			break;
		case 13:
			if (keyCode == 67 || keyCode == 4) {
				if (Settings.iSeasonState == 0) {
					setState(12);
				}
			} else if (keyCode == 23 || keyCode == 66) {
				iSuperTopSlot[0] = iSuperTopSlot[1] = Settings.iSplayer[0][0] = Settings.iSplayer[0][1] = iSPlayerType = 0;
				setState(10);
			}
			break;
		case 14:
			if (keyCode == 23 || keyCode == 66) {
				if (Settings.iSeasonState == 3) {
					iSelectedSeasonMenu = 0;
					setState(17);
				} else {
					setState(13);
				}
			}
			break;
		case 15:
			if (keyCode == 19) {
				m_nSubMenuIdx = Math.max(m_nSubMenuIdx - 1, 0);
			} else if (keyCode == 20) {
				m_nSubMenuIdx = Math.min(m_nSubMenuIdx + 1, 5);
			} else if (keyCode == 4 || keyCode == 23
					|| keyCode == 67) {
				setState(iRankingBackToMenu);
			}
			break;
		case 16:
			if (keyCode == 21) {
				iHelpIdx = nHelpPageNum + 4
						+ (iHelpIdx - (nHelpPageNum + 4) + 1 - 1) % 1;
			} else if (keyCode == 22) {
				iHelpIdx = nHelpPageNum + 4
						+ (iHelpIdx - (nHelpPageNum + 4) + 1) % 1;
			} else if (keyCode == 23 || keyCode == 67) {
				setState(1);
			}
			break;
		case 17:
			if (keyCode == 21) {
				// After a season event, entries 1 and 2 are skipped both ways, and select on them
				// is ignored below. Adding 5 modulo 6 steps back one.
				if (Settings.bSeasonDidEvent) {
					do {
						iSelectedSeasonMenu = (iSelectedSeasonMenu + 5) % 6;
					} while (iSelectedSeasonMenu == 1 || iSelectedSeasonMenu == 2);
				} else {
					iSelectedSeasonMenu = (iSelectedSeasonMenu + 5) % 6;
				}
			} else if (keyCode == 22) {
				if (Settings.bSeasonDidEvent) {
					do {
						iSelectedSeasonMenu = (iSelectedSeasonMenu + 1) % 6;
					} while (iSelectedSeasonMenu == 1 || iSelectedSeasonMenu == 2);
				} else {
					iSelectedSeasonMenu = (iSelectedSeasonMenu + 1) % 6;
				}
			} else if (keyCode == 67 || keyCode == 4) {
				setState(1);
			} else if (keyCode == 23 || keyCode == 66) {
				if (!Settings.bSeasonDidEvent || (iSelectedSeasonMenu != 1 && iSelectedSeasonMenu != 2)) {
					seasonMenuSelected(iSelectedSeasonMenu);
				}
			}

			if (GameCanvas.cheatHomerun) {
				if (keyCode == 7) {
					for (int i = 0; i < Settings.TEAM_DATA.length; i++) {
						Settings.TEAM_DATA[i] = Settings.PRE_TEAM_DATA[i] = 0;
					}
					
				} else if (keyCode == 8) {
					Settings.iSeasonMoney += 10;
				} else if (keyCode == 9) {
					Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + 10);
				} else if (keyCode == 10) {
					Settings.iSeasonMorale = Math.max(0, Settings.iSeasonMorale - 10);
				} else if (keyCode == 11) {
					Settings.iSeasonMorale = 0;
				} else if (keyCode == 12) {
					Settings.iSeasonMoney = 0;
				} else if (keyCode == 18) {
					Settings.bSeasonDidEvent = false;
				}
			}
			break;
		case 18:
			if (keyCode == 67 || keyCode == 4) {
				setState(17);
			} else if (keyCode == 23) {
				setState(17);
			}
			break;
		case 19:
			if (!m_bParam1) {
				if (keyCode == 19) {
					// A six-row window over nPlayerListSize players. With 16 players the view
					// index stops at 10, and scrolling down puts the cursor on the window's last
					// row.
					if (nCommonListIdx - nCommonListViewIdx > 0) {
						nCommonListIdx--;
					} else if (nCommonListViewIdx > 0) {
						nCommonListViewIdx = (nCommonListViewIdx + nPlayerListSize - 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx;
					}
				} else if (keyCode == 20) {
					if (nCommonListIdx - nCommonListViewIdx < 5) {
						nCommonListIdx++;
					} else if (nCommonListViewIdx + 6 < nPlayerListSize) {
						nCommonListViewIdx = (nCommonListViewIdx + 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx + 6 - 1;
					}
				} else if (keyCode == 23 || keyCode == 66) {
					m_bParam1 = true;
				} else if (keyCode == 67 || keyCode == 4) {
					setState(17);
				}

				if (nCommonListIdx == 0) {
					m_bCanLeft = false;
				} else if (nCommonListIdx == nPlayerListSize - 1) {
					m_bCanRight = false;
				} else {
					m_bCanRight = true;
					m_bCanLeft = true;
				}
			} else {
				m_bParam1 = false;
			}

			break;
		case 20:
			if (keyCode == 23 || keyCode == 66) {
				// This block runs before m_bParam1 is set below. The first select only marks a
				// player; a second select records the trade source and moves to state 21.
				if (m_bParam1) {
					iTradeIdx[0] = m_pnListIdx[nCommonListIdx];
					iTradeOrder = nCommonListIdx;
					setState(21);
					Settings.iTeam[0] = Settings.iSeasonTeam;
					// Batter index is team * 9 + slot; pitcher index is team * 7 + 72 + (slot -
					// 9). Example: team 2, slot 10 gives 14 + 72 + 1 = 87.
					if (9 > nCommonListIdx) {
						iTradeSrcIdx = Settings.iSeasonTeam * 9 + 0
								+ nCommonListIdx;
					} else {
						iTradeSrcIdx = Settings.iSeasonTeam * 7 + 72
								+ nCommonListIdx - 9;
					}
				}

				// Players whose index is in Settings.iRaiseIdx cannot be marked for trade; they
				// get popup 17 instead.
				if (m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[0] && m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[1]) {
					m_bParam1 = true;
				} else {
					setPopup(17, 0, 0);
				}
			} else if (m_bParam1
					&& (keyCode == 67 || keyCode == 4)) {
				m_bParam1 = false;
			} else if (!m_bParam1
					&& (keyCode == 67 || keyCode == 4)) {
				setState(17);
			} else if (!m_bParam1) {
				if (keyCode == 19) {
					if (nCommonListIdx - nCommonListViewIdx > 0) {
						nCommonListIdx--;
					} else if (nCommonListViewIdx > 0) {
						nCommonListViewIdx = (nCommonListViewIdx + nPlayerListSize - 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx;
					}
				} else if (keyCode == 20) {
					if (nCommonListIdx - nCommonListViewIdx < 5) {
						nCommonListIdx++;
					} else if (nCommonListViewIdx + 6 < nPlayerListSize) {
						nCommonListViewIdx = (nCommonListViewIdx + 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx + 6 - 1;
					}
				}
			}

			if (nCommonListIdx == 0) {
				m_bCanLeft = false;
			} else if (nCommonListIdx == nPlayerListSize - 1) {
				m_bCanRight = false;
			} else {
				m_bCanRight = true;
				m_bCanLeft = true;
			}
			break;
		case 21:
			// There are 8 teams; the loop skips the player's own season team.
			if (keyCode == 21) {
				if (iTradeTeam == -1) {
					do {
						iSelectedTeam = (iSelectedTeam + 8 - 1) % 8;
					} while (iSelectedTeam == Settings.iSeasonTeam);
				}
			} else if (keyCode == 22) {
				if (iTradeTeam == -1) {
					do {
						iSelectedTeam = (iSelectedTeam + 1) % 8;
					} while (iSelectedTeam == Settings.iSeasonTeam);
				}
			} else if (keyCode == 67 || keyCode == 4) {
				if (iTradeTeam == -1) {
					setState(20);
				} else {
					iTradeTeam = -1;
					Settings.iTeam[1] = -1;
				}
			} else if (keyCode == 23 || keyCode == 66) {
				if (iTradeTeam == -1) {
					iTradeTeam = iSelectedTeam;
				} else {
					Settings.iTeam[1] = iTradeTeam;
					setState(22);
				}
			}
			break;
			
		case 22:
			if (keyCode == 23 || keyCode == 66) {
				// As in state 20, this block only acts on the second select. The check below
				// decides whether the first select may mark the player at all.
				if (m_bParam1) {
					if (m_pnListIdx[nCommonListIdx] < 110) {
						iTradeIdx[1] = m_pnListIdx[nCommonListIdx];
						setPlayer(iTradeIdx[1]);
						iTradeSal = iBatterSal;
						iTradeTarIdx = 9 * iTradeTeam + 0 + nCommonListIdx;
					} else {
						iTradeIdx[1] = m_pnListIdx[nCommonListIdx];
						setPlayer(iTradeIdx[1]);
						iTradeSal = iPitcherSal;
						iTradeTarIdx = iTradeTeam * 7 + 72 + nCommonListIdx
								- 9;
					}

					if (Settings.iSeasonMoney < iTradeSal) {
						setPopup(15, 0, 0);
					} else {
						iTradeIdx[1] = m_pnListIdx[nCommonListIdx];
						strBuffer.setLength(0);
						// Positive salaries get "0K", so 15 shows as "150K". Zero or less shows
						// the raw value with "K".
						if (iTradeSal <= 0) {
							sPopupAdd = (iTradeSal + "K");
						} else {
							sPopupAdd = (iTradeSal + "0K");
						}
						setPopup(12, 2, 1);
					}
				}
	
				// Both players in a trade must sit on the same side of index 110, either both
				// below or both at or above it. Mixing them shows popup 16.
				if (m_pnListIdx[nCommonListIdx] < 110 && iTradeIdx[0] < 110
						|| m_pnListIdx[nCommonListIdx] >= 110 && iTradeIdx[0] >= 110) {
					if (m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[0] && m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[1]) {
						m_bParam1 = true;
					} else {
						setPopup(17, 0, 0);
					}
				} else {
					setPopup(16, 0, 0);
				}
			} else if (m_bParam1
					&& (keyCode == 67 || keyCode == 4)) {
				m_bParam1 = false;
			} else if (!m_bParam1
					&& (keyCode == 67 || keyCode == 4)) {
				// iTeamNb goes back to 8 for the team picker.
				setState(21);
				iTeamNb = 8;
			} else if (keyCode == 19 || keyCode == 20) {
				if (keyCode == 19) {
					if (nCommonListIdx - nCommonListViewIdx > 0) {
						nCommonListIdx--;
					} else if (nCommonListViewIdx > 0) {
						nCommonListViewIdx = (nCommonListViewIdx + nPlayerListSize - 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx;
					}
				} else if (keyCode == 20) {
					if (nCommonListIdx - nCommonListViewIdx < 5) {
						nCommonListIdx++;
					} else if (nCommonListViewIdx + 6 < nPlayerListSize) {
						nCommonListViewIdx = (nCommonListViewIdx + 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx + 6 - 1;
					}
				}
			}
			if (nCommonListIdx == 0) {
				m_bCanLeft = false;
			} else if (nCommonListIdx == nPlayerListSize - 1) {
				m_bCanRight = false;
			} else {
				m_bCanRight = true;
				m_bCanLeft = true;
			}
			
			break;
		case 24:
			if (keyCode == 19) {
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 3 - 1) % 3;
			} else if (keyCode == 20) {
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 1) % 3;
			}

			if (keyCode == 23 || keyCode == 66) {
				switch (g_nOptionMenuIdx) {
				case 0:
					setState(7);
					break;
				case 1:
					setPopup(4, 2, 1);
					break;
				case 2:
					setPopup(43, 2, 0);
					break;
				}
			} else if (keyCode == 67 || keyCode == 4) {
				setState(7);
			}
			break;
		case 25:
			if (keyCode == 23 || keyCode == 66) {
				// The cursor and window are kept so the raise menu can be restored on return.
				iRaise_RMidx = iRaise_Midx;
				m_nSubMenuRsvViewIdx = m_nSubMenuViewIdx;
				if (!Settings.bRaiseDidEvent[Settings.iRaiseType]
						|| (iSelectedRaiseMenu != 1 && iSelectedRaiseMenu != 3)) {
					raiseMenuSelected(iRaise_Midx);
				}
				stopSound();
			} else if (keyCode == 67 || keyCode == 4) {
				setState(1);
				iRaise_Midx = 0;
				iRaise_RMidx = 0;
			} else if (keyCode == 21 || keyCode == 22) {
				// skip entries that are locked once an event has been done
				if (Settings.bRaiseDidEvent[Settings.iRaiseType]) {
					// The pre-step jumps over entries 1 and 3. Example: at 2, left first steps to
					// 1, and the normal move below then lands on 0.
					if (keyCode == 21) {
						if (iRaise_Midx == 2 || iRaise_Midx == 4) {
							iRaise_Midx--;
						}
					} else if (keyCode == 22 && (iRaise_Midx == 0 || iRaise_Midx == 2)) {
						iRaise_Midx++;
					}
				}

				if (keyCode == 21) {
					if (iRaise_Midx - m_nSubMenuViewIdx > 0) {
						iRaise_Midx--;
					} else if (m_nSubMenuViewIdx > 0) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 7 - 1) % 7;
						iRaise_Midx = m_nSubMenuViewIdx;
					}
				} else if (keyCode == 22) {
					// Seven raise entries are shown in a window of six. The window scrolls by one
					// only once the cursor reaches its last row.
					if (iRaise_Midx - m_nSubMenuViewIdx < 5) {
						iRaise_Midx++;
					} else if (m_nSubMenuViewIdx + 6 < 7) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 1) % 7;
						iRaise_Midx = m_nSubMenuViewIdx + 6 - 1;
					}
				}
			}

			if (GameCanvas.cheatHomerun) {
				if (keyCode == 7) {
					// With the cap and the modulo together, morale climbs by 10 up to 100, and the
					// next press wraps it: (100 + 10) % 110 = 0.
					Settings.iRaiseMorale[Settings.iRaiseType] = Math.min(100,
							(Settings.iRaiseMorale[Settings.iRaiseType] + 10) % 110);
				} else if (keyCode == 8) {
					Settings.iRaiseMoney[Settings.iRaiseType] += 10;
					if (Settings.iRaiseMoney[Settings.iRaiseType] > 9999) {
						Settings.iRaiseMoney[Settings.iRaiseType] = 9999;
					}
				} else if (keyCode == 9 || keyCode == 19) {
					Settings.iRaiseFame[Settings.iRaiseType] += 10;
					if (Settings.iRaiseFame[Settings.iRaiseType] > 999) {
						Settings.iRaiseFame[Settings.iRaiseType] = 999;
					}
				} else if (keyCode == 10) {
					Settings.iRaiseMoney[Settings.iRaiseType] = 0;
				} else if (keyCode == 11) {
					Settings.iRaiseFame[Settings.iRaiseType] = 0;
				} else if (keyCode == 18) {
					Settings.bRaiseDidEvent[Settings.iRaiseType] = false;
				} else if (keyCode == 14) {
					Settings.iRaiseAbil[Settings.iRaiseType][0] += 100;
				} else if (keyCode == 15) {
					Settings.iRaiseAbil[Settings.iRaiseType][1] += 100;
				} else if (keyCode == 16) {
					Settings.iRaiseAbil[Settings.iRaiseType][2] += 100;
				}
			}
			break;
		case 26:
			if (iRaiseRegistMode == 0) {
				// name input
				keyCode = virtualKeyIntpu(keyCode);
				// Result 2 accepts the entered name and moves to the next mode; result 1 cancels
				// back to team selection.
				result = textField.keyPressed(keyCode);
				if (result == 2) {
					Settings.iRaiseName[Settings.iRaiseType] = textField.getString();
					iRaiseRegistMode++;
				} else if (result == 1) {
					setState(8);
				}
			} else if (iRaiseRegistMode == 1) {
				// position / batting order
				if (Settings.iRaiseType == 0) {
					if (keyCode == 21 || keyCode == 22 || keyCode == 11 || keyCode == 13) {
						Settings.iRaisePosition = 1 - Settings.iRaisePosition;
					} else if (keyCode == 4 || keyCode == 19) {
						iRaiseRegistMode--;
					} else if (keyCode == 23 || keyCode == 20 || keyCode == 66) {
						// Raise type 0 toggles between two positions, stored as order 0 or 4. The
						// index comes from TRADE_DATA at team * 7 + 110 + order, e.g. team 3 order
						// 4 gives 135.
						Settings.iRaiseOrder[Settings.iRaiseType] = (Settings.iRaisePosition == 0) ? 0 : 4;
						Settings.iRaiseIdx[Settings.iRaiseType] = getRealIdx(Settings.TRADE_DATA[getTradeIdx(Settings.iRaiseTeam[Settings.iRaiseType]
								* 7 + 110 + Settings.iRaiseOrder[Settings.iRaiseType])]);
						iRaiseRegistMode++;
					}
				} else {
					if (keyCode == 21 || keyCode == 11) {
						Settings.iRaiseOrder[Settings.iRaiseType] = (Settings.iRaiseOrder[Settings.iRaiseType]
								+ 9 - 1) % 9;
					} else if (keyCode == 22 || keyCode == 13) {
						Settings.iRaiseOrder[Settings.iRaiseType] = (Settings.iRaiseOrder[Settings.iRaiseType]
								+ 1) % 9;
					} else if (keyCode == 4 || keyCode == 19) {
						iRaiseRegistMode--;
					} else if (keyCode == 23 || keyCode == 20 || keyCode == 66) {
						// Other raise types pick a batting order from 0 to 8 and read TRADE_DATA
						// at team * 13 + order.
						Settings.iRaiseIdx[Settings.iRaiseType] = getRealIdx(Settings.TRADE_DATA[getTradeIdx(Settings.iRaiseTeam[Settings.iRaiseType]
								* 13 + 0 + Settings.iRaiseOrder[Settings.iRaiseType])]);
						iRaiseRegistMode++;
					}
				}
				SetRaiseInputBoxStr();
			} else {
				// left / right handed
				if (keyCode == 21 || keyCode == 22 || keyCode == 11 || keyCode == 13) {
					Settings.bRaiseLeft[Settings.iRaiseType] = !Settings.bRaiseLeft[Settings.iRaiseType];
				} else if (keyCode == 4 || keyCode == 19) {
					iRaiseRegistMode--;
				} else if (keyCode == 23 || keyCode == 66) {
					if (Settings.iRaiseType == 0) {
						setPopup(23, 2, 0);
					} else {
						setPopup(24, 2, 0);
					}
				}
				SetRaiseInputBoxStr();
			}
			break;
		case 27:
			if (m_bParam1) {
				if (keyCode == 21) {
					// Seven entries wrap. Up and down move by 4 modulo 7, e.g. 5 down gives 2.
					// Back closes the grid and sets the view index to -1.
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 7 - 1) % 7;
				} else if (keyCode == 22) {
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 1) % 7;
				}
				if (keyCode == 20) {
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 4) % 7;
				} else if (keyCode == 19) {
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 7 - 4) % 7;
				} else if (keyCode == 67 || keyCode == 4) {
					m_bParam1 = false;
					m_nSubMenuViewIdx = -1;
				}

				m_nStreamCount = 11 + 0x2c;
			} else {
				if (keyCode == 21) {
					m_nSubMenuIdx = (m_nSubMenuIdx + 3 - 1) % 3;
				} else if (keyCode == 22) {
					m_nSubMenuIdx = (m_nSubMenuIdx + 1) % 3;
				}

				// Only entry 2 opens the grid; select on the other entries leaves like back.
				if (keyCode == 67 || keyCode == 4
						|| (keyCode == 23 && m_nSubMenuIdx != 2)) {
					setState(25);
				} else if (keyCode == 23 && m_nSubMenuIdx == 2) {
					m_nSubMenuViewIdx = 0;
					m_bParam1 = true;
					m_nStreamCount = 11 + 0x2c;
				}
			}
			break;
		case 30:
			if (GameCanvas.cheatHomerun) {
				switch (keyCode) {
				case 8: // 10년
					Settings.iRaiseYear[Settings.iRaiseType] = 10;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case 10: // 16년
					Settings.iRaiseYear[Settings.iRaiseType] = 16;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case 19: // 13년
					Settings.iRaiseYear[Settings.iRaiseType] = 13;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case 21: // 1년
					Settings.iRaiseYear[Settings.iRaiseType] = 1;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case 22: // 코멘트
					iRaiseComment++;
					if (iRaiseComment > 23) {
						iRaiseComment = 0;
					}

					Settings.iRaiseEstimate++;
					if (Settings.iRaiseEstimate > 2) {
						Settings.iRaiseEstimate = -2;
					}
					iStateCount = 0;
					break;
				}
			}

			// Confirm is ignored until iStateCount passes 10.
			if ((keyCode == 23 || keyCode == 12 || keyCode == 66)
					&& iStateCount > 10) {
				// Fame below 600 by year 10 ends the career at year 10, and below 900 by year 13
				// ends it at 13; otherwise it ends at 16. Example: year 12 with fame 700 gives 13.
				if (Settings.iRaiseYear[Settings.iRaiseType] <= 10 && Settings.iRaiseFame[Settings.iRaiseType] < 600) {
					iRaiseEndingYear = 10;
				} else if (Settings.iRaiseYear[Settings.iRaiseType] <= 13 && Settings.iRaiseFame[Settings.iRaiseType] < 900) {
					iRaiseEndingYear = 13;
				} else {
					iRaiseEndingYear = 16;
				}

				// The ending screen needs both the ending year and at least 35 games. Otherwise 35
				// games leads to state 2, every 4th game returns to the raise menu, and any other
				// game hands off to state 83 through return value 2.
				if (Settings.iRaiseYear[Settings.iRaiseType] == iRaiseEndingYear 
						&& Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
					setState(3);
				} else {
					if (Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
						setState(2);
					} else if (Settings.iRaiseGameNb[Settings.iRaiseType] % 4 == 0) {
						iRaiseMenuFrameNb = 43;
						iSelectedRaiseMenu = 0;				
						setState(25);
					} else {
						Settings.transitIState = iState;
						Settings.transitINextState = 83;
						Settings.isContinueGame = true;
						return 2;
					}
				}
			}
			break;
		case 31:
			m_nStreamCount = 70;
			// Step 0 picks a slot: 3 in the normal shop, 2 in the event shop. Step 1 picks an item
			// inside it.
			if (iItem_Step == 0) {
				if (keyCode == 21) {
					iItem_Midx = (iItem_Midx + (m_bEventShop ? 2 : 3) - 1)
							% (m_bEventShop ? 2 : 3);
				} else if (keyCode == 22) {
					iItem_Midx = (iItem_Midx + 1) % (m_bEventShop ? 2 : 3);
				}

				if (keyCode == 23 || keyCode == 66) {
					iItem_Step = 1;
					m_nSubMenuIdx = 0;

					m_bCanLeft = false;
					m_bCanRight = true;
				} else if (keyCode == 67 || keyCode == 4) {
					setState(25);
				} else {
					m_bParam2 = true;
				}
			} else {
				// The normal shop has 8 items per slot. The event shop has 3 items in slot 0 and 4
				// in slot 1, shown three at a time.
				int maxSubMenu = (m_bEventShop) ? ((iItem_Midx == 0) ? 3: 4) : 8;

				m_bCanRight = true;

				if (m_nSubMenuIdx > 1) {
					m_bCanLeft = true;
				} else {
					m_bCanLeft = false;
				}
				if (m_nSubMenuIdx >= maxSubMenu - 2) {
					m_bCanRight = false;
				}

				if (keyCode == 21) {
					if (m_nSubMenuIdx - m_nSubMenuViewIdx > 0) {
						m_nSubMenuIdx--;
					} else if (m_nSubMenuViewIdx > 0) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + maxSubMenu - 1) % maxSubMenu;
						m_nSubMenuIdx = m_nSubMenuViewIdx;
					}
				} else if (keyCode == 22) {
					if (m_nSubMenuIdx - m_nSubMenuViewIdx < 2) {
						m_nSubMenuIdx++;
					} else if (m_nSubMenuViewIdx + 3 < maxSubMenu) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 1) % maxSubMenu;
						m_nSubMenuIdx = m_nSubMenuViewIdx + 3 - 1;
					}
				}

				if (keyCode == 23 || keyCode == 66) {
					m_bParam1 = false;

					if (!m_bEventShop) {
						// Picking the item already worn shows popup 44. The price index is slot *
						// 8 + item, e.g. slot 2 item 5 gives 21.
						if (Settings.iRaiseItem[Settings.iRaiseType][iItem_Midx] != m_nSubMenuIdx) {
							iRaiseItemIndex = m_nSubMenuIdx;
							iRaiseItemPrice = GetWearingItemPrice(iItem_Midx * 8 + m_nSubMenuIdx);
							m_bParam1 = true;
						} else {
							setPopup(44, 0, 0);
						}
					} else {
						// In the event shop, slot 0 items sit at flags 4 and up. Their price index
						// starts at 4 for raise type 0 and at 7 otherwise.
						if (!Settings.bRaiseSubItem[Settings.iRaiseType][((iItem_Midx == 0) ? 4 : 0) + m_nSubMenuIdx]) {
							iRaiseItemIndex = ((iItem_Midx == 0) ? 4 : 0) + m_nSubMenuIdx;
							iRaiseItemPrice = GetSubItemPrice(((iItem_Midx == 0) ? ((Settings.iRaiseType == 0) ? 4 : 7) : 0) + m_nSubMenuIdx);
							m_bParam1 = true;
						} else {
							setPopup(44, 0, 0);
						}
					}

					if (m_bParam1) {
						if (iRaiseItemPrice > Settings.iRaiseMoney[Settings.iRaiseType]) {
							setPopup(30, 0, 0);
						} else {
							// Choosing an item below the worn one uses popup 42 instead of 28;
							// both buy the same way.
							if (!m_bEventShop && m_nSubMenuIdx < Settings.iRaiseItem[Settings.iRaiseType][iItem_Midx]) {
								setPopup(42, 2, 1);
							} else {
								setPopup(28, 2, 1);
							}
						}
					}
				} else if (keyCode == 4 || keyCode == 19) {
					// Back or up returns from item choice to slot choice.
					iItem_Step = 0;
					m_bParam2 = true;
				}
			}
			break;
		case 42:
			keyCode = virtualKeyIntpu(keyCode);
	
			result = textField.keyPressed(keyCode);
			if (result == 2) {
				// Accepting stores the channel name and drops the text field before moving to
				// state 85.
				Settings.sChannelName = textField.getString();
				textField = null;
				setState(85);
			} else if (result == 1) {
				textField = null;
				setState(1);
			}
			break;
		case 100:
			keyCode = virtualKeyIntpu(keyCode);
	
			result = textField.keyPressed(keyCode);
			if (result == 2) {
				Settings.sPhoneNumber = textField.getString();
				setState(101);
				Leaderboard.setRankingType(101, false);
			} else if (result == 1) {
				// Cancel clears the stored phone number before leaving.
				Settings.sPhoneNumber = "";
				textField = null;
				setState(iRankingBackToMenu);
			}
			break;
		case 202:
			if (keyCode == 66 || keyCode == 23) {
				// Select turns sound on and back turns it off. Both save and pass through state
				// 203, which returns to the main menu on the next key.
				Settings.iSoundVolume = 1;
				GOMedia.setVolume((Settings.iSoundVolume != 0) ? 80 : 0);
				
				Settings.saveGameData(1, -1);
				setState(203);
				iSelectedMenu = 0;
			} else if (keyCode == 67 || keyCode == 4) {
				Settings.iSoundVolume = 0;
				
				GOMedia.setVolume((Settings.iSoundVolume != 0) ? 80 : 0);
				
				Settings.saveGameData(1, -1);
				setState(203);
				iSelectedMenu = 0;
			}
			break;
		case 203:
			setState(1);
			break;
		}

		return 0;
	}

	/**
	 * Moves a cursor over a 48-cell on-screen grid of 12 columns by 4 rows. Keys handled here
	 * return -0x63 so the text field ignores them. Letters and digits typed directly are swallowed
	 * the same way.
	 */
	private int virtualKeyIntpu(int keyCode) {
		if (keyCode == 23) {
			// Select on cells 0 to 25 adds 'A' + cursor, e.g. cell 2 adds 'C'. Cells 26 to 35
			// consume the key. Cells 36 to 47 pass 23 on to the text field.
			if (cursor < 26) { // 영문
				textField.addChar('A' + cursor);
				keyCode = -0x63;
			} else if (cursor < 36) { // 숫자
				keyCode = -0x63;
			}
		} else if (keyCode == 21) { // 커서
			cursor = (cursor + 48 - 1) % 48;
			keyCode = -0x63;
		} else if (keyCode == 22) {
			cursor = (cursor + 48 + 1) % 48;
			keyCode = -0x63;
		} else if (keyCode == 19) {
			// Up and down move a whole row with wraparound, e.g. cursor 5 up gives (5 + 48 - 12) %
			// 48 = 41.
			cursor = (cursor + 48 - 12) % 48;
			keyCode = -0x63;
		} else if (keyCode == 20) {
			cursor = (cursor + 48 + 12) % 48;
			keyCode = -0x63;
		} else if ((keyCode >= 'a' && keyCode <= 'z') || (keyCode >= '0' && keyCode <= '9')) { //영문 키패드
			keyCode = -0x63;
		}
		return keyCode;
	}
}
