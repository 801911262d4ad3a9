/*
 * Runs the given view's load() on a new minimum-priority thread, so loading proceeds off the
 * caller's thread; the two-argument form also records a load type byte first.
 */
package com.rentevo.bs08;

public class LoadingView implements Runnable
{
	GView currentView;
	byte loadType;
	
	public void startLoading(GView v){		
		currentView=v;

		Thread t= new Thread(this);
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}
	
	public void startLoading(GView _v, byte _type){
		currentView=_v;
		loadType = _type;

		Thread t= new Thread(this);
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}
	
	@Override
	public void run()
	{
		currentView.load();
	}
	
	void draw(){}
	void load(){}
	void loadRes(){}
	void releaseRes(){}
	void processData(){}
	int processKey(int _key){return 0;}
}
