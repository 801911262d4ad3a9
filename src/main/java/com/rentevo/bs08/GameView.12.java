package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView
{	
	public int PITCHER_HEIGHT =  0;
	public int STRIKE_ZONE_W =  0;
	public int STRIKE_ZONE_Y =  0;
	public int STRIKE_ZONE_X =  0;
	public int STRIKE_CENTER_X =  0;
	public int STRIKE_CENTER_Y =  0;
	public int STRIKE_LATTICE =  0;
	
	public int PITCH_START_Y =  0;
	public int PITCH_START_GAP_X =  0;
	public int PITCH_END_Y =  0;
	public int[][] BALL_POS;
	public int iPitchTotalTick =  0;
	public int iPitchChangeTick =  0;
	public int iPitchBallType =  0;
	public int iPitcherSpd =  0;

	public int iPitcherCtr =  0;
	public int iPitcherLimit =  0;
	public int iPitchX =  0;
	public int iPitchY =  0;
	public boolean bPitcherSuper =  false;
	public boolean bPitcherLeft =  false;
	
	public boolean bPitchError =  false;
	public int iLastBallX =  0;
	public int iLastBallY =  0;
	public boolean bPitcherUnder =  false;
	
	public boolean bRaisePitcher =  false;
	public boolean bRaiseBatter =  false;
	
	public int iSaveBallType =  0;
	public int iSaveBallLocation =  0;
	
	public int iReservePatternType =  0;
	public int iPitcherEra =  0;
	public int iBatterAvr =  0;
	public int iBatterHr =  0;
	public boolean bBatterSuper =  false;
	public int iSBatterType =  0;
	public boolean bCleanHit =  false;
	public boolean bBunt =  false;
	public int iBuntDir =  0;
	public int[] GAME_CONST;
	public int iPattern =  0;

	public int iHorAngle =  0;
	public int iHorVelo =  0;
	public int iVerVelo =  0;
	
	int iFenceOverCnt;
	public int iTotalTick =  0;
	public int iBoundTick =  0;
	public int iFirstBoundTick =  0;
	public int iBoundedFence =  0;
	public int iFenceTick =  0;
	
	public boolean battingProcess()
	{
		int dCntact_pb;
		int dHit_pb;
		int dHomerun_pb;
		int hit2_Pb;
		int hit3_Pb;
		
		
		// A swing counts only on the last three ticks of the pitch.
		if(iStateCount == iPitchTotalTick || iStateCount == iPitchTotalTick - 1 || iStateCount == iPitchTotalTick - 2)
		{
			int pitcherContact_ability;
			int pitcherHit_ability;
			int pitcherHomerun_ability;
			int batterContact_ability;
			int batterHit_ability;
			int batterHomerun_ability;
			
			int dDifficulty_ContactFactor = 0;			
			int dDifficulty_HitFactor = 0;			
			int dDifficulty_HomerunFactor = 0;			
			int dDifficulty_2HitFactor = 0;
			int dDifficulty_3HitFactor = 0;
			
			if(Settings.iDifficulty == 2)
			{	//어려움
				// The sign follows who bats, so the same setting helps or hurts the side at bat.
				dDifficulty_ContactFactor = ((((Settings.bMyAttack == true)?1:-1))*10);
				dDifficulty_HitFactor = ((((Settings.bMyAttack == true)?1:-1))*10);
				dDifficulty_HomerunFactor = ((((Settings.bMyAttack == true)?1:-1))*3);
				dDifficulty_2HitFactor = ((((Settings.bMyAttack == true)?1:-1))*10);
				dDifficulty_3HitFactor = ((((Settings.bMyAttack == true)?1:-1))*5);
			}
			else if(Settings.iDifficulty == 0)
			{	// 쉬움
				dDifficulty_ContactFactor = ((((Settings.bMyAttack == true)?1:-1))*-5);
				dDifficulty_HitFactor = ((((Settings.bMyAttack == true)?1:-1))*-10);
				dDifficulty_HomerunFactor = ((((Settings.bMyAttack == true)?1:-1))*-2);
				dDifficulty_2HitFactor = ((((Settings.bMyAttack == true)?1:-1))*-10);
				dDifficulty_3HitFactor = ((((Settings.bMyAttack == true)?1:-1))*-5);
			}
			
			int dCnt_Pb = 40;
			
			
			// 볼에 대한 능력치 삽입
			{
				// Raise Check
				if(bRaisePitcher == true)
				{
					pitcherContact_ability = 400-(getRaiseStat(0, 0, true, Settings.iGameType == 2));
					pitcherHit_ability = 300-(getRaiseStat(0, 1, true, Settings.iGameType == 2));
					pitcherHomerun_ability = 400-(getRaiseStat(0, 1, true, Settings.iGameType == 2));
				}
				else
				{
					pitcherContact_ability = iPitcherEra + ((bPitcherSuper && iPitchBallType < 11)?200:0);
					pitcherHit_ability = iPitcherEra + ((bPitcherSuper && iPitchBallType < 11)?200:0);
					pitcherHomerun_ability = iPitcherEra;
				}
					
				if(bRaiseBatter == true)
				{
					batterContact_ability = 180 + ((getRaiseStat(1, 0, true, Settings.iGameType == 2)));
					batterHit_ability = 140 + ((getRaiseStat(1, 0, true, Settings.iGameType == 2)));
					batterHomerun_ability = ((getRaiseStat(1, 1, true, Settings.iGameType == 2)));
				}
				else	// Raise가 아닐 때
				{
					batterContact_ability = iBatterAvr;
					batterHit_ability = iBatterAvr;
					batterHomerun_ability = iBatterHr*10;
				}
	
				if(Settings.iGameType == 1)
				{
					if(Settings.bMyAttack == true && bBatterSuper!= true)
					{	// 내 공격일 때
						// Morale only matters in game type 1. At 30 or below the side at bat is
						// hurt by 50%, at 31 to 40 by 20%.
						if(Settings.iSeasonMorale <= 30)
						{	// 50%
							batterContact_ability = batterContact_ability/2;
							batterHit_ability = batterHit_ability/2;
							batterHomerun_ability = batterHomerun_ability/2;
						}
						else if(Settings.iSeasonMorale <= 40)
						{	// 20%
							batterContact_ability = batterContact_ability*8/10;
							batterHit_ability = batterHit_ability*8/10;
							batterHomerun_ability = batterHomerun_ability*8/10;
						}
					}
					else if(Settings.bMyAttack == false && bPitcherSuper!= true)
					{	// 상대 공격일 때
						if(Settings.iSeasonMorale <= 30)
						{	// 50%
							pitcherContact_ability = pitcherContact_ability*3/2;
							pitcherHit_ability = pitcherHit_ability*3/2;
							pitcherHomerun_ability = pitcherHomerun_ability*3/2;
						}
						else if(Settings.iSeasonMorale <= 40)
						{	// 20%
							pitcherContact_ability = pitcherContact_ability*12/10;
							pitcherHit_ability = pitcherHit_ability*12/10;
							pitcherHomerun_ability = pitcherHomerun_ability*12/10;
						}
					}
				}
				
				// 컨택트 볼
				dCntact_pb = batterContact_ability/5 - 20 	+dCnt_Pb 	- (500-pitcherContact_ability)/10 	+dDifficulty_ContactFactor ;
				// Each pitch past the limit adds 2, up to 30.
				if(Settings.iPitchingNb[Settings.iDefender] >= iPitcherLimit)	// 리미트 이상이면
					dCntact_pb += Math.min(30, (Settings.iPitchingNb[Settings.iDefender] - iPitcherLimit)*2);
				
				
				// The same type as last pitch adds 15, and three in a row add 30.
				if(getPitchingInfo(iSaveBallType, 0) == getPitchingInfo(iSaveBallType, 1)) 
				{
					if(getPitchingInfo(iSaveBallType, 0) == getPitchingInfo(iSaveBallType, 2))
						dCntact_pb += 30;
					else
						dCntact_pb += 15;
				}
					
				if(getPitchingInfo(iSaveBallLocation, 0) == getPitchingInfo(iSaveBallLocation, 1)) 
				{
					if(getPitchingInfo(iSaveBallLocation, 0) == getPitchingInfo(iSaveBallLocation, 2))
						dCntact_pb += 30;
					else
						dCntact_pb += 15;
				}
				
				// The previous two matched but this pitch differs, so the batter is thrown off.
				if(getPitchingInfo(iSaveBallType, 2) == getPitchingInfo(iSaveBallType, 1) 
						&& getPitchingInfo(iSaveBallType, 1) !=  getPitchingInfo(iSaveBallType, 0)) 
				{
					dCntact_pb -= 20;
				}
				
				
				if(GVUtil.inRect(iLastBallX, iLastBallY, STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W, STRIKE_ZONE_W) == false)
					dCntact_pb = dCntact_pb*3/4;

				
				// A bunt overrides everything above, but types 11+ still cut it to a third below.
				if(bBunt == true) dCntact_pb = 95;
				
				if(iPitchBallType >= 11) dCntact_pb = dCntact_pb/3;
				
				

				if(bBatterSuper == true) dCntact_pb += 20;
				
				
				hit2_Pb = dDifficulty_2HitFactor + 30;
				hit3_Pb = dDifficulty_3HitFactor + 10;
	
			}
			// 안타 볼
			{
				dHit_pb = batterHit_ability/5 - 20	+15	- (500-pitcherHit_ability)/10 	+dDifficulty_HitFactor	;
				if(Settings.iPitchingNb[Settings.iDefender] >= iPitcherLimit)	// 리미트 이상이면
					dHit_pb += Math.min(30, (Settings.iPitchingNb[Settings.iDefender] - iPitcherLimit)*2);
				
				if(iPitchBallType >= 11) 
				{
					if(Settings.bMyAttack == false)
						dHit_pb = dHit_pb/4;
					else
						dHit_pb = dHit_pb/4;						
				}
	
				if(bBatterSuper == true)
				{
					if(iSBatterType != 0)
						dHit_pb = Math.min(90, dHit_pb);						
					else
						dHit_pb += 40;
				}
				
				// Kept within 2..98, so a hit is never certain or impossible.
				dHit_pb = Math.min(98, Math.max(2, dHit_pb));
				
				
				if(bBatterSuper == true && iSBatterType != 1)
				{
					hit2_Pb = 85;
					hit3_Pb = 30;
				}
			}
	
			{
				if(bBatterSuper == true)
				{
					dHomerun_pb = (batterHomerun_ability - pitcherHomerun_ability/3)/10 ;
				}
				else if(bRaiseBatter == true)
				{
					dHomerun_pb = (batterHomerun_ability*batterHomerun_ability/600 - pitcherHomerun_ability/3)/10 ;
				}
				else
				{
					// Example: 30 home runs (300) against 300 gives (300 - 150)/30 = 5%, before
					// clamping.
					dHomerun_pb = (batterHomerun_ability - pitcherHomerun_ability/2)/30 ;
				}
				
				dHomerun_pb += dDifficulty_HomerunFactor;
				dHomerun_pb = Math.min(98, Math.max(2, dHomerun_pb));
			}
			
			// random bunt direction
			if(bBunt == true && iBuntDir == 2)
				iBuntDir = (GVUtil.getAbsRanNb(100) < 50)?1:2;
			
			
			if(GameCanvas.cheatHomerun)
			{
				if(Settings.bMyAttack)
					dCntact_pb = 100;
				else
					dCntact_pb = 0;
			}			

			int sticType;

			// A roll above the chance means no contact.
			if(GVUtil.getAbsRanNb(100) > dCntact_pb)
			{	// 컨택 실패
				return false;
			}
			else
			{
				if(GVUtil.getAbsRanNb(100) > dHit_pb)
				{	// 아웃
					if(bBunt == true)
					{	//번트 처리
						sticType = (iBuntDir==1)?4:7;
					}
					else
					{	// 평범한 아웃
						int sbjPb = GVUtil.getAbsRanNb(100);
						// Out kinds by roll: below 4 gives 3, 4 to 19 gives 2, 20 to 49 gives 0,
						// and 50 or more gives 1.
						if(sbjPb < 20)
						{
							if(sbjPb < 4)
								sticType = 3;
							else
								sticType = 2;
						}
						else
						{
							if(sbjPb < 50)
								sticType = 0;
							else
								sticType = 1;
						}
					}
				}
				else
				{	// 안타 처리
					if(bBunt == true)
					{
						if(GVUtil.getAbsRanNb(100) < 20)
						{
							sticType = (iBuntDir==1)?5:8;
						}
						else
						{
							sticType = (iBuntDir==1)?6:9;
						}
					}
					else
					{	// 평범한 안타
						if(GVUtil.getAbsRanNb(100) > dHomerun_pb)
						{
							int sbjPb = GVUtil.getAbsRanNb(100);
							// With defaults 10 and 30, this gives 12 for 10% of hits, 11 for 20%
							// and 10 for the other 70%.
							if(sbjPb < hit3_Pb) sticType = 12;
							else if(sbjPb < hit2_Pb) sticType = 11;
							else	sticType = 10;
						}
						else	// 홈런
						{
							if(bBatterSuper == true && iSBatterType != 1)
							{
								if(GVUtil.getAbsRanNb(100) < 70)
									sticType = 14;
								else
									sticType = 13;
							}
							else
								sticType = 13;
						}	
					}
				}
				
				if(GameCanvas.cheatHomerun)
				{
					if(Settings.bMyAttack && iReservePatternType != -1)
						sticType = iReservePatternType;
				}
			
				{	
					// pick a random pattern from the range stored for this batted ball kind
					iPattern = GVUtil.getRanNb(GAME_CONST[sticType*2+36+0]*10, GAME_CONST[sticType*2+36+0]*10 + GAME_CONST[sticType*2+36+1]*10-1);

					setPattern(iPattern);
					
					// Kinds 11 and up, or fast enough balls, count as clean hits.
					if(sticType >= 11 || 
							(iHorVelo >= 14 && iVerVelo >= 14) ||
							(iHorVelo >= 20 && iVerVelo >= 9))
					{	// 클린히트
						bCleanHit = true;
					}

					initBattedBall(164, 266,
							0 , iHorAngle, iHorVelo, iVerVelo);

					setBattedBall();
					
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void setPitchBall()
	{
	        int Gx, Gz;
	        int cntBall = 0;
	        int rx, rz;
	        int t;

           // Each pitch type owns four GAME_CONST entries from 156: x break, z break, total ticks
           // and change tick.
           Gx = GAME_CONST[iPitchBallType*4+156+0];
           Gz = GAME_CONST[iPitchBallType*4+156+1];

           // 일정 구종만 틱 낮추자
           if(iPitchBallType < 9)
           {
        	   // Pitch types below 9 vary: base ticks + (1 - speed) ± 1 at random, plus 1 once
        	   // past the pitch limit.
        	   iPitchTotalTick = GAME_CONST[iPitchBallType*4+156+2] + (1-iPitcherSpd)+ GVUtil.getRanNb(-1, 1)
        			   	+ ((Settings.iPitchingNb[Settings.iDefender]>iPitcherLimit)?1:0);
           }
           else
        	   iPitchTotalTick = GAME_CONST[iPitchBallType*4+156+2];

           iPitchChangeTick = GAME_CONST[iPitchBallType*4+156+3];

           // Miss chance in percent, capped at 80. With control 3 and under the limit it is 1%,
           // and each pitch over the limit adds 2.
           if(GVUtil.getAbsRanNb(100)< Math.min(80, (3-iPitcherCtr)*2+1 + Math.max(0, Settings.iPitchingNb[Settings.iDefender]-iPitcherLimit)*2))
           {	// control error: the ball misses its target
        	   rx = iPitchX + (GVUtil.getAbsRanNb(1)==0?-1:1)*GVUtil.getRanNb(10, 15);
        	   // Capping at PITCH_END_Y keeps PITCH_END_Y - rz non-negative.
        	   rz = Math.min(PITCH_END_Y, iPitchY + (GVUtil.getAbsRanNb(2)==0?-1:1)*GVUtil.getRanNb(10, 15));	
        	   
        	   bPitchError = true;
           }
           else
           {
        	   rx = iPitchX + (GVUtil.getAbsRanNb(1)==0?-1:1)*GVUtil.getAbsRanNb((5-iPitcherCtr)*2+2);
        	   rz = Math.min(PITCH_END_Y, iPitchY + (GVUtil.getAbsRanNb(2)==0?-1:1)*GVUtil.getAbsRanNb((5-iPitcherCtr)*2+2));
           }           
           
           // positions are kept in 1/1000 units
           int pitchStartX = (GameCanvas.iGAME_OFF_CX - PITCH_START_GAP_X)*1000;
           int pitchStartZ = (bPitcherUnder?PITCHER_HEIGHT-8:PITCHER_HEIGHT)*1000;
           int pitchEndX;
           int pitchEndZ;
		
           if(iPitchBallType == 11)
           {
        	   pitchEndX = STRIKE_CENTER_X*1000;
        	   pitchEndZ = (PITCH_END_Y-STRIKE_CENTER_Y)*1000;
           }
           else
           {
        	   if(bPitcherLeft == true)
        		   pitchEndX = (GameCanvas.iLCD_WIDTH - rx)*1000;
        	   else
        		   pitchEndX = (rx)*1000;
        	   pitchEndZ = (PITCH_END_Y-rz)*1000;
           }

           // initial velocity so that the ball reaches the end point under the break acceleration
           int vx = (2*(pitchEndX-pitchStartX)
                   -(iPitchTotalTick-iPitchChangeTick)*Gx*(iPitchTotalTick-iPitchChangeTick)
                   )/(iPitchTotalTick*2);
           int vz = (2*(pitchEndZ-pitchStartZ)
                   -(iPitchTotalTick-iPitchChangeTick)*Gz*(iPitchTotalTick-iPitchChangeTick)
                   )/(iPitchTotalTick*2);

           for (t = 0; t < iPitchTotalTick+1; t++) 
           {            
           		int xa, ya, za;

	        	 if(iPitchBallType == 11 && t > iPitchChangeTick)
	        	 {
	        		 xa = vx * (t - iPitchChangeTick);
	        		 ya = (PITCH_END_Y - PITCH_START_Y) * t / iPitchTotalTick;
	        		 za = vz * (t - iPitchChangeTick);
	        	 }
	        	 else
	        	 {
	        		 xa = vx * t + ((t>iPitchChangeTick)?(iPitchChangeTick-t)*Gx*(iPitchChangeTick-t)/2:0); 
	        		 ya = (PITCH_END_Y - PITCH_START_Y) * t / iPitchTotalTick;
	        		 za = vz * t + ((t>iPitchChangeTick)?(iPitchChangeTick-t)*Gz*(iPitchChangeTick-t)/2:0);                     
	        	 }
	        	 
	        	 if(iPitchBallType == 8)
	        	 {
	        		 int iTest = t % 3;
	        		 xa = xa + (iTest==1?2:0)*1*1000;
	        	 }

	             // The sample is eased as 0.2*a + 0.8*a*(t/T)^3: 0 at t=0, the full offset at t=T
	             // and 0.3*a at t=T/2, so the ball appears to speed up toward the plate.
	             BALL_POS[cntBall][0] = ((xa * 2 + xa *8*t*t*t/(iPitchTotalTick*iPitchTotalTick*iPitchTotalTick))/10 + pitchStartX)/1000;
	             BALL_POS[cntBall][1] = PITCH_START_Y + (ya * 2 + ya *8*t*t*t/(iPitchTotalTick*iPitchTotalTick*iPitchTotalTick))/10;
	             BALL_POS[cntBall][2] = ((za * 2 + za *8*t*t*t/(iPitchTotalTick*iPitchTotalTick*iPitchTotalTick))/10 + pitchStartZ)/1000;
	             
	        	 // Type 9 writes every sample twice, so the array fills 2*(T+1) entries. This
	        	 // matches the doubling of iPitchTotalTick below.
	        	 if(iPitchBallType == 9)
	    	     {
	        		 BALL_POS[cntBall+1][0] = BALL_POS[cntBall][0];
	        		 BALL_POS[cntBall+1][1] = BALL_POS[cntBall][1];
	        		 BALL_POS[cntBall+1][2] = BALL_POS[cntBall][2];
	        		 
	        		 cntBall++;
	    	     }
	             
	             if(bPitcherLeft == true)
	             {
	            	 if(iPitchBallType == 9) BALL_POS[cntBall-1][0] = GameCanvas.iLCD_WIDTH - BALL_POS[cntBall-1][0];
	            	 
	            	 BALL_POS[cntBall][0] = GameCanvas.iLCD_WIDTH - BALL_POS[cntBall][0];
	             }
	             
	             if(iPitchBallType == 11)
	             {
	            	 if(t == iPitchChangeTick)
	            	 {
	            		 // aim straight at the target from the change point
	            		 vx = ((rx-BALL_POS[cntBall][0])*1000)/(iPitchTotalTick-t);
	            		 vz = ((PITCH_END_Y-rz-BALL_POS[cntBall][2])*1000)/(iPitchTotalTick-t);
	            	 }
	            	 else if(t > iPitchChangeTick)
	            	 {
	            		 // After the change tick, type 11 advances t twice per stored sample, so
	            		 // only every other tick is kept.
	            		 t++;
	            	 }
	             } 
	             
	             if(BALL_POS[cntBall][2] < 0) 	BALL_POS[cntBall][2] = 0;
	             if(iPitchBallType == 9 && BALL_POS[cntBall-1][2] < 0) 	BALL_POS[cntBall-1][2] = 0;
	        
	             cntBall++;
           }            
           
           if(iPitchBallType == 11)
           {	// hold the ball at the change point for 5 ticks
        	   // Drops the skipped samples, then makes room to freeze the ball at the change tick
        	   // for 5 extra entries. The copy runs from the top down so no unread entry is
        	   // overwritten.
        	   iPitchTotalTick -= (iPitchTotalTick - iPitchChangeTick)/2;
        	   int stopTick = iPitchChangeTick;
        	   for(t = iPitchTotalTick; t > stopTick; t--)
        	   {
        		   BALL_POS[t+5][0] = BALL_POS[t][0];
        		   BALL_POS[t+5][1] = BALL_POS[t][1];
        		   BALL_POS[t+5][2] = BALL_POS[t][2];
        	   }
        	   for(t = stopTick+1; t < stopTick+5+1; t++)
        	   {
        		   BALL_POS[t][0] = BALL_POS[stopTick][0];
        		   BALL_POS[t][1] = BALL_POS[stopTick][1];
        		   BALL_POS[t][2] = BALL_POS[stopTick][2];
        	   }
        	   iPitchTotalTick += 5;
           }
           else if(iPitchBallType == 9)
           {
        	   iPitchTotalTick *= 2;
           }
           
           // Repeats the final position once more, so the last entry and the total tick count grow
           // by one. BALL_POS must hold all these extra entries.
           BALL_POS[iPitchTotalTick+1][0] = BALL_POS[iPitchTotalTick][0];
           BALL_POS[iPitchTotalTick+1][1] = BALL_POS[iPitchTotalTick][1];
           BALL_POS[iPitchTotalTick+1][2] = BALL_POS[iPitchTotalTick][2];
           iPitchTotalTick += 1;
           
           iLastBallX = BALL_POS[iPitchTotalTick][0];
           // Screen row minus height gives where the ball is drawn at the plate. This is the point
           // tested against the strike zone in battingProcess.
           iLastBallY = (BALL_POS[iPitchTotalTick][1] - BALL_POS[iPitchTotalTick][2]);
           
           // keep a history of pitch types and locations, 10 bits per pitch
           iSaveBallType = (iSaveBallType << 10) | iPitchBallType;
           // "+" binds tighter than "|", so the cell index is built first, then ORed into the
           // freed low 10 bits. A ball at the strike center gives (0+5)*10 + 0+5 = 55. Slots older
           // than three pitches are shifted out of the int.
           iSaveBallLocation = (iSaveBallLocation<<10) 
           					| ((iLastBallX - STRIKE_CENTER_X)/STRIKE_LATTICE + 5)*10 
           					+ (iLastBallY - STRIKE_CENTER_Y)/STRIKE_LATTICE+5;
	}

	public int getPitchingInfo(int ph, int t)
	{
		// Each pitch takes a 10-bit slot, newest lowest: t=0 is the latest pitch, t=1 the one
		// before, t=2 the one before that. Only the low 8 bits of the slot are returned.
		return (ph>>(t*10))&0xff;
	}
	
	public void initBattedBall(int iStartX, int iStartY, int iStartZ, int iHorAngle, int iHorVelo, int iVerVelo)
	{
		int i;
		
		// Every earlier pitch sample is cleared before the batted ball is traced.
		for(i = 0; i < BALL_POS.length; i++)	
		{
			BALL_POS[i][0] = BALL_POS[i][1] = BALL_POS[i][2] = 0;
		}


		iTotalTick = 0;
		iBoundTick = 0;
		// -1 means the event (bounce, fence) has not happened yet.
		iFirstBoundTick = -1;
		iFenceOverCnt = -1;
		iBoundedFence = -1;
		iFenceTick = -1;

		BALL_POS[0][0] = iStartX;
		BALL_POS[0][1] = iStartY;
		BALL_POS[0][2] = iStartZ;

		this.iHorAngle = iHorAngle;
		this.iHorVelo = iHorVelo;
		this.iVerVelo = iVerVelo;
	}

}
