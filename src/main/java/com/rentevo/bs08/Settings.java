/*
 * Holds the game's options, season, trade, roster, two raise slots and in-progress match state in
 * static fields, and packs them into fixed-size byte records, one private file per record.
 * saveGameData always writes the option record first, then the records picked by bits of
 * nSaveType. loadGameData reads the option record and then the records picked by its own bits,
 * rebuilding derived state such as team abilities, attacking side, time zone and match flags.
 * Every record ends with a byte holding the wrapping sum of all earlier bytes. A Settings instance
 * must be built first, because writeFile and readFile open files through the static context it
 * sets.
 */
package com.rentevo.bs08;

import android.content.Context;

import com.rentevo.bs08.gvl.GVStatic;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.Random;

//##############################################################################
// Settings Class
//##############################################################################
public class Settings implements GVStatic {
	//***********************************************************
	// Inner Parameters
	//***********************************************************
	private static Context context;
	
	/**
	 * Difficulty levels held in iDifficulty and stored as byte 13 of the option record.
	 */
	public static final int EASY   = 0;
	public static final int NORMAL = 1;
	public static final int HARD   = 2;
	
	public static final int DUMMY_LEN = 1;
	public static final int OPT_MENU_BTN_SIZE_SOUND = 2;
	public static final int RAISE_DUMMY_IDX = 300;
	public static final int RUNNER_NB = 4;
	
	public static int iDifficulty 	 = NORMAL;
	public static int iSoundVolume 	 = 1;
	public static boolean bVibrationEnable = true;
	
	public static int iGameSpeed = 3;
	
	/**
	 * Record sizes in bytes, each including the trailing checksum byte.
	 */
	public static final int OPTION_LEN 				= 24;
	public static final int SEASON_TRADE_LEN 		= 129;
	public static final int SEASON_INFO_LEN 		= 34;
	public static final int RAISE_INFO_LEN 			= 54;
	public static final int GAME_ALL_LEN 			= 69;
	
	public static final int OPTION_SAVE_POS 		= 0;
	/**
	 * These offsets lay the records end to end in one layout: season info at 24, trade at 58,
	 * players at 187, pitcher raise at 494, batter raise at 548, normal game at 602, season game
	 * at 671.
	 */
	public static final int SEASON_INFO_SAVE_POS 	= OPTION_SAVE_POS + OPTION_LEN;
	public static final int SEASON_TRADE_SAVE_POS 	= SEASON_INFO_SAVE_POS + SEASON_INFO_LEN;
	public static final int SEASON_PLAYER_SAVE_POS 	= SEASON_TRADE_SAVE_POS + SEASON_TRADE_LEN;
	/**
	 * The player record stores PRE_TEAM_DATA then TEAM_DATA, so SEASON_PLAYER_LEN is 153*2+1 = 307
	 * with the checksum last.
	 */
	public static byte[] TEAM_DATA 					= new byte[153];
	public static byte[] PRE_TEAM_DATA 				= new byte[153];
	public static final int SEASON_PLAYER_LEN 		= TEAM_DATA.length*2 + 1;				
	/**
	 * Works out to 307 + 187 + 54*2 + 69*2 = 740, the end of the season game record at 671 + 69.
	 */
	public static final int TOTAL_SAVE_LEN 			= SEASON_PLAYER_LEN + SEASON_PLAYER_SAVE_POS + RAISE_INFO_LEN*2 + GAME_ALL_LEN*2;
																													
	public static final int P_RAISE_INFO_SAVE_POS 	= SEASON_PLAYER_LEN + SEASON_PLAYER_SAVE_POS;
	public static final int B_RAISE_INFO_SAVE_POS 	= P_RAISE_INFO_SAVE_POS + RAISE_INFO_LEN;
	public static final int NORMAL_GAME_SAVE_POS 	= B_RAISE_INFO_SAVE_POS + RAISE_INFO_LEN;
	public static final int SEASON_GAME_SAVE_POS 	= NORMAL_GAME_SAVE_POS + GAME_ALL_LEN;
	
	public  static final int RUNNER_INFO_LENGTH = 9;
	static final int SIZE_LIST_MSG = 35;
	
	/**
	 * Live match state; bMyAttack, bMyDefense, iAttacker and iDefender are not stored but derived
	 * from iAttackInning and iInningCnt on load.
	 */
	public static int iInningCnt 				= 0;
	public static int iInning 					= 0;
	public static int iAttackInning 			= 0;
	public static boolean bMyAttack 			= false;
	public static boolean bMyDefense 			= false;		
	public static int iAttacker 				= 0;
	public static int iDefender 				= 0;
	public static int iGameType 				= 0;
	
	public static int iWin = 0;
	public static int iLose = 0;
	public static int iKoreanWinNb = 0;
	
	public static boolean bSeasonDidEvent = false;
	public static boolean bSeasonDidAllStar = false;
	public static int iSeasonTeam = 0;
	public static int iSeasonTeamSeq = 0;
	public static int iSeasonState = 0;
	public static int iPennantGameNb = 0;
	public static int iRecentGame = -1;
	public static byte currentPitcherType = 0;
	public static byte currentBatterType = 0;
	
	/**
	 * Two-slot arrays here and below are indexed by raise type 0 or 1, which also selects file
	 * baseball2008_5 or baseball2008_6.
	 */
	public static boolean[] bHasRaiseMode = new boolean[]{false,false};
	public static boolean[] bRaiseDidEvent = new boolean[]{false,false};
	
	public static int transitIState;
	public static int transitINextState;
	
	public static boolean bHasSeasonMode = false;
	public static boolean bRaiseSeeEnding = false;
	public static boolean isContinueGame = false;
	
	public static String sChannelName = "";
	public static String sPhoneNumber = "";
	
	public static int iRaiseType = 0;
	public static int m_nRaiseResetType = 0;
	
	public static int[] iTeamRecord = new int[8];
	public static int iPostWin = 0;
	public static int iPostLose = 0;
	public static int iPostGameNb = 0;
	
	public static int[][] iPostTeam = new int[4][2];
	
	public static boolean[] bAIDidTrade = new boolean[2];
	public static int iSeasonMoney = 0;
	public static int iSeasonMorale = 100;
	public static int[] iAITradeTiming = new int[2];
	
	/**
	 * One byte shorter than SEASON_TRADE_LEN so the copied data plus the checksum byte fill the
	 * 129-byte trade record exactly.
	 */
	public static byte[] TRADE_DATA = new byte[SEASON_TRADE_LEN - 1];
	
	public static boolean[] bRaiseLeft = new boolean[2];
	public static int[] iRaiseTeam = new int[]{0,0};
	public static int[] iRaiseYear = new int[]{0,0};
	public static int[] iRaiseGameNb = new int[]{0,0};
	public static int[] iRaiseFame = new int[]{0,0};
	public static int[] iRaiseMoney = new int[]{0,0};
	public static int[] iRaiseSalary = new int[]{0,0};
	public static int[] iRaiseMorale = new int[]{0,0};
	public static int[] iRaiseIdx = new int[]{RAISE_DUMMY_IDX, RAISE_DUMMY_IDX};
	public static int[] iRaiseOrder = new int[]{0,0};
	public static String[] sRaiseName = new String[]{"PLAYER","PLAYER"};
	public static int[][] iRaiseItem = new int[2][3];
	public static int[][] iRaiseAbil = new int[2][3];
	public static boolean[][] bRaiseSubItem = new boolean[2][7];
	
	/**
	 * These counters are single copies shared by both raise slots: slot 0 saves and reloads the
	 * win to position fields, slot 1 the RBI to slugger fields.
	 */
	public static int iRaiseWin = 0;
	public static int iRaiseLose = 0;
	public static int iRaiseSave = 0;
	public static int iRaiseOuts = 0;	
	public static int iRaiseEr = 0;
	public static boolean bRaiseUnder = false;
	public static int iRaisePosition = 0;
	
	public static int iRaiseRBI = 0;
	public static int iRaiseHit = 0;
	public static int iRaiseAtBat = 0;
	public static int iRaiseHr = 0;
	public static boolean bRaiseSlugger = false;
	
	public static int iRaiseEstimate = 0;
	public static int iRaiseGamePoint = 0;
	
	/**
	 * Indexed by nGameType when the game record is saved or loaded.
	 */
	public static boolean[] bGameEnd = new boolean[]{true,true,true};
	public static int[] iTeam = new int[2];
	public static int[] iCurBatter = new int[2];
	public static int[] iCurPitcher = new int[2];
	
	public static int[] iBatterChangeLog = new int[2];
	public static int[] iPitcherChangeLog = new int[2];
	public static int[] iPitchingNb = new int[2];
	public static int[] iSuperBallNb = new int[2];
	
	/**
	 * Runs per inning, first index inning 0 to 8, second index side 0 or 1.
	 */
	public static int[][] iScore = new int[9][2];
	public static int[] iTotalScore = new int[2];
	
	public static int[][] iSplayer = new int[2][2];
	public static int[] iSBatterOrder = new int[2];
	
	public static int iRunnerNb = 0;
	
	/**
	 * Only the first three rows and only columns 2, 5 and 8 go into the game record.
	 */
	public static int[][] runnerInfo = new int[RUNNER_NB][RUNNER_INFO_LENGTH];
	public static int[] iSeasonRanking = new int[8];
	public static int[] iSeasonTeamAbil = new int[8];
	
	public static int iCPitcherAppearInn = 0;
	public static int iCPitcherRegulationInn = 0;
	public static int iWinningPitcher = 0;
	public static int iLosingPitcher = 0;
	public static int iStartingPitcher = 0;
	
	public static int iStadium = 0;
	public static int iTimeZone = 0;
	
	public static int iSPitcherDisappearInn = 0;
	
	public static int iStrikeCnt = 0;
	public static int iBallCnt = 0;
	public static int iOutCnt = 0;
	
	public static boolean bRivalMatch = false;
	public static boolean bAllStarMatch = false;

	/**
	 * Entries are separated by '|'; a single space marks an empty line.
	 */
	public static String keyHelp = "AIM: 2/W,4/A,6/D,8/X|THROW: OK/ENTER,5/S|PITCH TYPE: 2/W,4/A,5/S,6/D,8/X|CHANGE PITCHER: BACK|" +
									"PICKOFF: 7/Z,0/SPACE,9/C|HIT: OK/ENTER,5/S|STEAL: 1/Q,2/W,3/E|BUNT: 7/Z,0/SPACE,9/C|" +
									"CHANGE BATTER: BACK|MOVE BATTER: 4/A,6/D| | |ADVANCE RUNNER: 2/W,4/A,8/D|RETURN RUNNER: 1/Q,3/E,7/Z|" +
									"SLIDE: OK/ENDTER,5/S|RETURN ALL: BACK|ADVANCE ALL: 0/SPACE|THROW: 2/W,4/A,6/D,8/X|JUMP: AUTO|SLIDE: AUTO";
	public static String[] keyHelpTitle = {
		"- PITCHING -",
		"- BATTING -",
		"- ON BASE -",
		"- FIELDING -"
	};
	
	/**
	 * Sized for two strings per list entry, 70 in all, against 35 index and entry slots.
	 */
	static String[] m_ppszListMsg = new String[SIZE_LIST_MSG*2];
	static int[] m_pnListIdx  = new int[SIZE_LIST_MSG];
	static int[] m_pnEntryPS = new int[SIZE_LIST_MSG];
	
	public static byte[] PLAYER_TYPE = {
				0,0,1,2,0,0,0,0,
				10,2,0,10,1,0,0,0,
				2,1,10,0,0,12,0,1,
				10,0,0,0,0,0,10,2,
				0,11,0,10,0,11,0,0,
				0,1,0,0,0,12,12,0,
				0,1,0,10,0,0,1,0,
				0,10,2,0,0,2,1,10,
				1,0,0,0,10,1,0,0,
				0,1,0,10,2,1,0,0,
				0,11,2,0,12,2,0,10,
				0,10,0,0,0,10,0,0,
				0,10,2,0,0,11,0,0,
				0,0,0,0,0,0,0,0,
				1,10,0,0,1,0,0,0,
				0,1,0,10,0,0,0,1,
				10,0,0,0,0,1,0,0,
				0,1,0,0,1,0,0,10,
				0,0,0,1,0,0,0,11,
				0,0,0,0,0,0,1,10,
				0,0,0,0,0,10,0,0,
				0,0,0,0,0,0
	};
	
	public static String demoMessage1 = "WELCOME TO BASEBALL SUPERSTARS 2008!|" +
										"GET READY FOR BASEBALL ACTION AT ITS BEST!| |" +
										"PRESS ANY KEY TO CONTINUE.";
	public static String demoMessage2 = "THANKS FOR PLAYING BASEBALL SUPERSTARS 2008!| |" +
										"TO PLAY MORE, PLEASE VISIT| |" +
										"WWW.PLAYFORGE.EXAMPLE | |" +
										"IF YOU WANT TO START OVER, PLEASE RESET ALL SEASON AND MY LEAGUE DATA FROM THE OPTION MENU.| |" +
										"WOULD YOU LIKE TO SEE MORE PLAYFORGE'S GAMES IN THE ANDROID MARKET?";
	public static String demoMessage3 = "THIS FEATURE IS ONLY AVAILABLE IN THE FULL VERSION OF BASEBALL SUPERSTARS 2008. | |" +
										"YOU CAN DOWNLOAD THE FULL VERSION FROM HANDANGO.COM AND CONTINUE TO PLAY WITH ALL YOUR DATA INTACT.";	
	
	//***********************************************************
	// Constructor
	//***********************************************************
	public Settings(Context _context) {
		// Stored statically so the static file helpers can reach it; saving or loading before this
		// runs fails on a null context.
		context = _context;
	}
	
	/**
	 * Returns 0 on success and -1 on the first exception, a failed write among them. Records
	 * already written before a failure stay on disk.
	 */
	public static int saveGameData(int nSaveType, int nGameType) {		
		// Returns 0 on success and -1 on the first exception; records written before a failure
		// stay on disk.
		byte[] rsData;
		int i,j;

		try {			
			// save sound, viberation
			rsData = new byte[OPTION_LEN];
			
			// Numbers up to 16383 are split into a high and a low 7-bit byte; for example iWin 300
			// gives 300>>7 = 2 and 300&0x7f = 44, and loading rebuilds (2<<7)|44 = 300.
			rsData[0] = (byte)((iWin>>7) & 0x7f);
			rsData[1] = (byte)(iWin & 0x7f);
			rsData[2] = (byte)((iLose>>7) & 0x7f);
			rsData[3] = (byte)(iLose & 0x7f);
			rsData[4] = (byte)iSoundVolume;
			rsData[5] = (byte)(bVibrationEnable?1:0); 
			rsData[6] = (byte)iGameSpeed;
			rsData[7] = (byte)((iKoreanWinNb>>7) & 0x7f);
			rsData[8] = (byte)(iKoreanWinNb & 0x7f);
			rsData[9] = (byte)iRecentGame;
			rsData[10] = (byte)(bHasSeasonMode?1:0);
			rsData[11] = (byte)(bHasRaiseMode[0]?1:0);
			rsData[12] = (byte)(bHasRaiseMode[1]?1:0);
			rsData[13] = (byte)iDifficulty;
			rsData[14] = (byte)(bRaiseSeeEnding?1:0);
			// Bytes 15 to 22 hold the name, padded with spaces; a name longer than nine bytes
			// makes arraycopy throw, so the method returns -1 before any file is written.
			byte[] byteName = sPhoneNumber.getBytes();
			System.arraycopy(byteName, 0, rsData, 15, byteName.length);
			for(i = 15+byteName.length; i < rsData.length-1; i++) rsData[i] = 32;
			
			// The checksum is the byte sum of bytes 0 to 22, wrapping on overflow, stored in byte
			// 23.
			for(i = 0; i < rsData.length-1; i++) {
				rsData[rsData.length-1] += rsData[i];
			}
			
			writeFile("baseball2008_1", rsData);
			
			// Bit 0x02 writes season info, 0x04 trade data, 0x08 the player tables, 0x10 one raise
			// slot, 0x40 the game record; 0x7f sets all of them.
			if((nSaveType & 0x02) != 0) {
				
				rsData = new byte[SEASON_INFO_LEN];
				rsData[0] =  (byte)(bSeasonDidEvent?1:0);
				rsData[1] =  (byte) iSeasonTeam;
				rsData[2] =  (byte) iSeasonState;
				rsData[3] =  (byte) ((iSeasonTeamSeq >> 7) & 0x7f);
				rsData[4] =  (byte) (iSeasonTeamSeq & 0x7f);
				rsData[5] =  (byte) iPennantGameNb;
				rsData[6] =  (byte) iPostWin;
				rsData[7] =  (byte) iPostLose;
				rsData[8] =  (byte) iPostGameNb;
				
				// Eight team records fill bytes 9 to 16, then four pairs of post-season teams fill
				// 17 to 24.
				for(i = 0; i < iTeamRecord.length; i++) rsData[9+i] = (byte) iTeamRecord[i];
				for(i = 0; i < 4; i++) {
					rsData[17+(i*2)] = (byte) iPostTeam[i][0];
					rsData[17+(i*2)+1] = (byte) iPostTeam[i][1];
				}
				
				// Money uses the same 7-bit split as the option record, so values above 16383 lose
				// their upper bits.
				rsData[25] = (byte) ((iSeasonMoney >> 7) & 0x7f);
				rsData[26] = (byte) (iSeasonMoney & 0x7f);
				rsData[27] = (byte) iSeasonMorale;
				
				rsData[28] = (byte) iAITradeTiming[0];
				rsData[29] = (byte) iAITradeTiming[1];
				rsData[30] = (byte) (bAIDidTrade[0]?1:0);
				rsData[31] = (byte) (bAIDidTrade[1]?1:0);
				rsData[32] = (byte)(bSeasonDidAllStar?1:0);
				
				for(i = 0; i < rsData.length-1; i++) {
					rsData[rsData.length-1] += rsData[i];
				}
				
	
				writeFile("baseball2008_2", rsData);
			}
			
			if((nSaveType & 0x04) != 0) {
				
				// Each trade byte is copied and added to the checksum in the same pass.
				rsData = new byte[SEASON_TRADE_LEN];
				for(i = 0; i < rsData.length-1; i++) {
					rsData[i] = TRADE_DATA[i];
					rsData[rsData.length-1] += rsData[i];
				}
				
				writeFile("baseball2008_3", rsData);
			}
			
			if((nSaveType & 0x08) != 0) {
				
				// PRE_TEAM_DATA fills bytes 0 to 152 and TEAM_DATA bytes 153 to 305, with byte 306
				// summing both.
				rsData = new byte[SEASON_PLAYER_LEN];
				for(i = 0; i < PRE_TEAM_DATA.length; i++) {
					rsData[i] = PRE_TEAM_DATA[i];
					rsData[rsData.length-1] += rsData[i];
				}
				for(i = 0; i < TEAM_DATA.length; i++) {
					rsData[PRE_TEAM_DATA.length + i] = TEAM_DATA[i];
					rsData[rsData.length-1] += rsData[PRE_TEAM_DATA.length + i];
				}
				
				writeFile("baseball2008_4", rsData);
			}
			
			// A raise record needs a real slot, so 0x10 is ignored when nGameType is -1; a full
			// 0x7f save writes both slots regardless of nGameType.
			if((nGameType != -1 && (nSaveType & 0x10) != 0) || (nSaveType == 0x7f)) {
				
				int nLoopCnt = 1;
				
				// With 0x7f the loop index is used as the raise type, so slot 0 and then slot 1
				// are written.
				if(nSaveType == 0x7f) nLoopCnt = 2;
				
				for(i = 0; i < nLoopCnt; i++) {
					int nRaiseType = 0;
					
					if(nSaveType == 0x7f) nRaiseType = i;
					else nRaiseType = nGameType;
					
					rsData = new byte[RAISE_INFO_LEN];
					// Fame, money, salary and the index use the 7-bit split; the name takes bytes
					// 15 to 24, padded with spaces, and is read back as ten bytes then trimmed.
					rsData[0] = (byte)(bRaiseDidEvent[nRaiseType]?1:0);
					rsData[1] = (byte)iRaiseYear[nRaiseType];
					rsData[2] = (byte)iRaiseGameNb[nRaiseType];
					rsData[3] = (byte)((iRaiseFame[nRaiseType]>>7) & 0x7f);
					rsData[4] = (byte)(iRaiseFame[nRaiseType] & 0x7f);
					rsData[5] = (byte)((iRaiseMoney[nRaiseType]>>7) & 0x7f);
					rsData[6] = (byte)(iRaiseMoney[nRaiseType] & 0x7f);
					rsData[7] = (byte)((iRaiseSalary[nRaiseType]>>7) & 0x7f);
					rsData[8] = (byte)(iRaiseSalary[nRaiseType] & 0x7f);
					rsData[9] = (byte)iRaiseMorale[nRaiseType];
					rsData[10] = (byte)iRaiseTeam[nRaiseType];
					rsData[11] = (byte)iRaiseOrder[nRaiseType];
					rsData[12] = (byte)(bRaiseLeft[nRaiseType]?1:0);
					rsData[13] = (byte)((iRaiseIdx[nRaiseType]>>7) & 0x7f);
					rsData[14] = (byte)(iRaiseIdx[nRaiseType] & 0x7f);
					
					byteName = sRaiseName[nRaiseType].getBytes();
					System.arraycopy(byteName, 0, rsData, 15, byteName.length);
					for(j = 15+byteName.length; j < 15+10; j++) rsData[j] = 32;
					
					for(j = 0; j < 3; j++) rsData[25+j] = (byte)iRaiseItem[nRaiseType][j];
					for(j = 0; j < 3; j++) {
						rsData[28+(j*2)] = (byte)((iRaiseAbil[nRaiseType][j]>>7) & 0x7f);
						rsData[28+(j*2)+1] = (byte)(iRaiseAbil[nRaiseType][j] & 0x7f);
					}
					
					// Bytes 34 to 45 hold slot 0's win, loss, save, outs and ER counters plus two
					// flags, while slot 1 uses bytes 34 to 42 for its own counters; the shared
					// fields are written whatever the other slot holds.
					if(nRaiseType == 0) {
						rsData[34] = (byte)((iRaiseWin>>7) & 0x7f);
						rsData[35] = (byte)(iRaiseWin & 0x7f);
						rsData[36] = (byte)((iRaiseLose>>7) & 0x7f);
						rsData[37] = (byte)(iRaiseLose & 0x7f);
						rsData[38] = (byte)((iRaiseSave>>7) & 0x7f);
						rsData[39] = (byte)(iRaiseSave & 0x7f);
						rsData[40] = (byte)((iRaiseOuts>>7) & 0x7f);
						rsData[41] = (byte)(iRaiseOuts & 0x7f);
						rsData[42] = (byte)((iRaiseEr>>7) & 0x7f);
						rsData[43] = (byte)(iRaiseEr & 0x7f);
						rsData[44] = (byte)(bRaiseUnder?1:0);
						rsData[45] = (byte)iRaisePosition;
					}
					else {
						rsData[34] = (byte)((iRaiseAtBat>>7) & 0x7f);
						rsData[35] = (byte)(iRaiseAtBat & 0x7f);
						rsData[36] = (byte)((iRaiseHit>>7) & 0x7f);
						rsData[37] = (byte)(iRaiseHit & 0x7f);
						rsData[38] = (byte)((iRaiseRBI>>7) & 0x7f);
						rsData[39] = (byte)(iRaiseRBI & 0x7f);
						rsData[40] = (byte)((iRaiseHr>>7) & 0x7f);
						rsData[41] = (byte)(iRaiseHr & 0x7f);
						rsData[42] = (byte)(bRaiseSlugger?1:0);
					}
					
					// Seven sub-item flags fill bytes 46 to 52, leaving byte 53 for the checksum.
					for(j = 0; j < 7; j++) rsData[46+j] = (byte)(bRaiseSubItem[nRaiseType][j]?1:0);
					
					for(j = 0; j < rsData.length-1; j++) {
						rsData[rsData.length-1] += rsData[j];
					}
					
					if(nRaiseType == 0) writeFile("baseball2008_5", rsData);
					else writeFile("baseball2008_6", rsData);
				}
			}
			
			if((nSaveType & 0x40) != 0) {
				rsData = new byte[GAME_ALL_LEN];
				// A 0x7f save returns here after the raise records, so the game record is written
				// only when 0x40 is set without the full 0x7f mask.
				if (nSaveType == 127) return 0;
				
				// nGameType indexes bGameEnd, so it must be 0 to 2 here or the exception path
				// returns -1.
				rsData[0] = (byte) (bGameEnd[nGameType] == true ? 1:0);
				for(i = 0; i < 2; i++) {
					// Each side has a 21-byte block: side 0 uses bytes 1 to 21 and side 1 bytes 22
					// to 42, while the batter orders sit apart at bytes 66 and 67.
					rsData[1 + (i*21)] = (byte) iTeam[i];
					rsData[2 + (i*21)] = (byte) iCurBatter[i];
					rsData[3 + (i*21)] = (byte) iCurPitcher[i];
					// The batter change log keeps its low 24 bits across three full bytes;
					// 0x012345 is stored as 0x01, 0x23, 0x45 and reloaded with &0xff masks.
					rsData[4 + (i*21)] = (byte) ((iBatterChangeLog[i] >> 16) & 0xff);
					rsData[5 + (i*21)] = (byte) ((iBatterChangeLog[i] >> 8) & 0xff);
					rsData[6 + (i*21)] = (byte) (iBatterChangeLog[i] & 0xff);
					// Only the low eight bits of the pitcher change log are kept.
					rsData[7 + (i*21)] = (byte) (iPitcherChangeLog[i] & 0xff);
					rsData[8 + (i*21)] = (byte) iPitchingNb[i];
					rsData[9 + (i*21)] = (byte) iSuperBallNb[i];
					
					for(j = 0; j < 9; j++) rsData[10 + j + (i*21)] = (byte) iScore[j][i];
					
					rsData[19 + (i*21)] = (byte) iTotalScore[i];
					rsData[20 + (i*21)] = (byte) iSplayer[i][0];
					rsData[21 + (i*21)] = (byte) iSplayer[i][1];
					rsData[66 + i] = (byte) iSBatterOrder[i];
				}
				
				rsData[44] = (byte) iInning;
				rsData[45] = (byte) iInningCnt;
				rsData[46] = (byte) iAttackInning;
				rsData[47] = (byte) iRunnerNb;
				
				// Three runners take three bytes each at 48 to 56: columns 5, 2 and 8 of
				// runnerInfo.
				for(i = 0; i < 3; i++) {
					rsData[48 + (i*3)] = (byte) runnerInfo[i][5];
					rsData[49 + (i*3)] = (byte) runnerInfo[i][2];
					rsData[50 + (i*3)] = (byte) (runnerInfo[i][8] & 0xff);
				}
				
				rsData[57] = (byte) iStadium;
				rsData[58] = (byte) iStrikeCnt;
				rsData[59] = (byte) iBallCnt;
				rsData[60] = (byte) iOutCnt;
				
				rsData[61] = (byte) iWinningPitcher;
				rsData[62] = (byte) iLosingPitcher;
				rsData[63] = (byte) iStartingPitcher;
				rsData[64] = (byte) iCPitcherAppearInn;
				rsData[65] = (byte) iCPitcherRegulationInn;
				
				for(i = 0; i < rsData.length-1; i++) {
					rsData[rsData.length-1] += rsData[i];
				}
				
				// Game type 0 goes to baseball2008_7; any other value goes to baseball2008_8.
				if(nGameType == 0) writeFile("baseball2008_7", rsData);
				else writeFile("baseball2008_8", rsData);
			}
		} catch (Exception e) {
			// Any failure here, including the RuntimeException that writeFile throws, becomes -1.
			return -1;
		}

		return 0;
	}
	
	public static int loadGameData(int nSaveType, int nGameType) {
		byte[] rsData;
		int i, j;
		try {
			// readFile returns null on a failed open, so indexing rsData then throws and the
			// method returns -1.
			rsData = readFile("baseball2008_1");
			
			// Rebuilds the 7-bit split values; bytes are signed, but the saved bytes are all
			// masked to 0 to 127, so the values come back unchanged.
			iWin = (rsData[0]<<7)|rsData[1];
			iLose = (rsData[2]<<7)|rsData[3];
			iSoundVolume = rsData[4];
			bVibrationEnable = (rsData[5]==1);
			iGameSpeed = rsData[6];
			iKoreanWinNb = (rsData[7]<<7)|rsData[8];
			iRecentGame = rsData[9];
			bHasSeasonMode = (rsData[10]==1);
			bHasRaiseMode[0] = (rsData[11]==1);
			bHasRaiseMode[1] = (rsData[12]==1);
			iDifficulty = rsData[13];
			bRaiseSeeEnding = (rsData[14]==1);
			
			// Reads eight bytes from offset 15 and trims away the space padding written by
			// saveGameData.
			sPhoneNumber = (new String(rsData,15,8)).trim();
			
			// On load, bit 0x02 reads the season info, trade and player files together, 0x04 both
			// raise files, and 0x08 the game record for nGameType.
			if((nSaveType & 0x02) != 0) {
				rsData = readFile("baseball2008_2");
				
				bSeasonDidEvent = (rsData[0] == 1);
				iSeasonTeam = rsData[1];
				iSeasonState = rsData[2];
				iSeasonTeamSeq = (rsData[3] << 7) | rsData[4];
				iPennantGameNb  = rsData[5];
				iPostWin = rsData[6];
				iPostLose = rsData[7];
				iPostGameNb = rsData[8];
				
				for(i = 0; i < iTeamRecord.length; i++) iTeamRecord[i] = rsData[9+i];
				for(i = 0; i < 4; i++) {
					iPostTeam[i][0] = rsData[17+(i*2)];
					iPostTeam[i][1] = rsData[17+(i*2)+1];
				}
				
				iSeasonMoney = (rsData[25] << 7) | rsData[26];
				iSeasonMorale = rsData[27];
				
				iAITradeTiming[0] = rsData[28];
				iAITradeTiming[1] = rsData[29];
				bAIDidTrade[0] = (rsData[30]==1);
				bAIDidTrade[1] = (rsData[31]==1);
				bSeasonDidAllStar = (rsData[32]==1);
				
				// Team abilities are not stored; they are regenerated from the restored
				// iSeasonTeamSeq.
				Settings.setTeamAbility();
			}
			
			// Only the first 128 bytes are copied; the trade checksum byte is left in the buffer.
			if((nSaveType & 0x02) != 0) {
				rsData = readFile("baseball2008_3");
				
				for(i = 0; i < TRADE_DATA.length; i++) TRADE_DATA[i] = rsData[i];
			}
			
			if((nSaveType & 0x02) != 0) {
				rsData = readFile("baseball2008_4");
				
				for(i = 0; i < PRE_TEAM_DATA.length; i++) PRE_TEAM_DATA[i] = rsData[i];
				for(i = 0; i < TEAM_DATA.length; i++) TEAM_DATA[i] = rsData[PRE_TEAM_DATA.length + i];
			}
			
			// Both raise slots are always read together, the loop index choosing the file and
			// which shared counters are filled.
			if((nSaveType & 0x04) != 0) {
				for(i = 0; i < 2; i++) {
					if(i == 0) rsData = readFile("baseball2008_5");
					else rsData = readFile("baseball2008_6");
					
					bRaiseDidEvent[i] = (rsData[0]==1);
					iRaiseYear[i] = rsData[1];
					iRaiseGameNb[i] = rsData[2];
					iRaiseFame[i] = (rsData[3]<<7)|rsData[4];
					iRaiseMoney[i] = (rsData[5]<<7)|rsData[6];
					iRaiseSalary[i] = (rsData[7]<<7)|rsData[8];
					iRaiseMorale[i] = rsData[9];
					iRaiseTeam[i] = rsData[10];
					iRaiseOrder[i] = rsData[11];
					bRaiseLeft[i] = (rsData[12]==1);
					iRaiseIdx[i] = (rsData[13]<<7)|rsData[14];
					sRaiseName[i] = (new String(rsData,15,10)).trim();
					
					for(j = 0; j < 3; j++) iRaiseItem[i][j] = rsData[25+j];
					for(j = 0; j < 3; j++) iRaiseAbil[i][j] = (rsData[28+(j*2)]<<7)|rsData[28+(j*2)+1];
					
					if(i == 0) {
						iRaiseWin = (rsData[34]<<7)|rsData[35];
						iRaiseLose = (rsData[36]<<7)|rsData[37];
						iRaiseSave = (rsData[38]<<7)|rsData[39];
						iRaiseOuts = (rsData[40]<<7)|rsData[41];
						iRaiseEr = (rsData[42]<<7)|rsData[43];
						bRaiseUnder = (rsData[44]==1);
						iRaisePosition = rsData[45];
					}
					else {
						iRaiseAtBat = (rsData[34]<<7)|rsData[35];
						iRaiseHit = (rsData[36]<<7)|rsData[37];
						iRaiseRBI = (rsData[38]<<7)|rsData[39];
						iRaiseHr = (rsData[40]<<7)|rsData[41];
						bRaiseSlugger = (rsData[42]==1);
					}
					
					for(j = 0; j < 7; j++) bRaiseSubItem[i][j] = (rsData[46+j]==1);
				}
			}
			
			// nGameType picks the file as in saveGameData and also indexes bGameEnd.
			if((nSaveType & 0x08) != 0) {
				if(nGameType == 0) rsData = readFile("baseball2008_7");
				else rsData = readFile("baseball2008_8");

				bGameEnd[nGameType] = (rsData[0] == 1);
				for(i = 0; i < 2; i++) {
					iTeam[i] = rsData[1 + (i*21)];
					iCurBatter[i] = rsData[2 + (i*21)];
					iCurPitcher[i] = rsData[3 + (i*21)];
					// The masks undo Java's byte sign extension, rebuilding the 24-bit log from
					// three unsigned bytes.
					iBatterChangeLog[i] = ((rsData[4 +(i*21)]&0xff)<<16) | ((rsData[5 + (i*21)]&0xff)<<8) | (rsData[6 + (i*21)]&0xff);
					iPitcherChangeLog[i] = (rsData[7 + (i*21)]&0xff);
					iPitchingNb[i] = rsData[8 + (i*21)];
					iSuperBallNb[i] = rsData[9 + (i*21)];
					
					for(j = 0; j < 9; j++) iScore[j][i] = rsData[10 + j + (i*21)];
					
					iTotalScore[i] = rsData[19 + (i*21)];
					iSplayer[i][0] = rsData[20 + (i*21)];
					iSplayer[i][1] = rsData[21 + (i*21)];
					iSBatterOrder[i] = rsData[66 + i];
				}
				
				iInning = rsData[44];
				iInningCnt = rsData[45];
				iAttackInning = rsData[46];
				
				// Side 0 attacks when iAttackInning equals iInningCnt; otherwise side 1 attacks
				// and side 0 defends.
				if(iAttackInning == iInningCnt) {
					bMyAttack = true;
					bMyDefense = false;
					iAttacker = 0;
					iDefender = 1;
				}
				else {
					bMyAttack = false;
					bMyDefense = true;
					iAttacker = 1;
					iDefender = 0;
				}
				
				iRunnerNb = rsData[47];
				
				// Besides the three saved columns, columns 3, 6 and 7 of each runner are reset to
				// 0, 0 and -1.
				for(i = 0; i < 3; i++) {
					runnerInfo[i][5] = rsData[48 + (i*3)];
					runnerInfo[i][2] = rsData[49 + (i*3)];
					runnerInfo[i][8] = rsData[50 + (i*3)];
					runnerInfo[i][3] = 0;
					runnerInfo[i][6] = 0;
					runnerInfo[i][7] = -1;
				}
				
				iStadium = rsData[57];
				iStrikeCnt = rsData[58];
				iBallCnt = rsData[59];
				iOutCnt = rsData[60];
				
				iWinningPitcher = rsData[61];
				iLosingPitcher = rsData[62];
				iStartingPitcher = rsData[63];
				iCPitcherAppearInn = rsData[64];
				iCPitcherRegulationInn = rsData[65];
				
				// Seconds since the epoch modulo one day, divided by 3600, give the UTC hour 0 to
				// 23.
				long lTime = System.currentTimeMillis()/1000;
			    int hour = (int)(lTime%(24*60*60)/3600);
			    
			    // Shifts the hour by nine and wraps at 24; for example UTC hour 10 becomes 19.
			    hour = (hour+9)%24;
			    
			    // Stadium 3 forces time zone 3; otherwise hours 6 to 16 give 0, 17 to 20 give 1,
			    // and the rest give 2, so hour 19 gives 1.
			    if(iStadium == 3) iTimeZone = 3;
			    else if(hour >= 6 && hour <= 16) iTimeZone = 0;
			    else if(hour > 16 && hour <= 20) iTimeZone = 1;
			    else iTimeZone = 2;
			    
			    if(iAttackInning == iInningCnt) {
					bMyAttack = true;
					bMyDefense = false;
					iAttacker = 0;
					iDefender = 1;
				}
				else {
					bMyAttack = false;
					bMyDefense = true;
					iAttacker = 1;
					iDefender = 0;
				}
			    
			    bRivalMatch = false;
			    bAllStarMatch = false;
			    
			    // Team id 8 in slot 1 marks an all-star match.
			    if(iTeam[1] == 8) bAllStarMatch = true;
			    
				// The rival flag is rebuilt from the two restored team ids, not stored in the
				// record.
				bRivalMatch = Settings.isRivalBattle(Settings.iTeam[0], Settings.iTeam[1]);
			}
		} catch (Exception e) {
			return -1;
		}
		
		// Success returns 1, unlike saveGameData's 0.
		return 1;
	}
	
	public static void setTeamAbility() {
		// Seeding with iSeasonTeamSeq makes the same sequence always yield the same eight
		// abilities, each reduced modulo 1000.
		Random ran = new Random(iSeasonTeamSeq);
		for(int i = 0; i < 8; i++) {
			iSeasonTeamAbil[i] = Math.abs(ran.nextInt())%1000;
		}
	}
	
	public static boolean isRivalBattle(int iTeam1, int iTeam2) {
		boolean bRet = false;
		int rivalValue = 0;
		
		// Orders the pair so the larger id is the tens digit; teams 2 and 5 give 52 in either
		// order.
		if(iTeam1 > iTeam2) rivalValue = (iTeam1*10)+iTeam2;
		else rivalValue = (iTeam2*10)+iTeam1;
		
		// The pair counts as a rivalry if its value matches one of the four entries
		// COMMON_CONST[68] to COMMON_CONST[71].
		for(int i = 0; i < 4; i++) {
			if(COMMON_CONST[68+i] == rivalValue) {
				bRet = true;
				break;
			}
		}
		
		return bRet;
	}
	
	/**
	 * Restores one raise slot to starting values; nRaiseType must be 0 or 1, matching the two-slot
	 * arrays.
	 */
	public static void resetRaiseData(int nRaiseType) {
		bRaiseLeft[nRaiseType] = false;
		bRaiseDidEvent[nRaiseType] = false;
		bHasRaiseMode[nRaiseType] = false;
		
		// Year 1, money and salary 5, morale 100 and RAISE_DUMMY_IDX match the field initializers;
		// items become -1.
		iRaiseYear[nRaiseType] = 1;
		// iRaiseGamePoint is a single shared value, so resetting either slot clears it.
		Settings.iRaiseFame[nRaiseType] = Settings.iRaiseGameNb[nRaiseType] = Settings.iRaiseGamePoint = 0;
		Settings.iRaiseSalary[nRaiseType] = Settings.iRaiseMoney[nRaiseType] = 5;
		iRaiseMorale[nRaiseType] = 100;
		iRaiseTeam[nRaiseType] = 0;
		iRaiseIdx[nRaiseType] = RAISE_DUMMY_IDX;
		iRaiseOrder[nRaiseType] = 0;
		
		for(int j = 0; j < 3; j++) { 
			iRaiseAbil[nRaiseType][j] = 0; 
			iRaiseItem[nRaiseType][j] = -1; 
		}
		
		for(int j = 0; j < 7; j++) bRaiseSubItem[nRaiseType][j] = false;
		
		sRaiseName[nRaiseType] = "PLAYER";
		
		// Only the shared counters that belong to this slot's kind are cleared, leaving the other
		// slot's counters as they are.
		if(nRaiseType == 0) {
			Settings.iRaisePosition = 0;
			iRaiseEr = 0;
			Settings.iRaiseOuts = 0;
			Settings.iRaiseSave = 0;
			Settings.iRaiseLose = 0;
			Settings.iRaiseWin = 0;
			bRaiseUnder = false;
		}
		else {
			iRaiseRBI = 0;
			iRaiseHit = 0;
			iRaiseAtBat = 0;
			iRaiseHr = 0;
			bRaiseSlugger = false;
		}
	}
	
	/**
	 * Uses the context set by the constructor. MODE_PRIVATE replaces any existing file of the same
	 * name. The ".txt" suffix is added here and in readFile, so callers pass the bare name. A
	 * failed open or write is thrown on, so saveGameData returns -1.
	 */
	public static void writeFile(String fName, byte[] data) {
		// Opened in a try so the finally block can close the stream even after a failed write;
		// errors on close are ignored.
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(context.openFileOutput(fName+".txt", Context.MODE_PRIVATE));
			bos.write(data, 0, data.length);
			bos.flush();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		finally {
			try {
				if (bos != null) {
					bos.close();
				}
			}
			catch (Exception e) {

			}
		}
	}
	
	public static byte[] readFile(String fName){
		// Fixed 1024-byte buffer, large enough for every record here; bytes past the file's length
		// stay zero.
		byte[] rtn = new byte[1024];
		BufferedInputStream bis = null;
		
		try {
			bis = new BufferedInputStream(context.openFileInput(fName+".txt"));
			// A single read call fills the buffer from the start of the file.
			bis.read(rtn);
			bis.close();
		} catch (Exception e) {
			
			try {
				if(bis != null) { bis.close(); }
			} catch (Exception ee) {
				
			}
			
			// Any open or read error returns null, which loadGameData turns into -1 when it
			// indexes the result.
			rtn = null;
		}
		
		return rtn;
	}
}
