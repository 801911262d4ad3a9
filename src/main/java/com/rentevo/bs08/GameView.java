package com.rentevo.bs08;

import android.graphics.Bitmap;

import com.rentevo.bs08.gvl.FrameData;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.XTextField;

/**
 * Holds the game's state as fields. Every blank final below, such as LOADING_TYPE_LOAD or
 * MAX_TMP_IMAGE, has no initializer, so Java requires each constructor to assign it exactly once
 * before returning; a constructor path that leaves one unassigned will not compile.
 */
public class GameView extends GView {
	/**
	 * Declared byte, so only values from -128 to 127 fit; a constant outside that range needs an
	 * explicit cast and then wraps. The same limit applies to the TEAM_DATA_* fields and WIN
	 * through AVR below.
	 */
	private final byte		LOADING_TYPE_LOAD;
	private final byte		LOADING_TYPE_CONNECT;
	/**
	 * Static finals with literal values are compile-time constants, and classes that read them get
	 * the value inlined, so after changing one every class that uses it must be rebuilt as well.
	 */
	public static final int	BALL_COUNT_BOX_W =		39;
	public static final int	PLAYER_INFO_BOX_W =		71;
	/**
	 * Unlike the two static widths above, blank finals are per-instance and read at run time, so
	 * their values come only from construction and callers never inline them.
	 */
	public final int		MAX_TMP_IMAGE;
	/**
	 * These upper-case fields are not final, unlike the blank finals around them. Any code holding
	 * the view may reassign them at run time, so reading them once and keeping the value can go
	 * stale.
	 */
	public	int				STRIKE_CENTER_X;
	public	int				STRIKE_CENTER_Y;
	public	int				STRIKE_ZONE_W;
	public	int				STRIKE_ZONE_X;
	public	int				STRIKE_ZONE_Y;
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
	public int				PITCHER_HEIGHT;
	public int				PITCH_START_GAP_X;
	public int				PITCH_START_Y;
	public int				PITCH_END_Y;
	public int				STRIKE_LATTICE;
	public int			[]	EVENT_SLOT_X;
	public int			[]	EVENT_SLOT_W;
	public int				EVENT_SLOT_Y;
	public int				EVENT_SLOT_Y_GAP;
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
	public int 				iCurScreen;
	public int				iState;
	public int				iNextState;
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
	public final int		TRADE_BATTER_IDX;
	public final int		TRADE_PITCHER_IDX;
	public final int		TRADE_BATTER_UNIT;
	public final int		TRADE_PITCHER_UNIT;
	public final int 		TRADE_PLAYER_NB;
	public final int 		PLAYER_INFO_NB;
	public final int 		TRADE_VIEW_SLOT;
	public final byte		TEAM_DATA_PITCHER_IDX;
	public final byte		TEAM_DATA_PITCHER_UNIT;
	public final byte		TEAM_DATA_BATTER_IDX;
	public final byte		TEAM_DATA_BATTER_UNIT;
	public final byte		WIN;
	public final byte		LOSE;
	public final byte		SAVE;
	public final byte		OUTS;
	public final byte		ER;
	public final byte		ERA;
	public final byte		AB;
	public final byte		HIT;
	public final byte		RBI;
	public final byte		HR;
	public final byte		AVR;
	public int				iTradeSrcIdx;
	public int				iTradeTarIdx;
	public int				iTradeTeam;
	public int 				iTradeSal;
	public int 				iTradeOrder;
	public boolean			bShowTradeAbil;
	public int 				iEvent_gage;
	public int []      		iTradeIdx;
	public int [] 			iSuperTopSlot;
	public int [] 			iListTopSlot;
	public int				iListTeam;
	public int 				iSPlayerType;
	public int 				iSBatterType;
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
	int						g_nOptionMenuPopupType;
	int						g_nOptionMenuColor;
	int						g_nOptionMenuIdx;
	int						g_nOptionMenuViewIdx;
	int						g_nOptionMenuPopupIdx;
	int						g_nOptionMenuPopupPosX;
	int						g_nOptionMenuIconMove;
	int						nCommonListIdx;
	int						nCommonListViewIdx;
	int						nPlayerListSize;
	int						nRealOrder;
	int						totalPage;
	int						testFraNum;

	// Loading state
	public boolean			isDestroying;
	boolean					isLoadingPlayer;
	boolean					isStarted;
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
	public 	int 	iHorAngle, 				iHorVelo;
	public 	int 	iVerVelo, 				iThrowBase;
	public	int		iCutOffTick1,			iCutOffTick2,		iBaseTick;
		
	public 	int 	iDecision;
	public 	int 	iDecisionDefender, 		iDecisionViewCnt;
	public 	int 	iReserveState,			iReserveStateCount; 
	public 	int 	iReserveScore, 			iReserveScreen;
	public 	int		 iReservePatternType;
	/**
	 * Private, as is bNeedRepaint below, so unlike the neighbouring public flags only GameView
	 * itself can change them.
	 */
	private	boolean bClearScr; 
	public 	boolean bFlyOut,					bNotOut,			bDefenderCatchBall;
	public 	boolean bDefenderHasBall;
	public	boolean	bBallCatched,				bHideBall,			bGroundRuleDouble;
	public 	boolean bHitted,					b3Bunt;
	public 	boolean bBatterSuper,				bPitcherSuper;
	public	boolean	bPitcherUnder;
	public 	boolean bComChangePlayer,			bBound,				bPitchError;
	public 	boolean bRaiseMyTurn;
	public 	boolean bNormalPitcherChange;
	public 	int 	iPickoffBase;
	public 	boolean bBunt;
	public	int		iBuntDir;
	public 	boolean bShowPitchEnd;
	public	boolean	bPopupOn;
	public	boolean bNeedNextBatter;
	public	boolean bWildPitch;
	public 	int 	iPopupMenuNb, 		iPopupIndex, 		iPopupKind;
	public 	String 	sPopupAdd;
	public 	int 	iCameraX, 			iCameraY; 
	public 	int 	iPlayerInfoX, 		iPlayerInfoY; 
	public 	int 	iPreCameraX, 		iPreCameraY; 
	public 	int 	iPitchX, 			iPitchY; 
	public	int		iATK_X,				iATK_Y;
	public 	int 	RAISE_MAX_ESTIMATE, iRaiseEstimateH; 
	public 	boolean bFlyBall, 			bSwing, 			bSwinged;
	public 	int 	iPitchTotalTick, 	iTotalTick;
	public	int		iPitchChangeTick,	iBattingBallTick,	iComBattingTiming;
		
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
	public 	boolean bRaiseBatter, 		bRaisePitcher; 
	public 	int 	iRaise_Midx, 		iRaise_Sidx, 		iRaise_Midx_Back, 	iRaise_Cidx, 	iRaise_RMidx; 
	public 	int 	iRaiseMenuFrameNb, 	iRaiseComment;
	public	int		m_nRaiseResetType;
	
	public 	int 	iRecentHit; 
	public	int		iHitCnt;
	
	public 	boolean bCleanHit; 
	
	public 	boolean bSacrificeFly,			bSacrificeBunt; 
	public 	boolean bBackToGame, 			bPitcherLeft, 	bBatterLeft; 
	
	public 	int 	iPreOut, 				iPreRunnerNb; 
	
	public 	boolean bStrikeOut; 
	public	int		iStrikeOutCnt;
	private int		iPuLineNum;
	
	// Ball
	public 	int 	iPreBallX, 				iPreBallY, 	iPreBallZ; 
	public 	int 	iBallX, 				iBallY, 	iBallZ,	iLastBallX,iLastBallY;
	public 	int 	iBoundTick, 			iBoundedFence; 
	public 	int 	iPitchBallSpeed,		iPitchBallType; 
	public 	int 	iPitchBallMoveX, 		iPitchBallMoveY;
	public 	int 	iSaveBallType, 			iSaveBallLocation;
	/**
	 * Named like constants yet declared as plain ints, so they start at 0 and take whatever value
	 * any caller assigns.
	 */
	public	int		DEF_SAVE_BALL_TYPE,		DEF_SAVE_BALL_LOCATION;
	public	int		iSavePitcher;
	public 	int 	iFirstBoundTick;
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
	public	int[][]	iHomerunEffectPos;
	
	public 	int 	iBatterMotion; 
	public	int		iBatterX,						iBatterY;
	public	int		iCurBatterOrder;
	public	int		iBatternMotionNb;
	
	// Current pitcher and batter info
	public 	int 	iPitcherMotion,					iPitcherEra, 				iPitcherSave;
	public 	int 	iPitcherWin, 					iPitcherLost, 				iPitcherCtr;
	public	int		iPitcherSpd,					iPitcherHp,					iPitcherSal,			iPitcherLimit;
	public	int		iPitcherBallType,				iPitcherBallTypeNb,			iPitcherMotionNb,		iPitcherDefMotion;
	public	int		iSpitchFrame;
	public 	int 	iBatterHr,						iBatterAvr,					iBatterRbi, 			iBatterSal;
	public	int		iBatterSpd;
	public	String	sBatterName,					sPitcherName;

	public 	int 	ITEM_KIND_MAX; 
	public 	int 	ITEM_LEVEL_MAX;
	public 	int 	iItem_Step, 					iItem_Midx, 				iItem_Sidx, 			iItem_Lidx;
	public 	int[] 	iChangeList;
	public 	int 	iChangeListNb, 					iChangeIdx, 				iChangeTop;
	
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
	
	public 	int				iPattern;
		
	// Sub items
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
	public 	int []			iPreScore;
	public 	int []			iHitLog;
	public final int HIT_LOG1;
	public final int HIT_LOG2;
	public final int HIT_LOG3;
	public final int HIT_LOG_HR;
	public final int STARTING_PITCHER;
	public final int CLOSING_PITCHER;
	public final int ABIL_HIT;
	public final int ABIL_POWER;
	public final int ABIL_RUN;
	public final int ABIL_CTRL;
	public final int ABIL_SPEED;
	public final int ABIL_HP;
	
	public 	boolean bRaiseShopKindSelected;
	public	boolean bRaiseItemViewMode;
	public 	int		iRaiseItemIndex;
	public 	int		iRaiseItemPrice;
	public 	int 	iRaiseRegistMode;
	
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
	public final int RAISE_MENU_NB;
	public final int RAISE_GAME_NB;
	public int iRankingTopSlot;
	public int 	iRankingBackToMenu;
	public int 	iRankingKind;
	public final int STOP_FRAME;
	public final int MENU_SCREEN;
	public final int ATTACK_SCREEN;
	public final int DEFENSE_SCREEN;
	/**
	 * Same shape rules as iHomerunEffectPos: both arrays and each of their rows start null and may
	 * be given different lengths.
	 */
	public int [] [] BALL_POS;
	public int [][] BATTING_BALL_POS;
	public final int BP_X;
	public final int BP_Y;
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
	public final int PDATA_BATTER;
	public final int PDATA_SBATTER;
	public final int PDATA_PITCHER;
	public final int PDATA_SPITCHER;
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
	public final int SEASON_EVENT_NB;
	public final int SEASON_MENU_NB;
	public final int SURVIVE;
	public final int DIE;
	public final int PENNANT;
	public final int SEMI_PLAYOFF;
	public final int PLAYOFF;
	public final int KOREAN;
	public final int SEASON_FAIL;
	public final int SEASON_WIN;
	public int iPennantWin;
	public int iPennantLose;

	// Batting results
	public final int FLY_OUT;
	public final int BOUND_OUT;
	public final int FOUL_FRONT;
	public final int FOUL_BACK;
	public final int LBUNT_FOULFLY;
	public final int LBUNT_HIT;
	public final int LBUNT_OUT;
	public final int RBUNT_FOULFLY;
	public final int RBUNT_HIT;
	public final int RBUNT_OUT;
	public final int HIT1;
	public final int HIT2;
	public final int HIT3;
	public final int HOMERUN;
	public final int S_HOMERUN;
	public final int GAME_MENU_NB;
	public int[] SPLAYER_NB;
	public final int SCORE_VIEW_TOTAL_COUNT;
	public final int SCORE_VIEW_CHANGE_COUNT;
	public final int GROUND_WIDTH;
	public final int GROUND_HEIGHT;
	public final int DF_TYPE_NORMAL;
	public final int DF_TYPE_WILD;
	public final int DF_TYPE_DEADBALL;
	public final int DF_TYPE_PICKOFF;
	public final int DF_TYPE_STEAL;
	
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
	
	public final int PATTERN_NB;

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
	public int iFenceTick;
	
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
    
}
