// Part of the stand-in for an ad SDK's embedded analytics (outside code no registry serves): only
// what the activation worker com.bytedance.embedapplog.a.b uses.
package com.bytedance.embedapplog.c;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;

import org.json.JSONObject;

public class b {
    /** The URI with each of the header's fields added as a query parameter. */
    public static String a(Context context, JSONObject header, String uri, boolean withHeader, Object appParam) {
        Uri.Builder builder = Uri.parse(uri).buildUpon();
        if (withHeader && header != null) {
            for (Iterator<String> keys = header.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.appendQueryParameter(key, header.optString(key));
            }
        }
        return builder.build().toString();
    }
}
