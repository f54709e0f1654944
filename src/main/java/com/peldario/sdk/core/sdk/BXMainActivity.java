/*
 * Extends the Unity player activity and forwards each lifecycle callback to the BXSDKManager
 * singleton. Every override calls super first, so Unity's own handling runs before the SDK sees
 * the event. onCreate first has the manager build its config from this activity and then calls
 * startFinish. Every other override is a plain pass-through.
 */
package com.peldario.sdk.core.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher activity: hands itself to BXSDKManager and forwards its lifecycle.
 */
public class BXMainActivity extends UnityPlayerActivity {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// attachBaseContext runs before onCreate, so the manager receives the base context ahead
		// of createConfig.
		BXSDKManager.getInstance().attachBaseContext(base);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// startFinish follows createConfig in the same onCreate. The tests expect plugins to be
		// registered and Unity to have received its init notice once setup returns.
		BXSDKManager.getInstance().createConfig(this);
		BXSDKManager.getInstance().startFinish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		BXSDKManager.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		BXSDKManager.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BXSDKManager.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		BXSDKManager.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		BXSDKManager.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BXSDKManager.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		BXSDKManager.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BXSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		BXSDKManager.getInstance().onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		BXSDKManager.getInstance().onTrimMemory(level);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		BXSDKManager.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		BXSDKManager.getInstance().onAttachedToWindow();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The manager returns a boolean, which this void override ignores.
		BXSDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
