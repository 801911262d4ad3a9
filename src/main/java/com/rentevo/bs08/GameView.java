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
 * Holds the game's state as fields. Every blank final below, such as LOADING_TYPE_LOAD or
 * MAX_TMP_IMAGE, has no initializer, so Java requires each constructor to assign it exactly once
 * before returning; a constructor path that leaves one unassigned will not compile.
 */
public class GameView extends GView {
	/**
	 * Static finals with literal values are compile-time constants, and classes that read them get
	 * the value inlined, so after changing one every class that uses it must be rebuilt as well.
	 */
	public static final int	BALL_COUNT_BOX_W =		39;
	public static final int	PLAYER_INFO_BOX_W =		71;
	/**
	 * Array fields start null until assigned; indexing PATTERN, GAME_CONST or the EVENT_SLOT
	 * arrays before that throws NullPointerException.
	 */
	public	byte[]			PATTERN;
	public	int [] 			GAME_CONST;
	public int				BATTER_X;
	public int				BATTER_Y;
	public int				BATTER_HEIGHT;
	public int				PITCHER_X;
	public int				PITCHER_Y;
	public String		[]	STR;
	/**
	 * HELP_STR, MENU_STR and MENU_CONST have package access, so only classes in com.rentevo.bs08
	 * can reach them, unlike the public STR above.
	 */
	String				[]	HELP_STR;
	String				[]	MENU_STR;
	int					[]	MENU_CONST;
	/**
	 * Public and mutable: any class holding this view can write these directly, and no check here
	 * keeps iState, iNextState or iCurScreen within any range.
	 */
	public int				iState;
	public int 				iScoreViewCnt;
	public boolean 			bRedrawAttackScreen;
	public int 				nHelpPageNum;
	public int 				iBeforeState;
	public boolean 			bGameMenuOn;
	public boolean 			bGameHelpOn;
	public int				iGameMenuIdx;
	public int				iHelpIdx;
	public boolean 			bFirstBatter;
	public boolean			bFirstAttackSelected;
	public boolean			bHomerunEnd;
	public boolean			bDefenseEnd;
	public boolean			bNeedGameEnd;
	public int				iTradeSrcIdx;
	public int				iTradeTarIdx;
	public int				iTradeTeam;
	public int 				iTradeSal;
	public int 				iTradeOrder;
	public boolean			bShowTradeAbil;
	public int 				iEvent_gage;
	public int				iListTeam;
	public int 				iSPlayerType;
	public boolean 			bChannelRanking;
	public int 				iPlayMenuIndex;
	public int 				iPlayMenuNb; 
	public int				iPreSeasonState;
	public int				iPlayKindIndex;

	// Menu layout and animation
	public int				iMenuX,			iMenuY,			iMenuW,			iMenuH;
	public int				iMenuAniCnt,	iMenuAniW,		iMenuAniH;
	public int				iMenuAniCameraX,	iMenuAniCameraY;
	public int				iTitleX,		iTitleY;
	public int				iSelectedMenu,	iSelectedRaiseMenu,	iSelectedSeasonMenu,	iSelectedTeam;
	int						nCommonListIdx;
	int						nCommonListViewIdx;
	int						nPlayerListSize;
	int						nRealOrder;
	int						totalPage;

	// Loading state
	public boolean			isDestroying;
	boolean					isLoadingPlayer;
	public int				loadCount;
	int						loadingTime;
	int						lock;
	int						mt_img_idx;
	int						mt_pRect;

	// Defense
	public int				iThrowCnt;
	public int				iThrowMotionCnt;
	public int				iMainDefender;
	public int				iSubDefender;
	public int				iCutOffDefender;
	public int				iRundownDefender;
	public int				iRundownSubBasecover;
	public int 				iRundownRunner;
	public int				iErrorDefender;
	public int				iErrorStunCnt;
	public int				iStunDefender;
	public int				iErrorViewCnt;
	public int				iErrorViewDefender;
	public int				iErCnt;
	public int				iDefenseEndCnt;
	public int				iDefenseType;
	int						iDfBallCnt;
	int						iDfCnt;
	public int				iKeyThrowTar;
	public int				iPitckoffThrowTar;
	
	// Throw
	public	int 	iThrowStartX, 			iThrowStartY, 		iThrowStartZ;
	public 	int 	iThrowEndX, 			iThrowEndY;
	public 	int 	iThrowTick, 			iThrowTar;
	public 	int 	iThrowBase;
	public	int		iCutOffTick1,			iCutOffTick2,		iBaseTick;
		
	public 	int 	iDecision;
	public 	int 	iDecisionDefender, 		iDecisionViewCnt;
	public 	int 	iReserveState,			iReserveStateCount; 
	public 	int 	iReserveScore, 			iReserveScreen;
	/**
	 * Private, as is bNeedRepaint below, so unlike the neighbouring public flags only GameView
	 * itself can change them.
	 */
	private	boolean bClearScr; 
	public 	boolean bFlyOut,					bNotOut,			bDefenderCatchBall;
	public 	boolean bDefenderHasBall;
	public	boolean	bBallCatched,				bHideBall,			bGroundRuleDouble;
	public 	boolean bHitted,					b3Bunt;
	public 	boolean bComChangePlayer,			bBound;
	public 	boolean bRaiseMyTurn;
	public 	boolean bNormalPitcherChange;
	public 	int 	iPickoffBase;
	public 	boolean bShowPitchEnd;
	public	boolean	bPopupOn;
	public	boolean bNeedNextBatter;
	public	boolean bWildPitch;
	public 	int 	iPopupMenuNb, 		iPopupIndex, 		iPopupKind;
	public 	String 	sPopupAdd;
	public 	int 	iCameraX, 			iCameraY; 
	public 	int 	iPlayerInfoX, 		iPlayerInfoY; 
	public 	int 	iPreCameraX, 		iPreCameraY; 
	public	int		iATK_X,				iATK_Y;
	public 	int 	RAISE_MAX_ESTIMATE, iRaiseEstimateH; 
	public 	boolean bFlyBall, 			bSwing, 			bSwinged;
	public	int		iBattingBallTick,	iComBattingTiming;
		
	public 	boolean bFoul, 				bErrorFoul;
	public 	boolean bDefenseError,		bStunError;
	public 	boolean bDuplicatedRunner,	bHomerun;
	public 	int 	iDuplicatedBase;
	public 	boolean bBaseError;
	private	boolean bNeedRepaint;
	/**
	 * bKeyEnabled is the only boolean here with an initializer. It starts true, while bOutLog and
	 * every other boolean start false and every int field starts at 0.
	 */
	public 	boolean bKeyEnabled = true, bOutLog;
	public 	int 	iCutOffPos;

	public 	int 	i44Cnt; 
	public 	int 	iRaiseTrainNb; 
	public	int		iRaiseEventNb;
	public 	int 	iRaise_Midx, 		iRaise_Sidx, 		iRaise_Midx_Back, 	iRaise_Cidx, 	iRaise_RMidx; 
	public 	int 	iRaiseMenuFrameNb, 	iRaiseComment;
	public	int		m_nRaiseResetType;
	
	public 	int 	iRecentHit; 
	public	int		iHitCnt;
	
	
	public 	boolean bSacrificeFly,			bSacrificeBunt; 
	public 	boolean bBackToGame, 	bBatterLeft; 
	
	public 	int 	iPreOut, 				iPreRunnerNb; 
	
	public 	boolean bStrikeOut; 
	public	int		iStrikeOutCnt;
	private int		iPuLineNum;
	
	// Ball
	public 	int 	iPreBallX, 				iPreBallY, 	iPreBallZ; 
	public 	int 	iBallX, 				iBallY, 	iBallZ;
	public 	int 	iPitchBallSpeed; 
	public 	int 	iPitchBallMoveX, 		iPitchBallMoveY;
	/**
	 * Named like constants yet declared as plain ints, so they start at 0 and take whatever value
	 * any caller assigns.
	 */
	public	int		iSavePitcher;
	public 	int 	iJumpCnt, 				iDivingCnt; 
	public	int		iDivingX,				iDivingY,	iDivingHeight;
	public 	int 	iRunnerDisturbCnt;
	public 	int 	iHomerunCnt;
	public 	int 	iHomerunAniCnt;
	int				iFenceOverCnt;
	/**
	 * Two-level array: the outer array starts null, and once allocated each row starts null until
	 * it is filled, so rows may differ in length.
	 */
	
	public 	int 	iBatterMotion; 
	public	int		iBatterX,						iBatterY;
	public	int		iCurBatterOrder;
	public	int		iBatternMotionNb;
	
	// Current pitcher and batter info
	public 	int 	iPitcherMotion, 				iPitcherSave;
	public 	int 	iPitcherWin, 					iPitcherLost;
	public	int		iPitcherHp,					iPitcherSal;
	public	int		iPitcherBallType,				iPitcherBallTypeNb,			iPitcherMotionNb,		iPitcherDefMotion;
	public	int		iSpitchFrame;
	public 	int 	iBatterRbi, 			iBatterSal;
	public	int		iBatterSpd;
	public	String	sBatterName,					sPitcherName;

	public 	int 	ITEM_KIND_MAX; 
	public 	int 	ITEM_LEVEL_MAX;
	public 	int 	iChangeListNb, 					iChangeIdx;
	
	// Frame collision area
	final int FRAME_COLL_AREA_SIZE;
	int[] m_pnFrmCollArea;
	int m_nFrmCollArea;
	
	/**
	 * The arrays start null. After allocation each Bitmap slot also starts null until an image is
	 * stored, so drawing from an empty slot needs a guard.
	 */
	public 	Bitmap[]		lTeamLogo;
	public 	Bitmap[]		mTeamLogo;
	public 	Bitmap[]		sTeamLogo;
	public 	Bitmap			vsImage;
	public 	int				iTeamNb;

	// Sprites
	public	GVSprite		ballSprite;
	public	GVSprite		batterSprite;
	public	GVSprite		brunnerSprite;
	public	GVSprite		cheerSprite;
	public	GVSprite		defenderSprite;
	public	GVSprite		effectSprite;
	public	GVSprite		groundSprite;
	public	GVSprite		homerunSprite;
	public	GVSprite[]		itemiconSprite;
	public	GVSprite		menuSprite;
	public	GVSprite		pitcherSprite;
	public	GVSprite		prunnerSprite;
	public	GVSprite		resultSprite;
	public	GVSprite		runnerSprite;
	public	GVSprite		sbatterSprite;
	public	GVSprite		sdefenderSprite;
	public	GVSprite		skySprite;
	public	GVSprite		spitcherSprite;
	public	GVSprite		srunnerSprite;
	public	GVSprite		stadiumLowSprite;
	public	GVSprite		stadiumSprite;
	public	GVSprite		subitemSprite;
	public	GVSprite		teamlogoSprite;
	public	GVSprite		tileSprite;
	public	GVSprite		titleSprite;
	public	GVSprite		uiSprite;
	public	FrameData		tmpFrameData;
	public	XTextField		textField;
	/**
	 * StringBuffer synchronizes each call. Because it is a field, its contents persist between
	 * uses until cleared or replaced.
	 */
	public	StringBuffer	strBuffer;
	
		
	// Sub items
	
	public 	boolean bRaiseShopKindSelected;
	public	boolean bRaiseItemViewMode;
	public 	int		iRaiseItemIndex;
	public 	int		iRaiseItemPrice;
	
	public 	int		iRaiseItemViewStreamCount;
	public 	int		iRaiseShopItemKind;
	public 	int		iRaiseShopItemLevel;
	public 	int		iRaiseShopItemTopLevel;
	
	public 	int		iRaisePlayerInfoItemIdx;
	
	public 	int 	iRaiseStartInn,			iRaiseEndInn;
	public 	boolean	bRaiseSeriesHr;
	
	public 	int 	iRaiseEndingIdx;
	public 	int 	iRaiseEndingKind;
	public 	int 	iRaiseEndingYear;
	
	public	int		iRaiseHrAtBat;
	public	int 	iRaiseAtBatCnt;
	public int iRankingTopSlot;
	public int 	iRankingBackToMenu;
	public int 	iRankingKind;
	public final int STOP_FRAME;
	/**
	 * Same shape rules as iHomerunEffectPos: both arrays and each of their rows start null and may
	 * be given different lengths.
	 */
	public final int BP_Z;
	public final int AI_STEAL_PB;
	public final int AI_BUNT_BP;
	public final int AI_SWING_PB;
	public final int INIT_CONTACT_PB;
	public final int BUNT_CONTACT_PB;
	public final int INIT_HIT2_PB;
	public final int INIT_HIT3_PB;
	public final int INIT_HIT_PB;
	public final int INIT_SIMUL_CONTACT_PB;
	public final int INIT_SIMUL_HIT_PB;
	public final int WILD_PITCH_PB;
	public final int PICKOFF_DIE_PB;
	public final int DEFENSE_ERR_PB;
	public final int THROW_ERR_PB;
	public int []iBallTypeOnKey;
	public final int ON_KEY2;
	public final int ON_KEY4;
	public final int ON_KEY5;
	public final int ON_KEY6;
	public final int ON_KEY8;
	public final int BATTER_MOTION_NB;
	public final int PITCHER_MOTION_NB;
	public final int BMOTION_INFO;
	public final int BMOTION_READY;
	public final int BMOTION_HOLD;
	public final int BMOTION_SWING;
	public final int BMOTION_HIT;
	public final int BMOTION_BACK_SWING1;
	public final int BMOTION_BACK_SWING2;
	public final int BMOTION_BUNT;
	public final int BUNT_LEFT;
	public final int BUNT_RIGHT;
	public final int BUNT_RANDOM;
	public final int MAX_NORMALBALL_NB;

	// Pitch types
	public final int BALLTYPE_FAST;
	public final int BALLTYPE_CURVE;
	public final int BALLTYPE_SLIDER;
	public final int BALLTYPE_CHANGEUP;
	public final int BALLTYPE_RF;
	public final int BALLTYPE_SINKER;
	public final int BALLTYPE_FORK;
	public final int BALLTYPE_SCREW;
	public final int BALLTYPE_NUCKLE;
	public final int BALLTYPE_ICE;
	public final int BALLTYPE_SUPER_FAST;
	public final int BALLTYPE_FLAME;
	
	// Player data kinds
	public final int BM_CU;
	public final int BM_SL;
	public final int BM_CH;
	public final int BM_RF;
	public final int BM_SK;
	public final int BM_FO;
	public final int BM_SC;
	public final int BM_NU;
	public final int DECISION_VIEW_MAX_CNT;
	public int iSaveTarX;
	public int iSaveTarY;
	public int	iSeasonEventNb;
	public int iPennantWin;
	public int iPennantLose;

	
	// Runners
	public final int RUNNER_TURN_CNT;
	public int [] iRunnerJustTurnCnt;
	public int [] iPreBase;
	public final int SBATTER_POWER;
	public final int SBATTER_HIT;
	public final int SBATTER_RANDOM;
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
	public final int PLAYER_POSITION_BATTER_IDX;
	public final int PLAYER_POSITION_PITCHER_IDX;
	public final int ALL_STAR_BATTER;
	public final int ALL_STAR_PITCHER;
	public final int ABILITY_SEQ_UNIT;
	public final int SEASON_MATCH_TABLE_UNIT;
	
	// SEASON GAME 
	public int iSeasonFame;
	public int iSeasonTeamInfoIdx;
	

	// Ball flight and defender physics
	public final int D_BALL_START_X;
	public final int D_BALL_START_Y;
	public final int D_BALL_START_Z;
	public final int GRAVITY;
	public final int THROW_TICK;
	public final int STEP_LIMIT;
	public final int RUNDOWN_TAG_LIMIT;
	public final int THROW_DEF_POWER;
	public final int THROW_INFIELD_POWER;
	public final int THROW_DEF_TICK;
	public final int FENCE_HEIGHT;
	public final int DEFENDER_HEIGHT;
	public final int DEFENDER_DIVING_HEIGHT;
	public final int DEFENDER_THROW_HEIGHT;
	public final int DEFENDER_WIDTH;
	public final int DEFENDER_JUMP_MAX_HEIGHT;
	public final int DEFENDER_DIVING_MAX_DISTANCE;
	public final int DEFENSE_END_MAX_CNT;
	public final int ERROR_STUN_MAX_CNT;
	public final int DEFENDER_DEFAULT_SPEED;
	public final int NO_JUMP;
	public final int NORMAL_JUMP;
	public final int DIVING_JUMP;
	public final int MAX_ERROR_VIEW_CNT;
	public final int BASE_NB;

	public int[] iBaseCover;
	public int [] []defenderInfo;
	public final int DEFENDER_NB;
	public final int DF_PITCHER;
	public final int DF_CATCHER;
	public final int DF_1ST;
	public final int DF_2ND;
	public final int DF_3RD;
	public final int DF_SHORTSTOP;
	public final int DF_RIGHTFIELDER;
	public final int DF_LEFTFIELDER;
	public final int DF_CENTERFIELDER;
	public final int DI_CURX;
	public final int DI_CURY;
	public final int DI_TARX;
	public final int DI_TARY;
	public final int DI_MOTION;
	public final int DI_VELO;
	public final int DI_ARM_STR;
	public final int DI_APPOINT;
	public final int DI_JUMP_TICK;
	public final int DI_DETY;
	public final int AP_HOME;
	public final int AP_1ST;
	public final int AP_2ND;
	public final int AP_3RD;
	public final int AP_BASECOVER;
	public final int AP_CUTOFF;
	public final int AP_DEFENSE;
	public final int AP_NORMAL_CATCH;
	public final int AP_JUMP_CATCH;
	public final int AP_DIVING_CATCH;
	public final int AP_RUN_TO_THROW;
	public final int AP_THROW;
	public final int AP_READY;
	public final int AP_RUNDOWN;
	public final int AP_STUN;
	public final int AP_NONE;
	public final int DMOTION_DEFAULT;
	public final int DMOTION_CATCH;
	public final int DMOTION_FRONT;
	public final int DMOTION_BACK;
	public final int DMOTION_LEFT;
	public final int DMOTION_RIGHT;
	public final int DMOTION_DIVING_FRONT;
	public final int DMOTION_DIVING_BACK;
	public final int DMOTION_DIVING_LEFT;
	public final int DMOTION_DIVING_RIGHT;
	public final int DMOTION_JUMP;
	public final int DMOTION_READY_CATCH;
	public final int DMOTION_THROW;
	public final int DMOTION_STUN;
	
	public final int RUNNER_DEFAULT_SPEED;
	public final int RUNNER_SPEED_GAP;
	public final int RUNNER_STANDARD_SPEED;
	
	/**
	 * These are plain ints and do not follow the length of MENU_CONST or MENU_STR on their own.
	 * Replacing either array leaves them unchanged unless they are assigned too.
	 */
	public int MENU_CONST_LEN;
	final int MEMBER_ADDED_MENU_STR;
	int MENU_STR_LEN;
	
	public final int CCONST_PITEM_STAT;
	public final int CCONST_HAT_STAT;
	public final int CCONST_GLOVE_STAT;
    


	// resource loading type
	private final byte LOADING_TYPE_LOAD = 0;
	private final byte LOADING_TYPE_CONNECT = 1;
	
	public int iNextState = -1;
	
	public final int MAX_TMP_IMAGE = 6;
	
	//event list 를 백버퍼에 찍을때 사용되는 변수들...
	public int[] EVENT_SLOT_X = new int[]{10, 78, 149};	//3개로 나뉨...
	public int[] EVENT_SLOT_W = new int[]{61, 64, 17};
	public int EVENT_SLOT_Y = 83;
	public int EVENT_SLOT_Y_GAP = 22;
	
	int testFraNum = 0;
	
	//출력하고있는 이벤트 페이지(4개 조합)중 첫번째것..(1,2 같이 왼쪽 슬롯 3,4는 오른쪽 슬롯)
	public int[] iSuperTopSlot = new int[2];
	public int[] iListTopSlot = new int[2];		//1,2页上的或3,4页上的
	
	public final int PDATA_BATTER = 0;
	/**
	 * Each block runs up to the next start: batters 416 bytes, special batters 24, pitchers 336,
	 * special pitchers 244.
	 */
	public final int PDATA_SBATTER = 416;
	public final int PDATA_PITCHER = 440;
	public final int PDATA_SPITCHER = 776;
	public final int PATTERN_NB = 1020;

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// Animation Sequence
	//////////////////////////////////////////////////////////////////////////////////////////////////

	public final int FLY_OUT = 0;
	public final int BOUND_OUT = 1;
	public final int FOUL_FRONT = 2;
	public final int FOUL_BACK = 3;

	/**
	 * Left and right bunt results are mirrored, 3 apart.
	 */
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
	
	
	//tabview index...
	public final int GAME_MENU_NB = 5;
	
	//starting batter & pitcher idx...
	public int[] SPLAYER_NB = new int[]{5, 5};
	
	//homerun point...
	public int[][] iHomerunEffectPos = new int[4][2];
	
	// Defense param
	public int DEF_SAVE_BALL_TYPE = 153751;		//Type값으로 읽어들어올 때 사용하는 변수.
	public int DEF_SAVE_BALL_LOCATION = 153751;
	
	//score view count...
	public final int SCORE_VIEW_TOTAL_COUNT = 7;
	public final int SCORE_VIEW_CHANGE_COUNT = 4; //offense, defense 4자리 정도 바뀐다...
	
	public final int GROUND_WIDTH = 330;
	public final int GROUND_HEIGHT = 290;
	
	
	//defense type.
	public final int DF_TYPE_NORMAL = 0; //출루작전 안걸렸을때,
	public final int DF_TYPE_WILD = 1;
	public final int DF_TYPE_DEADBALL = 2;
	public final int DF_TYPE_PICKOFF = 3;
	public final int DF_TYPE_STEAL = 4;
	
	////////////////////////////////////////////////////////////////
	//editor option menu...
	int g_nOptionMenuPopupType = 0;
	
	int g_nOptionMenuColor = 0;
	int g_nOptionMenuIdx = 0;
	int g_nOptionMenuViewIdx = 0;
	int g_nOptionMenuPopupIdx = 0;
	int g_nOptionMenuPopupPosX = 0;
	int g_nOptionMenuIconMove = 0;

	////////////////////////////////////////////////////////////////
	//season...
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
	
	////////////////////////////////////////////////////////////////
	//trade...
	public int[] iTradeIdx = new int[2];
	public final int TRADE_BATTER_IDX = 0;
	/**
	 * 72 is nine batter units of 9. TRADE_PLAYER_NB 16 is one batter unit plus one pitcher unit (9
	 * + 7).
	 */
	public final int TRADE_PITCHER_IDX = 72;
	public final int TRADE_BATTER_UNIT = 9;
	public final int TRADE_PITCHER_UNIT = 7;
	
	public final int TRADE_PLAYER_NB = 16;
	public final int PLAYER_INFO_NB = 20;
	
	public final int TRADE_VIEW_SLOT = 4;
	
	public final byte TEAM_DATA_PITCHER_IDX = 0;
	public final byte TEAM_DATA_PITCHER_UNIT = 7;
	/**
	 * Batters start after seven pitcher units of 7, at 49.
	 */
	public final byte TEAM_DATA_BATTER_IDX = 49;
	public final byte TEAM_DATA_BATTER_UNIT = 8;
	
	/**
	 * Pitcher stats use 0 to 5 and batter stats use 6 to 10.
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
	
	////////////////////////////////////////////////////////////////
	//item selection in training..
	public int[] iChangeList = new int[8];
	public int iItem_Step = 0;
	public int iItem_Midx = 0;
	public int iItem_Sidx = 0;
	public int iItem_Lidx = 0;
	
	public final int SUBITEM_FLOWER = 0;
	public final int SUBITEM_NECKTIE = 1;
	public final int SUBITEM_SUNGLASS = 2;
	public final int SUBITEM_SHOVEL = 3;
	public final int SUBITEM_SPEEDGUN = 4;
	public final int SUBITEM_TIRE = 5;
	public final int SUBITEM_ROPE = 6;
	
	//position batter item...
	public final int SUBITEM_DIVINING_GLASS = 4;
	public final int SUBITEM_TARGET_BOARD = 5;
	public final int SUBITEM_POWER_GLOVE = 6;
	

	////////////////////////////////////////////////////////////////
	//hitlogs..
	public int[] iHitLog = new int[4];
	public int[] iPreScore = new int[2];
	
	public final int HIT_LOG1 = 0;
	public final int HIT_LOG2 = 1;
	public final int HIT_LOG3 = 2;
	public final int HIT_LOG_HR = 3;
	
	//hplog의 세번째 2byte는 starting pitcher,  closing pitcher의 idx 0~5
	public final int STARTING_PITCHER = 0;
	public final int CLOSING_PITCHER = 1;
	
	////////////////////////////////////////////////////////////////
	public final int ABIL_HIT = 0;
	public final int ABIL_POWER = 1;
	public final int ABIL_RUN = 2;
	/**
	 * Pitcher abilities reuse indices 0 to 2 of the batter abilities.
	 */
	public final int ABIL_CTRL = 0;
	public final int ABIL_SPEED = 1;
	public final int ABIL_HP = 2;
	
	//헬스장 or 요양원
	public int iRaiseRegistMode = 0;
	
	//training...
	public final int RAISE_MENU_NB = 7;
	public final int RAISE_GAME_NB = 35;
	
	// Batting Param
	public int iCurScreen = -1;
	public final int ATTACK_SCREEN = 2;
	public final int DEFENSE_SCREEN = 1;
	public final int MENU_SCREEN = 0;
	
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//ball position and batting position 넣기(일시적)...
	public int[][] BALL_POS = new int[100][3];
	public int[][] BATTING_BALL_POS = new int[7][3];
	public final int BP_X = 0;
	public final int BP_Y = 1;
	
	//각 종류별 시작 인덱스...어차피 line 도 길이 동일.
	public final int CCONST_PSHOES_STAT = 16;
	/**
	 * Every block here is 8 entries long: 16, 24, 32, 40, 48. Helmet starts at the same index as
	 * the batter item, so the two share one block.
	 */
	public final int CCONST_BITEM_STAT = CCONST_PSHOES_STAT + 8;
	public final int CCONST_HELMET_STAT = CCONST_BITEM_STAT;
	public final int CCONST_BAT_STAT = CCONST_HELMET_STAT + 8;
	public final int CCONST_BSHOES_STAT = CCONST_BAT_STAT + 8;
	public final int CCONST_ALL_STAR = CCONST_BSHOES_STAT + 8;
	
	public final int CCONST_B_COS = 0;
	public final int CCONST_B_BATTER_FRAME_START_IDX = 91;
	public final int CCONST_B_BATTER_FRAME_DATA = 105;
	
	public final int COMMON_CONST_BYTE_LEN = 161;      // Common memory len
	
	public final int HSTR_HELP = 0;						//000 ~ 007
	public final int HSTR_HELP_SUB = 8;					//008 ~ 015
	public final int HSTR_TEAM_NAME = 16;				//016 ~ 023
	public final int HSTR_RAISE_ABILITY_KIND = 24;
	
	public final int HELP_STR_LEN = 30;
	
	//////////////////////////////////////////////////////////////////////////////////
	//game len..
	public final int GCONST_SKY_H = 0;
	public final int GCONST_SKY_COL = GCONST_SKY_H + 9;
	public final int GCONST_PATTERN_IDX = GCONST_SKY_COL + 27;
	public final int GCONST_CUTOFF_POS = GCONST_PATTERN_IDX + 30;
	public final int GCONST_FENCE_VERTEX = GCONST_CUTOFF_POS + 8;
	public final int GCONST_DEFENDER_POS = GCONST_FENCE_VERTEX +  30;
	public final int GCONST_FENCE_ANGLE = GCONST_DEFENDER_POS + 9;
	public final int GCONST_SLIDE_MOTION = GCONST_FENCE_ANGLE + 14;
	public final int GCONST_SEASON_MATCH_TABLE = GCONST_SLIDE_MOTION + 8;
	public final int GCONST_PITCH_DATA = GCONST_SEASON_MATCH_TABLE + 21;
	public final int GCONST_RUNNER_STATUS_POS = GCONST_PITCH_DATA + 60;
	/**
	 * Offsets add up to 226, so GAME_CONST_LEN of 232 leaves six bytes for this block, one per
	 * SPITCHER_NUM entry. Growing any block above means raising GAME_CONST_LEN too.
	 */
	public final int GCONST_SPITCH_IDX = GCONST_RUNNER_STATUS_POS + 10;

	public final int GAME_CONST_LEN = 232;// Game setting data
	
	public final int STR_LEN = 7;
	public String[] STR_SOUND_LEVEL = new String[]{"<OFF>", "<ON>", "2", "3"};
	
	/**
	 * Index 4 repeats home, so stepping from third to index 4 brings a runner back to the plate.
	 * Home and second sit on x 165, half of GROUND_WIDTH.
	 */
	public final int[][] BASE_POS = {
			{165, 266},{205,220},{165,179},{124,220},{165,266}
	};
	
	/**
	 * These are two 80 by 60 regions in the bottom-left and bottom-right corners.
	 */
	Rect[] rectSoft = new Rect[]{new Rect(-1, 250, 80, 310), new Rect(400, 250, 480, 310)};
	
	GameCanvas canvas;
	
	public GameView(GameCanvas _canvas)
	{
		BP_Z = 2;

		// Ai Param [default]
		AI_STEAL_PB = 2;
		AI_BUNT_BP = 5;
		AI_SWING_PB = 80;
		INIT_CONTACT_PB = 40;
		BUNT_CONTACT_PB = 95;
		INIT_HIT2_PB = 30;
		INIT_HIT3_PB = 10;
		INIT_HIT_PB = 15;
		INIT_SIMUL_CONTACT_PB = 65;
		INIT_SIMUL_HIT_PB = 50;
		WILD_PITCH_PB = 1;
		PICKOFF_DIE_PB = 1;	//선행 주자가 피치오프에서 죽을 확률.
		DEFENSE_ERR_PB = 2;	//에러확률
		THROW_ERR_PB = 2;	//etc error 확률...

		// Batter Motion Info
		iBatternMotionNb = 5;
		// This array is sized from iBatternMotionNb, so the count has to be set first. ON_KEY
		// indices 0 to 4 fit its 5 slots.
		iBallTypeOnKey = new int[iBatternMotionNb];
		ON_KEY2 = 0;
		ON_KEY4 = 1;
		ON_KEY5 = 2;
		ON_KEY6 = 3;
		ON_KEY8 = 4;
		BATTER_MOTION_NB = 8;
		PITCHER_MOTION_NB = 17;
		STOP_FRAME = 5;
		BMOTION_INFO = 0;
		BMOTION_READY = 1;
		BMOTION_HOLD = 2;
		BMOTION_SWING = 3;
		BMOTION_HIT = 4;
		BMOTION_BACK_SWING1 = 5;
		BMOTION_BACK_SWING2 = 6;
		BMOTION_BUNT = 7;
		BUNT_LEFT = 1;
		BUNT_RIGHT = 2;
		BUNT_RANDOM = 2;

		// Ball_Type
		MAX_NORMALBALL_NB = 9;
		BALLTYPE_FAST = 0;
		BALLTYPE_CURVE = 1;
		BALLTYPE_SLIDER = 2;
		BALLTYPE_CHANGEUP = 3;
		BALLTYPE_RF = 4;
		BALLTYPE_SINKER = 5;
		BALLTYPE_FORK = 6;
		BALLTYPE_SCREW = 7;
		BALLTYPE_NUCKLE = 8;
		BALLTYPE_ICE = 11;
		BALLTYPE_SUPER_FAST = 10;
		BALLTYPE_FLAME = 9;
		BM_CU = 1;
		BM_SL = 2;
		// The mask bit for a pitch is 1 << (type - 1), for curve through knuckle. A fork (6) gives
		// 32. The fastball has no bit.
		BM_CH = 4;
		BM_RF = 8;
		BM_SK = 16;
		BM_FO = 32;
		BM_SC = 64;
		BM_NU = 128;

		// Decision View Setting
		DECISION_VIEW_MAX_CNT = 10;
		D_BALL_START_X = 164;
		D_BALL_START_Y = 266;
		D_BALL_START_Z = 0;
		GRAVITY = -2;

		// players ball move speed. tick per frame
		THROW_TICK = 1;
		STEP_LIMIT = 9;
		RUNDOWN_TAG_LIMIT = 10;
		THROW_DEF_POWER = 8;
		THROW_INFIELD_POWER = 14;
		THROW_DEF_TICK = 14;
		iCutOffTick1 = 0;
		iCutOffTick2 = 0;
		iBaseTick = 0;

		// fence info
		FENCE_HEIGHT = 15;

		// defender Member height
		DEFENDER_HEIGHT = 11;
		DEFENDER_DIVING_HEIGHT = 7;
		DEFENDER_THROW_HEIGHT = 6;
		DEFENDER_WIDTH = 6;
		DEFENDER_JUMP_MAX_HEIGHT = 8;
		DEFENDER_DIVING_MAX_DISTANCE = 6;
		DEFENSE_END_MAX_CNT = 10;
		ERROR_STUN_MAX_CNT = 3;
		DEFENDER_DEFAULT_SPEED = 3;

		//jump flag
		NO_JUMP = 0;
		NORMAL_JUMP = 1000;
		DIVING_JUMP = 2000;
		MAX_ERROR_VIEW_CNT = 5;

		//members..
		BASE_NB = 4;
		// BASE_NB and DEFENDER_NB must be assigned before these allocations use them. The 10
		// columns of defenderInfo match DI_CURX..DI_DETY (0 to 9).
		iBaseCover = new int[BASE_NB];
		DEFENDER_NB = 9;
		defenderInfo = new int[DEFENDER_NB][10];

		// defender position
		DF_PITCHER = 0;
		DF_CATCHER = 1;
		DF_1ST = 2;
		DF_2ND = 3;
		DF_3RD = 4;
		DF_SHORTSTOP = 5;
		DF_RIGHTFIELDER = 6;
		DF_LEFTFIELDER = 7;
		DF_CENTERFIELDER = 8;

		//이중배열의 인덱스 값들...각 수비수의 정보들
		DI_CURX = 0;
		DI_CURY = 1;
		DI_TARX = 2;
		DI_TARY = 3;
		DI_MOTION = 4;
		DI_VELO = 5;
		DI_ARM_STR = 6;
		DI_APPOINT = 7;
		DI_JUMP_TICK = 8;
		DI_DETY = 9;

		//수비 담당...
		AP_HOME = 0;
		AP_1ST = 1;
		AP_2ND = 2;
		AP_3RD = 3;
		AP_BASECOVER = 4;
		AP_CUTOFF = 5;
		AP_DEFENSE = 6;
		AP_NORMAL_CATCH = 7;
		AP_JUMP_CATCH = 8;
		AP_DIVING_CATCH = 9;
		AP_RUN_TO_THROW = 10;
		AP_THROW = 11;
		AP_READY = 12;
		AP_RUNDOWN = 13;
		AP_STUN = 14;
		AP_NONE = 15; //수비 대기

		// defender motion...
		DMOTION_DEFAULT = 0;
		// Catch shares value 0 with the default motion. Directional motions are 3 apart.
		DMOTION_CATCH = 0;
		DMOTION_FRONT = 1;
		DMOTION_BACK = 4;
		DMOTION_LEFT = 7;
		DMOTION_RIGHT = 10;
		DMOTION_DIVING_FRONT = 19;
		DMOTION_DIVING_BACK = 20;
		DMOTION_DIVING_LEFT = 21;
		DMOTION_DIVING_RIGHT = 22;
		DMOTION_JUMP = 13;
		DMOTION_READY_CATCH = 14;
		DMOTION_THROW = 15;
		DMOTION_STUN = 17;

		// runner variable
		RUNNER_DEFAULT_SPEED = 16;
		RUNNER_SPEED_GAP = 2;
		RUNNER_STANDARD_SPEED = 2;
		RUNNER_TURN_CNT = -3;
		iRunnerJustTurnCnt = new int[4];
		iPreBase = new int[3];

		// SBATTER type
		SBATTER_POWER = 0;
		SBATTER_HIT = 1;
		SBATTER_RANDOM = 2;

		// Index
		BATTER_IDX = 0;
		// Each start is the previous start plus its block: 13 units times 8 gives 104, plus 6
		// special batters gives 110, plus 7 times 8 gives 166, plus 6 gives PLAYER_NB 172.
		SBATTER_IDX = 104;
		PITCHER_IDX = 110;
		SPITCHER_IDX = 166;

		// Unit
		BATTER_UNIT = 13;
		PITCHER_UNIT = 7;
		SPITCHER_NUM = 6;
		SBATTER_NUM = 6;

		// GAME SAVE PLAYER Num
		TEAM_PLAYER_NUM = 22;
		ENTRY_BATTER_NUM = 9;
		CHANGE_BATTER_NUM = 4;
		ENTRY_PITCHER_NUM = 1;
		CHANGE_PITCHER_NUM = 6;
		PLAYER_NB = 172;
		PLAYER_POSITION_BATTER_IDX = 2;
		PLAYER_POSITION_PITCHER_IDX = 15;

		//all star component
		ALL_STAR_BATTER = 0;
		ALL_STAR_PITCHER = 13;

		ABILITY_SEQ_UNIT = 3;
		SEASON_MATCH_TABLE_UNIT = 3;
		FRAME_COLL_AREA_SIZE = 10;
		// 프레임간 충돌 영역.
		m_pnFrmCollArea = new int[40];

		//.menu EXT file len..
		MENU_CONST_LEN = 231;      // Menu memory len
		MEMBER_ADDED_MENU_STR = 0;
		MENU_STR_LEN = 395;

		CCONST_PITEM_STAT = 0;
		CCONST_HAT_STAT = 0;
		CCONST_GLOVE_STAT = 8;

		this.canvas = _canvas;
	}
	
	private void initialize()
	{
		
		// The attack view is centered horizontally and bottom-aligned, while the menu is centered
		// both ways. For example, a 480 wide screen and a 320 wide game give an x of 80.
		iATK_X = (GameCanvas.iLCD_WIDTH - GameCanvas.iGAME_WIDTH) / 2;
		iATK_Y = GameCanvas.iLCD_HEIGHT - GameCanvas.iGAME_HEIGHT;
		iMenuX = ((GameCanvas.iLCD_WIDTH - GameCanvas.iGAME_WIDTH) >> 1);
		iMenuY = ((GameCanvas.iLCD_HEIGHT - GameCanvas.iGAME_HEIGHT) >> 1);
		iMenuAniCameraX = 4;
		iMenuAniCameraY = 4;
		// Width keeps the 4 pixel camera inset on both sides. Height leaves 4 on top and 14 below.
		iMenuAniW = GameCanvas.iLCD_WIDTH - 8;
		iMenuAniH = GameCanvas.iLCD_HEIGHT - 18;

		PITCHER_X = GameCanvas.iGAME_OFF_CX;
		PITCHER_Y = GameCanvas.iLCD_HEIGHT - 89;

		BATTER_X = GameCanvas.iGAME_OFF_CX - 30;
		BATTER_Y = GameCanvas.iLCD_HEIGHT - 15;

		BATTER_HEIGHT = 0;
		PITCHER_HEIGHT = 12;

		PITCH_START_Y = GameCanvas.iLCD_HEIGHT - 85;
		PITCH_END_Y = GameCanvas.iLCD_HEIGHT - 19;
		PITCH_START_GAP_X = 6;

		STRIKE_ZONE_W = 22;
		STRIKE_LATTICE = 5;
		STRIKE_ZONE_X = GameCanvas.iGAME_OFF_CX - (STRIKE_ZONE_W >> 1);
		STRIKE_ZONE_Y = GameCanvas.iLCD_HEIGHT - 49;

		STRIKE_CENTER_X = GameCanvas.iGAME_OFF_CX;
		// The center is placed half the width below the top, so the zone is treated as a 22 by 22
		// square with center offset 11.
		STRIKE_CENTER_Y = STRIKE_ZONE_Y + (STRIKE_ZONE_W >> 1);

		strBuffer = new StringBuffer();
		GOMedia.preloadSound();
	}
	
	@Override
	public int calculateKey(int _key)
	{
		try {
			int _transit = processKey(_key);
			// A nonzero transition returns at once, and processData is skipped for that key.
			if(_transit != 0) return _transit;

			processData();
		} catch (RuntimeException e) {
			GameCanvas.setException(e.toString());
		}
		
		return 0;
	}








		
	





	
	

	

















	
	
	/**
	 * Runs one frame. A pending iNextState is applied before the switch, so a setState call made
	 * during this frame only takes effect on the next call.
	 */
	public void processData() {		
		bNeedRepaint = true;	
		
		if (iNextState != -1){
			changeStats();
		}

		// While the in-game menu is open no state logic runs and iStateCount stays frozen. Every
		// per-state counter below therefore pauses as well.
		if (!bGameMenuOn) {
			switch (iState) {
			case 60:
				// Returning here skips the iStateCount increment at the end, so the tick-0 setup
				// below runs only once loading has finished.
				if (bLoadingOn) {
					return;
				}

				if (iStateCount == 0) {
					setCameraPosition( ((GROUND_WIDTH-GameCanvas.iLCD_WIDTH)>>1),  0);
					
					bRaiseMyTurn = false;
					bFirstBatter =true;
					if (Settings.iGameType == 0 || Settings.iGameType == 1) {
						Settings.saveGameData(Settings.iGameType == 0 ? 64 : 72, Settings.iGameType);
					}
				}
				
				if (iStateCount == 3 && !Settings.bGameEnd[Settings.iGameType]) {
					playSound (9, false);
				}
				
				if (Settings.iGameType == 2 && !Settings.bGameEnd[Settings.iGameType]) {
					if (!bRaiseMyTurn) {
						if (gameSimulate()) {
							Settings.iStrikeCnt = 0;
							bRaiseMyTurn = true;
						}
					}
				}
				
				break;

			case 61:
				if (iStateCount == 0) {
					loadingOff();
					
					if (bNeedNextBatter) {
						// The batting order wraps after nine, e.g. batter 8 is followed by batter
						// 0.
						Settings.iCurBatter[Settings.iAttacker] = (Settings.iCurBatter[Settings.iAttacker] + 1) % 9;
						nextBatter();
					}
					iCurBatterOrder = getCurBatterOrder(Settings.iCurBatter[Settings.iAttacker]);
					iBatterX = bBatterLeft ? GameCanvas.iLCD_WIDTH - BATTER_X : BATTER_X;
					iBatterY = BATTER_Y;

					setBatter(0, iBatterX);

					initPitcherMotion();
					
					iPlayerInfoY = GameCanvas.iLCD_HEIGHT - 103;
					if (!bNormalPitcherChange) {
						if (bBatterSuper || (bPitcherSuper && Settings.iPitchingNb[1-Settings.iAttacker]==0)) {
							playSound (8, false);
						}
						else {
							if (bFirstBatter) {
								if (Settings.iRunnerNb > 1) {
									playSound (10, false);
								}
								else {
									playSound (6, false);
								}
							}
						}
					}
					else {
						bNormalPitcherChange = false;
					}
					
					bRaiseMyTurn = false;
					Settings.iRecentGame = Settings.iGameType < 2 ? Settings.iGameType	: Settings.iGameType + Settings.iRaiseType; 
					if (Settings.iGameType == 0|| Settings.iGameType == 1) {						
						Settings.saveGameData(Settings.iGameType == 0 ? 64 : 72, Settings.iGameType);
					}
					bStrikeOut = false;
				}
				
				if (bBatterLeft) {
					// The argument is capped at 100 from tick 20 on, so the info panel slides in
					// for 20 frames and then stays put. It comes in from the left edge for a
					// left-handed batter and from the right edge otherwise.
					iPlayerInfoX = (100-GVUtil.sin(80)+GVUtil.sin(Math.min(100, iStateCount*5)))*71/100 - 71;		
				}
				else {
					iPlayerInfoX = GameCanvas.iLCD_WIDTH - (100-GVUtil.sin(80)+GVUtil.sin(Math.min(100, iStateCount*5)))*71/100;
				}
				
				break;

			case 62:
				if (iStateCount == 0) {

					setBatter(1, iBatterX);

					iPitchBallType = -1;
					
					initPitcherMotion();

					iRunnerDisturbCnt = -1;
					
					// Coming straight from 61, the game was already saved there, so it is not
					// saved a second time.
					if ((Settings.iGameType == 0 || Settings.iGameType == 1) && iBeforeState != 61) {
						Settings.saveGameData(Settings.iGameType == 0 ? 64 : 72, Settings.iGameType);
					}
				}
				else if (iStateCount == 2 && !bComChangePlayer){	
					// bComChangePlayer is set by state 70 and cleared at the start of state 64.
					// While it is set, the computer does not try another substitution before the
					// next pitch.
					comChangeProess();
				}
				
				if (Settings.bMyAttack) {
					if (iStateCount == 4) {
						setState(63);
					}
				}
				// Starts at -1 on tick 0 and is raised the same frame, so it reads 0 after the
				// first frame.
				iRunnerDisturbCnt++;
				break;

			case 63:
				if (iStateCount == 0) {
					iPitchBallMoveY = 0;
					iPitchBallMoveX = 0;
					iPitchX = STRIKE_CENTER_X;
					iPitchY = STRIKE_CENTER_Y;
					iPitcherMotion++;
				}
				
				if (Settings.bMyAttack) {		
					if (iStateCount == 4) {
						comPitchingProcess();
						setState(64);
					}
				}
				else {
					if (iPitchBallMoveX != 0 || iPitchBallMoveY != 0) {
						// The aim point only moves if the moved point stays inside the strike zone
						// widened by about 7 pixels on each side. Otherwise the step is dropped.
						if (GVUtil.inRect(iPitchX + iPitchBallMoveX, iPitchY + iPitchBallMoveY, STRIKE_ZONE_X - 7, STRIKE_ZONE_Y - 7,
								STRIKE_ZONE_W + 15, STRIKE_ZONE_W + 15)) {
							iPitchX += iPitchBallMoveX;
							iPitchY += iPitchBallMoveY;
						}
					}
				}
				break;

			case 64:

				if (iStateCount == 0) {
					bComChangePlayer = false;
					setPitchBall();
					// The count is forced to 1 so the super-pitch frame test below already uses
					// count 1 on the setup frame.
					iStateCount = 1;
				}

				if (iPitchBallType >= 9) {
					// Super pitches are types 9 and above. Their extra frame count comes from
					// GAME_CONST at offset 226 plus the pitcher's id.
					if (iStateCount < (GAME_CONST[Settings.iSplayer[Settings.iDefender][0]+GCONST_SPITCH_IDX])) {
						iSpitchFrame = iPitcherMotionNb + 1 + iStateCount;
					}
					else {
						iSpitchFrame = -1;
						iPitcherMotion++;
					}
				}
				else {
					iPitcherMotion++;
				}
								
				if (iPitcherMotion == iPitcherDefMotion + iPitcherMotionNb - 3) {
					setState(65);
				}
				break;

			case 65:

				if (iStateCount == 0) {
					if (!Settings.bMyAttack) {
						comBattingProcess();
					}

					// The pitch count and super-ball stock are charged once per pitch, on the
					// first frame of the delivery.
					Settings.iPitchingNb[Settings.iDefender]++;
					if (iPitchBallType >= 9) {
						Settings.iSuperBallNb[Settings.iDefender]--;
					}
				}

				if (iStateCount < 2) {
					iPitcherMotion++;
				}
				else if (iStateCount == 3) {
					// iBatterMotion%8 is the pose within the batter's motion set. Pose 2 is
					// re-applied only if the batter is not already in it and is not swinging.
					if (iBatterMotion%8 != 2) {
						if (!bSwing) {
							setBatter(2, iBatterX);
						}
					}
				}
				else if (iStateCount == 4) {
					iPitcherMotion = (iPitcherDefMotion + iPitcherMotionNb);
				}

				if (!Settings.bMyAttack) {
					if (iStateCount == iComBattingTiming) {
						bSwing = true;
						if (bBatterSuper) {
						}
					}
				}

				if (iStateCount >= iPitchTotalTick) {
					setState(66);
				}

				// This reads BALL_POS at iStateCount, which reaches iPitchTotalTick on the frame
				// the move to 66 is requested. BALL_POS must therefore have at least
				// iPitchTotalTick+1 rows.
				iBallX = BALL_POS[iStateCount][0];
				iBallY = BALL_POS[iStateCount][1];
				iBallZ = BALL_POS[iStateCount][2];
				break;

			case 66:
				if (iStateCount == 0) {
					if (!bSwing && !bSwinged) {
						// The final ball is tested at screen height y minus z against the strike
						// zone. Without a swing, a ball outside the zone and within 12 pixels of
						// the batter's x gives decision 60 and clears the count. Any other ball
						// outside the zone is 58, and a ball inside the zone is 57.
						if (!GVUtil.inRect(BALL_POS[iPitchTotalTick][0], BALL_POS[iPitchTotalTick][1] - BALL_POS[iPitchTotalTick][2],
								STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W, STRIKE_ZONE_W)) {
							if (Math.abs(iBatterX - BALL_POS[iPitchTotalTick][0]) <= 12) {
								iDecision = 60;
								Settings.iBallCnt = 0;
								Settings.iStrikeCnt = 0;
								playSound (33, false);
								bShowPitchEnd = true;
							}
							else {
								iDecision = 58;
							}
						}
						else {
							iDecision = 57;
						}
					}
					else {
						iDecision = 57;
					}
					
					// A wild pitch can only happen with fewer than three balls, when
					// getAbsRanNb(100) returns 0.
					if (Settings.iBallCnt < 3 && GVUtil.getAbsRanNb(100) < 1) {
						bWildPitch = true;
						if (iDecision == 57 && Settings.iStrikeCnt == 2) {
							if (Settings.iOutCnt == 2 || Settings.runnerInfo[0][2] != 1) {
								bNotOut = true;
							}
						}
					}

					if (iPitchBallType == 10) {
						// Type 10 gets a fixed base of 170. Other pitches lose 6 per tick beyond
						// 6, e.g. iPitchTotalTick 8 gives 150 - 12 = 138 before the random term.
						iPitchBallSpeed = GVUtil.getRanNb() % 4 + 170;
					}
					else {
						iPitchBallSpeed = 150 - (iPitchTotalTick - 6) * 6 + GVUtil.getRanNb() % 5;
					}
					
					// Once the pitch count reaches iPitcherLimit, every pitch loses 8 more.
					if (Settings.iPitchingNb[Settings.iDefender] >= iPitcherLimit) {
						iPitchBallSpeed -= 8;
					}
				}
				else if (iStateCount == 1) {
					// A swing or a called strike goes through increaseStrikeCnt. A true result is
					// treated as a strikeout: an out is added, the count is cleared and decision
					// 62 is set.
					if (bSwinged || iDecision == 57) {
						if (bWildPitch) {
							// With bNotOut set, the strike count is not raised at all. Play goes
							// straight to defense type 1 with the ball loose.
							if (bNotOut) {
								iDecision = 57;
								iDefenseType = 1;
                                setState(72);
								break;
							}
							else if (increaseStrikeCnt()) {
								if (Settings.iGameType == 2 && Settings.iRaiseType == 0) {
									iStrikeOutCnt++;
								}
								
								if (increaseOutCnt()) {
									playSound (23, false);
								}
								else {
									playSound (23, false);
								}
								Settings.iBallCnt = 0;
								Settings.iStrikeCnt = 0;
								iDecision = 62;
								break;
							}
							else {
								iDecision = 57;
								iDefenseType = 1;
                                setState(72);
								break;
							}
						}
						else if (increaseStrikeCnt()) {
							if (Settings.iGameType == 2 && Settings.iRaiseType == 0) {
								iStrikeOutCnt++;
							}

							if (increaseOutCnt()) {
								playSound (23, false);
							}
							else {
								playSound (23, false);
							}
							Settings.iBallCnt = 0;
							Settings.iStrikeCnt = 0;
							iDecision = 62;
							bShowPitchEnd = true;
							break;
						}
						else {
							playSound (29, false);
						}
						iDecision = 57;
						bShowPitchEnd = true;

					}
					else if (iDecision != 60) {
						playSound (16, false);
						if (increaseBallCnt()) {
							iDecision = 59;
							Settings.iBallCnt = 0;
							Settings.iStrikeCnt = 0;
							bShowPitchEnd = true;
						}
						else if (bWildPitch) {
							iDecision = 58;
							iDefenseType = 1;
                            setState(72);
						}
						else {
							iDecision = 58;
							bShowPitchEnd = true;
						}
					}
				}
				else if (iStateCount == 3) {
					// Column 3 is summed over all four runner slots, whether or not they are in
					// use. Any nonzero value starts a type 4 defense, unless there are three outs
					// or decision 59 or 60 is pending.
					if (Settings.runnerInfo[0][3] + Settings.runnerInfo[1][3] + Settings.runnerInfo[2][3] + Settings.runnerInfo[3][3] != 0) {
						if (Settings.iOutCnt < 3 && iDecision != 59 && iDecision != 60) {
							iDefenseType = 4;
                            setState(72);
						}
					}
				}
				else if (iStateCount > 5) {
					// Decision 62 marks a recorded out. The next batter comes up via 67, or the
					// half-inning ends via 60 after three outs. Raise mode with iRaiseType 1 also
					// ends after every out.
					if (iDecision == 62) {
						if (Settings.iGameType == 1) {
							if (Settings.bMyAttack) {
								int nb = getCurBatterOrder(Settings.iCurBatter[0]);
								setTeamData(1, nb, 6, getTeamData(1, nb, 6)+1);
							}
							else {
								setTeamData(0, Settings.iCurPitcher[0], 3, getTeamData(0, Settings.iCurPitcher[0], 3)+1);
							}
						}
						else if (Settings.iGameType == 2){
							if (Settings.iRaiseType == 0) {
								Settings.iRaiseOuts++;
							}
							else {
								Settings.iRaiseAtBat++;
							}
						}
						
						bNeedNextBatter = true;
						if (Settings.iOutCnt >= 3) {
							setState(60);							
						}
						else {
							if (Settings.iGameType == 2 && Settings.iRaiseType == 1) {
								setState(60);
							}
							else {
								bNeedNextBatter = true;
								setState(67);
							}
						}
					}
					else if (iDecision == 59 || iDecision == 60) {
						if (Settings.iGameType == 2 && Settings.iRaiseType == 0) {
							i44Cnt++;
						}
						iDefenseType = 2;
                        setState(72);
					}
					else {
						setState(62);
					}
				}
				break;

			case 68:
				if (iStateCount == 0) {
					changePitcherType(getCurrentPitcherIndex());
				}
				else if (iStateCount > 2) {
					setState(61);	
				}				
				break;

			case 67:
				if (iStateCount == 0) {
					changeBatterType(getCurrentBatterIndex());
				}
				else if (iStateCount > 2) {
					setState(61);
				}				
				break;

			case 69:
				if (iStateCount == 0) {

					iChangeListNb = 0;
					iChangeTop = 0;
					iChangeIdx = 0;

					if (Settings.bMyAttack) {

						for (int i = 0; i < 5; ++i) {
							// iBatterChangeLog[0] holds a 4-bit field per slot. A slot is listed
							// as available while its field is 0.
							if ((Settings.iBatterChangeLog[0] >> (i * 4) & 15) == 0) {
								iChangeList[iChangeListNb++] = i;
							}
						}
					}
					else {
						for (int i = 0; i < 8; ++i) {
							// iPitcherChangeLog[0] holds one bit per pitcher, 0 to 7. A clear bit
							// means that pitcher is still available.
							if ((Settings.iPitcherChangeLog[0] >> i & 1) == 0) {
								iChangeList[iChangeListNb++] = i;
							}
						}						
					}
					
					playSound (32, false);
				}
				break;

			case 70:
				if (iStateCount == 0) {
					int pos;					
					playSound (32, false);
					
					if (Settings.bMyAttack) {
						// Pitcher 7 is used while the log is below 128. Otherwise the loop keeps
						// drawing from 0 to 6 until it finds a clear bit, so at least one of those
						// bits must be clear.
						if (Settings.iPitcherChangeLog[1] < 128) {
							pos = 7;
						}
						else {
							// 아직 교체되지 않은 투수를 무작위로 고른다
							while (true) {
								pos = GVUtil.getAbsRanNb(7);
								if ((Settings.iPitcherChangeLog[1] >> pos & 1) == 0) {
									break;
								}
							}
						}
						pitcherChange(1, pos);
						setState(68);
					}
					else {
						if ((Settings.iBatterChangeLog[1] >> 16 & 15) == 0) {
							pos = 4;
						}
						else {
							while (true) {
								pos = GVUtil.getAbsRanNb(4);
								if ((Settings.iBatterChangeLog[1] >> (pos * 4) & 15) <= 0) {
									break;
								}
							}
						}
                        batterChange(1, pos);
                        setState(67);
					}
					
					bComChangePlayer = true;

				}
				break;

			case 71:

				if (iStateCount == 0) {
					setBattingBall();
					if (bBunt) {
						playSound (17, false);
					}
					else {
						playSound (22, false);
					}
				}
				else if (iStateCount >= iBattingBallTick - 2) {
					setState(72);
				}

				// Reads one row ahead. Because the state changes at iBattingBallTick - 2 (at tick 1
				// for a ball that stops within two ticks), the highest row read is at most 6.
				iBallX = BATTING_BALL_POS[iStateCount + 1][0];
				iBallY = BATTING_BALL_POS[iStateCount + 1][1];
				iBallZ = BATTING_BALL_POS[iStateCount + 1][2];

				break;

			case 72:
				if (iStateCount == 0) {
					initDefense(iDefenseType);
				}
				else {
					iDfBallCnt++;
					iDfCnt++;
					iThrowCnt++;
				}

				// -1 means no stunned fielder. The stun lasts until the count passes 3, then the
				// stunned defender is cleared.
				if (iErrorStunCnt >= 0 && iErrorStunCnt < ERROR_STUN_MAX_CNT) {
					++iErrorStunCnt;
				}
				else {
					iErrorStunCnt = -1;
					iErrorDefender = -1;
				}

				// The previous position is saved before the ball moves this frame.
				iPreBallX = iBallX;
				iPreBallY = iBallY;
				iPreBallZ = iBallZ;

				if (bDefenderHasBall) {
					iBallX = defenderInfo[iMainDefender][0];
					iBallY = defenderInfo[iMainDefender][1];
					iBallZ = 6;
				}
				else {
					// The index is clamped to iTotalTick, so the ball rests at its last recorded
					// point once the path runs out.
					iBallX = BALL_POS[Math.min(iDfBallCnt, iTotalTick)][0];
					iBallY = BALL_POS[Math.min(iDfBallCnt, iTotalTick)][1];
					iBallZ = BALL_POS[Math.min(iDfBallCnt, iTotalTick)][2];
				}

				if (bHideBall) {
					bHideBall = false;
				}

				for (int i = 0; i < Settings.iRunnerNb; i++) {
					moveRunner(i);
				}

				// 디펜스 처리
				defenseProcess(iDfBallCnt);

				// At the tick the ball crosses the fence, a fair ball that has not yet bounced is
				// a home run. One that has bounced becomes a ground-rule double.
				if (!bBallCatched && iFenceOverCnt != -1 && iDfBallCnt == iFenceOverCnt && !bHomerun) {					
					if (!isFoul(iBallX, iBallY)) {
						if (bBound) {
							bGroundRuleDouble = true;
						}
						else {
							bHomerun = true;
							iHitLog[3]++;
							iRecentHit = 3;
							// Starts at -1 because it is raised below in this same frame, making
							// the first effect frame 0.
							iHomerunAniCnt = -1;
							playSound (2, false);
						}
					}
				}

				if (bHomerun) {
					iHomerunAniCnt++;
					// Even and odd frames refresh alternate pairs of effect positions, so each
					// pair moves every other frame.
					if (iHomerunAniCnt % 2 == 0) {
						iHomerunEffectPos[0][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[0][1] = GVUtil.getRanNb(14, 73);
						iHomerunEffectPos[1][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[1][1] = GVUtil.getRanNb(14, 73);
					}
					else {
						iHomerunEffectPos[2][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[2][1] = GVUtil.getRanNb(14, 73);
						iHomerunEffectPos[3][0] = GVUtil.getAbsRanNb(GameCanvas.iLCD_WIDTH);
						iHomerunEffectPos[3][1] = GVUtil.getRanNb(14, 73);
					}
				}

				// 공이 처음 바닥에 닿을 때의 처리
				if (!bBound && !bBallCatched) {					
					// The first bounce is when height reaches 0 or the fence tick is reached. Tick
					// 0 is ignored, and each runner's column 7 is reset to -1.
					if (iBallZ == 0 || (iFenceTick != -1 && iDfBallCnt >= iFenceTick)) {											
						if (iDfBallCnt != 0) {
							for (int i = 0; i < Settings.iRunnerNb; i++) {
								Settings.runnerInfo[i][7] = -1;
							}

							bBound = true;

							if (isFoul(iBallX, iBallY) && !bWildPitch && !bHomerun) {

								// A defensive error suppresses the foul call unless bErrorFoul is
								// set. A foul bunt with two strikes sets b3Bunt without the foul
								// sound.
								if ((!bDefenseError) || bErrorFoul) {
									if (bBunt && Settings.iStrikeCnt == 2) {
										b3Bunt = true;
										bFoul = true;
									}
									else {
										bFoul = true;
										playSound (19, false);
									}
								}
							}
						}
					}
				}

				if (iDefenseType != 2) {

					// 아웃체크
					if (outChecker()) {

						playSound (23, false);
						bOutLog = true;

						// An out on a two-strike foul bunt keeps the current decision display and
						// does not credit a defender.
						if (!b3Bunt) {
							if (bDuplicatedRunner) {
								iDecisionDefender = iBaseCover[iDuplicatedBase];
								bDuplicatedRunner = false;
							}
							else {
								iDecisionDefender = iMainDefender;
							}
							iDecisionViewCnt = DECISION_VIEW_MAX_CNT;
							iDecision = 62;
						}

						// A true return from increaseOutCnt ends the defense at once.
						if (increaseOutCnt()) {
                            setState(endDefenseProcess());
						}
					}
				}

				runnerProcess(iBallX, iBallY);
				
				if (iReserveScore > 0 && (bHomerun || (Settings.iOutCnt != 3 && ((Settings.runnerInfo[0][8]&1) != 1 || Settings.runnerInfo[0][2] != 0)))) {
					// Innings 1 to 9 use columns 0 to 8, and every extra inning adds to column 8,
					// e.g. inning 3 uses column 2 and inning 12 uses column 8.
					Settings.iScore[Settings.iInning < 10 ? (Settings.iInning-1)%9 : 8][Settings.iAttacker] += iReserveScore;
					Settings.iTotalScore[Settings.iAttacker] += iReserveScore;
					iScoreViewCnt = SCORE_VIEW_TOTAL_COUNT;
					iReserveScore = 0;	
					playSound(34, false);
				}
				
				// The play is over when no runner has a nonzero column 3 and a fielder holds the
				// caught ball. A home run ends it once there are no runners or bHomerunEnd is set.
				// A ground-rule double ends it once all runners have stopped.
				boolean bTempDefenseEnd = true;
				for (int i = 0; i < Settings.iRunnerNb; i++) {
					if (Settings.runnerInfo[i][3] != 0) {
						bTempDefenseEnd = false;
						break;
					}
				}

				if (!(bBallCatched && bDefenderHasBall)) {
					bTempDefenseEnd = false;
				}

				if ((bHomerun && (Settings.iRunnerNb == 0 || bHomerunEnd)) || (bGroundRuleDouble && (Settings.runnerInfo[0][3] + Settings.runnerInfo[1][3] + Settings.runnerInfo[2][3] + Settings.runnerInfo[3][3] == 0))) {
					bTempDefenseEnd = true;
				}				

				if (!bTempDefenseEnd && !bFoul && !b3Bunt) {
					// The counter restarts from -1 on any frame that does not qualify. The defense
					// therefore ends only on the 11th qualifying frame in a row, when the count
					// reaches 10.
					iDefenseEndCnt = -1;
				}
				
				else {		
					iDefenseEndCnt++;					

					if (iDefenseEndCnt == DEFENSE_END_MAX_CNT) {
						bDefenseEnd = true;
						setState(endDefenseProcess());
					}
				}
				
				setElasticCameraPosition();
				break;

			case 80:					
				if (iStateCount == 0) {			
					boolean bWin = resultProcess(Settings.iGameType);
					
					if (Settings.iGameType == 0) {
						Settings.saveGameData(64, 0);		
					}
					
					else if (Settings.iGameType == 1) {					
						if (bWin) {
							setTeamData(0, Settings.iWinningPitcher, 0, getTeamData(0, Settings.iWinningPitcher, 0)+1);
							if (Settings.iWinningPitcher != Settings.iCurPitcher[0]) {
								// The relief pitcher gets the column-2 credit only if a regulation
								// is set, -1 meaning none, and the pitcher has pitched at least
								// that much since entering.
								if (Settings.iCPitcherRegulationInn != -1 && (Settings.iInning * 3) - Settings.iCPitcherAppearInn >= Settings.iCPitcherRegulationInn) {
									setTeamData(0, Settings.iCurPitcher[0], 2, getTeamData(0, Settings.iCurPitcher[0], 2)+1);									
								}
							}
						}
						else {
							setTeamData(0, Settings.iLosingPitcher, 1, getTeamData(0, Settings.iLosingPitcher, 1)+1);
						}
						// The snapshot is taken after this game's win and loss credits have been
						// written.
						for (int i=0; i<Settings.TEAM_DATA.length; i++) {
							Settings.PRE_TEAM_DATA[i] = Settings.TEAM_DATA[i]; 
						}
						
						if (Settings.iSeasonState == 5) {
							Settings.iSeasonMoney+=13;
						}
						else if (Settings.iSeasonState == 4) {						
							if (iPreSeasonState == 3) {
								Settings.iSeasonMoney+=6;
							}
							else {
								Settings.iSeasonMoney+=5;
							}
						}
						else if (Settings.iSeasonState == 3) {						
							if (bWin) {
								Settings.iSeasonMoney+=4;
							}
							else {
								Settings.iSeasonMoney+=2;
							}
						}
						else {
							if (Settings.iSeasonState == 1 || Settings.iSeasonState == 2) {
								if (bWin) {
									Settings.iSeasonMoney+=3;
								}
								else {
									Settings.iSeasonMoney++;
								}
							}
							else {
								if (bWin) {
									Settings.iSeasonMoney+=Settings.bRivalMatch ? 3 : 2;
								}
								else {
									Settings.iSeasonMoney++;
								}
							}							
						}
						
						if (bWin) {
							// Morale stays within 0 to 100. A rival match moves it by 20 instead
							// of 10.
							Settings.iSeasonMorale = Math.min(100, Settings.iSeasonMorale + (Settings.bRivalMatch ? 20 : 10));
						}
						else {
							Settings.iSeasonMorale = Math.max(0, Settings.iSeasonMorale - (Settings.bRivalMatch ? 20 : 10));
						}
						
						Settings.bSeasonDidEvent = false;
						if (Settings.bAllStarMatch) {
							Settings.bSeasonDidAllStar = true;
							Settings.bAllStarMatch = false;
						}
						
						Settings.saveGameData(74, 1);							
					}
					
					else if (Settings.iGameType == 2) {
						// 승, 세이브, 패
						if (Settings.iRaiseType == 0) {
							if (Settings.iRaisePosition == 0) {
								if (bWin) {
		                            if (Settings.iWinningPitcher == Settings.iRaiseOrder[Settings.iRaiseType]) {
		                                Settings.iRaiseWin++;
		                            }
		                        }
		                        else if (Settings.iLosingPitcher == Settings.iRaiseOrder[Settings.iRaiseType]){
		                            Settings.iRaiseLose++;
		                        }
							}
							else {
								if (bWin) {
		                            if (Settings.iWinningPitcher == Settings.iRaiseOrder[Settings.iRaiseType]) {
		                                Settings.iRaiseWin++;
		                            }
		                            else {
		                                Settings.iRaiseSave++;
		                            }
		                        }
		                        else if (Settings.iLosingPitcher == Settings.iRaiseOrder[Settings.iRaiseType]){
		                            Settings.iRaiseLose++;
		                        }
							}
		                    
		                }
						
						// 0번 팀이 앞서면 사기 증가, 아니면 감소
		                if (Settings.iTotalScore[0] > Settings.iTotalScore[1]) {
		                    Settings.iRaiseMorale[Settings.iRaiseType] = Math.min(Settings.iRaiseMorale[Settings.iRaiseType] + 5, 100 );
		                }
		                else {
		                    Settings.iRaiseMorale[Settings.iRaiseType] = Math.max(Settings.iRaiseMorale[Settings.iRaiseType] - 5, 0 );
		                }

		                Settings.bRaiseDidEvent[ Settings.iRaiseType ] = false;
		                
						if (Settings.iRaiseType == 0) {

							if (Settings.iRaisePosition == 0) {

								// 선발이 5이닝 이전에 강판된 경우
		                        if ((Settings.iSPitcherDisappearInn<=5) && (Settings.iCurPitcher[0] != Settings.iStartingPitcher)) {

		                        	// 5실점 이상
		                            if (iErCnt >= 5) {
		                            	Settings.iRaiseEstimate = - 4;
		                            }
		                            // 4실점
		                            else if(iErCnt ==4){ 
		                            	Settings.iRaiseEstimate = - 2;
		                            }
		                            // 그렇지 않고 나머지 경우
		        					else {
		                            	Settings.iRaiseEstimate = 0;        					
		        					}
	                            }
		                        
		                        // 선발 완투승, 볼넷과 안타 없음
		        				else if (bWin && Settings.iCurPitcher[0] == Settings.iStartingPitcher && i44Cnt == 0 && iHitLog[0] == 0 && iHitLog[1] == 0 && iHitLog[2] == 0 && iHitLog[3] == 0) {
		                        	Settings.iRaiseEstimate = 20;
		                        }
		        				// 선발 완투승, 0실점, 삼진이 5개이상인 경우
		                        else if (bWin && Settings.iCurPitcher[0] == Settings.iStartingPitcher &&Settings.iTotalScore[1] == 0 && iStrikeOutCnt >= 5) {
		                        	Settings.iRaiseEstimate = 14;
		                        }
		                        // 그냥 선발로써 이긴 상태로 마무리 한 경우
		                        else if (bWin && Settings.iCurPitcher[0] == Settings.iStartingPitcher) {
		                        	Settings.iRaiseEstimate = 9;
		                        }
		                        // 선발이 승리투수이고 실점이 2점 이하인 경우
		                        else if ((bWin && Settings.iWinningPitcher == Settings.iStartingPitcher && iErCnt <= 2)) {
		                        	Settings.iRaiseEstimate = 6;
		                        }
		                        // 5이닝 넘게 던지고 3실점 이하, 또는 선발이 승리투수인 경우
		                        else if ((Settings.iSPitcherDisappearInn > 5 && iErCnt <= 3 )|| (bWin && Settings.iWinningPitcher == Settings.iStartingPitcher)) {
		                        	Settings.iRaiseEstimate = 3;
		                        }
		                        // 나머지의 경우
		                        else  {
		                        	Settings.iRaiseEstimate = 0;        					
		                        }
							}
							
							else {
								// Three per inning pitched, e.g. entering in inning 7 and
								// finishing inning 9 gives (9+1-7)*3 = 9.
								int tempInningOuts = (Settings.iInning+1-iRaiseStartInn)*3;
								
								if (iStrikeOutCnt >= tempInningOuts){
		        					Settings.iRaiseEstimate = 6;
								}
		        				else if (bWin) {
		        					if (iErCnt == 0) {
		        						if (iHitCnt==0&&iStrikeOutCnt >= 2) {
		        							Settings.iRaiseEstimate = 5;
		        						}
		        						else if (iHitCnt<=2) {
		        							Settings.iRaiseEstimate = 3;
		        						}
		        						else {
		        							Settings.iRaiseEstimate = 2;
		        						}
		        					}
		        					else {
		        						Settings.iRaiseEstimate = 1;
		        					}
		        				}
		        				else if (iErCnt<=1) {
		        					Settings.iRaiseEstimate = 0;
		        				}
		        				else if (iErCnt<=2) {
		        					Settings.iRaiseEstimate = -1;
		        				}
		        				else {
		        					Settings.iRaiseEstimate = -2;
		        				}
							}
						}
			            else { // 타자 육성

			                if ((iHitLog[0] != 0) && (iHitLog[1] != 0) && (iHitLog[2] != 0) && (iHitLog[3] != 0)){
			                	Settings.iRaiseEstimate = 6;
			                }
			                else if (bRaiseSeriesHr){
			                	Settings.iRaiseEstimate = 5;
			                }
			                else if (Settings.iRaiseGamePoint >=5){
			                	Settings.iRaiseEstimate = 3;
			                }
			                else if (Settings.iRaiseGamePoint >=4){
			                	Settings.iRaiseEstimate = 2;
			                }
			                else if (Settings.iRaiseGamePoint >=3){
			                	Settings.iRaiseEstimate = 1;
			                }
			                else if (Settings.iRaiseGamePoint >=2){
			                	Settings.iRaiseEstimate = 0;
			                }
			                else if (Settings.iRaiseGamePoint >=1){
			                	Settings.iRaiseEstimate = -1;
			                }
			                else {
			                	Settings.iRaiseEstimate = -2;
			                }
			            }
				
		                 // Fame never drops below 0 and is capped at 999.
		                 Settings.iRaiseFame[ Settings.iRaiseType ] = Math.max(0, Settings.iRaiseFame[ Settings.iRaiseType ] + Settings.iRaiseEstimate );

		                if (Settings.iRaiseFame[ Settings.iRaiseType ] > 999) {
		                    Settings.iRaiseFame[ Settings.iRaiseType ] = 999;
		                }
					}
					
					if (Settings.iTotalScore[0] > Settings.iTotalScore[1]) {
						playSound (15, false);
					}
					else {
				        playSound (1, false);
					}
				}
				break;

			case 81:
				if (iStateCount == 0) {
					playSound (1, false);
				}
				break;

			case 82:
				if (iStateCount == 0) {
					playSound (15, false);
				}
				break;

			case 83:
				if (bLoadingOn) {
					return;
				}

				if (iStateCount == 0) {
					setCameraPosition( ((GROUND_WIDTH-GameCanvas.iLCD_WIDTH)>>1),  0);
				}

				break;

			case 84:
				if (bLoadingOn) {
					return;
				}

				setState(61);
				break;

			case 86:
				if (iStateCount == 0) {
				}
				break;
			}

			// The swing runs after the state logic, so a hit found here switches to 71 on the next
			// frame. A normal swing advances one pose per frame and checks for contact only at
			// pose 4, in states 65 and 66.
			if (bSwing) {
				bSwinged = true;

				if (bBunt) {
					if (iBatterMotion%8 != 7) {
						setBatter(7, iBatterX);
					}

					if (iState == 65) {
						if (battingProcess()) {
							iDefenseType = 0;
							bHitted = true;
							setState(71);
						}
					}
				}
				else {
					if (iBatterMotion%8<6) {
						setBatter((iBatterMotion%8)+1, iBatterX);

						if (iBatterMotion%8 == 4) {
							if (iState == 65 || iState == 66) {
								if (battingProcess()) {
									iDefenseType = 0;
									setState(71);
									bHitted = true;
								}
							}
						}
					}
					if (iBatterMotion%8 > 6) {
						if (iState == 65 || iState == 64) {
							setBatter(2, iBatterX);
							bSwing = false;
						}
					}				
				}
			}

			if (iDecisionViewCnt > 0) {
				iDecisionViewCnt--;
			}

			if (iScoreViewCnt > 0) {
				iScoreViewCnt--;
			}

			if (iErrorViewCnt > 0) {
				iErrorViewCnt--;
			}
		}
		else {
			// Only runs while the menu is open and the game is paused.
			System.gc();			
		}		

		// During loading or while the menu is open, tick counters do not advance, so timed state
		// steps resume where they stopped.
		if (!bLoadingOn && !bGameMenuOn) {
			iStateCount++;
			iMenuAniCnt++;		
		}
	}




















	/**
	 * Order matters: endProcess runs while iState is still the old state and iNextState still
	 * holds the target, and its state 80 case reads iNextState. Only after that are the fields
	 * shifted, so startProcess can read iBeforeState.
	 */
	private void changeStats() {
		/* --- 화면 전환 전 필요한 처리가 있다면 일괄적으로 해주는 부분 --- */
		endProcess();
		iBeforeState = iState;
		iState = iNextState;
		iNextState = -1;
		iStateCount = 0;
		GODrawer.setCurrentFont(0);
		
		/* --- 화면 전환 후 필요한 처리가 있다면 여기서 해주는 부분 --- */
		startProcess();
	}

	/**
	 * Only records the request; the switch happens later in changeStats, so iState keeps its old
	 * value for the rest of the current key handling.
	 */
	public void setState(int state) {
		iNextState = state;
	}

	public void startProcess() {
		switch (iState) {
		case 60:
			// Coming from state 0, 11 or 83 shows the loading screen only outside game type 2; any
			// other previous state always shows it.
			if (iBeforeState != 0
					&& iBeforeState != 11
					&& iBeforeState != 83) {
				loadingOn(0);
			} else if (Settings.iGameType != 2) {
				loadingOn(0);
			}
			break;
		case 61:
		case 62:
			if (bRedrawAttackScreen) {
				iCurScreen = 0x01;
				bRedrawAttackScreen = false;
			}
			break;
		case 72:
			// Centres a 330-wide field horizontally, e.g. a 240-wide screen gives (330 - 240) >> 1
			// = 45. Y aligns the screen bottom with 290, e.g. 290 - 240 = 50.
			iCameraX = (GROUND_WIDTH - GameCanvas.iLCD_WIDTH) >> 1;
			iCameraY = GROUND_HEIGHT - GameCanvas.iLCD_HEIGHT;
			break;
		case 80:
			setCameraPosition((GROUND_WIDTH - GameCanvas.iLCD_WIDTH) >> 1, 0);
			clearPlayerSprite();
			loadResultSprite();
			break;
		case 83:
			loadingOn(0);
			break;
		case 84:
			loadingOn(0);
			break;
		}
	}

	public void endProcess() {
		switch (iState) {
		case 60:
			if (Settings.iGameType != 2) {
				changeBatterType(getCurrentBatterIndex());
				changePitcherType(getCurrentPitcherIndex());
			}
			break;
		case 80:
			// No loading screen when leaving for 81 or 82; those states show it on their own exit.
			if ((iNextState != 81)
					&& (iNextState != 82)) {
				loadingOn(0);
			}
			break;
		case 81:
		case 82:
			loadingOn(0);
			break;
		case 83:
			vsImage = null;
			break;
		}
	}

	public void pause(long delay) {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Busy-waits with yield instead of sleeping, so the thread stays runnable for the whole delay.
	 */
	public void pauseLoop(long delay) {
		long st = System.currentTimeMillis();
		while (System.currentTimeMillis() - st < delay)
			Thread.yield();
	}

	/**
	 * Any exception from Object.wait is swallowed, so this can return before the delay has passed.
	 */
	public void wait(int delay) {
		try {
			super.wait(delay);
		} catch (Exception e) {

		}
	}

	/**
	 * Returns 0 to stay in this view. Any other value is a request for the caller; for 1 the
	 * target is first stored in Settings.transitIState and transitINextState.
	 */
	public int processKey(int keyCode) {
		if (bLoadingOn == true || keyCode == GVKEY_null) {
			return 0;
		}
		// 키를 변환시킴.
		if ((iState >= 60)
				&& (iState <= 80)
				&& (iState != 80)
				&& (iState != 60)) {
			if (keyCode == GVKEY_NUM5)
				keyCode = GVKEY_FIRE;
			else if (keyCode == GVKEY_NUM2)
				keyCode = GVKEY_UP;
			else if (keyCode == GVKEY_NUM4)
				keyCode = GVKEY_LEFT;
			else if (keyCode == GVKEY_NUM6)
				keyCode = GVKEY_RIGHT;
			else if (keyCode == GVKEY_NUM8)
				keyCode = GVKEY_DOWN;
		}
		if (bPopupOn == true) {
			// 팝업이 활성 상태일때는
			// 팝업 처리를 먼저 해준다.
			if (keyCode == GVKEY_LEFT || keyCode == GVKEY_UP) {
				// Wraps upwards without a negative modulo, e.g. index 0 of 3 gives (0 + 3 - 1) % 3
				// = 2. The count check avoids a division by zero.
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + iPopupMenuNb - 1)
							% iPopupMenuNb;
			} else if (keyCode == GVKEY_RIGHT || keyCode == GVKEY_DOWN) {
				if (iPopupMenuNb > 0)
					iPopupIndex = (iPopupIndex + 1) % iPopupMenuNb;
			} else if (keyCode == 4 || keyCode == 67) {
				if (iPopupKind == 54) {
					Settings.transitIState = 203;
					Settings.transitINextState = 1;
					return 1;
				} else if (iPopupKind == 55) {
					return 12;
				}
			}

			// Key 23 reaches this block too, so popup kinds 53, 54 and 55 return here. The block
			// below only handles kinds 38, 48 and 51, with the popup already closed.
			if (keyCode == 66 || keyCode == 23) {
				bPopupOn = false;

				switch (iPopupKind) {
				case 53:
				case 54:
					return 15;
				case 55:
					return 12;
				}
			}

			if (keyCode == GVKEY_FIRE) {
				bPopupOn = false;

				switch (iPopupKind) {
				case 38:
					if (iPopupIndex == 0) {
						pitcherChange(0, GVUtil.getRanNb(4, 6));
						setState(60);
					}
					break;
				case 48:
					if (iPopupIndex == 0) {
						isDestroying = true;
						return TRANSIT_OUTRO;
					}
					break;
				case 51:
					if (iPopupIndex == 0) {
						isDestroying = true;
						Settings.transitIState = 203;
						Settings.transitINextState = 1;
						return TRANSIT_MENU;
					}
					break;
				}
			}
		} else {
			/* 공통 적인 처리 */
			// 게임 메뉴
			if ((iState > 60)
					&& (iState < 80)
					&& iNextState != 60) {
				// While the menu is open it takes every key and returns 0. Opening it with 66 does
				// not return, so 66 still reaches the state switch.
				if (bGameMenuOn) {
					if (keyCode == GVKEY_SOFT1) {
						bGameMenuOn = false;
						Settings.saveGameData(1, -1);
					} else if (keyCode == GVKEY_UP) {
						iGameMenuIdx = (iGameMenuIdx + 5 - 1) % 5;
					} else if (keyCode == GVKEY_DOWN) {
						iGameMenuIdx = (iGameMenuIdx + 1) % 5;
					} else if (keyCode == GVKEY_LEFT || keyCode == GVKEY_RIGHT || keyCode == GVKEY_NUM4 || keyCode == GVKEY_NUM6) {
						if (iGameMenuIdx == 2) {
							// Sound is a 0/1 toggle that maps to volume 0 or 80. It is saved right
							// away.
							Settings.iSoundVolume = (Settings.iSoundVolume + 1) % 2;
							Settings.saveGameData(1, -1);
							GOMedia.setVolume(Settings.iSoundVolume == 0 ? 0
									: 80);
							playSound(14, false);
						}
					}
					if (keyCode == GVKEY_FIRE) {
						if (iGameMenuIdx == 0) {
							bGameMenuOn = false;
							Settings.saveGameData(1, -1);
						} else if (iGameMenuIdx == 1) {
							setPopup(47, 4, 0);
						} else if (iGameMenuIdx == 2) {
							Settings.iSoundVolume = (Settings.iSoundVolume + 1) % 2;
							Settings.saveGameData(1, -1);
							GOMedia.setVolume(Settings.iSoundVolume == 0 ? 0
									: 80);
							playSound(14, false);
						} else if (iGameMenuIdx == 3) {
							/* 팝업! */
							setPopup(51, 2, 1);
						} else if (iGameMenuIdx == 4) {
							setPopup(48, 2, 1);
						}
					}
					return 0;
				} else if (keyCode == GVKEY_SOFT1) {
					iGameMenuIdx = 0;
					bGameMenuOn = true;
					lock = 1;
				}
			}
			/* 공통 적인 처리 끝 */

			switch (iState) {
			case 60:
				if (keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5) {
					if (Settings.bGameEnd[Settings.iGameType]) {
						setState(80);
					} else if (Settings.iGameType == 2) {
						if (bRaiseMyTurn) {
							setState(61);
						}
					} else if (Settings.iGameType == 1) {
						// More than 30 pennant games means the season is over; the popup gets the
						// page count of the message at width 160 and line height 17.
						if (Settings.iPennantGameNb > 30) {
							GameCanvas.hasDoneSeason = true;
							totalPage = GODrawer.getTotalPage(Settings.demoMessage2, 160, 17);
							setPopup(
									54,
									totalPage, 0);
						} else {
							setState(61);
						}
					}
					else {
						setState(61);
					}
				}
				return 0;
			case 61:
				if (keyCode == GVKEY_SOFT2) {
					if (Settings.iGameType != 2) {
						setState(69);
					} else {
						if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 0)/* 투수 */
							setPopup(38, 2, 1);
					}
				} else if (keyCode != GVKEY_POUND) {
					// Key 18 is ignored here. With the cheat flag, keys 8, 10, 7, 16 and 14 force
					// a result or a pattern; every other key goes straight to 62.
					if (GameCanvas.cheatHomerun) {
						// 홈팀의 스코어
						if (keyCode == GVKEY_NUM1 && Settings.iGameType != 2) {
							Settings.iTotalScore[0] = 10;
							Settings.iTotalScore[1] = 0;
							iCameraX = (GROUND_WIDTH - GameCanvas.iLCD_WIDTH) >> 1;
							iCameraY = GROUND_HEIGHT - GameCanvas.iLCD_HEIGHT;
							Settings.bGameEnd[Settings.iGameType] = true;
							setState(80);
						} else if (keyCode == GVKEY_NUM3 && Settings.iGameType != 2) {
							Settings.iTotalScore[0] = 0;
							Settings.iTotalScore[1] = 1;
							iCameraX = (GROUND_WIDTH - GameCanvas.iLCD_WIDTH) >> 1;
							iCameraY = GROUND_HEIGHT - GameCanvas.iLCD_HEIGHT;
							Settings.bGameEnd[Settings.iGameType] = true;
							setState(80);
						} else if (keyCode == GVKEY_NUM0) {
							iReservePatternType = -1;
							setState(62);
						} else if (keyCode == GVKEY_NUM9) {
							// About a 30% chance of pattern 0x0c, otherwise 0x0b.
							if (GVUtil.getAbsRanNb(100) < 0x1e)
								iReservePatternType = 0x0c;
							else
								iReservePatternType = 0x0b;
							setState(62);
						} else if (keyCode == GVKEY_NUM7) {
							iReservePatternType = 0x0d;

							setState(62);
						} else {
							setState(62);
						}
					} else {
						setState(62);
					}
				}
				return 0;
			case 62:
				/* 수비하기! 교체 및 레이즈 정보 */
				if (keyCode == GVKEY_SOFT2) {
					if (Settings.iGameType != 2) {
						setState(69);
					} else {
						if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 0)/* 투수 */
							setPopup(38, 2, 1);
					}
				}

				/*
				 * 사용자가 공격인 경우엔 키가 다르게 작용한다.
				 */
				if (Settings.bMyAttack == false) {
					if (keyCode == GVKEY_LEFT) {
						iPitchBallType = iBallTypeOnKey[1];
					} else if (keyCode == GVKEY_FIRE) {
						iPitchBallType = iBallTypeOnKey[2];
					} else if (keyCode == GVKEY_RIGHT) {
						iPitchBallType = iBallTypeOnKey[3];
					} else if (keyCode == GVKEY_UP) {
						iPitchBallType = iBallTypeOnKey[0];
					} else if (keyCode == GVKEY_DOWN) {
						// The special pitch needs the super flag and a count left for the current
						// defender; its type is offset by 9 from the player's base value.
						if (bPitcherSuper
								&& Settings.iSuperBallNb[Settings.iDefender] > 0) {
							iPitchBallType = Settings.iSplayer[0][0] + 9;
						} else {
							iPitchBallType = iBallTypeOnKey[4];
						}
					}
					// 견제할 베이스 설정
					else if (keyCode == GVKEY_NUM7
							&& (Settings.runnerInfo[0][2] == 3
									|| Settings.runnerInfo[1][2] == 3 || Settings.runnerInfo[2][2] == 3)) {
						iPickoffBase = 3;
						iDefenseType = 3;
						setState(72);
					} else if (keyCode == GVKEY_NUM0
							&& (Settings.runnerInfo[0][2] == 2 || Settings.runnerInfo[1][2] == 2)) {
						iPickoffBase = 2;
						iDefenseType = 3;
						setState(72);
					} else if (keyCode == GVKEY_NUM9
							&& (Settings.runnerInfo[0][2] == 1)) {
						iPickoffBase = 1;
						iDefenseType = 3;
						setState(72);
					}

					// Moves on whenever a pitch type is set, so the field must be -1 on entry for
					// this state to wait for a choice.
					if (iPitchBallType != -1)
						setState(63);
				} else {
					// 사용자가 공격인경우!
					batterMove(keyCode);
				}
				return 0;
			case 63:
				if (keyCode == GVKEY_SOFT2) {
					if (Settings.iGameType != 2) {
						setState(69);
					} else {
						if (Settings.iRaiseType == 0 && Settings.iRaisePosition == 0)/* 투수 */
							setPopup(38, 2, 0);
					}
				}
				/*
				 * 사용자가 공격인 경우엔 키가 다르게 작용한다.
				 */
				if (Settings.bMyAttack == false) {
					// Each key sets a fixed 2-unit step; diagonal keys set both axes.
					int MOVE_UNIT = 2;
					if (keyCode == GVKEY_NUM1) {

						iPitchBallMoveX = -MOVE_UNIT;
						iPitchBallMoveY = -MOVE_UNIT;

					} else if (keyCode == GVKEY_NUM3) {

						iPitchBallMoveX = MOVE_UNIT;
						iPitchBallMoveY = -MOVE_UNIT;

					} else if (keyCode == GVKEY_NUM7) {
						iPitchBallMoveX = -MOVE_UNIT;
						iPitchBallMoveY = MOVE_UNIT;

					} else if (keyCode == GVKEY_NUM9) {
						iPitchBallMoveX = MOVE_UNIT;
						iPitchBallMoveY = MOVE_UNIT;

					} else if (keyCode == GVKEY_LEFT) {
						iPitchBallMoveX = -MOVE_UNIT;
						iPitchBallMoveY = 0;

					} else if (keyCode == GVKEY_RIGHT) {
						iPitchBallMoveX = MOVE_UNIT;
						iPitchBallMoveY = 0;

					} else if (keyCode == GVKEY_UP) {
						iPitchBallMoveX = 0;
						iPitchBallMoveY = -MOVE_UNIT;

					} else if (keyCode == GVKEY_DOWN) {
						iPitchBallMoveX = 0;
						iPitchBallMoveY = MOVE_UNIT;

					} else if (keyCode == GVKEY_FIRE) {
						setState(64);
					} else if (keyCode == GVKEY_CLR) {
						setState(62);
					}
				} else {
					// 사용자가 공격인경우!
					batterMove(keyCode);
				}
				return 0;
			case 64:
			case 65:
				if (Settings.bMyAttack) {
					// 사용자가 공격인경우!
					if (keyCode == GVKEY_FIRE) {
						bSwing = true;
					} else if ((keyCode == GVKEY_NUM0 || keyCode == GVKEY_NUM7 || keyCode == GVKEY_NUM9)
							&& (!bSwing || bBunt)) {
						// A second bunt key cancels the bunt and resets the batter. A new bunt is
						// refused for a super batter. Keys 7 and 16 both give direction 2.
						if (bBunt) {
							bBunt = false;
							bSwing = bSwinged = false;
							setBatter(2, iBatterX);
						} else if (bBatterSuper == false) {
							bSwing = bBunt = true;
							if (keyCode == GVKEY_NUM0) {
								iBuntDir = 2;
							} else if (keyCode == GVKEY_NUM7) {
								iBuntDir = 1;
							} else {
								iBuntDir = 2;
							}
						}
					}
					// Runner steal input is checked for every key, including those that swung or
					// bunted.
					runnerSteal(keyCode);
				}
				return 0;
			case 69:
				// The list shows three rows, iChangeTop to iChangeTop + 2. The cursor moves inside
				// that window and scrolls it at the edges. E.g. 5 entries, top 0, cursor 2: down
				// gives cursor 3 and top 1.
				if (keyCode == GVKEY_UP) {
					if (iChangeIdx - iChangeTop > 0) {
						iChangeIdx--;
					} else if (iChangeTop > 0) {
						iChangeIdx--;
						iChangeTop--;
					}
				} else if (keyCode == GVKEY_DOWN) {
					if (iChangeIdx < Math.min(iChangeListNb - 1,
							iChangeTop + 2)) {
						iChangeIdx++;
					} else if (iChangeTop + 3 < iChangeListNb) {
						iChangeIdx++;
						iChangeTop++;
					}
				} else if (keyCode == GVKEY_FIRE && iChangeListNb > 0) {
					if (Settings.bMyAttack) {
						batterChange(0, iChangeList[iChangeIdx]);
						setState(67);
					} else {
						pitcherChange(0, iChangeList[iChangeIdx]);
						setState(68);
					}
				} else if (keyCode == GVKEY_SOFT2 || keyCode == GVKEY_CLR) {
					setState(62);
				}

				return 0;
			case 72:
				// Runner and throw control only apply in live play; with defense type 2, a
				// ground-rule double or a home run, only the home run confirm below can act.
				if (iDefenseType != 0x02 && !bGroundRuleDouble && !bHomerun) {
					if (Settings.bMyAttack == true) {
						int tarBase = 0;

						if (keyCode == GVKEY_LEFT || keyCode == GVKEY_NUM1) {
							// The sign gives the direction: positive runs forward from base
							// |tarBase|, negative sends back the runner on that base. 5 sends
							// every runner forward and 6 sends every runner back.
							tarBase = (keyCode == GVKEY_LEFT ? 1 : -1) * 2;
						} else if (keyCode == GVKEY_DOWN || keyCode == GVKEY_NUM7) {
							tarBase = (keyCode == GVKEY_DOWN ? 1 : -1) * 3;
						} else if (keyCode == GVKEY_UP || keyCode == GVKEY_NUM3) {
							tarBase = (keyCode == GVKEY_UP ? 1 : -1) * 1;
						} else if (keyCode == GVKEY_NUM0) {
							tarBase = 5;
						} else if (keyCode == GVKEY_CLR) {
							tarBase = 6;
						}
						for (int i = 0; i < Settings.iRunnerNb; i++) {
							if (tarBase == 5) {// fwd
								Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;
								// front예외처리
								if (i > 0 && bBallCatched == false && bBound == false) {
									if (Settings.runnerInfo[i][7] == -1) {
										Settings.runnerInfo[i][7] = iPreBase[i - 1];
									}
								}
							} else if (tarBase == 6
									&& Settings.runnerInfo[i][3] != 0
									&& Settings.runnerInfo[i][6] != 0) {// back to orig
								// A runner heading for base 1 keeps 1 as target; any other runner
								// targets the negative of its current base, which marks a return.
								if (Settings.runnerInfo[i][3] == 0x01) {
									Settings.runnerInfo[i][3] = 1;
								} else {
									Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
								}
							} else if (tarBase != 0
									&& (Settings.runnerInfo[i][2] == Math.abs(tarBase))) {// change
																					// dir
								if (Settings.runnerInfo[i][3] > 0
										&& Settings.runnerInfo[i][6] > 0
										&& tarBase < 0) {
									if (isNoWayBack(i) == false) {
										Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
										iRunnerJustTurnCnt[i] = RUNNER_TURN_CNT;
									}
								} else if (Settings.runnerInfo[i][3] <= 0
										&& tarBase > 0
										&& isNoWayFront(i) == false) {
									if (Settings.runnerInfo[i][3] < 0) {
										iRunnerJustTurnCnt[i] = RUNNER_TURN_CNT;
									}
									Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;

									// front예외처리
									if (i > 0 && bBallCatched == false && bBound == false) {
										if (Settings.runnerInfo[i][7] == -1) {
											Settings.runnerInfo[i][7] = iPreBase[i - 1];
										}
									}
								}
							}
						}
					}

					if (Settings.bMyDefense) {
						int iTempBase = -1;

						if (keyCode == GVKEY_LEFT)
							iTempBase = 3;
						else if (keyCode == GVKEY_RIGHT)
							iTempBase = 1;
						else if (keyCode == GVKEY_UP)
							iTempBase = 2;
						else if (keyCode == GVKEY_DOWN)
							iTempBase = 0;
						// A throw target is taken only if someone covers that base; -1 means no
						// cover.
						if (iTempBase != -1 && iBaseCover[iTempBase] != -1)
							iKeyThrowTar = iBaseCover[iTempBase];
					}
					return 0;
				}
				if (bHomerun && keyCode == GVKEY_FIRE) {
					// Every runner scores at once, then all four runner records of nine fields are
					// cleared.
					iReserveScore += Settings.iRunnerNb;
					Settings.iRunnerNb = 0;
					for (int i = 0; i < 4; i++) {
						for (int j = 0; j < 9; j++) {
							Settings.runnerInfo[i][j] = 0;
						}
					}

					bHomerunEnd = true;
				}
				return 0;
			case 80:
				if (keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5) {
					if (Settings.iGameType == 0) {
						Settings.transitIState = 80;
						Settings.transitINextState = 1;
						return TRANSIT_MENU;
					} else if (Settings.iGameType == 1) { 
						if (Settings.iSeasonState == 0) {
							// Every fourth pennant game goes to state 17 instead of 12.
							if (Settings.iPennantGameNb % 4 == 0) {
								iSelectedSeasonMenu = 0;
								Settings.transitIState = 80;
								Settings.transitINextState = 17;
								return TRANSIT_MENU;
							} else {
								Settings.transitIState = 80;
								Settings.transitINextState = 12;
								return TRANSIT_MENU;
							}
						} else if (Settings.iSeasonState >= 1 && Settings.iSeasonState <= 3) { 
							if (Settings.iPostGameNb > 0) {
								Settings.transitIState = 80;
								Settings.transitINextState = 13;
								return TRANSIT_MENU;
							} else {
								Settings.transitIState = 80;
								Settings.transitINextState = 14;
								return TRANSIT_MENU;
							}
						} else if (Settings.iSeasonState == 4) {
							setState(81);
						} else {
							setState(82);
						}
					} else if (Settings.iGameType == 2) {
						Settings.saveGameData(16, Settings.iRaiseType);
						Settings.transitIState = 80;
						Settings.transitINextState = 30;
						return TRANSIT_MENU;
					}
				}
				break;
			case 81:
			case 82:
				if (keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5) {
					Settings.transitIState = 80;
					Settings.transitINextState = 1;
					return TRANSIT_MENU;
				}
				break;
			case 83:
				if ((keyCode == GVKEY_FIRE || keyCode == GVKEY_NUM5) && Settings.iGameType == 2) {
					if (Settings.iRaiseType == 0) {
						if (Settings.iRaiseYear[Settings.iRaiseType] > 5
								&& Settings.iRaiseGameNb[Settings.iRaiseType] > 4) { 
							totalPage = GODrawer.getTotalPage(Settings.demoMessage2, 160, 17);
							setPopup(54, totalPage, 0);
						} else {
							setState(60);
						}
					} else {
						if (Settings.iRaiseYear[Settings.iRaiseType] > 5
								&& Settings.iRaiseGameNb[Settings.iRaiseType] > 4) {
							totalPage = GODrawer.getTotalPage(Settings.demoMessage2, 160, 17);
							setPopup(54, totalPage, 0);
						} else {
							setState(60);
						}
					}
				}
				if (GameCanvas.cheatHomerun && (keyCode == GVKEY_POUND)) {
					if (Settings.iRaiseGameNb[Settings.iRaiseType] != 34)
						Settings.iRaiseGameNb[Settings.iRaiseType] = 34;
					else
						Settings.iRaiseGameNb[Settings.iRaiseType] = 1;
				}
				return 0;
			}
		}
		return 0;
	}


    boolean isStarted = false;







    // defender =================================================
    public int iChangeTop = 0;

















    @Override
    public void draw() {
        // Once teardown starts, nothing is drawn at all, so no sprite or bitmap is touched while
        // it may be going away.
        if (isDestroying) {
            return;
        }
        // The first call after creation only sets the flag and returns, so the first frame is
        // always blank; later calls draw normally.
        if (!isStarted) {
            isStarted = true;
            return;
        }


        // The loading banner is not a separate mode: the method keeps going, so the state switch
        // below can still draw over this frame. loadCount goes up by one on every frame drawn
        // while loading.
        if (isLoadingPlayer) {

            if (iState == 60
                    || iState == 83)
                drawDefenseScreen(true);
            else
                drawAttackScreen(Settings.iStadium);

            GODrawer.fillRect0(0, GameCanvas.iLCD_HEIGHT / 2, GameCanvas.iLCD_WIDTH, 12, 0);
            GODrawer.setCurrentFont(0);
            GODrawer.drawString("Loading Player", GameCanvas.iLCD_WIDTH / 2, GameCanvas.iLCD_HEIGHT / 2 + 2, 0xF0000);
            loadCount++;

        }

        // Everything below, pause menu and popups included, is drawn only once the current state
        // has counted at least one tick, or while the game menu is open.
        if (iStateCount > 0 || bGameMenuOn) {

            switch (iState) {
                case 60: {
                    // With the menu open but iStateCount still 0, this state draws nothing, not
                    // even the menu backdrop.
                    if (iStateCount < 1)
                        return;
                    drawDefenseScreen(true);
                    GVSpriteManager.drawFrame0(uiSprite, iMenuX, iMenuY, 0, 394);
                    GVSpriteManager.drawFrame0(uiSprite, iMenuX, iMenuY, 1, 407);
                    GODrawer.setCurrentFont(0);

                    GVDrawer.drawImage(sTeamLogo[Settings.iAttackInning], iMenuX + 34, iMenuY + 156);
                    GVDrawer.drawImage(sTeamLogo[1 - Settings.iAttackInning], iMenuX + 34, iMenuY + 166);

                    if (!Settings.bGameEnd[Settings.iGameType]) {
                        GVDrawer.drawImage(mTeamLogo[Settings.iAttacker], iMenuX + 35, iMenuY + 25);
                    }

                    int x = 23;
                    int y = 135;
                    int startNb;
                    // The line score shows nine innings at a time. Up to inning 9 it starts at 1;
                    // later the window slides so the current inning is the last column. Example:
                    // iInning 12 gives startNb 4, columns 4 to 12.
                    if (Settings.iInning < 10) {
                        startNb = 1;
                    } else {
                        startNb = Settings.iInning - 8;
                    }

                    if (!Settings.bGameEnd[Settings.iGameType]) {
                        // The marker column is (iInning - startNb), so past inning 9 it always
                        // sits in the ninth column (x + 22 + 80).
                        GVSpriteManager.drawImg(uiSprite, x + 22 + (Settings.iInning - startNb) * 10, y + 6, 66);
                        // The highlight box moves down 8 pixels per step of iInningCnt, picking
                        // the row for the current half of the inning.
                        GVDrawer.drawRect(x + 20 + (Settings.iInning - startNb) * 10, 156
                                + (Settings.iInningCnt * 8), 11, 9, 0xFFE600);
                    }
                    int i;
                    for (i = 0; i < 9; i++) {

                        // Inning labels use three offset sets by digit count so one-, two- and
                        // higher-digit numbers stay centred in their 10-pixel columns.
                        if (startNb + i < 10) {
                            drawNumber(x + 23 + i * 10, y + 13, 1, startNb + i, -1, 20);
                        } else if (startNb + i < 20) {
                            drawNumber(x + 25 + i * 10, y + 13, -1, startNb + i, -1, 20);
                        } else {
                            drawNumber(x + 26 + i * 10, y + 15, 1, startNb + i, -1, 0);
                        }
                        // Scores are drawn only up to the current inning. The second row for the
                        // current inning stays blank while iInningCnt is 0.
                        if (startNb + i <= Settings.iInning) {
                            // Values of 10 or more start 2 pixels further right (26 instead of 24)
                            // so the wider number stays in its cell.
                            drawNumber(x + ((Settings.iScore[i][Settings.iAttackInning] < 10 ? 24 : 26) + i * 10),
                                    y + 23, 1, Settings.iScore[i][Settings.iAttackInning], -1, 0);
                            if ((startNb + i != Settings.iInning) || (Settings.iInningCnt != 0))
                                drawNumber(
                                        x
                                                + ((Settings.iScore[i][1 - Settings.iAttackInning] < 10 ? 24 : 26) + i
                                                * 10), y + 31, 1,
                                        Settings.iScore[i][1 - Settings.iAttackInning], -1, 0);
                        }
                    }
                    drawNumber(x + ((Settings.iTotalScore[Settings.iAttackInning] < 10 ? 24 : 26)) + 90, y + 23, 1,
                            Settings.iTotalScore[Settings.iAttackInning], -1, 0);
                    drawNumber(x + ((Settings.iTotalScore[1 - Settings.iAttackInning] < 10 ? 24 : 26)) + 90, y + 31, 1,
                            Settings.iTotalScore[1 - Settings.iAttackInning], -1, 0);

                    drawClock(iMenuX + 75, iMenuY + 26);

                    if (!Settings.bGameEnd[Settings.iGameType]) {
                        for (i = 0; i < 3; i++) {
                            // The next three batters wrap round the nine-man order: if the current
                            // batter is 7, slots 7, 8 and 0 are listed, shown as 8, 9 and 1.
                            int tNb = (Settings.iCurBatter[Settings.iAttacker] + i) % 9;
                            int tAvr;
                            int tIdx = getBatterIdx(Settings.iAttacker, tNb, false, true);
                            int tSeasonIdx = getBatterIdx(Settings.iAttacker, tNb, true, true);
                            String s;
                            // A batter whose index matches iRaiseIdx[1] always shows sRaiseName[1]
                            // and an average worked out from iRaiseHit and iRaiseAtBat, whatever
                            // the game type.
                            if (tIdx == Settings.iRaiseIdx[1]) {
                                s = Settings.sRaiseName[1];
                                tAvr = getAvr(Settings.iRaiseHit, Settings.iRaiseAtBat);
                            } else {
                                if (Settings.iGameType == 1 && tSeasonIdx < 104) {
                                    s = GameCanvas.PLAYER_NAME[tSeasonIdx];
                                    if (Settings.iAttacker == 0) {
                                        int teamNb = (Settings.iCurBatter[Settings.iAttacker] + i) % 9;
                                        tAvr = getTeamData(1, getCurBatterOrder(teamNb), 10);
                                    } else {
                                        int iDataBegin = tSeasonIdx * 4;
                                        // Each batter record is 4 bytes, low byte first, at
                                        // tSeasonIdx * 4. Bits 2 to 10 hold the average (0 to
                                        // 511).
                                        int iBatterData = (GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24
                                                | (GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16
                                                | (GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8
                                                | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;
                                        tAvr = iBatterData >> 2 & 0x1ff;
                                    }
                                } else {
                                    // Outside the branch above, the name and average come from
                                    // tIdx, not tSeasonIdx.
                                    int iDataBegin = tIdx * 4;
                                    int iBatterData = (GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24
                                            | (GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16
                                            | (GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8
                                            | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;

                                    s = GameCanvas.PLAYER_NAME[tIdx];
                                    tAvr = iBatterData >> 2 & 0x1ff;
                                }
                            }
                            GODrawer.drawString(((tNb + 1) + ""), GameCanvas.iGAME_OFF_X + 36, GameCanvas.iGAME_OFF_Y + 62 + i
                                    * 17, 0x0F0F);
                            GODrawer.drawString(s, GameCanvas.iGAME_OFF_X + 80, GameCanvas.iGAME_OFF_Y + 62 + i * 17,
                                    0xF0F00);
                            drawAvr(GameCanvas.iGAME_OFF_X + 113, GameCanvas.iGAME_OFF_Y + 62 + i * 17, tAvr, -1,
                                    (Settings.iAttacker == 0 ? 0xffffff : 0xffff00), 0x0F0F);
                        }
                    }
                    break;
                }

                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 71: {
                    drawAttackScreen(Settings.iStadium);
                    drawRunnerWindow();
                    if (iState != 68)
                        drawPitcherFreme();

                    // ball =========================================
                    if (iState == 65 || iState == 71) {
                        int iSuperBallSize = 0;
                        int iBallSize;
                        if (iState == 65) {
                            // Pitch types 9 and up use their own sprites. The comment below means
                            // the pitch path is split into thirds; the frame offset is capped at
                            // 2, so it runs 0, 1, 2.
                            if (iPitchBallType >= 9) {
                                // 부위별로 3등분
                                int eTick = (PITCH_END_Y - PITCH_START_Y) / 3;
                                iSuperBallSize = Math.min(2, (iBallY - PITCH_START_Y) / eTick);
                            }
                            // The ball grows one size per quarter of the pitch path. Example:
                            // PITCH_START_Y 100, PITCH_END_Y 200 gives eTick 25, and iBallY 150
                            // gives size 2 + 2 = 4. The path must be at least 4 pixels long (3 for
                            // the split above), or eTick is 0 and the division throws
                            // ArithmeticException.
                            int eTick = (PITCH_END_Y - PITCH_START_Y) / 4;
                            iBallSize = 2 + (iBallY - PITCH_START_Y) / eTick;
                        } else {
                            iBallSize = 3;
                        }
                        // A ball above PITCH_START_Y would give a negative result; the floor keeps
                        // the tongImgW index from going below 0.
                        iBallSize = Math.max(0, iBallSize);

                        int iBallWidth = ballSprite.tongImgW[iBallSize];

                        if (iState == 65) {
                            // During the contact frame (motion % 8 == 4) of a hit that landed
                            // inside the strike zone, the flying ball is not drawn here; the block
                            // below draws it at a fixed spot instead.
                            if ((iBatterMotion % 8 != 4)
                                    || !bHitted
                                    || !GVUtil.inRect(iLastBallX, iLastBallY, STRIKE_ZONE_X, STRIKE_ZONE_Y,
                                    STRIKE_ZONE_W, STRIKE_ZONE_W)) {
                                // Type 11 shows its extra overlay only for ticks iPitchChangeTick
                                // + 1 to + 7: frame 18 for the first five, 19 for the last two.
                                // Outside that window it is drawn as a plain ball by the last
                                // branch.
                                if (iPitchBallType == 11
                                        && (iStateCount > iPitchChangeTick && iStateCount <= iPitchChangeTick + 5
                                        + 2)) {
                                    // Every ball has a grey ground shadow at (iBallX, iBallY), as
                                    // wide as the sprite rounded down to even and half as tall.
                                    // The sprite is drawn iBallZ pixels above it.
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);

                                    GVSpriteManager.drawFrame0(ballSprite, iBallX, iBallY - iBallZ, iBallSize);
                                    GVSpriteManager.drawFrame0(spitcherSprite, iBallX, iBallY - iBallZ,
                                            (iStateCount <= (iPitchChangeTick + 5)) ? 18 : 19);
                                } else if (iPitchBallType == 10) {
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);
                                    GVSpriteManager.drawFrame0(spitcherSprite, iBallX, iBallY - iBallZ, 16
                                            + iSuperBallSize);
                                } else if (iPitchBallType == 9) {
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);
                                    GVSpriteManager.drawFrame0(spitcherSprite, iBallX, iBallY - iBallZ, 18
                                            + iSuperBallSize);
                                } else {
                                    GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360,
                                            0x555555);
                                    GVSpriteManager.drawFrame0(ballSprite, iBallX, iBallY - iBallZ, iBallSize);
                                }
                            }
                        } else {
                            GVDrawer.fillArc(iBallX, iBallY, iBallWidth / 2 * 2, iBallWidth / 2, 0, 360, 0x555555);
                            GVSpriteManager.drawFrame0(ballSprite, iBallX, iBallY - iBallZ, iBallSize);
                        }
                    }

                    // batter =======================================
                    if (iState != 67) {
                        // The batter is hidden only in state 67. A super batter always uses its
                        // own sprite and skips the raise-mode frame choice.
                        if (bBatterSuper) {
                            GVSpriteManager.drawFrame0(sbatterSprite, iBatterX, iBatterY, iBatterMotion);
                        } else {
                            if (Settings.bHasRaiseMode[1])
                                drawBatterFrame(iBatterX, iBatterY, iBatterMotion, bRaiseBatter ? 1 : 0, 0);
                            else
                                drawBatterFrame(iBatterX, iBatterY, iBatterMotion, 0, 0);
                        }
                        // Motion frames 4 and 5 of each 8-frame cycle get the clean-hit flash. A
                        // super batter picks a mirrored variant by bBatterLeft.
                        if (bCleanHit) {
                            if (iBatterMotion % 8 == 4) {
                                GVSpriteManager.drawFrame0(effectSprite, iLastBallX, iLastBallY,
                                        bBatterSuper ? (bBatterLeft ? 10 : 2) : 0);
                            } else if (iBatterMotion % 8 == 5) {
                                GVSpriteManager.drawFrame0(effectSprite, iLastBallX, iLastBallY,
                                        bBatterSuper ? (bBatterLeft ? 11 : 3) : 1);
                            }
                        }
                    }

                    if (iBatterMotion % 8 == 4) {
                        if (bHitted) {
                            if (GVUtil.inRect(iLastBallX, iLastBallY, STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W,
                                    STRIKE_ZONE_W)) {
                                // This shadow uses the width of ball frame 6 whatever the ball's
                                // real size.
                                GVDrawer.fillArc(iBallX, iBallY, ballSprite.tongImgW[6] / 2 * 2, ballSprite.tongImgW[6] / 2,
                                        0, 360, 0x555555);
                                GVSpriteManager.drawFrame0(ballSprite, iLastBallX, STRIKE_CENTER_Y - 6, 9);
                            }
                        }
                    }

                    // if decision
                    if ((!Settings.bMyAttack && (iState == 63))
                            || (iState == 66 && bShowPitchEnd)
                    ) {
                        GVDrawer.drawRect0(STRIKE_ZONE_X, STRIKE_ZONE_Y, STRIKE_ZONE_W, STRIKE_ZONE_W, 0xff0000);
                        if (iState == 63) {
                            GVSpriteManager.drawImg0(uiSprite, iPitchX, iPitchY, 48, 0xff0000);
                            GVSpriteManager.drawImg0(uiSprite, STRIKE_CENTER_X,
                                    STRIKE_ZONE_Y - 7, (iPitchBallType >= 9) ? 65
                                            : 5 + iPitchBallType, 0xF0F00);

                        } else {
                            GVSpriteManager.drawImg0(uiSprite, iPitchX, iPitchY, 48, 0xff0000);
                            // BALL_POS rows are x, y and height; subtracting the height lifts the
                            // icon above its ground point. iPitchTotalTick must be a valid row.
                            GVSpriteManager.drawImg0(uiSprite, BALL_POS[iPitchTotalTick][0], BALL_POS[iPitchTotalTick][1]
                                    - BALL_POS[iPitchTotalTick][2], 49, 0xff0000);


                            GVSpriteManager.drawImg0(uiSprite, STRIKE_CENTER_X, STRIKE_ZONE_Y - 10,
                                    iDecision, 0xF0F00);

                            GVSpriteManager.drawImg0(uiSprite, STRIKE_ZONE_X + 15, STRIKE_ZONE_Y - 19, 64);
                            // The shown speed is iPitchBallSpeed scaled by 10/12 with integer
                            // division: 150 is shown as 125, 100 as 83.
                            drawNumber0(STRIKE_ZONE_X + 7, STRIKE_ZONE_Y - 20, -1, (iPitchBallSpeed * 10) / 12, -1,
                                    51);

                            if (iDecision == 60) {
                                GVSpriteManager.drawFrame0(effectSprite, iBatterX, iBatterY, (bBatterLeft ? 1 : 0) + 5);
                            }

                        }

                    }

                    GVSpriteManager.drawFrame0(uiSprite, (bBatterLeft ? 0 : (GameCanvas.iLCD_WIDTH - 39)),
                            GameCanvas.iLCD_HEIGHT - 60, (bBatterLeft ? 12 : 4), 432);

                    // The count panel flips to the left edge when bBatterLeft is set, and the
                    // icons then step left (-8) instead of right. At most three icons per row are
                    // drawn, whatever the counts.
                    int iBallCntStartX = bBatterLeft ? 20 : GameCanvas.iLCD_WIDTH - 27;
                    int iBallCntStartY = GameCanvas.iLCD_HEIGHT - 41;
                    int iGapX = bBatterLeft ? -8 : 8;
                    int i;
                    for (i = 0; i < 3; i++) {
                        if (i < Settings.iBallCnt) {
                            GVSpriteManager.drawImg0(uiSprite, iBallCntStartX + i * iGapX, iBallCntStartY - 15, 40);
                        }
                        if (i < Settings.iStrikeCnt) {
                            GVSpriteManager.drawImg0(uiSprite, iBallCntStartX + i * iGapX, iBallCntStartY + 10 - 15, 39);
                        }
                        if (i < Settings.iOutCnt) {
                            GVSpriteManager.drawImg0(uiSprite, iBallCntStartX + i * iGapX, iBallCntStartY + 20 - 15, 41);
                        }
                    }

                    // pitch selection
                    if (iState == 62 && Settings.bMyDefense) {
                        int tNumber;
                        // One extra menu row is counted for the super pitch only when the pitcher
                        // is super, iSplayer[iDefender][0] is above 3 and super balls remain. A
                        // count of exactly 5 selects the shorter panel (frame 5, rows from y +
                        // 23); any other count uses frame 6 and y + 31.
                        if (bPitcherSuper && Settings.iSplayer[Settings.iDefender][0] > 3
                                && Settings.iSuperBallNb[Settings.iDefender] > 0) {
                            tNumber = iPitcherBallTypeNb + 1;
                        } else {
                            tNumber = iPitcherBallTypeNb;
                        }

                        int cnt = 0;
                        int iY = (tNumber == 5 ? 23 : 31);

                        GVSpriteManager.drawFrame0(uiSprite, PITCHER_X - 60, PITCHER_Y - 64, (tNumber == 5 ? 5 : 6),
                                (tNumber == 5 ? 436 : 440));
                        // ball type
                        for (i = 0; i < 5; i++) {
                            // Slot 4 is also shown when a super ball is available, even if
                            // iBallTypeOnKey[4] is -1. Slots with -1 are skipped, and cnt packs
                            // the rest into rows with no gaps.
                            if (iBallTypeOnKey[i] != -1 || (i == 4 && bPitcherSuper && Settings.iSuperBallNb[Settings.iDefender] > 0)) { // 투수가 가지고 있는 구종
                                GVSpriteManager.drawImg0(uiSprite, PITCHER_X - 60 + 69, PITCHER_Y - 64 + iY + cnt * 8,
                                        i + 0);

                                if (i == 4 && bPitcherSuper && Settings.iSuperBallNb[Settings.iDefender] > 0) {
                                    GVSpriteManager.drawImg0(uiSprite, PITCHER_X - 60 + 91, PITCHER_Y - 64 + iY + 1
                                            + cnt * 8, 65, 0xF0F00);

                                } else {
                                    GVSpriteManager.drawImg0(uiSprite, PITCHER_X - 60 + 91, PITCHER_Y - 64 + iY + 1
                                            + cnt * 8, iBallTypeOnKey[i] + 5, 0xF0F00);
                                }

                                GVSpriteManager.drawFrame0(uiSprite, PITCHER_X - 60, PITCHER_Y - 64, i + 13);

                                cnt++;
                            }
                        }

                    }

                    if (iState == 61) // player info
                    {
                        GODrawer.setCurrentFont(1);
                        GVSpriteManager.drawFrame0(uiSprite, iPlayerInfoX, iPlayerInfoY, ((Settings.bMyAttack) ? 0 : 1) + 2,
                                424);

                        int tPitcherEra = iPitcherEra;
                        int tPitcherWin = iPitcherWin;
                        int tPitcherLost = iPitcherLost;

                        int tBatterHr = iBatterHr;
                        int tBatterRbi = iBatterRbi;
                        int tBatterAvr = iBatterAvr;

                        // Stats default to the stored fields; a raise pitcher's ERA is replaced by
                        // one worked out from iRaiseEr and iRaiseOuts.
                        if (bRaisePitcher) {
                            tPitcherEra = getEra(Settings.iRaiseEr, Settings.iRaiseOuts);
                        }

                        // In game type 1 the side whose player is neither raise nor super shows
                        // team data instead of the stored fields.
                        if (Settings.iGameType == 1) {
                            if (Settings.bMyAttack) {
                                if (!bRaiseBatter && !bBatterSuper) {
                                    tBatterAvr = getTeamData(1, iCurBatterOrder, 10);
                                    tBatterHr = getTeamData(1, iCurBatterOrder, 9);
                                    tBatterRbi = getTeamData(1, iCurBatterOrder, 8);
                                }
                            } else {
                                if (!bRaisePitcher && !bPitcherSuper) {
                                    tPitcherEra = getTeamData(0, Settings.iCurPitcher[0], 5);
                                    tPitcherWin = getTeamData(0, Settings.iCurPitcher[0], 0);
                                    tPitcherLost = getTeamData(0, Settings.iCurPitcher[0], 1);
                                }
                            }
                        }

                        GODrawer.drawString(sPitcherName, iPlayerInfoX + 37, iPlayerInfoY + 25, 0xF0000);
                        GODrawer.drawString(sBatterName, iPlayerInfoX + 37, iPlayerInfoY + 66, 0xF0000);

                        drawEra(iPlayerInfoX + 49, iPlayerInfoY + 9, tPitcherEra, 0, 0xDBFFFF, -1);
                        drawNumber0(iPlayerInfoX + 18, iPlayerInfoY + 16, 1, tPitcherWin, -1, 0);
                        drawNumber0(iPlayerInfoX + 46, iPlayerInfoY + 16, 1, tPitcherLost, -1, 0);

                        drawNumber0(iPlayerInfoX + 5, iPlayerInfoY + 49, 1, Settings.iCurBatter[Settings.iAttacker] + 1,
                                -1, 0);
                        // Averages below 1000 are drawn as a dot and three digits, so 287 becomes
                        // ".287". Values of 1000 or more always draw the same fixed figure: a 1, a
                        // dot and a zero field, whatever the exact value.
                        if (tBatterAvr < 1000) {
                            GVDrawer.fillRect0(iPlayerInfoX + 49, iPlayerInfoY + 53, 1, 1, 0xDBFFFF);
                            drawNumber0(iPlayerInfoX + 59, iPlayerInfoY + 49, 1, tBatterAvr, 3, 0);
                        } else {
                            drawNumber0(iPlayerInfoX + 49, iPlayerInfoY + 49, 1, 1, 1, 0);
                            GVDrawer.fillRect0(iPlayerInfoX + 52, iPlayerInfoY + 53, 1, 1, 0xDBFFFF);
                            drawNumber0(iPlayerInfoX + 59, iPlayerInfoY + 49, 1, 0, 2, 0);
                        }

                        drawNumber0(iPlayerInfoX + 20, iPlayerInfoY + 56, 1, tBatterHr, -1, 0);
                        drawNumber0(iPlayerInfoX + 55, iPlayerInfoY + 56, 1, tBatterRbi, -1, 0);
                    }

                    // Change ==============================================================
                    if (iState == 69) // change
                    {
                        GODrawer.setCurrentFont(1);

                        if (Settings.bMyAttack) {
                            GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 120, PITCHER_Y - 56, 7, 443);

                            // The change list shows a three-row window starting at iChangeTop, cut
                            // short at iChangeListNb. Rows are 22 pixels apart counted from the
                            // window top, so scrolling only needs iChangeTop to move.
                            for (i = iChangeTop; i < Math.min(iChangeTop + 3, iChangeListNb); i++) {

                                // Batter change entries are looked up with an offset of 9 added to
                                // iChangeList[i].
                                int idx = getBatterIdx(0, iChangeList[i] + 9, false, true);
                                int seasonIdx = getBatterIdx(0, iChangeList[i] + 9, true, true);

                                int iDataBegin = idx * 4;
                                int iBatterData = ((GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24)
                                        | ((GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16)
                                        | ((GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8)
                                        | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;

                                // Bit 0 of the record is the super flag, bits 11 to 17 the home
                                // runs (0 to 127), bits 25 and 26 the speed (0 to 3).
                                boolean bsuper = (iBatterData >> 0 & 1) == 1;

                                String s;
                                int avr, hr;
                                // Game type 1 takes name and stats from season data only for
                                // non-super players; super players always use the packed record.
                                if (Settings.iGameType == 1 && !bsuper) {
                                    s = GameCanvas.PLAYER_NAME[seasonIdx];
                                    avr = getTeamData(1, iChangeList[i] + 9, 10);
                                    hr = getTeamData(1, iChangeList[i] + 9, 9);
                                } else {
                                    avr = iBatterData >> 2 & 0x1ff;
                                    hr = iBatterData >> 11 & 0x7f;
                                    s = GameCanvas.PLAYER_NAME[idx];
                                }
                                int speed = iBatterData >> 25 & 3;

                                GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56 + (i - iChangeTop)
                                        * 22, 18, 464);

                                if (i == iChangeIdx) {
                                    if (bsuper) {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 10, 454);
                                    } else {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 8, 448);
                                    }
                                }
                                GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH - 43, PITCHER_Y + 5 + (i - iChangeTop) * 22, 1, 1,
                                        0xDBFFFF);
                                drawNumber0(GameCanvas.iLCD_WIDTH - 47, PITCHER_Y + 1 + (i - iChangeTop) * 22, 1, avr, 3, 0);

                                drawNumber0(GameCanvas.iLCD_WIDTH - 20, PITCHER_Y + 1 + (i - iChangeTop) * 22, 1, hr, -1, 0);
                                // The selected super row uses its own frame and skips the bars.
                                // Otherwise speed + 1 bars are drawn, each 3 pixels right and 2
                                // taller: speed 2 gives bars of height 2, 4 and 6.
                                if ((i != iChangeIdx) || !bsuper) {
                                    for (int j = 0; j <= speed; j++) {
                                        GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH - 76 + j * 3, PITCHER_Y + 17 + (i - iChangeTop)
                                                * 22 - j * 2, 2, 2 + j * 2, 0xFF0012);
                                    }
                                }
                                GODrawer.drawString(s, GameCanvas.iLCD_WIDTH - 32, PITCHER_Y + 11 + (i - iChangeTop) * 22,
                                        0xF0000);
                            }
                        } else {
                            GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 120, PITCHER_Y - 56, 7, 443);

                            for (i = iChangeTop; i < Math.min(iChangeTop + 3, iChangeListNb); i++) {
                                int idx = getPitcherIdx(0, iChangeList[i], false);
                                int seasonIdx = getPitcherIdx(0, iChangeList[i], true);

                                // Pitcher records are 6 bytes each and start at byte 440 for index
                                // 110: index 110 reads from 440, index 111 from 446. Indices below
                                // 110 would read into the batter records.
                                int iDataBegin = (idx - 110) * 6 + 440;
                                int iPitcherData = ((GameCanvas.PLAYER_DATA[iDataBegin + 3] & 0xff) << 24)
                                        | ((GameCanvas.PLAYER_DATA[iDataBegin + 2] & 0xff) << 16)
                                        | ((GameCanvas.PLAYER_DATA[iDataBegin + 1] & 0xff) << 8)
                                        | GameCanvas.PLAYER_DATA[iDataBegin] & 0xff;

                                int iSeasonDataBegin = (seasonIdx - 110) * 6
                                        + 440;
                                int iSeasonPitcherData = ((GameCanvas.PLAYER_DATA[iSeasonDataBegin + 3] & 0xff) << 24)
                                        | ((GameCanvas.PLAYER_DATA[iSeasonDataBegin + 2] & 0xff) << 16)
                                        | ((GameCanvas.PLAYER_DATA[iSeasonDataBegin + 1] & 0xff) << 8)
                                        | GameCanvas.PLAYER_DATA[iSeasonDataBegin] & 0xff;

                                // The super flag comes from the current record, not the season
                                // one.
                                boolean bsuper = (iPitcherData >> 0 & 1) == 1;

                                String s;
                                int era, hp;
                                if (idx == Settings.iRaiseIdx[0]) {
                                    era = getEra(Settings.iRaiseEr, Settings.iRaiseOuts);
                                    hp = getRaiseStat(0, 2, true, true);
                                    // Raise stamina is mapped to 0 to 3 bars: (hp - 100) / 130,
                                    // clamped. Example: 400 gives 300 / 130 = 2; anything below
                                    // 230 gives 0.
                                    hp = Math.min(3, Math.max(0, (hp - 100) / 130));
                                    s = Settings.sRaiseName[0];
                                } else if (Settings.iGameType == 1 && !bsuper) {
                                    era = getTeamData(0, iChangeList[i], 5);
                                    hp = iSeasonPitcherData >> 26 & 3;
                                    s = GameCanvas.PLAYER_NAME[seasonIdx];
                                } else {
                                    // The packed pitcher record keeps ERA in bits 3 to 11 (0 to
                                    // 511) and stamina in bits 26 and 27 (0 to 3).
                                    era = iPitcherData >> 3 & 0x1ff;
                                    hp = iPitcherData >> 26 & 3;
                                    s = GameCanvas.PLAYER_NAME[idx];
                                }

                                GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56 + (i - iChangeTop)
                                        * 22, 19, 464);

                                if (i == iChangeIdx) {
                                    if (bsuper) {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 10, 454);
                                    } else {
                                        GVSpriteManager.drawFrame0(uiSprite, GameCanvas.iLCD_WIDTH - 119, PITCHER_Y - 56
                                                + (i - iChangeTop) * 22, 9, 448);
                                    }
                                }
                                drawEra(GameCanvas.iLCD_WIDTH - 27, PITCHER_Y + 1 + (i - iChangeTop) * 22, era, 0, 0xDBFFFF,
                                        -1);

                                if ((i != iChangeIdx) || !bsuper) {
                                    for (int j = 0; j <= Math.min(3, hp); j++) {
                                        GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH - 76 + j * 3, PITCHER_Y + 17 + (i - iChangeTop)
                                                * 22 - j * 2, 2, 2 + j * 2, 0xFF0012);
                                    }
                                }
                                GODrawer.drawString(s, GameCanvas.iLCD_WIDTH - 32, PITCHER_Y + 11 + (i - iChangeTop) * 22,
                                        0xF0000);
                            }
                        }
                    }

                    GVSpriteManager.drawImg0(uiSprite, 1, GameCanvas.iLCD_HEIGHT - 15 - 1, 42, 0xF00F);

                    // The right-hand icon is drawn only in states 61 to 63, not in game type 2
                    // with iRaiseType 1 or with iRaiseType 0 and iRaisePosition 1, and not while
                    // the game menu is open.
                    if ((iState != 61 && iState != 62 && iState != 63)
                            || (Settings.iGameType == 2
                            && (Settings.iRaiseType == 1 || (Settings.iRaiseType == 0 && Settings.iRaisePosition == 1)))
                            || bGameMenuOn)
                        break;

                    GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH - 1, GameCanvas.iLCD_HEIGHT - 15 - 1, 43, 0xF0F0);

                    break;
                }
                case 72: {
                    drawDefenseScreen(true);

                    int i;
                    for (i = 0; i < 9; i++) {
                        if (iErrorViewCnt > 0) {
                            // World positions become screen positions by subtracting the camera
                            // offset; the same rule holds for every sprite in this state.
                            GVSpriteManager.drawFrame0(effectSprite, -iCameraX
                                            + defenderInfo[iErrorViewDefender][0],
                                    -iCameraY + defenderInfo[iErrorViewDefender][1], 4);
                        }

                        // Defender 0 uses the super sprite when bPitcherSuper is set; the others
                        // always use the normal one.
                        if (i == 0 && bPitcherSuper) {
                            GVSpriteManager.drawFrame0(sdefenderSprite, -iCameraX
                                            + defenderInfo[i][0],
                                    -iCameraY + defenderInfo[i][1],
                                    defenderInfo[i][4]);
                        } else {
                            GVSpriteManager.drawFrame0(defenderSprite, -iCameraX
                                            + defenderInfo[i][0],
                                    -iCameraY + defenderInfo[i][1],
                                    defenderInfo[i][4]);
                        }

                        // Defenders on frame 13 get a 4 by 4 black marker centred on their
                        // position.
                        if (defenderInfo[i][4] == 13) {
                            GVDrawer.fillRect0(-iCameraX + defenderInfo[i][0] - 2,
                                    -iCameraY + defenderInfo[i][1] - 2, 4, 4, 0);
                        }
                    } // for i

                    // runner
                    for (i = 0; i < Settings.iRunnerNb; i++) {
                        // Runner positions are stored times 100, so 12345 is drawn at pixel 123.
                        // Runners whose field 4 is 7 or more get an extra frame from (field4 - 7)
                        // * 3 + 14, minus field 6, or minus (field5 - field6) when field 6 is
                        // above 3.
                        if (Settings.runnerInfo[i][4] >= 7) {
                            GVSpriteManager.drawFrame0(runnerSprite, -iCameraX + (Settings.runnerInfo[i][0] / 100),
                                    -iCameraY + (Settings.runnerInfo[i][1] / 100),
                                    (Settings.runnerInfo[i][4] - 7) * 3 + 11 + 3
                                            - ((Settings.runnerInfo[i][6] > 3) ? (Settings.runnerInfo[i][5] - Settings.runnerInfo[i][6])
                                            : Settings.runnerInfo[i][6]));
                        }
                        // Bit 3 of runner field 8 picks the alternate runner sprite.
                        if (((Settings.runnerInfo[i][8] >> 3) & 1) == 1) {
                            GVSpriteManager.drawFrame0(srunnerSprite, -iCameraX + (Settings.runnerInfo[i][0] / 100),
                                    -iCameraY + (Settings.runnerInfo[i][1] / 100), Settings.runnerInfo[i][4]);
                        } else {
                            GVSpriteManager.drawFrame0(runnerSprite, -iCameraX + (Settings.runnerInfo[i][0] / 100),
                                    -iCameraY + (Settings.runnerInfo[i][1] / 100), Settings.runnerInfo[i][4]);
                        }
                    }

                    // ball
                    if (!bDefenderHasBall && !bHideBall && !bDefenseEnd
                            && !(bHomerun && bBound)) {
                        int ballSize;
                        if (iBallZ < 10) // 0~9
                            ballSize = 3;
                        else if (iBallZ < 20) // 10~19
                            ballSize = 4;
                        else if (iBallZ < 30) // 20~29
                            ballSize = 5;
                        else if (iBallZ < 40) // 30~39
                            ballSize = 6;
                        else if (iBallZ < 50) // 40~49
                            ballSize = 7;
                        else
                            ballSize = 8;

                        // The 2 by 2 black mark is the ground point; the sprite above it is lifted
                        // by iBallZ.
                        GVDrawer.fillRect0(-iCameraX + iBallX - 1,
                                -iCameraY + iBallY - 1, 2, 2, 0);
                        GVSpriteManager.drawFrame0(ballSprite, -iCameraX + iBallX,
                                -iCameraY + iBallY - iBallZ, ballSize);
                    }

                    // decision action
                    if (iDecisionViewCnt > 0) {
                        GVSpriteManager.drawImg0(uiSprite, -iCameraX + defenderInfo[iDecisionDefender][0],
                                -iCameraY + defenderInfo[iDecisionDefender][1] - 11 - 2, iDecision, 0xFF000);
                    } else {
                        if (b3Bunt) {
                            GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH >> 1, GameCanvas.iLCD_HEIGHT >> 1, 46,
                                    0xFF0000);
                        } else if (bGroundRuleDouble) {
                            GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH >> 1, GameCanvas.iLCD_HEIGHT >> 1, 56,
                                    0xFF0000);
                        } else if (bFoul) {
                            GVSpriteManager.drawImg0(uiSprite, GameCanvas.iLCD_WIDTH >> 1, GameCanvas.iLCD_HEIGHT >> 1, 61,
                                    0xFF0000);
                        }
                    } // decision string end

                    // The runner status box appears when either of the two corner points built
                    // from BASE_POS falls outside the camera view.
                    if (!GVUtil.inRect(BASE_POS[3][0], BASE_POS[2][1], iCameraX, iCameraY,
                            GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT)
                            || !GVUtil.inRect(BASE_POS[1][0], BASE_POS[0][1], iCameraX, iCameraY,
                            GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT)) {
                        drawRunnerStatus();
                    }

                    if (bHomerun) {
                        int tmp = GameCanvas.iLCD_WIDTH >> 1;
                        GVSpriteManager.drawFrame0(homerunSprite, tmp, 55, 0);
                        // This frame slides 9 pixels per tick over an 8-tick cycle, from 0 to 63
                        // pixels right of centre, then jumps back.
                        GVSpriteManager.drawFrame0(homerunSprite, tmp + ((iStateCount) % 8) * 9, 55, 1);
                        GVSpriteManager.drawFrame0(homerunSprite, tmp, 55, 2);

                        // The four effects blink in pairs: 0 and 1 show frame 3 on even
                        // iHomerunAniCnt, 2 and 3 on odd, and the others show frame 4.
                        for (i = 0; i < 4; i++) {
                            GVSpriteManager.drawFrame0(homerunSprite, iHomerunEffectPos[i][0],
                                    iHomerunEffectPos[i][1],
                                    ((i < 2 && iHomerunAniCnt % 2 == 0) || (i >= 2 && iHomerunAniCnt % 2 == 1)) ? 3
                                            : 4);
                        }
                    }

                    if (iScoreViewCnt > 0) {
                        int x = GameCanvas.iGAME_OFF_CX;
                        // The score boxes sit 30 pixels lower during a home run so they clear the
                        // banner drawn above.
                        int y = iATK_Y + (bHomerun ? 65 : 35);
                        for (i = 0; i < 2; i++) {
                            GVDrawer.drawFrameRect(3, GameCanvas.iGAME_OFF_CX - 26 * 2 + i * 65, y, 36 + 1, 35 + 1);

                            // The left box always shows the iAttackInning side and the right box
                            // the other side; iAttackInning must be 0 or 1.
                            GVDrawer.drawImage(mTeamLogo[i == 0 ? Settings.iAttackInning : 1 - Settings.iAttackInning],
                                    x - 23 - 10 + i * 65, y + 21 - 3, 0xff0000);
                            if (iScoreViewCnt > SCORE_VIEW_CHANGE_COUNT) {
                                drawNumber0(GameCanvas.iGAME_OFF_CX - 23 - 10 + i * 65, y + 35 + 3, 0,
                                        Settings.iTotalScore[i == 0 ? Settings.iAttackInning
                                                : 1 - Settings.iAttackInning], 2, 40);
                            } else {
                                drawNumber0(GameCanvas.iGAME_OFF_CX - 23 - 10 + i * 65, y + 35 + 3, 0,
                                        Settings.iTotalScore[i == 0 ? Settings.iAttackInning
                                                : 1 - Settings.iAttackInning], 2, 40);
                            }
                        }

                        GVSpriteManager.drawImg0(GameCanvas.numberSprite, x - 3, y + 35 + 5, 50);

                    }

                    break;
                }
                case 80:
                    drawDefenseScreen(true);
                    // Only a strictly higher score for index 0 gives result 0; a tie gives 1.
                    drawResult(iStateCount,
                            (Settings.iTotalScore[0] > Settings.iTotalScore[1]) ? 0 // win
                                    : 1, // lost
                            Settings.iTeam, Settings.iTotalScore);
                    break;
                case 81:
                    drawDefenseScreen(true);
                    drawResult(iStateCount, 3, Settings.iTeam,
                            Settings.iTotalScore);
                    break;
                case 82:
                    drawDefenseScreen(true);
                    drawResult(iStateCount, 2, Settings.iTeam,
                            Settings.iTotalScore);
                    break;
                case 83:
                    // This state draws nothing until iStateCount passes 1.
                    if (iStateCount > 1) {
                        drawDefenseScreen(true);
                        drawRaiseVS();
                    }
                    break;
            } // switch iState

            // The pause overlay covers states 60 to 80 inclusive. It is left out while menu item 1
            // is selected with help on.
            if (iState >= 60 && iState <= 80 // pause menu 60~80
                    && bGameMenuOn) {
                if (iGameMenuIdx != 1 || !bGameHelpOn) {

                    GODrawer.fillRect0(0, 0, GameCanvas.iLCD_WIDTH, 12, 0);
                    GODrawer.setCurrentFont(0);
                    GODrawer.drawString("PAUSE", GameCanvas.iLCD_WIDTH / 2, 2, 0xF0000);

                    GVSpriteManager.drawFrame0(uiSprite, 0, PITCHER_Y - 75, 11, 456);
                    // The highlight bar moves 13 pixels per menu index, the same spacing as the
                    // rows below.
                    GVDrawer.fillRect0(15, PITCHER_Y + 7 + iGameMenuIdx * 13 - 15, 74, 13, 0xFF9000);

                    GODrawer.setCurrentFont(0);
                    // STR needs at least five entries. Row 2 also shows the current sound level,
                    // so iSoundVolume must be a valid index into STR_SOUND_LEVEL.
                    for (int j = 0; j < 5; j++) {
                        GODrawer.drawString("" + (j + 1), 6, PITCHER_Y - 73 + 68 + j * 13, 0x0F0F);
                        GODrawer.drawString(STR[j], 16, PITCHER_Y - 73 + 68 + j * 13, 0x0F0F);

                        if (j == 2)
                            GODrawer.drawString(STR_SOUND_LEVEL[Settings.iSoundVolume], 48, PITCHER_Y - 73 + 68 + j * 13, 0x0F0F);
                    }
                }
            }
            // popup
            if (bPopupOn) {

                // Each popup kind gets a box centred on the screen: kind 38 is 120 by 65 from
                // (width/2 - 60, height/2 - 22). Kinds 54 and 55 share the demo popup; any other
                // kind draws nothing.
                switch (iPopupKind) {
                    case 38:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 60, GameCanvas.iLCD_HEIGHT / 2 - 22, 120, 65);
                        break;
                    case 51:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 60, GameCanvas.iLCD_HEIGHT / 2 - 30, 120, 80);
                        break;
                    case 47:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 80, GameCanvas.iLCD_HEIGHT / 2 - 55, 160, 130);
                        break;
                    case 48:
                        drawPopup(GameCanvas.iLCD_WIDTH / 2 - 60, GameCanvas.iLCD_HEIGHT / 2 - 30, 120, 80);
                        break;
                    case 54:
                    case 55:
                        drawDemoPopup(Settings.demoMessage2);
                        break;
                }
            } // popup end
        }
    }



	
	
	
	
	
	
	


	
	
	
	
	
	
	private void drawPopup(int _x, int _y, int _width, int _height){

		int _halfW = _width / 2;
		int _barW = _halfW - 15;
		
		GVDrawer.drawFrameRect(DFR_MENU_POPUP_BLUE, _x, _y, _width, _height);
		GODrawer.fillRect0(_x + 10, _y + _height - 15, _width - 20, 5, 0x55);
		GODrawer.fillRect0(_width / 2 + _x - 7, _y + _height - 16, 15, 7, 0xffffff);
		GVSpriteManager.drawImg0(uiSprite, _x+_halfW, _y + _height - 15, 55, 0xf0000);
		
		GODrawer.setCurrentFont(0);
		
		
		switch(iPopupKind){
		case 38:
		case 48:
		case 51:
			// The highlight bar is placed from the screen centre, not _x, so the popup has to be
			// horizontally centred. Index 0 covers the left "Yes" half and index 1 the right "No"
			// half. With a width of 160, _barW is 65 and the bars start at centre - 64 and centre
			// + 1.
			GVDrawer.fillRect0(GameCanvas.iLCD_WIDTH/2 - _barW + iPopupIndex * _barW + 1, _y + _height - 35, _barW - 2, 14, 0x42454);
			
			if(iPopupKind == 48){
				GODrawer.drawMultiString("DO YOU REALLY WANT TO EXIT THE GAME?", _x + 10, _y + 10, _width - 15, 15, 0);
			}else if(iPopupKind == 51){
				GODrawer.drawMultiString("DO YOU REALLY WANT TO GO TO THE MAIN MENU?", _x + 10, _y + 10, _width - 15, 15, 0);
			}else{
				GODrawer.drawMultiString("DO YOU WANT TO STOP PITCHING?", _x + 10, _y + 10, _width - 15, 15, 0);
			}
			GODrawer.setCurrentFont(0);
			GODrawer.drawString("Yes",  GameCanvas.iLCD_WIDTH/2 - _barW/2, _y + _height - 30, 0xf0000);
			GODrawer.drawString("No",  GameCanvas.iLCD_WIDTH/2 - _barW/2 + _barW, _y + _height - 30, 0xf0000);
			break;
			
		case 47:
			
			GODrawer.drawString("== HOW TO PLAY ==", _x + _halfW, _y + 10, 0xf0000);
			// iPopupIndex here is the help page, used both as the title index and as the page
			// index. The counter shows it 1-based.
			GODrawer.drawString(Settings.keyHelpTitle[iPopupIndex], _x + 12, _y + 25, 15);

			GODrawer.drawPage(Settings.keyHelp, _x + 12, _y + 37, _width - 25, 7,  iPopupIndex, 2);
			GODrawer.drawString("< " + (iPopupIndex + 1)  + "/" + iPopupMenuNb + " >",  _x + _width - 10  , _y + 25, 240);
			break;

		}
		
	}

	public void drawDemoPopup(String pszMsg){
		
		int _cx = GameCanvas.iLCD_WIDTH/2;
		int _cy = GameCanvas.iLCD_HEIGHT/2  - 5;
		int _width, _height;
		
		
		_width = 160;
		_height = 160;
		
		GameCanvas.drawMenuBack();
		
		GODrawer.setCurrentFont(1);
		
		GVDrawer.drawFrameRect(102, _cx - _width/2, _cy - _height/2, _width, _height);
		
		
		// Kinds 54 and 55 show the message a page at a time, selected by iPopupIndex. Kind 52
		// shows no CONTINUE label.
		if(iPopupKind == 55 || iPopupKind == 54){
			GODrawer. drawPage(pszMsg, _cx - _width/2 + 3, _cy - _height/2 + 4,  _width - 6, 17, iPopupIndex, 0);
		}else{
			GODrawer.drawMultiString(pszMsg, _cx + 1 , _cy - _height/2 + 5, _width - 6, 0xf0000, 0);
		}
		
		GODrawer.setCurrentFont(0);
		
		if(iPopupKind != 52){
			GameCanvas.drawSoftKeyLabel("CONTINUE", null, 3, GameCanvas.iLCD_HEIGHT - 11, GameCanvas.iLCD_WIDTH  - 4);
		}
		
		
	}
	
	public void setPopup(int popupKind, int popupNb, int popupIdx){
		iPopupKind = popupKind;
		iPopupMenuNb = popupNb;
		iPopupIndex = popupIdx;
		// The kind, count and index are stored as given, without range checks.
		bPopupOn = true;
		
	}
	
	public void drawRaiseVS(){
		
		
		GVDrawer.drawFrameRect(3, GameCanvas.iGAME_OFF_X + 11, GameCanvas.iGAME_OFF_Y + 42, 60, 60);
		GVDrawer.drawFrameRect(3, GameCanvas.iGAME_OFF_X + 105, GameCanvas.iGAME_OFF_Y + 42, 60, 60);
		GVDrawer.drawImage(mTeamLogo[0], GameCanvas.iGAME_OFF_X + 41, GameCanvas.iGAME_OFF_Y + 72, 0xff0000);
		GVDrawer.drawImage(mTeamLogo[1], GameCanvas.iGAME_OFF_X + 135, GameCanvas.iGAME_OFF_Y + 72, 0xff0000);		
		GVDrawer.drawImage(vsImage, GameCanvas.iGAME_OFF_X + 72, GameCanvas.iGAME_OFF_Y + 57);
		
		GVDrawer.drawRectCore(6, 0x2455, 0xb6ff, 0xb6ff, 0x2492aa, GameCanvas.iGAME_OFF_X + 15, GameCanvas.iGAME_OFF_Y + 135, 146, 46, 3, true);
		GVDrawer.drawRectCore3(0x2455, 0x2455, GameCanvas.iGAME_OFF_X + 20, GameCanvas.iGAME_OFF_Y + 139, 136, 38, 3, false);
		
		
		GVSpriteManager.drawFrame(uiSprite, 10, 0, 21);  
		
		

		int _year = Settings.iRaiseYear[Settings.iRaiseType];
		String _strYear;
		
		// Only the exact values 1, 2 and 3 get "st", "nd" and "rd". Every other value, including
		// 21, gets "th".
		if(_year == 1)
			_strYear = "st";
		else if(_year == 2)
			_strYear = "nd";
		else if(_year == 3)
			_strYear = "rd";
		else
			_strYear = "th";
		
		drawNumber(46, 154, 1,	 _year, -1, 51);
		GODrawer.setCurrentFont(0);
		// The number is drawn leftward from x 46, so the suffix starts just right of its last
		// digit.
		GODrawer.drawString(_strYear, GameCanvas.iGAME_OFF_X + 51+3, GameCanvas.iGAME_OFF_Y + 154+1, 0x00f);		
		
		
		// The stored game number is 0-based and is shown 1-based.
		drawNumber(104, 154, 1, Settings.iRaiseGameNb[Settings.iRaiseType] +1, -1, 51);		
		drawNumber(129, 154, 1, 35, -1, 51);
		
		
		int okW = uiSprite.tongImgW[55];
		int okH = uiSprite.tongImgH[55];
		
		int boxW = okW + 4;
		int boxH = okH + 4;
		
		int box2W = okW + 16;
		int box2H = okH + 6;
		
		
		/* OK BUTTON */
		GVDrawer.drawFrameRect(7, (GameCanvas.iLCD_WIDTH - box2W) / 2, GameCanvas.iLCD_HEIGHT - box2H - 1, box2W, box2H);
		GVDrawer.fillRect0((GameCanvas.iLCD_WIDTH - boxW) / 2, GameCanvas.iLCD_HEIGHT - boxH - 2, boxW, boxH, 0xffffff);
		GVSpriteManager.drawImg0(uiSprite, (GameCanvas.iLCD_WIDTH - okW) / 2, GameCanvas.iLCD_HEIGHT - okH - 4, 55);	
			
		
	}
	
	public void drawClock(int x, int y){
		
		// Seconds of the day come from time/1000 % 86400, so 3723 seconds into the day reads as
		// hour 1, minute 2, second 3 before the hour shift. Each field is padded to two digits.
		long time = System.currentTimeMillis();
	
		
		// hour is shifted by 16 hours from UTC
		drawNumber0(x + 4, y, 1, (int)((time/1000%86400 /3600+16) % 24), 2, 0);
		drawNumber0(x + 14, y, 1,(int) (time/1000%3600/60), 2, 0);
		drawNumber0(x + 24, y, 1,(int) (time/1000%60), 2, 0);
		
		// These are the two dots of each colon, drawn between the digit pairs.
		GVDrawer.fillRect0(x + 8, y + 1, 1, 1, 0xffffff);
		GVDrawer.fillRect0(x + 8, y + 3, 1, 1, 0xffffff);

		GVDrawer.fillRect0(x + 18, y + 1, 1, 1, 0xffffff);
		GVDrawer.fillRect0(x + 18, y + 3, 1, 1, 0xffffff);
		
	}
	
	
	
	/******************************************************************
	 * Draw Start
	 *****************************************************************/
	/**
	 * 경기 결과창을 그려준다.
	 * @param nType 경기 결과창의 종류 0:승리 / 1:패배 / 2:시즌 승리 / 3:시즌 패배
	 * @param pTeamIdx 	// 팀 인덱스 <인덱스:Home or Away>
	 * @param pTeamScore// 팀 점수
	 */
	public void drawResult(int nCount, int nType, int[] pTeamIdx, int[] pTeamScore)
	{
		int nXPos = 0;
		int nYPos = 0;
		boolean bWin = true;
		boolean bIsSeason = false;
		boolean bIsHome = true;
		// Toggles between 0 and 1 every two ticks and is used as a one-pixel shake.
		int nAniCnt = iStateCount/2 % 2;
		
		// Even types are wins and types 2 and up are season results.
		bWin = (nType%2 == 0)? true:false;
		bIsSeason = (nType>=2)? true:false;
		bIsHome = (pTeamIdx[0]<pTeamIdx[1])? true:false;
		
		int[] pnTeam = {pTeamIdx[0]+9, pTeamIdx[1]+9};
		
		
		GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 0, 717);		
		
		if(!bIsSeason)
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 11, 722);

		if(bWin)
		{
		    GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 1);
			// Win animations cycle on iStateCount: frames 2..8 here, and frames 15..25 below. The
			// inner pair runs 5 steps out of phase with the outer pair.
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 2+iStateCount%7);
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 9);
		}
		else
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 10);
			
		
		if(bIsSeason)
		{
			drawFrameImage(resultSprite, nXPos, nYPos, 14, teamlogoSprite, pnTeam, 0, 2);			
		}
		else // NORMAL GAME
		{
			/* 팀 로고를 그린다. */
			drawFrameImage(resultSprite, nXPos, nYPos, 13, teamlogoSprite, pnTeam, 0, 2);
		}
		
		if(bWin)
		{
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 - 61, 77, 15+iStateCount%11);
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 + 61, 77, 15+iStateCount%11);
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 - 27, 57, 15+ (iStateCount+5)%11);
			GVSpriteManager.drawFrame(resultSprite, GameCanvas.iGAME_WIDTH/2 + 27, 57, 15+ (iStateCount+5)%11);
			if(bIsSeason)
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 31);
				GVSpriteManager.drawFrame(resultSprite, nAniCnt, nYPos, 30);
			}
			else // win
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 27);
				GVSpriteManager.drawFrame(resultSprite, nAniCnt, nYPos, 26);
			}
		}
		else // lose
		{
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 28+nAniCnt);
			GVSpriteManager.drawFrame(resultSprite, nXPos, nAniCnt, 35);
			
		}	
				
		if(bIsSeason)
		{
			GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 32);

			if(bWin)
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 33);
			}
			else
			{
				GVSpriteManager.drawFrame(resultSprite, nXPos, nYPos, 34);
			}
		}
		if(!bIsSeason)
		{
			int tmp = pTeamScore[0];
			// Digits grow leftward from x, so a two-digit score shifts 6 pixels right to stay
			// centred. A score of 12 is drawn from x 50 instead of 44.
			drawNumber(nXPos+44+((tmp>9)?6:0), 138, 1, pTeamScore[0], -1, 40);
			tmp = pTeamScore[1];			
			drawNumber(nXPos+121+((tmp>9)?6:0), 138, 1, pTeamScore[1], -1, 40);			
		}
	}

	
		
	public void drawRunnerWindow()
	{
		byte[] bOffset = {0, 1, 2, 1};
	
		for(int i=0;i<Settings.iRunnerNb;i++)
		{
			// Only runners whose index [3] is 0 are drawn. Bases other than 1, 2 or 3 leave the
			// default position.
			if(Settings.runnerInfo[i][3]==0)
			{
				int nX=0;
				int nY=GameCanvas.iGAME_OFF_Y;			
				
				switch(Settings.runnerInfo[i][2])
				{			
				case 2:
					// bOffset gives a 0,1,2,1 jitter. Each base reads it at a different phase so
					// the runners do not move in step.
					nX = PITCHER_X - 1 - bOffset[(iRunnerDisturbCnt+1)%4]; 
					nY = PITCHER_Y - 17;
					break;
				case 3:
					nX = bOffset[(iRunnerDisturbCnt+3)%4] + 15;
					nY = PITCHER_Y + 13;
					break;
				case 1:
					nX = GameCanvas.iLCD_WIDTH - 15 - bOffset[iRunnerDisturbCnt%4];
					nY = PITCHER_Y + 13;
					break;
				}
				
				 // Bit 3 of runner index [8] selects the alternate runner sprite.
				 if( ( (Settings.runnerInfo[i][8] >> 3) & 0x01)==0x01 ) {
					GVSpriteManager.drawFrame0(srunnerSprite, nX, nY, iRunnerDisturbCnt%2);
				}else GVSpriteManager.drawFrame0(runnerSprite, nX, nY, iRunnerDisturbCnt%2);
			}
		}
	}
	
	public void drawRunnerStatus()
	{
		int nBoxWidth = uiSprite.tongImgW[33];
		int nBoxHeight = uiSprite.tongImgH[33];
		int x = GameCanvas.iLCD_WIDTH - nBoxWidth, y;

		y = (GameCanvas.iLCD_HEIGHT - nBoxHeight)>>1;
		GVDrawer.drawRect0(x, y, nBoxWidth, nBoxHeight, 0xffffff);
		GVSpriteManager.drawImg0(uiSprite, x, y, 33);

		for (int i = 0; i < Settings.iRunnerNb; i++) 
		{
			int standBase = Settings.runnerInfo[i][2];
			// GAME_CONST from index 216 holds (x, y) pairs, one per base. Reading standBase + 1
			// means the table needs an entry one past the last base a runner can stand on.
			int ax = GAME_CONST[(2 * standBase) + GCONST_RUNNER_STATUS_POS + 0];
			int ay = GAME_CONST[(2 * standBase) + GCONST_RUNNER_STATUS_POS + 1];
			int bx = GAME_CONST[(2 * (standBase + 1)) + GCONST_RUNNER_STATUS_POS + 0];
			int by = GAME_CONST[(2 * (standBase + 1)) + GCONST_RUNNER_STATUS_POS + 1];
			int runnerPosX = x+ax;
			int runnerPosY = y+ay;
			if (Settings.runnerInfo[i][6] > 0) 
			{
				// Runner index [6] is progress toward the next base out of [5] steps. Multiplying
				// before dividing keeps integer precision: ax 10, bx 30, progress 1 of 4 gives 10
				// + 20 * 1 / 4 = 15.
				runnerPosX += (bx-ax)*Settings.runnerInfo[i][6]/Settings.runnerInfo[i][5];
				runnerPosY += (by-ay)*Settings.runnerInfo[i][6]/Settings.runnerInfo[i][5];
			}
			GVSpriteManager.drawImg0(uiSprite, runnerPosX, runnerPosY, 34);
		}
	}	
	
	
	/**
	 * Digits are drawn right to left, so x is the position of the ones digit. A nDigitNum of -1
	 * draws only as many digits as needed; any other value pads with leading zeros or drops the
	 * higher digits, so 7 with 2 digits shows "07" and 123 with 2 digits shows "23".
	 */
	public void drawNumber0(int x, int y, int nInterval, int nNumber, int nDigitNum, int iOffImgIdx)
	{
		int nDivisor = 1;					//숫자의자리수(1,10,(100))
		
		int nIterator = 0;
		int nBitPos;
		int nWidth;
		
		nWidth = GameCanvas.numberSprite.tongImgW[iOffImgIdx];
	
		// digits are drawn from right to left
		if(nDigitNum==-1)
		{
			// The nDivisor == 1 test makes a zero still draw one "0" digit.
			while(nNumber/nDivisor > 0 || nDivisor == 1)
			{
				nBitPos = (nNumber%(nDivisor*10))/nDivisor;
				GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, iOffImgIdx+nBitPos);
				x = x - nWidth - nInterval;
				nDivisor = nDivisor * 10;
			}
		}
		else
		{
			while(nIterator<nDigitNum)
			{
				nBitPos = (nNumber%(nDivisor*10))/nDivisor;
				GVSpriteManager.drawImg0(GameCanvas.numberSprite, x, y, iOffImgIdx+nBitPos);
				x = x - nWidth - nInterval;
				nDivisor = nDivisor * 10;
				
				nIterator++;
			}
		}
	}
	
	public void drawNumber(int x, int y, int nInterval, int nNumber, int nDigitNum, int iOffImgIdx)
	{
		drawNumber0(GameCanvas.iGAME_OFF_X + x, GameCanvas.iGAME_OFF_Y + y, nInterval, nNumber, nDigitNum, iOffImgIdx);
	}
	
	public void drawDefenseScreen(boolean bForceDraw) {
		// Redraws only when forced or when the camera moved. The stored camera position below
		// makes the next unchanged call skip all drawing.
		if(bForceDraw || iCameraX != iPreCameraX || iCameraY != iPreCameraY)
		{		
			int c1 = 0, c2 = 0;
			int[][] GROUND_W_C = {
					{ 0xEAA035, 0xF8BC43 , },
					{ 0x9C6529, 0xCE8642 , },
					{ 0xA55539, 0xCE826B , }
			}; 
			
			// Stadiums 0 and 3 share ground colours. Any other stadium value leaves c1 at 0.
			if (Settings.iStadium == 0 || Settings.iStadium == 3) {
				c1 = GROUND_W_C[0][0];
				c2 = GROUND_W_C[0][1];
			} else if (Settings.iStadium == 1) {
				c1 = GROUND_W_C[1][0];
				c2 = GROUND_W_C[1][1];
			}else if(Settings.iStadium == 2)
			{
				c1 = GROUND_W_C[2][0];
				c2 = GROUND_W_C[2][1];
				
			}
			
			int iTileW = groundSprite.tongImgW[46];
			int iTileH = groundSprite.tongImgH[46];
			
			// The ground is tiled over a 330 x 290 area, and only tiles overlapping the visible
			// window are drawn.
			for(int i = 0; i < GROUND_HEIGHT; i+=iTileH)
			{
				for(int j = 0; j < GROUND_WIDTH; j+=iTileW)
				{
					if(i + iTileH > iCameraY && i <= iCameraY + GameCanvas.iLCD_HEIGHT)
					{
						if(j + iTileW > iCameraX && j <= iCameraX + GameCanvas.iLCD_WIDTH)
						{
							GVSpriteManager.drawImg0(groundSprite, j - iCameraX, i - iCameraY, 46); // DRAW BACKGROUND GROUND
						}
					}
				}
			}

			GVDrawer.fillEchelonV(-iCameraY + 105,-iCameraY + 228,-iCameraY + 120,-iCameraY + 243,-iCameraX + 6,-iCameraX + 130,c1);	//DRAW 1B SIDE GROUND
			GVDrawer.fillEchelonV(-iCameraY + 228,-iCameraY + 105,-iCameraY + 243,-iCameraY + 120,-iCameraX + 199,-iCameraX + 323,c1);	//DRAW 3B SIDE GROUND
			GVDrawer.fillEchelonV(-iCameraY + 228,-iCameraY + 245,-iCameraY + 243,-iCameraY + 260,-iCameraX + 130,-iCameraX + 147,c1);	//DRAW PITCH GROUND
			GVDrawer.fillEchelonV(-iCameraY + 245,-iCameraY + 228,-iCameraY + 260,-iCameraY + 243,-iCameraX + 182,-iCameraX + 199,c1);	//DRAW PITCH GROUND

			GVDrawer.setColor(0xffffff);	// DRAW PITCH LINE
			GVDrawer.drawLine(-iCameraX + 130, -iCameraY + 232, -iCameraX + 148, -iCameraY + 250);
			GVDrawer.drawLine(-iCameraX + 199, -iCameraY + 232, -iCameraX + 181, -iCameraY + 250);
			
			GVSpriteManager.drawFrame0(groundSprite, -iCameraX, -iCameraY,  0, 472);	// DRAW HOMEPLATE
		
			iPreCameraX = iCameraX;
			iPreCameraY = iCameraY;
			iCurScreen = 1;	// defence screen
		}		
	}
	
	public void drawAttackScreen(int iIdx) {
		// draw attack screen
		int PLAY_GROUND_X = (176 - GameCanvas.iLCD_WIDTH) / 2;
		int PLAY_GROUND_Y = 220 - GameCanvas.iLCD_HEIGHT;
		
		if(iIdx == 3)
		{
			GVDrawer.fillRect0(-PLAY_GROUND_X-72,-PLAY_GROUND_Y - 20,GameCanvas.iLCD_WIDTH,100,0xA88239);
			GVSpriteManager.drawFrame0(skySprite, -1,5, 0);
		}
		else 
		{
			if (Settings.iTimeZone == 1) 
			{
				GVDrawer.fillArc(GameCanvas.iGAME_OFF_CX,-PLAY_GROUND_Y + 70,30,30,0,360,0xFFFF96);
			}				
			GVSpriteManager.drawFrame0(skySprite, -1,-PLAY_GROUND_Y, 0);
		}
		GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 0);	//CROWD POSITION
		GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 1);	//CROWD POSITION
		
		// An iIdx outside 0..3 draws no stadium frame or score, but still marks the attack screen
		// as current.
		switch (iIdx) {  
			case 0: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 502);	//STADIUM POSITION
				drawScreenScore(-3, 0);				
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);				
				break;
			case 1: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 526);	//STADIUM POSITION 
				drawScreenScore(-4, -1);
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);
				break;
			case 2: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 550);	//STADIUM POSITION
				drawScreenScore(-4, 12);
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);
				break;
			case 3: 
				GVSpriteManager.drawFrame0(stadiumSprite, -PLAY_GROUND_X - 72, -PLAY_GROUND_Y + 53, 2, 585);	//STADIUM POSITION
				drawScreenScore(-4, -2);
				GVSpriteManager.drawFrame0(stadiumLowSprite, 0, GameCanvas.iLCD_HEIGHT - 113, 0);
				break;
		}
		iCurScreen = 2;	// attack screen
	}
	
	
	public void drawSkyBack(int iX, int iY, int iType)
	{
		int iH = 0;
		// GAME_CONST[0..8] are the heights of nine bands. Each time zone owns nine colours
		// starting at 9 + iTimeZone * 9, so zone 1 uses indices 18 to 26. This first fill covers
		// the top iY rows with the zone's first colour, and the bands are stacked below it.
		GVDrawer.fillRect0(iX, iH, GameCanvas.iLCD_WIDTH, iY, GAME_CONST[(Settings.iTimeZone*9)+GCONST_SKY_COL]);
		for(int i = 0; i<9; i++)
		{
			GVDrawer.fillRect0(iX, iY + iH, GameCanvas.iLCD_WIDTH, GAME_CONST[i], GAME_CONST[((Settings.iTimeZone*9)+GCONST_SKY_COL)+i]);
			iH+=GAME_CONST[i];
		}
	}











    public int setCameraPosition(int ballPos, int nCameraNow, int camW, int stage, int offset_x) {
        int iRet = nCameraNow;
        // When the ball comes within offset_x of either view edge, the camera jumps so the ball
        // sits 80 pixels in from that edge. It is then clamped to the stage. For example, with
        // ballPos 100, camera 90 and offset 20, 10 < 20 gives a new camera of 20.
        if (ballPos - nCameraNow < offset_x) {
            iRet = ballPos - 80;
            if (iRet < 0) {
                iRet = 0;
            }
        } else if (ballPos - nCameraNow > camW - offset_x) {
            iRet = ballPos + 80 - camW;
            if (iRet + camW > stage) {
                iRet = stage - camW;
            }
        }
        return iRet;
    }

    // The ground is 330 x 290.
    public void setCameraPosition() {
        int iCamDestX, iCamDestY;
        // Whenever one axis moves, the other is recomputed with the wider 40 margin. A move on one
        // axis therefore also recentres the other sooner.
        iCamDestX = setCameraPosition(iBallX, iCameraX, GameCanvas.iLCD_WIDTH, GROUND_WIDTH, 20);
        if (iCameraX != iCamDestX) {
            iCameraX = iCamDestX;
            // The ball's height lifts it on screen by half of iBallZ.
            iCameraY = setCameraPosition(iBallY - iBallZ / 2, iCameraY, GameCanvas.iLCD_HEIGHT, GROUND_HEIGHT, 40);
        }
        iCamDestY = setCameraPosition(iBallY - iBallZ / 2, iCameraY, GameCanvas.iLCD_HEIGHT, GROUND_HEIGHT, 20);
        if (iCameraY != iCamDestY) {
            iCameraY = iCamDestY;
            iCameraX = setCameraPosition(iBallX, iCameraX, GameCanvas.iLCD_WIDTH, GROUND_WIDTH, 40);
        }
    }

    public void setElasticCameraPosition() {
        int[] nMoveRect = {115, 163, 100, 110};
        int[] nStopPoint = {165, 210};
        int nScreenX = GameCanvas.iLCD_WIDTH;
        int nScreenY = GameCanvas.iLCD_HEIGHT;
        int xPos = iBallX;
        int yPos = iBallY - iBallZ / 2;
        // The easing works on the view centre and converts back to the top-left corner afterwards.
        int nX = iCameraX + nScreenX / 2;
        int nY = iCameraY + nScreenY / 2;
        int nRemX, nRemY;

        // While the ball is in this rectangle, the camera aims at the fixed point (165, 210) and
        // does not follow the ball.
        if (GVUtil.inRect(xPos, yPos, nMoveRect[0], nMoveRect[1], nMoveRect[2], nMoveRect[3])) {
            xPos = nStopPoint[0];
            yPos = nStopPoint[1];
        }

        // Move 15% of the way towards the target each step
        int nDivX = 15;
        // Integer division truncates, so the camera never closes the last 6 pixels. An offset of 6
        // gives 6*15/100 = 0, while 7 gives 1. For a centre at 100 and a target at 200, one step
        // moves 15.
        int nResX = (xPos - nX) * nDivX / 100;
        int nDivY = 15;
        int nResY = (yPos - nY) * nDivY / 100;

        nRemX = nX + nResX;
        nRemY = nY + nResY;

        int nCamX = nRemX - nScreenX / 2;
        int nCamY = nRemY - nScreenY / 2;

        nCamX = Math.min(Math.max(0, nCamX), GROUND_WIDTH - GameCanvas.iLCD_WIDTH);
        nCamY = Math.min(Math.max(0, nCamY), GROUND_HEIGHT - GameCanvas.iLCD_HEIGHT);

        if (iCameraX != nCamX || iCameraY != nCamY) {
            iCameraX = nCamX;
            iCameraY = nCamY;
        }
    }

    public void setCameraPosition(int x, int y) {
        iCameraX = x;
        iCameraY = y;
    }

    public void loadCommonFileData() {
    }

    // Reads big-endian 32-bit values
    public int setArray(int[] ar, byte[] src, int iPos, int length) {
        for (int i = 0; i < length; i++) {
            // The & 0xff stops a sign-extended byte such as 0x80 from setting the upper bits.
            // Bytes 00 00 01 02 give 258. Each value takes 4 bytes, so src needs iPos + 4*length
            // bytes.
            ar[i] = (src[iPos++] & 0xff) << 24;
            ar[i] |= (src[iPos++] & 0xff) << 16;
            ar[i] |= (src[iPos++] & 0xff) << 8;
            ar[i] |= (src[iPos++] & 0xff);
        }
        return iPos;
    }

    public void loadGameData() {
        // This loads only once, until clearGameSprite nulls GAME_CONST.
        if (GAME_CONST == null) {
            int i = 0;
            GAME_CONST = new int[GAME_CONST_LEN];
            STR = new String[STR_LEN];

            // The file layout is 7 newline-terminated strings followed by 232 big-endian ints.
            byte[] pData = GVUtil.readFile("game_data.dat");
            i = loadStringData(pData, STR, i, STR_LEN);
            setArray(GAME_CONST, pData, i, GAME_CONST_LEN);
            System.gc();
        }
    }

    // Reads nCount newline-terminated strings and returns the position after them
    public int loadStringData(byte[] pData, String[] pArr, int i, int nCount) {
        int iRet = i;

        int iLen = 0;
        int iStrCnt = 0;
        int iStartPos = i;
        for (int iPos = i; ; iPos++) {
            if (pData[iPos] == '\n') {
                pArr[iStrCnt++] = new String(pData, iStartPos, iLen);
                iStartPos = iPos + 1;
                iRet += iLen + 1;
                iLen = 0;
                if (iStrCnt == nCount) {
                    return iRet;
                }
            } else {
                iLen++;
            }
        }
    }

    public void loadGameSprite() {
        loadGameData();

        // groundSprite is the sentinel for this whole group, and clearGameSprite checks the same
        // field.
        if (groundSprite == null) {
            GVSpriteManager.setChangePal(Settings.iStadium);
            groundSprite = GVSpriteManager.loadSprFileB("ground.pzx");
            stadiumLowSprite = GVSpriteManager.loadSprFileB("stadium_low_" + Settings.iStadium + ".pzx");
            stadiumSprite = GVSpriteManager.loadSprFileB("stadium" + Settings.iStadium + ".pzx");
            skySprite = GVSpriteManager.loadSprFileB("sky" + Settings.iTimeZone + ".pzx");
            uiSprite = GVSpriteManager.loadSprFileB("ui.pzx");
            homerunSprite = GVSpriteManager.loadSprFileB("homerun.pzx");

            effectSprite = GVSpriteManager.loadSprFileB("effect.pzx");
            ballSprite = GVSpriteManager.loadSprFileB("ball.pzx");
            tileSprite = GVSpriteManager.loadSprFileB("tile.pzx");
            sTeamLogo = new Bitmap[2];
            mTeamLogo = new Bitmap[2];

            sTeamLogo[0] = GVUtil.createImage("s" + Settings.iTeam[0]);
            sTeamLogo[1] = GVUtil.createImage("s" + Settings.iTeam[1]);

            mTeamLogo[0] = GVUtil.createImage("m" + Settings.iTeam[0]);
            mTeamLogo[1] = GVUtil.createImage("m" + Settings.iTeam[1]);
            System.gc();
        }
    }

    public void clearGameSprite() {
        if (GAME_CONST != null) {
            GAME_CONST = null;
            STR = null;
        }

        if (groundSprite != null) {
            GVSpriteManager.releaseSprite(groundSprite);
            GVSpriteManager.releaseSprite(stadiumLowSprite);
            GVSpriteManager.releaseSprite(stadiumSprite);
            GVSpriteManager.releaseSprite(skySprite);
            GVSpriteManager.releaseSprite(ballSprite);
            GVSpriteManager.releaseSprite(tileSprite);
            GVSpriteManager.releaseSprite(uiSprite);
            GVSpriteManager.releaseSprite(homerunSprite);
            GVSpriteManager.releaseSprite(effectSprite);

            tileSprite = null;
            ballSprite = null;
            effectSprite = null;
            homerunSprite = null;
            uiSprite = null;
            skySprite = null;
            stadiumSprite = null;
            stadiumLowSprite = null;
            groundSprite = null;
            mTeamLogo = null;
            sTeamLogo = null;

            System.gc();
        }
    }

    public void loadPlayerSprite() {
        if (defenderSprite == null) {
            int iAttacker, iDefender;

            // In game type 2, iRaiseType decides the sides: 0 makes team index 1 attack, and any
            // other value makes index 0 attack.
            if (Settings.iGameType == 2) {
                if (Settings.iRaiseType == 0) {
                    iAttacker = 1;
                    iDefender = 0;
                } else {
                    iAttacker = 0;
                    iDefender = 1;
                }
            } else {
                iAttacker = Settings.iAttacker;
                iDefender = Settings.iDefender;
            }

            int nAttackTeam = Settings.iTeam[iAttacker];
            int nDefenderTeam = Settings.iTeam[iDefender];

            drawLoading(40);

            // The palette is switched to the attacking or defending team before each group of
            // loads that follow it.
            GVSpriteManager.setChangePal(nAttackTeam);
            batterSprite = GVSpriteManager.loadSprFileB("batter_big.pzx");
            // The sprite was just reloaded, so the tracked batter type returns to 0. The same
            // applies to the pitcher type below.
            Settings.currentBatterType = 0;

            // In game type 2 with raise type 1, the sbatter and srunner sprites are not loaded.
            // With raise type 0, the spitcher and sdefender sprites are skipped instead.
            if (Settings.iGameType != 2 || Settings.iRaiseType != 1)
                sbatterSprite = GVSpriteManager.loadSprFileB("sbatter" + Settings.iSplayer[iAttacker][1] + ".pzx");

            drawLoading(50);

            GVSpriteManager.setChangePal(nDefenderTeam);
            pitcherSprite = GVSpriteManager.loadSprFileB("pitcher_small.pzx");
            Settings.currentPitcherType = 0;

            if (Settings.iGameType != 2 || Settings.iRaiseType != 0)
                spitcherSprite = GVSpriteManager.loadSprFileB("spitcher" + Settings.iSplayer[iDefender][0] + ".pzx");

            drawLoading(60);
            GVSpriteManager.setChangePal(nAttackTeam);
            runnerSprite = GVSpriteManager.loadSprFileB("runner.pzx");

            drawLoading(65);
            GVSpriteManager.setChangePal(nDefenderTeam);
            defenderSprite = GVSpriteManager.loadSprFileB("defender.pzx");

            drawLoading(70);

            if (Settings.iGameType != 2 || Settings.iRaiseType != 0)
                sdefenderSprite = GVSpriteManager.loadSprFileB("sdefender" + Settings.iSplayer[iDefender][0] + ".pzx");

            drawLoading(75);
            if (Settings.iGameType != 2 || Settings.iRaiseType != 1)
                srunnerSprite = GVSpriteManager.loadSprFileB("srunner" + Settings.iSplayer[iAttacker][1] + ".pzx");

            System.gc();
        }
    }

    public void clearPlayerSprite() {
        // defenderSprite is loaded in every case, so it marks whether the player sprites are
        // present.
        if (defenderSprite != null) {
            GVSpriteManager.releaseSprite(batterSprite);
            GVSpriteManager.releaseSprite(pitcherSprite);
            GVSpriteManager.releaseSprite(sbatterSprite);
            GVSpriteManager.releaseSprite(spitcherSprite);
            GVSpriteManager.releaseSprite(defenderSprite);
            GVSpriteManager.releaseSprite(runnerSprite);
            GVSpriteManager.releaseSprite(sdefenderSprite);
            GVSpriteManager.releaseSprite(srunnerSprite);

            pitcherSprite = null;
            batterSprite = null;
            spitcherSprite = null;
            sbatterSprite = null;
            runnerSprite = null;
            defenderSprite = null;
            srunnerSprite = null;
            sdefenderSprite = null;

            System.gc();
        }
    }

    public void loadResultSprite() {
        if (resultSprite == null) {
            resultSprite = GVSpriteManager.loadSprFileB("result.pzx");
            teamlogoSprite = GVSpriteManager.loadSprFileB("teamlogo.pzx");
            System.gc();
        }
    }

    public void clearResultSprite() {
        if (resultSprite != null) {
            GVSpriteManager.releaseSprite(resultSprite);
            GVSpriteManager.releaseSprite(teamlogoSprite);

            cheerSprite = null;
            resultSprite = null;
            teamlogoSprite = null;

            System.gc();
        }
    }

    public void loadGameFileData() {
        if (PATTERN == null) {
            PATTERN = GVUtil.readFile("pattern.dat");
            System.gc();
        }
    }

    public void clearGameData() {
        if (PATTERN != null) {
            PATTERN = null;
            System.gc();
        }
    }

    public void setBatter(int nMotion, int x) {
        iBatterMotion = nMotion;
        // Left-handed batters that are not super use the motion set 8 entries further on.
        iBatterMotion += (bBatterLeft && !bBatterSuper) ? 8 : 0;
        iBatterX = x;
    }

    public void initPitcherMotion() {
        if (bPitcherUnder) {
            // Super pitchers always start at motion 0. Otherwise, underhand adds 8 and left-handed
            // adds 17, so a left underhand pitcher starts at 25.
            iPitcherDefMotion = bPitcherSuper ? 0 : 8 + (bPitcherLeft ? 17 : 0);
            iPitcherMotion = iPitcherDefMotion;
            iPitcherMotionNb = 7;
        } else {
            iPitcherDefMotion = bPitcherSuper ? 0 : (bPitcherLeft ? 17 : 0);
            iPitcherMotion = iPitcherDefMotion;
            iPitcherMotionNb = 7;
        }
        // -1 marks these as not yet set for the new pitch.
        iSpitchFrame = -1;
        iComBattingTiming = -1;
        bShowPitchEnd = false;
        bHitted = false;
        bPitchError = false;
        bCleanHit = false;
        bSwinged = false;
        bSwing = false;
        bBunt = false;
    }

    void drawScreenScore(int x, int y) {
        // All score elements are placed relative to the pitcher position.
        int iX = PITCHER_X - 57;
        int iY = PITCHER_Y - 64;
        GVDrawer.drawHLine(x + iX + 34, y + iY + 5, 13, 6389150);
        GVDrawer.drawHLine(x + iX + 71, y + iY + 5, 13, 6389150);
        GVSpriteManager.drawImg0(GameCanvas.numberSprite, x + iX + 58, y + iY + 4, 61);
        drawNumber0(x + iX + 52, y + iY + 3, 1, Settings.iInning, -1, 0);
        // iAttackInning indexes the attacking team, which is drawn on the left. 1 - iAttackInning
        // gives the other team.
        GVDrawer.drawImage(sTeamLogo[Settings.iAttackInning], x + iX + 33, y + iY + 9);
        GVDrawer.drawImage(sTeamLogo[1 - Settings.iAttackInning], x + iX + 82, y + iY + 9);
        // A two-digit score is drawn 3 pixels further right.
        drawNumber0(x + iX + (Settings.iTotalScore[Settings.iAttackInning] < 10 ? 44 : 47), y + iY + 9, 1, Settings.iTotalScore[Settings.iAttackInning], -1, 10);
        drawNumber0(x + iX + (Settings.iTotalScore[1 - Settings.iAttackInning] < 10 ? 73 : 76), y + iY + 9, 1, Settings.iTotalScore[1 - Settings.iAttackInning], -1, 10);
        // The white marker moves 29 pixels right for each step of iInningCnt.
        GVDrawer.drawHLine(x + iX + 41 + Settings.iInningCnt * 29, y + iY + 17, 11, (255 << 16) | (255 << 8) | 255);
        this.iCurScreen = 2;
    }

    void drawFrameImage(GVSprite spr, int x, int y, int nFrame, GVSprite arr, int[] Mode, int nStart, int nSize) {
        // The game offset is added here, so drawFrameImage0 takes screen coordinates.
        drawFrameImage0(spr, x + GameCanvas.iGAME_OFF_X, y + GameCanvas.iGAME_OFF_Y, nFrame, arr, Mode, nStart, nSize);
    }

    // Draws an image centred in each attach box of the frame (index -1 skips the box), then the frame itself
    void drawFrameImage0(GVSprite spr, int x, int y, int nFrame, GVSprite arr, int[] Mode, int nStart, int nSize) {
        int nAttachCount = spr.fd[nFrame].aCnt;
        int[] rectBuf = new int[4];
        if (nAttachCount > 0) {
            for (int j = 0; j < nAttachCount; j++) {
                // Mode maps an attach box to an image index. Without Mode, the index is nStart +
                // j.
                int nMapOrg = (Mode != null) ? Mode[nStart + j] : (nStart + j);

                if (nMapOrg != -1) {
                    rectBuf[0] = spr.fd[nFrame].aX[j];
                    rectBuf[1] = spr.fd[nFrame].aY[j];
                    rectBuf[2] = spr.fd[nFrame].aW[j];
                    rectBuf[3] = spr.fd[nFrame].aH[j];

                    int w = arr.tongImgW[nMapOrg], h = arr.tongImgH[nMapOrg];
                    // Centring example: a box 20 wide with an image 10 wide draws the image 5
                    // pixels in.
                    GVSpriteManager.drawImg0(arr, x + rectBuf[0] + (rectBuf[2] - w) / 2, y + rectBuf[1] + (rectBuf[3] - h) / 2, nMapOrg);
                }
            }
        }
        // The frame is drawn last, so it covers the attached images.
        GVSpriteManager.drawFrame0(spr, x, y, nFrame);
    }


	
	
    
    
        
    
    
    
    
    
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
					Settings.runnerInfo[0][8] = (Settings.runnerInfo[0][8] & ~0x10) | (Settings.iAttacker == 0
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
			teamPairCode = GAME_CONST[(seasonTeamOffset * 3) + GCONST_SEASON_MATCH_TABLE + t];
			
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
		int teamRecord[][] = new int[8][2];
		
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
			
			if (key == GVKEY_LEFT || key == GVKEY_RIGHT)
			{
				final int dx = 2;
				if (key == GVKEY_LEFT)
				{
					// Moves in steps of 2 up to 4 px either side. The != limit holds only if
					// iBatterX stays on that 2 px grid.
					if (iBatterX != BATTER_STD_X - dx*2)
						setBatter(iBatterMotion % 8, iBatterX - dx);
				}
				else if (key == GVKEY_RIGHT)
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
			
			if (key == GVKEY_NUM1 && baseRunner[2] != -1 && !isNoWayFront(baseRunner[2]))
			{
				Settings.runnerInfo[baseRunner[2]][3] = Settings.runnerInfo[baseRunner[2]][2] + 1;
			}
			else if ((key == GVKEY_UP || key == GVKEY_NUM2) && baseRunner[1] != -1 && !isNoWayFront(baseRunner[1]))
			{
				Settings.runnerInfo[baseRunner[1]][3] = Settings.runnerInfo[baseRunner[1]][2] + 1;
			}
			else if (key == GVKEY_NUM3 && baseRunner[0] != -1 && !isNoWayFront(baseRunner[0]))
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
	






    // Pitcher records take 7 bytes each from offset 0, batter records 8 bytes each from offset 49.
    // Two-byte values are stored as two 7-bit halves.
    public int getTeamData(int pitcherNum, int iOrder, int Rkey) {
        int iRet = -1;

        if (pitcherNum == 0 && iOrder >= 0 && iOrder <= 6) //pitcher
        {
            switch (Rkey) {
                case 3: //OUTS PITCHED
                    iRet = ((Settings.TEAM_DATA[iOrder * 7 + 0 + 3] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 7 + 0 + 4] & 0xff);
                    break;
                case 4: //EARNED RUNS
                    iRet = ((Settings.TEAM_DATA[iOrder * 7 + 0 + 5] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 7 + 0 + 6] & 0xff);
                    break;
                case 5: //ERA
                    int iIP = ((Settings.TEAM_DATA[iOrder * 7 + 0 + 3] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 7 + 0 + 4] & 0xff);
                    int iER = ((Settings.TEAM_DATA[iOrder * 7 + 0 + 5] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 7 + 0 + 6] & 0xff);
                    iRet = getEra(iER, iIP);
                    break;
                case 0:
                    iRet = (Settings.TEAM_DATA[iOrder * 7 + 0 + 0] & 0xff);
                    break;
                case 1:
                    iRet = (Settings.TEAM_DATA[iOrder * 7 + 0 + 1] & 0xff);
                    break;
                case 2:
                    iRet = (Settings.TEAM_DATA[iOrder * 7 + 0 + 2] & 0xff);
                    break;
            }
            return iRet;
        } else if (pitcherNum == 1 && iOrder >= 0 && iOrder <= 12) //batter
        {
            switch (Rkey) {
                case 10: //AVR
                    // The batter block starts at 49 because 7 pitcher records of 7 bytes fill
                    // bytes 0..48.
                    int iAB = ((Settings.TEAM_DATA[iOrder * 8 + 49] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 8 + 49 + 1] & 0xff);
                    int iHit = ((Settings.TEAM_DATA[iOrder * 8 + 49 + 2] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 8 + 49 + 3] & 0xff);
                    iRet = getAvr(iHit, iAB);
                    break;
                case 6: //PLATE
                    iRet = ((Settings.TEAM_DATA[iOrder * 8 + 49] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 8 + 49 + 1] & 0xff);
                    break;
                case 7: //ATHIT
                    iRet = ((Settings.TEAM_DATA[iOrder * 8 + 49 + 2] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 8 + 49 + 3] & 0xff);
                    break;
                case 8: //RBI
                    iRet = ((Settings.TEAM_DATA[iOrder * 8 + 49 + 4] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 8 + 49 + 5] & 0xff);
                    break;
                case 9: //HOMERUN
                    iRet = ((Settings.TEAM_DATA[iOrder * 8 + 49 + 6] & 0xff) << 7) | (Settings.TEAM_DATA[iOrder * 8 + 49 + 7] & 0xff);
                    break;
            }
            return iRet;
        }


        return -1;
    }

    /**
     * Each half is masked to 7 bits, so two-byte values above 16383 wrap and keys 0..2 keep only
     * 0..127. A bad team or key writes nothing.
     */
    public void setTeamData(int pitcherNum, int iOrder, int Rkey, int value) {
        if (pitcherNum == 0 && iOrder >= 0 && iOrder <= 6) {
            switch (Rkey) {
                case 0:
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 0] = (byte) (value & 0x7f);
                    break;
                case 1:
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 1] = (byte) (value & 0x7f);
                    break;
                case 2:
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 2] = (byte) (value & 0x7f);
                    break;
                case 3: //InningPitched
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 3] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 4] = (byte) (value & 0x7f);
                    break;
                case 4: //EarnedRun
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 5] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iOrder * 7 + 0 + 6] = (byte) (value & 0x7f);
                    break;
            }
        } else if (pitcherNum == 1 && iOrder >= 0 && iOrder <= 12) {
            switch (Rkey) {
                case 6: //PLATE
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 0] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 1] = (byte) (value & 0x7f);
                    break;
                case 7: //ATHIT
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 2] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 3] = (byte) (value & 0x7f);
                    break;
                case 8: //RBI
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 4] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 5] = (byte) (value & 0x7f);
                    break;
                case 9: //HOMERUN
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 6] = (byte) ((value >> 7) & 0x7f);
                    Settings.TEAM_DATA[iOrder * 8 + 49 + 7] = (byte) (value & 0x7f);
                    break;
            }
        }
    }

    /**
     * Any pitcherNum other than 0 clears a batter record. iOrder is not range-checked here, so it
     * must stay within 0..6 or 0..12. The PRE_TEAM_DATA copy is cleared too.
     */
    public void resetTeamData(int pitcherNum, int iOrder) {
        int data_size = 7;
        int offset = 0;
        if (pitcherNum == 0) {
            data_size = 7;
            offset = 0;
        } else {
            data_size = 8;
            offset = 49;
        }

        for (int i = offset + iOrder * data_size; i < offset + iOrder * data_size + data_size; i++) {
            Settings.TEAM_DATA[i] = Settings.PRE_TEAM_DATA[i] = 0;
        }
    }

    /**
     * Converts a real player index to a trade-table index, or -1 when the player is not tradable.
     * Real 0..103 are 8 teams of 13 slots where only slots 0..8 trade, so each earlier team
     * removes 4: 27 (team 2, slot 1) gives 27 - 8 = 19. Real 110..165 (8 teams of 7 pitchers) give
     * 72..127, right after the 72 batter entries.
     */
    public int getTradeIdx(int iIdx) {
        int iRet = -1;

        if (iIdx < 0) {
            iRet = -1;
        } else if (iIdx < 104) {
            if ((iIdx % 13) > 8) {
                iRet = -1;
            } else {
                iRet = iIdx - (iIdx / 13) * 4;
            }
        } else if (iIdx < 110) {
            iRet = -1;
        } else if (iIdx < 110 + 56) {
            iRet = iIdx - 38;
        } else {
            iRet = -1;
        }

        return iRet;
    }

    /**
     * Inverse of getTradeIdx: 19 gives 19 + 2*4 = 27, and 72 gives 110. Anything outside 0..127
     * gives -1.
     */
    public int getRealIdx(int iIdx) {
        int iRet = -1;

        if (iIdx < 0) {
            iRet = -1;
        } else if (iIdx < 72) {
            iRet = iIdx + (iIdx / 9) * 4;
        } else if (iIdx < 72 + 56) {
            iRet = iIdx + 38;
        } else {
            iRet = -1;
        }

        return iRet;
    }

    /**
     * Swaps two trade-table positions, not real indices, and always returns true.
     */
    public boolean tradePlayer(int iSrc, int iDes) {
        boolean bRet = true;

        int tmp;
        tmp = Settings.TRADE_DATA[iSrc];
        Settings.TRADE_DATA[iSrc] = Settings.TRADE_DATA[iDes];
        Settings.TRADE_DATA[iDes] = (byte) tmp;

        return bRet;
    }

    /**
     * Order 7 is checked before the all-star test, so it applies to every team. Teams 8 and above
     * read COMMON_CONST from entry 61. With bChange, the default slot's TRADE_DATA entry gives the
     * trade index of the pitcher now in that slot.
     */
    public int getPitcherIdx(int iAttacker, int iPitcherOrder, boolean bChange) {
        int iRet;
        boolean bIsAllStar = (Settings.iTeam[iAttacker] >= 8 ? true : false);

        if (iPitcherOrder == 7) {
            iRet = 150 + 16 + Settings.iSplayer[iAttacker][0];
        } else if (bIsAllStar) {
            iRet = COMMON_CONST[iPitcherOrder + 61];
        } else {
            if (bChange) {
                iRet = getRealIdx(Settings.TRADE_DATA[getTradeIdx(110 + Settings.iTeam[iAttacker] * 7 + iPitcherOrder)]);
            } else {
                iRet = 110 + Settings.iTeam[iAttacker] * 7 + iPitcherOrder;
            }
        }

        return iRet;
    }

    /**
     * Orders 0..8 are the lineup, 9..12 the bench, and 13 or above the exotic batter. With bSet, a
     * replaced lineup order resolves to whoever took it: bench slot i gives team*13 + 9 + i, and
     * slot 4 gives the exotic batter.
     */
    public int getBatterIdx(int iAttacker, int iBatOrder, boolean bPlayChange, boolean bSet) {
        int iRet;
        boolean bIsAllStar = (Settings.iTeam[iAttacker] >= 8 ? true : false);

        if (iBatOrder < 9) {
            int iBChangeTarget = -1;
            int iBChangeSlot = -1;

            // each 4-bit slot of the change log holds the replaced batting order + 1
            if (bSet) {
                for (int i = 0; i < 5; i++) {
                    iBChangeTarget = ((Settings.iBatterChangeLog[iAttacker] >> i * 4) & 0x0f) - 1;

                    if ((iBChangeTarget >= 0) && (iBChangeTarget <= 8)) {
                        if (iBChangeTarget == iBatOrder) {
                            iBChangeSlot = i;
                            break;
                        }
                    }

                    // Reset unless matched, so the target is -1 after the loop when no nibble
                    // names this order. A zero nibble decodes to -1 and is skipped.
                    iBChangeTarget = -1;
                }
            }

            if ((iBChangeTarget >= 0) && (iBChangeTarget <= 8)) {
                if (iBChangeSlot == 4) {
                    iRet = 104 + 0 + Settings.iSplayer[iAttacker][1];
                }//exotic_batter
                else {
                    if (bIsAllStar) {
                        // All-star bench entries follow the 9 lineup entries, at 48 + 9 = 57.
                        iRet = COMMON_CONST[iBChangeSlot + 12 * 4 + 9];
                    } //for all star
                    else {
                        iRet = 0 + 13 * Settings.iTeam[iAttacker] + 9 + iBChangeSlot;
                    } //bench batter
                }
            } else {
                if (bIsAllStar) {
                    iRet = COMMON_CONST[iBatOrder + 12 * 4]; // for all star
                } else {
                    if (bPlayChange) {
                        iRet = getRealIdx(Settings.TRADE_DATA[getTradeIdx(0 + Settings.iTeam[iAttacker] * 13 + iBatOrder)]);
                    } else {
                        iRet = 0 + Settings.iTeam[iAttacker] * 13 + iBatOrder;
                    }
                }
            }
        } else if (iBatOrder >= 13) { //exotic_batter
            iRet = 104 + 0 + Settings.iSplayer[iAttacker][1];
        } else {
            if (bIsAllStar) {
                iRet = COMMON_CONST[12 * 4 + iBatOrder];
            } //for all star
            else {
                iRet = 0 + Settings.iTeam[iAttacker] * 13 + iBatOrder;
            }
        }

        return iRet;
    }

    /**
     * Slots 0..3 bring in bench batters 9..12, and slot 4 brings in the exotic batter (order 13).
     * iSBatterOrder holds the order the exotic batter took and is cleared when that order is
     * replaced.
     */
    public void batterChange(int iAttacker, int iChaserOrder) {
        int iNextBatterOrder = 9 + iChaserOrder;

        if (iChaserOrder == 4) { //exotic_batter
            Settings.iSBatterOrder[iAttacker] = Settings.iCurBatter[iAttacker];
        } else {
            if (Settings.iCurBatter[iAttacker] == Settings.iSBatterOrder[iAttacker]) {
                Settings.iSBatterOrder[iAttacker] = -1;
            }
        }

        int iBatIdx = getBatterIdx(iAttacker, iNextBatterOrder, (Settings.iGameType == 1), true);
        setPlayer(iBatIdx);
        // Order 2 replaced via slot 1 sets 3 << 4 = 0x30. The OR assumes the nibble is still zero,
        // so each slot is used once.
        Settings.iBatterChangeLog[iAttacker] |= (Settings.iCurBatter[iAttacker] + 1) << (iChaserOrder * 4);
    }

    /**
     * Win and relief bookkeeping runs only when side 0 changes its pitcher.
     */
    public void pitcherChange(int iAttacker, int iChaserOrder) {
        byte SUPER_BALL_NB[] = {8, 9, 9, 7, 9, 8};
        if (iAttacker == 0) {
            if (Settings.iTotalScore[iAttacker] > Settings.iTotalScore[1 - iAttacker]) {
                if (Settings.iCurPitcher[iAttacker] == Settings.iStartingPitcher) {
                    // A starter leaving with the lead gets the win only after inning 5; before
                    // that, the incoming pitcher gets it.
                    if (Settings.iInning > 5) {
                        Settings.iWinningPitcher = Settings.iCurPitcher[iAttacker];
                    } else {
                        Settings.iWinningPitcher = iChaserOrder;
                    }
                }
                // Outs elapsed before this entry: inning 6 with 1 out gives 5*3 + 1 = 16.
                Settings.iCPitcherAppearInn = (Settings.iInning - 1) * 3 + Settings.iOutCnt;
                int iScoreDiff = (Settings.iTotalScore[iAttacker] - Settings.iTotalScore[1 - iAttacker]);
                // Runners on base are taken off the lead. A 5-run lead with 2 runners leaves 3,
                // which gives 9 below, because runners are on.
                iScoreDiff -= Settings.iRunnerNb;

                if (iScoreDiff < 3) {
                    Settings.iCPitcherRegulationInn = 0;
                } else if ((iScoreDiff == 3) && (Settings.iRunnerNb == 0)) {
                    Settings.iCPitcherRegulationInn = 3;
                } else {
                    Settings.iCPitcherRegulationInn = 9;
                }
            } else {
                Settings.iCPitcherRegulationInn = -1;
            }
            if (Settings.iCurPitcher[iAttacker] == Settings.iStartingPitcher) {
                Settings.iSPitcherDisappearInn = Settings.iInning;
            }
        }

        Settings.iCurPitcher[iAttacker] = iChaserOrder;
        Settings.iPitchingNb[iAttacker] = 0;

        int iPitcherIndex = getPitcherIdx(iAttacker, Settings.iCurPitcher[iAttacker], (Settings.iGameType == 1));
        setPlayer(iPitcherIndex);

        if (bPitcherSuper) {
            // iSplayer[iAttacker][0] must be 0..5 to index this table.
            Settings.iSuperBallNb[iAttacker] = SUPER_BALL_NB[Settings.iSplayer[iAttacker][0]];
        } else {
            bNormalPitcherChange = true;
        }

        setPitchBallKey();

        // Entrance Log
        Settings.iPitcherChangeLog[iAttacker] |= (1 << iChaserOrder);
    }

    /**
     * Returns true on the third strike, after resetting the count.
     */
    public boolean increaseStrikeCnt() {
        boolean ret = false;

        if (Settings.iStrikeCnt < 2) {
            ++Settings.iStrikeCnt;
        } else {
            Settings.iStrikeCnt = 0;
            bStrikeOut = true;
            ret = true;
        }

        return ret;
    }

    /**
     * Returns true on the fourth ball, after resetting the count.
     */
    public boolean increaseBallCnt() {
        boolean ret = false;

        if (Settings.iBallCnt < 3) {
            ++Settings.iBallCnt;
        } else {
            Settings.iBallCnt = 0;
            ret = true;
        }

        return ret;
    }

    /**
     * Does not reset the count; returns true once it reaches 3.
     */
    public boolean increaseOutCnt() {
        ++Settings.iOutCnt;

        return (Settings.iOutCnt >= 3);
    }

    /**
     * The result is true if any check holds. Each later check runs only while the result is still
     * false, so their order does not change the outcome. From inning 7, a 10-run lead ends the
     * game: after three outs in half 0 if the fielding side leads, at once in half 1 if the
     * batting side leads, and after three outs in half 1 for either side. From inning 9 the game
     * also ends after three outs in half 0 if the batting side trails, at once in half 1 when the
     * batting side leads, and after three outs in half 1 unless tied.
     */
    public boolean isGameEnd(int iOutCnt) {
        boolean bRet = false;

        if (iOutCnt >= 3) {
            if (Settings.iInning >= 7 && Settings.iInningCnt == 0
                    && Settings.iTotalScore[1 - Settings.iAttacker] - Settings.iTotalScore[Settings.iAttacker] >= 10
                    ) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        if (bRet == false) {
            if ((Settings.iInning >= 7 && Settings.iInningCnt == 1
                    && Settings.iTotalScore[Settings.iAttacker] - Settings.iTotalScore[1 - Settings.iAttacker] >= 10)) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        if (iOutCnt >= 3) {
            if (bRet == false) {
                if ((Settings.iInning >= 7 && Settings.iInningCnt == 1
                        && Math.abs(Settings.iTotalScore[Settings.iAttacker] - Settings.iTotalScore[1 - Settings.iAttacker]) >= 10)) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            }
        }

        if (iOutCnt >= 3) {
            if (bRet == false) {
                if (Settings.iInning >= 9 && Settings.iInningCnt == 0
                        && Settings.iTotalScore[Settings.iAttacker] < Settings.iTotalScore[1 - Settings.iAttacker]) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            }
        }

        if (bRet == false) {
            if (Settings.iInning >= 9 && Settings.iInningCnt == 1
                    && Settings.iTotalScore[Settings.iAttacker] > Settings.iTotalScore[1 - Settings.iAttacker]) {
                bRet = true;
            } else {
                bRet = false;
            }
        }

        if (iOutCnt >= 3) {
            if (bRet == false) {
                if (Settings.iInning >= 9 && Settings.iInningCnt == 1
                        && Settings.iTotalScore[Settings.iAttacker] != Settings.iTotalScore[1 - Settings.iAttacker]
                        ) {
                    bRet = true;
                } else {
                    bRet = false;
                }
            }
        }

        return bRet;
    }

    /**
     * ins_gameType 0, 1 and 2 select separate tallies, and only 0 and 1 count wins. A tie is not a
     * win, so it is booked as a loss. In the regular season of mode 1, iTeamRecord counts wins for
     * the winning side's team, except in all-star games.
     */
    public boolean resultProcess(int ins_gameType) {
        boolean bRet;
        if (ins_gameType == 1) {
            if (Settings.iSeasonState == 0) {
                if (!Settings.bAllStarMatch) {
                    Settings.iPennantGameNb++;
                }
            } else if (Settings.iSeasonState > 0) {
                Settings.iPostGameNb++;
            }
        } else if (ins_gameType == 2) {
            if ((Settings.iRaiseType == 0) && (Settings.iRaisePosition == 0)) {
                // Type 0 at position 0 counts two games per match.
                Settings.iRaiseGameNb[Settings.iRaiseType] += 2;
            } else {
                Settings.iRaiseGameNb[Settings.iRaiseType]++;
            }
        }

        if (Settings.iTotalScore[0] > Settings.iTotalScore[1]) {
            bRet = true;
            if (ins_gameType == 0) {
                Settings.iWin++;
            } else if (ins_gameType == 1) {
                if (Settings.iSeasonState == 0) {
                    if (!Settings.bAllStarMatch) {
                        Settings.iTeamRecord[Settings.iTeam[0]]++; //pennant
                    }
                } else {
                    Settings.iPostWin++;
                }
            }
        } else {
            bRet = false;
            if (ins_gameType == 0) {
                Settings.iLose++;
            } else if (ins_gameType == 1) {
                if (Settings.iSeasonState == 0) {
                    if (!Settings.bAllStarMatch) {
                        Settings.iTeamRecord[Settings.iTeam[1]]++; //pennant
                    }
                } else {
                    Settings.iPostLose++;
                }
            }
        }

        if (ins_gameType == 1) {
            if ((Settings.iSeasonState == 0) && !Settings.bAllStarMatch) {
                simulateSeasonPlay();
            }

            // Losses are games minus wins, so ties count as losses: 20 games with 12 wins gives 8.
            // This relies on the game count being raised above first.
            iPennantWin = Settings.iTeamRecord[Settings.iSeasonTeam];
            iPennantLose = Settings.iPennantGameNb - Settings.iTeamRecord[Settings.iSeasonTeam];

            seasonNextProcess();
        }

        return bRet;
    }

    /**
     * Types 0 and 1 are kept; any other type becomes 2. Returns 84 when an unfinished game is
     * stored, 0 when there is nothing to resume, and in type 2 a code for the raise state.
     */
    public int continueGame(int ins_gameType) {
        int iRet = 0;

        if ((ins_gameType == 0) || (ins_gameType == 1)) {
            Settings.iGameType = ins_gameType;
        } else {
            Settings.iGameType = 2;
        }

        if (ins_gameType == 0) {
            iTeamNb = 9;
            Settings.loadGameData(12, Settings.iGameType);

            if (!Settings.bGameEnd[Settings.iGameType]) {
                iRet = 84;
            }
        } else if (ins_gameType == 1) {
            iTeamNb = 8;
            Settings.loadGameData(14, Settings.iGameType);

            // Without stored season data the season is reset and 0 is returned.
            if (!Settings.bHasSeasonMode) {
                resetSeasonData();
            } else {
                if (!Settings.bGameEnd[Settings.iGameType]) {
                    iRet = 84;
                }
            }
        } else {
            iTeamNb = 8;
            Settings.loadGameData(4, Settings.iRaiseType);

            if (Settings.bHasRaiseMode[Settings.iRaiseType]) {
                // Year 11 with fame 500 fails the first test and ends at 13. Fame 900 or more
                // always gives 16.
                if (Settings.iRaiseYear[Settings.iRaiseType] <= 10 && Settings.iRaiseFame[Settings.iRaiseType] < 600) {
                    iRaiseEndingYear = 10;
                } else if (Settings.iRaiseYear[Settings.iRaiseType] <= 13 && Settings.iRaiseFame[Settings.iRaiseType] < 900) {
                    iRaiseEndingYear = 13;
                } else {
                    iRaiseEndingYear = 16;
                }

                // Uses >= 35 because the count can step by 2, from 34 to 36.
                if (Settings.iRaiseYear[Settings.iRaiseType] >= iRaiseEndingYear
                        && Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
                    iRet = 3;
                } else if (Settings.iRaiseGameNb[Settings.iRaiseType] >= 35) {
                    iRet = 2;
                } else if ((Settings.iRaiseGameNb[Settings.iRaiseType] % 4) == 0) {
                    iRaiseMenuFrameNb = 43;
                    iSelectedRaiseMenu = 0;
                    iRet = 25;
                } else {
                    iRet = 83;
                }
            }
        }

        return iRet;
    }

	
	
	
	
	
	
	
	
	
	
	
	
	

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
				sBatterName = Settings.sRaiseName[1];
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
				sPitcherName = Settings.sRaiseName[0];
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


	
	
	/** 투구가 끝난 후 결과처리 */
	public int endDefenseProcess() {
		int y, i;
		int iRet = 62;

		if (bFoul) {
			if (b3Bunt) {
				for (y = 0; y < Settings.iRunnerNb; y++) {
					Settings.runnerInfo[y][2] = y == 3 ? 0 : iPreBase[y];
					Settings.runnerInfo[y][6] = Settings.runnerInfo[y][3] = 0;
					Settings.runnerInfo[y][7] = -1;
				}

				bNeedNextBatter = true;
				if (Settings.iOutCnt >= 3) {
					iRet = 60;
				} else {
					Settings.iBallCnt = Settings.iStrikeCnt = 0;
					iRet = 61;
				}
			} else {
				for (y = 0; y < Settings.iRunnerNb; y++) {
					Settings.runnerInfo[y][2] = y == 3 ? 0 : iPreBase[y];
					// Slot 3 takes 0 instead of reading runnerInfo[y + 1], so it never reads a
					// fifth row.
					Settings.runnerInfo[y][5] = y == 3 ? 0
							: Settings.runnerInfo[y + 1][5];
					Settings.runnerInfo[y][6] = Settings.runnerInfo[y][3] = 0;
					Settings.runnerInfo[y][7] = -1;
					Settings.runnerInfo[y][8] = y == 3 ? 0
							: Settings.runnerInfo[y + 1][8];
				}

				// If the batter's row is flagged, it is cleared and rows 1 to 3 move down one
				// slot, so that runnerInfo[0] always holds the lead runner after a foul.
				if ((Settings.runnerInfo[0][8] & 0x01) == 0x01) {
					for (int n = 0; n < 9; n++) {
						Settings.runnerInfo[0][n] = 0;
					}

					for (y = 0; y < 3; y++) {
						for (int n = 0; n < 9; n++) {
							Settings.runnerInfo[y][n] = Settings.runnerInfo[y + 1][n];
						}
					}
				}

				Settings.iRunnerNb -= 1;

				// A foul never makes the third strike; the count stays at 2.
				if (Settings.iStrikeCnt < 2) {
					Settings.iStrikeCnt += 1;
				}

				iRet = 62;
			}
		} else {
			if (iDefenseType == 4 || iDefenseType == 3 || iDefenseType == 1) {
				if (Settings.iOutCnt >= 3) {
					iRet = 60;
				} else if (bNotOut == true || this.bStrikeOut == true) {
					Settings.iBallCnt = Settings.iStrikeCnt = 0;
					bNeedNextBatter = true;
					iRet = 61;
				}
			} else {
				bNeedNextBatter = true;
				if (Settings.iOutCnt >= 3) {
					iRet = 60;
				} else {
					Settings.iBallCnt = Settings.iStrikeCnt = 0;
					iRet = 61;
				}
			}
		}

		if (isGameEnd(Settings.iOutCnt)) {
			iRet = 60;
		}

		/***********************************
		 *   레이스모드 경기 종료 체크
		 ***********************************/
		if (Settings.iGameType == 2
				&& Settings.iRaiseType == 1 && bNeedNextBatter) {
			iRet = 60;
		}

		/**************************************
		 *    연습경기일 때 마지막 타자에 따른
		 *  레이스 타자 정보 업데이트
		 **************************************/
		if ((!bFoul || b3Bunt)) {

			/* 안타 경기에 추가 */
			if (iRecentHit == -1
					&& ((Settings.runnerInfo[0][8] & 0x01) == 0x01)
					&& iDefenseType != 2) {
				int iRunnerBase = Settings.runnerInfo[0][2];

				if (iRunnerBase != 0) {
					iHitLog[iRunnerBase - 1] += 1;
					iRecentHit = iRunnerBase - 1;
				}
			}

			/* Check Sacrifice hit */
			if (bFlyOut == true
					&& Settings.iTotalScore[Settings.iAttacker] > iPreScore[Settings.iAttacker]) {
				bSacrificeFly = true;
			}

			/* Check bunt */
			if (this.bBunt == true && (Settings.runnerInfo[0][8] & 0x1) == 0
					&& iPreOut < 2 && Settings.iOutCnt - iPreOut == 1) {
				for (int i0 = 0; i0 < iPreRunnerNb - 1; i0++) {
					if (iPreBase[i0] != Settings.runnerInfo[i0][2]) {
						bSacrificeBunt = true;
					}
				}
			}

			/* 승, 패 투수 정보 업데이트 */
			if (iPreScore[Settings.iAttacker] <= iPreScore[Settings.iDefender]
					&& Settings.iTotalScore[Settings.iAttacker] > Settings.iTotalScore[Settings.iDefender]) {

				if (Settings.iAttacker == 0) {
					Settings.iWinningPitcher = Settings.iCurPitcher[0];
				} else {
					Settings.iLosingPitcher = Settings.iCurPitcher[0];
				}
			}

			/***********************************
			 *   선수 기록 업데이트
			 ***********************************/
			if (Settings.iGameType == 1) {
				if (Settings.bMyAttack == true) {
					iCurBatterOrder = this.getCurBatterOrder(Settings.iCurBatter[0]);

					/* 타수 */
					if (iDefenseType == 0 || bNotOut == true) {
						if (!bSacrificeFly && !bSacrificeBunt) {
							setTeamData(1,
									iCurBatterOrder, 6,
									getTeamData(1,
											iCurBatterOrder,
											6) + 1);
						}
					}

					/* 안타 */
					if (iDefenseType == 0 && iRecentHit != -1) {
						setTeamData(1,
								iCurBatterOrder, 7,
								getTeamData(1,
										iCurBatterOrder, 7) + 1);
					}

					/* 타점 */
					if (iDefenseType == 0 || iDefenseType == 2) {
						if (Settings.iTotalScore[0] - iPreScore[0] > 0) {
							setTeamData(
									1,
									iCurBatterOrder,
									8,
									getTeamData(1,
											iCurBatterOrder, 8)
											+ Settings.iTotalScore[0]
											- iPreScore[0]);
						}
					}

					/* 홈런 */
					if (iDefenseType == 0 && iRecentHit == 3) {
						setTeamData(1,
								iCurBatterOrder, 9,
								getTeamData(1,
										iCurBatterOrder, 9) + 1);
					}

				} else {
					/* 아웃 */
					if (Settings.iOutCnt - iPreOut > 0) {
						setTeamData(0,
								Settings.iCurPitcher[0], 3,
								getTeamData(0,
										Settings.iCurPitcher[0],
										3)
										+ Settings.iOutCnt - iPreOut);
					}

					/* 실점 */
					if (Settings.iTotalScore[1] - iPreScore[1] > 0) {
						setTeamData(
								0,
								Settings.iCurPitcher[0],
								4,
								getTeamData(0,
										Settings.iCurPitcher[0],
										4)
										+ Settings.iTotalScore[1]
										- iPreScore[1]);
					}
				}
			} else if (Settings.iGameType == 2) {
				if (Settings.iRaiseType == 0) {
					if (Settings.iOutCnt - iPreOut > 0) {
						Settings.iRaiseOuts += 1;
					}
					if (Settings.iTotalScore[1] - iPreScore[1] > 0) {
						Settings.iRaiseEr += (Settings.iTotalScore[1] - iPreScore[1]);
					}
				} else {
					if (iDefenseType == 0 || bNotOut == true) {
						if (!bSacrificeFly && !bSacrificeBunt) {
							Settings.iRaiseAtBat += 1;
						}
					}

					if (iDefenseType == 0 && iRecentHit != -1) {
						Settings.iRaiseHit += 1;
					}

					if (iDefenseType == 0 || iDefenseType == 2) {
						if (Settings.iTotalScore[0] - iPreScore[0] > 0) {
							Settings.iRaiseRBI += (Settings.iTotalScore[0] - iPreScore[0]);
						}
					}

					if (iDefenseType == 0 && iRecentHit == 3) {
						Settings.iRaiseHr += 1;
					}
				}

				/* Calculate RaiseMode game point  */
				if (Settings.iRaiseType == 0) {
					iErCnt += Settings.iTotalScore[1] - iPreScore[1];
					iHitCnt += iRecentHit == -1 ? 0 : 1;
				} else {
					// Home run points: 5 when iPreRunnerNb was 4, 4 when more than 1, else 3. A
					// homer in the at-bat right after the last one sets bRaiseSeriesHr.
					if (iRecentHit == 3) {
						if (iPreRunnerNb == 4) {
							Settings.iRaiseGamePoint += 5;
						} else if (iPreRunnerNb > 1) {
							Settings.iRaiseGamePoint += 4;
						} else {
							Settings.iRaiseGamePoint += 3;
						}
						if (iRaiseHrAtBat == iRaiseAtBatCnt - 1) {
							bRaiseSeriesHr = true;
						}
						iRaiseHrAtBat = iRaiseAtBatCnt;
						
					} else {
						if (Settings.iTotalScore[0] - iPreScore[0] >= 2) {
							Settings.iRaiseGamePoint += 3;
						} else if (Settings.iTotalScore[0] - iPreScore[0] >= 1
								|| iRecentHit == 2) {
							Settings.iRaiseGamePoint += 2;
						} else if (iRecentHit == 0 || iRecentHit == 1) {
							Settings.iRaiseGamePoint += 1;
						}
					}

					// Two or more outs on one play cost a point, so a 2-run double play nets 3 - 1
					// = 2.
					if (Settings.iOutCnt - iPreOut >= 2) {
						Settings.iRaiseGamePoint -= 1;
					}
				}
			}
		}

		// Bit 0x01 of column 8 and the flags below hold for one pitch only, so they are cleared
		// before the next one.
		for (i = 0; i < Settings.iRunnerNb; i++) {
			Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & (~0x01);
		}
		bStrikeOut = false;
		bStunError = false;
		bNotOut = false;
		bWildPitch = false;
		bSwinged = false;
		bSwing = false;
		bBunt = false;
		iDefenseType = -1;
		return iRet;
	}

	/**
	 * 컴퓨터가 타격할 순간 설정한다.
	 */
	public void comBattingProcess() {
		int pb = 80;

		/*
		 * 볼을 공략할 확률 및 시간 결정
		 */
		if (!GVUtil.inRect(BALL_POS[iPitchTotalTick][0], BALL_POS[iPitchTotalTick][1]
				- BALL_POS[iPitchTotalTick][2], STRIKE_ZONE_X, STRIKE_ZONE_Y,
				STRIKE_ZONE_W, STRIKE_ZONE_W)) {
			// Swing chance is 80%, 40% outside the zone, 90% with two strikes in the zone.
			pb /= 2;
		} else {
			if (Settings.iStrikeCnt == 2) {
				pb += 10;
			}
		}

		if (GVUtil.getRanNb(0, 100) < pb) {
			iComBattingTiming = iPitchTotalTick - 1;
		} else {
			// -1 means the computer does not swing.
			iComBattingTiming = -1;
		}

		/*
		 * 컴퓨터가 번트를 할 시기 결정
		 */
		if (Math.abs(Settings.iTotalScore[0]
				- Settings.iTotalScore[1]) < 3
				&& !this.bBatterSuper
				&& Settings.iRunnerNb > 0
				&& Settings.iOutCnt < 2
				&& Settings.iStrikeCnt < 2
				&& GVUtil.getRanNb(0, 100) < 5) {

			// The bunt direction follows the last runner's base; only bases 1 and 2 set a bunt.
			if (Settings.runnerInfo[Settings.iRunnerNb - 1][2] == 1) {
				this.iBuntDir = 1;
				this.bBunt = true;
			} else if (Settings.runnerInfo[Settings.iRunnerNb - 1][2] == 2) {
				this.iBuntDir = 2;
				this.bBunt = true;
			}
		}

		if (Settings.iRunnerNb > 0) {
			if (Settings.runnerInfo[0][2] == 1
					&& !isNoWayFront(0)) {
				// Steal chance is 2%, plus 2 for a pitch of 10 or more ticks, plus 10 while
				// bunting, so at most 14%.
				if (GVUtil.getRanNb(0, 100) < 2
						+ (iPitchTotalTick >= 10 ? 1 : 0) * 2
						+ (this.bBunt ? 1 : 0) * 10) {
					Settings.runnerInfo[0][3] = Settings.runnerInfo[0][2] + 1;
					Settings.runnerInfo[0][6] = Settings.runnerInfo[0][5] / 2
							+ GVUtil.getRanNb(0, 0
									+ (iPitchTotalTick >= 10 ? 1 : 0)
									+ 2)
							- 1;
				}
			}
		}
	}

	/**
	 * 컴퓨터가 교체 작업을 한다.
	 */
	public void comChangeProess() {
		int i;

		// Each runner adds 5 per base number: runners on first and third give 1 + 20 = 21, roughly
		// a 21% chance on the roll below.
		int tRunnerScore = 1;
		for (i = 0; i < Settings.iRunnerNb; i++) {
			tRunnerScore += Settings.runnerInfo[i][2]
					* 5;
		}

		int tRanNb = GVUtil.getAbsRanNb(100);

		/*
		 * 사용자가 공격 중이면 투수 교체를, 아니면 타자 교체를 검토한다.
		 */
		if (Settings.bMyAttack) {
			if (GVUtil.getAbsRanNb(100) < 30
					&& Settings.iPitchingNb[1] > this.iPitcherLimit
					&& Settings.iPitcherChangeLog[1] < 0xff) {
				setState(70);
			} else if (Settings.iPitchingNb[1] > this.iPitcherLimit / 3
					&& Settings.iPitcherChangeLog[1] < 0x80
					&& tRanNb < tRunnerScore) {
				setState(70);
			}
		} else {

			if (this.bBatterSuper) {
				return;
			}
		
			else if (tRanNb < tRunnerScore
					&& ((Settings.iBatterChangeLog[1] >> 16) & 0x0f) == 0
					&& Settings.iStrikeCnt < 2
					&& Settings.iInning >= 3) {
				setState(70);
			} else if (tRanNb == 47) {
				for (i = 0; i < 4; i++) {
					if (((Settings.iBatterChangeLog[1] >> (i * 4)) & 0x0f) == 0) {
						setState(70);
						break;
					}
				}
			}
		}
	}

	/** 수비팀의 투구 결정 */
	public void comPitchingProcess() {
		// Re-rolls until the type is the fastball (0, always thrown) or its bit 1 << (type - 1) is
		// set in iPitcherBallType.
		do {
			iPitchBallType = GVUtil.getAbsRanNb(9);
		} while (iPitchBallType != 0 && (iPitcherBallType & (1 << (iPitchBallType - 1))) == 0);

		if (bPitcherSuper && Settings.iSuperBallNb[Settings.iDefender] > 0
				&& GVUtil.getRanNb(0, 100) < 50) {
			// Types 9 and up are special pitches, chosen on a 50% roll while any remain.
			iPitchBallType = Settings.iSplayer[1][0] + 9;
		}

		if (iPitchBallType < 9) {
			/* 일반 구종일 경우 분포 영역이 작음 */
			int ranX = 14;

			iPitchX = GVUtil.getRanNb(STRIKE_CENTER_X - ranX, STRIKE_CENTER_X
					+ ranX);
			iPitchY = GVUtil.getRanNb(STRIKE_CENTER_Y - ranX, STRIKE_CENTER_Y
					+ ranX);
		} else {
			// Special pitches spread over half the zone width each way, e.g. width 60 gives ±30,
			// against ±14 for normal pitches.
			int ranX = STRIKE_ZONE_W >> 1;
			int ranY = STRIKE_ZONE_W >> 1;

			iPitchX = GVUtil.getRanNb(STRIKE_CENTER_X - ranX, STRIKE_CENTER_X
					+ ranX);
			iPitchY = GVUtil.getRanNb(STRIKE_CENTER_Y - ranY, STRIKE_CENTER_Y
					+ ranY);

		}
	}
	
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
	public int iPattern =  0;

	public int iHorAngle =  0;
	public int iHorVelo =  0;
	public int iVerVelo =  0;
	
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
				// The sign follows who bats: hard helps the computer at bat and hurts the user at bat.
				dDifficulty_ContactFactor = ((((Settings.bMyAttack == true)?-1:1))*10);
				dDifficulty_HitFactor = ((((Settings.bMyAttack == true)?-1:1))*10);
				dDifficulty_HomerunFactor = ((((Settings.bMyAttack == true)?-1:1))*3);
				dDifficulty_2HitFactor = ((((Settings.bMyAttack == true)?-1:1))*10);
				dDifficulty_3HitFactor = ((((Settings.bMyAttack == true)?-1:1))*5);
			}
			else if(Settings.iDifficulty == 0)
			{	// 쉬움
				dDifficulty_ContactFactor = ((((Settings.bMyAttack == true)?-1:1))*-5);
				dDifficulty_HitFactor = ((((Settings.bMyAttack == true)?-1:1))*-10);
				dDifficulty_HomerunFactor = ((((Settings.bMyAttack == true)?-1:1))*-2);
				dDifficulty_2HitFactor = ((((Settings.bMyAttack == true)?-1:1))*-10);
				dDifficulty_3HitFactor = ((((Settings.bMyAttack == true)?-1:1))*-5);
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
					iPattern = GVUtil.getRanNb(GAME_CONST[sticType*2+GCONST_PATTERN_IDX+0]*10, GAME_CONST[sticType*2+GCONST_PATTERN_IDX+0]*10 + GAME_CONST[sticType*2+GCONST_PATTERN_IDX+1]*10-1);

					setPattern(iPattern);
					
					// Kinds 11 and up, or fast enough balls, count as clean hits.
					if(sticType >= 11 || 
							(iHorVelo >= 14 && iVerVelo >= 14) ||
							(iHorVelo >= 20 && iVerVelo >= 9))
					{	// 클린히트
						bCleanHit = true;
					}

					initBattedBall(D_BALL_START_X, D_BALL_START_Y,
							D_BALL_START_Z, iHorAngle, iHorVelo, iVerVelo);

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
           Gx = GAME_CONST[iPitchBallType*4+GCONST_PITCH_DATA+0];
           Gz = GAME_CONST[iPitchBallType*4+GCONST_PITCH_DATA+1];

           // 일정 구종만 틱 낮추자
           if(iPitchBallType < 9)
           {
        	   // Pitch types below 9 vary: base ticks + (1 - speed) ± 1 at random, plus 1 once
        	   // past the pitch limit.
        	   iPitchTotalTick = GAME_CONST[iPitchBallType*4+GCONST_PITCH_DATA+2] + (1-iPitcherSpd)+ GVUtil.getRanNb(-1, 1)
        			   	+ ((Settings.iPitchingNb[Settings.iDefender]>iPitcherLimit)?1:0);
           }
           else
        	   iPitchTotalTick = GAME_CONST[iPitchBallType*4+GCONST_PITCH_DATA+2];

           iPitchChangeTick = GAME_CONST[iPitchBallType*4+GCONST_PITCH_DATA+3];

           // Miss chance in percent, capped at 80. With control 3 and under the limit it is 1%,
           // and each pitch over the limit adds 2.
           if(GVUtil.getAbsRanNb(100)< Math.min(80, (3-iPitcherCtr)*2+1 + Math.max(0, Settings.iPitchingNb[Settings.iDefender]-iPitcherLimit)*2))
           {	// control error: the ball misses its target
        	   rx = iPitchX + (GVUtil.getAbsRanNb(2)==0?-1:1)*GVUtil.getRanNb(10, 15);
        	   // Capping at PITCH_END_Y keeps PITCH_END_Y - rz non-negative.
        	   rz = Math.min(PITCH_END_Y, iPitchY + (GVUtil.getAbsRanNb(2)==0?-1:1)*GVUtil.getRanNb(10, 15));	
        	   
        	   bPitchError = true;
           }
           else
           {
        	   rx = iPitchX + (GVUtil.getAbsRanNb(2)==0?-1:1)*GVUtil.getAbsRanNb((5-iPitcherCtr)*2+2);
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




	
	/**
	 * Steps the batted ball from BALL_POS[0] until it rests, setting iTotalTick, iFirstBoundTick
	 * and iFenceOverCnt. Each tick is extrapolated from the last bounce at iBoundTick.
	 * iFirstBoundTick and iFenceOverCnt are compared with -1 but never reset here, so the caller
	 * must set them first.
	 */
	public void setBattedBall() {
		iBoundTick = 0;
		iDfBallCnt = 0;
		int tangle = iHorAngle, fVelo = iVerVelo;
		int velo = iHorVelo;
		int rollingCnt = -1;
		
		for (int i = 1; i < BALL_POS.length; i++) {
			BALL_POS[i][0] = BALL_POS[iBoundTick][0] + (velo * (i - iBoundTick) * GVUtil.cos( tangle) / 100);
			BALL_POS[i][1] = BALL_POS[iBoundTick][1] - (velo * (i - iBoundTick) * GVUtil.sin( tangle) / 100);
			// Height drops by t squared after t ticks: with fVelo 6, tick 3 gives 6*3 - 9 = 9.
			BALL_POS[i][2] = BALL_POS[iBoundTick][2] + ( fVelo * (i - iBoundTick)) + ( (i - iBoundTick) * -2 * (i - iBoundTick) / 2 );
			// Outside the infield: check whether the ball crosses one of the fence segments
			if(!GVUtil.inRect( BALL_POS[i][0], BALL_POS[i][1],  50, 53, 180 + 50, 180 + 56)) {
				// GAME_CONST[74..103] holds 15 fence points as x,y pairs, forming 14 segments.
				for(int j = 0; j < 14; ++j) {
					int x1 = GAME_CONST[GCONST_FENCE_VERTEX + j * 2 + 0], x2 = GAME_CONST[GCONST_FENCE_VERTEX + (j + 1) * 2 + 0];
					int y1 = GAME_CONST[GCONST_FENCE_VERTEX + j * 2 + 1], y2 = GAME_CONST[GCONST_FENCE_VERTEX + (j + 1) * 2 + 1];
					// The segment last bounced off is skipped, so the ball cannot hit it again on
					// the next tick.
					if((BALL_POS[i - 1][0] != BALL_POS[i][0] || BALL_POS[i - 1][1] != BALL_POS[i][1]) && iBoundedFence != j
							&& (BALL_POS[i - 1][0] >= Math.min( x1, x2) || BALL_POS[i][0] >= Math.min( x1, x2)) && (BALL_POS[i - 1][0] <= Math.max( x1, x2) || BALL_POS[i][0] <= Math.max( x1, x2))
							&& (BALL_POS[i - 1][1] >= Math.min( y1, y2) || BALL_POS[i][1] >= Math.min( y1, y2)) && (BALL_POS[i - 1][1] <= Math.max( y1, y2) || BALL_POS[i][1] <= Math.max( y1, y2))) {
						// These cross products give the side of the segment for the previous and
						// current point. Only a move from the >= 0 side to the <= 0 side counts as
						// a hit.
						int n1 = (BALL_POS[i - 1][1] - y1) * (x2 - x1) - (y2 - y1) * (BALL_POS[i - 1][0] - x1);
						int n2 = (BALL_POS[i][1] - y1) * (x2 - x1) - (y2 - y1) * (BALL_POS[i][0] - x1);
						if(n1 >= 0 && n2 <= 0) {
							int m1, m2, xCross, yCross;
							m1 = (y2 - y1) * 100 / (x2 - x1);
							if(BALL_POS[i][0] == BALL_POS[iBoundTick][0]) {
								m2 = Integer.MAX_VALUE;
								xCross = BALL_POS[i][0];
							} else {
								m2 = (BALL_POS[i][1] - BALL_POS[iBoundTick][1]) * 100 / (BALL_POS[i][0] - BALL_POS[iBoundTick][0]);
								xCross = (m1 * x1 - y1 * 100 - BALL_POS[i][0] * m2 + BALL_POS[i][1] * 100) / (m1 - m2);
							}
							if(Math.abs(m2) > Math.abs(m1)) {
								yCross = ((xCross - x1) * m1 + y1 * 100) / 100;
							} else {
								yCross = ((xCross - BALL_POS[i][0]) * m2 + BALL_POS[i][1] * 100) / 100;
							}
							int crossT;
							if(Math.abs( BALL_POS[i][1] - BALL_POS[i - 1][1]) > Math.abs( BALL_POS[i][0] - BALL_POS[i - 1][0])) {
								crossT = (yCross - BALL_POS[i - 1][1]) * 100 / (BALL_POS[i][1] - BALL_POS[i - 1][1]);
							} else {
								crossT = (xCross - BALL_POS[i - 1][0]) * 100 / (BALL_POS[i][0] - BALL_POS[i - 1][0]);
							}
							// crossT is the crossing's place along this step in percent.
							int crossZ = BALL_POS[i - 1][2] - (BALL_POS[i - 1][2] - BALL_POS[i][2]) * crossT / 100;
							
							// Higher than the fence: the ball goes over it
							if(crossZ > 15) {
								// The ball flies on past the fence, and its next ground contact
								// stops it.
								iFenceOverCnt = i;
								break;
							}
							// velo never drops below 1 here, so a fence hit alone cannot stop the
							// ball.
							velo = Math.max( velo / 2, 1);
							if(Math.abs( BALL_POS[i][1] - BALL_POS[i - 1][1]) > Math.abs( BALL_POS[i][0] - BALL_POS[i - 1][0])) {
								fVelo = (fVelo + (-2 * (i - iBoundTick)));
							} else {
								fVelo = (fVelo + (-2 * (i - iBoundTick)));
							}
							fVelo = fVelo * 4 / 5;
							// Reflect the horizontal angle off the fence segment
							int reversedAngle = ( GAME_CONST[GCONST_FENCE_ANGLE + j] - tangle) * 2 + tangle;
							// This mirrors the angle about the segment angle w as 2*w - t, so w 45
							// and t 90 give 0. Adding 360 first keeps results down to -360 within
							// 0..359.
							reversedAngle += 360;
							reversedAngle %= 360;
							tangle = reversedAngle;
							iFenceTick = i;
							iBoundTick = i;
							iBoundedFence = j;
							BALL_POS[i][0] = xCross;
							BALL_POS[i][1] = yCross;
							BALL_POS[i][2] = crossZ;
							if(iFirstBoundTick == -1) {
								iFirstBoundTick = i;
							}
							break;
						}
					}
				}
			}
			// Bounce on the ground
			if(BALL_POS[i][2] <= 0) {
				BALL_POS[i][2] = 0;
				// Impact speed is kept at two fifths and turned upward. fVelo 6 landing 6 ticks
				// later gives 6 - 12 = -6, then |-12/5| = 2.
				fVelo += (-2 * (i - iBoundTick));
				fVelo = Math.abs(fVelo * 2 / 5);
				if(fVelo == 0 && rollingCnt == -1) {
					rollingCnt = i;
				}
				// Integer decay reaches 0 (5, 4, 3, 2, 1, 0). With fVelo 0 the ball touches ground
				// every tick, so it rolls until velo is 0.
				velo = velo * 5 / 6;
				iBoundTick = i;
				if(iFenceOverCnt != -1) {
					fVelo = velo = 0;
				}
				if(iFirstBoundTick == -1) {
					iFirstBoundTick = i;
				}
			}
			if(velo == 0 && fVelo == 0 && BALL_POS[i][2] == 0) {
				iTotalTick = i;
				break;
			}
		}
	}
	
	/**
	 * Projects up to 7 ticks of BALL_POS from a fixed eye point into screen positions. It needs
	 * iTotalTick from setBattedBall.
	 */
	public void setBattingBall() {
		int[] nViewRatio100 = new int[]{999, 1402, 1927};
		final int EYE_X = 164, EYE_Y = 286, EYE_Z = 20;
		final int EYE_ANGLE_X = 30, EYE_DIST = 10;
		final int BATTED_BALL_START_X = GameCanvas.iLCD_WIDTH / 2, BATTED_BALL_START_Y = PITCH_END_Y;
		
		iBattingBallTick = Math.min(7, iTotalTick);
		for(int i = 0; i < iBattingBallTick; ++i) {
			int battingBallX, battingBallY, battingBallZ;
			battingBallX = (BALL_POS[i][0] - EYE_X);
			battingBallY = (EYE_Y - BALL_POS[i][1]);
			// Ball height is left out here and scaled separately into BATTING_BALL_POS[i][2].
			battingBallZ = (-EYE_Z);

			// Rotate by the eye angle, then project onto the screen
			int projectedBallX, projectedBallY;
			int tempBallX = battingBallX;
			int tempBallY = (battingBallY * GVUtil.cos( EYE_ANGLE_X) - battingBallZ * GVUtil.sin( EYE_ANGLE_X)) / 100;
			int tempBallZ = (battingBallY * GVUtil.sin( EYE_ANGLE_X) + battingBallZ * GVUtil.cos( EYE_ANGLE_X)) / 100;
				
			projectedBallX = tempBallX * 1000 / (EYE_DIST + tempBallY);
			projectedBallY = tempBallZ * 1000 / (EYE_DIST + tempBallY);
			
			BATTING_BALL_POS[i][0] = BATTED_BALL_START_X + projectedBallX * nViewRatio100[0] / 10000;
			BATTING_BALL_POS[i][1] = BATTED_BALL_START_Y - projectedBallY * nViewRatio100[1] / 10000;
			BATTING_BALL_POS[i][2] = (BALL_POS[i][2] * 100) * EYE_DIST / (EYE_DIST + tempBallY) * nViewRatio100[2] / 10000;
		}
		// Shifts the path so its first point lies on PITCH_END_Y: a first y of 250 with 240 moves
		// every point up by 10.
		int nDelta = BATTING_BALL_POS[0][1] - BATTED_BALL_START_Y;
		for(int i = 0; i < iBattingBallTick; ++i)
			BATTING_BALL_POS[i][1] -= nDelta;
	}

	public void initDefense(int iType)
	{
		// 0: Start of batter
		iDfCnt = 0;
		for(int i = 0; i < 4; ++i) {
			iRunnerJustTurnCnt[i] = 0;
		}
		iScoreViewCnt = 0;
		iReserveScore = 0;
		bDuplicatedRunner = false;
		bHomerunEnd = false;
		bSacrificeBunt = bSacrificeFly = false;
		bOutLog = false;
		bDefenseEnd = false;
		bErrorFoul = bGroundRuleDouble = b3Bunt = bFoul = bHomerun = bFlyOut = false;
		bFlyBall = bBaseError = bDefenseError = false;
		bBound = bDefenderHasBall = bDefenderCatchBall = bBallCatched = false;
		iPitckoffThrowTar = iKeyThrowTar = iDefenseEndCnt = iHomerunCnt = iCutOffDefender = iThrowTar = iThrowBase = iDivingCnt = iJumpCnt = -1;
		iStunDefender = iErrorDefender = iErrorStunCnt = -1;
		iRundownSubBasecover = iRundownDefender = iRundownRunner = -1;
		iThrowMotionCnt = iDecisionViewCnt = iDecisionDefender = -1;
		iSubDefender = iMainDefender = 0;
		for(int j = 0; j < 9; ++j) {
			// Each entry packs a 9-bit x in bits 23..31 and a 9-bit y in bits 14..22, and the mask
			// also drops sign bits.
			defenderInfo[j][0] = defenderInfo[j][2] = (GAME_CONST[GCONST_DEFENDER_POS + j] >> 23) & 511;
			defenderInfo[j][1] = defenderInfo[j][3] = (GAME_CONST[GCONST_DEFENDER_POS + j] >> 14) & 511;
			defenderInfo[j][8] = -1;
			defenderInfo[j][4] = 0;
			defenderInfo[j][7] = 15;
		}

		for(int i = 0; i < 4; ++i) {
			iBaseCover[i] = -1;
		}
		
		if(0 == iType) {
			initDefender();
			// The low three digits hold the catch tick. A catch no later than the first bounce
			// makes it a fly ball.
			if(defenderInfo[iMainDefender][8] % 1000 <=  iFirstBoundTick ) {
				bFlyBall = true;
			}
		}
		
		for(int i = 0; i < 4; ++i) {
			int iBaseCoverDefender = -1;
			switch(i) {
			case 2:
				if(iHorAngle > 90 && iHorAngle <= 270) {
					iBaseCoverDefender = iMainDefender == 3 ? 5 : 3;
					// This break leaves only the switch, so the cover below is still assigned and
					// only the cutoff is skipped.
					if(defenderInfo[5][7] == 6 || iBaseCoverDefender == 5) {
						break;
					}
					iCutOffDefender = 5;
					iCutOffPos = iHorAngle < 113 ? 2 : 3;
				} else {
					iBaseCoverDefender = iMainDefender == 5 ? 3 : 5;
					if(defenderInfo[3][7] == 6 || iBaseCoverDefender == 3) {
						break;
					}
					iCutOffDefender = 3;
					iCutOffPos = iHorAngle < 68 ? 0 : 1;
				}
				break;
			default:
				// Defender i+1 covers base i unless it is the main defender, in which case
				// defender 0 does. For example, main defender 2 leaves base 1 to defender 0.
				iBaseCoverDefender = i != iMainDefender - 1 ? i + 1 : 0;
			}
			defenderInfo[iBaseCoverDefender][7] = 4;
			defenderInfo[iBaseCoverDefender][2] = BASE_POS[i][0];
			defenderInfo[iBaseCoverDefender][3] = BASE_POS[i][1];
			iBaseCover[i] = iBaseCoverDefender;
		}
		
		if(-1 != iCutOffDefender) {
			defenderInfo[iCutOffDefender][7] = 5;
			defenderInfo[iCutOffDefender][2] = GAME_CONST[GCONST_CUTOFF_POS + 0 + iCutOffPos * 2];
			defenderInfo[iCutOffDefender][3] = GAME_CONST[GCONST_CUTOFF_POS + 1 + iCutOffPos * 2];
		}
		
		if(1 == iType) {
			initBattedBall(D_BALL_START_X, D_BALL_START_Y, D_BALL_START_Z, GVUtil.getRanNb( 230, 310), GVUtil.getRanNb( 6, 8), GVUtil.getRanNb( 3, 4));
			setBattedBall();
			defenderInfo[iMainDefender][7] = 15;
			if(-1 != iSubDefender) {
				defenderInfo[iSubDefender][7] = 15;
			}
			iMainDefender = 1;
			defenderInfo[iMainDefender][7] = 6;
			defenderInfo[iMainDefender][8] = getLeastCatchTick( iMainDefender, 2);
			defenderInfo[iMainDefender][2] = BALL_POS[Math.min(defenderInfo[iMainDefender][8] % 1000, iTotalTick)][0];
			defenderInfo[iMainDefender][3] = BALL_POS[Math.min(defenderInfo[iMainDefender][8] % 1000, iTotalTick)][1];
			iSubDefender = -1;
			// iMainDefender was still 0 during the cover loop, so defender 1 was given base 0. It
			// is now the main defender, so that cover is cleared.
			iBaseCover[0] = -1;
		}
		
		if(4 != Settings.iRunnerNb)
		{
			if(0 != iType && 2 != iType && (1 != iType || !bNotOut))
			{
				if(4 != iType)
				{
					if(3 == iType)
					{
						for(int i = 0; i < Settings.iRunnerNb; ++i) {
							Settings.runnerInfo[i][7] = -1;
							Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~1;
						}
					}
				} else
				{
					for(int i = 0; i < Settings.iRunnerNb; ++i) {
						if(Settings.runnerInfo[i][3]>0) {
							// iPitchTotalTick 20 gives 16/4 + 3 = 7.
							Settings.runnerInfo[i][6] = ((iPitchTotalTick - 1) - 3) / 4 + 3;
							Settings.runnerInfo[i][7] = -1;
						}
						Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~1;	// Flag: Start
					}
				}
			} else
			{
				// Shift the runners and put the batter in front as a new runner
				for(int i = Settings.iRunnerNb; i > 0; --i) {
					// Rows are copied from the end down, so none is overwritten before it moves.
					int j;
					for(j = 0; j < 9; ++j) {
						Settings.runnerInfo[i][j] = Settings.runnerInfo[i - 1][j];
					}
					Settings.runnerInfo[i][7] = 2 != iType ? Settings.runnerInfo[i][2] : -1;
					Settings.runnerInfo[i][8] = Settings.runnerInfo[i][8] & ~1;	// Flag: Start
					// iPreBase[k] keeps the base of the runner that was at index k.
					iPreBase[i - 1] = Settings.runnerInfo[i][2];
				}
				Settings.runnerInfo[0][0] = BASE_POS[0][0] * 100;
				Settings.runnerInfo[0][1] = BASE_POS[0][1] * 100;
				if(bRaiseBatter) {
					Settings.runnerInfo[0][5] = getRaiseRunnerSpeed(getRaiseStat( 1, 2, true, true));
				} else {
					// iBatterSpd 0 gives 20 and 2 gives 16, and a super batter with nonzero type
					// gets 4 less.
					Settings.runnerInfo[0][5] = 16 + (2 - iBatterSpd) * 2 + (bBatterSuper && iSBatterType != 0 ? -4 : 0);
				}
				Settings.runnerInfo[0][2] = 0;
				Settings.runnerInfo[0][3] = 1;
				Settings.runnerInfo[0][7] = 1;
				Settings.runnerInfo[0][8] = Settings.runnerInfo[0][8] | 1;	// Flag: Start
				Settings.runnerInfo[0][8] = bBatterSuper ? Settings.runnerInfo[0][8] | 8 : Settings.runnerInfo[0][8] & ~8;
				++Settings.iRunnerNb;
			}
			
			// Forces chain upward: runner i on base i moves up when the runner behind targets that
			// base, or on two outs unless iDefenseType is 2. Because the loop goes upward, a
			// target just raised for i-1 is seen by i. For example, a batter heading to 1 pushes
			// first to 2, which pushes second to 3. A runner on first holds on a fly ball unless
			// there are two outs or iHomerunCnt is set.
			for(int i = 1; i < Settings.iRunnerNb; ++i) {
				if(Settings.runnerInfo[i][2] == i && (Settings.runnerInfo[i][2] == Settings.runnerInfo[i - 1][3] || iDefenseType != 2 && Settings.iOutCnt == 2) && (Settings.runnerInfo[i][2] != 1 || !bFlyBall || iHomerunCnt != -1 || Settings.iOutCnt == 2)) {
					Settings.runnerInfo[i][3] = Settings.runnerInfo[i][2] + 1;
				}
			}
		
			switch(iType) {
			case 1:
				iErrorViewCnt = MAX_ERROR_VIEW_CNT;
				iErrorViewDefender = 1;
				playSound(35, false);
				break;
			case 3:
				iPitckoffThrowTar = iBaseCover[iPickoffBase];
				for(int i = 0; i < Settings.iRunnerNb; ++i) {
					if(Settings.runnerInfo[i][2] == iPickoffBase) {
						if(GVUtil.getAbsRanNb( 100) < 1) {
							Settings.runnerInfo[i][6] = GVUtil.getRanNb( 5, 6);
						} else {
							Settings.runnerInfo[i][6] = GVUtil.getRanNb( 2, 4);
						}
					} else {
						Settings.runnerInfo[i][6] = GVUtil.getRanNb( 2, 4);
					}
					Settings.runnerInfo[i][3] = -Settings.runnerInfo[i][2];
				}
			// Case 3 has no break and runs on into this shared setup.
			case 2:
			case 4:
				if(3 == iType) {
					iMainDefender = 0;
					++Settings.iPitchingNb[Settings.iDefender];
				}
				else if(2 == iType) {
					iMainDefender = 1;
				} else if(4 == iType) {
					iMainDefender = 1;
				}
				iTotalTick = 0;
				BALL_POS[0][0] = defenderInfo[iMainDefender][0];
				BALL_POS[0][1] = defenderInfo[iMainDefender][1];
				bDefenderHasBall = bDefenderCatchBall = bBallCatched = true;
				// Every entry of iBaseCover is non-negative here, because the cover loop fills all
				// four bases and only type 1, which never reaches this case, clears one.
				for(int i = 0; i < 4; ++i) {
					defenderInfo[iBaseCover[i]][0] = defenderInfo[iBaseCover[i]][2] = BASE_POS[i][0];
					defenderInfo[iBaseCover[i]][1] = defenderInfo[iBaseCover[i]][3] = BASE_POS[i][1];
					defenderInfo[iBaseCover[i]][7] = i;
				}
				break;
			default:
				break;
			}
			
			if(bBatterSuper && (iSBatterType == 1 || iSBatterType == 2)) {
				bStunError = true;
			}
			
			iPreRunnerNb = Settings.iRunnerNb;
			iPreScore[0] = Settings.iTotalScore[0];
			iPreScore[1] = Settings.iTotalScore[1];
			
			iPreOut = Settings.iOutCnt;
			iRecentHit = -1;
		}
	}





        /** Picks the two defenders closest to the ball's catch point and sends them toward it. */
        public void initDefender() {
                int iBallDistance, iPrevDistance, tempX, tempY, tempDist;

                boolean bBoundBall;
                int iJumpCatchTick, iNormalCatchTick;
                int iMainDistance = Integer.MAX_VALUE;
                int iMainCatchTick = Integer.MAX_VALUE;
                int iSubDistance = Integer.MAX_VALUE;
                int iSubCatchTick = Integer.MAX_VALUE;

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
                                // no catch possible: estimate from the last measured distance,
                                // never below tick 0
                                defenderInfo[i][8] = Math.max(0, iBallDistance / 3
                                                + (iBallDistance % 3 == 0 ? 0 : 1) - 1);
                        }

                        tempX = defenderInfo[i][0];
                        tempY = defenderInfo[i][1];
                        // The fallback estimate is ceil(d/3) - 1 and at least 0, for example d=10
                        // gives 3. It can exceed iTotalTick, so it is clamped before indexing
                        // BALL_POS.
                        int iCal = Math.min((defenderInfo[i][8] % 1000), iTotalTick);

                        iPrevDistance = Math.abs(BALL_POS[iCal][0] - tempX) + Math.abs(BALL_POS[iCal][1] - tempY);
                        // With <=, a later defender wins a tie and the previous main becomes the
                        // sub.
                        if (iPrevDistance <= iMainDistance) {
                                iSubDistance = iMainDistance;
                                iSubCatchTick = iMainCatchTick;
                                iSubDefender = iMainDefender;
                                iMainDistance = iPrevDistance;
                                iMainCatchTick = (defenderInfo[i][8] % 1000);
                                iMainDefender = i;

                        } else if (iPrevDistance <= iSubDistance) {
                                iSubDistance = iPrevDistance;
                                iSubCatchTick = (defenderInfo[i][8] % 1000);
                                iSubDefender = i;
                        }

                }// i

                // -- near to ball
                defenderInfo[iSubDefender][7] = 6;
                defenderInfo[iMainDefender][7] = 6;
                defenderInfo[iMainDefender][2] = BALL_POS[Math.min((iMainCatchTick % 1000), iTotalTick)][0];
                defenderInfo[iMainDefender][3] = BALL_POS[Math.min((iMainCatchTick % 1000), iTotalTick)][1];
                defenderInfo[iSubDefender][2] = BALL_POS[Math.min((iSubCatchTick % 1000), iTotalTick)][0];
                defenderInfo[iSubDefender][3] = BALL_POS[Math.min((iSubCatchTick % 1000), iTotalTick)][1];
        }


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

                int DirX = (defenderInfo[iDefender][2] - iCurX) > 0 ? 1 : -1;
                int DirY = (defenderInfo[iDefender][3] - iCurY) > 0 ? 1 : -1;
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

                iRet[0] = DirX * DiffX;
                iRet[1] = DirY * DiffY;

                return iRet;
        }





	// Game Logic
	public boolean defenseProcess(int cnt) {
		int j;
		boolean bJustCatched = false, bJustDefenseError = false, bCantThrow = false, bJustStunError = false, bJustThrowError = false;
		if (cnt == 0)
			return false;
		// Runs from fielder 8 down to 0, so a lower index sees the flags that higher ones set this
		// frame, such as iMainDefender after a catch.
		for (int i = 8; i >= 0; i--) {
			if (defenderInfo[i][7] == 9)
				; // 다이빙 캐치 시 이동 하지 않는다.
			else if (i == iErrorDefender && iErrorStunCnt <= ERROR_STUN_MAX_CNT)
				;
			else {
				int[ ] iMove = moveDefender(i, defenderInfo[i][0],
						defenderInfo[i][1]);
				defenderInfo[i][0] += iMove[0];
				defenderInfo[i][1] += iMove[1];
			}

			switch (defenderInfo[i][7]) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 12:
				if (defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3]) {
					defenderInfo[i][4] = 0;
					if (!bDefenderHasBall && defenderInfo[i][0] == iThrowEndX
							&& defenderInfo[i][1] == iThrowEndY
							&& Math.abs(defenderInfo[i][0] - iBallX)
									+ Math.abs(defenderInfo[i][1] - iBallY) < 3) {
						// State 12 never draws a throw error, and no second error is rolled once
						// bDefenseError is set.
						if (defenderInfo[i][7] != 12 && !bDefenseError
								&& isThrowErrorable(iThrowBase, 2))
							bJustThrowError = true;
						else {
							defenderInfo[i][4] = 0;
							bJustCatched = true;
							iMainDefender = i;
							// States 0 to 3 double as the base index the fielder stands on, so
							// this matches runners on that base whose [6] is still 0.
							if (defenderInfo[i][7] < 4) {
								for (j = 0; j < Settings.iRunnerNb; j++)
									if (Settings.runnerInfo[j][2] == defenderInfo[i][7]
											&& Settings.runnerInfo[j][6] == 0) {
										iDecisionDefender = i;
										iDecisionViewCnt = DECISION_VIEW_MAX_CNT;
										iDecision = 63;
									}
							}
						}
					}
				}

				// Only fielders standing, walking or running can start a rundown.
				if (defenderInfo[i][4] == 0 || defenderInfo[i][4] == 2
						|| defenderInfo[i][4] == 3) { // 대기중 || 걸어가
														// || 뛰어가
					int iBase = whichBase(defenderInfo[i][0], defenderInfo[i][1]);
					// whichBase returns 0 for home, which is remapped to 4 so that iBase - 1 is
					// the base a runner left toward it.
					if (iBase == 0)
						// 홈
						iBase = 4;
					for (j = 0; j < Settings.iRunnerNb; j++) {
						if (defenderInfo[i][7] == 0 && j == 1) {
						}

						// 주자가 베이스 사이에서 돌아가려 하면 런다운을 시작한다.
						if (i == iMainDefender
								&& Settings.runnerInfo[j][2] == iBase - 1
								&& Settings.runnerInfo[j][3] < 0
								&& Settings.runnerInfo[j][6] > Settings.runnerInfo[j][5] / 2) {
							// 2루수와 유격수의 커버
							int iSubCover = 0;
							// Away from second base the sub cover is fielder 0. At second it is
							// whichever of 3 and 5 is not already covering.
							if (iBase == 2)
								// 2루
								iSubCover = (iBaseCover[2] == 3 ? 5 : 3);
							defenderInfo[i][7] = 13;
							defenderInfo[i][2] = Settings.runnerInfo[j][0] / 100;
							defenderInfo[i][3] = Settings.runnerInfo[j][1] / 100;
							defenderInfo[iSubCover][7] = 4;
							defenderInfo[iSubCover][2] = BASE_POS[iBase][0];
							defenderInfo[iSubCover][3] = BASE_POS[iBase][1];
							iRundownRunner = j;
							iRundownDefender = i;
							iRundownSubBasecover = iSubCover;
							// A rundown holds the throw for this frame so the chase starts first.
							bCantThrow = true;
						}
					}
				}
				break;
			// 베이스 커버
			case 4:
			case 5: {
				int iBase = whichBase(defenderInfo[i][0], defenderInfo[i][1]);

				if (defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3]) {
					if (defenderInfo[i][7] == 4) {
						int iTempBase = whichBase(defenderInfo[i][0],
								defenderInfo[i][1]);
						// A fielder reaching a base takes it over. The previous cover resets
						// unless it is the rundown fielder or is chasing the ball (state 6).
						if (iBaseCover[iTempBase] != i) {
							// 원본베이스커버가 바뀔 경우
							if (iBaseCover[iTempBase] != -1
									&& iBaseCover[iTempBase] != iRundownDefender
									&& defenderInfo[iBaseCover[iTempBase]][7] != 6) {
								defenderInfo[iBaseCover[iTempBase]][7] = 15;
							}
							iBaseCover[iTempBase] = i;
						}
						// Cover is finished: the state becomes the base index, so this fielder
						// will later be checked for rundowns.
						defenderInfo[i][7] = iBase;
						defenderInfo[i][4] = 0;
					} else {
						defenderInfo[i][7] = 12;
						defenderInfo[i][4] = 0;
					}
				} else {
					iBase = whichBase(defenderInfo[i][2], defenderInfo[i][3]);
					// The rundown sub cover gives up once the base's own cover stands exactly on
					// the base.
					if (i == iRundownSubBasecover
							&& iBase != -1
							&& iBaseCover[iBase] != -1
							&& (defenderInfo[iBaseCover[iBase]][7] == 4 || defenderInfo[iBaseCover[iBase]][7] == iBase)
							&& defenderInfo[iBaseCover[iBase]][0] == BASE_POS[iBase][0]
							&& defenderInfo[iBaseCover[iBase]][1] == BASE_POS[iBase][1]) {
						defenderInfo[i][7] = 15;
						iRundownSubBasecover = -1;
					}
				}
				break;
			}
			case 6:
				// The sub fielder stops within 15 units (Manhattan) of a spot the main fielder is
				// also heading to, so the two do not pile up.
				if (i == iSubDefender
						&& defenderInfo[iMainDefender][2] == defenderInfo[iSubDefender][2]
						&& defenderInfo[iMainDefender][3] == defenderInfo[iSubDefender][3]
						&& Math.abs(defenderInfo[iSubDefender][0]
								- defenderInfo[iSubDefender][2])
								+ Math.abs(defenderInfo[iSubDefender][1]
										- defenderInfo[iSubDefender][3]) < 15) {
					defenderInfo[i][2] = defenderInfo[i][0];
					defenderInfo[i][3] = defenderInfo[i][1];
					defenderInfo[i][7] = 12;
				}

				if (i == iMainDefender && defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3]) {
					defenderInfo[i][4] = 0;
					// 뜬공을 아직 안잡았을경우
					// 캐치모션
					if (defenderInfo[i][8] < 1000 && bFlyBall
							&& !bDefenderHasBall)
						defenderInfo[i][4] = 14;
				}

				// [8] packs the catch type in its thousands and the catch frame in the rest. For
				// example, 2015 switches to a dive (9) at frame 14, 1015 to a jump (8), and 15 to
				// a plain catch (7).
				if (!bJustCatched && !bDefenderCatchBall
						&& cnt == defenderInfo[i][8] % 1000 - 1
						&& i == iMainDefender) {
					if (defenderInfo[i][8] > 2000)
						defenderInfo[i][7] = 9;
					else if (defenderInfo[i][8] > 1000)
						defenderInfo[i][7] = 8;
					else
						defenderInfo[i][7] = 7;
				}
				if (iFenceOverCnt != -1 && iDfBallCnt >= iFenceOverCnt) {
					defenderInfo[i][7] = 15;
				}
				break;
			case 7:
				// At the catch frame a stun is rolled before an error. bStunError raises the stun
				// check argument to 100.
				if (cnt == defenderInfo[i][8] % 1000) {
					if (isStunable(bStunError ? 100 : 0) && !bDefenseError) {
						bJustStunError = true;
						iStunDefender = i;
					}
					else if (isErrorable(2) && !bDefenseError) {
						bJustDefenseError = true;
						iErrorDefender = i;
					}
					else {
						defenderInfo[i][2] = defenderInfo[i][0];
						defenderInfo[i][3] = defenderInfo[i][1];
						defenderInfo[i][4] = 0;
						bJustCatched = true;
						iMainDefender = i;
					}
				}
				break;
			// 점프
			case 8:
				// iJumpCnt must be -1 on the frame the jump starts, so the catch roll happens on
				// the first jump frame. A stun puts it back to -1.
				iJumpCnt++;
				if (iJumpCnt == 0) {
					defenderInfo[i][4] = 13;
					if (isStunable(bStunError ? 100 : 0) && !bDefenseError) {
						bJustStunError = true;
						iStunDefender = i;
						iJumpCnt = -1;
					}
					else if (isErrorable(2) && !bDefenseError) {
						bJustDefenseError = true;
						iErrorDefender = i;
					}
					else {
						bJustCatched = true;
						bCantThrow = true;
						iMainDefender = i;
					}
				}
				else {
					if (bDefenderHasBall)
						defenderInfo[i][4] = 0;
					else {
						defenderInfo[i][4] = 0;
						// Three frames after a jump that did not hold the ball, the fielder
						// returns to the saved ball target.
						if (iJumpCnt == 3) {
							defenderInfo[i][2] = iSaveTarX;
							defenderInfo[i][3] = iSaveTarY;
							if (i != iMainDefender && i != iSubDefender)
								defenderInfo[i][7] = 15;
							else
								defenderInfo[i][7] = 6;
						}
					}
				}
				break;
			// 다이빙
			case 9:
				// iDivingCnt starts at -1. Throwing stays blocked for the first three dive frames.
				iDivingCnt++;
				if (iDivingCnt < 3)
					bCantThrow = true;
				if (iDivingCnt == 0) // 캐치시점. 이때 에러여부 결정
				{
					// Maps the running motion to a dive motion, e.g. motion 4 gives (4-1)/3+19 =
					// 20.
					defenderInfo[i][4] = (defenderInfo[i][4] - 1) / 3 + 19;
					iDivingHeight = iBallZ;
					iDivingX = defenderInfo[i][2] - defenderInfo[i][0];
					iDivingY = defenderInfo[i][3] - defenderInfo[i][1];

					// The dive moves the fielder by the full offset to the target on frame 0 and
					// again on frame 1. Position and target are kept equal so moveDefender adds
					// nothing.
					defenderInfo[i][2] = defenderInfo[i][0] = defenderInfo[i][0]
							+ iDivingX;
					defenderInfo[i][3] = defenderInfo[i][1] = defenderInfo[i][1]
							+ iDivingY;

					if (isStunable(bStunError ? 100 : 0) && !bDefenseError) {
						iDivingCnt = -1;
						bJustStunError = true;
						iStunDefender = i;
					}
					else if (isErrorable(2) && !bDefenseError) {
						bJustDefenseError = true;
						iErrorDefender = i;
					}
					else {
						bJustCatched = true;
						iMainDefender = i;
					}
				}
				else if (iDivingCnt == 1) {
					defenderInfo[i][2] = defenderInfo[i][0] = defenderInfo[i][0] + iDivingX;
					defenderInfo[i][3] = defenderInfo[i][1] = defenderInfo[i][1] + iDivingY;
				}
				else if (iDivingCnt == 3) {
					// At frame 3, iErrorStunCnt of -1 means no error is running, so the diver
					// keeps the ball.
					if (iErrorStunCnt == -1) {
						iMainDefender = i;
						defenderInfo[i][4] = 0;
					}
					else {
						defenderInfo[i][2] = iSaveTarX;
						defenderInfo[i][3] = iSaveTarY;
						if (i != iMainDefender && i != iSubDefender)
							defenderInfo[i][7] = 15;
						else
							defenderInfo[i][7] = 6;
					}
					iDivingCnt = -1;
				}
				break;
			case 10: {
				// A throw tick of 1000 or more is treated as not yet throwable. The thrower keeps
				// running until the throw would take longer than the receiver needs to reach its
				// spot.
				int iTrwTick = getThrowTick(defenderInfo[i][0], defenderInfo[i][1],
						defenderInfo[iThrowTar][2], defenderInfo[iThrowTar][3], i);
				if (iTrwTick < 1000)
					if ((iTrwTick % 1000) > getReachCnt(defenderInfo[iThrowTar][0],
							defenderInfo[iThrowTar][1], defenderInfo[iThrowTar][2],
							defenderInfo[iThrowTar][3], 3, false)) {
						defenderInfo[i][2] = defenderInfo[i][0];
						defenderInfo[i][3] = defenderInfo[i][1];
						defenderInfo[i][7] = 11;
					}
			}
				break;
			case 11: // 던지기 모션
				iThrowMotionCnt++;
				// iThrowMotionCnt is set to -1 on a catch, so the ball is released on the first
				// frame of state 11 and the follow-through runs on the next.
				if (iThrowMotionCnt == 0) {
					setThrow(defenderInfo[iThrowTar][2], defenderInfo[iThrowTar][3]);
					iDfBallCnt = 0;
					iThrowCnt = 1;
					if (iThrowTar == iCutOffDefender)
						iThrowTick = iCutOffTick1 % 1000;
					else
						iThrowTick = iBaseTick % 1000;
					// iTotalTick is also the upper clamp for BALL_POS lookups made after an error.
					iTotalTick = iThrowTick-1;
					bDefenderHasBall = false;
					bHideBall = true;
					defenderInfo[i][4] = 15; // 투구 동작
				}
				else {
					defenderInfo[i][4] = 16;
					defenderInfo[i][7] = i == iRundownDefender ? 13 : 15;
				}
				break;
			case 13:
				{
					int iRunnerBase = Settings.runnerInfo[iRundownRunner][2];

					// A rundown fielder catches only when the ball sits exactly on its position.
					if (i == iThrowTar
							&& Math.abs(defenderInfo[i][0] - iBallX)
									+ Math.abs(defenderInfo[i][1] - iBallY) == 0) {
						defenderInfo[i][4] = 0;
						bJustCatched = true;
						iMainDefender = i;
					}
					if (i == iMainDefender && (bJustCatched || bDefenderHasBall)) {
						// Runner coordinates are stored at 100 times field units.
						defenderInfo[i][2] = Settings.runnerInfo[iRundownRunner][0] / 100;
						defenderInfo[i][3] = Settings.runnerInfo[iRundownRunner][1] / 100;
					}
					else {
						defenderInfo[i][2] = defenderInfo[i][0];
						defenderInfo[i][3] = defenderInfo[i][1];
					}
				}
				break;
			case 14: // 비틀비틀
				// Drives the stunned fielder, not fielder i, alternating motions 17 and 18 each
				// frame.
				defenderInfo[iStunDefender][4] = iDfCnt % 2 + 17;
				break;
			case 15: // 초기화
				if (i == iCutOffDefender) {
					// Cut-off spots are stored as x,y pairs in GAME_CONST from index 66.
					defenderInfo[i][2] = GAME_CONST[iCutOffPos * 2 + GCONST_CUTOFF_POS + 0];
					defenderInfo[i][3] = GAME_CONST[iCutOffPos * 2 + GCONST_CUTOFF_POS + 1];
				}
				else {
					// Home spots are packed per fielder at GAME_CONST[104 + i]: x in bits 23-31
					// and y in bits 14-22, each 0 to 511.
					defenderInfo[i][2] = (GAME_CONST[i + GCONST_DEFENDER_POS] >> 23) & 0x1ff;
					defenderInfo[i][3] = (GAME_CONST[i + GCONST_DEFENDER_POS] >> 14) & 0x1ff;
				}
				if (defenderInfo[i][0] == defenderInfo[i][2]
						&& defenderInfo[i][1] == defenderInfo[i][3])
					defenderInfo[i][4] = 0;

				// Fielders 1, 2 and 4 always go to cover bases 0, 1 and 3, overriding the home
				// spot just set.
				if (i == 1 || i == 2 || i == 4) {
					defenderInfo[i][7] = 4;
					defenderInfo[i][2] = BASE_POS[i - 1][0];
					defenderInfo[i][3] = BASE_POS[i - 1][1];
					break;
				}

				if (i == 3 || i == 5) {
					if (i == iBaseCover[2]) {
						defenderInfo[i][7] = 4;
						defenderInfo[i][2] = BASE_POS[2][0];
						defenderInfo[i][3] = BASE_POS[2][1];
					}
					break;
				}

				// 비어 있는 베이스 커버
				if (i == 0) {
					// Fielder 0 covers the first uncovered base among 0, 1 and 3, skipping second.
					// If none is free, it idles one frame in state 12.
					for (j = 0; j < 4; j++) {
						if (j == 2)
							continue;
						if (iBaseCover[j] == -1) {
							defenderInfo[i][7] = 4;
							defenderInfo[i][2] = BASE_POS[j][0];
							defenderInfo[i][3] = BASE_POS[j][1];
							iBaseCover[j] = i;
							break;
						}
					}
					if (defenderInfo[i][7] == 15)
						// 한턴 쉬어
						defenderInfo[i][7] = 12;
				}
				break;
			}
		}

		if (bJustCatched) {
			bDefenderCatchBall = true;
			bBallCatched = true;

			bDefenderHasBall = true;

			iThrowMotionCnt = -1;
			// Once the ball is caught, a sub fielder still chasing it (states 6 to 9) stops where
			// it is and resets.
			if (iSubDefender != -1
					&& defenderInfo[iSubDefender][7] >= 6
					&& defenderInfo[iSubDefender][7] <= 9) {
				defenderInfo[iSubDefender][2] = defenderInfo[iSubDefender][0];
				defenderInfo[iSubDefender][3] = defenderInfo[iSubDefender][1];
				defenderInfo[iSubDefender][7] = 15;
			}
		}

		int iTempThrowTar = iThrowTar;
		if (bDefenderHasBall && !bCantThrow) {// 던지기 로직
			// Target priority: a pending pickoff target, then the AI pick when the player is not
			// fielding, then the key target. Defense type 2 or a foul keeps the current target.
			if (iPitckoffThrowTar != -1) {
				iTempThrowTar = iPitckoffThrowTar;
				iPitckoffThrowTar = -1;
			} else if (!Settings.bMyDefense) {
				if (iDefenseType != 2 && !bFoul) {// 상대공격 자동수비
					iTempThrowTar = setThrowAI(Settings.iOutCnt);
				}
			} else if (iDefenseType != 2 && !bFoul) {// 내공격 자동수비
				iTempThrowTar = iKeyThrowTar;
			}

			// 던지기 결정시 다이빙 , 점프 캐치의 경우 이동 방향 초기화 후 다음 판단 로직 시작 하도록 한다.
			if (iTempThrowTar == -1 || iTempThrowTar == iThrowTar) {
				if (defenderInfo[iMainDefender][7] == 9
						|| defenderInfo[iMainDefender][7] == 8)
					defenderInfo[iMainDefender][7] = 12;
			}

			if (iTempThrowTar != iMainDefender
					&& iThrowTar != iTempThrowTar
					&& iTempThrowTar != -1
					&& defenderInfo[iMainDefender][7] != 4
			) {
				int iThrowX = defenderInfo[iTempThrowTar][2];
				int iThrowY = defenderInfo[iTempThrowTar][3];
				iThrowBase = whichBase(iThrowX, iThrowY);
				// The holder covers the target base himself when he can reach it no later than the
				// assigned cover can.
				if (iThrowBase != -1
						&& getReachCnt(defenderInfo[iMainDefender][0],
								defenderInfo[iMainDefender][1], iThrowX,
								iThrowY, 3, false) <= getReachCnt(
								defenderInfo[iBaseCover[iThrowBase]][0],
								defenderInfo[iBaseCover[iThrowBase]][1],
								BASE_POS[iThrowBase][0],
								BASE_POS[iThrowBase][1], 3, false)) {
					defenderInfo[iBaseCover[iThrowBase]][7] = 15;
					if (iBaseCover[iThrowBase] == iKeyThrowTar)
						iKeyThrowTar = -1;
					iBaseCover[iThrowBase] = iMainDefender;
					defenderInfo[iMainDefender][7] = 4;
					defenderInfo[iMainDefender][2] = BASE_POS[iThrowBase][0];
					defenderInfo[iMainDefender][3] = BASE_POS[iThrowBase][1];
					iThrowTar = iMainDefender;
				} else {
					// 컷오프 맨에 대한 던지기 결정
					// 1.컷오프 위치까지 걸린시간
					// 2.그 위치에서 목표까지
					// 3.컷오프를 거치는 쪽이 직접 던지기보다 빠를경우 컷오프맨에게 던진다
					iCutOffTick1 = iCutOffTick2 = 0;
					iBaseTick = getThrowTick(defenderInfo[iMainDefender][0],
							defenderInfo[iMainDefender][1], iThrowX, iThrowY,
							iMainDefender);
					if (iCutOffDefender != -1 && iMainDefender != iCutOffDefender) {
						iCutOffTick1 = getThrowTick(defenderInfo[iMainDefender][0],
								defenderInfo[iMainDefender][1],
								GAME_CONST[iCutOffPos * 2 + GCONST_CUTOFF_POS + 0],
								GAME_CONST[iCutOffPos * 2 + GCONST_CUTOFF_POS + 1], iMainDefender);
						iCutOffTick2 = getThrowTick(GAME_CONST[iCutOffPos
								* 2 + GCONST_CUTOFF_POS + 0], GAME_CONST[iCutOffPos * 2
								+ GCONST_CUTOFF_POS + 1], iThrowX, iThrowY, iCutOffDefender);
					}
					// Throwing through the cut-off man is chosen only when both legs, each taken
					// modulo 1000, are strictly faster than the direct throw.
					if (iCutOffDefender != -1
							&& iMainDefender != iCutOffDefender
							&& (iCutOffTick1 % 1000 + iCutOffTick2 % 1000 < iBaseTick
									% 1000)) {
						iThrowTar = iCutOffDefender;
						if (iCutOffTick1 <= 1000
								&& (iCutOffTick1 % 1000 >= getReachCnt(
										defenderInfo[iThrowTar][0],
										defenderInfo[iThrowTar][1],
										defenderInfo[iThrowTar][2],
										defenderInfo[iThrowTar][3], 3,false))) {
							defenderInfo[iMainDefender][7] = 11;

							defenderInfo[iMainDefender][2] = defenderInfo[iMainDefender][0];
							defenderInfo[iMainDefender][3] = defenderInfo[iMainDefender][1];
						} else {
							defenderInfo[iMainDefender][7] = 10;
							defenderInfo[iMainDefender][2] = GAME_CONST[iCutOffPos * 2 + GCONST_CUTOFF_POS + 0];
							defenderInfo[iMainDefender][3] = GAME_CONST[iCutOffPos * 2 + GCONST_CUTOFF_POS + 1];
						}
						iThrowTick = iCutOffTick1 % 1000;
					} else {
						iThrowTar = iTempThrowTar;
						if (iBaseTick <= 1000
								&& (iBaseTick % 1000 >= getReachCnt(
										defenderInfo[iThrowTar][0],
										defenderInfo[iThrowTar][1],
										defenderInfo[iThrowTar][2],
										defenderInfo[iThrowTar][3], 3,false))) {
							defenderInfo[iMainDefender][7] = 11;

							defenderInfo[iMainDefender][2] = defenderInfo[iMainDefender][0];
							defenderInfo[iMainDefender][3] = defenderInfo[iMainDefender][1];
						} else {
							defenderInfo[iMainDefender][7] = 10;
							defenderInfo[iMainDefender][2] = iThrowX;
							defenderInfo[iMainDefender][3] = iThrowY;
						}
						iThrowTick = iBaseTick % 1000;
					}
				}
			}
		}

		if (bJustStunError) {
			bDefenseError = true;
			bHideBall = true;
			defenderInfo[iStunDefender][7] = 14;
			defenderInfo[iStunDefender][4] = iDfCnt % 2 + 17;

			// After a stun the sub fielder becomes the main fielder.
			iMainDefender = iSubDefender;
			iSubDefender = -1;
			playSound(35, false);
		}

		if (bJustDefenseError) {
			iErrorViewCnt = MAX_ERROR_VIEW_CNT;
			iErrorViewDefender = iMainDefender;
			bErrorFoul = isFoul(defenderInfo[iMainDefender][0],defenderInfo[iMainDefender][1]);
			bDefenseError = true;
			bHideBall = true;

			// The fumbled ball is relaunched up to 45 degrees off its path, with both speeds
			// divided by 2 or 3.
			initBattedBall(iBallX, iBallY, 11,
					iHorAngle + GVUtil.getRanNb(-45, 45), iHorVelo
							/ GVUtil.getRanNb(2, 3), iVerVelo
							/ GVUtil.getRanNb(2, 3));
			setBattedBall();

			int iLeastTick = Integer.MAX_VALUE, iSecondLeastTick = Integer.MAX_VALUE;
			int iLeastMan = -1, iSecondLeastMan = -1;

			for (int i = 0; i < 9; i++) {
				if (defenderInfo[i][7] >= 5 && defenderInfo[i][7] <= 9 || defenderInfo[i][7]==15) {
					// The current main fielder gets a bias of 3 when the two nearest fielders to
					// the loose ball are ranked by catch frame modulo 1000.
					int iTick = getLeastCatchTick(i, (i == iMainDefender ? 3 : 0));
					if ((iTick % 1000) < (iLeastTick % 1000)) {
						iSecondLeastTick = iLeastTick;
						iSecondLeastMan = iLeastMan;

						iLeastTick = iTick;
						iLeastMan = i;
					} else if ((iTick % 1000) < (iSecondLeastTick % 1000)) {
						iSecondLeastTick = iTick;
						iSecondLeastMan = i;
					}
				}
			}

			if (iMainDefender != iLeastMan)
				defenderInfo[iMainDefender][7] = 15;

			iMainDefender = iLeastMan;

			// 에러시 대쉬로 모션 변환
			if (defenderInfo[iLeastMan][7] != 9 && defenderInfo[iLeastMan][7] != 8)
				defenderInfo[iLeastMan][7] = 6;
			defenderInfo[iLeastMan][8] = iLeastTick;
			// The ball path index is clamped to iTotalTick so a late catch frame falls on the
			// ball's final position.
			iSaveTarX = defenderInfo[iLeastMan][2] = BALL_POS[Math.min(iTotalTick,iLeastTick % 1000)][0];
			iSaveTarY = defenderInfo[iLeastMan][3] = BALL_POS[Math.min(iTotalTick,iLeastTick % 1000)][1];

			if (iSubDefender != -1 && iSubDefender != iMainDefender)
				defenderInfo[iSubDefender][7] = 15;
			if (defenderInfo[iSecondLeastMan][7] != 5) {
				iSubDefender = iSecondLeastMan;
				// 에러시 대쉬로 모션 변환
				if (defenderInfo[iSecondLeastMan][7] != 9)
					defenderInfo[iSecondLeastMan][7] = 6;
				defenderInfo[iSecondLeastMan][8] = iSecondLeastTick;
				defenderInfo[iSecondLeastMan][2] = BALL_POS[Math.min(iTotalTick,iSecondLeastTick % 1000)][0];
				defenderInfo[iSecondLeastMan][3] = BALL_POS[Math.min(iTotalTick,iSecondLeastTick % 1000)][1];
			} else {
				if (iSubDefender != -1 && iSubDefender != iMainDefender)
					defenderInfo[iSubDefender][7] = 15;
				iSubDefender = -1;
			}

			iErrorStunCnt = 0;
			playSound(35, false);
		}

		if (bJustThrowError) {
			iErrorViewCnt = MAX_ERROR_VIEW_CNT;
			iErrorViewDefender = iThrowTar;
			bBaseError = true;
			bDefenseError = true;
			bHideBall = true;

			bDefenderCatchBall = false;

			// 악송구 이므로 공을 튕겨낸다.
			int iSector = getSector(iThrowStartX, iThrowEndY, iThrowEndX, iThrowStartY);
			int iVelo = GVUtil.getSqrt((iBallX - iPreBallX) * (iBallX - iPreBallX) + (iBallY - iPreBallY) * (iBallY - iPreBallY));
			// Speed is half to two-thirds of the ball's last-frame travel, never below 1. For
			// example, travel 30 gives 15 to 20.
			int initVelo = Math.max(1, GVUtil.getRanNb(iVelo / 2, iVelo * 2 / 3));
			initBattedBall(iBallX, iBallY, 5, iSector * 30+ GVUtil.getRanNb(0, 29), initVelo, Math.max(1, initVelo / 2));
			setBattedBall();

			// At second base the quicker of fielders 3 and 5 chases the ball and the other covers.
			// At other bases the cover chases and fielder 0 takes the base.
			if (iThrowBase == 2) {
				if (getLeastCatchTick(3, iBaseCover[iThrowBase] == 3 ? 3 : 0) > getLeastCatchTick(5, iBaseCover[iThrowBase] == 5 ? 3 : 0)) {
					iMainDefender = 5;
					iBaseCover[iThrowBase] = 3;
				} else {
					iMainDefender = 3;
					iBaseCover[iThrowBase] = 5;
				}
			} else {
				iMainDefender = iBaseCover[iThrowBase];
				iBaseCover[iThrowBase] = 0;
			}

			defenderInfo[iBaseCover[iThrowBase]][7] = 4;
			defenderInfo[iBaseCover[iThrowBase]][2] = BASE_POS[iThrowBase][0];
			defenderInfo[iBaseCover[iThrowBase]][3] = BASE_POS[iThrowBase][1];

			int iTick = getLeastCatchTick(iMainDefender, 3);
			defenderInfo[iMainDefender][7] = 6;
			defenderInfo[iMainDefender][8] = iTick;
			defenderInfo[iMainDefender][2] = BALL_POS[Math.min(iTotalTick, iTick % 1000)][0];
			defenderInfo[iMainDefender][3] = BALL_POS[Math.min(iTotalTick, iTick % 1000)][1];

			iErrorDefender = iMainDefender;

			if (iErrorDefender == iMainDefender)
				iErrorStunCnt = 0;

			iSubDefender = -1;

			playSound(35, false);

		}
		return bJustCatched;
	}
 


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
									iTempTick1 = getThrowTick(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 0], GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 1], iMainDefender);
									iTempTick2 = getThrowTick(GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 0], GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iCutOffDefender);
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
								iTempTick1 = getThrowTick(BALL_POS[(iBallCatchTick)][0], BALL_POS[(iBallCatchTick)][1], GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 0], GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 1], iMainDefender);
								iTempTick2 = getThrowTick(GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 0], GAME_CONST[GCONST_CUTOFF_POS + iCutOffPos * 2 + 1], BASE_POS[Settings.runnerInfo[i][2] + 1][0], BASE_POS[Settings.runnerInfo[i][2] + 1][1], iCutOffDefender);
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
	        if (iRundownRunner > iOutRunner)
	        {
	            iRundownRunner--;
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

	        if (iFaceBase != 0)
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
	            if (iRunnerLeftTick - iThrowLeftTick > 0)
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






	public int getRunnerReachCnt(int iRunner, int iTarX, int iTarY) {
		// returns the steps until the runner leaves the target's reach, or -1
		int iRet = -1;
		int iCurBase = Settings.runnerInfo[iRunner][2];
		int iNextBase = iCurBase + 1;

		boolean bReachToDefender = false;

		for(int i = Settings.runnerInfo[iRunner][6]; i <= Settings.runnerInfo[iRunner][5]; i++) {
			// Position is kept in hundredths so the division keeps the fraction: base X 0 to 100,
			// 20 steps, step 5 gives 2500, that is 25.
			int iX = BASE_POS[iCurBase][0] * 100 + i * 100 * (BASE_POS[iNextBase][0] - BASE_POS[iCurBase][0]) / Settings.runnerInfo[iRunner][5];
			int iY = BASE_POS[iCurBase][1] * 100 + i * 100 * (BASE_POS[iNextBase][1] - BASE_POS[iCurBase][1]) / Settings.runnerInfo[iRunner][5];

			if(Math.abs(iX / 100 - iTarX) + Math.abs(iY / 100 - iTarY) <= 10) {
				bReachToDefender = true;
			} else {
				if(bReachToDefender) {
					iRet = i - 1;
					break;
				}
			}
		}
		// Returns the steps from the current one until the runner leaves the 10-unit Manhattan
		// reach, or -1 if it never enters it or is still inside at the end of the leg.
		return iRet == -1 ? iRet : iRet - Settings.runnerInfo[iRunner][6];
	}

	public int getRunnerReachCnt(int iRunner, int iBase) {
		int iCurBase = Settings.runnerInfo[iRunner][2];
		int iStep = Settings.runnerInfo[iRunner][6];
		int iSpeed = Settings.runnerInfo[iRunner][5];
		if(iBase == 0) {
			// Base 0 is read as 4, so home counts as the end of the circuit.
			iBase = 4;
		}
		int iRet;
		if(iBase > Settings.runnerInfo[iRunner][2]) {
			// Steps left to a base ahead are the whole legs minus steps already taken: base 1 to 3
			// at 20 steps per leg, step 5, gives 35.
			iRet = Math.max(0, iBase - iCurBase) * iSpeed - iStep + Math.abs(iRunnerJustTurnCnt[iRunner]);
		} else {
			iRet = Math.max(0, iCurBase - iBase) * iSpeed + iStep + Math.abs(iRunnerJustTurnCnt[iRunner]);
		}

		return iRet;
	}


	public void moveRunner(int rid) {
		if(Settings.runnerInfo[rid][3] == 0) {
			if(((Settings.runnerInfo[rid][8] >> 2) & 0x01) == 0x01) {
				if(Settings.runnerInfo[rid][6] < 2) {
					Settings.runnerInfo[rid][6]++;
				}
			} else {
				if(Settings.runnerInfo[rid][6] > 0) {
					Settings.runnerInfo[rid][6]--;
				}
			}
		} else {
			// Advances only at the last step of the leg, for the lead runner, or when the runner
			// ahead is on another base or has covered at least the same share of its leg, so
			// runners on one path never overtake.
			if((Settings.runnerInfo[rid][5] - Settings.runnerInfo[rid][6] == 1) || (rid == 3) || (Settings.iRunnerNb <= rid + 1)
					|| (Settings.runnerInfo[rid + 1][2] != Settings.runnerInfo[rid][2])
					|| (((Settings.runnerInfo[rid + 1][6] + 1) * 100 / Settings.runnerInfo[rid + 1][5]) >= ((Settings.runnerInfo[rid][6] + 1) * 100 / Settings.runnerInfo[rid][5]))) {
				// runner go ahead
				if(((Settings.runnerInfo[rid][3] == 4) && (Settings.runnerInfo[rid][6] + 1 == Settings.runnerInfo[rid][5])) && (Settings.runnerInfo[rid][7] != -1)) {
					// runner scored, stop
				} else {
					if((iRunnerJustTurnCnt[rid] >= 0) && !bFoul && !b3Bunt){
						Settings.runnerInfo[rid][6] += (((Settings.runnerInfo[rid][3] > 0)) ? 1 : -1);
					}

				}
			}
			// otherwise hold position behind the other runner on the same path
		}

		int iCurBase = Settings.runnerInfo[rid][2];
		int iNextBase = Settings.runnerInfo[rid][2] + 1;

		if(iRunnerJustTurnCnt[rid] >= 0) {
			Settings.runnerInfo[rid][0] = BASE_POS[iCurBase][0] * 100 + Settings.runnerInfo[rid][6] * 100 * (BASE_POS[iNextBase][0] - BASE_POS[iCurBase][0]) / Settings.runnerInfo[rid][5];
			Settings.runnerInfo[rid][1] = BASE_POS[iCurBase][1] * 100 + Settings.runnerInfo[rid][6] * 100 * (BASE_POS[iNextBase][1] - BASE_POS[iCurBase][1]) / Settings.runnerInfo[rid][5];
		} else {
			// A negative turn count freezes the runner in place for that many calls.
			iRunnerJustTurnCnt[rid]++;
		}

		// Facing is 4 when moving forward on bases 0-1 or back on bases 2-3, otherwise 1; the
		// added frame cycles 0, 1, 0, 2 with iDfCnt, except for a standing runner at step 0.
		Settings.runnerInfo[rid][4] = ((((Settings.runnerInfo[rid][2] < 2) && (Settings.runnerInfo[rid][3] >= 0)) || ((Settings.runnerInfo[rid][2] >= 2) && (Settings.runnerInfo[rid][3] < 0))) ? 1 : 0) * 3 + 1
				+ ((Settings.runnerInfo[rid][3] == 0) && (Settings.runnerInfo[rid][6] == 0) ? 0 : ((iDfCnt % 2) * (((iDfCnt % 4) + 1) / 2)));

		// close to the target base, take the motion frame from GAME_CONST
		if(! bHomerun && Settings.runnerInfo[rid][3] != 0) {
			int tmp;
			// Steps left to the destination: the leg length minus the step when advancing, the
			// step itself when returning.
			if((((Settings.runnerInfo[rid][3] > 0) ? 1 : 0) * Settings.runnerInfo[rid][5] - getSign(Settings.runnerInfo[rid][3]) * Settings.runnerInfo[rid][6]) < 4) {
				if(!bHomerun && (iDefenseType != 2) && !bFoul) {
					if(Settings.runnerInfo[rid][3] > 0) {
						tmp = Settings.runnerInfo[rid][3] + 3;
					} else {
						tmp = Settings.runnerInfo[rid][3] + 4;
					}
					if((((Settings.runnerInfo[rid][3] > 0) ? 1 : 0) * Settings.runnerInfo[rid][5] - getSign(Settings.runnerInfo[rid][3]) * Settings.runnerInfo[rid][6]) == 3) {
					}
					Settings.runnerInfo[rid][4] = GAME_CONST[tmp + GCONST_SLIDE_MOTION];
				}

			}
		}
	}

	public int getSign(int val) {
		return (val < 0) ? -1 : 1;
	}



	public int setThrow(int iEndX, int iEndY) {
		iThrowStartX = defenderInfo[iMainDefender][0];
		iThrowStartY = defenderInfo[iMainDefender][1];
		iThrowStartZ = 6;
		iThrowEndX = iEndX;
		iThrowEndY = iEndY;

		int i = 0;
		int iCnt = 0;
		int THROW_GRAVITY = -100;
		int THROW_POWER;
		if(iMainDefender < 6) {
			THROW_POWER = THROW_INFIELD_POWER;
		} else {
			THROW_POWER = THROW_DEF_POWER;
		}

		int THROW_MAX_TICK = 14;
		int iStartX = defenderInfo[iMainDefender][0] * 100;
		int iStartY = defenderInfo[iMainDefender][1] * 100;
		int iStartZ = iThrowStartZ * 100;
		int scaledEndX = iEndX * 100;
		int scaledEndY = iEndY * 100;
		int iTotalTick = getReachCnt(defenderInfo[iMainDefender][0], defenderInfo[iMainDefender][1], iThrowEndX, iThrowEndY, THROW_POWER, true);
		int iCurTick = Math.min(iTotalTick, THROW_MAX_TICK - 1);
		int iThrowVeloZ = (THROW_GRAVITY * iCurTick) / -2;

		while(iTotalTick != 0) {
			BALL_POS[i][0] = (((scaledEndX - iStartX) * iCnt / iTotalTick) + iStartX) / 100;
			BALL_POS[i][1] = (((scaledEndY - iStartY) * iCnt / iTotalTick) + iStartY) / 100;
			// Height follows a parabola in hundredths with gravity -100 per tick squared; a launch
			// speed of 50 per tick of flight brings it back near the start height, and anything
			// below the ground is clamped to 0.
			BALL_POS[i][2] = (iThrowVeloZ * iCnt + iStartZ + THROW_GRAVITY * iCnt * iCnt / 2) / 100;
			BALL_POS[i][2] = (BALL_POS[i][2] < 0) ? 0 : BALL_POS[i][2];

			if(BALL_POS[i][2] == 0) {
				if((BALL_POS[i][0] == scaledEndX / 100) && (BALL_POS[i][1] == scaledEndY / 100)) {
					return i;
				}
				// The ball touched down short of the target, so it bounces: power and flight
				// length shrink by two thirds each time (14, 9, 6, 4, 2, 1, 0), and the throw ends
				// where power reaches 0.
				THROW_POWER = THROW_POWER * 2 / 3;
				THROW_MAX_TICK = THROW_MAX_TICK * 2 / 3;
				iStartX += (scaledEndX - iStartX) * iCnt / iTotalTick;
				iStartY += (scaledEndY - iStartY) * iCnt / iTotalTick;
				if(THROW_POWER != 0) {
					iTotalTick = getReachCnt(BALL_POS[i][0], BALL_POS[i][1], scaledEndX / 100, scaledEndY / 100, THROW_POWER, true);
				}
				if(THROW_POWER <= 0) {
					return i;
				}
				iCurTick = Math.min(iTotalTick, THROW_MAX_TICK);
				iStartZ = 0;
				iThrowVeloZ = (THROW_GRAVITY * iCurTick) / -2;
				iCnt = 0;
			}
			i++;
			iCnt++;
		}
		return 0;
	}

	public int getReachCnt(int x1, int y1, int x2, int y2, int devidor, boolean real) {
		int distance;
		if(real) {
			distance = GVUtil.getSqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
		} else {
			distance = Math.abs(x2 - x1) + Math.abs(y2 - y1);
		}
		// Ceiling division, so any leftover distance costs a full tick: 30 at 14 gives 3.
		return distance / devidor + ((distance % devidor == 0) ? 0 : 1);
	}

	public int getThrowTick(int iStartX, int iStartY, int iEndX, int iEndY, int iThrowMan) {
		int iRet = 0;
		int THROW_POWER;
		if(iThrowMan < 6) {
			THROW_POWER = THROW_INFIELD_POWER;
		} else {
			THROW_POWER = THROW_DEF_POWER;
		}
		int THROW_MAX_TICK = 14;
		int scaledX = iStartX * 100;
		int scaledY = iStartY * 100;
		int scaledEndX = iEndX * 100;
		int scaledEndY = iEndY * 100;

		while(true) {
			int iTmpTick = getReachCnt(scaledX / 100, scaledY / 100, scaledEndX / 100, scaledEndY / 100, THROW_POWER, true);

			if(iTmpTick == 0) {
				iRet = 0;
				break;
			} else if(iTmpTick <= THROW_MAX_TICK) {
				for(int step = 0; step < iTmpTick + 1; step++) {
					int iCurX = scaledX + (scaledEndX - scaledX) * step / iTmpTick;
					int iCurY = scaledY + (scaledEndY - scaledY) * step / iTmpTick;
					if(Math.abs((scaledEndX / 100) - (iCurX / 100)) + Math.abs((scaledEndY / 100) - (iCurY / 100)) < 3) {
						// Counts steps until the ball is within 3 of the target.
						iRet += step;
						break;
					}
				}
				break;
			} else {
				scaledX += (scaledEndX - scaledX) * THROW_MAX_TICK / iTmpTick;
				scaledY += (scaledEndY - scaledY) * THROW_MAX_TICK / iTmpTick;
				iRet += THROW_MAX_TICK;
			}

			THROW_POWER = THROW_POWER * 2 / 3;
			THROW_MAX_TICK = THROW_MAX_TICK * 2 / 3;
			if(THROW_POWER == 0) {
				// Power died before the target, so the rest rolls at 3 per tick; the added 1000
				// marks such a throw.
				iRet += getReachCnt(scaledX / 100, scaledY / 100, scaledEndX / 100, scaledEndY / 100, 3, false) + 1000;
				break;
			}
		}
		if(iRet != 0) {
			iRet += 1;
		}
		return iRet;
	}

	public int getLeastCatchTick(int iDefender, int iStunTick) {
		int iBallDistance = 0;
		int ret = -1;
		if(iStunTick + 1 < iTotalTick) {
			for(int j = iStunTick + 1; j < iTotalTick + 1; j++) {
				iBallDistance = Math.abs(defenderInfo[iDefender][0] - BALL_POS[j][0]) + Math.abs(defenderInfo[iDefender][1] - BALL_POS[j][1]);

				// The defender covers 3 per tick plus a reach of 3; the result is j for a catch at
				// height up to 11, j+1000 for one tick later at up to 19, and j+2000 for a dive of
				// 6 more reach at a fast, low ball.
				if((iBallDistance <= (((j - iStunTick) * 3) + 3)) && (BALL_POS[j][2] <= 11)) {
					ret = j;
					break;
				} else if((iBallDistance <= (((j - iStunTick - 1) * 3) + 3)) && (BALL_POS[j][2] <= 19)) {
					ret = j + 1000;
					break;
				} else if((iBallDistance <= (((j - iStunTick - 1) * 3) + 3 + 6)) && (BALL_POS[j][2] <= 7) && (Math.abs(BALL_POS[j][0] - BALL_POS[j - 1][0]) + Math.abs(BALL_POS[j][1] - BALL_POS[j - 1][1]) > 6)) {
					ret = j + 2000;
					break;
				}
			}
			if(ret == -1) {
				// No frame qualified, so this is the ceiling of the last distance beyond reach
				// over 3 per tick, after the stun.
				ret = ((iBallDistance - 3) / 3) + (((iBallDistance - 3) % 3 != 0) ? 1 : 0) + iStunTick;
			}
		} else {
			ret = iTotalTick;
		}
		return ret;
	}

	public void clearRunner(int runner) {
		int i;
		for(i = 0; i < 9; i++) {
			Settings.runnerInfo[runner][i] = 0;
		}
		// Moves each later runner down one row, reading row i+1, so runnerInfo needs a row at
		// index iRunnerNb.
		for(i = runner + 1; i < Settings.iRunnerNb; i++) {
			if(Settings.runnerInfo[i][5] != 0) {
				for(int j = 0; j < 9; j++) {
					Settings.runnerInfo[i][j] = Settings.runnerInfo[i + 1][j];
				}
			}
		}
	}


	public int setDefenderInitMotion(int defender) {
		int ret = 0;

		int distanceX = defenderInfo[defender][2] - defenderInfo[defender][0];
		int distanceY = defenderInfo[defender][3] - defenderInfo[defender][1];

		if((Math.abs(distanceX) + Math.abs(distanceY)) == 0) {
			ret = 0;
		} else if((distanceX > 0) && ((distanceY == 0) || (Math.abs(distanceX) > (Math.abs(distanceY) + 1)))) {
			ret = 10;
		} else if((distanceX < 0) && ((distanceY == 0) || (Math.abs(distanceX) > (Math.abs(distanceY) + 1)))) {
			ret = 7;
		} else if(distanceY > 0) {
			ret = 1;
		} else if(distanceY < 0) {
			ret = 4;
		}
		return ret;
	}

	public boolean isForceRun(int runnerID) {
		return (((runnerID >= Settings.runnerInfo[runnerID][2])
				|| ((runnerID != 0) && (Settings.runnerInfo[runnerID][2] == Settings.runnerInfo[runnerID - 1][3])))
				&& bBound);
	}

	public boolean isNoWayFront(int runnerId) {
		// Blocked when the runner ahead holds the next base without advancing, or shares this base
		// and is advancing; runner 3 has nobody ahead.
		return ((runnerId != 3) && (((Settings.runnerInfo[runnerId + 1][2] == Settings.runnerInfo[runnerId][2] + 1)
			&& (Settings.runnerInfo[runnerId + 1][3] <= 0)) || ((Settings.runnerInfo[runnerId + 1][2] == Settings.runnerInfo[runnerId][2])
			&& (Settings.runnerInfo[runnerId + 1][3] > 0))));
	}

	public boolean isNoWayBack(int runnerId) {
		return (((runnerId == 0) && (Settings.runnerInfo[runnerId][2] == 0))
			|| ((runnerId != 0) && ((Settings.runnerInfo[runnerId][2] == Settings.runnerInfo[runnerId - 1][3]) || ((Settings.runnerInfo[runnerId][2] == Settings.runnerInfo[runnerId - 1][2])))));
	}








	public boolean isForceOut(int runnerId) {
		return ((runnerId + 1) == Settings.runnerInfo[runnerId][3]);
	}

	public boolean isErrorable(int perc) {
		// An error can happen only before the ball reaches the fence, with -1 meaning no fence
		// tick.
		return (((iFenceTick == -1) || ((iFenceTick != -1) && (iDfBallCnt < iFenceTick)))
				&& ((Math.abs(iBallX - iPreBallX) + Math.abs(iBallY - iPreBallY)) > 6)
				&& (GVUtil.getRanNb(0, 99) < perc));
	}

	public boolean isStunable(int perc) {
		return (
			((iFenceTick == -1) || ((iFenceTick != -1) && (iDfBallCnt < iFenceTick)))
			&& ((Math.abs(iBallX - iPreBallX) + Math.abs(iBallY - iPreBallY)) > 6)
			&& (iMainDefender >= 6) && (iSubDefender >= 6)
			&& (defenderInfo[iSubDefender][7] == 6)
			&& ((defenderInfo[iSubDefender][8] % 1000 - defenderInfo[iMainDefender][8] % 1000) > 1)
			&& (GVUtil.getRanNb(0, 99) < perc));
	}

	public boolean isBunt(int iEndY, int iHorAngle) {
		boolean bRet = false;
		if((iEndY <= 266) && (iEndY >= BASE_POS[1][1]) && (iHorAngle >= 30) && (iHorAngle <= 150)) {
			bRet = true;
		}
		return bRet;
	}

	public boolean isFoul(int x, int y) {
		// Foul when the point lies past either diagonal through (164, 266).
		return ((y - 266 - x + 164) > 0) || ((y - 266 + x - 164) > 0);
	}

	public boolean isThrowErrorable(int iBase, int iPerc) {
		// Each base only allows an error while the ball travels toward it, and only for a ball
		// moving more than 6 per frame.
		return (!((iBase == 2) && (iBallY >= iPreBallY)) &&
				!((iBase == 1) && (iBallX < iPreBallX)) &&
				!((iBase == 3) && (iBallX > iPreBallX)) &&
				((Math.abs(iBallX - iPreBallX) + Math.abs(iBallY - iPreBallY)) > 6) &&
				(GVUtil.getRanNb(0, 99) < iPerc));
	}

	public int whichBase(int iX, int iY) {
		int iRet = -1;

		for(int i = 0; i < 4; i++) {
			if((iX == BASE_POS[i][0]) && (iY == BASE_POS[i][1])) {
				iRet = i;
				break;
			}
		}
		return iRet;
	}

	public int getSector(int startX, int startY, int endX, int endY) {
		int iW = endX - startX;
		int iH = endY - startY;
		int iTan;
		if(iW == 0) {
			iTan = 0;
		} else {
			// Thresholds 58 and 173 are tan 30 and tan 60 times 100, giving 12 sectors of 30
			// degrees; leftward mirrors to 5-d, upward to 11-d.
			iTan = iH * 100 / iW;
		}
		int iDegree;

		if(iW == 0) {
			iDegree = 3;
		} else if((Math.abs(iTan) >= 0) && (Math.abs(iTan) < 58)) {
			iDegree = 0;
		} else if(Math.abs(iTan) < 173) {
			iDegree = 1;
		} else {
			iDegree = 2;
		}

		if(iW < 0) {
			iDegree = 5 - iDegree;
		}
		if(iH < 0) {
			iDegree = 11 - iDegree;
		}

		return iDegree;
	}

	public int getAvr(int dividend, int divisor) {
		// decimal fourth place
		int iRet = 0;

		if(divisor != 0) {
			// Rate times 1000, rounded on the next digit: 2 of 3 gives 6666, so 667.
			if((dividend * 10000 / divisor) % 10 >= 5) {
				iRet = (dividend * 1000 / divisor) + 1;
			} else {
				iRet = dividend * 1000 / divisor;
			}
		}

		return iRet;
	}

	public int getEra(int dividend, int divisor) {
		// decimal third place
		int iRet = 0;

		if(divisor != 0) {
			// Dividend times 27 over divisor, in hundredths and rounded: 3 of 27 gives 300, shown
			// as 3.00.
			if((dividend * 27000 / divisor) % 10 >= 5) {
				iRet = (dividend * 2700 / divisor) + 1;
			} else {
				iRet = dividend * 2700 / divisor;
			}
		}

		return iRet;
	}

	String MakePitcherERA(int nERA) {
		int divisor = 10;
		String str = "ERA ";
		int order;

		// Values are in hundredths; 100.00 and up shows no decimals, 10.00 and up one, so 1234
		// gives "ERA 12.3".
		if(nERA >= 10000) {
			order = 0;
		} else if(nERA >= 1000) {
			order = 1;
		} else {
			order = 2;
		}

		str += (nERA / 100);
		if(order > 0) {
			str += ".";
			for(int i = 0; i < order; i++) {
				str += (nERA / divisor) % 10;
				divisor /= 10;
			}
		}

		return str;
	}

	public void drawEra(int x, int y, int era, int type, int col, int anchor) {
		int divisor = 10;
		int order;

		if(era >= 10000) {
			order = 0;
		} else if(era >= 1000) {
			order = 1;
		} else {
			order = 2;
		}

		if(type < 0) {
			strBuffer.setLength(0);
			strBuffer.append(era / 100);

			if(order > 0) {
				strBuffer.append(".");
				for(int i = 0; i < order; i++) {
					strBuffer.append((era / divisor) % 10);
					divisor /= 10;
				}
			}
			GODrawer.drawString(strBuffer.toString(), x, y, anchor);
		} else {
			int width, height;
			width = GameCanvas.numberSprite.tongImgW[type];
			height = GameCanvas.numberSprite.tongImgH[type];
			// Right-aligns by shifting one digit width plus a 1-pixel gap for each decimal not
			// shown.
			x += ((3 - order - 1) * 1 + (3 - order - 1) * width);
		 	drawNumber0(x, y, 1, era / 100, -1, type);

		 	if(order > 0) {
 				int pointX = x + width + 1;
 				int pointY = y + height - 1;
 				GVDrawer.fillRect0(pointX, pointY, 1, 1, 0xdbffff);
 				pointX += 1 + 1;
 				for(int i = 0; i < order; i++) {
 					drawNumber0(pointX, y, 1, (era / divisor) % 10, 1, type);
 					pointX += width + 1;
 					divisor /= 10;
 				}
		 	}
		}
	}

	public void drawAvr(int x, int y, int avr, int type, int col, int anchor) {
		int divisor = 100;

		if(type < 0) {
			strBuffer.setLength(0);

			if(avr < 1000) {
				strBuffer.append(".");
				for(int i = 0; i < 3; i++) {
					strBuffer.append((avr / divisor) % 10);
					divisor /= 10;
				}
			} else {
				strBuffer.append("1.00");
			}

			GODrawer.drawString(strBuffer.toString(), x, y, anchor);
		}
	}



	int SetFrameCollisionArea(GVSprite spr, int nFid) {
		int nBox = spr.fd[nFid].aCnt;

		// At most 10 boxes of 4 values are copied, so the buffer needs 40 entries.
		m_nFrmCollArea = Math.min(10, nBox);
		for(int i = 0; i < m_nFrmCollArea; i++) {
			m_pnFrmCollArea[i * 4] = spr.fd[nFid].aX[i];
			m_pnFrmCollArea[i * 4 + 1] = spr.fd[nFid].aY[i];
			m_pnFrmCollArea[i * 4 + 2] = spr.fd[nFid].aW[i];
			m_pnFrmCollArea[i * 4 + 3] = spr.fd[nFid].aH[i];
		}

		return m_nFrmCollArea;
	}















	/**
	 * Draw ItemIcon for Menu Screen
	 */
	void DrawFrameItemIcon(int nMenuFrmIdx, int[] pnItemList, int nStart) {
		// Set the coll. area for each frame using the collinfo data
		SetFrameCollisionArea(this.menuSprite, nMenuFrmIdx);

		for (int j = 0; j < this.m_nFrmCollArea; j++) {
			int nOffX, nOffY;

			// With a list, it needs at least nStart + m_nFrmCollArea entries; without one, icons
			// are numbered from nStart.
			if (pnItemList != null)
				mt_img_idx = pnItemList[nStart + j];
			else
				mt_img_idx = nStart + j;

			// Only indices 0 to 47 are drawn, as six sprites of eight icons; others leave their
			// area empty. Index 19 uses sprite 2, frame 3.
			if (mt_img_idx < 0 || mt_img_idx >= (6 * 8))
				continue;

			nOffX = this.itemiconSprite[mt_img_idx / 8].tongImgW[mt_img_idx
					% 8];
			nOffY = this.itemiconSprite[mt_img_idx / 8].tongImgH[mt_img_idx
					% 8];

			// Center the icon inside its collision area
			nOffX = this.m_pnFrmCollArea[j << 2] // [j*4]
					+ ((this.m_pnFrmCollArea[(j << 2) + 2] - nOffX) >> 1);
			nOffY = this.m_pnFrmCollArea[(j << 2)
					+ 1]
					+ ((this.m_pnFrmCollArea[(j << 2) + 3] - nOffY) >> 1);
			GVSpriteManager.drawImg(this.itemiconSprite[mt_img_idx / 8], nOffX,
					nOffY, mt_img_idx % 8);
		}

		return;
	}

	private void drawPitcherFreme() {
		if (this.bPitcherSuper) {
			// -1 means no extra frame; it is drawn first so the motion frame lies on top.
			if (iSpitchFrame != -1)
				GVSpriteManager.drawFrame0(this.spitcherSprite, PITCHER_X,
						PITCHER_Y, iSpitchFrame);

			GVSpriteManager.drawFrame0(this.spitcherSprite, PITCHER_X,
					PITCHER_Y, iPitcherMotion);

		} else {
			GVSpriteManager.drawFrame0(this.pitcherSprite, PITCHER_X, PITCHER_Y,
					iPitcherMotion);

			if (Settings.bHasRaiseMode[0]) {
				drawPitcherItem(PITCHER_X, PITCHER_Y, iPitcherMotion,
						bRaisePitcher);
			}
		}

		// 피쳐 오버히팅일때 ...
		if (iState == 62) {

			// 투구카운트를 지났을때..
			if (Settings.iPitchingNb[Settings.iDefender] > iPitcherLimit) {

				// Alternates effect frames 8 and 7 every two counts: 0 and 1 give 8, 2 and 3 give
				// 7.
				GVSpriteManager.drawFrame0(effectSprite, PITCHER_X,
						PITCHER_Y,
						7 + ((iStateCount % 4 < 2 ? 1 : 0)));

			}
		}

		// 피쳐 와일드 피치
		if (bPitchError) {

			// The wild pitch mark shows only on the last frame of the motion run.
			if (iPitcherMotion == iPitcherDefMotion + iPitcherMotionNb - 1) {
				GVSpriteManager.drawFrame0(effectSprite, PITCHER_X, PITCHER_Y, 9);

			}
		}
	}

	public void drawBatterFrame(int iX, int iY, int iFrameIdx, int ITEM_DRAW,
			int iItemIdx) {

		GVSpriteManager.drawFrame0(this.batterSprite, iX, iY, iFrameIdx);
		if (ITEM_DRAW != 0) {
			// -1 marks an empty slot; row 1 is the batter, row 0 the pitcher.
			if (Settings.iRaiseItem[1][0] != -1)
				drawItemHelmet(Settings.iRaiseItem[1][0],
						iX, iY, iFrameIdx);
			if (Settings.iRaiseItem[1][1] != -1)
				drawItemBat(Settings.iRaiseItem[1][1], iX,
						iY, iFrameIdx);
			if (Settings.iRaiseItem[1][2] != -1)
				drawItemShoes_B(Settings.iRaiseItem[1][2],
						iX, iY, iFrameIdx);
		}

	}

	void drawPitcherItem(int iX, int iY, int iFrameIdx, boolean bRaise) {
		if (bRaise) {
			if (Settings.iRaiseItem[0][0] != -1)
				drawItemCap(Settings.iRaiseItem[0][0], iX,
						iY, iFrameIdx);
			if (Settings.iRaiseItem[0][1] != -1)
				drawItemGlove(Settings.iRaiseItem[0][1],
						iX, iY, iFrameIdx);
			if (Settings.iRaiseItem[0][2] != -1)
				drawItemShoes_P(Settings.iRaiseItem[0][2],
						iX, iY, iFrameIdx);
		}
	}

	void drawItemCap(int iItemKind, int iX, int iY, int iFrame) {
		GVSpriteManager.drawFrame0(GameCanvas.itemSprite[0], iX, iY, iFrame);
	}

	void drawItemGlove(int iItemKind, int iX, int iY, int iFrame) {
		GVSpriteManager.drawFrame0(GameCanvas.itemSprite[1], iX, iY, iFrame);
	}

	void drawItemShoes_P(int iItemKind, int iX, int iY, int iFrame) {
		GVSpriteManager.drawFrame0(GameCanvas.itemSprite[2], iX, iY, iFrame);
	}

	void drawItemHelmet(int iItemKind, int iX, int iY, int iFrame) {
		GVSpriteManager.drawFrame0(GameCanvas.itemSprite[3], iX, iY, iFrame);
	}

	void drawItemBat(int iItemKind, int iX, int iY, int iFrame) {
		GVSpriteManager.drawFrame0(GameCanvas.itemSprite[4], iX, iY, iFrame);
	}

	void drawItemShoes_B(int iItemKind, int iX, int iY, int iFrame) {
		GVSpriteManager.drawFrame0(GameCanvas.itemSprite[5], iX, iY, iFrame);
	}

	/**
	 * Starts loading; type 0 sets the "LOADING" caption.
	 */
	public void loadingOn(int type) {
		loadingOn(type, false);
	}

	/**
	 * Starts loading; type 0 sets the "LOADING" caption.
	 */
	public void loadingOn(int type, boolean backDraw) {

		// Keys stay disabled until loadingOff.
		bLoadingOn = true;
		GameCanvas.bKeyEnabled = false;
		iLoadingPerc = 0;

		switch (type) {
		case 0:
			sLoadingStr = "LOADING";
			break;
		}

		canvas.startLoading();
		drawLoading(iLoadingPerc);

	}

	public void loadingOff() {

		bLoadingOn = false;
		GameCanvas.bKeyEnabled = true;

	}

	public void drawLoading(int per) {
		if (bLoadingOn) {
			// Integer math: 50 gives 57, 33 gives 37.
			iLoadingPerc = per;
			iLoadingBarW = per * 114 / 100; // 114 is the full width of the
											// bar
		}

	}

	/*
	 * Loading Methods
	 */
	void printFreeMemory(int nb) {
		System.gc();
	}

	/*
	 * end loading methods
	 */

	@Override
	void loadRes() {

		initialize();

		// iState first holds the state being left, so setState starts from it.
		this.iState = Settings.transitIState; // before state
		if (Settings.isContinueGame) {
			setState(continueGame(Settings.transitINextState));
			// Cleared so the continue applies to one load only.
			Settings.isContinueGame = false;
		} else {
			setState(Settings.transitINextState);
		}

	}

	@Override
	void releaseRes() {
		GOMedia.releasePreloadSound();

		clearGameSprite();
		clearPlayerSprite();
		clearGameData();
		clearResultSprite();

	}

	@Override
	void load() {
		switch (this.iState) {
		case 60:
			// Coming from state 0, 11 or 83, or any other, decides full load or player reload
			// only; game type 2 from those states loads nothing.
			if (iBeforeState != 0 && iBeforeState != 11
					&& iBeforeState != 83) {
				drawLoading(10);
				if (this.isGameEnd(Settings.iOutCnt)) {
					Settings.bGameEnd[Settings.iGameType] = true;
				} else if (Settings.iOutCnt >= 3) {
					this.inningInitialize();
				}

				drawLoading(30);
				if (Settings.iGameType != 2
						&& !Settings.bGameEnd[Settings.iGameType]) {
					clearPlayerSprite();
					loadPlayerSprite();
				}
			} else if (Settings.iGameType != 2) {
				this.inningInitialize();
				drawLoading(10);
				loadGameSprite();
				drawLoading(20);
				loadGameFileData();
				drawLoading(30);
				loadPlayerSprite();
			}

			drawLoading(90);
			drawLoading(100);
			loadingOff();
			break;

		case 83:
			Settings.iTeam[0] = Settings.iRaiseTeam[Settings.iRaiseType];
			// The offset from our team is 1 to 7, so the opponent is never our own team when
			// iRaiseTeam is 0 to 7. Team 3 in game 9 gives (3 + 2 + 1) % 8 = 6.
			Settings.iTeam[1] = (Settings.iRaiseTeam[Settings.iRaiseType]
					+ Settings.iRaiseGameNb[Settings.iRaiseType] % 7 + 1) % 8;

			// Game parity picks the attacking half and the stadium cycles through four.
			Settings.iAttackInning = Settings.iRaiseGameNb[Settings.iRaiseType] % 2;
			Settings.iStadium = Settings.iRaiseGameNb[Settings.iRaiseType] % 4;

			gameInitialize();
			inningInitialize();
			drawLoading(10);
			loadGameSprite();
			drawLoading(20);
			loadGameFileData();
			drawLoading(30);
			loadPlayerSprite();
			drawLoading(90);

			vsImage = GVUtil.createImage("vs");
			System.gc();

			drawLoading(95);
			bFirstBatter = true;

			int iBatterIdx = getBatterIdx(Settings.iAttacker,
					Settings.iCurBatter[Settings.iAttacker],
					Settings.iGameType == 1, true);

			this.setPlayer(iBatterIdx);
			this.nextPitcher();

			drawLoading(100);

			loadingOff();

			break;

		case 84:

			drawLoading(10);
			loadGameSprite();
			drawLoading(20);
			loadGameFileData();
			drawLoading(30);
			loadPlayerSprite();

			drawLoading(90);
			bFirstBatter = true;
			this.nextBatter();

			drawLoading(95);
			this.nextPitcher();

			drawLoading(100);
			loadingOff();

			break;
		}
	}

	private void playSound(int _soundID, boolean _isLoop) {
		GOMedia.playSound(_soundID, _isLoop);

	}

	private void stopSound() {
		GOMedia.stop();
	}

	// Maps a touch on a soft key area to a key press
	@Override
	void setTouchInfo(int touch_x, int touch_y) {
		switch (getSoftKey(touch_x, touch_y)) {

		case 1:
			keyPressed(66);
			break;
		case 2:
			keyPressed(67);
			break;
		default:
		}
	}

	// Returns 1 or 2 for the touched soft key area, 0 for none
	public int getSoftKey(int touch_x, int touch_y) {
		int _softKey = 0;

		// If both areas contain the point, soft key 1 wins.
		if (rectSoft[0].contains(touch_x, touch_y)) {
			_softKey = 1;
		} else if (rectSoft[1].contains(touch_x, touch_y)) {
			_softKey = 2;
		}
		return _softKey;
	}
}
