// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog.b;

import org.json.JSONObject;

/** The analytics config: the activation id and the request header. */
public class i {
    private final long activationId;
    private final JSONObject header;

    public i(long activationId, JSONObject header) {
        this.activationId = activationId;
        this.header = header;
    }

    public long o() {
        return activationId;
    }

    public JSONObject a() {
        return header;
    }
}
