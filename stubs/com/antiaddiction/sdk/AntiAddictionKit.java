// Stand-in for the anti-addiction kit (a sign-in-like service, not rebuilt): keeps the function
// config, the callback, the logged-in user and each user's type, and logs each call.
package com.antiaddiction.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionKit {
    public static FunctionConfig config = new FunctionConfig();
    public static AntiAddictionCallback callback;
    public static String user;
    public static final Map<String, Integer> userTypes = new HashMap<>();

    public interface AntiAddictionCallback {
        void onAntiAddictionResult(int code, String msg);
    }

    public static class FunctionConfig {
        public boolean realName, paymentLimit, onlineTimeLimit, switchAccountButton;

        public FunctionConfig useSdkRealName(boolean on) { realName = on; return this; }
        public FunctionConfig useSdkPaymentLimit(boolean on) { paymentLimit = on; return this; }
        public FunctionConfig useSdkOnlineTimeLimit(boolean on) { onlineTimeLimit = on; return this; }
        public FunctionConfig showSwitchAccountButton(boolean on) { switchAccountButton = on; return this; }
    }

    public static FunctionConfig getFunctionConfig() {
        return config;
    }

    public static void init(Activity activity, AntiAddictionCallback antiAddictionCallback) {
        callback = antiAddictionCallback;
        Log.i("AntiAddictionKit", "init realName=" + config.realName + " paymentLimit=" + config.paymentLimit
                + " onlineTimeLimit=" + config.onlineTimeLimit + " switchAccountButton=" + config.switchAccountButton);
    }

    public static void login(String userId, int userType) {
        user = userId;
        userTypes.putIfAbsent(userId, userType);
        Log.i("AntiAddictionKit", "login " + userId);
    }

    public static int getUserType(String userId) {
        Integer type = userTypes.get(userId);
        return type == null ? 0 : type;
    }

    public static void updateUserType(int userType) {
        userTypes.put(user, userType);
        Log.i("AntiAddictionKit", "updateUserType " + user + " " + userType);
    }
}
