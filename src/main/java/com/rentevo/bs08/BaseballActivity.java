/*
 * Puts up the layout, gives the canvas found in it this activity and the key focus, starts its
 * thread, and calls hideNotify whenever the activity pauses.
 */
package com.rentevo.bs08;

import android.app.Activity;
import android.os.Bundle;

/** The start activity: shows the game canvas and sets its thread going. */
public class BaseballActivity extends Activity {
	private GameCanvas canvas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		canvas = findViewById(R.id.viewlet);
		canvas.setActivity(this);
		canvas.requestFocus();
		canvas.startThread();
	}

	@Override
	protected void onPause() {
		super.onPause();
		canvas.hideNotify();
	}
}
