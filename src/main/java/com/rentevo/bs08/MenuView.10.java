package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVUtil;

public class MenuView extends GView{
	boolean						m_bParam1;
	int 						m_nTeamSltAniCount;
	int 						m_nTeamSltAngle;
	
	// game data
	public int					iSelectedTeam;					// team choice team
	public int					iTeamNb;						// count of team list 	
	public int					iHitCnt;
	public int					i44Cnt;
	public int					iStrikeOutCnt;
	public int					iErCnt;
	public int[]				iHitLog;
	
	
	
	// raise data
	public int 					iSelectedRaiseMenu;
	public int					iRaiseMenuFrameNb;
	public int					iRaiseGamePoint;
	public boolean				bRaiseBatter;
	public String				sBatterName;
	public int					iBatterAvr;
	public int					iBatterHr;
	public int					iBatterRbi;
	public int					iBatterSpd;
	public int					iBatterSal;
	public int[]				SPLAYER_NB;
	public boolean				bNeedNextBatter;
	public int					iSBatterType;
	public boolean				bBatterSuper;
	public boolean				bBatterLeft;
	
	public boolean				bRaisePitcher;
	public String				sPitcherName;
	public int					iPitcherCtr;
	public int					iPitcherSpd;
	public int					iPitcherHp;
	public int					iPitcherEra;
	public int					iPitcherWin;
	public int					iPitcherLost;
	public int					iPitcherSave;
	public int					iPitcherLimit;
	public int					iPitcherBallType;
	public int					iPitcherSal;
	public boolean				bPitcherSuper;
	public boolean				bPitcherLeft;
	public boolean				bPitcherUnder;
	
	public boolean				bNeedGameEnd;
	public int					iRaiseAtBatCnt;
	public int					iRaiseHrAtBat;
	public boolean				bRaiseSeriesHr;
	
	public int					iRaiseStartInn;
	// contract
	public int					iRaiseEndingYear;
	public int					iSelectedSeasonMenu;
	
	public void resetTeamData( int nState, int iSelectPos )
	{
		// Type 0 records are 7 bytes from offset 0; others are 8 bytes from offset 49. nState 1
		// with iSelectPos 2 clears bytes 65 to 72 in both arrays.
		int iLen = nState==0?7:8;
		int iStartPos = nState==0?0:49;
		
		for ( int i = iLen*iSelectPos+iStartPos; i<iLen*iSelectPos+iStartPos+iLen; i++ )
		{
			Settings.PRE_TEAM_DATA [i] = Settings.TEAM_DATA[i]= 0x00;
		}
	}
	
	public int getTradeIdx( int idx )
	{
		int targetIdx = -1;
		
		if ( idx < 0 ) return targetIdx;
		
		if ( idx < 104 ) {
			
			// Slots 9 to 12 of each team block have no trade entry and give -1. So do ids 104 to
			// 109.
			if ( idx%13 > 8 ) {
				return targetIdx;
			}
			// Each team owns 13 batter slots, but only the first 9 can be traded, so this packs
			// them to 9 per team. For example, 13 (team 1, slot 0) becomes 9 and 99 becomes 71.
			targetIdx = idx - idx/13*4;
			
		}else if ( idx < 110 ) {
			return targetIdx;
			
		}else if ( idx < 166 ){
			
			// Ids 110 to 165 hold 7 pitchers for each of 8 teams. They map to 72 to 127, right
			// after the 72 packed batters.
			targetIdx = idx - 38;
			
		}else {
			return targetIdx;
		}
		
		return targetIdx;
	}
	
	public int getRealIdx( int idx )
	{
		int targetIdx = -1;
		
		if ( idx < 0 ) return targetIdx;
		
		// This undoes getTradeIdx: 9 becomes 9+1*4 = 13 and 72 becomes 110. Anything from 128 up
		// gives -1.
		if ( idx < 72 ) {		
			targetIdx = idx + idx/9*4;		
		}else if ( idx < 128 ) {			
			targetIdx = idx + 38;			
		}else {
			return targetIdx;
		}
		
		return targetIdx;
	}
	
	
	public boolean tradePlayer( int from, int to )
	{
		int tmp = Settings.TRADE_DATA[from];		
		Settings.TRADE_DATA[from] = Settings.TRADE_DATA[to];		
		Settings.TRADE_DATA[to] = (byte)tmp;		
		
		return true;		
	}
	public int getPitcherIdx(int seat, int pitcherIdx, boolean bNeedTransToOrder)
	{
		boolean bAllStarTeam =  Settings.iTeam[seat]>=8?true:false;
		int idx = -1;
		
		if ( pitcherIdx == 7 )
		{			
			// Index 7 picks the super pitcher, stored after the team pitchers from 166.
			idx = Settings.iSplayer[seat][0] + 166;
			return idx;
		}
		else if ( bAllStarTeam )
		{		
			idx = COMMON_CONST[pitcherIdx+61];			
		}		
		else 
		{							
			if ( bNeedTransToOrder )
			{
				idx = getRealIdx( Settings.TRADE_DATA[getTradeIdx(Settings.iTeam[seat]*7+110+pitcherIdx)] );
			}
			else
			{
				idx = Settings.iTeam[seat]*7+110+pitcherIdx;
			}
		}
		
		return idx;
	}
	
	
	//team idx, batting order , need check order or not, need search change table yet, 
	public int getBatterIdx( int seat, int battingOrder, boolean bNeedTransToOrder, boolean bNeedCheckTrade )
	{
		int idx = -1;
		boolean bAllStarTeam = Settings.iTeam[seat]>=8?true:false;
		
		int nlen = 0;
		
		int ichangeIndex = -1;
		int iorder = -1;
		
		
		
		if ( battingOrder >= 9 )
		{

			if ( battingOrder >= 13 )
			{
				idx = Settings.iSplayer[seat][1] + 104;				
			}
			else if ( bAllStarTeam )
			{
				idx = COMMON_CONST[battingOrder+48];				
			}
			else
			{				
				idx = nlen+Settings.iTeam[seat]*13+battingOrder;	
			}
			
		}
		else
		{				
			
			if (bNeedCheckTrade)
			{			
				for( int i = 0; i < 5; i++ )
				{
					// iBatterChangeLog holds five 4-bit fields. Field i stores the replaced
					// batting order plus one, so 0 means unused. If field 0 is 0x3, order 2 was
					// taken by bench slot 9.
					iorder =  ((Settings.iBatterChangeLog[seat] >> i*4) & 0x0F) - 1;
					if ( iorder >= 0 && iorder <= 8 && iorder == battingOrder )
					{
						ichangeIndex = i;
						break;
					}
					else
					{
						iorder = -1;
					}
				}
			}
			
			if ( iorder >= 0 && iorder <= 8  )
			{
				// Field 4 belongs to the super batter. Fields 0 to 3 map to bench slots 9 to 12.
				if ( ichangeIndex == 4 ) 
				{					
					idx = Settings.iSplayer[seat][1] + 104; //ichangeIndex = 4
				}
				else if ( bAllStarTeam ) 
				{									
					idx = COMMON_CONST[ichangeIndex+57];
				}			
				else
				{
					idx = nlen+Settings.iTeam[seat]*13+9+ichangeIndex; //startting at index9
				}
			}
			else
			{
				if ( bAllStarTeam )
				{
					idx = COMMON_CONST[battingOrder+48];
				}
				else
				{
					if ( bNeedTransToOrder )
					{
						idx = getRealIdx( Settings.TRADE_DATA[getTradeIdx(nlen+Settings.iTeam[seat]*13+battingOrder)] );
					}
					else
					{							
						idx = nlen+Settings.iTeam[seat]*13+battingOrder;	
					}	
				}
			}
		}
		
		return idx;
	}

	
	public int continueGame(int gametype)
	{

		if (gametype == 0 || gametype == 1)
		{
			Settings.iGameType = gametype; 
		}
		else
		{
			
			Settings.iGameType = 2;
			// gametype 2 is raise type 0; every other value above 1 is raise type 1.
			Settings.iRaiseType = (gametype==2)?0:1;
		}
		
		int nextframe = 8;
		
		if(gametype == 0)
		{
			iTeamNb = 9;
			Settings.loadGameData( 12, Settings.iGameType );
			if( Settings.bGameEnd[ Settings.iGameType ] )
				nextframe = 8;
			else
				nextframe = 84;
		}
		else if( gametype == 1 )
		{
			iTeamNb = 8;
			Settings.loadGameData( 14, Settings.iGameType );
			if (!Settings.bHasSeasonMode)
			{
				resetSeasonData();
				nextframe = 8;
			}	
			else if(!Settings.bGameEnd[Settings.iGameType])
			{				
				nextframe = 84;
			}
			else
			{
				if( Settings.iSeasonState == 0 )
				{
					if( Settings.iPennantGameNb%4 == 0 )
					{
						iSelectedSeasonMenu = 0;
						nextframe =  17;
					}
					else
					{
						nextframe= 12;
					}
				}
				else if (Settings.iSeasonState == 3 && Settings.iPostGameNb == 0)
				{
					iSelectedSeasonMenu = 0;
					nextframe =  17;
				}
				else if( Settings.iSeasonState == 5 || Settings.iSeasonState==4 )
				{
					// States 4 and 5 roll over to a new year and save before the menu opens.
					resetSeasonYear();		
					Settings.saveGameData(10, -1);
					iSelectedSeasonMenu = 0;
					nextframe =  17;
				}
				else
				{
					if(Settings.iPostGameNb == 0)
						nextframe = 14;
					else
						nextframe = 13;
				}
			}
		}
		else
		{
			iTeamNb = 8;
			Settings.loadGameData( 4, Settings.iRaiseType );
			if( Settings.bHasRaiseMode[ Settings.iRaiseType ] )
			{
				
				// The ending year is 10 or 13 only while fame stays below 600 or 900 by then.
				// Otherwise it runs to 16.
				if( Settings.iRaiseYear[ Settings.iRaiseType ]<=10 && Settings.iRaiseFame[Settings.iRaiseType]<600 )
					iRaiseEndingYear = 10;
				else if(Settings.iRaiseYear[ Settings.iRaiseType ]<=13 && Settings.iRaiseFame[Settings.iRaiseType]<900 )
					iRaiseEndingYear = 13;
				else
					iRaiseEndingYear = 16;
		
				// A raise season is over after 35 games.
				if( Settings.iRaiseYear[ Settings.iRaiseType ]>=iRaiseEndingYear && Settings.iRaiseGameNb[ Settings.iRaiseType ] >= 35 )
					nextframe = 3;
				else if( Settings.iRaiseGameNb[ Settings.iRaiseType ] >= 35 )
					nextframe = 2;
				else if( Settings.iRaiseGameNb[ Settings.iRaiseType ]%4 == 0 )
				{
					iRaiseMenuFrameNb = 43;
					iSelectedRaiseMenu = 0;
					nextframe = 25;
				}
				else	
					nextframe = 83;
			}
			else
			{
				resetRaiseData(Settings.iRaiseType);
				nextframe = 8;
			}
		}
		
		// Only a return to team selection resets its cursor and animation.
		if (nextframe == 8)
		{
			iSelectedTeam = 0;
			m_bParam1 = false;
			
			m_nTeamSltAniCount = 0;
			m_nTeamSltAngle = 0;
		}
		
		return  nextframe;
	}
	
	public void setPlayer( int battingOrder )
	{
		int idx = -1;
		idx = battingOrder;
		int d = -1;
		int data = 0;
		
		if( idx < 110 )
		{
			d = 0 + (idx-0)*4;
			// Batter records are 4 bytes, low byte first. Bit 0 is super, bit 1 left, bits 2-10
			// average, 11-17 HR, 18-24 RBI, 25-26 speed and 27-31 salary. The masks make the sign
			// of the shifted int irrelevant.
			data = ((GameCanvas.PLAYER_DATA[d+3] & 0xFF) << 24) | ((GameCanvas.PLAYER_DATA[d+2] & 0xFF) << 16) |
					((GameCanvas.PLAYER_DATA[d+1] & 0xFF) << 8) | (GameCanvas.PLAYER_DATA[d+0] & 0xFF); 
			bRaiseBatter = (idx == Settings.iRaiseIdx[1]);
			if ( bRaiseBatter )
			{
				bBatterSuper = false;
				bBatterLeft = Settings.bRaiseLeft[1];
				iBatterAvr = getAvr( Settings.iRaiseHit, Settings.iRaiseAtBat );
				iBatterHr = Settings.iRaiseHr;
				iBatterRbi = Settings.iRaiseRBI;
				iBatterSpd = Math.min( 5, getRaiseStat( 1, 2, true, true )/150 );
				// Salary always comes from the stored record, even for the raised player.
				iBatterSal = (data >> 27) & 0x01F;
				sBatterName = Settings.iRaiseName[1];	
			}
			else
			{
				bBatterSuper = ((data >> 0) & 0x01) == 1;
				bBatterLeft = ((data >> 1) & 0x01) == 1;
				iBatterAvr = (data >> 2) & 0x01FF;
				iBatterHr = (data >> 11) & 0x7F;
				iBatterRbi = (data >> 18) & 0x7F;
				iBatterSpd = (data >> 25) & 0x03;
				iBatterSal = (data >> 27) & 0x01F;
				sBatterName = GameCanvas.PLAYER_NAME[idx];
				
				if( bBatterSuper )
				{
					// hitting type of each super batter
					switch( idx-104 ) 
					{
					// Only ids 104 to 109 are handled. Any other super batter keeps the previous
					// iSBatterType.
					case 0 :
					case 4 :
					case 5 :
						iSBatterType = 0;
						break;
					case 1 :
					case 2 :
						iSBatterType = 1;
						break;
					case 3 :
						// This batter's type is drawn at random on each call.
						iSBatterType = GVUtil.getAbsRanNb(100) < 50?0:1;
						break;
				
					}
				}
			}
			
		}
		else														
		{
			// Pitcher records start after the 110 four-byte batter records (110*4 = 440) and take
			// 6 bytes each. Ids from 166 up reach past the 56 team pitchers.
			d = 440+(idx-110)*6;
			
			int data1 = ((GameCanvas.PLAYER_DATA[d+3] & 0xFF) << 24) | ((GameCanvas.PLAYER_DATA[d+2] & 0xFF) << 16) |
					((GameCanvas.PLAYER_DATA[d+1] & 0xFF) << 8) | (GameCanvas.PLAYER_DATA[d+0] & 0xFF);
			int data2 = ((GameCanvas.PLAYER_DATA[d+5] & 0xFF) << 8) | (GameCanvas.PLAYER_DATA[d+4] & 0xFF);
			
			
			bRaisePitcher = idx==Settings.iRaiseIdx[0];
			
			if ( bRaisePitcher )
			{
				bPitcherSuper = false;
				bPitcherLeft = Settings.bRaiseLeft[0];
				bPitcherUnder = Settings.bRaiseUnder;
				iPitcherEra = getEra( Settings.iRaiseEr, Settings.iRaiseOuts );
				iPitcherWin = Settings.iRaiseWin;
				iPitcherLost = Settings.iRaiseLose;
				iPitcherSave = Settings.iRaiseSave;
				// A stat of 400 gives (400-100)/130 = 2. The result is clamped to 0..3, the same
				// range as the 2-bit stored value.
				iPitcherHp = Math.min( 3, Math.max(0, (getRaiseStat( 0, 2, true, true )-100)/130) );
				iPitcherSpd = Math.min( 5, getRaiseStat( 0, 1, true, true )/150 );
				iPitcherCtr = Math.min( 5, getRaiseStat( 0, 0, true, true )/150 );
				iPitcherBallType = data2 & 0xFF;
				iPitcherSal = (data2>>8) & 0x1F;
				iPitcherLimit = 30 + getRaiseStat( 0, 2, true, true )/10 + GVUtil.getRanNb(-4,4);
				sPitcherName = Settings.iRaiseName[0];
			}
			else
			{			
				// data1 layout: bit 0 super, 1 left, 2 under, 3-11 ERA, 12-16 wins, 17-20 losses
				// and 21-25 saves. Then come 2 bits each for iPitcherHp, speed and control.
				bPitcherSuper = ((data1 >> 0) & 0x01) == 1;
				bPitcherLeft = ((data1 >> 1) & 0x01) == 1;
				bPitcherUnder = ((data1 >> 2) & 0x01) == 1;
				iPitcherEra = (data1 >> 3) & 0x01FF;
				iPitcherWin = (data1 >> 12) & 0x1F;
				iPitcherLost = (data1 >> 17) & 0x0F;
				iPitcherSave = (data1 >> 21) & 0x1F;
				iPitcherHp = (data1 >> 26) & 0x03;
				iPitcherSpd = (data1 >> 28) & 0x03;
				iPitcherCtr = (data1 >> 30) & 0x03;
				iPitcherBallType = data2 & 0xFF;
				iPitcherSal = (data2>>8) & 0x1F;
				iPitcherLimit = 40 + 13*iPitcherHp + GVUtil.getRanNb(-5,5);
				sPitcherName = GameCanvas.PLAYER_NAME[idx];
			}			
		}
		
		
	}
	
	
	public void gameInitialize()
	{
		int i,j;
	
		Settings.iInning = 0;
		Settings.iInningCnt = 1;
		
		for( i = 0 ; i < 9 ; ++i )
			Settings.iScore[i][0] = Settings.iScore[i][1] = 0;
		Settings.iTotalScore[0] = Settings.iTotalScore[1] = 0;
		
		if ( Settings.bRaiseSeeEnding) {		
			//empty	
		}
		SPLAYER_NB[0] = 3;
		if ( Settings.iKoreanWinNb > 0 ) {
			//empty
		}
		SPLAYER_NB[1] = 3;
		
		
		boolean bFind;
		// This repicks until the CPU's super player differs from seat 0's. SPLAYER_NB must be at
		// least 2 or the loop never ends.
		do
		{
			bFind = true;
			Settings.iSplayer[1][0] = GVUtil.getAbsRanNb(SPLAYER_NB[0]);
			if( Settings.iSplayer[1][0] == Settings.iSplayer[0][0] )
				bFind = false;
		} while( !bFind );
		
		do
		{
			bFind = true;
			Settings.iSplayer[1][1] = GVUtil.getAbsRanNb(SPLAYER_NB[1]);
			if( Settings.iSplayer[1][1] == Settings.iSplayer[0][1] )
				bFind = false;
		} while( !bFind );
		
		// sp
		if( Settings.iGameType == 2 && Settings.iRaiseType == 0 && Settings.iRaisePosition == 0 )
		{
			// A raised starting pitcher always begins the game.
			Settings.iCurPitcher[0] = 0;
			Settings.iCurPitcher[1] = GVUtil.getAbsRanNb(4);
		}
		else
		{
			Settings.iCurPitcher[0] = GVUtil.getAbsRanNb(4);
			Settings.iCurPitcher[1] = GVUtil.getAbsRanNb(4);
		}
		Settings.iStartingPitcher = Settings.iCurPitcher[0];
		Settings.iWinningPitcher = Settings.iLosingPitcher = Settings.iCurPitcher[0];
		Settings.iCPitcherRegulationInn = -1;
		Settings.iCPitcherAppearInn = -1;
		
		// Bitmask of pitchers who have appeared, seeded with the starter.
		Settings.iPitcherChangeLog[0] = ( 0x01 << Settings.iCurPitcher[0] );
		Settings.iPitcherChangeLog[1] = ( 0x01 << Settings.iCurPitcher[1] );
				
		Settings.iPitchingNb[0] = Settings.iPitchingNb[1] = 0;
		Settings.iSuperBallNb[0] = Settings.iSuperBallNb[1] = 0;
		Settings.iCurBatter[0] = Settings.iCurBatter[1] = 0;
		bNeedNextBatter = false;
		Settings.iBatterChangeLog[0] = Settings.iBatterChangeLog[1] = 0;
		Settings.iSBatterOrder[0] = Settings.iSBatterOrder[1] = -1;
		Settings.bGameEnd[ Settings.iGameType ] = false;
		bNeedGameEnd = false;
		
		
		long time = ((System.currentTimeMillis()/1000L)%86400L/3600L+9L)%24L; // hour of day, UTC+9
		
		// bg
		if( Settings.iGameType == 1 )
		{
			if( Settings.iSeasonState==0 )
			{
				Settings.iStadium = Settings.iPennantGameNb%4;
				Settings.iAttackInning = Settings.iPennantGameNb%2;
			}
			else
			{
				Settings.iStadium = Settings.iPostGameNb%4;
				Settings.iAttackInning = Settings.iPostGameNb%2;
			}
		}
		
		// Stadium 3 always uses time zone 3, whatever the hour.
		if( Settings.iStadium == 3 )
			Settings.iTimeZone = 3;
		else
		{
			if( time>=6 && time<=16 )
				Settings.iTimeZone = 0;
			else if( time>16 && time<=20 )
				Settings.iTimeZone = 1;
			else
				Settings.iTimeZone = 2;
		}
		
		Settings.bRivalMatch = Settings.bAllStarMatch = false;
		if( Settings.iTeam[1] == 8 ) 
			Settings.bAllStarMatch = true;
					
		Settings.bRivalMatch = Settings.isRivalBattle( Settings.iTeam[0], Settings.iTeam[1] );
		
		if( Settings.iGameType == 1 )
		{
			// Season games start from the saved pre-game team data.
			for( i = 0 ; i < Settings.TEAM_DATA.length ; ++i )
				Settings.TEAM_DATA[i] = Settings.PRE_TEAM_DATA[i];
		}
		else if( Settings.iGameType == 2 )
		{
			iRaiseGamePoint = 0;
			
			if( Settings.iRaiseType == 0 )
			{
				if( Settings.iRaisePosition == 0 ) 
					iRaiseStartInn = 0;
				else
				{
					if( GVUtil.getAbsRanNb(100) < 60 )
						iRaiseStartInn = 9;
					else
						iRaiseStartInn = 8;
				}
			}
			Settings.iTeam[0] = Settings.iRaiseTeam[Settings.iRaiseType];
			// The offset is 1 to 7 modulo 8, so the opponent is never the player's own team. Team
			// 2 in game 6 meets (2+6+1)%8 = 1.
			Settings.iTeam[1] = (Settings.iRaiseTeam[Settings.iRaiseType]+Settings.iRaiseGameNb[Settings.iRaiseType]%7+1)%8;
		}
		
		iHitCnt = 0;
		i44Cnt = 0;
		iStrikeOutCnt = 0;
		iErCnt = 0;
		for( j = 0 ; j < iHitLog.length ; ++j ) iHitLog[j] = 0;			
		iRaiseAtBatCnt = 0;
		iRaiseHrAtBat = -1;
		bRaiseSeriesHr = false;
		
		Settings.iSPitcherDisappearInn = -1;
	}
	
	public int getSign( int v )
	{
		// Zero counts as positive.
		return(v<0)?-1:1;
	}
	
	public int getAvr( int hit, int ab )
	{
		int iRet = 0;
		if (ab != 0) 
		{
			// The average is returned in thousandths, rounded on the fourth digit: 2 hits in 3
			// at-bats gives 6666, so 667. With no at-bats it is 0.
			if (((hit * 10000 / ab) % 10)>= 5)
				iRet = (1000 * hit / ab) + 1;
			else
				iRet = (1000 * hit / ab);
		}
		return iRet;
	}
	
	public int getEra( int er, int out )
	{
		int iRet = 0;
		if( out!=0 )
		{
			// ERA is returned times 100, rounded on the next digit: 2 earned runs over 7 outs
			// gives 54000/7 = 7714, so 771. With no outs it is 0.
			if( ((27000*er/out)%10) >= 5 )
				iRet = (2700*er/out) + 1;
			else
				iRet = (2700*er/out);
		}
		return iRet;
	}
	
	/**
	 * nERA is in hundredths. 771 prints "ERA 7.71" and 1234 prints "ERA 12.3". From 10000 up no
	 * decimals are shown.
	 */
	String MakePitcherERA(int nERA)
	{
	

		String MakeSQX = "ERA ";
		
		int n_Zero = 0;  

		if(nERA >= 10000)
		{
			n_Zero = 0;		
		}
		else if (nERA >= 1000) 
		{
			n_Zero = 1; 
		}
		else
		{			
			n_Zero = 2;
		}

		MakeSQX= MakeSQX+((nERA / 100));

		if (n_Zero > 0)
		{
			MakeSQX = MakeSQX+".";
		
			int n_Temp = 0;
			n_Temp = nERA; 

			int n_Div = 10;

			for (int i = 0; i  < n_Zero; i++)
			{			
				MakeSQX = MakeSQX+(n_Temp / n_Div)%10;
				n_Div/=10;
			}
		}

		return MakeSQX;
	}
	
} //end class
