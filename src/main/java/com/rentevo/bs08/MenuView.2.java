package com.rentevo.bs08;
import android.graphics.Rect;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;

public class MenuView extends GView {

	public final int MAX_TMP_IMAGE = 6;


	public int iState = 200;
	public  int iNextState = -1;

	public final int MENU = 0;
	public final int GAME = 1;
	public final int LOADING = 2;

	int[] m_pnHelpIndex = new int[40];
	int[] m_pnHelpStartLine = new int[40];

	public int[] EVENT_SLOT_X = new int[]{10, 78, 149};
	public int[] EVENT_SLOT_W = new int[]{61, 64, 17};
	public int EVENT_SLOT_Y = 83;
	public int EVENT_SLOT_Y_GAP = 22;

	int testFraNum = 0;
	public int[] iSuperTopSlot = new int[2];
	public int[] iListTopSlot = new int[2];

	/**
	 * Matches the length of m_pnListIdx and m_pnEntryPS.
	 */
	final int SIZE_LIST_MSG = 35;
	String[] m_ppszMsg = new String[10];
	int[] m_pnListIdx = new int[35];
	int[] m_pnEntryPS = new int[35];
	int[] m_pnDropTeam = new int[4];
	int m_nTeamSltAniCount = 0;
	int m_nTeamSltAngle = 0;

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

	public int[] iTradeIdx = new int[2];
	public final int TRADE_BATTER_IDX = 0;
	public final int TRADE_PITCHER_IDX = 72;
	public final int TRADE_BATTER_UNIT = 9;
	public final int TRADE_PITCHER_UNIT = 7;
	public final int TRADE_PLAYER_NB = 16;
	public final int PLAYER_INFO_NB = 20;
	public final int TRADE_VIEW_SLOT = 4;

	public final byte TEAM_DATA_PITCHER_IDX = 0;
	public final byte TEAM_DATA_PITCHER_UNIT = 7;
	public final byte TEAM_DATA_BATTER_IDX = 49;
	public final byte TEAM_DATA_BATTER_UNIT = 8;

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

	public final int SUBITEM_FLOWER = 0;
	public final int SUBITEM_NECKTIE = 1;
	public final int SUBITEM_SUNGLASS = 2;
	public final int SUBITEM_SHOVEL = 3;
	public final int SUBITEM_SPEEDGUN = 4;
	public final int SUBITEM_TIRE = 5;
	public final int SUBITEM_ROPE = 6;
	/**
	 * These share the values 4 to 6 with SPEEDGUN, TIRE and ROPE, so a value alone does not tell
	 * which name set applies.
	 */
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
		// Two bytes per entry of Settings.TEAM_DATA plus one extra byte.
		SEASON_PLAYER_LEN = Settings.TEAM_DATA.length * 2 + 1;
		RAISE_INFO_LEN = 50;
		GAME_ALL_LEN = 67;
		// The save layout runs options (24) + season info (34) + trade (129) = 187, then the
		// season player block, then two raise slots of 50 (100) and two game saves of 67 (134), so
		// any length change must be mirrored here.
		TOTAL_SAVE_LEN = SEASON_PLAYER_LEN + 187 + 100 + 134;

		OPTION_SAVE_POS = 0;
		SEASON_INFO_SAVE_POS = 24;
		SEASON_TRADE_SAVE_POS = 58;
		SEASON_PLAYER_SAVE_POS = 187;
		// Each position starts where the previous block ends, so the raise and game slots shift
		// whenever SEASON_PLAYER_LEN changes.
		P_RAISE_INFO_SAVE_POS = SEASON_PLAYER_LEN + 187;
		B_RAISE_INFO_SAVE_POS = P_RAISE_INFO_SAVE_POS + 50;
		NORMAL_GAME_SAVE_POS = B_RAISE_INFO_SAVE_POS + 50;
		SEASON_GAME_SAVE_POS = NORMAL_GAME_SAVE_POS + 67;

		FRAME_COLL_AREA_SIZE = 10;
		// 40 entries is four times FRAME_COLL_AREA_SIZE.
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

		// The fifth point repeats the first, so a path through the bases ends where it began.
		BASE_POS = new int [][]{{165,266},{205,220},{165,179},{124,220},{165,266}};

		DEA_BATTER_FRM_EVENT_GAME = 0;
		DEA_BATTER_FRM_TRAINING_HIT = 7;
		DEA_BATTER_FRM_TRAINING_POW = 15;

		// soft key touch areas (left, right)
		rectSoft = new Rect[]{new Rect(-1, 250, 80, 310), new Rect(400, 250, 480, 310)};

		canvas = _canvas;
		leaderboard = new Leaderboard();
	}

	private void initialize() {
		// The attack view is centred horizontally but pinned to the bottom, taking the full height
		// difference; for example, a 480-wide screen with a 400-wide game area gives an X offset
		// of 40.
		iATK_X = (GameCanvas.iLCD_WIDTH - GameCanvas.iGAME_WIDTH) / 2;
		iATK_Y = GameCanvas.iLCD_HEIGHT - GameCanvas.iGAME_HEIGHT;

		// Unlike the attack view, the menu is centred on both axes.
		iMenuX = (GameCanvas.iLCD_WIDTH - GameCanvas.iGAME_WIDTH) >> 1;
		iMenuY = (GameCanvas.iLCD_HEIGHT - GameCanvas.iGAME_HEIGHT) >> 1;
		iMenuAniCameraX = 4;
		iMenuAniCameraY = 4;
		// Leaves a 4-pixel margin on each side and, vertically, 4 pixels at the top and 14 at the
		// bottom.
		iMenuAniW = GameCanvas.iLCD_WIDTH - iMenuAniCameraX * 2;
		iMenuAniH = GameCanvas.iLCD_HEIGHT - iMenuAniCameraY - 14;

		GVDrawer.setClip(0, 0, GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT);
		FONT_HEIGHT = GODrawer.getFontHeight();
		
		// Resets the trade table so each entry holds its own index; the byte cast keeps this
		// meaningful only up to index 127.
		for (int i = 0; i < Settings.TRADE_DATA.length; i++)
			Settings.TRADE_DATA[i] = (byte) i;

		// no saved data yet: reset both raise slots and write initial save
		if (Settings.loadGameData(5, -1) == -1) {
			
			// Both raise slots are reset before the save below, so the first written save already
			// holds cleared raise data.
			resetRaiseData(0); 
			resetRaiseData(1);

			Settings.saveGameData(127, -1);
		}
		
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
		// A non-zero transition from processKey is returned at once, and processData is skipped
		// for that key.
		try {
			int _transit  = processKey( _key ); 
			if( _transit != 0 ){
				return _transit;
			}
			processData();
		} catch ( RuntimeException exp) {
		}
		
		// A RuntimeException from either step is caught and also ends here, so the caller sees 0
		// as if no transition happened.
		return 0;
	}
	
}
