package com.rentevo.bs08;

import android.graphics.Rect;

public class MenuView extends GView {
	public int iState;
	Rect rectSoft[];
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
        	keyPressed(66);
        }
        else
        {
            int _softKey = getSoftKey(_x, _y);
            switch(_softKey)
            {
                case 1:
					keyPressed(66);
                    break;
                case 2:
                    keyPressed(67);
                    break;
                // Touches outside both soft key areas send no key and are ignored.
                default:
                    break;
            }
        }
    }
    
	// Returns 1 or 2 for the soft key area hit, 0 for none
	public int getSoftKey(int _x, int _y) {
		int _softKey = 0;
		// Area 0 is tested first, so a touch inside both rectangles reports 1. rectSoft must
		// already hold at least two non-null rectangles.
		if(rectSoft[0].contains(_x, _y)) {
			_softKey = 1;
		} else if (rectSoft[1].contains(_x, _y)) {
			_softKey = 2;
		}
		return _softKey;
	}

}
