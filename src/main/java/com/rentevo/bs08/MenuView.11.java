package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;

/**
 * Menu screen view: loading bar, player stat strings, item icons, and pitcher and batter frames
 * with their equipped items.
 */
public class MenuView extends GView
    {
    GameCanvas canvas;
    public Leaderboard leaderboard;
    public GVSprite   menuSprite,                               // The main sprite.
                      titleSprite,                              // The title sprite.
                      pitcherSprite,                            // The pitcher sprite.
                      batterSprite,                             // The batter sprite.
                      itemiconSprite[];                         // Item icon sprite.

    // State of the RPF
    public int                      iState;

    /**
     * Read right after setPlayer(nIdx) for players that are not the raised one.
     */
    public int   iBatterAvr,
                 iBatterHr,
                 iBatterRbi,
                 iPitcherEra,
                 iPitcherWin,
                 iPitcherLost,
                 iPitcherSave;

    final String   PITCHER_POSITION_NAME[] = {"STARTER", "RELIEF", "RELIEF"},
                   LEFT_RIGHT_NAME[] = {"RIGHT", "LEFT"};
    public int      event_ani_val,
                    event_ani_spd,
                    event_ani_idx;

    public StringBuffer strBuffer;
    public boolean    bKeyEnabled = true;

    // Collision box count of the current frame and the item image index being drawn.
    int             m_nFrmCollArea,
                    mt_img_idx;

    // Player list indices, list entry ids and collision boxes (x, y, w, h per box).
    int[]           m_pnListIdx,
                    m_pnEntryPS,
                    m_pnFrmCollArea;

    // 로딩중임을 알림. [loading...]
    public void loadingOn( int loadingType ) { loadingOn( loadingType, false ); }
    public void loadingOn( int loadingType, boolean backDraw )
        {
        bLoadingOn = true;
        // Keys stay disabled until loadingOff. Types other than 0 and 1 keep the previous
        // sLoadingStr.
        bKeyEnabled = false;                // Disable the key.
        iLoadingPerc = 0;
        switch( loadingType )
            {
            case 0 :                        // On loading.
                sLoadingStr = "LOADING";
                iStateCount = -2;   
                canvas.startLoading();
                break;

            case 1 :                        // On connecting.
                sLoadingStr = "CONNECTING";
                canvas.postRanking( leaderboard );
                break;                
            }
        // Resets the bar to zero width for the new loading pass.
        drawLoading( iLoadingPerc );
        }

    // 로딩이 종료됨. [loading...]
    public void loadingOff() 
        {
        bLoadingOn = false; 
        bKeyEnabled = true;                 // Enable the key.
        }

    // 로딩바를 그린다. [loading...]
    public static void drawLoading( int per )
        {
        if( bLoadingOn )
            {
            iLoadingPerc = per; 
            // The full bar is 114 px wide, so 50 percent gives 57. Calls made while no loading is
            // on are ignored.
            iLoadingBarW = ((iLoadingPerc * 114) / 100);
            }
        }

    // Print free memory status.
    void printFreeMemory( int n )
        {
        System.gc();
        }

    // Initialize the RPF.
    @Override
    void loadRes()
        {
        try
            {
            initialize();
            // A nonzero transit state resumes the saved state; otherwise the title sprite is
            // loaded and state 202 starts.
            if( Settings.transitINextState != 0 )
                {
                iState = Settings.transitIState;
                setState( Settings.transitINextState );
                }
            else
                {
                titleSprite = GVSpriteManager.loadSprFileB( "title.pzx" );
                if( titleSprite == null )
                    { System.out.println("title sprite is null"); }
                setState( 202 );
                }
            }
        catch( RuntimeException re ) {}
        }

    // Load RPF resources.
    @Override
    public void load()
        {
        try
            {
            stopSound();
            loadMenuSprite();
        
            drawLoading( 100 );
            System.gc();

            // Keys come back only after the menu sprite is loaded and the bar shows full.
            loadingOff();                           // 로딩바 제거 
            }
        catch( RuntimeException re ) {}
        }

    // Release RPF resources.
    @Override
    void releaseRes()
        {
        clearMenuSprite();
        }

    public void initAni()
        {
        event_ani_val = 0;
        event_ani_spd = 0;
        event_ani_idx = 0;
        }

    // Draw the era.
    public void drawEra( int x, int y, int era, int nfontKind, int col, int anchor )
        {
        int nLen;
        // ERA is kept in hundredths and shown with at most three digits: 275 gives 2.75, 1234
        // gives 12.3, 12345 gives 123.
        if( era >= 10000 )  nLen = 0;
        else
        if( era >= 1000 )   nLen = 1;
        else                nLen = 2;

        // Draw the era. (ex> 0.75, 0.28 etc.)
        if( nfontKind < 0 )
            {
            strBuffer.setLength( 0 );
            strBuffer.append( era / 100 );
            if( nLen > 0 )
                {
                strBuffer.append( "." );
                // n runs 10 then 1, so the loop emits the tenths digit and then the hundredths
                // digit; for 275 that is 7 and then 5.
                for( int i = 0, n = 10; i < nLen; i++, n /= 10 )
                    strBuffer.append( (era / n) % 10 );
                }
            GODrawer.drawString( strBuffer.toString(), x, y, anchor );
            }
        else
            {
            int fontW = GameCanvas.numberSprite.tongImgW[nfontKind], 
                fontH = GameCanvas.numberSprite.tongImgH[nfontKind];

            // Each missing decimal moves the start right by one glyph cell (fontW + 1), so nLen 2
            // adds nothing and nLen 0 adds two cells.
            x += ( 3 - nLen - 1 ) * ( fontW + 1 );
            int pointX = x + fontW + 1;

            drawNumber0( x, y, 1, era / 100, -1, nfontKind );

            // The decimal point is a single pixel on the glyphs' bottom row; decimal digits start
            // 2 px after it.
            if( nLen > 0 )
                {
                // Decimal point.
                GVDrawer.fillRect0( pointX, y + fontH - 1, 1, 1, 0xDBFFFF );

                for( int i = 0, n = 10; i < nLen; i++, n /= 10 )
                    drawNumber0( pointX + 2 + ( fontW + 1 ) * i, y, 1, (era / n) % 10, 1, nfontKind );
                }
            }
        }

    // Draw the avr.
    public void drawAvr( int x, int y, int avr, int nfontKind, int col, int anchor )
        {
        if( nfontKind < 0 ) 
            {
             strBuffer.setLength( 0 );
            // The average is kept in thousandths: 287 prints ".287", and 1000 or more prints
            // "1.00".
            if( avr < 1000 )
                {
                strBuffer.append( "." );
                for( int i = 0, n = 100; i < 3; i++, n /= 10 )
                    strBuffer.append( (avr / n) % 10 );
                }
            else 
                strBuffer.append( "1.00" );
            GODrawer.drawString( strBuffer.toString(), x, y, anchor );            
            }
        }    

    int SetFrameCollisionArea( GVSprite spr, int nFid )
        {
        int nBox = spr.fd[nFid].aCnt;

        // At most 10 boxes are copied, so m_pnFrmCollArea must hold 40 ints; extra boxes in the
        // frame are ignored.
        m_nFrmCollArea = Math.min( 10, nBox );
        for( int i = 0; i < m_nFrmCollArea; i++ )
            {
            // left
            m_pnFrmCollArea[ i * 4 + 0 ] = spr.fd[nFid].aX[i];
            // top
            m_pnFrmCollArea[ i * 4 + 1 ] = spr.fd[nFid].aY[i];
            // width
            m_pnFrmCollArea[ i * 4 + 2 ] = spr.fd[nFid].aW[i];
            // height
            m_pnFrmCollArea[ i * 4 + 3 ] = spr.fd[nFid].aH[i];
            }
        return m_nFrmCollArea;
        }

    void DrawFrameItemIcon( int nMenuFrmIdx, int[] pnItemList, int nStart )
        {
        int nItemImgW, nItemImgH;

        SetFrameCollisionArea( menuSprite, nMenuFrmIdx );
        for( int i = 0; i < m_nFrmCollArea; i++ )
            {                
            // With no list, boxes show consecutive icons from nStart. With a list, pnItemList
            // needs at least nStart plus the box count entries.
            mt_img_idx = pnItemList != null ? pnItemList[ nStart + i ] : nStart + i;
            // Only 48 icons exist, 8 per sprite in itemiconSprite, so entries outside 0..47 leave
            // their box empty. Index 19 draws image 3 of sprite 2.
            if( mt_img_idx < 0 || mt_img_idx >= 48 ) continue;

            nItemImgW = itemiconSprite[mt_img_idx / 8].tongImgW[mt_img_idx % 8];
            nItemImgH = itemiconSprite[mt_img_idx / 8].tongImgH[mt_img_idx % 8];
            
            // Centers the icon in its box: a box at left 10 that is 30 wide, with a 20 px icon,
            // puts the icon at x 15.
            GVSpriteManager.drawImg( itemiconSprite[mt_img_idx / 8], 
                                    m_pnFrmCollArea[(i << 2) + 0] + 
                                    (( m_pnFrmCollArea[(i << 2) + 2] - nItemImgW ) >> 1),
                                    m_pnFrmCollArea[(i << 2) + 1] + 
                                    (( m_pnFrmCollArea[(i << 2) + 3] - nItemImgH ) >> 1),
                                    mt_img_idx % 8);
            }
        }

    void drawPitcherFrame( int iX, int iY, int iFrameIdx, int nItemDraw, int iItemIdx )
        {
        int i;
        int[] pnItem = new int[3];

        GVSpriteManager.drawFrame0( pitcherSprite, iX, iY, iFrameIdx );

        for( i = 0; i < 3; i++ )
            pnItem[i] = Settings.iRaiseItem[0][i];
        // nItemDraw 2, 3 or 4 previews iItemIdx in the cap, glove or shoes slot. Working on a copy
        // keeps Settings.iRaiseItem unchanged, and -1 means an empty slot.
        if( nItemDraw > 1 )
            pnItem[nItemDraw - 2] = iItemIdx;

        if( pnItem[0] != -1 )
            drawItemCap( pnItem[0], iX, iY, iFrameIdx );
        if( pnItem[1] != -1 )
            drawItemGlove( pnItem[1], iX, iY, iFrameIdx );
        if( pnItem[2] != -1 )
            drawItemShoes_P( pnItem[2], iX, iY, iFrameIdx );
        }

    void drawPitcherItem( int iX, int iY, int iFrameIdx, boolean bRaise )
        {
        if( !bRaise ) return;
    
        if( Settings.iRaiseItem[0][0] != -1 )
            drawItemCap( Settings.iRaiseItem[0][0], iX, iY, iFrameIdx );
        if( Settings.iRaiseItem[0][1] != -1 )
            drawItemGlove( Settings.iRaiseItem[0][1], iX, iY, iFrameIdx );
        if( Settings.iRaiseItem[0][2] != -1 )
            drawItemShoes_P( Settings.iRaiseItem[0][2], iX, iY, iFrameIdx );
        }
    
    void drawBatterFrame( int iX, int iY, int iFrameIdx, int ITEM_DRAW, int iItemIdx )
        {
        GVSpriteManager.drawFrame0( batterSprite, iX, iY, iFrameIdx );
 
        if( ITEM_DRAW == 0 ) return;
    
        if( Settings.iRaiseItem[1][0] != -1 )
            drawItemHelmet( Settings.iRaiseItem[1][0], iX, iY, iFrameIdx );
        if( Settings.iRaiseItem[1][1] != -1 )
            drawItemBat( Settings.iRaiseItem[1][1], iX, iY, iFrameIdx );
        if( Settings.iRaiseItem[1][2] != -1 )
            drawItemShoes_B( Settings.iRaiseItem[1][2], iX, iY, iFrameIdx );
        }
    
    /**
     * Item overlays use the same frame index as the body so they line up. Item sprites 0..5 are
     * cap, glove, pitcher shoes, helmet, bat and batter shoes.
     */
    void drawItemCap( int iItemKind, int iX, int iY, int iFrame )
        {
        GVSpriteManager.drawFrame0( GameCanvas.itemSprite[0], iX, iY, iFrame );
        }
    
    void drawItemGlove( int iItemKind, int iX, int iY, int iFrame )
        {
        GVSpriteManager.drawFrame0( GameCanvas.itemSprite[1], iX, iY, iFrame );
        }

    void drawItemShoes_P( int iItemKind, int iX, int iY, int iFrame )
        {
        GVSpriteManager.drawFrame0( GameCanvas.itemSprite[2], iX, iY, iFrame );
        }
    
    void drawItemHelmet( int iItemKind, int iX, int iY, int iFrame )
        {
        GVSpriteManager.drawFrame0( GameCanvas.itemSprite[3], iX, iY, iFrame );
        }

    void drawItemBat( int iItemKind, int iX, int iY, int iFrame )
        {
        GVSpriteManager.drawFrame0( GameCanvas.itemSprite[4], iX, iY, iFrame );
        }
    
    void drawItemShoes_B( int iItemKind, int iX, int iY, int iFrame )
        {
        GVSpriteManager.drawFrame0( GameCanvas.itemSprite[5], iX, iY, iFrame );
        }

    void SetRaiseInputBoxStr( )
        {
        // Slot 3 holds the name and slot 5 the hand. Slot 4 holds the batting order (1-based) when
        // iRaiseType is 1, otherwise the pitcher position; positions 1 and 2 both read RELIEF.
        Settings.m_ppszListMsg[3] = Settings.iRaiseName[Settings.iRaiseType];
        Settings.m_ppszListMsg[5] = LEFT_RIGHT_NAME[ Settings.bRaiseLeft[Settings.iRaiseType] ? 1 : 0 ];
        if( Settings.iRaiseType == 1 )
            Settings.m_ppszListMsg[4] = "" + ( Settings.iRaiseOrder[Settings.iRaiseType] + 1 );
        else
            Settings.m_ppszListMsg[4] = PITCHER_POSITION_NAME[Settings.iRaisePosition];
        }

    /**
     * Fills message slots 0..5 with ace pitchers 166..171 and slots 6..11 with ace batters
     * 104..109.
     */
    void MakeAcePlayerInfo()
        {
        int i;

        // ace pitcher info
        for( i = 0; i < 6; i++ )
            Settings.m_ppszListMsg[i     ] = MakePitcherInfo( i + 166, false, -1 );

        // ace batter info
        for( i = 0; i < 6; i++ )
            Settings.m_ppszListMsg[i + 6 ] = MakeBatterInfo( i + 104, false, -1 );
        }

    String MakePitcherInfo( int nIdx, boolean bUser, int pitcherOrder )
        {
        int iEr, iWin, iLose, iSave, 
            nLen;
        int tmp;

        // strBuffer is shared, so each call clears it first and returns a separate String through
        // toString.
        strBuffer.setLength( 0 );
        // Stats come from one of three sources: the raised pitcher, season team data by pitching
        // order for the user's non-ace pitchers (below 166), or the fields read after setPlayer.
        // Example output: "ERA 3.25, W 10, L 5, S 0".
        if( nIdx == Settings.iRaiseIdx[0] )
            {
            iEr     = getEra( Settings.iRaiseEr, Settings.iRaiseOuts );
            iWin    = Settings.iRaiseWin;
            iLose   = Settings.iRaiseLose;
            iSave   = Settings.iRaiseSave;
            }
        else if( bUser && Settings.iGameType == 1 && nIdx < 166 )
            {
            tmp   = pitcherOrder;
            iEr     = getTeamData( 0, tmp, 5/*NORMAL_ERA*/ );
            iWin    = getTeamData( 0, tmp, 0/*NORMAL_WIN*/ );
            iLose   = getTeamData( 0, tmp, 1/*NORMAL_LOSE*/ );
            iSave   = getTeamData( 0, tmp, 2/*NORMAL_SAVE*/ );
            }
        else 
            {
            setPlayer( nIdx );

            iEr     = iPitcherEra;
            iWin    = iPitcherWin;
            iLose   = iPitcherLost;
            iSave   = iPitcherSave;
            }
        
        // calculate digits of era 
        if( iEr >= 10000 )  nLen = 0;
        else
        if( iEr >= 1000 )   nLen = 1;
        else                nLen = 2;
        
        // era
        strBuffer.append( "ERA " );
        strBuffer.append( iEr / 100 );
        if( nLen > 0 )
            {
            strBuffer.append( "." );
            for( int i = 0, n = 10; i < nLen; i++, n /= 10 )
                strBuffer.append( (iEr / n) % 10 );
            }
        
        // win, defeat and save
        strBuffer.append( ", W " );
        strBuffer.append( iWin );
        strBuffer.append( ", L " );
        strBuffer.append( iLose );
        strBuffer.append( ", S " );
        strBuffer.append( iSave );
    
        return strBuffer.toString();
        }
    
    String MakeBatterInfo( int nIdx, boolean bUser, int order )
        {
        int iAvr, iHR, iRBI;
        int tmp;

        strBuffer.setLength( 0 );
        // Batter indices 104..109 are aces and never use team data. The average is appended after
        // "AVR 0." as is, so 287 reads "AVR 0.287".
        if( nIdx == Settings.iRaiseIdx[1] )
            {
            if( getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat) < 1000 )
                strBuffer.append( "AVR 0." ).append( getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat) ).
                    append( ", HR " ).append( Settings.iRaiseHr ).append( ", RBI " ).append( Settings.iRaiseRBI );
            else
                strBuffer.append( "AVR 1.00, HR " ).append( Settings.iRaiseHr ).append( ", RBI " ).append( Settings.iRaiseRBI );
            }
        else if( bUser && Settings.iGameType == 1 && ( nIdx < 104 || nIdx >= 110 ) )
            {
            tmp   = order;
            iAvr    = getTeamData( 1, tmp, 10/*NORMAL_AVERAGE*/ );
            iHR     = getTeamData( 1, tmp, 9/*NORMAL_HR*/ );
            iRBI    = getTeamData( 1, tmp, 8/*NORMAL_RBI*/ );
            if( iAvr < 1000 )
                strBuffer.append( "AVR 0." ).append( iAvr ).append( ", HR " ).
                    append( iHR ).append( ", RBI " ).append( iRBI );
            else
                strBuffer.append( "AVR 1.00, HR " ).append( iHR ).append( ", RBI " ).append( iRBI );
            }
        else 
            {
            setPlayer( nIdx );

            strBuffer.append( "AVR 0." ).append( iBatterAvr ).append( ", HR " ).append( iBatterHr ).append( ", RBI " ).append( iBatterRbi );
            }
    
        return strBuffer.toString();
        }
    
    /**
     * Builds the player list: two ace rows when pnAce is given (batter, then pitcher), then 9
     * batters plus 4 more when bShowChangeBatter, then 1 pitcher plus 6 more when
     * bShowChangePitcher. Returns the row count, at most 22.
     */
    int MakeTeamPlayerList( final int[] pnAce,
                            final int nTeam,
                            final boolean bShowChangePitcher,
                            final boolean bShowChangeBatter,
                            final boolean bShowRaise )
        {
        int nAccumIdx = 0, 
            nIdx, nSize, tmp;

        if( pnAce != null )
            {
            // batter ace
            m_pnListIdx [nAccumIdx] = pnAce[1] + 104;
            Settings.m_ppszListMsg[nAccumIdx] = MakeBatterInfo( m_pnListIdx[nAccumIdx], false, -1 );
            m_pnEntryPS[nAccumIdx] = 226;
            nAccumIdx++;
            // pitcher ace
            m_pnListIdx [nAccumIdx] = pnAce[0] + 166;
            Settings.m_ppszListMsg[nAccumIdx] = MakePitcherInfo( m_pnListIdx[nAccumIdx], false, -1 );
            m_pnEntryPS[nAccumIdx] = 227;
            nAccumIdx++;
            }
        
        // normal batter team
        nSize = ( bShowChangeBatter ? 4 : 0 ) + 9;
        for( int i = 0; i < nSize; i++ )
            {
            if( Settings.iGameType == 1 )
                nIdx =  getBatterIdx( ( Settings.iSeasonTeam == nTeam ? 0 : 1 ), i, true, false );
            else
                nIdx = nTeam == 8 ? COMMON_CONST[ i + 48 + 0 ] : ( nTeam * 13 + 0 + i );
            m_pnListIdx[nAccumIdx] = nIdx;

            // A skipped raised player does not advance nAccumIdx, so the next player overwrites
            // its m_pnListIdx slot.
            if( ! bShowRaise && nIdx == Settings.iRaiseIdx[1] )
                continue;

            if( Settings.iGameType == 1 )
                Settings.m_ppszListMsg[nAccumIdx] = MakeBatterInfo( 
                    m_pnListIdx[nAccumIdx], Settings.iSeasonTeam == nTeam, i );
            else                
                Settings.m_ppszListMsg[nAccumIdx] = MakeBatterInfo(
                    m_pnListIdx[nAccumIdx], Settings.iTeam[0] == nTeam, -1 );

            // Entry ids follow the row kind: 226 ace batter, 227 ace pitcher, 228 onward batters,
            // 241 onward pitchers.
            m_pnEntryPS[nAccumIdx] = i + 228;
            nAccumIdx++;
            }
        
        // pitcher team
        nSize = ( bShowChangePitcher ? 6 : 0 ) + 1;
        for( int i = 0; i < nSize; i++ )
            {
            if( Settings.iGameType == 1 )
                nIdx =  getPitcherIdx( ( Settings.iSeasonTeam == nTeam ? 0 : 1 ), i, true );
            else
                nIdx = nTeam == 8 ? COMMON_CONST[ i + 48 + 13 ] : 110 + ( nTeam * 7 + i );
            m_pnListIdx[nAccumIdx] = nIdx;

            if( ! bShowRaise && nIdx == Settings.iRaiseIdx[0] )
                continue;

            if( Settings.iGameType == 1 )
                Settings.m_ppszListMsg[nAccumIdx] = MakePitcherInfo( 
                    m_pnListIdx[nAccumIdx], Settings.iSeasonTeam == nTeam, i );
            else
                Settings.m_ppszListMsg[nAccumIdx] = MakePitcherInfo(
                    m_pnListIdx[nAccumIdx], Settings.iTeam[0] == nTeam, -1 );

            m_pnEntryPS[nAccumIdx] = i + 241;
            nAccumIdx++;
            }

        // Names go to message slots 35 and up, clear of the info strings in slots 0..21. Raised
        // players take their names from iRaiseName: index 1 for batters (below 110) and 0 for
        // pitchers.
        for( int i = 0; i < nAccumIdx; i++ )
            {
            tmp = m_pnListIdx[i];
            if( tmp != Settings.iRaiseIdx[1] && tmp != Settings.iRaiseIdx[0] )
                Settings.m_ppszListMsg[i + 35] = GameCanvas.PLAYER_NAME[tmp];
            else 
                Settings.m_ppszListMsg[i + 35] = Settings.iRaiseName[tmp < 110 ? 1 : 0];
            }
        
        return nAccumIdx;
        }

}
