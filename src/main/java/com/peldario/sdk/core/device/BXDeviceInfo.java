package com.peldario.sdk.core.device;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

import com.peldario.sdk.core.tools.RandomUid;

public class BXDeviceInfo {
	private final RandomUid randomUid;

	public BXDeviceInfo(Activity activity) {
		randomUid = new RandomUid(activity);
	}

	/**
	 * The key RandomUid keeps in private storage, so it stays the same across starts.
	 */
	public String getDeviceinfo() {
		randomUid.loadData();
		return randomUid.getKey();
	}

	/**
	 * True when the window has a display cutout (a notch).
	 */
	public static boolean IsLiuhai(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return false;
		}
		WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
		return insets != null && insets.getDisplayCutout() != null;
	}
}
