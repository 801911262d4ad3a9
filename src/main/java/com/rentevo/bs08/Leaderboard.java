/*
 * A GView whose load step either checks the player's name with a ranking server or fetches a
 * ranking list, chosen by iRankingKind. Each operation opens a new GVRanking, moves the MenuView
 * loading bar forward, and closes the connection on every path. Results go into static fields and
 * into the Settings list arrays for other views to show. A ranking fetch first uploads a packet of
 * save data, then posts the player's score, then asks for the list.
 */
package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GVStatic;

/**
 * Utility Class to manage ranking list.
 * */
public class Leaderboard extends GView implements GVStatic{
	
	//*****************************************************************************
	//*** Constants
	//*****************************************************************************
	public static final int	GID	= 14228;
	public static final int	VER	= 100;
	public static final int PORT = 29303;
	public static final int NORMAL_RANKING = 0;
	public static final int SEASON_RANKING = 1;
	public static final int RAISE_P_RANKING = 2;
	public static final int RAISE_B_RANKING = 3;
	
	//*****************************************************************************
	//*** Variables
	//*****************************************************************************
	public static boolean isSuccessed;
	public static boolean bChannelRanking;
	public boolean isConnectionClosed;
	
	/**
	 * One of the four ranking constants, or G_RANKING_ID_CHECK for a name check. It also picks the
	 * list field index and the text format.
	 */
	public static int iRankingKind;
	public static int iMyRanking;
	public static int iRankingNb;
	
	public static GVRanking ranking;
	
	/**
	 * 0 after a failed or interrupted check, 1 when the name is accepted, 2 when it already
	 * exists.
	 */
	public static int checkNameID;
	public static String URL	= "ut.ranking.example";
	//////////////////////////////////////////////////
	
	//*****************************************************************************
	//*** Methods
	//*****************************************************************************

	public static void setRankingType( int _rankingKind, boolean _isChanneled ) {
		iRankingKind	 = _rankingKind;
		bChannelRanking = _isChanneled;
	}
	
	/**
	 * Any exception is swallowed and the method returns false. The closeRanking after the branches
	 * repeats the earlier close, which does nothing the second time because ranking is then null.
	 */
	public boolean checkUserID() {
		boolean bRet = false;
        isConnectionClosed = false;
		// A failed check must not keep the "exists" of an earlier one.
		checkNameID = 0;
		
		try {
			ranking =  new GVRanking();
			MenuView.drawLoading( 10 );
			
			if( ranking.connectRanking(Settings.sPhoneNumber, GID, VER, URL, PORT) ) {
				int _check = ranking.checkUserName(Settings.sPhoneNumber);

				// Only 1 counts as success. -4 (ACK_EXIST_USER_NAME) sets checkNameID to 2, and any
				// other result or exception returns false.
				if (_check == 1) {
					checkNameID = 1;
					System.out.println("Check Name : OK");
					bRet = true;
				} else if (_check == -4) {
					checkNameID = 2;
					closeRanking();
					System.out.println("Check Name : EXIST");
					bRet = false;
				} else {
					closeRanking();
					System.out.println("Check Name : ERROR");
					bRet = false;
				}
			}
		} catch (Exception e) {
		}
		
		closeRanking();
		return bRet;
	}
	
	public boolean getRankingData() {
		boolean bRet = false;
        isConnectionClosed = false;
		
		try {
			ranking = new GVRanking();
			MenuView.drawLoading( 10 );
			
			if( ranking.connectRanking(Settings.sPhoneNumber, GID, VER, URL, PORT) ) {
			    MenuView.drawLoading( 40 );
			    // The score post goes ahead whatever sendNetworkData returns.
			    if( sendNetworkData() ) {
				}
			    MenuView.drawLoading( 60 );
			    if( ranking.sendPutRanking(Settings.sPhoneNumber, "None", bChannelRanking, Settings.sChannelName,
						Settings.iWin, Settings.iLose, Settings.iTeamRecord[Settings.iSeasonTeam], Settings.iRaiseFame[0], Settings.iRaiseFame[1] )) {
			    	MenuView.drawLoading( 70 );
			        if( ranking.requireRanking(Settings.sPhoneNumber, bChannelRanking, iRankingKind, Settings.sChannelName) ) {
			        	MenuView.drawLoading( 90 );
						int iRankFldIdx;
						iMyRanking = ranking.getMyRanking();
						iRankingNb = ranking.getRankingNum();
						
						// Field index 2 is used for normal and season lists, and 1 for the two
						// raise lists.
						if( iRankingKind == NORMAL_RANKING || iRankingKind == SEASON_RANKING )
							iRankFldIdx = 2;
						else
							iRankFldIdx = 1;
						Settings.m_pnListIdx[0] = 119;
						Settings.m_pnListIdx[1] = 120;
						// The title entry is 121 plus the kind, so RAISE_B_RANKING (3) gives 124.
						Settings.m_pnListIdx[2] = 121 + iRankingKind;
						
						// Fills ten rows of two strings: the name at i*2, cut to 9 characters, and
						// the value at i*2+1. Rows beyond iRankingNb are blanked. Values are
						// capped at 9999, so 12345 wins and 3 losses show as "9999 W 3 L".
						for (int i=0; i<10; ++i) {
							if (i < iRankingNb) {
								String sPhoneNb = ranking.getPhoneNumber(iRankFldIdx, i);
								
								if (sPhoneNb.length() < 9)
									Settings.m_ppszListMsg[i*2] = sPhoneNb;
								else
									Settings.m_ppszListMsg[i*2] = sPhoneNb.substring(0, 9);
								
								switch (iRankingKind) {
								case NORMAL_RANKING :
									Settings.m_ppszListMsg[i*2+1] = "" + Math.min(9999, ranking.getValue(iRankFldIdx, i, 0)) + " W "
														+ Math.min(9999, ranking.getValue(iRankFldIdx, i, 1)) + " L";
									break;
								case SEASON_RANKING :
									Settings.m_ppszListMsg[i*2+1] = "" + Math.min(9999, ranking.getValue(iRankFldIdx, i, 0)) + " W";
									break;
								case RAISE_P_RANKING : case RAISE_B_RANKING :
									Settings.m_ppszListMsg[i*2+1] = "" + Math.min(9999, ranking.getValue(iRankFldIdx, i, 0));
									break;
								}									
							} else {
								Settings.m_ppszListMsg[i*2] = "";
								Settings.m_ppszListMsg[i*2+1] = "";
							}						
						}
						MenuView.drawLoading( 100 );
						
						// Slots 20 and 21 hold the player's own rank and record. The raise kinds
						// read iRaiseFame[kind-2], so kind 2 uses index 0 and kind 3 uses index 1.
						Settings.m_ppszListMsg[10*2] = "MY RANK " + iMyRanking;
						
						switch (iRankingKind) {
						case NORMAL_RANKING :
							Settings.m_ppszListMsg[10*2+1] = "" +  Settings.iWin+" W " + Settings.iLose +" L";
							break;
						case SEASON_RANKING :
							Settings.m_ppszListMsg[10*2+1] = "" +  Settings.iTeamRecord[Settings.iSeasonTeam]+" W";
							break;
						case RAISE_P_RANKING : case RAISE_B_RANKING :
							Settings.m_ppszListMsg[10*2+1] = "" + Settings.iRaiseFame[iRankingKind-2];
							break;	
						}
						bRet = true;
					}
				}
			}
		} catch (Exception e) {
		}
	
		closeRanking();
		return bRet;
	}
	
	/**
	 * Does nothing when no connection is open, so calling it several times is harmless.
	 */
	private void closeRanking() {
		if( ranking != null ) {	
			ranking.close();
			ranking = null;
			isConnectionClosed = true;
		}
	}
	
	/**
	 * Needs an open ranking connection. Fields are written in a fixed order: a 12-character phone
	 * string, season flags, the byte 32 and 128 trade bytes, the byte 39 and 156 team bytes
	 * (zero-padded when TEAM_DATA is shorter), two raise blocks, then the raise statistics. Any
	 * exception returns false.
	 */
	public boolean sendNetworkData( ) {
		boolean bRet = false;
		try {
			ranking.initNetworkDataPacket();
			ranking.writeString(Settings.sPhoneNumber, 12);
			
			ranking.writeByte((byte)(Settings.bHasSeasonMode ? 1 : 0));
			ranking.writeByte((byte)Settings.iSeasonTeam);

			ranking.writeByte((byte)32);
			for (int i=0; i<128; ++i)
				ranking.writeByte(Settings.TRADE_DATA[i]);
			
			ranking.writeByte((byte)39);
			for (int i=0; i<156; ++i) {
				if (i < Settings.TEAM_DATA.length)
					ranking.writeByte(Settings.TEAM_DATA[i]);
				else
					ranking.writeByte((byte)0);		// for over than TEAM_DATA.length
			}
			
			for (int i=0; i<2; ++i) {
				ranking.writeByte((byte)(Settings.bHasRaiseMode[i] ? 1 : 0));
				ranking.writeByte((byte)Settings.iRaiseTeam[i]);
				ranking.writeByte((byte)Settings.iRaiseOrder[i]);
				ranking.writeByte((byte)(Settings.bRaiseLeft[i] ? 1 : 0));
				
				ranking.writeShort((short)Settings.iRaiseIdx[i]);
				ranking.writeString(Settings.sRaiseName[i], 6);
				
				for (int j=0; j<3; ++j)
					ranking.writeByte((byte)Settings.iRaiseItem[i][j]);
				
				for (int j=0; j<3; ++j)
					ranking.writeShort((short)(byte)Settings.iRaiseAbil[i][j]);
			}
			
			ranking.writeShort((short)Settings.iRaiseWin);
			ranking.writeShort((short)Settings.iRaiseLose);
			ranking.writeShort((short)Settings.iRaiseSave);
			ranking.writeShort((short)Settings.iRaiseOuts);
			ranking.writeShort((short)Settings.iRaiseEr);
			ranking.writeByte((byte)(Settings.bRaiseUnder ? 1 : 0));
			
			ranking.writeByte((byte)Settings.iRaisePosition);
			ranking.writeShort((short)Settings.iRaiseAtBat);
			ranking.writeShort((short)Settings.iRaiseHit);
			ranking.writeShort((short)Settings.iRaiseRBI);
			ranking.writeShort((short)Settings.iRaiseHr);
			ranking.writeByte((byte)(Settings.bRaiseSlugger ? 1 : 0));
			
			if (ranking.flushNetworkDataPacket())
				bRet = true;
		} catch (Exception e) {}
		
		return bRet;
	}

	@Override
	void setTouchInfo(int x, int y) {
	}
	
	/**
	 * Runs a blocking network exchange, and isSuccessed records its result for the calling view.
	 */
	@Override
	void load() {
		// G_RANKING_ID_CHECK selects the name check instead of a ranking list.
		if (iRankingKind == G_RANKING_ID_CHECK) {
			isSuccessed = checkUserID();
		} else {
			isSuccessed = getRankingData();
		}
	}
	
	@Override
	void draw() {
	}
	
	@Override
	void releaseRes() {
	}
	
	@Override
	void loadRes() {
	}
}
