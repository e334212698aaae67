package com.vivo.push.d;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.v;

/**
 * Runnable like c but carrying an extra long, passed first to g with v.a() and b's flag. A nonzero
 * state from b goes to the listener and nothing is queued. On zero the request is queued with an f
 * callback bound to this runnable.
 */
final class e implements Runnable {
    final b d_3;
    final Context a;
    final IPushActionListener b_3;
    final long c;

    e(b parent, Context context, IPushActionListener listener, long value) {
        d_3 = parent;
        a = context;
        b_3 = listener;
        c = value;
    }

    @Override
    public final void run() {
        int state = b.access$6200(a);
        if (state != 0) {
            b_3.onStateChanged(state);
            return;
        }
        boolean flag = b.access$6300(a);
        a request = new a(new g(c, v.a(), flag));
        f callback = new f(this);
        com.vivo.push.restructure.request.b task = new com.vivo.push.restructure.request.b<>(request, callback, 3000L);
        com.vivo.push.restructure.request.d.a().a(task);
    }
}
