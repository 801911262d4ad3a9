package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVUtil;
import com.rentevo.bs08.gvl.XTextField;

/**
 * Menu screen driven as a state machine: iState picks the screen, and iStateCount counts ticks
 * spent in it. Most cases do their one-time setup only when iStateCount is 0.
 */
public class MenuView extends GView {

	String[]				HELP_STR;
	int[]					MENU_CONST;
	String[]				MENU_STR;

	public int				RAISE_MAX_ESTIMATE;
	public boolean			bChannelRanking;
	public boolean			bFirstAttackSelected;
	public boolean			bGameMenuOn;
	private boolean			bNeedRepaint;
	public boolean			bPopupOn;

	public int				iBatterSal;
	public int				iBeforeState;
	public int				iEvent_gage;
	public int				iHelpIdx;
	public int				iListTeam;

	/** for the menu */
	public int				iMenuAniCnt;
	public int				iPitcherSal;
	public int				iPlayMenuNb;

	/** RAISE */
	public int				iRaiseComment;
	public int				iRaiseEndingIdx;
	public int				iRaiseEstimateH;
	public int				iRaiseEventNb;												// 현재 레이즈 이벤트 종류.
	public int				iRaiseTrainNb;
	public int				iRaise_Midx;
	public int				iRaise_RMidx;

	public int				iRankingBackToMenu;
	public int				iRankingKind;
	public int				iRankingTopSlot;
	public int				iSeasonEventNb;
	public int				iSelectedTeam;
	public int				iTradeOrder;
	public int				iTradeSal;
	public int				iTradeSrcIdx;
	public int				iTradeTarIdx;
	public int				iTradeTeam;

	boolean					m_bCanLeft;
	boolean					m_bCanRight;
	boolean					m_bEventShop;
	boolean					m_bParam1;
	boolean					m_bParam2;
	boolean					m_bRefresh;
	int						m_nEventType;
	int						m_nStreamCount;
	int						m_nSubMenuIdx;
	int						m_nSubMenuRsvViewIdx;
	int						m_nSubMenuViewIdx;
	int						nCommonListIdx;
	int						nCommonListViewIdx;
	public int				nHelpPageNum;
	int						nPlayerListSize;
	int						nRealOrder;

	public String			sPopupAdd;
	public StringBuffer		strBuffer;
	int						str_len;
	public XTextField		textField;

	final String[]			LEFT_RIGHT_NAME	= { "RIGHT", "LEFT" };

	final String[]			PITCHING_TYPE	= { "OVERHAND", "SIDEARM" };

	final String[]			STR_RAISE_INPUT_KIND =
											{
			"NAME", "ROLE", "TYPE",
			"NAME", "ORDER", "TYPE"										};

	public int				iState;
	public int				iNextState;
	int[]					m_pnListIdx;
	int[]					m_pnDropTeam;
	int						m_nTeamSltAniCount;
	public int[]			SPLAYER_NB;
	int						g_nOptionMenuIdx;
	public int				iItem_Midx;
	public int				iItem_Sidx;
	public int				iItem_Lidx;
	public int				iRaiseRegistMode;
	public Leaderboard		leaderboard;

	/** Runs the per-tick logic of the current menu state. */
	public void processData()
	{
		bNeedRepaint = true;

		// The pending state change is applied before the switch, so the switch below already sees
		// the new iState.
		if ( iNextState != -1 ) {
			changeStats();
		}

		/** gameMenuOn이 되면 메뉴 작업은 하지않는다. */
		if ( !bGameMenuOn ) {
			switch ( iState ) {
			case 1:
				if ( !bPopupOn && !bLoadingOn ) {
					playSound(3, true);
				}
				break;
			case 2: {
				if ( iStateCount == 0 ) {
					// Fame/100, capped at 15, selects the salary entry MENU_CONST[112..127]. For
					// example, fame 450 reads entry 116, and any fame of 1500 or more reads entry
					// 127.
					int nSalary = MENU_CONST[Math.min(15, Settings.iRaiseFame[Settings.iRaiseType] / 100) + 112];
					Settings.iRaiseSalary[Settings.iRaiseType] = nSalary;
					Settings.iRaiseMoney[Settings.iRaiseType] += nSalary;
					Settings.iRaiseYear[Settings.iRaiseType]++;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 0;
					// Money is capped at 9999 after the salary is added.
					if ( Settings.iRaiseMoney[Settings.iRaiseType] > 9999 ) {
						Settings.iRaiseMoney[Settings.iRaiseType] = 9999;
					}

					strBuffer.setLength(0);
					strBuffer.append("WELL DONE.. YOUR SALARY IS $");
					strBuffer.append(SetMoneyUnit(nSalary));
					strBuffer.append(".");
					sPopupAdd = strBuffer.toString();
					Settings.saveGameData(16, Settings.iRaiseType);
				}
			}
				break;
			case 3: {
				if ( iStateCount == 0 ) {
					// Ending by years played: below 13 gives 0, 13 to 15 gives 1, 16 or more gives
					// 2.
					if ( Settings.iRaiseYear[Settings.iRaiseType] < 13 ) {
						iRaiseEndingIdx = 0;
					} else if ( Settings.iRaiseYear[Settings.iRaiseType] < 16 ) {
						iRaiseEndingIdx = 1;
					} else {
						iRaiseEndingIdx = 2;
					}

					Settings.bRaiseSeeEnding = true;
					Settings.saveGameData(1, -1);
				}

				// The count wraps to 1, not 0, so the ending setup and save do not run again.
				if ( iStateCount > 500 ) {
					iStateCount = 1;
				}
			}
				break;
			case 4:
				if ( iStateCount == 0 ) {
					iPlayMenuNb = 4;
				}
				playSound(3, true);
				break;
			case 5:
				if ( iStateCount == 0 ) {
					iPlayMenuNb = 2;
				}
				playSound(3, true);
				break;
			case 6: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(0, 7, 7);
					iHelpIdx = 0;
				}
			}
				break;
			case 7: {
				if ( iStateCount == 0 ) {
					// The option cursor starts at entry 3 when coming from state 24; otherwise it
					// starts at 0.
					g_nOptionMenuIdx = iBeforeState == 24
						? 3
						: 0;
				}
	
				break;
			}
			case 8: {
				if ( iStateCount == 0 ) {
					if ( iBeforeState == 5
						|| iBeforeState == 4 ) {
						// Arriving from state 4 or 5 clears both team selections.
						Settings.iTeam[0] = Settings.iTeam[1] = -1;
					}
				}
	
				playSound(13, true);
			}
				break;
			case 9: {
				if ( iStateCount == 0 ) {
					// Returning from state 10 keeps the chosen attack inning and stadium.
					if ( iBeforeState != 10 ) {
						Settings.iAttackInning = 0;
						bFirstAttackSelected = false;
						Settings.iStadium = 0;
					}
	
					// The stadium name is MENU_STR[16 + stadium]. str_len starts at its pixel
					// width plus 68; each later tick it shrinks by 2 while m_nStreamCount grows by
					// 2.
					str_len = GODrawer.charsWidth(
							MENU_STR[Settings.iStadium + 16].getBytes(),
							0,
							MENU_STR[Settings.iStadium + 16].length())
							+ 68;
					m_nStreamCount = 68;
				} else {
					str_len -= 2;
					m_nStreamCount += 2;
				}
				
			}
				break;
			case 10: {
	
				if ( iStateCount == 0 ) {
					SPLAYER_NB[0] = 3;
					SPLAYER_NB[1] = 3;
					m_nStreamCount = 29;
	
					MakeAcePlayerInfo();
					m_bCanLeft = false;
					m_bCanRight = true;
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 11: {
				if ( iStateCount == 0 ) {
					m_bRefresh = true;
					m_bCanLeft = false;
					m_bCanRight = true;
					Settings.loadGameData(6, Settings.iGameType);
				}
	
				if ( m_bRefresh ) {
					m_bRefresh = false;
					m_nStreamCount = 40;
					if ( Settings.iGameType == 1 ) {
						nPlayerListSize = MakeTeamPlayerList(
								Settings.iSplayer[iListTeam],
								Settings.iTeam[iListTeam],
								true,
								false,
								true);
					} else {
						nPlayerListSize = MakeTeamPlayerList(
								Settings.iSplayer[iListTeam],
								Settings.iTeam[iListTeam],
								true,
								false,
								true);
					}
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 12: {
				if ( iStateCount == 0 ) {
					setTeamRanking();
	
					// Picks the first visible row of the 8-team table. Rank 1 gives 0 and rank 8
					// gives 3. Any other rank gives rank minus 3, held to 0..3; for example, rank
					// 5 gives 2.
					if ( getSeasonTeamRanking(Settings.iSeasonTeam) == 1 ) {
						iRankingTopSlot = 0;
						m_bCanLeft = false;
						m_bCanRight = true;
					} else if ( getSeasonTeamRanking(Settings.iSeasonTeam) == 8 ) {
						iRankingTopSlot = 3;
						m_bCanLeft = true;
						m_bCanRight = false;
					} else {
						iRankingTopSlot = Math.min(
								3,
								Math.max(0, getSeasonTeamRanking(Settings.iSeasonTeam) - 3));
						m_bCanLeft = true;
						m_bCanRight = true;
					}
	
					// Three strings per team: wins, losses (games played minus wins) and integer
					// win percent. For example, 7 wins in 10 games gives "70%". No games played
					// gives 0%, which avoids dividing by zero.
					for ( int i = 0; i < 8; i++ ) {
						int nRealOrder = Settings.iSeasonRanking[i];
						Settings.m_ppszListMsg[i * 3
								+ 0] = Settings.iTeamRecord[nRealOrder]
								+ " W";
						Settings.m_ppszListMsg[i * 3
								+ 1] = (Settings.iPennantGameNb - Settings.iTeamRecord[nRealOrder])
								+ " L";
						Settings.m_ppszListMsg[i * 3 + 2] = (Settings.iPennantGameNb == 0
							? 0
							: Settings.iTeamRecord[nRealOrder]
									* 100
									/ Settings.iPennantGameNb)
							+ "%";
	
						m_pnListIdx[i] = nRealOrder + 78;
					}
	
					// The list cursor is the zero-based rank of the season team.
					nCommonListIdx = getSeasonTeamRanking(Settings.iSeasonTeam) - 1;
					Settings.loadGameData(6, Settings.iGameType);
				}
			}
				break;
			case 13: {
				if ( iStateCount == 0 ) {
					seasonNextTeam(Settings.iSeasonState);
					m_pnListIdx[0] = Settings.iTeam[0]
							+ 9;
					m_pnListIdx[1] = Settings.iTeam[1]
							+ 9;

					for ( int i = 0; i < 2; i++ ) {
						// Season state 0 shows the pennant record, with team 8 shown as the
						// all-star side. Later states show the post-season series, with wins and
						// losses swapped for the second team.
						if ( Settings.iSeasonState == 0 ) {
							if ( Settings.iTeam[i] == 8 ) {
								Settings.m_ppszListMsg[i * 3 + 0] = "-";
								Settings.m_ppszListMsg[i * 3 + 1] = "ALL STARS";
								Settings.m_ppszListMsg[i * 3 + 2] = "-";
							} else {
								Settings.m_ppszListMsg[i * 3
										+ 0] = Settings.iTeamRecord[Settings.iTeam[i]]
										+ " W "
										+ (Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iTeam[i]])
										+ " L";
								Settings.m_ppszListMsg[i * 3
										+ 1] = (Settings.iPennantGameNb == 0
									? 0
									: Settings.iTeamRecord[Settings.iTeam[i]]
											* 100
											/ Settings.iPennantGameNb)
										+ "%";
								Settings.m_ppszListMsg[i * 3
										+ 2] = "RANK "
										+ getSeasonTeamRanking(Settings.iTeam[i]);
							}
						} else {
							Settings.m_ppszListMsg[i * 3
									+ 0] = (i == 0
										? Settings.iPostWin
										: Settings.iPostLose)
									+ " W "
									+ (i == 0
										? Settings.iPostLose
										: Settings.iPostWin)
									+ " L";
							Settings.m_ppszListMsg[i * 3
									+ 1] = (Settings.iPostGameNb == 0
										? 0
										: i == 0
											? Settings.iPostWin
													* 100
													/ Settings.iPostGameNb
											: Settings.iPostLose
													* 100
													/ Settings.iPostGameNb)
									+ "%";
							Settings.m_ppszListMsg[i * 3 + 2] = "RANK "
									+ getSeasonTeamRanking(Settings.iTeam[i]);
						}
					}
				}
				break;

			}
			case 14: {
				if ( iStateCount == 0 ) {
					for ( int i = 0; i < 4; i++ ) {
						m_pnListIdx[i] = Settings.iPostTeam[i][0];
						m_pnDropTeam[i] = Settings.iPostTeam[i][1];
					}

					Settings.iTeam[0] = Settings.iSeasonTeam;

					// Scans from slot 3 down for the first post-season team whose flag [1] is 0
					// and that is not the player's team.
					for ( int i = 3; i >= 0; i-- ) {
						if ( Settings.iPostTeam[i][1] == 0
							&& Settings.iPostTeam[i][0] != Settings.iTeam[0] ) {
							Settings.iTeam[1] = Settings.iPostTeam[i][0];
							break;
						}
					}
				}
			}
				break;
			case 15: {
				if ( iStateCount == 0 ) {
					m_nSubMenuIdx = 0;
					m_bCanLeft = false;
					m_bCanRight = true;

					Settings.loadGameData(7, -1);
				}
			}
				break;
			case 16: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(0, 7, 7);
					iHelpIdx = nHelpPageNum + 4;
				}
				break;
			}
			case 17: {
				if ( iStateCount == 0 ) {
					// Each AI trade fires only on its timing game and only once. The matching flag
					// is set below.
					if (Settings.iPennantGameNb == Settings.iAITradeTiming[0] && !Settings.bAIDidTrade[0]
							|| Settings.iPennantGameNb == Settings.iAITradeTiming[1] && !Settings.bAIDidTrade[1]) {
						// Adds an offset from getRanNb(1, 7) and wraps at 8. This picks a team
						// other than the season team as long as that offset stays within 1..7.
						iTradeTeam = (Settings.iSeasonTeam + GVUtil.getRanNb(1, 7)) % 8;

						int nSrcIdx;
						int nTarIdx;
						// Half the time a pitcher is traded: base 110, 7 per team. Otherwise a
						// batter is traded: 13 per team, from the first 9. The loop retries until
						// neither slot is the matching iRaiseIdx entry.
						if (GVUtil.getAbsRanNb(100) < 50) {
							do {
								iTradeOrder = GVUtil.getAbsRanNb(7);
								iTradeSrcIdx = Settings.iSeasonTeam * 7 + 110 + iTradeOrder;
								iTradeTarIdx = iTradeTeam * 7 + 110 + GVUtil.getAbsRanNb(7);
								nSrcIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeSrcIdx)]);
								nTarIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeTarIdx)]);
							} while (iTradeSrcIdx == Settings.iRaiseIdx[0] || iTradeTarIdx == Settings.iRaiseIdx[0]);
						} else {
							do {
								iTradeOrder = GVUtil.getAbsRanNb(9);
								iTradeSrcIdx = Settings.iSeasonTeam * 13 + 0 + iTradeOrder;
								iTradeTarIdx = iTradeTeam * 13 + 0 + GVUtil.getAbsRanNb(9);
								nSrcIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeSrcIdx)]);
								nTarIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeTarIdx)]);
							} while (iTradeSrcIdx == Settings.iRaiseIdx[1] || iTradeTarIdx == Settings.iRaiseIdx[1]);
						}

						setPlayer(nTarIdx);
						// Indices below 110 are batters. The salary is read from whichever value
						// setPlayer filled.
						iTradeSal = nTarIdx < 110
							? iBatterSal
							: iPitcherSal;
						sPopupAdd = HELP_STR[iTradeTeam
								+ 16]
								+ "\u5360\uc3d9\uc619\u5360\uc3d9\uc619 "
								+ GameCanvas.PLAYER_NAME[nTarIdx]
								+ (nTarIdx < 110
									? "BATTER "
									: "PITCHER ")
								+ GameCanvas.PLAYER_NAME[nSrcIdx]
								+ (nSrcIdx < 110
									? "BATTER "
									: "PITCHER ")
								+ "\ud2b8\u5360\uc3d9\uc619\u5360\uc2f1\ub4dc\ub97c \u5360\uc3d9\uc619\uccad\u5360\uc2f9\uc6b8\uc619\u5360?4\u6c42\u5360?. Salary:"
								+ iTradeSal
								+ "K \u5360\uc3d9\uc619\u5360\uc2f9\uc2dc\uaca0?4\u6b50\u5360??";

						setPopup(40, 2, 1);
						// If both timings equal the same game number, only flag 0 is marked.
						if (Settings.iPennantGameNb == Settings.iAITradeTiming[0]) {
							Settings.bAIDidTrade[0] = true;
						} else {
							Settings.bAIDidTrade[1] = true;
						}

						Settings.saveGameData(2, -1);
					}

					setTeamRanking();
				}

				playSound(4, true);
			}
				break;

			case 18: {
				if ( iStateCount == 0 ) {
					Settings.m_ppszListMsg[0] = "INFO";
					Settings.m_ppszListMsg[1] = Settings.iTeamRecord[Settings.iSeasonTeam]
							+ " W "
							+ (Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iSeasonTeam])
							+ " L";
					Settings.m_ppszListMsg[2] = " " + Settings.iSeasonMorale + "%";
					Settings.m_ppszListMsg[3] = '$' + SetMoneyUnit(Settings.iSeasonMoney);
					// A negative ranking result is shown as 0.
					Settings.m_ppszListMsg[4] = "" + Math.max(0, getSeasonTeamRanking(Settings.iSeasonTeam));
					Settings.m_ppszListMsg[5] = MENU_STR[108];
					Settings.m_ppszListMsg[6] = MENU_STR[109];
					Settings.m_ppszListMsg[7] = MENU_STR[110];
					Settings.m_ppszListMsg[8] = MENU_STR[111];
					Settings.m_ppszListMsg[9] = Settings.iTeamRecord[Settings.iSeasonTeam] + " W";
					Settings.m_ppszListMsg[10] = (Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iSeasonTeam])
							+ " L";
					Settings.m_ppszListMsg[11] = (Settings.iPennantGameNb == 0
						? 0
						: Settings.iTeamRecord[Settings.iSeasonTeam] * 100 / Settings.iPennantGameNb)
							+ "%";
				}
			}
				break;
			case 19: {
				if ( iStateCount == 0 ) {
					Settings.iTeam[0] = Settings.iSeasonTeam;
					iListTeam = 0;
					m_nStreamCount = 40;
					m_bRefresh = true;
					m_bCanLeft = false;
					m_bCanRight = true;
					m_bParam1 = false;
					nCommonListIdx = nCommonListViewIdx = 0;
	
					Settings.loadGameData(6, Settings.iGameType);
				}
	
				if ( m_bRefresh ) {
					m_bRefresh = false;
					nPlayerListSize = MakeTeamPlayerList(null, Settings.iSeasonTeam, true, true, true);
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 20: {
				if ( iStateCount == 0 ) {
					if ( GameCanvas.cheatHomerun ) {
						Settings.saveGameData(2, Settings.iGameType);
					}
	
					Settings.loadGameData(2, Settings.iGameType);
					Settings.iTeam[0] = Settings.iSeasonTeam;
					iListTeam = 0;
					m_nStreamCount = 40;
					m_bCanLeft = false;
					m_bCanRight = true;
					nCommonListIdx = nCommonListViewIdx = 0;
					m_bParam1 = false;
					iTradeTeam = iTradeTarIdx = iTradeSrcIdx = -1;
	
					nPlayerListSize = MakeTeamPlayerList(null, Settings.iSeasonTeam, true, false, true);
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 21: {
				if ( iStateCount == 0 ) {
					iTradeTeam = -1;
					if ( iBeforeState != 22 ) {
						// The default pick is the team after the player's own. It is kept when
						// returning from state 22.
						iSelectedTeam = (Settings.iSeasonTeam + 1) % 8;
						m_bParam1 = false;
	
						m_nTeamSltAniCount = 0;
					}
				}
			}
				break;
			case 22: {
				if ( iStateCount == 0 ) {
					Settings.iTeam[1] = iTradeTeam;
					iListTeam = 1;
					m_nStreamCount = 40;
					m_bCanLeft = false;
					m_bCanRight = true;
					nCommonListIdx = nCommonListViewIdx = 0;
					m_bParam1 = false;
	
					nPlayerListSize = MakeTeamPlayerList(null, iTradeTeam, true, false, true);
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 24: {
				if ( iStateCount == 0 ) {
					g_nOptionMenuIdx = 0;
				}
	
			}
				break;
			case 25: {
				if ( iStateCount == 0 ) {
					// The raise cursor is reset when coming from states 30, 2, 4 or 26. A reserved
					// cursor (iRaise_RMidx above 0) overrides this and is used up.
					if ( iBeforeState == 30
						|| iBeforeState == 2
						|| iBeforeState == 4
						|| iBeforeState == 26 ) {
						iRaise_Midx = 0;
					}
					m_nSubMenuViewIdx = 0;
					if ( iRaise_RMidx > 0 ) {
						iRaise_Midx = iRaise_RMidx;
						m_nSubMenuViewIdx = m_nSubMenuRsvViewIdx;
						iRaise_RMidx = 0;
					}
				}
	
				if ( !bPopupOn ) {
					playSound(4, true);
				}
			}
				break;
			/** name input! */
			case 26: {
				if ( iStateCount == 0 ) {
					iRaiseRegistMode = 0;
					textField = new XTextField("PLAYER", 8);
	
					for ( int i = 0; i < 3; i++ ) {
						// STR_RAISE_INPUT_KIND holds three labels per raise type: rows 0-2 for
						// type 0 and rows 3-5 for type 1.
						Settings.m_ppszListMsg[i] = STR_RAISE_INPUT_KIND[Settings.iRaiseType * 3 + i];
					}
	
					SetRaiseInputBoxStr();
					Settings.iRaiseTeam[Settings.iRaiseType] = Settings.iTeam[0];
				}
			}
				break;
			case 27: {

					if ( iStateCount == 0 ) {

						m_nSubMenuIdx = 0;
						m_nSubMenuViewIdx = -1;
						m_nStreamCount = 55;
						m_bParam1 = false;

						for ( int i = 0; i < 3; i++ ) {
							// Type 1 uses MENU_STR 141..143; the other type uses 138..140.
							Settings.m_ppszListMsg[i] = MENU_STR[(Settings.iRaiseType == 1
								? 141
								: 138) + i];
						}

						for ( int i = 0; i < 3; i++ ) {

							strBuffer.setLength(0);
							if ( Settings.iRaiseItem[Settings.iRaiseType][i] > -1 ) {
								// Each type has 3 slots of 8 items from MENU_STR 248. For example,
								// type 1, slot 2, item 5 reads (3+2)*8+248+5 = 293. An empty slot
								// (-1) leaves the text blank.
								strBuffer.append(MENU_STR[(Settings.iRaiseType * 3 + i) * 8
										+ 248 + Settings.iRaiseItem[Settings.iRaiseType][i]]);
								strBuffer.append(" ");
								strBuffer.append(MENU_STR[Settings.iRaiseType * 3 + 296 + i]);
							}

							Settings.m_ppszListMsg[i + 3] = strBuffer.toString();
						}

						Settings.m_ppszListMsg[6] = Settings.iRaiseName[Settings.iRaiseType];

						if ( Settings.iRaiseType == 1 ) {

							strBuffer.setLength(0);
							strBuffer.append(Settings.iRaiseOrder[Settings.iRaiseType] + 1);
							strBuffer.append(" ");
							strBuffer.append(LEFT_RIGHT_NAME[Settings.bRaiseLeft[1]
								? 1
								: 0]);

							Settings.m_ppszListMsg[7] = strBuffer.toString();

							int nBatterAvr = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);

							// The average is compared against 1000. For example, 312 shows
							// "HR/.312"; 1000 or more shows "1.00".
							if ( nBatterAvr < 1000 ) {
								Settings.m_ppszListMsg[8] = Math.min(999, Settings.iRaiseHr) + "/."
										+ Math.min(999, nBatterAvr);
							} else {
								Settings.m_ppszListMsg[8] = Math.min(999, Settings.iRaiseHr) + "/ 1.00";
							}

							Settings.m_ppszListMsg[9] = Settings.iRaiseRBI + "RBI";

						} else {

							strBuffer.setLength(0);
							strBuffer.append(PITCHING_TYPE[Settings.bRaiseUnder
								? 1
								: 0]);

							Settings.m_ppszListMsg[7] = strBuffer.toString();
							Settings.m_ppszListMsg[8] = MakePitcherERA(getEra(
									Settings.iRaiseEr,
									Settings.iRaiseOuts));

							// A pitcher with order 4 shows saves instead of wins and losses.
							if ( Settings.iRaiseOrder[0] == 4 ) {
								Settings.m_ppszListMsg[9] = Math.min(999, Settings.iRaiseSave) + " SAVE";
							} else {
								Settings.m_ppszListMsg[9] = Math.min(999, Settings.iRaiseWin) + "W "
										+ Math.min(999, Settings.iRaiseLose) + "L";
							}
						}

						for ( int i = 0; i < 3; i++ ) {
							Settings.m_ppszListMsg[i + 10] = HELP_STR[Settings.iRaiseType * 3 + 24 + i];

							Settings.m_ppszListMsg[i + 13] = String.valueOf(Math.min(
									999,
									getRaiseStat(Settings.iRaiseType, i, true, true)));
						}

						for ( int i = 0; i < 7; i++ ) {

							if ( Settings.bRaiseSubItem[Settings.iRaiseType][i] == true ) { // 아이템을 가지고 있으면
								// Owned sub-items go to the list position MENU_CONST[224 + i]. For
								// type 1, items 4..6 are shifted to 7..9.
								m_pnListIdx[MENU_CONST[i + 224]] = (i > 3 && Settings.iRaiseType == 1
									? 3
									: 0) + i;
							} else {
								m_pnListIdx[MENU_CONST[i + 224]] = -1;
							}
						}
					}

					m_nStreamCount += 2;

			}
				break;
			case 28: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(1, 1, 7);
					iHelpIdx = 0;
				}
			}
				break;
			case 29: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(2, 5, 7);
					iHelpIdx = 0;
				}
			}
				break;
			case 30: {
				if ( iStateCount == 0 ) {
					int iEstimateComment = 0;
					if ( Settings.iRaiseType == 0
						&& Settings.iRaisePosition == 0 ) {
						if ( Settings.iRaiseEstimate <= -4 ) {
							iEstimateComment = 0;
						} else if ( Settings.iRaiseEstimate <= -2 ) {
							iEstimateComment = 1;
						} else if ( Settings.iRaiseEstimate <= 0 ) {
							iEstimateComment = 2;
						} else if ( Settings.iRaiseEstimate <= 3 ) {
							iEstimateComment = 3;
						} else if ( Settings.iRaiseEstimate <= 6 ) {
							iEstimateComment = 4;
						} else {
							iEstimateComment = 5;
						}

						// Comment index is the bucket times 2 plus a coin flip, giving 0..11. For
						// example, estimate 2 falls in bucket 3, giving 6 or 7.
						iRaiseComment = iEstimateComment * 2
								+ (GVUtil.getAbsRanNb(100) < 50
									? 1
									: 0);

						// This scale is the divisor for the gauge height below.
						RAISE_MAX_ESTIMATE = Settings.iRaiseEstimate < 0
							? -4
							: Settings.iRaiseEstimate <= 3
								? 7
								: Settings.iRaiseEstimate <= 9
									? 11
									: Settings.iRaiseEstimate <= 14
										? 15
										: 20;
					} else {
						iEstimateComment = Math.min(5, Settings.iRaiseEstimate + 2);

						iRaiseComment = iEstimateComment * 2
								+ (GVUtil.getAbsRanNb(100) < 50
									? 1
									: 0);

						RAISE_MAX_ESTIMATE = Settings.iRaiseEstimate < 0
							? -2
							: Settings.iRaiseEstimate > 0
								? 6
								: 0;
					}

					Settings.saveGameData(16, Settings.iRaiseType);

					// Event type is type*12 + (min(estimate, 3) + 2)*2 + a random term. For
					// example, type 1 with estimate 5 gives 12 + 10 + the random term.
					m_nEventType = Settings.iRaiseType
							* 12
							+ (Math.min(Settings.iRaiseEstimate, 3) + 2) * 2
							+ GVUtil.getRanNb(0, 2);

					// Setting the count to 1 keeps this setup from rerunning on the next tick.
					iStateCount = 1;
				}

				// The gauge grows over 10 ticks, up to 28. For example, estimate 3 with scale 7 at
				// tick 10 gives 87/7 = 12. A negative scale counts down from 29. A zero scale
				// rises to 14 at tick 5 and falls back to 0 at tick 10.
				if ( iStateCount <= 10 ) {
					if ( RAISE_MAX_ESTIMATE > 0 ) {
						iRaiseEstimateH = Math
								.min(
										28,
										(Math.abs(Settings.iRaiseEstimate)
												* 29
												* iStateCount / 10) / Math.abs(RAISE_MAX_ESTIMATE));
					} else if ( RAISE_MAX_ESTIMATE < 0 ) {
						iRaiseEstimateH = 29
								- (Math.abs(Settings.iRaiseEstimate)
										* 29
										* iStateCount / 10) / Math.abs(RAISE_MAX_ESTIMATE);
					} else {
						iRaiseEstimateH = (5 - Math.abs(5 - iStateCount)) * 29 / 10;
					}
				}
			}
				break;
			// 아이템
			case 31: {
				if ( iStateCount == 0 ) {
					iItem_Lidx = iItem_Sidx = iItem_Midx = 0;
					m_nStreamCount = 70;
					m_bParam2 = true;
				}

				if ( m_bParam2 ) {
					m_bParam2 = false;
					m_nSubMenuIdx = -1;
					m_nSubMenuViewIdx = 0;

					// The shop list depends on the raise type, plus 2 for the event shop. Event
					// shops list two entries.
					switch ( Settings.iRaiseType
							+ (m_bEventShop
								? 1
								: 0)
							* 2 ) {

					case 0:
						m_pnListIdx[0] = 152;
						m_pnListIdx[1] = 154;
						m_pnListIdx[2] = 150;
						break;
					case 1:
						m_pnListIdx[0] = 146;
						m_pnListIdx[1] = 148;
						m_pnListIdx[2] = 150;
						break;
					case 2:
					case 3:
						m_pnListIdx[0] = 158;
						m_pnListIdx[1] = 156;
						break;
					}

					// The entry under the cursor is bumped by one, to its alternate index.
					m_pnListIdx[iItem_Midx]++;
				}

				for ( int i = 0; i < 3; i++ ) {
					if ( Settings.iRaiseItem[Settings.iRaiseType][i] != -1 ) {
						// The equipped item index is type*24 + slot*8 + item, or -1 for an empty
						// slot.
						m_pnListIdx[i + 3] = Settings.iRaiseType
								* 24
								+ i
								* 8
								+ Settings.iRaiseItem[Settings.iRaiseType][i];
					} else {
						m_pnListIdx[i + 3] = -1;
					}
				}
				m_nStreamCount += 2;
			}
				break;
			case 40:
			case 41:
				if ( iStateCount == 0 ) {
					iEvent_gage = 0;
					initAni();

					int nMoneyClear = 0;
					int nFameClear = 0;
					int nMoraleClear = 0;
					// Event money is in units of 10K and is printed with "0K" appended. For
					// example, 5 shows "$ +50K".
					if ( iState == 41 ) {
						switch ( iRaiseEventNb ) {
						case 0:
							nMoraleClear = GVUtil.getRanNb(30, 45);
							sPopupAdd = "SUCCESS!!! |MORALE +" + nMoraleClear;
							break;
						case 1:
							nMoraleClear = GVUtil.getRanNb(-20, -15);
							sPopupAdd = "FAIL.. |MORALE " + nMoraleClear;
							break;
						case 2:
							nMoneyClear = (Settings.bRaiseSubItem[Settings.iRaiseType][1]
								? 1
								: 0) + 1;
							nFameClear = GVUtil.getRanNb(1, 3)
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][1]
										? 2
										: 0);

							nMoraleClear = GVUtil.getRanNb(-5, -3);
							sPopupAdd = "$ +"
									+ nMoneyClear
									+ "0K |FAME +"
									+ nFameClear
									+ " |MORALE "
									+ nMoraleClear
									+ "|*"
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][1]
										? "TIE EFFECT!!"
										: "");
							break;
						case 3:
							nMoneyClear = GVUtil.getRanNb(4, 6)
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][2]
										? 2
										: 0);

							nMoraleClear = -15;
							sPopupAdd = "$ +" + nMoneyClear + "0K |MORALE "
									+ nMoraleClear + "|*"
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][2]
										? "SUNGLASSES EFFECT!!"
										: "");
							break;
						case 4:
							nMoneyClear = -1;

							nFameClear = GVUtil.getRanNb(5, 10)
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][3]
										? 5
										: 0);
							sPopupAdd = "$ " + nMoneyClear + "0K |FAME +"
									+ nFameClear + "|*"
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][3]
										? "GOLDEN SHOVEL EFFECT!!"
										: "");
							break;
						default:
							break;
						}
						Settings.iRaiseMoney[Settings.iRaiseType] += nMoneyClear;
						Settings.iRaiseFame[Settings.iRaiseType] += nFameClear;
						Settings.iRaiseMorale[Settings.iRaiseType] += nMoraleClear;
						// Morale is held to 0..100. Money is capped at 9999 and fame at 999, with
						// no lower bound set here.
						Settings.iRaiseMorale[Settings.iRaiseType] = Math.max(
								0,
								Math.min(
										100,
										Settings.iRaiseMorale[Settings.iRaiseType]));
						if ( Settings.iRaiseMoney[Settings.iRaiseType] > 9999 )
							Settings.iRaiseMoney[Settings.iRaiseType] = 9999;
						if ( Settings.iRaiseFame[Settings.iRaiseType] > 999 )
							Settings.iRaiseFame[Settings.iRaiseType] = 999;

					} else {// 훈련
						nMoraleClear = GVUtil.getRanNb(-15, -10);
						int nTemp = GVUtil.getRanNb(5, 10);

						// Sub-items 4..6 pair with training kinds 0..2 and add 3.
						nTemp += Settings.bRaiseSubItem[Settings.iRaiseType][iRaiseTrainNb + 4]
							? 3
							: 0;

						Settings.iRaiseMorale[Settings.iRaiseType] += nMoraleClear;
						Settings.iRaiseMorale[Settings.iRaiseType] = Math.max(
								0,
								Math.min(
										100,
										Settings.iRaiseMorale[Settings.iRaiseType]));

						switch ( iRaiseTrainNb ) {
						case 0:
							if ( Settings.iRaiseType == 0 ) {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|CONTROL +" + nTemp;
							} else {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|BATTING +" + nTemp;
							}
							Settings.iRaiseAbil[Settings.iRaiseType][0] += nTemp;
							break;
						case 1:
							if ( Settings.iRaiseType == 0 ) {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|SPEED +" + nTemp;
							} else {
								sPopupAdd = "MORALE " + nMoraleClear + " POWER +"
										+ nTemp;
							}
							Settings.iRaiseAbil[Settings.iRaiseType][1] += nTemp;
							break;
						case 2:
							if ( Settings.iRaiseType == 0 ) {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|STAMINA +" + nTemp;
							} else {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|RUNNING +" + nTemp;
							}
							Settings.iRaiseAbil[Settings.iRaiseType][2] += nTemp;
							break;
						}
						if ( Settings.bRaiseSubItem[Settings.iRaiseType][iRaiseTrainNb + 4] ) {
							sPopupAdd += "|*"
									+ MENU_STR[302
											+ (Settings.iRaiseType == 0
												? 4
												: 7)
											+ iRaiseTrainNb]
									+ " EFFECT!!";
						}
					}
					Settings.bRaiseDidEvent[Settings.iRaiseType] = true;
					Settings.saveGameData(16, Settings.iRaiseType);
				}
				// The gauge gains 1 every 3 ticks for 30 ticks and is capped at 10. The result
				// popup opens at tick 45.
				if ( iStateCount < 30 ) {
					if ( iStateCount % 3 == 0 ) {
						iEvent_gage++;
					}
					if ( iEvent_gage > 9 ) {
						iEvent_gage = 10;
					}
				}
				if ( iStateCount == 45 ) {
					setPopup(32, 0, 0);
				}
				break;
			case 42: {
				if ( iStateCount == 0 ) {
					textField = new XTextField("", 8);
				}
			}
				break;
			case 45:
				switch ( iStateCount ) {
				case 0: {
					iEvent_gage = 0;

					if ( iSeasonEventNb == 0 ) {
						sPopupAdd = "$-20K |MORALE +40";
						// Season money is kept in units of 10K, so 2 here is shown as $20K.
						Settings.iSeasonMoney -= 2;
						Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + 40);
					} else if ( iSeasonEventNb == 1 ) {
						sPopupAdd = "$+20K |MORALE +10";
						Settings.iSeasonMoney += 2;
						Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + 10);
					} else if ( iSeasonEventNb == 2 ) {
						sPopupAdd = "$+50K |MORALE -20";
						Settings.iSeasonMoney += 5;
						Settings.iSeasonMorale = Math.max(0, Settings.iSeasonMorale - 20);
					}

					Settings.bSeasonDidEvent = true;
					Settings.saveGameData(2, -1);
				}

				// Case 0 has no break, so on the first tick it falls through into this gauge logic
				// as well.
				default:
					if ( iStateCount < 30 ) {
						if ( iStateCount % 3 == 0 ) {
							iEvent_gage++;
						}
						if ( iEvent_gage > 9 ) {
							iEvent_gage = 10;
						}
					} else {
						if ( iStateCount == 45 ) {
							setPopup(19, 0, 0);
						}
					}
					break;
				}
				break;
			case 85: {
				if ( iStateCount == 0 ) {
					// An empty phone number goes to name entry (state 100) instead of connecting.
					if ( Settings.sPhoneNumber.length() == 0 ) {
						setState(100);
					} else {
						loadingOn(1);
					}
					// While loading is on, the shared increment at the bottom is skipped. This
					// manual step is what moves the count past 0, so the setup runs only once.
					iStateCount++;
				} else {
					// Polled every tick until the leaderboard connection closes. A checkNameID of
					// 2 gets popup 50; any other failure gets popup 45.
					if ( leaderboard.isConnectionClosed ) {
						if ( Leaderboard.isSuccessed ) {
							setState(15);
						} else {
							if ( Leaderboard.checkNameID == 2 ) {
								setPopup(
										50,
										0,
										0);
								setState(iRankingBackToMenu);
							} else {
								setPopup(
										45,
										0,
										0);
								setState(iRankingBackToMenu);
							}
						}
						loadingOff();
					}
				}
				break;
			}
			case 100:
				if ( iStateCount == 0 ) {
					textField = new XTextField("", 8);
				}
				break;
			case 101:
				if ( iStateCount == 0 ) {
					loadingOn(1);
					iStateCount++;
				} else {
					if ( leaderboard.isConnectionClosed ) {
						if ( Leaderboard.isSuccessed ) {
							Settings.saveGameData(1, -1);
							// The ranking type is set before entering state 85.
							Leaderboard.setRankingType(
									iRankingKind,
									bChannelRanking);
							setState(85);
						} else {
							if ( Leaderboard.checkNameID == 2 ) {
								setPopup(
										50,
										0,
										0);
							} else {
								setPopup(
										45,
										0,
										0);
								setState(iRankingBackToMenu);
							}
						}
						loadingOff();
					}
				}
				break;

			case 200:
				setState(201);
				break;
			case 201:
				// State 201 lasts 20 ticks.
				if ( iStateCount == 20 ) {
					setState(202);
				}
				break;
			case 203:
				if ( iStateCount == 0 ) {
					playSound(12, false);
				}
				break;
			default:
				break;
			}
		} else {
			// While the game menu is on, no menu work runs and only a collection is requested.
			System.gc();
		}

		// Both counters stay frozen while loading or while the game menu is on. The zero-count
		// setups and the tick thresholds (10, 20, 30, 45, 500) therefore wait until these end.
		if ( !bLoadingOn && !bGameMenuOn ) {
			iStateCount++;
			iMenuAniCnt++;
		}

	}
}
