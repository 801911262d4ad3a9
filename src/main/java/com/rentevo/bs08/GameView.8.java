package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVUtil;

import java.lang.reflect.Array;
import java.util.Random;

public class GameView extends GView {
	public int[]	GAME_CONST;
	int[] MENU_CONST;
	public byte[]	PATTERN;
	
	public boolean bNeedNextBatter;
	
	public int iRaiseStartInn;
    
    public int     iHorAngle;
    public int     iHorVelo;
    public int     iVerVelo;
    
    public int     iBatterAvr;
    public int     iPitcherEra;
        
    public int	iPreSeasonState;
    public int iRaiseAtBatCnt;
    
    public int iSeasonFame;
    public int iPennantWin;
    public int iPennantLose;
    
    public boolean bBatterSuper;
    
    public int BATTER_X;
    public boolean bBatterLeft;
    public int iBatterX;
    public int iBatterSpd;
    public int iBatterMotion;
    
    public int[]	iPreBase;
    public final int[][] BASE_POS;
    
    public boolean gameSimulate()
	{
		boolean bRet = false;
		
		if (Settings.iOutCnt == 3)
		{
			if (isGameEnd(Settings.iOutCnt))
			{
				setState(80);
			}
			else
			{
				inningInitialize();

				if (Settings.iRaiseType == 0 && Settings.iDefender == 0)
				{
					if (Settings.iRaisePosition == 0)
					{
						// Control returns to the player while the starter is still pitching.
						if (Settings.iCurPitcher[Settings.iDefender] == Settings.iStartingPitcher)
							return true;
					}
					else
					{
						// Trailing in the top of the 8th moves the reliever's start to inning 8.
						if (Settings.iInning == 8 && Settings.iTotalScore[0] < Settings.iTotalScore[1] && Settings.iAttackInning == 0)
						{
							iRaiseStartInn = 8;
						}
						
						if (Settings.iInning >= iRaiseStartInn)
						{
							if (Settings.iCurPitcher[Settings.iDefender] != Settings.iRaiseOrder[Settings.iRaiseType])
								pitcherChange(0, Settings.iRaiseOrder[Settings.iRaiseType]);
							return true;
						}
					}
				}
			}
		}
		
		if (bNeedNextBatter)
		{
			// The lineup wraps after the ninth batter.
			Settings.iCurBatter[Settings.iAttacker] = (Settings.iCurBatter[Settings.iAttacker] + 1) % 9;
			nextBatter();
		}
		
		int i, j;
		
		if (Settings.iRaiseType == 1 && Settings.iAttacker == 0
		        && Settings.iCurBatter[Settings.iAttacker] == Settings.iRaiseOrder[Settings.iRaiseType])
		{
			iRaiseAtBatCnt++;
			
			bRet = true;
		}
		else
		{
			int iStrikePb, iHitPb, iHitKind;
			
			if (Settings.bMyAttack == false)
			{
				iStrikePb = 60;
				iHitPb = 42;
			}
			else
			{
				iStrikePb = 65;
				iHitPb = 47;
			}
			
			// ERA and average shift the base odds by truncated division; e.g. ERA 250 adds 10,
			// average 298 adds 0.
			iStrikePb += (iPitcherEra - 150) / 10;
			iHitPb += (iBatterAvr - 300) / 4;
			
			// A roll above iStrikePb is a strike; otherwise a roll above iHitPb is an out.
			if (GVUtil.getRanNb(0, 100) > iStrikePb)
			{
				if (increaseStrikeCnt())
				{
					Settings.iStrikeCnt = 0;
					Settings.iOutCnt++;
					bNeedNextBatter = true;
				}
			}
			else if (GVUtil.getRanNb(0, 100) > (iHitPb))
			{
				Settings.iOutCnt++;
				Settings.iStrikeCnt = 0;
				bNeedNextBatter = true;
			}
			else
			{
				int iExpectScore = 0;
				
				Settings.iStrikeCnt = 0;
				
				int rand = GVUtil.getRanNb(0, 100);
				// 5% home run, 5% triple, 20% double, 70% single.
				if (rand < 5)
					iHitKind = 4;
				else if (rand < 10)
					iHitKind = 3;
				else if (rand < 30)
					iHitKind = 2;
				else
					iHitKind = 1;
				
				if (iHitKind == 4)
				{
					// A home run scores every runner plus the batter.
					iExpectScore = Settings.iRunnerNb + 1;
				}
				else
				{
					for (i = 0; i < Settings.iRunnerNb; i++)
					{
						if ((Settings.runnerInfo[i][2] + iHitKind) >= 4)
							iExpectScore++;
					}
				}
				
				// A hit that would put the lead at 10 or more counts as an out
				if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 1 && (Settings.iTotalScore[Settings.iAttacker]
				        + iExpectScore - Settings.iTotalScore[(Settings.iAttacker == 0) ? 1 : 0]) >= 10)
				{
					Settings.iOutCnt++;
					Settings.iStrikeCnt = 0;
					bNeedNextBatter = true;
				}
				else
				{
					// Shifts runner rows up one to free row 0 for the batter. runnerInfo needs at
					// least iRunnerNb+1 rows.
					for (i = Settings.iRunnerNb; i > 0; i--)
					{
						for (j = 0; j < 9; j++) 
							Settings.runnerInfo[i][j] = Settings.runnerInfo[i - 1][j];
						
						Settings.runnerInfo[i][3] = 0;
						Settings.runnerInfo[i][8] &= ~0x01;
						
						iPreBase[i - 1] = Settings.runnerInfo[i][2];
					}
					
					Settings.runnerInfo[0][3] = Settings.runnerInfo[0][2] = 0;
					
					// Bit 0x10 marks the raised player as this runner.
					Settings.runnerInfo[0][8] |= (Settings.iAttacker == 0
					        && Settings.iCurBatter[Settings.iAttacker] == Settings.iRaiseOrder[Settings.iRaiseType] ? 0x10 : 0);
					// Slower batters get a larger value; speed 0 gives 20, speed 2 gives 16.
					Settings.runnerInfo[0][5] = (2 - iBatterSpd) * 2 + 16;
					// Positions are stored times 100.
					Settings.runnerInfo[0][0] = BASE_POS[0][0] * 100;
					Settings.runnerInfo[0][1] = BASE_POS[0][1] * 100;
					Settings.runnerInfo[0][7] = -1;
					Settings.runnerInfo[0][8] |= 0x01;
					Settings.runnerInfo[0][8] &= ~0x02;
					Settings.runnerInfo[0][8] = bBatterSuper ? (Settings.runnerInfo[0][8] | 0x08) : (Settings.runnerInfo[0][8] & ~0x08);
					
					Settings.iRunnerNb++;
					
					// Bound is taken before the loop because scoring runners decrement iRunnerNb
					// inside it.
					int maxRunner = Settings.iRunnerNb;
					for (i = 0; i < maxRunner; i++)
					{
						Settings.runnerInfo[i][2] += iHitKind;
						
						if (Settings.runnerInfo[i][2] < 4)
						{
							Settings.runnerInfo[i][0] = BASE_POS[Settings.runnerInfo[i][2]][0] * 100;
							Settings.runnerInfo[i][1] = BASE_POS[Settings.runnerInfo[i][2]][1] * 100;
						}
						
						if (Settings.runnerInfo[i][2] >= 4)
						{
							// A run crossing with the score tied is the go-ahead run, so it
							// decides the winning or losing pitcher.
							if (Settings.iTotalScore[Settings.iAttacker] == Settings.iTotalScore[Settings.iDefender])
							{
								if (Settings.iAttacker == 0)
									Settings.iWinningPitcher = Settings.iCurPitcher[0];
								else
									Settings.iLosingPitcher = Settings.iCurPitcher[0];
							}
							
							for (j = 0; j < 9; j++)
								Settings.runnerInfo[i][j] = 0;
							
							// Innings 1-9 map to columns 0-8; all extra innings add to column 8,
							// e.g. inning 11 goes to column 8.
							Settings.iScore[Settings.iInning < 10 ? ((Settings.iInning - 1) % 9) : 8][Settings.iAttacker]++;
							Settings.iTotalScore[Settings.iAttacker]++;
							
							Settings.iRunnerNb--;
						}
					}
					
					bNeedNextBatter = true;
				}
			}
			
			if (isGameEnd(Settings.iOutCnt))
			{
				setState(80);
			}
			else
			{
				bRet = false;
			}
		}
		
		return bRet;
	}
    
    
	public int getRaiseStat(int raiseType, int statKind, boolean bItemApply, boolean bMoraleApply)
	{
		int iRet = 0;
		
		if (Settings.bHasRaiseMode[raiseType])
		{
			iRet = Settings.iRaiseAbil[raiseType][statKind];
			
			if (bItemApply)
			{
				if (Settings.iRaiseItem[raiseType][statKind] != -1)
					iRet += COMMON_CONST[(raiseType == 0 ? 0 : 24) + statKind * 8 + Settings.iRaiseItem[raiseType][statKind]];
			}
			
			if (bMoraleApply)
			{
				// Morale up to 30 halves the stat and up to 40 cuts it to 80%, e.g. 55 becomes 44.
				// Without raise mode the result is 0.
				if (Settings.iRaiseMorale[raiseType] <= 30)
					iRet /= 2;
				else if (Settings.iRaiseMorale[raiseType] <= 40)
					iRet = (iRet * 8) / 10;
			}
		}
		
		return iRet;
	}
	
	
	public int getRaiseRunnerSpeed(int speedAbil)
	{
		// e.g. ability 130 gives 20 - 2 = 18. The floor of 10 applies from ability 690 up.
		return Math.max(10, 4 - (speedAbil + 10) / 70 + 16);
	}
	
	
	public void resetSeasonData()
	{
		Settings.iPostGameNb = 0;
		Settings.iPennantGameNb = 0;
		Settings.iPostLose = Settings.iPostWin = iPennantLose = iPennantWin = 0;
		Settings.iSeasonTeamSeq = 0;
		Settings.iSeasonTeam = 0;
		iPreSeasonState = Settings.iSeasonState = 0;
		Settings.iSeasonMoney = 0;
		iSeasonFame = 0;
		Settings.iSeasonMorale = 100;
		Settings.bSeasonDidAllStar = false;
		Settings.bSeasonDidEvent = false;
		
		for (int i = 0; i < Settings.iTeamRecord.length; i++)
			Settings.iTeamRecord[i] = 0;
		
		for (int i = 0; i < Settings.TRADE_DATA.length; i++)
			Settings.TRADE_DATA[i] = (byte)i;
		
		for (int i = 0; i < Settings.TEAM_DATA.length; i++)
		{
			Settings.TEAM_DATA[i] = 0;
			Settings.PRE_TEAM_DATA[i] = 0;
		}
		
		int seed1 = GVUtil.getAbsRanNb(6);
		int seed2 = 0;
		// Rerolls until seed2 differs, so the two AI trade timings never coincide; seed 3 gives
		// game 24.
		do{
			seed2 = GVUtil.getAbsRanNb(6);
		}while(seed1 == seed2);
		
		if (GVUtil.getAbsRanNb(100) < 50)
		{
			Settings.iAITradeTiming[0] = seed1 * 4 + 12;
			Settings.iAITradeTiming[1] = seed2 * 4 + 12;
		}
		else
		{
			Settings.iAITradeTiming[0] = seed1 * 4 + 12;
			// -1 disables the second AI trade, half the time.
			Settings.iAITradeTiming[1] = -1;
		}
		
		Settings.bAIDidTrade[1] = Settings.bAIDidTrade[0] = false;
		Settings.bGameEnd[1] = true;
		Settings.bHasSeasonMode = false;
	}
	
	/**
	 * Unlike resetSeasonData, this keeps team, money, fame and TRADE_DATA.
	 */
	public void resetSeasonYear()
	{
		int i;
		
		Settings.iPostGameNb = 0;
		Settings.iPennantGameNb = 0;
		Settings.iPostLose = Settings.iPostWin = iPennantLose = iPennantWin = 0;
		Settings.iSeasonTeamSeq = 0;
		iPreSeasonState = Settings.iSeasonState = 0;
		Settings.iSeasonMorale = 100;
		Settings.bSeasonDidAllStar = false;
		Settings.bSeasonDidEvent = false;
		
		for (i = 0; i < Settings.iTeamRecord.length; i++)
			Settings.iTeamRecord[i] = 0;
		
		for (i = 0; i < Settings.TEAM_DATA.length; i++)
		{
			Settings.TEAM_DATA[i] = 0;
			Settings.PRE_TEAM_DATA[i] = 0;
		}
		
		int seed1 = GVUtil.getAbsRanNb(6);
		int seed2 = 0;
		do{
			seed2 = GVUtil.getAbsRanNb(6);
		}while(seed1 == seed2);
		
		if (GVUtil.getAbsRanNb(100) < 50)
		{
			Settings.iAITradeTiming[0] = seed1 * 4 + 12;
			Settings.iAITradeTiming[1] = seed2 * 4 + 12;
		}
		else
		{
			Settings.iAITradeTiming[0] = seed1 * 4 + 12;
			Settings.iAITradeTiming[1] = -1;
		}
		
		Settings.bAIDidTrade[1] = Settings.bAIDidTrade[0] = false;
	}
	
	public int getSeasonTeamRanking(int team)
	{
		int iRet = 0;
		
		for (int i = 0; i < 8; i++)
		{
			if (Settings.iSeasonRanking[i] == team)
			{
				iRet = i;
				break;
			}
		}
		
		// Ranks are 1-based; a team not among the 8 entries also yields 1.
		return (iRet + 1);
	}
	
	public void seasonNextTeam(int seasonState)
	{
		if (seasonState == 0)
		{
			if (!Settings.bSeasonDidAllStar && Settings.iPennantGameNb == 17)
			{
				Settings.iTeam[0] = Settings.iSeasonTeam;
				// Index 8 is the all-star side, used once at game 17.
				Settings.iTeam[1] = 8;
				Settings.bAllStarMatch = true;
			}
			else
			{
				int seasonTeamOffset;
				
				// Offset is 1..7, so the opponent index mod 8 never equals the player's team.
				seasonTeamOffset = (Settings.iPennantGameNb % 7) + 1;
				
				Settings.iTeam[0] = Settings.iSeasonTeam;
				Settings.iTeam[1] = (Settings.iSeasonTeam + seasonTeamOffset) % 8;
			}
		}
		else if (seasonState > 0)
		{
			// Picks the highest-numbered slot still in (flag 0) that is not the player's team.
			for (int t = 3; t >= 0; t--)
				if (Settings.iPostTeam[t][1] == 0 && Settings.iPostTeam[t][0] != Settings.iTeam[0])
				{
					Settings.iTeam[1] = Settings.iPostTeam[t][0];
					break;
				}
		}
	}
	
	
	public void simulatePostSeason()
	{
		if (Settings.iSeasonState == 2)
		{
			// In state 2 one of post-season slots 2 and 3 is marked eliminated, never the player's
			// own team.
			if (Settings.iSeasonTeam == Settings.iPostTeam[3][0])
				Settings.iPostTeam[2][1] = 1;
			else if (Settings.iSeasonTeam == Settings.iPostTeam[2][0])
				Settings.iPostTeam[3][1] = 1;
			else
				Settings.iPostTeam[GVUtil.getAbsRanNb(2) + 2][1] = 1;
		}
		else if (Settings.iSeasonState == 3)
		{
			// Every other slot 1..3 is eliminated; if the player is seed 0, one of those is
			// revived as the opponent.
			for (int t = 3; t > 0; t--)
				if (Settings.iSeasonTeam != Settings.iPostTeam[t][0])
					Settings.iPostTeam[t][1] = 1;
			
			if (Settings.iPostTeam[0][0] == Settings.iSeasonTeam)
				Settings.iPostTeam[GVUtil.getAbsRanNb(3) + 1][1] = 0;
		}
	}
	
	
	public void seasonNextProcess()
	{
		iPreSeasonState = Settings.iSeasonState;
		
		if (Settings.iSeasonState == 0)
		{
			setTeamRanking();
			
			int _pennant_num;
			// The pennant lasts 35 games, or 10 when cheatHomerun is on.
			if( GameCanvas.cheatHomerun == true)
				_pennant_num = 10;
			else
				_pennant_num = 35;
			
			if (Settings.iPennantGameNb >= _pennant_num)
			{
				boolean tPostSeasonSuccess = false;
				
				for (int t = 0; t < 4; t++)
				{
					Settings.iPostTeam[t][0] = Settings.iSeasonRanking[t];
					Settings.iPostTeam[t][1] = 0;
					
					if (Settings.iSeasonRanking[t] == Settings.iSeasonTeam)
					{
						tPostSeasonSuccess = true;
						// Seeds 0, 1 and 2-3 map to states 3, 2 and 1. A state needs state+1
						// post-season wins, so seed 0 needs 4 and seeds 2-3 need 2.
						Settings.iSeasonState = Math.max(3 - t, 1);
					}
				}
				
				iPennantWin = Settings.iTeamRecord[Settings.iSeasonTeam];
				iPennantLose = Settings.iPennantGameNb -  Settings.iTeamRecord[Settings.iSeasonTeam];
				
				if (tPostSeasonSuccess)
				{
					simulatePostSeason();
					Settings.iPostGameNb = Settings.iPostLose = Settings.iPostWin = 0;
				}
				else
					Settings.iSeasonState = 4;
			}
		}
		else if (Settings.iSeasonState > 0)
		{
			if (Settings.iPostWin >= Settings.iSeasonState + 1)
			{
				Settings.iPostGameNb = Settings.iPostLose = Settings.iPostWin = 0;
				
				if (Settings.iSeasonState == 3)
				{
					Settings.iSeasonState = 5;
					Settings.iKoreanWinNb += 1;
				}
				else
				{
					Settings.iSeasonState++;
					simulatePostSeason();
				}
			}
			else if (Settings.iPostLose >= Settings.iSeasonState + 1)
			{
				Settings.iSeasonState = 4;
			}
		}
	}
	
	public void simulateSeasonPlay()
	{
		boolean tStrongTeamWin, tTeamStrong;
		int t, teamPairCode, tTeamNb, tOppoTeamNb, seasonTeamOffset;
		
		// Uses gameNb-1 so it matches the round seasonNextTeam picked before the count advanced.
		seasonTeamOffset = (Settings.iPennantGameNb - 1) % 7;
		
		for (t = 0; t < 3; t++)
		{
			// Three pairings per round. Tens and units digits are offsets from the player's team;
			// e.g. code 23 pairs teams +2 and +3 mod 8.
			teamPairCode = GAME_CONST[(seasonTeamOffset * 3) + 135 + t];
			
			tTeamNb = (Settings.iSeasonTeam + teamPairCode / 10) % 8;
			tOppoTeamNb = (Settings.iSeasonTeam + teamPairCode % 10) % 8;
			
			// The stronger team wins 75% of simulated games.
			if (GVUtil.getAbsRanNb(100) < 75)
				tStrongTeamWin = true;
			else
				tStrongTeamWin = false;
			
			// Equal ability counts the second team as the stronger one.
			if (Settings.iSeasonTeamAbil[tTeamNb] > Settings.iSeasonTeamAbil[tOppoTeamNb])
				tTeamStrong = true;
			else
				tTeamStrong = false;
			
			if ((tStrongTeamWin && tTeamStrong) || (!tStrongTeamWin && !tTeamStrong))
				Settings.iTeamRecord[tTeamNb] += 1;
			else
				Settings.iTeamRecord[tOppoTeamNb] += 1;
		}
	}
	
	public void setTeamRanking()
	{
		int i, j;
		boolean tSortEnd;
		int[] sizes = new int[] { 8, 2 };
		int teamRecord[][] = (int[][])Array.newInstance(Integer.TYPE, sizes);
		
		for (i = 0; i < 8; i++)
		{
			teamRecord[i][0] = Settings.iTeamRecord[i];
			teamRecord[i][1] = i;
		}
		
		// Bubble pass sorts by wins descending and stops after a pass with no swap. Ties keep the
		// lower team index first because only a strict less-than swaps.
		tSortEnd = true;
		
		for (i = 0; i < 8; i++)
		{
			if (tSortEnd && i != 0)
				break;
			
			tSortEnd = true;
			
			for (j = 0; j < 7; j++)
				if (teamRecord[j][0] < teamRecord[j + 1][0])
				{
					int temp;
					
					tSortEnd = false;
					
					temp = teamRecord[j][0];
					teamRecord[j][0] = teamRecord[j + 1][0];
					teamRecord[j + 1][0] = temp;
					
					temp = teamRecord[j][1];
					teamRecord[j][1] = teamRecord[j + 1][1];
					teamRecord[j + 1][1] = temp;
				}
		}
		
		for (i = 0; i < 8; i++)
			for (j = i + 1; j < 8; j++)
				if (teamRecord[i][0] < teamRecord[j][0])
				{
					int temp;
					
					temp = teamRecord[i][0];
					teamRecord[i][0] = teamRecord[j][0];
					teamRecord[j][0] = temp;
					
					temp = teamRecord[i][1];
					teamRecord[i][1] = teamRecord[j][1];
					teamRecord[j][1] = temp;
				}
		
		
		for (i = 0; i < 8; i++)
			Settings.iSeasonRanking[i] = teamRecord[i][1];
	}
	
	public void createTeamAbility()
	{
		Settings.iSeasonTeamSeq = Math.abs(new Random(System.currentTimeMillis()).nextInt()) % 9000;
	}
	
	int GetWearingItemPrice(int nIdx)
	{
		// Price blocks of 24 start at 18, 42 and 66; sub items start at 90.
		return MENU_CONST[( Settings.iRaiseType == 0 ?
				(  Settings.iRaisePosition == 0 ? 18 : 42 )
				: 66) + nIdx];
	}
	
	int GetSubItemPrice(int nIdx)
	{
		return MENU_CONST[nIdx + 90];
	}
    
    public void batterMove(int key)
	{
		if (Settings.bMyAttack)
		{
			int BATTER_STD_X;
			
			// A left-handed batter is mirrored across the screen width.
			if (bBatterLeft)
				BATTER_STD_X = GameCanvas.iLCD_WIDTH - BATTER_X;
			else
				BATTER_STD_X = BATTER_X;
			
			if (key == 21 || key == 22)
			{
				final int dx = 2;
				if (key == 21)
				{
					// Moves in steps of 2 up to 4 px either side. The != limit holds only if
					// iBatterX stays on that 2 px grid.
					if (iBatterX != BATTER_STD_X - dx*2)
						setBatter(iBatterMotion % 8, iBatterX - dx);
				}
				else if (key == 22)
				{
					if (iBatterX != BATTER_STD_X + dx*2)
						setBatter(iBatterMotion % 8, iBatterX + dx);
				}
			}
		}
	}
	
	public void runnerSteal(int key)
	{
		if (Settings.bMyAttack)
		{
			int i;
			int[] baseRunner =
			{
				-1, -1, -1
			};
			
			for (i = 0; i < Settings.iRunnerNb; i++)
				if (Settings.runnerInfo[i][2] > 0)
				{
					// Slot is base-1; the batter at base 0 is skipped. Key 8 moves third, 19/9
					// second, 10 first.
					baseRunner[Settings.runnerInfo[i][2] - 1] = i;
				}
			
			if (key == 8 && baseRunner[2] != -1 && !isNoWayFront(baseRunner[2]))
			{
				Settings.runnerInfo[baseRunner[2]][3] = Settings.runnerInfo[baseRunner[2]][2] + 1;
			}
			else if ((key == 19 || key == 9) && baseRunner[1] != -1 && !isNoWayFront(baseRunner[1]))
			{
				Settings.runnerInfo[baseRunner[1]][3] = Settings.runnerInfo[baseRunner[1]][2] + 1;
			}
			else if (key == 10 && baseRunner[0] != -1 && !isNoWayFront(baseRunner[0]))
			{
				Settings.runnerInfo[baseRunner[0]][3] = Settings.runnerInfo[baseRunner[0]][2] + 1;
			}
		}
	}
	
	public boolean setPattern(int patternNb)
	{
		boolean bRet = true;
		
		if (patternNb >= 0 && patternNb < 1020)
		{
			// Each pattern is 3 bytes, little-endian (the byte at patternNb*3 is lowest); e.g.
			// pattern 2 reads PATTERN[6..8]. Indices outside 0..1019 return false and leave the
			// angle and velocities unchanged.
			int patternData = (PATTERN[patternNb * 3 + 2] & 0xFF) << 16
				| (PATTERN[patternNb * 3 + 1] & 0xFF) << 8
				| (PATTERN[patternNb * 3] & 0xFF);
			
			// 9+6+6 bits use 21 of the 24 bits read; the top 3 bits are ignored.
			iHorAngle = (patternData >> 0) & 0x1FF; // 9bit
			iHorVelo = (patternData >> 9) & 0x3F;   // 6bit
			iVerVelo = (patternData >> 15) & 0x3F; // 6bit
		}
		else
			bRet = false;
		
		return bRet;
	}
	
}
