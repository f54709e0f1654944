// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog.util;

import android.util.Log;

public class h {
    /** Logs a failure; null stands for one with no exception. */
    public static void a(Throwable t) {
        Log.w("AppLog", "analytics failure", t);
    }
}
