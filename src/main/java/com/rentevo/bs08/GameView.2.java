package com.rentevo.bs08;
import android.graphics.Rect;

public class GameView extends GView {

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
		}
		
		return 0;
	}

}
