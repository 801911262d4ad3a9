package com.rentevo.bs08;

import android.content.Context;
import android.media.MediaPlayer;

public class GOMedia
{
	public static MediaPlayer player;
	public static boolean isLoop;
	private static boolean isSoundON;	
	private static int sndID; 
	public static final int MAX_VOLUME = 80;
	
	private static Context context;
	
	private static final int PLAY_NONE = -99;
	
	private static boolean isSoundReserved;
	
	public GOMedia() {}
	
	public GOMedia(Context _context)
	{
		context = _context;		
		sndID = PLAY_NONE;
	}
	
	public static void stop() 
	{	 
		if(player != null)
		{
			isLoop = false;
			sndID = PLAY_NONE;
			player.stop();
		}
	}	 
	
	/**
	 * This only records the request, and the sound starts on the next processMedia call. With
	 * sound off, any pending request is cleared instead.
	 */
	public static void playSound(int _soundID, boolean _isLoop)
	{
		if(isSoundON)
		{
			isLoop = _isLoop;
			sndID = convertSoundID(_soundID);
		}
		else
		{
			isLoop = false;
			sndID = PLAY_NONE;
		}
	}
	
	private static void play()
	{
		// sndID is an offset from R.raw.snd00_ending, so the sound resources must have consecutive ids
		// in converted-id order. The previous player is released first; stop() and the looping
		// check only see the newest one.
		if(player != null)
			player.release();
		player = MediaPlayer.create(context, R.raw.snd00_ending + sndID);  
		player.setLooping(isLoop);
		player.start();
		
		// Clearing the request makes a one-shot sound start once per playSound call.
		sndID = PLAY_NONE;
	}
	
	public static void processMedia()
	{
		if(sndID != PLAY_NONE)
		{
			if(!isLoop)
				play();						
			else 
			{
				// A looping request waits until the current player has stopped, so it does not
				// restart a sound still in progress.
				if(isLoop && (player == null || !player.isPlaying()))
					play();								
			}	
		}
	}	 
	
	public static void setVolume(int vol) 
	{  
		// Only on/off is kept, and zero or a negative value turns sound off. The level itself is
		// not stored.
		if(vol <= 0)
			isSoundON = false;
		else
			isSoundON = true;
	}	 
	
	public static int getVolume()
	{
		return 0;
	}
	public static void preloadSound() {}
	public static void releasePreloadSound() {}
	
	
	// Maps game sound ids above 17 onto the contiguous raw resource range
	private static int convertSoundID(int _id)
	{
		// Ids up to 17 pass through unchanged, and so do negative ids.
		int _rtn = _id;
		
		if(_id > 17)
		{
			switch(_id)
			{
				case 19:
					_rtn = 18;
				break;
				case 22:
					_rtn = 19;
				break;
				case 23:
					_rtn = 20;
				break;
				case 29:
					_rtn = 21;
				break;
				case 32:
					_rtn = 22;
				break;
				case 33:
					_rtn = 23;
				break;
				case 34:
					_rtn = 24;
				break;
				case 35:
					_rtn = 25;
				break;
				// Unlisted ids above 17 become PLAY_NONE, so nothing is played for them.
				default :
					_rtn = PLAY_NONE;
			}
		}
		
		return _rtn;
	}
}
