// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog;

public class AppLog {
    /** The app's extra request parameters; none are set here. */
    public static Object getIAppParam() {
        return null;
    }
}
