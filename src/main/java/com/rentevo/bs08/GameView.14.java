package com.rentevo.bs08;

public class GameView extends GView {
        public int[][] BALL_POS;

        // defenderInfo columns:
        // 0,1 : home position
        // 2,3 : target position
        // 4   : motion sprite index
        // 7   : motion
        // 8   : catching ball time
        public int[][] defenderInfo;

        public int iFirstBoundTick;
        public int iTotalTick;
        public int iMainDefender;
        public int iSubDefender;


        /** Picks the two defenders closest to the ball's catch point and sends them toward it. */
        public void initDefender() {
                int iBallDistance, iPrevDistance, tempX, tempY, tempDist;

                boolean bBoundBall;
                int iJumpCatchTick, iNormalCatchTick;
                int iMoney = Integer.MAX_VALUE;
                int iMoneyCatcher = Integer.MAX_VALUE;
                int iMoneySub = Integer.MAX_VALUE;
                int iMoneySubCatcher = Integer.MAX_VALUE;

                for (int i = 0; i < 9; i++) {
                        iNormalCatchTick = -1;
                        iJumpCatchTick = -1;
                        bBoundBall = false;
                        iBallDistance = 0;

                        // Scans ticks 1..iTotalTick and also reads j-1, so BALL_POS needs
                        // iTotalTick+1 rows.
                        for (int j = 1; j < iTotalTick + 1; j++) {

                                // except 2nd action for 2-Time (exception case)
                                if ( j < 3 && i == 1)
                                        continue;

                                iBallDistance = Math.abs(defenderInfo[i][0] - BALL_POS[j][0]) + Math.abs(defenderInfo[i][1] - BALL_POS[j][1]);
                                // Reach grows 3 per tick from a base of 3, and the ball must be no
                                // higher than 11. For example, tick 2 allows distance 9.
                                if (iBallDistance <= (j * 3) + 3 && BALL_POS[j][2] <= 11) {
                                        iNormalCatchTick = j;
                                        break;
                                }

                                // distance the ball travelled during this tick
                                tempDist = Math.abs(BALL_POS[j][0] - BALL_POS[j - 1][0])
                                                + Math.abs(BALL_POS[j][1] - BALL_POS[j - 1][1]);

                                // Jump: the reach is one tick shorter, but the ball may be as high
                                // as 19.
                                if (iBallDistance <= ((j - 1) * 3) + 3 && BALL_POS[j][2] <= 19) {
                                        if (i != 0) {

                                                // Adding 1000 marks a jump catch, and 2000 below
                                                // marks a dive. Readers recover the tick with %
                                                // 1000, so this only works while iTotalTick stays
                                                // under 1000.
                                                iJumpCatchTick = j + 1000;
                                                if (bBoundBall)
                                                        break;
                                        }
                                } else if (iBallDistance <= ((j - 1) * 3) + 3 + 6 && BALL_POS[j][2] <= 7
                                                && tempDist > 6 && i != 0) {

                                        // Dive: reach is 6 wider, the ball is no higher than 7,
                                        // and it moved more than 6 this tick. Defender 0 never
                                        // dives or jumps.
                                        iJumpCatchTick = j + 2000;
                                        if (bBoundBall) {
                                                break;
                                        }
                                }

                                // Height 0 means the ball has bounced. After that, the next jump
                                // or dive candidate ends the scan.
                                if (BALL_POS[j][2] == 0) {

                                        bBoundBall = true;
                                        if (iNormalCatchTick != -1 && iJumpCatchTick != -1) {
                                                break;

                                        }
                                }
                        }

                        // A normal catch wins if it lands on or before the first bounce, or if
                        // there is no jump or dive option. Otherwise the jump or dive tick is
                        // used.
                        if (iNormalCatchTick != -1
                                        && (iNormalCatchTick <= iFirstBoundTick || iJumpCatchTick == -1)) {
                                defenderInfo[i][8] = iNormalCatchTick;

                        } else if (iJumpCatchTick != -1) {
                                defenderInfo[i][8] = iJumpCatchTick;

                        } else {
                                // no catch possible: estimate from the last measured distance
                                defenderInfo[i][8] = iBallDistance / 3
                                                + (iBallDistance % 3 == 0 ? 0 : 1) - 1;
                        }

                        tempX = defenderInfo[i][0];
                        tempY = defenderInfo[i][1];
                        // The fallback estimate is ceil(d/3) - 1, for example d=10 gives 3. It can
                        // exceed iTotalTick, so it is clamped before indexing BALL_POS.
                        int iCal = Math.min((defenderInfo[i][8] % 1000), iTotalTick);

                        iPrevDistance = Math.abs(BALL_POS[iCal][0] - tempX) + Math.abs(BALL_POS[iCal][1] - tempY);
                        // With <=, a later defender wins a tie and the previous main becomes the
                        // sub.
                        if (iPrevDistance <= iMoney) {
                                iMoneySub = iMoney;
                                iMoneySubCatcher = iMoneyCatcher;
                                iSubDefender = iMainDefender;
                                iMoney = iPrevDistance;
                                iMoneyCatcher = (defenderInfo[i][8] % 1000);
                                iMainDefender = i;

                        } else if (iPrevDistance <= iMoneySub) {
                                iMoneySub = iPrevDistance;
                                iMoneySubCatcher = (defenderInfo[i][8] % 1000);
                                iSubDefender = i;
                        }

                }// i

                // -- near to ball
                defenderInfo[iSubDefender][7] = 6;
                defenderInfo[iMainDefender][7] = 6;
                defenderInfo[iMainDefender][2] = BALL_POS[Math.min((iMoneyCatcher % 1000), iTotalTick)][0];
                defenderInfo[iMainDefender][3] = BALL_POS[Math.min((iMoneyCatcher % 1000), iTotalTick)][1];
                defenderInfo[iSubDefender][2] = BALL_POS[Math.min((iMoneySubCatcher % 1000), iTotalTick)][0];
                defenderInfo[iSubDefender][3] = BALL_POS[Math.min((iMoneySubCatcher % 1000), iTotalTick)][1];
        }

        int iDfCnt;

        /** Defender motion control by ball-distance */
        public int[] moveDefender(int iDefender, int iCurX, int iCurY) {
                int[] iRet = new int[2];

                final int iDefenderDist = Math.abs(defenderInfo[iDefender][2] - iCurX)
                                + Math.abs(defenderInfo[iDefender][3] - iCurY);
                // At the target, returns {0,0} and leaves the sprite unchanged.
                if(iDefenderDist == 0) return iRet;

                // Speed is 6 when the motion is 13, otherwise 3.
                int iDefenderSpeed = (defenderInfo[iDefender][7] != 13 ? 3 : 6);

                // The frame offset cycles 0,1,0,2 as iDfCnt goes through 0..3.
                defenderInfo[iDefender][4] = setDefenderInitMotion(iDefender)
                                + ((iDfCnt % 2) * (((iDfCnt % 4) + 1) / 2));

                int CamePosX = (defenderInfo[iDefender][2] - iCurX) > 0 ? 1 : -1;
                int CamePosY = (defenderInfo[iDefender][3] - iCurY) > 0 ? 1 : -1;
                int DiffX = 0;
                int DiffY = 0;

                if (iDefenderDist < iDefenderSpeed) {
                        DiffX = Math.abs(defenderInfo[iDefender][2] - iCurX);
                        DiffY = Math.abs(defenderInfo[iDefender][3] - iCurY);
                } else {
                        // Shares are scaled by 100 to compare the truncated fractions. The
                        // denominator equals iDefenderDist, which is nonzero here.
                        int DiffXTMP = iDefenderSpeed * 100 * Math.abs(defenderInfo[iDefender][2] - iCurX)
                                        / (Math.abs(defenderInfo[iDefender][2] - iCurX) + Math
                                                        .abs(defenderInfo[iDefender][3] - iCurY));
                        int DiffYTMP = iDefenderSpeed * 100 * Math.abs(defenderInfo[iDefender][3] - iCurY)
                                        / (Math.abs(defenderInfo[iDefender][2] - iCurX) + Math
                                                        .abs(defenderInfo[iDefender][3] - iCurY));
                        DiffX = iDefenderSpeed * Math.abs(defenderInfo[iDefender][2] - iCurX)
                                        / (Math.abs(defenderInfo[iDefender][2] - iCurX) + Math
                                                        .abs(defenderInfo[iDefender][3] - iCurY));
                        DiffY = iDefenderSpeed * Math.abs(defenderInfo[iDefender][3] - iCurY)
                                        / (Math.abs(defenderInfo[iDefender][2] - iCurX) + Math
                                                        .abs(defenderInfo[iDefender][3] - iCurY));

                        // give the rounding remainder to the axis that lost more
                        if ((DiffX + DiffY) < iDefenderSpeed) {
                                // For example, speed 3 with dx=dy=1 gives 1+1. The remainders tie
                                // at 50, so Y gets the extra step.
                                if ((DiffXTMP - (DiffX * 100)) > (DiffYTMP - (DiffY * 100)))
                                        DiffX++;
                                else
                                        DiffY++;
                        }
                }

                // Clamping keeps each axis from overshooting the target.
                DiffX = Math.min(DiffX, Math.abs(defenderInfo[iDefender][2] - iCurX));
                DiffY = Math.min(DiffY, Math.abs(defenderInfo[iDefender][3] - iCurY));

                iRet[0] = CamePosX * DiffX;
                iRet[1] = CamePosY * DiffY;

                return iRet;
        }

}
