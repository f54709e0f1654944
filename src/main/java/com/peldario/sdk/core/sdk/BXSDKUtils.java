/*
 * Static glue between native plugins and Unity. Notify helpers stamp a fixed id on a bean,
 * serialise it to JSON and post a UnitySendMessage onto the main thread. handlerNotifyUnified
 * calls a named one-string method on a handler by reflection. The last two helpers read a file
 * from the bxsdk assets folder and decrypt it with Triple-DES.
 */
package com.peldario.sdk.core.sdk;

import Decoder.BASE64Decoder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.peldario.sdk.core.sdk.bean.BXHandlerNotifyBean;
import com.peldario.sdk.core.sdk.bean.BXNotifyDataBean;
import com.peldario.sdk.core.sdk.handler.BXSDKHandler;
import com.peldario.sdk.core.tools.AndroidFile;
import com.peldario.sdk.core.tools.BXLogTools;
import com.peldario.sdk.core.tools.Des3Util;
import com.peldario.sdk.core.tools.GJsonHelper;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.Map;

public class BXSDKUtils {
	/**
	 * 充值回调
	 * @param activity
	 * @param type
	 * @param param
	 */
	public static void payNotify(Activity activity,int type, Map<String, String> param){
		// Built with id 1002; the bean is serialised to JSON and delivered to Unity's
		// Unifiedcallback.
		BXNotifyDataBean dataBean = new BXNotifyDataBean();
		dataBean.setId(BXSDKConfig.NOTIFY_DATA_ID_PAY);
		dataBean.setType(type);
		dataBean.setParam(param);
		BXSDKUtils.notifyUnitySdk(activity,dataBean);
	}
	
	/**
	 * 登录回调
	 * @param activity
	 * @param type
	 * @param param
	 */
	public static void loginNotify(Activity activity,int type, Map<String, String> param){
		// Same path as payNotify, with id 1001.
		BXNotifyDataBean dataBean = new BXNotifyDataBean();
		dataBean.setId(BXSDKConfig.NOTIFY_DATA_ID_LOGIN);
		dataBean.setType(type);
		dataBean.setParam(param);
		BXSDKUtils.notifyUnitySdk(activity,dataBean);
	}
	
	
	
	/**
	 * 活动游戏回调
	 * @param activity
	 * @param type
	 * @param param
	 */
	public static void activityGameNotify(Activity activity,int type, Map<String, String> param){
		// Same path again, with id 11001.
		BXNotifyDataBean dataBean = new BXNotifyDataBean();
		dataBean.setId(BXSDKConfig.NOTIFY_DATA_ID_ACTIVITY_GAME);
		dataBean.setType(type);
		dataBean.setParam(param);
		BXSDKUtils.notifyUnitySdk(activity,dataBean);
	}
	
	/**
	 * @param callback unity3d callback funcName
	 * @param data
	 */
	public static void notifyUnitySdk(Activity activity,final String callback,final String data){
		// Posting to a main-looper Handler lets this be called from any thread, but delivery
		// happens later, so the method returns before Unity receives anything.
		final Looper mainLooper = activity.getMainLooper();
		Handler handler = new Handler(mainLooper);
		handler.post(new Runnable() {
			@Override
			public void run() {
				try{
					// Calls method callback on the Unity object "Notify_Sdk" with data as its
					// single string argument.
					UnityPlayer.UnitySendMessage(BXSDKConfig.NOTIFY_UNITY_SDK, callback, data);
					BXLogTools.DebugLog("Unity SendMessage:" + callback + "|" + data);
				}catch(NullPointerException ex){
					ex.printStackTrace();
					BXLogTools.DebugForceLog(ex.toString());
				}
			}
		});
		
	}
	
	/**
	 * 使用统一处理任务
	 * @param activity
	 * @param dataBean
	 */
	public static void notifyUnitySdk(Activity activity,BXNotifyDataBean dataBean){
		// Every bean goes to the same Unifiedcallback method, and Unity dispatches on the id
		// inside the JSON.
		String json = GJsonHelper.toJsonString(dataBean);
		BXSDKUtils.notifyUnitySdk(activity,BXSDKConfig.NOTIFY_CALLBACK_UNIFIED,json);
	}
	
	/**
	 * 统一的sdk 处理入口,sdkHandler
	 * @param sdkObj
	 * @param handlerNotifyBean
	 */
	public static void handlerNotifyUnified(BXSDKHandler sdkObj,
			BXHandlerNotifyBean handlerNotifyBean){
		try{
			Class<? extends BXSDKHandler> sdkClass = sdkObj.getClass();
			BXLogTools.DebugLog(sdkClass.getName() +";" + handlerNotifyBean.getMethodName());
			BXLogTools.DebugLog(handlerNotifyBean.getMethodName());
			// Looked up with getMethod, so the target must be public and take exactly one String.
			// For example, methodName "login" with param "{}" calls sdkObj.login("{}"). A missing
			// method or an exception thrown inside it is caught below and only logged.
			Method method=sdkClass.getMethod(handlerNotifyBean.getMethodName(),String.class);
			method.invoke(sdkObj, handlerNotifyBean.getMethodParam());
		}catch(Exception ex){
			ex.printStackTrace();
			BXLogTools.DebugForceLog("handlerNotifyUnified error:" + ex.toString());
		}
	}
	
	public static String loadSdkAssetsData(Activity activity,String fileName){
		final AndroidFile assets = new AndroidFile(activity);
		// For example, "bxgameconfig.inf" is read from "bxsdk/bxgameconfig.inf"; the reader is
		// closed before the text is returned.
		String assetsData = assets.loadAssetsFile(BXSDKConfig.SDK_ASSETS_PATH + fileName);
		assets.close();
		return assetsData;
	}

	public static String decoderGameBase64(String data){
		// Empty input is returned unchanged. Otherwise the text and the key are both
		// base64-decoded, decrypted with Triple-DES in ECB mode and read as UTF-8. Null input
		// throws here.
		if(!data.equals("")){
			String result = "";
			byte[] byteKey;
			byte[] byteData;
			try {
				byteKey = new BASE64Decoder().decodeBuffer(BXSDKConfig.BASE64_KEY);
				byteData = new BASE64Decoder().decodeBuffer(data);
				byte[] destr = Des3Util.des3DecodeECB(byteKey, byteData);
				result =  new String (destr, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any decoding or decryption failure leaves result empty, so the caller gets "" rather
			// than the encrypted text.
			data = result;
		}
		return  data;
	}
}
