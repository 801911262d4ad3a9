package com.rentevo.bs08;

import android.graphics.Bitmap;
import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class MenuView extends GView{
	
	private Bitmap tmpImg;	
	public int iState,iNextState,iBeforeState;
	private int iNextKey=-9999;
	
	public GVSprite titleSprite;
	public GVSprite menuSprite;
	public GVSprite batterSprite;
	public GVSprite brunnerSprite;
	public GVSprite pitcherSprite;
	public GVSprite prunnerSprite;
	
	/**
	 * Order matters: endProcess must run while iState still holds the old state, and startProcess
	 * only after iState has the new one.
	 */
	private void changeStats(){
		endProcess();
		iBeforeState=iState;
		iState = iNextState;
		// -1 means no state change is pending.
		iNextState=-1;
		iStateCount =0;
		iNextKey=-9999;
		GODrawer.setCurrentFont(0);
		startProcess();
		
	}
	
	/**
	 * Only records the request; iState changes when changeStats runs.
	 */
	public void setState(int state){
		iNextState = state;
	}
	
	private void loadCommon(){
		tmpImg = GVUtil.createImage("logo");
	}

	
	public void startProcess(){
		
		
		switch(iState){
		case 8:
		case 17:
		case 25:
			stopSound();
			break;
		}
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
				// 0 reloads the pitcher and its runner, any other value the batter and its runner;
				// it also indexes iRaiseTeam.
				if(Settings.iRaiseType==0){
					GVSpriteManager.releaseSprite(pitcherSprite);
					GVSpriteManager.releaseSprite(prunnerSprite);
					pitcherSprite=null;
					prunnerSprite=null;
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
		
		switch(iState){
		// States 1, 4 and 5 keep their sound playing into the next state.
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
			GVSpriteManager.releaseSprite(titleSprite);
			titleSprite=null;
			stopSound();
			break;
		}
		
		
	}
	

	public void pause(long left) {
		try {
			Thread.sleep(left);
		} catch (InterruptedException e) {
		}

	}
	
	public void pauseLoop(long left) {
		long st = System.currentTimeMillis();
		while ((System.currentTimeMillis() - st) < left)
			Thread.yield();
	}
	
	public void wait(int wait_time_) {
		try {

			// The caller must hold this object's monitor; otherwise the exception is swallowed and
			// the call returns at once.
			super.wait(wait_time_);

		} catch (Exception e_) {
		}
	}
	
	

}
