package com.rentevo.bs08;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.rentevo.bs08.gvl.FrameData;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.XTextField;

/**
 * Holds menu, popup, help, season, raise and in-game state as plain fields. Each field declared
 * final with no initializer is a blank final, so every constructor must assign it exactly once or
 * the class does not compile. These constants are instance fields, so each MenuView carries its
 * own copy.
 */
public class MenuView extends GView{
    public int iSelectedTeam;

    public int 		iTitleX, iTitleY;
    public int 		iMenuAniCameraX, iMenuAniCameraY ,iMenuAniCnt;

    /** ----스테이트 관련 변수 선언 ---- */	
    public int 		masterState;
    public int 		iState;
    public int 		iNextState;
    public GView 	currentView;
    public GView 	nextView;

    /**
     * GAME_CONST can be replaced at any time, while GAME_CONST_LEN is final. The length constant
     * therefore does not follow a replaced array.
     */
    public int[] GAME_CONST;

    public int
    ITEM_KIND_MAX,
    ITEM_LEVEL_MAX;


    public GVSprite sbatterSprite;
    public GVSprite batterSprite;
    public GVSprite defenderSprite;
    public GVSprite sdefenderSprite;
    public GVSprite runnerSprite;
    public GVSprite brunnerSprite;
    public GVSprite prunnerSprite;
    public GVSprite srunnerSprite;
    public GVSprite groundSprite;
    public GVSprite pitcherSprite;
    public GVSprite spitcherSprite;
    public GVSprite stadiumSprite;
    public GVSprite stadiumLowSprite;
    public GVSprite uiSprite;
    public GVSprite resultSprite;
    public GVSprite menuSprite;
    public GVSprite effectSprite;
    public GVSprite cheerSprite;
    public GVSprite ballSprite;
    public GVSprite tileSprite;	
    public GVSprite homerunSprite;
    public GVSprite skySprite;
    public GVSprite subitemSprite;
    public GVSprite teamlogoSprite;
    public GVSprite titleSprite;
    public GVSprite[] itemiconSprite;



    public final int MAX_TMP_IMAGE;
    private Bitmap tmpImg;

    public String[] STR;
    /**
     * Index i holds the text of i + 1, so STR_NUMBER[0] is "1" and STR_NUMBER[9] is "10". An index
     * outside 0..9 throws ArrayIndexOutOfBoundsException.
     */
    final String STR_NUMBER[] = {
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"
    };

    String[] HELP_STR;
    String[] MENU_STR;

    public int RAISE_MAX_ESTIMATE;


    /** --------------------------------------------------- System -- **/

    public Bitmap[] mTeamLogo;
    public Bitmap[] lTeamLogo;
    public Bitmap[] sTeamLogo;
    public Bitmap vsImage;

    public XTextField textField;

    /** ---- 캔버스 변수 ---- */
    public int iCameraX, iCameraY;
    public int iPreCameraX, iPreCameraY;

    public int transit;

    public boolean bLoopSound;
    public String sLoopSound;

    /** ---- 임시 이미지 변수 ---- */
    public FrameData tmpFrameData;	
    public boolean bForceSound;

    /** ---- 컨트롤 ---- */	
    public boolean bGameMenuOn, bReserveGameMenuOn;
    public boolean bBackToGame;
    public boolean bPopupOn, bComChangePlayer;
    public boolean bGameHelpOn;
    public boolean bChannelRanking;	
    private boolean bNeedRepaint;
    public boolean bPhoneCall;

    public String sPhoneModel;
    public String sPhoneNumber;
    public String sPhoneVender;

    /** ---- 로컬 변수 ---- */
    public final int
    PATTERN_NB,
    FLY_OUT,
    BOUND_OUT,
    FOUL_FRONT,
    FOUL_BACK,
    LBUNT_FOULFLY,
    LBUNT_HIT,
    LBUNT_OUT,
    RBUNT_FOULFLY,
    RBUNT_HIT,
    RBUNT_OUT,



    HIT1,
    HIT2,
    HIT3,
    MAX_VOLUME_LEVEL,

    GAME_MENU_NB,

    GROUND_WIDTH,
    GROUND_HEIGHT;

    public int
    DEF_SAVE_BALL_TYPE,
    DEF_SAVE_BALL_LOCATION;

    public final int
    SCORE_VIEW_TOTAL_COUNT,
    SCORE_VIEW_CHANGE_COUNT;

    public byte[] PATTERN;
    public int iPattern;

    public final int 
    DF_TYPE_NORMAL,		// 일반 체크. 타구 등 
    DF_TYPE_WILD,		// 폭투 
    DF_TYPE_DEADBALL,	// 데드볼 
    DF_TYPE_PICKOFF,	// 견제  
    DF_TYPE_STEAL;		// 도루 체크

    /** ---- 컨트롤 ---- */
    public boolean bShowTradeAbil;
    /** ---- 로컬 변수 ---- */
    public int iEvent_gage;
    public boolean bRaiseShopKindSelected;
    public int event_ani_idx;
    public int event_ani_spd;
    public int event_ani_val;

    /** ---- 시즌관련 ---- */

    public final int 
    SEASON_MENU_NB,
    SURVIVE,
    DIE,
    PENNANT,
    SEMI_PLAYOFF,
    PLAYOFF,
    KOREAN,
    SEASON_FAIL,
    SEASON_WIN;

    public final int 
    CCONST_PITEM_STAT,
    CCONST_HAT_STAT,
    CCONST_GLOVE_STAT,
    CCONST_PSHOES_STAT,
    CCONST_BITEM_STAT,
    CCONST_HELMET_STAT,
    CCONST_BAT_STAT,
    CCONST_BSHOES_STAT,
    CCONST_ALL_STAR;


    int g_nOptionMenuPopupIdx;
    int g_nOptionMenuPopupPosX;
    int g_nOptionMenuIconMove;
    int g_nOptionMenuPopupType;
    int g_nOptionMenuColor;

    int g_nOptionMenuIdx;
    int g_nOptionMenuViewIdx;	
    int cursor;

    final int 
    SEASON_TRADE_LEN,
    SEASON_PLAYER_LEN,
    RAISE_INFO_LEN;


    public final int ABILITY_SEQ_UNIT;
    public final int SEASON_MATCH_TABLE_UNIT;

    final int DUMMY_LEN;
    final int OPTION_LEN;
    final int SEASON_INFO_LEN;

    final int FRAME_COLL_AREA_SIZE;

    final int
    TOTAL_SAVE_LEN;
    final int OPTION_SAVE_POS;

    final int DEA_BATTER_FRM_EVENT_GAME;
    final int DEA_BATTER_FRM_TRAINING_HIT;
    final int DEA_BATTER_FRM_TRAINING_POW;

    int[] m_pnFrmCollArea;
    int m_nFrmCollArea;

    final int SEASON_INFO_SAVE_POS;
    final int SEASON_TRADE_SAVE_POS;
    final int SEASON_PLAYER_SAVE_POS;
    final int P_RAISE_INFO_SAVE_POS;
    final int B_RAISE_INFO_SAVE_POS;

    final int NORMAL_GAME_SAVE_POS;
    final int SEASON_GAME_SAVE_POS;

    public boolean bVER_LARGEMEM;
    public boolean bVER_SMALLMEM;

    /** ---- 공용 ---- */
    int iPopupType, iPopupAlign, iPopupImg, iPopupNextText,
    iPopupX, iPopupY, iPopupW, iPopupH, iPopupTextColor , iPopupChangeState;
    private boolean bPopupDone;
    public int iPopupKind;

    public int iPopupMenuNb;
    public int iPopupIndex;
    public String sPopupAdd;
    private String sPuMessage;
    private int iPuLineNum;
    private int iPuOldState;

    public int iPlayKindIndex;

    /** ---- 메뉴 ---- */
    int
    /** ---- 1. 메뉴 스트링 ---- */	
    MENU_STR_LEN;
    /** ---- 2. 메뉴 컨스턴트 ---- */
    public int
    MENU_CONST_LEN;
    /**
     * MENU_CONST and MENU_CONST_LEN are both writable. Nothing in the declarations keeps the
     * length equal to the array size.
     */
    int[] 
                 MENU_CONST;	
    final int									
                                MEMBER_ADDED_MENU_STR;

    public final int 
    HSTR_HELP,				// 게임 도움말
    HSTR_HELP_SUB,			// 게임 도움말 서브 타이틀
    HSTR_TEAM_NAME,			// 팀이름
    HSTR_RAISE_ABILITY_KIND,
    HELP_STR_LEN,

    /** ---------------------------------------------------------------- **
     * Game
     ** ---------------------------------------------------------------- **/	
    GCONST_SKY_H,	
    GCONST_SKY_COL,		
    GCONST_PATTERN_IDX,	
    GCONST_CUTOFF_POS,
    GCONST_FENCE_VERTEX,		
    GCONST_DEFENDER_POS,	
    GCONST_FENCE_ANGLE,
    GCONST_SLIDE_MOTION,
    GCONST_SEASON_MATCH_TABLE,
    GCONST_PITCH_DATA,
    GCONST_RUNNER_STATUS_POS,
    GCONST_SPITCH_IDX,
    GAME_CONST_LEN;					

    public final int
    STR_LEN;

    public String[] STR_SOUND_LEVEL;

    /** ---- 도움말 ---- */
    public int iHelpIdx;
    public int nHelpPageNum;
    int[] m_pnHelpIndex;
    int[] m_pnHelpStartLine;
    int totalPage;
    public int iPageStatus;

    public StringBuffer strBuffer;
    int str_len;

    public int i44Cnt;

    public int iMenuAniW, iMenuAniH;
    public int iMenuX, iMenuY, iMenuW, iMenuH;
    int loadingTime;

    private int iGClipX1, iGClipY1;
    private int iGClipX2, iGClipY2;

    boolean isStarted;

    int mt_pRect;
    int mt_img_idx;

    /**
     * Starts at -9999 rather than the 0 an int field would get by default.
     */
    private int iNextKey = -9999;
    /**
     * Key handling is on from construction until something clears this flag.
     */
    public boolean bKeyEnabled = true;

    /**
     * final fixes only the outer array reference. Its rows and their entries can still be
     * overwritten.
     */
    public final int[][] BASE_POS;

    private	boolean	bClearScr;

    public boolean	bNeedGameEnd;

    public boolean	bNeedNextBatter;

    public final int
    PDATA_BATTER,
    PDATA_SBATTER,
    PDATA_PITCHER,
    PDATA_SPITCHER;

    /** ---- 타자/투수 정보 ---- */
    public boolean bBatterLeft;
    public boolean bBatterSuper;
    public boolean bFirstBatter;
    public boolean bPitcherLeft;
    public boolean bPitcherSuper;
    public boolean bPitcherUnder;
    public boolean bNormalPitcherChange;
    public String sBatterName;
    public String sPitcherName;
    public int iBatterAvr;
    public int iBatterHr;
    public int iBatterRbi;
    public int iBatterSal;
    public int iBatterSpd;
    public int iPitcherBallType;
    public int iPitcherBallTypeNb;
    public int iPitcherCtr;
    public int iPitcherEra;
    public int iPitcherHp;
    public int iPitcherLimit;
    public int iPitcherLost;
    public int iPitcherSal;
    public int iPitcherSave;
    public int iPitcherSpd;
    public int iPitcherWin;
    public int iCurBatterOrder;
    public int iSBatterType;
    public int iSPlayerType;
    public int iSaveBallLocation;
    public int iSaveBallType;
    public int iSavePitcher;

    /** ---- 경기 기록 ---- */
    public int iATK_X, iATK_Y;
    public int iErCnt;
    public int iHitCnt;
    public int iStrikeOutCnt;
    public int iRecentHit;
    public int iHomerunAniCnt;
    public int[][] iHomerunEffectPos;
    public int iScoreViewCnt;

    /**
     * These are bytes, so each value must lie in -128..127. A constant in that range can be
     * assigned directly, but any other int expression needs an explicit cast.
     */
    public final byte
    WIN,
    LOSE,
    SAVE,
    OUTS,
    ER,
    ERA,
    AB,
    HIT,
    RBI,
    HR,
    AVR;


    /** -- 시즌관련 변수 -- */
    public int[] iTradeIdx;
    public int iTradeOrder;
    public int iTradeSal;
    public int iTradeSrcIdx;
    public int iTradeTarIdx;
    public int iTradeTeam;

    public final int 
    TRADE_BATTER_IDX,
    TRADE_PITCHER_IDX,
    TRADE_BATTER_UNIT,
    TRADE_PITCHER_UNIT,
    TRADE_PLAYER_NB,
    PLAYER_INFO_NB,
    TRADE_VIEW_SLOT;

    /**
     * The same byte range of -128..127 applies to these four.
     */
    public final byte
    TEAM_DATA_PITCHER_IDX,
    TEAM_DATA_PITCHER_UNIT,
    TEAM_DATA_BATTER_IDX,
    TEAM_DATA_BATTER_UNIT;


    /** --------------------------------------------------- 실제 레잇 관련 변수 -- **/

    public final int 
    DEF_RAISE_MONEY,
    DEF_RAISE_MORALE;

    public boolean bRaiseBatter;
    public boolean bRaisePitcher;
    public boolean bRaiseItemViewMode;
    public boolean bRaiseMyTurn;
    public boolean bRaiseSeriesHr;
    public int iRaiseAtBatCnt;
    public int iRaiseComment;
    public int iRaiseStartInn;
    public int iRaiseEndInn;
    public int iRaiseEndingIdx;
    public int iRaiseEndingKind;
    public int iRaiseEndingYear;
    public int iRaiseEstimateH;
    public int iRaiseEventNb;
    public int iRaiseGamePoint;
    public int iRaiseHrAtBat;
    public int iRaiseItemIndex;
    public int iRaiseItemPrice;
    public int iRaiseMenuFrameNb;
    public int iRaisePlayerInfoItemIdx;
    public int iRaiseTrainNb;
    public int iRaise_Cidx;
    public int iRaise_Midx;
    public int iRaise_Midx_Back;
    public int iRaise_RMidx;
    public int iRaise_Sidx;
    public int iSelectedRaiseMenu;
    public int m_nRaiseResetType;

    public int iRaiseItemViewStreamCount;
    public int iRaiseShopItemKind; 
    public int iRaiseShopItemLevel; 
    public int iRaiseShopItemTopLevel; 
    public int iItem_Step, iItem_Midx, iItem_Sidx, iItem_Lidx;


    public final int SUBITEM_FLOWER;
    public final int SUBITEM_NECKTIE;
    public final int SUBITEM_SUNGLASS;
    public final int SUBITEM_SHOVEL;
    public final int SUBITEM_SPEEDGUN;
    public final int SUBITEM_TIRE;
    public final int SUBITEM_ROPE;
    public final int SUBITEM_DIVINING_GLASS;
    public final int SUBITEM_TARGET_BOARD;
    public final int SUBITEM_POWER_GLOVE;

    public int[] iHitLog;

    public int[] iPreScore;

    public final int
    HIT_LOG1,
    HIT_LOG2,
    HIT_LOG3,
    HIT_LOG_HR;

    public final int
    STARTING_PITCHER,
    CLOSING_PITCHER;

    public final int
    /* ----- 레잇 관련 ----- */
    ABIL_HIT,
    ABIL_POWER,
    ABIL_RUN,
    ABIL_CTRL,
    ABIL_SPEED,
    ABIL_HP,
    RAISE_MENU_NB,
    RAISE_GAME_NB;

    public int iRaiseRegistMode;

    public final int 
    /* ---- 화면 구분 ---- */
    ATTACK_SCREEN,
    DEFENSE_SCREEN,
    MENU_SCREEN;


    public final int 	SBATTER_RANDOM;

    public final int	SBATTER_POWER;  
    public final int	SBATTER_HIT;

    public int iPreOut;
    public int iPreRunnerNb;

    public final int HOMERUN;
    public final int S_HOMERUN;

    public final int BATTER_IDX;
    public final int SBATTER_IDX;
    public final int PITCHER_IDX;
    public final int SPITCHER_IDX;

    public final int BATTER_UNIT;
    public final int PITCHER_UNIT;


    public final int SPITCHER_NUM;
    public final int SBATTER_NUM;
    public final int TEAM_PLAYER_NUM;

    
    public final int ENTRY_BATTER_NUM;
    public final int CHANGE_BATTER_NUM;
    public final int ENTRY_PITCHER_NUM;
    public final int CHANGE_PITCHER_NUM;

    public final int PLAYER_NB;


    int nRealOrder;

    public int iListTeam;
    public int iDefenseType;
    
    /** --1. Comman View msg -- */
    int nCommonListViewIdx;
    int nCommonListIdx;

    int nPlayerListSize ;


    public Leaderboard leaderboard;

    final int SIZE_LIST_MSG;
    String[] m_ppszMsg;
    int[] m_pnListIdx;
    int[] m_pnEntryPS;
    int[] m_pnDropTeam;
    int m_nTeamSltAniCount;
    int m_nTeamSltAngle;

    /** ---- 랭킹 ---- */
    public int iAck_rank;
    public int iRankingBackToMenu;
    public int iRankingKind;
    public int iRankingTopSlot;

    /** ---- 예약 ---- */
    public int iReserveScore;
    public int iReserveScreen;
    public int iReserveState;
    public int iReserveStateCount;

    boolean m_bCanLeft;
    boolean m_bCanRight;
    boolean m_bEventShop;
    boolean m_bParam1;
    boolean m_bParam2;
    boolean m_bRefresh;
    int m_nEventType;
    int m_nStreamCount;
    int m_nSubMenuIdx;
    int m_nSubMenuRsvViewIdx;
    int m_nSubMenuViewIdx;


    public int iTeamNb;
    public int iSelectedMenu;
    public int iBeforeState;


    final int PLAYER_POSITION_BATTER_IDX;
    final int	PLAYER_POSITION_PITCHER_IDX;


    public final int 		ALL_STAR_BATTER;
    public final int 		ALL_STAR_PITCHER;


    public 	int	iCurScreen;


    public final int		SEASON_EVENT_NB;
    public int iSeasonEventNb;
    public int iSeasonFame;
    public int iSeasonTeamInfoIdx;
    public int iSelectedSeasonMenu;
    public int iPreSeasonState;
    public int iPennantWin;
    public int iPennantLose;
    public int[] SPLAYER_NB;

    /**
     * Index 0 is the starter. Indices 1 and 2 both read "RELIEF", so two codes share one label.
     */
    final String[] 
                                 PITCHER_POSITION_NAME = {
        "STARTER", "RELIEF", "RELIEF" };

    /**
     * Index 0 is "RIGHT" and index 1 is "LEFT".
     */
    final String[] 
                                 LEFT_RIGHT_NAME = {
        "RIGHT", "LEFT" };

    /**
     * Index 0 is "OVERHAND" and index 1 is "SIDEARM".
     */
    final String[] 
                                 PITCHING_TYPE = {
        "OVERHAND", "SIDEARM" };										

    /**
     * Six labels where "NAME" and "TYPE" each appear twice, so an entry is told apart only by its
     * index. A search of this array by text always stops at the first copy (index 0 for "NAME",
     * index 2 for "TYPE").
     */
    final String[] STR_RAISE_INPUT_KIND = {
        "NAME", "ROLE", "TYPE", "NAME", "ORDER", "TYPE" };


    public int[] iChangeList;
    public int iChangeTop;
    public int	iChangeListNb;
    public int iChangeIdx;


    public int iPlayMenuNb;
    public int iPlayMenuIndex;
    public int iGameMenuIdx;
    public final int MENU;
    public final int GAME;
    public final int LOADING; 
    public boolean bFirstAttackSelected;
    public boolean bRedrawAttackScreen;

    int testFraNum;


    //'{left, top}
    public int[] iSuperTopSlot;
    public int[] iListTopSlot;

    public int[] EVENT_SLOT_X;
    public int[] EVENT_SLOT_W;
    public int EVENT_SLOT_Y;
    public int EVENT_SLOT_Y_GAP;

    Rect[] rectSoft;
    GameCanvas canvas;

}
