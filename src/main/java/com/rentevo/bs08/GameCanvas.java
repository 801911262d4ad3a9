/*
 * A custom Android View that hosts the whole game: it sets the shared static screen layout and
 * resources, runs a fixed-rate loop on its own thread, and passes key and touch input to the
 * current GView. Each loop pass calls calculate on the current view, swaps views when it returns a
 * transition code, and asks for a redraw. onDraw then renders into a fixed-size off-screen bitmap
 * and scales it to the view's real size. Call-in, exception and portrait states take over both
 * input and drawing, and ending the loop calls finish on the Activity given through setActivity.
 */
package com.rentevo.bs08;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.rentevo.bs08.gvl.GODrawer;
import com.rentevo.bs08.gvl.GOFont;
import com.rentevo.bs08.gvl.GVDrawer;
import com.rentevo.bs08.gvl.GVSprite;
import com.rentevo.bs08.gvl.GVStatic;
import com.rentevo.bs08.gvl.GVUtil;

import java.net.URISyntaxException;

public class GameCanvas extends View implements Runnable, GVStatic{
	// ===========================================================
	// Fields
	// ===========================================================
	public static GameCanvas canvas; 
	
	private static String gid		= "14228";
    public static String version	= null;
	
	//games size & screen resolution
	public static int iGAME_WIDTH;
	public static int iGAME_HEIGHT;
	public static int iLCD_WIDTH;
	public static int iLCD_HEIGHT;
	
	//center point of games
	public static int iGAME_CX;
	public static int iGAME_CY;
	/**
	 * Centre of the game area in LCD coordinates; initializeGame derives it from the offsets
	 * below.
	 */
	public static int iGAME_OFF_CX;
	public static int iGAME_OFF_CY;
	public static int iGAME_OFF_X, iGAME_OFF_Y;

	//for upload data after season mode.....
	public static boolean hasDonePitcher, hasDoneBatter, hasDoneSeason;
	public static boolean cheatHomerun;	//for homerun key cheat
	
	//thread
	public Thread myThread;

	/**
	 * Set only by run, after initializeGame has finished; paint draws nothing until then.
	 */
	public boolean isStarted = false;
	/**
	 * Static, so any code can end the game: the loop checks it once per pass and, once it is
	 * false, finishes the Activity.
	 */
	public static boolean isAlive = false;
	
	//main loop delay per frame in milliseconds
	public static int GAME_SPEED[] = { 120, 100, 90, 80, 60 };
	
	//*** managing views
	public int transit;
	
	public GView currentView;
	public GView nextView;

	//*** key sub-system	
	public static boolean bKeyEnabled = true;
	
	
	public static boolean isCheatON = true;
	/**
	 * Keys that must be pressed in this order; cheatCount holds how far the sequence has got.
	 */
	private static  final int cheatKey[] = { GVKEY_NUM1, GVKEY_NUM3, GVKEY_NUM7, GVKEY_NUM9 };
	private static int cheatCount;
	
	public static String PLAYER_NAME[] = new String[172];
	
	public static byte PLAYER_DATA[];
	
	//*** Item Sprite
	public static GVSprite itemSprite[] = new GVSprite[6];
	
	public static GVSprite numberSprite;
	
	//for check time of main loop
	private long lLoopStartTime;
	private long lLoopGapTime;
	
	public static int testnum;
	
	//exception process
	public static boolean isException = false;
	public static String exceptionStr;

	private boolean isCallNotified;	//check to call hideNotify
	/**
	 * Set by any key press during a call-in; the loop then runs processResume once per pass until
	 * the call-in state clears.
	 */
	private boolean isResumed;
	private boolean isCallIn;
	/**
	 * Counts processResume passes; the sixth pass clears the call-in state.
	 */
	private int resumeCount;

	public static Bitmap loadingImg;
	public static LoadingView loading;
	
	Context		mContext;
	AssetManager	asset;

	private boolean isLCDChanged;

	/**
	 * Builds the loop thread but does not start it; startThread must be called. Also publishes
	 * this instance through the static canvas field.
	 */
	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusableInTouchMode(true);
		mContext	= context;
		asset		= context.getAssets();
		mPaint		= new Paint();
		myThread 	= new Thread(this);
		canvas = this;
		
		new GVUtil();
		GVDrawer.setAssetManager( asset );
		GVUtil.setAssetManager( asset );
		
		new Settings(context);
		

		applyJadSettings();
	}
	
	/**
	 * Runs on the loop thread. It fixes a 320x213 logical screen with a centred 176x202 game area:
	 * offsets are (320-176)>>1 = 72 and (213-202)>>1 = 5, centres 88 and 101, so the offset centre
	 * is (160, 106).
	 */
	private void initializeGame()
	{
		iLCD_WIDTH	= 320;
		iLCD_HEIGHT	= 213;
		
		iGAME_WIDTH	= 176;
		iGAME_HEIGHT = 202;

		iGAME_CX	= iGAME_WIDTH >> 1;
		iGAME_CY	= iGAME_HEIGHT>> 1;
		
		iGAME_OFF_X = (iLCD_WIDTH -iGAME_WIDTH) >>1;
		iGAME_OFF_Y = (iLCD_HEIGHT-iGAME_HEIGHT)>>1;
		
		iGAME_OFF_CX	= iGAME_OFF_X + (iGAME_WIDTH>>1);
		iGAME_OFF_CY	= iGAME_OFF_Y + (iGAME_HEIGHT>>1);

 		// Font slots 0 and 1 use the same glyph sheet and differ only in colour.
 		GODrawer.setFont(new GOFont( "font_5_9.png", 5, 9, 6, 1, 1, 16711422 ), 0, 2);//0xfefefe
 		GODrawer.setFont(new GOFont( "font_5_9.png", 5, 9, 6, 1, 1, 1381653 ), 1, 2);//0x151515
		
		new GOMedia(mContext);
		
		if(Settings.loadGameData(5, -1) == -1)
		{
			for(int i=0; i<3; i++)
				Settings.iRaiseItem[1][i] = Settings.iRaiseItem[0][i] = -1;
		}

		loading = new LoadingView();
		// The first view is CIAndOutro in its STATE_CI state; setCurrentView loads its resources
		// at once.
		setCurrentView(new CIAndOutro(CIAndOutro.STATE_CI));
	}
	
	/** Get and Set Attribute to by JAD file contents */
	public void applyJadSettings() throws RuntimeException
	{
		
		// Falls back to "1.0.0" if the package info lookup fails.
		try{
			version = mContext.getPackageManager().getPackageInfo("com.rentevo.bs08", 0).versionName;
		}catch(PackageManager.NameNotFoundException e){
			version = "1.0.0";
		}
		
		isCheatON = true;
		
		Leaderboard.URL = "ur.ranking.example";
	}
	
	public static String getJadProperty( String key )
	{
		return null;
	}

	/**
	 * Thread.start may run only once per Thread, so a second call throws
	 * IllegalThreadStateException.
	 */
	public void startThread()
	{
		isAlive	= true;
		myThread.start();
	}
	
	/**
	 * Tracks the cheat sequence first, then dispatches. Pressing 1, 3, 7, 9 in order moves
	 * cheatCount through 1 to 4: the second key clears cheatHomerun, and the fourth sets it and
	 * resets the count. Any key that does not match resets the count to 0.
	 */
	public void keyPressed( int _key )
	{
		if( !bKeyEnabled )
			return;
		
		if( isCheatON && cheatKey[cheatCount] == _key )
		{
			cheatCount++;
			
			if(cheatCount==2){//test homerun cheat key
				cheatHomerun = false;
			}else if( cheatCount == cheatKey.length )
			{	//do cheat
				cheatHomerun = true;
				cheatCount = 0;
			}
		}
		else
		{
		
			cheatCount = 0;
		}		
		
		// The order of these checks matters: during a call-in a key only marks the resume, in the
		// exception state any key ends the loop, and otherwise the key reaches the view only when
		// GView.iNextKey equals GVKEY_null.
		if( isCallIn )		//if resumed from call in mode.
		{
			isResumed = true;
		}
		else if( isException )
		{
			 isAlive = false;
		}
		else if( null != currentView && GView.iNextKey == GVKEY_null)
		{
			currentView.keyPressed( _key );
		}
	}
	
	
	public void keyReleased( int _key ){}
	///////////////////////////////////
	
	private Paint mPaint;
	/**
	 * Synchronized on the same monitor as the loop's calculate and changeView block, so a frame is
	 * never drawn while a view is being swapped. Everything is drawn into offCanvas, not into g.
	 */
	protected synchronized void paint(Canvas g){
    	if(offCanvas == null) return;
		
    	GVDrawer.setGraphics(offCanvas, mContext);
    	checkNotify2 = checkNotify | checkNotify2;
    	checkNotify = true; 
    	// Priority goes call-in screen, then exception text, then portrait warning, then the
    	// loading bar or the view's own draw.
    	if (isStarted) {
			if (isCallIn) {
				/* ignore if call-in */
				drawResumeScreen();
			} else if (isException) {
				drawException(g);
			} else if(isPortraitMode) {
				drawPortraitWarning();
			} else if (null != currentView) {
				/* draw contents */
				if (GView.bLoadingOn) {
					drawMenuBack();
					drawLoadingBar();
				} else {
					currentView.draw();
				}
			}
    	}
    }

	boolean isPortraitMode;
	boolean checkNotify = false;
	boolean checkNotify2 = false;
	
    private void drawPortraitWarning(){
		drawMenuBack();
		GVDrawer.drawFrameRect(DFR_MENU_POPUP_BLUE, iGAME_OFF_CX-90, iGAME_OFF_CY-25, 180, 28);
		GODrawer.drawMultiString("PLEASE OPEN THE DEVICE IN LANDSCAPE MODE TO PLAY.", iGAME_OFF_CX, iGAME_OFF_CY-20, 160, S_ALIGN_CENTER);
	}

	/**
	 * Setup runs under the monitor, so paint only sees isStarted once initializeGame is complete.
	 */
	public void run() {
		/* initialize */
		synchronized (this) {
			if (!isStarted) {
				initializeGame();
				isStarted = true;
				checkNotify2 = false;
			}
		}

		while (isAlive) {
			lLoopStartTime  = System.currentTimeMillis();

			try {
				if (isCallIn) {
					/* handle call-in */
					checkNotify = false;
					repaint();
	
					if (isResumed) {
						processResume();
					}
				} else if(isException||isPortraitMode) {
					GOMedia.stop();
					repaint();
				} else {
					synchronized (this) {		
						transit = currentView.calculate();

						if (transit != GView.TRANSIT_NONE) {
							changeView(transit);
						}
					}
					repaint();
					GOMedia.processMedia();
					checkNotify = false;
	
					if (isCallNotified) {
						manageCallIn();
					}
				}
			} catch (Throwable e) {
				throw e;
			}

			// The frame budget is GAME_SPEED[2], 90 ms. A pass that took 30 ms sleeps 60 ms, and
			// one that took 95 ms gives a gap of -5 and only yields.
			lLoopGapTime = GAME_SPEED[2] - (System.currentTimeMillis() - lLoopStartTime);
		
			if( lLoopGapTime > 0 )
				sleepThread(lLoopGapTime);
			else Thread.yield();
		}
		// Reached once isAlive is false, so myActivity must already have been set.
		myActivity.finish();
	}
	
	
	protected void hideNotify() {
		/* need to call at last */
		manageCallIn();
		isCallNotified = true;
	}

	public void showNotify() {}
	/////////////////////////////////////////
	
	// ===========================================================
	// handle call-in
	// ===========================================================

	public void manageCallIn() {
		if (!isCallIn) {
			/* stop sound when call-in has raised */
			isCallIn = true;
			GOMedia.stop();
		}
	}

	/**
	 * Each call sleeps 300 ms on the loop thread. Because the count must exceed 5, the call-in
	 * clears on the sixth call, after at least 1.8 s of these sleeps plus the frame delays.
	 */
	private void processResume() {
		resumeCount++;

		try {
			Thread.sleep(300);
		} catch (InterruptedException e) { }

		if (resumeCount > 5) {
			resumeCount		= 0;
			isCallIn		= false;
			isResumed		= false;
			isCallNotified	= false;
		}
	}
	
	// ===========================================================
	// End of handle call-in
	// ===========================================================
	
	private void changeView( int _transit ) {
		GOMedia.stop();

		switch (_transit) {
		case GView.TRANSIT_MENU:	// menu back
			distroyCurrentView();
			setCurrentView(new MenuView(this));
			break;
		case GView.TRANSIT_GAME: 
			distroyCurrentView();
			setCurrentView(new GameView(this));
			break;
		case GView.TRANSIT_OUTRO: 
			distroyCurrentView();
			setCurrentView(new CIAndOutro(CIAndOutro.STATE_OUTRO));
			break;
		case GView.TRANSIT_END:
			/* close all threads and destroy app */
			isAlive = false;
			myActivity.finish();
			break;
		case GView.TRANSIT_MOREGAMES:
			/* go url and exit game */	// MORE GAMES			
            try {
            	// If the URI does not parse or no activity can handle it, the error is printed and
            	// finally still ends the game.
            	mContext.startActivity( Intent.getIntent("market://search?q=pub:\"Example Publisher\"")
            			.setAction("android.intent.action.VIEW"));
            }catch( URISyntaxException | ActivityNotFoundException e ){
            	e.printStackTrace();
            }finally{
				isAlive = false;
				myActivity.finish();
            }
			break;
		case 15:
			try {
            	mContext.startActivity( Intent.getIntent("market://search?q=pub:\"Example Publisher\"")
            			.setAction("android.intent.action.VIEW"));
            }catch( URISyntaxException | ActivityNotFoundException e ){
            	e.printStackTrace();
            }finally{
				isAlive = false;
				myActivity.finish();
            }
			break;		
		}
	}

	private void setCurrentView(GView _view) {
		currentView	= _view;
		currentView.loadRes();
	}
	
	/**
	 * Leaves currentView null, so in changeView it is always followed directly by setCurrentView.
	 */
	private void distroyCurrentView() {
		currentView.releaseRes();
		currentView	= null;
	}
	
	
	public static void sleepThread( long time )
	{
		try
		{
			Thread.sleep( time );
		} catch( InterruptedException e )
		{
		}
	}
	///////////////////////////////////////////////
	
	public static void drawMenuBack(){
		// Covers the full logical LCD rather than only the game area, with two nested outlines 2
		// px apart.
		int nWidth		= iLCD_WIDTH;
		int nHeight		= iLCD_HEIGHT;

		GVDrawer.fillRect0(0, 0, nWidth, nHeight, 0x6daa);
		GVDrawer.drawRect0(0, 0, nWidth, nHeight, 0);
		GVDrawer.drawRect0(2, 2, nWidth-4, nHeight-4, 0);
	}

	private void drawResumeScreen(){
		drawMenuBack();
		// A 114x14 box centred on the game area: with OFF_CX 160 it spans x 103 to 217.
		GVDrawer.drawFrameRect(DFR_MENU_POPUP_BLUE, iGAME_OFF_CX-57, iGAME_OFF_CY-7, 114, 14);
		GODrawer.drawString("RESUME", iGAME_OFF_CX, iGAME_OFF_CY-7+4, S_ALIGN_CENTER);
	}	

	private void drawException(Canvas _g) {
		/* draw exception message */
		mPaint.setColor(0xff000000);
		GVDrawer.fillRect(0, 0, iLCD_WIDTH, iLCD_HEIGHT);
		mPaint.setColor(0xffffffff);
		GODrawer.setCurrentFont(0);
		// The text is wrapped to the LCD width using font 0, starting at y 50.
		GODrawer.drawMultiString(exceptionStr, 0, 50, iLCD_WIDTH, S_ALIGN_LEFT);
	}
    
	public void drawLoadingBar()
    {
    	// The frame is drawn one pixel larger than the 114x14 bar. The fill covers only the
    	// unfilled part: with iLoadingBarW 40 it starts at x 143 and is 74 wide.
    	GVDrawer.drawFrameRect(DFR_MENU_POPUP_BLUE, iGAME_OFF_CX-57-1, iGAME_OFF_CY-7-1, 116, 16);
    	GVDrawer.fillRect0(iGAME_OFF_CX-57+GView.iLoadingBarW, iGAME_OFF_CY-7, 114-GView.iLoadingBarW, 14, 0x42454);
	GODrawer.setCurrentFont(0);
	GODrawer.drawString(GView.sLoadingStr, iGAME_OFF_CX, iGAME_OFF_CY-7+3, S_ALIGN_CENTER);
    }
 
    /** draw soft key labels at the left and right edges. */    
    public static void drawSoftKeyLabel(String _leftStr, String _rightStr, int _x, int _y, int _width) {
	    // Each label is inset 2 px from its edge and drawn only when non-null.
	    if(_leftStr != null)
		GODrawer.drawString(_leftStr, _x+2, _y, S_ALIGN_LEFT | S_ALIGN_TOP);
	    if(_rightStr != null)
		GODrawer.drawString(_rightStr, _x + _width - 2, _y, S_ALIGN_RIGHT | S_ALIGN_TOP);
    }
    
    public void startLoading() {
		loading.startLoading( currentView );
	}
    
    public void postRanking( GView _view ) {
		loading.startLoading( _view, (byte) 1 );
	}

	public static void openBrowser() {
		try{
            isAlive	= false;
		}catch(Exception e){ }
	}
    
    public static void openBrowser( String _url ){
        try{
            isAlive = false;
        }catch( Exception e ){ }
    }
    
    long nCurrentUsedMemory;
    long nMaxUsedMemory = -1L;
    
    /** check the available memory */
    public void checkMemory(){
    	nCurrentUsedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    	
    	if( nMaxUsedMemory < nCurrentUsedMemory )
    		nMaxUsedMemory = nCurrentUsedMemory;
    	
    	System.gc();
    }
    
    public boolean isShowedMemory = false;
    public void drawMemory(int sx, int sy){
    }
    ///////////////////////////////////
    
    /** set the exception state */
    public static void setException(String _e) {
    	// From here, paint shows exceptionStr and the next key press ends the loop.
    	isException	= true;
		exceptionStr	= _e;
		System.out.println("Exception:" + _e);
    }

	/** print a message to standard output */
    public static void println(String msg) {
    	System.out.println(msg);
    }
    ///////////////////////////////////////////////
	
	private Activity myActivity;
	/**
	 * Must be called before the loop can end, since run and changeView call finish on this
	 * Activity.
	 */
	public void setActivity(Activity _activity)
	{
		myActivity	= _activity;
	}
	
	int targetWidth;
    int targetHeight;
	BitmapDrawable surfaceDrawable;
	Bitmap bufferImg;
	Canvas bufferCanvas;
	Canvas surfaceCanvas = null;
	Bitmap offImg;
	Canvas offCanvas;

	@Override
    protected void onDraw(Canvas g) {
        // Portrait mode is checked again on every draw. Buffers are created once from
        // iLCD_WIDTH/HEIGHT, so nothing is drawn before initializeGame sets them (createBitmap
        // rejects zero sizes).
        targetWidth = getWidth();
        targetHeight = getHeight();
        isPortraitMode = targetWidth < targetHeight;
        if( GameCanvas.iLCD_WIDTH == 0 ) return;
        if( null == surfaceDrawable ) {
            // Both bitmaps have the logical LCD size. paint draws into offImg, which is copied
            // into bufferImg; the filtered drawable wrapping bufferImg is then stretched to the
            // whole view.
            offImg =  Bitmap.createBitmap(GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT, Bitmap.Config.RGB_565 );
        	offCanvas = new Canvas(offImg);
            bufferImg =  Bitmap.createBitmap(GameCanvas.iLCD_WIDTH, GameCanvas.iLCD_HEIGHT, Bitmap.Config.RGB_565 );
            bufferCanvas = new Canvas(bufferImg);
            surfaceDrawable = new BitmapDrawable(bufferImg);
            surfaceDrawable.setFilterBitmap(true);
        }
		paint(g);
        bufferCanvas.drawBitmap(offImg, 0, 0, mPaint);
		surfaceDrawable.setBounds(0, 0, targetWidth, targetHeight);
		surfaceDrawable.draw( g );
    }
	
	public void repaint() {
		// postInvalidate may be called from the loop thread; the drawing itself happens later in
		// onDraw on the UI thread.
		postInvalidate();
	}
    
    // ===========================================================
	// Event Handler
	// ===========================================================
    
    @Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
		// Letter keys form a 3x3 keypad, Q W E / A S D / Z X C giving 1 to 9, with space as 0 and
		// enter as fire. Any other code is passed through unchanged.
		switch (keyCode) {
		case KeyEvent.KEYCODE_A:
			keyPressed(GVKEY_NUM4);
			break;
		case KeyEvent.KEYCODE_C:
			keyPressed(GVKEY_NUM9);
			break;
		case KeyEvent.KEYCODE_D:
			keyPressed(GVKEY_NUM6);
			break;
		case KeyEvent.KEYCODE_E:
			keyPressed(GVKEY_NUM3);
			break;
		case KeyEvent.KEYCODE_Q:
			keyPressed(GVKEY_NUM1);
			break;
		case KeyEvent.KEYCODE_S:
			keyPressed(GVKEY_NUM5);
			break;
		case KeyEvent.KEYCODE_W:
			keyPressed(GVKEY_NUM2);
			break;
		case KeyEvent.KEYCODE_X:
			keyPressed(GVKEY_NUM8);
			break;
		case KeyEvent.KEYCODE_Z:
			keyPressed(GVKEY_NUM7);
			break;
		case KeyEvent.KEYCODE_SPACE:
			keyPressed(GVKEY_NUM0);
			break;
		case KeyEvent.KEYCODE_ENTER:
			keyPressed(GVKEY_FIRE);
			break;
		default:
			keyPressed(keyCode);
		}
		
		// Volume keys are reported as unhandled so the system still adjusts the volume.
		return keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP;
    }

    public boolean onKeyUp(int keyCode, KeyEvent msg)
    {
    	keyReleased(keyCode);
    	
    	return keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP;
    }
    
	public boolean onTouchEvent(MotionEvent event){
		int _x = (int)event.getX();
		int _y = (int)event.getY();
		// Coordinates are in view pixels, not scaled to the 320x213 logical screen.
		if(currentView!=null)currentView.setTouchInfo(_x,_y);
		// Returning false means Android does not send the rest of a gesture after its down event,
		// so views mostly see touch-down positions.
		return false;
	}
	
	public boolean isCallIn(){
		return isCallIn;
	}
}
