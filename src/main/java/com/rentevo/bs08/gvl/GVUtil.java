/*
 * Static helpers whose state lives in static fields shared by every caller. Asset reads use the
 * AssetManager stored by setAssetManager, so it must be set first. The rest pack small rectangles
 * into an int, draw random numbers, split strings with one shared tokenizer, pick Korean
 * particles, and give table-based degree trigonometry and an integer square root.
 */
package com.rentevo.bs08.gvl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.Random;

public class GVUtil {
	
	private static final int READ_BUFFER_SIZE = 1024;
		
	private static Random random= new Random();
	
	public static AssetManager assetmanager; 
	
	public static void setAssetManager(AssetManager _assetManager){
		assetmanager = _assetManager;
		return;
	}
	
	//assets 디렉토리로 부터의 상대 경로를 전달하면 파일 내용을 읽어 돌려준다.

	public static byte[] readFile(String fileName) {

		byte[] data;
		try {
			InputStream is = assetmanager.open(fileName);
			int arraySize = is.available();

			data = new byte[arraySize];

			is.read(data);
			is.close();
			System.gc();

		} catch (Exception e) {
			// Any failure, including a missing asset or an unset AssetManager, yields null instead
			// of an exception.
			data = null;

		}
		return data;
	}
	
	//비트맵이미지를 전달 받는다.
	public static Bitmap createImage(String imgName) {
		Bitmap im = null;
		
		try {
			InputStream is = assetmanager.open(imgName+".png");
			
			im = BitmapFactory.decodeStream(is);
			is.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return im;
	}
	
	public static final int STRING_BUFFER_SIZE = 400;
	
	private static StringBuffer sb = null;
	
	/**
	 * One buffer is shared by all callers: each call empties it, so text left by an earlier caller
	 * is lost.
	 */
	public static StringBuffer getSB() {
		if (null == sb) {
			sb = new StringBuffer(STRING_BUFFER_SIZE);
		} else {
			sb.delete(0, sb.length());
		}
		return sb;
	}
	
	/**
	 * x and y are cut to one byte each, while w and h are not masked and must stay within 0 to
	 * 255. getRect(-1, 2, 10, 20) stores x as 0xFF, which getX reads as 255 and getSignedX as -1.
	 */
	public static int getRect(int x, int y, int w, int h) {
		return  (((x & 0xff) << 24)      //-128 ~ 127
				| ((y & 0xff) << 16)    //-128 ~ 127
				| (w << 8)     //  0 ~ 255
				| h);
	}
	public static int getX(int rect) {
		return rect >>> 24;
	}
	public static int getY(int rect) {
		return (rect >>> 16) & 0xff;
	}
	public static int getSignedX(int rect) {
		int temp = rect >>> 24;
		if (temp > 127) temp = temp - 256;
		return temp;
	}
	public static int getSignedY(int rect) {
		int temp = (rect >>> 16) & 0xff;
		if (temp > 127) temp = temp - 256;
		
		return temp;
	}
	public static int getW(int rect) {
		return (rect >>> 8) & 0xff;
	}
	public static int getH(int rect) {
		return rect & 0xff;
	}
	
	public static int randomInt() {
		if (random == null) {
			random = new Random();
		}
		return random.nextInt();
	}
	
	public static int randomInt(int max) {
		if (random == null) {
			random = new Random();
		}
		// max must be nonzero, or the remainder throws ArithmeticException.
		return Math.abs(random.nextInt())%max;
	}
	
	private static String strtoken;
	private static int tokenIdx;
	
	public static void setStrTok(String str) {
		strtoken = str;
		tokenIdx = 0;
	}

	/**
	 * Split on ',', the string "a,b" gives "a" and then "b"; the last token sets tokenIdx to -1,
	 * so hasNextToken turns false.
	 */
	public static String nextToken(char ch) {
		String ret;
		int startIdx = tokenIdx;
		if (strtoken.length() <= tokenIdx)
			return null;
		
		tokenIdx = strtoken.indexOf(ch,tokenIdx);
		if (tokenIdx != -1) {
			ret = strtoken.substring(startIdx, tokenIdx);
			tokenIdx+=1;
		} else
			ret = strtoken.substring(startIdx);
	
		return ret;
	}
	
	public static boolean hasNextToken() {
		if (tokenIdx == -1
			|| strtoken.length() <= tokenIdx)
			return false;
		return true;
	}
	
	//받침 여부에 따라 조사를 붙여준다.
	public static String makeAuxilary(String pStr, int eKor) {
		boolean bSung;
		
		bSung = isJongSung(pStr);
		
		switch (eKor) {
			case 0: {
				// eKor 0 picks 은 after a final consonant and 는 otherwise; other values return pStr
				// unchanged.
				return bSung? pStr+"은" : pStr + "는";
			}
		}
		return pStr;
	}

	//해당 String의 받침 여부를 체크한다.
	public static boolean isJongSung(String pStr) {
		int 	kbuf; int i;
		
		if (pStr == null) return true;
		
		pStr = pStr.trim();
		i = pStr.length();
		char ch = pStr.charAt(i-1);
		// Hangul syllables from U+AC00 run in groups of 28 finals, where 0 means none: 한 gives 4
		// and 가 gives 0. Characters below U+AC00 give a negative remainder and go on to the digit
		// and letter checks.
		kbuf = (ch - 0xAC00) % 28;
		if (kbuf > 0) {
			return true;
		} else if (kbuf == 0) {
			return false;
		}
		if (ch >= '0' && ch <= '9') {
			switch (ch) {
			case '1':
			case '3':
			case '6':
			case '7':
			case '8':
			case '0':
				return true;
			}
		} else {
			switch (ch) {
			case 'l':
			case 'm':
			case 'n':
			case 'r':
				return true;
			}
		}
		return false;
	}
	
	//해당 범위에 able 한 랜덤값을 리턴한다.
	public static int getRanNb(int startNb, int endNb) {
		// For 3 and 7 the width is 5, so the remainder lies in -4 to 4 and its absolute value in 0
		// to 4, giving 3 to 7.
		return Math.abs(random.nextInt() % (Math.abs(endNb - startNb)+1))+startNb;
	}
	
	public static int getAbsRanNb(int baseNb) {
		return Math.abs(random.nextInt()) % baseNb;
	}
	
	public static int getRanNb() {
		return random.nextInt();
	}
	
	public static boolean inRect(int x, int y, int rectX, int rectY, int rectW, int rectH) {
		if (x < rectX || x >= rectX + rectW) return false;
		if (y < rectY || y >= rectY + rectH) return false;
		return true;
	}
	
	//cos 값을 구한다.(Degree)
	public static int cos(int radi) {
		int ret;
		// Cosine is even, so taking abs keeps the result. Each quadrant picks a mirrored index and
		// a sign: 120 reads entry 60 negated, and indexes 0 to 90 are used.
		radi = Math.abs(radi%360);
		
		if (radi < 90) {
			ret = 0 + GVStatic.COMMON_CONST_BYTE[radi%90];
		} else if (radi < 180) {
			ret = 0 - GVStatic.COMMON_CONST_BYTE[90-radi%90];
		} else if (radi < 270) {
			ret = 0 - GVStatic.COMMON_CONST_BYTE[0+radi%90];
		} else {
			ret = 0 + GVStatic.COMMON_CONST_BYTE[90-radi%90];
		}
		return ret;
	}
	
	//sin 값을 구한다.(Degree)
	public static int sin(int radi) {
		return cos(radi - 90);
	}
	
	//제곱근 연산후 소숫점 파트를 버린 결과를 리턴 한다.
	public static int getSqrt(int initInt) {
		int prev, next, rem;
		prev = 500;
		// Newton's method on x*x - initInt, starting from 500 and using integer division, repeats
		// until two successive guesses match.
		do {
			next = diffFunc(prev);
			if (next == 0) {
				next = 1;
				rem = 0;
			} else {
				rem = rawFunc(prev,initInt);
			}
			next = prev - (rem/next);
			rem = Math.abs(next-prev);
			prev = next;
		} while (rem > 0);
		
		return next-1;
	}
	public static int rawFunc(int nparam, int initInt) {
		return nparam * nparam - initInt;
	}
	public static int diffFunc(int nparam) {
		return nparam * 2;
	}
}
