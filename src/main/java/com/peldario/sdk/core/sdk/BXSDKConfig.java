/*
 * Holds the shared constants of the SDK layer: the base64 text that BXSDKUtils.decoderGameBase64
 * turns into its Triple-DES key, the assets folder prefix for config files, the Unity object and
 * method names that notifications are sent to, status codes, user info keys, and the string ids
 * and data keys carried in notification JSON. Ids are grouped by prefix: 1xxx for core login, pay
 * and exit, 11xxx for extra events, and 2xxxx for plugins.
 */
package com.peldario.sdk.core.sdk;

public class BXSDKConfig {

	/**
	 * Base64 text, not raw key bytes: decoderGameBase64 decodes it and passes the result as the
	 * Triple-DES key, so changing it makes every existing encrypted bxsdk asset decrypt to an
	 * empty string.
	 */
	public static final String BASE64_KEY = "YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4";																				/// des3key

	public static final String BX_SDK_CLASS_NAME		 = "BX_SDK_CLASS_NAME";
	public static final String BX_SDK_CONFIG_DATA		 = "BX_SDK_CONFIG_DATA";
	
	/// sdkPlugin
	public static final String SDK_ASSETS_PATH         	 = "bxsdk/";
	
	/// UnityCallback
	public static final String NOTIFY_UNITY_SDK 		 = "Notify_Sdk";
	/// Unity callback funcName.   
	public static final String NOTIFY_CALLBACK_UNIFIED 	 = "Unifiedcallback";  
	
	public static final int HANDLER_NOTIFY_UNIFIED		 = 10000;
	
	/// 统一接口状态返回值
	public static final int UNIFIED_FAIL    = 0;	
	/**
	 * Status values for the type argument of payNotify, loginNotify and activityGameNotify, which
	 * copy it into the notify bean sent to Unity.
	 */
	public static final int UNIFIED_SUCCESS = 1;	
	public static final int UNIFIED_CANCEL  = 2;	
	public static final int UNIFIED_EXIT    = 99;	
	
	/// userinfo key
	public static final String USER_INFO_NICKNAME		= "nickName";
	public static final String USER_INFO_GENDER			= "gender";
	public static final String USER_INFO_COUNTRY		= "Country";
	public static final String USER_INFO_HEAD_PHOTO		= "headphoto";
	public static final String USER_INFO_TITLE			= "title";
	public static final String USER_INFO_PROVINCE		= "province";
	public static final String USER_INFO_CITY			= "city";
	public static final String USER_INFO_SIGNATURE		= "signature";
	public static final String USER_INFO_STAR_LEVEL		= "starlevel";
	
	/// Notify DataId
	public static final String NOTIFY_DATA_ID_LOGIN		 = "1001";
	/**
	 * payNotify stamps 1002 and loginNotify stamps 1001 on the outgoing bean; Unity tells
	 * notifications apart only by this id.
	 */
	public static final String NOTIFY_DATA_ID_PAY		 = "1002";
	public static final String NOTIFY_DATA_ID_EXIT		 = "1003";
	//extra notify Id	11xxx
	public static final String NOTIFY_DATA_ID_ACTIVITY_GAME		 = "11001";
	public static final String NOTIFY_DATA_ID_OPEN_LOGIN_DIALOG	 = "11002";
	public static final String NOTIFY_DATA_ID_SDK_EXIT		 	= "11003";
	
	/// PlugIn notify dataId
	public static final String NOTIFY_DATA_ID_PLUGIN_OSS_PHOTO		 = "21001";

	/// ad
	public static final String NOTIFY_DATA_ID_PLUGIN_AD_SHOW		 	= "23001";
	public static final String NOTIFY_DATA_ID_PLUGIN_AD_PREPARE		 	= "23002";
	public static final String NOTIF_DATA_ID_PLUGIN_AD_CLOSE_INTERSTITIAL= "23003";

	/// Notify Data key
	public static final String NOTIFY_DATA_KEY_DESC		 = "desc";
	public static final String NOTIFY_DATA_KEY_USER		 = "user";
	public static final String NOTIFY_DATA_KEY_PAYNAME	 = "payName";
	public static final String BX_PAY_CUSTOM_PRICE	 	 = "price";
	
	/**
	 * Plugin alert dialog id, kept in the 22xxx range apart from the OSS photo (21xxx) and ad
	 * (23xxx) ids.
	 */
	public static final String NOTIFY_DATA_ID_PLUGIN_GLBOAL_ALERTDIALOG	 = "22001";
}
