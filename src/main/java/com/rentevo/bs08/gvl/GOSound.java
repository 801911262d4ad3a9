package com.rentevo.bs08.gvl;

/**
 * Contract for sound back ends. Members are protected, so only subclasses and classes in this
 * package can call them.
 */
public abstract class GOSound
{
	protected abstract void hideNotify();
	protected abstract boolean load(String _sName, int _iIndex, String _sType);	
	protected abstract void play(int _iIndex, boolean _bIsLoop);
	protected abstract void playEx(int _iIndex, boolean _bIsLoop, boolean _bIsAdd, int _iPriority);		
	protected abstract void stop();
	protected abstract int getVolume();
		
	/**
	 * Volume을 설정한다.
	 * @param _iVol		volume 값
	 */
	protected abstract void setVolume(int _iVol);
	protected abstract void setVolumeEx(int _iVol);
	
	/**
	 * 사운드가 중단되었다가 다시 실행되었을 때 호출된다. 
	 */
	protected abstract void showNotify();
	
	/**
	 * 재생 중인 사운드의 ID를 반환한다. 
	 * @return	재생된 사운드의 ID, 사운드가 재생되지 않으면 -1을 반환
	 */
	protected abstract int getPlayingSound();
	
	/**
	 * 루프 중인 사운드의 ID를 반환한다. 
	 * @return	루프 중인 사운드의 ID, 사운드가 루프되지 않으면 -1을 반환
	 */
	protected abstract int getLoopSound();
	
	/**
	 * 사운드의 우선순위 값을 설정한다. 
	 * @param _iIndex	사운드 ID
	 * @param _iValue	우선순위 값
	 */
	protected abstract void setPriority(int _iIndex, int _iValue);
	
	/**
	 * 지정한 ID의 사운드 우선순위 값을 반환한다.
	 * @param _iIndex	사운드 ID
	 * @return 우선순위 값을 반환하며, 해당 ID 없을 경우는 0을 반환한다. 
	 */
	protected abstract int getPriority(int _iIndex);
}
