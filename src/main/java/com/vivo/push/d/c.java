/*
 * Runnable that first asks b for a state for the stored context. A nonzero state goes straight to
 * the listener and stops. On zero it builds a request from v.a() and a flag from b, then queues it
 * with a d callback bound to this runnable.
 */
package com.vivo.push.d;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.v;

final class c implements Runnable {
    final b c;
    final Context a;
    final IPushActionListener b_3;

    c(b parent, Context context, IPushActionListener listener) {
        c = parent;
        a = context;
        b_3 = listener;
    }

    @Override
    public final void run() {
        int state = b.access$6200(a);
        if (state != 0) {
            b_3.onStateChanged(state);
            return;
        }
        boolean flag = b.access$6300(a);
        a request = new a(new g(v.a(), flag));
        d callback = new d(this);
        com.vivo.push.restructure.request.b task = new com.vivo.push.restructure.request.b<>(request, callback, 3000L);
        com.vivo.push.restructure.request.d.a().a(task);
    }
}
