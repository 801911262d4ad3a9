/*
 * Runs the front-end menus of a baseball game as a tick-driven state machine held in iState. Each
 * key goes through calculateKey to processKey, which either returns a nonzero transition code that
 * hands control away or edits fields and calls setState, which only records iNextState.
 * processData then applies the change through changeStats (endProcess, switch, startProcess), runs
 * a state's setup on its tick 0 and its per-tick work after, and advances iStateCount. draw
 * renders the state and any popup from the strings, index lists and counters those two leave.
 * Lasting progress lives in static Settings fields saved and loaded by numbered codes, while
 * loadRes, load and releaseRes read data files and hold or free the sprites.
 */
package com.rentevo.bs08;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.rentevo.bs08.gvl.FrameData;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;
import com.rentevo.bs08.gvl.XTextField;

import java.util.Random;

/**
 * Most final ints below are assigned in the constructor rather than where they are declared. They
 * define the team, player and trade index spaces shared by processKey, processData, setPlayer and
 * the index converters near the end. getTradeIdx and getRealIdx use the literal values 13, 104,
 * 110, 166 and 38 rather than these fields, so a change to a unit or a base must be made in both
 * places.
 */
public class MenuView extends GView{
    public int iSelectedTeam;

    public int 		iTitleX, iTitleY;
    public int 		iMenuAniCameraX, iMenuAniCameraY ,iMenuAniCnt;

    /** ----스테이트 관련 변수 선언 ---- */	
    public int 		masterState;
    public GView 	currentView;
    public GView 	nextView;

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



    /**
     * Holds the logo image loaded by loadCommon. endProcess drops it and asks for a collection
     * when state 201 ends, before the sound prompt of state 202 is shown.
     */
    private Bitmap tmpImg;

    public String[] STR;
    final String STR_NUMBER[] = {
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"
    };

    /**
     * Thirty strings read from menu_data.dat by loadMenuData. The HSTR_* offsets split them: 0..7
     * are help texts, 8 onward their titles (drawHelp adds 8), 16 onward the team names indexed by
     * team number, and 24 onward the raise ability labels, read three per raise type.
     */
    String[] HELP_STR;
    /**
     * MENU_STR_LEN strings from menu_data.dat, addressed by fixed indices throughout: 16 onward
     * stadium names, 108..111 season info labels, 125 onward event texts, 138..143 raise view
     * labels and 248 onward item names. Entry 90 is overwritten with the version text after
     * loading.
     */
    String[] MENU_STR;

    /**
     * Scale for the evaluation gauge of state 30. It is chosen from Settings.iRaiseEstimate when
     * the state starts; its sign decides whether the gauge fills up from empty, drains from full,
     * or pulses when the scale is zero.
     */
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



    public byte[] PATTERN;
    public int iPattern;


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
    CCONST_PITEM_STAT,
    CCONST_HAT_STAT,
    CCONST_GLOVE_STAT,
    CCONST_PSHOES_STAT,
    CCONST_BITEM_STAT,
    CCONST_HELMET_STAT,
    CCONST_BAT_STAT,
    CCONST_BSHOES_STAT,
    CCONST_ALL_STAR;



    /**
     * Position on the 48-cell letter grid of the text-entry states 26, 42 and 100, moved by
     * virtualKeyIntpu in rows of 12; cells 0..25 are the letters A..Z. draw passes it to
     * drawCharSelectMenu so the grid marks that cell.
     */
    int cursor;

    final int 
    SEASON_TRADE_LEN,
    SEASON_PLAYER_LEN,
    RAISE_INFO_LEN,
    GAME_ALL_LEN;


    public final int ABILITY_SEQ_UNIT;
    public final int SEASON_MATCH_TABLE_UNIT;

    final int DUMMY_LEN;
    final int OPTION_LEN;
    final int SEASON_INFO_LEN;

    final int FRAME_COLL_AREA_SIZE;

    /**
     * The save image is laid out as consecutive blocks: options at 0 (24 bytes), season info at 24
     * (34), trades at 58 (129), season players at 187, then the pitcher and batter raise blocks
     * (50 each), the normal game (67) and the season game (67). TOTAL_SAVE_LEN is where the last
     * block ends; with a SEASON_PLAYER_LEN of L it is L + 187 + 100 + 134.
     */
    final int
    TOTAL_SAVE_LEN;
    final int OPTION_SAVE_POS;

    final int DEA_BATTER_FRM_EVENT_GAME;
    final int DEA_BATTER_FRM_TRAINING_HIT;
    final int DEA_BATTER_FRM_TRAINING_POW;

    /**
     * Box list filled by SetFrameCollisionArea: up to FRAME_COLL_AREA_SIZE boxes of four ints each
     * (left, top, width, height), so box i starts at i * 4, and m_nFrmCollArea says how many boxes
     * are valid.
     */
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
     * MENU_CONST_LEN ints read from menu_data.dat. Fixed offsets are used throughout: 0..2 colour
     * the raise graph edges, 18 onward worn item prices, 90 onward sub item prices, 100 onward
     * starting abilities, 112 onward yearly salaries by fame, 128 and 176 onward item sprite file
     * numbers and palettes, 224 onward the icon slots sub items take on the stat screen.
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
     * Starts at GVKEY_null rather than the 0 an int field would get by default.
     */
    private int iNextKey = GVKEY_null;
    public boolean bKeyEnabled = true;

    public final int[][] BASE_POS;

    private	boolean	bClearScr;

    public boolean	bNeedGameEnd;

    public boolean	bNeedNextBatter;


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
    public int iScoreViewCnt;



    /** -- 시즌관련 변수 -- */
    public int iTradeOrder;
    public int iTradeSal;
    public int iTradeSrcIdx;
    public int iTradeTarIdx;
    public int iTradeTeam;




    /** --------------------------------------------------- 실제 레잇 관련 변수 -- **/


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







    public final int
    /* ----- 레잇 관련 ----- */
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


    public int iSeasonEventNb;
    public int iSeasonFame;
    public int iSeasonTeamInfoIdx;
    public int iSelectedSeasonMenu;
    public int iPreSeasonState;
    public int iPennantWin;
    public int iPennantLose;

    final String[] 
                                 PITCHER_POSITION_NAME = {
        "STARTER", "RELIEF", "RELIEF" };

    final String[] 
                                 LEFT_RIGHT_NAME = {
        "RIGHT", "LEFT" };

    final String[] 
                                 PITCHING_TYPE = {
        "OVERHAND", "SIDEARM" };										

    final String[] STR_RAISE_INPUT_KIND = {
        "NAME", "ROLE", "TYPE", "NAME", "ORDER", "TYPE" };


    public int iChangeTop;
    public int	iChangeListNb;
    public int iChangeIdx;


    public int iPlayMenuNb;
    public int iPlayMenuIndex;
    public int iGameMenuIdx;
    public boolean bFirstAttackSelected;
    public boolean bRedrawAttackScreen;



    //'{left, top}


    Rect[] rectSoft;
    GameCanvas canvas;



	public final int MAX_TMP_IMAGE = 6;


	/**
	 * The first state is 200; processData moves 200 to 201 at once and 201 to 202 after twenty
	 * ticks. loadRes normally queues 202, or a stored return state, before the first tick, so
	 * changeStats replaces 200 before its case ever runs.
	 */
	public int iState = 200;
	/**
	 * -1 means no change is pending. setState writes here and changeStats consumes it at the start
	 * of the next processData, resetting it to -1.
	 */
	public  int iNextState = -1;

	public final int MENU = 0;
	public final int GAME = 1;
	public final int LOADING = 2;

	/**
	 * Page table built by SetHelpPageIndex: for page p, m_pnHelpIndex[p] names the HELP_STR text
	 * and m_pnHelpStartLine[p] the page within that text. Forty entries cap the total number of
	 * text pages.
	 */
	int[] m_pnHelpIndex = new int[40];
	int[] m_pnHelpStartLine = new int[40];

	public int[] EVENT_SLOT_X = new int[]{10, 78, 149};
	public int[] EVENT_SLOT_W = new int[]{61, 64, 17};
	public int EVENT_SLOT_Y = 83;
	public int EVENT_SLOT_Y_GAP = 22;

	int testFraNum = 0;
	/**
	 * First visible row of the ace pitcher list (0) and ace batter list (1) in state 10, whose
	 * windows show three rows each.
	 */
	public int[] iSuperTopSlot = new int[2];
	public int[] iListTopSlot = new int[2];

	final int SIZE_LIST_MSG = 35;
	/**
	 * Scratch strings for the detail panel of drawPlayerInfo: six lines for a batter, ten for a
	 * pitcher.
	 */
	String[] m_ppszMsg = new String[10];
	/**
	 * Per-screen index list whose meaning is set by each state's setup in processData and read by
	 * draw: player indices on the list screens, team or image indices on ranking and match
	 * screens, item and sub-item icon indices on the raise screens.
	 */
	int[] m_pnListIdx = new int[35];
	/**
	 * For each row of the list built by MakeTeamPlayerList, the MENU_STR index of its position
	 * label: 226 and 227 for the aces, 228 onward for batters, 241 onward for pitchers.
	 */
	int[] m_pnEntryPS = new int[35];
	/**
	 * Post-season drop flags copied from Settings.iPostTeam[i][1] in state 14; draw marks each
	 * nonzero one with a cross frame.
	 */
	int[] m_pnDropTeam = new int[4];
	int m_nTeamSltAniCount = 0;
	int m_nTeamSltAngle = 0;

	/**
	 * Byte offsets into GameCanvas.PLAYER_DATA used by setPlayer. Batters take 4 bytes each from
	 * 0, so the six super batters 104..109 start at 104 * 4 = 416; pitchers take 6 bytes each from
	 * 440, so the super pitchers from 166 start at 440 + 56 * 6 = 776.
	 */
	public final int PDATA_BATTER = 0;
	public final int PDATA_SBATTER = 416;
	public final int PDATA_PITCHER = 440;
	public final int PDATA_SPITCHER = 776;
	public final int PATTERN_NB = 1020;

	public final int FLY_OUT = 0;
	public final int BOUND_OUT = 1;
	public final int FOUL_FRONT = 2;
	public final int FOUL_BACK = 3;
	public final int LBUNT_FOULFLY = 4;
	public final int LBUNT_HIT = 5;
	public final int LBUNT_OUT = 6;
	public final int RBUNT_FOULFLY = 7;
	public final int RBUNT_HIT = 8;
	public final int RBUNT_OUT = 9;
	public final int HIT1 = 10;
	public final int HIT2 = 11;
	public final int HIT3 = 12;
	public final int HOMERUN = 13;
	public final int S_HOMERUN = 14;

	public final int MAX_VOLUME_LEVEL = 4;
	public final int GAME_MENU_NB = 5;
	public int[] SPLAYER_NB = new int[]{3, 3};
	public int[][] iHomerunEffectPos = new int[4][2];
	public int DEF_SAVE_BALL_TYPE = 153751;
	public int DEF_SAVE_BALL_LOCATION = 153751;
	public final int SCORE_VIEW_TOTAL_COUNT = 7;
	public final int SCORE_VIEW_CHANGE_COUNT = 4;
	public final int GROUND_WIDTH = 330;
	public final int GROUND_HEIGHT = 290;

	public final int DF_TYPE_NORMAL = 0;
	public final int DF_TYPE_WILD = 1;
	public final int DF_TYPE_DEADBALL = 2;
	public final int DF_TYPE_PICKOFF = 3;
	public final int DF_TYPE_STEAL = 4;

	int g_nOptionMenuPopupType = 0;
	int g_nOptionMenuColor = 0;
	int g_nOptionMenuIdx = 0;
	int g_nOptionMenuViewIdx = 0;
	int g_nOptionMenuPopupIdx = 0;
	int g_nOptionMenuPopupPosX = 0;
	int g_nOptionMenuIconMove = 0;

	public final int SEASON_EVENT_NB = 3;
	public final int SEASON_MENU_NB = 6;
	public final int SURVIVE = 0;
	public final int DIE = 1;
	public final int PENNANT = 0;
	public final int SEMI_PLAYOFF = 1;
	public final int PLAYOFF = 2;
	public final int KOREAN = 3;
	public final int SEASON_FAIL = 4;
	public final int SEASON_WIN = 5;

	/**
	 * Player indices picked on the trade screens: [0] the own player chosen in state 20, [1] the
	 * other team's player chosen in state 22.
	 */
	public int[] iTradeIdx = new int[2];
	/**
	 * TRADE_DATA slot layout: eight teams of nine batters fill slots 0..71, then eight teams of
	 * seven pitchers fill 72..127. Slot numbers use these units, while player indices use
	 * BATTER_UNIT 13 from 0 and PITCHER_UNIT 7 from 110; getTradeIdx and getRealIdx convert
	 * between the two.
	 */
	public final int TRADE_BATTER_IDX = 0;
	public final int TRADE_PITCHER_IDX = 72;
	public final int TRADE_BATTER_UNIT = 9;
	public final int TRADE_PITCHER_UNIT = 7;
	public final int TRADE_PLAYER_NB = 16;
	public final int PLAYER_INFO_NB = 20;
	public final int TRADE_VIEW_SLOT = 4;

	/**
	 * Season stat record layout in Settings.TEAM_DATA: seven pitcher records of seven bytes from
	 * 0, then batter records of eight bytes from 49. getTeamData, setTeamData and resetTeamData
	 * address them this way.
	 */
	public final byte TEAM_DATA_PITCHER_IDX = 0;
	public final byte TEAM_DATA_PITCHER_UNIT = 7;
	public final byte TEAM_DATA_BATTER_IDX = 49;
	public final byte TEAM_DATA_BATTER_UNIT = 8;

	/**
	 * Stat codes for the data argument of getTeamData: 0..5 belong to pitcher records and 6..10 to
	 * batter records; ERA (5) and AVR (10) are computed from the stored counts rather than stored.
	 */
	public final byte WIN = 0;
	public final byte LOSE = 1;
	public final byte SAVE = 2;
	public final byte OUTS = 3;
	public final byte ER = 4;
	public final byte ERA = 5;
	public final byte AB = 6;
	public final byte HIT = 7;
	public final byte RBI = 8;
	public final byte HR = 9;
	public final byte AVR = 10;

	public int[] iChangeList = new int[8];
	public final int DEF_RAISE_MONEY = 50;
	public final int DEF_RAISE_MORALE = 100;

	public int iItem_Step = 0;
	public int iItem_Midx = 0;
	public int iItem_Sidx = 0;
	public int iItem_Lidx = 0;

	/**
	 * Sub-item numbers: the two sets overlap at 4..6, the training items whose meaning depends on
	 * the raise type. processData indexes bRaiseSubItem with iRaiseTrainNb + 4 to find the
	 * training item that matches a training.
	 */
	public final int SUBITEM_FLOWER = 0;
	public final int SUBITEM_NECKTIE = 1;
	public final int SUBITEM_SUNGLASS = 2;
	public final int SUBITEM_SHOVEL = 3;
	public final int SUBITEM_SPEEDGUN = 4;
	public final int SUBITEM_TIRE = 5;
	public final int SUBITEM_ROPE = 6;
	public final int SUBITEM_DIVINING_GLASS = 4;
	public final int SUBITEM_TARGET_BOARD = 5;
	public final int SUBITEM_POWER_GLOVE = 6;

	public int[] iHitLog = new int[4];
	public int[] iPreScore = new int[2];
	public final int HIT_LOG1 = 0;
	public final int HIT_LOG2 = 1;
	public final int HIT_LOG3 = 2;
	public final int HIT_LOG_HR = 3;

	public final int STARTING_PITCHER = 0;
	public final int CLOSING_PITCHER = 1;

	public final int ABIL_HIT = 0;
	public final int ABIL_POWER = 1;
	public final int ABIL_RUN = 2;
	public final int ABIL_CTRL = 0;

	/**
	 * Assigns the final constants and builds the soft-key rectangles and the leaderboard object;
	 * no file is read here, which is left to loadRes through initialize.
	 */
	public MenuView(GameCanvas _canvas) {
		ABIL_SPEED = 1;
		ABIL_HP = 2;

		iRaiseRegistMode = 0;
		RAISE_MENU_NB = 7;
		RAISE_GAME_NB = 35;

		iCurScreen = -1;
		ATTACK_SCREEN = 2;
		DEFENSE_SCREEN = 1;
		MENU_SCREEN = 0;

		SBATTER_POWER = 0;
		SBATTER_HIT = 1;
		SBATTER_RANDOM = 2;

		BATTER_IDX = 0;
		SBATTER_IDX = 104;
		PITCHER_IDX = 110;
		SPITCHER_IDX = 166;

		BATTER_UNIT = 13;
		PITCHER_UNIT = 7;

		SPITCHER_NUM = 6;
		SBATTER_NUM = 6;
		TEAM_PLAYER_NUM = 22;
		ENTRY_BATTER_NUM = 9;
		CHANGE_BATTER_NUM = 4;
		ENTRY_PITCHER_NUM = 1;
		CHANGE_PITCHER_NUM = 6;
		PLAYER_NB = 172;

		PLAYER_POSITION_BATTER_IDX = 2;
		PLAYER_POSITION_PITCHER_IDX = 15;
		ALL_STAR_BATTER = 0;
		ALL_STAR_PITCHER = 13;

		ABILITY_SEQ_UNIT = 3;
		SEASON_MATCH_TABLE_UNIT = 3;
		DUMMY_LEN = 1;
		OPTION_LEN = 24;
		SEASON_INFO_LEN = 34;
		SEASON_TRADE_LEN = 129;
		// Depends on Settings.TEAM_DATA.length, so every save position from P_RAISE_INFO_SAVE_POS
		// on moves if that array changes size.
		SEASON_PLAYER_LEN = Settings.TEAM_DATA.length * 2 + 1;
		RAISE_INFO_LEN = 50;
		GAME_ALL_LEN = 67;
		TOTAL_SAVE_LEN = SEASON_PLAYER_LEN + 187 + 100 + 134;

		OPTION_SAVE_POS = 0;
		SEASON_INFO_SAVE_POS = 24;
		SEASON_TRADE_SAVE_POS = 58;
		SEASON_PLAYER_SAVE_POS = 187;
		P_RAISE_INFO_SAVE_POS = SEASON_PLAYER_LEN + 187;
		B_RAISE_INFO_SAVE_POS = P_RAISE_INFO_SAVE_POS + 50;
		NORMAL_GAME_SAVE_POS = B_RAISE_INFO_SAVE_POS + 50;
		SEASON_GAME_SAVE_POS = NORMAL_GAME_SAVE_POS + 67;

		FRAME_COLL_AREA_SIZE = 10;
		// Sized FRAME_COLL_AREA_SIZE * 4, four ints per box.
		m_pnFrmCollArea = new int[40];

		MENU_CONST_LEN = 231;
		MEMBER_ADDED_MENU_STR = 0;
		MENU_STR_LEN = 397;

		CCONST_PITEM_STAT = 0;
		CCONST_HAT_STAT = 0;
		CCONST_GLOVE_STAT = 8;
		CCONST_PSHOES_STAT = 16;
		CCONST_BITEM_STAT = 24;
		CCONST_HELMET_STAT = 24;
		CCONST_BAT_STAT = 32;
		CCONST_BSHOES_STAT = 40;
		CCONST_ALL_STAR = 48;

		HSTR_HELP = 0;
		HSTR_HELP_SUB = 8;
		HSTR_TEAM_NAME = 16;
		HSTR_RAISE_ABILITY_KIND = 24;
		HELP_STR_LEN = 30;
		GCONST_SKY_H = 0;
		GCONST_SKY_COL = 9;
		GCONST_PATTERN_IDX = 36;
		GCONST_CUTOFF_POS = 66;
		GCONST_FENCE_VERTEX = 74;
		GCONST_DEFENDER_POS = 104;
		GCONST_FENCE_ANGLE = 113;
		GCONST_SLIDE_MOTION = 127;
		GCONST_SEASON_MATCH_TABLE = 135;
		GCONST_PITCH_DATA = 156;
		GCONST_RUNNER_STATUS_POS = 216;
		GCONST_SPITCH_IDX = 226;
		GAME_CONST_LEN = 232;

		STR_LEN = 7;
		STR_SOUND_LEVEL = new String[]{ "0","1","2","3" };

		BASE_POS = new int [][]{{165,266},{205,220},{165,179},{124,220},{165,266}};

		DEA_BATTER_FRM_EVENT_GAME = 0;
		DEA_BATTER_FRM_TRAINING_HIT = 7;
		DEA_BATTER_FRM_TRAINING_POW = 15;

		// soft key touch areas (left, right)
		rectSoft = new Rect[]{new Rect(-1, 250, 80, 310), new Rect(400, 250, 480, 310)};

		// Kept for loadingOn, which asks it to start a loading pass or to post the leaderboard
		// request.
		canvas = _canvas;
		leaderboard = new Leaderboard();
	}

	private void initialize() {
		// The attack view centres the game area horizontally and puts it flush with the screen
		// bottom; the menu origin centres it on both axes. E.g. a screen 100 wider and 30 taller
		// than the game area gives an attack origin of (50, 30) and a menu origin of (50, 15).
		iATK_X = (GameCanvas.iLCD_WIDTH - GameCanvas.iGAME_WIDTH) / 2;
		iATK_Y = GameCanvas.iLCD_HEIGHT - GameCanvas.iGAME_HEIGHT;

		iMenuX = (GameCanvas.iLCD_WIDTH - GameCanvas.iGAME_WIDTH) >> 1;
		iMenuY = (GameCanvas.iLCD_HEIGHT - GameCanvas.iGAME_HEIGHT) >> 1;
		iMenuAniCameraX = 4;
		iMenuAniCameraY = 4;
		// The background animation box is inset by 4 on each side and leaves 14 more at the
		// bottom.
		iMenuAniW = GameCanvas.iLCD_WIDTH - iMenuAniCameraX * 2;
		iMenuAniH = GameCanvas.iLCD_HEIGHT - iMenuAniCameraY - 14;

		GVDrawer.setClip(0, 0, GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT);
		FONT_HEIGHT = GODrawer.getFontHeight();
		
		// Each TRADE_DATA slot holds its own number, the no-trade mapping; a season's traded table
		// is loaded over it later, e.g. state 17 reloads with code 2 before making an offer.
		for (int i = 0; i < Settings.TRADE_DATA.length; i++)
			Settings.TRADE_DATA[i] = (byte) i;

		// no saved data yet: reset both raise slots and write initial save
		if (Settings.loadGameData(5, -1) == -1) {
			
			// Runs only when loadGameData(5, -1) returns -1; both raise slots are reset before the
			// save so the written data carries their starting values.
			resetRaiseData(0); 
			resetRaiseData(1);

			Settings.saveGameData(127, -1);
		}
		
		// strBuffer and MENU_CONST must exist before loadPermanetSprite, whose loadItemSprite
		// calls read MENU_CONST and build file names in strBuffer; hence this order.
		strBuffer = new StringBuffer();
		loadMenuData();
		loadPermanetSprite();
	}
	
	/*-------------------------------------------------------------------
	'Sub : Pad 조작 처리
	'
	-------------------------------------------------------------------*/
	@Override
	public int calculateKey(int _key) {
		try {
			// A nonzero result is a transition code for the caller. It is returned before
			// processData, so this tick's state logic and counter step do not run.
			int _transit  = processKey( _key ); 
			if( _transit != 0 ){
				return _transit;
			}
			processData();
		} catch ( RuntimeException exp) {
			GameCanvas.setException(exp.toString());
		}
		
		// A RuntimeException from either step is caught and reported through
		// GameCanvas.setException; the caller then sees 0, no transition.
		return 0;
	}
	














	/** Runs the per-tick logic of the current menu state. */
	public void processData()
	{
		bNeedRepaint = true;

		// A state queued by the previous key is entered first, so its setup branch below sees
		// iStateCount == 0 on this same tick.
		if ( iNextState != -1 ) {
			changeStats();
		}

		/** gameMenuOn이 되면 메뉴 작업은 하지않는다. */
		if ( !bGameMenuOn ) {
			// Most cases do their setup when iStateCount is 0 and per-tick work after. iStateCount
			// is raised at the end of this method, except while loading or while the game menu is
			// open.
			switch ( iState ) {
			case 1:
				if ( !bPopupOn && !bLoadingOn ) {
					playSound(3, true);
				}
				break;
			case 2: {
				if ( iStateCount == 0 ) {
					// Salary comes from a table indexed by fame in hundreds, capped at 15: fame
					// 730 reads MENU_CONST[112 + 7]. It is both stored and added to money, which
					// is capped at 9999; the year advances and the game count restarts at 0.
					int nSalary = MENU_CONST[Math.min(15, Settings.iRaiseFame[Settings.iRaiseType] / 100) + 112];
					Settings.iRaiseSalary[Settings.iRaiseType] = nSalary;
					Settings.iRaiseMoney[Settings.iRaiseType] += nSalary;
					Settings.iRaiseYear[Settings.iRaiseType]++;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 0;
					if ( Settings.iRaiseMoney[Settings.iRaiseType] > 9999 ) {
						Settings.iRaiseMoney[Settings.iRaiseType] = 9999;
					}

					// The contract text shows the salary in tens through SetMoneyUnit, so a salary
					// of 12 reads "$120K"; draw prints sPopupAdd in the contract frame of state 2.
					strBuffer.setLength(0);
					strBuffer.append("WELL DONE.. YOUR SALARY IS $");
					strBuffer.append(SetMoneyUnit(nSalary));
					strBuffer.append(".");
					sPopupAdd = strBuffer.toString();
					Settings.saveGameData(16, Settings.iRaiseType);
				}
			}
				break;
			case 3: {
				if ( iStateCount == 0 ) {
					// Ending chosen by career length: years up to 12 give ending 0, 13..15 ending
					// 1, 16 or more ending 2. The seen flag is saved with code 1.
					if ( Settings.iRaiseYear[Settings.iRaiseType] < 13 ) {
						iRaiseEndingIdx = 0;
					} else if ( Settings.iRaiseYear[Settings.iRaiseType] < 16 ) {
						iRaiseEndingIdx = 1;
					} else {
						iRaiseEndingIdx = 2;
					}

					Settings.bRaiseSeeEnding = true;
					Settings.saveGameData(1, -1);
				}

				// Wrapping to 1 rather than 0 keeps the counter positive, so the setup above does
				// not rerun and draw keeps showing the screen.
				if ( iStateCount > 500 ) {
					iStateCount = 1;
				}
			}
				break;
			case 4:
				if ( iStateCount == 0 ) {
					// Number of rows processKey cycles through in state 4; state 5 below sets 2.
					iPlayMenuNb = 4;
				}
				playSound(3, true);
				break;
			case 5:
				if ( iStateCount == 0 ) {
					iPlayMenuNb = 2;
				}
				playSound(3, true);
				break;
			case 6: {
				if ( iStateCount == 0 ) {
					// Paginates help texts 0..6 at seven lines per page. The help screen shows
					// four key pages before these, so iHelpIdx counts those first.
					SetHelpPageIndex(0, 7, 7);
					iHelpIdx = 0;
				}
			}
				break;
			case 7: {
				if ( iStateCount == 0 ) {
					// Returning from the reset submenu (state 24) puts the cursor back on row 3,
					// the entry that opened it; any other arrival starts on row 0.
					g_nOptionMenuIdx = iBeforeState == 24
						? 3
						: 0;
				}
	
				break;
			}
			case 8: {
				if ( iStateCount == 0 ) {
					if ( iBeforeState == 5
						|| iBeforeState == 4 ) {
						// Arriving from the play menus clears both team picks, so team selection
						// starts with the first pick; from elsewhere the current picks stay.
						Settings.iTeam[0] = Settings.iTeam[1] = -1;
					}
				}
	
				playSound(13, true);
			}
				break;
			case 9: {
				if ( iStateCount == 0 ) {
					if ( iBeforeState != 10 ) {
						Settings.iAttackInning = 0;
						bFirstAttackSelected = false;
						Settings.iStadium = 0;
					}
	
					// The stadium caption scrolls: str_len starts at the name's pixel width plus
					// 68 and drops by 2 each tick while m_nStreamCount rises by 2. Returning from
					// state 10 keeps the side and stadium already chosen.
					str_len = GODrawer.charsWidth(
							MENU_STR[Settings.iStadium + 16].getBytes(),
							0,
							MENU_STR[Settings.iStadium + 16].length())
							+ 68;
					m_nStreamCount = 68;
				} else {
					str_len -= 2;
					m_nStreamCount += 2;
				}
				
			}
				break;
			case 10: {
	
				if ( iStateCount == 0 ) {
					// Both ace lists offer three choices. MakeAcePlayerInfo fills m_ppszListMsg
					// 0..11, which draw reads as iSPlayerType * 6 + selection.
					SPLAYER_NB[0] = 3;
					SPLAYER_NB[1] = 3;
					m_nStreamCount = 29;
	
					MakeAcePlayerInfo();
					m_bCanLeft = false;
					m_bCanRight = true;
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 11: {
				if ( iStateCount == 0 ) {
					m_bRefresh = true;
					m_bCanLeft = false;
					m_bCanRight = true;
					Settings.loadGameData(6, Settings.iGameType);
				}
	
				// The list is rebuilt only when processKey sets m_bRefresh, that is when the view
				// switches between the two teams. Both branches build it the same way, from the
				// ace picks and team of iListTeam.
				if ( m_bRefresh ) {
					m_bRefresh = false;
					m_nStreamCount = 40;
					if ( Settings.iGameType == 1 ) {
						nPlayerListSize = MakeTeamPlayerList(
								Settings.iSplayer[iListTeam],
								Settings.iTeam[iListTeam],
								true,
								false,
								true);
					} else {
						nPlayerListSize = MakeTeamPlayerList(
								Settings.iSplayer[iListTeam],
								Settings.iTeam[iListTeam],
								true,
								false,
								true);
					}
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 12: {
				if ( iStateCount == 0 ) {
					setTeamRanking();
	
					// The window shows five of the eight ranks, top slot 0..3, placed so the own
					// team is in view: rank 1 gives 0, rank 8 gives 3, and rank 5 gives min(3,
					// max(0, 2)) = 2, showing ranks 3..7. The arrow flags are set to match.
					if ( getSeasonTeamRanking(Settings.iSeasonTeam) == 1 ) {
						iRankingTopSlot = 0;
						m_bCanLeft = false;
						m_bCanRight = true;
					} else if ( getSeasonTeamRanking(Settings.iSeasonTeam) == 8 ) {
						iRankingTopSlot = 3;
						m_bCanLeft = true;
						m_bCanRight = false;
					} else {
						iRankingTopSlot = Math.min(
								3,
								Math.max(0, getSeasonTeamRanking(Settings.iSeasonTeam) - 3));
						m_bCanLeft = true;
						m_bCanRight = true;
					}
	
					// Three strings per ranked team: wins, losses and win percent, the percent
					// guarded for zero games, so 7 wins of 10 give "7 W", "3 L", "70%".
					// m_pnListIdx holds team + 78, the menu sprite image drawn in the name column.
					for ( int i = 0; i < 8; i++ ) {
						int nRealOrder = Settings.iSeasonRanking[i];
						Settings.m_ppszListMsg[i * 3
								+ 0] = Settings.iTeamRecord[nRealOrder]
								+ " W";
						Settings.m_ppszListMsg[i * 3
								+ 1] = (Settings.iPennantGameNb - Settings.iTeamRecord[nRealOrder])
								+ " L";
						Settings.m_ppszListMsg[i * 3 + 2] = (Settings.iPennantGameNb == 0
							? 0
							: Settings.iTeamRecord[nRealOrder]
									* 100
									/ Settings.iPennantGameNb)
							+ "%";
	
						m_pnListIdx[i] = nRealOrder + 78;
					}
	
					// Zero-based row of the own team in the ranked list.
					nCommonListIdx = getSeasonTeamRanking(Settings.iSeasonTeam) - 1;
					Settings.loadGameData(6, Settings.iGameType);
				}
			}
				break;
			case 13: {
				if ( iStateCount == 0 ) {
					// seasonNextTeam sets Settings.iTeam[1]; both logos use the large logo images
					// at team + 9.
					seasonNextTeam(Settings.iSeasonState);
					m_pnListIdx[0] = Settings.iTeam[0]
							+ 9;
					m_pnListIdx[1] = Settings.iTeam[1]
							+ 9;

					for ( int i = 0; i < 2; i++ ) {
						if ( Settings.iSeasonState == 0 ) {
							// In the pennant, team 8 is the all-star side, which has no record, so
							// dashes are shown.
							if ( Settings.iTeam[i] == 8 ) {
								Settings.m_ppszListMsg[i * 3 + 0] = "-";
								Settings.m_ppszListMsg[i * 3 + 1] = "ALL STARS";
								Settings.m_ppszListMsg[i * 3 + 2] = "-";
							} else {
								Settings.m_ppszListMsg[i * 3
										+ 0] = Settings.iTeamRecord[Settings.iTeam[i]]
										+ " W "
										+ (Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iTeam[i]])
										+ " L";
								Settings.m_ppszListMsg[i * 3
										+ 1] = (Settings.iPennantGameNb == 0
									? 0
									: Settings.iTeamRecord[Settings.iTeam[i]]
											* 100
											/ Settings.iPennantGameNb)
										+ "%";
								Settings.m_ppszListMsg[i * 3
										+ 2] = "RANK "
										+ getSeasonTeamRanking(Settings.iTeam[i]);
							}
						} else {
							// Post-season strings read the series from the own side: row 0 uses
							// iPostWin and iPostLose, row 1 swaps them. With 2 wins and 1 loss in
							// 3 games the rows read "2 W 1 L", "66%" and "1 W 2 L", "33%".
							Settings.m_ppszListMsg[i * 3
									+ 0] = (i == 0
										? Settings.iPostWin
										: Settings.iPostLose)
									+ " W "
									+ (i == 0
										? Settings.iPostLose
										: Settings.iPostWin)
									+ " L";
							Settings.m_ppszListMsg[i * 3
									+ 1] = (Settings.iPostGameNb == 0
										? 0
										: i == 0
											? Settings.iPostWin
													* 100
													/ Settings.iPostGameNb
											: Settings.iPostLose
													* 100
													/ Settings.iPostGameNb)
									+ "%";
							Settings.m_ppszListMsg[i * 3 + 2] = "RANK "
									+ getSeasonTeamRanking(Settings.iTeam[i]);
						}
					}
				}
				break;

			}
			case 14: {
				if ( iStateCount == 0 ) {
					// Copies the four post-season teams and their drop flags for draw, then takes
					// as opponent the highest-numbered entry still in that is not the own team.
					for ( int i = 0; i < 4; i++ ) {
						m_pnListIdx[i] = Settings.iPostTeam[i][0];
						m_pnDropTeam[i] = Settings.iPostTeam[i][1];
					}

					Settings.iTeam[0] = Settings.iSeasonTeam;

					for ( int i = 3; i >= 0; i-- ) {
						if ( Settings.iPostTeam[i][1] == 0
							&& Settings.iPostTeam[i][0] != Settings.iTeam[0] ) {
							Settings.iTeam[1] = Settings.iPostTeam[i][0];
							break;
						}
					}
				}
			}
				break;
			case 15: {
				if ( iStateCount == 0 ) {
					m_nSubMenuIdx = 0;
					m_bCanLeft = false;
					m_bCanRight = true;

					Settings.loadGameData(7, -1);
				}
			}
				break;
			case 16: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(0, 7, 7);
					// Jumps past the help text pages to the page after them, which drawHelpFrame
					// shows as the credits; processKey keeps iHelpIdx there.
					iHelpIdx = nHelpPageNum + 4;
				}
				break;
			}
			case 17: {
				if ( iStateCount == 0 ) {
					// An AI trade offer fires once at each of the two pennant game counts drawn by
					// resetSeasonData, each guarded by its done flag.
					if (Settings.iPennantGameNb == Settings.iAITradeTiming[0] && !Settings.bAIDidTrade[0]
							|| Settings.iPennantGameNb == Settings.iAITradeTiming[1] && !Settings.bAIDidTrade[1]) {
						// initialize() left the untraded table; the offer works on the season's own.
						Settings.loadGameData(2, Settings.iGameType);
						// getRanNb(1, 7) is added modulo 8, so as long as it returns 1..7 the
						// offering team is never the own team.
						iTradeTeam = (Settings.iSeasonTeam + GVUtil.getRanNb(1, 7)) % 8;

						int nSrcIdx;
						int nTarIdx;
						if (GVUtil.getAbsRanNb(100) < 50) {
							// Pitcher trade: both sides are player indices in the pitcher space
							// (110 + team * 7 + order), mapped to TRADE_DATA slots and back
							// through the current table. E.g. team 2, order 3 is 127, slot 127 -
							// 38 = 89; untraded, slot 89 holds 89, which getRealIdx maps back to
							// 127. The draw repeats while either index equals
							// Settings.iRaiseIdx[0].
							do {
								iTradeOrder = GVUtil.getAbsRanNb(7);
								iTradeSrcIdx = Settings.iSeasonTeam * PITCHER_UNIT + PITCHER_IDX + iTradeOrder;
								iTradeTarIdx = iTradeTeam * PITCHER_UNIT + PITCHER_IDX + GVUtil.getAbsRanNb(7);
								nSrcIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeSrcIdx)]);
								nTarIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeTarIdx)]);
							} while (iTradeSrcIdx == Settings.iRaiseIdx[0] || iTradeTarIdx == Settings.iRaiseIdx[0]);
						} else {
							// Batter trade the same way with nine orders and BATTER_UNIT 13: team
							// 1, order 2 is 15, slot 15 - 4 = 11. The draw repeats while either
							// index equals Settings.iRaiseIdx[1].
							do {
								iTradeOrder = GVUtil.getAbsRanNb(9);
								iTradeSrcIdx = Settings.iSeasonTeam * BATTER_UNIT + BATTER_IDX + iTradeOrder;
								iTradeTarIdx = iTradeTeam * BATTER_UNIT + BATTER_IDX + GVUtil.getAbsRanNb(9);
								nSrcIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeSrcIdx)]);
								nTarIdx = getRealIdx(Settings.TRADE_DATA[getTradeIdx(iTradeTarIdx)]);
							} while (iTradeSrcIdx == Settings.iRaiseIdx[1] || iTradeTarIdx == Settings.iRaiseIdx[1]);
						}

						// setPlayer loads the target's stats, and its salary is the offer's price;
						// an index below 110 is a batter.
						setPlayer(nTarIdx);
						iTradeSal = nTarIdx < 110
							? iBatterSal
							: iPitcherSal;
						sPopupAdd = HELP_STR[iTradeTeam
								+ 16]
								+ "\u5360\uc3d9\uc619\u5360\uc3d9\uc619 "
								+ GameCanvas.PLAYER_NAME[nTarIdx]
								+ (nTarIdx < 110
									? "BATTER "
									: "PITCHER ")
								+ GameCanvas.PLAYER_NAME[nSrcIdx]
								+ (nSrcIdx < 110
									? "BATTER "
									: "PITCHER ")
								+ "\ud2b8\u5360\uc3d9\uc619\u5360\uc2f1\ub4dc\ub97c \u5360\uc3d9\uc619\uccad\u5360\uc2f9\uc6b8\uc619\u5360?4\u6c42\u5360?. Salary:"
								+ iTradeSal
								+ "K \u5360\uc3d9\uc619\u5360\uc2f9\uc2dc\uaca0?4\u6b50\u5360??";

						// Popup 40 asks whether to accept, with two choices and the second
						// preselected; processKey's popup 40 and 41 cases perform the swap. The
						// timing that matched is marked done and the season saved.
						setPopup(40, 2, 1);
						if (Settings.iPennantGameNb == Settings.iAITradeTiming[0]) {
							Settings.bAIDidTrade[0] = true;
						} else {
							Settings.bAIDidTrade[1] = true;
						}

						Settings.saveGameData(2, -1);
					}

					// Rankings are recomputed on every entry, so the season menu's rank is
					// current.
					setTeamRanking();
				}

				playSound(4, true);
			}
				break;

			case 18: {
				if ( iStateCount == 0 ) {
					Settings.m_ppszListMsg[0] = "INFO";
					// Team info strings: slot 0 the title, 1..4 record, morale, money and rank,
					// 5..8 labels, 9..11 wins, losses and percent.
					Settings.m_ppszListMsg[1] = Settings.iTeamRecord[Settings.iSeasonTeam]
							+ " W "
							+ (Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iSeasonTeam])
							+ " L";
					Settings.m_ppszListMsg[2] = " " + Settings.iSeasonMorale + "%";
					Settings.m_ppszListMsg[3] = '$' + SetMoneyUnit(Settings.iSeasonMoney);
					Settings.m_ppszListMsg[4] = "" + Math.max(0, getSeasonTeamRanking(Settings.iSeasonTeam));
					Settings.m_ppszListMsg[5] = MENU_STR[108];
					Settings.m_ppszListMsg[6] = MENU_STR[109];
					Settings.m_ppszListMsg[7] = MENU_STR[110];
					Settings.m_ppszListMsg[8] = MENU_STR[111];
					Settings.m_ppszListMsg[9] = Settings.iTeamRecord[Settings.iSeasonTeam] + " W";
					Settings.m_ppszListMsg[10] = (Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iSeasonTeam])
							+ " L";
					Settings.m_ppszListMsg[11] = (Settings.iPennantGameNb == 0
						? 0
						: Settings.iTeamRecord[Settings.iSeasonTeam] * 100 / Settings.iPennantGameNb)
							+ "%";
				}
			}
				break;
			case 19: {
				if ( iStateCount == 0 ) {
					Settings.iTeam[0] = Settings.iSeasonTeam;
					iListTeam = 0;
					m_nStreamCount = 40;
					m_bRefresh = true;
					m_bCanLeft = false;
					m_bCanRight = true;
					m_bParam1 = false;
					nCommonListIdx = nCommonListViewIdx = 0;
	
					Settings.loadGameData(6, Settings.iGameType);
				}
	
				if ( m_bRefresh ) {
					m_bRefresh = false;
					// Own roster with change batters: 13 batter rows then 7 pitcher rows, which
					// drawPlayerInfo relies on when it takes a pitcher's order as row - 13.
					nPlayerListSize = MakeTeamPlayerList(null, Settings.iSeasonTeam, true, true, true);
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 20: {
				if ( iStateCount == 0 ) {
					if ( GameCanvas.cheatHomerun ) {
						Settings.saveGameData(2, Settings.iGameType);
					}
	
					Settings.loadGameData(2, Settings.iGameType);
					Settings.iTeam[0] = Settings.iSeasonTeam;
					iListTeam = 0;
					m_nStreamCount = 40;
					m_bCanLeft = false;
					m_bCanRight = true;
					nCommonListIdx = nCommonListViewIdx = 0;
					m_bParam1 = false;
					// -1 marks no trade team or slot chosen yet; states 21 and 22 test iTradeTeam
					// against -1.
					iTradeTeam = iTradeTarIdx = iTradeSrcIdx = -1;
	
					// Trade list without change batters: 9 batter rows then 7 pitcher rows, 16 in
					// all, so row r >= 9 is pitcher order r - 9 in processKey and drawPlayerInfo.
					nPlayerListSize = MakeTeamPlayerList(null, Settings.iSeasonTeam, true, false, true);
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 21: {
				if ( iStateCount == 0 ) {
					iTradeTeam = -1;
					if ( iBeforeState != 22 ) {
						// Starts on the team after the own one, unless returning from state 22,
						// which keeps the earlier pick and flags.
						iSelectedTeam = (Settings.iSeasonTeam + 1) % 8;
						m_bParam1 = false;
	
						m_nTeamSltAniCount = 0;
					}
				}
			}
				break;
			case 22: {
				if ( iStateCount == 0 ) {
					Settings.iTeam[1] = iTradeTeam;
					iListTeam = 1;
					m_nStreamCount = 40;
					m_bCanLeft = false;
					m_bCanRight = true;
					nCommonListIdx = nCommonListViewIdx = 0;
					m_bParam1 = false;
	
					// Lists the chosen trade team in the same 16-row layout as state 20.
					nPlayerListSize = MakeTeamPlayerList(null, iTradeTeam, true, false, true);
				}
	
				m_nStreamCount += 2;
			}
				break;
			case 24: {
				if ( iStateCount == 0 ) {
					g_nOptionMenuIdx = 0;
				}
	
			}
				break;
			case 25: {
				if ( iStateCount == 0 ) {
					// Arriving from the evaluation, contract, play menu or registration resets the
					// cursor; a cursor saved in iRaise_RMidx by processKey when an entry was
					// opened then restores it and its scroll, and is cleared.
					if ( iBeforeState == 30
						|| iBeforeState == 2
						|| iBeforeState == 4
						|| iBeforeState == 26 ) {
						iRaise_Midx = 0;
					}
					m_nSubMenuViewIdx = 0;
					if ( iRaise_RMidx > 0 ) {
						iRaise_Midx = iRaise_RMidx;
						m_nSubMenuViewIdx = m_nSubMenuRsvViewIdx;
						iRaise_RMidx = 0;
					}
				}
	
				if ( !bPopupOn ) {
					playSound(4, true);
				}
			}
				break;
			/** name input! */
			case 26: {
				if ( iStateCount == 0 ) {
					iRaiseRegistMode = 0;
					// New name field preset to PLAYER, at most 8 characters; the three labels come
					// from STR_RAISE_INPUT_KIND, 0..2 for a pitcher and 3..5 for a batter.
					textField = new XTextField("PLAYER", 8);
	
					for ( int i = 0; i < 3; i++ ) {
						Settings.m_ppszListMsg[i] = STR_RAISE_INPUT_KIND[Settings.iRaiseType * 3 + i];
					}
	
					SetRaiseInputBoxStr();
					// The raised player belongs to the team chosen in state 8.
					Settings.iRaiseTeam[Settings.iRaiseType] = Settings.iTeam[0];
				}
			}
				break;
			case 27: {

					if ( iStateCount == 0 ) {

						m_nSubMenuIdx = 0;
						m_nSubMenuViewIdx = -1;
						m_nStreamCount = 55;
						m_bParam1 = false;

						for ( int i = 0; i < 3; i++ ) {
							// Stat view strings, built once on entry: 0..2 section labels, 3..5
							// worn items as name plus slot word, 6 the name, 7..9 role or hand,
							// average or ERA, and totals, 10..15 ability labels and values capped
							// at 999.
							Settings.m_ppszListMsg[i] = MENU_STR[(Settings.iRaiseType == 1
								? 141
								: 138) + i];
						}

						for ( int i = 0; i < 3; i++ ) {

							strBuffer.setLength(0);
							// Item names sit eight per slot: a batter's (type 1) slot 2 at level 5
							// reads MENU_STR[(3 + 2) * 8 + 248 + 5], entry 293. An empty slot
							// leaves the buffer empty, so an empty string is stored.
							if ( Settings.iRaiseItem[Settings.iRaiseType][i] > -1 ) {
								strBuffer.append(MENU_STR[(Settings.iRaiseType * 3 + i) * 8
										+ 248 + Settings.iRaiseItem[Settings.iRaiseType][i]]);
								strBuffer.append(" ");
								strBuffer.append(MENU_STR[Settings.iRaiseType * 3 + 296 + i]);
							}

							Settings.m_ppszListMsg[i + 3] = strBuffer.toString();
						}

						Settings.m_ppszListMsg[6] = Settings.sRaiseName[Settings.iRaiseType];

						if ( Settings.iRaiseType == 1 ) {

							strBuffer.setLength(0);
							strBuffer.append(Settings.iRaiseOrder[Settings.iRaiseType] + 1);
							strBuffer.append(" ");
							strBuffer.append(LEFT_RIGHT_NAME[Settings.bRaiseLeft[1]
								? 1
								: 0]);

							Settings.m_ppszListMsg[7] = strBuffer.toString();

							int nBatterAvr = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);

							// The average is compared against 1000. For example, 312 shows
							// "HR/.312" and 45 "HR/.045"; 1000 or more shows "1.00".
							if ( nBatterAvr < 1000 ) {
								Settings.m_ppszListMsg[8] = Math.min(999, Settings.iRaiseHr) + "/."
										+ nBatterAvr / 100 + nBatterAvr / 10 % 10 + nBatterAvr % 10;
							} else {
								Settings.m_ppszListMsg[8] = Math.min(999, Settings.iRaiseHr) + "/ 1.00";
							}

							Settings.m_ppszListMsg[9] = Settings.iRaiseRBI + "RBI";

						} else {

							strBuffer.setLength(0);
							strBuffer.append(PITCHING_TYPE[Settings.bRaiseUnder
								? 1
								: 0]);

							Settings.m_ppszListMsg[7] = strBuffer.toString();
							Settings.m_ppszListMsg[8] = MakePitcherERA(getEra(
									Settings.iRaiseEr,
									Settings.iRaiseOuts));

							// Order 4 is what registration stores for a relief pitcher, so that
							// role shows saves instead of wins and losses.
							if ( Settings.iRaiseOrder[0] == 4 ) {
								Settings.m_ppszListMsg[9] = Math.min(999, Settings.iRaiseSave) + " SAVE";
							} else {
								Settings.m_ppszListMsg[9] = Math.min(999, Settings.iRaiseWin) + "W "
										+ Math.min(999, Settings.iRaiseLose) + "L";
							}
						}

						for ( int i = 0; i < 3; i++ ) {
							// Ability values use getRaiseStat with items and morale applied, the
							// same figures the raise graph plots.
							Settings.m_ppszListMsg[i + 10] = HELP_STR[Settings.iRaiseType * 3 + 24 + i];

							Settings.m_ppszListMsg[i + 13] = String.valueOf(Math.min(
									999,
									getRaiseStat(Settings.iRaiseType, i, true, true)));
						}

						for ( int i = 0; i < 7; i++ ) {

							if ( Settings.bRaiseSubItem[Settings.iRaiseType][i] == true ) { // 아이템을 가지고 있으면
								// Owned sub items fill the icon slot MENU_CONST[224 + i]; a
								// batter's training items 4..6 are shifted by 3 to icons 7..9,
								// matching the batter numbering of state 31. Slots of items not
								// owned hold -1, which drawFrameImage leaves empty.
								m_pnListIdx[MENU_CONST[i + 224]] = (i > 3 && Settings.iRaiseType == 1
									? 3
									: 0) + i;
							} else {
								m_pnListIdx[MENU_CONST[i + 224]] = -1;
							}
						}
					}

					m_nStreamCount += 2;

			}
				break;
			case 28: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(1, 1, 7);
					iHelpIdx = 0;
				}
			}
				break;
			case 29: {
				if ( iStateCount == 0 ) {
					SetHelpPageIndex(2, 5, 7);
					iHelpIdx = 0;
				}
			}
				break;
			case 30: {
				if ( iStateCount == 0 ) {
					// For a starting pitcher the estimate falls in six bands: up to -4 gives 0,
					// -3..-2 gives 1, -1..0 gives 2, 1..3 gives 3, 4..6 gives 4, above 6 gives 5.
					// Each band has two comments, picked at random.
					int iEstimateComment = 0;
					if ( Settings.iRaiseType == 0
						&& Settings.iRaisePosition == 0 ) {
						if ( Settings.iRaiseEstimate <= -4 ) {
							iEstimateComment = 0;
						} else if ( Settings.iRaiseEstimate <= -2 ) {
							iEstimateComment = 1;
						} else if ( Settings.iRaiseEstimate <= 0 ) {
							iEstimateComment = 2;
						} else if ( Settings.iRaiseEstimate <= 3 ) {
							iEstimateComment = 3;
						} else if ( Settings.iRaiseEstimate <= 6 ) {
							iEstimateComment = 4;
						} else {
							iEstimateComment = 5;
						}

						iRaiseComment = iEstimateComment * 2
								+ (GVUtil.getAbsRanNb(100) < 50
									? 1
									: 0);

						// Gauge scale for a starter: -4 for any negative estimate, otherwise 7,
						// 11, 15 or 20 by band, so an estimate of 5 is drawn against 11.
						RAISE_MAX_ESTIMATE = Settings.iRaiseEstimate < 0
							? -4
							: Settings.iRaiseEstimate <= 3
								? 7
								: Settings.iRaiseEstimate <= 9
									? 11
									: Settings.iRaiseEstimate <= 14
										? 15
										: 20;
					} else {
						// Other roles use a narrower range: the comment band is min(5, estimate +
						// 2) and the scale is -2, 0 or 6 by the estimate's sign.
						iEstimateComment = Math.min(5, Settings.iRaiseEstimate + 2);

						iRaiseComment = iEstimateComment * 2
								+ (GVUtil.getAbsRanNb(100) < 50
									? 1
									: 0);

						RAISE_MAX_ESTIMATE = Settings.iRaiseEstimate < 0
							? -2
							: Settings.iRaiseEstimate > 0
								? 6
								: 0;
					}

					Settings.saveGameData(16, Settings.iRaiseType);

					// m_nEventType combines the type (12 per type), the estimate capped at 3 and
					// shifted by 2 (two per step), and a random offset.
					m_nEventType = Settings.iRaiseType
							* 12
							+ (Math.min(Settings.iRaiseEstimate, 3) + 2) * 2
							+ GVUtil.getRanNb(0, 2);

					// Setting 1 here starts the gauge at its first step; processKey only accepts
					// confirmation after tick 10, once the gauge has finished.
					iStateCount = 1;
				}

				// Gauge height over ticks 1..10, capped at 28: an estimate of 5 against 11 reaches
				// 5 * 29 * 10 / 10 / 11 = 13; a negative scale drains from 29, e.g. -3 against -4
				// ends at 29 - 21 = 8; a zero scale rises and falls, peaking at 14 on tick 5.
				if ( iStateCount <= 10 ) {
					if ( RAISE_MAX_ESTIMATE > 0 ) {
						iRaiseEstimateH = Math
								.min(
										28,
										(Math.abs(Settings.iRaiseEstimate)
												* 29
												* iStateCount / 10) / Math.abs(RAISE_MAX_ESTIMATE));
					} else if ( RAISE_MAX_ESTIMATE < 0 ) {
						iRaiseEstimateH = 29
								- (Math.abs(Settings.iRaiseEstimate)
										* 29
										* iStateCount / 10) / Math.abs(RAISE_MAX_ESTIMATE);
					} else {
						iRaiseEstimateH = (5 - Math.abs(5 - iStateCount)) * 29 / 10;
					}
				}
			}
				break;
			// 아이템
			case 31: {
				if ( iStateCount == 0 ) {
					// Starts in the slot row on the first slot; m_bParam2 requests the list
					// rebuild below on this tick.
					iItem_Lidx = iItem_Sidx = iItem_Midx = 0;
					m_nStreamCount = 70;
					m_bParam2 = true;
				}

				if ( m_bParam2 ) {
					m_bParam2 = false;
					m_nSubMenuIdx = -1;
					m_nSubMenuViewIdx = 0;

					// Slot images per shop: the wear shops have three slots, the event shop two.
					// The focused slot's image number is raised by one, its highlighted version;
					// processKey sets m_bParam2 on each move so the list is rebuilt from the base
					// numbers.
					switch ( Settings.iRaiseType
							+ (m_bEventShop
								? 1
								: 0)
							* 2 ) {

					case 0:
						m_pnListIdx[0] = 152;
						m_pnListIdx[1] = 154;
						m_pnListIdx[2] = 150;
						break;
					case 1:
						m_pnListIdx[0] = 146;
						m_pnListIdx[1] = 148;
						m_pnListIdx[2] = 150;
						break;
					case 2:
					case 3:
						m_pnListIdx[0] = 158;
						m_pnListIdx[1] = 156;
						break;
					}

					m_pnListIdx[iItem_Midx]++;
				}

				// Worn items become icon indices type * 24 + slot * 8 + item, e.g. batter slot 1
				// item 3 is 35, drawn as image 35 % 8 of itemiconSprite[35 / 8].
				for ( int i = 0; i < 3; i++ ) {
					if ( Settings.iRaiseItem[Settings.iRaiseType][i] != -1 ) {
						m_pnListIdx[i + 3] = Settings.iRaiseType
								* 24
								+ i
								* 8
								+ Settings.iRaiseItem[Settings.iRaiseType][i];
					} else {
						m_pnListIdx[i + 3] = -1;
					}
				}
				m_nStreamCount += 2;
			}
				break;
			case 40:
			case 41:
				if ( iStateCount == 0 ) {
					iEvent_gage = 0;
					initAni();

					int nMoneyClear = 0;
					int nFameClear = 0;
					int nMoraleClear = 0;
					// State 41 applies the event in iRaiseEventNb (0 and 1 are a date's success
					// and failure), state 40 a training. Money figures are in tens, so a gain of 5
					// shows as "$ +50K".
					if ( iState == 41 ) {
						switch ( iRaiseEventNb ) {
						case 0:
							nMoraleClear = GVUtil.getRanNb(30, 45);
							sPopupAdd = "SUCCESS!!! |MORALE +" + nMoraleClear;
							break;
						case 1:
							nMoraleClear = GVUtil.getRanNb(-20, -15);
							sPopupAdd = "FAIL.. |MORALE " + nMoraleClear;
							break;
						case 2:
							// The tie sub item (1) adds 1 money and 2 fame and names itself in the
							// result.
							nMoneyClear = (Settings.bRaiseSubItem[Settings.iRaiseType][1]
								? 1
								: 0) + 1;
							nFameClear = GVUtil.getRanNb(1, 3)
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][1]
										? 2
										: 0);

							nMoraleClear = GVUtil.getRanNb(-5, -3);
							sPopupAdd = "$ +"
									+ nMoneyClear
									+ "0K |FAME +"
									+ nFameClear
									+ " |MORALE "
									+ nMoraleClear
									+ "|*"
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][1]
										? "TIE EFFECT!!"
										: "");
							break;
						case 3:
							nMoneyClear = GVUtil.getRanNb(4, 6)
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][2]
										? 2
										: 0);

							nMoraleClear = -15;
							sPopupAdd = "$ +" + nMoneyClear + "0K |MORALE "
									+ nMoraleClear + "|*"
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][2]
										? "SUNGLASSES EFFECT!!"
										: "");
							break;
						case 4:
							// This event costs 1 money, shown as "$ -10K"; processKey refuses it
							// when money is below 1.
							nMoneyClear = -1;

							nFameClear = GVUtil.getRanNb(5, 10)
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][3]
										? 5
										: 0);
							sPopupAdd = "$ " + nMoneyClear + "0K |FAME +"
									+ nFameClear + "|*"
									+ (Settings.bRaiseSubItem[Settings.iRaiseType][3]
										? "GOLDEN SHOVEL EFFECT!!"
										: "");
							break;
						default:
							break;
						}
						// Results are applied once, then clamped: morale to 0..100, money to at
						// most 9999 and fame to at most 999; money and fame get no lower clamp
						// here.
						Settings.iRaiseMoney[Settings.iRaiseType] += nMoneyClear;
						Settings.iRaiseFame[Settings.iRaiseType] += nFameClear;
						Settings.iRaiseMorale[Settings.iRaiseType] += nMoraleClear;
						Settings.iRaiseMorale[Settings.iRaiseType] = Math.max(
								0,
								Math.min(
										100,
										Settings.iRaiseMorale[Settings.iRaiseType]));
						if ( Settings.iRaiseMoney[Settings.iRaiseType] > 9999 )
							Settings.iRaiseMoney[Settings.iRaiseType] = 9999;
						if ( Settings.iRaiseFame[Settings.iRaiseType] > 999 )
							Settings.iRaiseFame[Settings.iRaiseType] = 999;

					} else {// 훈련
						// Training costs morale and adds getRanNb(5, 10) to the trained ability, 3
						// more when the matching training sub item (iRaiseTrainNb + 4) is owned.
						nMoraleClear = GVUtil.getRanNb(-15, -10);
						int nAbilGain = GVUtil.getRanNb(5, 10);

						nAbilGain += Settings.bRaiseSubItem[Settings.iRaiseType][iRaiseTrainNb + 4]
							? 3
							: 0;

						Settings.iRaiseMorale[Settings.iRaiseType] += nMoraleClear;
						Settings.iRaiseMorale[Settings.iRaiseType] = Math.max(
								0,
								Math.min(
										100,
										Settings.iRaiseMorale[Settings.iRaiseType]));

						switch ( iRaiseTrainNb ) {
						case 0:
							if ( Settings.iRaiseType == 0 ) {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|CONTROL +" + nAbilGain;
							} else {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|BATTING +" + nAbilGain;
							}
							Settings.iRaiseAbil[Settings.iRaiseType][0] += nAbilGain;
							break;
						case 1:
							if ( Settings.iRaiseType == 0 ) {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|SPEED +" + nAbilGain;
							} else {
								sPopupAdd = "MORALE " + nMoraleClear + " POWER +"
										+ nAbilGain;
							}
							Settings.iRaiseAbil[Settings.iRaiseType][1] += nAbilGain;
							break;
						case 2:
							if ( Settings.iRaiseType == 0 ) {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|STAMINA +" + nAbilGain;
							} else {
								sPopupAdd = "MORALE " + nMoraleClear
										+ "|RUNNING +" + nAbilGain;
							}
							Settings.iRaiseAbil[Settings.iRaiseType][2] += nAbilGain;
							break;
						}
						// The effect line names the sub item from MENU_STR 306 onward for pitchers
						// and 309 onward for batters, matching the item numbering of state 31.
						if ( Settings.bRaiseSubItem[Settings.iRaiseType][iRaiseTrainNb + 4] ) {
							sPopupAdd += "|*"
									+ MENU_STR[302
											+ (Settings.iRaiseType == 0
												? 4
												: 7)
											+ iRaiseTrainNb]
									+ " EFFECT!!";
						}
					}
					// processKey reads this flag to keep certain raise menu entries from opening;
					// the raise slot is saved with the results.
					Settings.bRaiseDidEvent[Settings.iRaiseType] = true;
					Settings.saveGameData(16, Settings.iRaiseType);
				}
				// The gauge gains a segment every third tick from tick 0 and stops at 10; the
				// result popup opens at tick 45, about fifteen ticks after it fills.
				if ( iStateCount < 30 ) {
					if ( iStateCount % 3 == 0 ) {
						iEvent_gage++;
					}
					if ( iEvent_gage > 9 ) {
						iEvent_gage = 10;
					}
				}
				if ( iStateCount == 45 ) {
					setPopup(32, 0, 0);
				}
				break;
			case 42: {
				if ( iStateCount == 0 ) {
					textField = new XTextField("", 8);
				}
			}
				break;
			case 45:
				switch ( iStateCount ) {
				// Tick 0 applies the season event and falls through into default, so the gauge
				// also takes its first step on this tick. Event 0 costs 2 money (shown "$-20K"),
				// which processKey checks before starting it.
				case 0: {
					iEvent_gage = 0;

					if ( iSeasonEventNb == 0 ) {
						sPopupAdd = "$-20K |MORALE +40";
						Settings.iSeasonMoney -= 2;
						Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + 40);
					} else if ( iSeasonEventNb == 1 ) {
						sPopupAdd = "$+20K |MORALE +10";
						Settings.iSeasonMoney += 2;
						Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + 10);
					} else if ( iSeasonEventNb == 2 ) {
						sPopupAdd = "$+50K |MORALE -20";
						Settings.iSeasonMoney += 5;
						Settings.iSeasonMorale = Math.max(0, Settings.iSeasonMorale - 20);
					}

					Settings.bSeasonDidEvent = true;
					Settings.saveGameData(2, -1);
				}

				default:
					if ( iStateCount < 30 ) {
						if ( iStateCount % 3 == 0 ) {
							iEvent_gage++;
						}
						if ( iEvent_gage > 9 ) {
							iEvent_gage = 10;
						}
					} else {
						if ( iStateCount == 45 ) {
							setPopup(19, 0, 0);
						}
					}
					break;
				}
				break;
			case 85: {
				// Without a stored phone number the ID entry (state 100) comes first; otherwise
				// loadingOn(1) posts the request. The counter is bumped here because it does not
				// advance while loading is on.
				if ( iStateCount == 0 ) {
					if ( Settings.sPhoneNumber.length() == 0 ) {
						setState(100);
					} else {
						loadingOn(1);
					}
					iStateCount++;
				} else {
					// Polls each tick until the leaderboard reports the connection closed, then
					// shows the ranking (15) or an error popup, 50 for a rejected ID and 45
					// otherwise, and ends loading.
					if ( leaderboard.isConnectionClosed ) {
						if ( Leaderboard.isSuccessed ) {
							setState(15);
						} else {
							if ( Leaderboard.checkNameID == 2 ) {
								setPopup(
										50,
										0,
										0);
								setState(iRankingBackToMenu);
							} else {
								setPopup(
										45,
										0,
										0);
								setState(iRankingBackToMenu);
							}
						}
						loadingOff();
					}
				}
				break;
			}
			case 100:
				if ( iStateCount == 0 ) {
					textField = new XTextField("", 8);
				}
				break;
			case 101:
				if ( iStateCount == 0 ) {
					loadingOn(1);
					iStateCount++;
				} else {
					// ID check: on success the ID is saved and the ranking request follows in
					// state 85; on a rejected ID popup 50 leads back to entry through its key
					// handling.
					if ( leaderboard.isConnectionClosed ) {
						if ( Leaderboard.isSuccessed ) {
							Settings.saveGameData(1, -1);
							Leaderboard.setRankingType(
									iRankingKind,
									bChannelRanking);
							setState(85);
						} else {
							if ( Leaderboard.checkNameID == 2 ) {
								setPopup(
										50,
										0,
										0);
							} else {
								setPopup(
										45,
										0,
										0);
								setState(iRankingBackToMenu);
							}
						}
						loadingOff();
					}
				}
				break;

			case 200:
				setState(201);
				break;
			case 201:
				// The logo stage lasts twenty ticks before the sound prompt.
				if ( iStateCount == 20 ) {
					setState(202);
				}
				break;
			case 203:
				if ( iStateCount == 0 ) {
					playSound(12, false);
				}
				break;
			default:
				break;
			}
		} else {
			// While the in-game menu is open the menu logic is skipped and only a collection is
			// requested.
			System.gc();
		}

		// Frozen while loading or while the game menu is open, so a state's tick-0 setup still
		// runs after loading finishes.
		if ( !bLoadingOn && !bGameMenuOn ) {
			iStateCount++;
			iMenuAniCnt++;
		}

	}

	
	
	
	private void changeStats(){
		// Order matters: endProcess sees the old state, startProcess the new one with the counter
		// at 0 and any buffered key cleared.
		endProcess();
		iBeforeState=iState;
		iState = iNextState;
		iNextState=-1;
		iStateCount =0;
		iNextKey=GVKEY_null;
		GODrawer.setCurrentFont(0);
		startProcess();
		
	}
	
	/**
	 * Only queues the state; nothing changes until the next processData, so code after a setState
	 * call still runs in the old state and a later setState in the same key overrides an earlier
	 * one.
	 */
	public void setState(int state){
		iNextState = state;
	}
	
	private void loadCommon(){
		tmpImg = GVUtil.createImage("logo");
	}

	
	public void startProcess(){
		
		
		// Music stops on entering team select, the season menu and the raise menu, each of which
		// starts its own loop in processData.
		switch(iState){
		case 8:
		case 17:
		case 25:
			stopSound();
			break;
		}
		// States that draw with the menu sprites start a loading pass when those sprites are not
		// loaded.
		switch(iState){
		case 1:
		case 12:
		case 13:
		case 14:
		case 17:
		case 30:
			if(menuSprite==null){
				loadingOn(0);
			}
			break;
			
		case 25:
		case 26:
			// reload the raise-mode player sprites with the raised team's palette
			if(iState==26||(iState==25&&(iBeforeState==4||iBeforeState==30||iBeforeState==2))){
				if(Settings.iRaiseType==0){
					GVSpriteManager.releaseSprite(pitcherSprite);
					GVSpriteManager.releaseSprite(prunnerSprite);
					pitcherSprite=null;
					prunnerSprite=null;
					// The palette is set before each load so the raised player's sprites take the
					// raised team's colours; the old sprites are released and nulled before
					// reloading.
					GVSpriteManager.setChangePal(Settings.iRaiseTeam[Settings.iRaiseType]);		
					pitcherSprite=GVSpriteManager.loadSprFileB("pitcher_small.pzx");
					GVSpriteManager.setChangePal(Settings.iRaiseTeam[Settings.iRaiseType]);		
					prunnerSprite=GVSpriteManager.loadSprFileB("m_runner.pzx");
					
							
				}else{
					GVSpriteManager.releaseSprite(batterSprite);
					GVSpriteManager.releaseSprite(brunnerSprite);
					brunnerSprite=null;
					batterSprite=null;
					GVSpriteManager.setChangePal(Settings.iRaiseTeam[Settings.iRaiseType]);		
					batterSprite=GVSpriteManager.loadSprFileB("batter_big.pzx");
					GVSpriteManager.setChangePal(Settings.iRaiseTeam[Settings.iRaiseType]);		
					brunnerSprite=GVSpriteManager.loadSprFileB("m_runner.pzx");
					
				}
			}
			break;
			
		}	
	}
	
	public void endProcess(){
		
		// Leaving any state except the main and play menus stops sound, so the menu music runs on
		// while moving among states 1, 4 and 5.
		switch(iState){
		case 1:
		case 4:
		case 5:
			break;
		default:
			stopSound();
			break;
		}
		
		switch(iState){
		case 81:
		case 82:
			loadingOn(0);
			break;
		case 201:
			tmpImg = null;
			System.gc();
			break;
		case 203:
			// The title sprite is only used by state 203, so it is released when that state ends.
			GVSpriteManager.releaseSprite(titleSprite);
			titleSprite=null;
			stopSound();
			break;
		}
		
		
	}
	

	public void pause(long left) {
		try {
			// Sleeps for the given milliseconds; an interrupt ends the sleep early and is ignored.
			Thread.sleep(left);
		} catch (InterruptedException e) {
		}

	}
	
	public void pauseLoop(long left) {
		// Busy-waits by yielding until the time has passed, without sleeping.
		long st = System.currentTimeMillis();
		while ((System.currentTimeMillis() - st) < left)
			Thread.yield();
	}
	
	public void wait(int wait_time_) {
		try {

			// Calls Object.wait with the timeout; any exception it throws is caught and ignored.
			super.wait(wait_time_);

		} catch (Exception e_) {
		}
	}
	
	




	
	public int processKey(int keyCode) {
		// Keys are ignored while loading and for the null key; 0 means no transition.
		if (bLoadingOn || keyCode == GVKEY_null) {
			return 0;
		}

		/** Keypad remapping, skipped while a text field takes input */
		if (bPopupOn || (iState != 26 && iState != 100 && iState != 42)) {
			// Number keys 5, 2, 4, 6 and 8 act as fire and arrows, except in the text-entry states
			// 26, 100 and 42 where they go to the field, unless a popup is open there.
			if (keyCode == GVKEY_NUM5) keyCode = GVKEY_FIRE;
			else if (keyCode == GVKEY_NUM2) keyCode = GVKEY_UP;
			else if (keyCode == GVKEY_NUM4) keyCode = GVKEY_LEFT;
			else if (keyCode == GVKEY_NUM6) keyCode = GVKEY_RIGHT;
			else if (keyCode == GVKEY_NUM8) keyCode = GVKEY_DOWN;
		}
		
		/** In Case of Popup */
		if (bPopupOn) {
			// Choices wrap around; a popup with no choices keeps its index.
			if (keyCode == GVKEY_LEFT || keyCode == GVKEY_UP) {
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + iPopupMenuNb - 1) % iPopupMenuNb;
			} else if (keyCode == GVKEY_RIGHT || keyCode == GVKEY_DOWN) {
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + 1) % iPopupMenuNb;
			} else if (keyCode == 4 || keyCode == 67) {
				// Raw codes 4 and 67 close the popup as back; 67 is what setTouchInfo sends for
				// the right soft-key area. Result popups then move on as if confirmed, and kind 55
				// returns transition code 12.
				bPopupOn = false;

				switch (iPopupKind) {
				case 14:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 19:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 22:
					iPlayMenuIndex = 3;
					iPopupMenuNb = 4;
					break;
				case 32:
					if (Settings.bRaiseDidEvent[Settings.iRaiseType]) {
						iRaise_RMidx = iRaise_Midx = 0;
					}
					setState(25);
					break;
				case 45:
					setState(iRankingBackToMenu);
					break;
				case 50:
					setState(100);
					break;
				case 55:
					return 12;
				}
			}

			// Kind 52 closes on any key. Codes 66 and 23 close kinds 53..55 with transition code
			// 15; 66 is what a touch on the left soft-key area sends.
			if (iPopupKind == 52) {
				bPopupOn = false;
			} else if (keyCode == 66 || keyCode == 23) {
				switch (iPopupKind) {
				case 53:
				case 54:
				case 55:
					bPopupOn = false;					
					return 15;
				}
			}

			if (keyCode == GVKEY_FIRE) {
				// The popup is closed before its action, so an action that calls setPopup opens
				// the next popup in a chain.
				bPopupOn = false;

				switch (iPopupKind) {
				case 3:
					if (iPopupIndex == 0) {
						if (bChannelRanking) {
							setState(42);
						} else {
							setState(85);
						}
					}					
					break;
				case 4:
					if (iPopupIndex == 0) {
						// Confirmed season reset: data cleared and saved, then popup 5 reports it.
						resetSeasonData();
						Settings.saveGameData(78, 1);
						setPopup(5, 1, 0);
					}					
					break;
				case 6:
					if (iPopupIndex == 0) {
						// m_nRaiseResetType was chosen in popup 43: 0 resets the pitcher slot, 1
						// the batter slot.
						if (m_nRaiseResetType == 1) {
							resetRaiseData(1);
							Settings.saveGameData(16, 1);
						} else {
							resetRaiseData(0);
							Settings.saveGameData(16, 0);
						}

						setPopup(7, 0, 0);
					}					
					break;
				case 11:
					if (iPopupIndex == 0) {
						setState(18);
					} else {
						setState(19);
					}
					break;
				case 12:
					if (iPopupIndex == 0) {
						setPopup(13, 2, 1);
					}					
					break;
				case 13:
					if (iPopupIndex == 0) {
						// User trade: iTradeSrcIdx and iTradeTarIdx were computed in states 20 and
						// 22 as TRADE_DATA slots, so they are swapped directly. The own record
						// cleared is the batter at iTradeOrder or the pitcher at iTradeOrder - 9,
						// and the salary is paid from money.
						tradePlayer(iTradeSrcIdx, iTradeTarIdx);
						resetTeamData((iTradeOrder < 9) ? 1 : 0,
								(iTradeOrder < 9) ? iTradeOrder : iTradeOrder - 9);
						Settings.iSeasonMoney -= iTradeSal;
						Settings.bSeasonDidEvent = true;
						Settings.saveGameData(14, -1);
						setPopup(14, 2, 1);

					}					
					break;
				case 14:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 18:
					// Event 0 needs at least 2 money; otherwise the chosen event starts in state
					// 45.
					if (iPopupIndex == 0 && Settings.iSeasonMoney < 2) {
						setPopup(15, 0, 0);
					} else {
						initAni();
						iSeasonEventNb = iPopupIndex;
						setState(45);
					}
					break;
				case 19:
					iSelectedSeasonMenu = 0;
					setState(17);
					break;
				case 20:
					if (iPopupIndex == 0) {
						if (Settings.iSeasonState == 0) {
							setState(12);
						} else {
							setState(13);
						}					
					}						
					break;	
				case 22:
					// Popup 22's rows choose the raise type; iRecentGame stores it as 2 + type,
					// the game type codes continueGame takes. 83 or 84 from continueGame means a
					// game is resumed, so control leaves the menu.
					Settings.iRaiseType = iPopupIndex;
					Settings.iRecentGame = Settings.iRaiseType + 2;
					Settings.saveGameData(1, -1);
										
					int nContinueState = continueGame(Settings.iRecentGame);
					if (nContinueState == 83 || nContinueState == 84) {
						Settings.transitIState = iState;
						Settings.transitINextState = Settings.iRecentGame;
						Settings.isContinueGame = true;
						return TRANSIT_GAME;
					} else {
						setState(nContinueState);
					}
					break;
				case 23:
					textField = null;
					Settings.bHasRaiseMode[Settings.iRaiseType] = true;
					// The second row chooses the sidearm style. Starting abilities come from
					// MENU_CONST[100..102] for a starter or [103..105] for a relief pitcher.
					Settings.bRaiseUnder = (iPopupIndex == 1);
					for (int i = 0; i < 3; i++) {
						Settings.iRaiseAbil[Settings.iRaiseType][i] = MENU_CONST[100 + ((Settings.iRaisePosition == 0) ? 0 : 3) + i];
					}

					Settings.saveGameData(16,
							Settings.iRaiseType);
					iRaiseMenuFrameNb = 43;
					iSelectedRaiseMenu = 0;
					setState(25);
					break;
				case 24:
					textField = null;
					Settings.bHasRaiseMode[Settings.iRaiseType] = true;
					Settings.bRaiseSlugger = (iPopupIndex == 1);
					for (int i = 0; i < 3; i++) {
						// Batters start from MENU_CONST[106..108], or [109..111] when the second
						// row, the slugger type, is chosen.
						Settings.iRaiseAbil[Settings.iRaiseType][i] = MENU_CONST[100 + ((Settings.bRaiseSlugger) ? 9
								: 6)
								+ i];
					}
					Settings.saveGameData(16, Settings.iRaiseType);
					iRaiseMenuFrameNb = 43;
					iSelectedRaiseMenu = 0;
					setState(25);
					break;
				case 25:
				case 26:
					// Training rows 0..2 select abilities 0..2; state 40 applies the training.
					iRaiseTrainNb = iPopupIndex;
					setState(40);
					break;
				case 27:					
					m_bEventShop = (iPopupIndex == 1);					
					setState(31);
					break;
				case 28:
				case 42:
					if (iPopupIndex == 0) {
						// Purchase: the price is paid, then a wear item replaces the slot's item
						// and its sprite is reloaded, while an event item sets its owned flag; the
						// slot is saved.
						Settings.iRaiseMoney[Settings.iRaiseType] -= iRaiseItemPrice;
						
						if (!m_bEventShop) {
							Settings.iRaiseItem[Settings.iRaiseType][iItem_Midx] = iRaiseItemIndex;
							loadItemSprite(Settings.iRaiseType, iItem_Midx);
						} else {
							Settings.bRaiseSubItem[Settings.iRaiseType][iRaiseItemIndex] = true;
						}

						Settings.saveGameData(16,
								Settings.iRaiseType);
						setPopup(29, 0, 0);
					}					
					break;
				case 31:
					// Events are gated by fame: row 1 needs 200, row 2 needs 400, row 3 needs 550
					// and money of at least 1. sPopupAdd completes popup 37's message with the
					// threshold.
					if (iPopupIndex == 1 && Settings.iRaiseFame[Settings.iRaiseType] < 200) {
						sPopupAdd = "200.";
						setPopup(37, 0, 0);
					} else if (iPopupIndex == 2 && Settings.iRaiseFame[Settings.iRaiseType] < 400) {
						sPopupAdd = "400.";
						setPopup(37, 0, 0);
					} else if (iPopupIndex == 3 && Settings.iRaiseFame[Settings.iRaiseType] < 550) {
						sPopupAdd = "550.";
						setPopup(37, 0, 0);
					} else if (iPopupIndex == 3 && Settings.iRaiseMoney[Settings.iRaiseType] < 1) {
						setPopup(30, 0, 0);
					} else {	
						// Row 0 is a date that succeeds when a roll below 100 falls under 70, or
						// 90 with sub item 0, becoming event 0 or 1. Rows 1..3 become events 2..4,
						// so row 3 is the event that costs money.
						int dateSuccessPb = 70 + ((Settings.bRaiseSubItem[Settings.iRaiseType][0])? 20: 0);
						iRaiseEventNb = (iPopupIndex == 0) ? ((GVUtil.getAbsRanNb(100) < dateSuccessPb) ? 0 : 1) : iPopupIndex + 1;
						setState(41);
					}										
					break;
				case 32:
					if (Settings.bRaiseDidEvent[Settings.iRaiseType]) {
						iRaise_RMidx = iRaise_Midx = 0;
					}
					
					setState(25);
					break;
				case 33:
					if (iPopupIndex == 0) {
						// Settings.transitIState and transitINextState get 25 and 83 before
						// TRANSIT_GAME is returned; loadRes reads the same pair when the menu is
						// loaded again.
						Settings.transitIState = 25;
						Settings.transitINextState = 83;
						return TRANSIT_GAME;
					}
					break;
				case 35:
					iRankingBackToMenu = 1;
					iRankingKind = iPopupIndex;
					setPopup(36, 2, 0);
					break;
				case 36:
					bChannelRanking = (iPopupIndex == 1);
					Leaderboard.setRankingType(iRankingKind, bChannelRanking);												
					
					setPopup(3, 2, 0);
					break;
				case 40:
					if (iPopupIndex == 0) {
						setPopup(41, 2, 1);	
					}					
					break;
				case 41:
					if (iPopupIndex == 0) {
						// AI trade accepted: iTradeSrcIdx and iTradeTarIdx were player indices
						// from state 17, so they are converted to slots before the swap. The
						// salary is added to money rather than paid.
						tradePlayer(getTradeIdx(iTradeSrcIdx), getTradeIdx(iTradeTarIdx));
						resetTeamData((iTradeSrcIdx < 110) ? 1 : 0, iTradeOrder);
						Settings.iSeasonMoney += iTradeSal;
						Settings.saveGameData(14, -1);
						setPopup(14, 2, 1);						
					}	
					break;
				case 43:
					// Row 0 picks the pitcher slot, any other the batter slot, for confirmation
					// popup 6.
					m_nRaiseResetType = (iPopupIndex == 0) ? 0 : 1;
					setPopup(6, 2, 1);
					break;
				case 45:
					setState(iRankingBackToMenu);
					break;
				case 46:
					if (iPopupIndex == 0) {
						// New game confirmed: a normal game reloads its data and goes to team
						// select; a season either resumes at the state its saved progress calls
						// for, as continueGame does, or starts fresh at team select.
						if (Settings.iGameType == 0) {
							Settings.loadGameData(4, Settings.iGameType);
							setState(8);
						} else {
							if (Settings.bHasSeasonMode) {
								Settings.loadGameData(6, Settings.iGameType);
								if (Settings.iSeasonState == 0) {
									if (Settings.iPennantGameNb % 4 == 0) {
										iSelectedSeasonMenu = 0;
										setState(17);
									} else {
										setState(12);
									}
								} else if (Settings.iSeasonState == 3 && Settings.iPostGameNb == 0) {
									iSelectedSeasonMenu = 0;
									setState(17);
								} else if (Settings.iSeasonState == 5 || Settings.iSeasonState == 4) {
									resetSeasonYear();
									iSelectedSeasonMenu = 0;
									setState(17);
								} else {
									setState(14);
								}
							} else {
								Settings.loadGameData(4, -1);
								resetSeasonData();
								setState(8);
							}
						}
					}					
					break;
				case 48:
					if (iPopupIndex == 0) {						
						return TRANSIT_OUTRO;
					}
					break;
				case 49:
					if (iPopupIndex == 0) {						
						return TRANSIT_MOREGAMES;
					}						
					break;
				case 50:
					setState(100);
					break;
				}
			}
			// A popup swallows every key it does not use.
			return 0;
		}

		/** In Case of Normal */
		int result;
		switch (iState) {
		
		case 1:
			if (keyCode == GVKEY_UP) {
				// Seven main menu rows, wrapping; FIRE or the first soft key runs menuSelected,
				// whose result is returned.
				iSelectedMenu = (iSelectedMenu + 7 - 1)
						% 7;
			} else if (keyCode == GVKEY_DOWN) {
				iSelectedMenu = (iSelectedMenu + 1) % 7;
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				return menuSelected(iSelectedMenu);
			} else if (keyCode == GVKEY_CLR) {
				stopSound();
				setPopup(48, 2, 1);
			}
			break;
		case 2:
			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5
					|| keyCode == GVKEY_SOFT1) {
				iRaiseMenuFrameNb = 43;
				iSelectedRaiseMenu = 0;
				setState(25);
			}
			break;
		case 3:
			if (GameCanvas.cheatHomerun) {
				// cheat keys to preview each ending
				if (keyCode == GVKEY_NUM1) {
					iRaiseEndingIdx = 0;
					iStateCount = 1;
				} else if (keyCode == GVKEY_UP) {
					iRaiseEndingIdx = 1;
					iStateCount = 1;
				} else if (keyCode == GVKEY_NUM3) {
					iRaiseEndingIdx = 2;
					iStateCount = 1;
				}
			}
			
			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5
					|| keyCode == GVKEY_SOFT1) {
				setState(1);
			}
			break;
		case 4:
			if (keyCode == GVKEY_UP) {
				// Adding iPlayMenuNb before the modulo keeps the index non-negative when moving up
				// from 0.
				iPlayMenuIndex = (iPlayMenuIndex + iPlayMenuNb - 1) % iPlayMenuNb;
			} else if (keyCode == GVKEY_DOWN) {
				iPlayMenuIndex = (iPlayMenuIndex + 1) % iPlayMenuNb;
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				setState(1);
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				if (iPlayMenuIndex == 0) { // 게임 이어하기 
					// Continue: -1 means no recent game (popup 39). A resumable game (83 or 84)
					// leaves the menu with the game type as the next state; otherwise
					// continueGame's state is entered.
					if (Settings.iRecentGame == -1) {
						setPopup(39, 0, 0);
					} else {
						int nContinueState = continueGame(Settings.iRecentGame);
						if (nContinueState == 83 || nContinueState == 84) {
							Settings.transitIState = iState;
							Settings.transitINextState = Settings.iRecentGame;
							Settings.isContinueGame = true;
							return TRANSIT_GAME;
						} else {
							setState(nContinueState);
						}
					}
				} else if (iPlayMenuIndex == 1) {
					// Row 1 starts a normal game with nine teams, row 2 a season with eight; both
					// go to the continue or new choice of state 5. Row 3 asks for the raise type.
					Settings.iRecentGame = 0;
					Settings.iGameType = 0;
					iTeamNb = 9;
					Settings.saveGameData(1, -1);
					setState(5);
				} else if (iPlayMenuIndex == 2) {
					Settings.iRecentGame = 1;
					Settings.iGameType = 1;
					iTeamNb = 8;
					Settings.saveGameData(1, -1);
					setState(5);
				} else if (iPlayMenuIndex == 3) {
					Settings.iGameType = 2;																		
					iTeamNb = 8;
					setPopup(22, 2, 0);
				}

				// Team select starts from the first team with the wheel at rest.
				iSelectedTeam = 0;
				m_bParam1 = false;
				m_nTeamSltAniCount = m_nTeamSltAngle = 0;
			}
			break;
		case 5:
			if (keyCode == GVKEY_UP) {
				iPlayKindIndex = (iPlayKindIndex + iPlayMenuNb - 1)
						% iPlayMenuNb;
			} else if (keyCode == GVKEY_DOWN) {
				iPlayKindIndex = (iPlayKindIndex + 1) % iPlayMenuNb;
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				setState(4);
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				if (iPlayKindIndex == 0) {
					// Row 0 continues the chosen game type; row 1 asks to confirm a new game with
					// popup 46.
					int nContinueState = continueGame(Settings.iGameType);
					if (nContinueState == 83 || nContinueState == 84) {
						Settings.transitIState = iState;
						Settings.transitINextState = Settings.iGameType;
						Settings.isContinueGame = true;
						return TRANSIT_GAME;
					} else {
						setState(nContinueState);
					}
					
				} else if (iPlayKindIndex == 1) {
					setPopup(46, 2, 1);
				}
			}
			break;
		case 6:
		case 28:
		case 29:
			if (keyCode == GVKEY_LEFT) {
				// State 6 adds the four key pages to the text pages; e.g. with 9 text pages, LEFT
				// from page 0 goes to page 12.
				iHelpIdx = (iHelpIdx + (nHelpPageNum + ((iState == 6) ? 4 : 0)) - 1)
						% (nHelpPageNum + ((iState == 6) ? 4 : 0));
			} else if (keyCode == GVKEY_RIGHT) {
				iHelpIdx = (iHelpIdx + 1)
						% (nHelpPageNum + ((iState == 6) ? 4 : 0));
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT2) {
				// Help returns to state 86 when bBackToGame is set, otherwise to the menu it came
				// from.
				if (bBackToGame) {
					bBackToGame = false;
					setState(86);
				} else if (iState == 28) {
					setState(17);
				} else if (iState == 29) {
					setState(25);
				} else {
					setState(1);
				}
			}
			break;
		case 7:
			if (keyCode == GVKEY_UP) {
				// Four rows: rows 0..2 change a value with LEFT, RIGHT, the first soft key or
				// FIRE, row 3 opens the reset submenu.
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 4 - 1) % 4;
			} else if (keyCode == GVKEY_DOWN) {
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 1) % 4;
			}

			if (keyCode == GVKEY_LEFT) {
				g_nOptionMenuIconMove = -1;
			} else if (keyCode == GVKEY_RIGHT || keyCode == GVKEY_SOFT1 || (keyCode == GVKEY_FIRE && g_nOptionMenuIdx != 3)) {
				g_nOptionMenuIconMove = 1;
			} else {
				g_nOptionMenuIconMove = 0;
			}
			
			if (g_nOptionMenuIdx == 3 && (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1
					|| keyCode == GVKEY_LEFT || keyCode == GVKEY_RIGHT)) {
				setState(24);
			} else if (g_nOptionMenuIconMove != 0) {
				switch (g_nOptionMenuIdx) {
				case 0:
					// Each value wraps by adding its count before the modulo: difficulty mod 3,
					// sound on or off mod 2, game speed mod 5; speed 0 with LEFT gives (0 - 1 + 5)
					// % 5 = 4.
					Settings.iDifficulty = (Settings.iDifficulty
							+ g_nOptionMenuIconMove + 3) % 3;
					break;
				case 1:
					Settings.iSoundVolume = (Settings.iSoundVolume
							+ g_nOptionMenuIconMove + 2) % 2;
					// Volume is 80 when on and 0 when off; a sample plays when sound is turned on.
					GOMedia.setVolume((Settings.iSoundVolume != 0) ? 80 : 0);
					if (Settings.iSoundVolume != 0) {
						playSound(14, false);
					} else {
						stopSound();
					}
					break;
				case 2:
					Settings.iGameSpeed = (Settings.iGameSpeed
							+ g_nOptionMenuIconMove + 5) % 5;
					break;
				}
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				Settings.saveGameData(1, -1);
				setState(1);
			}
			break;
		case 8:
			if (keyCode == GVKEY_LEFT) {
				// The wheel turns only while a pick is open: the first team, or the second in a
				// normal game.
				if (Settings.iTeam[0] == -1 || (Settings.iGameType == 0 && Settings.iTeam[1] == -1))
					iSelectedTeam = (iSelectedTeam + iTeamNb - 1) % iTeamNb;
			} else if (keyCode == GVKEY_RIGHT) {
				if (Settings.iTeam[0] == -1 || (Settings.iGameType == 0 && Settings.iTeam[1] == -1))
					iSelectedTeam = (iSelectedTeam + 1) % iTeamNb;
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				// Back undoes the last pick; with none made it leaves to the main menu.
				if (Settings.iTeam[0] == -1) {
					setState(1);
				} else if (Settings.iTeam[1] == -1) {
					Settings.iTeam[0] = -1;
				} else {
					Settings.iTeam[1] = -1;
				}
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				// First FIRE takes the own team. The second either starts a season (abilities,
				// rankings, save, then the season menu), fixes the raise team and opens
				// registration, or takes the opponent in a normal game. A third FIRE, with both
				// picked, goes to ground select.
				if (Settings.iTeam[0] == -1) {
					Settings.iTeam[0] = iSelectedTeam;
				} else if (Settings.iTeam[1] == -1) {
					if (Settings.iGameType == 1) {
						Settings.iSeasonTeam = iSelectedTeam;
						createTeamAbility();
						Settings.setTeamAbility();
						setTeamRanking();
						Settings.bHasSeasonMode = true;
						Settings.saveGameData(2, Settings.iGameType);
						iSelectedSeasonMenu = 0;
						setState(17);
					} else if (Settings.iGameType == 2) {
						Settings.iRaiseTeam[Settings.iRaiseType] = iSelectedTeam;
						setState(26);
					} else {
						Settings.iTeam[1] = iSelectedTeam;
					}
				} else {
					Settings.iAttackInning = 0;
					Settings.iStadium = 0;
					bFirstAttackSelected = false;
					setState(9);
				}
			}
			break;
		case 9:
			// Two phases: first LEFT or RIGHT toggles the attacking half and FIRE moves on to the
			// stadium; then LEFT or RIGHT cycles the four stadiums and FIRE resets the ace picks
			// and goes to ace select.
			if (!bFirstAttackSelected) {
				if (keyCode == GVKEY_LEFT || keyCode == GVKEY_RIGHT) {
					Settings.iAttackInning = 1 - Settings.iAttackInning;
				} else if (keyCode == GVKEY_CLR || keyCode == GVKEY_SOFT2) {
					setState(8);
				} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
					// str_len and m_nStreamCount are both set from the stadium name width plus
					// 68. They are redone on every key below so they follow the stadium shown.
					str_len = GODrawer.charsWidth(MENU_STR[16 + Settings.iStadium].getBytes(), 0,
							MENU_STR[16 + Settings.iStadium].length())
							+ 68;
					m_nStreamCount = 68;
					bFirstAttackSelected = true;
				}
				break;
			} else {
				if (keyCode == GVKEY_LEFT) {
					m_nStreamCount = 0;
					Settings.iStadium = (Settings.iStadium - 1 + 4) % 4;
				} else if (keyCode == GVKEY_RIGHT) {
					m_nStreamCount = 0;
					Settings.iStadium = (Settings.iStadium + 1) % 4;
				} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
					bFirstAttackSelected = false;
				} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
					iSuperTopSlot[0] = iSuperTopSlot[1] = Settings.iSplayer[0][0] = Settings.iSplayer[0][1] = iSPlayerType = 0;
					setState(10);
				}
			}
			str_len = GODrawer.charsWidth(MENU_STR[16 + Settings.iStadium].getBytes(), 0,
					MENU_STR[16 + Settings.iStadium].length())
					+ 68;
			m_nStreamCount = 68;
			break;
		case 10:
			if (keyCode == GVKEY_UP) {
				// Three-row window: the cursor moves inside it and the window scrolls only at its
				// edges. Both ace lists have three entries, so the window stays at 0 here.
				if (Settings.iSplayer[0][iSPlayerType] - iSuperTopSlot[iSPlayerType] > 0) {
					Settings.iSplayer[0][iSPlayerType]--;
				} else if (iSuperTopSlot[iSPlayerType] > 0) {
					iSuperTopSlot[iSPlayerType] = (iSuperTopSlot[iSPlayerType] + SPLAYER_NB[iSPlayerType] - 1) % SPLAYER_NB[iSPlayerType];
					Settings.iSplayer[0][iSPlayerType] = iSuperTopSlot[iSPlayerType];
				}
			} else if (keyCode == GVKEY_DOWN) {
				if (Settings.iSplayer[0][iSPlayerType] - iSuperTopSlot[iSPlayerType] < 2) {
					Settings.iSplayer[0][iSPlayerType]++;
				} else if (iSuperTopSlot[iSPlayerType] + 3 < SPLAYER_NB[iSPlayerType]) {
					iSuperTopSlot[iSPlayerType] = (iSuperTopSlot[iSPlayerType] + 1) % SPLAYER_NB[iSPlayerType];
					Settings.iSplayer[0][iSPlayerType] = iSuperTopSlot[iSPlayerType] + 3 - 1;
				}
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				if (iSPlayerType == 0) {
					if (Settings.iGameType == 0) {
						setState(9);
					} else if (Settings.iGameType == 1) {
						setState(13);
					}
				} else {
					iSPlayerType = 0;
				}
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				// FIRE on the pitcher list moves to the batter list; on the batter list it
				// prepares the match with gameInitialize and opens the entry view.
				if (iSPlayerType == 0) {
					iSPlayerType = 1;
				} else {
					iListTeam = 0;
					iListTopSlot[0] = iListTopSlot[1] = 0;

					gameInitialize();
					setState(11);
				}
			}

			// Arrow flags for draw follow the cursor at either end of the list.
			if (Settings.iSplayer[0][iSPlayerType] == 0) {
				m_bCanLeft = false;
			} else if (Settings.iSplayer[0][iSPlayerType] == SPLAYER_NB[iSPlayerType] - 1) {
				m_bCanRight = false;
			} else {
				m_bCanLeft = true;
				m_bCanRight = true;
			}
			
			m_nStreamCount = 29;
			break;
		case 11:
			if (keyCode == GVKEY_UP) {
				// Entry view scrolls 0..11; FIRE on team 0 shows team 1, and on team 1 starts the
				// match with 60 as the next state.
				iListTopSlot[iListTeam] = Math.max(iListTopSlot[iListTeam] - 1, 0);
			} else if (keyCode == GVKEY_DOWN) {
				iListTopSlot[iListTeam] = Math.min(iListTopSlot[iListTeam] + 1, 11);
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				if (iListTeam == 0)
					setState(10);
				else
					iListTeam = 0;
				m_bRefresh = true;
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				if (iListTeam == 0) {
					iListTeam = 1;
					m_bRefresh = true;
				} else {
					Settings.transitIState = 11;
					Settings.transitINextState = 60;
					return TRANSIT_GAME;
				}
			}
			if (iListTopSlot[iListTeam] == 0) {
				m_bCanLeft = false;
			} else if (iListTopSlot[iListTeam] == 11) {
				m_bCanRight = false;
			} else {
				m_bCanLeft = true;
				m_bCanRight = true;
			}
			break;
		case 12:
			if (keyCode == GVKEY_UP) {
				iRankingTopSlot = Math.max(iRankingTopSlot - 1, 0);
			} else if (keyCode == GVKEY_DOWN) {
				iRankingTopSlot = Math.min(iRankingTopSlot + 1, 3);
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				// Back returns to the season menu only at a 4-game boundary of the pennant or
				// before the first post-season game, the same points continueGame sends to state
				// 17.
				if ((Settings.iSeasonState == 0 && Settings.iPennantGameNb % 4 == 0) || (Settings.iSeasonState == 3 && Settings.iPostGameNb == 0)) {
					setState(17);
				} else {
					setState(1);
				}
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				setState(13);
			}

			if (iRankingTopSlot == 0) {
				m_bCanLeft = false;
			} else if (iRankingTopSlot == 3) {
				m_bCanRight = false;
			} else {
				m_bCanRight = true;
				m_bCanLeft = true;
			}
			break;
		case 13:
			if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				if (Settings.iSeasonState == 0) {
					setState(12);
				}
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				iSuperTopSlot[0] = iSuperTopSlot[1] = Settings.iSplayer[0][0] = Settings.iSplayer[0][1] = iSPlayerType = 0;
				setState(10);
			}
			break;
		case 14:
			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				if (Settings.iSeasonState == 3) {
					iSelectedSeasonMenu = 0;
					setState(17);
				} else {
					setState(13);
				}
			}
			break;
		case 15:
			if (keyCode == GVKEY_UP) {
				m_nSubMenuIdx = Math.max(m_nSubMenuIdx - 1, 0);
			} else if (keyCode == GVKEY_DOWN) {
				m_nSubMenuIdx = Math.min(m_nSubMenuIdx + 1, 5);
			} else if (keyCode == GVKEY_CLR || keyCode == GVKEY_FIRE
					|| keyCode == GVKEY_SOFT2) {
				setState(iRankingBackToMenu);
			}
			break;
		case 16:
			if (keyCode == GVKEY_LEFT) {
				// Modulo 1 is always 0, so both keys leave iHelpIdx on the credits page.
				iHelpIdx = nHelpPageNum + 4
						+ (iHelpIdx - (nHelpPageNum + 4) + 1 - 1) % 1;
			} else if (keyCode == GVKEY_RIGHT) {
				iHelpIdx = nHelpPageNum + 4
						+ (iHelpIdx - (nHelpPageNum + 4) + 1) % 1;
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT2) {
				setState(1);
			}
			break;
		case 17:
			if (keyCode == GVKEY_LEFT) {
				// Six entries; once the season event is done, entries 1 and 2 (trade and event)
				// are stepped over, so RIGHT from 0 passes 1 and 2 and stops on 3.
				if (Settings.bSeasonDidEvent) {
					do {
						iSelectedSeasonMenu = (iSelectedSeasonMenu + 5) % 6;
					} while (iSelectedSeasonMenu == 1 || iSelectedSeasonMenu == 2);
				} else {
					iSelectedSeasonMenu = (iSelectedSeasonMenu + 5) % 6;
				}
			} else if (keyCode == GVKEY_RIGHT) {
				if (Settings.bSeasonDidEvent) {
					do {
						iSelectedSeasonMenu = (iSelectedSeasonMenu + 1) % 6;
					} while (iSelectedSeasonMenu == 1 || iSelectedSeasonMenu == 2);
				} else {
					iSelectedSeasonMenu = (iSelectedSeasonMenu + 1) % 6;
				}
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				setState(1);
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				// Entries 1 and 2 cannot be opened once the event is done, even when reached.
				if (!Settings.bSeasonDidEvent || (iSelectedSeasonMenu != 1 && iSelectedSeasonMenu != 2)) {
					seasonMenuSelected(iSelectedSeasonMenu);
				}
			}

			// With the cheat flag, number keys edit season money and morale, 0 clears the season
			// stats and # allows the event again.
			if (GameCanvas.cheatHomerun) {
				if (keyCode == GVKEY_NUM0) {
					for (int i = 0; i < Settings.TEAM_DATA.length; i++) {
						Settings.TEAM_DATA[i] = Settings.PRE_TEAM_DATA[i] = 0;
					}
					
				} else if (keyCode == GVKEY_NUM1) {
					Settings.iSeasonMoney += 10;
				} else if (keyCode == GVKEY_NUM2) {
					Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + 10);
				} else if (keyCode == GVKEY_NUM3) {
					Settings.iSeasonMorale = Math.max(0, Settings.iSeasonMorale - 10);
				} else if (keyCode == GVKEY_NUM4) {
					Settings.iSeasonMorale = 0;
				} else if (keyCode == GVKEY_NUM5) {
					Settings.iSeasonMoney = 0;
				} else if (keyCode == GVKEY_POUND) {
					Settings.bSeasonDidEvent = false;
				}
			}
			break;
		case 18:
			if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				setState(17);
			} else if (keyCode == GVKEY_FIRE) {
				setState(17);
			}
			break;
		case 19:
			if (!m_bParam1) {
				if (keyCode == GVKEY_UP) {
					// Six-row window over the list: the cursor moves inside it and the window
					// scrolls one row at its edges. E.g. with 20 rows and the window at 0, DOWN on
					// row 5 moves the window to 1 and the cursor to row 6.
					if (nCommonListIdx - nCommonListViewIdx > 0) {
						nCommonListIdx--;
					} else if (nCommonListViewIdx > 0) {
						nCommonListViewIdx = (nCommonListViewIdx + nPlayerListSize - 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx;
					}
				} else if (keyCode == GVKEY_DOWN) {
					if (nCommonListIdx - nCommonListViewIdx < 5) {
						nCommonListIdx++;
					} else if (nCommonListViewIdx + 6 < nPlayerListSize) {
						nCommonListViewIdx = (nCommonListViewIdx + 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx + 6 - 1;
					}
				} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
					m_bParam1 = true;
				} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
					setState(17);
				}

				if (nCommonListIdx == 0) {
					m_bCanLeft = false;
				} else if (nCommonListIdx == nPlayerListSize - 1) {
					m_bCanRight = false;
				} else {
					m_bCanRight = true;
					m_bCanLeft = true;
				}
			} else {
				// While the player panel is open any key only closes it.
				m_bParam1 = false;
			}

			break;
		case 20:
			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				// With the panel already open, FIRE commits the own pick: its row becomes
				// iTradeOrder and its TRADE_DATA slot, nine per team for batters or 72 + seven per
				// team for pitchers, e.g. team 3 row 11 gives 72 + 21 + 2 = 95. Team choice (state
				// 21) follows.
				if (m_bParam1) {
					iTradeIdx[0] = m_pnListIdx[nCommonListIdx];
					iTradeOrder = nCommonListIdx;
					setState(21);
					Settings.iTeam[0] = Settings.iSeasonTeam;
					if (9 > nCommonListIdx) {
						iTradeSrcIdx = Settings.iSeasonTeam * TRADE_BATTER_UNIT + TRADE_BATTER_IDX
								+ nCommonListIdx;
					} else {
						iTradeSrcIdx = Settings.iSeasonTeam * TRADE_PITCHER_UNIT + TRADE_PITCHER_IDX
								+ nCommonListIdx - 9;
					}
				}

				// FIRE opens the panel for any player but a raised one, which shows popup 17
				// instead.
				if (m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[0] && m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[1]) {
					m_bParam1 = true;
				} else {
					setPopup(17, 0, 0);
				}
			} else if (m_bParam1
					&& (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR)) {
				m_bParam1 = false;
			} else if (!m_bParam1
					&& (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR)) {
				setState(17);
			} else if (!m_bParam1) {
				if (keyCode == GVKEY_UP) {
					if (nCommonListIdx - nCommonListViewIdx > 0) {
						nCommonListIdx--;
					} else if (nCommonListViewIdx > 0) {
						nCommonListViewIdx = (nCommonListViewIdx + nPlayerListSize - 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx;
					}
				} else if (keyCode == GVKEY_DOWN) {
					if (nCommonListIdx - nCommonListViewIdx < 5) {
						nCommonListIdx++;
					} else if (nCommonListViewIdx + 6 < nPlayerListSize) {
						nCommonListViewIdx = (nCommonListViewIdx + 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx + 6 - 1;
					}
				}
			}

			if (nCommonListIdx == 0) {
				m_bCanLeft = false;
			} else if (nCommonListIdx == nPlayerListSize - 1) {
				m_bCanRight = false;
			} else {
				m_bCanRight = true;
				m_bCanLeft = true;
			}
			break;
		case 21:
			if (keyCode == GVKEY_LEFT) {
				// LEFT and RIGHT turn the wheel over the eight teams, skipping the own team, until
				// one is taken with FIRE; a second FIRE opens its list in state 22.
				if (iTradeTeam == -1) {
					do {
						iSelectedTeam = (iSelectedTeam + 8 - 1) % 8;
					} while (iSelectedTeam == Settings.iSeasonTeam);
				}
			} else if (keyCode == GVKEY_RIGHT) {
				if (iTradeTeam == -1) {
					do {
						iSelectedTeam = (iSelectedTeam + 1) % 8;
					} while (iSelectedTeam == Settings.iSeasonTeam);
				}
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				if (iTradeTeam == -1) {
					setState(20);
				} else {
					iTradeTeam = -1;
					Settings.iTeam[1] = -1;
				}
			} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				if (iTradeTeam == -1) {
					iTradeTeam = iSelectedTeam;
				} else {
					Settings.iTeam[1] = iTradeTeam;
					setState(22);
				}
			}
			break;
			
		case 22:
			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				if (m_bParam1) {
					// Open panel plus FIRE: the target's salary and slot are taken, the slot as in
					// state 20 but for iTradeTeam, and the trade is offered if money covers it,
					// with the price in sPopupAdd.
					if (m_pnListIdx[nCommonListIdx] < 110) {
						iTradeIdx[1] = m_pnListIdx[nCommonListIdx];
						setPlayer(iTradeIdx[1]);
						iTradeSal = iBatterSal;
						iTradeTarIdx = TRADE_BATTER_UNIT * iTradeTeam + TRADE_BATTER_IDX + nCommonListIdx;
					} else {
						iTradeIdx[1] = m_pnListIdx[nCommonListIdx];
						setPlayer(iTradeIdx[1]);
						iTradeSal = iPitcherSal;
						iTradeTarIdx = iTradeTeam * TRADE_PITCHER_UNIT + TRADE_PITCHER_IDX + nCommonListIdx
								- 9;
					}

					if (Settings.iSeasonMoney < iTradeSal) {
						setPopup(15, 0, 0);
					} else {
						iTradeIdx[1] = m_pnListIdx[nCommonListIdx];
						strBuffer.setLength(0);
						if (iTradeSal <= 0) {
							sPopupAdd = (iTradeSal + "K");
						} else {
							sPopupAdd = (iTradeSal + "0K");
						}
						setPopup(12, 2, 1);
					}
				}
	
				// Only batter for batter or pitcher for pitcher, an index below 110 being a
				// batter; raised players cannot be picked.
				if (m_pnListIdx[nCommonListIdx] < 110 && iTradeIdx[0] < 110
						|| m_pnListIdx[nCommonListIdx] >= 110 && iTradeIdx[0] >= 110) {
					if (m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[0] && m_pnListIdx[nCommonListIdx] != Settings.iRaiseIdx[1]) {
						m_bParam1 = true;
					} else {
						setPopup(17, 0, 0);
					}
				} else {
					setPopup(16, 0, 0);
				}
			} else if (m_bParam1
					&& (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR)) {
				m_bParam1 = false;
			} else if (!m_bParam1
					&& (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR)) {
				// Back with no panel returns to team choice with eight teams on the wheel.
				setState(21);
				iTeamNb = 8;
			} else if (keyCode == GVKEY_UP || keyCode == GVKEY_DOWN) {
				if (keyCode == GVKEY_UP) {
					if (nCommonListIdx - nCommonListViewIdx > 0) {
						nCommonListIdx--;
					} else if (nCommonListViewIdx > 0) {
						nCommonListViewIdx = (nCommonListViewIdx + nPlayerListSize - 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx;
					}
				} else if (keyCode == GVKEY_DOWN) {
					if (nCommonListIdx - nCommonListViewIdx < 5) {
						nCommonListIdx++;
					} else if (nCommonListViewIdx + 6 < nPlayerListSize) {
						nCommonListViewIdx = (nCommonListViewIdx + 1) % nPlayerListSize;
						nCommonListIdx = nCommonListViewIdx + 6 - 1;
					}
				}
			}
			if (nCommonListIdx == 0) {
				m_bCanLeft = false;
			} else if (nCommonListIdx == nPlayerListSize - 1) {
				m_bCanRight = false;
			} else {
				m_bCanRight = true;
				m_bCanLeft = true;
			}
			
			break;
		case 24:
			if (keyCode == GVKEY_UP) {
				// Reset submenu, three rows: back to options, reset the season (popup 4), or
				// choose a raise slot to reset (popup 43).
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 3 - 1) % 3;
			} else if (keyCode == GVKEY_DOWN) {
				g_nOptionMenuIdx = (g_nOptionMenuIdx + 1) % 3;
			}

			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				switch (g_nOptionMenuIdx) {
				case 0:
					setState(7);
					break;
				case 1:
					setPopup(4, 2, 1);
					break;
				case 2:
					setPopup(43, 2, 0);
					break;
				}
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				setState(7);
			}
			break;
		case 25:
			if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
				// The cursor and scroll are saved so state 25's setup restores them when the
				// chosen entry returns here. With the raise event done, nothing opens while
				// iSelectedRaiseMenu is 1 or 3.
				iRaise_RMidx = iRaise_Midx;
				m_nSubMenuRsvViewIdx = m_nSubMenuViewIdx;
				if (!Settings.bRaiseDidEvent[Settings.iRaiseType]
						|| (iSelectedRaiseMenu != 1 && iSelectedRaiseMenu != 3)) {
					raiseMenuSelected(iRaise_Midx);
				}
				stopSound();
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				setState(1);
				iRaise_Midx = 0;
				iRaise_RMidx = 0;
			} else if (keyCode == GVKEY_LEFT || keyCode == GVKEY_RIGHT) {
				// skip entries that are locked once an event has been done
				if (Settings.bRaiseDidEvent[Settings.iRaiseType]) {
					if (keyCode == GVKEY_LEFT) {
						if (iRaise_Midx == 2 || iRaise_Midx == 4) {
							iRaise_Midx--;
						}
					} else if (keyCode == GVKEY_RIGHT && (iRaise_Midx == 0 || iRaise_Midx == 2)) {
						iRaise_Midx++;
					}
				}

				// Seven entries in a six-wide window. With the event done the pre-step above jumps
				// over 1 and 3: RIGHT from 0 goes to 1 and then 2; LEFT from 4 goes to 3 and then
				// 2.
				if (keyCode == GVKEY_LEFT) {
					if (iRaise_Midx - m_nSubMenuViewIdx > 0) {
						iRaise_Midx--;
					} else if (m_nSubMenuViewIdx > 0) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 7 - 1) % 7;
						iRaise_Midx = m_nSubMenuViewIdx;
					}
				} else if (keyCode == GVKEY_RIGHT) {
					if (iRaise_Midx - m_nSubMenuViewIdx < 5) {
						iRaise_Midx++;
					} else if (m_nSubMenuViewIdx + 6 < 7) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 1) % 7;
						iRaise_Midx = m_nSubMenuViewIdx + 6 - 1;
					}
				}
			}

			// With the cheat flag, number keys edit morale, money, fame and abilities, and #
			// allows the event again.
			if (GameCanvas.cheatHomerun) {
				if (keyCode == GVKEY_NUM0) {
					Settings.iRaiseMorale[Settings.iRaiseType] = Math.min(100,
							(Settings.iRaiseMorale[Settings.iRaiseType] + 10) % 110);
				} else if (keyCode == GVKEY_NUM1) {
					Settings.iRaiseMoney[Settings.iRaiseType] += 10;
					if (Settings.iRaiseMoney[Settings.iRaiseType] > 9999) {
						Settings.iRaiseMoney[Settings.iRaiseType] = 9999;
					}
				} else if (keyCode == GVKEY_NUM2 || keyCode == GVKEY_UP) {
					Settings.iRaiseFame[Settings.iRaiseType] += 10;
					if (Settings.iRaiseFame[Settings.iRaiseType] > 999) {
						Settings.iRaiseFame[Settings.iRaiseType] = 999;
					}
				} else if (keyCode == GVKEY_NUM3) {
					Settings.iRaiseMoney[Settings.iRaiseType] = 0;
				} else if (keyCode == GVKEY_NUM4) {
					Settings.iRaiseFame[Settings.iRaiseType] = 0;
				} else if (keyCode == GVKEY_POUND) {
					Settings.bRaiseDidEvent[Settings.iRaiseType] = false;
				} else if (keyCode == GVKEY_NUM7) {
					Settings.iRaiseAbil[Settings.iRaiseType][0] += 100;
				} else if (keyCode == GVKEY_NUM8) {
					Settings.iRaiseAbil[Settings.iRaiseType][1] += 100;
				} else if (keyCode == GVKEY_NUM9) {
					Settings.iRaiseAbil[Settings.iRaiseType][2] += 100;
				}
			}
			break;
		case 26:
			// Registration in three modes: 0 the name on the letter grid, 1 the role (pitcher) or
			// batting order (batter), 2 the hand; CLR or UP steps back one mode.
			if (iRaiseRegistMode == 0) {
				// name input
				keyCode = virtualKeyIntpu(keyCode);
				// The name is taken when the field reports RESULT_CONFIRMED; RESULT_CANCELED
				// returns to team select.
				result = textField.keyPressed(keyCode);
				if (result == XTextField.RESULT_CONFIRMED) {
					Settings.sRaiseName[Settings.iRaiseType] = textField.getString();
					iRaiseRegistMode++;
					SetRaiseInputBoxStr();
				} else if (result == XTextField.RESULT_CANCELED) {
					setState(8);
				}
			} else if (iRaiseRegistMode == 1) {
				// position / batting order
				if (Settings.iRaiseType == 0) {
					if (keyCode == GVKEY_LEFT || keyCode == GVKEY_RIGHT || keyCode == GVKEY_NUM4 || keyCode == GVKEY_NUM6) {
						Settings.iRaisePosition = 1 - Settings.iRaisePosition;
					} else if (keyCode == GVKEY_CLR || keyCode == GVKEY_UP) {
						iRaiseRegistMode--;
					} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_DOWN || keyCode == GVKEY_SOFT1) {
						// A starter takes order 0 and a relief pitcher order 4; the raised
						// player's index is whoever now holds that slot of the raise team after
						// trades. E.g. team 2, order 4 is player 110 + 14 + 4 = 128, slot 90.
						Settings.iRaiseOrder[Settings.iRaiseType] = (Settings.iRaisePosition == 0) ? 0 : 4;
						Settings.iRaiseIdx[Settings.iRaiseType] = getRealIdx(Settings.TRADE_DATA[getTradeIdx(Settings.iRaiseTeam[Settings.iRaiseType]
								* PITCHER_UNIT + PITCHER_IDX + Settings.iRaiseOrder[Settings.iRaiseType])]);
						iRaiseRegistMode++;
					}
				} else {
					if (keyCode == GVKEY_LEFT || keyCode == GVKEY_NUM4) {
						// Batting order 1..9 stored as 0..8, wrapping.
						Settings.iRaiseOrder[Settings.iRaiseType] = (Settings.iRaiseOrder[Settings.iRaiseType]
								+ 9 - 1) % 9;
					} else if (keyCode == GVKEY_RIGHT || keyCode == GVKEY_NUM6) {
						Settings.iRaiseOrder[Settings.iRaiseType] = (Settings.iRaiseOrder[Settings.iRaiseType]
								+ 1) % 9;
					} else if (keyCode == GVKEY_CLR || keyCode == GVKEY_UP) {
						iRaiseRegistMode--;
					} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_DOWN || keyCode == GVKEY_SOFT1) {
						Settings.iRaiseIdx[Settings.iRaiseType] = getRealIdx(Settings.TRADE_DATA[getTradeIdx(Settings.iRaiseTeam[Settings.iRaiseType]
								* BATTER_UNIT + BATTER_IDX + Settings.iRaiseOrder[Settings.iRaiseType])]);
						iRaiseRegistMode++;
					}
				}
				// The form strings are refreshed after each key so draw shows the current choice.
				SetRaiseInputBoxStr();
			} else {
				// left / right handed
				if (keyCode == GVKEY_LEFT || keyCode == GVKEY_RIGHT || keyCode == GVKEY_NUM4 || keyCode == GVKEY_NUM6) {
					Settings.bRaiseLeft[Settings.iRaiseType] = !Settings.bRaiseLeft[Settings.iRaiseType];
				} else if (keyCode == GVKEY_CLR || keyCode == GVKEY_UP) {
					iRaiseRegistMode--;
				} else if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
					// FIRE opens the style choice, pitching style (23) or batting type (24); that
					// popup's case completes registration.
					if (Settings.iRaiseType == 0) {
						setPopup(23, 2, 0);
					} else {
						setPopup(24, 2, 0);
					}
				}
				SetRaiseInputBoxStr();
			}
			break;
		case 27:
			if (m_bParam1) {
				if (keyCode == GVKEY_LEFT) {
					// Open grid: seven cells, LEFT and RIGHT step by one and UP and DOWN by four,
					// all wrapping modulo 7.
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 7 - 1) % 7;
				} else if (keyCode == GVKEY_RIGHT) {
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 1) % 7;
				}
				if (keyCode == GVKEY_DOWN) {
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 4) % 7;
				} else if (keyCode == GVKEY_UP) {
					m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 7 - 4) % 7;
				} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
					m_bParam1 = false;
					m_nSubMenuViewIdx = -1;
				}

				m_nStreamCount = 55;
			} else {
				if (keyCode == GVKEY_LEFT) {
					// Three sections; FIRE on 0 or 1 goes back to the raise menu, FIRE on 2 opens
					// the sub-item grid.
					m_nSubMenuIdx = (m_nSubMenuIdx + 3 - 1) % 3;
				} else if (keyCode == GVKEY_RIGHT) {
					m_nSubMenuIdx = (m_nSubMenuIdx + 1) % 3;
				}

				if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR
						|| (keyCode == GVKEY_FIRE && m_nSubMenuIdx != 2)) {
					setState(25);
				} else if (keyCode == GVKEY_FIRE && m_nSubMenuIdx == 2) {
					m_nSubMenuViewIdx = 0;
					m_bParam1 = true;
					m_nStreamCount = 55;
				}
			}
			break;
		case 30:
			if (GameCanvas.cheatHomerun) {
				switch (keyCode) {
				case GVKEY_NUM1: // 10년
					Settings.iRaiseYear[Settings.iRaiseType] = 10;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case GVKEY_NUM3: // 16년
					Settings.iRaiseYear[Settings.iRaiseType] = 16;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case GVKEY_UP: // 13년
					Settings.iRaiseYear[Settings.iRaiseType] = 13;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case GVKEY_LEFT: // 1년
					Settings.iRaiseYear[Settings.iRaiseType] = 1;
					Settings.iRaiseGameNb[Settings.iRaiseType] = 35;
					break;
				case GVKEY_RIGHT: // 코멘트
					iRaiseComment++;
					if (iRaiseComment > 23) {
						iRaiseComment = 0;
					}

					Settings.iRaiseEstimate++;
					if (Settings.iRaiseEstimate > 2) {
						Settings.iRaiseEstimate = -2;
					}
					iStateCount = 0;
					break;
				}
			}

			// Confirmation only after the gauge's ten ticks. The final year is 10 for a player
			// with under 600 fame by year 10, 13 with under 900 by year 13, otherwise 16.
			if ((keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5 || keyCode == GVKEY_SOFT1)
					&& iStateCount > 10) {
				if (Settings.iRaiseYear[Settings.iRaiseType] <= 10 && Settings.iRaiseFame[Settings.iRaiseType] < 600) {
					iRaiseEndingYear = 10;
				} else if (Settings.iRaiseYear[Settings.iRaiseType] <= 13 && Settings.iRaiseFame[Settings.iRaiseType] < 900) {
					iRaiseEndingYear = 13;
				} else {
					iRaiseEndingYear = 16;
				}

				// At 35 games the year ends: the ending (3) in the final year, otherwise the
				// contract (2). Before that, every fourth game count opens the raise menu and any
				// other count plays the next game.
				if (Settings.iRaiseYear[Settings.iRaiseType] == iRaiseEndingYear 
						&& Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
					setState(3);
				} else {
					if (Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
						setState(2);
					} else if (Settings.iRaiseGameNb[Settings.iRaiseType] % 4 == 0) {
						iRaiseMenuFrameNb = 43;
						iSelectedRaiseMenu = 0;				
						setState(25);
					} else {
						Settings.transitIState = iState;
						Settings.transitINextState = 83;
						Settings.isContinueGame = true;
						return TRANSIT_GAME;
					}
				}
			}
			break;
		case 31:
			m_nStreamCount = 70;
			if (iItem_Step == 0) {
				if (keyCode == GVKEY_LEFT) {
					// Slot row: three wear slots, or two in the event shop, wrapping. Any key
					// other than FIRE and back rebuilds the slot images.
					iItem_Midx = (iItem_Midx + (m_bEventShop ? 2 : 3) - 1)
							% (m_bEventShop ? 2 : 3);
				} else if (keyCode == GVKEY_RIGHT) {
					iItem_Midx = (iItem_Midx + 1) % (m_bEventShop ? 2 : 3);
				}

				if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
					iItem_Step = 1;
					m_nSubMenuIdx = 0;

					m_bCanLeft = false;
					m_bCanRight = true;
				} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
					setState(25);
				} else {
					m_bParam2 = true;
				}
			} else {
				// Item row: wear shops have 8 levels, the event shop 3 training or 4 event items.
				// The cursor moves in a three-wide window and the arrow flags follow it.
				int maxSubMenu = (m_bEventShop) ? ((iItem_Midx == 0) ? 3: 4) : 8;

				m_bCanRight = true;

				if (m_nSubMenuIdx > 1) {
					m_bCanLeft = true;
				} else {
					m_bCanLeft = false;
				}
				if (m_nSubMenuIdx >= maxSubMenu - 2) {
					m_bCanRight = false;
				}

				if (keyCode == GVKEY_LEFT) {
					if (m_nSubMenuIdx - m_nSubMenuViewIdx > 0) {
						m_nSubMenuIdx--;
					} else if (m_nSubMenuViewIdx > 0) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + maxSubMenu - 1) % maxSubMenu;
						m_nSubMenuIdx = m_nSubMenuViewIdx;
					}
				} else if (keyCode == GVKEY_RIGHT) {
					if (m_nSubMenuIdx - m_nSubMenuViewIdx < 2) {
						m_nSubMenuIdx++;
					} else if (m_nSubMenuViewIdx + 3 < maxSubMenu) {
						m_nSubMenuViewIdx = (m_nSubMenuViewIdx + 1) % maxSubMenu;
						m_nSubMenuIdx = m_nSubMenuViewIdx + 3 - 1;
					}
				}

				if (keyCode == GVKEY_FIRE || keyCode == GVKEY_SOFT1) {
					m_bParam1 = false;

					if (!m_bEventShop) {
						// A wear item already worn, or a sub item already owned, gives popup 44.
						// Sub items are 4 onward in slot 0 and 0 onward in slot 1; their prices
						// use 4 onward for a pitcher and 7 onward for a batter in slot 0.
						if (Settings.iRaiseItem[Settings.iRaiseType][iItem_Midx] != m_nSubMenuIdx) {
							iRaiseItemIndex = m_nSubMenuIdx;
							iRaiseItemPrice = GetWearingItemPrice(iItem_Midx * 8 + m_nSubMenuIdx);
							m_bParam1 = true;
						} else {
							setPopup(44, 0, 0);
						}
					} else {
						if (!Settings.bRaiseSubItem[Settings.iRaiseType][((iItem_Midx == 0) ? 4 : 0) + m_nSubMenuIdx]) {
							iRaiseItemIndex = ((iItem_Midx == 0) ? 4 : 0) + m_nSubMenuIdx;
							iRaiseItemPrice = GetSubItemPrice(((iItem_Midx == 0) ? ((Settings.iRaiseType == 0) ? 4 : 7) : 0) + m_nSubMenuIdx);
							m_bParam1 = true;
						} else {
							setPopup(44, 0, 0);
						}
					}

					if (m_bParam1) {
						// Too little money gives popup 30; a wear item below the one worn asks
						// with popup 42, anything else with popup 28.
						if (iRaiseItemPrice > Settings.iRaiseMoney[Settings.iRaiseType]) {
							setPopup(30, 0, 0);
						} else {
							if (!m_bEventShop && m_nSubMenuIdx < Settings.iRaiseItem[Settings.iRaiseType][iItem_Midx]) {
								setPopup(42, 2, 1);
							} else {
								setPopup(28, 2, 1);
							}
						}
					}
				} else if (keyCode == GVKEY_CLR || keyCode == GVKEY_UP) {
					// CLR or UP returns to the slot row and rebuilds its images.
					iItem_Step = 0;
					m_bParam2 = true;
				}
			}
			break;
		case 42:
			keyCode = virtualKeyIntpu(keyCode);
	
			result = textField.keyPressed(keyCode);
			// Channel name entered: the ranking request follows in state 85.
			if (result == XTextField.RESULT_CONFIRMED) {
				Settings.sChannelName = textField.getString();
				textField = null;
				setState(85);
			} else if (result == XTextField.RESULT_CANCELED) {
				textField = null;
				setState(1);
			}
			break;
		case 100:
			keyCode = virtualKeyIntpu(keyCode);
	
			result = textField.keyPressed(keyCode);
			if (result == XTextField.RESULT_CONFIRMED) {
				// The entered number becomes the ID and is checked in state 101; cancelling clears
				// it and returns to the menu that started the ranking.
				Settings.sPhoneNumber = textField.getString();
				setState(101);
				Leaderboard.setRankingType(G_RANKING_ID_CHECK, false);
			} else if (result == XTextField.RESULT_CANCELED) {
				Settings.sPhoneNumber = "";
				textField = null;
				setState(iRankingBackToMenu);
			}
			break;
		case 202:
			if (keyCode == GVKEY_SOFT1 || keyCode == GVKEY_FIRE) {
				// Sound prompt: the first soft key or FIRE turns sound on, the second or CLR off;
				// either saves and shows the title.
				Settings.iSoundVolume = 1;
				GOMedia.setVolume((Settings.iSoundVolume != 0) ? 80 : 0);
				
				Settings.saveGameData(1, -1);
				setState(203);
				iSelectedMenu = 0;
			} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
				Settings.iSoundVolume = 0;
				
				GOMedia.setVolume((Settings.iSoundVolume != 0) ? 80 : 0);
				
				Settings.saveGameData(1, -1);
				setState(203);
				iSelectedMenu = 0;
			}
			break;
		case 203:
			setState(1);
			break;
		}

		return 0;
	}

	private int virtualKeyIntpu(int keyCode) {
		// FIRE on cells 0..25 types letter A + cursor; on cells 26..35 nothing is typed. The key
		// is then replaced with -0x63 so keyPressed does not get FIRE; FIRE on cells 36..47
		// reaches keyPressed unchanged.
		if (keyCode == GVKEY_FIRE) {
			if (cursor < 26) { // 영문
				textField.addChar('A' + cursor);
				keyCode = -0x63;
			} else if (cursor < 36) { // 숫자
				keyCode = -0x63;
			}
		} else if (keyCode == GVKEY_LEFT) { // 커서
			// Arrows move on a 12-wide, 4-high grid of 48 cells with wraparound; UP from 11 goes
			// to (11 + 36) % 48 = 47.
			cursor = (cursor + 48 - 1) % 48;
			keyCode = -0x63;
		} else if (keyCode == GVKEY_RIGHT) {
			cursor = (cursor + 48 + 1) % 48;
			keyCode = -0x63;
		} else if (keyCode == GVKEY_UP) {
			cursor = (cursor + 48 - 12) % 48;
			keyCode = -0x63;
		} else if (keyCode == GVKEY_DOWN) {
			cursor = (cursor + 48 + 12) % 48;
			keyCode = -0x63;
		} else if ((keyCode >= 'a' && keyCode <= 'z') || (keyCode >= '0' && keyCode <= '9')) { //영문 키패드
			// Letter and digit keys are also replaced, so typing happens only through the grid.
			keyCode = -0x63;
		}
		return keyCode;
	}







    public void popupStringInit() {
        // Height fits the line count, 13 per line plus 16, so three lines give 55; the popup is
        // centred on screen.
        iPopupH = iPuLineNum * 13 + 18 - 2;
        iPopupX = (GameCanvas.iLCD_WIDTH - iPopupW) / 2;
        iPopupY = (GameCanvas.iLCD_HEIGHT - iPopupH) / 2;

        iPopupImg = 0;
        iPopupType = 0;
        iPopupAlign = 0;
        iPopupTextColor = 0;
        iPopupChangeState = 0;
        iPopupNextText = 0;
    }

    //-----------------------------------------------------------------------
    // 메인 메뉴의 항목 선택에 따라 처리한다.
    //-----------------------------------------------------------------------
    public int menuSelected(int nMenu) {
        // Main menu rows: 0 play, 1 help, 2 options, 3 ranking, 4 the credits page (state 16), 5
        // and 6 confirmation popups 49 and 48. The result is always 0.
        switch (nMenu) {
            case 0:
                // The play menu cursor resets only when coming from the main menu.
                iPlayMenuIndex = (iState == 1 ? 0 : iPlayMenuIndex);
                setState(4);
                break;
            case 1:
                iHelpIdx = 0;
                stopSound();
                setState(6);
                break;
            case 2:
                stopSound();
                setState(7);
                break;
            case 3:
                iRankingTopSlot = 0;
                stopSound();
                setPopup(35, 4, 0);
                break;
            case 4:
                iHelpIdx = 0;
                stopSound();
                setState(16);
                break;
            case 5:
                stopSound();
                setPopup(49, 2, 0);
                break;
            case 6:
                stopSound();
                setPopup(48, 2, 1);
                break;
            default:
                break;
        }
        return 0;
    }

    //-----------------------------------------------------------------------
    // 연중이벤트 메뉴의 항목 선택에 따라 처리한다.
    //-----------------------------------------------------------------------
    public void seasonMenuSelected(int nMenu) {
        // Season menu entries: 0 view choice, 1 trade, 2 event choice, 3 next game through popup
        // 20, 4 team ranking returning to 17, 5 help.
        switch (nMenu) {
            case 0:
                setPopup(11, 2, 0);
                break;

            //!<=== 선수 교체 보기/변경하기 ===!
            case 1:
                iTradeTeam = -1;
                iTradeTarIdx = iTradeSrcIdx = -1;

                iListTopSlot[0] = iListTopSlot[1] = 0;
                iTradeIdx[0] = iTradeIdx[1] = 0;

                Settings.iTeam[0] = Settings.iSeasonTeam;

                setState(20);
                break;

            //!<=== 연중이벤트 ===!
            case 2:
                setPopup(18, 3, 0);
                iSeasonEventNb = -1;
                break;

            case 3:
                setPopup(20, 2, 0);
                break;

            //!<== 팀별랭킹 ===!
            case 4:
                iRankingKind = 1;
                iRankingBackToMenu = 17;
                setPopup(36, 2, 0);
                break;

            case 5:
                setState(28);
                break;

            default:
                break;
        }
    }

    //-----------------------------------------------------------------------
    // 생성메뉴의 항목 선택에 따라 처리한다.
    //-----------------------------------------------------------------------
    public void raiseMenuSelected(int nMenu) {
        // Raise menu entries: 0 stat view, 1 training list for the raise type, 2 shop choice, 3
        // event list, 4 play, 5 ranking by raise type returning to 25, 6 help.
        switch (nMenu) {
            case 0:
                setState(27);
                break;

            case 1:
                setPopup(Settings.iRaiseType == 0 ? 25 : 26,
                        3, 0);
                break;

            case 2:
                setPopup(27, 2, 0);
                break;

            case 3:
                setPopup(31, 4, 0);

                break;

            case 4:
                setPopup(33, 2, 0);
                break;

            //생성랭킹
            case 5:
                iRankingKind = 2 + Settings.iRaiseType;
                iRankingBackToMenu = 25;
                setPopup(36, 2, 0);
                break;

            case 6:
                setState(29);
                break;
        }
    }

    public void setPopup(int kind,
                         int nMenu,
                         int index) {
        // A popup is its kind, number of choices and starting choice; processKey and draw take
        // over while bPopupOn is set.
        iPopupKind = kind;
        iPopupMenuNb = nMenu;
        iPopupIndex = index;
        bPopupOn = true;
    }

    public void drawDemoPopup(String s) {
        int cx = GameCanvas.iLCD_WIDTH / 2;
        int cy = ((int) (GameCanvas.iLCD_HEIGHT / 2)) - 5;
        int w = 160;
        // Kind 53 is 60 shorter and kind 52 is 58 shorter; kind 52 has no YES and NO labels and
        // closes on any key.
        int h = 160 - (iPopupKind == 53 ? 60 : (iPopupKind == 52 ? 58 : 0));

        GameCanvas.drawMenuBack();
        GODrawer.setCurrentFont(1);

        // 팝업의 테두리 그림 그리기
        GVDrawer.drawFrameRect(102, cx - w / 2, cy - h / 2, w, h);

        if (iPopupKind != 55 && iPopupKind != 54) {
            GODrawer.drawMultiString(s, cx + 1, cy - h / 2 + 5, w - 6, 983040, 0);
        } else {
            GODrawer.drawMultiString(s, cx + 1, cy - h / 2 + 5, w - 6, 983040, 0);
        }

        GODrawer.setCurrentFont(0);

        if (iPopupKind != 52) {
            GameCanvas.drawSoftKeyLabel("YES", "NO", 3,
                    GameCanvas.iLCD_HEIGHT - 21,
                    GameCanvas.iLCD_WIDTH - 4);
        }
    }

    /*
    // 팝업창을 그린다. nFlag 의 비트에 따라 구성 요소가 정해진다.
    */
    public void drawPopupBB(String czMenuName,
                            int nStartX,
                            int nStartY,
                            int nFlag,
                            int nSelect,
                            int nMenuCount,
                            int nStartMenu,
                            int nTextHeight) {
        // Layout is summed from the flag bits: 0x200 or 0x400 the frame type, 0x10 a text block,
        // 0x2000 an icon beside the text, 0x4000 a wider text box, 0x20 an OK button, 0x40 a pair
        // of buttons, 0x80 a vertical list of nMenuCount MENU_STR items from nStartMenu.
        int nPopupWidth = 0;
        int nTextX = 0;
        int nTextY = 0;
        int nButtonX = 0;
        int nButtonY = 0;
        int nDrawFrameRectTYpe = 0;
        int nBoxWidth = 0;
        int nSmallWindowWidth = 90;
        int i;
        int nBGColor;

        GODrawer.setCurrentFont(1);

        int nPopupHeight = 3;

        /* 팝업 테두리 종류 */
        if ((nFlag & 0x200) != 0) {
            nDrawFrameRectTYpe = 102;
        } else if ((nFlag & 0x400) != 0) {
            nDrawFrameRectTYpe = 103;
        }

        if ((nFlag & 0x4000) != 0 && (nFlag & 0x2000) == 0) {
            nSmallWindowWidth = 94;
        }

        /* 본문 문자열 */
        if ((nFlag & 0x10) != 0) {
            nTextY = 5;
            if (nTextHeight <= 0) {
                // Text height, when not given, is (lines + 1) times the font height.
                nTextHeight = (GODrawer.getMultiStringLine(czMenuName, nSmallWindowWidth) + 1) * GODrawer.getFontHeight();
            }
            nPopupHeight += nTextHeight + 5;
        }

        if ((nFlag & 0x2000) != 0) {
            nPopupWidth = 105;
            nTextX = menuSprite.tongImgW[213] + 7;
        } else if ((nFlag & 0x4000) != 0) {
            nPopupWidth = 105;
            nTextX = 5;
        } else if ((nFlag & 0x10) != 0) {
            nPopupWidth = 97;
            nTextX = 5;
        }

        int nMenuX = 4;
        // Controls start 3 below the text block.
        int nMenuY = nTextY + nTextHeight + 3;

        /* 버튼 */
        if ((nFlag & 0x20) != 0) {
            nButtonX = (nPopupWidth - 17) / 2;
            nButtonY = nMenuY;
            nPopupHeight += 12;
        }
        if ((nFlag & 0x40) != 0) {
            nButtonY = nMenuY + 15 + 3;
            nPopupHeight += 18;
        }
        if ((nFlag & 0x80) != 0) {
            // List rows are 18 apart; each box is as wide as the widest item plus 8, and the
            // popup, if no text set its width, is 8 wider than that. E.g. 3 rows under 26 of text
            // give a height of 3 + 31 + 54 = 88.
            nButtonY = nMenuY + nMenuCount * 18;
            nPopupHeight += nMenuCount * 18;

            //drawMenu
            for (i = 0; i < nMenuCount; i++) {
                nBoxWidth = Math.max(nBoxWidth,
                        GODrawer.charsWidth(MENU_STR[nStartMenu + i].getBytes(), 0, MENU_STR[nStartMenu + i].length()));
            }
            nBoxWidth += 8;
            if (nPopupWidth == 0) {
                nPopupWidth = nBoxWidth + 8;
            }
            nButtonX = (nPopupWidth - 17) / 2;
        }

        // 위치정해주기
        int __x;
        // -1 for either start centres the popup on that axis.
        if (nStartX != -1) __x = nStartX;
        else __x = (GameCanvas.iLCD_WIDTH - nPopupWidth) / 2;

        int __y;
        if (nStartY != -1) __y = nStartY;
        else __y = (GameCanvas.iLCD_HEIGHT - nPopupHeight) / 2;

        GVDrawer.drawFrameRect(nDrawFrameRectTYpe, __x, __y, nPopupWidth, nPopupHeight);

        //-------------------------------------------------------------------------------------------------
        if ((nFlag & 0x10) != 0 && czMenuName != null) {
            if (iPopupKind == 48) {
                GODrawer.drawMultiString(czMenuName, __x + nTextX + nSmallWindowWidth / 2, __y + nTextY, nSmallWindowWidth, S_ALIGN_CENTER);
            } else {
                GODrawer.drawMultiString(czMenuName, __x + nTextX, __y + nTextY, nSmallWindowWidth, 15);
            }
        }

        if ((nFlag & 0x2000) != 0) {
            GVSpriteManager.drawImg0(menuSprite, __x + 4, __y + 6, 213);
        }
        //-------------------------------------------------------------------------------------------------
        int xPrn = __x + nMenuX;
        int yPrn = __y + nMenuY;

        if ((nFlag & 0x40) != 0) { // 큰버튼 그리기
            // The left button takes all but 53 pixels of the width and the right one 45; nSelect
            // picks which is drawn selected.
            int nButtonWidth = nPopupWidth - 45 - 8;

            GVDrawer.drawFrameRect(nSelect == 0 ? 105 : 107, xPrn, yPrn, nButtonWidth, 15);
            GVDrawer.drawFrameRect(nSelect == 1 ? 106 : 108, xPrn + nButtonWidth, yPrn, 45, 15);

            if (iPopupKind == 38) {
                GODrawer.setCurrentFont(0);
                GODrawer.drawString("YES", xPrn + 5, yPrn + 4, 15);
                GODrawer.drawString("NO", xPrn + nButtonWidth + 5, yPrn + 4, 15);
            } else {
                GODrawer.setCurrentFont(0);
                GODrawer.drawString(MENU_STR[nStartMenu], xPrn + 5, yPrn + 4, 15);
                GODrawer.drawString(MENU_STR[nStartMenu + 1], xPrn + nButtonWidth + 5, yPrn + 4, 15);
            }
        }

        // 선택메뉴 표시하기
        if ((nFlag & 0x80) != 0) {
            xPrn = __x;
            for (i = 0; i < nMenuCount; i++) {
                // The selected row is yellow, the others white.
                nBGColor = (i == nSelect ? 0xf6ff00 : 0xffffff);
                GVDrawer.drawRectCore3(nBGColor, nBGColor, xPrn + (nPopupWidth - nBoxWidth) / 2, yPrn + i * 18, nBoxWidth, 15, 0x03, true);

                GODrawer.drawString(MENU_STR[nStartMenu + i], (nPopupWidth - nBoxWidth) / 2 + xPrn + 4, i * 18 + yPrn + 4, 15);
            }
        }

        // 확인 버튼 표시하기
        if ((nFlag & 0x20) != 0) {
            xPrn = __x + nButtonX;
            yPrn = __y + nButtonY;

            // Lines either side of the OK button fill from the popup edge to the button.
            int nBarSize = nButtonX - 4;
            GVDrawer.drawFrameRect(DFR_MENU_POPUP_OK_BTN, xPrn, yPrn, 17, 9);

            GVSpriteManager.drawImg0(menuSprite, xPrn + 4, yPrn + 2, 237);
            // Line
            GVDrawer.drawRectCore(1, 0x2455, 0x2455, 0x2455, 0x2455, __x + 3 /* x */, yPrn + 2 /* y */,
                    nBarSize /* s */, 5 /* d */, 0x01 /* scroll type */, true);

            GVDrawer.drawRectCore(1, 0x2455, 0x2455, 0x2455, 0x2455, xPrn + 17 + 1/* x */, yPrn + 2 /* y */,
                    nBarSize /* s */, 5 /* d */, 0x02 /* scroll type */, true);
        }

        // The bottom bar is repainted, with the OK soft-key image when the popup offers choices.
        GODrawer.fillRect0(0, GameCanvas.iLCD_HEIGHT - 25 + 2, GameCanvas.iLCD_WIDTH, 25, 0x6daa);
        if ((nFlag & (0x80 | 0x40)) != 0) {
            int spsize = menuSprite.tongImgW[264];
            GVSpriteManager.drawImg0(menuSprite,
                    GameCanvas.iLCD_WIDTH - 3 - spsize,
                    GameCanvas.iLCD_HEIGHT - 23,
                    264);
        }
    }

    public void drawRaiseTableData(int x, int y, int raiseType) {
        drawNumber(x + 22, y + 12, 1, Settings.iRaiseFame[raiseType], -1, 0);
        drawUnitNumber(x + 53, y + 12, Settings.iRaiseMoney[raiseType]);
        drawUnitNumber(x + 75, y + 12, Settings.iRaiseSalary[raiseType]);
        drawNumber(x + 89, y + 12, 1, Settings.iRaiseMorale[raiseType], -1, 0);
    }

    /**
     * Triangle chart of the three raise abilities, axes 120 degrees apart starting from
     * nStartAngle.
     */
    void DrawRaiseGraph(int xCenter, int yCenter, int nRadius, int nSideLine, int nRaiseType, int nMax, int nStartAngle) {
        int INTERVAL_ANGLE = 120;
        int GRAPH_SIZE = 3;
        int[] pnDatas = new int[3];
        int[] xDataPos = new int[3];
        int[] yDataPos = new int[3];
        int i;

        // 500까지는 1.4배, 초과분은 0.6배로 환산하고 nMax 로 제한한다.
        for (i = 0; i < GRAPH_SIZE; i++) {
            pnDatas[i] = getRaiseStat(Settings.iRaiseType, i, true, true);
            // Values up to 500 are scaled by 1.4 and the part above 500 by 0.6, then capped at
            // nMax: 600 becomes 700 + 60 = 760.
            pnDatas[i] = Math.min(nMax, Math.min(500, pnDatas[i]) * 7 / 5 + Math.max(0, pnDatas[i] - 500) * 3 / 5);
        }

        // 축 그리기
        for (i = 0; i < GRAPH_SIZE; i++) {
            // GVUtil.cos and sin values are divided by 100 here and y is subtracted, so positive
            // angles point up the screen.
            int xPos = GVUtil.cos(INTERVAL_ANGLE * i + nStartAngle) * nRadius / 100;
            int yPos = GVUtil.sin(INTERVAL_ANGLE * i + nStartAngle) * nRadius / 100;
            GVDrawer.drawLine(xCenter, yCenter, xCenter + xPos, yCenter - yPos, 0xffffff);
        }

        for (i = 0; i < GRAPH_SIZE; i++) {
            // Each point lies along its axis at value / nMax of the radius.
            xDataPos[i] = pnDatas[i] * nRadius * GVUtil.cos(INTERVAL_ANGLE * i + nStartAngle) / nMax / 100 + xCenter;
            yDataPos[i] = yCenter - pnDatas[i] * nRadius * GVUtil.sin(INTERVAL_ANGLE * i + nStartAngle) / nMax / 100;
        }

        // 데이터 점들을 잇는다
        for (i = 0; i < GRAPH_SIZE; i++) {
            // The edge from point i to the next is drawn in colour MENU_CONST[i].
            GVDrawer.drawLine(xDataPos[(i + 1) % GRAPH_SIZE], yDataPos[(i + 1) % GRAPH_SIZE], xDataPos[i], yDataPos[i],
                    MENU_CONST[i]);
        }
    }

    String SetMoneyUnit(int nMoney) {
        String str;
        // Money is kept in tens of K: positive values get a 0 appended, so 5 gives "50K"; zero and
        // negative values do not, so 0 gives "0K" and -1 "-1K".
        if (nMoney <= 0) {
            str = nMoney + "K";
        } else {
            str = nMoney + "0K";
        }
        return str;
    }

    /*---------------------------------------------------------*/
    int GetPitcherPosition(int pos) {

        // Pitcher index to role by order on the team: orders 0..3 give 0, 4..5 give 1, 6 gives 2,
        // the entries of PITCHER_POSITION_NAME. Index 127 is order (127 - 110) % 7 = 3, a starter.
        int ppos = (pos - 110) % 7;

        return ppos < 4 ? 0
                : (ppos < 6 ? 1 : 2);
    }

    void DrawRaiseMenuInfoTable(int x, int y, boolean bBatter) {
        // Money and salary are stored in tens, so they are drawn times 10 with the unit image
        // beside.
        int nDrawMoney = (Settings.iRaiseMoney[Settings.iRaiseType] * 10);
        int nDrawPlayerSalary = (Settings.iRaiseSalary[Settings.iRaiseType] * 10);

        int iFamePoint = Settings.iRaiseFame[Settings.iRaiseType];
        int iMorale = Settings.iRaiseMorale[Settings.iRaiseType];
        int[] nNumber = {nDrawMoney, nDrawPlayerSalary};

        drawNumber(x + 18, y + 15, 1, iFamePoint, -1, 0);
        drawNumber(x + 100, y + 15, 1, iMorale, -1, 0);


        for (int i = 0; i < 2; ++i) {
            GVSpriteManager.drawImg(menuSprite, x + DRAM_INFO_TBL_UNIT_X[i] + 4, y + 15, 232);
            drawNumber(x + DRAM_INFO_TBL_UNIT_X[i], y + 15, 1, nNumber[i], -1, 0);
        }
    }

    void DrawSeasonMenuInfoTable(int x, int y,
                                 int iRank,
                                 int iMoney,
                                 int iMorale) {
        int[] iPos = {23, 62, 95};

        drawNumber(x + iPos[0], y + 15, 1, iRank, -1, 0);
        // Money is shown multiplied by 10, with the unit image just right of it.
        drawNumber(x + iPos[1], y + 15, 1, iMoney * 10, -1, 0);
        GVSpriteManager.drawImg(menuSprite, x + iPos[1] + 4, y + 15, 232);
        drawNumber(x + iPos[2], y + 15, 1, iMorale, -1, 0);

    }

    void DrawRaiseYear() {
        int i = Settings.iRaiseYear[Settings.iRaiseType];
        String str;

        // Suffix for 1, 2 and 3; every other year gets "th".
        if (i == 1) {
            str = "st";
        } else if (i == 2) {
            str = "nd";
        } else if (i == 3) {
            str = "rd";
        } else {
            str = "th";
        }
        int __x = GameCanvas.iLCD_WIDTH - menuSprite.tongImgW[125];

        // The number is drawn right-aligned ending at that x, the suffix after it.
        drawNumber0(__x - 16 - 86, GameCanvas.iGAME_OFF_Y + 4 - 2, 0, i, -1, 51);

        GODrawer.setCurrentFont(1);
        GODrawer.drawString(str, __x - 16 - 78, GameCanvas.iGAME_OFF_Y + 4 - 2, 15);
        GVSpriteManager.drawImg0(menuSprite, __x - 8 - 73, GameCanvas.iGAME_OFF_Y + 4, 125);

    }

    public void drawUnitNumber(int x, int y, int num) {
        GVSpriteManager.drawImg(menuSprite, x - 5, y, 137);
        // Every digit of num is drawn, the lowest 9 pixels left of x.
        drawNumber(x - 9, y, 1, num, -1, 0);
    }

    public void drawClock(int x, int y) {
    }

    public void drawNumber(int x, int y, int gap, int num, int digit, int font) {
        drawNumber0(GameCanvas.iGAME_OFF_X + x, GameCanvas.iGAME_OFF_Y + y, gap, num, digit, font);
    }

    /**
     * Digits are drawn right to left from x: each is num % (mod * 10) / mod and x moves left by
     * the digit width plus gap. digit -1 draws all digits (at least one, so 0 shows); a fixed
     * count pads with zeros. E.g. 305 at digit width 5, gap 1: 5 at x, 0 at x - 6, 3 at x - 12.
     */
    public void drawNumber0(int x, int y, int gap, int num, int digit, int font) {
        int mod = 1;
        int a;
        int width;

        width = GameCanvas.numberSprite.tongImgW[font];
        if (digit == -1) {
            while (num / mod > 0 || mod == 1) {
                a = (num % (mod * 10)) / mod;
                GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, font + a);
                x -= (width + gap);
                mod *= 10;
            }
        } else {
            for (int i = 0; i < digit; i++) {
                a = (num % (mod * 10)) / mod;
                GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, font + a);
                x -= (width + gap);
                mod *= 10;
            }
        }
    }

	
    
    
    
    
    
    
	/**
	 * Draws the current state's screen, then the open popup, in GameView.draw's order, mostly through
	 * the existing routines; the screens take what processData and processKey leave for them.
	 */
	void draw() {
		// m is the menu sprite; c is white text and a (0xFF0000) is passed as the alignment
		// argument, which sets both centring bit groups of drawFrameStringArr0.
		GVSprite m = menuSprite;
		int c = 0xFFFFFF, a = 0xFF0000;

		// The sound prompt and the title come before the menu sprites are loaded.
		if (m == null) {
			GameCanvas.drawMenuBack();
			if (iState == 202) {
				drawDemoPopup(MENU_STR[STR_POPUP_MSG]);
			} else if (iState == 203 && titleSprite != null) {
				GVSpriteManager.drawFrame0(titleSprite, 0, 0, 0);
			}
			return;
		}

		// Soft-key and arrow hints of drawMenuBack: 8 OK, 4 back, 1 up/down, 2 left/right.
		int nBack = 13;
		switch (iState) {
		case 6: case 8: case 9: case 16: case 17: case 21: case 25: case 27: case 28: case 29: case 31:
			nBack = 14;
			break;
		case 7: case 26: case 42: case 100:
			nBack = 15;
			break;
		case 13: case 18:
			nBack = 12;
			break;
		case 2: case 3: case 14: case 30:
			nBack = 8;
			break;
		case 40: case 41: case 45: case 85: case 101:
			nBack = 0;
			break;
		}
		drawMenuBack(nBack);
		drawMenuBackAni();
		GODrawer.setCurrentFont(0);

		// As in GameView, a state's screen and popups wait for its first tick (its setup).
		if (iStateCount <= 0) {
			return;
		}

		switch (iState) {
		case 1:
		case 4:
		case 5:
			DrawMenuTitleBar1(GTI_MN_TTL_2007PRO);
			drawMenuAni();
			// Menu kind 0 for the main menu, 1 for the play menu, 3 for the continue or new
			// choice, each with its own cursor.
			DrawSelectMenuFacade(iState == 1 ? 0 : iState == 4 ? 1 : 3,
					iState == 1 ? iSelectedMenu : iState == 4 ? iPlayMenuIndex : iPlayKindIndex);
			break;
		case 6:
		case 16:
			drawHelpFrame();
			break;
		case 28:
		case 29:
			DrawMenuTitleBar1(GTI_MN_TTL_HELP);
			drawHelp();
			break;
		case 7:
		case 24:
			DrawMenuTitleBar1(GTI_MN_TTL_OPTION);
			// Options (4 rows) and reset (3 rows) are list popups of MENU_STR rows.
			drawPopupBB(null, -1, -1, POPUP_TYPE_VERT_SEL, g_nOptionMenuIdx, iState == 7 ? 4 : 3,
					iState == 7 ? SI_MN_OPT_LIST : SI_MN_OPT_RESET_LIST, 0);
			if (iState == 7) {
				// The first three rows' values, each in a box like its row's, right of the popup that
				// drawPopupBB centres: 16 wider than its widest label, 3 + 12 + 4 * 18 high, rows 18 apart.
				// The difficulty names follow "12345" in the menu strings.
				String[] v = {MENU_STR[SI_MN_OPT_12345 + 1 + Settings.iDifficulty], STR_SOUND_LEVEL[Settings.iSoundVolume],
						MENU_STR[SI_MN_OPT_12345].substring(Settings.iGameSpeed, Settings.iGameSpeed + 1)};
				int x = 0, y = (GameCanvas.iLCD_HEIGHT - 87) / 2 + 3;
				for (int i = 0; i < 4; i++) {
					x = Math.max(x, GODrawer.getStringWidth(MENU_STR[SI_MN_OPT_LIST + i]) + 16);
				}
				// x becomes the right edge of the centred popup plus 4: half the spare width plus
				// the popup's width.
				x += (GameCanvas.iLCD_WIDTH - x) / 2 + 4;
				for (int i = 0; i < 3; i++) {
					GVDrawer.drawRectCore3(0xffffff, 0xffffff, x, y + i * 18, GODrawer.getStringWidth(v[i]) + 8, 15, 0x03, true);
					GODrawer.drawString(v[i], x + 4, y + i * 18 + 4, 15);
				}
			}
			break;
		case 8:
		case 21:
			DrawMenuTitleBar2(GTI_MN_TTL_TEAM, GTI_MN_TTL_SEL, 2);
			if (iState == 8) {
				// Team select: versus marker once the second team is picked, rival animation when
				// the pair are rivals, the season wheel for any game type other than normal.
				DrawTeamSelectMenu(Settings.iTeam[0], Settings.iTeam[1], iSelectedTeam, Settings.iTeam[1] != -1,
						Settings.iTeam[1] != -1 && Settings.isRivalBattle(Settings.iTeam[0], Settings.iTeam[1]),
						Settings.iGameType != 0, true);
			} else {
				// Trade team choice uses the season wheel with the picked team in the centre.
				DrawTeamSelectMenu(iTradeTeam, -1, iSelectedTeam, false, false, true, false);
			}
			break;
		case 9:
			DrawMenuTitleBar2(GTI_MN_TTL_GROUND, GTI_MN_TTL_SEL, 2);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_GSLT_GROUND_BG, FDATA_MN_GSLT_GROUND_BG);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_GSLT_GROUND_ICON2 + Settings.iAttackInning);
			drawFrameImage(m, 0, 0, GTF_MN_GSLT_GROUND_TEAM_AREA, teamlogoSprite, Settings.iTeam, 0, 2);
			if (bFirstAttackSelected) {
				drawFrameStreamString(m, 0, 0, GTF_MN_GSLT_GROUND_STREAM_AREA, SI_MN_GROUND_LAWN + Settings.iStadium, c,
						m_nStreamCount, -1);
			}
			break;
		case 10:
			DrawMenuTitleBar2(GTI_MN_TTL_SPLAYER, GTI_MN_TTL_SEL, 2);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_GSLT_ACE_BG, FDATA_MN_GSLT_ACE_BG);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_GSLT_ACE_PIT_BOX + iSPlayerType, FDATA_MN_GSLT_ACE_PIT_BOX);
			// Names 166 onward and 104 onward are the ace pitchers and batters from each window's
			// top.
			drawFrameStringArr(m, 0, 0, GTF_MN_GSLT_ACE_PIT_NAME_AREA, GameCanvas.PLAYER_NAME, null, 166 + iSuperTopSlot[0], c, a);
			drawFrameStringArr(m, 0, 0, GTF_MN_GSLT_ACE_BAT_NAME_AREA, GameCanvas.PLAYER_NAME, null, 104 + iSuperTopSlot[1], c, a);
			drawBoxCursor(m.fd[GTF_MN_GSLT_ACE_PIT_NAME_AREA + iSPlayerType], Settings.iSplayer[0][iSPlayerType] - iSuperTopSlot[iSPlayerType]);
			// The info line follows the highlighted ace, six strings per list.
			drawFrameStreamStringArr(m, 0, 0, GTF_MN_GSLT_ACE_PIT_INFO_AREA + iSPlayerType, Settings.m_ppszListMsg,
					iSPlayerType * 6 + Settings.iSplayer[0][iSPlayerType], c, m_nStreamCount, -1);
			break;
		case 11:
			DrawMenuTitleBar1(GTI_MN_TTL_ENTRY);
			DrawPlayerList(0, iListTopSlot[iListTeam]);
			break;
		case 12:
			DrawMenuTitleBar2(GTI_MN_TTL_PENNANT, GTI_MN_TTL_RANK, 2);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_PNT_RANK_BG, FDATA_MN_PNT_RANK_BG);
			drawFrameString(m, 0, 0, GTF_MN_PNT_RANK_FILED_AREA, SI_MN_PNT_RANK_F_RANK, c, a);
			// Rank numbers start at top slot + 1 for five rows.
			drawFrameImage(m, 0, 0, GTF_MN_PNT_RANK_NUM_AREA, GameCanvas.numberSprite, null, iRankingTopSlot + 1, 5);
			drawFrameImage(m, 0, 0, GTF_MN_PNT_RANK_NAME_AREA, m, m_pnListIdx, iRankingTopSlot, 5);
			drawFrameStringArr(m, 0, 0, GTF_MN_PNT_RANK_WL_AREA, Settings.m_ppszListMsg, null, iRankingTopSlot * 3, c, a);
			break;
		case 13:
			DrawMenuTitleBar1(Settings.iSeasonState == 0 ? GTI_MN_TTL_PENNANT : GTI_MN_TTL_POST_SS);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_SS_VS_BG, FDATA_MN_SS_VS_BG);
			// m_pnListIdx[0..1] hold the two large logos set in state 13.
			drawFrameImage(m, 0, 0, GTF_MN_SS_VS_IMG_AREA, teamlogoSprite, m_pnListIdx, 0, 2);
			drawFrameStringArr(m, 0, 0, GTF_MN_SS_VS_STR_AREA, Settings.m_ppszListMsg, null, 0, c, a);
			if (Settings.isRivalBattle(Settings.iTeam[0], Settings.iTeam[1])) {
				GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_SS_VS_RIVAL);
			}
			break;
		case 14:
			DrawMenuTitleBar1(GTI_MN_TTL_POST_SS);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_POST_MATCH_LIST_BG, FDATA_MN_POST_MATCH_LIST_BG);
			drawFrameString(m, 0, 0, GTF_MN_POST_MATCH_LIST_RANK, SI_MN_POST_RANK, c, a);
			drawFrameImage(m, 0, 0, GTF_MN_POST_MATCH_LIST_TM_ICON, teamlogoSprite, m_pnListIdx, 0, 4);
			for (int i = 0; i < 4; i++) {
				// A cross on each team out of the post-season.
				if (m_pnDropTeam[i] != 0) {
					GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_POST_MATCH_X_1 + i);
				}
			}
			break;
		case 15:
			DrawMenuTitleBar1(GTI_MN_TTL_RANKING);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RANK_BG, FDATA_MN_RANK_BG);
			drawFrameStringArr(m, 0, 0, GTF_MN_RANK_DATA_F_AREA, MENU_STR, Settings.m_pnListIdx, 0, c, a);
			drawFrameStringArr(m, 0, 0, GTF_MN_RANK_DATA_AREA, Settings.m_ppszListMsg, null, m_nSubMenuIdx * 2, c, a);
			// The rank of each filled row, so the scroll shows where the list stands.
			FrameData fr = m.fd[GTF_MN_RANK_DATA_NUM_AREA];
			for (int i = 0; i < fr.aCnt; i++) {
				if (Settings.m_ppszListMsg[(m_nSubMenuIdx + i) * 2].length() > 0) {
					drawNumber(fr.aX[i] + fr.aW[i] - 6, fr.aY[i] + 4, 1, m_nSubMenuIdx + i + 1, -1, 0);
				}
			}
			drawFrameStringArr(m, 0, 0, GTF_MN_RANK_MYRANK_AREA, Settings.m_ppszListMsg, null, 20, c, a);
			break;
		case 17:
			DrawMenuTitleBar1(GTI_MN_TTL_SEASON);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_SEASON_MAIN, FDATA_MN_SEASON_MAIN);
			drawEventAni(m, null, null, 0, 0, ANI_SEASON_MOVE);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_SEASON_MENU0 + iSelectedSeasonMenu, FDATA_MN_SEASON_MENU0);
			DrawSeasonMenuInfoTable(MAIN_VIEW_WINDOW[0], MAIN_VIEW_WINDOW[1] + MAIN_VIEW_WINDOW[3],
					getSeasonTeamRanking(Settings.iSeasonTeam), Settings.iSeasonMoney, Settings.iSeasonMorale);
			break;
		case 18:
			DrawMenuTitleBar1(GTI_MN_TTL_SEASON);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_SEASON_INFO_TEAM, FDATA_MN_SEASON_INFO_TEAM);
			drawFrameStringArr(m, 0, 0, GTF_MN_SEASON_INFO_TEAM_TTL_AREA, Settings.m_ppszListMsg, null, 0, c, a);
			drawFrameImage(m, 0, 0, GTF_MN_SEASON_INFO_TEAM_LOGO_AREA, teamlogoSprite, null, Settings.iSeasonTeam + 9, 1);
			drawFrameStringArr(m, 0, 0, GTF_MN_SEASON_INFO_TEAM_STR_AREA, Settings.m_ppszListMsg, null, 1, c, a);
			drawFrameStringArr(m, 0, 0, GTF_MN_SEASON_INFO_TEAM_DATA_AREA, Settings.m_ppszListMsg, null, 5, c, a);
			break;
		case 19:
		case 20:
		case 22:
			DrawMenuTitleBar1(GTI_MN_TTL_SEASON);
			DrawPlayerList(nCommonListIdx, nCommonListViewIdx);
			// The detail panel overlays the list while m_bParam1 is set.
			if (m_bParam1) {
				drawPlayerInfo(m_pnListIdx[nCommonListIdx]);
			}
			break;
		case 25:
			DrawMenuTitleBar1(GTI_MN_RA_TXT_MYLEAGUE);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_BACK, FDATA_MN_RAISE_BACK);
			drawEventAni(m, null, null, 0, 0, ANI_RAISE_MOVE);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_MENU1 + m_nSubMenuViewIdx);
			// The selected button in its focus image, the one after its own, as the season menu's frames show it.
			FrameData fm = m.fd[GTF_MN_RAISE_MENU1 + m_nSubMenuViewIdx];
			// r is the cursor's place in the six-wide window; its button is redrawn with the image
			// after its own.
			int r = iRaise_Midx - m_nSubMenuViewIdx;
			GVSpriteManager.drawImg(m, fm.rX[r], fm.rY[r], fm.imgNum[r] + 1);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_TITLE0 + iRaise_Midx);
			DrawRaiseMenuInfoTable(MAIN_VIEW_WINDOW[0], MAIN_VIEW_WINDOW[1] + MAIN_VIEW_WINDOW[3], Settings.iRaiseType == 1);
			DrawRaiseYear();
			break;
		case 26:
			DrawMenuTitleBar1(GTI_MN_RA_TXT_PLAYER);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_REGIST_BG, FDATA_MN_RAISE_REGIST_BG);
			// Mode 0 is the name on the letter grid, modes 1 and 2 the form with the cursor on role/order or hand.
			if (iRaiseRegistMode == 0) {
				drawFrameStringArr(m, 0, 0, GTF_MN_RAISE_REGIST_NAME_AREA, Settings.m_ppszListMsg, null, 0, c, a);
				textField.drawCharSelectMenu(GameCanvas.iGAME_OFF_CX - 51, GameCanvas.iLCD_HEIGHT - 82, cursor);
			} else {
				drawFrameStringArr(m, 0, 0, GTF_MN_RAISE_REGIST_STR_AREA, Settings.m_ppszListMsg, null, 0, c, a);
				// The cursor frame moves to the y of form row 3 + mode, the row being edited.
				GVSpriteManager.drawFrame(m, 0, m.fd[GTF_MN_RAISE_REGIST_STR_AREA].aY[3 + iRaiseRegistMode], GTF_MN_RAISE_REGIST_CURSOR);
			}
			break;
		case 27:
			DrawMenuTitleBar1(GTI_MN_RA_TXT_VIEW_STAT);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_VIEW_BG, FDATA_MN_RAISE_VIEW_BG);
			// Pitcher and batter backgrounds are adjacent frames, so subtracting the raise type
			// picks the batter one.
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_VIEW_PIT_BG - Settings.iRaiseType,
					FDATA_MN_RAISE_VIEW_PIT_BG - Settings.iRaiseType);
			drawFrameStringArr(m, 0, 0, GTF_MN_RAISE_VIEW_STR_AREA, Settings.m_ppszListMsg, null, 0, c, a);
			drawFrameImage(m, 0, 0, GTF_MN_RAISE_INFO3_SLT_AREA, subitemSprite, m_pnListIdx, 0, 7);
			// The entries are the screen's three bands (CATEGORY's boxes 1..3); OK on the last opens its grid.
			FrameData fc = m.fd[GTF_MN_RAISE_INFO3_CATEGORY];
			GVDrawer.drawRect(fc.dX[m_nSubMenuIdx + 1], fc.dY[m_nSubMenuIdx + 1], fc.dW[m_nSubMenuIdx + 1], fc.dH[m_nSubMenuIdx + 1], 0xf6ff00);
			if (m_bParam1) {
				drawBoxCursor(m.fd[GTF_MN_RAISE_INFO3_SLT_AREA], m_nSubMenuViewIdx);
			}
			// Graph centred at (132, 100), radius 24, first axis at 90 degrees, straight up.
			DrawRaiseGraph(132, 100, 24, 0, Settings.iRaiseType, RAISE_ABIL_MAX, 90);
			if (Settings.iRaiseType == 0) {
				drawPitcherFrame(GameCanvas.iGAME_OFF_X + 30, GameCanvas.iGAME_OFF_Y + 150, 0, 0, 0);
			} else {
				drawBatterFrame(GameCanvas.iGAME_OFF_X + 30, GameCanvas.iGAME_OFF_Y + 150, 3, 1, 0);
			}
			// The grid cell's sub-item text shows only when an item is in that cell.
			if (m_bParam1 && m_pnListIdx[m_nSubMenuViewIdx] != -1) {
				drawFrameStreamString(m, 0, 0, GTF_MN_RAISE_VIEW_UNDER_STR_AREA,
						STR_RAISE_SUB_ITEM_TEXT + m_pnListIdx[m_nSubMenuViewIdx], c, m_nStreamCount, -1);
			}
			break;
		case 31: {
			// Event-shop slot 0 sells the training items 4..6 (pitcher) or 7..9 (batter), slot 1 the event items 0..3.
			int nSub = iItem_Midx == 0 ? (Settings.iRaiseType == 0 ? 4 : 7) : 0;
			DrawMenuTitleBar1(GTI_MN_RA_TXT_ITEMSHOP);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_ITEM_BG, FDATA_MN_RAISE_ITEM_BG);
			drawFrameImage(m, 0, 0, m_bEventShop ? GTF_MN_RAISE_ITEM_EVT_FILED : GTF_MN_RAISE_ITEM_PIT_FILED + Settings.iRaiseType,
					m, m_pnListIdx, 0, 3);
			DrawFrameItemIcon(GTF_MN_RAISE_ITEM_WEAR_AREA, m_pnListIdx, 3);
			if (iItem_Step == 1) {
				if (m_bEventShop) {
					drawFrameImage(m, 0, 0, GTF_MN_RAISE_ITEM_ICON_BG, subitemSprite, null, nSub + m_nSubMenuViewIdx, 3);
				} else {
					// Wear items are icons type * 24 + slot * 8 + level, shown three from the
					// window start.
					DrawFrameItemIcon(GTF_MN_RAISE_ITEM_ICON_BG, null, Settings.iRaiseType * 24 + iItem_Midx * 8 + m_nSubMenuViewIdx);
				}
				drawFrameStreamString(m, 0, 0, GTF_MN_RAISE_ITEM_NAME_AREA, m_bEventShop ? STR_RAISE_SUB_ITEM + nSub + m_nSubMenuIdx
						: STR_RAISE_ITEM_NAME + (Settings.iRaiseType * 3 + iItem_Midx) * 8 + m_nSubMenuIdx, c, m_nStreamCount, -1);
				// The cursor box sits at the cursor's place in the three-wide window.
				drawBoxCursor(m.fd[GTF_MN_RAISE_ITEM_ICON_BG], m_nSubMenuIdx - m_nSubMenuViewIdx);
				// The price processKey charges, right of the name, in tens as the My League menu shows money.
				FrameData fn = m.fd[GTF_MN_RAISE_ITEM_NAME_AREA];
				drawNumber(fn.aX[0] + fn.aW[0] - 14, fn.aY[0] + 1, 1, 10 * (m_bEventShop ? GetSubItemPrice(nSub + m_nSubMenuIdx)
						: GetWearingItemPrice(iItem_Midx * 8 + m_nSubMenuIdx)), -1, 0);
				GVSpriteManager.drawImg(m, fn.aX[0] + fn.aW[0] - 10, fn.aY[0] + 1, 232);
			}
			break;
		}
		case 30:
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_RESULT, FDATA_MN_RAISE_RESULT);
			drawEventAni(m, null, null, 0, 0, ANI_RAISE_RS_KIM_BAD - iRaiseComment / 4 + Settings.iRaiseType * 3);
			drawFrameString(m, 0, 0, GTF_MN_RAISE_RESULT, STR_RAISE_COMMENT + iRaiseComment, c, a);
			// The evaluation's gauge, iRaiseEstimateH high from the foot of the heart's box.
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_RESULT_HEART);
			GVDrawer.drawRect(DHCR_HEART_OFFSET_X - 1, DHCR_HEART_OFFSET_Y - 1, DHCR_HEART_WIDTH + 2, DHCR_HEART_HEIGHT + 2, 0xffffff);
			int h = Math.min(DHCR_HEART_HEIGHT, iRaiseEstimateH);
			GVDrawer.fillRect(DHCR_HEART_OFFSET_X, DHCR_HEART_OFFSET_Y + DHCR_HEART_HEIGHT - h, DHCR_HEART_WIDTH, h, 0xff2040);
			break;
		case 2:
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_RAISE_CONTRACT, FDATA_MN_RAISE_CONTRACT);
			drawEventAni(m, null, null, 0, 0, ANI_RAISE_NEGO + Settings.iRaiseType);
			drawFrameStringStr(m, 0, 0, GTF_MN_RAISE_CONTRACT_STR_AREA, sPopupAdd, c, 0);
			DrawRaiseYear();
			break;
		case 3:
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_ENDING_BG, FDATA_MN_ENDING_BG);
			drawEventAni(m, null, null, 0, 0, ANI_ENDING_HOME + iRaiseEndingIdx);
			drawFrameString(m, 0, 0, GTF_MN_ENDING_BG_STR_AREA, STR_ENDING_STORY + iRaiseEndingIdx, c, a);
			break;
		case 40:
		case 41:
		case 45:
			// Animation, 10-segment gauge and name of the training (RA_TRAIN_*), event (RA_EVT_*) or season event.
			if (iState == 40) {
				// Pitcher trainings use their own animations, batter trainings the animation
				// numbered by the training.
				drawEventAni(m, Settings.iRaiseType == 0 ? prunnerSprite : brunnerSprite, null, 0, 0,
						Settings.iRaiseType == 0 ? new int[]{ANI_TRANING_CTR, ANI_TRANING_SPD, ANI_TRANING_HP}[iRaiseTrainNb] : iRaiseTrainNb);
				drawEventText(iState, RA_TRAIN_CONTROL + Settings.iRaiseType * 3 + iRaiseTrainNb);
			} else if (iState == 41) {
				drawEventAni(m, null, null, 0, 0, ANI_EVENT_DATE_S + iRaiseEventNb);
				// Date success and failure (0 and 1) share text 0; other events take event - 1.
				drawEventText(iState, RA_EVT_DATE + Math.max(0, iRaiseEventNb - 1));
			} else {
				drawEventAni(m, null, null, 0, 0, ANI_EVENT_BEER + iSeasonEventNb);
				drawEventText(iState, iSeasonEventNb);
			}
			// The gauge filled by processData, drawn over whichever animation is shown.
			drawEventGage(iEvent_gage);
			break;
		case 42:
		case 100:
			DrawMenuTitleBar1(GTI_MN_TTL_RANKING);
			GVSpriteManager.drawFrame(m, 0, 0, GTF_MN_GRANK_BG, FDATA_MN_GRANK_BG);
			// The string after the ID prompt asks for the channel name.
			drawFrameString(m, 0, 0, GTF_MN_GRANK_STR_AREA, iState == 42 ? SI_MN_GRANK_MSG + 1 : SI_MN_GRANK_MSG, c, a);
			// Box 0 of frame 90 shows the text field: through drawFrameStringArr0 in state 42, by hand in 100.
			if (iState == 42) {
				drawFrameString(m, 0, 0, GTF_MN_GRANK_CHANNEL, 0, c, 0);
			} else {
				textField.draw(GameCanvas.iGAME_OFF_X + m.fd[GTF_MN_GRANK_CHANNEL].aX[0],
						GameCanvas.iGAME_OFF_Y + m.fd[GTF_MN_GRANK_CHANNEL].aY[0] - 2, GODrawer.getFontWidth(), GODrawer.getFontHeight(), 15);
			}
			textField.drawCharSelectMenu(GameCanvas.iGAME_OFF_CX - 51, GameCanvas.iLCD_HEIGHT - 82, cursor);
			break;
		case 85:
		case 101:
			DrawMenuTitleBar1(GTI_MN_TTL_RANKING);
			break;
		}

		if (bPopupOn) {
			// Kinds 52 and up are the message popups of drawDemoPopup with texts from Settings;
			// they replace the normal popup.
			if (iPopupKind >= 52) {
				drawDemoPopup(iPopupKind == 52 ? Settings.demoMessage1 : iPopupKind == 53 ? Settings.demoMessage3 : Settings.demoMessage2);
				return;
			}
			// List popups take their items from the STR_POPUP_LIST_MSG_* runs; the others are a
			// message with YES/NO (two items) or OK.
			int nStart = -1;
			switch (iPopupKind) {
			case 11: nStart = STR_POPUP_LIST_MSG_SEASON_VIEW_STATE; break;
			case 18: nStart = STR_POPUP_LIST_MSG_SEASON_EVENT; break;
			case 22: case 43: nStart = STR_POPUP_LIST_MSG_RAISE_PIT_BAT; break;
			case 23: nStart = STR_POPUP_LIST_MSG_PITCHING_TYPE; break;
			case 24: nStart = STR_POPUP_LIST_MSG_BATTING_TYPE; break;
			case 25: nStart = STR_POPUP_LIST_MSG_RAISE_PIT_TRAIN; break;
			case 26: nStart = STR_POPUP_LIST_MSG_RAISE_BAT_TRAIN; break;
			case 27: nStart = STR_POPUP_LIST_MSG_ITEM_SHOP_TYPE; break;
			case 31: nStart = STR_POPUP_LIST_MSG_RAISE_EVENT; break;
			case 35: nStart = STR_POPUP_LIST_MSG_RANKING_MENU; break;
			case 36: nStart = STR_POPUP_LIST_MSG_RANKING_SELECT; break;
			}
			if (nStart != -1) {
				// List popup: each choice is a MENU_STR row from nStart.
				drawPopupBB(null, -1, -1, POPUP_TYPE_VERT_SEL, iPopupIndex, iPopupMenuNb, nStart, 0);
			} else {
				// Kind k's message is MENU_STR[STR_POPUP_MSG + k]; 48..50 take the unused slots of 8..10.
				// Result popups show the text the state built; 12 and 37 add it to their message.
				String s = MENU_STR[STR_POPUP_MSG + (iPopupKind > 46 ? iPopupKind - 40 : iPopupKind)];
				if (iPopupKind == 19 || iPopupKind == 32 || iPopupKind == 40) {
					s = sPopupAdd;
				} else if (iPopupKind == 12 || iPopupKind == 37) {
					s += sPopupAdd;
				}
				// Two or more choices give a YES and NO pair, otherwise an OK button.
				drawPopupBB(s, -1, -1, iPopupMenuNb > 1 ? POPUP_TYPE_MESSAGE_HORI_SEL : POPUP_TYPE_MESSAGE_OK,
						iPopupIndex, iPopupMenuNb, STR_POPUP_LIST_MSG_YESNO, 0);
			}
		}
	}

	/** Outlines box i of f, in the yellow of a popup's selected row, over what the box shows. */
	void drawBoxCursor(FrameData f, int i) {
		GVDrawer.drawRect(f.aX[i] - 1, f.aY[i] - 1, f.aW[i] + 2, f.aH[i] + 2, 0xf6ff00);
	}

    //=======================================================
    // DRAW THE MENU BACKGROUND
    //=======================================================
    void drawMenuBack(int nFlag)
    {
        // Draws a dark outline, a 0x6DAA border band with a 25-high bottom bar, and a light blue
        // inner panel; the flag bits then place soft-key and arrow hint images along the bottom
        // bar.
        int nWidth = GameCanvas.iLCD_WIDTH;
        int nHeight = GameCanvas.iLCD_HEIGHT;
        
        //	draw background screen
        GVDrawer.drawRect0(0, 0, nWidth, nHeight, 0x0000);
        GVDrawer.fillRect0(1, 1, nWidth - 2, 2, 0x6DAA);
        GVDrawer.fillRect0(1, nHeight - 26, nWidth - 2, 25, 0x6DAA);
        GVDrawer.fillRect0(1, 3, 2, nHeight - 29, 0x6DAA);
        GVDrawer.fillRect0(nWidth - 3, 3, 2, nHeight - 29, 0x6DAA);
        
        GVDrawer.drawRect0(3, 3, nWidth - 3 - 3, nHeight - 29, 0x000000);
        GVDrawer.fillRect0(3 + 1, 3 + 1, nWidth - 3 - 3 - 2, nHeight - 29 - 2, 0xBFECFF);
        GVDrawer.drawRect0(3 + 2, 3 + 2, nWidth - 3 - 3 - 4, nHeight - 29 - 4, 0x6DAA);
        
        int nImgWidth = 0;
        short nImgHeight = 0;
        int xPrn;
        
        //	draw window button
        if ((nFlag & 0x4) != 0)
        {
            nImgWidth = menuSprite.tongImgW[264];
            GVSpriteManager.drawImg0(menuSprite, nWidth - 3 - nImgWidth, nHeight - 23,
                    264);
        }
        
        if ((nFlag & 0x8) != 0)
        {
            nImgWidth = menuSprite.tongImgW[75];
            nImgHeight = menuSprite.tongImgH[75];
            GVSpriteManager.drawImg0(menuSprite, 3, nHeight - 23,
                    75);
        }
        
        // Arrow hints start near the screen centre and move right as each is drawn.
        xPrn = GameCanvas.iLCD_WIDTH / 2;
        
        if ((nFlag & 0x1) != 0)
        {
            nImgWidth = menuSprite.tongImgW[86];
            nImgHeight = menuSprite.tongImgH[86];
            GVSpriteManager.drawImg0(menuSprite, xPrn - 6, nHeight - ((nImgHeight + 25) / 2),
                86);
            xPrn += nImgWidth + 4;
        }
        
        if ((nFlag & 0x2) != 0)
        {
            nImgWidth = menuSprite.tongImgW[87];
            nImgHeight = menuSprite.tongImgH[87];
            GVSpriteManager.drawImg0(menuSprite, xPrn - 8, nHeight - ((nImgHeight + 25) / 2),
                    87);
            xPrn += nImgWidth + 2;
            
            nImgWidth = menuSprite.tongImgW[88];
            GVSpriteManager.drawImg0(menuSprite, xPrn - 8, nHeight - ((nImgHeight + 25) / 2),
                    88);
            xPrn += nImgWidth + 4;
        }
        
        // Marks the menu screen as current; MENU_SCREEN is 0.
        iCurScreen = 0;
    }
    
    //==========================================================
    // DRAW THE ANIMATION IN THE MENU
    //==========================================================
    void drawMenuBackAni()
    {
    	// The loading image is tiled in a checker pattern of cells two tiles wide: each cell draws
    	// a tile at its corner and one offset by a tile, shifted left and down by iMenuAniCnt %
    	// tile size, so the pattern drifts diagonally and repeats every tile-width of ticks.
    	final int BLOCK_SIZE = GameCanvas.loadingImg.getWidth();    
        final int DOUBLE_BLOCK_SIZE = BLOCK_SIZE * 2;
        
        int nCount = iMenuAniCnt % BLOCK_SIZE;
        
        // Clipped to the inner panel and restored after.
        GVDrawer.clipRect(6, 6, GameCanvas.iLCD_WIDTH - 12, GameCanvas.iLCD_HEIGHT - 35);
        
        for (int i = 0; i <= GameCanvas.iLCD_HEIGHT + DOUBLE_BLOCK_SIZE; i += DOUBLE_BLOCK_SIZE)
        {
            for (int j = 0; j <= GameCanvas.iLCD_WIDTH + DOUBLE_BLOCK_SIZE; j += DOUBLE_BLOCK_SIZE)
            {
            	GVDrawer.drawImage(GameCanvas.loadingImg, j - BLOCK_SIZE - nCount, i - BLOCK_SIZE + nCount);
            	GVDrawer.drawImage(GameCanvas.loadingImg, j - nCount, i + nCount);
            }
        }
        
        GVDrawer.restoreClip();
    }

    //=================================================================================================
    // DRAW THE MENU ANIMATION
    //=================================================================================================
    void drawMenuAni()
    {
    	final int TOTAL_FRAMES = 20;
    	
        int j;

        // Frames 0..5 play in the first six ticks of every twenty, and frame 0 holds for the rest.
        j = iMenuAniCnt % TOTAL_FRAMES;  // TOTAL_FRAMES
        j = j < 6 ? j : 0;

        GVSpriteManager.drawFrame0(menuSprite, 15, 6, j);
    }
    
    //=================================================================================================
    // DRAW THE TITLE'S KIND AND NAME
    // @prarmeter
    // int[] pnImgList : indexes of the title images
    // int nSize : number of title images
    // int nImgSpace : the distance between two images
    //=================================================================================================
     void DrawMenuTitleBar(int[] pnImgList, int nSize, int nImgSpace)
    {
        int xPrn;
        int yPrn;

        // Get the fill length
        int nImgTotalWidth = GetImageAccumWidth(menuSprite, pnImgList, nSize, nImgSpace);
        // The box is at least 60 wide and 10 wider than the images, which are centred in it right
        // of circle image 6.
        int nInnerBoxWidth = Math.max(60, nImgTotalWidth + 10);
        int nBoxWidth = nInnerBoxWidth + 8;
        // The left circle's width and height
        int nCircleImgWidth = menuSprite.tongImgW[6];
        int nCircleImgHeight = menuSprite.tongImgH[6];

        xPrn = 15 + nCircleImgWidth + (nInnerBoxWidth - nImgTotalWidth) / 2;
        yPrn = 6 + nCircleImgHeight / 2; // 对齐中点

        // Title image 7 gets a box one pixel taller.
        if (pnImgList[0] == 7)
            GVDrawer.drawFrameRect(0, 15 - 4 + nCircleImgWidth, 13, nBoxWidth, 21);
        else
            GVDrawer.drawFrameRect(0, 15 - 4 + nCircleImgWidth, 14, nBoxWidth, 20);

        GVSpriteManager.drawImg0(menuSprite, 15, 6, 6);

        // Images are drawn left to right, each centred on the circle's middle line.
        for (int i = 0; i < nSize; i++)
        {
            int nHeight = menuSprite.tongImgH[pnImgList[i]];
            GVSpriteManager.drawImg0(menuSprite, xPrn, yPrn - nHeight / 2, pnImgList[i]);
            // Move x position
            xPrn += menuSprite.tongImgW[pnImgList[i]] + nImgSpace;
        }
    }
    
   void DrawMenuTitleBar1(int nImgNum)
   {
	   int[] nImgNumArr = {nImgNum};
	   
	   DrawMenuTitleBar(nImgNumArr, 1, 0);
   }
    
   void DrawMenuTitleBar2(int nImgNum1, int nImgNum2, int nImgSpace)
   {
	   int[] pnImgNum = {nImgNum1, nImgNum2};
	   
	   DrawMenuTitleBar(pnImgNum, 2, nImgSpace);
   }
   
   //=============================================================
   // DRAW THE SELECT MENU OF THE GIVEN TYPE, CENTERED
   // @parameter
   // int nType : kind of menu
   // int nCurFocus : index of focus segment
   //=============================================================
    void DrawSelectMenuFacade(int nType, int nCurFocus)
    {
        switch (nType)
        {
        case 0:
        	DrawSelectMenu(32768, 32768, SMA_MAIN_MENU, SMA_FOCUS_MAIN_MENU, nCurFocus, 7, 2);
            break;
        case 1:
        	DrawSelectMenu(32768, 32768, SMA_START_GAME, SMA_FOCUS_START_GAME, nCurFocus, 4, 2);
            break;
        case 2:
        	DrawSelectMenu(32768, 32768, SMA_START_GAME_NO, SMA_FOCUS_START_GAME_NO, nCurFocus, 3, 2);
            break;
        case 3:
        	DrawSelectMenu(32768, 32768, SMA_CONTINUE, SMA_FOCUS_CONTINUE, nCurFocus, 2, 2);
            break;
        case 4:
        	DrawSelectMenu(32768, 32768, SMA_SS_CONTINUE, SMA_FOCUS_SS_CONTINUE, nCurFocus, 2, 2);
            break;
        default:
            break;
        }
    }
    
    // xPos / yPos of 32768 mean the menu is centered on that axis
    void DrawSelectMenu(int xPos, int yPos, int[] pnImgList, int[] pnFocusImgList, int nCurFocus, int nSize, int nLineSpace)
    {
        // Box width covers the widest image plus both ball markers and the frame margins.
        int nBoxWidth = GetSelectMenuWidth(pnImgList, nSize);
        int nBoxHeight = GetSelectMenuHeight(pnImgList, nSize, nLineSpace);
        int nBallSize = menuSprite.tongImgW[77];
        GetImageMaxWidth(menuSprite, pnImgList, nSize);

        int i, nImgIdx, nFocusImgIdx, nDrawImgIdx;
        int xPrn, yPrn;
        int nNumW = 0;


        if (pnImgList != null && pnFocusImgList != null)
        {
        	if (xPos == 32768)
        	{
        		xPos = (GameCanvas.iLCD_WIDTH - nBoxWidth) >> 1;
        	}
        	
        	if (yPos == 32768)
            {
                // Vertical centring uses the space between the title bar and the 25-high bottom
                // bar, raised by 5.
                int nTop = 6 + (menuSprite.tongImgH[6] + 20) / 2;
                int nBottom = 25;
                yPos = ((GameCanvas.iLCD_HEIGHT - (nTop + nBottom) - nBoxHeight) / 2) + nTop - 5;
            }

            // Draw a frame to all menu content
            GVDrawer.drawFrameRect(1, xPos, yPos, nBoxWidth, nBoxHeight);
            yPos += 5;

            // Get print y position
            yPrn = yPos + 4;
            // Draw the menu segment one by one
            for (i = 0; i < nSize; i++)
            {
                nImgIdx = pnImgList[i];
                nFocusImgIdx = pnFocusImgList[i];
                if (i == nCurFocus)
                    nDrawImgIdx = nFocusImgIdx;
                else
                    nDrawImgIdx = nImgIdx;

                int nImgWidth = menuSprite.tongImgW[nDrawImgIdx]  + nNumW; // Get image width and add the pointer's width
                xPrn = xPos + ((nBoxWidth - nImgWidth) / 2);// Align center

                // The focused row gets a highlight strip and a ball on each side, and its image is
                // drawn one pixel higher.
                if (i == nCurFocus)
                {
                    int nLineBoxWidth = nBoxWidth - 14;
                    int nBallImgOffsetY = (menuSprite.tongImgH[nImgIdx] - nBallSize) >> 1;

                    GVDrawer.drawFrameRect(2, xPos + (nBoxWidth - nLineBoxWidth) / 2, yPrn + nBallImgOffsetY - 1, nLineBoxWidth , nBallSize + 2);

                    GVSpriteManager.drawImg0(menuSprite, xPrn - (nBallSize + 1), yPrn + nBallImgOffsetY, 77);
                    GVSpriteManager.drawImg0(menuSprite, xPrn + nImgWidth + 1, 		   yPrn + nBallImgOffsetY, 77);

                    GVSpriteManager.drawImg0(menuSprite, xPrn + nNumW, yPrn - 1, nDrawImgIdx);
                }
                else
                {
                	GVSpriteManager.drawImg0(menuSprite, xPrn + nNumW, yPrn, nDrawImgIdx);
                }
                // Rows advance by the unfocused image's height plus the line space.
                yPrn += menuSprite.tongImgH[nImgIdx] + nLineSpace;
            }

        }
    }
    
    int SetHelpPageIndex(int nStartIdx, int nSize, int nLineSize)
    {
        int nAccumIdx = 0;
        int nPageNum;
        int nAccumLine;

        // Each text gets as many pages as getTotalPage reports at width 130 and 7 lines: texts of
        // 2 and 1 pages give entries (0, 0), (0, 1), (1, 0). The count goes to nHelpPageNum and is
        // returned.
        for (int i = 0; i < nSize; i++)
        {
            nAccumLine = 0;
            nPageNum = GODrawer.getTotalPage(HELP_STR[i + nStartIdx], 130, 7);

            while (nPageNum > 0)
            {
                m_pnHelpIndex[nAccumIdx] = i + nStartIdx;
                m_pnHelpStartLine[nAccumIdx++] = nAccumLine++;
                nPageNum--;
            }
        }

        return nHelpPageNum = nAccumIdx;
    }
    
    
    void drawHelp()
    {
        int nPage;

        // In state 6 the first four pages are key help, so text pages start at iHelpIdx 4.
        if (iState == 6)
            nPage = iHelpIdx - 4;
        else
            nPage = iHelpIdx;

        GVSpriteManager.drawFrame(menuSprite, 0, 0, 56, 160);

        // Page title from HELP_STR at index + 8, the title block.
        drawFrameStringArr(menuSprite, 1, 2, 57, HELP_STR, null,
                m_pnHelpIndex[nPage] + 8, 0xFFFFFF, 15728655);

        GODrawer.drawPage(HELP_STR[m_pnHelpIndex[nPage]], GameCanvas.iGAME_OFF_X + 25, GameCanvas.iGAME_OFF_Y + 61,
        		130, 7, m_pnHelpStartLine[nPage], 7);
    }
    
    void drawHelpFrame()
    {
        drawMenuBackAni();

        GODrawer.setCurrentFont(0);

        // Pages 0..3 show Settings.keyHelp, the next nHelpPageNum the help texts, and anything
        // after the credits box.
        if (iHelpIdx < 4)
        {
        	DrawMenuTitleBar1(12);

            GVSpriteManager.drawFrame(menuSprite, 0, 0, 56, 160);
            
            GODrawer.drawString(Settings.keyHelpTitle[iHelpIdx], GameCanvas.iGAME_OFF_X + 25 - 3,
                    GameCanvas.iGAME_OFF_Y + 61 - 7 - 9, 15);

            GODrawer.drawPage(Settings.keyHelp, GameCanvas.iGAME_OFF_X + 25 - 1, GameCanvas.iGAME_OFF_Y + 61 - 7 + 5,
            		130, 7, iHelpIdx, 7);

            GODrawer.drawString((iHelpIdx + 1) + "/" + (nHelpPageNum + 4), GameCanvas.iGAME_OFF_X + GameCanvas.iGAME_WIDTH - 10,
                    GameCanvas.iGAME_OFF_Y + 61 - 7 - 9, 240);
        }
        else if (iHelpIdx < nHelpPageNum + 4)
        {
        	DrawMenuTitleBar1(12);

            drawHelp();

            GODrawer.drawString((iHelpIdx + 1) + "/" + (nHelpPageNum + 4), GameCanvas.iGAME_OFF_X + GameCanvas.iGAME_WIDTH - 10,
                    GameCanvas.iGAME_OFF_Y + 61 - 7 - 9, 240);
        }
        else
        {
        	DrawMenuTitleBar1(16);
        			
            switch (iHelpIdx - (nHelpPageNum + 4))
            {
            case 0:
            	
                GODrawer.setCurrentFont(0);
                GVDrawer.drawFrameRect(1, GameCanvas.iLCD_WIDTH / 2 - ((GameCanvas.iGAME_WIDTH - 20) / 2), GameCanvas.iLCD_HEIGHT / 2 - 70, GameCanvas.iGAME_WIDTH - 20, 140);
                GODrawer.drawMultiString("BASEBALL|SUPERSTARS 2008|V" + GameCanvas.version + "| | |(c)2008 SAMPLE STUDIO INC.|WWW.SAMPLESTUDIO.EXAMPLE|CONTACT@SAMPLESTUDIO.EXAMPLE",
                		GameCanvas.iLCD_WIDTH / 2, GameCanvas.iLCD_HEIGHT / 2 - 50, 120, S_ALIGN_CENTER, 3);
                break;

            default:
            	break;
            }
        }
    }
    
    void DrawTeamSelectMenu(int nTeamA, int nTeamB, int nViewIdx, boolean bDrawVS, boolean bRivalAni, boolean bSeason, boolean bPlayCom)
    {
        // Nine teams in a normal game, eight otherwise. Spacing in hundredths of a degree spreads
        // them over 270 degrees: 27000 / 7 = 3857 for nine, 27000 / 6 = 4500 for eight.
        int nSize = bSeason ? 8 : 9;
        int nInterval100 = (270 * 100) / (nSize - 2);

        int nViewIdxAngle = (nViewIdx % nSize) * nInterval100 / 100 % 360;
        // The wheel eases halfway to the target each frame, the short way round: a target 20
        // degrees ahead moves 10, then 5, 2, 1.
        int nDeltaAngle = nViewIdxAngle - m_nTeamSltAngle;
        if (nDeltaAngle > 180)
            nDeltaAngle -= 360;
        else if (nDeltaAngle < -180)
            nDeltaAngle += 360;

        int nMoveAngle = (nDeltaAngle * 50) / 100;

        m_nTeamSltAngle = (m_nTeamSltAngle + nMoveAngle + 360) % 360;

        int xPos, yPos;

        int nRadius = 80;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x24B6AA);
        GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x000000);

        nRadius -= 2;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x2492AA);
        nRadius -= 4;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x246DAA);
        nRadius -= 1;
        GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0xD5FFFF);
        GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + 88, GameCanvas.iGAME_OFF_Y + 102, nRadius, nRadius, 0, 360, 0x000000);

        int nAngle;
        int nImgIdx;
        int nWidth;
        int nHeight;
        for (int i = 0; i < nSize; i++)
        {
            // Teams after the focused one are pushed on by 45 minus the spacing and teams before
            // it pulled back by the same, leaving room around the focus.
            nAngle = i * nInterval100 / 100 - m_nTeamSltAngle;
            nAngle -= 90;

            if (i > nViewIdx)
                nAngle += 45 - nInterval100 / 100;

            if (i < nViewIdx && nViewIdx != 0)
                nAngle -= 45 - nInterval100 / 100;

            // Icon centres lie on a circle of radius 53 around (88, 102).
            xPos = GVUtil.cos(nAngle) * 53 / 100;
            xPos += 88;

            yPos = GVUtil.sin(nAngle) * 53 / 100;
            yPos = 102 - yPos;

            nImgIdx = i;

            if (i == nViewIdx)
            {
                GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 44, 44, 0, 360, 0xFFFFFF);
                GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 44, 44, 0, 360, 0x002455);

                GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 40, 40, 0, 360, 0xFF9000);

                // The focused team draws its large logo, image + 9, on a larger orange disc.
                nImgIdx += 9;
            }
            else
            {
                GVDrawer.fillArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 36, 36, 0, 360, 0x002455);
                GVDrawer.drawArc(GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, 32, 32, 0, 360, 0x24B6FF);
            }

            nWidth = teamlogoSprite.tongImgW[nImgIdx];
            nHeight = teamlogoSprite.tongImgH[nImgIdx];

            GVSpriteManager.drawImg(teamlogoSprite, xPos - nWidth / 2, yPos - nHeight / 2, nImgIdx);
        }

        if (bPlayCom)
        {
            if (bSeason)
                GVSpriteManager.drawFrame(menuSprite, 0, 0, 8);
            else
            	GVSpriteManager.drawFrame(menuSprite, 0, 0, 7);
        }

        if (bSeason)
        {
            if (nTeamA != -1)
            {
                nWidth = teamlogoSprite.tongImgW[nTeamA + 9];
                nHeight = teamlogoSprite.tongImgH[nTeamA + 9];
                GVSpriteManager.drawImg(teamlogoSprite, 88 - nWidth / 2, 102 - nHeight / 2, nTeamA + 9);
            }
        }
        else
        {
            // Normal game: the two picked teams' small logos side by side.
            if (nTeamA != -1) GVSpriteManager.drawImg(teamlogoSprite, 65, 84, nTeamA);
            if (nTeamB != -1) GVSpriteManager.drawImg(teamlogoSprite, 93, 84, nTeamB);
        }

        if (bDrawVS)
            GVSpriteManager.drawFrame(menuSprite, 0, 0, 9);

        if (bRivalAni)
        {
            // Rival banners slide in from both sides as m_nTeamSltAniCount rises by 10 per frame
            // to 110; it resets whenever no rival is shown.
            int xBattle = menuSprite.tongImgW[68] + GVUtil.sin(m_nTeamSltAniCount) * 53 / 100;

            GVSpriteManager.drawImg(menuSprite, GVUtil.sin(m_nTeamSltAniCount) * 59 / 100, 116, 67);
            GVSpriteManager.drawImg(menuSprite, GameCanvas.iGAME_WIDTH - xBattle, 116, 68);

            m_nTeamSltAniCount = Math.min(110, m_nTeamSltAniCount + 10);
        }
        else
            m_nTeamSltAniCount = 0;
    }
    
    void drawEventGage(int nCount)
    {
        int nColor = 0xFFB600;

        final int X = 77;
        final int Y = 73;
        final int H = 2;

        // At most ten segments stacked upward 3 pixels apart: the first four amber, the next three
        // orange, the rest red.
        nCount = Math.min(10, nCount);

        for (int i = 0; i < nCount; i++)
        {
            if (i >= 7)
                nColor = 0xDB0000;
            else if (i >= 4)
                nColor = 0xFF6D00;

            GVDrawer.drawRect(X, Y - 3 * i, 7, 4, 0x002455);

            GVDrawer.fillRect(X + 1, Y - 3 * i + 1, 5, H, nColor);
        }
    }

    void drawEventText(int iState, int nIdx)
    {
        // Event texts are MENU_STR entries from 125.
        GODrawer.drawMultiString(MENU_STR[nIdx + 125], GameCanvas.iGAME_OFF_X + 52 - 20, GameCanvas.iGAME_OFF_Y + 50,
                60, 15);
    }


    void DrawPlayerList(int nPos, int nScrPos) {
        GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 41, 66);
        if (this.iState == 11) {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 42, 72);
        } else {
            // Outside state 11 the highlight frame number follows the cursor's place in the
            // window.
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 42, 78 - (nPos - nScrPos));
        }
        if (this.iState == 11 && nScrPos < 2) {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, nScrPos + 43);
        }
        GODrawer.setCurrentFont(0);
        // Each row shows its position label through m_pnEntryPS, its name from message 35 on and
        // its scrolling info line from message 0 on, all from the window's first row.
        this.drawFrameStringArr(this.menuSprite, 0, 0, 47, this.MENU_STR, this.m_pnEntryPS, nScrPos, 16777215,
                16711680);
        this.drawFrameStringArr(this.menuSprite, 0, 0, 45, Settings.m_ppszListMsg, null, nScrPos + 35, 16777215,
                15728655);
        this.drawFrameStreamStringArr(this.menuSprite, 0, 0, 46, Settings.m_ppszListMsg, nScrPos, 16777215,
                this.m_nStreamCount, (-1));
    }

    void DrawWinLostRate(int xPos, int yPos, int nWin, int nLost) {
        int nRate = Math.min(100, (nWin + nLost > 0) ? (nWin * 100 / (nWin + nLost)) : 0);
    }

    void drawPlayerInfo(final int iIdx) {
        if (iIdx < 110) {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 203, 341);
            int nAVR;
            int nHR;
            int nRBI;
            int nSalary;
            int nSPD;
            boolean bLeft;
            // A raised batter's figures come from the raise data, speed as running ability / 150
            // capped at 5.
            if (iIdx == Settings.iRaiseIdx[1]) {
                bLeft = Settings.bRaiseLeft[1];
                nAVR = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);
                nHR = Settings.iRaiseHr;
                nRBI = Settings.iRaiseRBI;
                nSalary = Settings.iRaiseSalary[1];
                nSPD = Math.min(5, this.getRaiseStat(1, 2, true, true) / 150);
            } else {
                this.setPlayer(iIdx);
                bLeft = bBatterLeft;
                // In the season lists the figures are that row's season record from TEAM_DATA.
                if (iState == 20 || iState == 19) {
                    final int idx = this.nCommonListIdx;
                    nAVR = this.getTeamData(1, idx, 10);
                    nHR = this.getTeamData(1, idx, 9);
                    nRBI = this.getTeamData(1, idx, 8);
                } else {
                    nAVR = this.iBatterAvr;
                    nHR = this.iBatterHr;
                    nRBI = this.iBatterRbi;
                }
                nSalary = this.iBatterSal;
                nSPD = this.iBatterSpd;
            }
            this.m_ppszMsg[0] = (bLeft ? "LEFT" : "RIGHT");
            // nAVR is in thousandths, so 312 shows as "avg.312" and 45 as "avg.045". 1000 or more
            // shows as "avg 1.00".
            if (nAVR < 1000) {
                this.m_ppszMsg[1] = "avg." + nAVR / 100 + nAVR / 10 % 10 + nAVR % 10;
            } else {
                this.m_ppszMsg[1] = "avg 1.00";
            }
            this.m_ppszMsg[2] = "hr " + nHR;
            this.m_ppszMsg[3] = "RBI " + nRBI;
            this.m_ppszMsg[4] = "running";
            this.m_ppszMsg[5] = "$" + this.SetMoneyUnit(nSalary);
            this.drawFrameStringArr(this.menuSprite, 0, 2, 204, this.m_ppszMsg, null, 0, 16777215, 986880);
            this.drawGageInfo(135, 101, nSPD);
        } else {
            GVSpriteManager.drawFrame(this.menuSprite, 0, 0, 205, 355);
            int nPitType;
            int nPos;
            int nERA;
            int nWin;
            int nLost;
            int nSave;
            int nSalary;
            int nHP;
            int nSPD;
            int nCTRL;
            boolean bLeft;
            if (iIdx == Settings.iRaiseIdx[0]) {
                if (Settings.bRaiseUnder) {
                    nPitType = 1;
                } else {
                    nPitType = 0;
                }
                bLeft = Settings.bRaiseLeft[0];
                nPos = Settings.iRaisePosition;
                nERA = getEra(Settings.iRaiseEr, Settings.iRaiseOuts);
                nWin = Settings.iRaiseWin;
                nLost = Settings.iRaiseLose;
                nSave = Settings.iRaiseSave;
                nSalary = Settings.iRaiseSalary[0];
                // A raised pitcher's stamina gauge is (stamina - 100) / 130 within 0..3, so 400
                // gives 2; speed and control are ability / 150 capped at 5.
                nHP = Math.min(3, Math.max(0, (getRaiseStat(0, 2, true, true) - 100) / 130));
                nSPD = Math.min(5, this.getRaiseStat(0, 1, true, true) / 150);
                nCTRL = Math.min(5, this.getRaiseStat(0, 0, true, true) / 150);
            } else {
                this.setPlayer(iIdx);
                if (bPitcherUnder) {
                    nPitType = 1;
                } else {
                    nPitType = 0;
                }
                bLeft = bPitcherLeft;
                nPos = this.GetPitcherPosition(iIdx);
                nSalary = this.iPitcherSal;
                nHP = this.iPitcherHp;
                nSPD = this.iPitcherSpd;
                nCTRL = this.iPitcherCtr;
                if (this.iState == 20 || this.iState == 19) {
                    // The list in state 19 has 13 batter rows and the one in state 20 nine, so the
                    // pitcher's order is the row minus that count.
                    final int idx = Math.max(0,
                            (this.iState == 19) ? (this.nCommonListIdx - 13) : (this.nCommonListIdx - 9));
                    nERA = this.getTeamData(0, idx, 5);
                    nWin = this.getTeamData(0, idx, 0);
                    nLost = this.getTeamData(0, idx, 1);
                    nSave = this.getTeamData(0, idx, 2);
                } else {
                    nERA = this.iPitcherEra;
                    nWin = this.iPitcherWin;
                    nLost = this.iPitcherLost;
                    nSave = this.iPitcherSave;
                }
            }
            this.m_ppszMsg[0] = this.PITCHING_TYPE[nPitType];
            this.m_ppszMsg[1] = (bLeft ? "L" : "R");
            this.m_ppszMsg[2] = this.PITCHER_POSITION_NAME[nPos];
            // number of decimal digits shown for the ERA, fewer for larger values
            int order;
            // ERA is in hundredths, with fewer decimals as it grows: 345 shows "ERA3.45", 1234
            // "ERA12.3", 12345 "ERA123".
            if (nERA >= 10000) {
                order = 0;
            } else if (nERA >= 1000) {
                order = 1;
            } else {
                order = 2;
            }
            int divisor = 10;
            this.strBuffer.setLength(0);
            this.strBuffer.append("ERA").append(nERA / 100);
            if (order > 0) {
                this.strBuffer.append(".");
                for (int i = 0; i < order; ++i) {
                    this.strBuffer.append(nERA / divisor % 10);
                    divisor /= 10;
                }
            }
            this.m_ppszMsg[3] = this.strBuffer.toString();
            this.m_ppszMsg[4] = "Stamina";
            this.m_ppszMsg[5] = "Speed";
            this.m_ppszMsg[6] = "Control";
            this.m_ppszMsg[7] = nWin + "W" + nLost + "L";
            this.m_ppszMsg[8] = nSave + "S";
            this.m_ppszMsg[9] = "$" + this.SetMoneyUnit(nSalary);
            this.drawFrameStringArr(this.menuSprite, 0, 2, 206, this.m_ppszMsg, null, 0, 16777215, 986880);
            this.drawGageInfo(133, 87, nHP);
            this.drawGageInfo(133, 101, nSPD);
            this.drawGageInfo(133, 115, nCTRL);
        }
    }

    void drawGageInfo(final int iX, final int iY, final int iGno) {
        // cases fall through to draw every bar up to the given level
        switch (Math.min(3, iGno)) {
            case 3:
                GVDrawer.fillRect(iX + 9, iY - 6, 2, 8, 16711680);
            case 2:
                GVDrawer.fillRect(iX + 6, iY - 4, 2, 6, 16711680);
            case 1:
                GVDrawer.fillRect(iX + 3, iY - 2, 2, 4, 16711680);
            case 0:
                GVDrawer.fillRect(iX, iY, 2, 2, 16711680);
                break;
            default:
                break;
        }
    }

    void drawFrameString(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStrIdx,
            final int nRRGGBB, final int ffAlign) {
        this.drawFrameString0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, nStrIdx, nRRGGBB,
                ffAlign);
    }

    void drawFrameString0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStrIdx,
            final int nRRGGBB, final int ffAlign) {
        this.drawFrameStringArr0(spr, xPos, yPos, nFid, this.MENU_STR, null, nStrIdx, nRRGGBB, ffAlign);
    }

    void drawFrameStringStr(final GVSprite spr, final int xPos, final int yPos, final int nFid, final String pszMsg,
            final int nRRGGBB, final int ffAlign) {
        this.drawFrameStringStr0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, pszMsg,
                nRRGGBB, ffAlign);
    }

    void drawFrameStringStr0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final String pszMsg,
            final int nRRGGBB, final int ffAlign) {
        final String[] ppszMsgArr = { pszMsg };
        this.drawFrameStringArr0(spr, xPos, yPos, nFid, ppszMsgArr, null, 0, nRRGGBB, ffAlign);
    }

    void drawFrameStringArr(final GVSprite spr, final int xPos, final int yPos, final int nFid, final String[] ppszMsgs,
            final int[] pnListIdx, final int nStrIdx, final int nRRGGBB, final int ffAlign) {
        this.drawFrameStringArr0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, ppszMsgs,
                pnListIdx, nStrIdx, nRRGGBB, ffAlign);
    }

    void drawFrameStringArr0(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final String[] ppszMsgs, final int[] pnListIdx, final int nStrIdx, final int nRRGGBB, final int ffAlign) {
        final int nBox = spr.fd[nFid].aCnt;
        // Each box of frame nFid gets one string, counted from nStrIdx or looked up through
        // pnListIdx; a null string draws nothing but still uses its box.
        final int nFontHeight = FONT_HEIGHT - 1;
        final int[] pnRect = new int[4];
        if (nBox > 0) {
            for (int i = 0; i < nBox; ++i) {
                pnRect[0] = spr.fd[nFid].aX[i];
                pnRect[1] = spr.fd[nFid].aY[i];
                pnRect[2] = spr.fd[nFid].aW[i];
                pnRect[3] = spr.fd[nFid].aH[i];
                int nIdx;
                if (pnListIdx != null) {
                    nIdx = pnListIdx[nStrIdx + i];
                } else {
                    nIdx = nStrIdx + i;
                }
                final int nWidth = (ppszMsgs[nIdx] != null) ? GODrawer.getStringWidth(ppszMsgs[nIdx]) : 1;
                // Alignment bits: 0xF0000 centres and 0xF0 right-aligns horizontally; 0xF00000
                // centres and 0xF000 bottom-aligns vertically. The shift binds after the
                // subtraction, halving the spare space.
                if ((ffAlign & 0xF0000) != 0x0) {
                    pnRect[0] += pnRect[2] - nWidth >> 1;
                } else if ((ffAlign & 0xF0) != 0x0) {
                    pnRect[0] += pnRect[2] - nWidth;
                }
                if ((ffAlign & 0xF00000) != 0x0) {
                    pnRect[1] += pnRect[3] - nFontHeight >> 1;
                } else if ((ffAlign & 0xF000) != 0x0) {
                    pnRect[1] += pnRect[3] - nFontHeight;
                }
                if (ppszMsgs[nIdx] != null) {
                    // In the text-entry states, box 0 of frames 111 and 90 shows the live text
                    // field instead of the string; state 2 wraps its text at width 80.
                    if ((this.iState != 42 && this.iState != 26) || (nFid != 111 && nFid != 90) || nIdx != 0) {
                        if (iState != 2) {
                            GODrawer.drawString(ppszMsgs[nIdx], pnRect[0] + xPos, pnRect[1] + yPos, 15);
                        } else {
                            GODrawer.drawMultiString(ppszMsgs[nIdx], pnRect[0] + xPos, pnRect[1] + yPos, 80, 15);
                        }
                    } else {
                        this.textField.draw(pnRect[0] + xPos, pnRect[1] + yPos - 2, GODrawer.getFontWidth(),
                                GODrawer.getFontHeight(), 15);
                    }
                }
            }
        }
        // The frame's own images are drawn after the text, over it.
        GVSpriteManager.drawFrame0(spr, xPos, yPos, nFid);
    }

    void drawFrameStreamString(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStartIdx,
            final int nRRGGBB, final int nCount, final int nStreamIdx) {
        this.drawFrameStreamStringArr(spr, xPos, yPos, nFid, this.MENU_STR, nStartIdx, nRRGGBB, nCount, nStreamIdx);
    }

    void drawFrameStreamString0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final int nStartIdx,
            final int nRRGGBB, final int nCount, final int nStreamIdx) {
        this.drawFrameStreamStringArr0(spr, xPos, yPos, nFid, this.MENU_STR, nStartIdx, nRRGGBB, nCount, nStreamIdx);
    }

    void drawFrameStreamStringArr(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final String[] ppszMsg, final int nStartIdx, final int nRRGGBB, final int nCount, final int nStreamIdx) {
        this.drawFrameStreamStringArr0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, ppszMsg,
                nStartIdx, nRRGGBB, nCount, nStreamIdx);
    }

    void drawFrameStreamStringArr0(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final String[] ppszMsg, final int nStartIdx, final int nRRGGBB, final int nCount, final int nStreamIdx) {
        final int nBox = spr.fd[nFid].aCnt;
        final int nFontHeight = FONT_HEIGHT;
        final int[] pnRect = new int[4];
        if (nBox > 0) {
            for (int i = 0; i < nBox; ++i) {
                pnRect[0] = spr.fd[nFid].aX[i];
                pnRect[1] = spr.fd[nFid].aY[i];
                pnRect[2] = spr.fd[nFid].aW[i];
                pnRect[3] = spr.fd[nFid].aH[i];
                int nStreamCount;
                // With nStreamIdx -1 every box uses nCount; otherwise only that box does and the
                // rest show their full width. nCount -1 shows every box in full.
                if (nStreamIdx != -1 && i != nStreamIdx) {
                    nStreamCount = pnRect[2];
                } else {
                    nStreamCount = nCount;
                }
                if (nCount == -1) {
                    nStreamCount = pnRect[2];
                }
                // Text is centred on the box horizontally and middled on the font height.
                GODrawer.drawStreamString(ppszMsg[nStartIdx + i], pnRect[0] + xPos + pnRect[2] / 2,
                        pnRect[1] + yPos + (pnRect[3] - nFontHeight) / 2, pnRect[2], nStreamCount, nRRGGBB);
            }
        }
        GVSpriteManager.drawFrame0(spr, xPos, yPos, nFid);
    }

    void drawFrameImage(final GVSprite spr, final int xPos, final int yPos, final int nFid,
            final GVSprite ppImgs, int[] pnImgIdx, final int nStartIdx, final int nSize) {
        this.drawFrameImage0(spr, GameCanvas.iGAME_OFF_X + xPos, GameCanvas.iGAME_OFF_Y + yPos, nFid, ppImgs, pnImgIdx,
                nStartIdx, nSize);
    }

    void drawFrameImage0(final GVSprite spr, final int xPos, final int yPos, final int nFid, final GVSprite ppImgs,
            final int[] pnImgIdx, final int nStartIdx, final int nSize) {
        final int nBox = spr.fd[nFid].aCnt;
        final int[] pnRect = new int[4];
        int nOffset = 0;
        if (nBox > 0) {
            for (int i = 0; i < nBox; ++i) {
                int nImgIdx;
                if (pnImgIdx != null) {
                    nImgIdx = pnImgIdx[nStartIdx + i];
                } else {
                    nImgIdx = nStartIdx + i;
                }
                // -1 leaves a box empty; other images are centred in their box.
                if (nImgIdx == -1) {
                    ++nOffset;
                } else {
                    pnRect[0] = spr.fd[nFid].aX[i];
                    pnRect[1] = spr.fd[nFid].aY[i];
                    pnRect[2] = spr.fd[nFid].aW[i];
                    pnRect[3] = spr.fd[nFid].aH[i];
                    ++nOffset;
                    final int nImgWidth = ppImgs.tongImgW[nImgIdx];
                    final int nImgHeight = ppImgs.tongImgH[nImgIdx];
                    GVSpriteManager.drawImg0(ppImgs, pnRect[0] + xPos + (pnRect[2] - nImgWidth) / 2,
                            pnRect[1] + yPos + (pnRect[3] - nImgHeight) / 2, nImgIdx);
                }
            }
        }
        GVSpriteManager.drawFrame0(spr, xPos, yPos, nFid);
    }

    int GetSelectMenuWidth(final int[] pnImgList, final int nSize) {
        final int nImg = this.GetImageMaxWidth(this.menuSprite, pnImgList, nSize);
        // The shift binds after the additions: (ball width + 2) * 2, room for a ball and gap on
        // each side, so a ball 8 wide gives 20.
        final int nBall = this.menuSprite.tongImgW[77] + 1 + 1 << 1;
        final int nFrame = 14;
        // Total width: widest image, both balls, 14 of frame and 13 more.
        return nImg + nBall + nFrame + 14 - 1;
    }

    int GetSelectMenuHeight(final int[] pnImgList, final int nSize, final int nLineSpace) {
        // Summed image heights and spacing plus 18 of padding.
        return this.GetImageAccumHeight(this.menuSprite, pnImgList, nSize, nLineSpace) + 4 + 4 + 5 + 5;
    }

    int GetImageMinWidth(final GVSprite pImg, final int[] pnImgList, final int nSize) {
        int nImgMinWidth = pImg.tongImgW[pnImgList[0]];
        if (pImg != null && pnImgList != null) {
            for (int i = 1; i < nSize; ++i) {
                nImgMinWidth = Math.min(nImgMinWidth, pImg.tongImgW[pnImgList[i]]);
            }
        } else {
            nImgMinWidth = -1;
        }
        return nImgMinWidth;
    }

    int GetImageMaxWidth(final GVSprite pImg, final int[] pnImgList, final int nSize) {
        int nImgMaxWidth = pImg.tongImgW[pnImgList[0]];
        if (pImg != null && pnImgList != null) {
            for (int i = 1; i < nSize; ++i) {
                nImgMaxWidth = Math.max(nImgMaxWidth, pImg.tongImgW[pnImgList[i]]);
            }
        } else {
            nImgMaxWidth = -1;
        }
        return nImgMaxWidth;
    }

    int GetImageAccumHeight(final GVSprite pImg, final int[] pnImgList, final int nSize, final int nLineSpace) {
        int nHeight = 0;
        // -1 when the sprite or list is null.
        if (pImg != null && pnImgList != null) {
            for (int i = 0; i < nSize; ++i) {
                nHeight += pImg.tongImgH[pnImgList[i]] + nLineSpace;
            }
        } else {
            nHeight = -1;
        }
        return nHeight;
    }

    int GetImageMaxHeight(final GVSprite pImg, final int[] pnImgList, final int nSize) {
        int nHeight = 0;
        if (pImg != null && pnImgList != null) {
            for (int i = 0; i < nSize; ++i) {
                nHeight = Math.max(nHeight, pImg.tongImgH[pnImgList[i]]);
            }
        } else {
            nHeight = -1;
        }
        return nHeight;
    }

    int GetImageAccumWidth(final GVSprite pImg, final int[] pnImgList, final int nSize, final int nImgSpace) {
        int nWidth = 0;
        if (pImg != null && pnImgList != null) {
            for (int i = 0; i < nSize; ++i) {
                nWidth += pImg.tongImgW[pnImgList[i]] + nImgSpace;
            }
        } else {
            nWidth = -1;
        }
        return nWidth;
    }

    public void loadCommonFileData() {
    }

    public void loadPermanetSprite() {
        // Runs only while numberSprite is null, so once numberSprite is loaded later calls do
        // nothing.
        if (GameCanvas.numberSprite == null) {
            GameCanvas.PLAYER_DATA = GVUtil.readFile("playerdata.bbp");
            final byte[] fileBuffer = GVUtil.readFile("data.dat");
            // player names are stored as fixed 10-byte records
            for (int i = 0; i < 172; ++i) {
                GameCanvas.PLAYER_NAME[i] = new String(fileBuffer, i * 10, 10).trim();
            }
            // data.dat layout: 172 names of 10 bytes (1720), then 72 big-endian ints (288 bytes),
            // 161 constant bytes and 729 bytes of menu UI data, ending at 2898.
            int idx = 1720;
            idx = this.setArray(COMMON_CONST, fileBuffer, idx, 72);
            System.arraycopy(fileBuffer, idx, COMMON_CONST_BYTE, 0, 161);
            idx += 161;
            System.arraycopy(fileBuffer, idx, GameCanvas.MENU_UI_DATA, 0, 729);
            System.gc();
            GameCanvas.numberSprite = GVSpriteManager.loadSprFileB("number.pzx");
            GameCanvas.loadingImg = GVUtil.createImage("loading");
            System.gc();
            // Item sprites for both raise types' three slots as worn; empty slots are skipped
            // inside loadItemSprite.
            for (int i = 0; i < 3; ++i) {
                this.loadItemSprite(0, i);
            }
            for (int i = 0; i < 3; ++i) {
                this.loadItemSprite(1, i);
            }
        }
    }


	// 반환값 = 인덱스
	public int setArray(int[] ar, byte[] src, int idx, int len) {
		for (int i = 0; i < len; i++) {
			// Four bytes big-endian into one int: 00 00 01 2C gives 300; idx advances by four per
			// value.
			ar[i] = ((src[idx++] & 0xff) << 24)
					| ((src[idx++] & 0xff) << 16)
					| ((src[idx++] & 0xff) << 8)
					| (src[idx++] & 0xff);
		}
		return idx;
	}
	public int setArray(short[] ar, byte[] src, int idx, int len) {
		for (int i = 0; i < len; i++) {
			// Two bytes big-endian per short; idx advances by two per value.
			ar[i] = (short)(((src[idx++] & 0xff) << 8)
					| (src[idx++] & 0xff));
		}
		return idx;
	}
	public void loadMenuData() {
		// Runs once; a non-null MENU_CONST means the data is already loaded.
		if (MENU_CONST != null) { return; }
		else MENU_CONST = new int[MENU_CONST_LEN]; 
		
		HELP_STR = new String[30];
		MENU_STR = new String[MENU_STR_LEN];
		
		// menu_data.dat holds MENU_CONST_LEN ints, then 30 help lines and MENU_STR_LEN menu lines,
		// each ending in a newline.
		byte[] b = GVUtil.readFile("menu_data.dat");
		int idx = 0;
		idx = setArray(MENU_CONST, b, idx, MENU_CONST_LEN);
		idx = loadStringData(b, HELP_STR, idx, 30);
		idx = loadStringData(b, MENU_STR, idx, MENU_STR_LEN);
		// 버전 번호
		MENU_STR[90] = "v" + GameCanvas.version;
		System.gc();
	}
	/** 스트링 로딩 헬퍼 함수 */
	public int loadStringData(byte[] b, String[] str, int idx, int len) {
		// Cuts newline-terminated strings from idx until len are read and returns the index just
		// past the last newline: bytes A, B, newline, C, newline from 0 give "AB" and "C" and
		// return 5. Bytes decode with the platform default charset.
		int iRet = idx;
		int offset = idx;
		int nStrLen = 0;
		int nCount = 0;
		for (int i = idx; ; i++) {
			if (b[i] == '\n') {
				str[nCount] = new String(b, offset, nStrLen);
				nCount++;
				offset = i + 1;
				iRet += nStrLen + 1;
				nStrLen = 0;
				if (nCount == len) break;
			}
			else {
				nStrLen++;
			}
		}
		return iRet;
	}
	
	int GetWearingItemPrice(int nItem)
	{
		// Price tables of 24 per role: starter from 18, relief from 42, batter from 66; nItem is
		// slot * 8 + level, so a relief pitcher's slot 1 level 2 reads MENU_CONST[18 + 24 + 10].
		int nType= (Settings.iRaiseType==0)? ((Settings.iRaisePosition==0) ? 0 : 24) : 48;
		return MENU_CONST[18 + nType + nItem];
	}

	/** 메뉴 스프라이트 로딩 */
	public void loadMenuSprite() {
		loadMenuData();
		// drawLoading marks progress after each file.
		drawLoading(10);
		if(menuSprite == null){
			menuSprite = GVSpriteManager.loadSprFileB("menu.pzx");
			drawLoading(20);
			subitemSprite = GVSpriteManager.loadSprFileB("subitem.pzx");
			drawLoading(35);
			teamlogoSprite = GVSpriteManager.loadSprFileB("teamlogo.pzx");
			drawLoading(40);
			itemiconSprite = new GVSprite[6];
			drawLoading(55);
			for (int i = 0; i < 6; ++i) {
				itemiconSprite[i] = GVSpriteManager.loadSprFileB("itemicon" + i + ".pzx");
			}
			drawLoading(60);
			int nType = 0;
			// Raised players' sprites use their team's palette, team 0 before registration.
			if(Settings.bHasRaiseMode[1]){
				nType = Settings.iRaiseTeam[1];
				
			}
			GVSpriteManager.setChangePal(nType);
			batterSprite = GVSpriteManager.loadSprFileB("batter_big.pzx");
			drawLoading(75);
			GVSpriteManager.setChangePal(nType);
			brunnerSprite = GVSpriteManager.loadSprFileB("m_runner.pzx");
			drawLoading(80);
			nType = 0;
			if(Settings.bHasRaiseMode[0]){
				nType = Settings.iRaiseTeam[0];
			}
				
			GVSpriteManager.setChangePal(nType);
			pitcherSprite = GVSpriteManager.loadSprFileB("pitcher_small.pzx");
			drawLoading(100);
			GVSpriteManager.setChangePal(nType);
			prunnerSprite = GVSpriteManager.loadSprFileB("m_runner.pzx");
			System.gc();
		}
	}
	
	/** 메뉴 스프라이트 해제 */
	public void clearMenuSprite() {
		// Releases only when loaded; the item icon sprites go too, while the worn item sprites in
		// GameCanvas stay.
		if (menuSprite != null) {
			GVSpriteManager.releaseSprite(menuSprite);
			GVSpriteManager.releaseSprite(subitemSprite);
			GVSpriteManager.releaseSprite(teamlogoSprite);
			GVSpriteManager.releaseSprite(batterSprite);
			GVSpriteManager.releaseSprite(pitcherSprite);
			GVSpriteManager.releaseSprite(brunnerSprite);
			GVSpriteManager.releaseSprite(prunnerSprite);
			for (int i = 0; i < 6; ++i) {
				GVSpriteManager.releaseSprite(itemiconSprite[i]);
			}
			teamlogoSprite = null;
			subitemSprite = null;
			menuSprite = null;
			brunnerSprite = null;
			prunnerSprite = null;
			pitcherSprite = null;
			batterSprite = null;
			itemiconSprite = null;
		}
		System.gc();
	}
	/** 레이즈 모드 아이템 스프라이트 로딩 */
	public void loadItemSprite(int type, int idx) {
		// An empty slot (-1) loads nothing and keeps any sprite already loaded there.
		int nItem = Settings.iRaiseItem[type][idx];
		if (nItem == -1) return;

		// File number and palette per item, 24 per type and 8 per slot; the file is named item,
		// slot, underscore, file number, .pzx, with slot type * 3 + idx, so a batter's slot 2
		// begins item5_.
		int nFileNum = MENU_CONST[type * 24 + 128 + idx * 8 + nItem];
		int nPal = MENU_CONST[type * 24 + 176 + idx * 8 + nItem];
		// The old sprite for the slot is released before the new one loads.
		if (GameCanvas.itemSprite[type * 3 + idx] != null) {
			GVSpriteManager.releaseSprite(GameCanvas.itemSprite[type * 3 + idx]);
			GameCanvas.itemSprite[type * 3 + idx] = null;
		}
		strBuffer.setLength(0);
		strBuffer.append("item");
		strBuffer.append(type * 3 + idx + "_");
		strBuffer.append(nFileNum);
		strBuffer.append(".pzx");
		// A palette of -1 loads without changing the palette.
		if (nPal != -1) {
			GVSpriteManager.setChangePal(nPal);
		}
		GameCanvas.itemSprite[type * 3 + idx] = GVSpriteManager
				.loadSprFileB(strBuffer.toString());
	}
	/** 처음 시작, 레이즈 초기화 */
	public void resetRaiseData(int type) {
		// Defaults for a fresh raise slot: year 1, money and salary 50, morale 100, no items or
		// sub items, name PLAYER; the career totals of the slot's role are cleared.
		Settings.bRaiseLeft[type] = false;
		Settings.bRaiseDidEvent[type] = false;
		Settings.bHasRaiseMode[type] = false;
		Settings.iRaiseYear[type] = 1;
		iRaiseGamePoint = 0;
		Settings.iRaiseGameNb[type] = 0;
		Settings.iRaiseFame[type] = 0;
		Settings.iRaiseSalary[type] = 50;
		Settings.iRaiseMoney[type] = 50;
		Settings.iRaiseMorale[type] = 100;
		Settings.iRaiseTeam[type] = 0;
		Settings.iRaiseIdx[type] = 300;// 초기값 300
		Settings.iRaiseOrder[type] = 0;
		for (int i = 0; i < 3; ++i) {
			Settings.iRaiseAbil[type][i] = 0;
			Settings.iRaiseItem[type][i] = -1;
		}
		for (int i = 0; i < 7; ++i) {
			Settings.bRaiseSubItem[type][i] = false;
		}
		Settings.sRaiseName[type] = "PLAYER";
		if (type == 0) {
			Settings.iRaisePosition = 0;
			Settings.iRaiseEr = 0;
			Settings.iRaiseOuts = 0;
			Settings.iRaiseSave = 0;
			Settings.iRaiseLose = 0;
			Settings.iRaiseWin = 0;
			Settings.bRaiseUnder = false;
		} else {
			Settings.iRaiseRBI = 0;
			Settings.iRaiseHit = 0;
			Settings.iRaiseAtBat = 0;
			Settings.iRaiseHr = 0;
			Settings.bRaiseSlugger = false;
		}
	}
	/** 레이즈 모드 스탯 반환 */
	public int getRaiseStat(int type, int idx, boolean bItemApply, boolean bMoraleApply) 
	{
		// Zero until the slot is registered. Items add COMMON_CONST[(0 or 24) + idx * 8 + item];
		// low morale then scales the sum: 30 or below halves it, 31..40 takes 80%. E.g. 200 + 30
		// at morale 35 gives 230 * 8 / 10 = 184.
		int iRet = 0;
		
		if(Settings.bHasRaiseMode[type] == true){
			iRet = Settings.iRaiseAbil[type][idx];
			if( bItemApply == true ){
				if(Settings.iRaiseItem[type][idx] != -1){
					iRet += COMMON_CONST[ (type == 0 ? 0 : 24) + (idx * 8) + Settings.iRaiseItem[type][idx]];
				}
			}
			if( bMoraleApply == true ){
				if(Settings.iRaiseMorale[type] <= 30 ){
					iRet = iRet / 2;
				}else if(Settings.iRaiseMorale[type] <= 40 ){
					iRet = iRet * 8/10;
				}
			}
		}
		return iRet;
	}
	
	/** 시즌 모드 초기화 */
	public void resetSeasonData() {
		// Clears the whole season, identity trade table included, draws new AI trade timings, and
		// marks the season game ended and season mode absent.
		Settings.iPostGameNb = 0;
		Settings.iPennantGameNb = 0;
		Settings.iPostLose = 0;
		Settings.iPostWin = 0;
		iPennantLose = 0;
		iPennantWin = 0;
		Settings.iSeasonTeamSeq = 0;
		Settings.iSeasonTeam = 0;
		iPreSeasonState = 0;
		Settings.iSeasonState = 0;
		Settings.iSeasonMoney = 0;
		iSeasonFame = 0;
		Settings.iSeasonMorale = 100;
		Settings.bSeasonDidAllStar = false;
		Settings.bSeasonDidEvent = false;
		
		for(int i=0; i<Settings.iTeamRecord.length; i++)
		{
			Settings.iTeamRecord[i] = 0;
		}
		for(int i=0; i<Settings.TRADE_DATA.length; i++)
		{
			Settings.TRADE_DATA[i] = (byte)i;
		}
		for (int i = 0; i < Settings.TEAM_DATA.length; ++i) {
			Settings.TEAM_DATA[i] = 0;
			Settings.PRE_TEAM_DATA[i] = 0;
		}
		// Two different seeds; timings are seed * 4 + 12, so seed 3 is game 24. Half the time only
		// the first timing is used and the second is -1.
		int seed1 = GVUtil.getAbsRanNb(6);
		int seed2 = 0;
		while(true){
			seed2 = GVUtil.getAbsRanNb(6);
			if(seed1 != seed2){
				break;
			}
		}
		if(GVUtil.getAbsRanNb(100) < 50){
			Settings.iAITradeTiming[0] = (seed1 * 4) + 12;
			Settings.iAITradeTiming[1] = (seed2 * 4) + 12;
		}else{
			Settings.iAITradeTiming[0] = (seed1 * 4) + 12;
			Settings.iAITradeTiming[1] = -1;
		}

		Settings.bAIDidTrade[0] = Settings.bAIDidTrade[1] = false;
		Settings.bGameEnd[1] = true;
		Settings.bHasSeasonMode = false;
	}
	/** 연도 바뀔 때, 시즌 초기화 */
	public void resetSeasonYear() {
		// New season year: records, stats and trade timings reset as in resetSeasonData, while the
		// team, money and trade table are kept.
		Settings.iPostGameNb = 0;
		Settings.iPennantGameNb = 0;
		Settings.iPostLose = 0;
		Settings.iPostWin = 0;
		iPennantLose = 0;
		iPennantWin = 0;
		Settings.iSeasonTeamSeq = 0;
		iPreSeasonState = 0;
		Settings.iSeasonState = 0;
		Settings.iSeasonMorale = 100;
		Settings.bSeasonDidAllStar = false;
		Settings.bSeasonDidEvent = false;
		
		for(int i=0; i<Settings.iTeamRecord.length; i++)
		{
			Settings.iTeamRecord[i] = 0;
		}
		for (int i = 0; i < Settings.TEAM_DATA.length; ++i) {
			Settings.TEAM_DATA[i] = 0;
			Settings.PRE_TEAM_DATA[i] = 0;
		}
		int seed1 = GVUtil.getAbsRanNb(6);
		int seed2 = 0;
		while(true){
			seed2 = GVUtil.getAbsRanNb(6);
			if(seed1 != seed2){
				break;
			}
		}
		if(GVUtil.getAbsRanNb(100) < 50){
			Settings.iAITradeTiming[0] = (seed1 * 4) + 12;
			Settings.iAITradeTiming[1] = (seed2 * 4) + 12;
		}else{
			Settings.iAITradeTiming[0] = (seed1 * 4) + 12;
			Settings.iAITradeTiming[1] = -1;
		}
		Settings.bAIDidTrade[0] = Settings.bAIDidTrade[1] = false;
	}
	
	/** 시즌 랭킹을 반환 */
	public int getSeasonTeamRanking(int team) {
		// 1-based rank from Settings.iSeasonRanking; a team not in the table reads as rank 1.
		int iRet = 0;
		for (int i = 0; i < 8; ++i) {
			if (Settings.iSeasonRanking[i] == team) {
				iRet = i;
				break;
			}
		}
		return iRet + 1;
	}
	/** 시즌 다음 상대 팀 구하기 */
	public void seasonNextTeam(int seasonState) {
		int i;
		if (seasonState == 0) {
			// Game 17 of the pennant is the all-star game (team 8) if not yet played; otherwise
			// the opponent is own + (games % 7) + 1 modulo 8, e.g. own 5 at game 10 gives (5 + 4)
			// % 8 = 1. For a non-negative count the offset is 1..7, never the own team.
			if (Settings.bSeasonDidAllStar != true && Settings.iPennantGameNb == 17) {
				Settings.iTeam[0] = Settings.iSeasonTeam;
				Settings.iTeam[1] = 8;
				Settings.bAllStarMatch = true;
			}else {
				i = (Settings.iPennantGameNb % 7) + 1;
				Settings.iTeam[0] = Settings.iSeasonTeam;
				Settings.iTeam[1] = (Settings.iSeasonTeam + i) % 8;
			}
		}  
		else if (seasonState > 0) {
			// In the post-season the opponent is the highest-numbered remaining entry that is not
			// the own team.
			for (i = 3; i >= 0; --i) {
				if ((Settings.iPostTeam[i][1] == 0)
						&& (Settings.iPostTeam[i][0] != Settings.iTeam[0])) 
				{
					Settings.iTeam[1] = Settings.iPostTeam[i][0];
					break;
				}
			}
		}
	}
	/** 팀 랭킹 설정 */
	public void setTeamRanking() {
		// Pairs of wins and team number, sorted by wins from most to fewest, first by bubble
		// passes then by an exchange pass; the team numbers become the ranking.
		int[][] teamRecord = new int[8][2];

		for (int i = 0; i < 8; ++i) {
			teamRecord[i][0] = Settings.iTeamRecord[i];
			teamRecord[i][1] = i;
		}

		boolean bigEnd = true;
		for (int i = 0; i < 8; ++i) {
			if ((!bigEnd) || (i == 0)) {
				bigEnd = true;
				int j = 0, temp = 0;
				while (true) {
					if (teamRecord[j][0] < teamRecord[(j + 1)][0]) {
						bigEnd = false;
						temp = teamRecord[j][0];
						teamRecord[j][0] = teamRecord[(j + 1)][0];

						teamRecord[(j + 1)][0] = temp;
						temp = teamRecord[j][1];
						teamRecord[j][1] = teamRecord[(j + 1)][1];

						teamRecord[(j + 1)][1] = temp;
					}
					++j;
					if (j >= 7) {
						break;
					}
				}
			}
		}
		for (int i = 0; i < 8; ++i) {
			for (int j = i + 1; j < 8; ++j) {
				if (teamRecord[i][0] < teamRecord[j][0]) {
					int temp = teamRecord[i][0];
					teamRecord[i][0] = teamRecord[j][0];
					teamRecord[j][0] = temp;
					temp = teamRecord[i][1];
					teamRecord[i][1] = teamRecord[j][1];
					teamRecord[j][1] = temp;
				}
			}
		}
		for (int i = 0; i < 8; ++i) {
			Settings.iSeasonRanking[i] = teamRecord[i][1];
		}
	}
	/** 시즌에서 다른 팀 능력,  */
	public void createTeamAbility() {
		Random rand = new Random(System.currentTimeMillis());
		// A sequence number taken modulo 9000 from a time-seeded Random.
		Settings.iSeasonTeamSeq = Math.abs(rand.nextInt()) % 9000;
	}
	
	int GetSubItemPrice( int nItem )
	{
		// Sub item prices from MENU_CONST[90]; state 31 passes 4 or 7 onward for training items,
		// by raise type.
		return MENU_CONST[90 + nItem];
	}
	public int getTeamData(int player, int idx, int data)
	{
		int iRet = -1;
		
		// Only pitcher orders 0..6 and batter orders 0..12 are read; anything else returns -1.
		if(player == 0 && idx>=0 && idx <= 6)
		{
			int tempIdx = idx*TEAM_DATA_PITCHER_UNIT + TEAM_DATA_PITCHER_IDX;
			switch(data)
			{
				case 0: iRet = (Settings.TEAM_DATA[tempIdx+0]&0xff); break;
				case 1: iRet = (Settings.TEAM_DATA[tempIdx+1]&0xff); break;
				case 2: iRet = (Settings.TEAM_DATA[tempIdx+2]&0xff); break;
				// Counts of up to 14 bits are stored as two 7-bit bytes, high first: bytes 2 and 5
				// give 2 << 7 | 5 = 261.
				case 3: iRet = (((Settings.TEAM_DATA[tempIdx+3]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+4]&0xff)); break;
				case 4: iRet = (((Settings.TEAM_DATA[tempIdx+5]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+6]&0xff)); break;
				case 5: 
					{
						// ERA and AVR are computed from the stored outs and earned runs, or
						// at-bats and hits.
						int nOuts = (((Settings.TEAM_DATA[tempIdx+3]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+4]&0xff));
						int nEr = (((Settings.TEAM_DATA[tempIdx+5]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+6]&0xff));
						iRet = getEra( nEr, nOuts);
					}
					break;
			}	
		}
		else if(player == 1 && idx>=0 && idx <= 12)
		{
			int tempIdx = idx*TEAM_DATA_BATTER_UNIT + TEAM_DATA_BATTER_IDX;
			switch(data)
			{
			case 6: iRet = (((Settings.TEAM_DATA[tempIdx+0]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+1]&0xff)); break;
			case 7: iRet = (((Settings.TEAM_DATA[tempIdx+2]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+3]&0xff)); break;
			case 8: iRet = (((Settings.TEAM_DATA[tempIdx+4]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+5]&0xff)); break;
			case 9: iRet = (((Settings.TEAM_DATA[tempIdx+6]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+7]&0xff)); break;
				
			case 10: 
				{
					int nAb = (((Settings.TEAM_DATA[tempIdx+0]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+1]&0xff));
					int nHit = (((Settings.TEAM_DATA[tempIdx+2]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+3]&0xff));
					iRet = getAvr(nHit, nAb);
				}
				break;
			}	
		}

		return iRet;
	}
	public void setTeamData(int player, int idx, int data, int value)
	{
		if(player == 0 && idx>=0 && idx <= 6)
		{
			int tempIdx = idx*TEAM_DATA_PITCHER_UNIT + TEAM_DATA_PITCHER_IDX;
			switch(data)
			{
			    // Each byte keeps 7 bits; two-byte values split as value >> 7 and value & 0x7f, so
			    // only the low 14 bits are kept.
			    case 0: Settings.TEAM_DATA[tempIdx+0] = (byte)(value&0x7f); break;
			    case 1: Settings.TEAM_DATA[tempIdx+1] = (byte)(value&0x7f); break;
			    case 2: Settings.TEAM_DATA[tempIdx+2] = (byte)(value&0x7f); break;
			    case 3: Settings.TEAM_DATA[tempIdx+3] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+4] = (byte)(value&0x7f); break;
			    case 4: Settings.TEAM_DATA[tempIdx+5] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+6] = (byte)(value&0x7f); break;
			}
		}
		else if(player == 1 && idx>=0 && idx <= 12)
		{
			int tempIdx = idx*TEAM_DATA_BATTER_UNIT + TEAM_DATA_BATTER_IDX;
			switch(data)
			{
			    case 6: Settings.TEAM_DATA[tempIdx+0] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+1] = (byte)(value&0x7f); break;
			    case 7: Settings.TEAM_DATA[tempIdx+2] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+3] = (byte)(value&0x7f); break;
			    case 8: Settings.TEAM_DATA[tempIdx+4] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+5] = (byte)(value&0x7f); break;
			    case 9: Settings.TEAM_DATA[tempIdx+6] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+7] = (byte)(value&0x7f); break;
			}
		}		
	}

	
	
	
	
	
	
	
	
	public void resetTeamData( int nState, int iSelectPos )
	{
		// Clears one record in both TEAM_DATA and PRE_TEAM_DATA: nState 0 a pitcher (7 bytes from
		// 0), otherwise a batter (8 bytes from 49), so batter 2 is bytes 65..72.
		int iLen = nState==0?TEAM_DATA_PITCHER_UNIT:TEAM_DATA_BATTER_UNIT;
		int iStartPos = nState==0?TEAM_DATA_PITCHER_IDX:TEAM_DATA_BATTER_IDX;
		
		for ( int i = iLen*iSelectPos+iStartPos; i<iLen*iSelectPos+iStartPos+iLen; i++ )
		{
			Settings.PRE_TEAM_DATA [i] = Settings.TEAM_DATA[i]= 0x00;
		}
	}
	
	public int getTradeIdx( int idx )
	{
		int targetIdx = -1;
		
		if ( idx < 0 ) return targetIdx;
		
		// Player index to TRADE_DATA slot. Batters 0..103 are 13 per team and orders 0..8 map to
		// nine slots per team (15, team 1 order 2, gives 15 - 4 = 11); orders 9..12, super batters
		// 104..109 and indices from 166 have no slot (-1); pitchers 110..165 map to 72..127.
		if ( idx < 104 ) {
			
			if ( idx%13 > 8 ) {
				return targetIdx;
			}
			targetIdx = idx - idx/13*4;
			
		}else if ( idx < 110 ) {
			return targetIdx;
			
		}else if ( idx < 166 ){
			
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
		
		// Inverse of getTradeIdx: slots 0..71 add 4 per team of nine (11 gives 15), slots 72..127
		// add 38; anything else is -1.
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
		// Swaps the occupants of two slots; always returns true.
		int tmp = Settings.TRADE_DATA[from];		
		Settings.TRADE_DATA[from] = Settings.TRADE_DATA[to];		
		Settings.TRADE_DATA[to] = (byte)tmp;		
		
		return true;		
	}
	public int getPitcherIdx(int seat, int pitcherIdx, boolean bNeedTransToOrder)
	{
		boolean bAllStarTeam =  Settings.iTeam[seat]>=8?true:false;
		int idx = -1;
		
		// Pitcher 7 is the picked super pitcher, 166 + choice; the all-star team reads a table
		// from COMMON_CONST[61]; otherwise the index is the team's order, mapped through the trade
		// table when bNeedTransToOrder is set.
		if ( pitcherIdx == 7 )
		{			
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
				idx = getRealIdx( Settings.TRADE_DATA[getTradeIdx(Settings.iTeam[seat]*PITCHER_UNIT+PITCHER_IDX+pitcherIdx)] );
			}
			else
			{
				idx = Settings.iTeam[seat]*PITCHER_UNIT+PITCHER_IDX+pitcherIdx;
			}
		}
		
		return idx;
	}
	
	
	//team idx, batting order , need check order or not, need search change table yet, 
	public int getBatterIdx( int seat, int battingOrder, boolean bNeedTransToOrder, boolean bNeedCheckTrade )
	{
		int idx = -1;
		boolean bAllStarTeam = Settings.iTeam[seat]>=8?true:false;
		
		int ichangeIndex = -1;
		int iorder = -1;
		
		
		
		// Orders 9 and up: 13 and above is the super batter, 9..12 the change batters.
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
				idx = BATTER_IDX+Settings.iTeam[seat]*BATTER_UNIT+battingOrder;	
			}
			
		}
		else
		{				
			
			if (bNeedCheckTrade)
			{			
				// iBatterChangeLog holds five 4-bit entries, each a replaced order plus 1; the
				// first entry i matching the order means change batter i, and entry 4 the super
				// batter. E.g. a log of 0x30 has entry 1 = 3, so order 2 is batted by change
				// batter 1, index team * 13 + 10.
				for( int i = 0; i < 5; i++ )
				{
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
					idx = BATTER_IDX+Settings.iTeam[seat]*BATTER_UNIT+9+ichangeIndex; //startting at index9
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
						idx = getRealIdx( Settings.TRADE_DATA[getTradeIdx(BATTER_IDX+Settings.iTeam[seat]*BATTER_UNIT+battingOrder)] );
					}
					else
					{							
						idx = BATTER_IDX+Settings.iTeam[seat]*BATTER_UNIT+battingOrder;	
					}	
				}
			}
		}
		
		return idx;
	}

	
	public int continueGame(int gametype)
	{

		// Game type codes: 0 normal, 1 season, 2 and 3 the pitcher and batter raise modes.
		if (gametype == 0 || gametype == 1)
		{
			Settings.iGameType = gametype; 
		}
		else
		{
			
			Settings.iGameType = 2;
			Settings.iRaiseType = (gametype==2)?0:1;
		}
		
		// The result is the menu state to enter, or 83 or 84, which the callers treat as resuming
		// a game.
		int nextState = 8;
		
		if(gametype == 0)
		{
			iTeamNb = 9;
			Settings.loadGameData( 12, Settings.iGameType );
			// A normal game with an unfinished match resumes it (84); otherwise team select.
			if( Settings.bGameEnd[ Settings.iGameType ] )
				nextState = 8;
			else
				nextState = 84;
		}
		else if( gametype == 1 )
		{
			iTeamNb = 8;
			Settings.loadGameData( 14, Settings.iGameType );
			if (!Settings.bHasSeasonMode)
			{
				resetSeasonData();
				nextState = 8;
			}	
			else if(!Settings.bGameEnd[Settings.iGameType])
			{				
				nextState = 84;
			}
			else
			{
				// Season with no match in progress: every fourth pennant game shows the season
				// menu, other games the ranking; a finished season (state 4 or 5) starts a new
				// year; the post-season shows its bracket before the first game and the matchup
				// after.
				if( Settings.iSeasonState == 0 )
				{
					if( Settings.iPennantGameNb%4 == 0 )
					{
						iSelectedSeasonMenu = 0;
						nextState =  17;
					}
					else
					{
						nextState= 12;
					}
				}
				else if (Settings.iSeasonState == 3 && Settings.iPostGameNb == 0)
				{
					iSelectedSeasonMenu = 0;
					nextState =  17;
				}
				else if( Settings.iSeasonState == 5 || Settings.iSeasonState==4 )
				{
					resetSeasonYear();		
					Settings.saveGameData(10, -1);
					iSelectedSeasonMenu = 0;
					nextState =  17;
				}
				else
				{
					if(Settings.iPostGameNb == 0)
						nextState = 14;
					else
						nextState = 13;
				}
			}
		}
		else
		{
			iTeamNb = 8;
			Settings.loadGameData( 4, Settings.iRaiseType );
			if( Settings.bHasRaiseMode[ Settings.iRaiseType ] )
			{
				
				// The final year follows fame as in processKey state 30; at 35 games the ending or
				// contract follows, every fourth game count the raise menu, otherwise the next
				// game (83).
				if( Settings.iRaiseYear[ Settings.iRaiseType ]<=10 && Settings.iRaiseFame[Settings.iRaiseType]<600 )
					iRaiseEndingYear = 10;
				else if(Settings.iRaiseYear[ Settings.iRaiseType ]<=13 && Settings.iRaiseFame[Settings.iRaiseType]<900 )
					iRaiseEndingYear = 13;
				else
					iRaiseEndingYear = 16;
		
				if( Settings.iRaiseYear[ Settings.iRaiseType ]>=iRaiseEndingYear && Settings.iRaiseGameNb[ Settings.iRaiseType ] >= 35 )
					nextState = 3;
				else if( Settings.iRaiseGameNb[ Settings.iRaiseType ] >= 35 )
					nextState = 2;
				else if( Settings.iRaiseGameNb[ Settings.iRaiseType ]%4 == 0 )
				{
					iRaiseMenuFrameNb = 43;
					iSelectedRaiseMenu = 0;
					nextState = 25;
				}
				else	
					nextState = 83;
			}
			else
			{
				resetRaiseData(Settings.iRaiseType);
				nextState = 8;
			}
		}
		
		// Team select starts from the first team with the wheel at rest.
		if (nextState == 8)
		{
			iSelectedTeam = 0;
			m_bParam1 = false;
			
			m_nTeamSltAniCount = 0;
			m_nTeamSltAngle = 0;
		}
		
		return  nextState;
	}
	
	public void setPlayer( int idx )
	{
		int d = -1;
		int data = 0;
		
		if( idx < 110 )
		{
			d = PDATA_BATTER + (idx-BATTER_IDX)*4;
			// Batter record, little-endian: bit 0 super, bit 1 left, bits 2..10 average, 11..17
			// HR, 18..24 RBI, 25..26 speed, 27..31 salary.
			data = ((GameCanvas.PLAYER_DATA[d+3] & 0xFF) << 24) | ((GameCanvas.PLAYER_DATA[d+2] & 0xFF) << 16) |
					((GameCanvas.PLAYER_DATA[d+1] & 0xFF) << 8) | (GameCanvas.PLAYER_DATA[d+0] & 0xFF); 
			// A raised batter takes hand, figures and name from the raise data, keeping only the
			// salary of the record it occupies.
			bRaiseBatter = (idx == Settings.iRaiseIdx[1]);
			if ( bRaiseBatter )
			{
				bBatterSuper = false;
				bBatterLeft = Settings.bRaiseLeft[1];
				iBatterAvr = getAvr( Settings.iRaiseHit, Settings.iRaiseAtBat );
				iBatterHr = Settings.iRaiseHr;
				iBatterRbi = Settings.iRaiseRBI;
				iBatterSpd = Math.min( 5, getRaiseStat( 1, 2, true, true )/150 );
				iBatterSal = (data >> 27) & 0x01F;
				sBatterName = Settings.sRaiseName[1];	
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
				
				// Super batters 104, 108 and 109 get hitting type 0, 105 and 106 type 1, and 107
				// one at random.
				if( bBatterSuper )
				{
					// hitting type of each super batter
					switch( idx-104 ) 
					{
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
						iSBatterType = GVUtil.getAbsRanNb(100) < 50?0:1;
						break;
				
					}
				}
			}
			
		}
		else														
		{
			d = PDATA_PITCHER+(idx-PITCHER_IDX)*6;
			
			int data1 = ((GameCanvas.PLAYER_DATA[d+3] & 0xFF) << 24) | ((GameCanvas.PLAYER_DATA[d+2] & 0xFF) << 16) |
					((GameCanvas.PLAYER_DATA[d+1] & 0xFF) << 8) | (GameCanvas.PLAYER_DATA[d+0] & 0xFF);
			// Pitcher record: four bytes little-endian (bit 0 super, 1 left, 2 underhand, 3..11
			// ERA, 12..16 wins, 17..20 losses, 21..25 saves, 26..27 stamina, 28..29 speed, 30..31
			// control), then two bytes with ball types in the low byte and salary in bits 8..12.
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
				iPitcherHp = Math.min( 3, Math.max(0, (getRaiseStat( 0, 2, true, true )-100)/130) );
				iPitcherSpd = Math.min( 5, getRaiseStat( 0, 1, true, true )/150 );
				iPitcherCtr = Math.min( 5, getRaiseStat( 0, 0, true, true )/150 );
				iPitcherBallType = data2 & 0xFF;
				iPitcherSal = (data2>>8) & 0x1F;
				// Pitch limits: a raised pitcher gets 30 + stamina / 10 plus a random offset,
				// others 40 + 13 per stamina level plus an offset, e.g. level 2 around 66.
				iPitcherLimit = 30 + getRaiseStat( 0, 2, true, true )/10 + GVUtil.getRanNb(-4,4);
				sPitcherName = Settings.sRaiseName[0];
			}
			else
			{			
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
	
		// Clears score, innings, and pitcher and batter logs for a new match; the AI's aces are
		// redrawn until they differ from the player's picks.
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
			// A raised starting pitcher starts for the player; otherwise starters are random. The
			// change log starts with the starter's bit set, so starter 2 gives 0x04.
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
			// Season games cycle stadium and batting side with the game count.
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
		
		// Stadium 3 has its own time zone; other stadiums follow the hour: 6..16 gives 0, 17..20
		// gives 1, otherwise 2.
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
			// Season matches start from the saved season stats.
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
			// A raise game's opponent cycles with the game count: team 0 at game 9 plays (0 + 2 +
			// 1) % 8 = 3.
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
		return(v<0)?-1:1;
	}
	
	public int getAvr( int hit, int ab )
	{
		int iRet = 0;
		// Batting average in thousandths, rounded on the next digit: 1 hit in 3 is 333, 2 in 3 is
		// 667 since 6666 ends in 6; no at-bats give 0.
		if (ab != 0) 
		{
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
		// ERA in hundredths over nine innings of three outs, rounded on the next digit: 5 earned
		// runs in 27 outs give 500, shown as 5.00; no outs give 0.
		if( out!=0 )
		{
			if( ((27000*er/out)%10) >= 5 )
				iRet = (2700*er/out) + 1;
			else
				iRet = (2700*er/out);
		}
		return iRet;
	}
	
	String MakePitcherERA(int nERA)
	{
	

		String sEra = "ERA ";
		
		int nLen = 0;  

		// Same formatting as drawPlayerInfo, with a space after ERA.
		if(nERA >= 10000)
		{
			nLen = 0;		
		}
		else if (nERA >= 1000) 
		{
			nLen = 1; 
		}
		else
		{			
			nLen = 2;
		}

		sEra= sEra+((nERA / 100));

		if (nLen > 0)
		{
			sEra = sEra+".";
		
			int n_Div = 10;

			for (int i = 0; i  < nLen; i++)
			{			
				sEra = sEra+(nERA / n_Div)%10;
				n_Div/=10;
			}
		}

		return sEra;
	}
	








    // 로딩중임을 알림. [loading...]
    public void loadingOn( int loadingType ) { loadingOn( loadingType, false ); }
    public void loadingOn( int loadingType, boolean backDraw )
        {
        // Loading disables keys; type 0 shows LOADING and starts the canvas's loading pass, type 1
        // shows CONNECTING and posts the leaderboard request.
        bLoadingOn = true;
        GameCanvas.bKeyEnabled = false;                // Disable the key.
        iLoadingPerc = 0;
        switch( loadingType )
            {
            case 0 :                        // On loading.
                sLoadingStr = "LOADING";
                // -2 delays the new state's setup: once loading ends processData counts -2 and -1,
                // then runs the setup at 0, and draw waits until the count is positive.
                iStateCount = -2;   
                canvas.startLoading();
                break;

            case 1 :                        // On connecting.
                sLoadingStr = "CONNECTING";
                canvas.postRanking( leaderboard );
                break;                
            }
        drawLoading( iLoadingPerc );
        }

    // 로딩이 종료됨. [loading...]
    public void loadingOff() 
        {
        bLoadingOn = false; 
        GameCanvas.bKeyEnabled = true;                // Enable the key.
        }

    // 로딩바를 그린다. [loading...]
    public static void drawLoading( int per )
        {
        if( bLoadingOn )
            {
            iLoadingPerc = per; 
            // The bar is 114 pixels wide at 100%, so 50 gives 57; it is only updated while loading
            // is on.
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
            // Coming back from a game, the stored states resume the menu: iState is set directly,
            // without endProcess or startProcess, and the next state is queued. Otherwise the
            // title sprite loads and the sound prompt is queued.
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
        catch( RuntimeException re ) { GameCanvas.setException( re.toString() ); }
        }

    // Load RPF resources.
    @Override
    public void load()
        {
        try
            {
            stopSound();
            // Loads the menu sprites; loading is ended even when this fails, and the exception is
            // reported.
            loadMenuSprite();
        
            drawLoading( 100 );
            System.gc();

            loadingOff();                           // 로딩바 제거 
            }
        catch( RuntimeException re ) { loadingOff(); GameCanvas.setException( re.toString() ); }
        }

    // Release RPF resources.
    @Override
    void releaseRes()
        {
        clearMenuSprite();
        }

    public void initAni()
        {
        // Resets the event animation counters so drawEventAni starts from its first frame.
        event_ani_val = 0;
        event_ani_spd = 0;
        event_ani_idx = 0;
        }

    // Draw the era.
    public void drawEra( int x, int y, int era, int nfontKind, int col, int anchor )
        {
        int nLen;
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
                for( int i = 0, n = 10; i < nLen; i++, n /= 10 )
                    strBuffer.append( (era / n) % 10 );
                }
            GODrawer.drawString( strBuffer.toString(), x, y, anchor );
            }
        else
            {
            int fontW = GameCanvas.numberSprite.tongImgW[nfontKind], 
                fontH = GameCanvas.numberSprite.tongImgH[nfontKind];

            // With the number sprite the integer part moves right one digit for each decimal not
            // drawn, keeping the point in a fixed place; the point is a one-pixel dot.
            x += ( 3 - nLen - 1 ) * ( fontW + 1 );
            int pointX = x + fontW + 1;

            drawNumber0( x, y, 1, era / 100, -1, nfontKind );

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
            // ".287" below 1000, otherwise "1.00"; drawn only when nfontKind is negative.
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

        // Copies up to ten of frame nFid's boxes into m_pnFrmCollArea.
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
            // Icon index from the list or counting from nStart; values below 0 or from 48 up skip
            // the box. Index i is image i % 8 of itemiconSprite[i / 8].
            mt_img_idx = pnItemList != null ? pnItemList[ nStart + i ] : nStart + i;
            if( mt_img_idx < 0 || mt_img_idx >= 48 ) continue;

            nItemImgW = itemiconSprite[mt_img_idx / 8].tongImgW[mt_img_idx % 8];
            nItemImgH = itemiconSprite[mt_img_idx / 8].tongImgH[mt_img_idx % 8];
            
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
        // nItemDraw above 1 previews iItemIdx in slot nItemDraw - 2 in place of the worn item.
        if( nItemDraw > 1 )
            pnItem[nItemDraw - 2] = iItemIdx;

        // Each worn slot draws the sprite loaded for that slot over the same frame.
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
 
        // ITEM_DRAW 0 draws the body only.
        if( ITEM_DRAW == 0 ) return;
    
        if( Settings.iRaiseItem[1][0] != -1 )
            drawItemHelmet( Settings.iRaiseItem[1][0], iX, iY, iFrameIdx );
        if( Settings.iRaiseItem[1][1] != -1 )
            drawItemBat( Settings.iRaiseItem[1][1], iX, iY, iFrameIdx );
        if( Settings.iRaiseItem[1][2] != -1 )
            drawItemShoes_B( Settings.iRaiseItem[1][2], iX, iY, iFrameIdx );
        }
    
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
        // Form strings: 3 the name, 4 the batting order 1..9 or pitcher role, 5 the hand.
        Settings.m_ppszListMsg[3] = Settings.sRaiseName[Settings.iRaiseType];
        Settings.m_ppszListMsg[5] = LEFT_RIGHT_NAME[ Settings.bRaiseLeft[Settings.iRaiseType] ? 1 : 0 ];
        if( Settings.iRaiseType == 1 )
            Settings.m_ppszListMsg[4] = "" + ( Settings.iRaiseOrder[Settings.iRaiseType] + 1 );
        else
            Settings.m_ppszListMsg[4] = PITCHER_POSITION_NAME[Settings.iRaisePosition];
        }

    /**
     * Messages 0..5 describe ace pitchers 166..171 and 6..11 ace batters 104..109.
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

        strBuffer.setLength( 0 );
        // Figures from the raise data for the raised pitcher, from the season record for the
        // user's own non-ace pitchers in a season, otherwise from the player data.
        if( nIdx == Settings.iRaiseIdx[0] )
            {
            iEr     = getEra( Settings.iRaiseEr, Settings.iRaiseOuts );
            iWin    = Settings.iRaiseWin;
            iLose   = Settings.iRaiseLose;
            iSave   = Settings.iRaiseSave;
            }
        else if( bUser && Settings.iGameType == 1 && nIdx < 166 )
            {
            iEr     = getTeamData( 0, pitcherOrder, 5/*NORMAL_ERA*/ );
            iWin    = getTeamData( 0, pitcherOrder, 0/*NORMAL_WIN*/ );
            iLose   = getTeamData( 0, pitcherOrder, 1/*NORMAL_LOSE*/ );
            iSave   = getTeamData( 0, pitcherOrder, 2/*NORMAL_SAVE*/ );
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
        // ERA in hundredths with fewer decimals as it grows, so 345 gives "ERA 3.45" before the
        // win, loss and save counts.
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

        strBuffer.setLength( 0 );
        // Batter indices 104..109 are aces and never use team data. The average is appended after
        // "AVR 0." in three digits, so 287 reads "AVR 0.287" and 45 "AVR 0.045".
        if( nIdx == Settings.iRaiseIdx[1] )
            {
            iAvr = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);
            if( iAvr < 1000 )
                strBuffer.append( "AVR 0." ).append( iAvr / 100 ).append( iAvr / 10 % 10 ).append( iAvr % 10 ).
                    append( ", HR " ).append( Settings.iRaiseHr ).append( ", RBI " ).append( Settings.iRaiseRBI );
            else
                strBuffer.append( "AVR 1.00, HR " ).append( Settings.iRaiseHr ).append( ", RBI " ).append( Settings.iRaiseRBI );
            }
        else if( bUser && Settings.iGameType == 1 && ( nIdx < 104 || nIdx >= 110 ) )
            {
            iAvr    = getTeamData( 1, order, 10/*NORMAL_AVERAGE*/ );
            iHR     = getTeamData( 1, order, 9/*NORMAL_HR*/ );
            iRBI    = getTeamData( 1, order, 8/*NORMAL_RBI*/ );
            if( iAvr < 1000 )
                strBuffer.append( "AVR 0." ).append( iAvr / 100 ).append( iAvr / 10 % 10 ).append( iAvr % 10 ).append( ", HR " ).
                    append( iHR ).append( ", RBI " ).append( iRBI );
            else
                strBuffer.append( "AVR 1.00, HR " ).append( iHR ).append( ", RBI " ).append( iRBI );
            }
        else 
            {
            setPlayer( nIdx );

            // The stored average has 9 bits, at most 511, so it always fits the three-digit form.
            strBuffer.append( "AVR 0." ).append( iBatterAvr / 100 ).append( iBatterAvr / 10 % 10 ).append( iBatterAvr % 10 ).append( ", HR " ).append( iBatterHr ).append( ", RBI " ).append( iBatterRbi );
            }
    
        return strBuffer.toString();
        }
    
    int MakeTeamPlayerList( final int[] pnAce,
                            final int nTeam,
                            final boolean bShowChangePitcher,
                            final boolean bShowChangeBatter,
                            final boolean bShowRaise )
        {
        int nAccumIdx = 0, 
            nIdx, nSize, tmp;

        // With ace picks, the batter ace and pitcher ace take the first two rows.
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
        // Nine batters, plus four change batters when asked; in a season the order goes through
        // the trade table, otherwise straight from the team, with team 8 reading the all-star
        // table.
        for( int i = 0; i < nSize; i++ )
            {
            if( Settings.iGameType == 1 )
                nIdx =  getBatterIdx( ( Settings.iSeasonTeam == nTeam ? 0 : 1 ), i, true, false );
            else
                nIdx = nTeam == 8 ? COMMON_CONST[ i + CCONST_ALL_STAR + ALL_STAR_BATTER ] : ( nTeam * BATTER_UNIT + BATTER_IDX + i );
            m_pnListIdx[nAccumIdx] = nIdx;

            // Hiding the raised player skips its row; the index written above is overwritten by
            // the next row.
            if( ! bShowRaise && nIdx == Settings.iRaiseIdx[1] )
                continue;

            if( Settings.iGameType == 1 )
                Settings.m_ppszListMsg[nAccumIdx] = MakeBatterInfo( 
                    m_pnListIdx[nAccumIdx], Settings.iSeasonTeam == nTeam, i );
            else                
                Settings.m_ppszListMsg[nAccumIdx] = MakeBatterInfo(
                    m_pnListIdx[nAccumIdx], Settings.iTeam[0] == nTeam, -1 );

            // Position label 228 + order for batters, 241 + order for pitchers.
            m_pnEntryPS[nAccumIdx] = i + 228;
            nAccumIdx++;
            }
        
        // pitcher team
        nSize = ( bShowChangePitcher ? 6 : 0 ) + 1;
        // One starting pitcher, plus six more when asked.
        for( int i = 0; i < nSize; i++ )
            {
            if( Settings.iGameType == 1 )
                nIdx =  getPitcherIdx( ( Settings.iSeasonTeam == nTeam ? 0 : 1 ), i, true );
            else
                nIdx = nTeam == 8 ? COMMON_CONST[ i + CCONST_ALL_STAR + ALL_STAR_PITCHER ] : PITCHER_IDX + ( nTeam * PITCHER_UNIT + i );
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
        // players take their names from sRaiseName: index 1 for batters (below 110) and 0 for
        // pitchers.
        for( int i = 0; i < nAccumIdx; i++ )
            {
            tmp = m_pnListIdx[i];
            if( tmp != Settings.iRaiseIdx[1] && tmp != Settings.iRaiseIdx[0] )
                Settings.m_ppszListMsg[i + 35] = GameCanvas.PLAYER_NAME[tmp];
            else 
                Settings.m_ppszListMsg[i + 35] = Settings.sRaiseName[tmp < 110 ? 1 : 0];
            }
        
        // Returns the row count, e.g. 9 + 7 = 16 for the trade lists.
        return nAccumIdx;
        }



	// Draws the event animation selected by idx inside the animation window,
	// then advances the animation frame and speed counters.
	void drawEventAni(GVSprite bat_spr, GVSprite sys_spr, GVSprite ball_spr, int EV_X, int EV_Y, int idx)
	{
		// Frame offsets for the second sprite of animations 2 and 5: 0, 1, 0, 2 by step.
		byte[] xanim_idx = { 0,1,0,2 };
		final int GAME_OFF_X = GameCanvas.iGAME_OFF_X;
		final int GAME_OFF_Y = GameCanvas.iGAME_OFF_Y;
		
		// Drawing is clipped to the animation window and reset to the full screen at the end.
		GVDrawer.clipRect(ANI_VIEW_WINDOW[0]+GAME_OFF_X+EV_X, 
				ANI_VIEW_WINDOW[1]+GAME_OFF_Y+EV_Y, 
				ANI_VIEW_WINDOW[2], ANI_VIEW_WINDOW[3]);
		
		switch(idx)
		{
			case 0 :
				// event_ani_spd % k sets the pace: with k 1 it stays 0 and the frame advances
				// every call, with k 2 every second call, with k 5 every fifth.
				event_ani_spd = event_ani_spd%1;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				// Each animation wraps its frame index at its own length; this one loops over
				// eight steps.
				if(event_ani_idx > 7) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 135);
				if(event_ani_idx<3)
					drawBatterFrame(GAME_OFF_X+EV_X + 86, 
							GAME_OFF_Y+EV_Y + 99, 3, 0, 0);
				else if(event_ani_idx<5)
					drawBatterFrame(GAME_OFF_X+EV_X + 86, 
							GAME_OFF_Y+EV_Y + 99, 4, 0, 0);
				else
					drawBatterFrame(GAME_OFF_X+EV_X + 86, 
							GAME_OFF_Y+EV_Y + 99, 5, 0, 0);
				break;
			case 1 :
				event_ani_spd = event_ani_spd%1;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				if(event_ani_idx > 4) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 143);
				if(event_ani_idx < 1)
					drawBatterFrame(GAME_OFF_X+EV_X + 86, 
							GAME_OFF_Y+EV_Y + 99, 3, 0, 0);
				else
					drawBatterFrame(GAME_OFF_X+EV_X + 86, 
							GAME_OFF_Y+EV_Y + 99, 4, 0, 0);
				break;
			case 2 :
			case 5 :
				event_ani_spd = event_ani_spd%1;
				if(event_ani_idx > 3) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 148, 311);
				GVSpriteManager.drawFrame(sys_spr, EV_X + 115, EV_Y + 64, xanim_idx[event_ani_idx] + 1);
				break;
			case 3 :
			case 4 :
				event_ani_spd = event_ani_spd%1;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				if(event_ani_idx > 21) event_ani_idx = 0;
				// The pitcher repeats a seven-frame throw three times; animation 3 also labels
				// each throw with a speed.
				if((event_ani_idx>0)&&(event_ani_idx % 7 == 0))
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 0);
				else
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, event_ani_idx % 7);
				
				if(idx == 3)
				{
					if((event_ani_idx < 21) && (event_ani_idx > 15))
					{
						GODrawer.drawString("90mph", GAME_OFF_X+EV_X + ANI_VIEW_WINDOW[0] + 23, 
								GAME_OFF_Y+EV_Y + ANI_VIEW_WINDOW[1]+ 2, S_ALIGN_CENTER);
					}
					else if((event_ani_idx < 14) && (event_ani_idx > 8))
					{
						GODrawer.drawString("100mph", GAME_OFF_X+EV_X + ANI_VIEW_WINDOW[0] + 23, 
								GAME_OFF_Y+EV_Y + ANI_VIEW_WINDOW[1]+ 2, S_ALIGN_CENTER);
					}
					else if((event_ani_idx < 7) && (event_ani_idx > 1))
					{
						GODrawer.drawString("110mph", GAME_OFF_X+EV_X + ANI_VIEW_WINDOW[0] + 23, 
								GAME_OFF_Y+EV_Y + ANI_VIEW_WINDOW[1]+ 2, S_ALIGN_CENTER);
					}
				}
				break;
			case 6 :
				event_ani_spd = event_ani_spd%2;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				if(event_ani_idx > 3) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 148, 311);
				if(event_ani_idx%2 == 0)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 153);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 154);
				}
				else
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - 1, 153);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y + 1, 154);
				}
				break;
			case 7 :
				event_ani_spd = event_ani_spd%2;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				if(event_ani_idx > 3) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 148, 311);
				if(event_ani_idx%2 == 0)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 155);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 156);
				}
				else
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - 1, 155);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y + 1, 156);
				}
				break;
			case 8 :
			case 12 :
				event_ani_spd = event_ani_spd%1;
				
				if(idx == 8)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 157, 323);
				else if(idx == 12)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 172, 326);

				if(event_ani_idx > 8) event_ani_idx = 0;
				if(event_ani_idx == 0)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
				else if(event_ani_idx == 1) {
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 160);
				}
				else if(event_ani_idx == 2)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
				else if(event_ani_idx == 3) {
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 160);
				}				
				else if(event_ani_idx == 4)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
				else if(event_ani_idx == 5)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - 1, 158);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 159);
				}
				else if(event_ani_idx == 6) {
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 159);
				}
				else if(event_ani_idx == 7)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - 1, 158);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 159);
				}
				else if(event_ani_idx == 8){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 158);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 159);
				}	
				break;
			case 9 :
				event_ani_spd = event_ani_spd%1;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 161, 324);
				
				if(event_ani_idx > 6) event_ani_idx = 0;
				if(event_ani_idx == 0)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 162);
				else if(event_ani_idx == 1)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 162);
				else if(event_ani_idx == 2)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 162);
				else if(event_ani_idx == 3)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 162);
				else if(event_ani_idx == 4){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 162);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 163);
				}
				else if(event_ani_idx == 5){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 162);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 164);
				}
				else if(event_ani_idx == 6){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 162);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 165);
				}
				
				break;
			case 10 :
			case 14 :
				if(idx == 10)
					event_ani_spd = event_ani_spd%1;
				else
					event_ani_spd = event_ani_spd%2;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 166);				
				if(event_ani_idx > 5) event_ani_idx = 0;
				if(event_ani_idx == 0){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 167);
					if(idx == 14)
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 178);
					else
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 168);
				}
				else if(event_ani_idx == 1){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 167);
					if(idx == 14)
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 178);
					else
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 168);
				}
				else if(event_ani_idx == 2){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 167);
					if(idx == 14)
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 178);
					else
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 168);
				}
				else if(event_ani_idx == 3){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-3, 167);
					if(idx == 14)
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 178);
					else
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 168);
				}
				else if(event_ani_idx == 4){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-4, 167);
					if(idx == 14)
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 178);
					else
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 168);
				}
				else if(event_ani_idx == 5){
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 167);
					if(idx == 14)
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 178);
					else
						GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 168);
				}
				break;	
			case 11 :
				event_ani_spd = event_ani_spd%2;
				
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 169, 325);
				if(event_ani_idx > 2) event_ani_idx = 0;
				if(event_ani_idx == 0)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 170);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 171);
				}
				else if(event_ani_idx == 1)		
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 170);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 171);
				}
				else if(event_ani_idx == 2)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-2, 170);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y-1, 171);
				}				
				break;
			case 13 :
				event_ani_spd = event_ani_spd%2;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				if(event_ani_idx > 7) event_ani_idx = 0;
				if(event_ani_idx == 0)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 2);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 11, 0, 0);
				}
				else if(event_ani_idx == 1)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 4);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 11, 0, 0);
				}
				else if(event_ani_idx == 2)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 6);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 11, 0, 0);
				}
				else if(event_ani_idx == 3)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 6);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 12, 0, 0);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 173);
				}
				else if(event_ani_idx == 4)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 6);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 13, 0, 0);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 174);
				}
				else if(event_ani_idx == 5)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 6);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 13, 0, 0);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 175);
				}
				else if(event_ani_idx == 6)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 6);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 13, 0, 0);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 176);
				}
				else if(event_ani_idx == 7)
				{
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 6);
					drawBatterFrame(GAME_OFF_X+EV_X + 146, 
							GAME_OFF_Y+EV_Y + 99, 13, 0, 0);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 177);
				}
				
				break;
			// Animations 15 and 19 draw a background first and fall through to the shared drawing
			// of 22..24 and 25..27.
			case 15 :
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 179);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				// falls through
			case 22 :
			case 23 :
			case 24 :
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 179);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 181);
				// The bobbing part rises one pixel on alternate pairs of calls.
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - event_ani_spd/2 % 2, 183);
				
				if(idx == 22)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 182);
				else if(idx == 24)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 180);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - event_ani_spd/2 % 2, 188);						
				}
				
				break;
			case 16 :
				event_ani_spd = event_ani_spd%5;
				// The rising part climbs one pixel per step for ten steps and then stays.
				if(event_ani_idx < 10)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y,  
							event_ani_idx%4 + 148, 
							event_ani_idx%4 * 2 + 311);
				
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - event_ani_idx, 189);
				}
				else
				{
					event_ani_idx = 10;
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y,  
							event_ani_idx%4 + 148, 
							event_ani_idx%4 * 2 + 311);
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y - event_ani_idx, 189);
				}		
				break;
			case 17 :
				GVDrawer.setClip(MAIN_VIEW_WINDOW[0] +GAME_OFF_X + EV_X, 
						MAIN_VIEW_WINDOW[1]+GAME_OFF_Y + EV_Y, 
						MAIN_VIEW_WINDOW[2], MAIN_VIEW_WINDOW[3]);
				// Idle movement: about every ten calls a new random action is chosen; 0 and 1 walk
				// right or left up to 20 pixels, 2 bobs, others stand.
				if(event_ani_spd > 10)
				{
					event_ani_idx = GVUtil.getRanNb(0, 4);
					event_ani_spd = 1;
				}
				if(event_ani_idx == 0)
				{
					if(event_ani_val < 40)
						event_ani_val++;
					GVSpriteManager.drawFrame(bat_spr, (event_ani_val + EV_X) >> 1, EV_Y, 210);
				}
				else if(event_ani_idx == 1)
				{
					if(event_ani_val > -40)
						event_ani_val--;
					GVSpriteManager.drawFrame(bat_spr, (event_ani_val + EV_X) >> 1, EV_Y, 210);
				}
				else if(event_ani_idx == 2)
				{
					if(event_ani_spd % 5 == 0)
						GVSpriteManager.drawFrame(bat_spr, (event_ani_val + EV_X) >> 1, EV_Y, 210);
					else
						GVSpriteManager.drawFrame(bat_spr, (event_ani_val + EV_X) >> 1, EV_Y - 1, 210);							
				}					
				else
					GVSpriteManager.drawFrame(bat_spr, (event_ani_val + EV_X) >> 1, EV_Y, 210);
							
				break;
			case 18 :
				GVDrawer.setClip(MAIN_VIEW_WINDOW[0] +GAME_OFF_X + EV_X, 
						MAIN_VIEW_WINDOW[1]+GAME_OFF_Y + EV_Y, 
						MAIN_VIEW_WINDOW[2], MAIN_VIEW_WINDOW[3]);
				
				if(event_ani_spd > 10)
				{
					event_ani_idx = GVUtil.getRanNb(0, 4);
					event_ani_spd = 1;
				}
				if(event_ani_idx == 0)
				{
					if(event_ani_val < 15)
						event_ani_val++;
					
					GVSpriteManager.drawFrame(bat_spr, 
							(EV_X - 38 + event_ani_val) >> 1, EV_Y, 212);
					GVSpriteManager.drawFrame(bat_spr, 
							(EV_X - 40 + event_ani_val) >> 1, EV_Y, 211);
				}
				else if(event_ani_idx == 1)
				{
					if(event_ani_val > -15)
						event_ani_val--;
					
					GVSpriteManager.drawFrame(bat_spr, 
							(EV_X - 38 + event_ani_val) >> 1, EV_Y, 212);
					GVSpriteManager.drawFrame(bat_spr, 
							(EV_X - 40 + event_ani_val) >> 1, EV_Y, 211);
				}
				else if(event_ani_idx == 2)
				{
					if(event_ani_spd % 5 == 0)
					{
						GVSpriteManager.drawFrame(bat_spr, 
								(EV_X - 38 + event_ani_val) >> 1, EV_Y, 212);
						GVSpriteManager.drawFrame(bat_spr, 
								(EV_X - 40 + event_ani_val) >> 1, EV_Y, 211);
					}
					else
					{
						GVSpriteManager.drawFrame(bat_spr, 
								(EV_X - 38 + event_ani_val) >> 1, EV_Y - 1, 212);
						GVSpriteManager.drawFrame(bat_spr, 
								(EV_X - 40 + event_ani_val) >> 1, EV_Y, 211);
					}
				}
				else
				{
					GVSpriteManager.drawFrame(bat_spr, 
							(EV_X - 38 + event_ani_val) >> 1, EV_Y, 212);
					GVSpriteManager.drawFrame(bat_spr, 
							(EV_X - 40 + event_ani_val) >> 1, EV_Y, 211);
				}							
				break;
				
			case 19 :
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 179);
				// falls through
			case 25 :
			case 26 :
			case 27 :			
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 179);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 185);
				GVSpriteManager.drawFrame(bat_spr, EV_X, 
						EV_Y - event_ani_spd/2 % 2, 187);
				
				if(idx == 25)
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 186);
				else if(idx == 27)
				{
					GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 184);
					GVSpriteManager.drawFrame(bat_spr, EV_X, 
							EV_Y - event_ani_spd/2 % 2, 188);
				}
				break;
				
			case 20	:
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 181);
				GVSpriteManager.drawFrame(bat_spr, EV_X, 
						EV_Y - event_ani_spd/2 % 2, 183);
				break;
			case 21 :
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 185);
				GVSpriteManager.drawFrame(bat_spr, EV_X, 
						EV_Y - event_ani_spd/2 % 2, 187);
				break;
		}
		
		GVDrawer.setClip(0, 0, GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT);
		// The frame index advances only when the pace counter is 0; the counter then counts on.
		if(event_ani_spd == 0) event_ani_idx++;
		event_ani_spd++;
		return;
	}	
	

	private void playSound(int _soundID, boolean _isLoop) {
		GOMedia.playSound(_soundID, _isLoop);
	}
	private void stopSound()
	{
		GOMedia.stop();
	}

    
    //------------------------------------  Soft key input event.
    
    @Override
    void setTouchInfo(int _x, int _y) {
       	// In state 203 any touch counts as the confirm key
       	if(iState == 203)
        {
        	// During the title any touch sends raw key 66; state 203 leaves on any key.
        	keyPressed(66);
        }
        else
        {
            // The left soft-key area sends 66 and the right 67, the codes the popup branch of
            // processKey checks; touches elsewhere are ignored.
            int _softKey = getSoftKey(_x, _y);
            switch(_softKey)
            {
                case 1:
					keyPressed(66);
                    break;
                case 2:
                    keyPressed(67);
                    break;
                default:
                    break;
            }
        }
    }
    
	// Returns 1 or 2 for the soft key area hit, 0 for none
	public int getSoftKey(int _x, int _y) {
		int _softKey = 0;
		// Android Rect.contains includes left and top and excludes right and bottom, so x 80 falls
		// outside the left area.
		if(rectSoft[0].contains(_x, _y)) {
			_softKey = 1;
		} else if (rectSoft[1].contains(_x, _y)) {
			_softKey = 2;
		}
		return _softKey;
	}

}
