// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog.a;

class i {
    /** Retry intervals in milliseconds. */
    static final long[] b_5 = {60_000L, 60_000L, 120_000L, 120_000L, 180_000L};
}
