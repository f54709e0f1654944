// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog.a;

import android.content.Context;

/** A worker the analytics engine runs and retries. */
abstract class c {
    final Context a;

    c(Context context) {
        a = context;
    }

    /** Whether the worker is to run. */
    abstract boolean a();

    /** The time of its next run. */
    abstract long b();

    /** Retry intervals in milliseconds. */
    abstract long[] c();

    /** Does the work; true on success. */
    abstract boolean d();

    /** The worker's name. */
    abstract String e();
}
