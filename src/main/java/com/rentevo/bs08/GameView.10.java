package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

/**
 * Holds the current batter and pitcher decoded from the packed player table, plus per-game and
 * per-inning state. It also drives sprite reloads when the player changes.
 */
public class GameView extends GView {
	public int i44Cnt;
	public int iHitCnt;
	public int iErCnt;
	public int iStrikeOutCnt;
	public int iRaiseStartInn;
	
	public GVSprite batterSprite;
	public GVSprite pitcherSprite;
	
	public int iBatterAvr;
	public int iBatterHr;
	public int iBatterRbi;
	public int iBatterSpd;
	public int iBatterSal;
	public boolean bBatterLeft;
	public boolean bBatterSuper;
	public String sBatterName;
	
	public int loadCount;
	
	// 특정 타자에 대한 SuperBall ICON 
	public int iSBatterType;
	
	public int iPitcherEra;
	public int iPitcherWin;
	public int iPitcherLost;
	public int iPitcherSave;
	public int iPitcherHp;
	public int iPitcherSpd;
	public int iPitcherCtr;
	public int iPitcherBallType;
	public int iPitcherSal;
	public boolean bPitcherLeft;
	public boolean bPitcherUnder;
	public boolean bPitcherSuper;
	public int iPitcherLimit;
	public String sPitcherName;
	
	boolean isLoadingPlayer;
	public int iState;
	
	public boolean bRaisePitcher;
	public boolean bRaiseBatter;
	
	public int iRaiseAtBatCnt;
	public int iRaiseHrAtBat;		// 홈런친 타석 (-1 : 없음)
	public boolean bRaiseSeriesHr;	// 연타석 홈런
	
	public boolean bNeedNextBatter;
	public boolean bNeedGameEnd;
	
	public int iSaveBallType;
	public int iSaveBallLocation;
	public int DEF_SAVE_BALL_TYPE;
	public int DEF_SAVE_BALL_LOCATION;
	
	public int[] iBallTypeOnKey;
	public int iPitcherBallTypeNb;
	
	public int[] SPLAYER_NB;
	public int[] iHitLog;
	
	GameCanvas canvas;

	public void setPlayer(int iPlayerIdx)		// 0 ~ 109 : 타자,  110 ~ : 투수
	{
		int iData;
		if ( iPlayerIdx < 110 )
		{
			// A batter record is 4 bytes, read little-endian with byte 0 lowest. Batter 2 starts
			// at byte 8.
			int iIdx = 0 + (0 + iPlayerIdx) * 4;

			iData = 0;
			iData = ((GameCanvas.PLAYER_DATA[iIdx + 3]) & 0xFF);
			iData = iData << 8;
			iData = iData | ((GameCanvas.PLAYER_DATA[iIdx + 2] )& 0xFF);
			iData = iData << 8;
			iData = iData | ((GameCanvas.PLAYER_DATA[iIdx + 1] )& 0xFF);
			iData = iData << 8;
			iData = iData | ((GameCanvas.PLAYER_DATA[iIdx] )& 0xFF);

			bRaiseBatter = iPlayerIdx == Settings.iRaiseIdx[1];

			if (bRaiseBatter ) 
			{
				bBatterSuper = false;
				bBatterLeft = Settings.bRaiseLeft[1];
				iBatterAvr = getAvr( Settings.iRaiseHit , Settings.iRaiseAtBat );
				iBatterHr = Settings.iRaiseHr;
				iBatterRbi = Settings.iRaiseRBI;
				iBatterSpd = Math.min(5, getRaiseStat( 1 , 2 , true , true ) / 150 );
				// The raised batter takes only the salary from the table. Every other stat comes
				// from Settings.
				iBatterSal = (iData >> 27) & 31;		// 1111 1 
				sBatterName = Settings.iRaiseName[1];
			}
			else
			{
				// Batter bits are: 0 super, 1 left, 2-10 average (0-511), 11-17 HR, 18-24 RBI,
				// 25-26 speed (0-3), 27-31 salary (0-31).
				bBatterSuper = ((iData >> 0 ) & 1) == 1;
				bBatterLeft =  ((iData >> 1 ) & 1) == 1;
				iBatterAvr = (iData >> 2 ) & 511;		// 1111 1 1111 1
				iBatterHr = (iData >> 11) & 127;		// 1111 111 
				iBatterRbi = (iData >> 18) & 127;
				iBatterSpd = (iData >> 25) & 3;
				iBatterSal = (iData >> 27) & 31;
				sBatterName = GameCanvas.PLAYER_NAME[iPlayerIdx];
				
				if ( bBatterSuper )
				{
					// Only players 104-109 set iSBatterType. Any other super batter keeps the
					// previous value.
					switch ( iPlayerIdx - 104 )
					{
						case 0:
						case 4:
						case 5:
							iSBatterType = 0;
							break;
						case 1:
						case 2:
							iSBatterType = 1;
							break;
						case 3:
							iSBatterType = GVUtil.getAbsRanNb(100) < 50 ? 0 : 1; 
							break;
					}
				}
			}
		}
		else
		{
			// Pitcher records start after the 110 four-byte batter records (110*4 = 440) and are 6
			// bytes each. Pitcher 112 starts at byte 452.
			int iIdx = 440 + (iPlayerIdx - 110 ) * 6;
			
			iData = 0;
			iData = ((GameCanvas.PLAYER_DATA[iIdx + 3]) & 0xFF);
			iData = iData << 8;
			iData = iData | ((GameCanvas.PLAYER_DATA[iIdx + 2] )& 0xFF);
			iData = iData << 8;
			iData = iData | ((GameCanvas.PLAYER_DATA[iIdx + 1] )& 0xFF);
			iData = iData << 8;
			iData = iData | ((GameCanvas.PLAYER_DATA[iIdx] )& 0xFF);
			
			int iData2 = 0;
			iData2 = ((GameCanvas.PLAYER_DATA[iIdx + 5]) & 0xFF);
			iData2 = iData2 << 8;
			iData2 = iData2 | ((GameCanvas.PLAYER_DATA[iIdx + 4] )& 0xFF);

			bRaisePitcher = iPlayerIdx == Settings.iRaiseIdx[0];
			
			if ( bRaisePitcher )
			{
				bPitcherSuper = false;
				bPitcherLeft = Settings.bRaiseLeft[0];
				bPitcherUnder = Settings.bRaiseUnder;
				iPitcherEra = getEra( Settings.iRaiseEr , Settings.iRaiseOuts );
				iPitcherWin = Settings.iRaiseWin;
				iPitcherLost = Settings.iRaiseLose;
				iPitcherSave = Settings.iRaiseSave;
				// HP is clamped to 0-3. A stat of 490 gives (490-100)/130 = 3.
				iPitcherHp = Math.min( 3 , Math.max(0,(getRaiseStat( 0 , 2 , true , true ) - 100 )/ 130 ));
				iPitcherSpd = Math.min(5, getRaiseStat( 0 , 1 , true , true ) / 150 );
				iPitcherCtr = Math.min(5, getRaiseStat( 0 , 0 , true , true ) / 150 );
				// Bytes 4-5 hold the ball-type bitmask in the low byte and the salary in bits
				// 8-12.
				iPitcherBallType = iData2 & 255;
				iPitcherSal = (iData2 >>8) & 31;		// 1111 1 
				// A stat of 500 gives a limit of 80, then a random offset from getRanNb(-4,4) is
				// added.
				iPitcherLimit = getRaiseStat( 0 , 2 , true , true ) / 10 + 30 + GVUtil.getRanNb(-4,4);
				sPitcherName = Settings.iRaiseName[0];
			}
			else
			{
				// Pitcher bits are: 0 super, 1 left, 2 under, 3-11 ERA, 12-16 wins, 17-20 losses,
				// 21-25 saves, then 2 bits each for HP, speed and control. The masks drop the sign
				// bits that an arithmetic shift copies down from bit 31.
				bPitcherSuper = ((iData >> 0 ) & 1) == 1;
				bPitcherLeft =  ((iData >> 1 ) & 1) == 1;
				bPitcherUnder = ((iData >> 2 ) & 1) == 1;
				iPitcherEra = (iData >> 3 ) & 511;		// 1111 1 1111 1
				iPitcherWin = (iData >> 12) & 31;
				iPitcherLost = (iData >> 17) & 15;
				iPitcherSave = (iData >> 21) & 31;
				iPitcherHp = (iData >>  26) & 3;
				iPitcherSpd = (iData >>  28) & 3;
				iPitcherCtr = (iData >>  30) & 3;
				iPitcherBallType = iData2 & 255;
				iPitcherSal = (iData2 >>8) & 31;
				// HP 3 gives 79 and HP 0 gives 40, then a random offset from getRanNb(-5,5) is
				// added.
				iPitcherLimit = iPitcherHp * 13 + 40 + GVUtil.getRanNb(-5,5);
				sPitcherName = GameCanvas.PLAYER_NAME[iPlayerIdx];
			}
		}
	}

	public void gameInitialize() {
		Settings.iInning							= 0x0;
		Settings.iInningCnt 							= 1;//초, 말

		int i;
		for ( i = 0 ; i < 9 ; i++)
		{
			Settings.iScore[i][1]	= Settings.iScore[i][0]	= 0;
		}
		
		Settings.iTotalScore[1]	= Settings.iTotalScore[0] = 0;

		SPLAYER_NB[0] = Settings.bRaiseSeeEnding ? 3 : 3;
		SPLAYER_NB[1] = Settings.iKoreanWinNb > 0 ? 3 : 3;

		// These loops repeat until the opponent's pick differs from side 0's, so the range must
		// hold at least two values.
		do{
			Settings.iSplayer[1][0] = GVUtil.getAbsRanNb(SPLAYER_NB[0]);
		}while( Settings.iSplayer[1][0] == Settings.iSplayer[0][0] );

		do{
			Settings.iSplayer[1][1] = GVUtil.getAbsRanNb(SPLAYER_NB[1]);
		}while( Settings.iSplayer[1][1] == Settings.iSplayer[0][1] );

		if ( Settings.iGameType == 2 && Settings.iRaiseType == 0 && Settings.iRaisePosition == 0 )
		{
			Settings.iCurPitcher[0] = 0;
			Settings.iCurPitcher[1] = GVUtil.getAbsRanNb(4);
		}
		else
		{
			Settings.iCurPitcher[0] = GVUtil.getAbsRanNb(4);
			Settings.iCurPitcher[1] = GVUtil.getAbsRanNb(4);
		}

		Settings.iStartingPitcher	= Settings.iCurPitcher[0];	// 선발 투수
		Settings.iWinningPitcher	= Settings.iCurPitcher[0];	// 승리 투수
		Settings.iLosingPitcher	= Settings.iCurPitcher[0];	// 패배 투수
		Settings.iCPitcherRegulationInn			= -1;
		Settings.iCPitcherAppearInn					= -1;

		// One bit per pitcher who has appeared. Pitcher 2 gives 0b100.
		Settings.iPitcherChangeLog[0] = 0x01<<Settings.iCurPitcher[0];
		Settings.iPitcherChangeLog[1] = 0x01<<Settings.iCurPitcher[1];
		
		Settings.iPitchingNb[1]	= Settings.iPitchingNb[0]	= 0;
		Settings.iSuperBallNb[1]	= Settings.iSuperBallNb[0] = 0;
		Settings.iCurBatter[1]	= Settings.iCurBatter[0]	= 0;	// 초, 말에 해당하는 타순을 초기화
		bNeedNextBatter			= false;
		Settings.iBatterChangeLog[1]	= Settings.iBatterChangeLog[0] = 0;
		Settings.iSBatterOrder[1]	= Settings.iSBatterOrder[0] = -1;			// SuperBall 타자 위치

		Settings.bGameEnd[Settings.iGameType] = bNeedGameEnd	= false; 

		// 시간 설정
		long ct = System.currentTimeMillis();
		// This is the hour of day in UTC. Adding 16 mod 24 is the same as subtracting 8, so UTC 02
		// becomes 18.
		ct = ((ct / 1000) % 86400) / 3600;		// 현재 시간 
		ct = (ct + 16) % 24;						// 현재 시간 +/- timezone
		if (Settings.iGameType == 1)
		{
			if (Settings.iSeasonState == 0) {
				Settings.iStadium = ((Settings.iPennantGameNb)  % 4);	// 구장 결정
				Settings.iAttackInning = Settings.iPennantGameNb % 2;		// 선공 결정
			} else {
				Settings.iStadium = ((Settings.iPostGameNb)  % 4);	// 구장 결정
				Settings.iAttackInning = Settings.iPostGameNb % 2;		// 선공 결정
			}
		}

		if ( Settings.iStadium == 3 ) {
			Settings.iTimeZone = 3;
		} else {
			if ( ct>=6 && ct<=16 ) {
				Settings.iTimeZone = 0;
			} else if ( ct>16 && ct<=20 ) {
				Settings.iTimeZone = 1;
			} else {
				Settings.iTimeZone = 2;
			}
		}

		Settings.bRivalMatch	= false; 
		Settings.bAllStarMatch = false;		//	올스타전

		if ( Settings.iTeam[1] == 8 )		// 올스타전
		{
			Settings.bAllStarMatch		= true;
		}
		// This runs before raise mode replaces iTeam below, so both flags reflect the teams as
		// they were on entry.
		Settings.bRivalMatch = Settings.isRivalBattle(Settings.iTeam[0],Settings.iTeam[1]);

		if (Settings.iGameType == 1) {
			for ( i = 0 ; i < Settings.TEAM_DATA.length ; i++ )
				Settings.TEAM_DATA[i] = Settings.PRE_TEAM_DATA[i];
		} else if ( (Settings.iGameType == 2) )	{
			Settings.iRaiseGamePoint = 0;		// 레이스 승리 포인트 

			if ( Settings.iRaiseType == 0 ) {
				if ( Settings.iRaisePosition == 0 )
					iRaiseStartInn = 0;
				else if ( GVUtil.getAbsRanNb(100) < 60 ) 
					iRaiseStartInn = 9;		// 60%
				else
					iRaiseStartInn = 8;
			}
			
			Settings.iTeam[0] = Settings.iRaiseTeam[Settings.iRaiseType];
			// The offset is 1-7, so the opponent is never the own team. Team 5 in game 9 gives
			// (5+2+1)%8 = 0.
			Settings.iTeam[1] = ( Settings.iRaiseTeam[Settings.iRaiseType] + (Settings.iRaiseGameNb[Settings.iRaiseType] %7 ) + 1 ) % 8;

		}		

		iHitCnt = 0;
		i44Cnt = 0;
		iStrikeOutCnt = 0;
		iErCnt = 0;
		for ( i = 0 ; i < iHitLog.length ; i++ )
		{
			iHitLog[i] = 0;
		}
		iRaiseAtBatCnt = 0;
		iRaiseHrAtBat = -1 ;
		bRaiseSeriesHr = false;	

		Settings.iSPitcherDisappearInn = -1;
	}

	public void inningInitialize() 		
	{
		if ( bNeedNextBatter )
		{
			Settings.iCurBatter[Settings.iAttacker] = (Settings.iCurBatter[Settings.iAttacker]+1) % 9;
		}

		Settings.iOutCnt = 0;
		Settings.iBallCnt = 0;
		Settings.iStrikeCnt = 0;

		int i;

		for (i=0;i<4;i++) {
			for (int j=0;j<9;j++) {
				Settings.runnerInfo[i][j] = 0;
			}
		}
		Settings.iRunnerNb = 0;

		// Returning here leaves the inning and the attacking side unchanged once the game is over.
		if ( bNeedGameEnd )
			return;

		// 다음 이닝 
		if(Settings.iInningCnt == 1) // 말
		{
			Settings.iInningCnt = 0;
			Settings.iInning++;	
		} else {	// 초
			Settings.iInningCnt = 1;
		}

		if (Settings.iAttackInning == Settings.iInningCnt)	// 아군 공격
		{
			Settings.bMyAttack = true;
			Settings.bMyDefense = false;
			Settings.iAttacker = 0;
			Settings.iDefender = 1;
		}
		else												// 적 공격
		{
			Settings.bMyAttack = false;
			Settings.bMyDefense = true;
			Settings.iAttacker = 1;
			Settings.iDefender = 0;
		}
		
		// This must come after iAttacker/iDefender are set, because both index lookups read them.
		nextBatter();		
		nextPitcher();			
		
		// 9회 이상은 스코어만 관리
		if ( Settings.iInning > 9 )
		{
			// 0 이닝, 즉 원정팀이 공격일때 전광판 업데이트 
			if ( Settings.iInningCnt == 0 )
			{
				// The board keeps only 9 columns. At the start of each extra inning every column
				// shifts left, so in the 10th inning column 8 holds inning 10.
				for (i = 0 ; i < 8 ; i++ )
				{
					Settings.iScore[i][0] = Settings.iScore[i+1][0];
					Settings.iScore[i][1] = Settings.iScore[i+1][1];
				}
			}
			Settings.iScore[8][Settings.iAttacker] = 0;

		}

		iSaveBallType = DEF_SAVE_BALL_TYPE;
		iSaveBallLocation = DEF_SAVE_BALL_LOCATION;
	}

	public void nextBatter()
	{
		int iPlayerIdx = getCurrentBatterIndex();

		// Sprites are reloaded only outside game type 2 and state 60.
		if (Settings.iGameType != 2 && iState != 60){
			changeBatterType(iPlayerIdx);
		}
		setPlayer(iPlayerIdx);

		bNeedNextBatter = false;
	}
	
	private int getCurrentBatterIndex() 
	{
		int iPlayerIdx 				= getBatterIdx(Settings.iAttacker, Settings.iCurBatter[Settings.iAttacker], false, true);
		
		int iPlayerIdx2 			= getBatterIdx(Settings.iAttacker, Settings.iCurBatter[Settings.iAttacker], true, true);			

		if ( iPlayerIdx == Settings.iRaiseIdx[1] )
		{
			// 육성 선수일 때는 그대로 사용
		}
		else if ( Settings.iGameType == 1 )
		{
			// Game type 1 uses the second lookup. The raised player always keeps the first.
			iPlayerIdx = iPlayerIdx2;
		}
		return iPlayerIdx;
	}
	
	private void changeBatterType(int iPlayerIdx ) {
		loadCount = 0;
		isLoadingPlayer = true;

		// Repainting with isLoadingPlayer set lets a loading frame draw while the sprite loads.
		canvas.repaint();

		int teamIdx;

		// In raise mode the team follows the raise type instead of the attacking side.
		if (Settings.iGameType == 2) {
			if (Settings.iRaiseType == 0) {
				teamIdx = 1;
			} else {
				teamIdx = 0;
			}
		} else {
			teamIdx = Settings.iAttacker;
		}

		canvas.repaint();

		// 타자 이미지 로딩
		int iTeamType = Settings.iTeam[teamIdx];

		// The sprite is reloaded only when the player type changes. Palette = team + (type%3)*9,
		// so team 4 with type 11 gives 13.
		if (Settings.currentBatterType != Settings.PLAYER_TYPE[iPlayerIdx]) {
			// Types below 10 use batter_big, while pitchers below 10 use pitcher_small.
			if (( Settings.PLAYER_TYPE[iPlayerIdx] ) < 10) {
				GVSpriteManager.setChangePal(iTeamType + ( (Settings.PLAYER_TYPE[iPlayerIdx] % 3) * 9));
				batterSprite = GVSpriteManager.loadSprFileB("batter_big.pzx");
			} else {
				GVSpriteManager.setChangePal(iTeamType + ( ((Settings.PLAYER_TYPE[iPlayerIdx] - 10) % 3) * 9));
				batterSprite = GVSpriteManager.loadSprFileB("batter_small.pzx");
			}
			Settings.currentBatterType = Settings.PLAYER_TYPE[iPlayerIdx];
		}

		canvas.repaint();

		isLoadingPlayer = false;
	}
	
	private void changePitcherType(int iPlayerIdx) {
		loadCount = 0;
		isLoadingPlayer = true;

		// 로딩중일 때 한번 그려주기
		canvas.repaint();

		int teamIdx;

		if (Settings.iGameType == 2) {
			if (Settings.iRaiseType == 0) {
				teamIdx = 0;
			} else {
				teamIdx = 1;
			}
		} else {
			teamIdx = Settings.iDefender;
		}

		canvas.repaint();

		// 투수 이미지 가져오기 
		int iTeamType = Settings.iTeam[teamIdx];
		if (Settings.currentPitcherType != Settings.PLAYER_TYPE[iPlayerIdx]) {
			if (( Settings.PLAYER_TYPE[iPlayerIdx]) < 10) {
				GVSpriteManager.setChangePal(iTeamType + ( (Settings.PLAYER_TYPE[iPlayerIdx] % 3) * 9));
				pitcherSprite = GVSpriteManager.loadSprFileB("pitcher_small.pzx");
			} else {
				GVSpriteManager.setChangePal(iTeamType + ( ((Settings.PLAYER_TYPE[iPlayerIdx] - 10) % 3) * 9));
				pitcherSprite = GVSpriteManager.loadSprFileB("pitcher_big.pzx");
			}
			Settings.currentPitcherType = Settings.PLAYER_TYPE[iPlayerIdx];
		}

		canvas.repaint();

		isLoadingPlayer = false;
	}
	
	public void nextPitcher()
	{
		int iPlayerIdx = getCurrentPitcherIndex();

		if (Settings.iGameType != 2 && iState != 60) {
			changePitcherType(iPlayerIdx);			
		}
		setPlayer(iPlayerIdx);
		setPitchBallKey();	
		
	}

	private int getCurrentPitcherIndex() {
		int iPlayerIdx = getPitcherIdx(1-Settings.iAttacker,Settings.iCurPitcher[1-Settings.iAttacker], false);			
		int iPlayerIdx2 = getPitcherIdx(1-Settings.iAttacker,Settings.iCurPitcher[1-Settings.iAttacker], true);		

		if ( iPlayerIdx == Settings.iRaiseIdx[0] )
		{
			// 육성 선수일 때는 비주얼 변화 없게, 
		}
		else if ( Settings.iGameType == 1 )
		{
			iPlayerIdx = iPlayerIdx2;
		}
		return iPlayerIdx; 
	}
	
	public int getCurBatterOrder( int iBatterIdx )		// 타석에 돌아온 타자의 테이블 realindex
	{
		int iOrder = -1;
		int iNb = -1;

		for (int i = 0; i < 5; i++) {
			// The log packs up to 5 substitutions, 4 bits each, storing order+1 with 0 meaning
			// empty. A log of 0x30 maps order 2 to index 10.
			iOrder = ((Settings.iBatterChangeLog[Settings.iAttacker] >> (i * 4)) & 15) - 1;
			if (iOrder >= 0 && iOrder <= 8) {
				if (iOrder == iBatterIdx) {
					iNb = i;
					break;
				}
			}
			iOrder = -1;
		}

		// A substituted slot maps to the substitute rows 9+n. Otherwise the slot itself is
		// returned.
		if (iOrder >= 0 && iOrder <= 8)
			return 9+iNb;
		else
			return iBatterIdx;
	}

	//--------------------------------------------------------------
	// 투수의 구종을 각 키에 할당
	//--------------------------------------------------------------	
	public void setPitchBallKey()
	{
		// Key 2 always throws ball type 0, so the count starts at 1 and can reach 5. Keys with no
		// type stay -1.
		iPitcherBallTypeNb = 1;
		iBallTypeOnKey[2] = 0;
		iBallTypeOnKey[4] = iBallTypeOnKey[3] = iBallTypeOnKey[1] = iBallTypeOnKey[0] = -1;

		// Each key takes at most one type, and the first bit checked wins. Mask 0x05 gives key 0
		// type 3 and key 3 type 1, for a count of 3.
		if ( (iPitcherBallType & 0x04) != 0 ) {
			iBallTypeOnKey[0] = 3;
			iPitcherBallTypeNb++;
		} else if ( (iPitcherBallType & 0x08) != 0 ) {
			iBallTypeOnKey[0] = 4;
			iPitcherBallTypeNb++;
		}

		if ( (iPitcherBallType & 0x02) != 0 ) {
			iBallTypeOnKey[1] = 2;
			iPitcherBallTypeNb++;
		} else if ( (iPitcherBallType & 0x80) != 0 ) {
			iBallTypeOnKey[1] = 8;
			iPitcherBallTypeNb++;
		}

		if ( (iPitcherBallType & 0x01) != 0 ) {
			iBallTypeOnKey[3] = 1;
			iPitcherBallTypeNb++;
		} else if ( (iPitcherBallType & 0x10) != 0 ) {
			iBallTypeOnKey[3] = 5;
			iPitcherBallTypeNb++;
		}

		if ( (iPitcherBallType & 0x20) != 0 ) {
			iBallTypeOnKey[4] = 6;
			iPitcherBallTypeNb++;
		} else if ( (iPitcherBallType & 0x40) != 0 ) {
			iBallTypeOnKey[4] = 7;
			iPitcherBallTypeNb++;
		}
	}
}
