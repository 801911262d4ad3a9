package com.rentevo.bs08.gvl;

class SpriteObject {
	
	GVSprite spr;             // 스프라이트 리소스
	int       ObjectKind;    // 스프라이트 객체 종류
	int       sprAniNum;   // 애니메이션 번호 저장(애니메이션 변경을 위하여)
	int       ObjectX;        // 스프라이트 객체 X좌표
	int       ObjectY;        // 스프라이트 객체 Y좌표
	GVSpritePrivate sprPr;
	
	/**
	 * Each object gets its own playback state. spr stays null until it is assigned.
	 */
	public SpriteObject(){
		spr = null;
		sprAniNum=0;
		sprPr= new GVSpritePrivate();
	}
}
