package com.rentevo.bs08;

import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVSpriteManager;
import com.rentevo.bs08.gvl.GVUtil;

public class MenuView extends GView
{
	/**
	 * Current step of the event animation, shared by every idx. Each case wraps it to 0 once it
	 * passes its own last step. Cases 17 and 18 use it as a motion mode instead.
	 */
	public int event_ani_idx;
	/**
	 * Tick counter that sets how often event_ani_idx advances.
	 */
	public int event_ani_spd;
	/**
	 * Horizontal offset, used only by cases 17 and 18.
	 */
	public int event_ani_val;
	/**
	 * Drawn by cases 3, 4 and 13.
	 */
	public GVSprite pitcherSprite;

	// Draws the event animation selected by idx inside the animation window,
	// then advances the animation frame and speed counters.
	void drawEventAni(GVSprite bat_spr, GVSprite sys_spr, GVSprite ball_spr, int EV_X, int EV_Y, int idx)
	{
		byte[] xanim_idx = { 0,1,0,2 };
		final int GAME_OFF_X = GameCanvas.iGAME_OFF_X;
		final int GAME_OFF_Y = GameCanvas.iGAME_OFF_Y;
		
		// All drawing below is clipped to the animation window. Cases 17 and 18 replace this clip
		// with the main view window.
		GVDrawer.clipRect(ANI_VIEW_WINDOW[0]+GAME_OFF_X+EV_X, 
				ANI_VIEW_WINDOW[1]+GAME_OFF_Y+EV_Y, 
				ANI_VIEW_WINDOW[2], ANI_VIEW_WINDOW[3]);
		
		switch(idx)
		{
			case 0 :
				event_ani_spd = event_ani_spd%1;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				if(event_ani_idx > 7) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 135);
				// The batter holds frame 3 for steps 0..2, frame 4 for steps 3..4 and frame 5 for
				// steps 5..7.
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
				// This wrap must stay before the xanim_idx lookup, because that array only has
				// entries for steps 0..3.
				if(event_ani_idx > 3) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 148, 311);
				// xanim_idx turns steps 0,1,2,3 into sys_spr frames 1,2,1,3, so frame 1 shows
				// between the other two.
				GVSpriteManager.drawFrame(sys_spr, EV_X + 115, EV_Y + 64, xanim_idx[event_ani_idx] + 1);
				break;
			case 3 :
			case 4 :
				event_ani_spd = event_ani_spd%1;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 148, 311);
				if(event_ani_idx > 21) event_ani_idx = 0;
				// Steps run 0..21, three pitches of seven frames each. Steps 7, 14 and 21 show
				// frame 0 rather than restarting at 0, which the modulo alone would give.
				if((event_ani_idx>0)&&(event_ani_idx % 7 == 0))
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, 0);
				else
					GVSpriteManager.drawFrame(pitcherSprite, EV_X+102, EV_Y + 69, event_ani_idx % 7);
				
				if(idx == 3)
				{
					// Each label covers only the middle five steps of its pitch: 16..20 for
					// "90mph", 9..13 for "100mph" and 2..6 for "110mph".
					if((event_ani_idx < 21) && (event_ani_idx > 15))
					{
						GODrawer.drawString("90mph", GAME_OFF_X+EV_X + ANI_VIEW_WINDOW[0] + 23, 
								GAME_OFF_Y+EV_Y + ANI_VIEW_WINDOW[1]+ 2, 983040);
					}
					else if((event_ani_idx < 14) && (event_ani_idx > 8))
					{
						GODrawer.drawString("100mph", GAME_OFF_X+EV_X + ANI_VIEW_WINDOW[0] + 23, 
								GAME_OFF_Y+EV_Y + ANI_VIEW_WINDOW[1]+ 2, 983040);
					}
					else if((event_ani_idx < 7) && (event_ani_idx > 1))
					{
						GODrawer.drawString("110mph", GAME_OFF_X+EV_X + ANI_VIEW_WINDOW[0] + 23, 
								GAME_OFF_Y+EV_Y + ANI_VIEW_WINDOW[1]+ 2, 983040);
					}
				}
				break;
			case 6 :
				event_ani_spd = event_ani_spd%2;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, 152, 319);
				if(event_ani_idx > 3) event_ani_idx = 0;
				GVSpriteManager.drawFrame(bat_spr, EV_X, EV_Y, event_ani_idx + 148, 311);
				// On odd steps the two sprites are drawn one pixel apart in opposite directions,
				// giving a two-step shake.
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
				// Frame 158 shows on every step. Frame 160 flashes on steps 1 and 3, and frame 159
				// joins from step 5, when 158 bobs on odd steps.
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
				// Frame 162 bobs on steps 1 and 3. Steps 4..6 add frames 163, 164 and 165 in turn.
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
				// Case 10 advances every call, while case 14 advances every other call.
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
					// From step 3 the companion sprite stays 2 pixels up while 167 keeps rising to
					// 4 pixels, then drops back to 2 at step 5.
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
				// The pitcher winds through frames 2, 4 and 6 and then holds 6. From step 3 the
				// batter changes pose and bat_spr frames 173..177 play one per step.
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
				// event_ani_spd/2 % 2 runs 0,0,1,1,... as the counter grows, so this sprite bobs
				// one pixel every two calls. These cases never reduce the counter, so it keeps
				// growing.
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
				// The step is held at 10 once reached, so sprite 189 rises one pixel per step and
				// then stays 10 pixels up.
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
					// Step 10 is re-pinned on every call, because the advance at the end may push
					// it to 11.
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
				// The motion mode is re-picked roughly every ten calls. event_ani_spd restarts at
				// 1, not 0, so the shared advance at the end of the method never changes the
				// chosen mode.
				if(event_ani_spd > 10)
				{
					event_ani_idx = GVUtil.getRanNb(0, 4);
					event_ani_spd = 1;
				}
				if(event_ani_idx == 0)
				{
					// Mode 0 drifts right one step per call. The offset is capped at 40 here, and
					// mode 1 caps it at -40.
					if(event_ani_val < 40)
						event_ani_val++;
					// The x position is the halved sum of offset and EV_X. For example, EV_X 0 and
					// offset 40 give x 20. The shift rounds down for negatives, so -41 gives -21.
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
					// Same scheme as the case above, with the offset limited to -15..15. Sprite
					// 212 is drawn 2 units right of 211 before halving.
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
		
		// Restores the full-screen clip so drawing after this call is not confined to the window.
		GVDrawer.setClip(0, 0, GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT);
		// The frame only advances on calls where event_ani_spd is 0. Each case first reduces it
		// modulo its rate, so %1 advances every call, %2 every other call and %5 every fifth call.
		// Cases that never reduce it advance at most once.
		if(event_ani_spd == 0) event_ani_idx++;
		event_ani_spd++;
		return;
	}	
	
}
