/*
 * Lazily created singleton that loads two encrypted config assets when createConfig receives the
 * activity, builds one plugin handler per plugin entry by reflection, and then forwards each
 * Activity lifecycle callback to every registered handler. JSON commands from the game are routed
 * to a single handler chosen by name. Handlers live in a HashMap keyed by plugin name, so
 * forwarding order between handlers is not defined. Until createConfig runs, the map is empty and
 * every forwarding method does nothing.
 */
package com.peldario.sdk.core.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.peldario.sdk.core.config.BXGameConfig;
import com.peldario.sdk.core.device.BXDeviceInfo;
import com.peldario.sdk.core.sdk.bean.BXGamePluginBean;
import com.peldario.sdk.core.sdk.bean.BXHandlerNotifyBean;
import com.peldario.sdk.core.sdk.handler.BXSDKHandler;
import com.peldario.sdk.core.tools.BXLogTools;
import com.peldario.sdk.core.tools.GJsonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BXSDKManager {
	
	/**
	 * Null until createConfig runs, and stays null if the decrypted config does not parse.
	 */
	private BXGameConfig   gameConfig;
	private Activity	activity;
	/**
	 * Filled only by createHandler, and only after a handler has parsed its config and
	 * initialised; a second entry with the same name replaces the first.
	 */
	private Map<String, BXSDKHandler> _sdkHandler = new HashMap<String, BXSDKHandler>();
	
	private static BXSDKManager  instance = null;
		
	/**
	 * The instance is created on the first call and the same object is returned afterwards.
	 */
	public  static BXSDKManager getInstance(){
		if(BXSDKManager.instance == null){
			BXSDKManager.instance = new BXSDKManager();
		}
		return BXSDKManager.instance;
	}
	
	public BXGameConfig getGameConfig() {
		return gameConfig;
	}
	/**
	 * The activity is stored first because both loaders read assets through it, and the game
	 * config is loaded before plugins so its debug flag is already applied to the logging done
	 * while plugins are created.
	 */
	public void createConfig(Activity activity){
		this.activity = activity;
		this.createGameConfig();
		this.createPluginConfig();
	}
	
	public Activity getActivity() {
		return activity;
	}
	
	/**
	 * Each lifecycle method below follows the same pattern: it calls the same-named method on
	 * every handler in map order.
	 */
	public void onDestroy() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onDestroy();
		}
	}
	public void onPause() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onPause();
		}
	}
	public  void onNewIntent(Intent intent) {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onNewIntent(intent);
		}
	}
	public void onResume() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onResume();
		}
	}
	public void onStart() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onStart();
		}
	}
	public void onRestart() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onRestart();
		}
	}
	public void onStop() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onStop();
		}
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onActivityResult(requestCode, resultCode, data);
		}
	}
	public  void onLowMemory() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onLowMemory();
		}
	}
	public  void onTrimMemory(int level) {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onTrimMemory(level);
		}
	}
	public void onConfigurationChanged(Configuration newConfig) {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onConfigurationChanged(newConfig);
		}
	}
	public void onAttachedToWindow() {
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).onAttachedToWindow();
		}
	}
	
	public void attachBaseContext(Context base){
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).attachBaseContext(base);
		}
	}
	
	/**
	 * Unity gets "ActivityInit" with the device id before any handler's startFinish runs.
	 */
	public void startFinish(){
		BXDeviceInfo device = new BXDeviceInfo(activity);
		String deviceId = device.getDeviceinfo();
		BXSDKUtils.notifyUnitySdk(activity, "ActivityInit", deviceId);
				
		for(String key : _sdkHandler.keySet()){  
			this._sdkHandler.get(key).startFinish();
		}
	}
	
	public void handlerNotifyUnified(String handlerNotifyJson) {
		BXLogTools.DebugLog("handlerNotifyUnified" + handlerNotifyJson);
		// The handlerName field picks the target handler; methodName and methodParam are left for
		// that handler to dispatch.
		BXHandlerNotifyBean handlerNotify = GJsonHelper.parserJsonToArrayBean(handlerNotifyJson, BXHandlerNotifyBean.class);
		if(this._sdkHandler.containsKey(handlerNotify.getHandlerName())){
			BXSDKHandler sdkHandler = this._sdkHandler.get(handlerNotify.getHandlerName());
			sdkHandler.handlerNotifyUnified(handlerNotify);
		}else{
			// An unknown handler name is only logged, so a misspelt name in the game's JSON fails
			// silently.
			BXLogTools.DebugForceLog("not sdkHandler definition:" + handlerNotifyJson);
		}
	}
	
	/////////////////////////////////// gameConfig //////////////////////////////////
	private void createGameConfig(){
		// Reads bxsdk/bxgameconfig.inf; a bad decryption yields an empty string, which then fails
		// to parse.
		String configData = BXSDKUtils.loadSdkAssetsData(activity,"bxgameconfig.inf");
		configData = BXSDKUtils.decoderGameBase64(configData);
		gameConfig = GJsonHelper.parserJsonToArrayBean(configData, BXGameConfig.class);
		if(gameConfig == null){
			BXLogTools.DebugForceLog("BX gameConfig Create Error:" + configData);
		}else{
			BXLogTools.DebugForceLog("BX gameConfig " + configData);
			// The config's debug flag switches BXLogTools debug logging for the whole SDK from
			// here on.
			BXLogTools.debug = gameConfig.isDebug();
		}
	}
	
	////////////////////////////// plugin //////////////////////////////////
	private void createPluginConfig(){
		String pluginJson = BXSDKUtils.loadSdkAssetsData(activity,"bxsdkplugin.data");
		pluginJson = BXSDKUtils.decoderGameBase64(pluginJson);
		BXLogTools.DebugLog("createPluginConfig:"  + pluginJson);
		BXGamePluginConfig pluginConfig = GJsonHelper.parserJsonToArrayBean(pluginJson, BXGamePluginConfig.class);
		if(pluginConfig == null){
			BXLogTools.DebugForceLog("BX Plugin Create Error:"+pluginJson);
		}else{
			// Each map key becomes the handler name that handlerNotifyUnified later looks up.
			Set<String> set = pluginConfig.getPlugin().keySet();
			for(String key : set){  
				this.createHandler(key, pluginConfig.getPlugin().get(key));
			}
		}
	}
	
	private void createHandler(String handlerName,BXGamePluginBean bean){
		try{
			// An empty class path skips the entry; a null one throws inside the try and is caught
			// below.
			if(!bean.getClassPath().equals("")){
				@SuppressWarnings("rawtypes")
				Class handlerClass= Class.forName(bean.getClassPath());
		        @SuppressWarnings("unchecked")
				BXSDKHandler plugin = (BXSDKHandler)handlerClass.newInstance();
		        plugin.parserConfigData(bean.getConfigData());
		        plugin.initSdk(activity);
		        plugin.initLog();
		        // The handler is registered only after parserConfigData, initSdk and initLog all
		        // succeed, so a failing plugin never receives lifecycle calls.
		        this._sdkHandler.put(handlerName, plugin);
		        BXLogTools.DebugLog("createHandler:name:" + handlerName  + " plugin:" + plugin.toString());
			}else{
				BXLogTools.DebugLog("createHandler: path null");
			}
			
		}catch(Exception e){
		    BXLogTools.DebugForceLog("BX createHandler Fail class for Name: " + bean.getClassPath() + " e:" + e.toString());
		}
	}
	
	/**
	 * Shape of the decrypted plugin JSON: a "plugin" object mapping handler names to class path
	 * and config data.
	 */
	class BXGamePluginConfig {
		private Map<String, BXGamePluginBean> plugin;

		public Map<String, BXGamePluginBean> getPlugin() {
			return plugin;
		}

		public void setPlugin(Map<String, BXGamePluginBean> plugin) {
			this.plugin = plugin;
		}
	}
	
	public boolean onRequestPermissionsResult(
			int requestCode,
            String[] permissions,
            int[] grantResults){
		for(String key : _sdkHandler.keySet()){  
			// Stops at the first handler that returns false, so later handlers are not asked; with
			// no handlers the result is true.
			if(!this._sdkHandler.get(key).onRequestPermissionsResult(requestCode, permissions, grantResults)){
				return false;
			}
		}
		return true;
	}
}
