/*
 * A multi-tap text entry box for keypad input. keyPressed edits the buffer: key codes 50 to 57
 * cycle through letters, and history records the last key so that pressing it again changes the
 * last letter. draw shows the text and, after enough calls without a key press, commits the
 * pending letter by setting history to GVKEY_RIGHT. drawCharSelectMenu separately draws a letter
 * grid with a CONFIRM row.
 */
package com.rentevo.bs08.gvl;

public class XTextField implements GVStatic{
	public static final int	RESULT_NONE = 0;
	public static final int	RESULT_CANCELED = 1;
	public static final int	RESULT_CONFIRMED = 2;
	private int counter;
	private int history;
	private StringBuffer buff;
	private int max;
	
	public XTextField(String _title, int _max) {
		buff = new StringBuffer(_title);
		max = _max;
	}
	public void draw(int _x, int _y, int _fontW, int _fontH, int anchor) {
		int _cuserX = 0;
		// The cursor x sits one font width back from the text's right end, found from half the
		// text width for a centered anchor or the full width for a left one.
		if((GVDrawer.HCENTER & anchor) != 0)
			_cuserX = GODrawer.charsWidth(getString().getBytes(), 0, getString().length())/2 + _x - GODrawer.getFontWidth();
		else if((anchor & GVDrawer.LEFT) != 0)
			_cuserX = GODrawer.charsWidth(getString().getBytes(), 0, getString().length()) + _x - GODrawer.getFontWidth();
		GODrawer.drawString(getString(), _x, _y, anchor);
		if (getString().length() < max) {
			// A committed letter (history GVKEY_RIGHT) moves the cursor one character right.
			if (history == GVKEY_RIGHT) _cuserX += GODrawer.getFontWidth();
			GODrawer.drawHLine(_cuserX, _y+_fontH-1, _fontW, 0);
			// keyPressed resets counter, so more than 25 idle draw calls commit the pending
			// letter.
			if (buff.length() > 0 && counter > 25) {
				history = GVKEY_RIGHT;
				counter = 0;
			}
			counter++;
		}
	}
	
	public void drawCharSelectMenu(int _x, int _y, int _cursor) {
		GODrawer.setCurrentFont(1);
		
		
		int _fontW = 7;
		int _fontH = 10;
		String[] _alphbet = {									// 키패드 입력키
							"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
							"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
							"Y", "Z", "", "", "", "", "", "", "", "", "", "", "CONFIRM"
				};
		
		// Twelve cells of 8 pixels plus 4 make the box 100 wide, and four rows of 11 plus 8 make
		// it 52 high.
		int _boxW = (_fontW+1) * 12 + 4, _boxH = (_fontH+1) * 4 + 8;								// 전체 박스의 크기
		GVDrawer.fillRect0(_x, _y, _boxW+2, _boxH, GVDrawer.BLACK);
		int bX, bY;
		if (_cursor < 36) {
			// Cursor 13 lands in column 1, row 1, giving bX 11 and bY 14; values of 36 and up
			// highlight the CONFIRM bar instead.
			bX = _cursor%12 * (_fontW+1) + 3;
			bY = (_cursor/12) * (_fontH+1) + 3;
			
			GVDrawer.fillRect0(_x+bX, _y+bY, _fontW+3, _fontH+2, 0x804040);
		} else {
	 		bY = (_cursor/12)*(_fontH+1) + 4;
	 		
			GVDrawer.fillRect0(_x+10, _y+bY, _boxW-20, _fontH, 0x804040);
	 	}
		
		GODrawer.setCurrentFont(0);
		
		String onChar;
		
		for (int i  = 0; i < 36; i++) {
			onChar = _alphbet[i];
			GODrawer.drawString(onChar, _x+8+(i%12) * (_fontW+1), _y+5+(i/12)*(_fontH+1), GVDrawer.HCENTER | GVDrawer.TOP);
		}
		onChar = _alphbet[36];
		GODrawer.drawString(onChar, _x+_boxW/2, _y+6+3*(_fontH+1), GVDrawer.HCENTER | GVDrawer.TOP);
		
	}
	
	
	public String getString() {
		StringBuffer tBuff = new StringBuffer(buff.toString());
		if (tBuff.length() > 0) {
			tBuff.setCharAt(0, Character.toUpperCase(buff.charAt(0)));
		}
		return tBuff.toString();
	}
	
	public void setString(String inputString) {
		buff = new StringBuffer(inputString);
	}
	
	public int keyPressed(int keyCode) {
		int idx = buff.length()-1;
		counter = 0;
		switch (keyCode) {
		case GVKEY_SOFT2:
		case GVKEY_CLR:
			if (idx < 0) return RESULT_CANCELED;
			buff.setLength(idx);
			history = keyCode;
			break;

		case GVKEY_RIGHT:
			if (idx >= 0) history = keyCode;
			break;
		case GVKEY_FIRE:
		case GVKEY_SOFT1:
			if (idx >= 0) return RESULT_CONFIRMED;
			break;

		case 57:
		case 56:
		case 55:
		case 54:
		case 53:
		case 52:
		case 51:
		case 50:
			char init = 'A';
			// type is the number of letters on the key, which is four for the P and W keys.
			int type = 3;
			switch (keyCode) {
			case 50: init = 'A'; break;
			case 51: init = 'D'; break;
			case 52: init = 'G'; break;
			case 53: init = 'J'; break;
			case 54: init = 'M'; break;
			case 55: init = 'P'; type = 4; break;
			case 56: init = 'T'; break;
			case 57: init = 'W'; type = 4; break;
			}
			if (idx >= 0 && history == keyCode) {
				// ('B' - 'A' + 1) % 3 = 2 turns B into C, and C wraps back to A.
				buff.setCharAt(idx, (char)((buff.charAt(idx)-init + 1)%type+init));
			} else {
				if (buff.length() < max) {
					buff.append(init);
					history = keyCode;
				}
			}
			break;
		}
		return RESULT_NONE;
	}
	
	public void addChar(int c) {
		if (buff.length() < max) {
			buff.append((char)c);
			// The next keypad key appends a new letter rather than cycling this one.
			history = 0;
		}
	}
}
