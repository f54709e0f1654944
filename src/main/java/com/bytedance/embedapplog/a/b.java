package com.bytedance.embedapplog.a;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONObject;

class b extends c {
    private final com.bytedance.embedapplog.b.i c;
    private boolean b_5;

    b(Context context, com.bytedance.embedapplog.b.i config) {
        super(context);
        this.c = config;
    }

    @Override
    boolean a() {
        return true;
    }

    @Override
    long b() {
        // Once d() has succeeded this returns Long.MAX_VALUE, and otherwise 0.
        return b_5 ? Long.MAX_VALUE : 0L;
    }

    @Override
    long[] c() {
        return i.b_5;
    }

    @Override
    boolean d() {
        // When c.o() is 0 nothing is sent and b_5 keeps its previous value.
        if (c.o() != 0) {
            JSONObject object = c.a();
            if (object != null) {
                b_5 = com.bytedance.embedapplog.c.a_2.b(com.bytedance.embedapplog.c.b.a(a, c.a(),
                        com.bytedance.embedapplog.c.a_2.a().getActiveUri(), true, AppLog.getIAppParam()), object);
            } else {
                // A null object is passed on as null, and b_5 stays unchanged.
                com.bytedance.embedapplog.util.h.a(null);
            }
        }
        return b_5;
    }

    @Override
    String e() {
        return "ac";
    }
}
