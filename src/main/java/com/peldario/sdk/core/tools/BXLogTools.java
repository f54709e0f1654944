/*
 * Logs under the tag "Baxa": DebugLog at info level only while debug is true, DebugForceLog at
 * error level always.
 */
package com.peldario.sdk.core.tools;

import android.util.Log;

public class BXLogTools
{

	/** SDK包打印LOG开关 **/
	public static boolean 		debug			= true;
	
	/**
	 * 打印日志
	 * @param message 消息
	 */
	public static void DebugLog(String message) 
	{
		if(debug)
			Log.i("Baxa", message);
	}

	public static void DebugForceLog(String message)
	{
		Log.e("Baxa", message);
	}
}
