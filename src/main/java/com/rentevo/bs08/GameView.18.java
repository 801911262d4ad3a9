package com.rentevo.bs08;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class GameView extends GView {

	GameCanvas canvas;

	public GVSprite[] itemiconSprite;

	public GVSprite pitcherSprite;

	public GVSprite batterSprite;

	public GVSprite spitcherSprite;

	public GVSprite menuSprite;

	public GVSprite effectSprite;

	public Bitmap vsImage; 

	public int PITCHER_X;
	public int PITCHER_Y;

	public int iState;
	public int iBeforeState;

	public int iPitcherMotion;
	public int iPitcherDefMotion;

	public int iSpitchFrame;
	public int iPitcherLimit;
	public int iPitcherMotionNb;
	public boolean bPitcherSuper;
	public boolean bPitchError;
	public boolean bRaisePitcher;
	public boolean bFirstBatter;
	public boolean bKeyEnabled = true;

	int[] m_pnFrmCollArea;
	int m_nFrmCollArea;
	Rect rectSoft[];
	int mt_img_idx;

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

		int iLastIdx = iFrameIdx % 7;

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
		bKeyEnabled = false;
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
		bKeyEnabled = true;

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
