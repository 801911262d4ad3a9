/*
 * Holds the game's fixed numbers as named constants for any class that implements or references
 * this interface. They cover graphic-type and image indices (GTF_, GTI_), frame and file-data
 * indices (FRAME_, FDATA_, F_DATA_), string indices (STR_, SI_), state ids (G_), popup type codes,
 * key codes, save and load bit masks, and pixel positions, sizes and gaps for screens and popups.
 * The interface declares no methods, and no value is computed beyond simple sums of other
 * constants. Several groups fit together: popup types are ORs of the POPUP_FLAG_ bits, string runs
 * tile so that start plus size gives the next start, and graphic-type blocks are derived from a
 * base value.
 */
package com.rentevo.bs08.gvl;

/**
 * All fields are implicitly public static final. The int, byte and long fields set from constant
 * expressions are compile-time constants, so Java copies their values into every class that uses
 * them. After a value here changes, each using class must be recompiled or it keeps the old
 * number. Array fields differ: each names one array object created when the interface is
 * initialized, and its elements stay writable through the final reference.
 */
public interface GVStatic {
	
	/**
	 * Length, in shorts, of the COMMON_CONST table allocated further down. COMMON_CONST_BYTE_LEN,
	 * 161, sizes COMMON_CONST_BYTE. Any index used on those tables must stay below 72 and 161
	 * respectively.
	 */
	int COMMON_CONST_LEN = 72;
	int COMMON_CONST_BYTE_LEN = 161;
	/**
	 * Frame counts for the season and raise event popups, 40 and 50. The matching animation
	 * counts, FRM_SIZE_SEASON_EVENT_ANIMATION and FRM_SIZE_RAISE_EVENT_ANIMATION, are declared
	 * much later and are both 30.
	 */
	int FRM_SIZE_SEASON_EVENT_POPUP	= 40;
	int FRM_SIZE_RAISE_EVENT_POPUP	= 50;
	
	/**
	 * Int truth values for fields kept as int rather than boolean. Only 1 and 0 are named, so a
	 * test written as == TRUE fails for any other nonzero value, while != FALSE accepts it.
	 */
	int TRUE	= 1;
	int FALSE	= 0;
	
	/**
	 * Gauge grid of 4 rows by 7 columns. DEG_GAGE_HEIGHT_1 is derived as 4 - 1 = 3, the last row
	 * index when rows count from 0, and it follows any change to DEG_GAGE_HEIGHT.
	 */
	int DEG_GAGE_HEIGHT = 4; 
	int DEG_GAGE_HEIGHT_1 = DEG_GAGE_HEIGHT - 1;
	int DEG_GAGE_WIDTH = 7;
	/**
	 * The three colour bands add up to the gauge count: 3 red + 3 orange + 4 yellow = 10, the
	 * value of DEG_GAGE_NUM. Changing one band size without adjusting another band or DEG_GAGE_NUM
	 * puts the bands and the total out of step.
	 */
	int DEG_GAME_RED_NUM = 3;
	int DEG_GAME_ORANGE_NUM = 3;
	int DEG_GAME_YELLOW_NUM = 4;
	int DEG_GAGE_NUM = 10;

	/**
	 * DFR_ drawing ids run from 102 to 126 across this block with no gap or repeat. A new DFR_
	 * entry can take 127 and keep the run consecutive; reusing a number would make two ids
	 * indistinguishable.
	 */
	int DFR_MENU_POPUP_BLUE = 102;
	int DFR_MENU_POPUP_RED = 103;
	int DFR_MENU_POPUP_OK_BTN = 104;
	int DFR_MENU_HALF_ROUND1_DARK_LEFT	= 105;
	int DFR_MENU_HALF_ROUND1_DARK_RIGHT	= 106;
	int DFR_MENU_HALF_ROUND1_WHITE_LEFT	= 107;
	int DFR_MENU_HALF_ROUND1_WHITE_RIGHT = 108;

	int DFR_MENU_RESULT_MENU_FRAME	= 109;
	int DFR_OPTION_FOCUS_BOX	= 110;
	
	int DFR_OPTION_ICON_BACK = 111;
	int DFR_OPTION_ICON		= 112;
	int DFR_OPTION_ICON_SELECTED = 113;
	
	
	int DFR_SEASON_REDLINE	= 114;
	/**
	 * Not a DFR_ id even though it sits between two of them: 55 is a plain offset and takes no
	 * part in the 102 to 126 sequence.
	 */
	int SEASON_MATCH_INFO_BOX_OFFSET = 55;
	int DFR_SLT_ACE_LIST_BOX	= 115;
	
	int DFR_HELP_QUEST_BG_LINE = 116;
	int DFR_HELP_QUEST_BG_BOX	= 117;
	int DFR_GRANK_BOTTOM_BOX	= 118;
	int DFR_BLACK_DRAW_RECT		= 119;
	int DFR_ITEMSHOP_FILED_BOX	= 120;
	int DFR_ITEMSHOP_SLT_FIELD_BOX	= 121;
	int DFR_SEASON_MENU_BOX	= 122;
	
	int DFR_SMALL_MENU_BOX	= 123;
	int DFR_RAISE_VIEW2_BOX	= 124;
	int DFR_PLAYER_INFO_BOX_BOTTOM	= 125;
	int DFR_GAME_RESULT_SS_BG = 126;
	
	/*----------------------------------------------------------------
	 * COMMON define
	 *----------------------------------------------------------------*/
	int PAY_NOTICE_X = 28;
	/**
	 * Payment notice placement starts at x 28, y 25 with width 120, and PAY_NOTICE_H_GAP adds a
	 * gap of 3.
	 */
	int PAY_NOTICE_Y = 25;
	int PAY_NOTICE_W = 120;
	int PAY_NOTICE_H_GAP = 3;
	
	/*----------------------------------------------------------------
	 * File Data 
	 *----------------------------------------------------------------*/
	
	int F_DATA_MENU = 0;
	/**
	 * F_DATA_ values do not rise in declaration order. Help pages 0 to 3 climb 107, 132, 158, 178,
	 * but pages 4 to 6 drop back to 49, 55, 88. A page's value therefore cannot be found by
	 * stepping from F_DATA_HELP_0; each page needs its own constant.
	 */
	int F_DATA_TEAM_SELECT = 3;
	int F_DATA_SPLAYER_SELECT = 9;
	int F_DATA_RANKING = 219;
	int F_DATA_PENNANT_RACE = 22;
	int F_DATA_PENNANT_RANK = 33;
	int F_DATA_OPTION_0 = 56;
	int F_DATA_OPTION_1 = 75;
	int F_DATA_HELP_0 = 107;
	int F_DATA_HELP_1 = 132;
	int F_DATA_HELP_2 = 158;
	int F_DATA_HELP_3 = 178;
	int F_DATA_HELP_4 = 49;
	int F_DATA_HELP_5 = 55;
	int F_DATA_HELP_6 = 88;
	int F_DATA_HELP_BACK = 525;
	/**
	 * Ground file-data values 502, 526, 550 and 585, with FDATA_SKY_DOM at 636 after them. Read in
	 * graphic-type order they fit the rising FDATA sequence, where GTF_GROUND_1 to GTF_GROUND_4
	 * are 233 to 236 and GTF_SKY_DOM is 237.
	 */
	int FDATA_GROUND_1 = 502;
	int FDATA_GROUND_2 = 526;
	int FDATA_GROUND_3 = 550;
	int FDATA_GROUND_4 = 585;
	int F_DATA_W_GROUND = 472;
	int FDATA_SKY_DOM = 636;
	/**
	 * In both pitcher pairs the L value is the R value plus 16 (7 to 23, 0 to 16); in the batter
	 * pair the step is 7 (0 to 7). The two pitcher sets also differ from each other by 7 on each
	 * side.
	 */
	int F_PITCHER_S_R = 7;
	int F_PITCHER_S_L = 23;
	int F_PITCHER_O_R = 0;
	int F_PITCHER_O_L = 16;    
	int F_BATTER_R = 0;
	int F_BATTER_L = 7;
	
	/*----------------------------------------------------------------
	 * Game Data
	 *----------------------------------------------------------------*/
	int G_COM_CHANGE_PLAYER = 70;
	/**
	 * These two player-change states, 69 and 70, sit inside a gapless run of in-game states from
	 * 60 to 72. The run is G_SCORE_BOARD 60, G_PLAYER_INFO 61, G_BALL_TYPE 62, G_BALL_DIR 63,
	 * G_PITCHER_WINDUP 64, G_PITCH_BALL 65, G_PITCH_BALL_END 66, G_BATTER_CHANGE 67,
	 * G_PITCHER_CHANGE 68, these two, G_BATTING 71 and G_DEFENSE 72.
	 */
	int G_CHANGE_PLAYER = 69;
	/************************************************************************************/
	
	/*----------------------------------------------------------------
	 * Font 관련
	 *----------------------------------------------------------------*/
	int TOTAL_FONT_NUM = 2;
	
	//----- kind of font : font index
	int FONT_1 = 0;
	/**
	 * Font indices run from 0 to TOTAL_FONT_NUM - 1, so with two fonts only 0 and 1 are valid;
	 * adding a third font needs TOTAL_FONT_NUM raised to 3.
	 */
	int FONT_2 = 1;
	
	/**
	 * 237 sits between GTF_GROUND_4 (236) and GTF_GROUND_BOTTOM01 (238) in the graphic-type
	 * numbering declared near the end.
	 */
	int GTF_SKY_DOM = 237;

	
	//----- kind of graphic type 
	/******************** 버튼 ******************/
	int GTF_MN_TTL_ANI_START = 0;
	/**
	 * Title animation types take 0 to 6. From GTF_MN_OPTION at 10 upward, the GTF_MN_ blocks below
	 * claim every value up to 219 except 15, each block starting where the previous one ends.
	 */
	int GTF_MN_TTL_ANI_1 = 1;
	int GTF_MN_TTL_ANI_2 = 2;
	int GTF_MN_TTL_ANI_3 = 3;
	int GTF_MN_TTL_ANI_4 = 4;
	int GTF_MN_TTL_ANI_5 = 5;
	int GTF_MN_TTL_ANI_6 = 6;

	/******************** 슬롯 ******************/
	// Option
	int GTF_MN_OPTION = 10; // 옵션버튼
	/**
	 * Option types are offsets from GTF_MN_OPTION = 10: BTN_BACK 11, DIFF 12, SND 13, SPEED 14,
	 * IMG 16, STRING 17, SPD_STR 18, RESET_BG 19 and RESET_STR 20. Offset 5 is left unnamed.
	 * GTF_MN_OPTION_IMG2 is 10 + 210 = 220, well outside this block.
	 */
	int GTF_MN_OPTION_BTN_BACK = GTF_MN_OPTION + 1; // 옵션버튼
	int GTF_MN_OPTION_DIFF = GTF_MN_OPTION + 2; // 옵션버튼
	int GTF_MN_OPTION_SND = GTF_MN_OPTION + 3; // 옵션버튼
	int GTF_MN_OPTION_SPEED = GTF_MN_OPTION + 4; // 옵션버튼
	int GTF_MN_OPTION_IMG = GTF_MN_OPTION + 6; // 옵션버튼
	int GTF_MN_OPTION_STRING = GTF_MN_OPTION + 7; // 옵션버튼
	int GTF_MN_OPTION_SPD_STR = GTF_MN_OPTION + 8; // 옵션버튼
	int GTF_MN_OPT_RESET_BG = GTF_MN_OPTION + 9; // 옵션버튼
	int GTF_MN_OPT_RESET_STR = GTF_MN_OPTION + 10; // 옵션버튼
	int GTF_MN_OPTION_IMG2 = GTF_MN_OPTION + 210;
	// Ground
	int GTF_MN_GSLT_GROUND_BG 			= 21;	//구장선택 메인화면
	/**
	 * Ground-select types are plain literals 21 to 29, picking up right after GTF_MN_OPT_RESET_STR
	 * (20). They are not derived from GTF_MN_OPTION, so changing that base does not shift them.
	 */
	int GTF_MN_GSLT_GROUND_TEAM_BG 		= 22;	//구장선택 팀선택화면
	int GTF_MN_GSLT_GROUND_ICON_BG 		= 23;	//구장선택 구장선택후 돌아가기화면
	int GTF_MN_GSLT_GROUND_ICON2 		= 24;	//구장선택 버튼
	int GTF_MN_GSLT_GROUND_ICON3 		= 25;	//구장선택 버튼
	int GTF_MN_GSLT_GROUND_ICON4 		= 26;	//구장선택 버튼
	int GTF_MN_GSLT_GROUND_RIVAL 		= 27;	//구장선택 팀선택시 상대팀 화면
	int GTF_MN_GSLT_GROUND_TEAM_AREA 	= 28;	//구장선택 팀 선택 list
	int GTF_MN_GSLT_GROUND_STREAM_AREA 	= 29;	//구장선택 구장 선택 list
	// Ace
	int GTF_MN_GSLT_ACE_BG 				= 30;	//특수투수 선택 Background
	/**
	 * Here the numbers do not follow line order. In each box, name and info pair the pitcher entry
	 * is lower (31/32, 33/34, 35/36). The arrows run pitcher up 37, pitcher down 38, batter up 39
	 * and batter down 40. When adding neighbours, go by the numbers.
	 */
	int GTF_MN_GSLT_ACE_BAT_BOX 		= 32;	//특수투수 상단 타자 선발
	int GTF_MN_GSLT_ACE_PIT_BOX 		= 31;	//특수투수 상단 투수 선발
	int GTF_MN_GSLT_ACE_BAT_NAME_AREA 	= 34;	//특수투수 하단 타자 선수명
	int GTF_MN_GSLT_ACE_PIT_NAME_AREA 	= 33;	//특수투수 하단 투수 선수명
	int GTF_MN_GSLT_ACE_BAT_INFO_AREA 	= 36;	//특수투수 하단 타자 상세정보
	int GTF_MN_GSLT_ACE_PIT_INFO_AREA 	= 35;	//특수투수 하단 투수 상세정보
	int GTF_MN_GSLT_ACE_PIT_ARR_UP		= 37;	//특수투수 상단 투수 선수 선택 화살표 up
	int GTF_MN_GSLT_ACE_PIT_ARR_DOWN	= 38;	//특수투수 상단 투수 선수 선택 화살표 down
	int GTF_MN_GSLT_ACE_BAT_ARR_UP 		= 39;	//특수투수 상단 타자 선수 선택 화살표 up
	int GTF_MN_GSLT_ACE_BAT_ARR_DOWN	= 40;	//특수투수 상단 타자 선수 선택 화살표 down
	// Entry
	int GTF_MN_GSLT_ENTRY_BG 			= 41;	//라인업 짜기 Background
	/**
	 * Entry (lineup) types take 41 to 47 in declaration order, directly after the last ace arrow
	 * at 40.
	 */
	int GTF_MN_GSLT_ENTRY_BOX_AREA 		= 42;	//라인업 짜기 좌측 Box (보여지기용)
	int GTF_MN_GSLT_ENTRY_BAT_BALL 		= 43;	//라인업 짜기 좌측 타자,투수,대기중 선수 Background
	int GTF_MN_GSLT_ENTRY_BALL 			= 44;	//라인업 짜기 좌측 대기중 선수 Background 
	int GTF_MN_GSLT_ENTRY_NAME_AREA 	= 45;	//라인업 짜기 우측 선수명
	int GTF_MN_GSLT_ENTRY_INFO_AREA 	= 46;	//라인업 짜기 우측 선수 상세정보
	int GTF_MN_GSLT_ENTRY_POSI_AREA 	= 47;	//라인업 짜기 우측 포지션정보
	// Help
	int GTF_MN_HELP_BAT_BG 				= 48;	//도움말 Background 타자용
	/**
	 * Help types 48 to 57. The batter set 48 to 51 and the defence set 52 to 55 both run BG,
	 * STR_AREA, SUB_AREA, BTN_AREA, so each defence value is its batter counterpart plus 4; for
	 * example the string area goes from 49 to 53. The multiline pair follows at 56 and 57.
	 */
	int GTF_MN_HELP_BAT_STR_AREA 		= 49;	//도움말 타자용 컨트롤 표시
	int GTF_MN_HELP_BAT_SUB_AREA 		= 50;	//도움말 타자용 설명
	int GTF_MN_HELP_BAT_BTN_AREA 		= 51;	//도움말 타자용 슬롯누름
	int GTF_MN_HELP_DEF_BG 				= 52;	//도움말 Background 수비용
	int GTF_MN_HELP_DEF_STR_AREA 		= 53;	//도움말 수비용 컨트롤 표시
	int GTF_MN_HELP_DEF_SUB_AREA 		= 54;	//도움말 수비용 설명
	int GTF_MN_HELP_DEF_BTN_AREA 		= 55;	//도움말 수비용 슬롯누름
	int GTF_MN_HELP_MULTILINE_BG 		= 56;	//도움말 Background 멀티라인용
	int GTF_MN_HELP_MULTILINE_SUB 		= 57;	//도움말 멀티라인용 설명	
	// Quest
	int GTF_MN_QUEST_BG = 58;
	/**
	 * Quest and credit types take 58 to 61. GTF_MN_CREATOR_STR_AREA is derived as 60 + 1 = 61, and
	 * the post-match list resumes at 62.
	 */
	int GTF_MN_QUEST_STR_AREA = 59;
	int GTF_MN_CREATOR_BG = 60;	  	// 제작크레디트 배경
	int GTF_MN_CREATOR_STR_AREA = GTF_MN_CREATOR_BG + 1;	//제작크레디트 내용표시	
	
	
	// Post Match list
	int GTF_MN_POST_MATCH_LIST_BG = 62;
	/**
	 * Post-match list types 62 to 72: background, four list rows, rank and team icon, then four X
	 * entries at 69 to 72.
	 */
	int GTF_MN_POST_MATCH_LIST_1 = 63;
	int GTF_MN_POST_MATCH_LIST_2 = 64;
	int GTF_MN_POST_MATCH_LIST_3 = 65;
	int GTF_MN_POST_MATCH_LIST_4 = 66;
	int GTF_MN_POST_MATCH_LIST_RANK = 67;
	int GTF_MN_POST_MATCH_LIST_TM_ICON = 68;
	int GTF_MN_POST_MATCH_X_1 = 69;
	int GTF_MN_POST_MATCH_X_2 = 70;
	int GTF_MN_POST_MATCH_X_3 = 71;
	int GTF_MN_POST_MATCH_X_4 = 72;
	// Post play
	int GTF_MN_PNT_RANK_BG = 73;
	/**
	 * Pennant-rank types 73 to 78, continuing straight from the post-match X entries.
	 */
	int GTF_MN_PNT_RANK_TEAM_BOX = 74;
	int GTF_MN_PNT_RANK_FILED_AREA = 75;
	int GTF_MN_PNT_RANK_NUM_AREA = 76;
	int GTF_MN_PNT_RANK_NAME_AREA = 77;
	int GTF_MN_PNT_RANK_WL_AREA = 78;	
	// Post SS
	int GTF_MN_SS_VS_BG = 79;
	/**
	 * Based on GTF_MN_SS_VS_BG = 79. IMG_AREA is written as the literal 80 rather than 79 + 1,
	 * while RIVAL (81), STR_AREA (82) and the ranking entries below (83 to 87) are derived from
	 * the base. Changing 79 therefore moves everything except IMG_AREA.
	 */
	int GTF_MN_SS_VS_IMG_AREA = 80;
	int GTF_MN_SS_VS_RIVAL = GTF_MN_SS_VS_BG + 2;
	int GTF_MN_SS_VS_STR_AREA = GTF_MN_SS_VS_BG + 3; //슈퍼시리즈 STR		
	//PostSS 랭킹
	int GTF_MN_RANK_BG = GTF_MN_SS_VS_BG + 4;
	/**
	 * The ranking types continue the same base with offsets 4 to 8, giving 83 to 87.
	 * GTF_MN_GRANK_BG takes 88 next as a literal, so a ninth offset here would collide with it.
	 */
	int GTF_MN_RANK_DATA_F_AREA = GTF_MN_SS_VS_BG + 5;
	int GTF_MN_RANK_DATA_NUM_AREA = GTF_MN_SS_VS_BG + 6;
	int GTF_MN_RANK_DATA_AREA = GTF_MN_SS_VS_BG + 7;
	int GTF_MN_RANK_MYRANK_AREA = GTF_MN_SS_VS_BG + 8;
	//PostSS 서버 경쟁
	int GTF_MN_GRANK_BG = 88;
	/**
	 * Server-ranking types 88 to 90 are derived from their base. GTF_MN_RAISE_BACK follows as the
	 * literal 91.
	 */
	int GTF_MN_GRANK_STR_AREA = GTF_MN_GRANK_BG + 1;	
	int GTF_MN_GRANK_CHANNEL = GTF_MN_GRANK_BG + 2;
	// 레이즈모드
	int GTF_MN_RAISE_VIEW_BG = 102;
	/**
	 * Raise view types are base 102 plus 1 to 5, giving 103 to 107. The next base,
	 * GTF_MN_RAISE_REGIST_BG, is the literal 108, one past this block's last value.
	 */
	int GTF_MN_RAISE_VIEW_UNDER_STR_AREA	= GTF_MN_RAISE_VIEW_BG +1;
	int GTF_MN_RAISE_VIEW_BAT_BG	= GTF_MN_RAISE_VIEW_BG +2;
	int GTF_MN_RAISE_VIEW_PIT_BG	= GTF_MN_RAISE_VIEW_BG +3;
	int GTF_MN_RAISE_VIEW_STR_BG	= GTF_MN_RAISE_VIEW_BG +4;
	int GTF_MN_RAISE_VIEW_STR_AREA	= GTF_MN_RAISE_VIEW_BG +5;
	//경쟁모드 
	int GTF_MN_RAISE_REGIST_BG = 108;
	/**
	 * Register types are 108 plus 1 to 4 (109 to 112). GTF_MN_RAISE_INFO2 follows at 113.
	 */
	int GTF_MN_RAISE_REGIST_IMG_AREA	= GTF_MN_RAISE_REGIST_BG +1;
	int GTF_MN_RAISE_REGIST_STR_AREA	= GTF_MN_RAISE_REGIST_BG +2;
	int GTF_MN_RAISE_REGIST_NAME_AREA	= GTF_MN_RAISE_REGIST_BG +3;
	int GTF_MN_RAISE_REGIST_CURSOR	= GTF_MN_RAISE_REGIST_BG +4;
	//경쟁모드 입력
	int GTF_MN_RAISE_INFO2 = 113;
	/**
	 * INFO2 has one derived entry, 113 + 1 = 114. GTF_MN_RAISE_INFO3 then takes 115 as a literal.
	 */
	int GTF_MN_RAISE_INFO2_STR_AREA	= GTF_MN_RAISE_INFO2 +1;	
	int GTF_MN_RAISE_INFO3 = 115;
	/**
	 * Offsets from GTF_MN_RAISE_INFO3 = 115 are not declared in order. CATEGORY is +1 (116) but is
	 * declared after SLT_AREA, which is +2 (117). The rest follow as NM_AREA 118, INFO_AREA 119,
	 * INPUT_ARR1 120 and INPUT_ARR2 121, ending just before the item-shop base at 122.
	 */
	int GTF_MN_RAISE_INFO3_SLT_AREA	= GTF_MN_RAISE_INFO3 +2;
	int GTF_MN_RAISE_INFO3_CATEGORY	= GTF_MN_RAISE_INFO3 +1;
	int GTF_MN_RAISE_INFO3_NM_AREA	= GTF_MN_RAISE_INFO3 +3;
	int GTF_MN_RAISE_INFO3_INFO_AREA	= GTF_MN_RAISE_INFO3 +4;
	int GTF_MN_RAISE_INPUT_ARR1	= GTF_MN_RAISE_INFO3 +5;	
	int GTF_MN_RAISE_INPUT_ARR2	= GTF_MN_RAISE_INFO3 +6;
	//경쟁모드 선수구입
	int GTF_MN_RAISE_ITEM_BG = 122;
	/**
	 * Item-shop types are 122 plus 1 to 12, so the last one, MONEY_AREA, is 122 + 12 = 134. The
	 * training block starts at the literal 135.
	 */
	int GTF_MN_RAISE_ITEM_BAT_BG	= GTF_MN_RAISE_ITEM_BG +1;
	int GTF_MN_RAISE_ITEM_PIT_BG	= GTF_MN_RAISE_ITEM_BG +2;
	int GTF_MN_RAISE_ITEM_ICON_BG	= GTF_MN_RAISE_ITEM_BG +3;
	int GTF_MN_RAISE_ITEM_LEFT_ARR	= GTF_MN_RAISE_ITEM_BG +4;
	int GTF_MN_RAISE_ITEM_RIGHT_ARR	= GTF_MN_RAISE_ITEM_BG +5;
	int GTF_MN_RAISE_ITEM_PIT_FILED	= GTF_MN_RAISE_ITEM_BG +6;
	int GTF_MN_RAISE_ITEM_BAT_FILED	= GTF_MN_RAISE_ITEM_BG +7;
	int GTF_MN_RAISE_ITEM_EVT_FILED	= GTF_MN_RAISE_ITEM_BG +8;
	int GTF_MN_RAISE_ITEM_NAME_AREA	= GTF_MN_RAISE_ITEM_BG +9;
	int GTF_MN_RAISE_ITEM_INFO_AREA	= GTF_MN_RAISE_ITEM_BG +10;
	int GTF_MN_RAISE_ITEM_WEAR_AREA	= GTF_MN_RAISE_ITEM_BG +11;
	int GTF_MN_RAISE_ITEM_MONEY_AREA	= GTF_MN_RAISE_ITEM_BG +12;	
	//경쟁모드 특별 이벤트
	int GTF_MN_RAISE_EV_C0 = 161;
	/**
	 * The special-event types fill 152 to 177 across several groups. D0 to D4 are 152 to 156 and
	 * I0 to I3 are 157 to 160, both declared further down. C0 to C4 here take 161 to 165 and S0 to
	 * S2 take 166 to 168. The season-event groups use 169 to 177.
	 */
	int GTF_MN_RAISE_EV_C1 = 162;
	int GTF_MN_RAISE_EV_C2 = 163;
	int GTF_MN_RAISE_EV_C3 = 164;
	int GTF_MN_RAISE_EV_C4 = 165;
	//경쟁모드 선수등록 특별 이벤트 2
	int GTF_MN_RAISE_EV_S0 = 166;
	int GTF_MN_RAISE_EV_S1 = 167;
	int GTF_MN_RAISE_EV_S2 = 168;
	//시즌모드
	int GTF_MN_SEASON_MAIN = 190;
	/**
	 * Season main types 190 and 191 (190 + 1), right after GTF_MN_RAISE_END_GR0 at 189.
	 */
	int GTF_MN_SEASON_MAIN_IMG = GTF_MN_SEASON_MAIN +1;
	//시즌모드 메뉴
	int GTF_MN_SEASON_MENU0 = 192;
	/**
	 * Season menu types 192 to 197, one value for each menu entry 0 to 5.
	 */
	int GTF_MN_SEASON_MENU1 = 193;
	int GTF_MN_SEASON_MENU2 = 194;
	int GTF_MN_SEASON_MENU3 = 195;
	int GTF_MN_SEASON_MENU4 = 196;
	int GTF_MN_SEASON_MENU5 = 197;
	//시즌모드 정보
	int GTF_MN_SEASON_INFO_TEAM = 198;
	/**
	 * Season info types are 198 plus 1 to 8, so PLAYER_P_AREA is 198 + 8 = 206. The literals from
	 * GTF_MN_RAISE_BATTER (207) upward start immediately after, so a further offset here would
	 * reuse 207.
	 */
	int GTF_MN_SEASON_INFO_TEAM_TTL_AREA =GTF_MN_SEASON_INFO_TEAM +1;
	int GTF_MN_SEASON_INFO_TEAM_LOGO_AREA =GTF_MN_SEASON_INFO_TEAM +2;
	int GTF_MN_SEASON_INFO_TEAM_STR_AREA =GTF_MN_SEASON_INFO_TEAM +3;
	int GTF_MN_SEASON_INFO_TEAM_DATA_AREA =GTF_MN_SEASON_INFO_TEAM +4;
	int GTF_MN_SEASON_INFO_PLAYER_B =GTF_MN_SEASON_INFO_TEAM +5;
	int GTF_MN_SEASON_INFO_PLAYER_B_AREA =GTF_MN_SEASON_INFO_TEAM +6;
	int GTF_MN_SEASON_INFO_PLAYER_P =GTF_MN_SEASON_INFO_TEAM +7;
	int GTF_MN_SEASON_INFO_PLAYER_P_AREA =GTF_MN_SEASON_INFO_TEAM +8;
	//시즌모드 이적 특별이벤트
	int GTF_MN_SEASON_EV_G0 = 173;
	/**
	 * Season trade-event types G0 to G4 take 173 to 177. They sit above the group declared next:
	 * B0 to B2 at 169 to 171 and M0 at 172.
	 */
	int GTF_MN_SEASON_EV_G1 = 174;
	int GTF_MN_SEASON_EV_G2 = 175;
	int GTF_MN_SEASON_EV_G3 = 176;
	int GTF_MN_SEASON_EV_G4 = 177;
	//시즌모드 드래프트/신인등록/방출이벤트 영입조정 특별이벤트 3
	int GTF_MN_SEASON_EV_B0 = 169;
	int GTF_MN_SEASON_EV_B1 = 170;
	int GTF_MN_SEASON_EV_B2 = 171;
	int GTF_MN_SEASON_EV_M0 = 172;
	//엔딩화면 
	int GTF_MN_ENDING_BG = 218;
	/**
	 * Ending types 218 and 219 (218 + 1) are the highest values in the GTF_MN_ block that runs
	 * from 10.
	 */
	int GTF_MN_ENDING_BG_STR_AREA = GTF_MN_ENDING_BG +1;	
	//공통
	int GTF_MN_RAISE_BACK =  91;
	/**
	 * Shared frame types derived from base 91: BACK_IMG 92, MENU1 93, MENU2 94, and TITLE0 to
	 * TITLE6 at 95 to 101. The view block's literal base 102 comes right after TITLE6.
	 */
	int GTF_MN_RAISE_BACK_IMG =  GTF_MN_RAISE_BACK +1;
	int GTF_MN_RAISE_MENU1 =  GTF_MN_RAISE_BACK +2;
	int GTF_MN_RAISE_MENU2 =  GTF_MN_RAISE_BACK +3;
	int GTF_MN_RAISE_TITLE0 =  GTF_MN_RAISE_BACK +4;
	int GTF_MN_RAISE_TITLE1 =  GTF_MN_RAISE_BACK +5;
	int GTF_MN_RAISE_TITLE2 =  GTF_MN_RAISE_BACK +6;
	int GTF_MN_RAISE_TITLE3 =  GTF_MN_RAISE_BACK +7;
	int GTF_MN_RAISE_TITLE4 =  GTF_MN_RAISE_BACK +8;
	int GTF_MN_RAISE_TITLE5 =  GTF_MN_RAISE_BACK +9;
	int GTF_MN_RAISE_TITLE6 =  GTF_MN_RAISE_BACK +10;
	
	/**
	 * Training types derived from 135: TR1_0 to TR1_7 are 135 to 142, TR2_0 to TR2_4 are 143 to
	 * 147, and TR_B0 to TR_B3 are 148 to 151. FRAME_RAISE_TR1_0 to FRAME_RAISE_TR_B3 near the end
	 * hold the same 135 to 151 as separate literals, so the two sets agree only while both are
	 * kept in step.
	 */
	int GTF_MN_RAISE_TR1_0 =  135;
	int	GTF_MN_RAISE_TR1_1 =  GTF_MN_RAISE_TR1_0 +1;
	int	GTF_MN_RAISE_TR1_2 =  GTF_MN_RAISE_TR1_0 +2;
	int	GTF_MN_RAISE_TR1_3 =  GTF_MN_RAISE_TR1_0 +3;
	int	GTF_MN_RAISE_TR1_4 =  GTF_MN_RAISE_TR1_0 +4;
	int	GTF_MN_RAISE_TR1_5 =  GTF_MN_RAISE_TR1_0 +5;
	int	GTF_MN_RAISE_TR1_6 =  GTF_MN_RAISE_TR1_0 +6;
	int	GTF_MN_RAISE_TR1_7 =  GTF_MN_RAISE_TR1_0 +7;
	int	GTF_MN_RAISE_TR2_0 =  GTF_MN_RAISE_TR1_0 +8;
	int	GTF_MN_RAISE_TR2_1 =  GTF_MN_RAISE_TR1_0 +9;
	int	GTF_MN_RAISE_TR2_2 =  GTF_MN_RAISE_TR1_0 +10;
	int	GTF_MN_RAISE_TR2_3 =  GTF_MN_RAISE_TR1_0 +11;
	int	GTF_MN_RAISE_TR2_4 =  GTF_MN_RAISE_TR1_0 +12;
	
	int	GTF_MN_RAISE_TR_B0 =  GTF_MN_RAISE_TR1_0 +13;
	int	GTF_MN_RAISE_TR_B1 =  GTF_MN_RAISE_TR1_0 +14;
	int	GTF_MN_RAISE_TR_B2 =  GTF_MN_RAISE_TR1_0 +15;
	int	GTF_MN_RAISE_TR_B3 =  GTF_MN_RAISE_TR1_0 +16;
	
	/**
	 * END_H0 at 178 and END_GR0 at 189 bracket RS_BACK (179), the two face sets (180 to 183 and
	 * 184 to 187) and RS_EMOTICON (188), so every value from 178 to 189 is used.
	 */
	int	GTF_MN_RAISE_END_H0 =  178;
	int	GTF_MN_RAISE_END_GR0 =  189;
	int	GTF_MN_RAISE_RS_BACK =  179;
	
	/**
	 * Both face sets use the same order, FROWN, NORMAL, SMILE, HAND, at offsets 0 to 3. An entry
	 * in the second set is therefore its first-set counterpart plus 4; FROWN, for example, goes
	 * from 180 to 184.
	 */
	int	GTF_MN_RAISE_RS_KIM_FROWN =  180;
	int	GTF_MN_RAISE_RS_KIM_NORMAL =  181;
	int	GTF_MN_RAISE_RS_KIM_SMILE =  182;
	int	GTF_MN_RAISE_RS_KIM_HAND =  183;

	int	GTF_MN_RAISE_RS_DPAL_FROWN =  184;
	int	GTF_MN_RAISE_RS_DPAL_NORMAL =  185;
	int	GTF_MN_RAISE_RS_DPAL_SMILE =  186;
	int	GTF_MN_RAISE_RS_DPAL_HAND =  187;

	int	GTF_MN_RAISE_RS_EMOTICON =  188;
	//특별이벤트
	int	GTF_MN_RAISE_EV_I0 =  157;
	/**
	 * I0 to I3 (157 to 160) are declared before D0 to D4 (152 to 156) but are numbered after them.
	 * FRAME_RAISE_EV_D0 to FRAME_RAISE_EV_S2 later repeat 152 to 168 as literals, matching these
	 * values one for one.
	 */
	int	GTF_MN_RAISE_EV_I1 =  158;
	int	GTF_MN_RAISE_EV_I2 =  159;
	int	GTF_MN_RAISE_EV_I3 =  160;
	int	GTF_MN_RAISE_EV_D0 =  152;
	int	GTF_MN_RAISE_EV_D1 =  153;
	int	GTF_MN_RAISE_EV_D2 =  154;
	int	GTF_MN_RAISE_EV_D3 =  155;
	int	GTF_MN_RAISE_EV_D4 =  156;
	
	/**
	 * Raise and season types share 207 to 217 in numeric order: RAISE_BATTER 207, RAISE_PITCHER
	 * 208, SEASON_EV_BACK 209, RAISE_MOVE 210, SEASON_MOVE0 211, SEASON_MOVE1 212, RAISE_RESULT
	 * 213, RESULT_HEART 214, RESULT_PLUS 215, CONTRACT 216 and CONTRACT_STR_AREA 217.
	 */
	int	GTF_MN_RAISE_RESULT =  213;
	int	GTF_MN_RAISE_RESULT_HEART =  214;
	int	GTF_MN_RAISE_RESULT_PLUS =  215;
	int	GTF_MN_RAISE_CONTRACT =  216;
	int	GTF_MN_RAISE_CONTRACT_STR_AREA =  217;
	int	GTF_MN_RAISE_BATTER =  207;
	int	GTF_MN_RAISE_PITCHER =  208;
	int	GTF_MN_RAISE_MOVE =  210;
	
	//시즌모드 공통
	int	GTF_MN_SEASON_EV_BACK =  209;
	
	/**
	 * Season move types 211 and 212 sit between GTF_MN_RAISE_MOVE (210) and GTF_MN_RAISE_RESULT
	 * (213).
	 */
	int	GTF_MN_SEASON_MOVE0 =  211;
	int	GTF_MN_SEASON_MOVE1 =  212;
	

	/************************************************************************************/
	// Frame data
	//메뉴 메인 
	int GTI_MN_TTL_ANI_0		= 0;
	/**
	 * Menu title frame indices fill 0 to 20 with no gaps: animation frames 0 to 5, background 6,
	 * then one entry per title up to GTI_MN_TTL_SEASON at 20.
	 */
	int GTI_MN_TTL_ANI_1		= 1;
	int GTI_MN_TTL_ANI_2		= 2;
	int GTI_MN_TTL_ANI_3		= 3;
	int GTI_MN_TTL_ANI_4		= 4;
	int GTI_MN_TTL_ANI_5		= 5;
	int GTI_MN_TTL_ANI_BG		= 6;
	int GTI_MN_TTL_2007PRO      = 7;
	int GTI_MN_TTL_TEAM			= 8;
	int GTI_MN_TTL_SEL 			= 9;
	int GTI_MN_TTL_GROUND		= 10;
	int GTI_MN_TTL_SPLAYER		= 11;
	int GTI_MN_TTL_HELP			= 12;
	int GTI_MN_TTL_PENNANT		= 13;
	int GTI_MN_TTL_RANK			= 14;
	int GTI_MN_TTL_POST_SS		= 15;
	int GTI_MN_TTL_QUESTION		= 16;
	int GTI_MN_TTL_OPTION		= 17;
	int GTI_MN_TTL_ENTRY		= 18;
	int GTI_MN_TTL_RANKING		= 19;
	int GTI_MN_TTL_SEASON		= 20;

	/**
	 * Across this interface the G_ values are pairwise distinct. They fall in 1 to 22, 24 to 31,
	 * 40 to 45, 60 to 72, 80 to 86, 100 and 101, the logo states 200 to 203, and G_GAME at 600.
	 * STATE_null (-1) lies outside all of them. A new G_ value should avoid every one of these
	 * numbers.
	 */
	int G_TEAM_SELECT = 8;
	int G_SPLAYER_SELECT = 10;
	int G_PLAYER_LIST = 11;	
	int G_SEASON_RANKING = 12;
	int G_POST_CHART =  14;
	int G_RANKING =  15;
	int G_REQUEST =  16;
	int G_SEASON_MENU = 17;
	int G_SEASON_TEAM_INFO = 18;
	int G_SEASON_PLAYER_INFO = 19;
	int G_TRADE_SRC	= 20;
	int G_TRADE_TEAM	= 21;
	int G_TRADE_TAR=	22;
	//레이즈 
	int G_RAISE_SALARY=	2;
	int G_RAISE_ENDING=	3;
	int G_RAISE_TRAINING=	40;
	int G_RAISE_EVENT=	41;
	int G_RAISE_PITCHER_SHOP=	31;
	int G_RAISE_BATTER_SHOP	=43;
	
	int G_RAISE_MENU	=25;
	
	int G_RAISE_PLAYERINFO	=27;
	int G_RAISE_REGIST	=26;
	int G_RAISE_COMMENT	=30;
	int G_RAISE_VS	=83;
	
	int G_RAISE_HELP	=29;
	int G_SEASON_HELP	=28;
	int G_SEASON_VS		=13;
	int G_RAISE_SUB_SHOP	=44;
	
	//@----- kind of graphic index : graphic index
	
	int UI_PITCH_KEY	=0;
	/**
	 * Indices into the in-game UI image set. Declaration order does not follow value: STRIKE 39,
	 * BALL 40, OUT 41, MENU 42 and TIME 43 form one consecutive run, while OK (55), KM (64) and
	 * PITCH_SPECIAL (65) sit well above it.
	 */
	int UI_PITCH_BALLTYPE = 5;
	
	int UI_RUNNER_STATUS	=33;
	int UI_RUNNER_STATUS_POINT	=34;

	int UI_RUNNER_WINDOW_L	=46;
	int UI_RUNNER_WINDOW_R =56;
	int UI_THREE_BUNT = 46;
	int UI_STRIKE	=39;
	int UI_OUT	=41;
	int UI_MENU = 42;
	int UI_OK =55;
	int UI_TIME	=43;
	int UI_BALL	=40;
	int UI_BALL_ARRIVE	=49;
	int UI_KM = 64;
	int UI_RAIDER = 48;
	int UI_GROUND_RULE_DOUBLE = 56;
	int UI_PITCH_SPECIAL = 65;
	
	

	
	// 게임 화면
	int GTI_MODULE_154			= 217;//게임 화면 시작시 구장이미지
	/**
	 * The number in each GTI_MODULE_ name does not match its value; GTI_MODULE_154 is 217 and
	 * GTI_MODULE_155 is 188. Always read the right-hand side. Every value in this group lies
	 * between 170 and 222, except GTI_MODULE_248 at 243.
	 */
	int GTI_MODULE_155			= 188;//게임 화면 고체
	int GTI_MODULE_156			= 187;//게임 화면 배경 백라이트
	int GTI_MODULE_158			= 171; // 홈런효과
	int GTI_MODULE_159			= 172; // 홈런후 야구공 (3D)
	int GTI_MODULE_160 			= 174;
	
	int GTI_MODULE_162		    = 205; // 속도값 폰트2 - 타자
	int GTI_MODULE_163		    = 206; // 속도값 폰트1 - 타자
	int GTI_MODULE_164		    = 207; // 속도값 폰트2 - 투수
	int GTI_MODULE_165		    = 208; // 속도값 폰트1 - 투수
	int GTI_MODULE_166		    = 209; // 속도값 스크롤바 투수
	int GTI_MODULE_167		    = 210; // 속도값 스크롤바 타자
	int GTI_MODULE_168		    = 211; // 속도값 MPH,KM/H
	int GTI_MODULE_169		    = 190; // 속도값 끝 이미지
	int GTI_MODULE_170		    = 191; //대기 라인업
	int GTI_MODULE_175		    = 177; // 야구공
	int GTI_MODULE_176		    = 180; // 그림자
	int GTI_MODULE_177		    = 178; // 힛팩트
	int GTI_MODULE_178		    = 179; // 능선 움직임 타자
	int GTI_MODULE_179		    = 181; // 통계 정보
	int GTI_MODULE_180		    = 184; // 작은전광판
	int GTI_MODULE_181		    = 185; // 화살표
	int GTI_MODULE_182		    = 186; // 숫자
	int GTI_MODULE_183		    = 182; // 이닝
	int GTI_MODULE_184		    = 183; // 플레이어 정보창
	int GTI_MODULE_185		    = 219;//마운드 색
	int GTI_MODULE_187		    = 222; //고도 값이미지창
	int GTI_MODULE_188		    = 193; //공격타자
	int GTI_MODULE_189		    = 194; //수비배치변경
	int GTI_MODULE_190		    = 195;
	int GTI_MODULE_191		    = 196;
	int GTI_MODULE_192		    = 197;
	int GTI_MODULE_193		    = 212;//강. 중, 약
	int GTI_MODULE_194		    = 216;
	int GTI_MODULE_195		    = 213;
	int GTI_MODULE_196		    = 215;
	int GTI_MODULE_197		    = 214;
	int GTI_MODULE_198		    = 189; // 타자 타석 정보
	int GTI_MODULE_202		    = 220; // 대기 방향표시
	int GTI_MODULE_203		    = 221; // 능선 왼오
	int GTI_MODULE_204		    = 200; //방향표시 화살표
	int GTI_MODULE_205		    = 201;
	int GTI_MODULE_206		    = 202;
	int GTI_MODULE_207		    = 203;
	int GTI_MODULE_208		    = 198; // 콤 아이콘
	int GTI_MODULE_209		    = 199; // 코치
	int GTI_MODULE_210		    = 173; // 아웃카운트 이미지
	int GTI_MODULE_211		    = 204; // 방향표시 커서
	int GTI_MODULE_212		    = 170; // 투구, 라인업배경
	int GTI_MODULE_214		    = 218; // off On
	int GTI_MODULE_227		    = 192;//공격
	int GTI_MODULE_248			= 243; // 경쟁리그 전광판	
	int GTI_MODULE_250 		    = 175; // 독 배경
	int GTI_MODULE_251 		    = 176; // 독 매터
	
	/**
	 * Team name text images take eight consecutive values, 78 to 85, right after GTI_MN_BG_BALL
	 * (77).
	 */
	int GTI_MN_TM_TXT_DRAGONS = 78;
	int GTI_MN_TM_TXT_LIONS = 79;
	int GTI_MN_TM_TXT_TIGERS = 80;
	int GTI_MN_TM_TXT_PHOENIX = 81;
	int GTI_MN_TM_TXT_WOLVES = 82;
	int GTI_MN_TM_TXT_HOOKS = 83;
	int GTI_MN_TM_TXT_DOLPHINS = 84;
	int GTI_MN_TM_TXT_GAMEVILS = 85;
	
	/**
	 * 74 starts a run of menu background images, 74 to 77. The run continues with GTI_MN_BG_OK_SLT
	 * 75, GTI_MN_BG_BLUE_MAN 76 and GTI_MN_BG_BALL 77, which are declared near the end.
	 */
	int GTI_MN_BG_MOVEMENT =74;
	
	/**
	 * The GCONST_ indices declared in this interface are all below 232. The largest is
	 * GCONST_SPITCH_IDX at 226, and GCONST_SLIDE_MOTION is 127.
	 */
	int GAME_CONST_LEN = 232;
	int GCONST_SKY_H = 0;
	/**
	 * Derived as GCONST_SKY_H + 8 + 1 = 0 + 8 + 1 = 9, so it moves with GCONST_SKY_H.
	 */
	int GCONST_SKY_COL = GCONST_SKY_H + 8 + 1;
	int SIZE_SEASON_TEAM = 8;
	
	int G_PLAY_KIND	=5;
	
	int G_HELP	=6;
	int G_OPTION	=7;
	
	/*----------------------------------------------------------------
	 * Map Define
	 *----------------------------------------------------------------*/
	//@ Map Index
	
	int PLAYER_NB = 172;
	int PLAYER_LIST_NB = 15;
	int PENNANT_GAME_NB = 35;
	int MAP_SUBITEM_WINDOW = 224;
	
	/**
	 * These defaults step by 3: 100, 103, 106, 109. RAISE_SALALY continues the same step at 112.
	 */
	int RAISE_P_BATTER_DEFAULT = 109;//투타모드 유저 타자 초기값
	int RAISE_H_BATTER_DEFAULT = 106;//투타모드 유저 타자 초기값
	int RAISE_C_PITCHER_DEFAULT = 103;//투타모드 유저 투수 초기값
	int RAISE_S_PITCHER_DEFAULT = 100;//시즌모드 유저 투수 초기값
	int SEASON_TEAM_NB = 8;
	int RAISE_SALALY = 112;
	/**
	 * Derived sizes: 64 + 32 + 32 = 128 for RAISE_ITEM_SPRITE, and 2 + 4 + 1 = 7 for
	 * RAISE_ITEM_TOTAL_SIZE.
	 */
	int RAISE_ITEM_SPRITE = 64 + 32 + 32;
	int RAISE_ITEM_TOTAL_SIZE = 2 + 4 + 1;
	int RAISE_CPITEM_PRICE = 42;
	/**
	 * Prices step by 24 from RAISE_CPITEM_PRICE = 42, so RAISE_BITEM_PRICE is 66 and
	 * RAISE_SUBITEM_PRICE is 90. RAISE_SPITEM_PRICE, 18, is a plain literal outside that chain.
	 */
	int RAISE_BITEM_PRICE = RAISE_CPITEM_PRICE + 24;
	int RAISE_SUBITEM_PRICE = RAISE_BITEM_PRICE + 24;
	int RAISE_SPITEM_PRICE = 18;
	/**
	 * Derived as RAISE_ITEM_SPRITE + 48 = 128 + 48 = 176, so it moves with the sprite value.
	 */
	int RAISE_ITEM_PAL = RAISE_ITEM_SPRITE + 48;
	long VER_ARROW_MASK =       0x05589CB3L;
	long HOR_ARROW_MASK =       -1172175936L;
	long SELECT_BTN_MASK =      -2022031429L;
	long UPWARD_BTN_MASK =      -1082146831L;
	
	/**
	 * Result and connection states 80 to 86 are consecutive: G_RESULT 80, G_SEASON_FAIL 81,
	 * G_SEASON_WIN 82, G_RAISE_VS 83 (declared earlier), then G_READY_PLAY 84, G_CONNECT_RANKING
	 * 85 and G_BACK_TO_GAME 86.
	 */
	int G_SEASON_WIN	=82;
	int G_SEASON_FAIL	=81;
	int G_RESULT	=	80;
	 
	int G_READY_PLAY	=84;	// 고정
	int G_CONNECT_RANKING	=85;	// 고정
	int G_BACK_TO_GAME	=86;
	int G_RANKING_ID_INPUT = 100;
	int G_RANKING_ID_CHECK = 101;
	//@ Logo state
	int G_LOGO_STAR			= 200;
	int G_LOGO				= 201;
	int G_SOUND_SELECT		= 202;
	int G_TITLE				= 203;
	
	// 상태 정리
	int G_DEFENSE		= 72;
	int G_BATTING		= 71;
	int G_PITCH_BALL	= 65;
	int G_PITCH_BALL_END	= 66;
	int G_PITCHER_CHANGE		=68;
	int G_BATTER_CHANGE		=67;
	int G_GAME	=600;
	
	// 레이즈 용
	
	int RAISE_EVENT_DATE_SUCCESS_RATE = 50;
	/**
	 * Game type codes: NORMAL_GAMETYPE 0, SEASON_GAMETYPE 1 and RAISE_GAMETYPE 2.
	 */
	int SEASON_GAMETYPE = 1;
	int RAISE_GAMETYPE = 2;
	int NORMAL_GAMETYPE	=0;
	
	int MENU_ITEM_ON = 157;
	
	/**
	 * Message bar sizing: a minimum width of 60, spacing 5, height 20 and a y offset of 8.
	 * DMT_BAR_ROUND_WIDTH, declared later, is 4.
	 */
	int DMT_BAR_MIN_SIZE = 60;
	int DMT_BAR_STR_SPACE = 5;
	int DMT_BAR_HEIGHT = 20;
	int DMT_BAR_OFFSET_Y = 8;
	
	int DHE_HOMERUN_OFFSET_Y = 55;
	
	/*----------------------------------------------------------------
	 * UPPER
	 *----------------------------------------------------------------*/
	int DHCV_GRAPH_OFFSET_X = 86;
	int DHCV_GRAPH_OFFSTE_Y = 67;
	
	int DHCV_PITCHER_OFFSET_X = 54;
	
	int DHCV_GRAPH_RADIUS = 25;
	
	/**
	 * Derived as DHCV_GRAPH_OFFSTE_Y + 23 = 67 + 23 = 90, so it follows the graph's y offset.
	 */
	int DHCV_PITCHER_OFFSET_Y 		= DHCV_GRAPH_OFFSTE_Y + 23;
	
	int DHCV_INFO_TBL_OFFSET_X = 31;
	int DHCV_INFO_TBL_OFFSET_Y = 142;
	
	int DHCV_LIGHT_OFFSET_X = 17;
	int DHCV_LIGHT_OFFSET_Y = 130;
	int DHCV_LIGHT_VERT_SPACE = 18;
	
	/**
	 * Direction flags where FF_DIR_BOTH is LEFT | RIGHT, 1 | 2 = 3. A bit test against either side
	 * flag therefore also succeeds for BOTH.
	 */
	int FF_DIR_LEFT = 1;
	int FF_DIR_RIGHT = 2;
	int FF_DIR_BOTH = 3;

	/*----------------------------------------------------------------
	 * Finger & Effect
	 *----------------------------------------------------------------*/
	int DHE_GLASS_MOVE_UNIT = 9;
	
	int DOM = 3;
	
	int MENU_COIN =0;
	
	 /*----------------------------------------------------------------
	 * View PopUp Banner
	 *----------------------------------------------------------------*/
	int DOM_STR_ALIGN_HORI = 0x000F0000;
	
	/*----------------------------------------------------------------
	 * RS
	 *----------------------------------------------------------------*/
	int RS_REFLECT_RECT_WIDTH = 14;
	/**
	 * RS_REFLECT_RECT_MOVE_UNIT is exactly half the rectangle width, 7 of 14.
	 */
	int RS_REFLECT_RECT_MOVE_UNIT = 7;
	
	int RS_OK_BOX_GAP_SIDE = 6;
	int RS_OK_BOX_GAP_UP = 79;
	
	int RS_STR_TEAR_OFFSET_Y = 31;
	int RS_STR_TEAR_GAP = 63;
	int RS_STR_TEAR_LEFT = 13;
	int RS_STR_TEAR_MOVE_UNIT = 3;
	
	int RS_VIC_BACK_GAP_Y = 2;
	
	int RS_V_HAND_OFFSET_SIZE = 3;
	
	int RS_IMG_VIC_FAIL_UP = 8;
	
	int RS_BOX_COLOR = 0x7AC4FF;
	int RS_INRECT_GAP = 4;
	
	int RS_UPPER_BOX_WIDTH = 104;
	int RS_UPPER_BOX_HEIGHT = 19;
	int RS_UPPER_BOX_GAP_LEFT = 6;
	int RS_UPPER_BOX_GAP_UP = 8;
	
	int RS_TEAM_BOX_UP = 35;
	int RS_TEAM_BOX_WIDTH = 42;
	int RS_TEAM_BOX_HEIGHT = 42;
	
	int RS_CHEERGIRL_PLAYER_GAP_Y = 41;
	
	int RS_USER_BOX_UP = 28;
	int RS_USER_BOX_COLOR = 0x2455;

	int RS_USER_BOX_WIDTH = 24;
	int RS_USER_BOX_HEIGHT = 6;
	
	int RS_USER_BOX_IMG_OFFSET_Y = 1;
	
	int RS_SEASON_BOX_LEFT = 8;
	int RS_SEASON_BOX_UP = 33;
	int RS_SEASON_BOX_HEIGHT = 44;
	int RS_SEASON_BOX_WIDTH = 100;

	int RS_SEASON_TEAM_IMG_OFFSETX = 28;
	int RS_SEASON_TEAM_IMG_OFFSETY = 55;
    
	//low MENU
    int MENU_NUM_W=12;
    int MENU_NUM_GAP=1;
    
    int MENU_FOCUS_NUM_W=14; 
    int MENU_FOCUS_NUM_GAP=-1;
	
    
	/*----------------------------------------------------------------
	 * Player & Item
	 *----------------------------------------------------------------*/
	
	int S_ALIGN_CENTER = 0x000F0000;
	/**
	 * Each S_ALIGN_ flag owns its own hex digit: LEFT 0xF, RIGHT 0xF0, TOP 0xF00, BOTTOM 0xF000,
	 * CENTER 0xF0000 and VCENTER 0xF00000. Combining them by OR never overlaps. CENTER | VCENTER =
	 * 0x00FF0000, the same value as DQP_FONT_ALIGN, and DOM_STR_ALIGN_HORI equals S_ALIGN_CENTER.
	 */
	int S_ALIGN_BOTTOM = 0x0000F000;
	
	int S_ALIGN_LEFT = 0x0000000F;
	int S_ALIGN_RIGHT = 0x000000F0;
	int S_ALIGN_TOP = 0x00000F00;
	int S_ALIGN_VCENTER = 0x00F00000;
	
	
	
	

	/*----------------------------------------------------------------
	 * Tuple Index
	 *----------------------------------------------------------------*/
	int RI_CURX			= 0;
	/**
	 * Slot indices within one runner tuple. Positions 0 to 7 each have their own name, and the
	 * five RI_IS_ names that follow all resolve to slot 8.
	 */
	int RI_CURY			= 1;
	int RI_CUR_BASE		= 2;
	int RI_FACE_BASE	= 3;
	int RI_MOTION		= 4;
	int RI_SPEED		= 5;
	int RI_STEP			= 6;
	int RI_FORCE_BASE	= 7;
	int RI_IS_BATTER				= 8;
	int RI_IS_FORCE_RETURN		= 8;
	int RI_IS_LEADABLE			= 8;
	int RI_IS_RAISE_BATTER		= 8;
	int RI_IS_SUPER				= 8;
	
	/**
	 * FRONT, BACK and SLIDING start 3 apart (1, 4, 7), and DUST starts 4 after SLIDING, at 11.
	 */
	int RMOTION_DEFAULT	    = 0;
	int RMOTION_FRONT	    = 1;
	int RMOTION_BACK		= 4;
	int RMOTION_SLIDING	    =7;
	int RMOTION_DUST	    = 11;
	int RMOTION_DUST_UNIT	= 3;
	
	/*------------------------------------------------
	 * 메뉴 효과창 사이즈 및 offset
	 --------------------------------------------------*/
	 
	byte[] DRAM_INFO_TBL_UNIT_X = new byte[]{46, 75} ;  
	
	int DET_OFFSET_X = 52;
	int DET_OFFSET_Y = 50;
	/**
	 * Derived as DET_OFFSET_Y + 14 = 50 + 14 = 64.
	 */
	int DET_IMPROVE_OFFSET_Y = DET_OFFSET_Y + 14;
	int DIDSEASON_LINE_OFFSET_Y = 4;
	
	/*----------------------------------------------------------------
	 * 메뉴 Constant
	 *----------------------------------------------------------------*/
	
	int OPTION_MENU_SIZE = 5;
	int OPTION_RESET_MENU_SIZE = 3;
	
	/**
	 * The button start indices and group sizes tile 0 to 12. DIFF starts at 0 with 3 buttons,
	 * SOUND at 3, VIB at 5 with 3 buttons, and SPEED at 8 with 5 buttons, ending at 12. That gives
	 * 13 buttons, the value of OPT_MENU_BTN_S_SIZE. The four starts match OPT_MENU_BTN_L_SIZE = 4.
	 */
	int OPT_MENU_BTN_IDX_DIFF 		= 0;
	int OPT_MENU_BTN_IDX_SOUND	= 3;
	int OPT_MENU_BTN_IDX_VIB 	= 5;
	int OPT_MENU_BTN_IDX_SPEED 	= 8;

	int OPT_MENU_BTN_L_SIZE 	= 4;
	int OPT_MENU_BTN_S_SIZE 	= 13; 

	int OPT_MENU_BTN_SIZE_DIFF 	= 3;
	int OPT_MENU_BTN_SIZE_VIB 	= 3;
	int OPT_MENU_BTN_SIZE_SPEED = 5;
	
	/*----------------------------------------------------------------
	 * 메뉴 중 게임 치는 부분 좌표
	 *----------------------------------------------------------------*/
	byte DHCV_CLIP_AREA[] = new byte[] {34,50,41,65};
	byte DHCS_CLIP_AREA[] = new byte[] {19,59,41,65};
	byte DHCS_BATTER_OFFSET_X[] = new byte[]{45, 35};
	byte DHCV_BATTER_OFFSET_X[] = new byte[]{57,52};
	
	/**
	 * Declared int[] rather than byte[] like the clip areas above, because 145 would not fit in a
	 * byte, whose range ends at 127.
	 */
	int DHCE_CLIP_AREA[] = new int[] {16,41,145,44};
	int DHCE_ANI_WIN_DELTA_X = -27;
	int DHCE_ANI_WIN_DELTA_Y = 64;
	
	/*----------------------------------------------------------------
	 * 게임부분 좌표 (Bottom)
	 *----------------------------------------------------------------*/
	int DOM_RS_SZ = 3;
	int DOM_SZ = 4;
	
	int DHM_MULTILINE_OFFSET_X 	= 25;
	int DHM_MULTILINE_OFFSET_Y 	= 61;
	int DHM_MULTILINE_WIDTH 		= 130;
	
	int DHM_MULTILINE_LINE_HEIGHT 	= 16;
	int DHM_MULTILINE_LINE_LIMIT 	= 7;
	int DHM_MULTILINE_LINE_GAP		= 7;

	/*----------------------------------------------------------------
	 * Balloon View
	 *----------------------------------------------------------------*/
	int DMB_SELECT = 8;
	/**
	 * Balloon flags each take a separate bit: VERT 1, HORI 2, UPWARD 4, SELECT 8 and NONE 1 << 4 =
	 * 16. They can be combined by OR and tested independently with AND.
	 */
	int DMB_NONE = 1<<4;
	int DMB_HORI		= 2;
	int DMB_VERT  		= 1;
	int DMB_UPWARD  	= 4;

	/**
	 * Equal to DMB_VERT, so it is 1 and changes whenever that flag value changes.
	 */
	int DMB_INNER_SPACE = DMB_VERT;
	
	int DMB_SIDE_SPACE  		= 2; 
	int DMB_UPPER_SPACE 		= 2;
	int DMB_UNDER_SPACE 		= 25;
	int DMB_ARROW_MOVESTR_SPACE	= 4;
	int DMB_ARROW_LR_SPACE 		= 2;
	
	int DMB_TITLE_BAR_OFFSET 	= 2;

		
	int DMHP_BTN_PAGE_NUM = 4;
	int DMHP_BTN_PAGE_UNIT = 4;
	
	/*----------------------------------------------------------------
	 * Quest
	 *----------------------------------------------------------------*/
	int DQP_QUESTION_PAGE_NUM = 1;

	/**
	 * One statement declares two constants: DQP_FONT_COLOR is 0, and DQP_FONT_ALIGN is 0x00FF0000,
	 * which equals S_ALIGN_CENTER | S_ALIGN_VCENTER.
	 */
	int DQP_FONT_COLOR = 0,
	DQP_FONT_ALIGN = 0x00FF0000;
	
	int DQM_MULTILINE_OFFSET_X 	= 25;
	/**
	 * Written as 41 + 1, so the value is 42.
	 */
	int DQM_MULTILINE_OFFSET_Y 	= 41 + 1;

	
	/*----------------------------------------------------------------
	 * StaticData
	 *----------------------------------------------------------------*/
	byte SM_TYPE_MAIN_MENU         = 0;//메인 메뉴
	/**
	 * Menu types 0 to 5. Each of the five types before SM_TYPE_END has an SMA_SZ_ count and SMA_
	 * lists of matching name below.
	 */
	byte SM_TYPE_START_GAME        = 1;//새로하기
	byte SM_TYPE_START_GAME_NODATA = 2;//새로하기 데이터없음
	byte SM_TYPE_CONTINUE          = 3;//HALFSEASON 이어하기
	byte SM_TYPE_SS_CONTINUE       = 4;//FINALSEASON 이어하기
	byte SM_TYPE_END               = 5;//끝	
	

	
	/**
	 * Each SMA_SZ_ count equals the length of its SMA_ array: 7, 4, 3, 2 and 2. The counts are
	 * byte constants kept apart from the arrays, so adding an item to an array also means raising
	 * its count.
	 */
	byte SMA_SZ_MAIN_MENU         = 7; // MENU 떠있으면서 명령 대기
	byte SMA_SZ_START_GAME        = 4; // 새로하기 
	byte SMA_SZ_START_GAME_NO     = 3; // 새로하기
	byte SMA_SZ_CONTINUE          = 2; // 이어하기 
	byte SMA_SZ_SS_CONTINUE       = 2; // 이어하기 
	
	
	/**
	 * Item image lists for the main menu, with a parallel focus list at the same index. The values
	 * are those of GTI_MN_SLT_TXT_STARTGAME, _HELP, _OPTION, _RANKING, _GIFT, _MOREGAMES and
	 * _GAMEZONE. Each focus entry is the matching _F value, here always the plain value plus 1.
	 */
	int[] SMA_MAIN_MENU           = new int[]{21, 23, 25, 27, 43, 269, 29};
	int[] SMA_FOCUS_MAIN_MENU     = new int[]{22, 24, 26, 28, 44, 270, 30};
	
	/**
	 * Start-game lists use RECENT_GAME 41, NM_MODE 31, SS_MODE 46 and RAISE 33. Focus values are
	 * not always plus 1: GTI_MN_SLT_TXT_SS_MODE_F is 45, below SS_MODE at 46, so index 2 pairs 46
	 * with 45.
	 */
	int[] SMA_START_GAME          = new int[]{41, 31, 46, 33};
	int[] SMA_FOCUS_START_GAME    = new int[]{42, 32, 45, 34};
	
	/**
	 * The same lists as the start-game pair above, without the first entry (41/42).
	 */
	int[] SMA_START_GAME_NO       = new int[]{31, 46, 33};
	int[] SMA_FOCUS_START_GAME_NO = new int[]{32, 45, 34};
	
	/**
	 * Continue lists pair CONTINUE 35 with NEWGAME 39. The variant below replaces the second item
	 * with 1INN (37/38).
	 */
	int[] SMA_CONTINUE          = new int[]{35, 39};
	int[] SMA_FOCUS_CONTINUE    = new int[]{36, 40};
	
	
	int[] SMA_SS_CONTINUE       = new int[]{35, 37};
	int[] SMA_FOCUS_SS_CONTINUE = new int[]{36, 38};
	
	/**
	 * Four stadiums, the same count as DSG_GROUND_NUM and as the four GTF_GROUND_ and
	 * FDATA_GROUND_ values.
	 */
	int STADIUM_NB = 4;
	int SIZE_NORMAL_TEAM = 9;
	int PITCHER = 0;
	int PLAYER = 0;
	
	/**
	 * -1 marks no state and lies below every G_ value in this interface.
	 */
	int STATE_null = -1;
	
	/**
	 * Key code -9999 for no key, far from every real GVKEY_ value (4, 7 to 23, 66 and 67).
	 * AVK_UNDEFINED, declared later, is a separate -999.
	 */
	int GVKEY_null = -9999;
	int GVKEY_CLR  = 4;
	int GVKEY_DOWN  =    20;
	int GVKEY_FIRE  =    23;
	int GVKEY_LEFT  =    21;
	/**
	 * Digit keys run in order from NUM0 = 7 to NUM9 = 16, so for those codes key - GVKEY_NUM0
	 * yields the digit. For example, GVKEY_NUM5 (12) - 7 = 5.
	 */
	int GVKEY_NUM0  =     7;
	int GVKEY_NUM1  =     8;
	int GVKEY_NUM2  =     9;
	int GVKEY_NUM3  =    10;
	int GVKEY_NUM4  =    11;
	int GVKEY_NUM5  =    12;
	int GVKEY_NUM6  =    13;
	int GVKEY_NUM7  =    14;
	int GVKEY_NUM8  =    15;
	int GVKEY_NUM9  =    16;
	/**
	 * After the digits the codes continue STAR 17, POUND 18, UP 19, DOWN 20, LEFT 21, RIGHT 22 and
	 * FIRE 23. The soft keys stand apart at 66 and 67.
	 */
	int GVKEY_POUND = 	 18;
	int GVKEY_RIGHT =	 22;
	int GVKEY_SOFT1 =	 66;
	int GVKEY_SOFT2 =	 67;
	int GVKEY_STAR  =	 17;
	int GVKEY_UP    =	 19;


	int G_MENU = 1;

	int DBIW_POWER_GAGE_X = 135;
	int DBIW_POWER_GAGE_Y = 101;
	
	int NIGHT = 0x02;
	
	//save
	int SAVE_NOT_ENOUGH_SPACE = 1;
	int SAVE_FILE_SPOlLED =     2;
	
	/**
	 * Save masks each hold one bit, from 0x01 to 0x40, and SAVE_OK (0x00) holds none, so several
	 * parts can be requested together by OR.
	 */
	int SAVE_OK                 = 0x00;
	int SAVE_OPTION             = 0x01;
	int SAVE_SEASON_INFO        = 0x02;
	int SAVE_SEASON_TRADE       = 0x04;
	int SAVE_SEASON_PLAYER      = 0x08;
	int SAVE_RAISE_INFO         = 0x10;
	int SAVE_GAME_BALL_CNT      = 0x20;
	int SAVE_GAME_ALL           = 0x40;
	/**
	 * Sum of all seven part bits: 0x01 + 0x02 + 0x04 + 0x08 + 0x40 + 0x10 + 0x20 = 0x7F (127). No
	 * two bits overlap, so the sum equals their OR. A new part bit is left out of SAVE_ALL unless
	 * it is added here.
	 */
	int SAVE_ALL = SAVE_OPTION + SAVE_SEASON_INFO + SAVE_SEASON_TRADE + SAVE_SEASON_PLAYER + SAVE_GAME_ALL + SAVE_RAISE_INFO + SAVE_GAME_BALL_CNT;
	
	int STR_ENDING_STORY = 394;
	
	//font
    int NB_SMALL_WHITE=0;
    /**
     * Declared values in ascending order are SMALL_WHITE 0, MIDIUM_ORANGE 10, MIDIUM_YELLOW 20,
     * BIG 40, COLON 50, MIDIUM_BLUE 51 and INN 61. NB_SYSTEM is -1, outside that range.
     */
    int NB_MIDIUM_ORANGE=10;
    int NB_MIDIUM_YELLOW=20;
    int NB_BIG=40;
    int NB_MIDIUM_BLUE=51;
    int NB_COLON = 50;
    int NB_INN = 61;
    int NB_SYSTEM=-1;
    
    //--------------------------SET__기본 RS 설정 변수 값-------------------------///

    int OPT_DEFAULT_DIFFICULTY                          = 1;    // 어려움
    int OPT_DEFAULT_SOUND                                      = 1;    // ON
    int OPT_DEFAULT_VIB                                               = 0;    // OFF
    int OPT_DEFAULT_SPEED                                         = 3;    // 빠름
	
	
	int RAISE_GRAPH_VALUE_NAME_POS = 3;
	int RAISE_GRAPH_COLOR = 0;
	/**
	 * Derived as RAISE_GRAPH_VALUE_NAME_POS * 3 = 3 * 3 = 9.
	 */
	int RAISE_GRAPH_VALUE_POS = RAISE_GRAPH_VALUE_NAME_POS * 3;
	int RAISE_ABIL_MAX  = 999;
	int RAISE_POPULAR_MAXIUM = 1000;
	
	
	/**
	 * Popup-list string runs tile 195 to 225 with no gaps, each start plus its SIZE_ giving the
	 * next start: YESNO 195-196, PITCHING_TYPE 197-198, BATTING_TYPE 199-200, SEASON_EVENT
	 * 201-203, SEASON_VIEW_STATE 204-205, RAISE_PIT_BAT 206-207, RAISE_BAT_TRAIN 208-210,
	 * RAISE_PIT_TRAIN 211-213, ITEM_SHOP_TYPE 214-215, RAISE_EVENT 216-219, RANKING_MENU 220-223,
	 * RANKING_SELECT 224-225. STR_PLAYER_POSITION starts at 226 right after them.
	 */
	int SIZE_POPUP_LIST_MSG_YESNO = 2;
	int STR_POPUP_LIST_MSG_YESNO =195;
	//레이즈 
	int SIZE_POPUP_LIST_MSG_PITCHING_TYPE = 2;
	int STR_POPUP_LIST_MSG_PITCHING_TYPE = 197;
	
	int SIZE_POPUP_LIST_MSG_BATTING_TYPE	=2;
	/**
	 * The only run derived from another: 2 + 197 = 199, so it follows the pitching-type run if
	 * that run's start or size changes. The later runs are literals and would not move with it.
	 */
	int STR_POPUP_LIST_MSG_BATTING_TYPE	=SIZE_POPUP_LIST_MSG_PITCHING_TYPE + STR_POPUP_LIST_MSG_PITCHING_TYPE;
	
	int SIZE_POPUP_LIST_MSG_ITEM_SHOP_TYPE	=2;
	int STR_POPUP_LIST_MSG_ITEM_SHOP_TYPE	=214;

	int SIZE_POPUP_LIST_MSG_SEASON_EVENT	=3;
	int STR_POPUP_LIST_MSG_SEASON_EVENT	=201;

	int SIZE_POPUP_LIST_MSG_SEASON_VIEW_STATE	=2;
	int STR_POPUP_LIST_MSG_SEASON_VIEW_STATE	=204;

	int SIZE_POPUP_LIST_MSG_RAISE_BAT_TRAIN	=3;
	int STR_POPUP_LIST_MSG_RAISE_BAT_TRAIN	=208;

	int SIZE_POPUP_LIST_MSG_RAISE_PIT_BAT	=2;
	int STR_POPUP_LIST_MSG_RAISE_PIT_BAT	=206;

	int SIZE_POPUP_LIST_MSG_RAISE_PIT_TRAIN	=3;
	int STR_POPUP_LIST_MSG_RAISE_PIT_TRAIN	=211;

	/**
	 * Four entries, 216 to 219, ending just before the ranking menu run at 220.
	 */
	int SIZE_POPUP_LIST_MSG_RAISE_EVENT	=4;
	int STR_POPUP_LIST_MSG_RAISE_EVENT	=216;
	
	int SIZE_POPUP_LIST_MSG_RANKING_MENU	=4;
	int STR_POPUP_LIST_MSG_RANKING_MENU	=220;
	
	int SIZE_POPUP_LIST_MSG_RANKING_SELECT	=2;
	int STR_POPUP_LIST_MSG_RANKING_SELECT	=224;
	
	//팝업 
	int STR_POPUP_MSG = 148;
	/**
	 * Raise string starts in ascending order: DPAL_P_COMMENT 231, DPAL_B_COMMENT 243, ITEM_NAME
	 * 248, ENDING 255, ITEM_KIND 296, SUB_ITEM 302, ITEM_TEXT 312, SUB_ITEM_TEXT 360 and COMMENT
	 * 370. STR_ENDING_STORY is above them at 394.
	 */
	int STR_RAISE_DPAL_B_COMMENT = 243;
	
	int STR_RAISE_ITEM_KIND = 296;
	
	int STR_RAISE_ITEM_NAME = 248;
	int STR_RAISE_ITEM_TEXT = 312;
	int STR_RAISE_SUB_ITEM = 302;
	int STR_RAISE_SUB_ITEM_TEXT = 360;
	
	

	int STR_RAISE_COMMENT = 370;
	int STR_RAISE_ENDING =  255;
	
	int STR_RAISE_DPAL_P_COMMENT = 231;

	// 서브 메뉴 
	int STR_SUB_NO = 17;
	
	int STR_SUB_R_TRANIG_B = 0;
	/**
	 * Sub-menu string offsets are R_TRANIG_B 0, R_TRANIG_P 3, R_ITEM derived as 0 + 6 = 6, R_EVENT
	 * 8, S_INFO 12 and S_EVENT 12 + 2 = 14. STR_SUB_NO, 17, is above all of them.
	 */
	int STR_SUB_R_ITEM = STR_SUB_R_TRANIG_B + 6;
	int STR_SUB_R_TRANIG_P = 3;
	int STR_SUB_R_EVENT = 8;
	
	int STR_SUB_S_INFO = 12;
	int STR_SUB_S_EVENT = STR_SUB_S_INFO + 2;
	
	/**
	 * STR_PLAYER_POSITION and STR_OPTION_MENU both hold 226, the first index after the popup-list
	 * runs.
	 */
	int STR_PLAYER_POSITION = 226;
	int STR_OPTION_MENU = 226;
    
    /**
     * MENU_THOUSAND (137) and MENU_10MILLION (138) hold the same values as GT_MENU_IDX_MONEY_1000
     * and GT_MENU_IDX_MONEY_10000, which are declared near the end.
     */
    int MENU_SMALL_VS = 68;
    int MENU_BIG_VS = 50;
    int MENU_CIRCLE = 41;
    int MENU_THOUSAND = 137;
    int MENU_10MILLION = 138;

    int MENU_TEAM_NAME = 77;
    int MENU_STADIUM = 63;
    int MENU_BAT = 60;
    int MENU_BALL = 62;

	
	int DEF_RAISE_MORALE = 100;
	int DEF_RAISE_MONEY = 5;
	

	
	int STREAM_START_OFFSET_PLAYERLIST = 40;
	int STREAM_START_OFFSET_SPLAYER = 29;
	int STREAM_START_OFFSET_SUBITEM = 55;
	int STREAM_START_OFFSET_ETCSLT = 68;
	/**
	 * Derived as STREAM_START_OFFSET_ETCSLT + 2 = 68 + 2 = 70.
	 */
	int STREAM_START_OFFSTE_ITEM_SHOP = STREAM_START_OFFSET_ETCSLT + 2;
	
	int DIDEVENT_LINE_OFFSET_X				= 3;
	int DIDEVENT_LINE_OFFSET_Y 				= 4;
	int DIDEVENT_LINE_UNIT 					= 18;
	
	
	int g_nOptionMenuIdx										= 0;
	int g_nOptionMenuIconMove								= 0;
	int OPTION_MENU_FRM_STR_OFFSET_X = 3;
	int OPTION_MENU_FRM_STR_OFFSET_Y = 3;
	
	int HELP_PAGE = 4;
	int REQUEST_PAGE = 2;
	int nHelpPageNum = 0;
	
	int RESULT_WINDOW_WIDTH		= 116;
	int RESULT_WINDOW_HEIGHT		= 94;

	/**
	 * Result types 0 to 3. Even values are the win types and odd values the fail types, so type &
	 * 1 is 1 exactly for RESULT_TYPE_FAIL and RESULT_TYPE_SEASON_FAIL.
	 */
	int RESULT_TYPE_WIN				= 0;
	int RESULT_TYPE_FAIL				= 1;
	int RESULT_TYPE_SEASON_WIN		= 2;
	int RESULT_TYPE_SEASON_FAIL		= 3;
	
	int SI_MN_QUEST_CREATOR = 94;
	int SI_MN_OPT_RESET_LIST = 10;
	
	/**
	 * Pennant rank field strings 108 to 111, in the order rank, win, lost, rate.
	 */
	int SI_MN_PNT_RANK_F_RANK = 108;
	int SI_MN_PNT_RANK_F_WIN  = 109;
	int SI_MN_PNT_RANK_F_LOST = 110;
	int SI_MN_PNT_RANK_F_RATE = 111;
	
	int SI_MN_SS_EVT_BEER	= 125;
	int SI_MN_SS_EVT_MEET	= 126;
	int SI_MN_SS_EVT_BATTLE	= 127;	
	
	/**
	 * Each SI_MN_SS_EVT_ string is 125 plus the matching code here. For example, SS_EVT_BATTLE 2
	 * gives SI_MN_SS_EVT_BATTLE 127, and SS_EVT_BEER 0 gives 125.
	 */
	int SS_EVT_BEER			= 0;
	int SS_EVT_PAN_MEET	= 1;
	int SS_EVT_BATTLE	= 2;
	
	/**
	 * Written as 56 + 10, so the value is 66.
	 */
	int IMG_GAME_UI_ARROW		= 56+10;

	/**
	 * The field line spans x 63 to 160 at y 70 and 71, two adjacent rows.
	 */
	int ITEMSHOP_FIELD_LINE_LX					= 63;
	int ITEMSHOP_FIELD_LINE_RX					= 160;
	int ITEMSHOP_FIELD_LINE_Y1					= 70;
	int ITEMSHOP_FIELD_LINE_Y2					= 71;
	
	/**
	 * -1, the same value as STATE_null.
	 */
	int NONE = -1;
	
	int DRIB_MATCH_OFFST_X = 94;
	int DRIB_YEAR_OFFST_Y = 154;
	int DRIB_MATCH_MAX_OFFSET_X = 119;
	
	int DRIB_YEAR_OFFST_X = 51;

	/**
	 * Shared tables sized by COMMON_CONST_BYTE_LEN and COMMON_CONST_LEN: 161 bytes and 72 shorts,
	 * zero-filled at creation. The references are final but the elements are writable, and every
	 * user of the interface sees the same two array objects, so data written into them is visible
	 * to all.
	 */
	byte COMMON_CONST_BYTE[] = new byte[COMMON_CONST_BYTE_LEN];
	short COMMON_CONST[] = new short[COMMON_CONST_LEN];
	
	/*----------------------------------------------------------------
	 * Default Speed - Game Engine
	 *----------------------------------------------------------------*/
	
	int GCONST_SLIDE_MOTION = 127; // 슬라이딩 모션 사용
	
	/**
	 * 11, the same as the count of GTF_RS_CHEERGIRL_0 to GTF_RS_CHEERGIRL_10 (15 to 25).
	 */
	int GT_CHEERGIRL_SIZE_FRM_GIRL = 11;

	int CCONST_B_COS = 0;
	int CCONST_B_BATTER_FRAME_DATA = 105;
	  
	int CCONST_RIVAL_TEAM = 68;		//라이벌 팀 번호

	int CCONST_B_BATTER_FRAME_START_IDX = 91;
	
	/*----------------------------------------------------------------
	 * Ranking Snapshot 및 Image  OFFSET
	 *----------------------------------------------------------------*/
	int GTF_RS_BG = 0;
	/**
	 * Result-screen types run 0 to 35 with no gaps. GTF_RS_VICTORY_GLASS_0 to
	 * GTF_RS_VICTORY_GLASS_6 are 2 to 8, so glass n is 2 + n.
	 */
	int GTF_RS_VICTORY_IMG = 1;	// 승리/패배 화면
	int GTF_RS_VICTORY_GLASS_0 = 2;	// 승리: 높이 0
	int GTF_RS_VICTORY_GLASS_1 = 3;	// 승리: 높이 20
	int GTF_RS_VICTORY_GLASS_2 = 4;	// 승리: 높이 40
	int GTF_RS_VICTORY_GLASS_3 = 5;	// 승리: 높이 60
	int GTF_RS_VICTORY_GLASS_4 = 6;	// 승리: 높이 80
	int GTF_RS_VICTORY_GLASS_5 = 7;	// 승리: 높이 100
	int GTF_RS_VICTORY_GLASS_6 = 8;	// 승리: 높이 120
	int GTF_RS_VICTORY_MASK = 9;	// 승리: 기압 마스크
	int GTF_RS_YOULOSE = 10;	// 패배 스프라이트
	int GTF_RS_NORMAL_BG = 11;	// 일반모드 ok selection
	int GTF_RS_SEASON_BG = 12;	// 시즌모드 ok selection
	int GTF_RS_NORMAL_IMG_AREA = 13;	// 일반모드/시즌모드 전용 이미지 영역
	int GTF_RS_SEASON_IMG_AREA = 14;	// 일반모드/시즌모드 전용 이미지 영역
	/**
	 * GTF_RS_CHEERGIRL_n is 15 + n for n 0 to 10.
	 */
	int GTF_RS_CHEERGIRL_0 = 15;
	int GTF_RS_CHEERGIRL_1 = 16;
	int GTF_RS_CHEERGIRL_2 = 17;
	int GTF_RS_CHEERGIRL_3 = 18;
	int GTF_RS_CHEERGIRL_4 = 19;
	int GTF_RS_CHEERGIRL_5 = 20;
	int GTF_RS_CHEERGIRL_6 = 21;
	int GTF_RS_CHEERGIRL_7 = 22;
	int GTF_RS_CHEERGIRL_8 = 23;
	int GTF_RS_CHEERGIRL_9 = 24;
	int GTF_RS_CHEERGIRL_10 = 25;
	int GTF_RS_WIN_HAND = 26;	// 해외모드 승리 손 등장 데이터
	int GTF_RS_WIN_BODY = 27;	// 해외모드 승리 눈 등장 데이터
	int GTF_RS_FAIL_BODY_0 = 28;	// 해외모드 패배 불독 등장 데이터
	int GTF_RS_FAIL_BODY_1 = 29;	// 해외모드 패배 불독 등장 데이터
	int GTF_RS_SSWIN_HAND = 30;	// 슈퍼시리즈 승리 손 등장 데이터
	int GTF_RS_SSWIN_BODY = 31;	// 슈퍼시리즈 승리 눈 등장 데이터
	int GTF_RS_SSWIN_KOREACUP = 32;	// 슈퍼시리즈 전 성공 str
	int GTF_RS_SSWIN_STR = 33;	// 슈퍼시리즈 전 성공 str
	int GTF_RS_SSFAIL_STR = 34;	// 슈퍼시리즈 전 실패 str
	int GTF_RS_FAIL_TEAR = 35;	// 해외모드 패배 눈 데이터
	/**
	 * These three, 242 to 244, continue the main graphic-type numbering after GTF_GROUND_BOTTOM04
	 * (241), not the 0 to 35 run above. Their file-data values are FDATA_RS_BG_FDATA 717,
	 * FDATA_RS_NORMAL_BG_FDATA 722 and FDATA_RS_SEASON_BG_FDATA 726.
	 */
	int GTF_RS_BG_FDATA = 242;
	int GTF_RS_NORMAL_BG_FDATA = 243;
	int GTF_RS_SEASON_BG_FDATA = 244;
	
	 /*----------------------------------------------------------------
     * Popup Window
     *----------------------------------------------------------------*/
	int POPUP_TYPE_MESSAGE_TAIL  						= 0x0000;
	/**
	 * Composite popup types are ORs of the POPUP_FLAG_ bits below. 0x0210 is CLR_BLUE 0x0200 |
	 * MESSAGE 0x0010, and MESSAGE_OK adds OK 0x0020 to give 0x0230.
	 */
	int POPUP_TYPE_MESSAGE							= 0x0210;
	int POPUP_TYPE_MESSAGE_OK							= 0x0230;
	/**
	 * 0x0270 = CLR_BLUE 0x0200 | HORI_SEL 0x0040 | OK 0x0020 | MESSAGE 0x0010. VERT_SEL (0x02A0)
	 * is CLR_BLUE | VERT_SEL 0x0080 | OK with no MESSAGE bit, and MESSAGE_VERT_SEL (0x02B0) adds
	 * MESSAGE back.
	 */
	int POPUP_TYPE_MESSAGE_HORI_SEL  					= 0x0270;
	int POPUP_TYPE_VERT_SEL  							= 0x02A0;
	int POPUP_TYPE_MESSAGE_VERT_SEL   				= 0x02B0;
	/**
	 * 0x4260 = WIDE 0x4000 | CLR_BLUE 0x0200 | HORI_SEL 0x0040 | OK 0x0020, with no MESSAGE bit.
	 */
	int POPUP_TYPE_HORI_SEL  							= 0x4260;
	/**
	 * From here the M_, S_ and R_ values and the later specific types are plain ids, not flag
	 * combinations. Their values run up to 0x0037 and share low bits with the flags;
	 * POPUP_TYPE_MENU_QUIT (0x0030), for example, has the same bits as MESSAGE | OK.
	 */
	int POPUP_TYPE_M_NOT_ENOUGH_FLASH_MEM  			= 0x0001;
	int POPUP_TYPE_M_DATA_CORRUPTION					= 0x0002;
	int POPUP_TYPE_M_RANKING_REGIST					= 0x0003;
	int POPUP_TYPE_M_OPT_SEASON_RESET_YESNO   		= 0x0004;
	int POPUP_TYPE_M_OPT_SEASON_RESET_OK       		= 0x0005;
	int POPUP_TYPE_M_OPT_RAISE_RESET_YESNO     		= 0x0006;
	int POPUP_TYPE_M_OPT_RAISE_RESET_OK				= 0x0007;
	int POPUP_TYPE_M_RENTEVO_GAME						= 0x0008;
	int POPUP_TYPE_M_GIVE_GAME						= 0x0009;
	int POPUP_TYPE_M_GO_GAMEZONE						= 0x000A;
	int POPUP_TYPE_M_NO_SAVE_DATA						= 0x0000;
	
	int POPUP_TYPE_S_VIEW_STATE     					= 0x000B;
	int POPUP_TYPE_S_TRADE_MONEY						= 0x000C;
	int POPUP_TYPE_S_TRADE_YESNO						= 0x000D;
	int POPUP_TYPE_S_TRADE_OK							= 0x000E;
	int POPUP_TYPE_S_TRADE_NOT_ENOUGH_MONEY           = 0x000F;
	int POPUP_TYPE_S_TRADE_NO_MATCH					= 0x0010;
	int POPUP_TYPE_S_TRADE_RAISE_PLAYER				= 0x0011;
	int POPUP_TYPE_S_NEXT_GAME						= 0x0014;
	int POPUP_TYPE_S_RANKING							= 0x0015;
	int POPUP_TYPE_S_EVENT							= 0x0012;
	int POPUP_TYPE_S_EVENT_RESULT						= 0x0013;
	
	
	int POPUP_TYPE_M_RANKING_MENU						= 0x0023;
	int POPUP_TYPE_M_RANKING_SELECT					= 0x0024;
	int POPUP_TYPE_R_EVENT_RESULT						= 0x0020;

	int POPUP_TYPE_R_BAT_TRAINNING                   	= 0x001A;
	int POPUP_TYPE_R_PIT_TRAINNING                   	= 0x0019;
	int POPUP_TYPE_R_SEL_BAT_PIT						= 0x0016;	
	int POPUP_TYPE_R_SEL_PITCHING_TYPE				= 0x0017;	
	int POPUP_TYPE_R_SEL_BATTING_TYPE					= 0x0018;	
	int POPUP_TYPE_R_ITEM_SHOP_TYPE					= 0x001B;
	int POPUP_TYPE_R_NEXT_GAME						= 0x0021;
	int POPUP_TYPE_R_RANKING							= 0x0022;
	int POPUP_TYPE_R_BUY_ITEM_EXIST					= 0x002C;

	/**
	 * Warning variants replace CLR_BLUE with CLR_RED and add WARNING: 0x2430 = WARNING 0x2000 |
	 * CLR_RED 0x0400 | OK | MESSAGE. HORI_SEL_WIDE (0x4270) is the blue horizontal-select message,
	 * 0x0270, with WIDE 0x4000 added.
	 */
	int POPUP_TYPE_MESSAGE_WARN = 0x2430;    
	int POPUP_TYPE_MESSAGE_HORI_SEL_WIDE = 0x4270;    
	/**
	 * 0x2470 and 0x24B0 are the red warning forms of 0x0270 and 0x02B0: remove 0x0200 and add
	 * 0x2400.
	 */
	int POPUP_TYPE_MESSAGE_HORI_SEL_WARN = 0x2470;    
	int POPUP_TYPE_MESSAGE_VERT_SEL_WARN = 0x24B0;    
	int POPUP_TYPE_MESSAGE_OK_WARN       = 0x2430;    
	/**
	 * 0x0250 = CLR_BLUE | HORI_SEL | MESSAGE, the horizontal-select message without the OK bit.
	 */
	int POPUP_TYPE_MESSAGE_HORI_SEL_NO_OK = 0x0250;    
	int POPUP_TYPE_M_NO_RECENT_GAME = 0x0027;
	int POPUP_TYPE_R_BUY_ITEM_YESNO = 0x001C;
	int POPUP_TYPE_R_BUY_ITEM_OK = 0x001D;
	
	int POPUP_TYPE_R_LOWER_ITEM = 0x002A;
	int POPUP_TYPE_R_NOT_ENOUGH_MONEY = 0x001E;
	int POPUP_TYPE_M_OPT_RAISE_RESET_BAT_PIT = 0x002B;
	int POPUP_TYPE_R_EVENT                    = 0x001F;
	
	int POPUP_TYPE_M_RANKING_ID_EXIST = 0x0032;

	int POPUP_TYPE_R_CHANGE_PITCHER = 0x0026;
	int POPUP_TYPE_R_NOT_ENOUGH_FAME = 0x0025;
	
	int POPUP_TYPE_S_AI_TRADE		= 0x0028;
	int POPUP_TYPE_S_AI_TRADE_YESNO  = 0x0029;
	
	int POPUP_TYPE_NEWGAME_WANNING  = 0x002E;
	int POPUP_TYPE_CONNECT_FAIL     = 0x002D;
	int POPUP_TYPE_GAME_HELP        = 0x002F;
	int POPUP_TYPE_MENU_QUIT        = 0x0030;
	int POPUP_TYPE_MENU_MOREGAMES   = 0x0031;
	
	int POPUP_TYPE_GO_TO_MAINMENU   = 0x0033;
	int POPUP_TYPE_DEMO_INTRO		 = 0x0034;
	int POPUP_TYPE_DEMO_BLOCK		 = 0x0035;
	int POPUP_TYPE_DEMO_END		     = 0x0036;
	int POPUP_TYPE_DEMO_EXIT 		 = 0x0037;
	
	
	/**
	 * Each flag is a single bit: MESSAGE 0x0010, OK 0x0020, HORI_SEL 0x0040, VERT_SEL 0x0080,
	 * CLR_WHITE 0x0100, CLR_BLUE 0x0200, CLR_RED 0x0400, TAIL 0x1000, WARNING 0x2000 and WIDE
	 * 0x4000. For a composite type, type & flag != 0 shows whether that flag is set.
	 */
	int POPUP_FLAG_TAIL           = 0x1000;
	int POPUP_FLAG_WIDE			 = 0x4000;
	
	int POPUP_FLAG_WARNING     	  = 0x2000;    
	int POPUP_FLAG_OK      		 = 0x0020;    
	int POPUP_FLAG_MESSAGE   		 = 0x0010;    
	int POPUP_FLAG_CLR_RED 		 = 0x0400;
	int POPUP_FLAG_CLR_BLUE 		 = 0x0200;
	int POPUP_FLAG_CLR_WHITE 		 = 0x0100;
	int POPUP_FLAG_VERT_SEL   	  = 0x0080;
	int POPUP_FLAG_HORI_SEL    	  = 0x0040;
	

	int POPUP_SELECT_BOX_WIDTH 	  = 45;
	int POPUP_SELECT_BOX_HEIGHT 	  = 15;
	
	/**
	 * Popup widths: icon 105, message 97, inner message 90, wide inner message 94. The wide form
	 * is 4 more than POPUP_POPUP_MESSAGE_WIDTH.
	 */
	int POPUP_ICON_POPUP_WIDTH	  = 105;
	int POPUP_MESSAGE_POPUP_WIDTH		= 97;
	int POPUP_POPUP_MESSAGE_WIDTH		= 90;
	int POPUP_POPUP_WIDE_MESSAGE_WIDTH= 94;

	
	int POPUP_WINDOW_ICON_OFFSET_X	   = 4;
	int POPUP_WINDOW_ICON_OFFSET_Y	   = 6;
	
	
	int POPUP_WINDOW_TEXT_GAP		   = 5;
	int POPUP_WINDOW_OK_BTN_GAP		   = 3;
	int POPUP_WINDOW_SELBTN_GAP		   = 4;
	int POPUP_WINDOW_BTN_ALL_HORI_GAP  = 8;
	int POPUP_VERT_BOXES_GAP		   = 3;
	
	int POPUP_OK_BOX_WIDTH      	   = 17;
	int POPUP_OK_BOX_HEIGHT   		   = 9;
	int POPUP_OK_BOX_IMG_OFFSET_X 	   = 4;
	int POPUP_OK_BOX_IMG_OFFSET_Y 	   = 2;
	int POPUP_OK_BOX_SIDEBAR_HEIGHT	   = 5;
	int POPUP_OK_BOX_SIDEBAR_OFFSET_Y = 2;
	int POPUP_OK_BOX_SIDEBAR_GAP 	   = 1;
	int POPUP_OK_BOX_ALL_HORI_GAP 	   = 4;
	
	int POPUP_BTN_STRING_OFFSET_X   = 4;
	int POPUP_BTN_STRING_OFFSET_Y   = 4;

	
	int DPL_VIEW_SIZE	= 6; //페넌트 레이스상 플레이어 보는 갯수(위/아래 한줄 포함)
	int DPR_VIEW_SIZE	= 5;
	int DRP_LIST_SIZE   = 10;
	int DRP_LIST_VIEW_SIZE   = 5;
	int ITEMSHOP_VIEW_SIZE = 3;
	/**
	 * Derived as 3 - 1 = 2, the last visible row index when rows count from 0.
	 */
	int ITEMSHOP_VIEW_SIZE_1 = ITEMSHOP_VIEW_SIZE - 1;
	
	/*----------------------------------------------------------------
	 * File Frame idx.
	 *----------------------------------------------------------------*/
	int FRAME_MENU			              = 0;		// 메인 메뉴 타이틀
	/**
	 * Frame values repeat across groups. FRAME_MENU and FRAME_GAME_DUEUP are both 0, and
	 * FRAME_GAME_PLAYER_INFO_P and FRAME_HR_EFFECT1 are both 3, so a FRAME_ number alone does not
	 * single out one frame.
	 */
	int FRAME_MENU_PLAY			          = 7;		// 메인 메뉴 플레이
	int FRAME_MENU_CONTINUE		          = 12;		// 메인 메뉴 컨티뉴
	int FRAME_GAME_SCORE	              = 1;		// 게임 - 스코어보드
	int FRAME_GAME_PLAYER_INFO_B	      = 2;		// 게임 - 플레이어 정보 - 타자
	int FRAME_GAME_PLAYER_INFO_P	      = 3;		// 게임 - 플레이어 정보 - 투수
	int FRAME_EEECT_DEAD			      = 5;		// 홈런 이펙트 - 불독
	int FRAME_HR_EFFECT1			      = 3;		// 홈런 이펙트 - 이펙트1
	int FRAME_HR_EFFECT2			      = 4;		// 홈런 이펙트 - 이펙트2
	int FRAME_GAME_DECISION_L			  = 12;
	int FRAME_GAME_DECISION_R			  = 4;
	int FRAME_GAME_MENU			          = 11;		// 게임 메뉴	
	int FRAME_EEECT_PITCH_ERROR		      = 9;		// 피칭 에러 - 피칭 에러 이펙트
	int FRAME_EEECT_SWEAT			      = 7;		// 피칭 에러 - 땀
	int FRAME_GAME_CHANGE_SELECT_B	      = 8;		// 게임 교체 - 타자 선택
	int FRAME_GAME_CHANGE_SELECT_P	      = 9;		// 게임 교체 - 투수 선택
	int FRAME_GAME_CHANGE_SUPER		      = 10;		// 게임 교체 - 슈퍼끼리교체
	int FRAME_GAME_DUEUP			      = 0;		// 게임 시작 - Due Up
	int FRAME_GAME_BALL_INFO4		      = 6;		// 게임 - 기압 정보(피칭)
	int FRAME_GAME_BALL_INFO5		      = 5;		// 게임 - 기압 정보(피칭)
	int FRAME_PENNANT_RANK			      = 22;		// 페넌트 레이스 - 등수 결과
	int FRAME_PENNANT_RACE			      = 21;		// 페넌트 레이스 - 페넌트 제목 결과	
	int FRAME_MENU_CONTINUE_NEW           = 125;	// 메인 메뉴 컨티뉴 = 신규추가
	/**
	 * Derived as FRAME_MENU_CONTINUE_NEW + 3 = 125 + 3 = 128.
	 */
	int FRAME_MENU_CONTINUE_NEW_SEL       = FRAME_MENU_CONTINUE_NEW + 3;	// 메인 메뉴 컨티뉴 = 신규추가 세이브 선택
	
	/**
	 * Help frames are not consecutive: pages 0 to 3 are 37 to 40, while pages 4, 5 and 6 are 25,
	 * 24 and 29.
	 */
	int FRAME_HELP_0	= 37; // 도움말
	int FRAME_HELP_1	= 38; // 도움말
	int FRAME_HELP_2	= 39; // 도움말
	int FRAME_HELP_3	= 40; // 도움말
	int FRAME_HELP_4	= 25; // 도움말
	int FRAME_HELP_5	= 24; // 도움말
	int FRAME_HELP_6	= 29; // 도움말
	
	
	/**
	 * FRAME_OPTION_1 is FRAME_OPTION_0 + 1 = 27.
	 */
	int FRAME_OPTION_0	= 26; // 옵션
	int FRAME_OPTION_1	= FRAME_OPTION_0 + 1; // 옵션
	
	int FRAME_PLAYER_LIST		= 28;//플레이어 리스트

	int FRAME_GAME_MENU_SELECT	= 20;			// 게임-메뉴의 bm
	int FRAME_ETC_SELECT	        	= 19;
	int FRAME_GAME_RAISE_INTRO_BOX	= 21;		// 게임시작 전 박스

	
	//post season draw idx.
	int FRAME_POST_LIST	        		= 23;			// post season result frame
	int FRAME_TEAM_SELECT_0	        	= 15;			// 팀선택 배경
	int FRAME_TEAM_SELECT_1	        	= 16;			// 팀선택 목록
	int FRAME_SPLAYER_SELECT	        = 20;			// 특수 투수 선택
	
	int FRAME_POST_SELECT_0	        	= 17;
	int FRAME_POST_SELECT_1	        	= 18;
	
	int FRAME_RANKING	        	    = 83;			// 신규랭킹
	
	
	
	int FRAME_GAME_BALL_NO2		     =13;			//난이도 2LV끝
	int FRAME_GAME_BALL_NO4		     =14;			//난이도 4LV끝
	int FRAME_GAME_BALL_NO5		     =15;			//난이도 5LV끝	
	int FRAME_GAME_BALL_NO6	          =16;			//난이도 6LV끝
	int FRAME_GAME_BALL_NO8		     =17;			//난이도 8LV끝
	

	int FRAME_GAME_CHANGE_INFO_BACK      =7 ;		//돌아가기 개별
	int FRAME_GAME_CHANGE_INFO_B	     =18 ;		//타자 개별
	int FRAME_GAME_CHANGE_INFO_P	     =19 ;		//투수 개별
	
	//공통 메뉴	
	int FRAME_SEASON_MENU0       = 108;
	int FRAME_SEASON_MAIN       = 107;

	int FRAME_RAISE_BACK        = 42;
	int FRAME_RAISE_MENU1        = 43;
	int FRAME_RAISE_MENU2        = 44;
	int FRAME_RAISE_TITLE0        = 45;
	
	/**
	 * Raise frame values: INPUT 41, BACK 42, MENU1 43, MENU2 44, TITLE0 45, INFO1 to INFO3 52 to
	 * 54, TRANIG 55 and EVENT 59.
	 */
	int FRAME_RAISE_TRANIG        = 55;
	int FRAME_RAISE_INFO1		  = 52;
	int FRAME_RAISE_INFO2		  = 53;
	int FRAME_RAISE_INFO3		  = 54;
	int FRAME_RAISE_INPUT		  = 41;
	
	int FRAME_RAISE_EVENT		  = 59;
	/**
	 * FRAME_RAISE_EV_D0 to FRAME_RAISE_EV_S2 hold 152 to 168, the same numbers as
	 * GTF_MN_RAISE_EV_D0 to GTF_MN_RAISE_EV_S2. They are separate literals, so changing one set
	 * does not change the other.
	 */
	int FRAME_RAISE_EV_D0		  = 152;
	int FRAME_RAISE_EV_D1		  = 153;
	int FRAME_RAISE_EV_D2		  = 154;
	int FRAME_RAISE_EV_D3		  = 155;
	int FRAME_RAISE_EV_D4		  = 156;
	int FRAME_RAISE_EV_I0		  = 157;
	int FRAME_RAISE_EV_I1		  = 158;
	int FRAME_RAISE_EV_I2		  = 159;
	int FRAME_RAISE_EV_I3		  = 160;
	int FRAME_RAISE_EV_C0		  = 161;
	int FRAME_RAISE_EV_C1		  = 162;
	int FRAME_RAISE_EV_C2		  = 163;
	int FRAME_RAISE_EV_C3		  = 164;
	int FRAME_RAISE_EV_C4		  = 165;
	int FRAME_RAISE_EV_S0		  = 166;
	int FRAME_RAISE_EV_S1		  = 167;
	int FRAME_RAISE_EV_S2		  = 168;
	
	//@ 좌표 및 Window 사용하는 Constant
	int MAP_SI_HELP_STR[] = new int[]{20, 56};
	/**
	 * Each MAP_SI_HELP_ pair holds the values of two SI_MN_HELP_ constants. STR 20 and 56 are
	 * SI_MN_HELP_BAT and SI_MN_HELP_DEF, SUB 80 and 82 are SI_MN_HELP_BAT_SUB and
	 * SI_MN_HELP_DEF_SUB, and BTN 30 and 64 are SI_MN_HELP_BAT_BTN and SI_MN_HELP_DEF_BTN.
	 */
	int MAP_SI_HELP_SUB[] = new int[]{80, 82};
	int MAP_SI_HELP_BTN[] = new int[]{30, 64};
	
	int DMT_IMG_LEFT_SPACE		= 15;
	int DMT_IMG_TOP_SPACE		= 6;
	
	// New Window
	int DOM_RESET_SZ_COLUMN = 2;
	/**
	 * Derived as DOM_RESET_SZ_COLUMN + 1 = 2 + 1 = 3, one column more than the reset layout.
	 */
	int DOM_SZ_COLUMN = DOM_RESET_SZ_COLUMN + 1;
	
	/**
	 * Length of the shared MENU_UI_DATA array. Taken in graphic-type order, the FDATA_ values in
	 * this interface never decrease and top out at 726 (FDATA_RS_SEASON_BG_FDATA), which is below
	 * 729.
	 */
	int MENU_UI_DATA_LEN = 729;
	/**
	 * One zero-filled array of 729 bytes, created when the interface is initialized. The reference
	 * is final but the bytes are writable, and the same array is seen by every user.
	 */
	byte MENU_UI_DATA[] = new byte[MENU_UI_DATA_LEN];
	
	/**
	 * RA_ codes run from 3 to 13 with no gaps: events DATE 3, INTERVIEW 4, CF 5 and SERVICE 6,
	 * then training from CONTROL 7 to END 13. Each code is derived from the first value of its
	 * group.
	 */
	int RA_EVT_DATE = 3;
	int RA_EVT_INTERVIEW = RA_EVT_DATE + 1;
	int RA_EVT_CF = RA_EVT_DATE + 2;
	int RA_EVT_SERVICE = RA_EVT_DATE + 3;
	
	int RA_TRAIN_CONTROL = 7;
	int RA_TRAIN_SPEED = RA_TRAIN_CONTROL + 1;
	int RA_TRAIN_BODY = RA_TRAIN_CONTROL + 2;
	int RA_TRAIN_BAT = RA_TRAIN_CONTROL + 3;
	int RA_TRAIN_HOMERUN = RA_TRAIN_CONTROL + 4;
	int RA_TRAIN_RUN = RA_TRAIN_CONTROL + 5;
	/**
	 * Derived as 7 + 6 = 13, one past RA_TRAIN_RUN (12).
	 */
	int RA_TRAIN_END = RA_TRAIN_CONTROL + 6;
	
	int DMHP_MAP_PAGE_FDATA[] = new int[]{85, 131};

	int FRM_SIZE_SEASON_EVENT_ANIMATION = 30;
	int FRM_SIZE_RAISE_EVENT_ANIMATION = 30;
	
	int DHCR_ANI_WIN_DELTA_X = -52;
	int DHCR_ANI_WIN_DELTA_Y = 64;
	
	int POPUP_ICON_TEXT_GAP 	= 7;
	
	int DMT_BAR_ROUND_WIDTH = 4;
	
	/**
	 * Derived as 6 + 1 = 7, one more than DRAM_MENU_ICON_VIEW_SIZE (6).
	 */
	int DRAM_MENU_ICON_NUM = 6 + 1;
	
	int DRAM_MENU_ICON_VIEW_SIZE = 6;

	int FDATA_MN_SS_VS_RIVAL = 219;
	
	int F_DATA_ETC_SELECT	= 4;
	int F_DATA_RAISE_TITLE0	        = 203;
	int F_DATA_PLAYER_LIST		= 79;
	int F_DATA_RAISE_INFO1	= 217;
	
	/*----------------------------------------------------------------
	 * Animation
	 *----------------------------------------------------------------*/
	int ANI_EFFECT_HOMERUN = 70;
	/**
	 * Animation ids 0 to 27 are each used once: training 0 to 5, events 6 to 13, endings 14 to 16
	 * and 19, moves 17 and 18, negotiation 20 and 21, and result faces 22 to 27.
	 * ANI_EFFECT_HOMERUN, at 70, stands apart.
	 */
	int ANI_ENDING_GLORY = 16;
	int ANI_ENDING_HOME = 14;
	int ANI_ENDING_MANAGER = 15;
	int ANI_ENDING_MANAGER_DPAL = 19;
	int ANI_EVENT_BEER = 11;
	int ANI_EVENT_CF = 9;
	int ANI_EVENT_DATE_F = 7;
	int ANI_EVENT_DATE_S = 6;
	int ANI_EVENT_GAME = 13;
	int ANI_EVENT_INTERVIEW = 8;
	int ANI_EVENT_MEETING = 12;
	int ANI_EVENT_SERVICE = 10;
	int ANI_RAISE_MOVE = 17;
	int ANI_RAISE_NEGO = 20;
	int ANI_RAISE_NEGO_DPAL = 21;
	int ANI_RAISE_RS_DPAL_BAD = 27;
	int ANI_RAISE_RS_DPAL_GOOD = 25;
	int ANI_RAISE_RS_DPAL_NORMAL = 26;
	int ANI_RAISE_RS_KIM_BAD = 24;
	int ANI_RAISE_RS_KIM_GOOD = 22;
	int ANI_RAISE_RS_KIM_NORMAL = 23;
	int ANI_SEASON_MOVE = 18;
	int ANI_TRANING_CTR = 4;
	int ANI_TRANING_HIT = 0;
	int ANI_TRANING_HP = 5;
	int ANI_TRANING_POW = 1;
	int ANI_TRANING_RUN = 2;
	int ANI_TRANING_SPD = 3;
	byte[] ANI_VIEW_WINDOW = new byte[]{89, 45, 53, 33};
	byte[] MAIN_VIEW_WINDOW = new byte[]{37, 47, 100, 39};
	
	int ANY_KEY_Y = 160;
	/**
	 * -999 for an undefined key, a separate value from GVKEY_null (-9999).
	 */
	int AVK_UNDEFINED = -999;
	int BACK_555 = 0;
	int FRONT_555 = 1;
	int BATTER = 1;
	int BATTER_STANDARD_PAL_INDEX = 7;
	int COM = 1;
	int COMMENT_HEART_H = 29;
	int COMMENT_HEART_W = 39;
	int DAY = 0;
	int EVENING = 1;
	int GMT = 16;
	int RENTEVO_LOGO = 2;
	int RENTEVO_URL = 3;
	int HELP_TEXT_MAX = 32;
	int LIST_VIEW_SLOT = 4;
	int RANKING_LIST_NB = 10;
	int RANKING_VIEW_SLOT = 5;
	int SPLAYER_VIEW_SLOT = 3;
	int DEFAULT_STREAM_MOVE_UNIT = 2;
	int LOGO_BIG = 9;
	int LOGO_SMALL = 0;
	byte STOP = 0;
	byte UNLIMITED = 96;
	
	/**
	 * Decision images 57 to 63 are consecutive: STRIKE 57, BALL 58, 4BALL 59, DEADBALL 60, FOUL
	 * 61, OUT 62, SAFE 63.
	 */
	int DECISION_4BALL = 59;
	int DECISION_BALL = 58;
	int DECISION_DEADBALL = 60;
	int DECISION_FOUL = 61;
	int DECISION_OUT = 62;
	int DECISION_SAFE = 63;
	int DECISION_STRIKE = 57;
	
	/*----------------------------------------------------------------
	 * 화면 좌표
	 *----------------------------------------------------------------*/
	int DEG_OFFSET_X = 77;
	int DEG_OFFSET_Y = 76;
	int DEMO_END_HEIGHT = 160;
	int DEMO_END_LINES = 17;
	int DEMO_END_WIDTH = 160;
	/**
	 * Background box heights double at each step: 4, 8, 16.
	 */
	int DGR_BG_BOX1_HEIGHT = 4;
	int DGR_BG_BOX2_HEIGHT = 8;
	int DGR_BG_BOX3_HEIGHT = 16;
	int DGR_CHEERGIRL_OFFSET_X1 = 61;
	int DGR_CHEERGIRL_OFFSET_X2 = 27;
	int DGR_CHEERGIRL_OFFSET_Y1 = 77;
	int DGR_CHEERGIRL_OFFSET_Y2 = 57;
	int DGR_SCORE_GAP = 1;
	int DGR_SCORE_UNIT_OFFSET = 6;
	int DGR_SCORE_X1 = 44;
	int DGR_SCORE_X2 = 121;
	int DGR_SCORE_Y = 138;
	int DHANI_BATTER_OFFSET_X = 86;
	int DHANI_BATTER_OFFSET_X2 = 146;
	int DHANI_BATTER_OFFSET_Y = 99;
	int DHANI_KM_OFFSET_X = 23;
	int DHANI_KM_OFFSET_Y = 2;
	int DHANI_PITCHER_OFFSET_X = 102;
	int DHANI_PITCHER_OFFSET_Y = 69;
	int DHANI_RUNNER_OFFSET_X = 115;
	int DHANI_RUNNER_OFFSET_Y = 64;
	int DHCM_ICON_MOVE_UNIT = 24;
	int DHCM_ICON_OFFSET_X = 16;
	int DHCM_ICON_OFFSET_Y = 133;
	int DHCR_HEART_HEIGHT = 27;
	int DHCR_HEART_OFFSET_X = 99;
	int DHCR_HEART_OFFSET_Y = 115;
	int DHCR_HEART_WIDTH = 37;
	int DHCR_MSG_OFFSET_X = 15;
	int DHCR_MSG_OFFSTE_Y = 41;
	int DHCR_MSG_WIDTH = 130;
	int DHCR_TABLE_OFFSET_X = 31;
	int DHCR_TABLE_OFFSET_Y = 146;
	int DHCS_BATTER_OFFSET_Y = 121;
	int DHCS_PITCHER_OFFSET_X = 40;
	int DHCS_PITCHER_OFFSET_Y = 100;
	int DHCV_BATTER_OFFSET_Y = 125;
	/**
	 * The three power gauge rows share x 133 and step 14 in y: 87, 101, 115.
	 */
	int DPIW_POWER_GAGE_X1 = 133;
	int DPIW_POWER_GAGE_X2 = 133;
	int DPIW_POWER_GAGE_X3 = 133;
	int DPIW_POWER_GAGE_Y1 = 87;
	int DPIW_POWER_GAGE_Y2 = 101;
	int DPIW_POWER_GAGE_Y3 = 115;
	int DRAM_INFO_TBL_MORALE_X = 100;
	int DRAM_INFO_TBL_NUM_WIDTH = 4;
	int DRAM_INFO_TBL_POPULAR_X = 18;
	int DRY_IMG_RIGHT_GAP = 8;
	int DRY_NUM_RIGHT_GAP = 16;
	int DRY_OFFSET_Y = 4;
	int DSAP_LIST_VIEW_SIZE = 3;
	int DSG_GROUND_NUM = 4;
	/**
	 * 32768 is 2 to the 15th, one more than the largest short value (32767).
	 */
	int DSM_AUTO_CENTER = 32768;
	int DSM_BALL_FRM_SPACE = 1;
	int DSM_BALL_IMG_SPACE = 1;
	int DSM_FOCUS_IMG_OFFSET_Y = -1;
	int DSM_FRAME_THICK = 5;
	int DSM_LINEBOX_BALL_SPACE = 1;
	int DSM_LINE_SPACE = 2;
	int DSM_SIDE_SPACE = 2;
	int DSM_UNDER_SPACE = 4;
	int DSM_UPPER_SPACE = 4;
	int DSSM_INFO_TBL_GAP_UK_CHON = 11;
	int DSSM_INFO_TBL_MONEY_X = 62;
	int DSSM_INFO_TBL_MORALE_X = 95;
	int DSSM_INFO_TBL_NUM_WIDTH = 4;
	int DSSM_INFO_TBL_OFFSET_X = 31;
	int DSSM_INFO_TBL_OFFSET_Y = 87;
	int DSSM_INFO_TBL_POPULAR_X = 23;
	int DSSM_INFO_TBL_STR_OFFSET_Y = 15;
	int DSSM_MEU_ICON_NUM = 6;
	int DSSP_POPUP_RA_EVT_X = 88;
	int DSSP_POPUP_RA_EVT_Y = 57;
	int DSSP_POPUP_RA_SHOP_X = 64;
	int DSSP_POPUP_RA_SHOP_Y = 93;
	int DSSP_POPUP_RA_TRAIN_X = 40;
	int DSSP_POPUP_RA_TRAIN_Y = 75;
	int DSSP_POPUP_SS_EVT_X = 64;
	int DSSP_POPUP_SS_EVT_Y = 75;
	int DSSP_POPUP_SS_VIEW_STATE_X = 16;
	int DSSP_POPUP_SS_VIEW_STATE_Y = 93;
	int DTSM_BATTER_OFFSET_Y = 14;
	int DTSM_BATTLE_ANI_MOVE_SIZE = 53;
	int DTSM_BG_CIRCLE_RADIUS = 40;
	int DTSM_BG_CIRCLE_THICK = 4;
	int DTSM_CIRCLE_CENTER_X = 88;
	int DTSM_CIRCLE_CENTER_Y = 102;
	int DTSM_CIRCLE_OVERLAP_SPACE = 5;
	int DTSM_CIRCLE_RADIUS = 18;
	int DTSM_FOCUS_CIRCLE_RADIUS = 22;
	int DTSM_MOVE_ELASTIC = 50;
	int DTSM_RIVAL_ANI_MOVE_SIZE = 59;
	int DTSM_RIVAL_OFFSET_Y = 14;
	int DTSM_TM_IMG_A_OFFSET_X = -23;
	int DTSM_TM_IMG_A_OFFSET_Y = -18;
	int DTSM_TM_IMG_B_OFFSET_X = 5;
	int DTSM_TM_IMG_B_OFFSET_Y = -18;
	int EHCS_SHOP_VIEW_SIZE = 3;
	
	/*----------------------------------------------------------------
	 * FDATA
	 *----------------------------------------------------------------*/
	int FDATA_GROUND_BOTTOM01 = 697;
	/**
	 * Pairing each FDATA_ name with the GTF_ constant of the same suffix and sorting by GTF value
	 * gives a sequence that never decreases. It runs from 0 for the title animations through 49,
	 * 51, 55 for GTF 21 to 23, on to 394 for GTF_GU_GAME_DUEUP (220) and 726 at 244. Runs of equal
	 * values are common, for example 56 for GTF 24 to 30.
	 */
	int FDATA_GROUND_BOTTOM02 = 702;
	int FDATA_GROUND_BOTTOM03 = 707;
	int FDATA_GROUND_BOTTOM04 = 712;
	int FDATA_GU_GAME_BALL_INFO4 = 440;
	int FDATA_GU_GAME_BALL_INFO5 = 436;
	int FDATA_GU_GAME_CHANGE_BACK = 443;
	int FDATA_GU_GAME_CHANGE_INFO = 464;
	int FDATA_GU_GAME_CHANGE_SELECT = 448;
	int FDATA_GU_GAME_CHANGE_SUPER = 454;
	int FDATA_GU_GAME_DECISION = 432;
	int FDATA_GU_GAME_DUEUP = 394;
	int FDATA_GU_GAME_MENU = 456;
	int FDATA_GU_GAME_MENU_SEL = 470;
	int FDATA_GU_GAME_PLAYER_INFO = 424;
	int FDATA_GU_GAME_SCORE = 407;
	int FDATA_GU_GROUND_0 = 472;
	int FDATA_MN_CREATOR_BG = 169;
	int FDATA_MN_CREATOR_STR_AREA = 184;
	int FDATA_MN_ENDING_BG = 391;
	int FDATA_MN_ENDING_BG_STR_AREA = 394;
	int FDATA_MN_GRANK_BG = 239;
	int FDATA_MN_GRANK_CHANNEL = 242;
	int FDATA_MN_GRANK_STR_AREA = 242;
	int FDATA_MN_GSLT_ACE_BAT_ARR_DOWN = 66;
	int FDATA_MN_GSLT_ACE_BAT_ARR_UP = 66;
	int FDATA_MN_GSLT_ACE_BAT_BOX = 66;
	int FDATA_MN_GSLT_ACE_BAT_INFO_AREA = 66;
	int FDATA_MN_GSLT_ACE_BAT_NAME_AREA = 66;
	int FDATA_MN_GSLT_ACE_BG = 56;
	int FDATA_MN_GSLT_ACE_PIT_ARR_DOWN = 66;
	int FDATA_MN_GSLT_ACE_PIT_ARR_UP = 66;
	int FDATA_MN_GSLT_ACE_PIT_BOX = 60;
	int FDATA_MN_GSLT_ACE_PIT_INFO_AREA = 66;
	int FDATA_MN_GSLT_ACE_PIT_NAME_AREA = 66;
	int FDATA_MN_GSLT_ENTRY_BALL = 85;
	int FDATA_MN_GSLT_ENTRY_BAT_BALL = 85;
	int FDATA_MN_GSLT_ENTRY_BG = 66;
	int FDATA_MN_GSLT_ENTRY_BOX_AREA = 72;
	int FDATA_MN_GSLT_ENTRY_INFO_AREA = 85;
	int FDATA_MN_GSLT_ENTRY_NAME_AREA = 85;
	int FDATA_MN_GSLT_ENTRY_POSI_AREA = 85;
	int FDATA_MN_GSLT_GROUND_BG = 49;
	int FDATA_MN_GSLT_GROUND_ICON2 = 56;
	int FDATA_MN_GSLT_GROUND_ICON3 = 56;
	int FDATA_MN_GSLT_GROUND_ICON4 = 56;
	int FDATA_MN_GSLT_GROUND_ICON_BG = 55;
	int FDATA_MN_GSLT_GROUND_RIVAL = 56;
	int FDATA_MN_GSLT_GROUND_STREAM_AREA = 56;
	int FDATA_MN_GSLT_GROUND_TEAM_AREA = 56;
	int FDATA_MN_GSLT_GROUND_TEAM_BG = 51;
	int FDATA_MN_GSLT_TS_PLAYER = 0;
	int FDATA_MN_GSLT_TS_PLAYERCOM = 0;
	int FDATA_MN_GSLT_TS_VS = 0;
	int FDATA_MN_HELP_BAT_BG = 85;
	int FDATA_MN_HELP_BAT_BTN_AREA = 131;
	int FDATA_MN_HELP_BAT_STR_AREA = 131;
	int FDATA_MN_HELP_BAT_SUB_AREA = 131;
	int FDATA_MN_HELP_DEF_BG = 131;
	int FDATA_MN_HELP_DEF_BTN_AREA = 160;
	int FDATA_MN_HELP_DEF_STR_AREA = 160;
	int FDATA_MN_HELP_DEF_SUB_AREA = 160;
	int FDATA_MN_HELP_MULTILINE_BG = 160;
	int FDATA_MN_HELP_MULTILINE_SUB = 161;
	int FDATA_MN_OPTION = 0;
	int FDATA_MN_OPTION_BTN_BACK = 27;
	int FDATA_MN_OPTION_DIFF = 30;
	int FDATA_MN_OPTION_IMG = 39;
	int FDATA_MN_OPTION_SND = 39;
	int FDATA_MN_OPTION_SPD_STR = 39;
	int FDATA_MN_OPTION_SPEED = 39;
	int FDATA_MN_OPTION_STRING = 39;
	int FDATA_MN_OPTION_VIB = 39;
	int FDATA_MN_OPT_RESET_BG = 39;
	int FDATA_MN_OPT_RESET_STR = 49;
	int FDATA_MN_PNT_RANK_BG = 193;
	int FDATA_MN_PNT_RANK_FILED_AREA = 209;
	int FDATA_MN_PNT_RANK_NAME_AREA = 209;
	int FDATA_MN_PNT_RANK_NUM_AREA = 209;
	int FDATA_MN_PNT_RANK_TEAM_BOX = 199;
	int FDATA_MN_PNT_RANK_WL_AREA = 209;
	int FDATA_MN_POST_MATCH_LIST_1 = 192;
	int FDATA_MN_POST_MATCH_LIST_2 = 193;
	int FDATA_MN_POST_MATCH_LIST_3 = 193;
	int FDATA_MN_POST_MATCH_LIST_4 = 193;
	int FDATA_MN_POST_MATCH_LIST_BG = 184;
	int FDATA_MN_POST_MATCH_LIST_RANK = 193;
	int FDATA_MN_POST_MATCH_LIST_TM_ICON = 193;
	int FDATA_MN_POST_MATCH_X_1 = 193;
	int FDATA_MN_POST_MATCH_X_2 = 193;
	int FDATA_MN_POST_MATCH_X_3 = 193;
	int FDATA_MN_POST_MATCH_X_4 = 193;
	int FDATA_MN_QUEST_BG = 161;
	int FDATA_MN_QUEST_STR_AREA = 169;
	int FDATA_MN_RAISE_BACK = 242;
	int FDATA_MN_RAISE_BACK_IMG = 244;
	int FDATA_MN_RAISE_BATTER = 381;
	int FDATA_MN_RAISE_CONTRACT = 387;
	int FDATA_MN_RAISE_CONTRACT_STR_AREA = 391;
	int FDATA_MN_RAISE_END_GR0 = 327;
	int FDATA_MN_RAISE_END_H0 = 327;
	int FDATA_MN_RAISE_EV_C0 = 324;
	int FDATA_MN_RAISE_EV_C1 = 325;
	int FDATA_MN_RAISE_EV_C2 = 325;
	int FDATA_MN_RAISE_EV_C3 = 325;
	int FDATA_MN_RAISE_EV_C4 = 325;
	int FDATA_MN_RAISE_EV_D0 = 319;
	int FDATA_MN_RAISE_EV_D1 = 323;
	int FDATA_MN_RAISE_EV_D2 = 323;
	int FDATA_MN_RAISE_EV_D3 = 323;
	int FDATA_MN_RAISE_EV_D4 = 323;
	int FDATA_MN_RAISE_EV_I0 = 323;
	int FDATA_MN_RAISE_EV_I1 = 324;
	int FDATA_MN_RAISE_EV_I2 = 324;
	int FDATA_MN_RAISE_EV_I3 = 324;
	int FDATA_MN_RAISE_EV_S0 = 325;
	int FDATA_MN_RAISE_EV_S1 = 325;
	int FDATA_MN_RAISE_EV_S2 = 325;
	int FDATA_MN_RAISE_INFO2 = 262;
	int FDATA_MN_RAISE_INFO2_STR_AREA = 265;
	int FDATA_MN_RAISE_INFO3 = 265;
	int FDATA_MN_RAISE_INFO3_CATEGORY = 270;
	int FDATA_MN_RAISE_INFO3_INFO_AREA = 288;
	int FDATA_MN_RAISE_INFO3_NM_AREA = 288;
	int FDATA_MN_RAISE_INFO3_SLT_AREA = 274;
	int FDATA_MN_RAISE_INPUT_ARR1 = 288;
	int FDATA_MN_RAISE_INPUT_ARR2 = 288;
	int FDATA_MN_RAISE_ITEM_BAT_BG = 299;
	int FDATA_MN_RAISE_ITEM_BAT_FILED = 311;
	int FDATA_MN_RAISE_ITEM_BG = 288;
	int FDATA_MN_RAISE_ITEM_EVT_FILED = 311;
	int FDATA_MN_RAISE_ITEM_ICON_BG = 300;
	int FDATA_MN_RAISE_ITEM_INFO_AREA = 311;
	int FDATA_MN_RAISE_ITEM_LEFT_ARR = 306;
	int FDATA_MN_RAISE_ITEM_MONEY_AREA = 311;
	int FDATA_MN_RAISE_ITEM_NAME_AREA = 311;
	int FDATA_MN_RAISE_ITEM_PIT_BG = 300;
	int FDATA_MN_RAISE_ITEM_PIT_FILED = 306;
	int FDATA_MN_RAISE_ITEM_RIGHT_ARR = 306;
	int FDATA_MN_RAISE_ITEM_WEAR_AREA = 311;
	int FDATA_MN_RAISE_MENU1 = 245;
	int FDATA_MN_RAISE_MENU2 = 245;
	int FDATA_MN_RAISE_MOVE = 381;
	int FDATA_MN_RAISE_PITCHER = 381;
	int FDATA_MN_RAISE_REGIST_BG = 258;
	int FDATA_MN_RAISE_REGIST_CURSOR = 261;
	int FDATA_MN_RAISE_REGIST_IMG_AREA = 261;
	int FDATA_MN_RAISE_REGIST_NAME_AREA = 261;
	int FDATA_MN_RAISE_REGIST_STR_AREA = 261;
	int FDATA_MN_RAISE_RESULT = 383;
	int FDATA_MN_RAISE_RESULT_HEART = 387;
	int FDATA_MN_RAISE_RESULT_PLUS = 387;
	int FDATA_MN_RAISE_RS_BACK = 327;
	int FDATA_MN_RAISE_RS_DPAL_FROWN = 327;
	int FDATA_MN_RAISE_RS_DPAL_HAND = 327;
	int FDATA_MN_RAISE_RS_DPAL_NORMAL = 327;
	int FDATA_MN_RAISE_RS_DPAL_SMILE = 327;
	int FDATA_MN_RAISE_RS_EMOTICON = 327;
	int FDATA_MN_RAISE_RS_KIM_FROWN = 327;
	int FDATA_MN_RAISE_RS_KIM_HAND = 327;
	int FDATA_MN_RAISE_RS_KIM_NORMAL = 327;
	int FDATA_MN_RAISE_RS_KIM_SMILE = 327;
	int FDATA_MN_RAISE_TITLE0 = 245;
	int FDATA_MN_RAISE_TITLE1 = 245;
	int FDATA_MN_RAISE_TITLE2 = 245;
	int FDATA_MN_RAISE_TITLE3 = 245;
	int FDATA_MN_RAISE_TITLE4 = 245;
	int FDATA_MN_RAISE_TITLE5 = 245;
	int FDATA_MN_RAISE_TITLE6 = 245;
	int FDATA_MN_RAISE_TR1_0 = 311;
	int FDATA_MN_RAISE_TR1_1 = 311;
	int FDATA_MN_RAISE_TR1_2 = 311;
	int FDATA_MN_RAISE_TR1_3 = 311;
	int FDATA_MN_RAISE_TR1_4 = 311;
	int FDATA_MN_RAISE_TR1_5 = 311;
	int FDATA_MN_RAISE_TR1_6 = 311;
	int FDATA_MN_RAISE_TR1_7 = 311;
	int FDATA_MN_RAISE_TR2_0 = 311;
	int FDATA_MN_RAISE_TR2_1 = 311;
	int FDATA_MN_RAISE_TR2_2 = 311;
	int FDATA_MN_RAISE_TR2_3 = 311;
	int FDATA_MN_RAISE_TR2_4 = 311;
	int FDATA_MN_RAISE_TR_B0 = 311;
	int FDATA_MN_RAISE_TR_B1 = 313;
	int FDATA_MN_RAISE_TR_B2 = 315;
	int FDATA_MN_RAISE_TR_B3 = 317;
	int FDATA_MN_RAISE_VIEW_BAT_BG = 252;
	int FDATA_MN_RAISE_VIEW_BG = 245;
	int FDATA_MN_RAISE_VIEW_PIT_BG = 253;
	int FDATA_MN_RAISE_VIEW_STR_AREA = 258;
	int FDATA_MN_RAISE_VIEW_STR_BG = 254;
	int FDATA_MN_RAISE_VIEW_UNDER_STR_AREA = 252;
	int FDATA_MN_RANK_BG = 219;
	int FDATA_MN_RANK_DATA_AREA = 239;
	int FDATA_MN_RANK_DATA_F_AREA = 239;
	int FDATA_MN_RANK_DATA_NUM_AREA = 239;
	int FDATA_MN_RANK_MYRANK_AREA = 239;
	int FDATA_MN_SEASON_EV_B0 = 325;
	int FDATA_MN_SEASON_EV_B1 = 326;
	int FDATA_MN_SEASON_EV_B2 = 326;
	int FDATA_MN_SEASON_EV_BACK = 381;
	int FDATA_MN_SEASON_EV_G0 = 327;
	int FDATA_MN_SEASON_EV_G1 = 327;
	int FDATA_MN_SEASON_EV_G2 = 327;
	int FDATA_MN_SEASON_EV_G3 = 327;
	int FDATA_MN_SEASON_EV_G4 = 327;
	int FDATA_MN_SEASON_EV_M0 = 326;
	int FDATA_MN_SEASON_INFO_PLAYER_B = 341;
	int FDATA_MN_SEASON_INFO_PLAYER_B_AREA = 355;
	int FDATA_MN_SEASON_INFO_PLAYER_P = 355;
	int FDATA_MN_SEASON_INFO_PLAYER_P_AREA = 381;
	int FDATA_MN_SEASON_INFO_TEAM = 332;
	int FDATA_MN_SEASON_INFO_TEAM_DATA_AREA = 341;
	int FDATA_MN_SEASON_INFO_TEAM_LOGO_AREA = 341;
	int FDATA_MN_SEASON_INFO_TEAM_STR_AREA = 341;
	int FDATA_MN_SEASON_INFO_TEAM_TTL_AREA = 341;
	int FDATA_MN_SEASON_MAIN = 327;
	int FDATA_MN_SEASON_MAIN_IMG = 329;
	int FDATA_MN_SEASON_MENU0 = 330;
	int FDATA_MN_SEASON_MENU1 = 332;
	int FDATA_MN_SEASON_MENU2 = 332;
	int FDATA_MN_SEASON_MENU3 = 332;
	int FDATA_MN_SEASON_MENU4 = 332;
	int FDATA_MN_SEASON_MENU5 = 332;
	int FDATA_MN_SEASON_MOVE0 = 383;
	int FDATA_MN_SEASON_MOVE1 = 383;
	int FDATA_MN_SS_VS_BG = 209;
	int FDATA_MN_SS_VS_IMG_AREA = 219;
	int FDATA_MN_SS_VS_STR_AREA = 219;
	int FDATA_MN_TTL_ANI_1 = 0;
	int FDATA_MN_TTL_ANI_2 = 0;
	int FDATA_MN_TTL_ANI_3 = 0;
	int FDATA_MN_TTL_ANI_4 = 0;
	int FDATA_MN_TTL_ANI_5 = 0;
	int FDATA_MN_TTL_ANI_6 = 0;
	int FDATA_MN_TTL_ANI_START = 0;
	/**
	 * The last three FDATA_ values, 717, 722 and 726, pair with GTF 242 to 244 and are the highest
	 * in the sequence.
	 */
	int FDATA_RS_BG_FDATA = 717;
	int FDATA_RS_NORMAL_BG_FDATA = 722;
	int FDATA_RS_SEASON_BG_FDATA = 726;
	
	/*----------------------------------------------------------------
	 * File Frame idx. (추가)
	 *----------------------------------------------------------------*/
	int FRAME_BALL_HIT = 9;
	/**
	 * The frame values for END_H0 (178), END_GR0 (189), MOVE (210), RESULT (213), CONTRACT (216)
	 * and the training frames (135 to 151) equal the GTF_MN_RAISE_ constants of the same suffix,
	 * as separate literals.
	 */
	int FRAME_HELP_BACK = 56;
	int FRAME_RAISE_BATTER = 126;
	int FRAME_RAISE_CONTRACT = 216;
	int FRAME_RAISE_END_GR0 = 189;
	int FRAME_RAISE_END_H0 = 178;
	int FRAME_RAISE_ITEM1 = 56;
	int FRAME_RAISE_ITEM2 = 57;
	int FRAME_RAISE_ITEM3 = 58;
	int FRAME_RAISE_MOVE = 210;
	int FRAME_RAISE_PITCHER = 127;
	int FRAME_RAISE_RESULT = 213;
	/**
	 * FRAME_RAISE_TR1_n is 135 + n for n 0 to 7, TR2_n is 143 + n and TR_Bn is 148 + n.
	 */
	int FRAME_RAISE_TR1_0 = 135;
	int FRAME_RAISE_TR1_1 = 136;
	int FRAME_RAISE_TR1_2 = 137;
	int FRAME_RAISE_TR1_3 = 138;
	int FRAME_RAISE_TR1_4 = 139;
	int FRAME_RAISE_TR1_5 = 140;
	int FRAME_RAISE_TR1_6 = 141;
	int FRAME_RAISE_TR1_7 = 142;
	int FRAME_RAISE_TR2_0 = 143;
	int FRAME_RAISE_TR2_1 = 144;
	int FRAME_RAISE_TR2_2 = 145;
	int FRAME_RAISE_TR2_3 = 146;
	int FRAME_RAISE_TR2_4 = 147;
	int FRAME_RAISE_TR_B0 = 148;
	int FRAME_RAISE_TR_B1 = 149;
	int FRAME_RAISE_TR_B2 = 150;
	int FRAME_RAISE_TR_B3 = 151;
	/**
	 * Season event frames 169 to 177 equal the GTF_MN_SEASON_EV_ values of the same suffix.
	 * FRAME_SEASON_EV_BACK holds 169, the same as FRAME_SEASON_EV_B0.
	 */
	int FRAME_SEASON_EV_B0 = 169;
	int FRAME_SEASON_EV_B1 = 170;
	int FRAME_SEASON_EV_B2 = 171;
	int FRAME_SEASON_EV_BACK = 169;
	int FRAME_SEASON_EV_G0 = 173;
	int FRAME_SEASON_EV_G1 = 174;
	int FRAME_SEASON_EV_G2 = 175;
	int FRAME_SEASON_EV_G3 = 176;
	int FRAME_SEASON_EV_G4 = 177;
	int FRAME_SEASON_EV_M0 = 172;
	/**
	 * Season list and info frames 114 to 118 and trade frames 119 to 124 form one run from 114 to
	 * 124. The run continues with FRAME_MENU_CONTINUE_NEW 125, FRAME_RAISE_BATTER 126,
	 * FRAME_RAISE_PITCHER 127 and FRAME_MENU_CONTINUE_NEW_SEL 128.
	 */
	int FRAME_SEASON_INFO_PLAYER_B = 117;
	int FRAME_SEASON_INFO_PLAYER_P = 118;
	int FRAME_SEASON_INFO_TEAM = 115;
	int FRAME_SEASON_LIST_PLAYER = 116;
	int FRAME_SEASON_LIST_TEAM = 114;
	int FRAME_SEASON_MOVE0 = 211;
	int FRAME_SEASON_MOVE1 = 212;
	int FRAME_SEASON_TRAD_CONFORM0 = 119;
	int FRAME_SEASON_TRAD_CONFORM1 = 120;
	int FRAME_SEASON_TRAD_CONFORM2 = 121;
	int FRAME_SEASON_TRAD_PLAYER = 124;
	int FRAME_SEASON_TRAD_TEAM = 123;
	int FRAME_SEASON_TRAD_WARNING = 122;
	
	/*----------------------------------------------------------------
	 * File Data (추가)
	 *----------------------------------------------------------------*/
	int F_DATA_GAME_BALL_INFO4 = 440;
	/**
	 * The F_DATA_GAME_ values repeat the FDATA_GU_GAME_ values of the same suffix (440, 436, 443,
	 * 464, 448, 454, 432, 394, 456, 470, 424, 407) as separate literals. Each pair stays equal
	 * only if both are changed together.
	 */
	int F_DATA_GAME_BALL_INFO5 = 436;
	int F_DATA_GAME_CHANGE_BACK = 443;
	int F_DATA_GAME_CHANGE_INFO = 464;
	int F_DATA_GAME_CHANGE_SELECT = 448;
	int F_DATA_GAME_CHANGE_SUPER = 454;
	int F_DATA_GAME_DECISION = 432;
	int F_DATA_GAME_DUEUP = 394;
	int F_DATA_GAME_MENU = 456;
	int F_DATA_GAME_MENU_SEL = 470;
	int F_DATA_GAME_PLAYER_INFO = 424;
	int F_DATA_GAME_SCORE = 407;
	int F_DATA_GROUND_0 = 321;
	int F_DATA_MENU_SELECT = 2;
	int F_DATA_POST_LIST = 44;
	int F_DATA_RAISE_BACK = 200;
	int F_DATA_RAISE_CONTRACT = 533;
	int F_DATA_RAISE_END_GR0 = 327;
	int F_DATA_RAISE_END_H0 = 327;
	int F_DATA_RAISE_EVENT = 307;
	/**
	 * The event values for groups D, I, C, S, B, G and M here equal the FDATA_MN_ constants of the
	 * same suffix; for example EV_D0 is 319 and SEASON_EV_G0 is 327.
	 */
	int F_DATA_RAISE_EV_C0 = 324;
	int F_DATA_RAISE_EV_C1 = 325;
	int F_DATA_RAISE_EV_C2 = 325;
	int F_DATA_RAISE_EV_C3 = 325;
	int F_DATA_RAISE_EV_C4 = 325;
	int F_DATA_RAISE_EV_D0 = 319;
	int F_DATA_RAISE_EV_D1 = 323;
	int F_DATA_RAISE_EV_D2 = 323;
	int F_DATA_RAISE_EV_D3 = 323;
	int F_DATA_RAISE_EV_D4 = 323;
	int F_DATA_RAISE_EV_I0 = 323;
	int F_DATA_RAISE_EV_I1 = 324;
	int F_DATA_RAISE_EV_I2 = 324;
	int F_DATA_RAISE_EV_I3 = 324;
	int F_DATA_RAISE_EV_S0 = 325;
	int F_DATA_RAISE_EV_S1 = 325;
	int F_DATA_RAISE_EV_S2 = 325;
	int F_DATA_RAISE_INFO2 = 227;
	int F_DATA_RAISE_INFO3 = 230;
	int F_DATA_RAISE_INPUT = 189;
	int F_DATA_RAISE_ITEM1 = 254;
	int F_DATA_RAISE_ITEM2 = 272;
	int F_DATA_RAISE_ITEM3 = 290;
	int F_DATA_RAISE_RESULT = 527;
	int F_DATA_RAISE_TITLE1 = 205;
	int F_DATA_RAISE_TITLE2 = 207;
	int F_DATA_RAISE_TITLE3 = 209;
	int F_DATA_RAISE_TITLE4 = 211;
	int F_DATA_RAISE_TITLE5 = 213;
	int F_DATA_RAISE_TITLE6 = 215;
	/**
	 * All thirteen TR1 and TR2 entries hold 311. The TR_B entries step by 2 from 311: 311, 313,
	 * 315, 317.
	 */
	int F_DATA_RAISE_TR1_0 = 311;
	int F_DATA_RAISE_TR1_1 = 311;
	int F_DATA_RAISE_TR1_2 = 311;
	int F_DATA_RAISE_TR1_3 = 311;
	int F_DATA_RAISE_TR1_4 = 311;
	int F_DATA_RAISE_TR1_5 = 311;
	int F_DATA_RAISE_TR1_6 = 311;
	int F_DATA_RAISE_TR1_7 = 311;
	int F_DATA_RAISE_TR2_0 = 311;
	int F_DATA_RAISE_TR2_1 = 311;
	int F_DATA_RAISE_TR2_2 = 311;
	int F_DATA_RAISE_TR2_3 = 311;
	int F_DATA_RAISE_TR2_4 = 311;
	int F_DATA_RAISE_TRANIG = 244;
	int F_DATA_RAISE_TR_B0 = 311;
	int F_DATA_RAISE_TR_B1 = 313;
	int F_DATA_RAISE_TR_B2 = 315;
	int F_DATA_RAISE_TR_B3 = 317;
	int F_DATA_SEASON_EV_B0 = 325;
	int F_DATA_SEASON_EV_B1 = 326;
	int F_DATA_SEASON_EV_B2 = 326;
	int F_DATA_SEASON_EV_BACK = 523;
	int F_DATA_SEASON_EV_G0 = 327;
	int F_DATA_SEASON_EV_G1 = 327;
	int F_DATA_SEASON_EV_G2 = 327;
	int F_DATA_SEASON_EV_G3 = 327;
	int F_DATA_SEASON_EV_G4 = 327;
	int F_DATA_SEASON_EV_M0 = 326;
	int F_DATA_SEASON_INFO_PLAYER_B = 395;
	int F_DATA_SEASON_INFO_PLAYER_P = 409;
	/**
	 * Season values rise in the order main 362, menu 365, team list 367, team info 378, player
	 * list 386, batter info 395, pitcher info 409.
	 */
	int F_DATA_SEASON_INFO_TEAM = 378;
	int F_DATA_SEASON_LIST_PLAYER = 386;
	int F_DATA_SEASON_LIST_TEAM = 367;
	int F_DATA_SEASON_MAIN = 362;
	int F_DATA_SEASON_MENU0 = 365;
	/**
	 * Trade values run 435 to 444. CONFORM0 to CONFORM2 are three apart (435, 438, 441), followed
	 * by warning 442, team 443 and player 444.
	 */
	int F_DATA_SEASON_TRAD_CONFORM0 = 435;
	int F_DATA_SEASON_TRAD_CONFORM1 = 438;
	int F_DATA_SEASON_TRAD_CONFORM2 = 441;
	int F_DATA_SEASON_TRAD_PLAYER = 444;
	int F_DATA_SEASON_TRAD_TEAM = 443;
	int F_DATA_SEASON_TRAD_WARNING = 442;
	
	/*----------------------------------------------------------------
	 * Const Table Data Index.
	 *----------------------------------------------------------------*/
	int GCONST_CUTOFF_POS = 66;
	/**
	 * GCONST_ index values in ascending order are 36, 66, 74, 104, 113, 135, 156, 216 and 226, all
	 * below GAME_CONST_LEN (232).
	 */
	int GCONST_DEFENDER_POS = 104;
	int GCONST_FENCE_ANGLE = 113;
	int GCONST_FENCE_VERTEX = 74;
	int GCONST_PATTERN_IDX = 36;
	int GCONST_PITCH_DATA = 156;
	int GCONST_RUNNER_STATUS_POS = 216;
	int GCONST_SEASON_MATCH_TABLE = 135;
	int GCONST_SPITCH_IDX = 226;
	
	/*----------------------------------------------------------------
	 * Graphic type (추가)
	 *----------------------------------------------------------------*/
	int GTF_BATTER_HALF = 8;
	int GTF_PITCHER_HALF = 17;
	/**
	 * Ground types 233 to 236 come next, then sky 237 (GTF_SKY_DOM) and bottom types 238 to 241.
	 * They continue the in-game run that ends at GTF_GU_GROUND_0 (232).
	 */
	int GTF_GROUND_1 = 233;
	int GTF_GROUND_2 = 234;
	int GTF_GROUND_3 = 235;
	int GTF_GROUND_4 = 236;
	int GTF_GROUND_BOTTOM01 = 238;
	int GTF_GROUND_BOTTOM02 = 239;
	int GTF_GROUND_BOTTOM03 = 240;
	int GTF_GROUND_BOTTOM04 = 241;
	int GTF_GTF_NUM_POST_RANK_NUM = 0;
	/**
	 * In-game UI types 220 to 232 take one value each: DUEUP 220, SCORE 221, PLAYER_INFO 222,
	 * DECISION 223, BALL_INFO5 224, BALL_INFO4 225, CHANGE_BACK 226, CHANGE_SELECT 227,
	 * CHANGE_SUPER 228, MENU 229, CHANGE_INFO 230, MENU_SEL 231, GROUND_0 232.
	 */
	int GTF_GU_GAME_BALL_INFO4 = 225;
	int GTF_GU_GAME_BALL_INFO5 = 224;
	int GTF_GU_GAME_CHANGE_BACK = 226;
	int GTF_GU_GAME_CHANGE_INFO = 230;
	int GTF_GU_GAME_CHANGE_SELECT = 227;
	int GTF_GU_GAME_CHANGE_SUPER = 228;
	int GTF_GU_GAME_DECISION = 223;
	int GTF_GU_GAME_DUEUP = 220;
	int GTF_GU_GAME_MENU = 229;
	int GTF_GU_GAME_MENU_SEL = 231;
	int GTF_GU_GAME_PLAYER_INFO = 222;
	int GTF_GU_GAME_SCORE = 221;
	int GTF_GU_GROUND_0 = 232;
	
	/*----------------------------------------------------------------
	 * Graphic index (추가)
	 *----------------------------------------------------------------*/
	int GTI_MN_BG_BALL = 77;
	int GTI_MN_BG_BLUE_MAN = 76;
	int GTI_MN_BG_OK_CLR = 264;
	int GTI_MN_BG_OK_SLT = 75;
	int GTI_MN_BTN_CLR = 236;
	int GTI_MN_BTN_OK_M = 235;
	int GTI_MN_BTN_OK_S = 237;
	int GTI_MN_CHARGE = 265;
	int GTI_MN_CHARGE_FOCUS = 266;
	/**
	 * Arrow images fill 86 to 100, and each F variant is the matching plain pair shifted up by 2.
	 * BS_L/R are 89 and 90 and BSF_L/R are 91 and 92; BS_U/D are 93 and 94 and BSF_U/D are 95 and
	 * 96; BM_L/R are 97 and 98 and BMF_L/R are 99 and 100.
	 */
	int GTI_MN_DIR_BMF_L = 99;
	int GTI_MN_DIR_BMF_R = 100;
	int GTI_MN_DIR_BM_L = 97;
	int GTI_MN_DIR_BM_R = 98;
	int GTI_MN_DIR_BSF_D = 96;
	int GTI_MN_DIR_BSF_L = 91;
	int GTI_MN_DIR_BSF_R = 92;
	int GTI_MN_DIR_BSF_U = 95;
	int GTI_MN_DIR_BS_D = 94;
	int GTI_MN_DIR_BS_L = 89;
	int GTI_MN_DIR_BS_R = 90;
	int GTI_MN_DIR_BS_U = 93;
	int GTI_MN_DIR_WS_L = 87;
	int GTI_MN_DIR_WS_R = 88;
	int GTI_MN_DIR_WS_UD = 86;
	int GTI_MN_FOCUS_NUM1 = 258;
	/**
	 * Ground images 55 to 58 run LAWN, ARTI_LAWN, YELLOW, DOME. Each is 39 above the ground string
	 * of matching position: SI_MN_GROUND_LAWN 16, ARTI 17, YELLOW 18 and DORM 19.
	 */
	int GTI_MN_GSLT_GRND_ARTI_LAWN = 56;
	int GTI_MN_GSLT_GRND_DOME = 58;
	int GTI_MN_GSLT_GRND_LAWN = 55;
	int GTI_MN_GSLT_GRND_YELLOW = 57;
	int GTI_MN_GSLT_SUPER_BALL = 59;
	int GTI_MN_GSLT_SUPER_BAT = 60;
	int GTI_MN_GSLT_SUPER_BAT_EFF = 61;
	int GTI_MN_GSLT_TM_SLT_L = 71;
	int GTI_MN_GSLT_TM_SLT_M = 70;
	int GTI_MN_GSLT_TM_SLT_S = 69;
	int GTI_MN_GSLT_TXT_BAT = 64;
	int GTI_MN_GSLT_TXT_BATTLE = 68;
	int GTI_MN_GSLT_TXT_COM = 66;
	int GTI_MN_GSLT_TXT_PIT = 63;
	int GTI_MN_GSLT_TXT_PLAYER = 65;
	int GTI_MN_GSLT_TXT_RIVAL = 67;
	int GTI_MN_GSLT_TXT_SUPER = 62;
	int GTI_MN_GSLT_VS_L = 72;
	int GTI_MN_GSLT_VS_M = 73;
	int GTI_MN_ICON_JOYPAD = 240;
	int GTI_MN_ICON_POSTSEASON_X = 239;
	int GTI_MN_ICON_WARNING = 238;
	int GTI_MN_MNY_CHON = 232;
	int GTI_MN_MNY_EUK = 233;
	int GTI_MN_MNY_MAN_WON = 234;
	int GTI_MN_NUM1 = 252;
	int GTI_MN_OPT_TXT_SND_OFF = 54;
	int GTI_MN_OPT_TXT_SND_ON = 53;
	int GTI_MN_OPT_TXT_SPD_HIGH = 49;
	int GTI_MN_OPT_TXT_SPD_LOW = 47;
	int GTI_MN_OPT_TXT_SPD_MID = 48;
	int GTI_MN_OPT_TXT_VIB_FORCE = 52;
	int GTI_MN_OPT_TXT_VIB_OFF = 50;
	int GTI_MN_OPT_TXT_VIB_WEAK = 51;
	int GTI_MN_RANK_NORMAL = 249;
	int GTI_MN_RANK_PHONE = 248;
	int GTI_MN_RANK_RAISE = 251;
	int GTI_MN_RANK_RANK = 247;
	int GTI_MN_RANK_SEASON = 250;
	int GTI_MN_RA_EVT_BALLOON_TAG = 165;
	int GTI_MN_RA_EVT_LONG_BALLOON = 167;
	int GTI_MN_RA_EVT_MAN = 169;
	int GTI_MN_RA_EVT_MAN_LEFT = 166;
	int GTI_MN_RA_EVT_MAN_RIGHT = 168;
	int GTI_MN_RA_EVT_SWEAT = 164;
	int GTI_MN_RA_ICON_LIGHT_OFF = 161;
	int GTI_MN_RA_ICON_LIGHT_ON = 162;
	/**
	 * Most plain and focused image pairs place the _F value directly after the plain one, as with
	 * 132 and 133 here. GTI_MN_SLT_TXT_SS_MODE is the exception: its _F value is one below it (46
	 * and 45).
	 */
	int GTI_MN_RA_MN_EVENT = 132;
	int GTI_MN_RA_MN_EVENT_F = 133;
	int GTI_MN_RA_MN_HELP = 138;
	int GTI_MN_RA_MN_HELP_F = 139;
	int GTI_MN_RA_MN_ITEMSHOP = 130;
	int GTI_MN_RA_MN_ITEMSHOP_F = 131;
	int GTI_MN_RA_MN_NEXTGAME = 134;
	int GTI_MN_RA_MN_NEXTGAME_F = 135;
	int GTI_MN_RA_MN_RANKING = 136;
	int GTI_MN_RA_MN_RANKING_F = 137;
	int GTI_MN_RA_MN_TRADE = 140;
	int GTI_MN_RA_MN_TRADE_F = 141;
	int GTI_MN_RA_MN_TRAINNING = 128;
	int GTI_MN_RA_MN_TRAINNING_F = 129;
	/**
	 * Raise menu icons 126 to 141 alternate plain and focused: VIEWSTAT 126, TRAINNING 128,
	 * ITEMSHOP 130, EVENT 132, NEXTGAME 134, RANKING 136, HELP 138 and TRADE 140. Each _F image is
	 * its plain image plus 1.
	 */
	int GTI_MN_RA_MN_VIEWSTAT = 126;
	int GTI_MN_RA_MN_VIEWSTAT_F = 127;
	int GTI_MN_RA_RS_ICON_HEART_BG = 163;
	/**
	 * Shop images 146 to 159 pair plain and focused the same way: HELMET 146, BAT 148, SHOES 150,
	 * CAP 152, GLOVE 154, EVENT 156 and TRAIN 158, each with its _F value one higher. MYITEM
	 * follows at 160.
	 */
	int GTI_MN_RA_SHOP_BAT = 148;
	int GTI_MN_RA_SHOP_BAT_F = 149;
	int GTI_MN_RA_SHOP_CAP = 152;
	int GTI_MN_RA_SHOP_CAP_F = 153;
	int GTI_MN_RA_SHOP_EVENT = 156;
	int GTI_MN_RA_SHOP_EVENT_F = 157;
	int GTI_MN_RA_SHOP_GLOVE = 154;
	int GTI_MN_RA_SHOP_GLOVE_F = 155;
	int GTI_MN_RA_SHOP_HELMET = 146;
	int GTI_MN_RA_SHOP_HELMET_F = 147;
	int GTI_MN_RA_SHOP_MYITEM = 160;
	int GTI_MN_RA_SHOP_SHOES = 150;
	int GTI_MN_RA_SHOP_SHOES_F = 151;
	int GTI_MN_RA_SHOP_TRAIN = 158;
	int GTI_MN_RA_SHOP_TRAIN_F = 159;
	int GTI_MN_RA_TABLE_DIR_UP = 145;
	int GTI_MN_RA_TABLE_DOLLAR = 144;
	int GTI_MN_RA_TABLE_HEART = 142;
	int GTI_MN_RA_TABLE_MONEY = 143;
	/**
	 * Raise text images use every value from 101 to 125 exactly once.
	 */
	int GTI_MN_RA_TXT_CF = 122;
	int GTI_MN_RA_TXT_CHANGE = 113;
	int GTI_MN_RA_TXT_DATE = 121;
	int GTI_MN_RA_TXT_EVENT = 108;
	int GTI_MN_RA_TXT_HELP = 107;
	int GTI_MN_RA_TXT_IMPROVE = 120;
	int GTI_MN_RA_TXT_INTERVIEW = 123;
	int GTI_MN_RA_TXT_ITEMSHOP = 105;
	int GTI_MN_RA_TXT_MYLEAGUE = 101;
	int GTI_MN_RA_TXT_NEXTGAME = 106;
	int GTI_MN_RA_TXT_PLAYER = 102;
	int GTI_MN_RA_TXT_PLAYER_INFO = 110;
	int GTI_MN_RA_TXT_SERVICE = 124;
	int GTI_MN_RA_TXT_SLT_TEAM = 112;
	int GTI_MN_RA_TXT_ST_BAT = 114;
	int GTI_MN_RA_TXT_ST_BODY = 119;
	int GTI_MN_RA_TXT_ST_CTRL = 117;
	int GTI_MN_RA_TXT_ST_HR = 115;
	int GTI_MN_RA_TXT_ST_RUN = 116;
	int GTI_MN_RA_TXT_ST_SPD = 118;
	int GTI_MN_RA_TXT_TEAM_INFO = 109;
	int GTI_MN_RA_TXT_TRADE = 111;
	int GTI_MN_RA_TXT_TRAINNING = 104;
	int GTI_MN_RA_TXT_VIEW_STAT = 103;
	int GTI_MN_RA_TXT_YEAR = 125;
	/**
	 * Main menu slot text images fill 21 to 46 with plain and focused values one apart. The SMA_
	 * lists in the middle of the interface use exactly these numbers.
	 */
	int GTI_MN_SLT_TXT_1INN = 37;
	int GTI_MN_SLT_TXT_1INN_F = 38;
	int GTI_MN_SLT_TXT_BUYNOW = 271;
	int GTI_MN_SLT_TXT_BUYNOW_F = 272;
	int GTI_MN_SLT_TXT_CONTINUE = 35;
	int GTI_MN_SLT_TXT_CONTINUE_F = 36;
	int GTI_MN_SLT_TXT_GAMEZONE = 29;
	int GTI_MN_SLT_TXT_GAMEZONE_F = 30;
	int GTI_MN_SLT_TXT_GIFT = 43;
	int GTI_MN_SLT_TXT_GIFT_F = 44;
	int GTI_MN_SLT_TXT_HELP = 23;
	int GTI_MN_SLT_TXT_HELP_F = 24;
	int GTI_MN_SLT_TXT_MOREGAMES = 269;
	int GTI_MN_SLT_TXT_MOREGAMES_F = 270;
	int GTI_MN_SLT_TXT_NEWGAME = 39;
	int GTI_MN_SLT_TXT_NEWGAME_F = 40;
	int GTI_MN_SLT_TXT_NM_MODE = 31;
	int GTI_MN_SLT_TXT_NM_MODE_F = 32;
	int GTI_MN_SLT_TXT_OPTION = 25;
	int GTI_MN_SLT_TXT_OPTION_F = 26;
	int GTI_MN_SLT_TXT_RAISE = 33;
	int GTI_MN_SLT_TXT_RAISE_F = 34;
	int GTI_MN_SLT_TXT_RANKING = 27;
	int GTI_MN_SLT_TXT_RANKING_F = 28;
	int GTI_MN_SLT_TXT_RECENT_GAME = 41;
	int GTI_MN_SLT_TXT_RECENT_GAME_F = 42;
	int GTI_MN_SLT_TXT_SS_MODE = 46;
	int GTI_MN_SLT_TXT_SS_MODE_F = 45;
	int GTI_MN_SLT_TXT_STARTGAME = 21;
	int GTI_MN_SLT_TXT_STARTGAME_F = 22;
	int GTI_MN_SS_EVT_TXT_BATTLE = 246;
	int GTI_MN_SS_EVT_TXT_BEERTIME = 244;
	int GTI_MN_SS_EVT_TXT_PAN_MEET = 245;
	int GTI_MN_SS_TXT_MATCH = 242;
	int GTI_MN_SS_TXT_SEASON_INFO = 241;
	int GTI_MN_WL_LOST = 226;
	int GTI_MN_WL_LOST_S = 230;
	int GTI_MN_WL_PERCENT = 223;
	int GTI_MN_WL_RANK_S = 228;
	int GTI_MN_WL_RANK_TNAME = 224;
	int GTI_MN_WL_RATE_S = 231;
	int GTI_MN_WL_WIN = 225;
	int GTI_MN_WL_WIN_RATE = 227;
	int GTI_MN_WL_WIN_S = 229;
	/**
	 * Each large team logo is its small logo plus 9; DRAGONS goes from 0 to 9 and ALLSTAR from 8
	 * to 17. That offset is the same 9 as GT_TEAMLOGO_IDX_TEAM_LARGE and LOGO_BIG, while the small
	 * set starts at 0 like GT_TEAMLOGO_IDX_TEAM_MEDIUM and LOGO_SMALL.
	 */
	int GTI_TM_LGL_ALLSTAR = 17;
	int GTI_TM_LGL_DOLPHINS = 15;
	int GTI_TM_LGL_DRAGONS = 9;
	int GTI_TM_LGL_GAMEVILS = 16;
	int GTI_TM_LGL_HAWKS = 14;
	int GTI_TM_LGL_LIONS = 10;
	int GTI_TM_LGL_PHOENIX = 12;
	int GTI_TM_LGL_TIGERS = 11;
	int GTI_TM_LGL_WOLVES = 13;
	int GTI_TM_LGS_ALLSTAR = 8;
	int GTI_TM_LGS_DOLPHINS = 6;
	int GTI_TM_LGS_DRAGONS = 0;
	int GTI_TM_LGS_GAMEVILS = 7;
	int GTI_TM_LGS_HAWKS = 5;
	int GTI_TM_LGS_LIONS = 1;
	int GTI_TM_LGS_PHOENIX = 3;
	int GTI_TM_LGS_TIGERS = 2;
	int GTI_TM_LGS_WOLVES = 4;
	int GT_HOMERUN_FRM_HAPPY_PLAYER = 3;
	int GT_HOMERUN_FRM_SAD_PLAYER = 4;
	int GT_HOMERUN_FRM_SAD_PLAYER2 = 5;
	int GT_HOMERUN_FRM_TROPHY = 7;
	int GT_HOMERUN_FRM_V_HAND = 6;
	int GT_HOMERUN_IDX_REFLECT_RECT = 2;
	int GT_HOMERUN_IDX_TEAR = 8;
	int GT_HOMERUN_IDX_VICTORY = 5;
	int GT_HOMERUN_IDX_VICTORY_BACK = 6;
	int GT_HOMERUN_IDX_YOULOSE = 7;
	int GT_MENU_IDX_COM = 70;
	int GT_MENU_IDX_L_ARROW_DOWN_ON = 250;
	int GT_MENU_IDX_L_ARROW_UP_ON = 249;
	int GT_MENU_IDX_MONEY_1000 = 137;
	int GT_MENU_IDX_MONEY_10000 = 138;
	int GT_MENU_IDX_OFFON = 54;
	int GT_MENU_IDX_OK_BUTTON = 228;
	int GT_MENU_IDX_PERCENTAGE = 139;
	int GT_MENU_IDX_PLAYER = 69;
	int GT_MENU_IDX_RANK1 = 242;
	int GT_MENU_IDX_RED_LIGHT = 157;
	int GT_MENU_IDX_STRONG = 57;
	int GT_MENU_IDX_UPPER = 73;
	int GT_MENU_IDX_WARNING_ICON = 213;
	int GT_TEAMLOGO_IDX_TEAM_LARGE = 9;
	int GT_TEAMLOGO_IDX_TEAM_MEDIUM = 0;
	
	/*----------------------------------------------------------------
	 * Game state (추가)
	 *----------------------------------------------------------------*/
	int G_BALL_DIR = 63;
	/**
	 * The states declared here fall into the existing G_ ranges: 4, 9 and 24 in the low menu
	 * range, 42 and 45 among the raise states, and 60 to 64 at the start of the in-game run.
	 */
	int G_BALL_TYPE = 62;
	int G_ETC_SELECT = 9;
	int G_OPTION_RESET = 24;
	int G_PITCHER_WINDUP = 64;
	int G_PLAYER_INFO = 61;
	int G_PLAY_MENU = 4;
	int G_RANKING_CHANNEL_INPUT = 42;
	int G_SCORE_BOARD = 60;
	int G_SEASON_EVENT = 45;
	
	/*----------------------------------------------------------------
	 * Item
	 *----------------------------------------------------------------*/
	int ITEM_BAT = 4;
	/**
	 * Item slot ids 0 to 5 name each item once: CAP 0, GLOVE 1, SHOES_P 2, HELMET 3, BAT 4,
	 * SHOES_B 5. The ITEM_DRAW_ values pair up instead: CAP and HELMET are 2, GLOVE and BAT are 3,
	 * SHOES and SHOES_P are 4, with EMPT 0 and ALL 1.
	 */
	int ITEM_CAP = 0;
	int ITEM_DRAW_ALL = 1;
	int ITEM_DRAW_BAT = 3;
	int ITEM_DRAW_CAP = 2;
	int ITEM_DRAW_EMPT = 0;
	int ITEM_DRAW_GLOVE = 3;
	int ITEM_DRAW_HELMET = 2;
	int ITEM_DRAW_SHOES = 4;
	int ITEM_DRAW_SHOES_P = 4;
	int ITEM_GLOVE = 1;
	int ITEM_HELMET = 3;
	int ITEM_SHOES_B = 5;
	int ITEM_SHOES_P = 2;
	
	/*----------------------------------------------------------------
	 * Loading
	 *----------------------------------------------------------------*/
	int LOADING_BAR_H = 14;
	/**
	 * The inner width, 106, is 8 less than the full bar width of 114.
	 */
	int LOADING_BAR_INNER_H = 15;
	int LOADING_BAR_INNER_W = 106;
	int LOADING_BAR_W = 114;
	byte LOADING_TYPE_CONNECT = 1;
	byte LOADING_TYPE_LOAD = 0;
	/**
	 * Load parts are distinct bits: COMMON 1, SEASON 2, RAISE 4 and GAME 8. OR-ing them is
	 * unambiguous; for example LOAD_COMMON | LOAD_GAME = 9.
	 */
	int LOAD_COMMON = 1;
	int LOAD_GAME = 8;
	int LOAD_RAISE = 4;
	int LOAD_SEASON = 2;
	
	/*----------------------------------------------------------------
	 * String index (추가)
	 *----------------------------------------------------------------*/
	int SI_MN_ENDING_NAME = 145;
	/**
	 * Server-ranking strings: message 112, button 116, field 119, then field names 121 to 124.
	 */
	int SI_MN_GRANK_BTN = 116;
	int SI_MN_GRANK_FIELD = 119;
	int SI_MN_GRANK_F_NM = 121;
	int SI_MN_GRANK_F_RA_BAT = 124;
	int SI_MN_GRANK_F_RA_PIT = 123;
	int SI_MN_GRANK_F_SS = 122;
	int SI_MN_GRANK_MSG = 112;
	/**
	 * Ground names 16 to 19, each 39 below the GTI_MN_GSLT_GRND_ image of the same position.
	 */
	int SI_MN_GROUND_ARTI = 17;
	int SI_MN_GROUND_DORM = 19;
	int SI_MN_GROUND_LAWN = 16;
	int SI_MN_GROUND_YELLOW = 18;
	/**
	 * These help strings equal the MAP_SI_HELP_ array entries: batter 20, 80 and 30, and defence
	 * 56, 82 and 64.
	 */
	int SI_MN_HELP_BAT = 20;
	int SI_MN_HELP_BAT_BTN = 30;
	int SI_MN_HELP_BAT_SUB = 80;
	int SI_MN_HELP_DEF = 56;
	int SI_MN_HELP_DEF_BTN = 64;
	int SI_MN_HELP_DEF_SUB = 82;
	int SI_MN_HELP_MULTI_SUB = 84;
	int SI_MN_OPT_12345 = 4;
	int SI_MN_OPT_LIST = 0;
	int SI_MN_POST_RANK = 104;
	int SI_MN_QUEST_COMPANY = 88;
	int SI_MN_QUEST_COST = 115;
	int SI_MN_RA_BAT_ITEM_KIND = 141;
	/**
	 * Each raise event and training string is 125 plus its RA_ code. RA_EVT_DATE 3 gives 128,
	 * RA_EVT_SERVICE 6 gives 131, RA_TRAIN_CONTROL 7 gives 132, and RA_TRAIN_RUN 12 gives
	 * SI_MN_RA_TRAIN_RUN 137.
	 */
	int SI_MN_RA_EVT_CF = 130;
	int SI_MN_RA_EVT_DATE = 128;
	int SI_MN_RA_EVT_INTERVIEW = 129;
	int SI_MN_RA_EVT_SERVICE = 131;
	int SI_MN_RA_NEGO = 144;
	int SI_MN_RA_PIT_ITEM_KIND = 138;
	int SI_MN_RA_TRAIN_BAT = 135;
	int SI_MN_RA_TRAIN_BODY = 134;
	int SI_MN_RA_TRAIN_CTRL = 132;
	int SI_MN_RA_TRAIN_HR = 136;
	int SI_MN_RA_TRAIN_RUN = 137;
	int SI_MN_RA_TRAIN_SPD = 133;

}
