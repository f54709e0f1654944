package com.bytedance.embedapplog.a;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONObject;

class b extends c {
    private final com.bytedance.embedapplog.b.i config;
    private boolean activated;

    b(Context context, com.bytedance.embedapplog.b.i config) {
        super(context);
        this.config = config;
    }

    @Override
    boolean a() {
        return true;
    }

    @Override
    long b() {
        // Once d() has succeeded this returns Long.MAX_VALUE, and otherwise 0.
        return activated ? Long.MAX_VALUE : 0L;
    }

    @Override
    long[] c() {
        return i.b_5;
    }

    @Override
    boolean d() {
        // When config.o() is 0 nothing is sent and activated keeps its previous value.
        if (config.o() != 0) {
            JSONObject object = config.a();
            if (object != null) {
                activated = com.bytedance.embedapplog.c.a_2.b(com.bytedance.embedapplog.c.b.a(a, config.a(),
                        com.bytedance.embedapplog.c.a_2.a().getActiveUri(), true, AppLog.getIAppParam()), object);
            } else {
                // A null object is passed on as null, and activated stays unchanged.
                com.bytedance.embedapplog.util.h.a(null);
            }
        }
        return activated;
    }

    @Override
    String e() {
        return "ac";
    }
}
