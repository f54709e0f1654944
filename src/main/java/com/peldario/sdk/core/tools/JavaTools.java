/*
 * Static helpers that check whether a class can be loaded by name and read map values converted to
 * float, int, String or boolean, with defaults for absent entries.
 */
package com.peldario.sdk.core.tools;

import android.util.Log;

import java.util.Map;

public class JavaTools
{
	/**
	 * 判断类是否存在
	 */
	public static boolean isBeClass(String className)
	{
		boolean check = false;
		try
		{
			// Class.forName also initializes the class when it is found.
			Class.forName(className);
			check = true;
		}
		catch (ClassNotFoundException e)
		{
			Log.e("BX JavaTools", "Not Class "+className);
			check = false;
		}

		return check;
	}

	public static float getMapValueToFloat(Map map,Object key)
	{
		Object obj = getMapValueToObject(map,key);
		if (obj==null)
		{
			return 0;
		}
		// A non-numeric value such as "abc" throws NumberFormatException here rather than
		// returning 0.
		return Float.parseFloat(obj.toString());
	}
	public static int getMapValueToInt(Map map,Object key)
	{
		Object obj = getMapValueToObject(map,key);
		if (obj==null)
		{
			return 0;
		}
		return Integer.parseInt(obj.toString());
	}
	public static String getMapValueToString(Map map,Object key)
	{
		Object obj = getMapValueToObject(map,key);
		if (obj==null)
		{
			return "";
		}
		return obj.toString();
	}
	public static boolean getMapValueToBool(Map map,Object key)
	{
		Object obj = getMapValueToObject(map,key);
		if (obj==null)
		{
			return false;
		}
		// The match is exact and case-sensitive, so "True" or "1" give false.
		if (obj.toString().equals("true"))
		{
			return true;
		}
		return false;
	}
	public static Object getMapValueToObject(Map map,Object key)
	{
		// A missing key and a key mapped to null both return null, so the typed getters fall back
		// to their defaults.
		if (map.containsKey(key))
		{
			return map.get(key);
		}
		else
		{
			return null;
		}
	}

}
