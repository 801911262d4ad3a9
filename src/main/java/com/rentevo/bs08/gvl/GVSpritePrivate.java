package com.rentevo.bs08.gvl;

/**
 * Playback state held separately for each SpriteObject, so objects sharing one GVSprite animate
 * independently.
 */
class GVSpritePrivate {
	
	public int     aniNum;
	public int     frameCount;            // 1 애니메이션의 처음 부터 현재 프레임 까지의 count
	public int     frameDelayCount;       // 프레임 딜레이 타임을 위한 count
	public byte playKind;
	public byte aniComplete;                // 한 애니메이션이 끝났는지 체크
}
