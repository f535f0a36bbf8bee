// Stand-in for the drama SDK's subscription, which can't be had here: a() cancels the pending work, b() tells
// whether it is cancelled or done.
package com.bytedance.sdk.djx.proguard2.ah;

import android.os.Handler;

public class b_2 {
    private final Handler handler;
    private final Runnable work;
    private boolean disposed;

    public b_2(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    public void a() {
        handler.removeCallbacks(work);
        disposed = true;
    }

    public boolean b() {
        return disposed;
    }
}
