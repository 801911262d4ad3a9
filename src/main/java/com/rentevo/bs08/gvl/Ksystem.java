/*
 * Sends text to the Android log at error priority under one fixed tag.
 */
package com.rentevo.bs08.gvl;

import android.util.Log;

public class Ksystem {
	
	public static void println(String _str)
	{
		Log.println(android.util.Log.ERROR, "Skeleton", _str);
	}
}
