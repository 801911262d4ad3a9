package com.rentevo.bs08;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

import java.util.Random;

public class MenuView extends GView {

	int[] MENU_CONST;
	public int MENU_CONST_LEN;
	public int iRaiseGamePoint;
	public GVSprite prunnerSprite;
	public GVSprite batterSprite;
	public GVSprite pitcherSprite;
	public GVSprite teamlogoSprite;
	public GVSprite brunnerSprite;
	public GVSprite subitemSprite;
	public int iPennantLose;
	public int iPennantWin;
	public int iPreSeasonState;
	public int iSeasonFame;
	public StringBuffer strBuffer;
	String[] HELP_STR;
	// 반환값 = 인덱스
	public int setArray(int[] ar, byte[] src, int idx, int len) {
		for (int i = 0; i < len; i++) {
			ar[i] = ((src[idx++] & 0xff) << 24)
					| ((src[idx++] & 0xff) << 16)
					| ((src[idx++] & 0xff) << 8)
					| (src[idx++] & 0xff);
		}
		return idx;
	}
	public int setArray(short[] ar, byte[] src, int idx, int len) {
		// Same as the int version, but two bytes per value. For example, bytes 01 02 give 258.
		for (int i = 0; i < len; i++) {
			ar[i] = (short)(((src[idx++] & 0xff) << 8)
					| (src[idx++] & 0xff));
		}
		return idx;
	}
	String[] MENU_STR;
	int MENU_STR_LEN;
	public void loadMenuData() {
		// Loads only once. MENU_CONST_LEN and MENU_STR_LEN must be set before the first call.
		if (MENU_CONST != null) { return; }
		else MENU_CONST = new int[MENU_CONST_LEN]; 
		
		HELP_STR = new String[30];
		MENU_STR = new String[MENU_STR_LEN];
		
		byte[] b = GVUtil.readFile("menu_data.dat");
		int idx = 0;
		// The read order must match the file layout: the ints, then 30 help strings, then the menu
		// strings. Each read starts where the previous one ended.
		idx = setArray(MENU_CONST, b, idx, MENU_CONST_LEN);
		idx = loadStringData(b, HELP_STR, idx, 30);
		idx = loadStringData(b, MENU_STR, idx, MENU_STR_LEN);
		// 버전 번호
		MENU_STR[90] = "v" + GameCanvas.version;
		System.gc();
	}
	/** 스트링 로딩 헬퍼 함수 */
	public int loadStringData(byte[] b, String[] str, int idx, int len) {
		// Strings are newline-terminated bytes. The data from idx on must hold at least len
		// newlines, or the scan runs past the end of b. For example, "ab\ncd\n" read from 0 with
		// len 2 returns 6.
		int iRet = idx;
		int offset = idx;
		int len2 = 0;
		int idx2 = 0;
		for (int i = idx; ; i++) {
			if ((char)(b[i]) == '\n') {
				str[idx2] = new String(b, offset, len2);
				idx2++;
				offset = i + 1;
				iRet += len2 + 1;
				len2 = 0;
				if (idx2 == len) break;
			}
			else {
				len2++;
			}
		}
		return iRet;
	}
	
	int GetWearingItemPrice(int nItem)
	{
		// The price blocks are 24 entries apart, starting at 18. For example, a raise type other
		// than 0 reads MENU_CONST[66 + nItem].
		int nType= (Settings.iRaiseType==0)? ((Settings.iRaisePosition==0) ? 0 : 24) : 48;
		return MENU_CONST[18 + nType + nItem];
	}

	/** 메뉴 스프라이트 로딩 */
	public void loadMenuSprite() {
		loadMenuData();
		drawLoading(10);
		// All menu sprites are loaded and cleared together, so a null menuSprite means none are
		// loaded.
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
				itemiconSprite[i] = GVSpriteManager.loadSprFileB(new StringBuffer().append("itemicon").append(i).append(".pzx").toString());
			}
			drawLoading(60);
			int nType = 0;
			// The batter and runner sprites take the palette of raise slot 1's team. With no raise
			// mode, palette 0 is used.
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
			// The pitcher and runner sprites take the palette of raise slot 0's team. m_runner.pzx
			// is loaded a second time here under that palette.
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
	public GVSprite menuSprite;
	public GVSprite[] itemiconSprite;
	
	/** 메뉴 스프라이트 해제 */
	public void clearMenuSprite() {
		if (menuSprite != null) {
			GVSpriteManager.releaseSprite(menuSprite);
			GVSpriteManager.releaseSprite(subitemSprite);
			GVSpriteManager.releaseSprite(teamlogoSprite);
			GVSpriteManager.releaseSprite(batterSprite);
			GVSpriteManager.releaseSprite(pitcherSprite);
			GVSpriteManager.releaseSprite(brunnerSprite);
			GVSpriteManager.releaseSprite(prunnerSprite);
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
		int idx2 = Settings.iRaiseItem[type][idx];
		// -1 means no item is equipped, so any sprite already loaded is kept.
		if (idx2 == -1) return;

		// For example, type 1, idx 2 and item 3 read index 171. The palette entry sits 48 further
		// on, at 219.
		int idx3 = MENU_CONST[type * 24 + 128 + idx * 8 + idx2];
		int numpal = MENU_CONST[type * 24 + 176 + idx * 8 + idx2];
		// The slot is released before reloading, so only one sprite is held per slot.
		if (GameCanvas.itemSprite[type * 3 + idx] != null) {
			GVSpriteManager.releaseSprite(GameCanvas.itemSprite[type * 3 + idx]);
			GameCanvas.itemSprite[type * 3 + idx] = null;
		}
		strBuffer.setLength(0);
		strBuffer.append("item");
		// For example, type 1, idx 2 and file number 5 give "item5_5.pzx".
		strBuffer.append(type * 3 + idx + "_");
		strBuffer.append(idx3);
		strBuffer.append(".pzx");
		if (numpal != -1) {
			GVSpriteManager.setChangePal(numpal);
		}
		GameCanvas.itemSprite[type * 3 + idx] = GVSpriteManager
				.loadSprFileB(strBuffer.toString());
	}
	/** 처음 시작, 레이즈 초기화 */
	public void resetRaiseData(int type) {
		boolean[] bHasRaiseMode = Settings.bHasRaiseMode;
		boolean[] bRaiseDidEvent = Settings.bRaiseDidEvent;
		Settings.bRaiseLeft[type] = false;
		bRaiseDidEvent[type] = false;
		bHasRaiseMode[type] = false;
		Settings.iRaiseYear[type] = 1;
		int[] iRaiseFame = Settings.iRaiseFame;
		int[] iRaiseGameNb = Settings.iRaiseGameNb;
		iRaiseGamePoint = 0;
		iRaiseGameNb[type] = 0;
		iRaiseFame[type] = 0;
		int[] iRaiseMoney = Settings.iRaiseMoney;
		Settings.iRaiseSalary[type] = 50;
		iRaiseMoney[type] = 50;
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
		Settings.iRaiseName[type] = "PLAYER";
		// Type 0 clears the pitching counters and the shared position, any other type the batting
		// counters.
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
		int iRet = 0;
		
		// Returns 0 when this raise slot has no data.
		if(Settings.bHasRaiseMode[type] == true){
			iRet = Settings.iRaiseAbil[type][idx];
			if( bItemApply == true ){
				if(Settings.iRaiseItem[type][idx] != -1){
					iRet += COMMON_CONST[ (type == 0 ? 0 : 24) + (idx * 8) + Settings.iRaiseItem[type][idx]];
				}
			}
			if( bMoraleApply == true ){
				// At morale 30 or below the stat is halved; from 31 to 40 it is cut to 80%. The
				// multiply comes first: 55 becomes 440/10 = 44.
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
			// Restores the identity mapping: entry i holds i.
			Settings.TRADE_DATA[i] = (byte)i;
		}
		for (int i = 0; i < Settings.TEAM_DATA.length; ++i) {
			Settings.TEAM_DATA[i] = 0;
			Settings.PRE_TEAM_DATA[i] = 0;
		}
		int seed1 = GVUtil.getAbsRanNb(6);
		int seed2 = 0;
		// The two trade timings must differ. If the random range is 0 to 5, the timings land on
		// 12, 16, ... 32.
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
		int iRet = 0;
		for (int i = 0; i < 8; ++i) {
			if (Settings.iSeasonRanking[i] == team) {
				iRet = i;
				break;
			}
		}
		// The ranking is 1-based. A team not in the table is reported as 1.
		return iRet + 1;
	}
	/** 시즌 다음 상대 팀 구하기 */
	public void seasonNextTeam(int seasonState) {
		int i;
		if (seasonState == 0) {
			// The all-star game with team 8 falls on pennant game 17, once per season.
			if (Settings.bSeasonDidAllStar != true && Settings.iPennantGameNb == 17) {
				Settings.iTeam[0] = Settings.iSeasonTeam;
				Settings.iTeam[1] = 8;
				Settings.bAllStarMatch = true;
			}else {
				// The offset is 1 to 7 mod 8, so the opponent is never the own team. For example,
				// team 3 at game 9 meets team 6.
				i = (Settings.iPennantGameNb % 7) + 1;
				Settings.iTeam[0] = Settings.iSeasonTeam;
				Settings.iTeam[1] = (Settings.iSeasonTeam + i) % 8;
			}
		}  
		else if (seasonState > 0) {
			// Scans from slot 3 downward. If no entry matches, iTeam[1] keeps its old value.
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
		int[][] teamRecord = new int[8][2];

		for (int i = 0; i < 8; ++i) {
			teamRecord[i][0] = Settings.iTeamRecord[i];
			teamRecord[i][1] = i;
		}

		boolean bigEnd = true;
		// The bubble passes repeat until one makes no swap, leaving records in descending order.
		// They swap only on strictly less, so tied teams keep index order, and the pass below
		// finds nothing to swap.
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
		// The result is seeded from the clock, so it differs between runs.
		Settings.iSeasonTeamSeq = Math.abs(rand.nextInt()) % 9000;
	}
	
	int GetSubItemPrice( int nItem )
	{
		return MENU_CONST[90 + nItem];
	}
	public int getTeamData(int player, int idx, int data)
	{
		// Returns -1 for an out-of-range player or idx, or for a data code that does not belong to
		// that player.
		int iRet = -1;
		
		if(player == 0 && idx>=0 && idx <= 6)
		{
			// Player 0 uses 7 entries of 7 bytes (bytes 0 to 48). Player 1 uses 13 entries of 8
			// bytes from 49.
			int tempIdx = idx*7 + 0;
			switch(data)
			{
				case 0: iRet = (Settings.TEAM_DATA[tempIdx+0]&0xff); break;
				case 1: iRet = (Settings.TEAM_DATA[tempIdx+1]&0xff); break;
				case 2: iRet = (Settings.TEAM_DATA[tempIdx+2]&0xff); break;
				// Paired fields hold 7 bits per byte. For example, 300 is stored as 2 and 44, and
				// read back as 2*128+44.
				case 3: iRet = (((Settings.TEAM_DATA[tempIdx+3]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+4]&0xff)); break;
				case 4: iRet = (((Settings.TEAM_DATA[tempIdx+5]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+6]&0xff)); break;
				case 5: 
					{
						int nOuts = (((Settings.TEAM_DATA[tempIdx+3]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+4]&0xff));
						int nEr = (((Settings.TEAM_DATA[tempIdx+5]&0xff)<<7)|(Settings.TEAM_DATA[tempIdx+6]&0xff));
						iRet = getEra( nEr, nOuts);
					}
					break;
			}	
		}
		else if(player == 1 && idx>=0 && idx <= 12)
		{
			int tempIdx = idx*8 + 49;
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
			int tempIdx = idx*7 + 0;
			switch(data)
			{
			    // Values are masked to 7 bits, or 14 bits for pairs, so 16384 is stored as 0.
			    // Unknown data codes are ignored.
			    case 0: Settings.TEAM_DATA[tempIdx+0] = (byte)(value&0x7f); break;
			    case 1: Settings.TEAM_DATA[tempIdx+1] = (byte)(value&0x7f); break;
			    case 2: Settings.TEAM_DATA[tempIdx+2] = (byte)(value&0x7f); break;
			    case 3: Settings.TEAM_DATA[tempIdx+3] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+4] = (byte)(value&0x7f); break;
			    case 4: Settings.TEAM_DATA[tempIdx+5] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+6] = (byte)(value&0x7f); break;
			}
		}
		else if(player == 1 && idx>=0 && idx <= 12)
		{
			int tempIdx = idx*8 + 49;
			switch(data)
			{
			    case 6: Settings.TEAM_DATA[tempIdx+0] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+1] = (byte)(value&0x7f); break;
			    case 7: Settings.TEAM_DATA[tempIdx+2] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+3] = (byte)(value&0x7f); break;
			    case 8: Settings.TEAM_DATA[tempIdx+4] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+5] = (byte)(value&0x7f); break;
			    case 9: Settings.TEAM_DATA[tempIdx+6] = (byte)((value>>7)&0x7f); Settings.TEAM_DATA[tempIdx+7] = (byte)(value&0x7f); break;
			}
		}		
	}
}
