package com.rentevo.bs08;

public class GameView extends GView
{
	public int[] GAME_CONST;
	public boolean b3Bunt;
	public boolean bBallCatched;
	public boolean bBound;
	public boolean bDefenderCatchBall;
	public boolean bDefenderHasBall;
	public boolean bDuplicatedRunner;
	public boolean bFlyBall;
	public boolean bFlyOut;
	public boolean bGroundRuleDouble;
	public boolean bHomerun;
	public int iCutOffDefender;
	public int iCutOffPos;
	public int iDefenseType;
	int iDfBallCnt;
	public int iDuplicatedBase;
	public int iMainDefender;
	public int iRecentHit;
	public int iReserveScore;
	public int iRundownDefender;
	public int iRundownRunner;
	public int iThrowCnt;
	public int iThrowTar;
	public int iThrowTick;
	public int iTotalTick;
	public int[] iHitLog;
	public int[][] BALL_POS;
	public int[] iBaseCover;
	public int[][] defenderInfo;
	public int[] iRunnerJustTurnCnt;
	public int[] iPreBase;
	public final int[][] BASE_POS;

	/**
	 * Makes one advance-or-hold decision per runner and finishes runners reaching their target.
	 * Always returns true.
	 */
	public boolean runnerProcess(int iDefenderX, int iDefenderY)
	{
		// Going from the highest slot down means that clearing a scoring runner and lowering
		// iRunnerNb leaves the lower slots still to be processed untouched.
		for(int i = Settings.iRunnerNb - 1; i >= 0; i--)
		{
			boolean bRun = false;
			int iTempPosX = iDefenderX;
			int iTempPosY = iDefenderY;
			
			// runner returning to a base (bit 1 set)
			if((Settings.runnerInfo[i][8] >> 1 & 1) == 1 && Settings.runnerInfo[i][3] >= 0) {
                // A runner with column 6 at 0 either finishes at the base recorded in column 7 or
                // steps back one more base. A runner caught mid-leg turns round toward its current
                // base.
                if (Settings.runnerInfo[i][6] == 0)
                {
                    if (Settings.runnerInfo[i][2] == Settings.runnerInfo[i][7])
                    {
                    	Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~(1 << 1);
                    	Settings.runnerInfo[i][7] = -1;
                    }
                    else
                    {
                    	Settings.runnerInfo[i][2] -= 1;
                    	Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
                    	// A return leg counts column 6 down from the full leg length in column 5,
                    	// so the reached-target test fires when it reaches 0.
                    	Settings.runnerInfo[i][6] = Settings.runnerInfo[i][5];
                    }
                }
                else
                {
                    Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
                }
            }
			
			// runner standing on a base: decide whether to advance
			if (Settings.runnerInfo[i][3] == 0 && (Settings.runnerInfo[i][8] >> 1 & 1) == 0 )
            {
				if (bHomerun) {
					bRun = true;
				}
				else if (bGroundRuleDouble)
			    {
			        // Runner 0 stops at second. Any other runner stops once it is two bases beyond
			        // iPreBase of the slot below it.
			        if (((i == 0) && (Settings.runnerInfo[i][2] >= 2)) ||
			            ((i != 0) && (Settings.runnerInfo[i][2] >= iPreBase[i - 1] + 2)))
			        {
			            bRun = false;
			        }
			        else
			        {
			        	bRun = true;
			        }
			    }
			    else if (isForceRun(i))
			    {
					bRun = true;
				}
			    else if (bBallCatched || bBound)
			    {
			    	int iThrowReachTick;
					if (bDefenderCatchBall)
					{
						if (bDefenderHasBall)
						{
							if (iMainDefender < 6)
							{
								// Only the value modulo 1000 is used as a tick count.
								iThrowReachTick = getThrowTick(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iMainDefender) % 1000;
							}
							// outfielder: compare a direct throw with a relay through the cut-off man
							else
							{
								int iTempTick1 = 0;
								int iTempTick2 = 0;
								int iTempTick3 = getThrowTick(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iMainDefender);

								if ((iCutOffDefender != -1) && (iMainDefender != iCutOffDefender))
								{
									// Cut-off spots are x,y pairs in GAME_CONST, starting at index
									// 66.
									iTempTick1 = getThrowTick(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], GAME_CONST[66 + iCutOffPos * 2 + 0], GAME_CONST[66 + iCutOffPos * 2 + 1], iMainDefender);
									iTempTick2 = getThrowTick(GAME_CONST[66 + iCutOffPos * 2 + 0], GAME_CONST[66 + iCutOffPos * 2 + 1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iCutOffDefender);
								}

			                    if ((iCutOffDefender != -1) && (iMainDefender != iCutOffDefender))
			                    {
			                    	// The relay is used only when it is strictly faster than the
			                    	// direct throw; ties go direct.
			                    	if ((iTempTick1 % 1000 + iTempTick2 % 1000) < (iTempTick3 % 1000))
			                    	{
			                    		iThrowReachTick = iTempTick1 % 1000 + iTempTick2 % 1000;
			                    	}
			                    	else
			                    	{
			                    		iThrowReachTick = iTempTick3 % 1000;
			                    	}
			                    }
			                    else
			                    {
			                    	iThrowReachTick = iTempTick3 % 1000;
			                    }
							}
						}
						// ball on its way to the cut-off man
						else if (iThrowTar == iCutOffDefender)
						{
							// This is the remaining flight to the cut-off man, never negative,
							// plus his throw on to the next base.
							iThrowReachTick = Math.max(iThrowTick - iThrowCnt, 0) + (getThrowTick(defenderInfo[iCutOffDefender][0], defenderInfo[iCutOffDefender][1], BASE_POS[(Settings.runnerInfo[i][2] + 1)][0], BASE_POS[(Settings.runnerInfo[i][2] + 1)][1], iCutOffDefender) % 1000);
						}
						else
						{
							iThrowReachTick = Math.max(iThrowTick - iThrowCnt, 0);
						}
					}
					else
					{
						// This is clamped to iTotalTick so BALL_POS is never indexed past the
						// recorded ball path.
						int iBallCatchTick = Math.min(defenderInfo[iMainDefender][8] % 1000, iTotalTick);
						// These are the ticks until the fielder reaches the ball; they are added
						// to the throw time at the end of this branch.
						int iCatchLeftTick = defenderInfo[iMainDefender][8] % 1000 - iDfBallCnt;
						if (iMainDefender < 6)
						{
							iThrowReachTick = getThrowTick(BALL_POS[(iBallCatchTick)][0], BALL_POS[(iBallCatchTick)][1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iMainDefender) % 1000;
						}
						// outfielder: compare a direct throw with a relay through the cut-off man
						else
						{
							int iTempTick1 = 0;
							int iTempTick2 = 0;
							int iTempTick3 = getThrowTick(BALL_POS[(iBallCatchTick)][0], BALL_POS[(iBallCatchTick)][1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iMainDefender);

							if ((iCutOffDefender != -1) && (iMainDefender != iCutOffDefender))
							{
								iTempTick1 = getThrowTick(BALL_POS[(iBallCatchTick)][0], BALL_POS[(iBallCatchTick)][1], GAME_CONST[66 + iCutOffPos * 2 + 0], GAME_CONST[66 + iCutOffPos * 2 + 1], iMainDefender);
								iTempTick2 = getThrowTick(GAME_CONST[66 + iCutOffPos * 2 + 0], GAME_CONST[66 + iCutOffPos * 2 + 1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iCutOffDefender);
							}

							if ((iCutOffDefender != -1) && (iMainDefender != iCutOffDefender))
							{
								if ((iTempTick1 % 1000 + iTempTick2 % 1000) < (iTempTick3 % 1000))
								{
									iThrowReachTick = iTempTick1 % 1000 + iTempTick2 % 1000;
								}
								else
								{
									iThrowReachTick = iTempTick3 % 1000;
								}
							}
							else
							{
								iThrowReachTick = iTempTick3 % 1000;
							}
						}
						iThrowReachTick += iCatchLeftTick;
					}

					// run if the throw arrives later than the runner
					if (iThrowReachTick > Settings.runnerInfo[i][5] - Settings.runnerInfo[i][6])
					{
						bRun = true;
					}
			    }

				// This overrides every decision above, including home runs and forced runs.
				// Runners hold while the defense type is 2 or a fly ball is still in the air.
				if (iDefenseType == 2 || (bFlyBall && !bBound && !bBallCatched))
				{
					bRun = false;
				}

				if (bRun)
				{
					if (!isNoWayFront(i))
	                {
	                	Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;
	                	if (!bHomerun && !bBound && !bBallCatched)
	                	{
	                		// Column 7 keeps the base left while the ball is uncaught, so
	                		// outChecker can put the runner out there or send it back after a fly
	                		// out.
	                		Settings.runnerInfo[i][7] = Settings.runnerInfo[i][2];
						}
	                	Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~(1 << 2);
	                }
				}
				else
				{
	                // This uses the raw tick value, not modulo 1000. Bit 2 is set when the
	                // defender at the given point needs more than 9 ticks to this runner's base.
	                if (getThrowTick(iTempPosX, iTempPosY, BASE_POS[(Settings.runnerInfo[i][2])][0], BASE_POS[(Settings.runnerInfo[i][2])][1], iMainDefender) > 9)
	                {
	                	Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] | (1 << 2);
					}
	                else
	                {
	                	Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~(1 << 2);
	                }
				}
			}
			// runner has reached the base it was heading for
			else if ((Settings.runnerInfo[i][3] > 0 ? 1 : 0) * Settings.runnerInfo[i][5] == Settings.runnerInfo[i][6]) {
			    if ((Settings.runnerInfo[i][3]) == 4) {
					iReserveScore += 1;
					
			        if (((Settings.runnerInfo[i][8] & 1) == 1) && (iRecentHit != 3)) {
			            iHitLog[3] += 1;
			            iRecentHit = 3;
			        }

					for (int j = 0; j < Settings.runnerInfo[i].length; j++) {
						Settings.runnerInfo[i][j] = 0;
					}

			        Settings.iRunnerNb--;
			    }
			    else
			    {
			        if (i == iRundownRunner)
			        {
			            // This must run before column 2 is overwritten below, because endOfRundown
			            // reads the runner's old base to send the defender to the base ahead of
			            // it.
			            endOfRundown();
			        }
			        
			        Settings.runnerInfo[i][6] = 0;
			        Settings.runnerInfo[i][4] = 0;
			        // Column 3 is negative for a runner coming back, so its absolute value is the
			        // base reached.
			        Settings.runnerInfo[i][2] = Math.abs(Settings.runnerInfo[i][3]);
			        if (Settings.runnerInfo[i][3] < 0)
			        {
			            Settings.runnerInfo[i][3] = 0;
			            if ((Settings.runnerInfo[i][8] >> 1 & 1) == 1)
			            {
			            	if (Settings.runnerInfo[i][2] == Settings.runnerInfo[i][7])
			                {
			            		Settings.runnerInfo[i][7] = -1;
			            		Settings.runnerInfo[i][3] = 0;
			                	Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~(1 << 1);
			                }
			                else
			                {
			                	Settings.runnerInfo[i][2]--;
			                	Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
			                	Settings.runnerInfo[i][6] = Settings.runnerInfo[i][5];
			                }
			            }
			        }
			        else
			        {
			        	Settings.runnerInfo[i][3] = 0;
			        }
			    }
			}
		}
		return true;
	}

	/**
	 * Puts at most one runner out per call, removes its row and shifts the rest down. Returns
	 * whether an out was made.
	 */
	public boolean outChecker()
	{
	    int iOutRunner = -1;
	    boolean bJustFlyOut = false;

	    int i = 0;
	    while (i < Settings.iRunnerNb && (bDefenderHasBall || b3Bunt))
	    {
	        int iForceBase = Settings.runnerInfo[i][7];
	        int iFaceBase = Settings.runnerInfo[i][3];

	        // Later checks overwrite iOutRunner, so when several apply, the last one in this loop
	        // wins.
	        if (b3Bunt && ((Settings.runnerInfo[i][8] & 1) == 1))
	        {
	            iOutRunner = 0;
	        }
	        if (!bBound && ((Settings.runnerInfo[i][8] & 1) == 1)) 
	        {
	            bJustFlyOut = true;
	            iOutRunner = 0;
	        }

	        // The runner is out at the base it left when that base's covering fielder, found
	        // through % 4, stands exactly on it.
	        if (iForceBase != -1 && iBaseCover[Math.abs(iForceBase) % 4] == iMainDefender && defenderInfo[iMainDefender][0] == BASE_POS[iForceBase][0] && defenderInfo[iMainDefender][1] == BASE_POS[iForceBase][1])
	        {
	            iOutRunner = i;
	        }

	        // force out at the base the runner is heading for
	        if (iBaseCover[Math.abs(iFaceBase) % 4] == iMainDefender && isForceOut(i) && defenderInfo[iMainDefender][0] == BASE_POS[Math.abs(iFaceBase)][0] && defenderInfo[iMainDefender][1] == BASE_POS[Math.abs(iFaceBase)][1])
	        {
	            iOutRunner = i;
	        }

	        // tag out of a running runner
	        if (defenderInfo[iMainDefender][0] == Settings.runnerInfo[i][0] / 100 && defenderInfo[iMainDefender][1] == Settings.runnerInfo[i][1] / 100 && iFaceBase != 0)
	        {
	            iOutRunner = i;
	        }

	        // rundown tag
	        if (i == iRundownRunner && iMainDefender == iRundownDefender && bDefenderHasBall && Math.abs(Settings.runnerInfo[iRundownRunner][0] / 100 - defenderInfo[iRundownDefender][0]) + Math.abs(Settings.runnerInfo[iRundownRunner][1] / 100 - defenderInfo[iRundownDefender][1]) <= 10)
	        {
	            iOutRunner = i;
	        }

	        // two runners standing on the same base
	        if (i != 3 && Settings.iRunnerNb > i + 1 && Settings.runnerInfo[i][2] == Settings.runnerInfo[i + 1][2])
	        {
	            if (Settings.runnerInfo[i][6] == 0 && Settings.runnerInfo[i + 1][6] == 0)
	            {
	            	iOutRunner = i;
	            	bDuplicatedRunner = true;
	            	iDuplicatedBase = Settings.runnerInfo[i][2];
	            }
	        }
	        i++;
	    }

	    if (iOutRunner == -1)
	    {
	        return false;
	    }
	    else
	    {
	        // A runner with bit 0 set is credited in iHitLog with the base it had reached, unless
	        // it is at base 0 or was out on a fly.
	        if ((Settings.runnerInfo[iOutRunner][8] & (1 << 0)) == 1)
	        {
	            int curBase = Settings.runnerInfo[iOutRunner][2];
	            if (curBase != 0 && !bJustFlyOut)
	            {
	                iHitLog[curBase - 1]++;
	                iRecentHit = curBase - 1;
	            }
	        }
	        if (iRundownRunner != -1 && iOutRunner == iRundownRunner)
	        {
	            // This is called before the rows are shifted, so runnerInfo[iRundownRunner] still
	            // refers to the runner being put out.
	            endOfRundown();
	        }
	        // remove the out runner and shift the others down
	        for (i = iOutRunner; i < 3; i++)
	        {
	            for (int j = 0; j < 9; j++)
	            {
	            	Settings.runnerInfo[i][j] = Settings.runnerInfo[i + 1][j];
	            }
	        }
	        for (int j = 0; j < 9; j++)
	        {
	        	Settings.runnerInfo[3][j] = 0;
	        }
	        // The count never drops below 0.
	        Settings.iRunnerNb = Math.max(0, Settings.iRunnerNb - 1);

	        if (bJustFlyOut)
	        {
	            bFlyOut = true;
	            
	            // runners who left their base must go back
	            for (i = 0; i < Settings.iRunnerNb; i++)
	            {
	                // Only with fewer than two outs do runners that left a base (column 7 set) get
	                // bit 1, so runnerProcess walks them back.
	                if ((Settings.runnerInfo[i][7] != -1) && (Settings.iOutCnt < 2))
	                {
	                	Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] | (1 << 1);
	                }
	            }
	        }
	        return true;
	    }
	}

	/**
	 * Chooses the defender who receives the next throw, or returns -1 to hold the ball. iOut is
	 * added to the outs this play could make, to detect a third out.
	 */
	public int setThrowAI(int iOut)
	{
	    int[] BASE_WEIGHTS = new int[] {4000, 1000, 2000, 3000};
	    int[] iRemainStep = new int[4];
	    int iRet = -1;
	    int i;
	    int j;
	    int iFaceBase;
	    int iCurBase;
	    int iFourceBase;
	    int iThrowCount[] = new int[4];
	    int iGraphData[][] = new int[4][4];
	    int iWeightData[][] = new int[4][4];
	    int iFirstGraph;
	    int iSecondGraph;
	    int iTempThrowBase;
	    int iTempThrowTar;
	    int iMaxValue;
	    int iEdgeCost[][] = new int[4][4];

	    iRemainStep[0] = iRemainStep[1] = iRemainStep[2] = iRemainStep[3] = -1;

	    boolean bIgnoreWeightData = false;

	    int iRunnerLeftTick;
	    int iThrowLeftTick;
	    
	    int iMinValueToBase = 1000;
	    
	    boolean[] bForceRun = new boolean[4];
	    boolean[] bForceBase = new boolean[4];

	    for (i = Settings.iRunnerNb - 1; i >= 0; i--)
	    {
	        iFaceBase = Math.abs(Settings.runnerInfo[i][3]);
	        iFourceBase = Settings.runnerInfo[i][7];
	        iCurBase = Settings.runnerInfo[i][2];

	        if (iFourceBase != -1)
	        {
	            // Home is stored as base 4, and % 4 folds it onto index 0 of these four-slot
	            // arrays. iRemainStep stays -1 for a base no runner is heading to.
	            iRemainStep[iFourceBase % 4] = getRunnerReachCnt(i, iFourceBase);
	            bForceBase[iFourceBase % 4] = true;
	        }
	        else if (iFaceBase == 0)
	        {
	            iRemainStep[(iCurBase + 1) % 4] = getRunnerReachCnt(i, iCurBase + 1);
	        }
	        else
	        {
	            iRemainStep[iFaceBase % 4] = getRunnerReachCnt(i, iFaceBase);
	        }

	        bForceRun[iFaceBase % 4] = isForceOut(i);
	    }

	    for (i = 0; i < 4; i++)
	    {
	        iThrowCount[i] = getThrowTick(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], BASE_POS[i][0], BASE_POS[i][1], iMainDefender) % 1000;
	        
	        if (iMinValueToBase > iThrowCount[i])
	        {
	            iMinValueToBase = iThrowCount[i];
	        }

	        for (j = 0; j < 4; j++)
	        {
	            if (i != j)
	            {
	                iEdgeCost[i][j] = getThrowTick(defenderInfo[iBaseCover[i]][0], defenderInfo[iBaseCover[i]][1], BASE_POS[j][0], BASE_POS[j][1], iBaseCover[i]) % 1000;
	            }
	        }
	    }

	    bIgnoreWeightData = false;

	    // score every first throw i followed by a relay to j
	    for (i = 0; i < 4; i++)
	    {
	        iFirstGraph = 0;
	        int iSecondOut = 0;
	        int iFirstOut = 0;

	        // Ticks the runner still needs minus ticks the throw needs. Zero or more means the
	        // ball arrives no later than the runner.
	        int iFirstResult = iRemainStep[i] - iThrowCount[i];
	        int iFirstWeight = 0;
			boolean[] bForceRunCopy = new boolean[4];
			
	        for (j = 0; j < 4; j++)
	        {
	            bForceRunCopy[j] = bForceRun[j];
	        }

	        if ( iRemainStep[i] != -1 && iFirstResult >= 0)
	        {
	            if (bForceRunCopy[i] || bForceBase[i])
	            {
	                iFirstOut = 1;
	                iFirstGraph = 100000 + iFirstResult;
	                // Outs outrank non-out plays by a factor of ten, and home outranks every other
	                // base. BASE_WEIGHTS orders the bases: home 4000, third 3000, second 2000,
	                // first 1000.
	                iFirstWeight += BASE_WEIGHTS[i] + ((i == 0) ? 10000000 : 100000);
					
	                // following force plays no longer apply after this out
	                for (j = (i == 0) ? 4 : i; j <= 4; j++)
	                {
	                    bForceRunCopy[j % 4] = false;
	                }
	            }
	            else if (iFirstResult < 1 || (iThrowCount[i] == 0 && iRemainStep[i] < 14))
	            {
	                iFirstGraph = 10000;
	                iFirstWeight += BASE_WEIGHTS[i] + ((i == 0) ? 1000000 : 10000);
	            }
			}

	        for (j = 0; j < 4; j++)
	        {
	            iSecondGraph = 0;
	            int iSecondWeight = 0;
	            iSecondOut = 0;
				
	            int iSecondResult = iRemainStep[j] - (iThrowCount[i] + iEdgeCost[i][j]);

	            if (i != j && (iRemainStep[i] != -1 && iSecondResult >= 0) && iFirstWeight != 0)
	            {
	                if (bForceRunCopy[j] || bForceBase[j])
	                {
	                    iSecondOut = 1;
	                    iSecondGraph = 100000 + iSecondResult;
	                    iSecondWeight += BASE_WEIGHTS[j] + ((j == 0) ? 10000000 : 100000);
	                }
	                else
	                {
	                    iSecondGraph = 10000;
	                    iSecondWeight += BASE_WEIGHTS[j] + ((j == 0) ? 1000000 : 10000);
	                }
	            }

	            // Example: a force out at second with a 3-tick margin, then a non-force throw to
	            // third, gives 100003 * 2 + 500 + 10000 = 210506. Every pair gets the 500 floor,
	            // so a maximum of exactly 500 later means no play was scored.
	            iGraphData[i][j] = (iFirstGraph) * 2 + 500 + iSecondGraph;
	            iWeightData[i][j] = iFirstWeight * 2 + iSecondWeight;

	            // a play that ends the inning takes precedence over base weights
	            if ((iOut + iFirstOut + iSecondOut) >= 3)
	            {
	                bIgnoreWeightData = true;
	            }
	        }
	    }

	    iMaxValue = 500;
	    iTempThrowTar = -1;
	    iTempThrowBase = -1;

	    if (bIgnoreWeightData)
	    {
	        for (i = 0; i < 4; i++)
	        {
	            for (j = 0; j < 4; j++)
	            {
	                // The strict comparison keeps the first best pair in i, j order. The target is
	                // the cover of the first-throw base; j only affects the score.
	                if (iMaxValue < iGraphData[i][j])
	                {
	                    iMaxValue = iGraphData[i][j];
	                    iTempThrowTar = iBaseCover[i];
	                    iTempThrowBase = i;
	                }
	            }
	        }
	    }
	    else
	    {
	        for (i = 0; i < 4; i++)
	        {
	            for (j = 0; j < 4; j++)
	            {
	                if (iMaxValue < iWeightData[i][j])
	                {
	                    iMaxValue = iWeightData[i][j];
	                    iTempThrowTar = iBaseCover[i];
	                    iTempThrowBase = i;
	                }
	            }
	        }
	    }

	    // rundown in progress
	    if (iRundownRunner != -1)
	    {
	        // Home (0) is compared as 4. A best throw beyond the base ahead of the rundown runner
	        // ends the rundown.
	        if ((iTempThrowBase ==  0 ? 4 : iTempThrowBase) > Settings.runnerInfo[iRundownRunner][2] + 1)
	        {
	            endOfRundown();
	            iRet = iTempThrowTar;
	        }
	        else
	        {
	            int iRundownBase = Settings.runnerInfo[iRundownRunner][2];

	            if (iMainDefender == iRundownDefender)
	            {
	                iRunnerLeftTick = Settings.runnerInfo[iRundownRunner][6] + Math.abs(iRunnerJustTurnCnt[iRundownRunner]);
	            }
	            else
	            {
	                iRunnerLeftTick = getRunnerReachCnt(iRundownRunner, defenderInfo[iRundownDefender][0], defenderInfo[iRundownDefender][1])
	                                + Math.abs(iRunnerJustTurnCnt[iRundownRunner]);
	            }

	            iThrowLeftTick = getThrowTick(defenderInfo[iBaseCover[iRundownBase]][0], defenderInfo[iBaseCover[iRundownBase]][1], defenderInfo[iRundownDefender][0], defenderInfo[iRundownDefender][1], iBaseCover[iRundownBase]) % 1000;

	            // The ball goes between the rundown pair only when the throw beats the runner.
	            // Otherwise iRet stays -1 and the ball is held.
	            if (iRunnerLeftTick - iThrowLeftTick <= 0)
	            {
	                if (iMainDefender == iRundownDefender)
	                {
	                    iRet = iBaseCover[iRundownBase];
	                }
	                else
	                {
	                    iRet = iRundownDefender;
	                }
	            }
	        }
	    }
	    // no scored throw found
	    else if (iMaxValue == 500)
	    {
	        // With no runners the ball is held. An outfielder throws relative to the runner in the
	        // last occupied slot; an infielder holds the ball (-1).
	        if (Settings.iRunnerNb == 0)
	        {
	            iRet = -1;
	        }
	        else if (iMainDefender >= 6)
	        {
	            if (Settings.runnerInfo[Settings.iRunnerNb - 1][3] == 0)
	            {
	                iRet = iBaseCover[(Settings.runnerInfo[Settings.iRunnerNb - 1][2] + 1) % 4];
	            }
	            else
	            {
	                // A runner within 6 ticks of its target is conceded that base, and the throw
	                // goes one base further.
	                if (iRemainStep[Math.abs(Settings.runnerInfo[Settings.iRunnerNb - 1][3]) % 4] < 6)
	                {
	                    iRet = iBaseCover[(Math.abs(Settings.runnerInfo[Settings.iRunnerNb - 1][3]) + 1) % 4];
	                }
	                else
	                {
	                    iRet = iBaseCover[Math.abs(Settings.runnerInfo[Settings.iRunnerNb - 1][3]) % 4];
	                }
	            }
	        }
	    }
	    else
	    {
	        iRet = iTempThrowTar;
	    }

	    return iRet;
	}

	/**
	 * Sends the rundown defender, with state 4, to the base ahead of the rundown runner, then
	 * clears both rundown indices. iRundownRunner must be a valid slot when this is called.
	 */
	public void endOfRundown()
	{
	    int iRundownBase = Settings.runnerInfo[iRundownRunner][2];
	    defenderInfo[iRundownDefender][7] = 4;
	    defenderInfo[iRundownDefender][2] = BASE_POS[iRundownBase + 1][0];
	    defenderInfo[iRundownDefender][3] = BASE_POS[iRundownBase + 1][1];
	    iRundownRunner = -1;
	    iRundownDefender = -1;
	}

}
